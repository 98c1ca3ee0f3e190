/*
 * Fills the injectable fields of an AndroidApplication from six providers. A caller builds an
 * instance with create or the constructor, then calls injectMembers. injectMembers pulls one value
 * from each provider and writes it into the matching field through a static setter. The static
 * setters can also be called one at a time with values already in hand, and the class keeps no
 * state beyond the providers.
 */
package ch.tus.ain.application;

import ch.tus.ain.domain.usecase.GetAppBannerUseCase;
import ch.tus.ain.domain.usecase.GetInterventionWarningsUseCase;
import ch.tus.ain.domain.usecase.GetSavedDeviceUUIDUseCase;
import ch.tus.ain.domain.usecase.StoreDeviceUUIDUseCase;
import ch.tus.ain.services.pubnub.PubNubService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the six providers, each assigned once, so one injector can fill any number of
 * AndroidApplication instances.
 */
public final class AndroidApplication_MembersInjector implements MembersInjector<AndroidApplication> {
  private final Provider<GetSavedDeviceUUIDUseCase> getSavedDeviceUUIDUseCaseProvider;

  private final Provider<StoreDeviceUUIDUseCase> storeDeviceUUIDUseCaseProvider;

  private final Provider<PubNubService> pubNubServiceProvider;

  private final Provider<GetAppBannerUseCase> getAppBannerUseCaseProvider;

  private final Provider<GetInterventionWarningsUseCase> getInterventionWarningUseCaseProvider;

  private final Provider<TusActivityLifeCycleListener> activityLifeCycleListenerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public AndroidApplication_MembersInjector(
      Provider<GetSavedDeviceUUIDUseCase> getSavedDeviceUUIDUseCaseProvider,
      Provider<StoreDeviceUUIDUseCase> storeDeviceUUIDUseCaseProvider,
      Provider<PubNubService> pubNubServiceProvider,
      Provider<GetAppBannerUseCase> getAppBannerUseCaseProvider,
      Provider<GetInterventionWarningsUseCase> getInterventionWarningUseCaseProvider,
      Provider<TusActivityLifeCycleListener> activityLifeCycleListenerProvider) {
    this.getSavedDeviceUUIDUseCaseProvider = getSavedDeviceUUIDUseCaseProvider;
    this.storeDeviceUUIDUseCaseProvider = storeDeviceUUIDUseCaseProvider;
    this.pubNubServiceProvider = pubNubServiceProvider;
    this.getAppBannerUseCaseProvider = getAppBannerUseCaseProvider;
    this.getInterventionWarningUseCaseProvider = getInterventionWarningUseCaseProvider;
    this.activityLifeCycleListenerProvider = activityLifeCycleListenerProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the MembersInjector interface type.
   */
  public static MembersInjector<AndroidApplication> create(
      Provider<GetSavedDeviceUUIDUseCase> getSavedDeviceUUIDUseCaseProvider,
      Provider<StoreDeviceUUIDUseCase> storeDeviceUUIDUseCaseProvider,
      Provider<PubNubService> pubNubServiceProvider,
      Provider<GetAppBannerUseCase> getAppBannerUseCaseProvider,
      Provider<GetInterventionWarningsUseCase> getInterventionWarningUseCaseProvider,
      Provider<TusActivityLifeCycleListener> activityLifeCycleListenerProvider) {
    return new AndroidApplication_MembersInjector(getSavedDeviceUUIDUseCaseProvider, storeDeviceUUIDUseCaseProvider, pubNubServiceProvider, getAppBannerUseCaseProvider, getInterventionWarningUseCaseProvider, activityLifeCycleListenerProvider);
  }

  /**
   * Calls get() on each provider once per injection, in the order below. If a provider throws, the
   * sequence stops and the remaining fields keep whatever values they already had.
   */
  @Override
  public void injectMembers(AndroidApplication instance) {
    injectGetSavedDeviceUUIDUseCase(instance, getSavedDeviceUUIDUseCaseProvider.get());
    injectStoreDeviceUUIDUseCase(instance, storeDeviceUUIDUseCaseProvider.get());
    injectPubNubService(instance, pubNubServiceProvider.get());
    injectGetAppBannerUseCase(instance, getAppBannerUseCaseProvider.get());
    injectGetInterventionWarningUseCase(instance, getInterventionWarningUseCaseProvider.get());
    injectActivityLifeCycleListener(instance, activityLifeCycleListenerProvider.get());
  }

  /**
   * Writes the field directly, so this field on AndroidApplication cannot be private. The value is
   * stored exactly as given, including null.
   */
  public static void injectGetSavedDeviceUUIDUseCase(AndroidApplication instance,
      GetSavedDeviceUUIDUseCase getSavedDeviceUUIDUseCase) {
    instance.getSavedDeviceUUIDUseCase = getSavedDeviceUUIDUseCase;
  }

  public static void injectStoreDeviceUUIDUseCase(AndroidApplication instance,
      StoreDeviceUUIDUseCase storeDeviceUUIDUseCase) {
    instance.storeDeviceUUIDUseCase = storeDeviceUUIDUseCase;
  }

  public static void injectPubNubService(AndroidApplication instance, PubNubService pubNubService) {
    instance.pubNubService = pubNubService;
  }

  public static void injectGetAppBannerUseCase(AndroidApplication instance,
      GetAppBannerUseCase getAppBannerUseCase) {
    instance.getAppBannerUseCase = getAppBannerUseCase;
  }

  public static void injectGetInterventionWarningUseCase(AndroidApplication instance,
      GetInterventionWarningsUseCase getInterventionWarningUseCase) {
    instance.getInterventionWarningUseCase = getInterventionWarningUseCase;
  }

  /**
   * Uses the same direct field write as the other setters; injectMembers calls this one last.
   */
  public static void injectActivityLifeCycleListener(AndroidApplication instance,
      TusActivityLifeCycleListener activityLifeCycleListener) {
    instance.activityLifeCycleListener = activityLifeCycleListener;
  }
}
