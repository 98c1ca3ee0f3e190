/*
 * Builds ObjectDetailsViewModel instances for Dagger from nine dependencies: seven use cases for
 * object details, alarm acknowledgement, interventions, conferences and revisions, a conference
 * tracker, and one more conference use case. Each dependency sits behind its own provider, and the
 * constructor only stores them. get resolves all nine and forwards them through newInstance to the
 * view model constructor in a fixed positional order. The static create builds the factory, and
 * newInstance builds a view model directly from instances the caller already holds.
 */
package ch.tus.ain.presentation.objectdetails;

import ch.tus.ain.domain.repository.conference.ConferenceTracker;
import ch.tus.ain.domain.usecase.AcknowledgeAlarmUseCase;
import ch.tus.ain.domain.usecase.CreateInterventionUseCase;
import ch.tus.ain.domain.usecase.DeleteInterventionWarningUseCase;
import ch.tus.ain.domain.usecase.GetObjectDetailsUseCase;
import ch.tus.ain.domain.usecase.conference.CreateConferenceUseCase;
import ch.tus.ain.domain.usecase.conference.GetConferenceMembersUseCase;
import ch.tus.ain.domain.usecase.conference.JoinConferenceUseCase;
import ch.tus.ain.domain.usecase.revision.GetObjectRevisionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObjectDetailsViewModel_Factory implements Factory<ObjectDetailsViewModel> {
  private final Provider<GetObjectDetailsUseCase> getObjectDetailsUseCaseProvider;

  private final Provider<AcknowledgeAlarmUseCase> acknowledgeAlarmUseCaseProvider;

  private final Provider<CreateInterventionUseCase> createInterventionUseCaseProvider;

  private final Provider<DeleteInterventionWarningUseCase> deleteInterventionWarningUseCaseProvider;

  private final Provider<CreateConferenceUseCase> createConferenceUseCaseProvider;

  private final Provider<JoinConferenceUseCase> joinConferenceUseCaseProvider;

  /**
   * Holds a GetConferenceMembersUseCase provider under this name; it feeds the seventh view model
   * argument.
   */
  private final Provider<GetConferenceMembersUseCase> checkConferenceStatusUseCaseProvider;

  /**
   * Unlike the others, this supplies a repository-side ConferenceTracker rather than a use case;
   * it fills the eighth argument.
   */
  private final Provider<ConferenceTracker> conferenceTrackerProvider;

  private final Provider<GetObjectRevisionUseCase> getObjectRevisionUseCaseProvider;

  /**
   * Only stores the providers; no dependency is resolved until get, so building the factory cannot
   * fail on a missing use case.
   */
  public ObjectDetailsViewModel_Factory(
      Provider<GetObjectDetailsUseCase> getObjectDetailsUseCaseProvider,
      Provider<AcknowledgeAlarmUseCase> acknowledgeAlarmUseCaseProvider,
      Provider<CreateInterventionUseCase> createInterventionUseCaseProvider,
      Provider<DeleteInterventionWarningUseCase> deleteInterventionWarningUseCaseProvider,
      Provider<CreateConferenceUseCase> createConferenceUseCaseProvider,
      Provider<JoinConferenceUseCase> joinConferenceUseCaseProvider,
      Provider<GetConferenceMembersUseCase> checkConferenceStatusUseCaseProvider,
      Provider<ConferenceTracker> conferenceTrackerProvider,
      Provider<GetObjectRevisionUseCase> getObjectRevisionUseCaseProvider) {
    this.getObjectDetailsUseCaseProvider = getObjectDetailsUseCaseProvider;
    this.acknowledgeAlarmUseCaseProvider = acknowledgeAlarmUseCaseProvider;
    this.createInterventionUseCaseProvider = createInterventionUseCaseProvider;
    this.deleteInterventionWarningUseCaseProvider = deleteInterventionWarningUseCaseProvider;
    this.createConferenceUseCaseProvider = createConferenceUseCaseProvider;
    this.joinConferenceUseCaseProvider = joinConferenceUseCaseProvider;
    this.checkConferenceStatusUseCaseProvider = checkConferenceStatusUseCaseProvider;
    this.conferenceTrackerProvider = conferenceTrackerProvider;
    this.getObjectRevisionUseCaseProvider = getObjectRevisionUseCaseProvider;
  }

  @Override
  public ObjectDetailsViewModel get() {
    // All nine providers are queried on each call, in declaration order, even if the view model
    // later uses only some of them. Every argument has a distinct type, so a reordered argument
    // list fails to compile instead of silently routing one dependency into another's slot.
    return newInstance(getObjectDetailsUseCaseProvider.get(), acknowledgeAlarmUseCaseProvider.get(), createInterventionUseCaseProvider.get(), deleteInterventionWarningUseCaseProvider.get(), createConferenceUseCaseProvider.get(), joinConferenceUseCaseProvider.get(), checkConferenceStatusUseCaseProvider.get(), conferenceTrackerProvider.get(), getObjectRevisionUseCaseProvider.get());
  }

  /**
   * Mirrors the constructor with the same nine providers in the same order, so that callers can
   * obtain a factory without naming the constructor.
   */
  public static ObjectDetailsViewModel_Factory create(
      Provider<GetObjectDetailsUseCase> getObjectDetailsUseCaseProvider,
      Provider<AcknowledgeAlarmUseCase> acknowledgeAlarmUseCaseProvider,
      Provider<CreateInterventionUseCase> createInterventionUseCaseProvider,
      Provider<DeleteInterventionWarningUseCase> deleteInterventionWarningUseCaseProvider,
      Provider<CreateConferenceUseCase> createConferenceUseCaseProvider,
      Provider<JoinConferenceUseCase> joinConferenceUseCaseProvider,
      Provider<GetConferenceMembersUseCase> checkConferenceStatusUseCaseProvider,
      Provider<ConferenceTracker> conferenceTrackerProvider,
      Provider<GetObjectRevisionUseCase> getObjectRevisionUseCaseProvider) {
    return new ObjectDetailsViewModel_Factory(getObjectDetailsUseCaseProvider, acknowledgeAlarmUseCaseProvider, createInterventionUseCaseProvider, deleteInterventionWarningUseCaseProvider, createConferenceUseCaseProvider, joinConferenceUseCaseProvider, checkConferenceStatusUseCaseProvider, conferenceTrackerProvider, getObjectRevisionUseCaseProvider);
  }

  /**
   * Skips the providers entirely; the caller must supply all nine instances in the same order the
   * constructor expects.
   */
  public static ObjectDetailsViewModel newInstance(GetObjectDetailsUseCase getObjectDetailsUseCase,
      AcknowledgeAlarmUseCase acknowledgeAlarmUseCase,
      CreateInterventionUseCase createInterventionUseCase,
      DeleteInterventionWarningUseCase deleteInterventionWarningUseCase,
      CreateConferenceUseCase createConferenceUseCase, JoinConferenceUseCase joinConferenceUseCase,
      GetConferenceMembersUseCase checkConferenceStatusUseCase,
      ConferenceTracker conferenceTracker, GetObjectRevisionUseCase getObjectRevisionUseCase) {
    return new ObjectDetailsViewModel(getObjectDetailsUseCase, acknowledgeAlarmUseCase, createInterventionUseCase, deleteInterventionWarningUseCase, createConferenceUseCase, joinConferenceUseCase, checkConferenceStatusUseCase, conferenceTracker, getObjectRevisionUseCase);
  }
}
