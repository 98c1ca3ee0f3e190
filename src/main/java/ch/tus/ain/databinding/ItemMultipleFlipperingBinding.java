/*
 * Holds typed references to the five child views of the item_multiple_flippering layout, whose
 * root is a LinearLayout. Either inflate method builds the view tree and passes its root to bind,
 * or a caller hands bind a view it already has. bind looks up each child by id and builds the
 * holder only when all five are found. Otherwise it throws, naming the first id that was not
 * found.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class ItemMultipleFlipperingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView btnFAQ;

  @NonNull
  public final MaterialCheckBox cbxSuppress;

  @NonNull
  public final MaterialTextView tvDetectedAt;

  @NonNull
  public final MaterialTextView tvObjectIdName;

  @NonNull
  public final MaterialTextView tvSignal;

  private ItemMultipleFlipperingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView btnFAQ, @NonNull MaterialCheckBox cbxSuppress,
      @NonNull MaterialTextView tvDetectedAt, @NonNull MaterialTextView tvObjectIdName,
      @NonNull MaterialTextView tvSignal) {
    this.rootView = rootView;
    this.btnFAQ = btnFAQ;
    this.cbxSuppress = cbxSuppress;
    this.tvDetectedAt = tvDetectedAt;
    this.tvObjectIdName = tvObjectIdName;
    this.tvSignal = tvSignal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleFlipperingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root has no container from which to build layout params,
    // and it is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleFlipperingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent build the root's layout
    // params; attaching is then done separately. If attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_multiple_flippering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleFlipperingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, while id still holds that
    // view's id. For example, if btn_FAQ is found but cbx_suppress is not, id is R.id.cbx_suppress
    // and the exception names that resource.
    missingId: {
      id = R.id.btn_FAQ;
      MaterialTextView btnFAQ = ViewBindings.findChildViewById(rootView, id);
      if (btnFAQ == null) {
        break missingId;
      }

      id = R.id.cbx_suppress;
      MaterialCheckBox cbxSuppress = ViewBindings.findChildViewById(rootView, id);
      if (cbxSuppress == null) {
        break missingId;
      }

      id = R.id.tv_detected_at;
      MaterialTextView tvDetectedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectedAt == null) {
        break missingId;
      }

      id = R.id.tv_object_id_name;
      MaterialTextView tvObjectIdName = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectIdName == null) {
        break missingId;
      }

      id = R.id.tv_signal;
      MaterialTextView tvSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvSignal == null) {
        break missingId;
      }

      // This cast needs the root itself to be a LinearLayout; any other root type throws
      // ClassCastException, even after all five children were found.
      return new ItemMultipleFlipperingBinding((LinearLayout) rootView, btnFAQ, cbxSuppress,
          tvDetectedAt, tvObjectIdName, tvSignal);
    }
    // Only a break reaches this line, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
