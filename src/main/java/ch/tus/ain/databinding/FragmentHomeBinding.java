package ch.tus.ain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tus.ain.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * ViewBinding-Klasse für das Home-Fragment der App.
 *
 * <p><b>Enthaltene Views:</b></p>
 * <ul>
 *   <li>{@link #alarmCountLabel}: Anzeige für Anzahl der Alarme</li>
 *   <li>{@link #imgViewLogout}, {@link #imgViewProtocol},
 *       {@link #imgViewObjectList}, {@link #imgViewSetting}: Icons für die App-Bereiche</li>
 *   <li>{@link #layoutLogout}, {@link #layoutProtocol}, {@link #layoutObjectList},
 *       {@link #layoutSetting}: Klickbereiche (z. B. Buttons)</li>
 *   <li>{@link #ivLogo}: Logo</li>
 *   <li>{@link #tvTestEnv}: Anzeige des Testumgebungs-Hinweises</li>
 *   <li>{@link #linerLayoutFirstRow}, {@link #linerLayoutSecondRow}: erste und zweite Zeile</li>
 *   <li>{@link #cwControls}: Steuerungscontainer</li>
 * </ul>
 *
 * <p><b>Hinweis:</b> Es wird kein direkter findViewById() verwendet, sondern Binding-ID.</p>
 * <p><b>Binding-Klasse ist vom Layout abhängig:</b> fragment_home.xml</p>
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Root of fragment_home; getRoot() returns it typed as ConstraintLayout, which bind() enforces
     * by cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * TextView zur Anzeige der aktuellen Alarmanzahl.
     * ID: {@code alarm_count_label}
     */
    @NonNull
    public final MaterialTextView alarmCountLabel;

    /**
     * Steuerungscontainer.
     * ID: {@code cw_controls}
     */
    @NonNull
    public final ConstraintLayout cwControls;

    /**
     * Icon für den Logout-Button.
     */
    @NonNull
    public final ImageView imgViewLogout;

    /**
     * Icon für die Objektliste.
     */
    @NonNull
    public final ImageView imgViewObjectList;

    /**
     * Icon für das Protokoll.
     */
    @NonNull
    public final ImageView imgViewProtocol;

    /**
     * Icon für die Einstellungen.
     */
    @NonNull
    public final ImageView imgViewSetting;

    /**
     * Logo. ID: {@code iv_logo}
     */
    @NonNull
    public final AppCompatImageView ivLogo;

    /**
     * LinearLayout, das die Logout-Funktion symbolisiert.
     */
    @NonNull
    public final LinearLayout layoutLogout;

    /**
     * LinearLayout für die Navigation zur Objektliste.
     */
    @NonNull
    public final LinearLayout layoutObjectList;

    /**
     * LinearLayout für die Navigation zum Protokoll.
     */
    @NonNull
    public final LinearLayout layoutProtocol;

    /**
     * LinearLayout für die Navigation zu den Einstellungen.
     */
    @NonNull
    public final LinearLayout layoutSetting;

    /**
     * Erste Zeile. Layout: liner_layout_first_row
     */
    @NonNull
    public final LinearLayout linerLayoutFirstRow;

    /**
     * Zweite Zeile. Layout: liner_layout_second_row
     */
    @NonNull
    public final LinearLayout linerLayoutSecondRow;

    /**
     * TextView mit Hinweis auf die Testumgebung.
     * ID: {@code tv_test_env}
     */
    @NonNull
    public final MaterialTextView tvTestEnv;

    /**
     * All fifteen views are required; the constructor is only called once every lookup in bind()
     * has succeeded.
     */
    private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView alarmCountLabel, @NonNull ConstraintLayout cwControls, @NonNull ImageView imgViewLogout, @NonNull ImageView imgViewObjectList, @NonNull ImageView imgViewProtocol, @NonNull ImageView imgViewSetting, @NonNull AppCompatImageView ivLogo, @NonNull LinearLayout layoutLogout, @NonNull LinearLayout layoutObjectList, @NonNull LinearLayout layoutProtocol, @NonNull LinearLayout layoutSetting, @NonNull LinearLayout linerLayoutFirstRow, @NonNull LinearLayout linerLayoutSecondRow, @NonNull MaterialTextView tvTestEnv) {
        this.rootView = rootView;
        this.alarmCountLabel = alarmCountLabel;
        this.cwControls = cwControls;
        this.imgViewLogout = imgViewLogout;
        this.imgViewObjectList = imgViewObjectList;
        this.imgViewProtocol = imgViewProtocol;
        this.imgViewSetting = imgViewSetting;
        this.ivLogo = ivLogo;
        this.layoutLogout = layoutLogout;
        this.layoutObjectList = layoutObjectList;
        this.layoutProtocol = layoutProtocol;
        this.layoutSetting = layoutSetting;
        this.linerLayoutFirstRow = linerLayoutFirstRow;
        this.linerLayoutSecondRow = linerLayoutSecondRow;
        this.tvTestEnv = tvTestEnv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Erzeugt ein FragmentHomeBinding aus einem Layout-Inflater.
     *
     * <p>Hinweis: attachToParent wird false gesetzt</p>
     *
     * @param inflater LayoutInflater
     * @return FragmentHomeBinding
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Erzeugt ein FragmentHomeBinding aus einem Layout-Inflater.
     *
     * @param inflater      LayoutInflater zum Laden der XML-Datei
     * @param parent        Optionales Elternlayout bzw. null
     * @param attachToParent true, wenn die View an das Elternlayout angehängt werden soll
     * @return Instanz von {@link FragmentHomeBinding} mit allen initialisierten Views
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and attaching manually means the returned root is always the layout
        // root, not the parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any of the thirteen lookups jump straight to the shared error
        // path with id still set to the failing view.
        missingId: {
            id = R.id.alarm_count_label;
            MaterialTextView alarmCountLabel = ViewBindings.findChildViewById(rootView, id);
            if (alarmCountLabel == null) {
                break missingId;
            }

            id = R.id.cw_controls;
            ConstraintLayout cwControls = ViewBindings.findChildViewById(rootView, id);
            if (cwControls == null) {
                break missingId;
            }

            id = R.id.img_view_logout;
            ImageView imgViewLogout = ViewBindings.findChildViewById(rootView, id);
            if (imgViewLogout == null) {
                break missingId;
            }

            // The ID mixes snake_case and camelCase; it must match the XML exactly or bind()
            // throws.
            id = R.id.img_view_objectList;
            ImageView imgViewObjectList = ViewBindings.findChildViewById(rootView, id);
            if (imgViewObjectList == null) {
                break missingId;
            }

            id = R.id.img_view_protocol;
            ImageView imgViewProtocol = ViewBindings.findChildViewById(rootView, id);
            if (imgViewProtocol == null) {
                break missingId;
            }

            id = R.id.img_view_setting;
            ImageView imgViewSetting = ViewBindings.findChildViewById(rootView, id);
            if (imgViewSetting == null) {
                break missingId;
            }

            // iv_logo is also used by other layouts; IDs are resolved within this root only, so
            // the shared name does not clash.
            id = R.id.iv_logo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.layout_logout;
            LinearLayout layoutLogout = ViewBindings.findChildViewById(rootView, id);
            if (layoutLogout == null) {
                break missingId;
            }

            id = R.id.layout_objectList;
            LinearLayout layoutObjectList = ViewBindings.findChildViewById(rootView, id);
            if (layoutObjectList == null) {
                break missingId;
            }

            id = R.id.layout_protocol;
            LinearLayout layoutProtocol = ViewBindings.findChildViewById(rootView, id);
            if (layoutProtocol == null) {
                break missingId;
            }

            id = R.id.layout_setting;
            LinearLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
            if (layoutSetting == null) {
                break missingId;
            }

            id = R.id.liner_layout_first_row;
            LinearLayout linerLayoutFirstRow = ViewBindings.findChildViewById(rootView, id);
            if (linerLayoutFirstRow == null) {
                break missingId;
            }

            id = R.id.liner_layout_second_row;
            LinearLayout linerLayoutSecondRow = ViewBindings.findChildViewById(rootView, id);
            if (linerLayoutSecondRow == null) {
                break missingId;
            }

            id = R.id.tv_test_env;
            MaterialTextView tvTestEnv = ViewBindings.findChildViewById(rootView, id);
            if (tvTestEnv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root in fragment_home is changed to another layout
            // type.
            return new FragmentHomeBinding((ConstraintLayout) rootView, alarmCountLabel, cwControls, imgViewLogout, imgViewObjectList, imgViewProtocol, imgViewSetting, ivLogo, layoutLogout, layoutObjectList, layoutProtocol, layoutSetting, linerLayoutFirstRow, linerLayoutSecondRow, tvTestEnv);
        }
        // The exception names the first missing view only; later views are not checked once one
        // fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
