/*
 * Settings entry stored under "last_doutu_subtype" with type 3 and no module. Its page is the
 * handler registered in onInitialize, so that registration has to happen before any createPage
 * call.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Registers one DoutuSubtypeItem at initialization, and createPage returns that same handler whatever
 * emojiType is passed.
 */
public class LastDoutuSubtypeStore extends EmotionSettingsBase {
    @Override
    public BottomDividerView createPage(int emojiType) {
        AppMethodBeat.i(139397);
        // The cast relies on the handler registered under DoutuSubtypeItem.class being of that
        // type.
        DoutuSubtypeItem item = (DoutuSubtypeItem) getHandler(DoutuSubtypeItem.class);
        AppMethodBeat.o(139397);
        return item;
    }

    @Override
    public void onInitialize() {
        AppMethodBeat.i(139398);
        register(DoutuSubtypeItem.class, new DoutuSubtypeItem(AppContext.getContext()));
        AppMethodBeat.o(139398);
    }

    @Override
    public String getKey() {
        return "last_doutu_subtype";
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public BaseModule createModule() {
        return null;
    }
}
