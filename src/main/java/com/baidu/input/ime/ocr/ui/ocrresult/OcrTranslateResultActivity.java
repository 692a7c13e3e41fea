package com.baidu.input.ime.ocr.ui.ocrresult;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.input_vivo.R;

/**
 * The screen with the translation of the text recognised in the picture.
 * Opened by the router and the settings with an explicit intent; the screen takes the title
 * {@code R.string.screen_title_ocr_translate_result_activity}.
 */
public class OcrTranslateResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_ocr_translate_result_activity);
    }
}
