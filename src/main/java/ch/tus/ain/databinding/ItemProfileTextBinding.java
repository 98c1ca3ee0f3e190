/*
 * Wraps the item_profile_text layout, whose root is itself a MaterialTextView. The binding
 * therefore has no child lookups, and textView and getRoot() return the same object.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.tus.ain.R;

import com.google.android.material.textview.MaterialTextView;

public final class ItemProfileTextBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView textView;

  private ItemProfileTextBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the text view, not parent; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_profile_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileTextBinding bind(@NonNull View rootView) {
    // Checked explicitly because the casts below accept null without throwing. Without it, a null
    // root would produce a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView textView = (MaterialTextView) rootView;

    return new ItemProfileTextBinding((MaterialTextView) rootView, textView);
  }
}
