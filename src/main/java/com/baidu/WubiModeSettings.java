/*
 * Settings helpers for a two-value mode stored under preference key 100. showModeDialog offers the
 * mode names as a single-choice list. Choosing a different entry stores it through applyMode,
 * reloads the page cache with the new index, bumps a config counter and updates the preference
 * summary. Only one dialog is kept, in AppConfig3.currentDialog; opening a new one closes the old.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.preference.Preference;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;

public class WubiModeSettings {
    public static void applyMode(int mode) {
        AppMethodBeat.i(138786);
        saveMode(mode);
        AppMethodBeat.o(138786);
    }

    public static void saveMode(int mode) {
        AppMethodBeat.i(138783);
        // Any mode other than 1 is stored as 0, so 2 or -1 both become 0.
        int storedMode = mode == 1 ? 1 : 0;
        AppPrefs.legacyLog.putInt(PreferenceKeys.getInstance().getKey(100), storedMode).apply();
        ImeSettingsLoader.pageIndex = storedMode;
        // The page cache is reloaded with the stored index, so the running service picks up the
        // change without a restart.
        ImeGlobal.getPageCache().setupWithRes(ImeGlobal.imeService, ImeSettingsLoader.pageIndex);
        ImeConfig configStore2 = ImeGlobal.abTestConfig;
        // The counter increment is skipped when abTestConfig is null.
        if (configStore2 != null) {
            configStore2.incrementBufferValue((short) 422);
        }
        AppMethodBeat.o(138783);
    }

    public static void refreshSummary(Preference preference) {
        AppMethodBeat.i(138774);
        setSummaryForMode(preference, AppPrefs.legacyLog.getInt(PreferenceKeys.getInstance().getKey(100), 0));
        AppMethodBeat.o(138774);
    }

    public static void setSummaryForMode(Preference preference, int mode) {
        AppMethodBeat.i(138775);
        // 0 shows WB_86 and any other value shows WB_98.
        preference.setSummary(mode == 0 ? R.string.WB_86 : R.string.WB_98);
        AppMethodBeat.o(138775);
    }

    public static String[] getModeNames(Context context) {
        AppMethodBeat.i(138777);
        String[] stringArray = context.getResources().getStringArray(R.array.ARRAY_WB_MODE);
        AppMethodBeat.o(138777);
        return stringArray;
    }

    public static void showModeDialog(Context context, final Preference preference) {
        AppMethodBeat.i(138780);
        // Closes any dialog already tracked in AppConfig3, so only one is open at a time.
        Dialog dialog = AppConfig3.currentDialog;
        if (dialog != null && dialog.isShowing()) {
            AppConfig3.currentDialog.dismiss();
        }
        // Any stored value other than 0 becomes 1, so the checked item is always a valid index in
        // the two-entry list.
        final int currentMode = AppPrefs.legacyLog.getInt(PreferenceKeys.getInstance().getKey(100), 0) == 0 ? 0 : 1;
        DialogBuilder dialogBuilder = new DialogBuilder(context, -1);
        dialogBuilder.setTitleRes(R.string.settings_manage_wubi);
        dialogBuilder.setSingleChoiceItems(getModeNames(context), currentMode, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                AppMethodBeat.i(150853);
                dialogInterface.dismiss();
                // Picking the entry that is already selected only closes the dialog and writes
                // nothing.
                if (which != currentMode) {
                    WubiModeSettings.applyMode(which);
                    WubiModeSettings.setSummaryForMode(preference, which);
                }
                AppMethodBeat.o(150853);
            }
        });
        // A null listener makes the cancel button just dismiss the dialog.
        dialogBuilder.setNegativeButton(com.baidu.input_vivo.R.string.bt_cancel, null);
        AppConfig3.currentDialog = dialogBuilder.create();
        AppConfig3.currentDialog.setCanceledOnTouchOutside(true);
        AppConfig3.currentDialog.show();
        AppConfig3.currentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                // The field is cleared only while it still points at this dialog, so closing an
                // older dialog cannot null out a newer one.
                if (AppConfig3.currentDialog == dialogInterface) {
                    AppConfig3.currentDialog = null;
                }
            }
        });
        AppMethodBeat.o(138780);
    }
}
