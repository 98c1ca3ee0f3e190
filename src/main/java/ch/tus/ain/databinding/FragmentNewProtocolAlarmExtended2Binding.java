package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * ViewBinding-Klasse für das Layout fragment_new_protocol_alarm_extended2.xml.
 *
 * <p><b>Enthaltene Views:</b></p>
 * <ul>
 *   <li>{@link #llProtocolAlarmExtendView2}: Wurzel-Container (LinearLayout)</li>
 *   <li>{@link #tvShippedTo}: Textanzeige, ID tv_shipped_to</li>
 * </ul>
 *
 * <p>💡 Die {@code bind(View)}-Methode verknüpft die Views aus dem Layout.</p>
 *
 * <p>🎯 Die Binding-Klasse wird automatisch durch das Build-Tool generiert.</p>
 */
public final class FragmentNewProtocolAlarmExtended2Binding implements ViewBinding {
    /**
     * Same object as llProtocolAlarmExtendView2, because that ID sits on the layout's root
     * element.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Hauptcontainer der Ansicht, identisch mit der Wurzel-View.
     * ID: ll_protocol_alarm_extend_view2
     */
    @NonNull
    public final LinearLayout llProtocolAlarmExtendView2;

    /**
     * Textanzeige.
     * ID: tv_shipped_to
     */
    @NonNull
    public final MaterialTextView tvShippedTo;

    /**
     * rootView and llProtocolAlarmExtendView2 receive the same instance from bind().
     */
    private FragmentNewProtocolAlarmExtended2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llProtocolAlarmExtendView2, @NonNull MaterialTextView tvShippedTo) {
        this.rootView = rootView;
        this.llProtocolAlarmExtendView2 = llProtocolAlarmExtendView2;
        this.tvShippedTo = tvShippedTo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Erzeugt ein FragmentNewProtocolAlarmExtended2Binding aus einem Layout-Inflater.
     *
     * <p>Hinweis: attachToParent wird false gesetzt</p>
     *
     * @param inflater LayoutInflater
     * @return FragmentNewProtocolAlarmExtended2Binding
     */
    @NonNull
    public static FragmentNewProtocolAlarmExtended2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Erzeugt ein FragmentNewProtocolAlarmExtended2Binding aus einem Layout-Inflater.
     *
     * @param inflater      LayoutInflater zum Laden der XML-Datei
     * @param parent        Optionales Elternlayout bzw. null
     * @param attachToParent true, wenn die View an das Elternlayout angehängt werden soll
     * @return Instanz von {@link FragmentNewProtocolAlarmExtended2Binding} mit allen initialisierten Views
     */
    @NonNull
    public static FragmentNewProtocolAlarmExtended2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the result is the LinearLayout root, which bind() uses directly as
        // a view.
        View root = inflater.inflate(R.layout.fragment_new_protocol_alarm_extended2, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewProtocolAlarmExtended2Binding bind(@NonNull View rootView) {
        // The root view carries this ID, so it is cast rather than searched for; a
        // non-LinearLayout root throws ClassCastException here, before any lookup.
        LinearLayout llProtocolAlarmExtendView2 = (LinearLayout) rootView;
        int id = R.id.tv_shipped_to;
        MaterialTextView tvShippedTo = ViewBindings.findChildViewById(rootView, id);
        if (tvShippedTo == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The same cast root is passed twice, once as root and once as the named container.
        return new FragmentNewProtocolAlarmExtended2Binding((LinearLayout) rootView, llProtocolAlarmExtendView2,
                tvShippedTo);
    }
}
