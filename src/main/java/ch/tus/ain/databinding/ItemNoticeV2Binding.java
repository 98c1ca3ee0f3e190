/*
 * Collects the seventeen child views of the item_notice_v2 layout, plus its MaterialCardView root,
 * into one holder, so callers can fill a notice row without repeated lookups. inflate builds the
 * view tree and hands its root to bind. bind resolves each id in a fixed order and either builds
 * the holder with all of them or throws for the first id that is absent. The holder keeps no other
 * state, and its fields are final.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemNoticeV2Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout cstNoticeLayout;

  @NonNull
  public final AppCompatImageView ivObject;

  @NonNull
  public final LinearLayout llObjectStatus;

  @NonNull
  public final LinearLayout llRowDetails;

  /**
   * Declared as LinearLayout, so the view with this id must be a LinearLayout or a subclass,
   * whatever its prefix suggests.
   */
  @NonNull
  public final LinearLayout rlObjectDetails;

  @NonNull
  public final MaterialTextView tvMessageType;

  @NonNull
  public final MaterialTextView tvObjectId;

  @NonNull
  public final MaterialTextView tvObjectName;

  @NonNull
  public final MaterialTextView tvObjectName2;

  @NonNull
  public final MaterialTextView tvObjectSignal;

  @NonNull
  public final MaterialTextView tvObjectStatus;

  @NonNull
  public final MaterialTextView tvObjectTestChannel;

  @NonNull
  public final MaterialTextView tvProcessedDate;

  @NonNull
  public final MaterialTextView tvProcessedTime;

  @NonNull
  public final MaterialTextView tvReceivedDate;

  @NonNull
  public final MaterialTextView tvReceivedTime;

  /**
   * Typed as a plain View, so any widget class with this id passes bind's lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null.
   */
  private ItemNoticeV2Binding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout cstNoticeLayout, @NonNull AppCompatImageView ivObject,
      @NonNull LinearLayout llObjectStatus, @NonNull LinearLayout llRowDetails,
      @NonNull LinearLayout rlObjectDetails, @NonNull MaterialTextView tvMessageType,
      @NonNull MaterialTextView tvObjectId, @NonNull MaterialTextView tvObjectName,
      @NonNull MaterialTextView tvObjectName2, @NonNull MaterialTextView tvObjectSignal,
      @NonNull MaterialTextView tvObjectStatus, @NonNull MaterialTextView tvObjectTestChannel,
      @NonNull MaterialTextView tvProcessedDate, @NonNull MaterialTextView tvProcessedTime,
      @NonNull MaterialTextView tvReceivedDate, @NonNull MaterialTextView tvReceivedTime,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.cstNoticeLayout = cstNoticeLayout;
    this.ivObject = ivObject;
    this.llObjectStatus = llObjectStatus;
    this.llRowDetails = llRowDetails;
    this.rlObjectDetails = rlObjectDetails;
    this.tvMessageType = tvMessageType;
    this.tvObjectId = tvObjectId;
    this.tvObjectName = tvObjectName;
    this.tvObjectName2 = tvObjectName2;
    this.tvObjectSignal = tvObjectSignal;
    this.tvObjectStatus = tvObjectStatus;
    this.tvObjectTestChannel = tvObjectTestChannel;
    this.tvProcessedDate = tvProcessedDate;
    this.tvProcessedTime = tvProcessedTime;
    this.tvReceivedDate = tvReceivedDate;
    this.tvReceivedTime = tvReceivedTime;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card root has no container to build layout params from and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent build the card's layout params without
    // attaching it; the optional addView then attaches it. If attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_notice_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeV2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order of the fields. Each one stores its id and then breaks out as soon
    // as a result is null. For example, if every view up to tvObjectStatus is present but
    // tv_object_test_channel is not, the break leaves id at R.id.tv_object_test_channel, and the
    // remaining five lookups never run.
    missingId: {
      id = R.id.cstNoticeLayout;
      // Assigning the generic result to a typed local casts it, so a view with this id but another
      // class throws ClassCastException rather than returning null.
      ConstraintLayout cstNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cstNoticeLayout == null) {
        break missingId;
      }

      id = R.id.ivObject;
      AppCompatImageView ivObject = ViewBindings.findChildViewById(rootView, id);
      if (ivObject == null) {
        break missingId;
      }

      id = R.id.llObjectStatus;
      LinearLayout llObjectStatus = ViewBindings.findChildViewById(rootView, id);
      if (llObjectStatus == null) {
        break missingId;
      }

      id = R.id.llRowDetails;
      LinearLayout llRowDetails = ViewBindings.findChildViewById(rootView, id);
      if (llRowDetails == null) {
        break missingId;
      }

      id = R.id.rlObjectDetails;
      LinearLayout rlObjectDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlObjectDetails == null) {
        break missingId;
      }

      id = R.id.tvMessageType;
      MaterialTextView tvMessageType = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageType == null) {
        break missingId;
      }

      id = R.id.tvObjectId;
      MaterialTextView tvObjectId = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectId == null) {
        break missingId;
      }

      id = R.id.tvObjectName;
      MaterialTextView tvObjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectName == null) {
        break missingId;
      }

      id = R.id.tvObjectName2;
      MaterialTextView tvObjectName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectName2 == null) {
        break missingId;
      }

      id = R.id.tvObjectSignal;
      MaterialTextView tvObjectSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectSignal == null) {
        break missingId;
      }

      id = R.id.tvObjectStatus;
      MaterialTextView tvObjectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectStatus == null) {
        break missingId;
      }

      // This id uses an underscore name, unlike its camel-case neighbours, so an error for it
      // reports tv_object_test_channel rather than the field name.
      id = R.id.tv_object_test_channel;
      MaterialTextView tvObjectTestChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectTestChannel == null) {
        break missingId;
      }

      id = R.id.tvProcessedDate;
      MaterialTextView tvProcessedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessedDate == null) {
        break missingId;
      }

      id = R.id.tvProcessedTime;
      MaterialTextView tvProcessedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessedTime == null) {
        break missingId;
      }

      id = R.id.tvReceivedDate;
      MaterialTextView tvReceivedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedDate == null) {
        break missingId;
      }

      id = R.id.tvReceivedTime;
      MaterialTextView tvReceivedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedTime == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView; any other root type throws ClassCastException
      // here.
      return new ItemNoticeV2Binding((MaterialCardView) rootView, cstNoticeLayout, ivObject,
          llObjectStatus, llRowDetails, rlObjectDetails, tvMessageType, tvObjectId, tvObjectName,
          tvObjectName2, tvObjectSignal, tvObjectStatus, tvObjectTestChannel, tvProcessedDate,
          tvProcessedTime, tvReceivedDate, tvReceivedTime, viewStatus);
    }
    // Reached only through a break, so getResourceName turns the first failing id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
