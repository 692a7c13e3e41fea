package com.baidu.input.ime.ocr.ui.ocrresult;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.input_vivo.R;

/**
 * The screen with the text recognised in the picture, to edit and send to the input field.
 * Opened by the router and the settings with an explicit intent; the screen takes the title
 * {@code R.string.screen_title_ocr_result_activity}. Its page content is not in the code base yet (see the README).
 */
public class OcrResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_ocr_result_activity);
    }
}
