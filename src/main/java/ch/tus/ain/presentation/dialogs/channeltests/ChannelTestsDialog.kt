/*
 * Hosts ChannelTestsView in a full-width dialog that the user cannot cancel, and hands the view
 * the injected use cases together with the dialog itself and its view lifecycle owner. The dialog
 * also offers failure handling and progress show and hide methods that route to the host activity.
 * The close button gives the view's current settingModel to onClickCloseListener, or dismisses the
 * dialog if no listener is set. On dismiss and on destroy, the listener is cleared and the view is
 * asked to clean its cache.
 */
package ch.tus.ain.presentation.dialogs.channeltests

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import ch.tus.ain.R
import ch.tus.ain.arch.base.BaseActivity
import ch.tus.ain.common.extension.TAG
import ch.tus.ain.common.extension.hideProgressDialog
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.common.extension.showMessage
import ch.tus.ain.common.extension.showProgressDialog
import ch.tus.ain.common.view.dialog.NoInternetDialog
import ch.tus.ain.domain.SessionTimer
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.exception.SessionTimeout
import ch.tus.ain.domain.model.Setting
import ch.tus.ain.domain.usecase.ConfirmPagerChannelUseCase
import ch.tus.ain.domain.usecase.GetSettingUseCase
import ch.tus.ain.domain.usecase.GetUserChannelsUseCase
import ch.tus.ain.domain.usecase.TerminateTestChannelUseCase
import ch.tus.ain.domain.usecase.TestChannelUseCase
import ch.tus.ain.presentation.widgets.ChannelTestsView
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import java.net.HttpURLConnection
import javax.inject.Inject

@AndroidEntryPoint
class ChannelTestsDialog : Hilt_ChannelTestsDialog() {

    companion object {
        fun newInstance(): ChannelTestsDialog {
            return ChannelTestsDialog()
        }
    }

    @Inject lateinit var getSettingUseCase: GetSettingUseCase
    @Inject lateinit var getUserChannelsUseCase: GetUserChannelsUseCase
    @Inject lateinit var testChannelUseCase: TestChannelUseCase
    @Inject lateinit var terminateTestChannelUseCase: TerminateTestChannelUseCase
    @Inject lateinit var confirmPagerChannelUseCase: ConfirmPagerChannelUseCase

    private var channelTestsView: ChannelTestsView? = null

    var onClickCloseListener: OnClickCloseListener? = null

    interface OnClickCloseListener {
        fun onClickClose(dialog: ChannelTestsDialog, setting: Setting?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this set, Back and outside taps do not close the dialog; only the close button
        // does.
        isCancelable = false
    }

    override fun onStart() {
        super.onStart()
        // The window is widened in onStart because the dialog window exists by then, and its
        // default width is narrower than the screen.
        dialog?.window?.let { window ->
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_channel_tests, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnClose = view.findViewById<MaterialTextView>(R.id.btn_close)
        btnClose.setSingleClickListener {
            // If a listener is set, it receives the dialog and decides whether to dismiss, since
            // onClickClose returns Unit rather than null. Only when the listener is null does the
            // elvis reach dismiss().
            onClickCloseListener?.onClickClose(this@ChannelTestsDialog, channelTestsView?.settingModel) ?: dismiss()
        }

        channelTestsView = view.findViewById(R.id.channel_tests_view)
        channelTestsView?.displayUI(this, viewLifecycleOwner, getSettingUseCase, testChannelUseCase, terminateTestChannelUseCase, confirmPagerChannelUseCase, getUserChannelsUseCase)
    }

    fun handleFailure(failure: Failure?) {
        // The order of these branches matters. A ServerError with errorCode 403 sends the user
        // back to the home screen, while one with 500 falls to the next branch and shows a
        // message. Swapping the two ServerError branches would turn 403 into a plain message.
        when {
            failure is Failure.NetworkConnection -> {
                (activity as? AppCompatActivity)?.let {
                    NoInternetDialog()
                        .onNegative { }
                        .onPositive { }
                        .show(it)
                }
            }
            failure is SessionTimeout -> {
                SessionTimer.timeout()
            }
            failure is Failure.ServerError && failure.errorCode == HttpURLConnection.HTTP_FORBIDDEN -> {
                (activity as? BaseActivity<*>)?.backToHomeScreen(failure.error)
            }
            failure is Failure.ServerError -> {
                showMessage(getString(R.string.Error), failure.error)
            }
            else -> {
                // This branch covers a null failure and any other failure type; failure?.cause
                // lets a null failure log with no throwable.
                Log.e("ERROR", "${TAG}- handleFailure()", failure?.cause)
            }
        }
    }

    fun showProgressDialog() {
        // A BaseActivity host uses its own progress method; another AppCompatActivity uses the
        // extension, and any other host shows nothing.
        if (activity is BaseActivity<*>) {
            (activity as BaseActivity<*>).showProgress()
        } else {
            (activity as? AppCompatActivity)?.showProgressDialog()
        }
    }

    fun hideProgressDialog(delayTime: Int = 0) {
        if (activity is BaseActivity<*>) {
            (activity as BaseActivity<*>).hideProgress(delayTime)
        } else {
            (activity as? AppCompatActivity)?.hideProgressDialog(delayTime)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClickCloseListener = null
        // The view's cache is cleared here and again in onDestroy, so cleanup runs on both the
        // dismiss path and the destroy path.
        channelTestsView?.cleanCacheBeforeDismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        onClickCloseListener = null
        channelTestsView?.cleanCacheBeforeDismiss()
    }
}
