/*
 * Drives a paged, filterable protocol list and loads per-item details on demand. Filter changes
 * and pull-to-refresh only cancel the running search, reset the cursor and emit new state. The
 * fetch itself runs on a PerformSearch action, using the filter and cursor held in current state.
 * Each page is stored in currentProtocolList and regrouped into groupProtocolList with day header
 * items, and the cursor then moves to the last item's id. The detail loaders write results into
 * the passed item in place and invoke the callback once their flow ends.
 */
package ch.tus.ain.presentation.protocol.newprotocol

import androidx.lifecycle.viewModelScope

import ch.tus.ain.arch.mvvm.BaseViewModel
import ch.tus.ain.common.extension.changeDateStringFormat
import ch.tus.ain.domain.model.newprotocol.NewProtocolDataSource
import ch.tus.ain.domain.model.newprotocol.ProtocolAlarm
import ch.tus.ain.domain.model.newprotocol.SearchProtocolModel
import ch.tus.ain.domain.usecase.newprotocol.GetHistoryDetailUseCase
import ch.tus.ain.domain.usecase.newprotocol.GetProtocolListUseCase
import ch.tus.ain.domain.usecase.newprotocol.GetProtocolMuteUseCase
import ch.tus.ain.domain.usecase.newprotocol.GetProtocolRevisionUseCase

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class NewProtocolViewModel @Inject constructor(
    private val getProtocolListUseCase: GetProtocolListUseCase,
    private val getHistoryDetailUseCase: GetHistoryDetailUseCase,
    private val getProtocolMuteUseCase: GetProtocolMuteUseCase,
    private val getProtocolRevisionUseCase: GetProtocolRevisionUseCase
) : BaseViewModel<NewProtocolState, NewProtocolAction>() {

    /**
     * Stays null until the first page arrives. Once it is non-null, a later page with a non-zero
     * cursor is appended to it instead of replacing it.
     */
    private var currentProtocolList: ArrayList<NewProtocolDataSource>? = null
    var isCallingAPI = false
    var isLastPage = false
    private var jobSearchProtocols: Job? = null
    /**
     * A flat list that mixes header items, which carry only dayGroup, with protocol items, all
     * kept in response order.
     */
    var groupProtocolList: ArrayList<NewProtocolDataSource> = ArrayList()
    /**
     * Holds the day strings that already have a header. Only the last entry is compared, so a day
     * that comes back after a different day gets a second header.
     */
    private var listDay = ArrayList<String>()

    override fun provideInitialState(): NewProtocolState = NewProtocolState()

    override fun handleAction(action: NewProtocolAction) {
        when (action) {
            is NewProtocolAction.UpdateFilterAndPerformSearch -> doUpdateFilterAndPerformSearch(
                action.searchProtocolModel
            )
            is NewProtocolAction.PullToRefresh -> doPullToRefresh()
            is NewProtocolAction.PerformSearch -> performSearch(
                currentState.searchProtocolModel,
                currentState.cursor,
            )
        }
    }

    /**
     * Cancelling the search job stops a page fetched under the old filter from emitting after the
     * reset. The forcePullToRefresh counter grows on every call, so each emitted state differs
     * from the one before it. No search starts here; one starts only when a PerformSearch action
     * arrives.
     */
    private fun doUpdateFilterAndPerformSearch(searchProtocolModel: SearchProtocolModel) {
        isLastPage = false
        jobSearchProtocols?.cancel()
        emitState(
            currentState.copy(
                stage = NewProtocolUiStage.UpdateFilterSuccess,
                cursor = 0,
                searchProtocolModel = searchProtocolModel,
                forcePullToRefresh = currentState.forcePullToRefresh + 1
            )
        )
    }

    /**
     * Works like a filter update but keeps the current search model and emits the PullToRefresh
     * stage.
     */
    private fun doPullToRefresh() {
        isLastPage = false
        jobSearchProtocols?.cancel()
        emitState(
            currentState.copy(
                stage = NewProtocolUiStage.PullToRefresh,
                cursor = 0,
                forcePullToRefresh = currentState.forcePullToRefresh + 1
            )
        )
    }

    /**
     * The new job replaces the stored reference. Only the two reset paths cancel a job.
     */
    private fun performSearch(searchProtocolModel: SearchProtocolModel, cursor: Int) {
        jobSearchProtocols = getProtocolListUseCase(
            GetProtocolListUseCase.Params(
                searchProtocolModel = searchProtocolModel,
                cursor = cursor
            )
        ).onStart {
            isCallingAPI = true
            emitLoading(loading = true)
        }.onEach { result ->
            result.fold(
                ::emitFailure
            ) { response ->
                // Fewer than 20 results means no further page is available
                if (response.size < 20) {
                    // isLastPage is set to true here and is only set back to false by the two
                    // reset paths.
                    isLastPage = true
                }
                // A page is appended only when the cursor is non-zero and a list already exists.
                // Otherwise it replaces everything. Example: after a refresh the cursor is 0, and
                // 20 items ending with id 512 give LoadFirstPageSuccess with cursor 512. The next
                // PerformSearch then sends 512 and appends its page.
                if ((cursor != 0) && currentProtocolList != null) {
                    groupProtocolList(response, false)
                    currentProtocolList?.addAll(response)
                    // An empty response keeps the old cursor, because lastOrNull returns null.
                    emitState(
                        currentState.copy(
                            stage = NewProtocolUiStage.LoadNextPageSuccess,
                            cursor = response.lastOrNull()?.id ?: cursor,
                        )
                    )
                } else {
                    groupProtocolList(response, true)
                    currentProtocolList = response
                    emitState(
                        currentState.copy(
                            stage = NewProtocolUiStage.LoadFirstPageSuccess,
                            cursor = response.lastOrNull()?.id ?: cursor,
                        )
                    )
                }
            }
        }.onCompletion {
            // onCompletion runs after success, failure or cancellation. isCallingAPI stays true
            // for 500 ms after the loading indicator is hidden.
            emitLoading(loading = false)
            delay(500)
            isCallingAPI = false
        }.launchIn(viewModelScope)
    }

    // Inserts a day header item whenever the start date changes between consecutive items
    private fun groupProtocolList(
        protocolList: ArrayList<NewProtocolDataSource>,
        isPullToRefresh: Boolean
    ) {
        // A first page clears both the grouped list and the day tracker, so headers start fresh. A
        // later page continues from the last day already seen.
        if (isPullToRefresh) {
            groupProtocolList = ArrayList()
            listDay = ArrayList()
        }
        protocolList.forEach {
            // A missing startDate maps to an empty day string, so consecutive items without a date
            // share one empty header.
            val day = it.startDate?.changeDateStringFormat(newFormat = "dd.MM.yyyy") ?: ""
            if (listDay.isEmpty() || listDay.last() != day) {
                listDay.add(day)
                groupProtocolList.add(
                    NewProtocolDataSource().apply {
                        dayGroup = day
                    }
                )
            }
            // Every item enters the grouped list collapsed, even one that was expanded earlier.
            it.isExtended = false
            groupProtocolList.add(it)
        }
    }

    /**
     * Returns a clone, so the caller can edit the filter without changing the model held in state.
     */
    fun cloneSearchProtocolModel() = currentState.searchProtocolModel.clone()

    /**
     * Without an entityId the callback runs at once and no loading is shown.
     */
    fun loadHistoryDetailByAlarmId(protocolItem: NewProtocolDataSource, callback: () -> Unit) {
        if (protocolItem.entityId == null) {
            callback.invoke()
            return
        }
        getHistoryDetailUseCase(
            protocolItem.entityId!!
        ).onStart {
            emitLoading(loading = true)
        }.onEach { result ->
            result.fold(
                ::emitFailure
            ) { response ->
                if (response.size > 1) {
                    // With two entries, the first is the alarm entry and the second the quiet
                    // entry. They are merged before both are attached to the item. With one entry,
                    // only the alarm entry is set.
                    mergeProtocolAlarmAndQuiet(response[0], response[1])
                    protocolItem.protocolAlarmShippedTo = response[0]
                    protocolItem.protocolQuietShippedTo = response[1]
                } else {
                    protocolItem.protocolAlarmShippedTo = response[0]
                }
            }
        }.onCompletion {
            emitLoading(loading = false)
            // The callback runs after the flow completes, whether the result was a success or a
            // failure.
            callback.invoke()
        }.launchIn(viewModelScope)
    }

    // Moves the details of the quiet entry into the alarm entry where the alarm has none
    private fun mergeProtocolAlarmAndQuiet(
        protocolAlarm: ProtocolAlarm,
        protocolQuiet: ProtocolAlarm
    ) {
        // For each field, the quiet entry's value ends up null whether it was moved or not.
        // Intervention, mutes, revisions, overflow and overflowType move only when the alarm entry
        // lacks them.
        if (protocolAlarm.intervention == null && protocolQuiet.intervention != null) {
            protocolAlarm.intervention = protocolQuiet.intervention.also {
                protocolQuiet.intervention = null
            }
        } else {
            protocolQuiet.intervention = null
        }

        // Unlike the other fields, flippering moves whenever the quiet entry has one, overwriting
        // any value the alarm entry already had.
        if (protocolQuiet.flippering != null) {
            protocolAlarm.flippering = protocolQuiet.flippering.also {
                protocolQuiet.flippering = null
            }
        } else {
            protocolQuiet.flippering = null
        }

        if (protocolAlarm.mutes.isNullOrEmpty() && (protocolQuiet.mutes.isNullOrEmpty().not())) {
            protocolAlarm.mutes = protocolQuiet.mutes.also {
                protocolQuiet.mutes = null
            }
        } else {
            protocolQuiet.mutes = null
        }

        if (protocolAlarm.revisions.isNullOrEmpty() && (protocolQuiet.revisions.isNullOrEmpty().not())) {
            protocolAlarm.revisions = protocolQuiet.revisions.also {
                protocolQuiet.revisions = null
            }
        } else {
            protocolQuiet.revisions = null
        }

        if (protocolAlarm.overflow.isNullOrEmpty() && (protocolQuiet.overflow.isNullOrEmpty().not())) {
            protocolAlarm.overflow = protocolQuiet.overflow.also {
                protocolQuiet.overflow = null
            }
            // The direction is copied only together with the overflow list it belongs to.
            protocolAlarm.overflowDirection = protocolQuiet.overflowDirection
        } else {
            protocolQuiet.overflow = null
        }

        if (protocolAlarm.overflowType.isNullOrEmpty() && (protocolQuiet.overflowType.isNullOrEmpty().not())) {
            protocolAlarm.overflowType = protocolQuiet.overflowType.also {
                protocolQuiet.overflowType = null
            }
        } else {
            protocolQuiet.overflowType = null
        }
    }

    /**
     * Both objectId and entityId are needed. If either is null, the callback runs at once without
     * a request.
     */
    fun loadMuteById(protocolItem: NewProtocolDataSource, callback: () -> Unit) {
        if (protocolItem.entityId != null && protocolItem.objectId != null) {
            getProtocolMuteUseCase(
                protocolItem.objectId!!, protocolItem.entityId!!
            ).onStart {
                emitLoading(loading = true)
            }.onEach { result ->
                result.fold(
                    ::emitFailure
                ) { response ->
                    protocolItem.protocolMute = response
                }
            }.onCompletion {
                emitLoading(loading = false)
                callback.invoke()
            }.launchIn(viewModelScope)
        } else {
            callback.invoke()
        }
    }

    /**
     * Works like loadMuteById but fetches and stores the revision.
     */
    fun loadRevisionById(protocolItem: NewProtocolDataSource, callback: () -> Unit) {
        if (protocolItem.entityId != null && protocolItem.objectId != null) {
            getProtocolRevisionUseCase(
                protocolItem.objectId!!, protocolItem.entityId!!
            ).onStart {
                emitLoading(loading = true)
            }.onEach { result ->
                result.fold(
                    ::emitFailure
                ) { response ->
                    protocolItem.protocolRevision = response
                }
            }.onCompletion {
                emitLoading(loading = false)
                callback.invoke()
            }.launchIn(viewModelScope)
        } else {
            callback.invoke()
        }
    }
}
