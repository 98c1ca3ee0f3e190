/*
 * Builds ConferenceCallViewModel instances from seven providers. Three supply the conference
 * manager, tracker and handler. Four supply use cases for login, member lookup, backup data and
 * joining a conference. The constructor only stores the providers, and nothing is requested from
 * them until get() runs. get() then pulls one instance from each provider and hands them to
 * newInstance, which passes them positionally to the view model constructor.
 */
package ch.tus.ain.presentation.conferencecall;

import ch.tus.ain.domain.repository.conference.ConferenceManager;
import ch.tus.ain.domain.repository.conference.ConferenceTracker;
import ch.tus.ain.domain.usecase.LoginUseCase;
import ch.tus.ain.domain.usecase.conference.GetConferenceMembersUseCase;
import ch.tus.ain.domain.usecase.conference.JoinConferenceUseCase;
import ch.tus.ain.domain.usecase.pubnub.GetBackupPubNubDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConferenceCallViewModel_Factory implements Factory<ConferenceCallViewModel> {
  private final Provider<ConferenceManager> conferenceManagerProvider;

  private final Provider<ConferenceTracker> conferenceTrackerProvider;

  private final Provider<ConferenceHandler> conferenceHandlerProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<GetConferenceMembersUseCase> getMembersUserCaseProvider;

  private final Provider<GetBackupPubNubDataUseCase> getBackupPubNubDataUseCaseProvider;

  private final Provider<JoinConferenceUseCase> joinConferenceUseCaseProvider;

  /**
   * Keeps the providers rather than their values, so each get() call receives whatever instance
   * the graph supplies at that moment, fresh or scoped.
   */
  public ConferenceCallViewModel_Factory(Provider<ConferenceManager> conferenceManagerProvider,
      Provider<ConferenceTracker> conferenceTrackerProvider,
      Provider<ConferenceHandler> conferenceHandlerProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<GetConferenceMembersUseCase> getMembersUserCaseProvider,
      Provider<GetBackupPubNubDataUseCase> getBackupPubNubDataUseCaseProvider,
      Provider<JoinConferenceUseCase> joinConferenceUseCaseProvider) {
    this.conferenceManagerProvider = conferenceManagerProvider;
    this.conferenceTrackerProvider = conferenceTrackerProvider;
    this.conferenceHandlerProvider = conferenceHandlerProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.getMembersUserCaseProvider = getMembersUserCaseProvider;
    this.getBackupPubNubDataUseCaseProvider = getBackupPubNubDataUseCaseProvider;
    this.joinConferenceUseCaseProvider = joinConferenceUseCaseProvider;
  }

  @Override
  public ConferenceCallViewModel get() {
    // Java evaluates these arguments left to right, so if one provider throws, the providers after
    // it are never asked.
    return newInstance(conferenceManagerProvider.get(), conferenceTrackerProvider.get(), conferenceHandlerProvider.get(), loginUseCaseProvider.get(), getMembersUserCaseProvider.get(), getBackupPubNubDataUseCaseProvider.get(), joinConferenceUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor that wraps the same seven providers, adding no checks or
   * caching.
   */
  public static ConferenceCallViewModel_Factory create(
      Provider<ConferenceManager> conferenceManagerProvider,
      Provider<ConferenceTracker> conferenceTrackerProvider,
      Provider<ConferenceHandler> conferenceHandlerProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<GetConferenceMembersUseCase> getMembersUserCaseProvider,
      Provider<GetBackupPubNubDataUseCase> getBackupPubNubDataUseCaseProvider,
      Provider<JoinConferenceUseCase> joinConferenceUseCaseProvider) {
    return new ConferenceCallViewModel_Factory(conferenceManagerProvider, conferenceTrackerProvider, conferenceHandlerProvider, loginUseCaseProvider, getMembersUserCaseProvider, getBackupPubNubDataUseCaseProvider, joinConferenceUseCaseProvider);
  }

  /**
   * Parameters must stay in the order of the ConferenceCallViewModel constructor: manager, tracker
   * and handler first, then the login, members, backup data and join use cases. Both get() and any
   * direct caller rely on this order, so a change to the view model constructor must be mirrored
   * here and in the provider list.
   */
  public static ConferenceCallViewModel newInstance(ConferenceManager conferenceManager,
      ConferenceTracker conferenceTracker, ConferenceHandler conferenceHandler,
      LoginUseCase loginUseCase, GetConferenceMembersUseCase getMembersUserCase,
      GetBackupPubNubDataUseCase getBackupPubNubDataUseCase,
      JoinConferenceUseCase joinConferenceUseCase) {
    return new ConferenceCallViewModel(conferenceManager, conferenceTracker, conferenceHandler, loginUseCase, getMembersUserCase, getBackupPubNubDataUseCase, joinConferenceUseCase);
  }
}
