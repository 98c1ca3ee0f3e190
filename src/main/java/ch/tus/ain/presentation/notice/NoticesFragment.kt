/*
 * Shows the push-notice log as a paged list and lets the user email that log as a file.
 * NoticesViewModel state flows into observeState, which starts the first load, toggles the refresh
 * spinner and the empty label, and submits grouped rows to NoticesAdapter. Pull-to-refresh and
 * scroll paging send load actions back to the ViewModel. The email menu button requests the log as
 * JSON, and the resulting ShareJsonData event is written to a cache file and shared through a
 * chooser. The scrollToTopOnSubmit flag links a refresh to the next list submission.
 */
package ch.tus.ain.presentation.notice

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import ch.tus.ain.R
import ch.tus.ain.arch.mvvm.Event
import ch.tus.ain.arch.mvvm.MvvmFragment
import ch.tus.ain.common.annotation.ToolbarOptions
import ch.tus.ain.common.helper.PagingScrollHelper
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.databinding.FragmentNoticesBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
@ToolbarOptions(
        title = R.string.PUSH_LOG,
        hasRightMenu = true,
        isMenuButtonVisible = true,
        rightMenuTitle = R.string.SEND_OUT_EMAIL,
        rightMenuRightIcon = R.drawable.ic_email,
)
class NoticesFragment : Hilt_NoticesFragment<FragmentNoticesBinding, NoticesState, NoticesAction, NoticesViewModel>() {

    private val noticesAdapter: NoticesAdapter by lazy { NoticesAdapter() }
    private val pagingScrollHelper: PagingScrollHelper by lazy { PagingScrollHelper() }
    /**
     * Set by pull-to-refresh and consumed by the next submitList callback, so only a refreshed
     * list jumps to the top and load-more results keep the scroll position.
     */
    private var scrollToTopOnSubmit = false
    override val viewModel: NoticesViewModel by viewModels()
    override fun provideViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNoticesBinding =
        FragmentNoticesBinding.inflate(inflater, container, false)

    /**
     * The email button does not share anything at once; it asks for the JSON of all logs, which
     * comes back later as NoticesEvent.ShareJsonData in observeEvent.
     */
    override fun onToolbarMenuItemsClick(view: View) {
        if (view.id== R.id.tvMenuRightButton) {
            viewModel.handleAction(NoticesAction.GetAllLogsInJson)
        }
        else{
            super.onToolbarMenuItemsClick(view)
        }
    }

    override fun setupViews() {
        viewBinding.tvNoResult.visibility = View.GONE
        // The email button starts disabled and is only enabled in observeState once a loaded list
        // is non-empty.
        toolbarConfig.setRightMenuEnabled(false)
        with(viewBinding.rvNotices) {
            setHasFixedSize(true)
            adapter = noticesAdapter
            pagingScrollHelper.setup(this)
        }
    }

    private fun exportLogFile(
        context: Context,
        fileName: String, logData: String
    ): File {
        // The file goes into the app's cache directory, which is where the FileProvider URI in
        // buildSendIntent must point.
        val file = File(context.cacheDir, fileName)
        file.writeText(logData)
        return file
    }

    private fun buildSendIntent(
        context: Context,
        subject: String,
        body: String,
        file: File
    ): Intent {
        // getUriForFile throws IllegalArgumentException unless this authority is a declared
        // FileProvider whose configured paths include the file's directory.
        val uri = FileProvider.getUriForFile(
            context,
            "ch.tus.ain.fileprovider",
            file
        )
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
            putExtra(Intent.EXTRA_STREAM, uri)
            // The MIME type comes from the provider, so receiving apps can tell what kind of
            // attachment the stream is.
            setDataAndType(uri, context.contentResolver.getType(uri))
        }
        return intent
    }
    override fun setupEvents() {
        with(pagingScrollHelper) {
            setOnLoadMoreListener(object : PagingScrollHelper.OnLoadMoreListener {
                // Paging is driven from here: each load-more callback from the helper becomes a
                // LoadMoreNotices action.
                override fun onLoadMore() = viewModel.handleAction(NoticesAction.LoadMoreNotices)
                override fun onScrollChanged() = Unit
            })
        }

        with(viewBinding.swipeRefreshLayout) {
            setOnRefreshListener {
                // Paging state is reset before reloading, so later load-more requests start over
                // with the fresh list.
                pagingScrollHelper.resetState()
                scrollToTopOnSubmit = true
                viewModel.handleAction(NoticesAction.LoadNotices)
            }
        }
    }

    override fun onDestroyView() {
        viewBinding.rvNotices.clearOnScrollListeners()
        super.onDestroyView()
    }

    override fun observeState(state: NoticesState) {
        when (state.stage) {
            // A state still in the Initial stage triggers the first load request.
            NoticesUiStage.Initial -> viewModel.handleAction(NoticesAction.LoadNotices)
            NoticesUiStage.Data -> {
                // While loading, only the spinner changes, and the current list and empty label
                // stay as they are.
                if (state.isLoading) viewBinding.swipeRefreshLayout.isRefreshing = true
                else {
                    // The empty label and the email button follow the flat notices list, while the
                    // adapter shows groupedNotices.
                    val isEmpty = state.notices.isEmpty()
                    viewBinding.tvNoResult.visibility = if (isEmpty) View.VISIBLE else View.GONE
                    toolbarConfig.setRightMenuEnabled(!isEmpty)
                    
                    // The callback runs after the diff is applied, so scrolling to the top after a
                    // refresh and stopping the spinner see the new list.
                    noticesAdapter.submitList(state.groupedNotices) {
                        if (scrollToTopOnSubmit) {
                            // The flag is cleared before scrolling, so later submissions without a
                            // new refresh do not scroll again.
                            scrollToTopOnSubmit = false
                            viewBinding.rvNotices.smoothScrollToPosition(0)
                        }
                        viewBinding.swipeRefreshLayout.isRefreshing = false
                    }
                }
            }
        }
    }

    override fun observeEvent(event: Event) {
        when (event) {
            is NoticesEvent.ShareJsonData -> {
                // Nothing is shared if the fragment is detached or there is no user session.
                context?.let { context ->
                    UserPreferencesRepository.getUserSession()?.let {userSession ->
                        val userId= userSession.userId

                        // The file is named after the user, so for userId 42 it becomes
                        // push_log_42.txt, and a repeat export overwrites it.
                        val file: File = exportLogFile(
                            context,
                            "push_log_${userSession.userId}.txt",
                            event.jsonData
                        )

                        val subject=context.getString(R.string.PUSH_LOG_EMAIL_SUBJECT,userId.toString())
                        val message=context.getString(R.string.PUSH_LOG_EMAIL_MESSAGE)
                        startActivity(Intent.createChooser(buildSendIntent(context,subject, message, file),""))
                    }
                }
            }

            else -> Unit
        }
    }
}
