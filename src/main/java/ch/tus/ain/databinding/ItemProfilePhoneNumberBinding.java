/*
 * Gives typed access to the views of the item_profile_phone_number layout. A FrameLayout root
 * holds a phone type dropdown with its text input container, a phone number field, two image views
 * and a divider line. Both inflate overloads end in bind, which resolves six children by id in
 * order and reuses the root as the content layout. It builds the binding only when every lookup
 * succeeds.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemProfilePhoneNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView autoCompletePhoneType;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  /**
   * The root view itself, exposed under a second name; getRoot() returns the same object.
   */
  @NonNull
  public final FrameLayout frContentLayout;

  @NonNull
  public final AppCompatImageView ivRemove;

  @NonNull
  public final AppCompatImageView ivShowRemove;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextInputLayout textInputPhoneType;

  private ItemProfilePhoneNumberBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialAutoCompleteTextView autoCompletePhoneType,
      @NonNull TextInputEditText etPhoneNumber, @NonNull FrameLayout frContentLayout,
      @NonNull AppCompatImageView ivRemove, @NonNull AppCompatImageView ivShowRemove,
      @NonNull View lineView, @NonNull TextInputLayout textInputPhoneType) {
    this.rootView = rootView;
    this.autoCompletePhoneType = autoCompletePhoneType;
    this.etPhoneNumber = etPhoneNumber;
    this.frContentLayout = frContentLayout;
    this.ivRemove = ivRemove;
    this.ivShowRemove = ivShowRemove;
    this.lineView = lineView;
    this.textInputPhoneType = textInputPhoneType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfilePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfilePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so bind receives the inflated item.
    // addView below then attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_profile_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfilePhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code with id still
    // holding that lookup's id. For example, id is R.id.ivShowRemove when the remove icon is found
    // but the show-remove icon is not.
    missingId: {
      id = R.id.autoCompletePhoneType;
      MaterialAutoCompleteTextView autoCompletePhoneType = ViewBindings.findChildViewById(rootView, id);
      if (autoCompletePhoneType == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      TextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      // A cast, not a lookup, so id is left unchanged. A root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view message.
      FrameLayout frContentLayout = (FrameLayout) rootView;

      id = R.id.ivRemove;
      AppCompatImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.ivShowRemove;
      AppCompatImageView ivShowRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivShowRemove == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.textInputPhoneType;
      TextInputLayout textInputPhoneType = ViewBindings.findChildViewById(rootView, id);
      if (textInputPhoneType == null) {
        break missingId;
      }

      return new ItemProfilePhoneNumberBinding((FrameLayout) rootView, autoCompletePhoneType,
          etPhoneNumber, frContentLayout, ivRemove, ivShowRemove, lineView, textInputPhoneType);
    }
    // Reached only through a break; the resource name of the first absent view becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
