/*
 * Binds the reset-password layout's views to typed fields. The inflate overloads create the root
 * and pass it to bind, which finds seven required children by id in a fixed order. If every lookup
 * succeeds, bind constructs the binding; otherwise it throws a NullPointerException naming the
 * first id that was not found. The root must be a FrameLayout.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * All fields are final and set only by the private constructor, which is called only from bind
 * once every view is known to exist.
 */
public final class FragmentResetPasswordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btReset;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llControls;

  @NonNull
  public final TextInputEditText textInputEmail;

  @NonNull
  public final TextInputLayout textInputEmailLayout;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View textInputEmailUnderline;

  @NonNull
  public final MaterialTextView tvBackToLogin;

  private FragmentResetPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btReset, @NonNull AppCompatImageView ivLogo,
      @NonNull LinearLayout llControls, @NonNull TextInputEditText textInputEmail,
      @NonNull TextInputLayout textInputEmailLayout, @NonNull View textInputEmailUnderline,
      @NonNull MaterialTextView tvBackToLogin) {
    this.rootView = rootView;
    this.btReset = btReset;
    this.ivLogo = ivLogo;
    this.llControls = llControls;
    this.textInputEmail = textInputEmail;
    this.textInputEmailLayout = textInputEmailLayout;
    this.textInputEmailUnderline = textInputEmailUnderline;
    this.tvBackToLogin = tvBackToLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent and no attachment.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root rather than the
    // parent, which is the view bind must search.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // id is assigned before each lookup, so on an early exit it still identifies the missing view
    // for the message below.
    missingId: {
      id = R.id.bt_reset;
      MaterialButton btReset = ViewBindings.findChildViewById(rootView, id);
      if (btReset == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_controls;
      LinearLayout llControls = ViewBindings.findChildViewById(rootView, id);
      if (llControls == null) {
        break missingId;
      }

      id = R.id.text_input_email;
      TextInputEditText textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.text_input_email_layout;
      TextInputLayout textInputEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmailLayout == null) {
        break missingId;
      }

      id = R.id.text_input_email_underline;
      View textInputEmailUnderline = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmailUnderline == null) {
        break missingId;
      }

      // This id is also looked up in the register layout's binding, and each binding resolves it
      // within its own root.
      id = R.id.tv_back_to_Login;
      MaterialTextView tvBackToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToLogin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a FrameLayout.
      return new FragmentResetPasswordBinding((FrameLayout) rootView, btReset, ivLogo, llControls,
          textInputEmail, textInputEmailLayout, textInputEmailUnderline, tvBackToLogin);
    }
    // For example, if the email field's layout is absent, id is still R.id.text_input_email_layout
    // here, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
