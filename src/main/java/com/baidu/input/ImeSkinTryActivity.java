package com.baidu.input;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A screen for trying a skin: one text field that takes the focus, so the keyboard comes up in
 * the skin just chosen. The open screen is kept in {@link #getInstance()} so that the keyboard
 * side can close it.
 */
public class ImeSkinTryActivity extends Activity {

    private static ImeSkinTryActivity instance;

    /** The screen while it is open, else null. */
    public static ImeSkinTryActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        EditText editText = new EditText(this);
        editText.setGravity(Gravity.TOP | Gravity.START);
        FrameLayout root = new FrameLayout(this);
        root.addView(editText, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        editText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
