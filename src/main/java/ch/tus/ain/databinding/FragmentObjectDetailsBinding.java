/*
 * Binds the fragment_object_details layout. inflate builds the tree, and bind collects
 * ll_alarms_and_signals, progressDialogView, root_scroll_view and top_view from under the
 * ConstraintLayout root. llRootView is not looked up: it is the root itself, so it and getRoot
 * return the same object. Any absent child stops bind with a NullPointerException naming that ID,
 * so a constructed binding always has all five public fields set.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

public final class FragmentObjectDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAlarmsAndSignals;

  /**
   * Same instance as rootView. bind assigns the cast root here instead of looking up an ID;
   * findChildViewById searches only descendants and would not return the root.
   */
  @NonNull
  public final ConstraintLayout llRootView;

  @NonNull
  public final FrameLayout progressDialogView;

  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final FrameLayout topView;

  private FragmentObjectDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAlarmsAndSignals, @NonNull ConstraintLayout llRootView,
      @NonNull FrameLayout progressDialogView, @NonNull NestedScrollView rootScrollView,
      @NonNull FrameLayout topView) {
    this.rootView = rootView;
    this.llAlarmsAndSignals = llAlarmsAndSignals;
    this.llRootView = llRootView;
    this.progressDialogView = progressDialogView;
    this.rootScrollView = rootScrollView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout root that bind casts; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_object_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_alarms_and_signals;
      LinearLayout llAlarmsAndSignals = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmsAndSignals == null) {
        break missingId;
      }

      // This cast runs after the first lookup. With a root that is not a ConstraintLayout, a
      // missing ll_alarms_and_signals still yields the missing-view error, and any other case
      // fails here with ClassCastException.
      ConstraintLayout llRootView = (ConstraintLayout) rootView;

      id = R.id.progressDialogView;
      FrameLayout progressDialogView = ViewBindings.findChildViewById(rootView, id);
      if (progressDialogView == null) {
        break missingId;
      }

      id = R.id.root_scroll_view;
      NestedScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.top_view;
      FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new FragmentObjectDetailsBinding((ConstraintLayout) rootView, llAlarmsAndSignals,
          llRootView, progressDialogView, rootScrollView, topView);
    }
    // The message uses the id left by the last lookup; the llRootView step sets no id, so it can
    // never be the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
