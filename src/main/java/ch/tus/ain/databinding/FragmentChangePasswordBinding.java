/*
 * View binding for the change-password layout. bind collects the two password fields and their
 * TextInputLayouts by id, stopping at the first one that is missing, and inflate builds the view
 * tree before calling bind. Each field is paired with its own layout, so error text set on a
 * layout appears under the matching field. The LinearLayout cast of the root requires the layout
 * to keep that root type.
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

/**
 * Binds fragment_change_password: the new password and its repetition, each in its input layout.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText textInputNewPassword;

  @NonNull
  public final TextInputLayout textInputNewPasswordLayout;

  @NonNull
  public final TextInputEditText textInputRetypeNewPassword;

  @NonNull
  public final TextInputLayout textInputRetypeNewPasswordLayout;

  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText textInputNewPassword,
      @NonNull TextInputLayout textInputNewPasswordLayout,
      @NonNull TextInputEditText textInputRetypeNewPassword,
      @NonNull TextInputLayout textInputRetypeNewPasswordLayout) {
    this.rootView = rootView;
    this.textInputNewPassword = textInputNewPassword;
    this.textInputNewPasswordLayout = textInputNewPasswordLayout;
    this.textInputRetypeNewPassword = textInputRetypeNewPassword;
    this.textInputRetypeNewPasswordLayout = textInputRetypeNewPasswordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout params written on the root element, and the
    // caller gets a view it still has to place somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first missing id breaks out, and the code after the block
    // reports it.
    missingId: {
      id = R.id.text_input_new_password;
      // Each lookup returns the first descendant with the id, so these ids have to be unique
      // within the layout.
      TextInputEditText textInputNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputNewPassword == null) {
        break missingId;
      }

      id = R.id.text_input_new_password_layout;
      TextInputLayout textInputNewPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputNewPasswordLayout == null) {
        break missingId;
      }

      id = R.id.text_input_retype_new_password;
      TextInputEditText textInputRetypeNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputRetypeNewPassword == null) {
        break missingId;
      }

      id = R.id.text_input_retype_new_password_layout;
      TextInputLayout textInputRetypeNewPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputRetypeNewPasswordLayout == null) {
        break missingId;
      }

      // Reached only with all four views found, so every @NonNull field holds a view.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, textInputNewPassword, textInputNewPasswordLayout, textInputRetypeNewPassword, textInputRetypeNewPasswordLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if text_input_retype_new_password is absent, the first two lookups succeed and id
    // stops at that view's id, so the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
