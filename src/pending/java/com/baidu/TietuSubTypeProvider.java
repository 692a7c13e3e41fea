/*
 * Supplies the views of an EmotionSettingsBase page of type 2 whose sub type key is
 * "last_tietu_sub_type". registerViews registers one SearchBarView and one FabPagerView under
 * their classes. getTopView and getBottomView fetch them by those same class keys and set their
 * selection before returning them.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TietuSubTypeProvider extends EmotionSettingsBase {
    @Override // com.baidu.EmotionSettingsBase
    public TopPanelView getTopView() {
        AppMethodBeat.i(137429);
        SearchBarView searchBarView = (SearchBarView) getHandler(SearchBarView.class);
        // The top bar's tab comes from the base class's defaultCount, not from a parameter.
        searchBarView.setSelectedTab(this.defaultCount);
        AppMethodBeat.o(137429);
        return searchBarView;
    }

    @Override // com.baidu.EmotionSettingsBase
    public BottomDividerView getBottomView(int i) {
        AppMethodBeat.i(137430);
        FabPagerView fabPagerView = (FabPagerView) getHandler(FabPagerView.class);
        fabPagerView.selectPage(i);
        AppMethodBeat.o(137430);
        return fabPagerView;
    }

    @Override // com.baidu.EmotionSettingsBase
    public void onCreate() {
        AppMethodBeat.i(137428);
        super.onCreate();
        AppMethodBeat.o(137428);
    }

    @Override // com.baidu.EmotionSettingsBase
    public String getSubTypeKey() {
        return "last_tietu_sub_type";
    }

    @Override // com.baidu.EmotionSettingsBase
    public int getType() {
        return 2;
    }

    @Override // com.baidu.EmotionSettingsBase
    public void registerViews() {
        AppMethodBeat.i(137432);
        Context context = AppContext.getContext();
        register(SearchBarView.class, new SearchBarView(context));
        register(FabPagerView.class, new FabPagerView(context));
        AppMethodBeat.o(137432);
    }
}
