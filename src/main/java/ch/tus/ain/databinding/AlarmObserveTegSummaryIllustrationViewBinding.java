/*
 * Gives callers typed handles to the views inside the alarm_observe_teg_summary_illustration_view
 * layout, whose root must be a FrameLayout. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up every required child by id and only then calls the
 * private constructor. A caller that already holds an inflated view can call bind directly. An
 * absent child stops binding with a NullPointerException naming that id, so a binding that is
 * returned never holds a null field; the instance stores only these references and keeps no other
 * state.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;
import ch.tus.ain.presentation.widgets.RipplePulseLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class AlarmObserveTegSummaryIllustrationViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field points at the descendant with the matching id. It is assigned once in the
   * constructor and is never null, because bind refuses to build a binding while any lookup came
   * back empty.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutMiddle;

  @NonNull
  public final ConstraintLayout constraintLayoutTop;

  @NonNull
  public final ImageView imageDialAtMiddle;

  @NonNull
  public final ImageView imageDialAtRight;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final View leftLine;

  @NonNull
  public final View leftToRightLine;

  @NonNull
  public final View maxHeightOfIcons;

  @NonNull
  public final ConstraintLayout notSilentView;

  /**
   * Declared as the app's own RipplePulseLayout, so the views at pulse_middle and pulse_right must
   * be of that class or a subclass for bind to succeed.
   */
  @NonNull
  public final RipplePulseLayout pulseMiddle;

  @NonNull
  public final RipplePulseLayout pulseRight;

  @NonNull
  public final View rightLine;

  @NonNull
  public final MaterialCardView silentView;

  @NonNull
  public final MaterialTextView tvAtBottom;

  @NonNull
  public final MaterialTextView tvLeftTop;

  @NonNull
  public final MaterialTextView tvRightTop;

  @NonNull
  public final MaterialTextView tvSilentMessage;

  /**
   * Private, so bind is the only way to get an instance, and it has already checked every argument
   * against null.
   */
  private AlarmObserveTegSummaryIllustrationViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayoutMiddle,
      @NonNull ConstraintLayout constraintLayoutTop, @NonNull ImageView imageDialAtMiddle,
      @NonNull ImageView imageDialAtRight, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight, @NonNull View leftLine, @NonNull View leftToRightLine,
      @NonNull View maxHeightOfIcons, @NonNull ConstraintLayout notSilentView,
      @NonNull RipplePulseLayout pulseMiddle, @NonNull RipplePulseLayout pulseRight,
      @NonNull View rightLine, @NonNull MaterialCardView silentView,
      @NonNull MaterialTextView tvAtBottom, @NonNull MaterialTextView tvLeftTop,
      @NonNull MaterialTextView tvRightTop, @NonNull MaterialTextView tvSilentMessage) {
    this.rootView = rootView;
    this.constraintLayoutMiddle = constraintLayoutMiddle;
    this.constraintLayoutTop = constraintLayoutTop;
    this.imageDialAtMiddle = imageDialAtMiddle;
    this.imageDialAtRight = imageDialAtRight;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.leftLine = leftLine;
    this.leftToRightLine = leftToRightLine;
    this.maxHeightOfIcons = maxHeightOfIcons;
    this.notSilentView = notSilentView;
    this.pulseMiddle = pulseMiddle;
    this.pulseRight = pulseRight;
    this.rightLine = rightLine;
    this.silentView = silentView;
    this.tvAtBottom = tvAtBottom;
    this.tvLeftTop = tvLeftTop;
    this.tvRightTop = tvRightTop;
    this.tvSilentMessage = tvSilentMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes are not turned into LayoutParams, so the size
   * is decided by whatever container the caller later adds the root to.
   */
  @NonNull
  public static AlarmObserveTegSummaryIllustrationViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static AlarmObserveTegSummaryIllustrationViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for that parent
    // type from the root's layout_ attributes without attaching it. Attaching happens separately
    // below so that bind receives the layout's own root rather than the parent, which inflate
    // would return if it attached the view itself.
    View root = inflater.inflate(R.layout.alarm_observe_teg_summary_illustration_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmObserveTegSummaryIllustrationViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the id that was
    // missing and the error path can report it.
    missingId: {
      id = R.id.constraint_layout_middle;
      // findChildViewById searches beneath rootView, and its result is cast to the declared type
      // on assignment. A view that exists under the id but has another class therefore fails here
      // with ClassCastException instead of the missing-view error.
      ConstraintLayout constraintLayoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMiddle == null) {
        break missingId;
      }

      id = R.id.constraint_layout_top;
      ConstraintLayout constraintLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTop == null) {
        break missingId;
      }

      id = R.id.image_dial_at_middle;
      ImageView imageDialAtMiddle = ViewBindings.findChildViewById(rootView, id);
      if (imageDialAtMiddle == null) {
        break missingId;
      }

      id = R.id.image_dial_at_right;
      ImageView imageDialAtRight = ViewBindings.findChildViewById(rootView, id);
      if (imageDialAtRight == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.left_to_right_line;
      View leftToRightLine = ViewBindings.findChildViewById(rootView, id);
      if (leftToRightLine == null) {
        break missingId;
      }

      id = R.id.max_height_of_icons;
      View maxHeightOfIcons = ViewBindings.findChildViewById(rootView, id);
      if (maxHeightOfIcons == null) {
        break missingId;
      }

      id = R.id.not_silent_view;
      ConstraintLayout notSilentView = ViewBindings.findChildViewById(rootView, id);
      if (notSilentView == null) {
        break missingId;
      }

      id = R.id.pulse_middle;
      RipplePulseLayout pulseMiddle = ViewBindings.findChildViewById(rootView, id);
      if (pulseMiddle == null) {
        break missingId;
      }

      // Lookups run in this fixed order. For example, if both pulse_right and tv_left_top were
      // absent, pulse_right is checked first, so it is the id named in the exception.
      id = R.id.pulse_right;
      RipplePulseLayout pulseRight = ViewBindings.findChildViewById(rootView, id);
      if (pulseRight == null) {
        break missingId;
      }

      id = R.id.right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.silent_view;
      MaterialCardView silentView = ViewBindings.findChildViewById(rootView, id);
      if (silentView == null) {
        break missingId;
      }

      id = R.id.tv_at_bottom;
      MaterialTextView tvAtBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvAtBottom == null) {
        break missingId;
      }

      id = R.id.tv_left_top;
      MaterialTextView tvLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTop == null) {
        break missingId;
      }

      id = R.id.tv_right_top;
      MaterialTextView tvRightTop = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTop == null) {
        break missingId;
      }

      id = R.id.tv_silent_message;
      MaterialTextView tvSilentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSilentMessage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found, so a root of another type
      // surfaces as a ClassCastException here and not earlier.
      return new AlarmObserveTegSummaryIllustrationViewBinding((FrameLayout) rootView,
          constraintLayoutMiddle, constraintLayoutTop, imageDialAtMiddle, imageDialAtRight,
          imageLeft, imageRight, leftLine, leftToRightLine, maxHeightOfIcons, notSilentView,
          pulseMiddle, pulseRight, rightLine, silentView, tvAtBottom, tvLeftTop, tvRightTop,
          tvSilentMessage);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. This
    // NullPointerException is what callers of inflate and bind see when a layout lacks a required
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
