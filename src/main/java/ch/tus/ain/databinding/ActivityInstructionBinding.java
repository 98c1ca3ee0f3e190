/*
 * Gives typed access to the views of the activity_instruction layout: buttons, a radio group with
 * its radio buttons, text views, a floating button and an included toolbar. Callers get an
 * instance from either inflate overload or directly from bind on an existing view; both paths end
 * in bind. Bind resolves eleven children by id in declaration order and wraps the toolbar include
 * in its own ToolbarBinding. Binding is all-or-nothing: the first missing child aborts it with a
 * NullPointerException naming that id.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;
import ch.tus.ain.presentation.widgets.MovableFloatingActionButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContactConstructor;

  /**
   * Typed as a plain RadioButton, unlike btnTus. The generic result of findChildViewById is cast
   * to this type at the assignment in bind, so a view of an incompatible class under btn_custom
   * fails there with ClassCastException.
   */
  @NonNull
  public final RadioButton btnCustom;

  @NonNull
  public final MaterialButton btnFAQ;

  @NonNull
  public final MaterialButton btnResetQuiet;

  @NonNull
  public final MaterialRadioButton btnTus;

  @NonNull
  public final MovableFloatingActionButton fabConference;

  @NonNull
  public final RadioGroup toggleGroup;

  /**
   * Nested binding for the toolbar include rather than a View, so the toolbar's own children are
   * reached through this object's fields.
   */
  @NonNull
  public final ToolbarBinding toolbarView;

  @NonNull
  public final MaterialTextView tvInstructionContent;

  @NonNull
  public final MaterialTextView tvStatus;

  @NonNull
  public final MaterialTextView tvTitle;

  private ActivityInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContactConstructor, @NonNull RadioButton btnCustom,
      @NonNull MaterialButton btnFAQ, @NonNull MaterialButton btnResetQuiet,
      @NonNull MaterialRadioButton btnTus,
      @NonNull MovableFloatingActionButton fabConference, @NonNull RadioGroup toggleGroup,
      @NonNull ToolbarBinding toolbarView, @NonNull MaterialTextView tvInstructionContent,
      @NonNull MaterialTextView tvStatus, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnContactConstructor = btnContactConstructor;
    this.btnCustom = btnCustom;
    this.btnFAQ = btnFAQ;
    this.btnResetQuiet = btnResetQuiet;
    this.btnTus = btnTus;
    this.fabConference = fabConference;
    this.toggleGroup = toggleGroup;
    this.toolbarView = toolbarView;
    this.tvInstructionContent = tvInstructionContent;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. Attaching is done
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as a single exit: every failed lookup breaks to the shared error
    // path below, with id still holding the view that was not found.
    missingId: {
      id = R.id.btn_contact_constructor;
      MaterialButton btnContactConstructor = ViewBindings.findChildViewById(rootView, id);
      if (btnContactConstructor == null) {
        break missingId;
      }

      id = R.id.btn_custom;
      RadioButton btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btn_FAQ;
      MaterialButton btnFAQ = ViewBindings.findChildViewById(rootView, id);
      if (btnFAQ == null) {
        break missingId;
      }

      id = R.id.btn_reset_quiet;
      MaterialButton btnResetQuiet = ViewBindings.findChildViewById(rootView, id);
      if (btnResetQuiet == null) {
        break missingId;
      }

      id = R.id.btn_tus;
      MaterialRadioButton btnTus = ViewBindings.findChildViewById(rootView, id);
      if (btnTus == null) {
        break missingId;
      }

      id = R.id.fab_conference;
      MovableFloatingActionButton fabConference = ViewBindings.findChildViewById(rootView, id);
      if (fabConference == null) {
        break missingId;
      }

      id = R.id.toggle_group;
      RadioGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar include is bound before the remaining text views are checked. If a later
      // lookup fails, this nested binding is discarded along with the exception.
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      id = R.id.tv_instruction_content;
      MaterialTextView tvInstructionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionContent == null) {
        break missingId;
      }

      id = R.id.tv_status;
      MaterialTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only after all eleven lookups succeed is the root cast to ConstraintLayout and the
      // instance built, so no partly filled binding is ever returned.
      return new ActivityInstructionBinding((ConstraintLayout) rootView, btnContactConstructor,
          btnCustom, btnFAQ, btnResetQuiet, btnTus, fabConference, toggleGroup,
          binding_toolbarView, tvInstructionContent, tvStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
