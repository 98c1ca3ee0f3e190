/*
 * Gives typed access to the item_signal_info layout, a FrameLayout root with an arrow image, an
 * inner LinearLayout and a user name text among its descendants. bind looks these up by their
 * snake_case ids, which map to the camel-case field names. It throws naming the first id it cannot
 * find.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.textview.MaterialTextView;

public final class ItemSignalInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageArrowRight;

  /**
   * A descendant found by id, distinct from the FrameLayout returned by getRoot().
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final MaterialTextView tvUserName;

  private ItemSignalInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageArrowRight,
      @NonNull LinearLayout llRootView, @NonNull MaterialTextView tvUserName) {
    this.rootView = rootView;
    this.imageArrowRight = imageArrowRight;
    this.llRootView = llRootView;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the item root for bind. addView attaches it afterwards and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_signal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignalInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id at the first view not found. For
    // example, id is R.id.tv_user_name if the arrow and inner layout exist but the text does not.
    missingId: {
      id = R.id.image_arrow_right;
      ImageView imageArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight == null) {
        break missingId;
      }

      id = R.id.ll_root_view;
      LinearLayout llRootView = ViewBindings.findChildViewById(rootView, id);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      MaterialTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemSignalInfoBinding((FrameLayout) rootView, imageArrowRight, llRootView,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
