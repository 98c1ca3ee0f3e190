package ch.tus.ain.presentation.setting

import ch.tus.ain.arch.mvvm.State
import ch.tus.ain.domain.model.Channel
import ch.tus.ain.domain.model.Setting

/**
 * Holds the setting screen's state; every field has a default, so SettingState() starts at stage
 * Initial with no pager channel.
 */
data class SettingState(
    val stage: SettingUiStage = SettingUiStage.Initial,
    val setting: Setting = Setting(),
    val isOverrideSound: Boolean = false,
    val allowUpdateOverrideSoundFlag: Boolean = false,
    val increaseNumberToTriggerObserveState: Int = 0,
    val pagerChannel: Channel? = null,
) : State
