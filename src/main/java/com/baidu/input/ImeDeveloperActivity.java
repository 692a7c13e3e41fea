package com.baidu.input;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.baidu.AppContext;

/**
 * Developer options of test builds (opened from the menu when coverage collection is on): switches
 * that make the skin load slow on purpose, to test the keyboard while a skin is still loading.
 */
public class ImeDeveloperActivity extends Activity {
    public static final String PREFS = "ime_developer_options";
    public static final String KEY_MOCK_SYNC_SKIN_SUSPEND = "mock_sync_load_skin_suspend";
    public static final String KEY_MOCK_ASYNC_CSS_SUSPEND = "mock_async_load_css_suspend";

    private static SharedPreferences prefs(Context context) {
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static boolean get(String key) {
        SharedPreferences p = prefs(AppContext.getContext());
        return p != null && p.getBoolean(key, false);
    }

    /** Whether a synchronous skin load pauses for a random time below four seconds. */
    public static boolean isMockSyncLoadSkinSuspend() {
        return get(KEY_MOCK_SYNC_SKIN_SUSPEND);
    }

    /** Whether an asynchronous css load pauses for a random time below four seconds. */
    public static boolean isEnableMockAsyncLoadCssSuspend() {
        return get(KEY_MOCK_ASYNC_CSS_SUSPEND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(toggle("Slow synchronous skin load", KEY_MOCK_SYNC_SKIN_SUSPEND));
        root.addView(toggle("Slow asynchronous css load", KEY_MOCK_ASYNC_CSS_SUSPEND));
        setContentView(root);
    }

    private Switch toggle(String label, String key) {
        SharedPreferences p = prefs(this);
        Switch view = new Switch(this);
        view.setText(label);
        view.setChecked(p.getBoolean(key, false));
        view.setOnCheckedChangeListener((button, checked) -> p.edit().putBoolean(key, checked).apply());
        return view;
    }
}
