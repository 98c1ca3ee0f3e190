/*
 * Gives typed access to the item_profile_phone_number_add_more layout, whose LinearLayout root
 * holds a divider line. It needs only one child lookup, so bind checks that single id directly
 * instead of tracking which of several lookups failed.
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

public final class ItemProfilePhoneNumberAddMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineView;

  /**
   * Refers to the same view as the root; bind casts rootView rather than finding a child.
   */
  @NonNull
  public final LinearLayout llAddMoreLayout;

  private ItemProfilePhoneNumberAddMoreBinding(@NonNull LinearLayout rootView,
      @NonNull View lineView, @NonNull LinearLayout llAddMoreLayout) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.llAddMoreLayout = llAddMoreLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfilePhoneNumberAddMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfilePhoneNumberAddMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the item root for bind. addView attaches it afterwards, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_phone_number_add_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfilePhoneNumberAddMoreBinding bind(@NonNull View rootView) {
    View lineView = ViewBindings.findChildViewById(rootView, R.id.lineView);
    // Without lineView the binding cannot be built, so the resource name of lineView goes into the
    // exception message.
    if (lineView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.lineView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout llAddMoreLayout = (LinearLayout) rootView;

    return new ItemProfilePhoneNumberAddMoreBinding((LinearLayout) rootView, lineView,
        llAddMoreLayout);
  }
}
