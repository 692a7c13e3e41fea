package com.baidu.input;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/**
 * Guides the user to turn this input method on and make it the default: first to the system's
 * input method settings while it is not enabled, then to the input method picker while it is not
 * the default. Closes itself once it is the default. The "state" extra tells where to start
 * (0 not enabled, 1 enabled but not default).
 */
public class ImeGuiderActivity extends Activity {

    public int state;
    public boolean pickerShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        state = intent != null ? intent.getIntExtra("state", 0) : 0;
        if (state == 0 && !isEnabled()) {
            Intent settings = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
            settings.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(settings);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isDefault()) {
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The picker can only be shown from a focused window.
        if (hasFocus && isEnabled() && !isDefault() && !pickerShown) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showInputMethodPicker();
                pickerShown = true;
            }
        } else if (hasFocus && isDefault()) {
            finish();
        }
    }

    /** Whether an input method of this package is enabled. */
    public boolean isEnabled() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm == null) {
            return false;
        }
        List<InputMethodInfo> list = imm.getEnabledInputMethodList();
        if (list == null) {
            return false;
        }
        for (InputMethodInfo info : list) {
            if (getPackageName().equals(info.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the default input method belongs to this package. */
    public boolean isDefault() {
        String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        return id != null && id.startsWith(getPackageName() + "/");
    }
}
