/*
 * Renders one alarm message with its creation time and makes every occurrence of each listed URL
 * in the message text tappable. Ranges are first gathered per URL and then wrapped in
 * ClickableSpans, which pass an address with a scheme to onClickUrl, so the caller decides how to
 * open it.
 */
package ch.tus.ain.presentation.widgets

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import ch.tus.ain.common.extension.changeDateStringFormat
import ch.tus.ain.databinding.ObjectDetailsAlarmMessageViewBinding
import ch.tus.ain.domain.model.objectdata.AlarmMessage

class ObjectDetailsAlarmMessageView : LinearLayout {
    private val binding =
        ObjectDetailsAlarmMessageViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun displayUI(alarmMessage: AlarmMessage, onClickUrl: ((url: String) -> Unit)) {
        // Uses changeDateStringFormat's default target pattern; a null createdAt leaves the label
        // empty.
        binding.tvCreateAt.text = alarmMessage.createdAt?.changeDateStringFormat()
        val message = alarmMessage.message
        if (message.isNullOrEmpty()) {
            binding.tvMessage.text = ""
        } else {
            // Collect every occurrence of each URL in the message as a (start, end) range
            val clickableActions = mutableMapOf<String, MutableList<Pair<Int, Int>>>()
            alarmMessage.urls?.forEach { inputUrl ->
                var startIndex = message.indexOf(inputUrl)
                while (startIndex != -1) {
                    val endIndex = startIndex + inputUrl.length
                    // Keyed by the URL string, so a URL listed twice in urls adds its ranges to
                    // the same list a second time, which puts two spans on the same range.
                    val list = clickableActions.getOrPut(inputUrl) { mutableListOf() }
                    list.add(Pair(startIndex, endIndex))
                    // Searching again from startIndex + 1 also finds overlapping matches; for
                    // example "aa" in "aaa" gives the ranges (0, 2) and (1, 3).
                    startIndex = message.indexOf(inputUrl, startIndex + 1)
                }
            }
            val ssBuilder = SpannableString(message)
            clickableActions.forEach { (url, list) ->
                list.forEach { (startIndex, endIndex) ->
                    ssBuilder.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                val fullURL = if (url.startsWith("http://") || url.startsWith("https://")) {
                                    url
                                } else {
                                    "https://$url"
                                }
                                onClickUrl.invoke(fullURL)
                            }
                        },
                        startIndex,
                        endIndex,
                        android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            binding.tvMessage.text = ssBuilder
            // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans.
            binding.tvMessage.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
