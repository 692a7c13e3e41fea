/*
 * Builds a bar view: a RelativeLayout that holds a horizontal tab panel with two tabs and a search
 * icon beside it. The constructor creates the tab panel first, the icon second and the tab adapter
 * last, because initTabs attaches the adapter to the panel made by initCandidateTabs. A tab click
 * posts a floating-button state event and sends a statistic, and the icon opens search.
 */
package com.baidu;

import com.baidu.StringResourceIds3;

import androidx.collection.ArrayMap;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SearchBarView extends BaseModule {
    public Context context;
    public HorizontalListPanel candidateTabs;
    public RelativeLayout rootLayout;
    public ImageView searchIcon;
    public TagTypeAdapter tabAdapter;
    public int selectedTab;

    public SearchBarView(Context context) {
        AppMethodBeat.i(136940);
        this.context = context;
        this.rootLayout = new RelativeLayout(context);
        initCandidateTabs();
        initSearchIcon();
        initTabs();
        AppMethodBeat.o(136940);
    }


    public final void initTabs() {
        AppMethodBeat.i(136944);
        // The adapter is built only once, so later calls just reattach it. During construction
        // selectedTab is still 0, the field's default.
        if (tabAdapter == null) {
            // ArrayMap orders entries by key hash, and an Integer hashes to its own value, so 11
            // sits at index 0 and 22 at index 1. Clicking index 1 therefore sends key 22 with the
            // statistic.
            ArrayMap items = new ArrayMap();
            items.put(11, context.getString(StringResourceIds3.recommend));
            items.put(22, context.getString(StringResourceIds3.collection));
            tabAdapter = new TagTypeAdapter(context);
            tabAdapter.setSelectedIndex(selectedTab);
            tabAdapter.setItems(items);
            tabAdapter.setOnItemClickListener((view, index) -> {
                AppMethodBeat.i(136947);
                EngineProvider.getInstance().post("fab_state_change", new FabStateEvent(false, true));
                candidateTabs.sendStatistic(2, ((Integer) items.keyAt(index)));
                AppMethodBeat.o(136947);
            });
        }
        candidateTabs.setAdapter(tabAdapter);
        AppMethodBeat.o(136944);
    }

    public void setSelectedTab(int selectedTab) {
        AppMethodBeat.i(136946);
        this.selectedTab = selectedTab;
        // Needs the adapter built by the constructor. notifyDataSetChanged redraws the tabs with
        // the new selection.
        tabAdapter.setSelectedIndex(selectedTab);
        tabAdapter.notifyDataSetChanged();
        AppMethodBeat.o(136946);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public View getView() {
        return this.rootLayout;
    }

    @Override
    public void updateLayout() {
        AppMethodBeat.i(136945);
        // Layout params exist only once the view has been given them, for example when it is added
        // to a parent. Before that, the height update is skipped.
        if (this.rootLayout.getLayoutParams() != null) {
            this.rootLayout.getLayoutParams().height = GlobalState.barHeight;
        }
        AppMethodBeat.o(136945);
    }

    public final void initSearchIcon() {
        AppMethodBeat.i(136943);
        this.searchIcon = new ImageView(this.context);
        this.searchIcon.setImageDrawable(this.context.getResources().getDrawable(DrawableResources2.search_icon));
        this.searchIcon.setOnClickListener(view -> {
            AppMethodBeat.i(136948);
            AppContext.getSearchManager().openSearch();
            if (DebugFlags2.enabled) {
                StatisticsManager.getInstance().record(820);
            }
            AppMethodBeat.o(136948);
        });
        // Gives the icon 2 dp horizontal and 10 dp vertical padding inside a 20 dp wide box whose
        // height matches the bar.
        this.searchIcon.setPadding(DisplayUtils3.dpToPx(this.context, 2.0f), DisplayUtils3.dpToPx(this.context, 10.0f), DisplayUtils3.dpToPx(this.context, 2.0f), DisplayUtils3.dpToPx(this.context, 10.0f));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtils3.dpToPx(this.context, 20.0f), GlobalState.barHeight);
        // Verb 15 is CENTER_VERTICAL with -1 meaning TRUE. The next rule, verb 1, is RIGHT_OF and
        // places the icon right of the view with id default_sub_type_id.
        layoutParams.addRule(15, -1);
        layoutParams.addRule(1, ViewIds6.default_sub_type_id);
        this.rootLayout.addView(this.searchIcon, layoutParams);
        AppMethodBeat.o(136943);
    }

    public final void initCandidateTabs() {
        AppMethodBeat.i(136941);
        this.candidateTabs = new HorizontalListPanel(this.context);
        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT: the panel is as wide as its content and as
        // tall as the layout, set 2 dp in from the left edge.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -1);
        layoutParams.leftMargin = DisplayUtils3.dpToPx(this.context, 2.0f);
        this.rootLayout.addView(this.candidateTabs.getView(), layoutParams);
        AppMethodBeat.o(136941);
    }
}
