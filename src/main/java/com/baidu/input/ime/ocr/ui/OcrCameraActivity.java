package com.baidu.input.ime.ocr.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.input_vivo.R;

/**
 * The camera screen of text recognition (OCR): takes the picture whose text is recognised.
 * Opened by the router and the settings with an explicit intent; the screen takes the title
 * {@code R.string.screen_title_ocr_camera_activity}. Its page content is not in the code base yet (see the README).
 */
public class OcrCameraActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_ocr_camera_activity);
    }
}
