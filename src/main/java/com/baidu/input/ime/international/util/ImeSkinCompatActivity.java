package com.baidu.input.ime.international.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The screen that ImeSwitchHelper.startSkinCompatActivity opens when a language, input type or
 * layout is switched to from the keyboard: it receives the choice to settle against the current
 * skin. The extras it reads are the ones that the caller puts: "action_type", "language_locale",
 * "input_type_locale" (optional) and "layout_name" (optional).
 */
public class ImeSkinCompatActivity extends Activity {
    public static final String EXTRA_ACTION_TYPE = "action_type";
    public static final String EXTRA_LANGUAGE_LOCALE = "language_locale";
    public static final String EXTRA_INPUT_TYPE_LOCALE = "input_type_locale";
    public static final String EXTRA_LAYOUT_NAME = "layout_name";

    private int actionType;
    private String languageLocale;
    private String inputTypeLocale;
    private String layoutName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readExtras(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readExtras(intent);
    }

    private void readExtras(Intent intent) {
        if (intent == null) {
            return;
        }
        actionType = intent.getIntExtra(EXTRA_ACTION_TYPE, 0);
        languageLocale = intent.getStringExtra(EXTRA_LANGUAGE_LOCALE);
        inputTypeLocale = intent.getStringExtra(EXTRA_INPUT_TYPE_LOCALE);
        layoutName = intent.getStringExtra(EXTRA_LAYOUT_NAME);
    }

    public int getActionType() {
        return actionType;
    }

    public String getLanguageLocale() {
        return languageLocale;
    }

    public String getInputTypeLocale() {
        return inputTypeLocale;
    }

    public String getLayoutName() {
        return layoutName;
    }
}
