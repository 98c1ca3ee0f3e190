/*
 * Supplies SaveUnOpenedNoticeUseCase by passing a Gson from its provider to
 * AppModule.INSTANCE.provideSaveUnOpenedNoticeUseCase each time get() runs. Apart from that
 * provider, the factory keeps no state.
 */
package ch.tus.ain.di;

import ch.tus.ain.domain.usecase.notice.SaveUnOpenedNoticeUseCase;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSaveUnOpenedNoticeUseCaseFactory implements Factory<SaveUnOpenedNoticeUseCase> {
  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideSaveUnOpenedNoticeUseCaseFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SaveUnOpenedNoticeUseCase get() {
    return provideSaveUnOpenedNoticeUseCase(gsonProvider.get());
  }

  public static AppModule_ProvideSaveUnOpenedNoticeUseCaseFactory create(
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvideSaveUnOpenedNoticeUseCaseFactory(gsonProvider);
  }

  public static SaveUnOpenedNoticeUseCase provideSaveUnOpenedNoticeUseCase(Gson gson) {
    // Throws a NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSaveUnOpenedNoticeUseCase(gson));
  }
}
