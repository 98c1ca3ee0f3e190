/*
 * Kotlin extensions on View and ImageView for click throttling, visibility, tint, height and a
 * pair of slide animations. The slide pair moves the view by its own width, so it needs a laid-out
 * view. With a width of 0, the view just appears or hides without moving.
 */
package ch.tus.ain.common.extension

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import ch.tus.ain.common.helper.SingleClickListener

/**
 * Clicks closer than the SingleClickListener interval to the last accepted one are dropped.
 */
fun View.setSingleClickListener(listener: (View) -> Unit) {
    setOnClickListener(SingleClickListener(performCLick = listener))
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * A null color removes the tint.
 */
fun ImageView.setTint(@ColorInt color: Int?) {
    ImageViewCompat.setImageTintList(this, color?.let { ColorStateList.valueOf(it) })
}

fun View.setBackgroundTint(@ColorRes color: Int) {
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, color)))
}

fun View.setHeight(@DimenRes height: Int) {
    // Reassigning layoutParams makes the view request a new layout, which changing the height
    // field alone would not do. The view needs layout params already, or setting the height fails
    // on null.
    layoutParams = layoutParams.apply { this.height = resources.getDimensionPixelSize(height) }
}

/**
 * Shows the view sliding in from its right edge.
 */
fun View.enterFromRight() {
    visibility = View.VISIBLE
    // Starting one full width to the right places the view just beside its resting spot, and the
    // animation brings it back to 0.
    translationX = width.toFloat()
    animate().translationX(0f).setDuration(SLIDE_DURATION)
}

/**
 * Slides the view out the way enterFromRight brought it in, then hides it.
 */
fun View.exitFromLeft() {
    animate().translationX(width.toFloat()).setDuration(SLIDE_DURATION).withEndAction {
        visibility = View.GONE
        // Restores the resting position after hiding, so code that later shows the view with
        // visible() finds it in place.
        translationX = 0f
    }
}

private const val SLIDE_DURATION = 200L
