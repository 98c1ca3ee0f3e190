/*
 * Turns a Job into the IO CoroutineScope: get() resolves a Job from its provider, passes it to
 * AppModule.provideIOCoroutineScope and rejects a null result.
 */
package ch.tus.ain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Dagger factory for the IO CoroutineScope that AppModule builds around the given Job.
 */
public final class AppModule_ProvideIOCoroutineScopeFactory implements Factory<CoroutineScope> {
  /**
   * Resolved per get(), so two scopes built from two get() calls each receive the Job that the Job
   * binding returns at that moment, which may differ if that binding is unscoped.
   */
  private final Provider<Job> jobProvider;

  public AppModule_ProvideIOCoroutineScopeFactory(Provider<Job> jobProvider) {
    this.jobProvider = jobProvider;
  }

  @Override
  public CoroutineScope get() {
    // The providers are asked on every get(); the scope of each binding decides whether the same
    // instance comes back.
    return provideIOCoroutineScope(jobProvider.get());
  }

  public static AppModule_ProvideIOCoroutineScopeFactory create(Provider<Job> jobProvider) {
    return new AppModule_ProvideIOCoroutineScopeFactory(jobProvider);
  }

  public static CoroutineScope provideIOCoroutineScope(Job job) {
    // A null from the module method fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIOCoroutineScope(job));
  }
}
