/*
 * Supplies CancelledCallBroadcastReceiver with no inputs: get() delegates to the static
 * provideCancelledCallBroadcastReceiver, which calls
 * AppModule.provideCancelledCallBroadcastReceiver and rejects a null result. Every create() hands
 * back the same factory from InstanceHolder.
 */
package ch.tus.ain.di;

import ch.tus.ain.presentation.conferencecall.CancelledCallBroadcastReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for CancelledCallBroadcastReceiver. It has no dependencies, so it holds no
 * state.
 */
public final class AppModule_ProvideCancelledCallBroadcastReceiverFactory implements Factory<CancelledCallBroadcastReceiver> {
  @Override
  public CancelledCallBroadcastReceiver get() {
    // Nothing is cached here, so whether repeated get() calls return one receiver or several
    // depends on the module method and any scope wrapped around this factory.
    return provideCancelledCallBroadcastReceiver();
  }

  public static AppModule_ProvideCancelledCallBroadcastReceiverFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CancelledCallBroadcastReceiver provideCancelledCallBroadcastReceiver() {
    // A null from the module method fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCancelledCallBroadcastReceiver());
  }

  /**
   * Loaded on the first create() call only, so the shared instance is built lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideCancelledCallBroadcastReceiverFactory INSTANCE = new AppModule_ProvideCancelledCallBroadcastReceiverFactory();
  }
}
