/*
 * Creates GetBackupPubNubDataUseCase objects for Dagger: get() asks the stored provider for a
 * PubNubDataSource and hands it to newInstance, which constructs a fresh use case each time.
 */
package ch.tus.ain.domain.usecase.pubnub;

import ch.tus.ain.domain.repository.PubNubDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBackupPubNubDataUseCase_Factory implements Factory<GetBackupPubNubDataUseCase> {
  private final Provider<PubNubDataSource> dataSourceProvider;

  public GetBackupPubNubDataUseCase_Factory(Provider<PubNubDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GetBackupPubNubDataUseCase get() {
    // The source is fetched per call, not at construction, so the factory never holds a data
    // source itself.
    return newInstance(dataSourceProvider.get());
  }

  public static GetBackupPubNubDataUseCase_Factory create(
      Provider<PubNubDataSource> dataSourceProvider) {
    return new GetBackupPubNubDataUseCase_Factory(dataSourceProvider);
  }

  public static GetBackupPubNubDataUseCase newInstance(PubNubDataSource dataSource) {
    return new GetBackupPubNubDataUseCase(dataSource);
  }
}
