/*
 * Binds a member row's layout, a LinearLayout root, to typed fields. The inflate overloads create
 * the row and pass it to bind, which looks up two children by id and also stores the root itself
 * as the public rootView field. If a child is missing, bind throws a NullPointerException naming
 * that id.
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

public final class ItemMemberCcBinding implements ViewBinding {
  /**
   * The view returned by getRoot. bind passes the same cast root for both this field and rootView,
   * so the two refer to one object.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView imageCheckbox;

  /**
   * Public access to the row's root LinearLayout; it is the same object as rootLayout, not a
   * separate child.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView userNameTextView;

  /**
   * The first and third arguments are both the root as supplied by bind.
   */
  private ItemMemberCcBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView imageCheckbox,
      @NonNull LinearLayout rootView, @NonNull MaterialTextView userNameTextView) {
    this.rootLayout = rootLayout;
    this.imageCheckbox = imageCheckbox;
    this.rootView = rootView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Builds the row detached, without a parent.
   */
  @NonNull
  public static ItemMemberCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ItemMemberCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the row's own root, which bind requires.
    View root = inflater.inflate(R.layout.item_member_cc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberCcBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.image_checkbox;
      ImageView imageCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckbox == null) {
        break missingId;
      }

      // The root is cast here, between the two lookups, so a root that is not a LinearLayout
      // throws ClassCastException only after image_checkbox has been found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.user_name_text_view;
      MaterialTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Reached only if both lookups succeeded; the root is cast again for rootLayout and paired
      // with rootView_, which holds the same reference.
      return new ItemMemberCcBinding((LinearLayout) rootView, imageCheckbox, rootView_,
          userNameTextView);
    }
    // For example, if the name text is absent, id is R.id.user_name_text_view here, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
