/*
 * Supplies SuppressFlipperingUseCase objects backed by a SignalRepository. create() stores a
 * provider, get() resolves it, and newInstance runs the constructor.
 */
package ch.tus.ain.domain.usecase;

import ch.tus.ain.domain.repository.SignalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SuppressFlipperingUseCase_Factory implements Factory<SuppressFlipperingUseCase> {
  // Held unresolved until get(), so the factory can exist before the repository is available.
  private final Provider<SignalRepository> signalRepositoryProvider;

  public SuppressFlipperingUseCase_Factory(Provider<SignalRepository> signalRepositoryProvider) {
    this.signalRepositoryProvider = signalRepositoryProvider;
  }

  @Override
  public SuppressFlipperingUseCase get() {
    // If the provider throws, the exception leaves get() and no use case is built.
    return newInstance(signalRepositoryProvider.get());
  }

  public static SuppressFlipperingUseCase_Factory create(
      Provider<SignalRepository> signalRepositoryProvider) {
    return new SuppressFlipperingUseCase_Factory(signalRepositoryProvider);
  }

  // The single constructor call site, which can also be reached directly when a SignalRepository
  // is already at hand.
  public static SuppressFlipperingUseCase newInstance(SignalRepository signalRepository) {
    return new SuppressFlipperingUseCase(signalRepository);
  }
}
