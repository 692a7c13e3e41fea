package com.baidu.input;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.FontStoreView;
import com.baidu.input_vivo.R;

/**
 * The screen of the ACG (anime-style) fonts: lists the fonts that can be downloaded and applied to the keyboard.
 * Opened by the router and the settings with an explicit intent; the screen takes the title
 * {@code R.string.screen_title_ime_acg_font_activity}. Its content is the font store
 * ({@link FontStoreView}): the system font and the built-in ACG font, then the server's fonts page
 * by page; a row's button downloads, applies or stops its font ({@code AcgFontClickHandler}).
 */
public class ImeAcgFontActivity extends AppCompatActivity {
    private boolean showing;
    private FontStoreView fontStoreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_ime_acg_font_activity);
        fontStoreView = new FontStoreView(this);
        setContentView(fontStoreView);
        fontStoreView.loadPage(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showing = true;
        fontStoreView.adapter.refreshInstallStatus();
        fontStoreView.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        showing = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        fontStoreView.release();
        super.onDestroy();
    }

    /** Whether the screen is in front of the user, where a dialog can show over it. */
    public boolean isShowing() {
        return showing;
    }
}
