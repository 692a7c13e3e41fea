/*
 * Supplies symbol recommendation pages that all reuse the single EmojiPanelView registered in
 * onInitialize. createPage selects category i on that view and returns it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SymRecommendProvider extends EmotionSettingsBase {
    @Override
    public BottomDividerView createPage(int i) {
        AppMethodBeat.i(135454);
        // Every page index returns the same view instance. After several calls, its selected
        // category is the last i passed.
        EmojiPanelView emojiPanelView = (EmojiPanelView) getHandler(EmojiPanelView.class);
        emojiPanelView.selectCategory(i);
        AppMethodBeat.o(135454);
        return emojiPanelView;
    }

    @Override
    public void onInitialize() {
        AppMethodBeat.i(135455);
        register(EmojiPanelView.class, new EmojiPanelView(AppContext.getContext()));
        AppMethodBeat.o(135455);
    }

    @Override
    public BaseModule createModule() {
        return null;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public String getKey() {
        return "last_sym_recommend_index";
    }
}
