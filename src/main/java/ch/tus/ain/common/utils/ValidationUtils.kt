/*
 * Holds shared length limits and regex patterns for form input. It also provides a factory for
 * InputFilters that reject any insertion containing a character outside a one-character regex.
 */
package ch.tus.ain.common.utils

import android.text.InputFilter

import java.util.regex.Pattern

object ValidationUtils {

	const val TOKEN_MAX_LENGTH = 20
	const val PHONE_MAX_LENGTH = 16
	const val REGEX_TOKEN_CHARACTERS = "[-a-zA-Z0-9]"
	const val REGEX_CHARACTERS_AND_NUMBERS = "[a-zA-Z0-9 ]"
	/**
	 * Matches three groups of four letters or digits joined by hyphens, for example
	 * "AB12-CD34-EF56", which is 14 characters long.
	 */
	const val REGEX_REGISTER_TOKEN = "^([a-zA-Z0-9]{4}-[a-zA-Z0-9]{4}-[a-zA-Z0-9]{4})$"

	// Length Constants
	const val LENGTH_FIRSTNAME_MIN = 2
	const val LENGTH_FIRSTNAME_MAX = 100
	const val LENGTH_LASTNAME_MIN = 2
	const val LENGTH_LASTNAME_MAX = 100
	const val LENGTH_ADDRESS_MAX = 100
	const val LENGTH_POSTCODE = 10
	const val LENGTH_CITY_MIN = 2
	const val LENGTH_CITY_MAX = 45
	const val LENGTH_PHONE = 12
	const val LENGTH_PASSWORD_MIN = 8
	const val LENGTH_PASSWORD_MAX = 20

	fun inputFilter(regex: String): InputFilter {
		return InputFilter { source, start, end, _, _, _ ->
			for (i in start until end) {
				// Each character is matched on its own, so the regex must describe exactly one
				// character. The pattern is compiled again for every character.
				if (!Pattern.compile(regex).matcher(source[i].toString()).matches()) {
					// Returning "" drops the whole inserted chunk, not only the bad character.
					// Pasting "ab#" with REGEX_TOKEN_CHARACTERS inserts nothing.
					return@InputFilter ""
				}
			}
			// A null return tells Android to accept the source unchanged.
			null
		}
	}
}
