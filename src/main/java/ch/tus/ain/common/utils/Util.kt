/*
 * Builds a user-facing failure message from string templates, reads Parcelable extras from an
 * Intent in a way that works across Android versions, and parses JSON with Gson. Each extra reader
 * and parser catches its error, prints the stack trace and returns null instead of throwing. The
 * extra readers use the typed getter on API 33 and later, and the older untyped getter below that.
 */
package ch.tus.ain.common.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable

import ch.tus.ain.R

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException

import java.lang.reflect.Type

object Util {

	fun getInterventionFailedMessage(
		context: Context,
		objectId: String,
		signalLabel: String,
		ispName: String?,
		ispPhoneNumber: String?
	): String {

		var message = context.getString(R.string.INTERVENTION_FAILED)

		// Each placeholder is replaced literally. A null ispName becomes empty, so "{{ispName}}"
		// disappears from the text instead of leaving the raw token.
		message = message
			.replace("{{objectId}}", objectId)
			.replace("{{signalName}}", signalLabel)
			.replace("{{ispName}}", ispName ?: "")

		// Append ISP phone number message
		if (!ispPhoneNumber.isNullOrEmpty()) {
			val phoneMsg = context.getString(
				R.string.INTERVENTION_FAILED_SUFFIX_WITH_PHONE
			)

			// replace binds to phoneMsg before the concatenation, so only the suffix is searched
			// for the phone placeholder. A space joins the suffix to the main text.
			message += " " + phoneMsg
				.replace("{{ispPhoneNumber}}", ispPhoneNumber)

		}
		return message
	}

	fun <T: Parcelable> getParcelableExtra(intent: Intent, extraName: String, clazz: Class<T>): T? {
		val value: T? = try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				intent.getParcelableExtra(extraName, clazz)
			} else {
				intent.getParcelableExtra(extraName)
			}
		} catch (e: Exception) {
			e.printStackTrace()
			null
		}
		return value
	}

	/**
	 * Returns null when the bundle is missing, when the extra is absent, or when reading fails.
	 */
	fun <T: Parcelable> getParcelableExtra(intent: Intent, bundleName: String, extraName: String, clazz: Class<T>): T? {
		val value: T? = try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				intent.getBundleExtra(bundleName)?.getParcelable(extraName, clazz)
			} else {
				intent.getBundleExtra(bundleName)?.getParcelable(extraName)
			}
		} catch (e: Exception) {
			e.printStackTrace()
			null
		}
		return value
	}

	fun <T: Parcelable> getParcelableListExtra(intent: Intent, extraName: String, clazz: Class<T>): ArrayList<T>? {
		val value: ArrayList<T>? = try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				intent.getParcelableArrayListExtra(extraName, clazz)
			} else {
				intent.getParcelableArrayListExtra(extraName)
			}
		} catch (e: Exception) {
			e.printStackTrace()
			null
		}
		return value
	}

	/**
	 * Only JsonSyntaxException is caught. Any other exception from Gson still propagates to the
	 * caller.
	 */
	fun <T> parseJson(gson: Gson, jsonElement: JsonElement, clazz: Class<T>): T? {
		var result: T? = null
		try {
			result = gson.fromJson(jsonElement, clazz)
		} catch (e: JsonSyntaxException) {
			e.printStackTrace()
		}
		return result
	}

	/**
	 * Using a Type lets callers parse generic shapes such as lists. T is not checked against type,
	 * so the caller must make the two agree.
	 */
	fun <T> parseJson(gson: Gson, jsonStr: String, type: Type): T? {
		var result: T? = null
		try {
			result = gson.fromJson<T>(jsonStr, type)
		} catch (e: JsonSyntaxException) {
			e.printStackTrace()
		}
		return result
	}
}
