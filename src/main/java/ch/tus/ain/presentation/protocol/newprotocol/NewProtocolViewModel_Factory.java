/*
 * Creates NewProtocolViewModel for Dagger from four use-case providers. create() stores the
 * providers. Each get() pulls one value from every provider and passes them to newInstance, which
 * calls the view model constructor, so every get() yields a new view model. newInstance may also
 * be called directly with use cases already in hand.
 */
package ch.tus.ain.presentation.protocol.newprotocol;

import ch.tus.ain.domain.usecase.newprotocol.GetHistoryDetailUseCase;
import ch.tus.ain.domain.usecase.newprotocol.GetProtocolListUseCase;
import ch.tus.ain.domain.usecase.newprotocol.GetProtocolMuteUseCase;
import ch.tus.ain.domain.usecase.newprotocol.GetProtocolRevisionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewProtocolViewModel_Factory implements Factory<NewProtocolViewModel> {
  /**
   * Providers rather than values are kept, so lookups wait until get() runs instead of happening
   * when the factory is built.
   */
  private final Provider<GetProtocolListUseCase> getProtocolListUseCaseProvider;

  private final Provider<GetHistoryDetailUseCase> getHistoryDetailUseCaseProvider;

  private final Provider<GetProtocolMuteUseCase> getProtocolMuteUseCaseProvider;

  private final Provider<GetProtocolRevisionUseCase> getProtocolRevisionUseCaseProvider;

  public NewProtocolViewModel_Factory(
      Provider<GetProtocolListUseCase> getProtocolListUseCaseProvider,
      Provider<GetHistoryDetailUseCase> getHistoryDetailUseCaseProvider,
      Provider<GetProtocolMuteUseCase> getProtocolMuteUseCaseProvider,
      Provider<GetProtocolRevisionUseCase> getProtocolRevisionUseCaseProvider) {
    this.getProtocolListUseCaseProvider = getProtocolListUseCaseProvider;
    this.getHistoryDetailUseCaseProvider = getHistoryDetailUseCaseProvider;
    this.getProtocolMuteUseCaseProvider = getProtocolMuteUseCaseProvider;
    this.getProtocolRevisionUseCaseProvider = getProtocolRevisionUseCaseProvider;
  }

  /**
   * Arguments are evaluated left to right, so the list provider is queried first and the revision
   * provider last.
   */
  @Override
  public NewProtocolViewModel get() {
    return newInstance(getProtocolListUseCaseProvider.get(), getHistoryDetailUseCaseProvider.get(), getProtocolMuteUseCaseProvider.get(), getProtocolRevisionUseCaseProvider.get());
  }

  /**
   * Queries no provider, so a failing binding surfaces only when get() is called.
   */
  public static NewProtocolViewModel_Factory create(
      Provider<GetProtocolListUseCase> getProtocolListUseCaseProvider,
      Provider<GetHistoryDetailUseCase> getHistoryDetailUseCaseProvider,
      Provider<GetProtocolMuteUseCase> getProtocolMuteUseCaseProvider,
      Provider<GetProtocolRevisionUseCase> getProtocolRevisionUseCaseProvider) {
    return new NewProtocolViewModel_Factory(getProtocolListUseCaseProvider, getHistoryDetailUseCaseProvider, getProtocolMuteUseCaseProvider, getProtocolRevisionUseCaseProvider);
  }

  /**
   * No null checks happen here; the four use cases go straight to the constructor.
   */
  public static NewProtocolViewModel newInstance(GetProtocolListUseCase getProtocolListUseCase,
      GetHistoryDetailUseCase getHistoryDetailUseCase,
      GetProtocolMuteUseCase getProtocolMuteUseCase,
      GetProtocolRevisionUseCase getProtocolRevisionUseCase) {
    return new NewProtocolViewModel(getProtocolListUseCase, getHistoryDetailUseCase, getProtocolMuteUseCase, getProtocolRevisionUseCase);
  }
}
