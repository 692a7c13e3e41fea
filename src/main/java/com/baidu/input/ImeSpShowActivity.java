package com.baidu.input;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.input_vivo.R;

/**
 * The screen that shows the keys of the shuangpin (double pinyin) scheme in use.
 * Opened by the router and the settings with an explicit intent; the screen takes the title
 * {@code R.string.screen_title_ime_sp_show_activity}.
 */
public class ImeSpShowActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_ime_sp_show_activity);
    }
}
