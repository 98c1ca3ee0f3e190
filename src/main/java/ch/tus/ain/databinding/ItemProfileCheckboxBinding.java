/*
 * Binds the item_profile_checkbox layout, a ConstraintLayout root holding one MaterialCheckBox and
 * one MaterialTextView. inflate builds the tree and calls bind. bind finds both children by id and
 * builds the holder, or throws for the first id it cannot find.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class ItemProfileCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cbxAllowPinToObjectOnlySa;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Only bind calls this private constructor, after both lookups succeed, so neither field is
   * null.
   */
  private ItemProfileCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbxAllowPinToObjectOnlySa, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.cbxAllowPinToObjectOnlySa = cbxAllowPinToObjectOnlySa;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent can build layout params. parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_profile_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileCheckboxBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The checkbox is looked up before the title. If both are missing, the error names
    // cbx_allow_pin_to_object_only_sa, and the title lookup never runs.
    missingId: {
      id = R.id.cbx_allow_pin_to_object_only_sa;
      MaterialCheckBox cbxAllowPinToObjectOnlySa = ViewBindings.findChildViewById(rootView, id);
      if (cbxAllowPinToObjectOnlySa == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though both
      // children were found.
      return new ItemProfileCheckboxBinding((ConstraintLayout) rootView, cbxAllowPinToObjectOnlySa,
          tvTitle);
    }
    // Reached only through a break, so id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
