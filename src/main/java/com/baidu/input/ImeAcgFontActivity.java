package com.baidu.input;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.input_vivo.R;

/**
 * The screen of the ACG (anime-style) fonts: lists the fonts that can be downloaded and applied to the keyboard.
 * Opened by the router and the settings with an explicit intent; the screen takes the title
 * {@code R.string.screen_title_ime_acg_font_activity}. Its page content is not in the code base yet (see the README).
 */
public class ImeAcgFontActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_ime_acg_font_activity);
    }
}
