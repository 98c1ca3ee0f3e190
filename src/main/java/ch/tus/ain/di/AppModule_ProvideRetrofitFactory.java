/*
 * Turns a Gson into a Retrofit instance: get() resolves Gson from its provider, passes it to
 * AppModule.provideRetrofit and rejects a null result. A Retrofit request therefore first needs a
 * Gson, which the Gson factory can supply with no inputs.
 */
package ch.tus.ain.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for the Retrofit instance that AppModule builds on the shared Gson.
 */
public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  /**
   * Stored only; Gson is first resolved inside get().
   */
  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideRetrofitFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are asked on every get(); the scope of each binding decides whether the same
    // instance comes back.
    return provideRetrofit(gsonProvider.get());
  }

  public static AppModule_ProvideRetrofitFactory create(Provider<Gson> gsonProvider) {
    return new AppModule_ProvideRetrofitFactory(gsonProvider);
  }

  /**
   * Static, for callers already holding a Gson.
   */
  public static Retrofit provideRetrofit(Gson gson) {
    // A null from the module method fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofit(gson));
  }
}
