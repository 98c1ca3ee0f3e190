/*
 * Lists every intent the settings screen can send. Most carry the user id, and channel operations
 * also carry the target Channel. EditProfile and ReloadOnResume need no data.
 */
package ch.tus.ain.presentation.setting

import ch.tus.ain.arch.mvvm.Action
import ch.tus.ain.domain.model.Channel

sealed class SettingAction : Action {
    class GetSetting(val userId: Int) : SettingAction()
    class OverrideChanged(val isOverrideSound: Boolean, val canSaveOverrideSoundFlag: Boolean) : SettingAction()
    class SaveOverrideSoundChange(val userId: Int) : SettingAction()
    class TestChannel(val userId: Int, val channel: Channel) : SettingAction()
    class TerminateTestChannel(val userId: Int, val channel: Channel) : SettingAction()
    /**
     * Also carries the code entered for the pager.
     */
    class ConfirmPagerChannel(val userId: Int, val channel: Channel, val pagerCode: String) : SettingAction()
    object EditProfile : SettingAction()
    object ReloadOnResume: SettingAction()
}
