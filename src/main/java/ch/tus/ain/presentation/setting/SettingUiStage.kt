/*
 * Lists the stages that a SettingState can report to the setting screen.
 */
package ch.tus.ain.presentation.setting

@Suppress("EnumEntryName")
enum class SettingUiStage {
  Initial,
  Data,
  UpdateOverrideSoundFlag,
  ReloadOnResume,
  UpdateUserChannels,
  ShowPagerBottomSheet,
}
