package com.baidu.input;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.AcgFontAdapter;
import com.baidu.input_vivo.R;

import java.util.Collections;

/**
 * The screen of the ACG (anime-style) fonts: lists the fonts that can be downloaded and applied to the keyboard.
 * Opened by the router and the settings with an explicit intent; the screen takes the title
 * {@code R.string.screen_title_ime_acg_font_activity}. The list ({@link AcgFontAdapter}) starts
 * with the system font and the built-in ACG font; a row's button downloads, applies or stops its
 * font ({@code AcgFontClickHandler}).
 */
public class ImeAcgFontActivity extends AppCompatActivity {
    private boolean showing;
    private AcgFontAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_ime_acg_font_activity);
        ListView list = new ListView(this);
        adapter = new AcgFontAdapter(this);
        adapter.setFonts(Collections.emptyList(), false);
        list.setAdapter(adapter);
        setContentView(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showing = true;
        adapter.refreshInstallStatus();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        showing = false;
        super.onPause();
    }

    /** Whether the screen is in front of the user, where a dialog can show over it. */
    public boolean isShowing() {
        return showing;
    }
}
