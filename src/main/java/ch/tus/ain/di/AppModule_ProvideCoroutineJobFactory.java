/*
 * Supplies a coroutine Job with no inputs: get() and the static provideCoroutineJob both call
 * AppModule.provideCoroutineJob and reject a null result, and create() returns the single factory
 * held in InstanceHolder.
 */
package ch.tus.ain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

/**
 * Dagger factory for a coroutine Job. Stateless; every provideCoroutineJob call makes a new Job.
 */
public final class AppModule_ProvideCoroutineJobFactory implements Factory<Job> {
  @Override
  public Job get() {
    // The IO CoroutineScope factory takes a Provider of Job, so when wired to this factory each
    // scope it builds asks this path for a Job.
    return provideCoroutineJob();
  }

  public static AppModule_ProvideCoroutineJobFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Job provideCoroutineJob() {
    // A null from the module method fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCoroutineJob());
  }

  /**
   * Loaded on the first create() call only, so the shared instance is built lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideCoroutineJobFactory INSTANCE = new AppModule_ProvideCoroutineJobFactory();
  }
}
