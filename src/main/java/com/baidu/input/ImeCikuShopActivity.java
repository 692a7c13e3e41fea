package com.baidu.input;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.AppConfig3;
import com.baidu.input.layout.ciku.CikuView;
import com.baidu.input_vivo.R;

/**
 * The dictionary store screen: cell dictionaries that can be downloaded.
 * Opened by the router and the settings with an explicit intent; the screen takes the title
 * {@code R.string.screen_title_ime_ciku_shop_activity} and shows the dictionary page
 * ({@link CikuView}) at the tab that the "focus" extra names (2 the categories, as the store's
 * category links open it; the first tab when none is given).
 */
public class ImeCikuShopActivity extends AppCompatActivity {

    public CikuView cikuView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page's rows take their sizes from the screen's metrics.
        AppConfig3.refreshMetrics(this, getResources());
        cikuView = new CikuView(this);
        setContentView(cikuView.createTabView(getIntent().getIntExtra("focus", 0), savedInstanceState));
        // The page's lists may name the screen while they are made; the screen keeps its own title.
        setTitle(R.string.screen_title_ime_ciku_shop_activity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dictionaries installed elsewhere in the meantime show as installed.
        cikuView.refresh();
    }
}
