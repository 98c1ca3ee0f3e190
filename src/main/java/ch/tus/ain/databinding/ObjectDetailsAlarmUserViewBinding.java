/*
 * Binds a ConstraintLayout-rooted row with ten required children: four plain Views, two
 * LinearLayouts, two MaterialButtons and two MaterialTextViews. inflate builds the tree from
 * R.layout.object_details_alarm_user_view and hands its root to bind. bind resolves the children
 * by id in a fixed order and constructs the binding only when all ten are present. Callers keep
 * the binding to reach the same view instances through its final public fields, and getRoot gives
 * them the container to add to a parent.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ObjectDetailsAlarmUserViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * dotView and the two line views are plain View, so only View-level properties are reachable on
   * them without a cast.
   */
  @NonNull
  public final View dotView;

  @NonNull
  public final View leftLineAboveDot;

  @NonNull
  public final View leftLineBelowDot;

  @NonNull
  public final LinearLayout llAtRight;

  @NonNull
  public final LinearLayout llTimeGroup;

  /**
   * Typed as MaterialButton, which is what bind assigns from tv_not_yet_quiet; a view of another
   * class under that id fails the assignment with ClassCastException.
   */
  @NonNull
  public final MaterialButton tvNotYetQuiet;

  @NonNull
  public final MaterialButton tvQuiet;

  @NonNull
  public final MaterialTextView tvSentTo;

  @NonNull
  public final MaterialTextView userNameView;

  @NonNull
  public final View widthHomeIcon;

  /**
   * Private; bind is the only path to an instance, so no field can be null.
   */
  private ObjectDetailsAlarmUserViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dotView, @NonNull View leftLineAboveDot, @NonNull View leftLineBelowDot,
      @NonNull LinearLayout llAtRight, @NonNull LinearLayout llTimeGroup,
      @NonNull MaterialButton tvNotYetQuiet, @NonNull MaterialButton tvQuiet,
      @NonNull MaterialTextView tvSentTo, @NonNull MaterialTextView userNameView,
      @NonNull View widthHomeIcon) {
    this.rootView = rootView;
    this.dotView = dotView;
    this.leftLineAboveDot = leftLineAboveDot;
    this.leftLineBelowDot = leftLineBelowDot;
    this.llAtRight = llAtRight;
    this.llTimeGroup = llTimeGroup;
    this.tvNotYetQuiet = tvNotYetQuiet;
    this.tvQuiet = tvQuiet;
    this.tvSentTo = tvSentTo;
    this.userNameView = userNameView;
    this.widthHomeIcon = widthHomeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectDetailsAlarmUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root returned by getRoot is detached and carries no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectDetailsAlarmUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the return value is always the inflated root rather than the parent;
    // attaching is left to addView, which requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.object_details_alarm_user_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectDetailsAlarmUserViewBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in order from dot_view to width_home_icon, and each sets id first; for
    // example, a tree missing only ll_time_group finds four views, breaks with id at
    // R.id.ll_time_group, and that name appears in the exception.
    missingId: {
      id = R.id.dot_view;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.left_line_above_dot;
      View leftLineAboveDot = ViewBindings.findChildViewById(rootView, id);
      if (leftLineAboveDot == null) {
        break missingId;
      }

      id = R.id.left_line_below_dot;
      View leftLineBelowDot = ViewBindings.findChildViewById(rootView, id);
      if (leftLineBelowDot == null) {
        break missingId;
      }

      id = R.id.ll_at_right;
      LinearLayout llAtRight = ViewBindings.findChildViewById(rootView, id);
      if (llAtRight == null) {
        break missingId;
      }

      id = R.id.ll_time_group;
      LinearLayout llTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (llTimeGroup == null) {
        break missingId;
      }

      id = R.id.tv_not_yet_quiet;
      MaterialButton tvNotYetQuiet = ViewBindings.findChildViewById(rootView, id);
      if (tvNotYetQuiet == null) {
        break missingId;
      }

      id = R.id.tv_quiet;
      MaterialButton tvQuiet = ViewBindings.findChildViewById(rootView, id);
      if (tvQuiet == null) {
        break missingId;
      }

      id = R.id.tv_sent_to;
      MaterialTextView tvSentTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSentTo == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      MaterialTextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.width_home_icon;
      View widthHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (widthHomeIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ObjectDetailsAlarmUserViewBinding((ConstraintLayout) rootView, dotView,
          leftLineAboveDot, leftLineBelowDot, llAtRight, llTimeGroup, tvNotYetQuiet, tvQuiet,
          tvSentTo, userNameView, widthHomeIcon);
    }
    // Reached only after a break; the exception carries the resource name of the first missing id,
    // not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
