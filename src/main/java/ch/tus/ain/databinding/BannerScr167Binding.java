/*
 * Binds the banner_scr167 layout, whose root must be a ConstraintLayout, to typed fields for its
 * info icon, title, message and two link texts. inflate builds the tree and passes it to bind.
 * bind takes the root as bannerRootView, then looks up each child in field order and creates the
 * binding once all are found. A missing child raises a NullPointerException carrying its resource
 * name.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.textview.MaterialTextView;

public final class BannerScr167Binding implements ViewBinding {
  /**
   * Same object as bannerRootView; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the layout root, not a descendant, so it shares identity with rootView.
   */
  @NonNull
  public final ConstraintLayout bannerRootView;

  @NonNull
  public final ImageView icInfo;

  @NonNull
  public final MaterialTextView tvBannerLink;

  @NonNull
  public final MaterialTextView tvBannerLink2;

  @NonNull
  public final MaterialTextView tvBannerMessage;

  @NonNull
  public final MaterialTextView tvBannerTitle;

  /**
   * Private; reachable only through bind after every lookup succeeded.
   */
  private BannerScr167Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerRootView, @NonNull ImageView icInfo,
      @NonNull MaterialTextView tvBannerLink, @NonNull MaterialTextView tvBannerLink2,
      @NonNull MaterialTextView tvBannerMessage, @NonNull MaterialTextView tvBannerTitle) {
    this.rootView = rootView;
    this.bannerRootView = bannerRootView;
    this.icInfo = icInfo;
    this.tvBannerLink = tvBannerLink;
    this.tvBannerLink2 = tvBannerLink2;
    this.tvBannerMessage = tvBannerMessage;
    this.tvBannerTitle = tvBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerScr167Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it. Inflating
   * against parent without attaching keeps bind working on the layout root.
   */
  @NonNull
  public static BannerScr167Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_scr167, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerScr167Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // at once, ahead of any missing-view error.
      ConstraintLayout bannerRootView = (ConstraintLayout) rootView;

      id = R.id.ic_info;
      ImageView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      id = R.id.tv_banner_link;
      MaterialTextView tvBannerLink = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerLink == null) {
        break missingId;
      }

      // The id resource is tv_banner_link_2 while the field is tvBannerLink2; the lookup uses the
      // resource name as written.
      id = R.id.tv_banner_link_2;
      MaterialTextView tvBannerLink2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerLink2 == null) {
        break missingId;
      }

      id = R.id.tv_banner_message;
      MaterialTextView tvBannerMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerMessage == null) {
        break missingId;
      }

      id = R.id.tv_banner_title;
      MaterialTextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      return new BannerScr167Binding((ConstraintLayout) rootView, bannerRootView, icInfo,
          tvBannerLink, tvBannerLink2, tvBannerMessage, tvBannerTitle);
    }
    // Converts the id left by the break into its package:type/entry name; for a missing
    // tv_banner_title the message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
