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

/**
 * ViewBinding-Klasse für das Fragment zur
 * Anzeige von Nachrichten an den Benutzer.
 *
 * <p><b>Enthaltene Views:</b></p>
 * <ul>
 *   <li>{@link #textView}: Die TextView zur Anzeige der Nachricht</li>
 * </ul>
 *
 * <p>🎯 Die Binding-Klasse wird automatisch durch das Build-Tool generiert.</p>
 * <p><b>Hinweis:</b> Diese Klasse basiert auf {@code fragment_message_view.xml}.</p>
 */
public final class FragmentMessageViewBinding implements ViewBinding {
    /**
     * Unlike the other bindings, this layout's root is a FrameLayout, so getRoot() returns that
     * type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * TextView zur Anzeige der Nachricht.
     * ID: textView
     */
    @NonNull
    public final MaterialTextView textView;

    private FragmentMessageViewBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Erzeugt ein FragmentMessageViewBinding aus einem Layout-Inflater.
     *
     * <p>Hinweis: attachToParent wird false gesetzt</p>
     *
     * @param inflater LayoutInflater
     * @return FragmentMessageViewBinding
     */
    @NonNull
    public static FragmentMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Erzeugt ein FragmentMessageViewBinding aus einem Layout-Inflater.
     *
     * @param inflater      LayoutInflater zum Laden der XML-Datei
     * @param parent        Optionales Elternlayout bzw. null
     * @param attachToParent true, wenn die View an das Elternlayout angehängt werden soll
     * @return Instanz von {@link FragmentMessageViewBinding} mit allen initialisierten Views
     */
    @NonNull
    public static FragmentMessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attaching is done by hand below so bind() receives the FrameLayout
        // root.
        View root = inflater.inflate(R.layout.fragment_message_view, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent true throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageViewBinding bind(@NonNull View rootView) {
        // With a single required view no labelled block is needed; a missing view throws
        // immediately.
        int id = R.id.textView;
        MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the layout root is no longer a FrameLayout.
        return new FragmentMessageViewBinding((FrameLayout) rootView, textView);
    }
}
