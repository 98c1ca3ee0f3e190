/*
 * Wraps the view tree of the object_details_alarm_view layout and exposes 30 of its views, each
 * looked up by id, as typed non-null fields. Callers either use one of the two inflate methods,
 * which inflate the layout and end in bind, or pass an already inflated root straight to bind.
 * bind resolves every id in a fixed order and builds an instance only when all of them are found;
 * otherwise it throws, so a constructed binding never holds a missing view. Every field is set
 * once in the private constructor and never reassigned.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ObjectDetailsAlarmViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot and typed as ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView alertedAtView;

  /**
   * Typed as a text view, not a button: bind requires the view with id btn_collapse_expand to be a
   * MaterialTextView, or the assignment there throws a ClassCastException.
   */
  @NonNull
  public final MaterialTextView btnCollapseExpand;

  @NonNull
  public final MaterialButton btnConfirmationChannel;

  @NonNull
  public final MaterialButton btnInstruction;

  @NonNull
  public final MaterialButton btnInstructionQuietTips;

  @NonNull
  public final MaterialButton btnInterventionPhone;

  @NonNull
  public final MaterialButton btnInterventionPoliceCar;

  @NonNull
  public final MaterialCardView cardViewArcs;

  @NonNull
  public final MaterialCardView cardViewNoPermissionConfirmation;

  @NonNull
  public final MaterialCardView cardViewObjectMuteErrorMessage;

  @NonNull
  public final MaterialCardView homeIconAboveUsersGroup;

  @NonNull
  public final ImageView imageSignal;

  @NonNull
  public final ImageView imageViewBgTest;

  @NonNull
  public final ImageView imageViewConferenceCall;

  @NonNull
  public final ImageView imageViewFlippering;

  @NonNull
  public final ImageView imageViewIntervention;

  @NonNull
  public final LinearLayout llExpandView;

  @NonNull
  public final LinearLayout llGroupArcs;

  @NonNull
  public final LinearLayout llInstructionAndConfirmation;

  @NonNull
  public final LinearLayout llInterventionView;

  @NonNull
  public final LinearLayout llMessagesGroup;

  @NonNull
  public final LinearLayout llUsersGroup;

  /**
   * Declared as plain View, so the view with id status_mark_view may be of any view class without
   * breaking bind.
   */
  @NonNull
  public final View statusMarkView;

  @NonNull
  public final MaterialTextView tvAlarmLabel;

  @NonNull
  public final MaterialTextView tvAlarmState;

  @NonNull
  public final MaterialTextView tvArcsList;

  @NonNull
  public final MaterialTextView tvArcsTitle;

  @NonNull
  public final MaterialTextView tvChannelText;

  @NonNull
  public final MaterialTextView tvNoPermissionConfirmation;

  @NonNull
  public final MaterialTextView tvObjectMuteErrorMessage;

  /**
   * Private so that instances come only from bind, which has checked every argument against null;
   * the parameter order must match the argument order of the call at the end of bind.
   */
  private ObjectDetailsAlarmViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView alertedAtView, @NonNull MaterialTextView btnCollapseExpand,
      @NonNull MaterialButton btnConfirmationChannel, @NonNull MaterialButton btnInstruction,
      @NonNull MaterialButton btnInstructionQuietTips, @NonNull MaterialButton btnInterventionPhone,
      @NonNull MaterialButton btnInterventionPoliceCar, @NonNull MaterialCardView cardViewArcs,
      @NonNull MaterialCardView cardViewNoPermissionConfirmation,
      @NonNull MaterialCardView cardViewObjectMuteErrorMessage,
      @NonNull MaterialCardView homeIconAboveUsersGroup, @NonNull ImageView imageSignal,
      @NonNull ImageView imageViewBgTest, @NonNull ImageView imageViewConferenceCall,
      @NonNull ImageView imageViewFlippering, @NonNull ImageView imageViewIntervention,
      @NonNull LinearLayout llExpandView, @NonNull LinearLayout llGroupArcs,
      @NonNull LinearLayout llInstructionAndConfirmation,
      @NonNull LinearLayout llInterventionView, @NonNull LinearLayout llMessagesGroup,
      @NonNull LinearLayout llUsersGroup, @NonNull View statusMarkView,
      @NonNull MaterialTextView tvAlarmLabel, @NonNull MaterialTextView tvAlarmState,
      @NonNull MaterialTextView tvArcsList, @NonNull MaterialTextView tvArcsTitle,
      @NonNull MaterialTextView tvChannelText,
      @NonNull MaterialTextView tvNoPermissionConfirmation,
      @NonNull MaterialTextView tvObjectMuteErrorMessage) {
    this.rootView = rootView;
    this.alertedAtView = alertedAtView;
    this.btnCollapseExpand = btnCollapseExpand;
    this.btnConfirmationChannel = btnConfirmationChannel;
    this.btnInstruction = btnInstruction;
    this.btnInstructionQuietTips = btnInstructionQuietTips;
    this.btnInterventionPhone = btnInterventionPhone;
    this.btnInterventionPoliceCar = btnInterventionPoliceCar;
    this.cardViewArcs = cardViewArcs;
    this.cardViewNoPermissionConfirmation = cardViewNoPermissionConfirmation;
    this.cardViewObjectMuteErrorMessage = cardViewObjectMuteErrorMessage;
    this.homeIconAboveUsersGroup = homeIconAboveUsersGroup;
    this.imageSignal = imageSignal;
    this.imageViewBgTest = imageViewBgTest;
    this.imageViewConferenceCall = imageViewConferenceCall;
    this.imageViewFlippering = imageViewFlippering;
    this.imageViewIntervention = imageViewIntervention;
    this.llExpandView = llExpandView;
    this.llGroupArcs = llGroupArcs;
    this.llInstructionAndConfirmation = llInstructionAndConfirmation;
    this.llInterventionView = llInterventionView;
    this.llMessagesGroup = llMessagesGroup;
    this.llUsersGroup = llUsersGroup;
    this.statusMarkView = statusMarkView;
    this.tvAlarmLabel = tvAlarmLabel;
    this.tvAlarmState = tvAlarmState;
    this.tvArcsList = tvArcsList;
    this.tvArcsTitle = tvArcsTitle;
    this.tvChannelText = tvChannelText;
    this.tvNoPermissionConfirmation = tvNoPermissionConfirmation;
    this.tvObjectMuteErrorMessage = tvObjectMuteErrorMessage;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view to show or add to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to build
   * LayoutParams from, and nothing is attached; the caller must add the returned root itself.
   */
  @NonNull
  public static ObjectDetailsAlarmViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; with attachToParent true the parent must be non-null,
   * because the root is added to it with addView after inflation.
   */
  @NonNull
  public static ObjectDetailsAlarmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams suited to
    // the parent from the root's layout attributes, while leaving the add to the step below;
    // inflate then returns the layout root itself rather than the parent, which is the view bind
    // has to search.
    View root = inflater.inflate(R.layout.object_details_alarm_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over an existing view tree by looking up each required id under rootView, and
   * throws a NullPointerException naming the first id that yields no view. rootView must be a
   * ConstraintLayout, since it is cast to one when the instance is built.
   */
  @NonNull
  public static ObjectDetailsAlarmViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block holds the success path: every failed lookup jumps to the code after it,
    // and reaching the end of the block means all 30 views were found.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was
      // missing.
      id = R.id.alerted_at_view;
      // The result type of findChildViewById is inferred from the variable, so a view with this id
      // but of another class makes the assignment throw ClassCastException rather than yield null.
      MaterialTextView alertedAtView = ViewBindings.findChildViewById(rootView, id);
      if (alertedAtView == null) {
        break missingId;
      }

      // Example: if alerted_at_view resolves but btn_collapse_expand does not, the break below
      // leaves id equal to R.id.btn_collapse_expand, no later lookup runs, and the exception
      // message ends with that entry's name.
      id = R.id.btn_collapse_expand;
      MaterialTextView btnCollapseExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapseExpand == null) {
        break missingId;
      }

      id = R.id.btn_confirmation_channel;
      MaterialButton btnConfirmationChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmationChannel == null) {
        break missingId;
      }

      id = R.id.btn_instruction;
      MaterialButton btnInstruction = ViewBindings.findChildViewById(rootView, id);
      if (btnInstruction == null) {
        break missingId;
      }

      id = R.id.btn_instruction_quiet_tips;
      MaterialButton btnInstructionQuietTips = ViewBindings.findChildViewById(rootView, id);
      if (btnInstructionQuietTips == null) {
        break missingId;
      }

      id = R.id.btn_intervention_phone;
      MaterialButton btnInterventionPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnInterventionPhone == null) {
        break missingId;
      }

      id = R.id.btn_intervention_police_car;
      MaterialButton btnInterventionPoliceCar = ViewBindings.findChildViewById(rootView, id);
      if (btnInterventionPoliceCar == null) {
        break missingId;
      }

      id = R.id.card_view_arcs;
      MaterialCardView cardViewArcs = ViewBindings.findChildViewById(rootView, id);
      if (cardViewArcs == null) {
        break missingId;
      }

      id = R.id.card_view_no_permission_confirmation;
      MaterialCardView cardViewNoPermissionConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNoPermissionConfirmation == null) {
        break missingId;
      }

      id = R.id.card_view_object_mute_error_message;
      MaterialCardView cardViewObjectMuteErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewObjectMuteErrorMessage == null) {
        break missingId;
      }

      id = R.id.home_icon_above_users_group;
      MaterialCardView homeIconAboveUsersGroup = ViewBindings.findChildViewById(rootView, id);
      if (homeIconAboveUsersGroup == null) {
        break missingId;
      }

      id = R.id.image_signal;
      ImageView imageSignal = ViewBindings.findChildViewById(rootView, id);
      if (imageSignal == null) {
        break missingId;
      }

      id = R.id.image_view_bg_test;
      ImageView imageViewBgTest = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBgTest == null) {
        break missingId;
      }

      id = R.id.image_view_conference_call;
      ImageView imageViewConferenceCall = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConferenceCall == null) {
        break missingId;
      }

      id = R.id.image_view_flippering;
      ImageView imageViewFlippering = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFlippering == null) {
        break missingId;
      }

      id = R.id.image_view_intervention;
      ImageView imageViewIntervention = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIntervention == null) {
        break missingId;
      }

      id = R.id.ll_expand_view;
      LinearLayout llExpandView = ViewBindings.findChildViewById(rootView, id);
      if (llExpandView == null) {
        break missingId;
      }

      id = R.id.ll_group_arcs;
      LinearLayout llGroupArcs = ViewBindings.findChildViewById(rootView, id);
      if (llGroupArcs == null) {
        break missingId;
      }

      id = R.id.ll_instruction_and_confirmation;
      LinearLayout llInstructionAndConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (llInstructionAndConfirmation == null) {
        break missingId;
      }

      id = R.id.ll_intervention_view;
      LinearLayout llInterventionView = ViewBindings.findChildViewById(rootView, id);
      if (llInterventionView == null) {
        break missingId;
      }

      id = R.id.ll_messages_group;
      LinearLayout llMessagesGroup = ViewBindings.findChildViewById(rootView, id);
      if (llMessagesGroup == null) {
        break missingId;
      }

      id = R.id.ll_users_group;
      LinearLayout llUsersGroup = ViewBindings.findChildViewById(rootView, id);
      if (llUsersGroup == null) {
        break missingId;
      }

      id = R.id.status_mark_view;
      View statusMarkView = ViewBindings.findChildViewById(rootView, id);
      if (statusMarkView == null) {
        break missingId;
      }

      id = R.id.tv_alarm_label;
      MaterialTextView tvAlarmLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmLabel == null) {
        break missingId;
      }

      id = R.id.tv_alarm_state;
      MaterialTextView tvAlarmState = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmState == null) {
        break missingId;
      }

      id = R.id.tv_arcs_list;
      MaterialTextView tvArcsList = ViewBindings.findChildViewById(rootView, id);
      if (tvArcsList == null) {
        break missingId;
      }

      id = R.id.tv_arcs_title;
      MaterialTextView tvArcsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArcsTitle == null) {
        break missingId;
      }

      id = R.id.tv_channel_text;
      MaterialTextView tvChannelText = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelText == null) {
        break missingId;
      }

      id = R.id.tv_no_permission_confirmation;
      MaterialTextView tvNoPermissionConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPermissionConfirmation == null) {
        break missingId;
      }

      id = R.id.tv_object_mute_error_message;
      MaterialTextView tvObjectMuteErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectMuteErrorMessage == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ObjectDetailsAlarmViewBinding((ConstraintLayout) rootView, alertedAtView,
          btnCollapseExpand, btnConfirmationChannel, btnInstruction, btnInstructionQuietTips,
          btnInterventionPhone, btnInterventionPoliceCar, cardViewArcs,
          cardViewNoPermissionConfirmation, cardViewObjectMuteErrorMessage,
          homeIconAboveUsersGroup, imageSignal, imageViewBgTest, imageViewConferenceCall,
          imageViewFlippering, imageViewIntervention, llExpandView, llGroupArcs,
          llInstructionAndConfirmation, llInterventionView, llMessagesGroup, llUsersGroup,
          statusMarkView, tvAlarmLabel, tvAlarmState, tvArcsList, tvArcsTitle, tvChannelText,
          tvNoPermissionConfirmation, tvObjectMuteErrorMessage);
    }
    // Turns the numeric id into its full resource name, of the form package:type/entry, so the
    // error names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of bind or inflate need no
    // throws clause, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
