/*
 * View binding for the dialog that chooses conference members. inflate builds the view tree, then
 * bind looks up the cancel button and the two option texts by id. A binding is returned only when
 * all three views exist. The root is cast to LinearLayout, so the layout's root element has to
 * keep that type.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds dialog_two_options_select_conference_members: call all members, pick members, or cancel.
 */
public final class DialogTwoOptionsSelectConferenceMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialTextView itemSelectAllNRs;

  @NonNull
  public final MaterialTextView itemSelectNRs;

  private DialogTwoOptionsSelectConferenceMembersBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialTextView itemSelectAllNRs,
      @NonNull MaterialTextView itemSelectNRs) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.itemSelectAllNRs = itemSelectAllNRs;
    this.itemSelectNRs = itemSelectNRs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoOptionsSelectConferenceMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoOptionsSelectConferenceMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_two_options_select_conference_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoOptionsSelectConferenceMembersBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the missing view's
    // id. The code after the block turns that id into its resource name for the exception.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.item_select_all_NRs;
      MaterialTextView itemSelectAllNRs = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectAllNRs == null) {
        break missingId;
      }

      id = R.id.item_select_NRs;
      MaterialTextView itemSelectNRs = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectNRs == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a missing view leaves the block through break
      // instead.
      return new DialogTwoOptionsSelectConferenceMembersBinding((LinearLayout) rootView, btnCancel, itemSelectAllNRs, itemSelectNRs);
    }
    // Example: with btn_cancel absent, id is still R.id.btn_cancel here, and the message ends with
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
