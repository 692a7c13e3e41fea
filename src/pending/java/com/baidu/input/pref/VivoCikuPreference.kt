/*
 * On construction, finds the pref_key_CLOUDOPTIMIZATION preference and passes it, with the
 * settings_net_opt_more_precise text, to bindString.
 */
package com.baidu.input.pref

import android.preference.PreferenceActivity
import com.baidu.PreferenceCallbacks
import com.baidu.input_vivo.R

class  VivoCikuPreference(override var activity: PreferenceActivity): PreferenceCallbacks {

    private val summaryExList by lazy {
        listOf(
            activity.getString(R.string.pref_key_CLOUDOPTIMIZATION) to activity.getString(R.string.settings_net_opt_more_precise)
        )
    }

    init {
        summaryExList.forEach { (key, value) ->
            bindString(findPreference(key), value)
        }
    }
}
