/*
 * Gives typed access to the item_sidebar_menu layout: a card root holding an icon, a description
 * text, and two Space views above and below. Both inflate overloads end in bind, which resolves
 * the four children by id and builds the binding only when all are present. Otherwise it throws
 * with the first missing id.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemSidebarMenuBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final MaterialTextView tvDescription;

  private ItemSidebarMenuBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView ivIcon, @NonNull Space spaceBottom, @NonNull Space spaceTop,
      @NonNull MaterialTextView tvDescription) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSidebarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSidebarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the card rather than parent. Attaching is
    // then done by addView, which needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_sidebar_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSidebarMenuBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so a break reports the right view. For example, when ivIcon and
    // spaceBottom are found but spaceTop is not, the message names spaceTop.
    missingId: {
      id = R.id.ivIcon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so binding any other root type throws
      // ClassCastException instead of the missing-view exception.
      return new ItemSidebarMenuBinding((MaterialCardView) rootView, ivIcon, spaceBottom, spaceTop,
          tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
