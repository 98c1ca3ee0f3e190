/*
 * Supplies WaitCreatedCallBroadcastReceiver from
 * AppModule.INSTANCE.provideWaitCreatedCallBroadcastReceiver, which takes no inputs. The factory
 * therefore holds no fields, and one shared factory object is returned by every create() call.
 */
package ch.tus.ain.di;

import ch.tus.ain.presentation.objectdetails.WaitCreatedCallBroadcastReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideWaitCreatedCallBroadcastReceiverFactory implements Factory<WaitCreatedCallBroadcastReceiver> {
  @Override
  public WaitCreatedCallBroadcastReceiver get() {
    return provideWaitCreatedCallBroadcastReceiver();
  }

  public static AppModule_ProvideWaitCreatedCallBroadcastReceiverFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WaitCreatedCallBroadcastReceiver provideWaitCreatedCallBroadcastReceiver() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWaitCreatedCallBroadcastReceiver());
  }

  /**
   * The holder class is initialized on its first access from create(), and the JVM runs class
   * initialization once across threads, so INSTANCE is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideWaitCreatedCallBroadcastReceiverFactory INSTANCE = new AppModule_ProvideWaitCreatedCallBroadcastReceiverFactory();
  }
}
