/*
 * Connects ConferenceCallActivity, whose view model must be a CancellableCallViewModel, to the
 * Hilt graph. The constructor registers a context-available listener, which calls inject();
 * inject() gets the activity component from componentManager() and fills the activity's fields.
 * generatedComponent() and inject() share one component manager, which is built at most once per
 * instance. The injected flag turns every later inject() call into a no-op.
 */
package ch.tus.ain.presentation.conferencecall;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import ch.tus.ain.arch.mvvm.State;
import ch.tus.ain.presentation.conferencecall.base.CancellableCallViewModel;
import ch.tus.ain.presentation.conferencecall.base.ConferenceBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ConferenceCallActivity, over its real base ConferenceBaseActivity. The activity
 * component is built on first use, and ConferenceCallActivity is injected once, when its context
 * becomes available at the start of onCreate.
 */
public abstract class Hilt_ConferenceCallActivity<B extends ViewBinding, S extends State, VM extends CancellableCallViewModel<S, ?>> extends ConferenceBaseActivity<B, S, VM> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ConferenceCallActivity() {
    super();
    // This must run in the constructor, because the listener has to be registered before onCreate
    // dispatches context availability. Registered any later, inject() would not run at that point.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * A subclass may override this to supply another manager. componentManager() calls it at most
   * once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Double-checked, so the component is built once even if two threads ask at the same time.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // The field is volatile so that this unlocked first check sees a manager that another thread
    // has fully built.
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
    if (!injected) {
      // The flag is set before the injection call, so a repeat call does nothing, even if the
      // first call threw.
      injected = true;
      ((ConferenceCallActivity_GeneratedInjector) this.generatedComponent()).injectConferenceCallActivity(UnsafeCasts.<ConferenceCallActivity>unsafeCast(this));
    }
  }

  /**
   * Lets `by viewModels()` build the @HiltViewModel classes through Hilt's view-model factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models that Hilt does not know about are built by the activity's own default factory,
    // which is passed here as the delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
