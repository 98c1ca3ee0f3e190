/*
 * Builds PubNubService instances for Dagger from providers of a Gson parser, a StoreNoticeUseCase
 * and a SaveBackupPubNubDataUseCase. get() resolves the three providers in order and passes the
 * results to newInstance, the only call site of the service constructor, so each get() yields a
 * new service. create() wraps the given providers in a factory without resolving them.
 */
package ch.tus.ain.services.pubnub;

import ch.tus.ain.domain.usecase.StoreNoticeUseCase;
import ch.tus.ain.domain.usecase.pubnub.SaveBackupPubNubDataUseCase;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PubNubService_Factory implements Factory<PubNubService> {
  private final Provider<Gson> gsonProvider;

  private final Provider<StoreNoticeUseCase> storeNoticeUseCaseProvider;

  private final Provider<SaveBackupPubNubDataUseCase> saveBackupPubNubDataUseCaseProvider;

  public PubNubService_Factory(Provider<Gson> gsonProvider,
      Provider<StoreNoticeUseCase> storeNoticeUseCaseProvider,
      Provider<SaveBackupPubNubDataUseCase> saveBackupPubNubDataUseCaseProvider) {
    this.gsonProvider = gsonProvider;
    this.storeNoticeUseCaseProvider = storeNoticeUseCaseProvider;
    this.saveBackupPubNubDataUseCaseProvider = saveBackupPubNubDataUseCaseProvider;
  }

  @Override
  public PubNubService get() {
    // Providers are asked only here, never in the constructor, so building the factory does not
    // build its dependencies.
    return newInstance(gsonProvider.get(), storeNoticeUseCaseProvider.get(), saveBackupPubNubDataUseCaseProvider.get());
  }

  public static PubNubService_Factory create(Provider<Gson> gsonProvider,
      Provider<StoreNoticeUseCase> storeNoticeUseCaseProvider,
      Provider<SaveBackupPubNubDataUseCase> saveBackupPubNubDataUseCaseProvider) {
    return new PubNubService_Factory(gsonProvider, storeNoticeUseCaseProvider, saveBackupPubNubDataUseCaseProvider);
  }

  public static PubNubService newInstance(Gson gson, StoreNoticeUseCase storeNoticeUseCase,
      SaveBackupPubNubDataUseCase saveBackupPubNubDataUseCase) {
    return new PubNubService(gson, storeNoticeUseCase, saveBackupPubNubDataUseCase);
  }
}
