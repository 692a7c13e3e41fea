package com.baidu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import androidx.preference.Preference;

import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;

import java.lang.ref.WeakReference;

/**
 * Opens the choice of keyboard handwriting (键盘手写: writing on the keys) mode: half (0), full (1)
 * or off (2), stored under preference key 160 and in {@link ImeSettingsLoader#enterKeyType}, as
 * {@link KeyHandSettingView} stores it. From the keyboard (menu, router, layout chooser) the choice
 * is the keyboard's own popup, handler 27 ({@link KeyHandSettingView}), over the input view; from a
 * settings screen it is a dialog, and the preference attached with {@link #attachPreference} shows
 * the chosen mode as its summary.
 */
public final class KeyWriteLauncher {
    public static final int MODE_HALF = 0;
    public static final int MODE_FULL = 1;
    public static final int MODE_OFF = 2;

    private static WeakReference<Preference> attachedPreference;

    private KeyWriteLauncher() {
    }

    /** Shows the choice for the input window {@code host} (its root view), or as a dialog without one. */
    public static void show(Context context, HostView host) {
        launch(context, host == null ? null : host.root, true);
    }

    /**
     * Shows the choice: over {@code anchor} (a view of the input window) as the keyboard's popup
     * when there is one and the popup holder exists, else as a dialog on {@code context} (an
     * activity). {@code fromKeyboard} also closes the keyboard's open popups first.
     */
    public static void launch(Context context, View anchor, boolean fromKeyboard) {
        Announcement holder = ImeGlobal.floatingWindowHolder;
        if (anchor != null && holder != null) {
            if (fromKeyboard) {
                holder.dismiss();
            }
            holder.setPopupHandler((byte) 27);
            holder.show(anchor);
            return;
        }
        if (context instanceof Activity) {
            showDialog(context);
        }
    }

    /** The preference that shows the chosen mode; its summary is set now and after each choice. */
    public static void attachPreference(Preference preference) {
        attachedPreference = preference == null ? null : new WeakReference<>(preference);
        updatePreference();
    }

    /** The stored mode (2, off, when nothing is stored). */
    public static int getMode() {
        PreferenceStore store = AppPrefs.legacyLog;
        return store == null ? MODE_OFF : store.getInt(PreferenceKeys.getInstance().getKey(160), MODE_OFF);
    }

    private static void showDialog(Context context) {
        final String[] labels = getLabels(context);
        int checked = Math.max(0, Math.min(getMode(), labels.length - 1));
        new AlertDialog.Builder(context)
                .setTitle(R.string.menu_icon_name_keywrite)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    MenuIcon.saveLayoutMode(which);
                    if (ImeGlobal.imeService != null) {
                        MenuIcon.updateKeyboardState();
                    }
                    updatePreference();
                    dialog.dismiss();
                })
                .show();
    }

    private static String[] getLabels(Context context) {
        return new String[] {
                context.getString(R.string.keywrite_mode_half),
                context.getString(R.string.keywrite_mode_full),
                context.getString(R.string.menu_icon_name_nokeywrite)
        };
    }

    private static void updatePreference() {
        Preference preference = attachedPreference == null ? null : attachedPreference.get();
        if (preference == null) {
            return;
        }
        String[] labels = getLabels(preference.getContext());
        int mode = getMode();
        preference.setSummary(labels[mode >= 0 && mode < labels.length ? mode : MODE_OFF]);
    }
}
