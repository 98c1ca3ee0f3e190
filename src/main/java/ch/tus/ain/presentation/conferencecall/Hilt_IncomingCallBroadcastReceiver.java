/*
 * Injects IncomingCallBroadcastReceiver from the component found through the broadcast's context,
 * the first time onReceive runs. A subclass's onReceive must call this one first, or its fields
 * are still empty.
 */
package ch.tus.ain.presentation.conferencecall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of IncomingCallBroadcastReceiver, over BroadcastReceiver. The receiver is injected
 * from the application's component once, on the first broadcast it receives.
 */
public abstract class Hilt_IncomingCallBroadcastReceiver extends BroadcastReceiver {
  /**
   * This flag is volatile and guarded by injectedLock, so that broadcasts delivered at the same
   * time inject only once.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((IncomingCallBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectIncomingCallBroadcastReceiver(UnsafeCasts.<IncomingCallBroadcastReceiver>unsafeCast(this));
          // The flag is set only after injection succeeds, so if injection fails it is tried again
          // on the next broadcast.
          injected = true;
        }
      }
    }
  }
}
