/*
 * Finds and holds typed references to the views of the fragment_new_protocol_alarm_extended
 * layout, whose root is a LinearLayout. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or pass an already inflated view straight to bind.
 * bind looks up each of twenty-one required descendants by id in a fixed order and builds an
 * instance only when every one is found. Otherwise it throws, naming the first absent id. All
 * fields are final, so an instance stays tied to the one view tree it was bound to.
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

/**
 * The constructor is private, so bind is the only way to get an instance. An instance keeps
 * references into the whole view tree, so holding it keeps those views reachable.
 */
public final class FragmentNewProtocolAlarmExtendedBinding implements ViewBinding {
  /**
   * This is the same object as llProtocolAlarmExtendView. It stays private and is exposed through
   * getRoot, which is what the ViewBinding interface returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFlippering;

  /**
   * The five line_top views are found as plain View, so without a cast only View operations such
   * as changing visibility are available on them.
   */
  @NonNull
  public final View lineTopFlippering;

  @NonNull
  public final View lineTopIntervention;

  @NonNull
  public final View lineTopMuteRevisionMessage;

  @NonNull
  public final View lineTopOverflowMessage;

  @NonNull
  public final View lineTopOverflowType;

  @NonNull
  public final LinearLayout llFliperringView;

  @NonNull
  public final LinearLayout llInterventionView;

  @NonNull
  public final LinearLayout llMuteRevisionMessages;

  @NonNull
  public final LinearLayout llOverflowMessage;

  @NonNull
  public final LinearLayout llOverflowType;

  /**
   * This is not a child lookup. bind sets it to the layout root itself, so it is the very object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout llProtocolAlarmExtendView;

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

  private FragmentNewProtocolAlarmExtendedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFlippering, @NonNull View lineTopFlippering,
      @NonNull View lineTopIntervention, @NonNull View lineTopMuteRevisionMessage,
      @NonNull View lineTopOverflowMessage, @NonNull View lineTopOverflowType,
      @NonNull LinearLayout llFliperringView, @NonNull LinearLayout llInterventionView,
      @NonNull LinearLayout llMuteRevisionMessages, @NonNull LinearLayout llOverflowMessage,
      @NonNull LinearLayout llOverflowType, @NonNull LinearLayout llProtocolAlarmExtendView,
      @NonNull MaterialTextView tvActivatedBy, @NonNull MaterialTextView tvConfirmedBy,
      @NonNull MaterialTextView tvFlipperActivated, @NonNull MaterialTextView tvFlipperActivatedBy,
      @NonNull MaterialTextView tvFlipperDeactivated,
      @NonNull MaterialTextView tvFlipperDeactivatedBy, @NonNull MaterialTextView tvFlipperDetection,
      @NonNull MaterialTextView tvFlipperDetectionBy, @NonNull MaterialTextView tvIncidentAt,
      @NonNull MaterialTextView tvInterventionStatusLabel) {
    this.rootView = rootView;
    this.imgFlippering = imgFlippering;
    this.lineTopFlippering = lineTopFlippering;
    this.lineTopIntervention = lineTopIntervention;
    this.lineTopMuteRevisionMessage = lineTopMuteRevisionMessage;
    this.lineTopOverflowMessage = lineTopOverflowMessage;
    this.lineTopOverflowType = lineTopOverflowType;
    this.llFliperringView = llFliperringView;
    this.llInterventionView = llInterventionView;
    this.llMuteRevisionMessages = llMuteRevisionMessages;
    this.llOverflowMessage = llOverflowMessage;
    this.llOverflowType = llOverflowType;
    this.llProtocolAlarmExtendView = llProtocolAlarmExtendView;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewProtocolAlarmExtendedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes have no parent from which to
    // build LayoutParams. The returned root is also not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewProtocolAlarmExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When the framework attaches the view itself, inflate
    // returns the parent instead of the inflated view. Attaching separately below guarantees that
    // bind always receives the layout's own root, while a given parent still supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_new_protocol_alarm_extended, parent, false);
    // If attachToParent is true, parent must not be null. Otherwise addView is called on null and
    // a NullPointerException is thrown before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewProtocolAlarmExtendedBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the id
    // whose lookup just failed.
    int id;
    // Each step first stores the id it is about to look up, then breaks out of this block on null.
    // The block ends in a return, so code after it runs only on a break.
    missingId: {
      id = R.id.img_flippering;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view with this id but of another class causes a ClassCastException rather than the
      // missing-view exception.
      ImageView imgFlippering = ViewBindings.findChildViewById(rootView, id);
      if (imgFlippering == null) {
        break missingId;
      }

      id = R.id.line_top_flippering;
      View lineTopFlippering = ViewBindings.findChildViewById(rootView, id);
      if (lineTopFlippering == null) {
        break missingId;
      }

      id = R.id.line_top_intervention;
      View lineTopIntervention = ViewBindings.findChildViewById(rootView, id);
      if (lineTopIntervention == null) {
        break missingId;
      }

      id = R.id.line_top_mute_revision_message;
      View lineTopMuteRevisionMessage = ViewBindings.findChildViewById(rootView, id);
      if (lineTopMuteRevisionMessage == null) {
        break missingId;
      }

      id = R.id.line_top_overflow_message;
      View lineTopOverflowMessage = ViewBindings.findChildViewById(rootView, id);
      if (lineTopOverflowMessage == null) {
        break missingId;
      }

      id = R.id.line_top_overflow_type;
      View lineTopOverflowType = ViewBindings.findChildViewById(rootView, id);
      if (lineTopOverflowType == null) {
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

      id = R.id.ll_mute_revision_messages;
      LinearLayout llMuteRevisionMessages = ViewBindings.findChildViewById(rootView, id);
      if (llMuteRevisionMessages == null) {
        break missingId;
      }

      id = R.id.ll_overflow_message;
      LinearLayout llOverflowMessage = ViewBindings.findChildViewById(rootView, id);
      if (llOverflowMessage == null) {
        break missingId;
      }

      id = R.id.ll_overflow_type;
      LinearLayout llOverflowType = ViewBindings.findChildViewById(rootView, id);
      if (llOverflowType == null) {
        break missingId;
      }

      // The root is taken directly instead of looked up, because findChildViewById searches only
      // descendants and would never match the root. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout llProtocolAlarmExtendView = (LinearLayout) rootView;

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

      // This line is reached only when all twenty-one lookups returned non-null. The root is cast
      // again here for the private rootView field, so the same object fills both it and
      // llProtocolAlarmExtendView.
      return new FragmentNewProtocolAlarmExtendedBinding((LinearLayout) rootView, imgFlippering,
          lineTopFlippering, lineTopIntervention, lineTopMuteRevisionMessage,
          lineTopOverflowMessage, lineTopOverflowType, llFliperringView, llInterventionView,
          llMuteRevisionMessages, llOverflowMessage, llOverflowType, llProtocolAlarmExtendView,
          tvActivatedBy, tvConfirmedBy, tvFlipperActivated, tvFlipperActivatedBy,
          tvFlipperDeactivated, tvFlipperDeactivatedBy, tvFlipperDetection, tvFlipperDetectionBy,
          tvIncidentAt, tvInterventionStatusLabel);
    }
    // For example, if every view before tv_confirmed_by exists but that one is absent, id still
    // holds R.id.tv_confirmed_by. getResourceName turns it into its package:type/entry form for
    // the message. Any later ids, such as tv_incident_at, are never checked, so only the first
    // absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
