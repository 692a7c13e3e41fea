package com.baidu.input;

import android.os.Bundle;
import android.view.ViewGroup;

import com.baidu.AppPrefs;
import com.baidu.RecommendSkinListView;
import com.baidu.ToolbarItem;
import com.baidu.input_vivo.R;

/**
 * The recommended skins screen.
 * Opened by the router (84) with the user mode to apply ({@code applyUserMode}: 0 classic, 1
 * acg), which is stored as the user mode (key 223) before the skins of that mode are listed: the
 * default skin, the skin in use, the server's recommendations and the skin store's entry.
 */
public class ImeSkinRecommendActivity extends BaseVToolbarActivity {

    private RecommendSkinListView skinList;

    @Override
    public ToolbarItem getToolbarBean() {
        return new ToolbarItem(getString(R.string.screen_title_ime_skin_recommend_activity), null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_title_ime_skin_recommend_activity);
        if (getIntent().hasExtra("applyUserMode")) {
            AppPrefs.legacyLog.putInt(223, getIntent().getIntExtra("applyUserMode", 0)).apply();
        }
        setContentView(R.layout.activity_skin_recommend);
        this.skinList = new RecommendSkinListView(this);
        ((ViewGroup) findViewById(R.id.skin_recommend_scroll)).addView(this.skinList,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.skinList.loadRecommendedThemes();
    }
}
