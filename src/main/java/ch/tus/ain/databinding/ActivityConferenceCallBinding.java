/*
 * Gives typed access to every required view of the conference call screen, from the end call and
 * invite buttons to the keypad, the member list and the title and value text rows. inflate creates
 * the view tree from the layout and hands its root to bind. bind looks up each view in a fixed
 * order and turns the included progress view into a DialogProgressBinding. The finished binding is
 * built only once every lookup has succeeded. The first ID that cannot be found aborts the whole
 * bind with a NullPointerException, so callers never see a partly filled binding.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;
import ch.tus.ain.presentation.widgets.KeypadView;

/**
 * A view binding class for the 'activity_conference_call' layout file.
 */
public final class ActivityConferenceCallBinding implements ViewBinding {

  /**
   * The root is kept private and handed out through getRoot, which is the view an activity sets as
   * its content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnEndCall;

  @NonNull
  public final ImageView btnInvite;

  /**
   * The divider is kept as a plain View because only its presence is needed, so no cast narrows
   * it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final LinearLayoutCompat header;

  @NonNull
  public final ConstraintLayout headerContent;

  @NonNull
  public final ImageView imageCollapse;

  @NonNull
  public final ImageView imageSpeakerphone;

  @NonNull
  public final ImageView imgDownMore;

  @NonNull
  public final FrameLayout keypadFrameLayout;

  /**
   * The keypad is a custom widget, so a layout change that gives keypad_view another class makes
   * the typed lookup in bind fail with ClassCastException.
   */
  @NonNull
  public final KeypadView keypadView;

  /**
   * This field is a nested binding for the included progress layout rather than a View; its inner
   * views come from DialogProgressBinding.
   */
  @NonNull
  public final DialogProgressBinding progressLoading;

  @NonNull
  public final RecyclerView rvMembersConference;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvNumberOfMembersTitle;

  @NonNull
  public final TextView tvNumberOfMembersValue;

  @NonNull
  public final TextView tvObjectTitle;

  @NonNull
  public final TextView tvObjectValue;

  @NonNull
  public final TextView tvSignalTitle;

  @NonNull
  public final TextView tvSignalValue;

  @NonNull
  public final TextView tvStartedTitle;

  @NonNull
  public final TextView tvStartedValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which
   * guarantees that all of these arguments are non-null.
   */
  private ActivityConferenceCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnEndCall, @NonNull ImageView btnInvite, @NonNull View divider,
      @NonNull ConstraintLayout footer, @NonNull LinearLayoutCompat header,
      @NonNull ConstraintLayout headerContent, @NonNull ImageView imageCollapse,
      @NonNull ImageView imageSpeakerphone, @NonNull ImageView imgDownMore,
      @NonNull FrameLayout keypadFrameLayout, @NonNull KeypadView keypadView,
      @NonNull DialogProgressBinding progressLoading, @NonNull RecyclerView rvMembersConference,
      @NonNull TextView tvError, @NonNull TextView tvNumberOfMembersTitle,
      @NonNull TextView tvNumberOfMembersValue, @NonNull TextView tvObjectTitle,
      @NonNull TextView tvObjectValue, @NonNull TextView tvSignalTitle,
      @NonNull TextView tvSignalValue, @NonNull TextView tvStartedTitle,
      @NonNull TextView tvStartedValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEndCall = btnEndCall;
    this.btnInvite = btnInvite;
    this.divider = divider;
    this.footer = footer;
    this.header = header;
    this.headerContent = headerContent;
    this.imageCollapse = imageCollapse;
    this.imageSpeakerphone = imageSpeakerphone;
    this.imgDownMore = imgDownMore;
    this.keypadFrameLayout = keypadFrameLayout;
    this.keypadView = keypadView;
    this.progressLoading = progressLoading;
    this.rvMembersConference = rvMembersConference;
    this.tvError = tvError;
    this.tvNumberOfMembersTitle = tvNumberOfMembersTitle;
    this.tvNumberOfMembersValue = tvNumberOfMembersValue;
    this.tvObjectTitle = tvObjectTitle;
    this.tvObjectValue = tvObjectValue;
    this.tvSignalTitle = tvSignalTitle;
    this.tvSignalValue = tvSignalValue;
    this.tvStartedTitle = tvStartedTitle;
    this.tvStartedValue = tvStartedValue;
    this.tvTitle = tvTitle;
  }

  /**
   * The return type is narrowed to ConstraintLayout so callers get the concrete root without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConferenceCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConferenceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching is done by hand
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_conference_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConferenceCallBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Lookups run in the order written, and the block ends at the first null. If both btn_invite
    // and tv_title were missing, only btn_invite would be reported, because the break leaves id
    // set to it before tv_title is tried.
    missingId: {
      id = R.id.btn_end_call;
      // The lookup is generic, so the assignment to ImageView throws ClassCastException if the
      // view with this ID has another class.
      ImageView btnEndCall = ViewBindings.findChildViewById(rootView, id);
      if (btnEndCall == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      ImageView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayoutCompat header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_content;
      ConstraintLayout headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.image_collapse;
      ImageView imageCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imageCollapse == null) {
        break missingId;
      }

      id = R.id.image_speakerphone;
      ImageView imageSpeakerphone = ViewBindings.findChildViewById(rootView, id);
      if (imageSpeakerphone == null) {
        break missingId;
      }

      id = R.id.img_down_more;
      ImageView imgDownMore = ViewBindings.findChildViewById(rootView, id);
      if (imgDownMore == null) {
        break missingId;
      }

      id = R.id.keypad_frame_layout;
      FrameLayout keypadFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (keypadFrameLayout == null) {
        break missingId;
      }

      id = R.id.keypad_view;
      KeypadView keypadView = ViewBindings.findChildViewById(rootView, id);
      if (keypadView == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      // The included layout is fetched as a plain View first, and is wrapped only after the null
      // check, so DialogProgressBinding.bind never receives null.
      View progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }
      DialogProgressBinding binding_progressLoading = DialogProgressBinding.bind(progressLoading);

      id = R.id.rv_members_conference;
      RecyclerView rvMembersConference = ViewBindings.findChildViewById(rootView, id);
      if (rvMembersConference == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_number_of_members_title;
      TextView tvNumberOfMembersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfMembersTitle == null) {
        break missingId;
      }

      id = R.id.tv_number_of_members_value;
      TextView tvNumberOfMembersValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfMembersValue == null) {
        break missingId;
      }

      id = R.id.tv_object_title;
      TextView tvObjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectTitle == null) {
        break missingId;
      }

      id = R.id.tv_object_value;
      TextView tvObjectValue = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectValue == null) {
        break missingId;
      }

      id = R.id.tv_signal_title;
      TextView tvSignalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalTitle == null) {
        break missingId;
      }

      id = R.id.tv_signal_value;
      TextView tvSignalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalValue == null) {
        break missingId;
      }

      id = R.id.tv_started_title;
      TextView tvStartedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartedTitle == null) {
        break missingId;
      }

      id = R.id.tv_started_value;
      TextView tvStartedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStartedValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. The argument order must match
      // the constructor's parameter list, because several neighbours share the type TextView and a
      // swap would still compile.
      return new ActivityConferenceCallBinding((ConstraintLayout) rootView, btnEndCall, btnInvite,
          divider, footer, header, headerContent, imageCollapse, imageSpeakerphone, imgDownMore,
          keypadFrameLayout, keypadView, binding_progressLoading, rvMembersConference, tvError,
          tvNumberOfMembersTitle, tvNumberOfMembersValue, tvObjectTitle, tvObjectValue,
          tvSignalTitle, tvSignalValue, tvStartedTitle, tvStartedValue, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message reads
    // as the resource rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
