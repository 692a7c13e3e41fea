/*
 * Presents up to four tab pages titled hot word, recommend, sort and manage, and reacts to tab
 * selection. The constructor loads per-tab enabled flags from preferences into the static
 * tabEnabled array and records the enabled real indexes in order. buildTabPager creates views for
 * the enabled tabs in that same order and converts the default real index to a pager position with
 * indexOfTab. onTabSelected converts a pager position back to a real index, calls refreshTabs, and
 * then runs loading, ad reporting and counters for the chosen tab. tabEnabled is static, so flags
 * loaded by one instance are seen by all.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.layout.ciku.CikuOptmizerView;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class CikuTabsPresenter extends AbstractPresenter {

    public HotWordView hotwordTab;
    public LoadingAdContainer recommendTab;
    public SearchContainerView sortTab;
    public CikuOptmizerView cikuOptimizerView;
    public HashMap<String, SearchResultLoader> tabStateMap;
    /**
     * Defaults leave tab 0 off and tabs 1 to 3 on. The constructor overwrites them from
     * preferences when the store exists.
     */
    public static boolean[] tabEnabled = {false, true, true, true};
    /**
     * Enabled real indexes in ascending order. A pager position is an index into this list, and
     * the list stays empty when the preference store is null.
     */
    public ArrayList<Integer> enabledTabIndexes;
    public int currentTab;
    public TabPageHost tabPageHost;
    public Context context;
    /**
     * Weakly cached, so the string array can be collected and is then reloaded on the next call.
     */
    public static WeakReference<String[]> cachedCellmanNames;

    public CikuTabsPresenter(Context context) {
        AppMethodBeat.i(152110);
        this.context = context;
        // The cast requires the context to be an Activity, or it throws a ClassCastException. The
        // weak reference itself is not stored.
        new WeakReference((Activity) context);
        this.tabStateMap = new HashMap();
        this.enabledTabIndexes = new ArrayList();
        PreferenceStore ps = AppPrefs.legacyLog;
        if (ps != null) {
            for (int i = 0; i < 4; i++) {
                // The key is preference key 238 with the index appended, for example key plus "2"
                // for tab 2. The current flag is passed as the fallback value.
                tabEnabled[i] = ps.getBoolean(PreferenceKeys.getInstance().getKey(238) + i, tabEnabled[i]);
                if (tabEnabled[i]) {
                    this.enabledTabIndexes.add(Integer.valueOf(i));
                }
            }
        }
        AppMethodBeat.o(152110);
    }

    public static String[] getCellmanNames() {
        AppMethodBeat.i(152118);
        String[] names = null;
        // Reuses the cached array while it is still reachable. Otherwise it reloads
        // R.array.cellman and caches it again.
        if (cachedCellmanNames != null) {
            names = (String[]) cachedCellmanNames.get();
        }
        if (names == null) {
            names = AppConfig3.getApplication().getResources().getStringArray(R.array.cellman);
            cachedCellmanNames = new WeakReference(names);
        }
        AppMethodBeat.o(152118);
        return names;
    }

    public TabPageHost buildTabPager(int defaultTabIndex, Bundle params) {
        AppMethodBeat.i(152112);
        ArrayList<String> nameList = new ArrayList();
        ArrayList<View> tabList = new ArrayList();
        // Each view is created only if its field is null, so a later call leaves out tabs whose
        // views already exist.
        if (this.hotwordTab == null && tabEnabled[0]) {
            this.hotwordTab = new HotWordView(this.context);
            nameList.add(this.context.getString(R.string.zh_hotword));
            tabList.add(this.hotwordTab);
        }
        if (this.recommendTab == null && tabEnabled[1]) {
            this.recommendTab = new LoadingAdContainer(this.context, this.tabStateMap);
            nameList.add(this.context.getString(R.string.zh_recommand));
            tabList.add(this.recommendTab);
        }
        if (this.sortTab == null && tabEnabled[2]) {
            this.sortTab = new SearchContainerView(this.context, this.tabStateMap);
            nameList.add(this.context.getString(R.string.ciku_sort));
            tabList.add(this.sortTab);
        }
        if (this.cikuOptimizerView == null && tabEnabled[3]) {
            this.cikuOptimizerView = new CikuOptmizerView(this.context, null);
            nameList.add(this.context.getString(R.string.ciku_manage));
            tabList.add(this.cikuOptimizerView);
        }

        // Views and names are appended in the same order, so position i in the pager matches name
        // i. Example: with tabs 1, 2 and 3 enabled and a default of 2, the initial position is 1.
        this.tabPageHost = TabPageHost.create((View[]) tabList.toArray(new View[tabList.size()]), (String[]) nameList.toArray(new String[nameList.size()]), this, indexOfTab(defaultTabIndex), params);
        TabPageHost host = this.tabPageHost;
        AppMethodBeat.o(152112);
        return host;
    }

    /**
     * Returns the pager position of a real tab index. It returns 0 when the index is not enabled
     * or the list is null.
     */
    public int indexOfTab(int realIndex) {
        AppMethodBeat.i(152127);
        if (this.enabledTabIndexes != null) {
            for (int i = 0; i < this.enabledTabIndexes.size(); i++) {
                if (this.enabledTabIndexes.get(i).intValue() == realIndex) {
                    AppMethodBeat.o(152127);
                    return i;
                }
            }
        }
        AppMethodBeat.o(152127);
        return 0;
    }

    @Override
    public void onTabSelected(int index) {
        AppMethodBeat.i(152113);
        // An empty list or an out-of-range position is ignored, so the real index is only read
        // when it is valid.
        if (this.enabledTabIndexes.isEmpty() || index >= this.enabledTabIndexes.size()) {
            AppMethodBeat.o(152113);
            return;
        }
        // Example: with enabled indexes [1, 2, 3], position 0 selects real tab 1, the recommend
        // tab.
        this.currentTab = this.enabledTabIndexes.get(index).intValue();
        refreshTabs();
        AdInfo2 loadingAdInfo;
        switch (this.currentTab) {
            case 0:
                // These options are reset before the hot word tab starts loading.
                ImeGlobal.abTestConfig.setByteOption(2151, 0);
                ImeGlobal.abTestConfig.setByteOption(2162, 0);
                ImeGlobal.keyCodeBuffer[2] = 0;
                ImeGlobal.abTestConfig.setBoolOption(2859, false);
                this.hotwordTab.startLoad();
                loadingAdInfo = this.hotwordTab.getLoadingAdInfo();
                if (loadingAdInfo != null) {
                    AdManager.getInstance().reportAdEvent(1, loadingAdInfo.getReportId(), loadingAdInfo.getReportType(), loadingAdInfo.getReportExtra(), null);
                }
                if (ImeGlobal.abTestConfig != null) {
                    ImeGlobal.abTestConfig.incrementBufferValue((short) 600);
                }
                if (this.hotwordTab.isLoadingVisible()) {
                    StatisticsManager.getInstance().record(12);
                }
                break;
            case 1:
                this.recommendTab.applyTab();
                loadingAdInfo = this.recommendTab.getLoadingAdInfo();
                if (loadingAdInfo != null) {
                    AdManager.getInstance().reportAdEvent(1, loadingAdInfo.getReportId(), loadingAdInfo.getReportType(), loadingAdInfo.getReportExtra(), null);
                }
                ImeConfig configStore2 = ImeGlobal.abTestConfig;
                if (configStore2 != null) {
                    configStore2.incrementBufferValue((short) 612);
                }
                if (this.recommendTab.isReady()) {
                    StatisticsManager.getInstance().record(12);
                }
                // After the counters run, the loading view's state is reset to 0; the sort case
                // does the same.
                this.recommendTab.getLoadingView().setState((byte) 0);
                break;
            case 2:
                this.sortTab.refreshResults();
                loadingAdInfo = this.sortTab.getLoadingAdInfo();
                if (loadingAdInfo != null) {
                    AdManager.getInstance().reportAdEvent(1, loadingAdInfo.getReportId(), loadingAdInfo.getReportType(), loadingAdInfo.getReportExtra(), null);
                }
                if (ImeGlobal.abTestConfig != null) {
                    ImeGlobal.abTestConfig.incrementBufferValue((short) 610);
                }
                if (this.sortTab.hasResults()) {
                    StatisticsManager.getInstance().record(12);
                }
                this.sortTab.getLoadingView().setState((byte) 0);
                break;
            case 3:
                if (ImeGlobal.abTestConfig != null) {
                    ImeGlobal.abTestConfig.incrementBufferValue((short) 602);
                }
                break;
        }
        // The soft input is hidden for every tab except real tab 2, the sort tab built on
        // SearchContainerView.
        if (this.currentTab != 2 && ImeGlobal.imeService != null) {
            ImeGlobal.imeService.hideSoft(true);
        }
        AppMethodBeat.o(152113);
    }

    /**
     * Updates the optimizer only when tab 3 is current and reloads the recommend tab only when tab
     * 1 is current. It then invalidates or refreshes every view that exists. Count 50064 is logged
     * with -1, and 50065 with the current real tab.
     */
    public void refreshTabs() {
        AppMethodBeat.i(152119);
        if (this.cikuOptimizerView != null && this.currentTab == 3) {
            this.cikuOptimizerView.update();
        }
        if (this.recommendTab != null && this.currentTab == 1) {
            this.recommendTab.reload();
        }
        if (this.cikuOptimizerView != null) {
            this.cikuOptimizerView.invalidate();
        }
        if (this.recommendTab != null) {
            this.recommendTab.invalidate();
        }
        if (this.hotwordTab != null) {
            this.hotwordTab.refreshViews();
        }
        if (this.sortTab != null) {
            this.sortTab.refreshViews();
        }
        BehaviorLogger.getInstance().addCount(50064, ParamEncoder.encode(new ParamPair(2, -1)));

        // The extra counters run only when the hot word tab is current and still loading.
        if (this.hotwordTab != null && this.hotwordTab.isLoading() && this.currentTab == 0) {
            ImeGlobal.abTestConfig.incrementBufferValue((short) 206);
            StatisticsManager.getInstance().record(10);
        }

        BehaviorLogger.getInstance().addCount(50065, ParamEncoder.encode(new ParamPair(2, this.currentTab)));
        AppMethodBeat.o(152119);
    }
}
