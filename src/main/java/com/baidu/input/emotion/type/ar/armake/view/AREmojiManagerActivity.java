package com.baidu.input.emotion.type.ar.armake.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.input_vivo.R;

/**
 * The screen that manages the AR emojis the user made.
 * Opened by the router and the settings with an explicit intent; the screen takes the title
 * {@code R.string.screen_title_a_r_emoji_manager_activity}. Its page content is not in the code base yet (see the README).
 */
public class AREmojiManagerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_a_r_emoji_manager_activity);
    }
}
