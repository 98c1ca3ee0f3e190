/*
 * Finds and holds typed references to the views of the fragment_new_protocol_item layout, whose
 * root is a FrameLayout. Both inflate overloads end in bind, which looks up eleven required
 * descendants by id, including a MaterialCardView with id root_view and a NewProtocolItemCollapse
 * view. bind builds an instance only when all are found and otherwise throws, naming the first
 * absent id. The public rootView field refers to that card, not to the layout root. getRoot
 * returns the FrameLayout kept in rootFrame.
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
import ch.tus.ain.presentation.protocol.newprotocol.NewProtocolItemCollapse;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentNewProtocolItemBinding implements ViewBinding {
  /**
   * This is the layout root and is what getRoot returns. It is the parameter bind receives, cast
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final LinearLayout extendedView;

  @NonNull
  public final ImageView imgExtendedIcon;

  @NonNull
  public final ImageView imgTopFlippering;

  /**
   * The lookup for this field is generic, so a view with id item_collapse_view that is not a
   * NewProtocolItemCollapse fails with ClassCastException at assignment. It does not produce the
   * missing-view exception.
   */
  @NonNull
  public final NewProtocolItemCollapse itemCollapseView;

  @NonNull
  public final LinearLayout llObjectDetail;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Despite its name, this is a descendant card found by id root_view. It is not the root returned
   * by getRoot.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView tvObjectId;

  @NonNull
  public final MaterialTextView tvObjectName;

  @NonNull
  public final MaterialTextView tvObjectName2;

  @NonNull
  public final MaterialTextView tvObjectTestChannel;

  /**
   * Called only from bind, once all eleven lookups have returned non-null views.
   */
  private FragmentNewProtocolItemBinding(@NonNull FrameLayout rootFrame,
      @NonNull LinearLayout extendedView, @NonNull ImageView imgExtendedIcon,
      @NonNull ImageView imgTopFlippering, @NonNull NewProtocolItemCollapse itemCollapseView,
      @NonNull LinearLayout llObjectDetail, @NonNull LinearLayout llTop,
      @NonNull MaterialCardView rootView, @NonNull MaterialTextView tvObjectId,
      @NonNull MaterialTextView tvObjectName, @NonNull MaterialTextView tvObjectName2,
      @NonNull MaterialTextView tvObjectTestChannel) {
    this.rootFrame = rootFrame;
    this.extendedView = extendedView;
    this.imgExtendedIcon = imgExtendedIcon;
    this.imgTopFlippering = imgTopFlippering;
    this.itemCollapseView = itemCollapseView;
    this.llObjectDetail = llObjectDetail;
    this.llTop = llTop;
    this.rootView = rootView;
    this.tvObjectId = tvObjectId;
    this.tvObjectName = tvObjectName;
    this.tvObjectName2 = tvObjectName2;
    this.tvObjectTestChannel = tvObjectTestChannel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static FragmentNewProtocolItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes produce no LayoutParams, and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewProtocolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the FrameLayout root itself, which bind needs.
    // Attaching happens separately and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_protocol_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewProtocolItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. A null result breaks out of this block with that
    // id still held for the error message.
    missingId: {
      id = R.id.extended_view;
      LinearLayout extendedView = ViewBindings.findChildViewById(rootView, id);
      if (extendedView == null) {
        break missingId;
      }

      id = R.id.img_extended_icon;
      ImageView imgExtendedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgExtendedIcon == null) {
        break missingId;
      }

      id = R.id.img_top_flippering;
      ImageView imgTopFlippering = ViewBindings.findChildViewById(rootView, id);
      if (imgTopFlippering == null) {
        break missingId;
      }

      id = R.id.item_collapse_view;
      NewProtocolItemCollapse itemCollapseView = ViewBindings.findChildViewById(rootView, id);
      if (itemCollapseView == null) {
        break missingId;
      }

      id = R.id.ll_object_detail;
      LinearLayout llObjectDetail = ViewBindings.findChildViewById(rootView, id);
      if (llObjectDetail == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.root_view;
      // The local is named rootView2 because the parameter already uses rootView.
      // findChildViewById searches only descendants, so this is always a card inside the frame,
      // never the frame itself.
      MaterialCardView rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tv_object_id;
      MaterialTextView tvObjectId = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectId == null) {
        break missingId;
      }

      id = R.id.tv_object_name;
      MaterialTextView tvObjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectName == null) {
        break missingId;
      }

      id = R.id.tv_object_name_2;
      MaterialTextView tvObjectName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectName2 == null) {
        break missingId;
      }

      id = R.id.tv_object_test_channel;
      MaterialTextView tvObjectTestChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectTestChannel == null) {
        break missingId;
      }

      // Cast the parameter to FrameLayout for rootFrame. This throws ClassCastException if the
      // inflated root is of another class.
      return new FragmentNewProtocolItemBinding((FrameLayout) rootView, extendedView,
          imgExtendedIcon, imgTopFlippering, itemCollapseView, llObjectDetail, llTop, rootView2,
          tvObjectId, tvObjectName, tvObjectName2, tvObjectTestChannel);
    }
    // For example, if extended_view exists but img_extended_icon does not, id holds
    // R.id.img_extended_icon at the break. The message carries its package:type/entry name, and
    // the remaining nine ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
