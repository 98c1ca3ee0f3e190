/*
 * Declares one method through which a ChannelCheckerDialogFragment receives its injected
 * dependencies.
 */
package ch.tus.ain.presentation.channelchecker;

public interface ChannelCheckerDialogFragment_GeneratedInjector {
  void injectChannelCheckerDialogFragment(ChannelCheckerDialogFragment channelCheckerDialogFragment);
}
