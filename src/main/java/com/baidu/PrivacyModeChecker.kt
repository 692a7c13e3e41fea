package com.baidu

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * Whether the keyboard's privacy input mode is on (the setting under pref_key_privacy_mode): in
 * that mode nothing typed is learned or shared, so the shop screens block sharing.
 */
object PrivacyModeChecker {
    @JvmStatic
    fun isPrivacyInputMode(context: Context): Boolean {
        val key = context.getString(StringResourceIds3.pref_key_privacy_mode)
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false)
    }
}
