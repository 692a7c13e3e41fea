package com.baidu.input.emotion.type.ar.armake.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.ARMakeView;

/**
 * The AR maker on a screen of its own: the camera with its record buttons, opened from the
 * keyboard's maker (its jump button) on the category and material chosen there
 * ({@code ar_full_init_cate}, {@code ar_full_init_material}).
 */
public class ARFullRecordActivity extends AppCompatActivity {
    public ARMakeView makeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeView = new ARMakeView(this);
        makeView.onCreate();
        setContentView(makeView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (makeView != null) {
            makeView.prePause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (makeView != null) {
            makeView.onDestroy();
        }
    }
}
