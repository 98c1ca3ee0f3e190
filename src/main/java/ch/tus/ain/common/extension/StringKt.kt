/*
 * String helpers for log tags, blank checks, reformatting date text, null-safe trimming and
 * lenient number parsing.
 */
package ch.tus.ain.common.extension

import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Keeps at most the first 23 characters of the class's simple name, the tag length limit on older
 * Android versions.
 */
val Any.TAG: String get() {
        val tag = javaClass.simpleName
        return if (tag.length <= 23) {
            tag
        } else {
            tag.substring(0, 23)
        }
    }

fun String.isNotEmptyAndNotBlank(): Boolean {
    // isBlank is already true for empty strings, so this is the same as isNotBlank().
    return (this.isNotEmpty() && !this.isBlank())
}

/**
 * Parses with oldFormat in the default locale and formats with newFormat. The output locale is
 * French or Italian when the device language is "fr" or "it", and German for every other language.
 */
fun String?.changeDateStringFormat(oldFormat: String = "yyyy-MM-dd HH:mm:ss", newFormat: String = "dd.MM.yyyy HH:mm"): String {
    if (this.isNullOrEmpty()) return ""

    // If parsing fails, the original text is returned unchanged and the error is logged.
    return try {
        val stringDate = SimpleDateFormat(oldFormat).parse(this)
        stringDate?.let { strDate ->
            when(Locale.getDefault().language) {
                "fr" -> {
                    SimpleDateFormat(newFormat, Locale.FRENCH).format(strDate)
                }
                "it" -> {
                    SimpleDateFormat(newFormat, Locale.ITALIAN).format(strDate)
                }
                else -> {
                    SimpleDateFormat(newFormat, Locale.GERMAN).format(strDate)
                }
            }
        } ?: this
    } catch (ex: ParseException) {
        Log.e("ERROR", "changeDateStringFormat", ex)
        this
    }
}

fun String?.trimOrEmpty(): String {
    if (this != null) {
        return this.trim()
    }
    return ""
}

fun String?.toIntNumber(defaultValue: Int = 0) : Int {
    try {
        return if (this == null) {
            0
        } else {
            // Everything after the first '.' is dropped before parsing, so "12.9" gives 12, "-3.7"
            // gives -3 and ".5" fails and returns defaultValue.
            if (this.contains('.')) {
                this.substringBefore('.').toInt()
            } else {
                this.toInt()
            }
        }
    } catch (e: NumberFormatException) {
        Log.e("StringUtil", "convert string to int NumberFormatException ${e.message}")
    } catch (ex: Exception) {
        Log.e("StringUtil", "convert string to int Exception ${ex.message}")
    }
    return defaultValue
}

fun String?.toLongNumber(defaultValue: Long = 0) : Long {
    try {
        return if (this == null) {
            0
        } else {
            // Uses the same truncation as toIntNumber, so "12.9" becomes 12L; text that still
            // fails to parse returns defaultValue.
            if (this.contains('.')) {
                this.substringBefore('.').toLong()
            } else {
                this.toLong()
            }
        }
    } catch (e: NumberFormatException) {
        Log.e("StringUtil", "convert string to int NumberFormatException ${e.message}")
    } catch (ex: Exception) {
        Log.e("StringUtil", "convert string to int Exception ${ex.message}")
    }
    return defaultValue
}
