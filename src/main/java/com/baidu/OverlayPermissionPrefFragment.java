/*
 * Builds a settings screen from an XML preference resource and attaches listeners by key, sending
 * two switches through an overlay-permission check instead of the generic binding. The constructor
 * creates that check listener before any preference exists. onCreatePreferences must load the XML
 * before binding, because each bind looks preferences up by key. Every method brackets its body
 * with AppMethodBeat.i and AppMethodBeat.o using one number per method, so each return path closes
 * its own pair.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.preference.Preference;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeSubConfigActivity;
import com.baidu.input_vivo.R;

public class OverlayPermissionPrefFragment extends BasePreferenceFragment {
    /**
     * Created once per fragment and shared by both permission-gated keys; it only forwards to
     * onOverlayPreferenceChange.
     */
    public Preference.OnPreferenceChangeListener overlayListener;

    public OverlayPermissionPrefFragment() {
        AppMethodBeat.i(142565);
        this.overlayListener = new Preference.OnPreferenceChangeListener() {
            @Override
            public final boolean onPreferenceChange(Preference preference, Object obj) {
                return OverlayPermissionPrefFragment.this.onOverlayPreferenceChange(preference, obj);
            }
        };
        AppMethodBeat.o(142565);
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
        AppMethodBeat.i(142566);
        super.onCreatePreferences(bundle, str);
        // Must run before the bindings below, otherwise the keys they name would not yet be on the
        // screen.
        setPreferencesFromResource(com.baidu.input_vivo.R.xml.pref_float, str);
        bindPreferenceListenersById(com.baidu.input_vivo.R.string.pref_key_floatwindow);
        bindPreferenceListenersById(com.baidu.input_vivo.R.string.pref_key_front_quick_note);
        bindPreferenceListenersById(com.baidu.input_vivo.R.string.pref_key_front_mynotes);
        // Uses the overlay check in place of bindPreferenceListenersById; the same applies to
        // pref_key_float_allow_notification further down.
        setChangeListenerById(com.baidu.input_vivo.R.string.pref_key_float_allow_icon, this.overlayListener);
        bindPreferenceListenersById(com.baidu.input_vivo.R.string.pref_key_float_allow_fling);
        bindPreferenceListenersById(com.baidu.input_vivo.R.string.pref_key_float_stick_left);
        bindPreferenceListenersById(com.baidu.input_vivo.R.string.pref_key_float_open_miui);
        bindPreferenceListenersById(com.baidu.input_vivo.R.string.pref_key_float_note_backup_recovery);
        bindPreferenceListenersById(com.baidu.input_vivo.R.string.pref_key_float_note_backup);
        bindPreferenceListenersById(com.baidu.input_vivo.R.string.pref_key_float_note_recovery);
        bindPreferenceListenersById(com.baidu.input_vivo.R.string.pref_key_front_quick_notification);
        setChangeListenerById(com.baidu.input_vivo.R.string.pref_key_float_allow_notification, this.overlayListener);
        bindPreferenceListenersById(com.baidu.input_vivo.R.string.pref_key_float_input_status_icon);
        AppMethodBeat.o(142566);
    }

    // Turning the option on without overlay permission opens the system settings and rejects the change.
    private boolean onOverlayPreferenceChange(Preference preference, Object obj) {
        AppMethodBeat.i(142567);
        // Below API 23 no runtime check is made and every change is accepted; obj must be a
        // non-null Boolean, since the cast and unboxing throw otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ((Boolean) obj).booleanValue() && !Settings.canDrawOverlays(AppConfig3.getApplication())) {
            // The package: URI points the settings screen at this app's own entry.
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + AppConfig3.getApplication().getPackageName()));
            Context context = preference.getContext();
            context.startActivity(intent);
            // childLaunched is set only when the hosting context is an ImeSubConfigActivity; other
            // hosts just get the settings screen and the toast.
            if (context instanceof ImeSubConfigActivity) {
                ((ImeSubConfigActivity) context).childLaunched = true;
            }
            ToastUtil.showText(AppConfig3.getApplication(), context.getString(R.string.permission_overlayout), Toast.LENGTH_LONG);
            // Closes the trace pair before the early return, matching the close at the end of the
            // method.
            AppMethodBeat.o(142567);
            return false;
        }
        AppMethodBeat.o(142567);
        return true;
    }
}
