/*
 * On construction, reads the stored boolean for the pref_key_shuangpin key and passes that
 * preference, with either settings_use_shuang_pin_mode or settings_use_quan_pin_mode text, to
 * bindString.
 */
package com.baidu.input.pref

import android.preference.PreferenceActivity
import com.baidu.AppConfig
import com.baidu.PreferenceCallbacks
import com.baidu.input.pub.PreferenceKeys
import com.baidu.input_vivo.R

class VivoAdvancePreference(override var activity: PreferenceActivity) : PreferenceCallbacks {
    /**
     * init forces this at once, so the text reflects the stored value at construction; a missing
     * value counts as false and picks the quan pin string.
     */
    private val summaryExList by lazy {
        listOf(
                activity.getString(R.string.pref_key_shuangpin) to
                        activity.getString(if (AppConfig.preferences.getBoolean(PreferenceKeys.getInstance().getKey(PreferenceKeys.PREF_KEY_SHUANGPIN), false))
                            R.string.settings_use_shuang_pin_mode
                        else
                            R.string.settings_use_quan_pin_mode)
        )
    }

    init {
        summaryExList.forEach { (key, value) ->
            bindString(findPreference(key), value)
        }
    }
}
