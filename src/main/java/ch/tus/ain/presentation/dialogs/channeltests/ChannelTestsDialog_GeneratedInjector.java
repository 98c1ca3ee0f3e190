/*
 * Declares the entry point that injects a ChannelTestsDialog's fields.
 */
package ch.tus.ain.presentation.dialogs.channeltests;

public interface ChannelTestsDialog_GeneratedInjector {
  void injectChannelTestsDialog(ChannelTestsDialog channelTestsDialog);
}
