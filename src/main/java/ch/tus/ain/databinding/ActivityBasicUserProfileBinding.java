/*
 * Exposes the views of the basic user profile screen as fields, so callers do not have to look
 * each view up by ID. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds each required view, wraps the included toolbar in its own binding, and only then
 * calls the private constructor. If any view is missing, bind stops with a NullPointerException,
 * so a returned binding has no null field.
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

import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class for the 'activity_basic_user_profile' layout file.
 */
public final class ActivityBasicUserProfileBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MovableFloatingActionButton fabConference;

  @NonNull
  public final RecyclerView rvProfiles;

  /**
   * This field holds the binding object for the included toolbar, not a View, so the toolbar's
   * inner views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbarView;

  @NonNull
  public final MaterialTextView tvEdit;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private ActivityBasicUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MovableFloatingActionButton fabConference, @NonNull RecyclerView rvProfiles,
      @NonNull ToolbarBinding toolbarView, @NonNull MaterialTextView tvEdit) {
    this.rootView = rootView;
    this.fabConference = fabConference;
    this.rvProfiles = rvProfiles;
    this.toolbarView = toolbarView;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout parameters without attaching the view. If
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_basic_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Any failed lookup jumps past this block with id still holding the ID just tried. For
    // example, if fab_conference and rvProfiles are found but toolbar_view is not, the message
    // names toolbar_view.
    missingId: {
      id = R.id.fab_conference;
      MovableFloatingActionButton fabConference = ViewBindings.findChildViewById(rootView, id);
      if (fabConference == null) {
        break missingId;
      }

      id = R.id.rvProfiles;
      RecyclerView rvProfiles = ViewBindings.findChildViewById(rootView, id);
      if (rvProfiles == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so ToolbarBinding.bind always receives a found
      // view, and its own lookups can throw in turn.
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      id = R.id.tvEdit;
      MaterialTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The cast assumes that the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ActivityBasicUserProfileBinding((ConstraintLayout) rootView, fabConference,
          rvProfiles, binding_toolbarView, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
