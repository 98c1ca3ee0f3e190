/*
 * Binds the activity_main layout, which nests a drawer, a navigation sidebar, a fragment host and
 * several included layouts under a ConstraintLayout root. Both inflate overloads lead to bind,
 * which resolves each child by id in turn. Bind wraps the four included views in their own
 * bindings: banner_view and revision_view both as BannerScr167Binding, plus the custom toolbar and
 * the sidebar menu. The root view is stored twice, as the private rootView returned by getRoot and
 * as the public constraintLayoutRootView. Any missing child stops binding with a
 * NullPointerException naming its id.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;
import ch.tus.ain.common.view.drawer.AdvanceDrawerLayout;
import ch.tus.ain.presentation.widgets.MovableFloatingActionButton;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout appBannerLayout;

  /**
   * Included banner bound as BannerScr167Binding. revisionView uses the same binding class for a
   * second include, so the two are told apart only by their ids.
   */
  @NonNull
  public final BannerScr167Binding bannerView;

  /**
   * Same object as rootView, made public. It is not looked up by id but taken from the root cast
   * in bind.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutRootView;

  @NonNull
  public final CustomToolbarBinding customToolbarLayout;

  @NonNull
  public final AdvanceDrawerLayout drawerLayout;

  @NonNull
  public final MovableFloatingActionButton fabConference;

  @NonNull
  public final LinearLayout linearLayoutOnTop;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final NavigationView navSidebar;

  @NonNull
  public final FrameLayout revisionLayout;

  @NonNull
  public final BannerScr167Binding revisionView;

  @NonNull
  public final LayoutSidebarMenuBinding sidebarMenuLayout;

  @NonNull
  public final MaterialTextView tvAppVersion;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout appBannerLayout, @NonNull BannerScr167Binding bannerView,
      @NonNull ConstraintLayout constraintLayoutRootView,
      @NonNull CustomToolbarBinding customToolbarLayout, @NonNull AdvanceDrawerLayout drawerLayout,
      @NonNull MovableFloatingActionButton fabConference,
      @NonNull LinearLayout linearLayoutOnTop,
      @NonNull FragmentContainerView navHostFragment, @NonNull NavigationView navSidebar,
      @NonNull FrameLayout revisionLayout, @NonNull BannerScr167Binding revisionView,
      @NonNull LayoutSidebarMenuBinding sidebarMenuLayout,
      @NonNull MaterialTextView tvAppVersion) {
    this.rootView = rootView;
    this.appBannerLayout = appBannerLayout;
    this.bannerView = bannerView;
    this.constraintLayoutRootView = constraintLayoutRootView;
    this.customToolbarLayout = customToolbarLayout;
    this.drawerLayout = drawerLayout;
    this.fabConference = fabConference;
    this.linearLayoutOnTop = linearLayoutOnTop;
    this.navHostFragment = navHostFragment;
    this.navSidebar = navSidebar;
    this.revisionLayout = revisionLayout;
    this.revisionView = revisionView;
    this.sidebarMenuLayout = sidebarMenuLayout;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent-derived layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is this layout's root. When
    // attachToParent is true, the explicit addView requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id at the first absent child in
    // this order: app_banner_layout, banner_view, customToolbarLayout, drawerLayout, and so on
    // through tvAppVersion.
    missingId: {
      id = R.id.app_banner_layout;
      FrameLayout appBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBannerLayout == null) {
        break missingId;
      }

      id = R.id.banner_view;
      View bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }
      // The banner is bound as soon as it is found, before the remaining lookups. If a later child
      // is missing, the exception discards this nested binding.
      BannerScr167Binding binding_bannerView = BannerScr167Binding.bind(bannerView);

      // The root needs no lookup. This cast runs before the remaining checks, so a root of another
      // type throws ClassCastException here rather than the missing-view error.
      ConstraintLayout constraintLayoutRootView = (ConstraintLayout) rootView;

      id = R.id.customToolbarLayout;
      View customToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarLayout == null) {
        break missingId;
      }
      CustomToolbarBinding binding_customToolbarLayout = CustomToolbarBinding.bind(customToolbarLayout);

      id = R.id.drawerLayout;
      AdvanceDrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fab_conference;
      MovableFloatingActionButton fabConference = ViewBindings.findChildViewById(rootView, id);
      if (fabConference == null) {
        break missingId;
      }

      id = R.id.linear_layout_on_top;
      LinearLayout linearLayoutOnTop = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOnTop == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.navSidebar;
      NavigationView navSidebar = ViewBindings.findChildViewById(rootView, id);
      if (navSidebar == null) {
        break missingId;
      }

      id = R.id.revision_layout;
      FrameLayout revisionLayout = ViewBindings.findChildViewById(rootView, id);
      if (revisionLayout == null) {
        break missingId;
      }

      id = R.id.revision_view;
      View revisionView = ViewBindings.findChildViewById(rootView, id);
      if (revisionView == null) {
        break missingId;
      }
      // Same binding class as banner_view, applied to the second include found under
      // revision_view.
      BannerScr167Binding binding_revisionView = BannerScr167Binding.bind(revisionView);

      id = R.id.sidebarMenuLayout;
      View sidebarMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (sidebarMenuLayout == null) {
        break missingId;
      }
      LayoutSidebarMenuBinding binding_sidebarMenuLayout = LayoutSidebarMenuBinding.bind(sidebarMenuLayout);

      id = R.id.tvAppVersion;
      MaterialTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, so it and
      // constraintLayoutRootView end up referencing the same object.
      return new ActivityMainBinding((ConstraintLayout) rootView, appBannerLayout,
          binding_bannerView, constraintLayoutRootView, binding_customToolbarLayout, drawerLayout,
          fabConference, linearLayoutOnTop, navHostFragment, navSidebar, revisionLayout,
          binding_revisionView, binding_sidebarMenuLayout, tvAppVersion);
    }
    // Reached only by a break. getResourceName turns the stored numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
