/*
 * Extension helpers that give any Context a uniform way to get colors, drawables, dimensions,
 * asset text, HTML strings, the device ID and the app-settings screen, and that hold shared string
 * keys for statuses, icons and animations. The colorX() functions are a lazy cache: each one fills
 * its matching top-level var on the first call and returns the stored value after that. Because
 * that cache is process-wide, the first Context to ask for a color sets the value that every later
 * caller gets, so a later theme or configuration change does not reload it.
 */
package ch.tus.ain.common.extension

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import ch.tus.ain.R
import java.io.BufferedReader
import java.io.InputStreamReader

// Statuses
const val CRITICAL = "Critical"
const val TERTIARY = "Tertiary"
const val UNCRITICAL = "Uncritical"
const val INACTIVE = "Inactive"
const val OK = "OK"
const val NONE = "None"

// Icons
const val IC_CHECK_OK = "ic_check_ok"
const val IC_CHECK_INACTIVE = "ic_check_inactive"
const val IC_WARNING_CAUTION = "ic_warning_caution"
const val IC_WARNING_CRITICAL = "ic_warning_critical"

// animation_critical
const val ANIMATION_CRITICAL = "_animation_critical"
const val DASH_LINE_CRITICAL = "dash_line_critical"

// animation_ok
const val ANIMATION_OK = "_animation_ok"
const val STRAIGHT_LINE_OK = "straight_line_ok"

// animation_stopped
const val ANIMATION_STOPPED = "_animation_stopped"
const val STRAIGHT_LINE_INACTIVE = "straight_line_inactive"

// animation_none
const val STRAIGHT_LINE_NONE = "straight_line_none"

const val ACTIVATED_FLIPPERING_ICON = "activated_flippering_icon"
const val DETECTED_FLIPPERING_ICON = "detected_flippering_icon"

// color confirmed
const val UNCONFIRMED_CRITICAL = "unconfirmed_critical"
const val CONFIRMED_OK = "confirmed_ok"
const val UNCONFIRMED_WHITE = "unconfirmed_white"
const val CONFIRMED_WHITE = "confirmed_white"

// Text Field
const val REQUIRED_FIELD = "required_field"

/**
 * Process-wide color cache; each var is filled by its own Context.colorX() function below, and 0
 * means "not loaded yet".
 */
var colorCritical: Int = 0
var colorUncritical: Int = 0
var colorOK: Int = 0
var colorError: Int = 0
var colorCaution: Int = 0
var colorInactive: Int = 0
var colorTertiary: Int = 0
var colorStrokes: Int = 0
var colorPrimary: Int = 0
var colorWhite: Int = 0
var colorCriticalBannerBg: Int = 0

/**
 * Goes through ContextCompat so that the theme-aware color lookup also works on older API levels.
 */
fun Context.getCompatColor(id: Int) = ContextCompat.getColor(this, id)

/**
 * Because 0 marks an empty cache slot, a color that resolves to 0 (fully transparent) is looked up
 * again on every call. The same holds for every colorX() function below.
 */
fun Context.colorCritical(): Int {
    if (colorCritical == 0) {
        colorCritical = getCompatColor(R.color.color_critical)
    }
    return colorCritical
}

fun Context.colorUncritical(): Int {
    if (colorUncritical == 0) {
        colorUncritical = getCompatColor(R.color.color_uncritical)
    }
    return colorUncritical
}

fun Context.colorOK(): Int {
    if (colorOK == 0) {
        colorOK = getCompatColor(R.color.color_ok)
    }
    return colorOK
}

fun Context.colorError(): Int {
    if (colorError == 0) {
        colorError = getCompatColor(R.color.color_error)
    }
    return colorError
}

fun Context.colorCaution(): Int {
    if (colorCaution == 0) {
        colorCaution = getCompatColor(R.color.color_caution)
    }
    return colorCaution
}

fun Context.colorInactive(): Int {
    if (colorInactive == 0) {
        colorInactive = getCompatColor(R.color.color_inactive)
    }
    return colorInactive
}

fun Context.colorTertiary(): Int {
    if (colorTertiary == 0) {
        colorTertiary = getCompatColor(R.color.color_tertiary)
    }
    return colorTertiary
}

fun Context.colorStrokes(): Int {
    if (colorStrokes == 0) {
        colorStrokes = getCompatColor(R.color.color_strokes)
    }
    return colorStrokes
}

fun Context.colorPrimary(): Int {
    if (colorPrimary == 0) {
        colorPrimary = getCompatColor(R.color.colorPrimary)
    }
    return colorPrimary
}

fun Context.colorWhite(): Int {
    if (colorWhite == 0) {
        colorWhite = getCompatColor(R.color.white)
    }
    return colorWhite
}

fun Context.colorCriticalBannerBg(): Int {
    if (colorCriticalBannerBg == 0) {
        colorCriticalBannerBg = getCompatColor(R.color.color_bg_app_banner)
    }
    return colorCriticalBannerBg
}

/**
 * Can return null if the resource does not resolve to a drawable.
 */
fun Context.getCompatDrawable(id: Int) = ContextCompat.getDrawable(this, id)

/**
 * Reads the whole asset into one String and closes the reader through use; a missing file makes
 * assets.open throw an IOException.
 */
fun Context.readAsset(fileName: String) = assets.open(fileName).bufferedReader().use(BufferedReader::readText)

/**
 * Returns the raw pixel size as a Float, so fractional values such as 12.5 are kept.
 */
fun Context.getDimenFloat(id: Int): Float = this.resources.getDimension(id)

/**
 * Rounds to whole pixels; a non-zero dimension never rounds down to 0.
 */
fun Context.getDimenInt(id: Int): Int = this.resources.getDimensionPixelSize(id)

/**
 * Returns the Settings.Secure ANDROID_ID value for this device.
 */
fun Context.getUUID(): String {
    return Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
}

/**
 * Compact mode puts a single newline between block elements rather than blank lines.
 */
fun Context.getHtmlStringRes(idRes: Int): Spanned {
    return HtmlCompat.fromHtml(
            getString(idRes),
            HtmlCompat.FROM_HTML_MODE_COMPACT
    )
}

/**
 * Opens the system "app details" settings page for this package, for example so the user can grant
 * a permission.
 */
fun Context.openAppSettingsScreen() {
    startActivity(
            Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${packageName ?: "ch.tus.ain"}")
            ).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                // NEW_TASK is required when this is called from a non-Activity Context, and
                // NO_HISTORY together with EXCLUDE_FROM_RECENTS keeps the settings page out of the
                // back stack and the recents list.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            }
    )
}
