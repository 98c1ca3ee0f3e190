/*
 * Binds the dialog_channel_tests layout, rooted in a LinearLayout, to a close button and a
 * ChannelTestsView, both found by ID. Both inflate overloads build the tree and hand it to bind.
 * bind either returns a binding with both fields set or throws a NullPointerException naming the
 * first absent ID.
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
import ch.tus.ain.presentation.widgets.ChannelTestsView;

import com.google.android.material.textview.MaterialTextView;

public final class DialogChannelTestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView btnClose;

  @NonNull
  public final ChannelTestsView channelTestsView;

  private DialogChannelTestsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView btnClose, @NonNull ChannelTestsView channelTestsView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.channelTestsView = channelTestsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChannelTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChannelTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below. Passing attachToParent true with a null parent fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_channel_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChannelTestsBinding bind(@NonNull View rootView) {
    int id;
    // btn_close is checked first, so if both views are missing, only btn_close appears in the
    // error.
    missingId: {
      id = R.id.btn_close;
      MaterialTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.channel_tests_view;
      ChannelTestsView channelTestsView = ViewBindings.findChildViewById(rootView, id);
      if (channelTestsView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogChannelTestsBinding((LinearLayout) rootView, btnClose, channelTestsView);
    }
    // getResourceName turns the int ID back into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
