/*
 * Creates StoreDeviceTokenUseCase objects, which take no constructor arguments, so one stateless
 * factory is shared by every caller.
 */
package ch.tus.ain.domain.usecase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StoreDeviceTokenUseCase_Factory implements Factory<StoreDeviceTokenUseCase> {
  @Override
  public StoreDeviceTokenUseCase get() {
    return newInstance();
  }

  public static StoreDeviceTokenUseCase_Factory create() {
    // Returns the same factory object from the holder on every call.
    return InstanceHolder.INSTANCE;
  }

  public static StoreDeviceTokenUseCase newInstance() {
    return new StoreDeviceTokenUseCase();
  }

  // The holder class defers building the factory until first use, and Java class initialization
  // builds it only once even under concurrent access.
  private static final class InstanceHolder {
    private static final StoreDeviceTokenUseCase_Factory INSTANCE = new StoreDeviceTokenUseCase_Factory();
  }
}
