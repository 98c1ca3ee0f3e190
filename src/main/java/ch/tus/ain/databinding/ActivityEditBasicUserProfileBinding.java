/*
 * Binds the screen for editing a basic user profile, whose root is a LinearLayout holding a
 * channel tests button and row, a divider line, an included custom toolbar and a fragment
 * container. inflate creates the view tree and passes it to bind. bind looks up each view by ID,
 * wraps the toolbar in a CustomToolbarBinding and builds the binding through the private
 * constructor. A missing view stops bind with a NullPointerException naming its ID.
 */
package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.button.MaterialButton;

/**
 * A view binding class for the 'activity_edit_basic_user_profile' layout file.
 */
public final class ActivityEditBasicUserProfileBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnChannelTests;

  /**
   * This field holds the binding for the included toolbar rather than the view itself.
   */
  @NonNull
  public final CustomToolbarBinding customToolbarLayout;

  @NonNull
  public final LinearLayout linChannelTests;

  @NonNull
  public final View lineView;

  /**
   * The fragment container is exposed as its own field, so the screen's fragments can be placed
   * into it.
   */
  @NonNull
  public final FragmentContainerView navHostFragmentEditUserProfile;

  private ActivityEditBasicUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnChannelTests, @NonNull CustomToolbarBinding customToolbarLayout,
      @NonNull LinearLayout linChannelTests, @NonNull View lineView,
      @NonNull FragmentContainerView navHostFragmentEditUserProfile) {
    this.rootView = rootView;
    this.btnChannelTests = btnChannelTests;
    this.customToolbarLayout = customToolbarLayout;
    this.linChannelTests = linChannelTests;
    this.lineView = lineView;
    this.navHostFragmentEditUserProfile = navHostFragmentEditUserProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBasicUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBasicUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters only. attachToParent set to true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_edit_basic_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBasicUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // The first missing view breaks out with id still naming it. For example, if btn_channel_tests
    // and customToolbarLayout are found but lin_channel_tests is not, the message names
    // lin_channel_tests.
    missingId: {
      id = R.id.btn_channel_tests;
      MaterialButton btnChannelTests = ViewBindings.findChildViewById(rootView, id);
      if (btnChannelTests == null) {
        break missingId;
      }

      id = R.id.customToolbarLayout;
      View customToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarLayout == null) {
        break missingId;
      }
      // The toolbar is wrapped only after its null check, so CustomToolbarBinding.bind always
      // receives a found view.
      CustomToolbarBinding binding_customToolbarLayout = CustomToolbarBinding.bind(customToolbarLayout);

      id = R.id.lin_channel_tests;
      LinearLayout linChannelTests = ViewBindings.findChildViewById(rootView, id);
      if (linChannelTests == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_edit_user_profile;
      FragmentContainerView navHostFragmentEditUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentEditUserProfile == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityEditBasicUserProfileBinding((LinearLayout) rootView, btnChannelTests,
          binding_customToolbarLayout, linChannelTests, lineView, navHostFragmentEditUserProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
