/*
 * Binds the custom_toolbar layout, whose root is an AppBarLayout, to eight public final fields for
 * its child views. Both inflate overloads end in bind, which finds each view by ID in a fixed
 * order and only then calls the private constructor, so no binding exists with a null field. If
 * any view is missing, bind throws a NullPointerException naming that ID instead of returning a
 * partial binding.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvMenuLeftButton;

  @NonNull
  public final MaterialTextView tvMenuRightButton;

  @NonNull
  public final MaterialTextView tvToolbarBackButton;

  @NonNull
  public final MaterialTextView tvToolbarMenuButton;

  @NonNull
  public final MaterialTextView tvToolbarTitle;

  private CustomToolbarBinding(@NonNull AppBarLayout rootView, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView tvMenuLeftButton, @NonNull MaterialTextView tvMenuRightButton,
      @NonNull MaterialTextView tvToolbarBackButton, @NonNull MaterialTextView tvToolbarMenuButton,
      @NonNull MaterialTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.toolbar = toolbar;
    this.tvMenuLeftButton = tvMenuLeftButton;
    this.tvMenuRightButton = tvMenuRightButton;
    this.tvToolbarBackButton = tvToolbarBackButton;
    this.tvToolbarMenuButton = tvToolbarMenuButton;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches the root; addView below does that instead, and parent here
    // only supplies LayoutParams. Passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this block leaves the
    // missing view's ID for the error below. With several views absent, only the first one in this
    // order is reported.
    missingId: {
      id = R.id.glLeft;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMenuLeftButton;
      MaterialTextView tvMenuLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuLeftButton == null) {
        break missingId;
      }

      id = R.id.tvMenuRightButton;
      MaterialTextView tvMenuRightButton = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuRightButton == null) {
        break missingId;
      }

      id = R.id.tvToolbarBackButton;
      MaterialTextView tvToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.tvToolbarMenuButton;
      MaterialTextView tvToolbarMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarMenuButton == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      MaterialTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast throws ClassCastException if the layout root is not
      // an AppBarLayout.
      return new CustomToolbarBinding((AppBarLayout) rootView, glLeft, glRight, toolbar,
          tvMenuLeftButton, tvMenuRightButton, tvToolbarBackButton, tvToolbarMenuButton,
          tvToolbarTitle);
    }
    // Example: if glLeft is found but glRight is absent, id is left at R.id.glRight, so the
    // message ends with that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
