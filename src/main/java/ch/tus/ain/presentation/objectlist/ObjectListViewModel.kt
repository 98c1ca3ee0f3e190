/*
 * Drives the object list screen from actions passed to handleAction. Keyword input and
 * pull-to-refresh reset paging in the state. SearchObjects then fetches whatever keyword and page
 * the state holds, and each success moves the state's page to the next one to request. Loaded
 * items build up in currentObjectList, which lives outside the emitted state, as do the public
 * flags isCallingAPI and isLastPage.
 */
package ch.tus.ain.presentation.objectlist

import androidx.lifecycle.viewModelScope
import ch.tus.ain.arch.mvvm.BaseViewModel
import ch.tus.ain.common.Konst
import ch.tus.ain.domain.model.objectdata.Objekt
import ch.tus.ain.domain.usecase.DeleteBadgeUseCase
import ch.tus.ain.domain.usecase.SearchObjectsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class ObjectListViewModel @Inject constructor(
    private val searchObjectsUseCase: SearchObjectsUseCase,
    private val deleteBadgeUseCase: DeleteBadgeUseCase,
) : BaseViewModel<ObjectListState, ObjectListAction>() {

  /**
   * Holds the latest search job so that input and refresh can cancel it.
   */
  var jobSearchObjects: Job? = null
  /**
   * Stays null until the first success. A first-page load replaces it, and later pages are
   * appended.
   */
  var currentObjectList: ArrayList<Objekt>? = null

  var isCallingAPI = false
  var isLastPage = false

  override fun provideInitialState(): ObjectListState {
    return ObjectListState()
  }

  override fun handleAction(action: ObjectListAction) {
    when (action) {
      is ObjectListAction.PullToRefresh -> doPullToRefresh()
      is ObjectListAction.InputSearchKeyword -> doInputSearchKeyword(action.searchKeyword)
      is ObjectListAction.SearchObjects -> doSearchObjects(
          currentState.searchKeyword,
          currentState.page
      )
      is ObjectListAction.UpdatePage -> doUpdatePage(action.newPage)
      is ObjectListAction.DeleteBadge -> deleteBadge()
    }
  }

  private fun deleteBadge() {
    // Launched in viewModelScope with no result handling here.
    deleteBadgeUseCase.invoke().launchIn(viewModelScope)
  }

  private fun doInputSearchKeyword(searchKeyword: String) {
    isLastPage = false
    // Cancelling here stops an in-flight fetch for the old keyword from landing after the page
    // reset.
    jobSearchObjects?.cancel()
    // No fetch starts here; a SearchObjects action must follow. The counter bump means the new
    // state never equals the previous one, even when the keyword is unchanged.
    emitState(
        currentState.copy(
            stage = ObjectListUiStage.InputSearchKeywordSuccess,
            page = Konst.FIRST_PAGE_OF_OBJECT_LIST,
            searchKeyword = searchKeyword,
            forcePullToRefresh = currentState.forcePullToRefresh + 1
        )
    )
  }

  private fun doPullToRefresh() {
    isLastPage = false
    jobSearchObjects?.cancel()
    emitState(
        currentState.copy(
            stage = ObjectListUiStage.PullToRefresh,
            page = Konst.FIRST_PAGE_OF_OBJECT_LIST,
            forcePullToRefresh = currentState.forcePullToRefresh + 1
        )
    )
  }

  private fun doSearchObjects(searchKeyword: String, page: Int) {
    // Both the keyword and the page arrive from currentState through handleAction, so after a
    // reset this requests the first page.
    jobSearchObjects = searchObjectsUseCase(SearchObjectsUseCase
        .Params(
            searchKeyWord = searchKeyword,
            page = page
        ))
        .onStart {
          isCallingAPI = true
          emitLoading(true)
        }
        .onEach {
          // The first lambda handles a failure and the second a loaded list; a failure leaves the
          // list and the page untouched.
          it.fold(
              { failure ->
                emitFailure(failure)
              }, { objectList ->
                searchSuccess(searchKeyword, page, objectList)
              })
        }
        .onCompletion {
          emitLoading(false)
          // isCallingAPI stays true for 500 ms after loading is hidden.
          delay(500)
          isCallingAPI = false
        }
        .launchIn(viewModelScope)
  }

  private fun searchSuccess(searchKeyword: String, page: Int, objectList: ArrayList<Objekt>) {
    // With a limit of 20, for example, a full 20-item page leaves isLastPage unchanged, while a
    // 13-item page sets it.
    if (objectList.size < Konst.LIMIT_NUMBER_OF_OBJECT_IN_A_PAGE) {
      isLastPage = true
    }

    objectList.forEach {
      it.generateInfoForObjectList()
    }

    // A first-page load, or any load before a list exists, replaces the list and sets the next
    // page to 2.
    if (page == 1 || currentObjectList == null) {
      currentObjectList = objectList
      emitState(
          currentState.copy(
              stage = ObjectListUiStage.LoadFirstPageSuccess,
              page = 2,
              searchKeyword = searchKeyword
          )
      )
    } else {
      // Appends in place; a result for page 3, for example, moves the state's page to 4.
      currentObjectList?.addAll(objectList)
      emitState(
          currentState.copy(
              stage = ObjectListUiStage.LoadNextPageSuccess,
              page = page + 1,
              searchKeyword = searchKeyword
          )
      )
    }
  }

  /**
   * Only the page changes, and the stage stays as it was.
   */
  private fun doUpdatePage(newPage: Int) {
    emitState(
        currentState.copy(page = newPage)
    )
  }
}
