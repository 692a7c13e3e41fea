/*
 * Symbol settings module that reports type 1 and the last-subtype key last_sym_sub_type.
 * onInitialize registers one LastDoutuSubtypeView and one EmojiPanelView under their own classes,
 * and the two getters look them up by class, so they depend on onInitialize having run first.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SymbolModuleManager extends EmotionSettingsBase {
    @Override
    public int getType() {
        return 1;
    }

    @Override
    public String getLastSubTypeKey() {
        return "last_sym_sub_type";
    }

    @Override
    public BaseModule getDefaultModule() {
        AppMethodBeat.i(136712);
        BaseModule baseModule = (BaseModule) getHandler(LastDoutuSubtypeView.class);
        AppMethodBeat.o(136712);
        return baseModule;
    }

    @Override
    public BottomDividerView getSymbolModule(int i) {
        AppMethodBeat.i(136713);
        // The index is ignored: every index returns the same registered EmojiPanelView.
        BottomDividerView bottomDividerView = (BottomDividerView) getHandler(EmojiPanelView.class);
        AppMethodBeat.o(136713);
        return bottomDividerView;
    }

    @Override
    public void onInitialize() {
        AppMethodBeat.i(136715);
        Context context = AppContext.getAppContext();
        register(LastDoutuSubtypeView.class, new LastDoutuSubtypeView(context));
        register(EmojiPanelView.class, new EmojiPanelView(context));
        AppMethodBeat.o(136715);
    }
}
