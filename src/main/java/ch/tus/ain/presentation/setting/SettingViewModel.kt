/*
 * Backs the settings screen by turning each SettingAction into use-case calls and new copies of
 * SettingState. handleAction dispatches to private helpers. Each helper launches a use-case flow
 * in viewModelScope and folds every result into emitFailure or a state copy built from
 * currentState. After a test, confirm or terminate call succeeds, the flow calls
 * doGetUserChannels, and that call's completion turns off the loading indicator. Many emitted
 * copies bump increaseNumberToTriggerObserveState, so each copy differs from the previous state
 * even when no other field changes.
 */
package ch.tus.ain.presentation.setting

import androidx.lifecycle.viewModelScope
import ch.tus.ain.arch.mvvm.BaseViewModel
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.domain.model.Channel
import ch.tus.ain.domain.model.ChannelType
import ch.tus.ain.domain.usecase.ConfirmPagerChannelUseCase
import ch.tus.ain.domain.usecase.GetSettingUseCase
import ch.tus.ain.domain.usecase.GetUserChannelsUseCase
import ch.tus.ain.domain.usecase.OverridePushNotificationUseCase
import ch.tus.ain.domain.usecase.TerminateTestChannelUseCase
import ch.tus.ain.domain.usecase.TestChannelUseCase
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class SettingViewModel @Inject constructor(
    private val getSettingUseCase: GetSettingUseCase,
    private val overridePushNotificationUseCase: OverridePushNotificationUseCase,
    private val testChannelUseCase: TestChannelUseCase,
    private val terminateTestChannelUseCase: TerminateTestChannelUseCase,
    private val confirmPagerChannelUseCase: ConfirmPagerChannelUseCase,
    private val getUserChannelsUseCase: GetUserChannelsUseCase
) : BaseViewModel<SettingState, SettingAction>() {

    override fun provideInitialState() = SettingState()

    override fun handleAction(action: SettingAction) {
        when (action) {
            is SettingAction.GetSetting -> doGetSetting(action.userId)

            is SettingAction.OverrideChanged -> {
                // canSaveOverrideSoundFlag only becomes allowUpdateOverrideSoundFlag here; nothing
                // is sent to the server until SaveOverrideSoundChange arrives.
                doUpdateOverrideSoundFlag(action.isOverrideSound, action.canSaveOverrideSoundFlag)
            }

            is SettingAction.SaveOverrideSoundChange -> doOverridePushNotification(action.userId)

            is SettingAction.EditProfile -> emitEvent(SettingEvent.GoToProfile(currentState.setting.user))

            is SettingAction.TestChannel -> doTestChannel(action.userId, action.channel)

            is SettingAction.ConfirmPagerChannel ->
                doConfirmPagerChannel(action.userId, action.channel, action.pagerCode)

            is SettingAction.TerminateTestChannel ->
                doTerminateTestChannel(action.userId, action.channel)

            is SettingAction.ReloadOnResume -> {
                // Only the stage changes here; no data is fetched, so any reload must be started
                // by whoever observes this stage.
                emitState(currentState.copy(stage = SettingUiStage.ReloadOnResume))
            }
        }
    }

    /**
     * allowUpdate becomes allowUpdateOverrideSoundFlag, telling the view whether a save is pending.
     */
    fun doUpdateOverrideSoundFlag(isOverrideSound: Boolean, allowUpdate: Boolean) {
        emitState(
            currentState.copy(
                stage = SettingUiStage.UpdateOverrideSoundFlag,
                isOverrideSound = isOverrideSound,
                allowUpdateOverrideSoundFlag = allowUpdate
            )
        )
    }

    fun doGetUserChannels(userId: Int) {
        getUserChannelsUseCase(userId).onEach { result ->
            result.fold(
                ::emitFailure
            ) {
                // The new list is assigned on the setting object already held by currentState, and
                // the copy below only changes stage and the counter.
                currentState.setting.channels = it as ArrayList<Channel>
                emitState(
                    currentState.copy(
                        stage = SettingUiStage.UpdateUserChannels,
                        increaseNumberToTriggerObserveState = currentState.increaseNumberToTriggerObserveState + 1
                    )
                )
            }
        }.onCompletion {
            // Runs whether the flow ends normally, fails or is cancelled. It is what clears the
            // loading that test, confirm and terminate switched on, because their success branches
            // leave loading on.
            emitLoading(loading = false)
        }.launchIn(viewModelScope)
    }

    private fun doTestChannel(userId: Int, channel: Channel) {
        testChannelUseCase(userId, channel)
            .onStart { emitLoading(loading = true) }
            .onEach { result ->
                result.fold(
                    {
                        emitFailure(it)
                        emitLoading(loading = false)
                    }, {
                        // Loading is not cleared here on success; it stays on until the channel
                        // reload started by this call completes.
                        doGetUserChannels(userId)
                        // Only a PAGER channel stores pagerChannel and switches the stage to
                        // ShowPagerBottomSheet; other channel types just get the reload.
                        if (channel.channel == ChannelType.PAGER) emitState(
                            currentState.copy(
                                stage = SettingUiStage.ShowPagerBottomSheet,
                                pagerChannel = channel,
                                increaseNumberToTriggerObserveState = currentState.increaseNumberToTriggerObserveState + 1
                            )
                        )
                    }
                )
            }.launchIn(viewModelScope)
    }

    private fun doConfirmPagerChannel(userId: Int, channel: Channel, pagerCode: String) {
        confirmPagerChannelUseCase(userId, channel, pagerCode)
            .onStart { emitLoading(loading = true) }
            .onEach { result ->
                result.fold(
                    {
                        emitFailure(it)
                        emitLoading(loading = false)
                    }, {
                        // Same pattern as a test: the error path clears loading itself, and
                        // success hands clearing over to the channel reload.
                        doGetUserChannels(userId)
                    }
                )
            }.launchIn(viewModelScope)
    }

    private fun doTerminateTestChannel(userId: Int, channel: Channel) {
        terminateTestChannelUseCase(userId, channel)
            .onStart { emitLoading(loading = true) }
            .onEach { result ->
                result.fold(
                    {
                        emitFailure(it)
                        emitLoading(loading = false)
                    }, {
                        doGetUserChannels(userId)
                    }
                )
            }.launchIn(viewModelScope)
    }

    private fun doOverridePushNotification(userId: Int) {
        // Sends the value stored by the last OverrideChanged, so that action must come before
        // SaveOverrideSoundChange. No loading is shown for this save.
        val params = OverridePushNotificationUseCase.Params(flagOverrideDeviceSound = currentState.isOverrideSound)
        overridePushNotificationUseCase(userId, params = params).onEach { result ->
            result.fold(
                { failure ->
                    // Revert the switch since the change could not be saved
                    doUpdateOverrideSoundFlag(!currentState.isOverrideSound, false)
                    // The revert above passes false for allowUpdate, so the view is not offered a
                    // new save of the reverted value.
                    emitFailure(failure)
                }, {
                    // Update session data
                    UserPreferencesRepository.userSession?.let {
                        // The local session is only updated when one exists; if userSession is
                        // null, the server change is kept but nothing is saved locally.
                        it.flagOverrideDeviceSound = currentState.isOverrideSound
                        UserPreferencesRepository.saveSessionData(it)
                    }
                }
            )
        }.launchIn(viewModelScope)
    }

    private fun doGetSetting(userId: Int) {
        getSettingUseCase(userId)
            .onStart {
                // The loading indicator appears only after 250 ms have passed since collection
                // started.
                delay(250L)
                emitLoading(loading = true)
            }.onCompletion {
                // Clears loading on success, failure or cancellation alike.
                emitLoading(loading = false)
            }
            .onEach { result ->
                result.fold(
                    ::emitFailure
                ) { setting ->
                    val isOverrideDeviceSound = setting.user.flagOverrideDeviceSound
                    // A null flagOverrideDeviceSound is shown as false.
                    // allowUpdateOverrideSoundFlag is reset to false because the switch now
                    // matches the loaded setting, so there is nothing to save.
                    emitState(
                        currentState.copy(
                            setting = setting,
                            isOverrideSound = isOverrideDeviceSound ?: false,
                            allowUpdateOverrideSoundFlag = false,
                            stage = SettingUiStage.Data,
                            increaseNumberToTriggerObserveState = currentState.increaseNumberToTriggerObserveState + 1
                        )
                    )
                }
            }.launchIn(viewModelScope)
    }
}
