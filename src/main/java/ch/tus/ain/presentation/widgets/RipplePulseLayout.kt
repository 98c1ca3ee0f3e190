/*
 * A looping ValueAnimator moves progress from 0 to 1 over each RIPPLE_DURATION and invalidates on
 * every frame. dispatchDraw turns progress into RIPPLE_COUNT circles drawn beneath the children.
 * Callers start and stop the effect; detaching from the window also cancels it.
 */
package ch.tus.ain.presentation.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import ch.tus.ain.common.extension.colorInactive

/**
 * Draws rings that grow from the centre of its child and fade out, in the ripple colour, while
 * the animation runs.
 */
class RipplePulseLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = context.colorInactive()
    }

    /**
     * Position in the current cycle, 0 to 1, written by the animator and read by dispatchDraw.
     */
    private var progress = 0f

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = RIPPLE_DURATION
        // Loops until cancel is called.
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            progress = it.animatedValue as Float
            invalidate()
        }
    }

    init {
        // Clears the ViewGroup default of not drawing its own content.
        setWillNotDraw(false)
    }

    fun startRippleAnimation() {
        // The guard keeps a second call from restarting the cycle at zero.
        if (!animator.isStarted) animator.start()
    }

    fun stopRippleAnimation() {
        animator.cancel()
        // After cancel, isRunning is false, so the invalidate redraws the children without rings.
        progress = 0f
        invalidate()
    }

    fun updateRippleColor(color: Int) {
        // The colour's own alpha becomes the base alpha that the rings fade from.
        paint.color = color
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (animator.isRunning) {
            val centerX = width / 2f
            val centerY = height / 2f
            // Half the shorter side, so the largest ring fits inside the view.
            val maxRadius = minOf(width, height) / 2f
            val baseAlpha = paint.alpha
            // The rings are spread evenly over one cycle, each starting at a third of the radius.
            for (i in 0 until RIPPLE_COUNT) {
                // Example: at progress 0.8 the three rings sit at 0.8, 0.133 and 0.467 of their
                // life.
                val ringProgress = (progress + i.toFloat() / RIPPLE_COUNT) % 1f
                // Fades linearly to 0 as a ring grows. With base alpha 255 and ring progress 0.5,
                // the alpha is 255 × 0.5 × 0.4 = 51.
                paint.alpha = (baseAlpha * (1f - ringProgress) * MAX_ALPHA_FACTOR).toInt()
                // The radius runs from maxRadius/3 up to maxRadius; ring progress 0.5 gives 2/3 of
                // maxRadius.
                canvas.drawCircle(centerX, centerY, maxRadius * (1f + 2f * ringProgress) / 3f, paint)
            }
            // Restores the colour's alpha so the next frame starts from the same base.
            paint.alpha = baseAlpha
        }
        // Drawn after the rings, so the children appear on top.
        super.dispatchDraw(canvas)
    }

    override fun onDetachedFromWindow() {
        // Stops an infinite animator from invalidating a view that is no longer shown.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val RIPPLE_COUNT = 3
        private const val RIPPLE_DURATION = 2000L
        private const val MAX_ALPHA_FACTOR = 0.4f
    }
}
