/*
 * Holds typed references to the views of the object_details_top_view layout, so callers reach them
 * without repeated lookups. Callers get an instance from either inflate method, which inflates the
 * layout and passes its root to bind, or from bind on a view they have already inflated. bind
 * looks up all thirty child views by ID in a fixed order and builds the instance only when every
 * one is found. The first absent ID stops the search, and bind throws a NullPointerException
 * naming that ID. The root must be a LinearLayout, and the fields are final, so an instance keeps
 * the views found when it was made.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;
import ch.tus.ain.presentation.widgets.AlarmOverviewSquareView;
import ch.tus.ain.presentation.widgets.RipplePulseLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ObjectDetailsTopViewBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to LinearLayout; only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the next share the type AlarmOverviewSquareView but come from different IDs,
   * alarm_observe_square_view and alarm_plus_square_view.
   */
  @NonNull
  public final AlarmOverviewSquareView alarmObserveSquareView;

  @NonNull
  public final AlarmOverviewSquareView alarmPlusSquareView;

  @NonNull
  public final ImageView bellIcon;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final View bottomSignalLine;

  @NonNull
  public final MaterialTextView bottomTitle;

  @NonNull
  public final MaterialButton btnProtocol;

  @NonNull
  public final MaterialButton btnQuiet;

  @NonNull
  public final View centerPoint;

  /**
   * A descendant found by the ID constraint_layout, not the root; the root of this binding is a
   * LinearLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View constraintView;

  @NonNull
  public final ImageView leftImageHome;

  @NonNull
  public final LinearLayout linObjectId;

  @NonNull
  public final LinearLayout llCenter;

  /**
   * The four RipplePulseLayout fields come from four separate IDs, one each for bottom, left,
   * right and top.
   */
  @NonNull
  public final RipplePulseLayout pulseBottomImage;

  @NonNull
  public final RipplePulseLayout pulseLeftImage;

  @NonNull
  public final RipplePulseLayout pulseRightImage;

  @NonNull
  public final RipplePulseLayout pulseTopImage;

  @NonNull
  public final ImageView rightImageTusNet;

  @NonNull
  public final View topCenterView;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final View topSignalLine;

  @NonNull
  public final MaterialTextView topTitle;

  @NonNull
  public final TextView tvAlarmObserverDisable;

  @NonNull
  public final MaterialTextView tvAlarmPlusTitle;

  @NonNull
  public final MaterialTextView tvDetails;

  @NonNull
  public final MaterialTextView tvObjectId;

  @NonNull
  public final MaterialTextView tvObjectText;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  /**
   * Private, so bind is the only way to build an instance; it stores the references without
   * checking them and relies on bind having already rejected any null.
   */
  private ObjectDetailsTopViewBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmOverviewSquareView alarmObserveSquareView,
      @NonNull AlarmOverviewSquareView alarmPlusSquareView, @NonNull ImageView bellIcon,
      @NonNull ImageView bottomImage, @NonNull View bottomSignalLine,
      @NonNull MaterialTextView bottomTitle, @NonNull MaterialButton btnProtocol,
      @NonNull MaterialButton btnQuiet, @NonNull View centerPoint,
      @NonNull ConstraintLayout constraintLayout, @NonNull View constraintView,
      @NonNull ImageView leftImageHome, @NonNull LinearLayout linObjectId,
      @NonNull LinearLayout llCenter, @NonNull RipplePulseLayout pulseBottomImage,
      @NonNull RipplePulseLayout pulseLeftImage, @NonNull RipplePulseLayout pulseRightImage,
      @NonNull RipplePulseLayout pulseTopImage, @NonNull ImageView rightImageTusNet,
      @NonNull View topCenterView, @NonNull ImageView topImage, @NonNull View topSignalLine,
      @NonNull MaterialTextView topTitle, @NonNull TextView tvAlarmObserverDisable,
      @NonNull MaterialTextView tvAlarmPlusTitle, @NonNull MaterialTextView tvDetails,
      @NonNull MaterialTextView tvObjectId, @NonNull MaterialTextView tvObjectText,
      @NonNull View viewBottom, @NonNull View viewTop) {
    this.rootView = rootView;
    this.alarmObserveSquareView = alarmObserveSquareView;
    this.alarmPlusSquareView = alarmPlusSquareView;
    this.bellIcon = bellIcon;
    this.bottomImage = bottomImage;
    this.bottomSignalLine = bottomSignalLine;
    this.bottomTitle = bottomTitle;
    this.btnProtocol = btnProtocol;
    this.btnQuiet = btnQuiet;
    this.centerPoint = centerPoint;
    this.constraintLayout = constraintLayout;
    this.constraintView = constraintView;
    this.leftImageHome = leftImageHome;
    this.linObjectId = linObjectId;
    this.llCenter = llCenter;
    this.pulseBottomImage = pulseBottomImage;
    this.pulseLeftImage = pulseLeftImage;
    this.pulseRightImage = pulseRightImage;
    this.pulseTopImage = pulseTopImage;
    this.rightImageTusNet = rightImageTusNet;
    this.topCenterView = topCenterView;
    this.topImage = topImage;
    this.topSignalLine = topSignalLine;
    this.topTitle = topTitle;
    this.tvAlarmObserverDisable = tvAlarmObserverDisable;
    this.tvAlarmPlusTitle = tvAlarmPlusTitle;
    this.tvDetails = tvDetails;
    this.tvObjectId = tvObjectId;
    this.tvObjectText = tvObjectText;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers can use LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the inflater has no parent to build the root's layout
   * params from until the caller adds the root somewhere.
   */
  @NonNull
  public static ObjectDetailsTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectDetailsTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested, because inflating with
    // true would return the parent rather than the layout's own root, and bind would then look for
    // views under the wrong root.
    View root = inflater.inflate(R.layout.object_details_top_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The precondition is that rootView is a LinearLayout holding every required ID somewhere
   * beneath it; a different root type ends in a ClassCastException when the constructor call casts
   * it.
   */
  @NonNull
  public static ObjectDetailsTopViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the code after the block can report which one was
    // missing.
    int id;
    // Each break leaves the block and falls through to the throw below; the block can only finish
    // normally through its return, so reaching the throw always means some ID was absent.
    missingId: {
      id = R.id.alarm_observe_square_view;
      // findChildViewById returns a generic type, so a view that has this ID but a different class
      // fails here with a ClassCastException rather than being reported as missing.
      AlarmOverviewSquareView alarmObserveSquareView = ViewBindings.findChildViewById(rootView, id);
      if (alarmObserveSquareView == null) {
        break missingId;
      }

      id = R.id.alarm_plus_square_view;
      AlarmOverviewSquareView alarmPlusSquareView = ViewBindings.findChildViewById(rootView, id);
      if (alarmPlusSquareView == null) {
        break missingId;
      }

      // The lookup order decides which ID is reported: if both bell_icon and top_title are absent,
      // bell_icon is checked first, so the exception names bell_icon and top_title is never tried.
      id = R.id.bell_icon;
      ImageView bellIcon = ViewBindings.findChildViewById(rootView, id);
      if (bellIcon == null) {
        break missingId;
      }

      id = R.id.bottom_image;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.bottom_signal_line;
      View bottomSignalLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSignalLine == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      MaterialTextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.btn_protocol;
      MaterialButton btnProtocol = ViewBindings.findChildViewById(rootView, id);
      if (btnProtocol == null) {
        break missingId;
      }

      id = R.id.btn_quiet;
      MaterialButton btnQuiet = ViewBindings.findChildViewById(rootView, id);
      if (btnQuiet == null) {
        break missingId;
      }

      id = R.id.center_point;
      View centerPoint = ViewBindings.findChildViewById(rootView, id);
      if (centerPoint == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraint_view;
      View constraintView = ViewBindings.findChildViewById(rootView, id);
      if (constraintView == null) {
        break missingId;
      }

      id = R.id.left_image_home;
      ImageView leftImageHome = ViewBindings.findChildViewById(rootView, id);
      if (leftImageHome == null) {
        break missingId;
      }

      id = R.id.lin_object_id;
      LinearLayout linObjectId = ViewBindings.findChildViewById(rootView, id);
      if (linObjectId == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.pulse_bottom_image;
      RipplePulseLayout pulseBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (pulseBottomImage == null) {
        break missingId;
      }

      id = R.id.pulse_left_image;
      RipplePulseLayout pulseLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (pulseLeftImage == null) {
        break missingId;
      }

      id = R.id.pulse_right_image;
      RipplePulseLayout pulseRightImage = ViewBindings.findChildViewById(rootView, id);
      if (pulseRightImage == null) {
        break missingId;
      }

      id = R.id.pulse_top_image;
      RipplePulseLayout pulseTopImage = ViewBindings.findChildViewById(rootView, id);
      if (pulseTopImage == null) {
        break missingId;
      }

      id = R.id.right_image_tus_net;
      ImageView rightImageTusNet = ViewBindings.findChildViewById(rootView, id);
      if (rightImageTusNet == null) {
        break missingId;
      }

      id = R.id.top_center_view;
      View topCenterView = ViewBindings.findChildViewById(rootView, id);
      if (topCenterView == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.top_signal_line;
      View topSignalLine = ViewBindings.findChildViewById(rootView, id);
      if (topSignalLine == null) {
        break missingId;
      }

      id = R.id.top_title;
      MaterialTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tv_alarm_observer_disable;
      TextView tvAlarmObserverDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmObserverDisable == null) {
        break missingId;
      }

      id = R.id.tv_alarm_plus_title;
      MaterialTextView tvAlarmPlusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmPlusTitle == null) {
        break missingId;
      }

      id = R.id.tv_details;
      MaterialTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_object_id;
      MaterialTextView tvObjectId = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectId == null) {
        break missingId;
      }

      id = R.id.tv_object_text;
      MaterialTextView tvObjectText = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectText == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Arguments must keep the constructor's parameter order; several share a type such as View
      // or ImageView, so swapping two of them would still compile but would bind the wrong views.
      return new ObjectDetailsTopViewBinding((LinearLayout) rootView, alarmObserveSquareView,
          alarmPlusSquareView, bellIcon, bottomImage, bottomSignalLine, bottomTitle, btnProtocol,
          btnQuiet, centerPoint, constraintLayout, constraintView, leftImageHome, linObjectId,
          llCenter, pulseBottomImage, pulseLeftImage, pulseRightImage, pulseTopImage,
          rightImageTusNet, topCenterView, topImage, topSignalLine, topTitle, tvAlarmObserverDisable,
          tvAlarmPlusTitle, tvDetails, tvObjectId, tvObjectText, viewBottom, viewTop);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing view_top
    // yields a message ending in id/view_top.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not made to declare or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
