/*
 * Shows a paged, pull-to-refresh list of protocol entries filtered by a search model, with a
 * one-line summary of the active filter and an icon that resets it. User input (dialog result,
 * reset, scrolling to the end, swiping) becomes NewProtocolAction calls on the view model, and
 * observeState reacts to the returned stages: UpdateFilterSuccess and PullToRefresh both lead to
 * PerformSearch, while the two load stages redraw the list. The view model holds the filter, the
 * grouped list and the paging flags; this fragment only reads them, apart from setting
 * isCallingAPI before it asks for a page. The first start after a fresh creation runs the initial
 * search, and later starts refresh.
 */
package ch.tus.ain.presentation.protocol.newprotocol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.tus.ain.R
import ch.tus.ain.arch.mvvm.MvvmFragment
import ch.tus.ain.common.annotation.ToolbarOptions
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.common.helper.PaginationScrollListener
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.databinding.FragmentNewProtocolBinding
import ch.tus.ain.domain.model.newprotocol.SearchProtocolModel
import ch.tus.ain.presentation.MainActivity
import ch.tus.ain.presentation.dialogs.DialogManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@ToolbarOptions(
    isBackButtonVisible = true,
    isMenuButtonVisible = true,
    title = R.string.HISTORY
)
class NewProtocolFragment : Hilt_NewProtocolFragment<FragmentNewProtocolBinding, NewProtocolState, NewProtocolAction, NewProtocolViewModel>(),
    SearchProtocolDialogFragment.OnClickSearchListener {

    private val args: NewProtocolFragmentArgs by navArgs()

    private var protocolAdapter: NewProtocolAdapter? = null

    override val viewModel: NewProtocolViewModel by viewModels()

    private var checkIfFirstTime = false

    override fun onCreate(savedInstanceState: Bundle?) {
        checkIfFirstTime = savedInstanceState == null
        super.onCreate(savedInstanceState)
    }

    override fun provideViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentNewProtocolBinding = FragmentNewProtocolBinding.inflate(inflater, container, false)

    override fun setupViews() {
        viewBinding.tvNoResult.visibility = View.GONE
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // The adapter is given the view model itself; onDestroyView releases it and onDestroy
        // detaches the view model from it.
        protocolAdapter = NewProtocolAdapter(viewModel)
        viewBinding.listProtocolItem.apply {
            adapter = protocolAdapter
            layoutManager = LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL,
                false
            )
            addOnScrollListener(object :
                PaginationScrollListener(layoutManager as LinearLayoutManager) {
                override fun loadNextPage() {
                    // The listener reads isCallingAPI below, so setting it before dispatching
                    // makes that check true while the page loads, rather than waiting for the view
                    // model to set it.
                    viewModel.isCallingAPI = true
                    viewModel.handleAction(NewProtocolAction.PerformSearch)
                }

                override fun isLastPage() = viewModel.isLastPage

                override fun isCallingAPI() = viewModel.isCallingAPI
            })
        }
        // Keeps up to 20 off-screen item views before they are recycled.
        viewBinding.listProtocolItem.setItemViewCacheSize(20)

        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.handleAction(NewProtocolAction.PullToRefresh)
            // The swipe indicator is hidden at once instead of waiting for the search result.
            viewBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun setupEvents() {
        // The reset searches with a model built from its defaults, without the date-range request
        // that the first search in onStart makes.
        viewBinding.resetSearchIcon.setSingleClickListener {
            viewBinding.resetSearchIcon.visibility = View.GONE
            viewBinding.searchTextView.text = ""
            doUpdateFilterAndPerformSearch(SearchProtocolModel())
        }

        // The dialog reports its result back through onClickSearch because this fragment is passed
        // as its listener.
        viewBinding.searchTextView.setSingleClickListener {
            activity?.let { activity ->
                DialogManager.showSearchProtocolDialog(
                    activity,
                    viewModel.cloneSearchProtocolModel(),
                    this
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Prevent handling events when user has not logged in.
        if (UserPreferencesRepository.getUserSession() == null)
            return

        (activity as? MainActivity)?.showOrHideBanner(true)

        // The flag is set only in onCreate without saved state, so the initial search runs once per
        // screen; later onStart calls (returning from another screen or the background, or a
        // recreated screen) refresh instead of resetting the filter.
        if (checkIfFirstTime) {
            checkIfFirstTime = false

            val originSearchModel = args.searchProtocolModel
            
            if (originSearchModel != null) {
                // A model passed in the navigation arguments goes through onClickSearch, so the
                // summary text and reset icon are filled just as if it had been chosen in the
                // dialog.
                onClickSearch(originSearchModel)
            } else {
                // The literal true asks the default model to fill in a one-year date range once,
                // before the search dialog is shown.
                doUpdateFilterAndPerformSearch(SearchProtocolModel(shouldInitStartDateEndDateBeforeShowingSearchDialog = true))
            }
        } else {
            viewModel.handleAction(NewProtocolAction.PullToRefresh)
        }
    }

    override fun observeState(state: NewProtocolState) {
        // Stages not listed here are ignored by this fragment.
        when (state.stage) {
            NewProtocolUiStage.UpdateFilterSuccess -> {
                //Perform search after updating new filter
                viewModel.handleAction(NewProtocolAction.PerformSearch)
            }

            NewProtocolUiStage.PullToRefresh -> {
                viewModel.handleAction(NewProtocolAction.PerformSearch)
            }

            NewProtocolUiStage.LoadFirstPageSuccess -> {
                loadFirstPageSuccess()
            }

            NewProtocolUiStage.LoadNextPageSuccess -> {
                loadNextPageSuccess()
            }

            else -> {}
        }
    }

    private fun loadFirstPageSuccess() {
        val emptyList = viewModel.groupProtocolList.isEmpty()
        viewBinding.tvNoResult.visibility = if (emptyList) View.VISIBLE else View.GONE

        // The tvNoResult visibility is set from the same list that is submitted, so the empty
        // message and the rows always agree.
        protocolAdapter?.submitList(viewModel.groupProtocolList)

        if (!emptyList) {
            // The scroll is posted so it runs after the submitted list has been laid out; it holds
            // the list itself, as the binding is gone once the screen is left before it runs.
            val list = viewBinding.listProtocolItem
            list.post {
                list.scrollToPosition(0)
            }
        }
    }

    private fun loadNextPageSuccess() {
        // No new list is submitted for later pages; every row is redrawn from the adapter's
        // current data.
        protocolAdapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // The refresh listener's lambda uses viewBinding, so it is cleared before the view goes
        // away.
        protocolAdapter?.release()
        viewBinding.swipeRefreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }

    override fun showProgressDialog() {
        viewBinding.progressDialogView.visibility = View.VISIBLE
    }

    override fun hideProgressDialog() {
        viewBinding.progressDialogView.visibility = View.GONE
    }

    /**
     * Builds the summary from each filled field, joined by ";\n". For example, net number "123"
     * with start S and end E gives "123;\n" + START_DATE_LABEL + " S → E".
     */
    override fun onClickSearch(searchProtocolModel: SearchProtocolModel) {
        val builder = StringBuilder()

        if (searchProtocolModel.alarmNetNumber.isNotEmpty())
            builder.append(searchProtocolModel.alarmNetNumber)

        // A detached fragment returns here, before the text and the filter are updated, so no
        // search runs.
        val context = context ?: return
        val incidentType = searchProtocolModel.getIncidentType(context)
        if (incidentType.isNotEmpty()) {
            val label = getString(R.string.INCIDENT_LABEL)
            appendTextWithSeparator(builder, label, incidentType)
        }

        val startDate = searchProtocolModel.getStartDate()
        val endDate = searchProtocolModel.getEndDate()

        if (startDate.isNotEmpty()) {
            val label = getString(R.string.START_DATE_LABEL)
            appendTextWithSeparator(
                builder,
                label,
                startDate
            )

            if (endDate.isNotEmpty())
                // The end date joins the start entry after an arrow and gets no label of its own;
                // only when there is no start date is it shown with END_DATE_LABEL.
                builder.append(" \u2192 $endDate")
        } else if (endDate.isNotEmpty()) {
            val label = getString(R.string.END_DATE_LABEL)
            appendTextWithSeparator(
                builder,
                label,
                endDate
            )
        }

        val textSearch = builder.toString()
        updateSearchTextViewAndResetIcon(textSearch)
        doUpdateFilterAndPerformSearch(searchProtocolModel)
    }

    /**
     * Appends "label value" to the builder. If the builder already has content, the separator
     * ";\n" is inserted first.
     */
    private fun appendTextWithSeparator(
        stringBuilder: StringBuilder,
        label: String,
        value: String,
    ) {
        // If contents exists, then add separator first.
        if (stringBuilder.isNotEmpty())
            stringBuilder.append(";\n")

        stringBuilder.append(label).append(" ")
            .append(value)
    }

    /**
     * Update search text view and reset search icon.
     */
    private fun updateSearchTextViewAndResetIcon(textSearch: String) {
        viewBinding.searchTextView.text = textSearch

        // Update visibility of reset search button.
        viewBinding.resetSearchIcon.visibility =
            if (textSearch.isEmpty()) View.INVISIBLE else View.VISIBLE
    }

    private fun doUpdateFilterAndPerformSearch(searchProtocolModel: SearchProtocolModel) {
        // Only the filter update is dispatched here; the search itself is dispatched from
        // observeState once the UpdateFilterSuccess stage arrives.
        viewModel.handleAction(
            NewProtocolAction.UpdateFilterAndPerformSearch(searchProtocolModel)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter outlives the view and is only cut from the view model here, after the
        // fragment itself is destroyed.
        protocolAdapter?.detachViewModel()
    }
}
