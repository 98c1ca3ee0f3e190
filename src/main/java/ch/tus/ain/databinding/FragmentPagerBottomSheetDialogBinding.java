/*
 * Binds the fragment_pager_bottom_sheet_dialog layout, whose LinearLayout root holds three
 * MaterialTextViews with the IDs btnCancel, btnClose and btnPagerCodeConfirmation. inflate creates
 * the tree, and bind looks the three up in that order. It builds the binding only when all three
 * exist; otherwise it throws a NullPointerException naming the first missing ID.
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

import com.google.android.material.textview.MaterialTextView;

public final class FragmentPagerBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The btn fields are typed MaterialTextView, so a layout view with one of these IDs must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView btnCancel;

  @NonNull
  public final MaterialTextView btnClose;

  @NonNull
  public final MaterialTextView btnPagerCodeConfirmation;

  private FragmentPagerBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView btnCancel, @NonNull MaterialTextView btnClose,
      @NonNull MaterialTextView btnPagerCodeConfirmation) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnPagerCodeConfirmation = btnPagerCodeConfirmation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation, so bind always receives the layout root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_pager_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If btnClose and btnPagerCodeConfirmation are both absent, the exception names btnClose,
   * because the lookups stop at the first null.
   */
  @NonNull
  public static FragmentPagerBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      MaterialTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPagerCodeConfirmation;
      MaterialTextView btnPagerCodeConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (btnPagerCodeConfirmation == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentPagerBottomSheetDialogBinding((LinearLayout) rootView, btnCancel, btnClose,
          btnPagerCodeConfirmation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
