package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * ViewBinding-Klasse für das Fragment zur
 * Eingabe eines Bestätigungscodes.
 *
 * <p><b>Enthaltene Views:</b></p>
 * <ul>
 *   <li>{@link #tvTitle}: Überschrift</li>
 *   <li>{@link #tvContent}: Beschreibungstext</li>
 *   <li>{@link #textInputCodeLayout}: Container für das Code-Feld</li>
 *   <li>{@link #textInputCode}: Eingabefeld für den Bestätigungscode</li>
 *   <li>{@link #tvResendCode}: Link zum erneuten Senden des Codes</li>
 * </ul>
 *
 * 🎯 Hinweis:
 * - Die Views müssen exakt den `@+id/XYZ` Namen entsprechen
 * - Datei basiert auf ConstraintLayout
 */
@SuppressWarnings("unused")
public final class FragmentCodeBinding implements ViewBinding {
    /**
     * The root is kept private and exposed only through getRoot(), so callers hand the inflated
     * tree to the fragment without a separate field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Eingabefeld für den Code. ID: {@code textInputCode}
     */
    @NonNull
    public final TextInputEditText textInputCode;

    /**
     * Layout-Container des Code-Felds. ID: {@code textInputCodeLayout}
     */
    @NonNull
    public final TextInputLayout textInputCodeLayout;

    /**
     * Hauptbeschreibungstext. ID: {@code tvContent}
     */
    @NonNull
    public final MaterialTextView tvContent;

    /**
     * Link zum erneuten Senden des Codes. ID: {@code tvResendCode}
     */
    @NonNull
    public final MaterialTextView tvResendCode;

    /**
     * Seitenüberschrift. ID: {@code tvTitle}
     */
    @NonNull
    public final MaterialTextView tvTitle;

    private FragmentCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText textInputCode, @NonNull TextInputLayout textInputCodeLayout, @NonNull MaterialTextView tvContent, @NonNull MaterialTextView tvResendCode, @NonNull MaterialTextView tvTitle) {
        this.rootView = rootView;
        this.textInputCode = textInputCode;
        this.textInputCodeLayout = textInputCodeLayout;
        this.tvContent = tvContent;
        this.tvResendCode = tvResendCode;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Erzeugt ein FragmentCodeBinding aus einem Layout-Inflater.
     *
     * <p>Hinweis: attachToParent wird false gesetzt</p>
     *
     * @param inflater LayoutInflater
     * @return FragmentCodeBinding
     */
    @NonNull
    public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Erzeugt ein FragmentCodeBinding aus einem Layout-Inflater.
     *
     * @param inflater      LayoutInflater zum Laden der XML-Datei
     * @param parent        Optionales Elternlayout bzw. null
     * @param attachToParent true, wenn die View an das Elternlayout angehängt werden soll
     * @return Instanz von {@link FragmentCodeBinding} mit allen initialisierten Views
     */
    @NonNull
    public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the parent's layout params for the root while
        // returning the root itself rather than the parent, so bind() receives the
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_code, parent, false);
        // When attachToParent is true, parent must be non-null here, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCodeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before checking, so a break leaves the first missing
        // view's ID for the error message below.
        missingId: {
            id = R.id.textInputCode;
            TextInputEditText textInputCode = ViewBindings.findChildViewById(rootView, id);
            if (textInputCode == null) {
                break missingId;
            }

            id = R.id.textInputCodeLayout;
            TextInputLayout textInputCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputCodeLayout == null) {
                break missingId;
            }

            id = R.id.tvContent;
            MaterialTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvResendCode;
            MaterialTextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
            if (tvResendCode == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is no longer a
            // ConstraintLayout.
            return new FragmentCodeBinding((ConstraintLayout) rootView, textInputCode, textInputCodeLayout, tvContent, tvResendCode, tvTitle);
        }
        // Only reached through a break; getResourceName turns the numeric ID into a readable name
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
