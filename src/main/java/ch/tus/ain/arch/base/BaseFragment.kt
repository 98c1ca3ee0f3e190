/*
 * Inflates a view binding supplied by each subclass, sets up a shared toolbar from a
 * ToolbarOptions annotation on the concrete class, and turns failures into dialogs, messages or
 * session timeouts. The lifecycle order matters here. toolbarConfig is created in onAttach and
 * released in onDestroy. The binding exists only between onCreateView and onDestroyView.
 * onViewCreated runs toolbar setup, then setupViews, then setupEvents, and then registers a
 * fragment-result listener for each key in resultRequestKeys. Progress indicators are handed to
 * the host activity.
 */
package ch.tus.ain.arch.base

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import ch.tus.ain.R
import ch.tus.ain.common.Konst
import ch.tus.ain.common.annotation.ToolbarOptions
import ch.tus.ain.common.extension.findViewInActivity
import ch.tus.ain.common.extension.hideProgressDialog
import ch.tus.ain.common.extension.showMessage
import ch.tus.ain.common.extension.showProgressDialog
import ch.tus.ain.common.view.dialog.NoInternetDialog
import ch.tus.ain.common.view.drawer.AdvanceDrawerLayout
import ch.tus.ain.domain.SessionTimer
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.exception.SessionTimeout
import ch.tus.ain.presentation.ToolbarConfiguration
import java.net.HttpURLConnection

abstract class BaseFragment<B : ViewBinding> : Fragment() {
    private val className: String = javaClass.simpleName

    companion object {
        const val TAG = "BaseFragment"
    }

    private var _binding: B? = null

    /**
     * Throws NullPointerException before onCreateView, after onDestroyView, or whenever
     * provideViewBinding returned null.
     */
    val viewBinding: B
        get() = _binding!!

    /**
     * Reading this before onAttach throws UninitializedPropertyAccessException.
     */
    protected lateinit var toolbarConfig: ToolbarConfiguration

    /**
     * Subclasses override this to receive results. Each key gets a listener in onViewCreated and
     * is cleared again in onDestroyView.
     */
    open val resultRequestKeys: List<String> = emptyList()

    /**
     * Returning null leaves the fragment with no view, so the framework never calls onViewCreated
     * or its setup hooks.
     */
    protected abstract fun provideViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): B?


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast throws ClassCastException if the host is not an AppCompatActivity.
        toolbarConfig = ToolbarConfiguration(context as AppCompatActivity, R.id.toolbar)
    }

    override fun onDestroy() {
        toolbarConfig.release()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = provideViewBinding(inflater, container)
        return _binding?.root
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarWithAnnotation()
        setupViews()
        setupEvents()

        // Listeners are registered after the setup hooks, so onFragmentResult can rely on views
        // and events that those hooks configured.
        resultRequestKeys.forEach { key ->
            setFragmentResultListener(key) { requestKey, bundle ->
                onFragmentResult(requestKey, bundle)
            }
        }
    }

    override fun onDestroyView() {
        // Dropping the binding here means viewBinding throws from this point on, until the view is
        // created again.
        _binding = null
        resultRequestKeys.forEach { key ->
            clearFragmentResultListener(key)
        }
        super.onDestroyView()
    }

    @CallSuper
    protected open fun handleFailure(failure: Failure?) {
        when (failure) {
            is Failure.NetworkConnection -> (activity as? AppCompatActivity)?.let { activity ->
                NoInternetDialog()
                    .onNegative {
                    }
                    .onPositive {
                    }
                    .show(activity)
            }

            is SessionTimeout -> SessionTimer.timeout()
            is Failure.ServerError -> {
                // A 403 sends a BaseActivity host back to its home screen with the error text. For
                // any other host type this branch does nothing.
                if (failure.errorCode == HttpURLConnection.HTTP_FORBIDDEN) {
                    (activity as? BaseActivity<*>)?.backToHomeScreen(failure.error)
                } else if (failure.errorCode == Konst.ERROR_CODE_CANNOT_GET_USER_INFO) {  // Unknown user
                    // Ends the session from the message's callback rather than right away.
                    showMessage(getString(R.string.Error), getString(R.string.UNKNOWN_USER)) {
                        SessionTimer.timeout()
                    }
                } else {
                    showMessage(getString(R.string.Error), failure.error)
                }
            }

            else -> Log.e("ERROR", "BaseFragment - handleFailure()", failure?.cause)
        }
    }

    protected open fun setupViews() {
    }

    protected open fun setupEvents() {
    }

    protected open fun onFragmentResult(requestKey: String, bundle: Bundle) {}

    fun showProgress() {
        // If the host is a BaseActivity, its own progress display is used. Any other
        // AppCompatActivity falls back to the extension dialog. With no activity attached, nothing
        // happens.
        if (activity is BaseActivity<*>) {
            (activity as? BaseActivity<*>)?.showProgress()
        } else {
            (activity as? AppCompatActivity)?.showProgressDialog()
        }
    }

    /**
     * delayTime is passed unchanged to whichever host handles the call. The default of 0 asks for
     * no delay.
     */
    fun hideProgress(delayTime: Int = 0) {
        if (activity is BaseActivity<*>) {
            (activity as? BaseActivity<*>)?.hideProgress(delayTime)
        } else {
            (activity as? AppCompatActivity)?.hideProgressDialog(delayTime)
        }
    }

    /**
     * With no annotation the toolbar is hidden. When a left menu is present it replaces the menu
     * button, and a right menu replaces the back button. Every click listener set here routes to
     * onToolbarMenuItemsClick.
     */
    private fun setupToolbarWithAnnotation() {
        val config = toolbarConfig
        val annotation = getToolbarAnnotation()
        if (annotation == null) {
            config.hideToolbar()
        } else {
            config.showToolbar()
            config.setTitle(annotation.title)
            //left menu
            if (annotation.hasLeftMenu) {
                config.setMenuButtonVisible(false)
                config.setLeftMenuVisible(true, annotation.leftMenuTitle)
                config.setOnLeftMenuClickListener {
                    onToolbarMenuItemsClick(it)
                }
            } else {
                config.setLeftMenuVisible(false, annotation.leftMenuTitle)
                config.setMenuButtonVisible(annotation.isMenuButtonVisible)
                config.setOnMenuButtonClickListener {
                    onToolbarMenuItemsClick(it)
                }
            }
            //right menu
            if (annotation.hasRightMenu) {
                config.setBackButtonVisible(false)
                config.setRightMenuVisible(true, annotation.rightMenuTitle)
                config.setRightMenuIcons(
                    leftIcon = annotation.rightMenuLeftIcon,
                    rightIcon = annotation.rightMenuRightIcon,
                )
                config.setOnRightMenuClickListener {
                    onToolbarMenuItemsClick(it)
                }
            } else {
                // Hides the right menu, passing 0 as its title.
                config.setRightMenuVisible(false, 0)
                config.setBackButtonVisible(annotation.isBackButtonVisible)
                config.setOnBackButtonClickListener {
                    onToolbarMenuItemsClick(it)
                }
            }
        }
    }

    /**
     * Handles only the back-button and menu-button ids. Left and right menu views fall through the
     * when with no action unless a subclass overrides this method.
     */
    open fun onToolbarMenuItemsClick(view: View) {
        when (view.id) {
            R.id.tvToolbarBackButton -> findNavController().navigateUp()
            R.id.tvToolbarMenuButton -> {
                // Toggles the drawer only if the activity contains drawerLayout. Otherwise the
                // click is ignored.
                findViewInActivity<AdvanceDrawerLayout>(R.id.drawerLayout)?.run {
                    if (isOpen) {
                        close()
                    } else {
                        open()
                    }
                }
            }
        }
    }

    private fun getToolbarAnnotation(): ToolbarOptions? {
        // Reads annotations from the runtime subclass and uses the first ToolbarOptions it finds.
        return javaClass.annotations.filterIsInstance<ToolbarOptions>().firstOrNull()
    }

    /**
     * Takes effect only when Konst.isHekatron is true and the view's params are
     * MarginLayoutParams. It makes the logo square at _46sdp and, if hasMarginTop is set, adds a
     * _30sdp top margin. Assigning layoutParams back makes the view lay out again.
     */
    fun setSizeForHekLogo(logoImageView: AppCompatImageView, hasMarginTop: Boolean){
        if (Konst.isHekatron){
            val width = resources.getDimensionPixelSize(R.dimen._46sdp)
            val layoutParams = logoImageView.layoutParams

            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.apply {
                    this.width = width
                    height = width
                    if (hasMarginTop) topMargin = resources.getDimensionPixelSize(R.dimen._30sdp)
                }
                logoImageView.layoutParams = layoutParams
            }
        }
    }

    /**
     * Works the same way as setSizeForHekLogo, but uses the larger _100sdp square and leaves the
     * margins unchanged.
     */
    fun setSizeForHekLogoOnHome(logoImageView: AppCompatImageView){
        if (Konst.isHekatron){
            val width = resources.getDimensionPixelSize(R.dimen._100sdp)
            val layoutParams = logoImageView.layoutParams

            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.apply {
                    this.width = width
                    height = width
                }
                logoImageView.layoutParams = layoutParams
            }
        }
    }
}
