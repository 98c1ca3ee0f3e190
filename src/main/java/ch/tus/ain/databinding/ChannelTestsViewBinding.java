/*
 * Binds the channel_tests_view layout, rooted in a FrameLayout, to typed fields for an animation,
 * a progress container, a RecyclerView and two text views. inflate creates the tree and passes its
 * root to bind. bind checks each child in field order and constructs the binding only when all
 * five are present. The first missing child stops it with a NullPointerException that names the
 * child's id.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

public final class ChannelTestsViewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as Lottie's LottieAnimationView, so the layout must place that class or a subclass at
   * animationView.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final RecyclerView rvChannels;

  @NonNull
  public final MaterialTextView tvError;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private; bind supplies every argument after checking it against null.
   */
  private ChannelTestsViewBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout progressView,
      @NonNull RecyclerView rvChannels, @NonNull MaterialTextView tvError,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.progressView = progressView;
    this.rvChannels = rvChannels;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelTestsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent for addView. The inflater never attaches, so
   * bind receives the layout root.
   */
  @NonNull
  public static ChannelTestsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_tests_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelTestsViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is reassigned before each lookup; for example, if rvChannels is absent, id still holds it
    // when the block breaks.
    missingId: {
      id = R.id.animationView;
      // The result is cast to LottieAnimationView on assignment, so a view of another class under
      // this id throws ClassCastException rather than the missing-view error.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.progressView;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rvChannels;
      RecyclerView rvChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvChannels == null) {
        break missingId;
      }

      id = R.id.tv_error;
      MaterialTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all five lookups succeed.
      return new ChannelTestsViewBinding((FrameLayout) rootView, animationView, progressView,
          rvChannels, tvError, tvTitle);
    }
    // getResourceName gives the failing id in package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
