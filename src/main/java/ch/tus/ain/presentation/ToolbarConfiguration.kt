/*
 * Drives a custom toolbar inside an activity: it shows or hides the support action bar, and sets
 * text, visibility, enabled state, icons and click handlers on the title and four buttons inside
 * it. Each view is looked up afresh through the activity on every access rather than cached, so
 * every call silently does nothing once release() has dropped the activity or when a view id is
 * absent. Click handlers go through the shared single-click extension.
 */
package ch.tus.ain.presentation

import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import ch.tus.ain.R
import ch.tus.ain.common.extension.setSingleClickListener

class ToolbarConfiguration(private var activity: AppCompatActivity?, private val toolbarResId: Int) {

    /**
     * Resolved on each read; null after release or when the layout lacks toolbarResId.
     */
    private val toolbar: Toolbar?
        get() {
            return activity?.findViewById(toolbarResId)
        }

    private val toolbarTitle: TextView?
        get() {
            return toolbar?.findViewById(R.id.tvToolbarTitle)
        }

    private val backButton: TextView?
        get() {
            return toolbar?.findViewById(R.id.tvToolbarBackButton)
        }

    private val menuButton: TextView?
        get() {
            return toolbar?.findViewById(R.id.tvToolbarMenuButton)
        }

    private val leftButton: TextView?
        get() {
            return toolbar?.findViewById(R.id.tvMenuLeftButton)
        }

    private val rightButton: TextView?
        get() {
            return toolbar?.findViewById(R.id.tvMenuRightButton)
        }

    fun showToolbar() {
        activity?.supportActionBar?.show()
    }

    fun hideToolbar() {
        activity?.supportActionBar?.hide()
    }

    fun setTitle(@StringRes stringRes: Int) {
        // A resource id of 0 clears the title instead of calling setText, which would throw for a
        // nonexistent resource.
        when (stringRes) {
            0 -> toolbarTitle?.text = null
            else -> toolbarTitle?.setText(stringRes)
        }
    }

    fun setBackButtonVisible(isVisible: Boolean) {
        backButton?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setOnBackButtonClickListener(listener: (View) -> Unit) {
        backButton?.setSingleClickListener(listener)
    }

    fun setMenuButtonVisible(isVisible: Boolean) {
        menuButton?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setOnMenuButtonClickListener(listener: (View) -> Unit) {
        menuButton?.setSingleClickListener(listener)
    }

    fun setLeftMenuVisible(isVisible: Boolean, @StringRes stringRes: Int) {
        leftButton?.visibility = if (isVisible) View.VISIBLE else View.GONE
        when (stringRes) {
            0 -> leftButton?.text = null
            else -> leftButton?.setText(stringRes)
        }
    }

    fun setOnLeftMenuClickListener(listener: (View) -> Unit) {
        leftButton?.setSingleClickListener(listener)
    }

    /**
     * Same shape as setLeftMenuVisible; isEnabled here only controls visibility, while
     * setRightMenuEnabled changes the enabled state.
     */
    fun setRightMenuVisible(isEnabled: Boolean, @StringRes stringRes: Int) {
        rightButton?.visibility = if (isEnabled) View.VISIBLE else View.GONE
        when (stringRes) {
            0 -> rightButton?.text = null
            else -> rightButton?.setText(stringRes)
        }
    }

    fun setRightMenuEnabled(isEnabled: Boolean) {
        rightButton?.isEnabled = isEnabled
    }

    fun setOnRightMenuClickListener(listener: (View) -> Unit) {
        rightButton?.setSingleClickListener(listener)
    }

    /**
     * The default 0 means no drawable on that side; top and bottom drawables are always cleared.
     */
    fun setRightMenuIcons(@DrawableRes leftIcon: Int = 0, @DrawableRes rightIcon: Int = 0) {
        rightButton?.setCompoundDrawablesWithIntrinsicBounds(
            leftIcon,
            0,
            rightIcon,
            0
        )
    }

    /**
     * Drops the activity reference; later calls become no-ops.
     */
    fun release() {
        activity = null
    }
}
