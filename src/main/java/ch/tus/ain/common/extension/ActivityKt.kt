/*
 * Activity extensions for user feedback and system actions: progress and alert dialogs built on
 * DialogProgress and DialogAlert, a top-anchored Snackbar, opening the dialer, opening the app
 * settings page and checking permissions. The alert helpers chain DialogAlert setters and then
 * show the dialog on this activity. showMessage and showTopSnackBar replace an empty message with
 * the CONNECTION_TIMEOUT string. callPhone requests CALL_PHONE with
 * REQUEST_PHONE_CALL_FOR_INTERVENTION, so the activity's permission-result handler receives that
 * request code.
 */
package ch.tus.ain.common.extension

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat

import ch.tus.ain.R
import ch.tus.ain.common.Konst.REQUEST_PHONE_CALL_FOR_INTERVENTION
import ch.tus.ain.common.view.dialog.DialogAlert
import ch.tus.ain.common.view.dialog.DialogProgress

import com.google.android.material.snackbar.Snackbar

fun AppCompatActivity.showProgressDialog() {
    DialogProgress().show(this)
}

/**
 * The hide is always posted to the main looper. Even with a delayTime of 0 it runs on a later pass
 * of the message loop, not synchronously, so it can run after code that follows this call.
 */
fun AppCompatActivity.hideProgressDialog(delayTime: Int = 0) {
    Handler(Looper.getMainLooper()).postDelayed({
        DialogProgress.hide(this)
    }, delayTime.toLong())
}

/**
 * Shows a single-button alert that cannot be dismissed by cancelling. The callback is optional and
 * runs when OK is pressed.
 */
fun AppCompatActivity.showMessage(title: String, message: String, onPositive: (() -> Unit)? = null) {
    val msg = message.ifEmpty { getString(R.string.CONNECTION_TIMEOUT) }
    DialogAlert().setTitle(title).setMessage(msg).setCancel(false).setTitlePositive(getString(R.string.OK))
        .onPositive { onPositive?.invoke() }.show(this)
}

/**
 * Builds, shows and returns the dialog, so the caller can dismiss it later. An empty title falls
 * back to INFOS, and the button labels default to YES and NO.
 */
fun AppCompatActivity.showConfirm(
    title: CharSequence,
    message: CharSequence,
    positiveTitle: String = getString(R.string.YES),
    negativeTitle: String = getString(R.string.NO),
    onPositive: () -> Unit,
    onNegative: () -> Unit
): DialogAlert {
    val dialog = DialogAlert().setTitle(title.ifEmpty { getString(R.string.INFOS) }).setMessage(message).setCancel(false)
        .setTitlePositive(positiveTitle).setTitleNegative(negativeTitle).onPositive(onPositive).onNegative(onNegative)
    dialog.show(this)
    return dialog
}

/**
 * Same configuration as showConfirm, but the dialog is not shown; the caller must call show on it.
 */
fun AppCompatActivity.createDialog(
    title: CharSequence,
    message: CharSequence,
    positiveTitle: String = getString(R.string.YES),
    negativeTitle: String = getString(R.string.NO),
    onPositive: () -> Unit,
    onNegative: () -> Unit
): DialogAlert {
    return DialogAlert().setTitle(title.ifEmpty { getString(R.string.INFOS) }).setMessage(message).setCancel(false)
        .setTitlePositive(positiveTitle).setTitleNegative(negativeTitle).onPositive(onPositive).onNegative(onNegative)
}

fun Activity.showTopSnackBar(view: View, text: String) {
    val message = text.ifEmpty { getString(R.string.CONNECTION_TIMEOUT) }
    // Estimates the line count at about 38 characters per line. For example, a 100-character
    // message gives 100/38 = 2, plus 1 = 3 lines, so max lines is set to 4. Messages under 76
    // characters give 1 or 2 and keep the default limit.
    val lineCount = message.length / 38 + 1
    val snackBar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
    // Increase number of lines for snackBar to see most messages
    if (lineCount > 2) {
        snackBar.setTextMaxLines(lineCount + 1)
    }
    // CoordinatorLayout params also need anchorGravity set to TOP to move the bar up. The other
    // branch casts the params to FrameLayout.LayoutParams.
    if (snackBar.view.layoutParams is CoordinatorLayout.LayoutParams) {
        val params = snackBar.view.layoutParams as CoordinatorLayout.LayoutParams
        params.anchorGravity = Gravity.TOP
        params.gravity = Gravity.TOP
        params.setMargins(
            resources.getDimensionPixelSize(R.dimen._10sdp),
            resources.getDimensionPixelSize(R.dimen._10sdp),
            resources.getDimensionPixelSize(R.dimen._10sdp),
            resources.getDimensionPixelSize(R.dimen._10sdp),
        )
        // The params are assigned back so the view picks up the changed gravity and margins.
        snackBar.view.layoutParams = params
    } else {
        val params = snackBar.view.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.TOP
        params.setMargins(
            resources.getDimensionPixelSize(R.dimen._10sdp),
            resources.getDimensionPixelSize(R.dimen._10sdp),
            resources.getDimensionPixelSize(R.dimen._10sdp),
            resources.getDimensionPixelSize(R.dimen._10sdp),
        )
        snackBar.view.layoutParams = params
    }

    snackBar.setTextColor(Color.WHITE)
    snackBar.setBackgroundTint(Color.BLACK)
    snackBar.show()
}

/**
 * When CALL_PHONE is not granted, this only requests the permission and does not dial, so the
 * caller must call again after the result arrives. When it is granted, ACTION_DIAL opens the
 * dialer prefilled with "tel:" plus the number, without placing the call.
 */
fun Activity.callPhone(phoneNumber: String) {
    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
        PackageManager.PERMISSION_GRANTED
    ) {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CALL_PHONE),
            REQUEST_PHONE_CALL_FOR_INTERVENTION
        )
    } else {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(intent)
    }
}

/**
 * Opens this app's own details page in system settings. FLAG_ACTIVITY_NEW_TASK starts that page in
 * a separate task.
 */
fun Activity.openAppSettings() {
    val packageName = this.packageName
    val intent = Intent()
    intent.action = ACTION_APPLICATION_DETAILS_SETTINGS
    intent.data = Uri.fromParts("package", packageName, null)
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

/**
 * Null entries count as granted, and an empty argument list returns true, because all is true on
 * an empty array.
 */
fun Activity.hasPermissions(vararg permissions: String?): Boolean =
    permissions.all {
        it == null || ActivityCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }
