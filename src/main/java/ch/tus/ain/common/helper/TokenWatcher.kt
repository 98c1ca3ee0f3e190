/*
 * Reshapes typed text into the hyphen-separated form of TOKEN_MASK. beforeTextChanged saves the
 * text before an edit, and afterTextChanged rewrites the whole Editable. A flag makes the
 * callbacks caused by that rewrite return early, so the rewrite does not loop.
 */
package ch.tus.ain.common.helper

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import java.text.ParseException

open class TokenWatcher @Throws(ParseException::class) constructor() : TextWatcher {

    /**
     * True only while afterTextChanged rewrites the Editable, because each replace fires this
     * watcher again.
     */
    private var isTextUpdating = false
    private val formatter: MaskedFormatter = MaskedFormatter(TOKEN_MASK)
    private var beforeText = ""
    private var selectionIndex = -1

    companion object {
        private const val TOKEN_SEPARATOR = "-"
        private const val TOKEN_MASK = "****$TOKEN_SEPARATOR****$TOKEN_SEPARATOR****"
    }

    private fun startUpdates() {
        isTextUpdating = true
    }

    private fun endUpdates() {
        isTextUpdating = false
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // handle onTextChanged inside afterTextChanged
    }

    override fun afterTextChanged(s: Editable) {
        if (isTextUpdating) {
            return
        }
        startUpdates()

       var mS = s.toString()
        // Delete text after license token length
        if(mS.length>14) {
            // The text is longer than the 14-character mask, so the edit is undone by restoring
            // the text saved in beforeTextChanged.
            s.replace(0, s.length, beforeText)
        } else {
            try {
                mS = formatter.valueToString(mS.replace(TOKEN_SEPARATOR, ""))
                try {
                    // Keeps the text up to the first placeholder, then trims trailing characters
                    // that match the mask at the same position, such as a dangling separator. A
                    // full token has no placeholder, so indexOf gives -1 and substring throws; the
                    // catch then keeps the whole formatted text.
                    mS = mS.substring(0, mS.indexOf(formatter.placeholderCharacter))
                    while (mS[mS.length - 1] == TOKEN_MASK[mS.length - 1]) {
                        mS = mS.substring(0, mS.length - 1)
                    }
                } catch (e: Exception) {
                    Log.e("ERROR", "TokenWatcher - afterTextChanged()", e)
                }
                s.replace(0, s.length, mS)
            } catch (e: ParseException) {
                // Drops the character at the offset the formatter rejected.
                mS = removeCharAt(mS, e.errorOffset)
                s.replace(0, s.length, mS)
            }
        }

        // Just be a good citizen and reset the state.
        beforeText = ""
        selectionIndex = -1

        endUpdates()
    }

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
        if (isTextUpdating) {
            return
        }
        beforeText = s.toString()
        selectionIndex = start
    }

    private fun removeCharAt(s: String, pos: Int): String {
        val buffer = StringBuffer(s.length - 1)
        buffer.append(s, 0, pos).append(s.substring(pos + 1))
        return buffer.toString()
    }
}
