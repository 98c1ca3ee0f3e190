/*
 * Shows one FAQ entry as a question with a collapsible answer. The isCollapsed flag, the arrow
 * icon and the answer's visibility are kept in step by changeBetweenCollapseAndExpand, which both
 * displayUI and the card's click listener go through.
 */
package ch.tus.ain.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ch.tus.ain.R
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.databinding.ItemFaqBinding

class ItemFAQView : FrameLayout {
    private val binding = ItemFaqBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts collapsed, and displayUI resets it to collapsed for every new entry.
     */
    private var isCollapsed: Boolean = true

    fun displayUI(textQuestion: String, textAnswer: String) {
        binding.tvQuestion.text = textQuestion
        binding.tvAnswer.text = textAnswer
        isCollapsed = true
        changeBetweenCollapseAndExpand(isCollapsed)
    }

    /**
     * A tap while collapsed calls expandListener before the answer opens and afterExpandListener
     * once it is visible. A tap while expanded only collapses the answer and calls neither
     * listener.
     */
    fun setCollapseExpandListener(expandListener: (() -> Unit), afterExpandListener: (() -> Unit)) {
        binding.cardView.setSingleClickListener {
            if (isCollapsed) {
                expandListener()
            }
            changeBetweenCollapseAndExpand(!isCollapsed)
            if (!isCollapsed) {
                afterExpandListener()
            }
        }
    }

    fun changeBetweenCollapseAndExpand(isCollapsed: Boolean) {
        this.isCollapsed = isCollapsed
        if (this.isCollapsed) {
            binding.btnCollapseExpand.setBackgroundResource(R.drawable.ic_arrow_right)
            binding.tvAnswer.visibility = View.GONE
        } else {
            binding.btnCollapseExpand.setBackgroundResource(R.drawable.ic_arrow_down)
            binding.tvAnswer.visibility = View.VISIBLE
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
