package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SymRecommendProvider extends EmotionSettingsBase {
    @Override
    public BottomDividerView createBoard(int i) {
        AppMethodBeat.i(135454);
        EmojiPanelView emojiPanelView = (EmojiPanelView) getBoard(EmojiPanelView.class);
        emojiPanelView.selectCategory(i);
        AppMethodBeat.o(135454);
        return emojiPanelView;
    }

    @Override
    public void initBoard() {
        AppMethodBeat.i(135455);
        setBoardInstance(EmojiPanelView.class, new EmojiPanelView(AppContext.getContext()));
        AppMethodBeat.o(135455);
    }

    @Override
    public BaseModule getModule() {
        return null;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public String getIndexKey() {
        return "last_sym_recommend_index";
    }
}
