/*
 * Builds and drives the dictionary screen's tabbed pages. The constructor reads which of four tabs
 * are enabled into the shared static tabEnabled array and the ordered enabledTabs list.
 * createTabView then builds one page view per enabled tab and passes the titles and views to
 * TabPageHost. onTabSelected maps a page position back to a tab number through enabledTabs, stores
 * it in currentTab, calls refresh, and then starts that tab's load and records its events.
 * findTabIndex does the reverse mapping, from tab number to page position.
 */
package com.baidu.input.layout.ciku;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.AppContext;
import com.baidu.AdInfo;
import com.baidu.AppPrefs;
import com.baidu.BehaviorLogger;
import com.baidu.HotWordView;
import com.baidu.ImeConfig;
import com.baidu.ImeGlobal;
import com.baidu.LoadingAdContainer;
import com.baidu.LocalCellListView;
import com.baidu.ParamEncoder;
import com.baidu.ParamPair;
import com.baidu.SearchContainerView;
import com.baidu.SearchResultLoader;
import com.baidu.StatManager;
import com.baidu.PreferenceStore;
import com.baidu.StatisticsManager;
import com.baidu.TabActionView;
import com.baidu.TabPageHost;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class CikuView extends TabActionView {
    /**
     * Static, so every instance shares it, and each constructor overwrites its entries from
     * preferences; the literals are only defaults. Index 0 is the HotWordView page, 1 the
     * recommend page, 2 the sort page and 3 the manage page, matching the order in createTabView.
     */
    public static boolean[] tabEnabled = {false, true, true, true};
    /**
     * Held weakly so the array can be reclaimed; getCellNames reloads it from resources when it
     * has been cleared.
     */
    public static WeakReference<String[]> cachedCellNames;
    public Context context;
    /**
     * Tab numbers of the enabled tabs in ascending order, so a list position equals the page
     * position in the tab host.
     */
    public ArrayList<Integer> enabledTabs;
    public LocalCellListView manageView;
    /**
     * Tab number (0 to 3) of the selected page, not its page position; refresh and onTabSelected
     * branch on it.
     */
    public int currentTab;
    public LoadingAdContainer recommendView;
    public SearchContainerView sortView;
    public TabPageHost tabLayout;
    /**
     * One map shared by the recommend and sort views, so both see the same loaders.
     */
    public HashMap<String, SearchResultLoader> viewData;
    public HotWordView hotWordView;

    /**
     * Reads the cellman resource array only when the weak cache is empty or was cleared, then
     * caches the fresh array again.
     */
    public static String[] getCellNames() {
        AppMethodBeat.i(141686);
        String[] strArr = cachedCellNames == null ? null : cachedCellNames.get();
        if (strArr == null) {
            strArr = AppContext.getContext().getResources().getStringArray(R.array.cellman);
            cachedCellNames = new WeakReference<>(strArr);
        }
        AppMethodBeat.o(141686);
        return strArr;
    }

    /**
     * Each flag is read with a key formed by appending the index to the preference key, so the
     * sort tab uses key + "2". The stored value falls back to the current flag. enabledTabs is
     * filled only when the legacy store exists; otherwise it stays empty.
     */
    public CikuView(Context context) {
        AppMethodBeat.i(141678);
        this.context = context;
        new WeakReference((Activity) context);
        this.viewData = new HashMap<>();
        this.enabledTabs = new ArrayList<>();
        PreferenceStore preferenceStore = AppPrefs.legacyLog;
        if (preferenceStore != null) {
            for (int i = 0; i < 4; i++) {
                tabEnabled[i] = preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(238) + i, tabEnabled[i]);
                if (tabEnabled[i]) {
                    this.enabledTabs.add(Integer.valueOf(i));
                }
            }
        }
        AppMethodBeat.o(141678);
    }

    /**
     * Titles and views are appended in the same ascending tab order, so the two arrays passed to
     * TabPageHost line up with each other and with enabledTabs. A view is built only if its field
     * is still null and its tab is enabled. The requested tab i becomes a page position through
     * findTabIndex, and bundle is passed through unchanged.
     */
    public TabPageHost createTabView(int i, Bundle bundle) {
        AppMethodBeat.i(141680);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        if (this.hotWordView == null && tabEnabled[0]) {
            this.hotWordView = new HotWordView(this.context);
            arrayList.add(this.context.getString(R.string.zh_hotword));
            arrayList2.add(this.hotWordView);
        }
        if (this.recommendView == null && tabEnabled[1]) {
            this.recommendView = new LoadingAdContainer(this.context, this.viewData);
            arrayList.add(this.context.getString(R.string.zh_recommand));
            arrayList2.add(this.recommendView);
        }
        if (this.sortView == null && tabEnabled[2]) {
            this.sortView = new SearchContainerView(this.context, this.viewData);
            arrayList.add(this.context.getString(R.string.ciku_sort));
            arrayList2.add(this.sortView);
        }
        if (this.manageView == null && tabEnabled[3]) {
            this.manageView = new LocalCellListView((Activity) this.context);
            arrayList.add(this.context.getString(R.string.ciku_manage));
            arrayList2.add(this.manageView);
        }
        this.tabLayout = TabPageHost.create((View[]) arrayList2.toArray(new View[arrayList2.size()]), (String[]) arrayList.toArray(new String[arrayList.size()]), this, findTabIndex(i), bundle);
        AppMethodBeat.o(141680);
        return this.tabLayout;
    }

    /**
     * Linear search from tab number to page position, falling back to page 0 when the tab is not
     * enabled. With tabEnabled {false, true, true, true}, enabledTabs is [1, 2, 3], so tab 2 maps
     * to position 1 and tab 0 gets the fallback 0.
     */
    public int findTabIndex(int i) {
        AppMethodBeat.i(141695);
        if (this.enabledTabs != null) {
            for (int i2 = 0; i2 < this.enabledTabs.size(); i2++) {
                if (this.enabledTabs.get(i2).intValue() == i) {
                    AppMethodBeat.o(141695);
                    return i2;
                }
            }
        }
        AppMethodBeat.o(141695);
        return 0;
    }

    /**
     * i is a page position, and positions beyond enabledTabs are ignored. currentTab is set before
     * refresh because refresh chooses which view to reload from it.
     */
    @Override
    public void onTabSelected(int i) {
        AppMethodBeat.i(141681);
        if (this.enabledTabs.isEmpty() || i >= this.enabledTabs.size()) {
            AppMethodBeat.o(141681);
            return;
        }
        this.currentTab = this.enabledTabs.get(i).intValue();
        refresh();
        // Each case starts or refreshes its page, reports that page's loading ad if it has one,
        // and increments a counter. record(12) fires for tab 0 when the loading view is visible,
        // for tab 1 when it is ready, and for tab 2 when results exist.
        switch (this.currentTab) {
            case 0:
                ImeGlobal.abTestConfig.setByteOption(2151, 0);
                ImeGlobal.abTestConfig.setByteOption(2162, 0);
                ImeGlobal.keyCodeBuffer[2] = 0;
                ImeGlobal.abTestConfig.setBoolOption(2859, false);
                this.hotWordView.startLoad();
                reportLoadingAd(this.hotWordView.getLoadingAdInfo());
                ImeConfig actionSender = ImeGlobal.abTestConfig;
                if (actionSender != null) {
                    actionSender.incrementBufferValue((short) 600);
                }
                if (this.hotWordView.isLoadingVisible()) {
                    StatisticsManager.getInstance().record(12);
                    break;
                }
                break;
            case 1:
                this.recommendView.applyTab();
                reportLoadingAd(this.recommendView.getLoadingAdInfo());
                ImeConfig actionSender2 = ImeGlobal.abTestConfig;
                if (actionSender2 != null) {
                    actionSender2.incrementBufferValue((short) 612);
                }
                if (this.recommendView.isReady()) {
                    StatisticsManager.getInstance().record(12);
                }
                this.recommendView.getLoadingView().setState((byte) 0);
                break;
            case 2:
                this.sortView.refreshResults();
                reportLoadingAd(this.sortView.getLoadingAdInfo());
                ImeConfig actionSender3 = ImeGlobal.abTestConfig;
                if (actionSender3 != null) {
                    actionSender3.incrementBufferValue((short) 610);
                }
                if (this.sortView.hasResults()) {
                    StatisticsManager.getInstance().record(12);
                }
                this.sortView.getLoadingView().setState((byte) 0);
                break;
            case 3:
                ImeConfig actionSender4 = ImeGlobal.abTestConfig;
                if (actionSender4 != null) {
                    actionSender4.incrementBufferValue((short) 602);
                    break;
                }
                break;
        }
        // The soft keyboard is hidden after selecting any tab except 2, the search container page.
        if (this.currentTab != 2) {
            ImeService imeService = ImeGlobal.imeService;
            if (imeService != null) {
                imeService.hideSoft(true);
            }
        }
        AppMethodBeat.o(141681);
    }

    /** Reports that the loading view's ad (shown while a page loads or after it failed) was seen. */
    private static void reportLoadingAd(AdInfo loadingAdInfo) {
        if (loadingAdInfo != null) {
            StatManager.getInstance().report(1, loadingAdInfo.getAdId(), loadingAdInfo.getPositionId(), loadingAdInfo.getPlanId(), null);
        }
    }

    /**
     * Only the selected tab's manage or recommend view does a full reload. Every view already
     * built is then invalidated or refreshed, so pages of other tabs are redrawn too. Two behavior
     * counts are logged: the first with -1, the second with the current tab number.
     */
    public void refresh() {
        AppMethodBeat.i(141687);
        LocalCellListView cikuOptmizerView = this.manageView;
        if (cikuOptmizerView != null && this.currentTab == 3) {
            cikuOptmizerView.refreshItems();
        }
        LoadingAdContainer recommendView2 = this.recommendView;
        if (recommendView2 != null && this.currentTab == 1) {
            recommendView2.reload();
        }
        RelativeLayout relativeLayout = this.manageView;
        if (relativeLayout != null) {
            relativeLayout.invalidate();
        }
        LoadingAdContainer recommendView3 = this.recommendView;
        if (recommendView3 != null) {
            recommendView3.invalidate();
        }
        HotWordView freshWordNativeLayout = this.hotWordView;
        if (freshWordNativeLayout != null) {
            freshWordNativeLayout.refreshViews();
        }
        SearchContainerView sortView2 = this.sortView;
        if (sortView2 != null) {
            sortView2.refreshViews();
        }
        String encode = ParamEncoder.encode(new ParamPair(2, -1));
        BehaviorLogger.getInstance().addCount(50064, encode);
        HotWordView freshWordNativeLayout2 = this.hotWordView;
        // The counter and record(10) fire only while the hot word page is selected and still
        // loading.
        if (freshWordNativeLayout2 != null && freshWordNativeLayout2.isLoading() && this.currentTab == 0) {
            ImeGlobal.abTestConfig.incrementBufferValue((short) 206);
            StatisticsManager.getInstance().record(10);
        }
        String encode2 = ParamEncoder.encode(new ParamPair(2, this.currentTab));
        BehaviorLogger.getInstance().addCount(50065, encode2);
        AppMethodBeat.o(141687);
    }
}
