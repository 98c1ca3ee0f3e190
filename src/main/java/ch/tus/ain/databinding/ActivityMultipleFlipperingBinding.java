/*
 * Holds typed references to the views of the activity_multiple_flippering layout, whose root is a
 * LinearLayout rather than a ConstraintLayout, so getRoot returns that type. The inflate overloads
 * create the tree and pass it to bind. Bind finds three buttons, two nested LinearLayouts, a text
 * view and the included toolbar by id, then calls the private constructor. The first child not
 * found ends binding with a NullPointerException naming its resource.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityMultipleFlipperingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final LinearLayout llFlipperingList;

  @NonNull
  public final LinearLayout llWithYesNoButtons;

  /**
   * Nested binding of the included toolbar; bind wraps the view found under toolbar_view with
   * ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbarView;

  @NonNull
  public final MaterialTextView tvDescription;

  private ActivityMultipleFlipperingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNo, @NonNull MaterialButton btnOk, @NonNull MaterialButton btnYes,
      @NonNull LinearLayout llFlipperingList, @NonNull LinearLayout llWithYesNoButtons,
      @NonNull ToolbarBinding toolbarView, @NonNull MaterialTextView tvDescription) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnOk = btnOk;
    this.btnYes = btnYes;
    this.llFlipperingList = llFlipperingList;
    this.llWithYesNoButtons = llWithYesNoButtons;
    this.toolbarView = toolbarView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleFlipperingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root's
    // layout_ attributes are not applied until a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleFlipperingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is this layout's own LinearLayout.
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_multiple_flippering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleFlipperingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it still holds the id that returned null.
    // For example, it is btn_ok if btn_no exists but btn_ok does not.
    missingId: {
      id = R.id.btn_no;
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ll_flippering_list;
      LinearLayout llFlipperingList = ViewBindings.findChildViewById(rootView, id);
      if (llFlipperingList == null) {
        break missingId;
      }

      id = R.id.ll_with_yes_no_buttons;
      LinearLayout llWithYesNoButtons = ViewBindings.findChildViewById(rootView, id);
      if (llWithYesNoButtons == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      id = R.id.tv_description;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the bound view is this layout's root; a root of another
      // class throws ClassCastException here.
      return new ActivityMultipleFlipperingBinding((LinearLayout) rootView, btnNo, btnOk, btnYes,
          llFlipperingList, llWithYesNoButtons, binding_toolbarView, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
