/*
 * A title-and-text block that can only be built in code, since the constructor passes no
 * attributes. displayUI sets both labels and returns the same view via apply, so the view can be
 * created, filled and added in one expression.
 */
package ch.tus.ain.presentation.protocol.newprotocol

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ch.tus.ain.databinding.FragmentNewProtocolItemExtendedBinding

class NewProtocolItemExtended constructor(context: Context) :
    ConstraintLayout(context, null) {
    private val binding =
        FragmentNewProtocolItemExtendedBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )

    fun displayUI(
        title: String,
        text: String,
    ): NewProtocolItemExtended =
        apply {
            binding.tvTitle.text = title
            binding.tvText.text = text
        }
}
