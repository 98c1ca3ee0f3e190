/*
 * Supplies the main coroutine dispatcher with no inputs: get() delegates to the static
 * provideMainDispatcher, which calls AppModule.provideMainDispatcher and rejects a null result.
 * create() never builds a new factory; it returns the InstanceHolder instance.
 */
package ch.tus.ain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Dagger factory for the main coroutine dispatcher. Stateless, so one shared factory is used.
 */
public final class AppModule_ProvideMainDispatcherFactory implements Factory<MainCoroutineDispatcher> {
  @Override
  public MainCoroutineDispatcher get() {
    // No field is touched, so concurrent get() calls share no state inside the factory.
    return provideMainDispatcher();
  }

  public static AppModule_ProvideMainDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainCoroutineDispatcher provideMainDispatcher() {
    // A null from the module method fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMainDispatcher());
  }

  /**
   * Loaded on the first create() call only, so the shared instance is built lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideMainDispatcherFactory INSTANCE = new AppModule_ProvideMainDispatcherFactory();
  }
}
