/*
 * Wraps a keypad view tree whose root is a TableLayout and exposes twelve TextView keys as final
 * fields: the digits 0 to 9, tvKeyAsterisk and tvKeyNumber. inflate builds the tree from
 * R.layout.keypad_view and hands its root to bind. bind looks up each key by id and constructs the
 * binding only once all twelve are found. Callers place getRoot in their hierarchy and use the
 * public fields to set text or listeners; every field is fixed at construction, so a binding
 * always refers to one tree.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

public final class KeypadViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the concrete TableLayout type so
   * callers need no cast.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView tvKey0;

  @NonNull
  public final TextView tvKey1;

  @NonNull
  public final TextView tvKey2;

  @NonNull
  public final TextView tvKey3;

  @NonNull
  public final TextView tvKey4;

  @NonNull
  public final TextView tvKey5;

  @NonNull
  public final TextView tvKey6;

  @NonNull
  public final TextView tvKey7;

  @NonNull
  public final TextView tvKey8;

  @NonNull
  public final TextView tvKey9;

  @NonNull
  public final TextView tvKeyAsterisk;

  @NonNull
  public final TextView tvKeyNumber;

  /**
   * Private, so instances come only from bind, after every key has been found in the tree.
   */
  private KeypadViewBinding(@NonNull TableLayout rootView, @NonNull TextView tvKey0,
      @NonNull TextView tvKey1, @NonNull TextView tvKey2, @NonNull TextView tvKey3,
      @NonNull TextView tvKey4, @NonNull TextView tvKey5, @NonNull TextView tvKey6,
      @NonNull TextView tvKey7, @NonNull TextView tvKey8, @NonNull TextView tvKey9,
      @NonNull TextView tvKeyAsterisk, @NonNull TextView tvKeyNumber) {
    this.rootView = rootView;
    this.tvKey0 = tvKey0;
    this.tvKey1 = tvKey1;
    this.tvKey2 = tvKey2;
    this.tvKey3 = tvKey3;
    this.tvKey4 = tvKey4;
    this.tvKey5 = tvKey5;
    this.tvKey6 = tvKey6;
    this.tvKey7 = tvKey7;
    this.tvKey8 = tvKey8;
    this.tvKey9 = tvKey9;
    this.tvKeyAsterisk = tvKeyAsterisk;
    this.tvKeyNumber = tvKeyNumber;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeypadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeypadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater only uses parent to derive layout params, and the
    // return value is the inflated root itself; attaching happens below, which requires parent to
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.keypad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeypadViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each lookup assigns id before searching, and the first null result breaks out past the
    // constructor; for example, if tv_key_3 is absent, keys 0 to 2 are found, id is left at
    // R.id.tv_key_3 and the exception names that resource.
    missingId: {
      id = R.id.tv_key_0;
      TextView tvKey0 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey0 == null) {
        break missingId;
      }

      id = R.id.tv_key_1;
      TextView tvKey1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey1 == null) {
        break missingId;
      }

      id = R.id.tv_key_2;
      TextView tvKey2 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey2 == null) {
        break missingId;
      }

      id = R.id.tv_key_3;
      TextView tvKey3 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey3 == null) {
        break missingId;
      }

      id = R.id.tv_key_4;
      TextView tvKey4 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey4 == null) {
        break missingId;
      }

      id = R.id.tv_key_5;
      TextView tvKey5 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey5 == null) {
        break missingId;
      }

      id = R.id.tv_key_6;
      TextView tvKey6 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey6 == null) {
        break missingId;
      }

      id = R.id.tv_key_7;
      TextView tvKey7 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey7 == null) {
        break missingId;
      }

      id = R.id.tv_key_8;
      TextView tvKey8 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey8 == null) {
        break missingId;
      }

      id = R.id.tv_key_9;
      TextView tvKey9 = ViewBindings.findChildViewById(rootView, id);
      if (tvKey9 == null) {
        break missingId;
      }

      id = R.id.tv_key_asterisk;
      TextView tvKeyAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyAsterisk == null) {
        break missingId;
      }

      id = R.id.tv_key_number;
      TextView tvKeyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a TableLayout.
      return new KeypadViewBinding((TableLayout) rootView, tvKey0, tvKey1, tvKey2, tvKey3, tvKey4,
          tvKey5, tvKey6, tvKey7, tvKey8, tvKey9, tvKeyAsterisk, tvKeyNumber);
    }
    // Reached only through a break; getResourceName turns the int id into its readable resource
    // name for the message, and only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
