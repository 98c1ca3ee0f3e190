/*
 * Holds typed references to the views of the code confirmation layout under a FrameLayout root: a
 * title, a message, a code input field, and cancel and continue text views. Callers either inflate
 * the layout with one of the inflate methods or pass an already inflated root to bind. Both paths
 * end in bind, which looks up every required view by id and then either returns a filled binding
 * or throws. The binding keeps no other state, so each inflate call yields a fresh view tree and a
 * new binding.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.textview.MaterialTextView;

public final class FragmentPagerCodeConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView btnCancel;

  @NonNull
  public final MaterialTextView btnContinue;

  @NonNull
  public final AppCompatEditText textInputCode;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Only bind calls this, and only after every view has been found non-null, so the public fields
   * of a returned binding are never null.
   */
  private FragmentPagerCodeConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView btnCancel, @NonNull MaterialTextView btnContinue,
      @NonNull AppCompatEditText textInputCode, @NonNull MaterialTextView tvMessage,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.textInputCode = textInputCode;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerCodeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerCodeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent for layout params. Attaching happens below
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pager_code_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerCodeConfirmationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Views are looked up in this order, and the first absent one ends the block. Only that id is
    // reported, even if later views are missing too.
    missingId: {
      id = R.id.btn_cancel;
      MaterialTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MaterialTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.textInputCode;
      AppCompatEditText textInputCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputCode == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentPagerCodeConfirmationBinding((FrameLayout) rootView, btnCancel,
          btnContinue, textInputCode, tvMessage, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_message produces a
    // message ending in id/tv_message rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
