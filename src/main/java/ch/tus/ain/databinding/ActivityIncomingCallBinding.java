/*
 * Binds the activity_incoming_call layout, giving typed access to its three image views and four
 * text views through final public fields. The inflate overloads build the tree and delegate to
 * bind, which resolves each child by id in a fixed order and passes them to the private
 * constructor. If any child is absent, binding stops at that id and throws a NullPointerException
 * carrying its resource name.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

public final class ActivityIncomingCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAccept;

  @NonNull
  public final ImageView btnReject;

  @NonNull
  public final ImageView iconTus;

  @NonNull
  public final TextView tvAcceptCall;

  @NonNull
  public final TextView tvDeclineCall;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private ActivityIncomingCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAccept, @NonNull ImageView btnReject, @NonNull ImageView iconTus,
      @NonNull TextView tvAcceptCall, @NonNull TextView tvDeclineCall, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.iconTus = iconTus;
    this.tvAcceptCall = tvAcceptCall;
    this.tvDeclineCall = tvDeclineCall;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the inflater has no parent from which to
    // build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than parent,
    // which is the view bind expects. When attachToParent is true, the explicit addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_incoming_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomingCallBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the first missing child. A
    // layout lacking both btn_accept and tv_title reports only btn_accept.
    missingId: {
      id = R.id.btn_accept;
      ImageView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      ImageView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.icon_tus;
      ImageView iconTus = ViewBindings.findChildViewById(rootView, id);
      if (iconTus == null) {
        break missingId;
      }

      id = R.id.tv_accept_call;
      TextView tvAcceptCall = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptCall == null) {
        break missingId;
      }

      id = R.id.tv_decline_call;
      TextView tvDeclineCall = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclineCall == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even though every child was found.
      return new ActivityIncomingCallBinding((ConstraintLayout) rootView, btnAccept, btnReject,
          iconTus, tvAcceptCall, tvDeclineCall, tvMessage, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
