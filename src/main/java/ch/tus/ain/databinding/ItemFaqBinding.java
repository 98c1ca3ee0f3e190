/*
 * Binds an FAQ list item's views to typed fields under a FrameLayout root. The inflate overloads
 * create the item and pass it to bind, which finds four required children by id, in order. bind
 * then builds the binding, or throws a NullPointerException naming the first id that was absent.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * All fields are final and set once, only from bind after every lookup has returned a view.
 */
public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCollapseExpand;

  /**
   * A child found by id beneath the root, not the root itself, which is the FrameLayout from
   * getRoot.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView tvAnswer;

  @NonNull
  public final MaterialTextView tvQuestion;

  private ItemFaqBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnCollapseExpand,
      @NonNull MaterialCardView cardView, @NonNull MaterialTextView tvAnswer,
      @NonNull MaterialTextView tvQuestion) {
    this.rootView = rootView;
    this.btnCollapseExpand = btnCollapseExpand;
    this.cardView = cardView;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the item detached, with no parent used for layout params.
   */
  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the item's root, which is what bind is given.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // id is assigned before each lookup, so a break leaves it pointing at the missing view.
    missingId: {
      id = R.id.btn_collapse_expand;
      ImageView btnCollapseExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapseExpand == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      MaterialTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      MaterialTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new ItemFaqBinding((FrameLayout) rootView, btnCollapseExpand, cardView, tvAnswer,
          tvQuestion);
    }
    // For example, if the answer text is absent, id is R.id.tv_answer, and its full resource name
    // is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
