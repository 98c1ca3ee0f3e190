/*
 * Passes the current text as a String to one callback on every change, with null or empty input
 * sent as an empty string; the other two hooks do nothing.
 */
package ch.tus.ain.common.helper

import android.text.Editable
import android.text.TextWatcher

class SimpleTextWatcher(private val onTextChanged: (text:String)->Unit): TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.isNullOrEmpty()) {
            onTextChanged.invoke("")
        } else {
            onTextChanged.invoke(s.toString())
        }
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {}

}
