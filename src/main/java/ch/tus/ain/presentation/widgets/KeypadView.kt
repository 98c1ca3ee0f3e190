/*
 * A twelve-key pad (digits 0 to 9 plus the asterisk and tvKeyNumber keys) that forwards each tap
 * as the key's label text. setOnClickListener wires the clicks, but they reach the callback only
 * after enableClickEvent. The flag is checked at tap time, so the two calls may come in either
 * order.
 */
package ch.tus.ain.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TableLayout
import android.widget.TextView
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.databinding.KeypadViewBinding

class KeypadView : TableLayout {
    /**
     * Gates every key callback; nothing in this class sets it back to false once enableClickEvent
     * has run.
     */
    private var isCallConnected: Boolean = false
    private val binding = KeypadViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun enableClickEvent() {
        isCallConnected = true
    }

    fun setOnClickListener(callback: (value: String) -> Unit) {
        binding.apply {
            onClickTextView(tvKey0, callback)
            onClickTextView(tvKey1, callback)
            onClickTextView(tvKey2, callback)
            onClickTextView(tvKey3, callback)
            onClickTextView(tvKey4, callback)
            onClickTextView(tvKey5, callback)
            onClickTextView(tvKey6, callback)
            onClickTextView(tvKey7, callback)
            onClickTextView(tvKey8, callback)
            onClickTextView(tvKey9, callback)
            onClickTextView(tvKeyAsterisk, callback)
            onClickTextView(tvKeyNumber, callback)
        }
    }

    private fun onClickTextView(tv: TextView, callback: (value: String) -> Unit) {
        tv.setSingleClickListener {
            if (isCallConnected) {
                // The value sent is the TextView's displayed text, so relabeling a key in the
                // layout changes what the callback receives.
                callback(tv.text.toString())
            }
        }
    }
}
