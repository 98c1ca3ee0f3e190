/*
 * Builds the PubNubDataSource binding from a Context and a Gson and passes both to
 * AppModule.INSTANCE.providePubNubDataSource. Each input is pulled from its own provider on every
 * get() call, and no result is kept between calls.
 */
package ch.tus.ain.di;

import android.content.Context;

import ch.tus.ain.domain.repository.PubNubDataSource;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePubNubDataSourceFactory implements Factory<PubNubDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvidePubNubDataSourceFactory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PubNubDataSource get() {
    // Java evaluates arguments left to right, so the Context provider is asked before the Gson
    // provider.
    return providePubNubDataSource(contextProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvidePubNubDataSourceFactory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvidePubNubDataSourceFactory(contextProvider, gsonProvider);
  }

  public static PubNubDataSource providePubNubDataSource(Context context, Gson gson) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // binding.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePubNubDataSource(context, gson));
  }
}
