/*
 * Declares the method Hilt uses to inject a SettingFragment's dependencies.
 */
package ch.tus.ain.presentation.setting;

public interface SettingFragment_GeneratedInjector {
  void injectSettingFragment(SettingFragment settingFragment);
}
