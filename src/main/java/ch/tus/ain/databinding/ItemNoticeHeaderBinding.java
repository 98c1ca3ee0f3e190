/*
 * Wraps the item_notice_header layout, whose root is itself a single MaterialTextView, so bind
 * needs no child lookups. The root field and tvGroupTitle both refer to the same view object.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.tus.ain.R;

import com.google.android.material.textview.MaterialTextView;

public final class ItemNoticeHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView tvGroupTitle;

  private ItemNoticeHeaderBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView tvGroupTitle) {
    this.rootView = rootView;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notice_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeHeaderBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a holder full of nulls, so a null view is rejected here
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the view is a MaterialTextView, and the same
    // reference also serves as the root.
    MaterialTextView tvGroupTitle = (MaterialTextView) rootView;

    return new ItemNoticeHeaderBinding((MaterialTextView) rootView, tvGroupTitle);
  }
}
