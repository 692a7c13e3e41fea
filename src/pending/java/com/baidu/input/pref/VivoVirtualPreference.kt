/*
 * At construction, sets summaries on two preferences. The SOFTINPUT summary is chosen from a
 * boolean read through PreferenceKeys key 68 that defaults to true, so settings_board_top is shown
 * while that setting is unset.
 */
package com.baidu.input.pref

import android.preference.PreferenceActivity
import com.baidu.AppConfig
import com.baidu.PreferenceCallbacks
import com.baidu.input.pub.PreferenceKeys
import com.baidu.input_vivo.R

class VivoVirtualPreference(override val activity: PreferenceActivity) : PreferenceCallbacks {

    /**
     * Built lazily on its first read in init, so the summary reflects the setting only as it stood
     * at construction.
     */
    val summaryList: List<Pair<String, String>> by lazy {
        listOf(
            Pair(activity.getString(R.string.pref_key_SOFTINPUT), activity.getString(if (AppConfig.preferences.getBoolean(PreferenceKeys.getInstance().getKey(68), true)) R.string.settings_board_top else R.string.settings_underlined_display)),
            Pair(activity.getString(R.string.pref_key_panel_higher), activity.getString(R.string.panel_higher_mode_summary))
        )
    }

    init {
        this.summaryList.forEach {
            setPreferenceSummary(findPreference(it.first), it.second)
        }
    }
}
