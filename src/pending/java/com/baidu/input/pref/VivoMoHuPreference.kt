/*
 * At construction, finds the preference named by one string-resource key and passes it, with
 * false, to applyBooleanPreference. The list is built lazily on its first read in init.
 */
package com.baidu.input.pref

import android.preference.PreferenceActivity
import com.baidu.PreferenceCallbacks
import com.baidu.input_vivo.R

class VivoMoHuPreference(override val activity: PreferenceActivity) : PreferenceCallbacks {

    val dividerShowList: List<Pair<String, Boolean>> by lazy {
        listOf(
            Pair(activity.getString(R.string.pref_key_fuyin_settings_root), false)
        )
    }

    init {
        this.dividerShowList.forEach {
            applyBooleanPreference(findPreference(it.first), it.second)
        }
    }
}
