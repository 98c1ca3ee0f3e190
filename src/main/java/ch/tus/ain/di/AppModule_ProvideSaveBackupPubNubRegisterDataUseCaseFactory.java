/*
 * Supplies SaveBackupPubNubDataUseCase by taking a PubNubDataSource from its provider and passing
 * it to AppModule.INSTANCE.provideSaveBackupPubNubRegisterDataUseCase. Nothing is cached, so each
 * get() call asks for a data source again and invokes the module method again.
 */
package ch.tus.ain.di;

import ch.tus.ain.domain.repository.PubNubDataSource;
import ch.tus.ain.domain.usecase.pubnub.SaveBackupPubNubDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSaveBackupPubNubRegisterDataUseCaseFactory implements Factory<SaveBackupPubNubDataUseCase> {
  private final Provider<PubNubDataSource> dataSourceProvider;

  public AppModule_ProvideSaveBackupPubNubRegisterDataUseCaseFactory(
      Provider<PubNubDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SaveBackupPubNubDataUseCase get() {
    return provideSaveBackupPubNubRegisterDataUseCase(dataSourceProvider.get());
  }

  public static AppModule_ProvideSaveBackupPubNubRegisterDataUseCaseFactory create(
      Provider<PubNubDataSource> dataSourceProvider) {
    return new AppModule_ProvideSaveBackupPubNubRegisterDataUseCaseFactory(dataSourceProvider);
  }

  public static SaveBackupPubNubDataUseCase provideSaveBackupPubNubRegisterDataUseCase(
      PubNubDataSource dataSource) {
    // A null from the module method raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSaveBackupPubNubRegisterDataUseCase(dataSource));
  }
}
