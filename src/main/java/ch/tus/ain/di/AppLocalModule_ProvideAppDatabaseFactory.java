/*
 * Turns a Context into an AppDatabase: get() pulls a Context from its provider, passes it to
 * AppLocalModule.provideAppDatabase and rejects a null result. create() builds the factory for
 * wiring, and the static provideAppDatabase serves callers that already hold a Context.
 */
package ch.tus.ain.di;

import android.content.Context;

import ch.tus.ain.data.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the Room AppDatabase, which AppLocalModule builds from the application
 * Context.
 */
public final class AppLocalModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  /**
   * Not called in the constructor, so no Context is requested before the first get().
   */
  private final Provider<Context> contextProvider;

  public AppLocalModule_ProvideAppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // The providers are asked on every get(); the scope of each binding decides whether the same
    // instance comes back.
    return provideAppDatabase(contextProvider.get());
  }

  public static AppLocalModule_ProvideAppDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppLocalModule_ProvideAppDatabaseFactory(contextProvider);
  }

  public static AppDatabase provideAppDatabase(Context context) {
    // A null from the module method fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppLocalModule.INSTANCE.provideAppDatabase(context));
  }
}
