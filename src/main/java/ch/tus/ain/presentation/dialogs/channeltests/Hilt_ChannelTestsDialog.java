/*
 * Lets Hilt inject ChannelTestsDialog and build its view models, sitting between it and
 * DialogFragment. On attach, the host context is wrapped once and the dialog is injected.
 * getContext and onGetLayoutInflater then give out contexts tied to the fragment component, which
 * componentManager() creates on first demand. The wrapper belongs to the first host activity, so
 * reattaching to a different activity fails the check in onAttach(Activity).
 */
package ch.tus.ain.presentation.dialogs.channeltests;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ChannelTestsDialog, over its real base DialogFragment. ChannelTestsDialog is
 * injected once, on its first attach, and its context is wrapped so that views inflated in it
 * can reach the fragment's component.
 */
@SuppressWarnings("deprecation")
public abstract class Hilt_ChannelTestsDialog extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Set on the first attach and never replaced; every later getContext returns this wrapper while
   * the fragment is attached.
   */
  private ContextWrapper componentContext;

  /**
   * Read alongside componentContext on the first attach. When it is true, a detached dialog still
   * gets the wrapper from getContext instead of null.
   */
  private boolean disableGetContextFix;

  /**
   * This field is volatile so that a thread passing the unlocked null check sees a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * The deprecated onAttach(Activity) is also reached from onAttach(Context) during one attach,
   * and this flag keeps that second inject() from running the injector again.
   */
  private boolean injected = false;

  Hilt_ChannelTestsDialog() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // The super call comes first so that super.getContext() is set before the wrapper is built.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment kept across activities would keep the old activity's component, so this fails.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper is built from the host context that onAttach has just set; later calls keep
      // this first one.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Null once the fragment is detached, as the plain Fragment's context is, unless the app turned
   * that fix off.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater's context is wrapped too, so views inflated for the dialog can reach this
    // fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    // The manager is bound to this fragment, and its component hangs under the host activity's
    // component.
    return new FragmentComponentManager(this);
  }

  /**
   * Double-checked, so the component is built once even if two threads ask at the same time.
   */
  @Override
  public final FragmentComponentManager componentManager() {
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
      injected = true;
      ((ChannelTestsDialog_GeneratedInjector) this.generatedComponent()).injectChannelTestsDialog(UnsafeCasts.<ChannelTestsDialog>unsafeCast(this));
    }
  }

  /**
   * Lets `by viewModels()` build the @HiltViewModel classes through Hilt's view-model factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The dialog's default factory handles any view model that Hilt does not provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
