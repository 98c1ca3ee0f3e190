/*
 * Binds a layout whose root is itself a RecyclerView, so there is no child lookup. bind casts the
 * root and stores it as both rootView and rvSidebarMenus, which refer to the same object.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ch.tus.ain.R;

public final class LayoutSidebarMenuBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvSidebarMenus;

  private LayoutSidebarMenuBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvSidebarMenus) {
    this.rootView = rootView;
    this.rvSidebarMenus = rvSidebarMenus;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSidebarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSidebarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sidebar_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSidebarMenuBinding bind(@NonNull View rootView) {
    // This check runs before the casts, so a null root raises NullPointerException with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    RecyclerView rvSidebarMenus = (RecyclerView) rootView;

    return new LayoutSidebarMenuBinding((RecyclerView) rootView, rvSidebarMenus);
  }
}
