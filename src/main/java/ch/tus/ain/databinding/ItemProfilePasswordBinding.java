/*
 * Gives typed access to the views of the item_profile_password layout: a label, an edit text
 * inside a text input container, and a divider line. bind resolves the children in a fixed order,
 * reuses the root as the content layout, and throws naming the first absent id. Both inflate
 * overloads finish by calling bind.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ItemProfilePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final View lineView;

  /**
   * Not a separate child: it refers to the root view itself, as set in bind.
   */
  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final MaterialTextView tvLabel;

  private ItemProfilePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editText, @NonNull View lineView,
      @NonNull LinearLayout llContentLayout, @NonNull TextInputLayout textInputLayout,
      @NonNull MaterialTextView tvLabel) {
    this.rootView = rootView;
    this.editText = editText;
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
  public static ItemProfilePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfilePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below instead of by the inflater, so the returned view is the
    // new item root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfilePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Casting the root needs no lookup and cannot fail to find a view, so it sits between
      // lookups without touching id. A root of another type throws ClassCastException.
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

      return new ItemProfilePasswordBinding((LinearLayout) rootView, editText, lineView,
          llContentLayout, textInputLayout, tvLabel);
    }
    // getResourceName turns the integer id into a readable name of the form package:id/entry. For
    // example, the name ends in id/tvLabel when only the label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
