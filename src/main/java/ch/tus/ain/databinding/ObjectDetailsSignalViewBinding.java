/*
 * Binds the object_details_signal_view layout, a FrameLayout root holding a card, three images and
 * two text views, each exposed as a non-null field. The inflate methods inflate the layout and
 * pass its root to bind, which looks up the six ids in a fixed order and builds the binding only
 * if every one resolves. The first id that does not resolve is reported by resource name in a
 * NullPointerException.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ObjectDetailsSignalViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageFlippering;

  @NonNull
  public final ImageView imageSignal;

  @NonNull
  public final ImageView imageViewConferenceCall;

  @NonNull
  public final MaterialTextView signalLabel;

  @NonNull
  public final MaterialTextView tvInfo;

  /**
   * Private so that instances come only from bind, where each argument has already been checked
   * against null.
   */
  private ObjectDetailsSignalViewBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView imageFlippering,
      @NonNull ImageView imageSignal, @NonNull ImageView imageViewConferenceCall,
      @NonNull MaterialTextView signalLabel, @NonNull MaterialTextView tvInfo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageFlippering = imageFlippering;
    this.imageSignal = imageSignal;
    this.imageViewConferenceCall = imageViewConferenceCall;
    this.signalLabel = signalLabel;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectDetailsSignalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies LayoutParams during inflation but the add happens separately, so inflate
   * returns the layout root for bind; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ObjectDetailsSignalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.object_details_signal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, and each view found must match its field's class, or the
   * inferred cast throws ClassCastException.
   */
  @NonNull
  public static ObjectDetailsSignalViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image_flippering;
      ImageView imageFlippering = ViewBindings.findChildViewById(rootView, id);
      if (imageFlippering == null) {
        break missingId;
      }

      id = R.id.image_signal;
      ImageView imageSignal = ViewBindings.findChildViewById(rootView, id);
      if (imageSignal == null) {
        break missingId;
      }

      id = R.id.image_view_conference_call;
      ImageView imageViewConferenceCall = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConferenceCall == null) {
        break missingId;
      }

      // Example: with card_view and the three images present but no signal_label, the break leaves
      // id at R.id.signal_label and tv_info is never looked up.
      id = R.id.signal_label;
      MaterialTextView signalLabel = ViewBindings.findChildViewById(rootView, id);
      if (signalLabel == null) {
        break missingId;
      }

      id = R.id.tv_info;
      MaterialTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded.
      return new ObjectDetailsSignalViewBinding((FrameLayout) rootView, cardView, imageFlippering,
          imageSignal, imageViewConferenceCall, signalLabel, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
