/*
 * Wraps the signal-protocol button layout in a LinearLayout, which inflates it into itself when
 * built.
 */
package ch.tus.ain.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ch.tus.ain.databinding.ObjectDetailsSignalProtocolButtonBinding

class ObjectDetailsSignalProtocolButton : LinearLayout {

    private val binding =
        ObjectDetailsSignalProtocolButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * With only this constructor, the view is built from XML or with a null AttributeSet.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

}
