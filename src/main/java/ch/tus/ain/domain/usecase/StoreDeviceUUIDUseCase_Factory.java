/*
 * Supplies StoreDeviceUUIDUseCase objects, which have no dependencies, so the factory is stateless
 * and create() hands out a single instance.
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
public final class StoreDeviceUUIDUseCase_Factory implements Factory<StoreDeviceUUIDUseCase> {
  @Override
  public StoreDeviceUUIDUseCase get() {
    // Builds a new use case on each call even though the factory itself is shared.
    return newInstance();
  }

  public static StoreDeviceUUIDUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreDeviceUUIDUseCase newInstance() {
    return new StoreDeviceUUIDUseCase();
  }

  // Initialized lazily and only once by the JVM when create() first touches it.
  private static final class InstanceHolder {
    private static final StoreDeviceUUIDUseCase_Factory INSTANCE = new StoreDeviceUUIDUseCase_Factory();
  }
}
