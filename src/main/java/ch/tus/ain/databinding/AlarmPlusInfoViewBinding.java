/*
 * Binds the alarm_plus_info_view layout, rooted in a FrameLayout, to typed fields for its label,
 * line and text views. The inflate overloads create the tree and pass its root to bind. bind looks
 * up each child in field order and builds the binding only once all of them are found. The first
 * child that is missing ends the call with a NullPointerException that names its id, so a returned
 * binding has no null fields.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.textview.MaterialTextView;

public final class AlarmPlusInfoViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns the concrete FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutRuheOrInactive;

  @NonNull
  public final View lineView;

  @NonNull
  public final MaterialTextView tvAlarmPlusMessage;

  @NonNull
  public final MaterialTextView tvCriticalOrUncritical;

  /**
   * Private; bind calls it only after all four lookups have succeeded.
   */
  private AlarmPlusInfoViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutRuheOrInactive, @NonNull View lineView,
      @NonNull MaterialTextView tvAlarmPlusMessage,
      @NonNull MaterialTextView tvCriticalOrUncritical) {
    this.rootView = rootView;
    this.layoutRuheOrInactive = layoutRuheOrInactive;
    this.lineView = lineView;
    this.tvAlarmPlusMessage = tvAlarmPlusMessage;
    this.tvCriticalOrUncritical = tvCriticalOrUncritical;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root's layout_ attributes unresolved until a container adds it.
   */
  @NonNull
  public static AlarmPlusInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Inflating with attachToRoot false still lets parent shape the LayoutParams.
   */
  @NonNull
  public static AlarmPlusInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_plus_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmPlusInfoViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the failing
    // child.
    missingId: {
      id = R.id.layout_ruhe_or_inactive;
      LinearLayout layoutRuheOrInactive = ViewBindings.findChildViewById(rootView, id);
      if (layoutRuheOrInactive == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_alarm_plus_message;
      MaterialTextView tvAlarmPlusMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmPlusMessage == null) {
        break missingId;
      }

      id = R.id.tv_critical_or_uncritical;
      MaterialTextView tvCriticalOrUncritical = ViewBindings.findChildViewById(rootView, id);
      if (tvCriticalOrUncritical == null) {
        break missingId;
      }

      // The cast runs after every lookup, so a non-FrameLayout root throws ClassCastException here
      // rather than at the start.
      return new AlarmPlusInfoViewBinding((FrameLayout) rootView, layoutRuheOrInactive, lineView,
          tvAlarmPlusMessage, tvCriticalOrUncritical);
    }
    // getResourceName yields the package:type/entry form of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
