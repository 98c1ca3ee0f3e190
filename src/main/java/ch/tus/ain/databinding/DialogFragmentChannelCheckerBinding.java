/*
 * Binds the dialog_fragment_channel_checker layout, rooted in a ConstraintLayout, to six public
 * final fields: a checkbox, an image view and four text views. inflate creates the tree and
 * delegates to bind. bind looks each view up by ID and builds the binding only once all six are
 * found; otherwise it throws a NullPointerException with the absent ID's resource name. The fields
 * are set once in the private constructor and never reassigned.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class DialogFragmentChannelCheckerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cbxDoNotRemind;

  @NonNull
  public final AppCompatImageView ivWarning;

  @NonNull
  public final MaterialTextView tvGoToSetting;

  @NonNull
  public final MaterialTextView tvSkip;

  @NonNull
  public final MaterialTextView tvWarningDescription;

  @NonNull
  public final MaterialTextView tvWarningTitle;

  /**
   * Private, so it is reached only from bind, after every argument has passed its null check.
   */
  private DialogFragmentChannelCheckerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbxDoNotRemind, @NonNull AppCompatImageView ivWarning,
      @NonNull MaterialTextView tvGoToSetting, @NonNull MaterialTextView tvSkip,
      @NonNull MaterialTextView tvWarningDescription, @NonNull MaterialTextView tvWarningTitle) {
    this.rootView = rootView;
    this.cbxDoNotRemind = cbxDoNotRemind;
    this.ivWarning = ivWarning;
    this.tvGoToSetting = tvGoToSetting;
    this.tvSkip = tvSkip;
    this.tvWarningDescription = tvWarningDescription;
    this.tvWarningTitle = tvWarningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentChannelCheckerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentChannelCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. A true attachToParent is handled by addView below, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_channel_checker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentChannelCheckerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break at any check leaves exactly the
    // failed ID for the message after the block.
    missingId: {
      id = R.id.cbxDoNotRemind;
      MaterialCheckBox cbxDoNotRemind = ViewBindings.findChildViewById(rootView, id);
      if (cbxDoNotRemind == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      AppCompatImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tvGoToSetting;
      MaterialTextView tvGoToSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToSetting == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      MaterialTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvWarningDescription;
      MaterialTextView tvWarningDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningDescription == null) {
        break missingId;
      }

      id = R.id.tvWarningTitle;
      MaterialTextView tvWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTitle == null) {
        break missingId;
      }

      // This line runs only when all six lookups returned non-null. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new DialogFragmentChannelCheckerBinding((ConstraintLayout) rootView, cbxDoNotRemind,
          ivWarning, tvGoToSetting, tvSkip, tvWarningDescription, tvWarningTitle);
    }
    // Example: if cbxDoNotRemind and ivWarning exist but tvGoToSetting does not, the third check
    // breaks out with id set to R.id.tvGoToSetting, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
