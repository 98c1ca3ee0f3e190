/*
 * Binds the alarm_user_time_view layout, whose root is a LinearLayout, to typed fields for its two
 * images and its date-time text. inflate creates the tree and passes its root to bind. bind checks
 * each child in field order and constructs the binding only when all three are present. Otherwise
 * it throws a NullPointerException naming the missing id.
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

public final class AlarmUserTimeViewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageArrowRight;

  @NonNull
  public final ImageView imageHourGlass;

  @NonNull
  public final MaterialTextView tvDateTime;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private AlarmUserTimeViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageArrowRight, @NonNull ImageView imageHourGlass,
      @NonNull MaterialTextView tvDateTime) {
    this.rootView = rootView;
    this.imageArrowRight = imageArrowRight;
    this.imageHourGlass = imageHourGlass;
    this.tvDateTime = tvDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmUserTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent for the addView call. The inflater itself never
   * attaches, so bind gets the layout root.
   */
  @NonNull
  public static AlarmUserTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_user_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmUserTimeViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // If, say, image_hour_glass is missing, id still holds it when the block breaks, and the
    // message names it.
    missingId: {
      id = R.id.image_arrow_right;
      ImageView imageArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight == null) {
        break missingId;
      }

      id = R.id.image_hour_glass;
      ImageView imageHourGlass = ViewBindings.findChildViewById(rootView, id);
      if (imageHourGlass == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      MaterialTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException here, after all lookups
      // pass.
      return new AlarmUserTimeViewBinding((LinearLayout) rootView, imageArrowRight, imageHourGlass,
          tvDateTime);
    }
    // Turns the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
