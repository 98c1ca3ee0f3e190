/*
 * Turns home-screen actions into state changes and one-shot events for the MVVM base class. The
 * flippering, user and alarm lookups each launch a use-case flow in viewModelScope. Each result is
 * folded into either a failure or a copy of currentState with a new stage. Flippering entries are
 * sorted into the shared lists of CheckFlipperingLiveData before the stage changes, so an observer
 * of ProcessFlippering reads lists that are already filled. Navigation and logout actions only
 * emit events, and logout takes two steps: Logout prompts, then PostLogout confirms.
 */
package ch.tus.ain.presentation.home

import androidx.lifecycle.viewModelScope
import ch.tus.ain.arch.mvvm.BaseViewModel
import ch.tus.ain.common.Konst
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.ChannelMsgType
import ch.tus.ain.domain.model.Session
import ch.tus.ain.domain.model.objectdata.FlipperingState
import ch.tus.ain.domain.usecase.GetSignalFlipperingUseCase
import ch.tus.ain.domain.usecase.GetUserAlarmNotifyUserCase
import ch.tus.ain.domain.usecase.GetUserByIdUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class HomeViewModel @Inject constructor(
    private val getSignalFlipperingUseCase: GetSignalFlipperingUseCase,
    private val getUserByIdUseCase: GetUserByIdUseCase,
    private val getUserAlarmNotify: GetUserAlarmNotifyUserCase,
) : BaseViewModel<HomeState, HomeAction>() {

    override fun provideInitialState(): HomeState = HomeState()

    /**
     * Dispatches on the action's type; an action that matches no branch is ignored, since the when
     * has no else.
     */
    override fun handleAction(action: HomeAction) {
        when {
            action is HomeAction.CheckFlippering -> doCheckFlippering()
            action is HomeAction.CheckChannelChecker -> doCheckShowChannelCheckerPopup(action.session)
            action is HomeAction.GetUserInfo -> getUserInfo(action.session)
            action is HomeAction.CheckAlarmNotify -> doCheckAlarmNotify(action.session)
            // Logout only asks for confirmation; the confirmed logout event is sent later, when
            // PostLogout reaches doLogout.
            action is HomeAction.Logout -> emitEvent(HomeEvent.PromptLogout)
            action is HomeAction.PostLogout -> doLogout()
            action is HomeAction.ToObjectList -> emitEvent(HomeEvent.GoToObjectList)
            action is HomeAction.ToProtocol -> emitEvent(HomeEvent.GoToProtocol)
            action is HomeAction.ToSetting -> emitEvent(HomeEvent.GoToSetting)
        }
    }

    private fun doCheckFlippering() {
        // Each call starts a new collection in viewModelScope, so repeated CheckFlippering actions
        // run collectors side by side, all cancelled when the view model is cleared.
        getSignalFlipperingUseCase()
            .onStart { emitLoading(true) }
            .onEach {
                // A failed lookup is handled like an empty result: loading stops and the stage
                // goes straight to CheckFlipperingCompleted, with no failure emitted to the
                // screen.
                it.fold(
                    {
                        emitLoading(false)
                        checkFlipperingCompleted()
                    },
                    { data ->
                        if (data.size >= 1) {
                            // Runs before any add, so the shared lists hold only this result's
                            // entries; because the adds use safe calls, an entry aimed at a null
                            // list is dropped without error.
                            CheckFlipperingLiveData.initDataToCheckFlippering()
                            // Example: states ACTIVATED_FAST, DETECTED_SLOW and any other put one
                            // entry in the activated list, one in the slow-detected list, and drop
                            // the third.
                            data.forEach { datasource ->
                                when (datasource.flipperingState) {
                                    FlipperingState.ACTIVATED_SLOW_FLIPPERING, FlipperingState.ACTIVATED_FAST_FLIPPERING -> {
                                        CheckFlipperingLiveData.listActivatedFlippering?.add(
                                            datasource
                                        )
                                    }
                                    FlipperingState.DETECTED_FAST_FLIPPERING -> {
                                        CheckFlipperingLiveData.listFastDetectedFlippering?.add(
                                            datasource
                                        )
                                    }
                                    FlipperingState.DETECTED_SLOW_FLIPPERING -> {
                                        CheckFlipperingLiveData.listSlowDetectedFlippering?.add(
                                            datasource
                                        )
                                    }
                                    else -> {
                                    }
                                }
                            }
                            // Loading is cleared here, and also in the failure branch and the
                            // empty-list branch, so no path leaves the loading flag as it was
                            // set in onStart.
                            emitLoading(false)
                            // Only the stage changes here; completing the check is left to a later
                            // call of checkFlipperingCompleted.
                            emitState(
                                currentState.copy(
                                    stage = HomeUiStage.ProcessFlippering
                                )
                            )
                        } else {
                            emitLoading(false)
                            checkFlipperingCompleted()
                        }
                    }
                )
            }.launchIn(viewModelScope)
    }

    /**
     * Copies the current state with only the stage replaced, so user data and alarm counts already
     * held are kept.
     */
    internal fun checkFlipperingCompleted() {
        emitState(currentState.copy(stage = HomeUiStage.CheckFlipperingCompleted))
    }

    private fun getUserInfo(session: Session) {
        getUserByIdUseCase(session.userId)
            .onStart { emitLoading(true) }
            .onEach {
                it.fold(
                    { failure ->
                        emitLoading(false)
                        // The use case's own failure is discarded; the screen always receives a
                        // server error with the fixed user-info code and an empty message.
                        emitFailure(Failure.ServerError(Konst.ERROR_CODE_CANNOT_GET_USER_INFO, ""))
                    },
                    { data ->
                        emitLoading(false)
                        emitState(
                            currentState.copy(
                                stage = HomeUiStage.GetUserInfoSuccess,
                                user = data
                            )
                        )
                    }
                )
            }.launchIn(viewModelScope)
    }

    private fun doCheckAlarmNotify(session: Session) {
        // No loading flag is set, and failures pass through unchanged. Each success bumps
        // forceUpdateAlarmCount by one, so two successes with the same count, say 3 then 3, still
        // produce states that differ.
        getUserAlarmNotify(session.userId)
            .onEach { response ->
                response.fold(
                    { failure ->
                        emitFailure(failure)
                    },
                    { data ->
                        emitState(
                            currentState.copy(
                                stage = HomeUiStage.Data,
                                alarmCount = data,
                                forceUpdateAlarmCount = currentState.forceUpdateAlarmCount + 1
                            )
                        )
                    }
                )
            }.launchIn(viewModelScope)
    }

    private fun doLogout() {
        emitEvent(HomeEvent.LogoutConfirmed)
    }

    private fun doCheckShowChannelCheckerPopup(session: Session) {
        val channelTestMessage = session.channelTestMessage
        val channelTestReminding = session.channelTestReminding
        // Ask reminding channel check
        if (ChannelMsgType.OK != channelTestMessage && channelTestReminding) {
            // Shown only when the last channel test message is not OK and reminding is switched
            // on; otherwise nothing is emitted.
            emitEvent(HomeEvent.ShowChannelCheckerPopup)
        }
    }

    /**
     * True once a user is held in state: run on a non-null user yields true, and a null user falls
     * through to false.
     */
    fun isUserInfoLoaded() = currentState.user?.run { true } ?: false
}
