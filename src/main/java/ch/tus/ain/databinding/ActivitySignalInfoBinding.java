/*
 * Holds the three views of the signal info layout, a floating button, a list and an included
 * toolbar, under a ConstraintLayout root. Both inflate overloads inflate the layout detached and
 * hand it to bind. bind finds the three children in order and throws a NullPointerException naming
 * the first one that is absent, so a returned instance has all three.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;
import ch.tus.ain.presentation.widgets.MovableFloatingActionButton;

public final class ActivitySignalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MovableFloatingActionButton fabConference;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ToolbarBinding toolbarView;

  private ActivitySignalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MovableFloatingActionButton fabConference, @NonNull RecyclerView recyclerview,
      @NonNull ToolbarBinding toolbarView) {
    this.rootView = rootView;
    this.fabConference = fabConference;
    this.recyclerview = recyclerview;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root, which bind expects;
    // attaching to parent happens next, if requested, and then needs a non-null parent.
    @NonNull final View root = inflater.inflate(R.layout.activity_signal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignalInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it identifies the missing child for the
    // message below.
    missingId: {
      id = R.id.fab_conference;
      @NonNull final MovableFloatingActionButton fabConference = (MovableFloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.fab_conference);
      if (fabConference == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      @NonNull final RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      @NonNull final View toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbar_view);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar is wrapped in its own binding, and callers reach it through the toolbarView
      // field.
      @NonNull final ToolbarBinding toolbarView_ = ToolbarBinding.bind(toolbarView);

      // The root cast needs the inflated layout to be a ConstraintLayout.
      return new ActivitySignalInfoBinding((ConstraintLayout) rootView, fabConference, recyclerview,
          toolbarView_);
    }
    @NonNull final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
