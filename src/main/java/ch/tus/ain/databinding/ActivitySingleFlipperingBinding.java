/*
 * Binds the single flippering screen: a LinearLayout root with four text views, five buttons, an
 * image inside a frame layout, another linear layout and an included toolbar. inflate builds the
 * view tree and passes it to bind. bind resolves thirteen children in a fixed order, wraps the
 * toolbar in its own binding and gives everything to the private constructor. If any child is
 * absent, bind stops at that child and throws a NullPointerException with its resource name, so
 * callers receive either every view or an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivitySingleFlipperingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final MaterialButton btnContactConstructor;

  @NonNull
  public final MaterialButton btnFAQ;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final FrameLayout frameImageFlippering;

  /**
   * Looked up by its own id like frameImageFlippering, so both must exist somewhere below the
   * root, whatever their nesting.
   */
  @NonNull
  public final ImageView imageViewFlippering;

  @NonNull
  public final LinearLayout llWithYesNoButtons;

  @NonNull
  public final MaterialTextView textView1;

  @NonNull
  public final MaterialTextView textView2;

  @NonNull
  public final MaterialTextView textViewFaq;

  @NonNull
  public final ToolbarBinding toolbarView;

  @NonNull
  public final MaterialTextView tvHeader;

  private ActivitySingleFlipperingBinding(@NonNull LinearLayout rootView_,
      @NonNull MaterialButton btnContactConstructor, @NonNull MaterialButton btnFAQ,
      @NonNull MaterialButton btnNo, @NonNull MaterialButton btnOk, @NonNull MaterialButton btnYes,
      @NonNull FrameLayout frameImageFlippering, @NonNull ImageView imageViewFlippering,
      @NonNull LinearLayout llWithYesNoButtons, @NonNull MaterialTextView textView1,
      @NonNull MaterialTextView textView2, @NonNull MaterialTextView textViewFaq,
      @NonNull ToolbarBinding toolbarView, @NonNull MaterialTextView tvHeader) {
    this.rootView_ = rootView_;
    this.btnContactConstructor = btnContactConstructor;
    this.btnFAQ = btnFAQ;
    this.btnNo = btnNo;
    this.btnOk = btnOk;
    this.btnYes = btnYes;
    this.frameImageFlippering = frameImageFlippering;
    this.imageViewFlippering = imageViewFlippering;
    this.llWithYesNoButtons = llWithYesNoButtons;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textViewFaq = textViewFaq;
    this.toolbarView = toolbarView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySingleFlipperingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleFlipperingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, while
    // parent still supplies layout params.
    @NonNull final View root = inflater.inflate(R.layout.activity_single_flippering, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent at this point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleFlipperingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so after a break the code below reports the view that
    // failed; for instance, if btn_ok is missing, the three earlier buttons are found, id becomes
    // R.id.btn_ok, and the break skips every later lookup.
    missingId: {
      id = R.id.btn_contact_constructor;
      @NonNull final MaterialButton btnContactConstructor = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_contact_constructor);
      if (btnContactConstructor == null) {
        break missingId;
      }

      id = R.id.btn_FAQ;
      @NonNull final MaterialButton btnFAQ = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_FAQ);
      if (btnFAQ == null) {
        break missingId;
      }

      id = R.id.btn_no;
      @NonNull final MaterialButton btnNo = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_no);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      @NonNull final MaterialButton btnOk = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      @NonNull final MaterialButton btnYes = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_yes);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.frame_image_flippering;
      @NonNull final FrameLayout frameImageFlippering = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_image_flippering);
      if (frameImageFlippering == null) {
        break missingId;
      }

      id = R.id.image_view_flippering;
      @NonNull final ImageView imageViewFlippering = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_view_flippering);
      if (imageViewFlippering == null) {
        break missingId;
      }

      id = R.id.ll_with_yes_no_buttons;
      @NonNull final LinearLayout llWithYesNoButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_with_yes_no_buttons);
      if (llWithYesNoButtons == null) {
        break missingId;
      }

      id = R.id.text_view_1;
      @NonNull final MaterialTextView textView1 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_1);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view_2;
      @NonNull final MaterialTextView textView2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_2);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view_faq;
      @NonNull final MaterialTextView textViewFaq = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.text_view_faq);
      if (textViewFaq == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      @NonNull final View toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbar_view);
      if (toolbarView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the toolbar binding always wraps an existing
      // view.
      @NonNull final ToolbarBinding toolbarView_ = ToolbarBinding.bind(toolbarView);

      id = R.id.tv_header;
      @NonNull final MaterialTextView tvHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tv_header);
      if (tvHeader == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the nested toolbar binding in
      // place of the raw toolbar view.
      return new ActivitySingleFlipperingBinding((LinearLayout) rootView, btnContactConstructor,
          btnFAQ, btnNo, btnOk, btnYes, frameImageFlippering, imageViewFlippering,
          llWithYesNoButtons, textView1, textView2, textViewFaq, toolbarView_, tvHeader);
    }
    // getResourceName turns the int id left by the failed step into its readable resource name for
    // the exception message.
    @NonNull final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
