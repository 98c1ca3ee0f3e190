/*
 * Loads notices or exports them as JSON in response to the screen's actions, and publishes the
 * outcome as state or a one-shot event. A load collects the notices flow from getNoticesUseCase.
 * Each emission is grouped by dateGroup into a display list and emitted together with the flat
 * list. The flat list in currentState also supplies the last notice for the next LoadMoreNotices,
 * so a load more only works after a load has produced results. A JSON export collects
 * getNoticesInJsonUseCase and forwards each result as a share event.
 */
package ch.tus.ain.presentation.notice

import android.util.Log
import androidx.lifecycle.viewModelScope
import ch.tus.ain.arch.mvvm.BaseViewModel
import ch.tus.ain.domain.model.notice.Notice
import ch.tus.ain.domain.usecase.GetNoticesInJsonUseCase
import ch.tus.ain.domain.usecase.GetNoticesUseCase
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class NoticesViewModel @Inject constructor(
    private val getNoticesUseCase: GetNoticesUseCase,
    private val getNoticesInJsonUseCase: GetNoticesInJsonUseCase

) : BaseViewModel<NoticesState, NoticesAction>() {

    override fun provideInitialState(): NoticesState = NoticesState()

    override fun handleAction(action: NoticesAction) {
        when (action) {
            is NoticesAction.LoadNotices -> doLoadNoticesFromDatabase()
            is NoticesAction.LoadMoreNotices -> doLoadNoticesFromDatabase(true)
            is NoticesAction.GetAllLogsInJson -> doConvertAllLogsToJson()
        }
    }

    private fun doLoadNoticesFromDatabase(isLoadMore: Boolean = false) {
        // LoadMoreNotices passes the last notice already shown to getNoticesUseCase, and a fresh
        // load passes null. last() throws on an empty list, so load more needs at least one loaded
        // notice.
        val currentLastNotice = if (isLoadMore) currentState.notices.last() else null
        getNoticesUseCase(currentLastNotice)
            .onStart {
                emitState(currentState.copy(
                    stage = NoticesUiStage.Data,
                    isLoading = true
                ))
                // The loading state is emitted first. Only a fresh load then waits 1000 ms before
                // collection continues.
                if (!isLoadMore) delay(1000)
            }.onEach { notices ->
                Log.e("NoticesFromDatabase", "Item count: ${notices.size}")
                // On load more, the new batch is appended to the existing list (20 shown + 20 new
                // gives 40) and null entries are dropped, so each emission replaces state with the
                // full accumulated list.
                val tempNotices = (if (isLoadMore) currentState.notices + notices else notices).filterNotNull()
                val noticeWrapperList = mutableListOf<NoticeWrapper>()
                // Each date group starts with a header entry followed by its notices
                tempNotices.groupBy { it.dateGroup }.forEach { (date, notices) ->
                    noticeWrapperList.add(NoticeWrapper(isGroup = true, groupTitle = date, notice = Notice()))
                    // groupBy keeps first-seen key order, so dates A, A, B give: header A, A1, A2,
                    // header B, B1. Header rows carry an empty Notice() that is never displayed as
                    // an item.
                    noticeWrapperList.addAll(notices.map { NoticeWrapper(isGroup = false, groupTitle = "", notice = it) })
                }
                // notices stays flat because the next load more reads its last element.
                // groupedNotices is the list with headers for rendering.
                emitState(currentState.copy(
                    stage = NoticesUiStage.Data,
                    notices = tempNotices,
                    groupedNotices = noticeWrapperList,
                    isLoading = false
                ))
            }.launchIn(viewModelScope)
    }

    private fun doConvertAllLogsToJson() {
        // Every value the flow emits becomes its own ShareJsonData event rather than state, so it
        // is handled once and not replayed.
        getNoticesInJsonUseCase().onEach { resultJsonData ->
            emitEvent(NoticesEvent.ShareJsonData(resultJsonData))
        }.launchIn(viewModelScope)
    }

}
