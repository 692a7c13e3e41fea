/*
 * Builds a white screen with a category tab bar over the top and a StoreCellView filling a padded
 * LinearLayout below. Selecting a tab shows the matching entry of the static two-item tabItems
 * array in the cell view, and bumps a counter on the global abTestConfig when that config exists.
 * The other methods forward to the cell view. selectedTab is static, so every instance shares it.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeCikuManActivity;
import com.baidu.input.layout.widget.LoadingView;

import java.util.HashMap;

public class LoadingAdContainer extends RelativeLayout implements CategoryBar.OnSelectListener {
    public static final LinearLayout.LayoutParams fullWidthParams;
    public static int selectedTab;
    public static final StoreCellView.CellItem[] tabItems;
    public CateSelectorView tabBar;
    public StoreCellView loadingPanel;

    static {
        AppMethodBeat.i(129630);
        // Matches the parent's width and wraps the content's height, with no weight; used for the
        // tab bar row.
        fullWidthParams = new LinearLayout.LayoutParams(-1, -2, 0.0f);
        selectedTab = 0;
        tabItems = new StoreCellView.CellItem[]{ImeCikuManActivity.firstTabItem, ImeCikuManActivity.secondTabItem};
        AppMethodBeat.o(129630);
    }

    public LoadingAdContainer(Context context, HashMap<String, SearchResultLoader> hashMap) {
        super(context);
        AppMethodBeat.i(129611);
        setBackgroundColor(Color.parseColor("#FFFFFF"));
        LinearLayout linearLayout = new LinearLayout(context);
        // Top padding of 30 dp in pixels, for example 90 px at density 3.0. Both children sit at
        // the top of this RelativeLayout, so the tab bar, added later, covers that strip.
        linearLayout.setPadding(0, (int) (AppConfig3.density * 30.0f), 0, 0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        addView(linearLayout, layoutParams);
        this.tabBar = CateSelectorView.create(context, new LinearLayout(context));
        this.tabBar.setTexts(new int[0]);
        addView(this.tabBar.getContainer(), fullWidthParams);
        this.tabBar.setOnSelectListener(this);
        this.loadingPanel = new StoreCellView(context);
        // The same match-parent params object is reused for the cell view.
        linearLayout.addView(this.loadingPanel, layoutParams);
        AppMethodBeat.o(129611);
    }

    public void reload() {
        AppMethodBeat.i(129615);
        this.loadingPanel.hideCell();
        AppMethodBeat.o(129615);
    }

    public boolean isReady() {
        AppMethodBeat.i(129622);
        boolean isLoadingVisible = this.loadingPanel.isLoadingVisible();
        AppMethodBeat.o(129622);
        return isLoadingVisible;
    }

    public void applyTab() {
        AppMethodBeat.i(129612);
        this.tabBar.select(selectedTab);
        AppMethodBeat.o(129612);
    }

    public AdInfo getLoadingAdInfo() {
        AppMethodBeat.i(129625);
        AdInfo loadingAdInfo = this.loadingPanel.getLoadingAdInfo();
        AppMethodBeat.o(129625);
        return loadingAdInfo;
    }

    public LoadingView getLoadingView() {
        AppMethodBeat.i(129628);
        LoadingView netErrorView = this.loadingPanel.getNetErrorView();
        AppMethodBeat.o(129628);
        return netErrorView;
    }

    @Override // com.baidu.CategoryBar.OnSelectListener
    public void onSelected(CategoryBar category, int i) {
        ImeConfig imeConfig;
        AppMethodBeat.i(129620);
        // Only indexes from selectedTab up to the last tabItems entry act. With selectedTab at 0,
        // tab 1 shows tabItems[1] and adds to counter 618, tab 0 adds to 614, and an index of 2 or
        // more is ignored.
        if (i >= selectedTab) {
            StoreCellView.CellItem[] cellItemArr = tabItems;
            if (i < cellItemArr.length) {
                this.loadingPanel.showCell(cellItemArr[i], false, false);
                imeConfig = ImeGlobal.abTestConfig;
                // The cell is shown even when the config is missing; only the counting is skipped.
                if (imeConfig != null) {
                    if (i == selectedTab) {
                        imeConfig.incrementBufferValue((short) 614);
                    } else {
                        imeConfig.incrementBufferValue((short) 618);
                    }
                }
            }
        }
        AppMethodBeat.o(129620);
    }
}
