package com.baidu.input;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.input_vivo.R;

/**
 * The open source licences screen.
 * Opened by the router and the settings with an explicit intent; the screen takes the title
 * {@code R.string.screen_title_ime_open_source_licences_activity}.
 */
public class ImeOpenSourceLicencesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_ime_open_source_licences_activity);
    }
}
