package com.baidu.input;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.ClipSettingView;
import com.baidu.QuickSettingView;
import com.baidu.ViewLifecycle;
import com.baidu.input_vivo.R;

/**
 * The floating entry's settings panel, opened by the router: {@code extra_type} 1 (router 55, with
 * {@code key_from_noti} when it comes from the notification bar) shows the quick access settings
 * ({@link QuickSettingView}); 2 (router 64) the clipboard's settings ({@link ClipSettingView}).
 * The page is handed each intent that opens the screen and told when the screen closes.
 */
public class ImeFrontSettingActivity extends AppCompatActivity {
    private ViewLifecycle page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_ime_front_setting_activity);
        int type = getIntent().getIntExtra("extra_type", 1);
        if (type == 1) {
            QuickSettingView view = new QuickSettingView(this);
            setContentView(view);
            page = view;
            page.handleIntent(getIntent());
        } else if (type == 2) {
            setTitle(R.string.front_clip_setting_title);
            ClipSettingView view = new ClipSettingView(this);
            setContentView(view);
            page = view;
            page.handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (page != null) {
            page.handleIntent(intent);
        }
    }

    @Override
    protected void onDestroy() {
        if (page != null) {
            page.onExit();
        }
        super.onDestroy();
    }
}
