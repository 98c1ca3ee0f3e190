package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding-Klasse für das Layout der Login-Seite {@code fragment_login.xml}.
 * <p>
 * Diese Klasse ist Teil des ViewBinding-Frameworks und ermöglicht typisierten Zugriff auf UI-Elemente
 * im Fragment, ohne {@code findViewById()} verwenden zu müssen.
 * </p>
 *
 * <p><b>Verwendungsbeispiel:</b></p>
 * <pre>
 * FragmentLoginBinding binding = FragmentLoginBinding.inflate(inflater, container, false);
 * binding.btnLogin.setOnClickListener(v -> {
 *     // Login-Logik
 * });
 * </pre>
 *
 * <p><b>Datenbindung:</b></p>
 * Diese Klasse ist automatisch generiert basierend auf dem Layout:
 * <ul>
 *     <li>{@code fragment_login.xml}</li>
 * </ul>
 * <p>
 * Alle Views sind als {@code public final} deklariert und ermöglichen direkten Zugriff und Null-Safety.
 * </p>
 */
public final class FragmentLoginBinding implements ViewBinding {
    /**
     * Root of fragment_login, returned by getRoot() and cast in bind().
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Button zum Absenden des Login-Formulars. Layout: btn_login
     */
    @NonNull
    public final MaterialButton btnLogin;

    /**
     * Checkbox für Anmeldedaten merken. Layout: cb_remember_me
     */
    @NonNull
    public final CheckBox cbRememberMe;

    /**
     * Logo der App. Layout: iv_logo.
     */
    @NonNull
    public final AppCompatImageView ivLogo;

    /**
     * Container für Bedienelemente. Layout: ll_controls.
     */
    @NonNull
    public final LinearLayout llControls;

    /**
     * Eingabefeld für die E-Mail-Adresse. Layout: text_input_email
     */
    @NonNull
    public final TextInputEditText textInputEmail;

    /**
     * Feldlayout für die E-Mail-Eingabe. Layout: text_input_email_layout.
     */
    @NonNull
    public final TextInputLayout textInputEmailLayout;

    /**
     * Eingabefeld für das Passwort.
     * Layout: text_input_password
     */
    @NonNull
    public final TextInputEditText textInputPassword;

    /**
     * Feldlayout für das Passwortfeld. Layout: text_input_password_layout
     */
    @NonNull
    public final TextInputLayout textInputPasswordLayout;

    /**
     * Textlink "Passwort vergessen?". Layout: tv_forgot_password
     */
    @NonNull
    public final MaterialTextView tvForgotPassword;

    /**
     * Überschrift der Login-Seite. Layout: tv_login_title
     */
    @NonNull
    public final TextView tvLoginTitle;

    /**
     * Hinweistext, falls der Benutzer noch kein Konto hat. Layout: tv_not_yet_register
     */
    @NonNull
    public final MaterialTextView tvNotYetRegister;

    /**
     * Text zur Registrierung. Layout: tv_register
     */
    @NonNull
    public final MaterialTextView tvRegister;

    /**
     * Version label, ID tv_version; required like every other view here.
     */
    @NonNull
    public final MaterialTextView tvVersion;

    private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnLogin, @NonNull CheckBox cbRememberMe, @NonNull AppCompatImageView ivLogo, @NonNull LinearLayout llControls, @NonNull TextInputEditText textInputEmail, @NonNull TextInputLayout textInputEmailLayout, @NonNull TextInputEditText textInputPassword, @NonNull TextInputLayout textInputPasswordLayout, @NonNull MaterialTextView tvForgotPassword, @NonNull TextView tvLoginTitle, @NonNull MaterialTextView tvNotYetRegister, @NonNull MaterialTextView tvRegister, @NonNull MaterialTextView tvVersion) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.cbRememberMe = cbRememberMe;
        this.ivLogo = ivLogo;
        this.llControls = llControls;
        this.textInputEmail = textInputEmail;
        this.textInputEmailLayout = textInputEmailLayout;
        this.textInputPassword = textInputPassword;
        this.textInputPasswordLayout = textInputPasswordLayout;
        this.tvForgotPassword = tvForgotPassword;
        this.tvLoginTitle = tvLoginTitle;
        this.tvNotYetRegister = tvNotYetRegister;
        this.tvRegister = tvRegister;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Erzeugt ein FragmentLoginBinding aus einem Layout-Inflater.
     *
     * <p>Hinweis: attachToParent wird false gesetzt</p>
     *
     * @param inflater LayoutInflater
     * @return FragmentLoginBinding
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Erzeugt ein FragmentLoginBinding aus einem Layout-Inflater.
     *
     * @param inflater      LayoutInflater zum Laden der XML-Datei
     * @param parent        Optionales Elternlayout bzw. null
     * @param attachToParent true, wenn die View an das Elternlayout angehängt werden soll
     * @return Instanz von {@link FragmentLoginBinding} mit allen initialisierten Views
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind() always receives the layout root and the parent's layout
        // params still apply.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent causes a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order sets which ID is reported when several views are missing: the earliest in
        // this sequence wins.
        missingId: {
            id = R.id.btn_login;
            MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.cb_remember_me;
            CheckBox cbRememberMe = ViewBindings.findChildViewById(rootView, id);
            if (cbRememberMe == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ll_controls;
            LinearLayout llControls = ViewBindings.findChildViewById(rootView, id);
            if (llControls == null) {
                break missingId;
            }

            id = R.id.text_input_email;
            TextInputEditText textInputEmail = ViewBindings.findChildViewById(rootView, id);
            if (textInputEmail == null) {
                break missingId;
            }

            id = R.id.text_input_email_layout;
            TextInputLayout textInputEmailLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputEmailLayout == null) {
                break missingId;
            }

            id = R.id.text_input_password;
            TextInputEditText textInputPassword = ViewBindings.findChildViewById(rootView, id);
            if (textInputPassword == null) {
                break missingId;
            }

            id = R.id.text_input_password_layout;
            TextInputLayout textInputPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputPasswordLayout == null) {
                break missingId;
            }

            id = R.id.tv_forgot_password;
            MaterialTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvForgotPassword == null) {
                break missingId;
            }

            // Declared as a plain TextView, so the layout may use any TextView subclass for this
            // ID.
            id = R.id.tv_login_title;
            TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginTitle == null) {
                break missingId;
            }

            id = R.id.tv_not_yet_register;
            MaterialTextView tvNotYetRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvNotYetRegister == null) {
                break missingId;
            }

            id = R.id.tv_register;
            MaterialTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvRegister == null) {
                break missingId;
            }

            id = R.id.tv_version;
            MaterialTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentLoginBinding((ConstraintLayout) rootView, btnLogin, cbRememberMe, ivLogo, llControls, textInputEmail, textInputEmailLayout, textInputPassword, textInputPasswordLayout, tvForgotPassword, tvLoginTitle, tvNotYetRegister, tvRegister, tvVersion);
        }
        // Reached only after a break; the message carries the resource name of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
