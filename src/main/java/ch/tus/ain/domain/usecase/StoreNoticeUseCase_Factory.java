/*
 * Produces StoreNoticeUseCase objects backed by a NoticeDataSource, which get() resolves from the
 * stored provider and passes to the constructor via newInstance.
 */
package ch.tus.ain.domain.usecase;

import ch.tus.ain.domain.repository.NoticeDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StoreNoticeUseCase_Factory implements Factory<StoreNoticeUseCase> {
  // Holds a provider of the data source rather than the data source itself, so lookup waits until
  // a use case is requested.
  private final Provider<NoticeDataSource> noticeDataSourceProvider;

  public StoreNoticeUseCase_Factory(Provider<NoticeDataSource> noticeDataSourceProvider) {
    this.noticeDataSourceProvider = noticeDataSourceProvider;
  }

  @Override
  public StoreNoticeUseCase get() {
    // Builds a new use case on each call, and the data source it receives is whatever the provider
    // returns at that moment.
    return newInstance(noticeDataSourceProvider.get());
  }

  public static StoreNoticeUseCase_Factory create(
      Provider<NoticeDataSource> noticeDataSourceProvider) {
    return new StoreNoticeUseCase_Factory(noticeDataSourceProvider);
  }

  // Can be called directly with an existing NoticeDataSource.
  public static StoreNoticeUseCase newInstance(NoticeDataSource noticeDataSource) {
    return new StoreNoticeUseCase(noticeDataSource);
  }
}
