/*
 * Gives typed access to the views of the item_profile_dropdown layout: a label, a dropdown text
 * field inside a text input container, and a divider line. Both inflate overloads end in bind,
 * which can also be called on a view already inflated from that layout. bind looks up each
 * required child by id and builds the binding only when all of them are present.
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

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ItemProfileDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final View lineView;

  /**
   * Same object as the root view: bind casts rootView itself instead of searching for a child.
   */
  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final MaterialTextView tvLabel;

  private ItemProfileDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialAutoCompleteTextView autoCompleteTextView, @NonNull View lineView,
      @NonNull LinearLayout llContentLayout, @NonNull TextInputLayout textInputLayout,
      @NonNull MaterialTextView tvLabel) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.lineView = lineView;
    this.llContentLayout = llContentLayout;
    this.textInputLayout = textInputLayout;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off here so the call returns the new item root, not parent. Parent still
    // supplies layout parameters, and addView below attaches when asked. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_profile_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileDropdownBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on break, it names the first view not found. For
    // example, with autoCompleteTextView present but lineView absent, the message ends in the
    // resource name of lineView.
    missingId: {
      id = R.id.autoCompleteTextView;
      MaterialAutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      LinearLayout llContentLayout = (LinearLayout) rootView;

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      MaterialTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemProfileDropdownBinding((LinearLayout) rootView, autoCompleteTextView, lineView,
          llContentLayout, textInputLayout, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
