/*
 * Turns a PubNubDataSource into a GetBackupPubNubDataUseCase: get() resolves the data source from
 * its provider, passes it to AppModule.provideGetBackupPubNubRegisterDataUseCase and rejects a
 * null result. create() wraps the provider without resolving it.
 */
package ch.tus.ain.di;

import ch.tus.ain.domain.repository.PubNubDataSource;
import ch.tus.ain.domain.usecase.pubnub.GetBackupPubNubDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for GetBackupPubNubDataUseCase. The method name says RegisterData, the type it
 * returns does not.
 */
public final class AppModule_ProvideGetBackupPubNubRegisterDataUseCaseFactory implements Factory<GetBackupPubNubDataUseCase> {
  /**
   * Typed to the PubNubDataSource interface; the factory neither knows nor checks which
   * implementation arrives, and a null provider fails only at get().
   */
  private final Provider<PubNubDataSource> dataSourceProvider;

  public AppModule_ProvideGetBackupPubNubRegisterDataUseCaseFactory(
      Provider<PubNubDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GetBackupPubNubDataUseCase get() {
    // The providers are asked on every get(); the scope of each binding decides whether the same
    // instance comes back.
    return provideGetBackupPubNubRegisterDataUseCase(dataSourceProvider.get());
  }

  public static AppModule_ProvideGetBackupPubNubRegisterDataUseCaseFactory create(
      Provider<PubNubDataSource> dataSourceProvider) {
    return new AppModule_ProvideGetBackupPubNubRegisterDataUseCaseFactory(dataSourceProvider);
  }

  /**
   * Static, so a caller holding a data source can build the use case directly; like get(), it
   * throws if the module returns null.
   */
  public static GetBackupPubNubDataUseCase provideGetBackupPubNubRegisterDataUseCase(
      PubNubDataSource dataSource) {
    // A null from the module method fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGetBackupPubNubRegisterDataUseCase(dataSource));
  }
}
