/*
 * Binds the dialog_alert layout, rooted in a FrameLayout, to public final fields for five child
 * views plus dialogBg. Unlike the other fields, dialogBg is not searched for: bind casts the root
 * itself, so dialogBg and getRoot() return the same object. Both inflate overloads go through
 * bind, which throws a NullPointerException naming the first required ID it cannot find.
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

import com.google.android.material.textview.MaterialTextView;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogBg;

  @NonNull
  public final MaterialTextView leftBtn;

  @NonNull
  public final View lineAtCenter;

  @NonNull
  public final MaterialTextView rightBtn;

  @NonNull
  public final MaterialTextView txtMessage;

  @NonNull
  public final MaterialTextView txtTitle;

  private DialogAlertBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout dialogBg,
      @NonNull MaterialTextView leftBtn, @NonNull View lineAtCenter,
      @NonNull MaterialTextView rightBtn, @NonNull MaterialTextView txtMessage,
      @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.dialogBg = dialogBg;
    this.leftBtn = leftBtn;
    this.lineAtCenter = lineAtCenter;
    this.rightBtn = rightBtn;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) reaches this with a null parent and false, so the root stays detached.
    // Passing true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even when every child ID exists.
      FrameLayout dialogBg = (FrameLayout) rootView;

      id = R.id.left_btn;
      // The result type is inferred from the variable, so a view with this ID that is not a
      // MaterialTextView throws ClassCastException here instead of being treated as missing.
      MaterialTextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.line_at_center;
      View lineAtCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineAtCenter == null) {
        break missingId;
      }

      id = R.id.right_btn;
      MaterialTextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      MaterialTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogAlertBinding((FrameLayout) rootView, dialogBg, leftBtn, lineAtCenter,
          rightBtn, txtMessage, txtTitle);
    }
    // id still holds the lookup that broke out. For example, it is R.id.right_btn when left_btn
    // and line_at_center were found but right_btn was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
