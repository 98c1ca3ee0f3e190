/*
 * Gives typed access to the item_profile_switch layout: a title text, a switch and a divider line
 * inside a LinearLayout root. Both inflate overloads finish in bind, which finds the three
 * children by id and throws naming the first one missing.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class ItemProfileSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final SwitchMaterial swEnabled;

  @NonNull
  public final MaterialTextView tvTitle;

  private ItemProfileSwitchBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull SwitchMaterial swEnabled, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.swEnabled = swEnabled;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the item root. Attaching via addView
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order lineView, swEnabled, tvTitle. The first null breaks out with id set
    // to that view's id, and the rest are not searched.
    missingId: {
      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.swEnabled;
      SwitchMaterial swEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swEnabled == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root must be a LinearLayout or the
      // cast throws.
      return new ItemProfileSwitchBinding((LinearLayout) rootView, lineView, swEnabled, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
