/*
 * Binds the dialog_fragment_search_protocol layout, rooted in a FrameLayout, to twenty-four public
 * final fields: two buttons, an edit text, four text views, eight image views and nine
 * LinearLayouts. Both inflate overloads build the tree and pass it to bind. bind looks up every
 * field by ID in alphabetical order of the IDs and builds the binding only after all twenty-four
 * are found. The first missing ID stops the search and is reported in a NullPointerException, so
 * later IDs are not checked. Callers reach the views through getRoot() and the fields, which stay
 * fixed after construction.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DialogFragmentSearchProtocolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView alarmCheckbox;

  /**
   * The only editable view in the binding; this class neither reads nor sets its text.
   */
  @NonNull
  public final AppCompatEditText alarmnetNumberEditText;

  @NonNull
  public final ImageView alarmnetNumberResetIcon;

  /**
   * These are bound as views only. This class attaches no click listeners, so callers must wire
   * btnCancel and btnSearch themselves.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final ImageView endDateCheckbox;

  @NonNull
  public final MaterialTextView endDateTextView;

  /**
   * Required like every other field: bind fails if invisible_temp_view is absent from the layout,
   * whatever visibility it is given.
   */
  @NonNull
  public final MaterialTextView invisibleTempView;

  @NonNull
  public final LinearLayout layoutEndDate;

  @NonNull
  public final LinearLayout layoutStartDate;

  @NonNull
  public final LinearLayout linAlarmCheckbox;

  @NonNull
  public final LinearLayout linEndDateCheckbox;

  @NonNull
  public final LinearLayout linMuteCheckbox;

  @NonNull
  public final LinearLayout linRevisionCheckbox;

  @NonNull
  public final LinearLayout linRuheCheckbox;

  @NonNull
  public final LinearLayout linStartDateCheckbox;

  @NonNull
  public final LinearLayout linStorungCheckbox;

  @NonNull
  public final ImageView muteCheckbox;

  @NonNull
  public final MaterialTextView muteTextView;

  @NonNull
  public final ImageView revisionCheckbox;

  @NonNull
  public final ImageView ruheCheckbox;

  @NonNull
  public final ImageView startDateCheckbox;

  @NonNull
  public final MaterialTextView startDateTextView;

  @NonNull
  public final ImageView storungCheckbox;

  /**
   * Takes the root and the twenty-four views in the same alphabetical order as the fields. When
   * adding a view, keep bind's argument list in step, since many parameters share a type and a
   * swapped pair still compiles.
   */
  private DialogFragmentSearchProtocolBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView alarmCheckbox, @NonNull AppCompatEditText alarmnetNumberEditText,
      @NonNull ImageView alarmnetNumberResetIcon, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSearch, @NonNull ImageView endDateCheckbox,
      @NonNull MaterialTextView endDateTextView, @NonNull MaterialTextView invisibleTempView,
      @NonNull LinearLayout layoutEndDate, @NonNull LinearLayout layoutStartDate,
      @NonNull LinearLayout linAlarmCheckbox, @NonNull LinearLayout linEndDateCheckbox,
      @NonNull LinearLayout linMuteCheckbox, @NonNull LinearLayout linRevisionCheckbox,
      @NonNull LinearLayout linRuheCheckbox, @NonNull LinearLayout linStartDateCheckbox,
      @NonNull LinearLayout linStorungCheckbox, @NonNull ImageView muteCheckbox,
      @NonNull MaterialTextView muteTextView, @NonNull ImageView revisionCheckbox,
      @NonNull ImageView ruheCheckbox, @NonNull ImageView startDateCheckbox,
      @NonNull MaterialTextView startDateTextView, @NonNull ImageView storungCheckbox) {
    this.rootView = rootView;
    this.alarmCheckbox = alarmCheckbox;
    this.alarmnetNumberEditText = alarmnetNumberEditText;
    this.alarmnetNumberResetIcon = alarmnetNumberResetIcon;
    this.btnCancel = btnCancel;
    this.btnSearch = btnSearch;
    this.endDateCheckbox = endDateCheckbox;
    this.endDateTextView = endDateTextView;
    this.invisibleTempView = invisibleTempView;
    this.layoutEndDate = layoutEndDate;
    this.layoutStartDate = layoutStartDate;
    this.linAlarmCheckbox = linAlarmCheckbox;
    this.linEndDateCheckbox = linEndDateCheckbox;
    this.linMuteCheckbox = linMuteCheckbox;
    this.linRevisionCheckbox = linRevisionCheckbox;
    this.linRuheCheckbox = linRuheCheckbox;
    this.linStartDateCheckbox = linStartDateCheckbox;
    this.linStorungCheckbox = linStorungCheckbox;
    this.muteCheckbox = muteCheckbox;
    this.muteTextView = muteTextView;
    this.revisionCheckbox = revisionCheckbox;
    this.ruheCheckbox = ruheCheckbox;
    this.startDateCheckbox = startDateCheckbox;
    this.startDateTextView = startDateTextView;
    this.storungCheckbox = storungCheckbox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static DialogFragmentSearchProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSearchProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView below does it when requested, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_search_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSearchProtocolBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the 24 searches, so that after a break it names the view
    // that was not found.
    missingId: {
      id = R.id.alarm_checkbox;
      ImageView alarmCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (alarmCheckbox == null) {
        break missingId;
      }

      id = R.id.alarmnet_number_edit_text;
      // The variable's type fixes the generic result type, so a view with this ID that is not an
      // AppCompatEditText throws ClassCastException instead of being treated as missing.
      AppCompatEditText alarmnetNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (alarmnetNumberEditText == null) {
        break missingId;
      }

      id = R.id.alarmnet_number_reset_icon;
      ImageView alarmnetNumberResetIcon = ViewBindings.findChildViewById(rootView, id);
      if (alarmnetNumberResetIcon == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_search;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.end_date_checkbox;
      ImageView endDateCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (endDateCheckbox == null) {
        break missingId;
      }

      id = R.id.end_date_text_view;
      MaterialTextView endDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (endDateTextView == null) {
        break missingId;
      }

      id = R.id.invisible_temp_view;
      MaterialTextView invisibleTempView = ViewBindings.findChildViewById(rootView, id);
      if (invisibleTempView == null) {
        break missingId;
      }

      id = R.id.layout_end_date;
      LinearLayout layoutEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndDate == null) {
        break missingId;
      }

      id = R.id.layout_start_date;
      LinearLayout layoutStartDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartDate == null) {
        break missingId;
      }

      // Seven lin_ lookups follow, each a separate required ID. Removing any one of them from the
      // layout makes bind fail for the whole dialog.
      id = R.id.lin_alarm_checkbox;
      LinearLayout linAlarmCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (linAlarmCheckbox == null) {
        break missingId;
      }

      id = R.id.lin_end_date_checkbox;
      LinearLayout linEndDateCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (linEndDateCheckbox == null) {
        break missingId;
      }

      id = R.id.lin_mute_checkbox;
      LinearLayout linMuteCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (linMuteCheckbox == null) {
        break missingId;
      }

      id = R.id.lin_revision_checkbox;
      LinearLayout linRevisionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (linRevisionCheckbox == null) {
        break missingId;
      }

      id = R.id.lin_ruhe_checkbox;
      LinearLayout linRuheCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (linRuheCheckbox == null) {
        break missingId;
      }

      id = R.id.lin_start_date_checkbox;
      LinearLayout linStartDateCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (linStartDateCheckbox == null) {
        break missingId;
      }

      // lin_storung_checkbox ends the run of LinearLayout lookups. The ImageView lookups that
      // follow share one type, so a mistyped ID among them still compiles and binds the wrong
      // view.
      id = R.id.lin_storung_checkbox;
      LinearLayout linStorungCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (linStorungCheckbox == null) {
        break missingId;
      }

      id = R.id.mute_checkbox;
      ImageView muteCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (muteCheckbox == null) {
        break missingId;
      }

      id = R.id.mute_text_view;
      MaterialTextView muteTextView = ViewBindings.findChildViewById(rootView, id);
      if (muteTextView == null) {
        break missingId;
      }

      id = R.id.revision_checkbox;
      ImageView revisionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (revisionCheckbox == null) {
        break missingId;
      }

      id = R.id.ruhe_checkbox;
      ImageView ruheCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ruheCheckbox == null) {
        break missingId;
      }

      // start_date_checkbox and start_date_text_view are separate required IDs, checked one after
      // the other. Both must be present along with layout_start_date and lin_start_date_checkbox.
      id = R.id.start_date_checkbox;
      ImageView startDateCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (startDateCheckbox == null) {
        break missingId;
      }

      id = R.id.start_date_text_view;
      MaterialTextView startDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (startDateTextView == null) {
        break missingId;
      }

      // storung_checkbox is the last of the 24 checks, so it is reported only when every other
      // view is present.
      id = R.id.storung_checkbox;
      ImageView storungCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (storungCheckbox == null) {
        break missingId;
      }

      // All 24 views were found. The arguments follow the constructor's parameter order, and the
      // cast throws ClassCastException unless the layout root is a FrameLayout.
      return new DialogFragmentSearchProtocolBinding((FrameLayout) rootView, alarmCheckbox,
          alarmnetNumberEditText, alarmnetNumberResetIcon, btnCancel, btnSearch, endDateCheckbox,
          endDateTextView, invisibleTempView, layoutEndDate, layoutStartDate, linAlarmCheckbox,
          linEndDateCheckbox, linMuteCheckbox, linRevisionCheckbox, linRuheCheckbox,
          linStartDateCheckbox, linStorungCheckbox, muteCheckbox, muteTextView, revisionCheckbox,
          ruheCheckbox, startDateCheckbox, startDateTextView, storungCheckbox);
    }
    // Example: a layout lacking both btn_search and ruhe_checkbox fails at btn_search, the fifth
    // check, and the message names only that ID. ruhe_checkbox is reported only after btn_search
    // is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
