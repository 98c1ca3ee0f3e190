/*
 * Runs a keyword search over protocols one page at a time and turns the results into a list
 * grouped by day. Keyword input and pull-to-refresh cancel any running search, reset the page to 1
 * and move the stage on. A later SearchObjects action then queries the use case with the keyword
 * and page held in state. Each result either replaces or extends currentProtocolList and
 * groupProtocolList, and stores the next page to request. isLastPage and isCallingAPI are plain
 * flags kept in step with these calls.
 */
package ch.tus.ain.presentation.protocol

import androidx.lifecycle.viewModelScope
import ch.tus.ain.arch.mvvm.BaseViewModel
import ch.tus.ain.common.extension.changeDateStringFormat
import ch.tus.ain.domain.model.ProtocolDataSource
import ch.tus.ain.domain.usecase.SearchProtocolUserCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class ProtocolViewModel @Inject constructor(
    private val searchProtocolUserCase: SearchProtocolUserCase
) : BaseViewModel<ProtocolState, ProtocolAction>() {

    /**
     * Set once a page returns fewer than 20 items, and cleared only by a new keyword or a refresh.
     */
    var isLastPage = false
    /**
     * True from the start of a search until 500 ms after its flow completes.
     */
    var isCallingAPI = false
    /**
     * Handle of the running search; keyword input and refresh cancel it so an older search's
     * results are not applied after the reset.
     */
    var jobSearchObjects: Job? = null
    var currentProtocolList: ArrayList<ProtocolDataSource>? = null
    /**
     * Day strings that already have a header; they are kept across pages so a day split over two
     * pages gets only one header.
     */
    private var listDay: ArrayList<String> = arrayListOf()
    /**
     * Flat list for display: a header entry before the first item of each day, followed by that
     * day's items.
     */
    var groupProtocolList: ArrayList<ProtocolDataSource> = arrayListOf()

    override fun provideInitialState(): ProtocolState = ProtocolState()

    /**
     * SearchObjects takes the keyword and page from the current state rather than from the action,
     * so it requests the page stored by the last load or reset.
     */
    override fun handleAction(action: ProtocolAction) {
        when (action) {
            is ProtocolAction.InputSearchKeyword -> doInputSearchKeyword(action.searchKeyword)
            is ProtocolAction.PullToRefresh -> doPullToRefresh()
            is ProtocolAction.SearchObjects -> doSearchObjects(currentState.searchKeyword, currentState.page)
            is ProtocolAction.UpdatePage -> doUpdatePage(action.newPage)
        }
    }

    private fun doInputSearchKeyword(searchKeyword: String) {
        isLastPage = false
        jobSearchObjects?.cancel()

        // forcePullToRefresh grows by one so the new state differs from the old one even when the
        // keyword and page are unchanged.
        emitState(
            currentState.copy(
                stage = ProtocolUiStage.InputSearchKeywordSuccess,
                page = 1,
                searchKeyword = searchKeyword,
                forcePullToRefresh = currentState.forcePullToRefresh + 1
            )
        )
    }

    private fun doPullToRefresh() {
        isLastPage = false
        jobSearchObjects?.cancel()

        // The current keyword is kept; only the stage, page and counter change.
        emitState(
            currentState.copy(
                stage = ProtocolUiStage.PullToRefresh,
                page = 1,
                forcePullToRefresh = currentState.forcePullToRefresh + 1
            )
        )
    }

    /**
     * Example: with page 3 stored, the result is appended and page becomes 4; with page 1, the
     * list is replaced and page becomes 2.
     */
    private fun doSearchObjects(searchKeyword: String, page: Int) {
        jobSearchObjects = searchProtocolUserCase(SearchProtocolUserCase.Params(searchKeyword, page))
            .onStart {
                isCallingAPI = true
                emitLoading(true)
            }
            .onEach {
                // A failure goes to emitFailure and leaves the lists and the page as they were.
                it.fold(::emitFailure) { protocolList: ArrayList<ProtocolDataSource> ->
                    // A page with fewer than 20 items is the last one
                    if (protocolList.size < 20) {
                        isLastPage = true
                    }

                    // Results are appended only when a list from an earlier page exists; otherwise
                    // they are treated as the first page, even when page is above 1.
                    if (page != 1 && currentProtocolList != null) {
                        groupProtocolList(protocolList, false)
                        currentProtocolList?.addAll(protocolList)

                        emitState(
                            currentState.copy(
                                stage = ProtocolUiStage.LoadNextPageSuccess,
                                page = page + 1,
                                searchKeyword = searchKeyword
                            )
                        )
                    } else {
                        // Passing true clears the headers and the grouped list before the new
                        // items are grouped.
                        groupProtocolList(protocolList, true)
                        currentProtocolList = protocolList

                        emitState(
                            currentState.copy(
                                stage = ProtocolUiStage.LoadFirstPageSuccess,
                                page = 2,
                                searchKeyword = searchKeyword
                            )
                        )
                    }
                }
                // onEach's block ends with Unit because the value of fold is not used.
                Unit
            }
            .onCompletion {
                emitLoading(false)
                delay(500)
                isCallingAPI = false
            }
            .launchIn(viewModelScope)
    }

    /**
     * Adds protocolList to groupProtocolList and inserts a header entry whenever an item's day,
     * formatted as dd.MM.yyyy, has not been seen before. Example: items on days A, A, B give
     * header A, item, item, header B, item.
     */
    internal fun groupProtocolList(protocolList: ArrayList<ProtocolDataSource>, isPullToRefresh: Boolean) {
        if (isPullToRefresh) {
            groupProtocolList = arrayListOf()
            listDay = arrayListOf()
        }

        for (favoriteObject in protocolList) {
            val dayString = favoriteObject.createdAt?.changeDateStringFormat(newFormat = "dd.MM.yyyy").orEmpty()
            if (!listDay.contains(dayString)) {
                listDay.add(dayString)
                // Header entry marking the start of a new day
                val headerObject = ProtocolDataSource()
                headerObject.dayGroup = dayString
                groupProtocolList.add(headerObject)
            }
            // Every item added here starts collapsed.
            favoriteObject.isExtended = false
            groupProtocolList.add(favoriteObject)
        }
    }

    /**
     * Only the page changes; the stage and keyword stay as they are.
     */
    private fun doUpdatePage(newPage: Int) {
        emitState(currentState.copy(page = newPage))
    }
}
