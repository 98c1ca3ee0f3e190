/*
 * Binds the protocol screen layout, whose ConstraintLayout root holds the following views: a
 * search edit field, search and reset icons inside a toolbar ConstraintLayout, a
 * SwipeRefreshLayout, a RecyclerView for protocol items, a no-result text, and a FrameLayout with
 * id progressDialogView. inflate creates the tree from the layout and passes it to bind. bind
 * resolves eight required ids one by one and returns a binding only when all are found. Otherwise
 * it throws a NullPointerException naming the first missing id in its lookup order.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.textview.MaterialTextView;

public final class FragmentProtocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editTextSearch;

  @NonNull
  public final RecyclerView listProtocolItem;

  @NonNull
  public final FrameLayout progressDialogView;

  @NonNull
  public final ImageView resetSearchIcon;

  @NonNull
  public final ConstraintLayout rootToolbar;

  /**
   * Typed as plain View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View searchIcon;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialTextView tvNoResult;

  /**
   * Reached only from bind once all eight views are non-null; the argument order must match the
   * field order used there.
   */
  private FragmentProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editTextSearch, @NonNull RecyclerView listProtocolItem,
      @NonNull FrameLayout progressDialogView, @NonNull ImageView resetSearchIcon,
      @NonNull ConstraintLayout rootToolbar, @NonNull View searchIcon,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialTextView tvNoResult) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.listProtocolItem = listProtocolItem;
    this.progressDialogView = progressDialogView;
    this.resetSearchIcon = resetSearchIcon;
    this.rootToolbar = rootToolbar;
    this.searchIcon = searchIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoResult = tvNoResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only attachToParent decides whether the view is added to parent. With true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProtocolBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups run in a fixed order, and the first missing view ends the block with id still set to
    // it. For example, if edit_text_search and tvNoResult are both absent, only edit_text_search
    // is named.
    missingId: {
      id = R.id.edit_text_search;
      AppCompatEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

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

      // Looked up as View, so any view type carrying this id passes the check.
      id = R.id.search_icon;
      View searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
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

      // Unlike the FrameLayout-rooted bindings, this root is cast to ConstraintLayout; a layout
      // with a different root type throws ClassCastException here.
      return new FragmentProtocolBinding((ConstraintLayout) rootView, editTextSearch,
          listProtocolItem, progressDialogView, resetSearchIcon, rootToolbar, searchIcon,
          swipeRefreshLayout, tvNoResult);
    }
    // Converts the failing id to its package:id/entry name, e.g. ending in id/search_icon, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
