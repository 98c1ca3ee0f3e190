/*
 * Shows one notice as a banner that slides in, stays for a set time, then slides out and removes
 * itself from its parent. setNoticeData fills the layout and attaches the slide-in animation,
 * whose end schedules dismiss after duration. Touch handling lets the user drag the banner upward:
 * short drags fade it and snap back on release, while drags past a third of its height push it off
 * and remove it. swipedOut is shared by these paths, so a swiped banner skips the slide-out when
 * dismiss runs.
 */
package ch.tus.ain.presentation.notice

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import ch.tus.ain.R
import ch.tus.ain.common.extension.setTint
import ch.tus.ain.common.utils.DateFormatUtils
import ch.tus.ain.databinding.LayoutNoticeViewBinding
import ch.tus.ain.domain.model.notice.Notice
import ch.tus.ain.domain.model.objectdata.IncidentType
import kotlin.math.abs
import kotlin.math.sign as signum

class AlertNoticeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var swipedOut = false
    private var initialDragY = 0f
    private var dismissOffsetThreshold = 0F

    private var duration = 5000L
    private var animationInTop = R.anim.notice_slide_in
    internal var animationOutTop = R.anim.notice_slide_out
    /**
     * Loaded on first dismiss from animationOutTop as it is at that moment; later changes to
     * animationOutTop are not picked up.
     */
    private val slideOutAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, animationOutTop)
    }


    init {
        LayoutInflater
                .from(context)
                .inflate(R.layout.layout_notice_view, this, true)

    }

    /**
     * A getter, so each access builds a new listener; it removes the view once the swipe-out
     * animator ends.
     */
    private val animatorListener
        get() = object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                removeFromParent()
            }

            override fun onAnimationStart(animation: Animator) = Unit
        }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Recomputed on every layout; for example, a 300 px tall banner needs an upward drag of
        // more than 100 px to be swiped out.
        dismissOffsetThreshold = measuredHeight / 3.0F
        super.onLayout(changed, left, top, right, bottom)
    }

    private fun createAnimation() {
        val animation = AnimationUtils.loadAnimation(context, animationInTop)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) = Unit

            override fun onAnimationRepeat(animation: Animation) = Unit

            override fun onAnimationEnd(animation: Animation) {
                // The display time counts from the end of the slide-in, not from when the data was
                // set.
                postDelayed({
                    dismiss()
                }, duration)
            }
        })
        this.setAnimation(animation)
    }

    private fun dismiss() {
        // A swiped banner is already off screen, so it is removed without playing the slide-out.
        if (swipedOut) {
            removeFromParent()
            return
        }
        slideOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) = Unit

            override fun onAnimationEnd(animation: Animation) {
                // Hiding first keeps the banner from showing during the 200 ms removal delay.
                visibility = GONE
                removeFromParent()
            }

            override fun onAnimationRepeat(animation: Animation) = Unit

        })
        this.startAnimation(slideOutAnimation)
    }

    private fun removeFromParent() {
        this.postDelayed({
            // The parent check makes a repeated call, such as from both the swipe and dismiss, do
            // nothing once the view is gone.
            if (parent != null) {
                clearAnimation()
                (parent as ViewGroup).removeView(this)
            }
        }, 200)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                initialDragY = event.rawY
                // Consuming DOWN is what lets this view receive the MOVE and UP events that
                // follow.
                true
            }
            MotionEvent.ACTION_MOVE -> handleActionMove(event)
            MotionEvent.ACTION_UP -> {
                handleActionUp()
                true
            }
            else -> false
        }
    }

    private fun handleActionUp() {
        if (!swipedOut) {
            // A release before the threshold returns the banner to y 0 at full opacity over 200
            // ms.
            animate()
                .y(0F)
                .alpha(1F)
                .setDuration(200)
                .start()
        }
    }

    // Only upward drags move the notice; past the threshold it is swiped out.
    private fun handleActionMove(event: MotionEvent): Boolean {
        if (swipedOut) return true
        var offsetY = event.rawY - initialDragY
        if (offsetY > 0F) return true
        var alpha = 0F
        var offsetDuration = 0L
        // Past the threshold the view is sent one full height upward over 200 ms: with height 300
        // and a drag of -150, y becomes -300. Below it, y follows the finger at once and alpha
        // fades with distance: a drag of -60 gives alpha 0.8.
        if (abs(offsetY) > dismissOffsetThreshold) {
            offsetY = measuredHeight.toFloat() * signum(offsetY)
            swipedOut = true
            offsetDuration = 200
        } else {
            alpha = 1F - abs(offsetY / measuredHeight)
        }
        animate()
            .setListener(if (swipedOut) animatorListener else null)
            .y(offsetY)
            .alpha(alpha)
            .setDuration(offsetDuration)
            .start()
        return true
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    fun setNoticeData(notice: Notice) {
        LayoutNoticeViewBinding.bind(this).apply {
            tvAlertType.text = notice.getAlertLabel(context)
            tvAlertTime.text =
                    DateFormatUtils.getFormalTimeFromLong(notice.alertedAt, context)
            tvObjectId.text = notice.displayId
            tvObjectName.text = "(${notice.objectName})"
            tvObjectStatus.text = notice.getStatusLabel(context)
            // A confirmed incident replaces the status label set just above.
            if (notice.incidentType == IncidentType.CONFIRMED) {
                tvObjectStatus.text = context.getString(R.string.CONFIRMED)
            }
            if (notice.getTestLabel(context).isNotEmpty()) {
                cstNoticeLayout.setBackgroundResource(R.drawable.bg_test_state)
                tvObjectSignal.text =
                        String.format("%s\n%s", notice.getTestLabel(context), notice.signalLabel)
            } else {
                // Clearing the background undoes a test style left by an earlier call on the same
                // view.
                cstNoticeLayout.background = null
                tvObjectSignal.text = notice.signalLabel
            }

            val color = notice.getStatusColor(context)
            viewStatus.setBackgroundColor(color)
            tvAlertType.setTextColor(color)
            ivAlert.setTint(color)
            tvAlertTime.setTextColor(color)
            tvObjectSignal.setTextColor(color)
            tvObjectStatus.setTextColor(color)
        }

        createAnimation()
    }

}
