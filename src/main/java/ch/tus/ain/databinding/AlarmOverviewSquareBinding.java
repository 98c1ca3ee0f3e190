/*
 * Binds the alarm_overview_square layout, whose root must be a ConstraintLayout, to typed fields
 * that are never null. inflate builds the tree and hands its root to bind. bind checks each
 * required child in field order, treats the root itself as squareView, and only then calls the
 * private constructor. A missing child aborts with a NullPointerException carrying that child's
 * resource name, so callers receive either a fully populated binding or none.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.textview.MaterialTextView;

public final class AlarmOverviewSquareBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; it is the same object that squareView holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ainAlarmIcon;

  @NonNull
  public final MaterialTextView alarmCountLabel;

  @NonNull
  public final View bottomDashView;

  @NonNull
  public final ImageView interventionIcon;

  @NonNull
  public final LinearLayout llDashStatus;

  /**
   * squareView and rootView refer to one view, the layout root, so a change made through either
   * field affects both.
   */
  @NonNull
  public final ConstraintLayout squareView;

  @NonNull
  public final View topDashView;

  /**
   * Private, so every instance comes from bind after all children have been checked.
   */
  private AlarmOverviewSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ainAlarmIcon, @NonNull MaterialTextView alarmCountLabel,
      @NonNull View bottomDashView, @NonNull ImageView interventionIcon,
      @NonNull LinearLayout llDashStatus, @NonNull ConstraintLayout squareView,
      @NonNull View topDashView) {
    this.rootView = rootView;
    this.ainAlarmIcon = ainAlarmIcon;
    this.alarmCountLabel = alarmCountLabel;
    this.bottomDashView = bottomDashView;
    this.interventionIcon = interventionIcon;
    this.llDashStatus = llDashStatus;
    this.squareView = squareView;
    this.topDashView = topDashView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams until the caller adds it to a
   * container.
   */
  @NonNull
  public static AlarmOverviewSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The inflater is told not to attach, so bind
   * always receives the layout root and not the parent.
   */
  @NonNull
  public static AlarmOverviewSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_overview_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmOverviewSquareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is updated before each lookup so the error path can name the one that failed.
    missingId: {
      id = R.id.ain_alarm_icon;
      ImageView ainAlarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (ainAlarmIcon == null) {
        break missingId;
      }

      id = R.id.alarm_count_label;
      MaterialTextView alarmCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (alarmCountLabel == null) {
        break missingId;
      }

      id = R.id.bottom_dash_view;
      View bottomDashView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDashView == null) {
        break missingId;
      }

      id = R.id.intervention_icon;
      ImageView interventionIcon = ViewBindings.findChildViewById(rootView, id);
      if (interventionIcon == null) {
        break missingId;
      }

      id = R.id.ll_dash_status;
      LinearLayout llDashStatus = ViewBindings.findChildViewById(rootView, id);
      if (llDashStatus == null) {
        break missingId;
      }

      // squareView is the root itself, taken by a cast rather than a lookup. A root of another
      // type throws ClassCastException here, before top_dash_view is even checked.
      ConstraintLayout squareView = (ConstraintLayout) rootView;

      id = R.id.top_dash_view;
      View topDashView = ViewBindings.findChildViewById(rootView, id);
      if (topDashView == null) {
        break missingId;
      }

      return new AlarmOverviewSquareBinding((ConstraintLayout) rootView, ainAlarmIcon,
          alarmCountLabel, bottomDashView, interventionIcon, llDashStatus, squareView, topDashView);
    }
    // For example, a layout without top_dash_view produces a message ending in that entry's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
