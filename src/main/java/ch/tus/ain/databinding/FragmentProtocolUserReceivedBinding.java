/*
 * Holds typed references to the three views of the fragment_protocol_user_received layout, a
 * button and two text views, plus its outer FrameLayout. inflate builds the layout and passes its
 * root to bind, which finds each child by id and throws on the first one missing, so an instance
 * always has all three set.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentProtocolUserReceivedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnQuiet;

  @NonNull
  public final MaterialTextView tvDateTime;

  @NonNull
  public final MaterialTextView tvUserFullName;

  private FragmentProtocolUserReceivedBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnQuiet, @NonNull MaterialTextView tvDateTime,
      @NonNull MaterialTextView tvUserFullName) {
    this.rootView = rootView;
    this.btnQuiet = btnQuiet;
    this.tvDateTime = tvDateTime;
    this.tvUserFullName = tvUserFullName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProtocolUserReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProtocolUserReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root, not parent; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_protocol_user_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btn_quiet, tv_date_time, tv_user_full_name, and only the first
   * missing one is named in the exception. rootView must be a FrameLayout for the cast in the
   * final step.
   */
  @NonNull
  public static FragmentProtocolUserReceivedBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_quiet;
      MaterialButton btnQuiet = ViewBindings.findChildViewById(rootView, id);
      if (btnQuiet == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      MaterialTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_user_full_name;
      MaterialTextView tvUserFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFullName == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view.
      return new FragmentProtocolUserReceivedBinding((FrameLayout) rootView, btnQuiet, tvDateTime,
          tvUserFullName);
    }
    // Reached only through a break; the id is turned into its full resource name, and the
    // NullPointerException below is not caught here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
