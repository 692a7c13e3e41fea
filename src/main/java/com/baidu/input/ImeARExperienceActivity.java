package com.baidu.input;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.input_vivo.R;

/**
 * The AR experience screen that a web page opens for one AR resource ("experience_id", sent by
 * the page's "openArExperience" call); it takes the title
 * {@code R.string.screen_title_ime_ar_experience_activity}.
 */
public class ImeARExperienceActivity extends AppCompatActivity {
    public int experienceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        experienceId = getIntent().getIntExtra("experience_id", -1);
        setTitle(R.string.screen_title_ime_ar_experience_activity);
    }
}
