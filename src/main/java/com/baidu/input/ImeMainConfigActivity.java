package com.baidu.input;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.baidu.PreferenceTreeClickListener;
import com.baidu.SettingsPreferenceHandler;

/** The main settings page (settype 0), from which the sub-pages are opened. */
public class ImeMainConfigActivity extends BasePrefActivity implements PreferenceTreeClickListener {
    public SettingsPreferenceHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new SettingsPreferenceHandler(this, (byte) 0);
    }

    /** A click on a preference of the page goes to the settings handler. */
    @Override
    public void onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        handler.onPreferenceClick(preferenceScreen, preference);
    }

    @Override
    protected void onRefresh() {
        handler.applySettype(handler.settype);
    }

    /** Set when the account page was opened from this screen, so that coming back refreshes it. */
    public boolean accountPageLaunched;
}
