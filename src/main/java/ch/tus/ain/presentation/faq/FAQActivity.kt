/*
 * Shows a screen of FAQ entries. Each entry is a collapsible ItemFAQView built from
 * FAQModel.parseJson and filled with French, Italian or German text according to the device's
 * default language. onCreate tints the status bar and toolbar, builds the list, then wires the
 * back and conference buttons. The items are also kept in arrayItemFAQView, so the expand callback
 * of any one item can reach all of them and then scroll to the item that was opened. The
 * conference button's visibility is set from isOnAConferenceCall on each resume, and the button is
 * hidden when onCallDisconnected fires.
 */
package ch.tus.ain.presentation.faq

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import ch.tus.ain.R
import ch.tus.ain.arch.base.BaseActivity
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.databinding.ActivityFaqBinding
import ch.tus.ain.domain.model.objectdata.instruction.FAQModel
import ch.tus.ain.presentation.conferencecall.CallDisconnectedListener
import ch.tus.ain.presentation.widgets.ItemFAQView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FAQActivity : Hilt_FAQActivity<ActivityFaqBinding>(), CallDisconnectedListener {
    companion object {
        /**
         * Starts the screen from any activity with a slide_up enter animation, which pairs with
         * the slide_down exit in onBackPressed.
         */
        fun openFAQActivity(activity: Activity) {
            activity.startActivity(Intent(activity, FAQActivity::class.java))
            activity.overridePendingTransition(R.anim.slide_up, R.anim.nothing)
        }
    }

    override fun provideViewBinding(): ActivityFaqBinding {
        return ActivityFaqBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeColorStatusBar(R.color.color_caution)

        initViews()
        setEvents()
    }

    private fun initViews() {
        viewBinding.toolbarView.toolbarCenterIcon.setBackgroundResource(R.drawable.ic_question_mark)
        viewBinding.toolbarView.toolbarCenterIcon.background.setTint(ContextCompat.getColor(this, R.color.black))
        viewBinding.toolbarView.toolbarTitle.text = getString(R.string.FAQ)

        // getLanguage returns a lowercase ISO 639 code, so a Swiss French locale gives fr; every
        // other language, including en, falls back to the German texts.
        val language: String = Locale.getDefault().getLanguage()
        val faqModel = FAQModel()
        val arrayFAQModel = faqModel.parseJson()
        for (i in arrayFAQModel) {
            val itemFAQView = ItemFAQView(this, null)
            if (language == "fr") {
                itemFAQView.displayUI(i.text.fr, i.answer.fr)
            } else if (language == "it") {
                itemFAQView.displayUI(i.text.it, i.answer.it)
            } else {
                itemFAQView.displayUI(i.text.de, i.answer.de)
            }
            viewBinding.llFAQ.addView(itemFAQView)
            // The item is added before its listener is set. The expand callback reads the whole
            // list only when it fires, so items created later in the loop are included as well.
            arrayItemFAQView.add(itemFAQView)

            // Expanding any item first collapses every item in the list, so only the newly expanded
            // one stays open.
            itemFAQView.setCollapseExpandListener(
                expandListener = {
                    for (itemFAQ in arrayItemFAQView) {
                        itemFAQ.changeBetweenCollapseAndExpand(true)
                    }
                },
                afterExpandListener = {
                    viewBinding.nestedScrollView.postDelayed({
                        // The scroll runs 100 ms later on the view's thread, and itemFAQView.top
                        // is read at that moment rather than when the listener was set.
                        viewBinding.nestedScrollView.scrollTo(0, itemFAQView.top)
                    }, 100)
                }
            )
        }
    }

    /**
     * This initialiser runs during construction, before onCreate, so the list exists but stays
     * empty until initViews fills it.
     */
    private val arrayItemFAQView = arrayListOf<ItemFAQView>()

    private fun setEvents() {
        viewBinding.toolbarView.toolbarLeftIcon.setSingleClickListener {
            onBackPressed()
        }

        viewBinding.fabConference.setSingleClickListener {
            performClickFAB()
        }
    }

    /**
     * The slide_down exit animation mirrors the slide_up used in openFAQActivity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_down)
    }

    override fun onCallDisconnected() {
        // This may be called off the UI thread, so the view change is launched on the main
        // dispatcher through lifecycleScope; the job is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch(Dispatchers.Main) {
            viewBinding.fabConference.visibility = View.GONE
        }
    }

    private fun showHideFABConferenceCall() {
        if (isOnAConferenceCall()) {
            viewBinding.fabConference.visibility = View.VISIBLE
        } else {
            viewBinding.fabConference.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The check is repeated on every resume, so the button matches the call state after the
        // user returns from another screen.
        showHideFABConferenceCall()
    }
}
