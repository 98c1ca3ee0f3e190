/*
 * Supplies the activity lifecycle listener with no inputs: get() and the static
 * provideActivityLifeCycleListener both call AppModule.provideActivityLifeCycleListener and reject
 * a null result. create() always returns the one shared factory from InstanceHolder.
 */
package ch.tus.ain.di;

import ch.tus.ain.application.TusActivityLifeCycleListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the activity lifecycle listener. It has no dependencies and holds no state.
 */
public final class AppModule_ProvideActivityLifeCycleListenerFactory implements Factory<TusActivityLifeCycleListener> {
  @Override
  public TusActivityLifeCycleListener get() {
    // The factory caches nothing, so each get() calls the module method again; two get() calls
    // mean two module calls.
    return provideActivityLifeCycleListener();
  }

  public static AppModule_ProvideActivityLifeCycleListenerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TusActivityLifeCycleListener provideActivityLifeCycleListener() {
    // A null from the module method fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideActivityLifeCycleListener());
  }

  /**
   * Loaded on the first create() call only, so the shared instance is built lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideActivityLifeCycleListenerFactory INSTANCE = new AppModule_ProvideActivityLifeCycleListenerFactory();
  }
}
