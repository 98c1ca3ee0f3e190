/*
 * Holds typed references to the views of the fragment_protocol_notification_channel layout: one
 * title, a notification list, and for each delivery route a label, a users group and, for most
 * routes, a separator line. inflate builds the layout from its resource and passes the new root to
 * bind, and bind can also be called directly on a tree inflated elsewhere. bind resolves each of
 * the 19 required children by id in a fixed order and throws on the first one missing, so a
 * returned instance always has every field set. Apart from these final references and the root, no
 * state is held.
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

/**
 * Final, with a private constructor that only bind calls, so every public field is non-null in any
 * instance.
 */
public final class FragmentProtocolNotificationChannelBinding implements ViewBinding {
  /**
   * The layout's outer FrameLayout, which getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View lineBelowViaApp;

  @NonNull
  public final View lineBelowViaEmail;

  @NonNull
  public final View lineBelowViaPush;

  @NonNull
  public final View lineBelowViaSms;

  @NonNull
  public final View lineBelowViaVoice;

  @NonNull
  public final LinearLayout llAppUsersGroup;

  @NonNull
  public final LinearLayout llEmailUsersGroup;

  @NonNull
  public final LinearLayout llNotificationList;

  @NonNull
  public final LinearLayout llPagerUsersGroup;

  @NonNull
  public final LinearLayout llPushUsersGroup;

  @NonNull
  public final LinearLayout llSmsUsersGroup;

  @NonNull
  public final LinearLayout llVoiceUsersGroup;

  @NonNull
  public final MaterialTextView tvNotificationTitle;

  @NonNull
  public final MaterialTextView tvViaApp;

  @NonNull
  public final MaterialTextView tvViaEmail;

  @NonNull
  public final MaterialTextView tvViaPager;

  @NonNull
  public final MaterialTextView tvViaPush;

  @NonNull
  public final MaterialTextView tvViaSms;

  @NonNull
  public final MaterialTextView tvViaVoice;

  /**
   * Private so that instances are built only after bind has found every view; it stores the
   * references and does nothing else.
   */
  private FragmentProtocolNotificationChannelBinding(@NonNull FrameLayout rootView,
      @NonNull View lineBelowViaApp, @NonNull View lineBelowViaEmail,
      @NonNull View lineBelowViaPush, @NonNull View lineBelowViaSms,
      @NonNull View lineBelowViaVoice, @NonNull LinearLayout llAppUsersGroup,
      @NonNull LinearLayout llEmailUsersGroup, @NonNull LinearLayout llNotificationList,
      @NonNull LinearLayout llPagerUsersGroup, @NonNull LinearLayout llPushUsersGroup,
      @NonNull LinearLayout llSmsUsersGroup, @NonNull LinearLayout llVoiceUsersGroup,
      @NonNull MaterialTextView tvNotificationTitle, @NonNull MaterialTextView tvViaApp,
      @NonNull MaterialTextView tvViaEmail, @NonNull MaterialTextView tvViaPager,
      @NonNull MaterialTextView tvViaPush, @NonNull MaterialTextView tvViaSms,
      @NonNull MaterialTextView tvViaVoice) {
    this.rootView = rootView;
    this.lineBelowViaApp = lineBelowViaApp;
    this.lineBelowViaEmail = lineBelowViaEmail;
    this.lineBelowViaPush = lineBelowViaPush;
    this.lineBelowViaSms = lineBelowViaSms;
    this.lineBelowViaVoice = lineBelowViaVoice;
    this.llAppUsersGroup = llAppUsersGroup;
    this.llEmailUsersGroup = llEmailUsersGroup;
    this.llNotificationList = llNotificationList;
    this.llPagerUsersGroup = llPagerUsersGroup;
    this.llPushUsersGroup = llPushUsersGroup;
    this.llSmsUsersGroup = llSmsUsersGroup;
    this.llVoiceUsersGroup = llVoiceUsersGroup;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvViaApp = tvViaApp;
    this.tvViaEmail = tvViaEmail;
    this.tvViaPager = tvViaPager;
    this.tvViaPush = tvViaPush;
    this.tvViaSms = tvViaSms;
    this.tvViaVoice = tvViaVoice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view that was passed to bind, which the caller adds to a container.
    return rootView;
  }

  @NonNull
  public static FragmentProtocolNotificationChannelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the XML root's layout parameters are not applied, and the caller must attach
    // the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProtocolNotificationChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than parent;
    // attaching, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_protocol_notification_channel, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing id in the order below is the only one reported; for example, if tv_via_app
   * and tv_via_voice are both absent, the message names tv_via_app. rootView must be a
   * FrameLayout, or the cast in the final step throws ClassCastException.
   */
  @NonNull
  public static FragmentProtocolNotificationChannelBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the id that was not found.
    int id;
    // Labeled block used as a forward jump: any failed lookup breaks to the error path after it,
    // and success exits only through the return.
    missingId: {
      id = R.id.line_below_via_app;
      // Searches below rootView and casts the result to the declared type, so a view of another
      // class under this id throws ClassCastException.
      View lineBelowViaApp = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowViaApp == null) {
        break missingId;
      }

      id = R.id.line_below_via_email;
      View lineBelowViaEmail = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowViaEmail == null) {
        break missingId;
      }

      id = R.id.line_below_via_push;
      View lineBelowViaPush = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowViaPush == null) {
        break missingId;
      }

      id = R.id.line_below_via_sms;
      View lineBelowViaSms = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowViaSms == null) {
        break missingId;
      }

      id = R.id.line_below_via_voice;
      View lineBelowViaVoice = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowViaVoice == null) {
        break missingId;
      }

      id = R.id.ll_app_users_group;
      LinearLayout llAppUsersGroup = ViewBindings.findChildViewById(rootView, id);
      if (llAppUsersGroup == null) {
        break missingId;
      }

      id = R.id.ll_email_users_group;
      LinearLayout llEmailUsersGroup = ViewBindings.findChildViewById(rootView, id);
      if (llEmailUsersGroup == null) {
        break missingId;
      }

      id = R.id.ll_notification_list;
      LinearLayout llNotificationList = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationList == null) {
        break missingId;
      }

      id = R.id.ll_pager_users_group;
      LinearLayout llPagerUsersGroup = ViewBindings.findChildViewById(rootView, id);
      if (llPagerUsersGroup == null) {
        break missingId;
      }

      id = R.id.ll_push_users_group;
      LinearLayout llPushUsersGroup = ViewBindings.findChildViewById(rootView, id);
      if (llPushUsersGroup == null) {
        break missingId;
      }

      id = R.id.ll_sms_users_group;
      LinearLayout llSmsUsersGroup = ViewBindings.findChildViewById(rootView, id);
      if (llSmsUsersGroup == null) {
        break missingId;
      }

      id = R.id.ll_voice_users_group;
      LinearLayout llVoiceUsersGroup = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceUsersGroup == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      MaterialTextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tv_via_app;
      MaterialTextView tvViaApp = ViewBindings.findChildViewById(rootView, id);
      if (tvViaApp == null) {
        break missingId;
      }

      id = R.id.tv_via_email;
      MaterialTextView tvViaEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvViaEmail == null) {
        break missingId;
      }

      id = R.id.tv_via_pager;
      MaterialTextView tvViaPager = ViewBindings.findChildViewById(rootView, id);
      if (tvViaPager == null) {
        break missingId;
      }

      id = R.id.tv_via_push;
      MaterialTextView tvViaPush = ViewBindings.findChildViewById(rootView, id);
      if (tvViaPush == null) {
        break missingId;
      }

      id = R.id.tv_via_sms;
      MaterialTextView tvViaSms = ViewBindings.findChildViewById(rootView, id);
      if (tvViaSms == null) {
        break missingId;
      }

      id = R.id.tv_via_voice;
      MaterialTextView tvViaVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvViaVoice == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded.
      return new FragmentProtocolNotificationChannelBinding((FrameLayout) rootView, lineBelowViaApp,
          lineBelowViaEmail, lineBelowViaPush, lineBelowViaSms, lineBelowViaVoice, llAppUsersGroup,
          llEmailUsersGroup, llNotificationList, llPagerUsersGroup, llPushUsersGroup,
          llSmsUsersGroup, llVoiceUsersGroup, tvNotificationTitle, tvViaApp, tvViaEmail,
          tvViaPager, tvViaPush, tvViaSms, tvViaVoice);
    }
    // Reached only through a break; the numeric id is turned into its full resource name so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; nothing in this method catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
