/*
 * Writes the dependencies of a ConferenceBaseActivity into its fields. Inside injectMembers, each
 * of the four providers given at construction is asked for one value, and that value is assigned
 * to the activity. Three of the values go through the static helpers of
 * BaseActivity_MembersInjector, and the cancelled-call receiver goes through this class's own
 * helper.
 */
package ch.tus.ain.presentation.conferencecall.base;

import androidx.viewbinding.ViewBinding;

import ch.tus.ain.arch.base.BaseActivity_MembersInjector;
import ch.tus.ain.arch.mvvm.State;
import ch.tus.ain.domain.repository.conference.ConferenceTracker;
import ch.tus.ain.presentation.conferencecall.CancelledCallBroadcastReceiver;
import ch.tus.ain.presentation.conferencecall.ConferenceHandler;
import ch.tus.ain.services.pubnub.PubNubService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConferenceBaseActivity_MembersInjector<B extends ViewBinding, S extends State, VM extends CancellableCallViewModel<S, ?>> implements MembersInjector<ConferenceBaseActivity<B, S, VM>> {
  private final Provider<PubNubService> pubNubServiceProvider;

  private final Provider<ConferenceHandler> conferenceHandlerProvider;

  private final Provider<ConferenceTracker> conferenceTrackerProvider;

  private final Provider<CancelledCallBroadcastReceiver> cancelledCallBroadcastReceiverProvider;

  public ConferenceBaseActivity_MembersInjector(
      Provider<PubNubService> pubNubServiceProvider,
      Provider<ConferenceHandler> conferenceHandlerProvider,
      Provider<ConferenceTracker> conferenceTrackerProvider,
      Provider<CancelledCallBroadcastReceiver> cancelledCallBroadcastReceiverProvider) {
    this.pubNubServiceProvider = pubNubServiceProvider;
    this.conferenceHandlerProvider = conferenceHandlerProvider;
    this.conferenceTrackerProvider = conferenceTrackerProvider;
    this.cancelledCallBroadcastReceiverProvider = cancelledCallBroadcastReceiverProvider;
  }

  /**
   * Gives callers an injector with the type arguments inferred, typed as the MembersInjector
   * interface.
   */
  public static <B extends ViewBinding, S extends State, VM extends CancellableCallViewModel<S, ?>> MembersInjector<ConferenceBaseActivity<B, S, VM>> create(
      Provider<PubNubService> pubNubServiceProvider,
      Provider<ConferenceHandler> conferenceHandlerProvider,
      Provider<ConferenceTracker> conferenceTrackerProvider,
      Provider<CancelledCallBroadcastReceiver> cancelledCallBroadcastReceiverProvider) {
    return new ConferenceBaseActivity_MembersInjector<B, S, VM>(pubNubServiceProvider, conferenceHandlerProvider, conferenceTrackerProvider, cancelledCallBroadcastReceiverProvider);
  }

  /**
   * Each call asks every provider anew, so whether two activities share a value depends on how
   * that provider is bound. The receiver is set last, after the three values handled by
   * BaseActivity_MembersInjector, and an exception from an earlier provider leaves it unset.
   */
  @Override
  public void injectMembers(ConferenceBaseActivity<B, S, VM> instance) {
    BaseActivity_MembersInjector.injectPubNubService(instance, pubNubServiceProvider.get());
    BaseActivity_MembersInjector.injectConferenceHandler(instance, conferenceHandlerProvider.get());
    BaseActivity_MembersInjector.injectConferenceTracker(instance, conferenceTrackerProvider.get());
    injectCancelledCallBroadcastReceiver(instance, cancelledCallBroadcastReceiverProvider.get());
  }

  /**
   * Public and static, so callers can set the receiver without an injector instance, the same way
   * injectMembers uses the BaseActivity_MembersInjector helpers.
   */
  public static <B extends ViewBinding, S extends State, VM extends CancellableCallViewModel<S, ?>> void injectCancelledCallBroadcastReceiver(
      ConferenceBaseActivity<B, S, VM> instance,
      CancelledCallBroadcastReceiver cancelledCallBroadcastReceiver) {
    // A plain field assignment, so the field must be visible from this package; whatever the
    // provider returned, null included, is stored unchecked.
    instance.cancelledCallBroadcastReceiver = cancelledCallBroadcastReceiver;
  }
}
