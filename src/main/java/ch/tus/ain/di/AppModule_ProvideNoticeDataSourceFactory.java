/*
 * Exposes NoticeDataSourceImpl as NoticeDataSource: get() resolves the implementation, passes it
 * to AppModule.provideNoticeDataSource and rejects a null result. Consumers typed to
 * NoticeDataSource never see which class stands behind it.
 */
package ch.tus.ain.di;

import ch.tus.ain.data.repository.NoticeDataSourceImpl;
import ch.tus.ain.domain.repository.NoticeDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that binds NoticeDataSource to the Room-backed NoticeDataSourceImpl.
 */
public final class AppModule_ProvideNoticeDataSourceFactory implements Factory<NoticeDataSource> {
  /**
   * Typed to the implementation; stored only, so the implementation and anything it needs are
   * first built inside get().
   */
  private final Provider<NoticeDataSourceImpl> noticeDataSourceImplProvider;

  public AppModule_ProvideNoticeDataSourceFactory(
      Provider<NoticeDataSourceImpl> noticeDataSourceImplProvider) {
    this.noticeDataSourceImplProvider = noticeDataSourceImplProvider;
  }

  @Override
  public NoticeDataSource get() {
    // The providers are asked on every get(); the scope of each binding decides whether the same
    // instance comes back.
    return provideNoticeDataSource(noticeDataSourceImplProvider.get());
  }

  public static AppModule_ProvideNoticeDataSourceFactory create(
      Provider<NoticeDataSourceImpl> noticeDataSourceImplProvider) {
    return new AppModule_ProvideNoticeDataSourceFactory(noticeDataSourceImplProvider);
  }

  /**
   * Static, so a caller holding an implementation can obtain the interface view without a factory;
   * a null from the module still throws.
   */
  public static NoticeDataSource provideNoticeDataSource(
      NoticeDataSourceImpl noticeDataSourceImpl) {
    // A null from the module method fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNoticeDataSource(noticeDataSourceImpl));
  }
}
