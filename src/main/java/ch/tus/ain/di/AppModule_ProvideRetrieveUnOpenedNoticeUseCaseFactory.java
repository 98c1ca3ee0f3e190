/*
 * Supplies RetrieveUnOpenedNoticeUseCase on each get() by fetching a Gson from its provider and
 * passing it to AppModule.INSTANCE.provideRetrieveUnOpenedNoticeUseCase, without caching the
 * result.
 */
package ch.tus.ain.di;

import ch.tus.ain.domain.usecase.notice.RetrieveUnOpenedNoticeUseCase;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRetrieveUnOpenedNoticeUseCaseFactory implements Factory<RetrieveUnOpenedNoticeUseCase> {
  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideRetrieveUnOpenedNoticeUseCaseFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RetrieveUnOpenedNoticeUseCase get() {
    return provideRetrieveUnOpenedNoticeUseCase(gsonProvider.get());
  }

  public static AppModule_ProvideRetrieveUnOpenedNoticeUseCaseFactory create(
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvideRetrieveUnOpenedNoticeUseCaseFactory(gsonProvider);
  }

  /**
   * Static, so the use case can be built from a Gson already in hand without a factory or
   * provider; a null result still throws NullPointerException.
   */
  public static RetrieveUnOpenedNoticeUseCase provideRetrieveUnOpenedNoticeUseCase(
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrieveUnOpenedNoticeUseCase(gson));
  }
}
