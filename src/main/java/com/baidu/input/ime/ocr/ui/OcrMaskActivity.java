package com.baidu.input.ime.ocr.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.ResponseCallback2;
import com.baidu.input.ime.ocr.OcrHelper;
import com.baidu.input.ime.ocr.bean.OCRBaseBean;
import com.baidu.input.ime.ocr.bean.OcrResponse;
import com.baidu.input_vivo.R;

/**
 * The picture that the camera took (the intent's data, turned by {@code "jpeg_orientation"}),
 * with the button that sends it to the server's text recognition; the recognised paragraphs go
 * on to the result screen.
 */
public class OcrMaskActivity extends AppCompatActivity {
    public Bitmap picture;
    public Button recognizeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_ocr_mask_activity);
        Uri uri = getIntent().getData();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        try {
            picture = uri == null ? null : OcrHelper.loadScaledBitmap(this, uri, metrics.widthPixels,
                    metrics.widthPixels * 4 / 3, getIntent().getIntExtra("jpeg_orientation", 0));
        } catch (Exception e) {
            picture = null;
        }
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(picture);
        recognizeButton = new Button(this);
        recognizeButton.setText(R.string.ocr_recognize);
        recognizeButton.setEnabled(picture != null);
        recognizeButton.setOnClickListener(v -> recognize());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(imageView, new LinearLayout.LayoutParams(-1, 0, 1f));
        root.addView(recognizeButton, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }

    public void recognize() {
        String image;
        try {
            image = OcrHelper.encodeBitmapToBase64(this, picture);
        } catch (Exception e) {
            showError(e.getMessage());
            return;
        }
        recognizeButton.setEnabled(false);
        OcrHelper.requestOcr(image, null, new ResponseCallback2<OCRBaseBean<OcrResponse>>() {
            @Override
            public void onSuc(OCRBaseBean<OcrResponse> result) {
                runOnUiThread(() -> showResult(result));
            }

            @Override
            public void onFail(int code, String message) {
                runOnUiThread(() -> showError(message));
            }
        });
    }

    /** The paragraphs' text, one a line, on the result screen; an answer with an error says so. */
    public void showResult(OCRBaseBean<OcrResponse> result) {
        recognizeButton.setEnabled(true);
        if (result.error != 0 || result.data == null || result.data.getRet() == null) {
            showError(result.msg);
            return;
        }
        OcrHelper.mergeWordSegments(result);
        StringBuilder text = new StringBuilder();
        for (OcrResponse.ParagraphsDTO paragraph : result.data.getParagraphs()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(paragraph.getParaWords());
        }
        OcrHelper.startResultActivity(this, text.toString());
        finish();
    }

    public void showError(String message) {
        recognizeButton.setEnabled(true);
        Toast.makeText(this, message == null ? getString(R.string.ocr_recognize_error) : message, Toast.LENGTH_SHORT).show();
    }
}
