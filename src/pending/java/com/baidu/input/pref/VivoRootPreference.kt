/*
 * Sets summary texts on the activity's preferences as soon as this object is built. Each pair maps
 * a string-resource key to a summary string, and init hands the preference found for each key,
 * with its text, to setPreferenceSummary.
 */
package com.baidu.input.pref

import android.preference.PreferenceActivity
import com.baidu.PreferenceCallbacks
import com.baidu.input_vivo.R
import com.baidu.util.CommonUtils

class VivoRootPreference(override val activity: PreferenceActivity) : PreferenceCallbacks {

    val summaryList: List<Pair<String, String>> by lazy {
        // The ciku entry chooses its summary through CommonUtils.isPadDevice() when the list is
        // first read, so each instance keeps that choice.
        listOf(
            Pair(activity.getString(R.string.pref_key_LANGUAGE), activity.getString(R.string.settings_language_input_method)),
            Pair(activity.getString(R.string.pref_key_general_setting), activity.getString(R.string.settings_general_summary)),
            Pair(activity.getString(R.string.pref_key_virtual), activity.getString(R.string.settings_virtual_summary)),
            Pair(activity.getString(R.string.pref_key_hard_keyboard), activity.getString(R.string.settings_hard_keyboard_summary)),
            Pair(activity.getString(R.string.pref_key_ciku), activity.getString(if (CommonUtils.isPadDevice()) R.string.settings_ciku_summary_pad else R.string.settings_ciku_summary)),
            Pair(activity.getString(R.string.pref_key_advanced_setting), activity.getString(R.string.settings_advanced_summary)),
            Pair(activity.getString(R.string.pref_key_cloud_backup), activity.getString(R.string.settings_cloud_backup_summary))
        )
    }

    /**
     * Runs after summaryList is declared, so the lazy delegate is ready when it is read here.
     */
    init {
        this.summaryList.forEach {
            setPreferenceSummary(findPreference(it.first), it.second)
        }
    }
}
