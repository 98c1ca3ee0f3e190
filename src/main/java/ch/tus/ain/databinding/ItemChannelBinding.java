/*
 * Binds a channel list item's layout, whose root is a MaterialCardView, to typed fields. The
 * inflate overloads build the item and pass it to bind. bind looks up four required children in
 * order and either builds the binding or throws a NullPointerException naming the first id not
 * found.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Fields are final and assigned only in the private constructor, which bind calls once all four
 * views are found.
 */
public final class ItemChannelBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LottieAnimationView processingView;

  @NonNull
  public final MaterialTextView tvChannelStatus;

  @NonNull
  public final MaterialTextView tvChannelType;

  /**
   * Held as a plain View, so callers have only View methods on it.
   */
  @NonNull
  public final View viewStatus;

  private ItemChannelBinding(@NonNull MaterialCardView rootView,
      @NonNull LottieAnimationView processingView, @NonNull MaterialTextView tvChannelStatus,
      @NonNull MaterialTextView tvChannelType, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.processingView = processingView;
    this.tvChannelStatus = tvChannelStatus;
    this.tvChannelType = tvChannelType;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the item is returned detached.
   */
  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. When inflating list rows, passing false and
   * letting the list attach the row avoids adding it twice.
   */
  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the item's own card root, which bind needs.
    View root = inflater.inflate(R.layout.item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // The id is set before each lookup so that, after a break, it names the view that was missing.
    missingId: {
      id = R.id.processingView;
      LottieAnimationView processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      id = R.id.tvChannelStatus;
      MaterialTextView tvChannelStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelStatus == null) {
        break missingId;
      }

      id = R.id.tvChannelType;
      MaterialTextView tvChannelType = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelType == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if bind receives a root that is not a MaterialCardView.
      return new ItemChannelBinding((MaterialCardView) rootView, processingView, tvChannelStatus,
          tvChannelType, viewStatus);
    }
    // For example, if the status view is absent, id is R.id.viewStatus, and its resource name ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
