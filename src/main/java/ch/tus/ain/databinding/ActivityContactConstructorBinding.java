/*
 * Binds the contact details screen: name, street, city, phone and info text views, the phone row
 * with its icon, the dividing lines, a movable floating action button and an included toolbar.
 * inflate creates the view tree from the layout and hands it to bind. bind looks up each view by
 * ID in turn and wraps the toolbar in a ToolbarBinding. It then builds the binding through the
 * private constructor. The first view it cannot find ends bind with a NullPointerException that
 * names that ID.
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
import ch.tus.ain.presentation.widgets.MovableFloatingActionButton;

import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class for the 'activity_contact_constructor' layout file.
 */
public final class ActivityContactConstructorBinding implements ViewBinding {

  /**
   * The root is private and reached through getRoot; all other members are public and final, and
   * are fixed once bind returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MovableFloatingActionButton fabConference;

  @NonNull
  public final View lineBelowInfo;

  @NonNull
  public final View lineBelowPhone;

  @NonNull
  public final ConstraintLayout llPhone;

  @NonNull
  public final ImageView phoneIcon;

  /**
   * This field holds the toolbar's own binding object, so its children are reached through
   * toolbarView rather than by separate lookups here.
   */
  @NonNull
  public final ToolbarBinding toolbarView;

  @NonNull
  public final MaterialTextView tvCity;

  @NonNull
  public final MaterialTextView tvInfo1;

  @NonNull
  public final MaterialTextView tvInfo2;

  @NonNull
  public final MaterialTextView tvInfoHint;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvPhone;

  @NonNull
  public final MaterialTextView tvPhoneHint;

  @NonNull
  public final MaterialTextView tvStreet;

  /**
   * The constructor is private, so every instance passes through bind's null checks first.
   */
  private ActivityContactConstructorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MovableFloatingActionButton fabConference, @NonNull View lineBelowInfo,
      @NonNull View lineBelowPhone, @NonNull ConstraintLayout llPhone, @NonNull ImageView phoneIcon,
      @NonNull ToolbarBinding toolbarView, @NonNull MaterialTextView tvCity,
      @NonNull MaterialTextView tvInfo1, @NonNull MaterialTextView tvInfo2,
      @NonNull MaterialTextView tvInfoHint, @NonNull MaterialTextView tvName,
      @NonNull MaterialTextView tvPhone, @NonNull MaterialTextView tvPhoneHint,
      @NonNull MaterialTextView tvStreet) {
    this.rootView = rootView;
    this.fabConference = fabConference;
    this.lineBelowInfo = lineBelowInfo;
    this.lineBelowPhone = lineBelowPhone;
    this.llPhone = llPhone;
    this.phoneIcon = phoneIcon;
    this.toolbarView = toolbarView;
    this.tvCity = tvCity;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvInfoHint = tvInfoHint;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPhoneHint = tvPhoneHint;
    this.tvStreet = tvStreet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactConstructorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactConstructorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, while the parent still provides layout
    // parameters. The explicit addView below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_contact_constructor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactConstructorBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // On a failed lookup, control leaves the block with id set to the missing view. For example, a
    // layout without tv_phone_hint reaches the throw with id equal to R.id.tv_phone_hint, after
    // the earlier views have already been found.
    missingId: {
      id = R.id.fab_conference;
      MovableFloatingActionButton fabConference = ViewBindings.findChildViewById(rootView, id);
      if (fabConference == null) {
        break missingId;
      }

      id = R.id.line_below_info;
      View lineBelowInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowInfo == null) {
        break missingId;
      }

      id = R.id.line_below_phone;
      View lineBelowPhone = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowPhone == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      ConstraintLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      // The included toolbar is found as a plain View and converted only after the null check, so
      // ToolbarBinding.bind always receives a real view.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      id = R.id.tv_city;
      // The assignment narrows the result to MaterialTextView, so a view of another class under
      // this ID throws ClassCastException here instead of reporting a missing ID.
      MaterialTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_info_1;
      MaterialTextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_info_2;
      MaterialTextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_info_hint;
      MaterialTextView tvInfoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      MaterialTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_hint;
      MaterialTextView tvPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneHint == null) {
        break missingId;
      }

      id = R.id.tv_street;
      MaterialTextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. Arguments follow the constructor's parameter
      // order, and many of them are MaterialTextView, so a swapped pair would compile and bind the
      // wrong views.
      return new ActivityContactConstructorBinding((ConstraintLayout) rootView, fabConference,
          lineBelowInfo, lineBelowPhone, llPhone, phoneIcon, binding_toolbarView, tvCity, tvInfo1,
          tvInfo2, tvInfoHint, tvName, tvPhone, tvPhoneHint, tvStreet);
    }
    // getResourceName gives the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
