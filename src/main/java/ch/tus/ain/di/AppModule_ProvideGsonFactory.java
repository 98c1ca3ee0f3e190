/*
 * Supplies Gson with no inputs: get() delegates to the static provideGson, which calls
 * AppModule.provideGson and rejects a null result. The Retrofit factory takes a Provider of Gson,
 * which this factory can back, making it the first link when Retrofit is built.
 */
package ch.tus.ain.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the Gson instance. AppModule needs nothing to build it, so the factory holds
 * no state.
 */
public final class AppModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static AppModule_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    // A null from the module method fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGson());
  }

  /**
   * Loaded on the first create() call only, so the shared instance is built lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideGsonFactory INSTANCE = new AppModule_ProvideGsonFactory();
  }
}
