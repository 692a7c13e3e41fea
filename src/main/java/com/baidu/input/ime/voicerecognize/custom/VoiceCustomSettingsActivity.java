package com.baidu.input.ime.voicerecognize.custom;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.baidu.AppPrefs;

/**
 * The settings of voice input's custom corpus (定制语料): whether the user's own words are used at
 * all, and whether recognised text is corrected with them. The screen shows the two switches; the
 * voice controllers read them through {@link #isCustomMainEnable()} and
 * {@link #isCoreCustomEnable()}.
 */
public class VoiceCustomSettingsActivity extends Activity {
    static final String KEY_MAIN = "voice_custom_main_enable";
    static final String KEY_CORE = "voice_custom_core_enable";

    /** The custom corpus is switched on. */
    public static boolean isCustomMainEnable() {
        return AppPrefs.defaultLog != null && AppPrefs.defaultLog.getBoolean(KEY_MAIN, false);
    }

    /** Recognised text is corrected with the custom corpus (needs the main switch too). */
    public static boolean isCoreCustomEnable() {
        return isCustomMainEnable() && AppPrefs.defaultLog.getBoolean(KEY_CORE, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        Switch main = new Switch(this);
        main.setText("使用定制语料");
        main.setChecked(isCustomMainEnable());
        Switch core = new Switch(this);
        core.setText("用定制语料纠正识别结果");
        core.setChecked(AppPrefs.defaultLog.getBoolean(KEY_CORE, true));
        core.setEnabled(main.isChecked());

        main.setOnCheckedChangeListener((button, checked) -> {
            AppPrefs.defaultLog.putBoolean(KEY_MAIN, checked).apply();
            core.setEnabled(checked);
        });
        core.setOnCheckedChangeListener((button, checked) ->
                AppPrefs.defaultLog.putBoolean(KEY_CORE, checked).apply());

        root.addView(main, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(core, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setTitle("语音定制");
    }
}
