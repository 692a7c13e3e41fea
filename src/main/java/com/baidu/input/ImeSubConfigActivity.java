package com.baidu.input;

import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.baidu.MorePreferenceFragment;
import com.baidu.PreferenceTreeClickListener;
import com.baidu.SettingsPreferenceHandler;

/**
 * A settings sub-page: shows the page of the settype given in the intent extra "settype" (a byte).
 * The extra "menulogo" tells that it was opened from the keyboard's logo menu; pages opened from
 * here pass it on.
 */
public class ImeSubConfigActivity extends BasePrefActivity implements PreferenceTreeClickListener {
    /** Opened from the keyboard's logo menu. */
    public boolean menuLogo;
    /** Set when the privacy page changed the privacy state, so the caller reloads what depends on it. */
    public boolean privacyStateChanged;
    public SettingsPreferenceHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        byte settype = intent.getByteExtra("settype", (byte) 0);
        menuLogo = intent.getBooleanExtra("menulogo", false);
        handler = new SettingsPreferenceHandler(this, settype);
    }

    /** A click on a preference of the page goes to the settings handler. */
    @Override
    public void onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        handler.onPreferenceClick(preferenceScreen, preference);
    }

    /** The account screen's answer goes to the backup page, whose rows opened it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (prefFragment instanceof MorePreferenceFragment) {
            ((MorePreferenceFragment) prefFragment).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onRefresh() {
        handler.applySettype(handler.settype);
    }
}
