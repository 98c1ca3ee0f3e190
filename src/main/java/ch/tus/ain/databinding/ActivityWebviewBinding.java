/*
 * Binds the web view screen: a ConstraintLayout root with one WebView child under id webView.
 * Callers either inflate the layout or bind an existing view. A missing WebView makes bind throw a
 * NullPointerException that names the id.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  private ActivityWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent, which bind
    // needs.
    @NonNull final View root = inflater.inflate(R.layout.activity_webview, parent, false);
    // A true attachToParent needs a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so the error message below can name the missing view.
      id = R.id.webView;
      @NonNull final WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityWebviewBinding((ConstraintLayout) rootView, webView);
    }
    @NonNull final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
