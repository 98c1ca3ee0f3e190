/*
 * Holds typed references to the views of the fragment_protocol_item layout, so callers can fill in
 * texts and icons without repeated lookups. An instance comes either from inflate, which builds
 * the layout from its resource and hands the new root to bind, or from bind directly on a view
 * tree inflated elsewhere. bind looks up each of the 27 required children by id in a fixed order
 * and throws at the first one that is absent, so an instance exists only when all of them are
 * present. The object keeps no state beyond these final references, which point at the same views
 * the layout hierarchy holds.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Final, with a private constructor reached only from bind, so every field below is non-null once
 * an instance exists.
 */
public final class FragmentProtocolItemBinding implements ViewBinding {
  /**
   * Outermost FrameLayout of the layout, returned by getRoot; not the same view as the public
   * rootView field, which is a child card.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final LinearLayout extendedView;

  @NonNull
  public final ImageView imgExtendedIcon;

  @NonNull
  public final ImageView imgFlippering;

  @NonNull
  public final ImageView imgTopFlippering;

  @NonNull
  public final LinearLayout llFliperringView;

  @NonNull
  public final LinearLayout llInterventionView;

  @NonNull
  public final LinearLayout llListAlert;

  @NonNull
  public final LinearLayout llNotificationTitle;

  @NonNull
  public final LinearLayout llObjectDetail;

  @NonNull
  public final LinearLayout llTop;

  /**
   * The card found by the root_view id inside the outer FrameLayout; getRoot does not return this
   * view.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView tvActivatedBy;

  @NonNull
  public final MaterialTextView tvConfirmedBy;

  @NonNull
  public final MaterialTextView tvFlipperActivated;

  @NonNull
  public final MaterialTextView tvFlipperActivatedBy;

  @NonNull
  public final MaterialTextView tvFlipperDeactivated;

  @NonNull
  public final MaterialTextView tvFlipperDeactivatedBy;

  @NonNull
  public final MaterialTextView tvFlipperDetection;

  @NonNull
  public final MaterialTextView tvFlipperDetectionBy;

  @NonNull
  public final MaterialTextView tvIncidentAt;

  @NonNull
  public final MaterialTextView tvInterventionStatusLabel;

  @NonNull
  public final MaterialTextView tvObjectId;

  @NonNull
  public final MaterialTextView tvObjectName;

  @NonNull
  public final MaterialTextView tvObjectName2;

  @NonNull
  public final MaterialTextView tvObjectTestChannel;

  @NonNull
  public final MaterialTextView tvSignalLabel;

  @NonNull
  public final MaterialTextView twSentTo;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null;
   * it only stores the references.
   */
  private FragmentProtocolItemBinding(@NonNull FrameLayout rootView_,
      @NonNull LinearLayout extendedView, @NonNull ImageView imgExtendedIcon,
      @NonNull ImageView imgFlippering, @NonNull ImageView imgTopFlippering,
      @NonNull LinearLayout llFliperringView, @NonNull LinearLayout llInterventionView,
      @NonNull LinearLayout llListAlert, @NonNull LinearLayout llNotificationTitle,
      @NonNull LinearLayout llObjectDetail, @NonNull LinearLayout llTop,
      @NonNull MaterialCardView rootView, @NonNull MaterialTextView tvActivatedBy,
      @NonNull MaterialTextView tvConfirmedBy, @NonNull MaterialTextView tvFlipperActivated,
      @NonNull MaterialTextView tvFlipperActivatedBy, @NonNull MaterialTextView tvFlipperDeactivated,
      @NonNull MaterialTextView tvFlipperDeactivatedBy, @NonNull MaterialTextView tvFlipperDetection,
      @NonNull MaterialTextView tvFlipperDetectionBy, @NonNull MaterialTextView tvIncidentAt,
      @NonNull MaterialTextView tvInterventionStatusLabel, @NonNull MaterialTextView tvObjectId,
      @NonNull MaterialTextView tvObjectName, @NonNull MaterialTextView tvObjectName2,
      @NonNull MaterialTextView tvObjectTestChannel, @NonNull MaterialTextView tvSignalLabel,
      @NonNull MaterialTextView twSentTo) {
    this.rootView_ = rootView_;
    this.extendedView = extendedView;
    this.imgExtendedIcon = imgExtendedIcon;
    this.imgFlippering = imgFlippering;
    this.imgTopFlippering = imgTopFlippering;
    this.llFliperringView = llFliperringView;
    this.llInterventionView = llInterventionView;
    this.llListAlert = llListAlert;
    this.llNotificationTitle = llNotificationTitle;
    this.llObjectDetail = llObjectDetail;
    this.llTop = llTop;
    this.rootView = rootView;
    this.tvActivatedBy = tvActivatedBy;
    this.tvConfirmedBy = tvConfirmedBy;
    this.tvFlipperActivated = tvFlipperActivated;
    this.tvFlipperActivatedBy = tvFlipperActivatedBy;
    this.tvFlipperDeactivated = tvFlipperDeactivated;
    this.tvFlipperDeactivatedBy = tvFlipperDeactivatedBy;
    this.tvFlipperDetection = tvFlipperDetection;
    this.tvFlipperDetectionBy = tvFlipperDetectionBy;
    this.tvIncidentAt = tvIncidentAt;
    this.tvInterventionStatusLabel = tvInterventionStatusLabel;
    this.tvObjectId = tvObjectId;
    this.tvObjectName = tvObjectName;
    this.tvObjectName2 = tvObjectName2;
    this.tvObjectTestChannel = tvObjectTestChannel;
    this.tvSignalLabel = tvSignalLabel;
    this.twSentTo = twSentTo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object that was passed to bind, which is the view to add to a container or
    // hand to a list item holder.
    return rootView_;
  }

  @NonNull
  public static FragmentProtocolItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters written on the XML root are not turned into
    // LayoutParams, and the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView.
   */
  @NonNull
  public static FragmentProtocolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so parent only supplies
    // layout parameters here; with true, inflate would return the parent instead of the layout
    // root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_protocol_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails at the first id not found, in the order below, so a layout lacking both tv_object_id and
   * tw_sent_to reports only tv_object_id. rootView must be the root of this layout and a
   * FrameLayout, or the cast in the final step throws ClassCastException.
   */
  @NonNull
  public static FragmentProtocolItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the id whose lookup returned
    // null.
    int id;
    // Labeled block used as a forward jump: each failed lookup breaks out to the error path after
    // the block, and success leaves only through the return.
    missingId: {
      id = R.id.extended_view;
      // The search covers the views below rootView, and the result is cast to the variable's
      // declared type, so a view of another class under this id fails with ClassCastException
      // rather than a null.
      LinearLayout extendedView = ViewBindings.findChildViewById(rootView, id);
      if (extendedView == null) {
        break missingId;
      }

      id = R.id.img_extended_icon;
      ImageView imgExtendedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgExtendedIcon == null) {
        break missingId;
      }

      id = R.id.img_flippering;
      ImageView imgFlippering = ViewBindings.findChildViewById(rootView, id);
      if (imgFlippering == null) {
        break missingId;
      }

      id = R.id.img_top_flippering;
      ImageView imgTopFlippering = ViewBindings.findChildViewById(rootView, id);
      if (imgTopFlippering == null) {
        break missingId;
      }

      id = R.id.ll_fliperring_view;
      LinearLayout llFliperringView = ViewBindings.findChildViewById(rootView, id);
      if (llFliperringView == null) {
        break missingId;
      }

      id = R.id.ll_intervention_view;
      LinearLayout llInterventionView = ViewBindings.findChildViewById(rootView, id);
      if (llInterventionView == null) {
        break missingId;
      }

      id = R.id.ll_list_alert;
      LinearLayout llListAlert = ViewBindings.findChildViewById(rootView, id);
      if (llListAlert == null) {
        break missingId;
      }

      id = R.id.ll_notification_title;
      LinearLayout llNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationTitle == null) {
        break missingId;
      }

      id = R.id.ll_object_detail;
      LinearLayout llObjectDetail = ViewBindings.findChildViewById(rootView, id);
      if (llObjectDetail == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootView2 because the parameter already uses the name rootView; it becomes the
      // public rootView card, not the root returned by getRoot.
      MaterialCardView rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tv_activated_by;
      MaterialTextView tvActivatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvActivatedBy == null) {
        break missingId;
      }

      id = R.id.tv_confirmed_by;
      MaterialTextView tvConfirmedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmedBy == null) {
        break missingId;
      }

      id = R.id.tv_flipper_activated;
      MaterialTextView tvFlipperActivated = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipperActivated == null) {
        break missingId;
      }

      id = R.id.tv_flipper_activated_by;
      MaterialTextView tvFlipperActivatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipperActivatedBy == null) {
        break missingId;
      }

      id = R.id.tv_flipper_deactivated;
      MaterialTextView tvFlipperDeactivated = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipperDeactivated == null) {
        break missingId;
      }

      id = R.id.tv_flipper_deactivated_by;
      MaterialTextView tvFlipperDeactivatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipperDeactivatedBy == null) {
        break missingId;
      }

      id = R.id.tv_flipper_detection;
      MaterialTextView tvFlipperDetection = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipperDetection == null) {
        break missingId;
      }

      id = R.id.tv_flipper_detection_by;
      MaterialTextView tvFlipperDetectionBy = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipperDetectionBy == null) {
        break missingId;
      }

      id = R.id.tv_incident_at;
      MaterialTextView tvIncidentAt = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentAt == null) {
        break missingId;
      }

      id = R.id.tv_intervention_status_label;
      MaterialTextView tvInterventionStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInterventionStatusLabel == null) {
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

      id = R.id.tv_object_name_2;
      MaterialTextView tvObjectName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectName2 == null) {
        break missingId;
      }

      id = R.id.tv_object_test_channel;
      MaterialTextView tvObjectTestChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectTestChannel == null) {
        break missingId;
      }

      id = R.id.tv_signal_label;
      MaterialTextView tvSignalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalLabel == null) {
        break missingId;
      }

      id = R.id.tw_sent_to;
      MaterialTextView twSentTo = ViewBindings.findChildViewById(rootView, id);
      if (twSentTo == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned a view; the outer view itself was not looked up
      // and is cast here.
      return new FragmentProtocolItemBinding((FrameLayout) rootView, extendedView, imgExtendedIcon,
          imgFlippering, imgTopFlippering, llFliperringView, llInterventionView, llListAlert,
          llNotificationTitle, llObjectDetail, llTop, rootView2, tvActivatedBy, tvConfirmedBy,
          tvFlipperActivated, tvFlipperActivatedBy, tvFlipperDeactivated, tvFlipperDeactivatedBy,
          tvFlipperDetection, tvFlipperDetectionBy, tvIncidentAt, tvInterventionStatusLabel,
          tvObjectId, tvObjectName, tvObjectName2, tvObjectTestChannel, tvSignalLabel, twSentTo);
    }
    // Reached only through a break, when id holds the failing lookup's id; getResourceName turns
    // it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name, so a layout that lost a required view
    // fails at bind time rather than later at first use; nothing here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
