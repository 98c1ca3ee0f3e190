/*
 * Supplies GetSignalFlipperingUseCase objects backed by a SignalFlipperingRepository. The factory
 * keeps only the repository provider, and control runs from get() through the provider to
 * newInstance and the use case constructor.
 */
package ch.tus.ain.domain.usecase;

import ch.tus.ain.domain.repository.SignalFlipperingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetSignalFlipperingUseCase_Factory implements Factory<GetSignalFlipperingUseCase> {
  // The factory's only state, set once in the constructor and never reassigned because it is
  // final.
  private final Provider<SignalFlipperingRepository> signalFlipperingRepositoryProvider;

  public GetSignalFlipperingUseCase_Factory(
      Provider<SignalFlipperingRepository> signalFlipperingRepositoryProvider) {
    this.signalFlipperingRepositoryProvider = signalFlipperingRepositoryProvider;
  }

  @Override
  public GetSignalFlipperingUseCase get() {
    // The provider is consulted at call time, so any scoping it applies decides whether
    // repositories are shared across use cases.
    return newInstance(signalFlipperingRepositoryProvider.get());
  }

  public static GetSignalFlipperingUseCase_Factory create(
      Provider<SignalFlipperingRepository> signalFlipperingRepositoryProvider) {
    return new GetSignalFlipperingUseCase_Factory(signalFlipperingRepositoryProvider);
  }

  // Constructs the use case without a provider, for callers that already hold a
  // SignalFlipperingRepository.
  public static GetSignalFlipperingUseCase newInstance(
      SignalFlipperingRepository signalFlipperingRepository) {
    return new GetSignalFlipperingUseCase(signalFlipperingRepository);
  }
}
