/*
 * Builds the app's singleton component lazily and injects the application into it exactly once.
 * onCreate calls hiltInternalInject before super.onCreate. hiltInternalInject gets the component
 * through generatedComponent, which makes the ApplicationComponentManager run the supplier on
 * first use, and casts it to the generated injector for AndroidApplication. So a subclass onCreate
 * that calls super first already sees its injected fields.
 */
package ch.tus.ain.application;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AndroidApplication. It owns the singleton component, which every activity, fragment,
 * service and receiver component of the app descends from, and injects the application in
 * onCreate.
 */
public abstract class Hilt_AndroidApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set before the injection runs, so a repeated call to hiltInternalInject injects nothing.
   */
  private boolean injected = false;

  /**
   * The supplier runs on the first generatedComponent() call, which is the injection in onCreate
   * unless something asks earlier.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The application itself is passed as the context module, so the component's bindings can be
      // given the application context.
      return DaggerAndroidApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_AndroidApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes first so the fields are in place before Application.onCreate and any
    // subclass code that follows the super call.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((AndroidApplication_GeneratedInjector) generatedComponent()).injectAndroidApplication(UnsafeCasts.<AndroidApplication>unsafeCast(this));
    }
  }
}
