/*
 * Shows a searchable, paginated list of objects with pull-to-refresh by turning user input into
 * ObjectListAction calls on the view model and reacting to the stage it reports. Search text, the
 * search icon, the keyboard search key, scrolling near the end and swiping all become actions.
 * observeState then chains follow-up actions or updates the list and the total count. A static
 * flag on ObjectDetailsFragment is cleared in onCreate and read in onStart to tell a return from
 * the details screen apart from a normal start.
 */
package ch.tus.ain.presentation.objectlist

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.tus.ain.R
import ch.tus.ain.arch.mvvm.MvvmFragment
import ch.tus.ain.common.annotation.ToolbarOptions
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.common.helper.DebouncingEmptyTextListener
import ch.tus.ain.common.helper.PaginationScrollListener
import ch.tus.ain.common.utils.KeyBoardUtils
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.databinding.FragmentObjectListBinding
import ch.tus.ain.domain.model.objectdata.Objekt
import ch.tus.ain.presentation.MainActivity
import ch.tus.ain.presentation.objectdetails.ObjectDetailsFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@ToolbarOptions(
    title = R.string.OBJECT_LIST,
    isBackButtonVisible = true,
    isMenuButtonVisible = true
)
class ObjectListFragment : Hilt_ObjectListFragment<FragmentObjectListBinding, ObjectListState, ObjectListAction, ObjectListViewModel>() {

    override val viewModel: ObjectListViewModel by viewModels()
    /**
     * Created in setupRecyclerView and released in onDestroyView; the safe calls below skip any
     * list update that arrives while it is null.
     */
    private var objectListAdapter: ObjectListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the flag false, onStart of a freshly created fragment takes the plain refresh
        // branch.
        ObjectDetailsFragment.isShowingObjectDetails = false
    }

    override fun provideViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentObjectListBinding {
        return FragmentObjectListBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // Stays hidden until loadFirstPageSuccess decides whether the list is empty.
        viewBinding.tvNoResult.visibility = View.GONE
        displayTotalObjects()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        objectListAdapter = ObjectListAdapter(click_callback = { objekt: Objekt ->
            goToObjectDetailsScreen(objekt)
        })
        viewBinding.recyclerview.apply {
            adapter = objectListAdapter
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            addOnScrollListener(object :
                PaginationScrollListener(layoutManager as LinearLayoutManager) {
                override fun loadNextPage() {
                    // Set before dispatching so that the listener's isCallingAPI check stops
                    // further loadNextPage calls while this request is pending.
                    viewModel.isCallingAPI = true
                    viewModel.handleAction(ObjectListAction.SearchObjects)
                }

                override fun isLastPage(): Boolean =
                    viewModel.isLastPage
                override fun isCallingAPI(): Boolean =
                    viewModel.isCallingAPI
            })
        }

        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.handleAction(ObjectListAction.PullToRefresh)
            // The swipe spinner is turned off right after dispatching, so it does not track the
            // request itself.
            viewBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun setupEvents() {
        viewBinding.resetSearchIcon.setSingleClickListener {
            // Clearing the text reaches the empty-text branch of the listener below once that
            // listener is attached.
            viewBinding.editTextSearch.setText("")
        }
        // The listener is attached after a 200 ms delay, so text set before then does not trigger
        // it.
        viewBinding.editTextSearch.postDelayed({
            viewBinding.editTextSearch.addTextChangedListener(DebouncingEmptyTextListener(lifecycle) { newText: String ->
                if (newText.isEmpty()) {
                    updateEmptyForInputSearchKeyword()
                } else {
                    viewBinding.resetSearchIcon.visibility = View.VISIBLE
                }
            })
        }, 200)
        viewBinding.searchIcon.setSingleClickListener {
            KeyBoardUtils.hideKeyboard(viewBinding.editTextSearch)
            viewModel.handleAction(ObjectListAction.InputSearchKeyword(viewBinding.editTextSearch.text.toString()))
        }

        viewBinding.editTextSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textview: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
                // Only the IME search action is consumed; returning false leaves other actions to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.hideKeyboard(viewBinding.editTextSearch)
                    viewModel.handleAction(ObjectListAction.InputSearchKeyword(textview?.text.toString()))
                    return true
                }
                return false
            }
        })
    }

    /**
     * Hides the reset icon and keyboard, then submits the current text as the keyword, which is
     * normally empty here.
     */
    fun updateEmptyForInputSearchKeyword() {
        viewBinding.resetSearchIcon.visibility = View.GONE
        KeyBoardUtils.hideKeyboard(viewBinding.editTextSearch)
        viewModel.handleAction(ObjectListAction.InputSearchKeyword(viewBinding.editTextSearch.text.toString()))
    }

    override fun onStart() {
        super.onStart()
        // Without a session it returns before showing the banner or refreshing, and the details
        // flag is left unchanged.
        if (UserPreferencesRepository.getUserSession() == null) {
            return
        }
        (activity as? MainActivity)?.showOrHideBanner(true)
        // On return from details, an empty search box just refreshes. A non-empty one is cleared
        // and an empty keyword is submitted, so the list goes back to the unfiltered results.
        if (ObjectDetailsFragment.isShowingObjectDetails) {
            ObjectDetailsFragment.isShowingObjectDetails = false
            if (viewBinding.editTextSearch.text.toString().isEmpty()) {
                viewModel.handleAction(ObjectListAction.PullToRefresh)
            } else {
                viewBinding.editTextSearch.setText("")
                updateEmptyForInputSearchKeyword()
            }
        } else {
            viewModel.handleAction(ObjectListAction.PullToRefresh)
        }
    }

    override fun observeState(state: ObjectListState) {
        // Chain: InputSearchKeyword leads to InputSearchKeywordSuccess, which leads to
        // SearchObjects; PullToRefresh also leads to SearchObjects; loads end in
        // LoadFirstPageSuccess or LoadNextPageSuccess. Initial sends DeleteBadge, and other stages
        // are ignored.
        when(state.stage) {
            ObjectListUiStage.Initial -> viewModel.handleAction(ObjectListAction.DeleteBadge)
            ObjectListUiStage.InputSearchKeywordSuccess -> viewModel.handleAction(ObjectListAction.SearchObjects)
            ObjectListUiStage.PullToRefresh -> viewModel.handleAction(ObjectListAction.SearchObjects)
            ObjectListUiStage.LoadFirstPageSuccess -> loadFirstPageSuccess()
            ObjectListUiStage.LoadNextPageSuccess -> loadNextPageSuccess()
            else -> {}
        }
    }

    private fun loadFirstPageSuccess() {
        displayTotalObjects()
        viewBinding.tvNoResult.visibility =
            if (!viewModel.currentObjectList.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The first page replaces the adapter list through the differ, with null treated as empty.
        objectListAdapter?.differ?.submitList(
            viewModel.currentObjectList ?: listOf()
        )
    }

    private fun loadNextPageSuccess() {
        displayTotalObjects()
        // The next page submits no new list; it only redraws every row.
        objectListAdapter?.notifyDataSetChanged()
    }

    private fun displayTotalObjects() {
        val totalObjects = UserPreferencesRepository.totalObjects
        // Only exactly 1 uses the singular string; 0 gives "0" followed by the plural string.
        if (totalObjects == 1) {
            viewBinding.tvTotalObjects.text = String.format(
                "%d %s", totalObjects, getString(R.string.OBJECT)
            )
        } else {
            viewBinding.tvTotalObjects.text = String.format(
                "%d %s", totalObjects, getString(R.string.OBJECTS)
            )
        }
    }

    private fun goToObjectDetailsScreen(objekt: Objekt) {
        try {
            val id = objekt.id
            // Objects without an id do nothing; any exception from navigation is logged and
            // swallowed.
            if (id != null) {
                val action =
                    ObjectListFragmentDirections.actionObjectListFragmentToObjectDetailsFragment(
                        id
                    )
                findNavController().navigate(action)
            }
        } catch (e: Exception) {
            Log.e("ERROR", "ObjectListFragment - goToObjectDetailsScreen", e)
        }
    }

    override fun onDestroyView() {
        objectListAdapter?.release()
        // The adapter and refresh listener are released before super.onDestroyView.
        viewBinding.swipeRefreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }

    override fun showProgressDialog() {
        // Progress is shown by toggling an overlay view in the layout, not a dialog.
        viewBinding.progressDialogView.visibility = View.VISIBLE
    }

    override fun hideProgressDialog() {
        viewBinding.progressDialogView.visibility = View.GONE
    }
}
