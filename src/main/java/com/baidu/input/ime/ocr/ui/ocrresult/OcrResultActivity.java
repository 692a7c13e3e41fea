package com.baidu.input.ime.ocr.ui.ocrresult;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.input_vivo.R;

/**
 * The text that the recognition found (the intent's {@code "ocr_result"}), which the user may
 * correct and copy.
 */
public class OcrResultActivity extends AppCompatActivity {
    public EditText resultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_ocr_result_activity);
        resultView = new EditText(this);
        resultView.setGravity(android.view.Gravity.TOP | android.view.Gravity.START);
        resultView.setText(getIntent().getStringExtra("ocr_result"));
        Button copy = new Button(this);
        copy.setText(R.string.ocr_copy);
        copy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, resultView.getText().toString()));
            Toast.makeText(this, R.string.cd_copy_success, Toast.LENGTH_SHORT).show();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(resultView, new LinearLayout.LayoutParams(-1, 0, 1f));
        root.addView(copy, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }
}
