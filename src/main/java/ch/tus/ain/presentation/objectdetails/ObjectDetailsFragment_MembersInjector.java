/*
 * Fills the waitCreatedCallBroadcastReceiver field of an already constructed
 * ObjectDetailsFragment, taking the receiver from a provider. injectMembers resolves the provider
 * and hands the result to the static inject method, which writes the field directly. That direct
 * write needs the field to be visible to this class in the same package.
 */
package ch.tus.ain.presentation.objectdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ObjectDetailsFragment_MembersInjector implements MembersInjector<ObjectDetailsFragment> {
  private final Provider<WaitCreatedCallBroadcastReceiver> waitCreatedCallBroadcastReceiverProvider;

  public ObjectDetailsFragment_MembersInjector(
      Provider<WaitCreatedCallBroadcastReceiver> waitCreatedCallBroadcastReceiverProvider) {
    this.waitCreatedCallBroadcastReceiverProvider = waitCreatedCallBroadcastReceiverProvider;
  }

  public static MembersInjector<ObjectDetailsFragment> create(
      Provider<WaitCreatedCallBroadcastReceiver> waitCreatedCallBroadcastReceiverProvider) {
    return new ObjectDetailsFragment_MembersInjector(waitCreatedCallBroadcastReceiverProvider);
  }

  @Override
  public void injectMembers(ObjectDetailsFragment instance) {
    // The provider is queried on every injectMembers call, so each injection takes whatever
    // receiver the provider returns at that moment.
    injectWaitCreatedCallBroadcastReceiver(instance, waitCreatedCallBroadcastReceiverProvider.get());
  }

  public static void injectWaitCreatedCallBroadcastReceiver(
      ObjectDetailsFragment instance,
      WaitCreatedCallBroadcastReceiver waitCreatedCallBroadcastReceiver) {
    // Any existing value is overwritten; the field is not read first.
    instance.waitCreatedCallBroadcastReceiver = waitCreatedCallBroadcastReceiver;
  }
}
