/*
 * Creates GetSavedDeviceUUIDUseCase objects, which need no dependencies, so the factory has no
 * fields and one shared instance serves every caller.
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
public final class GetSavedDeviceUUIDUseCase_Factory implements Factory<GetSavedDeviceUUIDUseCase> {
  @Override
  public GetSavedDeviceUUIDUseCase get() {
    return newInstance();
  }

  public static GetSavedDeviceUUIDUseCase_Factory create() {
    // Always returns the same factory object from the holder, but get() on it still builds a fresh
    // use case per call.
    return InstanceHolder.INSTANCE;
  }

  public static GetSavedDeviceUUIDUseCase newInstance() {
    return new GetSavedDeviceUUIDUseCase();
  }

  // The nested class is loaded only on first use, so the JVM builds the single factory lazily and
  // once, with class initialization doing the locking.
  private static final class InstanceHolder {
    private static final GetSavedDeviceUUIDUseCase_Factory INSTANCE = new GetSavedDeviceUUIDUseCase_Factory();
  }
}
