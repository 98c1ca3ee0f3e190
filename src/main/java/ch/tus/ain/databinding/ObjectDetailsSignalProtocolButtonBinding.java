/*
 * Binds the object_details_signal_protocol_button layout, whose LinearLayout root must contain a
 * MaterialTextView with id signal_label; both inflate methods end in bind, which either returns a
 * binding holding that view or throws.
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

import com.google.android.material.textview.MaterialTextView;

public final class ObjectDetailsSignalProtocolButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView signalLabel;

  private ObjectDetailsSignalProtocolButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView signalLabel) {
    this.rootView = rootView;
    this.signalLabel = signalLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectDetailsSignalProtocolButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because the root is added to it after
   * inflation; the parent is still passed to inflate so the root gets LayoutParams suited to it.
   */
  @NonNull
  public static ObjectDetailsSignalProtocolButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.object_details_signal_protocol_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectDetailsSignalProtocolButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is not found.
    int id;
    missingId: {
      id = R.id.signal_label;
      MaterialTextView signalLabel = ViewBindings.findChildViewById(rootView, id);
      if (signalLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ObjectDetailsSignalProtocolButtonBinding((LinearLayout) rootView, signalLabel);
    }
    // A missing signal_label becomes a NullPointerException whose message carries the full
    // resource name, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
