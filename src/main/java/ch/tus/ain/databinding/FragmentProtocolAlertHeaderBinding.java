/*
 * Binds the protocol alert header layout: a FrameLayout root holding two LinearLayouts and ten
 * text views. The text views cover start and end labels, dates and times, and a message with its
 * detail, type and type name. inflate builds the view tree from the layout resource and hands it
 * to bind, which can also be used on its own with a root inflated elsewhere. bind checks twelve
 * ids in a fixed order and creates the binding only once all are present, so a returned binding
 * never has a null field. Instances share nothing; each holds references into one view tree.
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

public final class FragmentProtocolAlertHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llRowDetail;

  @NonNull
  public final MaterialTextView twEnd;

  @NonNull
  public final MaterialTextView twEndDate;

  @NonNull
  public final MaterialTextView twEndTime;

  @NonNull
  public final MaterialTextView twMessage;

  @NonNull
  public final MaterialTextView twMessageDetail;

  @NonNull
  public final MaterialTextView twMessageType;

  @NonNull
  public final MaterialTextView twMessageTypeName;

  @NonNull
  public final MaterialTextView twStart;

  @NonNull
  public final MaterialTextView twStartDate;

  @NonNull
  public final MaterialTextView twStartTime;

  /**
   * Private so that instances come only from bind, which passes the views in the same order as the
   * fields are declared.
   */
  private FragmentProtocolAlertHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llRowDetail,
      @NonNull MaterialTextView twEnd, @NonNull MaterialTextView twEndDate,
      @NonNull MaterialTextView twEndTime, @NonNull MaterialTextView twMessage,
      @NonNull MaterialTextView twMessageDetail, @NonNull MaterialTextView twMessageType,
      @NonNull MaterialTextView twMessageTypeName, @NonNull MaterialTextView twStart,
      @NonNull MaterialTextView twStartDate, @NonNull MaterialTextView twStartTime) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.llRowDetail = llRowDetail;
    this.twEnd = twEnd;
    this.twEndDate = twEndDate;
    this.twEndTime = twEndTime;
    this.twMessage = twMessage;
    this.twMessageDetail = twMessageDetail;
    this.twMessageType = twMessageType;
    this.twMessageTypeName = twMessageTypeName;
    this.twStart = twStart;
    this.twStartDate = twStartDate;
    this.twStartTime = twStartTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProtocolAlertHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProtocolAlertHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; parent still supplies layout params.
    // addView below attaches only on request and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_protocol_alert_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProtocolAlertHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The first null lookup breaks out with id still set to that view, so the exception names only
    // the earliest missing view in this sequence. For example, if tw_end and tw_start are both
    // absent, only tw_end is reported, because it is checked first.
    missingId: {
      // findChildViewById searches the views below rootView, excluding rootView itself, so nesting
      // a view inside either LinearLayout still matches.
      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_row_detail;
      LinearLayout llRowDetail = ViewBindings.findChildViewById(rootView, id);
      if (llRowDetail == null) {
        break missingId;
      }

      id = R.id.tw_end;
      MaterialTextView twEnd = ViewBindings.findChildViewById(rootView, id);
      if (twEnd == null) {
        break missingId;
      }

      id = R.id.tw_end_date;
      MaterialTextView twEndDate = ViewBindings.findChildViewById(rootView, id);
      if (twEndDate == null) {
        break missingId;
      }

      id = R.id.tw_end_time;
      MaterialTextView twEndTime = ViewBindings.findChildViewById(rootView, id);
      if (twEndTime == null) {
        break missingId;
      }

      id = R.id.tw_message;
      MaterialTextView twMessage = ViewBindings.findChildViewById(rootView, id);
      if (twMessage == null) {
        break missingId;
      }

      id = R.id.tw_message_detail;
      MaterialTextView twMessageDetail = ViewBindings.findChildViewById(rootView, id);
      if (twMessageDetail == null) {
        break missingId;
      }

      id = R.id.tw_message_type;
      MaterialTextView twMessageType = ViewBindings.findChildViewById(rootView, id);
      if (twMessageType == null) {
        break missingId;
      }

      id = R.id.tw_message_type_name;
      MaterialTextView twMessageTypeName = ViewBindings.findChildViewById(rootView, id);
      if (twMessageTypeName == null) {
        break missingId;
      }

      id = R.id.tw_start;
      MaterialTextView twStart = ViewBindings.findChildViewById(rootView, id);
      if (twStart == null) {
        break missingId;
      }

      id = R.id.tw_start_date;
      MaterialTextView twStartDate = ViewBindings.findChildViewById(rootView, id);
      if (twStartDate == null) {
        break missingId;
      }

      id = R.id.tw_start_time;
      MaterialTextView twStartTime = ViewBindings.findChildViewById(rootView, id);
      if (twStartTime == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; another root type fails with ClassCastException after
      // all twelve lookups have succeeded.
      return new FragmentProtocolAlertHeaderBinding((FrameLayout) rootView, llHeader, llRowDetail,
          twEnd, twEndDate, twEndTime, twMessage, twMessageDetail, twMessageType, twMessageTypeName,
          twStart, twStartDate, twStartTime);
    }
    // Turns the numeric id into its resource name, such as package:id/tw_message_type, so the
    // message is readable; this lookup runs only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
