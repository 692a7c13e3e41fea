/*
 * Builds the general settings screen from the pref_general XML and wires listeners to its
 * preferences by key resource id. onCreatePreferences loads the tree, binds most keys through the
 * base class helpers and installs two custom change listeners. The fuzzy-pinyin switch enables or
 * disables the mohuyin sub-screen. The offline voice scene choice is written to AppPrefs.legacyLog
 * and mirrored into an abTestConfig option. onCreate then sets summaries, restyles the basic
 * settings category and gives the mohuyin sub-screen its starting enabled state from the stored
 * flag.
 */
package com.baidu;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;

public class GeneralSettingsFragment extends BasePreferenceFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String str) {
        // Each method and lambda opens with AppMethodBeat.i and closes with AppMethodBeat.o using
        // the same id, so every exit path needs the matching o call.
        AppMethodBeat.i(126056);
        super.onCreatePreferences(savedInstanceState, str);
        // The tree is loaded first because every binding below refers to a preference by its key
        // string, and those preferences exist only once this XML is inflated.
        setPreferencesFromResource(R.xml.pref_general, str);
        bindPreferenceListenersById(R.string.pref_key_general_setting);
        bindPreferenceListenersById(R.string.pref_key_basic_settings_root);
        bindPreferenceListenersById(R.string.pref_key_wordassco);
        bindPreferenceListenersById(R.string.pref_key_smart_reply);
        bindPreferenceListenersById(R.string.pref_key_backspaceassco);
        bindPreferenceListenersById(R.string.pref_key_emoji);
        bindPreferenceListenersById(R.string.pref_key_calculator);
        bindPreferenceListenersById(R.string.pref_key_pinyin_settings_root);
        // The new value is cast and unboxed, so a non-Boolean value throws ClassCastException and
        // null throws NullPointerException. A missing mohuyin root is skipped. The change is still
        // forwarded to dispatchPreferenceChange, and returning true lets androidx keep the new
        // value.
        setChangeListenerById(R.string.pref_key_MOHU, (preference, o) -> {
            AppMethodBeat.i(126069);
            boolean isMohu = (Boolean) o;
            Preference mohuYinPrefs = findPreference(getString(R.string.pref_key_mohuyin_settings_root));
            if (mohuYinPrefs != null) {
                mohuYinPrefs.setEnabled(isMohu);
            }
            super.dispatchPreferenceChange(preference, o);
            AppMethodBeat.o(126069);
            return true;
        });
        // Bound after the MOHU listener is installed; its starting enabled state is set in
        // onCreate, and later changes come from that listener.
        bindPreferenceListenersById(R.string.pref_key_mohuyin_settings_root);
        bindPreferenceChangeListener(R.string.pref_key_BIG5);
        bindPreferenceListenersById(R.string.pref_key_KP_TIP_SHOW);
        bindPreferenceChangeListener(R.string.pref_key_MIXENCH_SENTENCE);
        bindPreferenceChangeListener(R.string.pref_key_WBPY);
        bindPreferenceListenersById(R.string.pref_key_PY26LISTFILTER);
        bindPreferenceListenersById(R.string.pref_key_en_settings_root);
        bindPreferenceListenersById(R.string.pref_key_EN_FIND);
        bindPreferenceListenersById(R.string.pref_key_ENINLINE);
        bindPreferenceListenersById(R.string.pref_key_addspace);
        bindPreferenceListenersById(R.string.pref_key_cap_first_word);
        bindPreferenceListenersById(R.string.pref_key_handwriting);
        bindPreferenceListenersById(R.string.pref_key_PortHWRecMode);
        bindPreferenceListenersById(R.string.pref_key_LandHWRecMode);
        bindPreferenceListenersById(R.string.pref_key_HWspeed);
        bindPreferenceListenersById(R.string.pref_key_HWcolorIdx);
        bindPreferenceListenersById(R.string.pref_key_HWbrush);
        bindPreferenceListenersById(R.string.pref_key_TRACEOPT1);
        bindPreferenceListenersById(R.string.pref_key_TRACEOPT2);
        bindPreferenceListenersById(R.string.pref_key_HKChooser);
        bindPreferenceListenersById(R.string.pref_key_HWLIAN);
        bindPreferenceListenersById(R.string.pref_key_handwrite_pinyin_annotation);
        bindPreferenceListenersById(R.string.pref_key_yuyin_settings_root);
        bindPreferenceListenersById(R.string.pref_key_spaceVoice);
        bindPreferenceListenersById(R.string.pref_key_voiceBarSwitch);
        bindPreferenceListenersById(R.string.pref_key_tiny_voice_entry_bar_switch);
        bindPreferenceListenersById(R.string.pref_key_punctuation2);
        // Unlike the MOHU listener, this one does not forward to dispatchPreferenceChange. When
        // legacyLog is null nothing is stored, yet it still returns true.
        setChangeListenerById(R.string.pref_key_offline_voice_scene, (preference, str1) -> {
            AppMethodBeat.i(126066);
            PrefEditor pref = AppPrefs.legacyLog;
            if (pref != null) {
                // The value goes through String.valueOf and is parsed with 0 as the fallback. For
                // example, "1" stores "1" and sets the option true, "2" stores "2" and sets it
                // false, and text that does not parse is handled with 0, so it stores "0" and sets
                // false.
                int value =  NumberParser.parseIntOrDefault(String.valueOf(str1), 0);
                pref.putString(336, String.valueOf(value)).apply();
                ImeGlobal.abTestConfig.setBoolOption(2481, value == 1);
            }
            AppMethodBeat.o(126066);
            return true;
        });
        bindPreferenceChangeListener(R.string.pref_key_BHCUT);
        bindPreferenceListenersById(R.string.pref_key_wbmode);
        bindPreferenceChangeListener(R.string.pref_key_wb_code_hint);
        bindPreferenceChangeListener(R.string.pref_key_wb_four_code_auto_send);
        bindPreferenceChangeListener(R.string.pref_key_wb_five_code_first_word_send);
        bindPreferenceChangeListener(R.string.pref_key_wb_z_common);
        AppMethodBeat.o(126056);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(126063);
        super.onCreate(savedInstanceState);
        setSummaryById(R.string.pref_key_smart_reply, R.string.settings_lian_summary);
        setSummaryById(R.string.pref_key_backspaceassco, R.string.settings_backspace_lian_summary);
        setSummaryById(R.string.pref_key_addspace, R.string.settings_auto_word_append_space);
        setSummaryById(R.string.pref_key_cap_first_word, R.string.settings_en_first_word_auto_cap);
        // With flag 299 unset the default false applies, which picks the uncommon-word summary;
        // only a stored true shows the all-word summary.
        int summaryResId = AppPrefs.legacyLog.getBooleanById(299, false)
                ? R.string.settings_all_word_marked_pinyin
                : R.string.settings_uncommon_word_marked_pinyin;
        setSummaryById(R.string.pref_key_handwrite_pinyin_annotation, summaryResId);
        // The cast assumes this key names a PreferenceCategory, and any other preference type
        // throws ClassCastException. The category loses its divider, card divider and card
        // spacing.
        PreferenceCategory preferenceCategory = (PreferenceCategory) findPreference(getString(R.string.pref_key_basic_settings_root));
        if (preferenceCategory != null) {
            preferenceCategory.setShowDivider(false);
            preferenceCategory.setCardCardDividerShow(false);
            preferenceCategory.setCardSpacing(0);
        }
        Preference preferenceByRes = findPreferenceByRes(R.string.pref_key_mohuyin_settings_root);
        if (preferenceByRes != null) {
            // Starts the mohuyin sub-screen enabled only when the stored flag read through
            // PreferenceKeys key 16 is true (default false). This matches what the MOHU listener
            // sets when the switch changes.
            preferenceByRes.setEnabled(AppPrefs.legacyLog.getBoolean(PreferenceKeys.getInstance().getKey(16), false));
        }
        AppMethodBeat.o(126063);
    }
}
