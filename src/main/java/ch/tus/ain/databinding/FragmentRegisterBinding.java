/*
 * Binds the views of the register-fragment layout to typed fields so callers can reach them
 * without doing their own lookups. Either inflate overload builds the layout's root view and
 * passes it to bind. bind finds twelve required children by id in a fixed order and builds the
 * binding from them, and it can also be called directly on a root that already exists. If any
 * child is absent, bind throws a NullPointerException that names that id, so a binding never
 * exists with a missing field. The root must be a NestedScrollView, which getRoot returns.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances cannot change: every field is final and set once in the private constructor, and only
 * bind calls it, after all lookups have succeeded.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot to satisfy the
   * ViewBinding contract.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btContinue;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llRegisterProfiles;

  @NonNull
  public final LinearLayout llRegisterSuccess;

  @NonNull
  public final LinearLayout llRegisterToken;

  @NonNull
  public final RecyclerView rvRegisterPhoneNumbers;

  @NonNull
  public final RecyclerView rvRegisterProfiles;

  @NonNull
  public final TextInputEditText textInputToken;

  @NonNull
  public final TextInputLayout textInputTokenLayout;

  /**
   * Typed as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View textInputTokenUnderline;

  @NonNull
  public final MaterialTextView tvBackToLogin;

  @NonNull
  public final MaterialTextView tvRegisterTitle;

  /**
   * Receives views that bind has already found and null-checked; it does no lookups or checks of
   * its own.
   */
  private FragmentRegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btContinue, @NonNull AppCompatImageView ivLogo,
      @NonNull LinearLayout llRegisterProfiles, @NonNull LinearLayout llRegisterSuccess,
      @NonNull LinearLayout llRegisterToken, @NonNull RecyclerView rvRegisterPhoneNumbers,
      @NonNull RecyclerView rvRegisterProfiles, @NonNull TextInputEditText textInputToken,
      @NonNull TextInputLayout textInputTokenLayout, @NonNull View textInputTokenUnderline,
      @NonNull MaterialTextView tvBackToLogin, @NonNull MaterialTextView tvRegisterTitle) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.ivLogo = ivLogo;
    this.llRegisterProfiles = llRegisterProfiles;
    this.llRegisterSuccess = llRegisterSuccess;
    this.llRegisterToken = llRegisterToken;
    this.rvRegisterPhoneNumbers = rvRegisterPhoneNumbers;
    this.rvRegisterProfiles = rvRegisterProfiles;
    this.textInputToken = textInputToken;
    this.textInputTokenLayout = textInputTokenLayout;
    this.textInputTokenUnderline = textInputTokenUnderline;
    this.tvBackToLogin = tvBackToLogin;
    this.tvRegisterTitle = tvRegisterTitle;
  }

  /**
   * The return type narrows ViewBinding's View to NestedScrollView, so callers can use scroll-view
   * methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params derived from a container, and nothing is
   * attached.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent, which
    // bind needs, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // The root is attached by hand after inflation, so the effect matches attaching during inflate
    // while bind still receives the inflated root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // Each step stores the id before the lookup, so when the block is left early, id still holds
    // the view that was not found.
    missingId: {
      id = R.id.bt_continue;
      MaterialButton btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Lookup order follows the field order, so when several views are absent, only the first in
      // this sequence is reported.
      id = R.id.llRegisterProfiles;
      LinearLayout llRegisterProfiles = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterProfiles == null) {
        break missingId;
      }

      id = R.id.llRegisterSuccess;
      LinearLayout llRegisterSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterSuccess == null) {
        break missingId;
      }

      id = R.id.llRegisterToken;
      LinearLayout llRegisterToken = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterToken == null) {
        break missingId;
      }

      id = R.id.rvRegisterPhoneNumbers;
      RecyclerView rvRegisterPhoneNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rvRegisterPhoneNumbers == null) {
        break missingId;
      }

      id = R.id.rvRegisterProfiles;
      RecyclerView rvRegisterProfiles = ViewBindings.findChildViewById(rootView, id);
      if (rvRegisterProfiles == null) {
        break missingId;
      }

      id = R.id.text_input_token;
      TextInputEditText textInputToken = ViewBindings.findChildViewById(rootView, id);
      if (textInputToken == null) {
        break missingId;
      }

      id = R.id.text_input_token_layout;
      TextInputLayout textInputTokenLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputTokenLayout == null) {
        break missingId;
      }

      id = R.id.text_input_token_underline;
      View textInputTokenUnderline = ViewBindings.findChildViewById(rootView, id);
      if (textInputTokenUnderline == null) {
        break missingId;
      }

      id = R.id.tv_back_to_Login;
      MaterialTextView tvBackToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToLogin == null) {
        break missingId;
      }

      id = R.id.tvRegisterTitle;
      MaterialTextView tvRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The cast throws ClassCastException if
      // the root handed to bind is not a NestedScrollView.
      return new FragmentRegisterBinding((NestedScrollView) rootView, btContinue, ivLogo,
          llRegisterProfiles, llRegisterSuccess, llRegisterToken, rvRegisterPhoneNumbers,
          rvRegisterProfiles, textInputToken, textInputTokenLayout, textInputTokenUnderline,
          tvBackToLogin, tvRegisterTitle);
    }
    // Reached only by a break, so id is the first id whose lookup failed. For example, if the logo
    // is absent, id is R.id.iv_logo, and getResourceName yields a name of the form
    // package:id/iv_logo, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
