/*
 * Wraps the object-details layout: a ConstraintLayout root holding a card, a toolbar, a list, a
 * floating button and several text views, each exposed as a final field so callers skip repeated
 * view lookups. Both inflate overloads build the view tree and then call bind, and bind can also
 * be called directly on an existing view. bind looks up eleven children in a fixed order and
 * passes them to the private constructor. The first child it cannot find stops bind with a
 * NullPointerException that names its resource, so a returned object holds every view.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;
import ch.tus.ain.presentation.widgets.MovableFloatingActionButton;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityObjectDetailsOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final MovableFloatingActionButton fabConference;

  @NonNull
  public final LinearLayout llObjectId;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * A card found by the id root_view below the top-level view; it is not the view getRoot returns.
   */
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Binding for the included toolbar, built from the child with id toolbar_view, rather than that
   * view itself.
   */
  @NonNull
  public final ToolbarBinding toolbarView;

  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvInterventionContent;

  @NonNull
  public final MaterialTextView tvInterventionTitle;

  @NonNull
  public final MaterialTextView tvObjectId;

  @NonNull
  public final MaterialTextView tvObjectName;

  @NonNull
  public final MaterialTextView tvObjectName2;

  private ActivityObjectDetailsOverviewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull MovableFloatingActionButton fabConference, @NonNull LinearLayout llObjectId,
      @NonNull RecyclerView recyclerview, @NonNull MaterialCardView rootView,
      @NonNull ToolbarBinding toolbarView, @NonNull MaterialTextView tvAddress,
      @NonNull MaterialTextView tvInterventionContent,
      @NonNull MaterialTextView tvInterventionTitle, @NonNull MaterialTextView tvObjectId,
      @NonNull MaterialTextView tvObjectName, @NonNull MaterialTextView tvObjectName2) {
    this.rootView_ = rootView_;
    this.fabConference = fabConference;
    this.llObjectId = llObjectId;
    this.recyclerview = recyclerview;
    this.rootView = rootView;
    this.toolbarView = toolbarView;
    this.tvAddress = tvAddress;
    this.tvInterventionContent = tvInterventionContent;
    this.tvInterventionTitle = tvInterventionTitle;
    this.tvObjectId = tvObjectId;
    this.tvObjectName = tvObjectName;
    this.tvObjectName2 = tvObjectName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityObjectDetailsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectDetailsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false keeps inflate
    // returning the layout's own root; with true it would return parent, and bind would search the
    // wrong view.
    @NonNull final View root = inflater.inflate(R.layout.activity_object_details_overview, parent, false);
    // Attaching is done by hand after inflation, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectDetailsOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break out of this labeled block leaves id
    // naming the view that was not found; for example, a layout without tv_address exits right
    // after the toolbar is bound, with id equal to R.id.tv_address.
    missingId: {
      id = R.id.fab_conference;
      @NonNull final MovableFloatingActionButton fabConference = (MovableFloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.fab_conference);
      if (fabConference == null) {
        break missingId;
      }

      id = R.id.ll_object_id;
      @NonNull final LinearLayout llObjectId = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_object_id);
      if (llObjectId == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      @NonNull final RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootView_ here because the parameter already uses rootView; this card later fills
      // the public rootView field.
      @NonNull final MaterialCardView rootView_ = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.root_view);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      @NonNull final View toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbar_view);
      if (toolbarView == null) {
        break missingId;
      }
      // Reached only once the toolbar view exists, so the nested binding is built from a non-null
      // view.
      @NonNull final ToolbarBinding toolbarView_ = ToolbarBinding.bind(toolbarView);

      id = R.id.tv_address;
      @NonNull final MaterialTextView tvAddress = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_intervention_content;
      @NonNull final MaterialTextView tvInterventionContent = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tv_intervention_content);
      if (tvInterventionContent == null) {
        break missingId;
      }

      id = R.id.tv_intervention_title;
      @NonNull final MaterialTextView tvInterventionTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tv_intervention_title);
      if (tvInterventionTitle == null) {
        break missingId;
      }

      id = R.id.tv_object_id;
      @NonNull final MaterialTextView tvObjectId = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tv_object_id);
      if (tvObjectId == null) {
        break missingId;
      }

      id = R.id.tv_object_name;
      @NonNull final MaterialTextView tvObjectName = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tv_object_name);
      if (tvObjectName == null) {
        break missingId;
      }

      id = R.id.tv_object_name_2;
      @NonNull final MaterialTextView tvObjectName2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tv_object_name_2);
      if (tvObjectName2 == null) {
        break missingId;
      }

      // The parameter is the real root and goes first; the card found above fills the field named
      // rootView.
      return new ActivityObjectDetailsOverviewBinding((ConstraintLayout) rootView, fabConference,
          llObjectId, recyclerview, rootView_, toolbarView_, tvAddress, tvInterventionContent,
          tvInterventionTitle, tvObjectId, tvObjectName, tvObjectName2);
    }
    // getResourceName turns the stored int into a readable package:type/name string for the
    // message.
    @NonNull final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
