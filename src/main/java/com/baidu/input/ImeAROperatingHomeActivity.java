package com.baidu.input;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.input_vivo.R;

/**
 * The AR campaign home that a web page opens ("openAROperating"): the material ("material_id"),
 * the campaign's page ("url") and its id ("activity_id"); it takes the title
 * {@code R.string.screen_title_ime_ar_operating_home_activity}.
 */
public class ImeAROperatingHomeActivity extends AppCompatActivity {
    public int materialId;
    public String url;
    public String activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        materialId = intent.getIntExtra("material_id", -1);
        url = intent.getStringExtra("url");
        activityId = intent.getStringExtra("activity_id");
        setTitle(R.string.screen_title_ime_ar_operating_home_activity);
    }
}
