/*
 * Declares one method through which an implementing component injects a ProtocolFragment.
 */
package ch.tus.ain.presentation.protocol;

public interface ProtocolFragment_GeneratedInjector {
  void injectProtocolFragment(ProtocolFragment protocolFragment);
}
