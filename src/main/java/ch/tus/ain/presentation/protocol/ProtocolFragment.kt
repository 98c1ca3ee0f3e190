/*
 * Shows a searchable, paginated history list backed by ProtocolViewModel, with pull-to-refresh and
 * a no-result label. The fragment turns user input into view model actions: an emptied search
 * field, the search icon, the keyboard search key and refresh gestures. It then reacts to the
 * resulting state stage, chaining PullToRefresh and InputSearchKeywordSuccess into a SearchObjects
 * request whose success stage updates the list. The scroll listener reads and sets the view
 * model's isCallingAPI and isLastPage flags to decide when to ask for the next page. Loaded rows
 * are read directly from viewModel.groupProtocolList, while the state only carries the stage.
 */
package ch.tus.ain.presentation.protocol

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import ch.tus.ain.R
import ch.tus.ain.common.annotation.ToolbarOptions
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.common.helper.DebouncingEmptyTextListener
import ch.tus.ain.common.helper.PaginationScrollListener
import ch.tus.ain.common.utils.KeyBoardUtils
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.databinding.FragmentProtocolBinding
import ch.tus.ain.presentation.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import androidx.recyclerview.widget.LinearLayoutManager

@AndroidEntryPoint
@ToolbarOptions(isBackButtonVisible = true, isMenuButtonVisible = true, title = R.string.HISTORY)
class ProtocolFragment :
    Hilt_ProtocolFragment<FragmentProtocolBinding, ProtocolState, ProtocolAction, ProtocolViewModel>() {

    override val viewModel: ProtocolViewModel by viewModels()

    /**
     * Nullable so it can be created in setupRecyclerView and released in onDestroyView.
     */
    private var protocolAdapter: ProtocolAdapter? = null

    override fun provideViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentProtocolBinding {
        return FragmentProtocolBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // Stays hidden until a first page arrives; loadFirstPageSuccess decides whether to show
        // it.
        viewBinding.tvNoResult.visibility = View.GONE
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        protocolAdapter = ProtocolAdapter()
        viewBinding.listProtocolItem.apply {
            adapter = protocolAdapter
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

            addOnScrollListener(object : PaginationScrollListener(layoutManager as LinearLayoutManager) {
                override fun loadNextPage() {
                    // Set before dispatching so that isCallingAPI reports a request in flight and
                    // repeated scroll callbacks do not fire more loads.
                    viewModel.isCallingAPI = true
                    viewModel.handleAction(ProtocolAction.SearchObjects)
                }

                override fun isLastPage(): Boolean {
                    return viewModel.isLastPage
                }

                override fun isCallingAPI(): Boolean {
                    return viewModel.isCallingAPI
                }
            })
            setItemViewCacheSize(20)
        }
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.handleAction(ProtocolAction.PullToRefresh)
            // The spinner is dismissed at once instead of waiting for the load; loading feedback
            // goes through showProgressDialog.
            viewBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun setupEvents() {
        viewBinding.resetSearchIcon.setSingleClickListener {
            viewBinding.editTextSearch.setText("")
        }
        // The text listener is attached only after 200 ms, so text changes made during that window
        // never reach it.
        viewBinding.editTextSearch.postDelayed({
            viewBinding.editTextSearch.addTextChangedListener(
                DebouncingEmptyTextListener(this.lifecycle) { text ->
                    if (text.isEmpty()) {
                        viewBinding.resetSearchIcon.visibility = View.GONE
                        KeyBoardUtils.hideKeyboard(viewBinding.editTextSearch)
                        viewModel.handleAction(
                            ProtocolAction.InputSearchKeyword(
                                viewBinding.editTextSearch.text.toString()
                            )
                        )
                    } else {
                        viewBinding.resetSearchIcon.visibility = View.VISIBLE
                    }
                })
        }, 200)
        viewBinding.searchIcon.setSingleClickListener {
            KeyBoardUtils.hideKeyboard(viewBinding.editTextSearch)
            viewModel.handleAction(
                ProtocolAction.InputSearchKeyword(
                    viewBinding.editTextSearch.text.toString()
                )
            )
        }
        viewBinding.editTextSearch.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.hideKeyboard(viewBinding.editTextSearch)
                    viewModel.handleAction(ProtocolAction.InputSearchKeyword(v?.text.toString()))
                    // Consumes the search action; any other IME action returns false so the
                    // default handling still runs.
                    return true
                }
                return false
            }

        })
    }

    override fun onStart() {
        super.onStart()
        // Without a user session nothing is loaded and the banner is left as it is.
        if (UserPreferencesRepository.getUserSession() == null) return
        (activity as? MainActivity)?.showOrHideBanner(isScreenDisplayBanner = true)
        //load data
        viewModel.handleAction(ProtocolAction.PullToRefresh)
    }

    override fun observeState(state: ProtocolState) {
        // Two-step flow: a refresh or accepted keyword stage issues SearchObjects, whose success
        // stage then updates the list.
        when (state.stage) {
            ProtocolUiStage.PullToRefresh -> {
                viewModel.handleAction(ProtocolAction.SearchObjects)
            }

            ProtocolUiStage.InputSearchKeywordSuccess -> {
                viewModel.handleAction(ProtocolAction.SearchObjects)
            }

            ProtocolUiStage.LoadFirstPageSuccess -> {
                loadFirstPageSuccess()
            }

            ProtocolUiStage.LoadNextPageSuccess -> {
                loadNextPageSuccess()
            }

            else -> {}
        }
    }

    private fun loadFirstPageSuccess() {
        // Example: an empty groupProtocolList shows tvNoResult, submits the empty list and skips
        // the scroll.
        val isNoResult = viewModel.groupProtocolList.isEmpty()
        viewBinding.tvNoResult.visibility = if (isNoResult) View.VISIBLE else View.GONE
        protocolAdapter?.submitList(viewModel.groupProtocolList)
        if (!isNoResult) {
            // Posted so the scroll to the top runs after the current layout pass, once the
            // submitted list is applied.
            viewBinding.listProtocolItem.post { viewBinding.listProtocolItem.scrollToPosition(0) }
        }
    }

    private fun loadNextPageSuccess() {
        // No new list is submitted, so the adapter must already hold the list the next page was
        // added to; the whole list is redrawn.
        protocolAdapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // Cleanup runs before super so viewBinding is still reachable.
        protocolAdapter?.release()
        viewBinding.swipeRefreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }

    override fun showProgressDialog() {
        // Loading feedback is an overlay view in the layout instead of a separate dialog.
        viewBinding.progressDialogView.visibility = View.VISIBLE
    }

    override fun hideProgressDialog() {
        viewBinding.progressDialogView.visibility = View.GONE
    }

}
