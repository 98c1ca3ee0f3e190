/*
 * Acts as its own touch listener and keeps state across one gesture. ACTION_DOWN stores the press
 * point and the offset from the finger to the view. ACTION_MOVE places the view at finger plus
 * offset, clamped to the parent's inner area. ACTION_UP compares the total travel with
 * CLICK_DRAG_TOLERANCE to choose between a click and a drag.
 */
package ch.tus.ain.presentation.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.math.abs

/**
 * A floating action button the user can drag anywhere inside its parent. A touch that moves less
 * than CLICK_DRAG_TOLERANCE pixels counts as a click.
 */
class MovableFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FloatingActionButton(context, attrs), View.OnTouchListener {

    /**
     * Screen coordinates of the press, read again at ACTION_UP to measure the total travel.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * Offset from the finger to the view's position, so the grab point stays under the finger.
     * Example: with view.x 100 and a press at rawX 150, dX is -50, and a finger at 200 puts x at
     * 150.
     */
    private var dX = 0f
    private var dY = 0f

    init {
        setOnTouchListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = motionEvent.rawX
                downRawY = motionEvent.rawY
                dX = view.x - downRawX
                dY = view.y - downRawY
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Without a View parent there are no bounds, so the move is swallowed.
                val parent = view.parent as? View ?: return true
                // The button is kept inside the parent, margins included.
                val maxX = (parent.width - view.width - (layoutParams?.rightMargin ?: 0)).toFloat()
                val maxY = (parent.height - view.height - (layoutParams?.bottomMargin ?: 0)).toFloat()
                val minX = (layoutParams?.leftMargin ?: 0).toFloat()
                val minY = (layoutParams?.topMargin ?: 0).toFloat()
                // When the parent is smaller than the button plus its margins, maxX falls below
                // minX. maxOf keeps the range non-empty, because coerceIn throws if min exceeds
                // max.
                val newX = (motionEvent.rawX + dX).coerceIn(minX, maxOf(minX, maxX))
                val newY = (motionEvent.rawY + dY).coerceIn(minY, maxOf(minY, maxY))
                // A zero duration moves the view at once, frame by frame with the finger.
                view.animate().x(newX).y(newY).setDuration(0).start()
                return true
            }

            MotionEvent.ACTION_UP -> {
                val upDX = motionEvent.rawX - downRawX
                val upDY = motionEvent.rawY - downRawY
                // Both axes must stay strictly under the tolerance. A release 6 px right and 3 px
                // down is a click, while 10 px on either axis is a drag, which is consumed without
                // a click.
                return if (abs(upDX) < CLICK_DRAG_TOLERANCE && abs(upDY) < CLICK_DRAG_TOLERANCE) {
                    // Its result, whether a click listener ran, becomes the return value of
                    // onTouch.
                    performClick()
                } else {
                    true
                }
            }

            else -> return super.onTouchEvent(motionEvent)
        }
    }

    companion object {
        /**
         * Measured in raw screen pixels, not dp.
         */
        private const val CLICK_DRAG_TOLERANCE = 10f
    }
}
