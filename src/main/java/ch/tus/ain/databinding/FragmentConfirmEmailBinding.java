package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Layout-Binding für das Layout "fragment_confirm_email.xml".
 *
 * <p>
 * Es enthält:
 * <ul>
 *   <li>Bestätigungstext</li>
 *   <li>Bestätigungsbutton</li>
 *   <li>Link zurück zum Login</li>
 * </ul>
 *
 * @see FragmentConfirmEmailBinding#inflate(LayoutInflater)
 */
@SuppressWarnings("unused")
public final class FragmentConfirmEmailBinding implements ViewBinding {
    /**
     * Wurzel-View des Bestätigungslayouts (ConstraintLayout).
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Button, um den Bestätigungsprozess auszulösen.
     */
    @NonNull
    public final MaterialButton btnConfirm;

    /**
     * Logo im Fragment.
     */
    @NonNull
    public final AppCompatImageView ivLogo;

    /**
     * Text mit Link, um zurück zum Login zu gelangen.
     * ID: tv_back_to_Login
     */
    @NonNull
    public final MaterialTextView tvBackToLogin;

    /**
     * Bestätigungstext. ID: tvConfirm
     */
    @NonNull
    public final MaterialTextView tvConfirm;

    /**
     * Private so instances come only from inflate or bind, where every view has already been
     * checked for null.
     */
    private FragmentConfirmEmailBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnConfirm, @NonNull AppCompatImageView ivLogo, @NonNull MaterialTextView tvBackToLogin, @NonNull MaterialTextView tvConfirm) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivLogo = ivLogo;
        this.tvBackToLogin = tvBackToLogin;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Erzeugt ein FragmentConfirmEmailBinding aus einem Layout-Inflater.
     *
     * <p>Hinweis: attachToParent wird false gesetzt</p>
     *
     * @param inflater LayoutInflater
     * @return FragmentConfirmEmailBinding
     */
    @NonNull
    public static FragmentConfirmEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Erzeugt ein FragmentConfirmEmailBinding aus einem Layout-Inflater.
     *
     * @param inflater      LayoutInflater zum Laden der XML-Datei
     * @param parent        Optionales Elternlayout bzw. null
     * @param attachToParent true, wenn die View an das Elternlayout angehängt werden soll
     * @return Instanz von {@link FragmentConfirmEmailBinding} mit allen initialisierten Views
     */
    @NonNull
    public static FragmentConfirmEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added manually below, so bind() always gets the layout
        // root instead of the parent.
        View root = inflater.inflate(R.layout.fragment_confirm_email, parent, false);
        if (attachToParent) {
            // parent is marked nullable, but passing null with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfirmEmailBinding bind(@NonNull View rootView) {
        // Views are looked up in a fixed order; the first one that is missing decides which ID the
        // exception names.
        int id;
        missingId: {
            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // This ID uses snake_case while its neighbours use camelCase, so renaming in the XML
            // must keep this exact form.
            id = R.id.iv_logo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_back_to_Login;
            MaterialTextView tvBackToLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvBackToLogin == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            MaterialTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root stops being a ConstraintLayout.
            return new FragmentConfirmEmailBinding((ConstraintLayout) rootView, btnConfirm, ivLogo, tvBackToLogin, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
