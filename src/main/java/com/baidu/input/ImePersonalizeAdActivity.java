package com.baidu.input;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.AdSettings;
import com.baidu.AppPrefs;
import com.baidu.input_vivo.R;

/**
 * The personalised recommendation settings screen.
 * Opened by the router and the settings with an explicit intent; the screen takes the title
 * {@code R.string.screen_title_ime_personalize_ad_activity}. Its switch is the personalised ads'
 * setting (pref_key_personalize_ad), which the ad SDKs take at their next start (AdSettings).
 */
public class ImePersonalizeAdActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_ime_personalize_ad_activity);
        setContentView(R.layout.activity_personalize_ad);
        CompoundButton adSwitch = findViewById(R.id.personalize_ad_switch);
        adSwitch.setChecked(AdSettings.INSTANCE.loadPersonalizeAd());
        adSwitch.setOnCheckedChangeListener((button, checked) ->
                AppPrefs.defaultLog.putBoolean("pref_key_personalize_ad", checked).apply());
    }
}
