/*
 * Holds typed references to the views of the activity_faq layout so callers reach them without
 * repeated lookups. Either inflate overload creates the view tree and hands it to bind. Bind looks
 * up each required child by id, binds the nested toolbar include through ToolbarBinding, and
 * builds the instance through the private constructor. A missing child aborts binding with a
 * NullPointerException naming the id, so a returned instance holds no null field.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;
import ch.tus.ain.presentation.widgets.MovableFloatingActionButton;

public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MovableFloatingActionButton fabConference;

  @NonNull
  public final LinearLayout llFAQ;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Binding of the included toolbar layout, produced by ToolbarBinding.bind on the view found
   * under toolbar_view, not the raw view itself.
   */
  @NonNull
  public final ToolbarBinding toolbarView;

  private ActivityFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull MovableFloatingActionButton fabConference, @NonNull LinearLayout llFAQ,
      @NonNull NestedScrollView nestedScrollView, @NonNull ToolbarBinding toolbarView) {
    this.rootView = rootView;
    this.fabConference = fabConference;
    this.llFAQ = llFAQ;
    this.nestedScrollView = nestedScrollView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater derive layout params
    // from parent without adding the view. With attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // at the first missing view, checked in the order fab_conference, ll_FAQ, nested_scroll_view,
    // toolbar_view.
    missingId: {
      id = R.id.fab_conference;
      MovableFloatingActionButton fabConference = ViewBindings.findChildViewById(rootView, id);
      if (fabConference == null) {
        break missingId;
      }

      id = R.id.ll_FAQ;
      LinearLayout llFAQ = ViewBindings.findChildViewById(rootView, id);
      if (llFAQ == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarView = ToolbarBinding.bind(toolbarView);

      return new ActivityFaqBinding((ConstraintLayout) rootView, fabConference, llFAQ,
          nestedScrollView, binding_toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
