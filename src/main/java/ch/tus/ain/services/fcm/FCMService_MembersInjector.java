/*
 * Fills four fields of an already-built FCMService instead of constructing one: the Gson parser,
 * the device-token and notice storage use cases, and the TwilioMessageAsyncHandler. injectMembers
 * resolves each provider in turn and assigns the value through the static inject methods. Those
 * methods write the fields directly, so the fields must stay visible to this package and cannot be
 * private. Until injectMembers runs, the four fields keep whatever values the service already had,
 * so service code that reads them must run after injection.
 */
package ch.tus.ain.services.fcm;

import ch.tus.ain.domain.usecase.StoreDeviceTokenUseCase;
import ch.tus.ain.domain.usecase.StoreNoticeUseCase;
import ch.tus.ain.services.conference.TwilioMessageAsyncHandler;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FCMService_MembersInjector implements MembersInjector<FCMService> {
  private final Provider<Gson> gsonProvider;

  private final Provider<StoreDeviceTokenUseCase> storeDeviceTokenUseCaseProvider;

  private final Provider<StoreNoticeUseCase> storeNoticeUseCaseProvider;

  private final Provider<TwilioMessageAsyncHandler> twilioMessageAsyncHandlerProvider;

  public FCMService_MembersInjector(Provider<Gson> gsonProvider,
      Provider<StoreDeviceTokenUseCase> storeDeviceTokenUseCaseProvider,
      Provider<StoreNoticeUseCase> storeNoticeUseCaseProvider,
      Provider<TwilioMessageAsyncHandler> twilioMessageAsyncHandlerProvider) {
    this.gsonProvider = gsonProvider;
    this.storeDeviceTokenUseCaseProvider = storeDeviceTokenUseCaseProvider;
    this.storeNoticeUseCaseProvider = storeNoticeUseCaseProvider;
    this.twilioMessageAsyncHandlerProvider = twilioMessageAsyncHandlerProvider;
  }

  public static MembersInjector<FCMService> create(Provider<Gson> gsonProvider,
      Provider<StoreDeviceTokenUseCase> storeDeviceTokenUseCaseProvider,
      Provider<StoreNoticeUseCase> storeNoticeUseCaseProvider,
      Provider<TwilioMessageAsyncHandler> twilioMessageAsyncHandlerProvider) {
    return new FCMService_MembersInjector(gsonProvider, storeDeviceTokenUseCaseProvider, storeNoticeUseCaseProvider, twilioMessageAsyncHandlerProvider);
  }

  /**
   * Order is gson, device-token use case, notice use case, handler. If a provider throws, the
   * fields before it are already set and the rest are left untouched.
   */
  @Override
  public void injectMembers(FCMService instance) {
    injectGson(instance, gsonProvider.get());
    injectStoreDeviceTokenUseCase(instance, storeDeviceTokenUseCaseProvider.get());
    injectStoreNoticeUseCase(instance, storeNoticeUseCaseProvider.get());
    injectTwilioMessageAsyncHandler(instance, twilioMessageAsyncHandlerProvider.get());
  }

  /**
   * The static setters let a caller inject a single field with an explicit value, bypassing the
   * providers.
   */
  public static void injectGson(FCMService instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectStoreDeviceTokenUseCase(FCMService instance,
      StoreDeviceTokenUseCase storeDeviceTokenUseCase) {
    instance.storeDeviceTokenUseCase = storeDeviceTokenUseCase;
  }

  public static void injectStoreNoticeUseCase(FCMService instance,
      StoreNoticeUseCase storeNoticeUseCase) {
    instance.storeNoticeUseCase = storeNoticeUseCase;
  }

  public static void injectTwilioMessageAsyncHandler(FCMService instance,
      TwilioMessageAsyncHandler twilioMessageAsyncHandler) {
    instance.twilioMessageAsyncHandler = twilioMessageAsyncHandler;
  }
}
