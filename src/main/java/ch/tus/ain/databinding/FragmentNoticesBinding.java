/*
 * Binds the fragment_notices layout, whose ConstraintLayout root contains a RecyclerView, a
 * SwipeRefreshLayout and a MaterialTextView. inflate creates the tree and calls bind. bind
 * resolves the three IDs in order and constructs the binding only when all are found; otherwise it
 * throws with the name of the first missing ID. The fields are final and non-null, so a caller can
 * use them directly once it holds a binding.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.textview.MaterialTextView;

public final class FragmentNoticesBinding implements ViewBinding {
  /**
   * The root stays private; getRoot exposes it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvNotices;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialTextView tvNoResult;

  private FragmentNoticesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvNotices, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MaterialTextView tvNoResult) {
    this.rootView = rootView;
    this.rvNotices = rvNotices;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoResult = tvNoResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; passing false keeps the returned view the layout
    // root, so bind can cast it.
    View root = inflater.inflate(R.layout.fragment_notices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order rvNotices, swipeRefreshLayout, tvNoResult decides which ID the exception names when
   * several are absent. FragmentObjectListBinding looks up the same swipeRefreshLayout and
   * tvNoResult constants, but each lookup searches only under the rootView given here.
   */
  @NonNull
  public static FragmentNoticesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvNotices;
      RecyclerView rvNotices = ViewBindings.findChildViewById(rootView, id);
      if (rvNotices == null) {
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

      // The cast requires the inflated root to be a ConstraintLayout; any other root class throws
      // ClassCastException even after every child was found.
      return new FragmentNoticesBinding((ConstraintLayout) rootView, rvNotices, swipeRefreshLayout,
          tvNoResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
