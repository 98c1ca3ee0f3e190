/*
 * Turns an AppDatabase into a NoticeDao: get() pulls the database from its provider, hands it to
 * AppLocalModule.provideNoticeDao and rejects a null result. The database therefore has to be
 * resolvable whenever a NoticeDao is asked for.
 */
package ch.tus.ain.di;

import ch.tus.ain.data.local.AppDatabase;
import ch.tus.ain.data.local.dao.NoticeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for NoticeDao, taken by AppLocalModule from the AppDatabase.
 */
public final class AppLocalModule_ProvideNoticeDaoFactory implements Factory<NoticeDao> {
  /**
   * Stored only and never reassigned; the constructor does not null-check it, so a null provider
   * fails at the first get().
   */
  private final Provider<AppDatabase> databaseProvider;

  public AppLocalModule_ProvideNoticeDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NoticeDao get() {
    // The providers are asked on every get(); the scope of each binding decides whether the same
    // instance comes back.
    return provideNoticeDao(databaseProvider.get());
  }

  public static AppLocalModule_ProvideNoticeDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new AppLocalModule_ProvideNoticeDaoFactory(databaseProvider);
  }

  /**
   * Static, so a caller that already holds the database needs no factory or provider.
   */
  public static NoticeDao provideNoticeDao(AppDatabase database) {
    // A null from the module method fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppLocalModule.INSTANCE.provideNoticeDao(database));
  }
}
