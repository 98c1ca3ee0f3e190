/*
 * Binds a LinearLayout-rooted message row with two MaterialTextView children, tvCreateAt and
 * tvMessage. inflate builds the row from R.layout.object_details_alarm_message_view and calls
 * bind, which finds both children by id before constructing the binding.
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

public final class ObjectDetailsAlarmMessageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvCreateAt;

  @NonNull
  public final MaterialTextView tvMessage;

  private ObjectDetailsAlarmMessageViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView tvCreateAt, @NonNull MaterialTextView tvMessage) {
    this.rootView = rootView;
    this.tvCreateAt = tvCreateAt;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectDetailsAlarmMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectDetailsAlarmMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; the root is attached below, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.object_details_alarm_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectDetailsAlarmMessageViewBinding bind(@NonNull View rootView) {
    int id;
    // tv_create_at is checked first, so if both ids are absent the exception names tv_create_at;
    // id keeps the failing value after the break.
    missingId: {
      id = R.id.tv_create_at;
      MaterialTextView tvCreateAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAt == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ObjectDetailsAlarmMessageViewBinding((LinearLayout) rootView, tvCreateAt,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
