/*
 * Wraps one inflated fragment_new_protocol_item_collapse layout and holds direct references to its
 * fourteen child views, so callers read fields instead of searching the tree. Either inflate
 * overload builds the view tree and hands its root to bind. bind resolves every child ID in a
 * fixed order and calls the private constructor only after all of them are found, so a binding
 * never exists with a view missing. getRoot returns the same LinearLayout that bind received, and
 * that root is what callers attach or display.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.textview.MaterialTextView;

public final class FragmentNewProtocolItemCollapseBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot; bind casts it to
   * LinearLayout, so a layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is set once by the constructor and is non-null, because bind throws
   * before construction if any lookup returns null.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvMessageDetail;

  @NonNull
  public final MaterialTextView tvMessageTypeName;

  @NonNull
  public final MaterialTextView tvStatus;

  @NonNull
  public final MaterialTextView tvStatusValue;

  @NonNull
  public final MaterialTextView twEnd;

  @NonNull
  public final MaterialTextView twEndDate;

  @NonNull
  public final MaterialTextView twEndTime;

  @NonNull
  public final MaterialTextView twMessageType;

  @NonNull
  public final MaterialTextView twStart;

  @NonNull
  public final MaterialTextView twStartDate;

  @NonNull
  public final MaterialTextView twStartTime;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor just stores references and does no lookup itself.
   */
  private FragmentNewProtocolItemCollapseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llMessage,
      @NonNull MaterialTextView tvMessage, @NonNull MaterialTextView tvMessageDetail,
      @NonNull MaterialTextView tvMessageTypeName, @NonNull MaterialTextView tvStatus,
      @NonNull MaterialTextView tvStatusValue, @NonNull MaterialTextView twEnd,
      @NonNull MaterialTextView twEndDate, @NonNull MaterialTextView twEndTime,
      @NonNull MaterialTextView twMessageType, @NonNull MaterialTextView twStart,
      @NonNull MaterialTextView twStartDate, @NonNull MaterialTextView twStartTime) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.llMessage = llMessage;
    this.tvMessage = tvMessage;
    this.tvMessageDetail = tvMessageDetail;
    this.tvMessageTypeName = tvMessageTypeName;
    this.tvStatus = tvStatus;
    this.tvStatusValue = tvStatusValue;
    this.twEnd = twEnd;
    this.twEndDate = twEndDate;
    this.twEndTime = twEndTime;
    this.twMessageType = twMessageType;
    this.twStart = twStart;
    this.twStartDate = twStartDate;
    this.twStartTime = twStartTime;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers get the root's layout class
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root is neither added to a container nor given
   * layout parameters from one.
   */
  @NonNull
  public static FragmentNewProtocolItemCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewProtocolItemCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; parent is passed only so layout parameters can be generated for the root, and
    // attachment happens separately below.
    View root = inflater.inflate(R.layout.fragment_new_protocol_item_collapse, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent view: if both tv_message and tw_end
   * are missing, the exception names tv_message and tw_end is never searched. findChildViewById
   * searches only below rootView, so the root itself cannot match any of these IDs.
   */
  @NonNull
  public static FragmentNewProtocolItemCollapseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the exception,
    // with id still holding the ID that failed.
    missingId: {
      id = R.id.ll_header;
      // The generic lookup result is cast to the local's declared type on assignment, so a view
      // with this ID but a different class throws ClassCastException instead of taking the
      // missing-view path.
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_detail;
      MaterialTextView tvMessageDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDetail == null) {
        break missingId;
      }

      id = R.id.tv_message_type_name;
      MaterialTextView tvMessageTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTypeName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      MaterialTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_value;
      MaterialTextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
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

      id = R.id.tw_message_type;
      MaterialTextView twMessageType = ViewBindings.findChildViewById(rootView, id);
      if (twMessageType == null) {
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

      // Reached only when all fourteen lookups returned non-null views.
      return new FragmentNewProtocolItemCollapseBinding((LinearLayout) rootView, llHeader,
          llMessage, tvMessage, tvMessageDetail, tvMessageTypeName, tvStatus, tvStatusValue, twEnd,
          twEndDate, twEndTime, twMessageType, twStart, twStartDate, twStartTime);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the layout
    // ID instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
