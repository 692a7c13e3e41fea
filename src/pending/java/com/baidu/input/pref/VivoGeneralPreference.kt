/*
 * At construction, pairs string-resource keys with a summary text, a divider flag or a checked
 * state, and has init pass the preference that findPreference returns for each key, with its
 * value, to the matching PreferenceCallbacks method. The pinyin-annotation summary and the checked
 * state in enableList are read from AppConfig.preferences.
 */
package com.baidu.input.pref

import android.preference.PreferenceActivity
import com.baidu.AppConfig
import com.baidu.PreferenceCallbacks
import com.baidu.input.pub.PreferenceKeys
import com.baidu.input_vivo.R

class VivoGeneralPreference(override val activity: PreferenceActivity) : PreferenceCallbacks {

    /**
     * Lazy, so the pairs are built once per instance, on their first read in init. A later change
     * of flag 298 does not alter the chosen summary until a new instance is made.
     */
    val summaryList: List<Pair<String, String>> by lazy {
        listOf(
            Pair(activity.getString(R.string.pref_key_smart_reply), activity.getString(R.string.settings_lian_summary)),
            Pair(activity.getString(R.string.pref_key_backspaceassco), activity.getString(R.string.settings_backspace_lian_summary)),
            Pair(activity.getString(R.string.pref_key_addspace), activity.getString(R.string.settings_auto_word_append_space)),
            Pair(activity.getString(R.string.pref_key_cap_first_word), activity.getString(R.string.settings_en_first_word_auto_cap)),
            Pair(activity.getString(R.string.pref_key_handwrite_pinyin_annotation), activity.getString(if (AppConfig.preferences.getFlag(298, false)) R.string.settings_all_word_marked_pinyin else R.string.settings_uncommon_word_marked_pinyin))
        )
    }

    val dividerShowList: List<Pair<String, Boolean>> by lazy {
        listOf(
            Pair(activity.getString(R.string.pref_key_basic_settings_root), false)
        )
    }

    val enableList: List<Pair<String, Boolean>> by lazy {
        listOf(Pair(
            activity.getString(R.string.pref_key_mohuyin_settings_root),
            AppConfig.preferences.getBoolean(PreferenceKeys.getInstance().getKey(16), false)
        ))
    }

    /**
     * This block must stay below the lazy declarations. Kotlin runs initializers in declaration
     * order, so the delegates must already exist when init reads them.
     */
    init {

        this.summaryList.forEach { setPreferenceSummary(findPreference(it.first), it.second) }

        this.dividerShowList.forEach {
            applyBooleanPreference(findPreference(it.first), it.second)
        }

        this.enableList.forEach {
            setPreferenceChecked(findPreference(it.first), it.second)
        }
    }
}
