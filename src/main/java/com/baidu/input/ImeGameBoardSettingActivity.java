package com.baidu.input;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.input_vivo.R;

/**
 * The game keyboard settings screen.
 * Opened by the router and the settings with an explicit intent; the screen takes the title
 * {@code R.string.screen_title_ime_game_board_setting_activity}.
 */
public class ImeGameBoardSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_ime_game_board_setting_activity);
    }
}
