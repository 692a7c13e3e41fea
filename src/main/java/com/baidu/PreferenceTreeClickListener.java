/*
 * Single-method callback that receives a PreferenceScreen together with a Preference.
 */
package com.baidu;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

public interface PreferenceTreeClickListener {
    void onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference);
}
