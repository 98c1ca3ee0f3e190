/*
 * Finds and holds typed references to the views of the fragment_new_protocol layout, whose root is
 * a ConstraintLayout. Both inflate overloads end in bind, which looks up eight required
 * descendants by id in a fixed order. bind builds an instance only if every one exists and
 * otherwise throws, naming the first id it could not find. The fields are final and set once, in
 * the private constructor.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.textview.MaterialTextView;

public final class FragmentNewProtocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listProtocolItem;

  @NonNull
  public final FrameLayout progressDialogView;

  @NonNull
  public final ImageView resetSearchIcon;

  /**
   * This is a ConstraintLayout nested inside the layout, found by id. It is a different object
   * from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootToolbar;

  /**
   * Found as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View searchIcon;

  @NonNull
  public final MaterialTextView searchTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialTextView tvNoResult;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private FragmentNewProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listProtocolItem, @NonNull FrameLayout progressDialogView,
      @NonNull ImageView resetSearchIcon, @NonNull ConstraintLayout rootToolbar,
      @NonNull View searchIcon, @NonNull MaterialTextView searchTextView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialTextView tvNoResult) {
    this.rootView = rootView;
    this.listProtocolItem = listProtocolItem;
    this.progressDialogView = progressDialogView;
    this.resetSearchIcon = resetSearchIcon;
    this.rootToolbar = rootToolbar;
    this.searchIcon = searchIcon;
    this.searchTextView = searchTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoResult = tvNoResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root therefore gets no LayoutParams from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent. Attaching, when requested, happens below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewProtocolBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching and breaks out of this block on null. That way
    // the code after the block knows which id failed.
    missingId: {
      id = R.id.list_protocol_item;
      RecyclerView listProtocolItem = ViewBindings.findChildViewById(rootView, id);
      if (listProtocolItem == null) {
        break missingId;
      }

      id = R.id.progressDialogView;
      FrameLayout progressDialogView = ViewBindings.findChildViewById(rootView, id);
      if (progressDialogView == null) {
        break missingId;
      }

      id = R.id.reset_search_icon;
      ImageView resetSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (resetSearchIcon == null) {
        break missingId;
      }

      id = R.id.root_toolbar;
      ConstraintLayout rootToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rootToolbar == null) {
        break missingId;
      }

      id = R.id.search_icon;
      View searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_text_view;
      MaterialTextView searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoResult;
      MaterialTextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the inflated root is not a
      // ConstraintLayout. No lookup covers the root itself, since findChildViewById searches only
      // descendants.
      return new FragmentNewProtocolBinding((ConstraintLayout) rootView, listProtocolItem,
          progressDialogView, resetSearchIcon, rootToolbar, searchIcon, searchTextView,
          swipeRefreshLayout, tvNoResult);
    }
    // For example, if list_protocol_item is absent, the first check breaks immediately. The
    // message then names list_protocol_item even if tvNoResult is missing as well, because lookups
    // stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
