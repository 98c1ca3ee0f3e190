/*
 * Binds the popup_window_alarm_description layout, whose root is a MaterialCardView with one
 * required text view beneath it. The root is also stored as popupWindowAlarmDescription, so that
 * field and getRoot return the same object. bind looks up only tv_alarm_description and throws a
 * NullPointerException naming that ID if it is absent.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class PopupWindowAlarmDescriptionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView popupWindowAlarmDescription;

  @NonNull
  public final MaterialTextView tvAlarmDescription;

  private PopupWindowAlarmDescriptionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView popupWindowAlarmDescription,
      @NonNull MaterialTextView tvAlarmDescription) {
    this.rootView = rootView;
    this.popupWindowAlarmDescription = popupWindowAlarmDescription;
    this.tvAlarmDescription = tvAlarmDescription;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowAlarmDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowAlarmDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card itself rather than the parent, and
    // bind receives the right root.
    View root = inflater.inflate(R.layout.popup_window_alarm_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowAlarmDescriptionBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a MaterialCardView fails with a
    // ClassCastException before the missing-ID check is reached.
    MaterialCardView popupWindowAlarmDescription = (MaterialCardView) rootView;

    int id;
    missingId: {
      id = R.id.tv_alarm_description;
      // A view with this ID but another class fails at this assignment with a ClassCastException
      // rather than being reported as missing.
      MaterialTextView tvAlarmDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDescription == null) {
        break missingId;
      }

      return new PopupWindowAlarmDescriptionBinding((MaterialCardView) rootView,
          popupWindowAlarmDescription, tvAlarmDescription);
    }
    // For example, a layout without tv_alarm_description produces a message ending in
    // id/tv_alarm_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
