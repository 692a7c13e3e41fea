/*
 * Builds the virtual-keyboard preference screen from R.xml.pref_virtual and wires its handlers.
 * onCreatePreferences inflates the screen before setupPreferenceListeners runs, since the
 * findPreference call there needs the inflated preferences. onCreate sets summaries, and onStop
 * flags the host ImeSubConfigActivity to refresh. Most keys get the base class's generic binding.
 * The SMS code, big enter, panel-higher and auto-send switches get custom handlers that write
 * AppPrefs.legacyLog, open dialogs or call AccountManager3.
 */
package com.baidu;

import android.os.Bundle;
import android.util.Log;

import androidx.preference.CheckBoxPreference;
import androidx.preference.TwoStatePreference;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeSubConfigActivity;
import com.baidu.input.ime.editor.popupdelegate.PanelHigherDialog;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;

public class VirtualSettingsFragment extends BasePreferenceFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        AppMethodBeat.i(151689);
        super.onCreatePreferences(savedInstanceState, rootKey);

        setPreferencesFromResource(R.xml.pref_virtual, rootKey);
        setupPreferenceListeners();
        AppMethodBeat.o(151689);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(151691);
        super.onCreate(savedInstanceState);
        // The stored flag for key 68 defaults to true, which picks the board-top summary; false
        // picks the underlined-display summary.
        setSummaryById(R.string.pref_key_SOFTINPUT,
            AppPrefs.legacyLog.getBoolean(PreferenceKeys.getInstance().getKey(68),
                true) ? R.string.settings_board_top : R.string.settings_underlined_display);

        setSummaryById(R.string.pref_big_enter_in_py9, R.string.big_enter_in_py9_desc);
        setSummaryById(R.string.pref_key_panel_higher, R.string.panel_higher_mode_summary);
        setSummaryById(R.string.pref_key_auto_send, R.string.enter_auto_send_switch_summary);
        AppMethodBeat.o(151691);
    }

    @Override
    public void onStop() {
        AppMethodBeat.i(151692);
        super.onStop();
        // The cast requires the host to be ImeSubConfigActivity, and needRefresh is set on every
        // stop.
        ImeSubConfigActivity activity = (ImeSubConfigActivity) requireActivity();
        activity.needRefresh = true;
        AppMethodBeat.o(151692);
    }

    public final void setupPreferenceListeners() {
        AppMethodBeat.i(151690);
        bindPreferenceListenersById(R.string.pref_key_virtual);
        bindPreferenceListenersById(R.string.pref_key_VIBRATE);
        bindPreferenceListenersById(R.string.pref_key_CANDWORDSIZE);
        bindPreferenceListenersById(R.string.pref_key_MINIMODE);
        // SPACE2LX gets only the change listener, unlike its neighbours, which use the full
        // binding.
        bindPreferenceChangeListener(R.string.pref_key_SPACE2LX);
        bindPreferenceListenersById(R.string.pref_key_enable_sym26_panel);
        bindPreferenceListenersById(R.string.pref_key_SLIDINGSETTING);
        bindPreferenceListenersById(R.string.pref_key_num_in_en26);
        bindPreferenceListenersById(R.string.pref_key_keyboard_effect);
        bindPreferenceListenersById(R.string.pref_key_POPICON);
        bindPreferenceListenersById(R.string.pref_key_FLOATMODE);
        bindPreferenceListenersById(R.string.pref_key_showpress);
        bindPreferenceListenersById(R.string.pref_key_showhint);
        bindPreferenceListenersById(R.string.pref_key_SOFTINPUT);
        setChangeListenerById(R.string.pref_key_sms_code, (preference, newValue) -> {
            AppMethodBeat.i(151697);
            // Parsing String.valueOf means a Boolean true or the string "true" counts as checked;
            // anything else, including null, counts as unchecked.
            boolean checkVal = Boolean.parseBoolean(String.valueOf(newValue));
            // This flag is written immediately, before enableSmsCode reports back. The refusal
            // callback unchecks the box and clears the flag.
            AppPrefs.legacyLog.putBoolean(PrefKeys.smsCodeKey, checkVal).apply();
            if (checkVal) {
                // The callback runs when the user refuses, so the switch is turned back off
                AccountManager3.getInstance().enableSmsCode(preference.getContext(), () -> {
                    AppMethodBeat.i(151698);
                    // The refusal path assumes this preference is a CheckBoxPreference.
                    CheckBoxPreference pref = (CheckBoxPreference)preference;
                    pref.setChecked(false);
                    AppPrefs.legacyLog.putBoolean(PrefKeys.smsCodeKey, false).apply();
                    Log.i("bdimelog", "try open sms and result is user dined");
                    AppMethodBeat.o(151698);
                });
            } else {
                // Switching off needs no reply, and the return below then accepts the change
                // because checkVal is false.
                AccountManager3.getInstance().disableSmsCode();
                Log.i("bdimelog", "sms close");
            }
            AppMethodBeat.o(151697);
            // A refusal reported before enableSmsCode returns has already cleared the flag; false
            // then keeps the switch off. Otherwise the preference applies the new value itself.
            return !checkVal || AppPrefs.legacyLog.getBoolean(PrefKeys.smsCodeKey, false);
        });
        setChangeListenerById(R.string.pref_big_enter_in_py9, (preference, newValue) -> {
            AppMethodBeat.i(151696);
            boolean enable = Boolean.parseBoolean(String.valueOf(newValue));
            Log.i("bdimelog", "big enter py9 switch " + enable);
            CheckBoxPreference cb = (CheckBoxPreference) preference;
            cb.setChecked(enable);
            // The box is set here and the value stored under key 366; returning true then lets the
            // preference accept the change as well.
            AppPrefs.legacyLog.putBoolean(PreferenceKeys.getInstance().getKey(366), enable).apply();
            AppMethodBeat.o(151696);
            return true;
        });
        setChangeListenerById(R.string.pref_key_panel_higher, (preference, newValue) -> {
            AppMethodBeat.i(151695);
            // The switch is edited in its dialog: the choice made there is stored, applied to the
            // keyboard and then shown by the switch.
            PanelHigherDialog dialog = new PanelHigherDialog(getContext());
            dialog.dialogBuilder.setOnDismissListener(d -> ((TwoStatePreference) preference)
                    .setChecked(AppPrefs.legacyLog.getBoolean("PANEL_HIGHER", false)));
            dialog.dialogBuilder.showDialog();
            AppMethodBeat.o(151695);
            // Returning false blocks the direct toggle, so only the dismiss listener, reading
            // PANEL_HIGHER with default false, changes the checked state.
            return false;
        });
        // Keep the auto-send switch unchecked while its stored flag is off
        boolean autoSend = AppPrefs.legacyLog.getBoolean(PreferenceKeys.getInstance().getKey(360), false);
        CheckBoxPreference pref;
        // This runs once per setup. An off flag for key 360 forces the box unchecked, while an on
        // flag skips the lookup and leaves the box as loaded.
        if (!autoSend && (pref = (CheckBoxPreference) findPreference(getString(R.string.pref_key_auto_send))) != null) {
            pref.setChecked(false);
        }
        // The change is always accepted by returning true; the dialog only informs, with an open
        // or close message chosen by the new value.
        setChangeListenerById(R.string.pref_key_auto_send, (preference, newValue) -> {
            AppMethodBeat.i(151693);
            int resId;
            if (Boolean.parseBoolean(String.valueOf(newValue))) {
                resId = R.string.enter_auto_send_open_alert;
            } else {
                resId = R.string.enter_auto_send_close_alert;
            }
            DialogBuilder db = new DialogBuilder(getContext(), -1);
            db.setTitleRes(R.string.enter_auto_send_title);
            db.setMessageRes(resId);
            db.setPositiveButton(R.string.bt_intl_confirm,
                    (dialog, which) -> {
                        AppMethodBeat.i(151694);
                        dialog.dismiss();
                        // currentDialog is cleared only if it still points to this dialog, so a
                        // newer dialog stored there is left alone.
                        if (dialog == AppConfig3.currentDialog) {
                            AppConfig3.currentDialog = null;
                        }
                        AppMethodBeat.o(151694);
                    });

            db.setNegativeButton(R.string.enter_auto_send_button_alert, null);
            // The dialog is stored in the shared AppConfig3.currentDialog before it is shown, and
            // the confirm handler compares against that field.
            AppConfig3.currentDialog = db.create();
            AppConfig3.currentDialog.show();
            AppMethodBeat.o(151693);
            return true;
        });
        bindPreferenceListenersById(R.string.pref_key_skin_setting);
        bindPreferenceListenersById(R.string.pref_key_update_baibian_resources_in_wifi);
        AppMethodBeat.o(151690);
    }
}
