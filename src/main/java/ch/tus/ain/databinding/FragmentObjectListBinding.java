/*
 * Binds the fragment_object_list layout and gives typed access to twelve views below its
 * ConstraintLayout root. Among them are an AppCompatEditText, two ImageViews, a RecyclerView, a
 * SwipeRefreshLayout, a NestedScrollView and three MaterialTextViews. inflate creates the tree and
 * always passes its root to bind, which resolves the IDs one by one in field order. The private
 * constructor runs only after every lookup returned a view; a failed lookup throws a
 * NullPointerException naming that resource, so a partial binding never exists.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.textview.MaterialTextView;

public final class FragmentObjectListBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it as ConstraintLayout, and bind requires the inflated root to
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editTextSearch;

  @NonNull
  public final ImageView imgViewHouseIcon;

  @NonNull
  public final FrameLayout progressDialogView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView resetSearchIcon;

  /**
   * A ConstraintLayout found below the root, distinct from rootView itself.
   */
  @NonNull
  public final ConstraintLayout rootToolbar;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Declared as plain View, so a widget of any class with the search_icon ID satisfies the lookup,
   * and callers get only View methods without a cast.
   */
  @NonNull
  public final View searchIcon;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvNoResult;

  @NonNull
  public final MaterialTextView tvTotalObjects;

  /**
   * Only bind calls this, after checking every argument; the constructor stores references without
   * validation.
   */
  private FragmentObjectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editTextSearch, @NonNull ImageView imgViewHouseIcon,
      @NonNull FrameLayout progressDialogView, @NonNull RecyclerView recyclerview,
      @NonNull ImageView resetSearchIcon, @NonNull ConstraintLayout rootToolbar,
      @NonNull NestedScrollView scrollView, @NonNull View searchIcon,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialTextView tvDescription,
      @NonNull MaterialTextView tvNoResult, @NonNull MaterialTextView tvTotalObjects) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.imgViewHouseIcon = imgViewHouseIcon;
    this.progressDialogView = progressDialogView;
    this.recyclerview = recyclerview;
    this.resetSearchIcon = resetSearchIcon;
    this.rootToolbar = rootToolbar;
    this.scrollView = scrollView;
    this.searchIcon = searchIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDescription = tvDescription;
    this.tvNoResult = tvNoResult;
    this.tvTotalObjects = tvTotalObjects;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that root is the layout root; with attachToParent true the
    // root is added afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_object_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With twelve lookups, the reported ID is the first missing one in the order below. If
   * scroll_view and tvNoResult were both absent, the message names scroll_view and the later IDs
   * are not searched.
   */
  @NonNull
  public static FragmentObjectListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edit_text_search;
      // The generic lookup result is cast to the local's type on assignment, so a view with this
      // ID but another class throws ClassCastException rather than reaching the missing-view path.
      AppCompatEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.img_view_house_icon;
      ImageView imgViewHouseIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgViewHouseIcon == null) {
        break missingId;
      }

      // progressDialogView, swipeRefreshLayout and tvNoResult are ID constants that other bindings
      // in this package also use; here they are searched only under this root.
      id = R.id.progressDialogView;
      FrameLayout progressDialogView = ViewBindings.findChildViewById(rootView, id);
      if (progressDialogView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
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

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_icon;
      // Assigned to View, so no class check applies; only absence can fail this step.
      View searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNoResult;
      MaterialTextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.tv_total_objects;
      MaterialTextView tvTotalObjects = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalObjects == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the final cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentObjectListBinding((ConstraintLayout) rootView, editTextSearch,
          imgViewHouseIcon, progressDialogView, recyclerview, resetSearchIcon, rootToolbar,
          scrollView, searchIcon, swipeRefreshLayout, tvDescription, tvNoResult, tvTotalObjects);
    }
    // getResourceName turns the failing integer id into its resource name, which the message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
