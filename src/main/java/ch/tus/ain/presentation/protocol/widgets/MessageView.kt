/*
 * Wraps a single text view, inflated from its layout into this frame, and lets callers set the
 * shown message and switch its text appearance to a fixed style.
 */
package ch.tus.ain.presentation.protocol.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.widget.TextViewCompat
import ch.tus.ain.R
import ch.tus.ain.databinding.FragmentMessageViewBinding

class MessageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: FragmentMessageViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout to this frame as its child, so nothing else
        // has to add it.
        binding = FragmentMessageViewBinding.inflate(inflater, this, true)
    }

    fun setFontSemiBold10SP() {
        TextViewCompat.setTextAppearance(binding.textView, R.style.FontSemiBold_10SP)
    }

    fun setMessage(message: String) {
        binding.textView.text = message
    }
}
