/*
 * Binds the fourteen child views of the item_object_list layout, whose root is a FrameLayout, to
 * typed fields. The layout has a MaterialCardView with id root_view, exposed as the public
 * rootView field. The true root is kept separately in rootView_ and returned by getRoot. inflate
 * builds the tree and calls bind, which checks every id in order and throws for the first one
 * absent.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;
import ch.tus.ain.presentation.widgets.AlarmObserveTegSummaryIllustrationView;
import ch.tus.ain.presentation.widgets.AlarmOverviewSquareView;
import ch.tus.ain.presentation.widgets.AlarmPlusInfoView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemObjectListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  /**
   * alarmObserveSquareView and alarmPlusSquareView share the type AlarmOverviewSquareView, so only
   * their ids tell them apart.
   */
  @NonNull
  public final AlarmOverviewSquareView alarmObserveSquareView;

  @NonNull
  public final AlarmObserveTegSummaryIllustrationView alarmObserveTegSummaryIllustration;

  @NonNull
  public final AlarmPlusInfoView alarmPlusInfoView;

  @NonNull
  public final AlarmOverviewSquareView alarmPlusSquareView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView bellIcon;

  @NonNull
  public final ImageView imageViewFlippering;

  @NonNull
  public final LinearLayout llObjectId;

  /**
   * A child card looked up with R.id.root_view, not the root of the tree. Code that needs the
   * outermost view must call getRoot instead.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final View statusMarkView;

  @NonNull
  public final View topCenterView;

  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvObjectId;

  @NonNull
  public final MaterialTextView tvObjectName;

  private ItemObjectListBinding(@NonNull FrameLayout rootView_,
      @NonNull AlarmOverviewSquareView alarmObserveSquareView,
      @NonNull AlarmObserveTegSummaryIllustrationView alarmObserveTegSummaryIllustration,
      @NonNull AlarmPlusInfoView alarmPlusInfoView,
      @NonNull AlarmOverviewSquareView alarmPlusSquareView, @NonNull ImageView backgroundImage,
      @NonNull ImageView bellIcon, @NonNull ImageView imageViewFlippering,
      @NonNull LinearLayout llObjectId, @NonNull MaterialCardView rootView,
      @NonNull View statusMarkView, @NonNull View topCenterView, @NonNull MaterialTextView tvAddress,
      @NonNull MaterialTextView tvObjectId, @NonNull MaterialTextView tvObjectName) {
    this.rootView_ = rootView_;
    this.alarmObserveSquareView = alarmObserveSquareView;
    this.alarmObserveTegSummaryIllustration = alarmObserveTegSummaryIllustration;
    this.alarmPlusInfoView = alarmPlusInfoView;
    this.alarmPlusSquareView = alarmPlusSquareView;
    this.backgroundImage = backgroundImage;
    this.bellIcon = bellIcon;
    this.imageViewFlippering = imageViewFlippering;
    this.llObjectId = llObjectId;
    this.rootView = rootView;
    this.statusMarkView = statusMarkView;
    this.topCenterView = topCenterView;
    this.tvAddress = tvAddress;
    this.tvObjectId = tvObjectId;
    this.tvObjectName = tvObjectName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemObjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflated FrameLayout without attaching it.
    // Attaching happens only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_object_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObjectListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves its own id in id and jumps past the return. For example, a missing
    // bell_icon stops the search after six lookups, and the remaining eight never run.
    missingId: {
      id = R.id.alarm_observe_square_view;
      // The generic lookup result is cast when assigned, so a view with this id that is not an
      // AlarmOverviewSquareView throws ClassCastException here.
      AlarmOverviewSquareView alarmObserveSquareView = ViewBindings.findChildViewById(rootView, id);
      if (alarmObserveSquareView == null) {
        break missingId;
      }

      id = R.id.alarm_observe_teg_summary_illustration;
      AlarmObserveTegSummaryIllustrationView alarmObserveTegSummaryIllustration = ViewBindings.findChildViewById(rootView, id);
      if (alarmObserveTegSummaryIllustration == null) {
        break missingId;
      }

      id = R.id.alarm_plus_info_view;
      AlarmPlusInfoView alarmPlusInfoView = ViewBindings.findChildViewById(rootView, id);
      if (alarmPlusInfoView == null) {
        break missingId;
      }

      id = R.id.alarm_plus_square_view;
      AlarmOverviewSquareView alarmPlusSquareView = ViewBindings.findChildViewById(rootView, id);
      if (alarmPlusSquareView == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bell_icon;
      ImageView bellIcon = ViewBindings.findChildViewById(rootView, id);
      if (bellIcon == null) {
        break missingId;
      }

      id = R.id.image_view_flippering;
      ImageView imageViewFlippering = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFlippering == null) {
        break missingId;
      }

      id = R.id.ll_object_id;
      LinearLayout llObjectId = ViewBindings.findChildViewById(rootView, id);
      if (llObjectId == null) {
        break missingId;
      }

      id = R.id.root_view;
      // The local is named rootView1 because the method parameter already uses the name rootView.
      // It becomes the public rootView field, not the root.
      MaterialCardView rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.status_mark_view;
      View statusMarkView = ViewBindings.findChildViewById(rootView, id);
      if (statusMarkView == null) {
        break missingId;
      }

      id = R.id.top_center_view;
      View topCenterView = ViewBindings.findChildViewById(rootView, id);
      if (topCenterView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_object_id;
      MaterialTextView tvObjectId = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectId == null) {
        break missingId;
      }

      id = R.id.tv_object_name;
      MaterialTextView tvObjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectName == null) {
        break missingId;
      }

      // Only the parameter is cast to FrameLayout as the root; rootView1 fills the card field.
      return new ItemObjectListBinding((FrameLayout) rootView, alarmObserveSquareView,
          alarmObserveTegSummaryIllustration, alarmPlusInfoView, alarmPlusSquareView,
          backgroundImage, bellIcon, imageViewFlippering, llObjectId, rootView1, statusMarkView,
          topCenterView, tvAddress, tvObjectId, tvObjectName);
    }
    // Only a break reaches this line, so id names the first view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
