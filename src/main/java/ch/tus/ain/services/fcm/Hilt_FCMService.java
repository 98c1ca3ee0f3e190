/*
 * Hilt's base class for FCMService: it builds the service's component lazily and uses it to fill
 * FCMService's injected fields before FirebaseMessagingService sets itself up. componentManager()
 * owns the single manager, generatedComponent() reads through it, and inject() casts that
 * component to FCMService's injector.
 */
package ch.tus.ain.services.fcm;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of FCMService, over FirebaseMessagingService. The service component is built on first
 * use, and FCMService is injected once, in onCreate before the messaging service sets itself up.
 */
public abstract class Hilt_FCMService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread which sees the field set by the locked branch of componentManager()
   * also sees a fully built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_FCMService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: once the manager is set, the read needs no lock, and the second
    // check under the lock keeps two racing threads from each building one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag turns a second onCreate, or a subclass calling inject again, into a no-op. The cast
    // works only if the generated component implements FCMService_GeneratedInjector and this
    // object is an FCMService.
    if (!injected) {
      injected = true;
      ((FCMService_GeneratedInjector) this.generatedComponent()).injectFCMService(UnsafeCasts.<FCMService>unsafeCast(this));
    }
  }
}
