/*
 * Dagger members injector for BaseActivity. It holds one provider per injected field, and
 * injectMembers asks each provider for an instance and writes it into the activity. The static
 * create and inject methods let other generated code set these base fields without holding an
 * instance of this class. The fields have to be set before BaseActivity.onCreate runs, because
 * onCreate reads pubNubService.
 */
package ch.tus.ain.arch.base;

import androidx.viewbinding.ViewBinding;

import ch.tus.ain.domain.repository.conference.ConferenceTracker;
import ch.tus.ain.presentation.conferencecall.ConferenceHandler;
import ch.tus.ain.services.pubnub.PubNubService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the three fields declared on BaseActivity. Every activity of the app goes through the
 * static inject methods below, whatever its binding type B.
 */
public final class BaseActivity_MembersInjector<B extends ViewBinding> implements MembersInjector<BaseActivity<B>> {
  /**
   * The providers are asked at injection time, not in the constructor, so the instances are only
   * obtained when an activity is injected.
   */
  private final Provider<PubNubService> pubNubServiceProvider;

  private final Provider<ConferenceHandler> conferenceHandlerProvider;

  private final Provider<ConferenceTracker> conferenceTrackerProvider;

  public BaseActivity_MembersInjector(Provider<PubNubService> pubNubServiceProvider,
      Provider<ConferenceHandler> conferenceHandlerProvider,
      Provider<ConferenceTracker> conferenceTrackerProvider) {
    this.pubNubServiceProvider = pubNubServiceProvider;
    this.conferenceHandlerProvider = conferenceHandlerProvider;
    this.conferenceTrackerProvider = conferenceTrackerProvider;
  }

  /**
   * Generic factory whose type parameter B is fixed by the caller; B plays no part in the
   * injection itself.
   */
  public static <B extends ViewBinding> MembersInjector<BaseActivity<B>> create(
      Provider<PubNubService> pubNubServiceProvider,
      Provider<ConferenceHandler> conferenceHandlerProvider,
      Provider<ConferenceTracker> conferenceTrackerProvider) {
    return new BaseActivity_MembersInjector<B>(pubNubServiceProvider, conferenceHandlerProvider, conferenceTrackerProvider);
  }

  @Override
  public void injectMembers(BaseActivity<B> instance) {
    // All three bindings are singletons, so every activity receives the same three objects.
    injectPubNubService(instance, pubNubServiceProvider.get());
    injectConferenceHandler(instance, conferenceHandlerProvider.get());
    injectConferenceTracker(instance, conferenceTrackerProvider.get());
  }

  /**
   * Writes the field directly, so pubNubService must stay non-private and visible from this
   * package.
   */
  public static <B extends ViewBinding> void injectPubNubService(BaseActivity<B> instance,
      PubNubService pubNubService) {
    instance.pubNubService = pubNubService;
  }

  /**
   * conferenceHandler backs isOnAConferenceCall and performClickFAB, so it has to be set before
   * either is used.
   */
  public static <B extends ViewBinding> void injectConferenceHandler(BaseActivity<B> instance,
      ConferenceHandler conferenceHandler) {
    instance.conferenceHandler = conferenceHandler;
  }

  /**
   * Writes conferenceTracker the same way; subclasses can read it because the field is public.
   */
  public static <B extends ViewBinding> void injectConferenceTracker(BaseActivity<B> instance,
      ConferenceTracker conferenceTracker) {
    instance.conferenceTracker = conferenceTracker;
  }
}
