/*
 * Binds the settings layout's views to typed fields under a ConstraintLayout root. The inflate
 * overloads create that root and pass it to bind. bind resolves seven required children by id, one
 * after another, and builds the binding only when none is missing. If a view is absent, bind
 * throws a NullPointerException whose message is the resource name of the first absent id. Callers
 * reach the root through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

/**
 * Cannot be changed after construction; the only way to get one is through bind or the inflate
 * methods that call it.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPushLog;

  @NonNull
  public final MaterialCheckBox cbxOverrideSound;

  @NonNull
  public final LinearLayout llOverridePushSettings;

  /**
   * Typed as a FrameLayout, so any view the layout puts under this id must be a FrameLayout for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final FrameLayout progressDialogView;

  @NonNull
  public final RecyclerView rvChannels;

  @NonNull
  public final RecyclerView rvProfiles;

  @NonNull
  public final MaterialTextView tvEdit;

  /**
   * Stores views that bind has already null-checked, in the same order as the fields.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPushLog, @NonNull MaterialCheckBox cbxOverrideSound,
      @NonNull LinearLayout llOverridePushSettings, @NonNull FrameLayout progressDialogView,
      @NonNull RecyclerView rvChannels, @NonNull RecyclerView rvProfiles,
      @NonNull MaterialTextView tvEdit) {
    this.rootView = rootView;
    this.btnPushLog = btnPushLog;
    this.cbxOverrideSound = cbxOverrideSound;
    this.llOverridePushSettings = llOverridePushSettings;
    this.progressDialogView = progressDialogView;
    this.rvChannels = rvChannels;
    this.rvProfiles = rvProfiles;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with a null parent and no attachment.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's root is returned and given to bind; attaching,
    // when asked for, follows separately.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // Because each id is written before its lookup, a break always leaves id set to the view that
    // came back null.
    missingId: {
      id = R.id.btn_push_log;
      MaterialButton btnPushLog = ViewBindings.findChildViewById(rootView, id);
      if (btnPushLog == null) {
        break missingId;
      }

      id = R.id.cbxOverrideSound;
      MaterialCheckBox cbxOverrideSound = ViewBindings.findChildViewById(rootView, id);
      if (cbxOverrideSound == null) {
        break missingId;
      }

      id = R.id.ll_override_push_settings;
      LinearLayout llOverridePushSettings = ViewBindings.findChildViewById(rootView, id);
      if (llOverridePushSettings == null) {
        break missingId;
      }

      id = R.id.progressDialogView;
      FrameLayout progressDialogView = ViewBindings.findChildViewById(rootView, id);
      if (progressDialogView == null) {
        break missingId;
      }

      id = R.id.rvChannels;
      RecyclerView rvChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvChannels == null) {
        break missingId;
      }

      id = R.id.rvProfiles;
      RecyclerView rvProfiles = ViewBindings.findChildViewById(rootView, id);
      if (rvProfiles == null) {
        break missingId;
      }

      // The last lookup; only after it succeeds is the constructor reached.
      id = R.id.tvEdit;
      MaterialTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, or ClassCastException
      // is thrown.
      return new FragmentSettingBinding((ConstraintLayout) rootView, btnPushLog, cbxOverrideSound,
          llOverridePushSettings, progressDialogView, rvChannels, rvProfiles, tvEdit);
    }
    // For example, if the channel list is absent, id is R.id.rvChannels, and its full resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
