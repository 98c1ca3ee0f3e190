/*
 * Binds the toolbar layout, whose root is a ConstraintLayout with four required children looked up
 * by ID. toolbarRootView is the root itself, cast rather than looked up, so it and getRoot return
 * the same object. bind checks the center icon, the left icon, the title and the back button in
 * that order, and the first one absent ends the search with a NullPointerException naming its ID.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.textview.MaterialTextView;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView toolbarCenterIcon;

  @NonNull
  public final ImageView toolbarLeftIcon;

  @NonNull
  public final ConstraintLayout toolbarRootView;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final MaterialTextView tvBackButton;

  private ToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView toolbarCenterIcon, @NonNull ImageView toolbarLeftIcon,
      @NonNull ConstraintLayout toolbarRootView, @NonNull MaterialTextView toolbarTitle,
      @NonNull MaterialTextView tvBackButton) {
    this.rootView = rootView;
    this.toolbarCenterIcon = toolbarCenterIcon;
    this.toolbarLeftIcon = toolbarLeftIcon;
    this.toolbarRootView = toolbarRootView;
    this.toolbarTitle = toolbarTitle;
    this.tvBackButton = tvBackButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the toolbar root rather than the parent;
    // addView attaches it afterward when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_center_icon;
      // A view with this ID but another class fails at this assignment with a ClassCastException
      // rather than being reported as missing.
      ImageView toolbarCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenterIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_left_icon;
      ImageView toolbarLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeftIcon == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a missing icon is reported before the root type is
      // checked; a root that is not a ConstraintLayout but has both icons fails here with a
      // ClassCastException.
      ConstraintLayout toolbarRootView = (ConstraintLayout) rootView;

      id = R.id.toolbar_title;
      MaterialTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvBackButton;
      MaterialTextView tvBackButton = ViewBindings.findChildViewById(rootView, id);
      if (tvBackButton == null) {
        break missingId;
      }

      // toolbarRootView and the cast rootView are the same object, passed twice so both the
      // private root and the public field hold it.
      return new ToolbarBinding((ConstraintLayout) rootView, toolbarCenterIcon, toolbarLeftIcon,
          toolbarRootView, toolbarTitle, tvBackButton);
    }
    // For example, a toolbar layout without toolbar_title, but with both icons, produces a message
    // ending in id/toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
