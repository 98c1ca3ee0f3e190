/*
 * Exposes ConferenceRepositoryImpl as the ConferenceRepository interface: get() resolves the
 * implementation from its provider, passes it to AppModule.provideConferenceRepository and rejects
 * a null result. Consumers asking for ConferenceRepository thus reach the implementation while
 * depending only on the interface type.
 */
package ch.tus.ain.di;

import ch.tus.ain.data.repository.conference.ConferenceRepositoryImpl;
import ch.tus.ain.domain.repository.conference.ConferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that binds ConferenceRepository to ConferenceRepositoryImpl. The parameter keeps
 * the module's name, conferenceRepository, although it carries the implementation.
 */
public final class AppModule_ProvideConferenceRepositoryFactory implements Factory<ConferenceRepository> {
  /**
   * Typed to the implementation class, so this is the one place in the binding where
   * ConferenceRepositoryImpl is named rather than the interface.
   */
  private final Provider<ConferenceRepositoryImpl> conferenceRepositoryProvider;

  public AppModule_ProvideConferenceRepositoryFactory(
      Provider<ConferenceRepositoryImpl> conferenceRepositoryProvider) {
    this.conferenceRepositoryProvider = conferenceRepositoryProvider;
  }

  @Override
  public ConferenceRepository get() {
    // The providers are asked on every get(); the scope of each binding decides whether the same
    // instance comes back.
    return provideConferenceRepository(conferenceRepositoryProvider.get());
  }

  public static AppModule_ProvideConferenceRepositoryFactory create(
      Provider<ConferenceRepositoryImpl> conferenceRepositoryProvider) {
    return new AppModule_ProvideConferenceRepositoryFactory(conferenceRepositoryProvider);
  }

  /**
   * Static, so a caller holding an implementation instance can obtain the interface binding
   * without a factory; a null result still throws.
   */
  public static ConferenceRepository provideConferenceRepository(
      ConferenceRepositoryImpl conferenceRepository) {
    // A null from the module method fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConferenceRepository(conferenceRepository));
  }
}
