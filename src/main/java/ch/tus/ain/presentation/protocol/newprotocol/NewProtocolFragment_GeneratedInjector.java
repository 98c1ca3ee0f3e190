/*
 * Declares the method Hilt uses to inject a NewProtocolFragment's dependencies.
 */
package ch.tus.ain.presentation.protocol.newprotocol;

public interface NewProtocolFragment_GeneratedInjector {
  void injectNewProtocolFragment(NewProtocolFragment newProtocolFragment);
}
