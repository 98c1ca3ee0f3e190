/*
 * Binds a member status row's layout, rooted in a LinearLayout, to typed fields. The inflate
 * overloads create the row and pass it to bind. bind finds three required children by id in order
 * and constructs the binding, or throws a NullPointerException naming the first id it could not
 * find.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * Fields are final and set only by the private constructor, which bind calls after all three
 * lookups succeed.
 */
public final class ItemMemberJoinCcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final ImageView imgUser;

  /**
   * Looked up with the same id as in the other member row binding; each lookup searches only
   * beneath its own root.
   */
  @NonNull
  public final MaterialTextView userNameTextView;

  private ItemMemberJoinCcBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageStatus,
      @NonNull ImageView imgUser, @NonNull MaterialTextView userNameTextView) {
    this.rootView = rootView;
    this.imageStatus = imageStatus;
    this.imgUser = imgUser;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the row detached; no parent is consulted for layout params.
   */
  @NonNull
  public static ItemMemberJoinCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is invoked on it.
   */
  @NonNull
  public static ItemMemberJoinCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's root rather than the parent, so bind
    // searches the right view.
    View root = inflater.inflate(R.layout.item_member_join_cc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberJoinCcBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // Each id is stored before its lookup so that a break leaves id set to the view that was not
    // found.
    missingId: {
      id = R.id.image_status;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      MaterialTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new ItemMemberJoinCcBinding((LinearLayout) rootView, imageStatus, imgUser,
          userNameTextView);
    }
    // For example, if the user image is absent, id is R.id.img_user, and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
