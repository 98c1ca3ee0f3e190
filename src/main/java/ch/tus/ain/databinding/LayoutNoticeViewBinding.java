/*
 * Binds a notice layout rooted at a FrameLayout and exposes eleven child views: a ConstraintLayout
 * container, a MaterialCardView, two images, six text views and a plain status view. inflate
 * creates the tree from R.layout.layout_notice_view and passes its root to bind. bind resolves
 * each child by id in field order and builds the binding only when every child exists; otherwise
 * it throws, naming the first id that is absent. The fields are final and public, so callers read
 * and update the same view instances for the binding's whole lifetime.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutNoticeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cstNoticeLayout;

  @NonNull
  public final AppCompatImageView ivAlert;

  @NonNull
  public final AppCompatImageView ivObject;

  @NonNull
  public final MaterialCardView noticeCardView;

  @NonNull
  public final MaterialTextView tvAlertTime;

  @NonNull
  public final MaterialTextView tvAlertType;

  @NonNull
  public final MaterialTextView tvObjectId;

  @NonNull
  public final MaterialTextView tvObjectName;

  @NonNull
  public final MaterialTextView tvObjectSignal;

  @NonNull
  public final MaterialTextView tvObjectStatus;

  /**
   * Typed as a plain View, so only View-level properties such as background or visibility are
   * reachable without a cast.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private LayoutNoticeViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cstNoticeLayout, @NonNull AppCompatImageView ivAlert,
      @NonNull AppCompatImageView ivObject, @NonNull MaterialCardView noticeCardView,
      @NonNull MaterialTextView tvAlertTime, @NonNull MaterialTextView tvAlertType,
      @NonNull MaterialTextView tvObjectId, @NonNull MaterialTextView tvObjectName,
      @NonNull MaterialTextView tvObjectSignal, @NonNull MaterialTextView tvObjectStatus,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.cstNoticeLayout = cstNoticeLayout;
    this.ivAlert = ivAlert;
    this.ivObject = ivObject;
    this.noticeCardView = noticeCardView;
    this.tvAlertTime = tvAlertTime;
    this.tvAlertType = tvAlertType;
    this.tvObjectId = tvObjectId;
    this.tvObjectName = tvObjectName;
    this.tvObjectSignal = tvObjectSignal;
    this.tvObjectStatus = tvObjectStatus;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent: the root is neither attached nor given layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so parent only supplies layout params; attaching is done below and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_notice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoticeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result breaks out of the block; for example, a tree
    // lacking tvAlertType stops after five successful lookups, with id equal to R.id.tvAlertType.
    missingId: {
      id = R.id.cstNoticeLayout;
      ConstraintLayout cstNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cstNoticeLayout == null) {
        break missingId;
      }

      id = R.id.ivAlert;
      AppCompatImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.ivObject;
      AppCompatImageView ivObject = ViewBindings.findChildViewById(rootView, id);
      if (ivObject == null) {
        break missingId;
      }

      id = R.id.noticeCardView;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id fails here with ClassCastException.
      MaterialCardView noticeCardView = ViewBindings.findChildViewById(rootView, id);
      if (noticeCardView == null) {
        break missingId;
      }

      id = R.id.tvAlertTime;
      MaterialTextView tvAlertTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTime == null) {
        break missingId;
      }

      id = R.id.tvAlertType;
      MaterialTextView tvAlertType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertType == null) {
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

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives anything other than a
      // FrameLayout.
      return new LayoutNoticeViewBinding((FrameLayout) rootView, cstNoticeLayout, ivAlert, ivObject,
          noticeCardView, tvAlertTime, tvAlertType, tvObjectId, tvObjectName, tvObjectSignal,
          tvObjectStatus, viewStatus);
    }
    // Reached only through a break; id still names the first missing view and is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
