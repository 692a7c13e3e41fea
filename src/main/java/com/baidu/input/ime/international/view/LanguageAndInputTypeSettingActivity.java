package com.baidu.input.ime.international.view;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The languages and input types screen: the input languages that are installed or can be
 * downloaded, and the input types of each. The lists on it show a divider under the title bar once
 * they are scrolled ({@link #setDividerShow}); the languages being downloaded are kept while the
 * screen is open ({@link #clearDownList} forgets them). Its page content is not in the code base yet
 * (see the README).
 */
public class LanguageAndInputTypeSettingActivity extends AppCompatActivity {

    /** The languages whose download was started from this screen and has not finished. */
    public static final List<String> downList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_language_and_input_type_setting_activity);
    }

    /**
     * Shows the divider (the title bar's shadow) under the title bar of the given screen when its
     * list is scrolled away from the top, and hides it at the top.
     */
    public static void setDividerShow(Activity activity, boolean show) {
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
        ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
        if (bar != null) {
            float density = activity.getResources().getDisplayMetrics().density;
            bar.setElevation(show ? 2 * density : 0);
        }
    }

    /** Forgets the languages being downloaded. */
    public static void clearDownList() {
        synchronized (downList) {
            downList.clear();
        }
    }
}
