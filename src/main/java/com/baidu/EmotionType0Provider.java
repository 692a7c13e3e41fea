package com.baidu;

/**
 * The emoji tab of the emotion panel (emotion type 0): its page is the emoji panel
 * ({@link EmojiPanel}: the emoji list over its bar of categories), made once and kept as the
 * tab's handler. It has no module of its own.
 */
public class EmotionType0Provider extends EmotionSettingsBase {

    @Override
    public int getType() {
        return 0;
    }

    /**
     * The key under which the tab keeps its state. The code gives no key for the emoji tab:
     * placeholder, named like the other tabs' keys.
     */
    @Override
    public String getKey() {
        return "last_emoji_index";
    }

    @Override
    public void onInitialize() {
        register(EmojiPanel.class, new EmojiPanel(AppContext.getContext()));
    }

    @Override
    public BottomDividerView createPage(int subType) {
        return (EmojiPanel) getHandler(EmojiPanel.class);
    }

    /** The emoji category last chosen on the panel's category bar; the panel opens on it. */
    private int tabIndex;

    @Override
    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @Override
    public int getTabIndex() {
        return tabIndex;
    }

    @Override
    public BaseModule createModule() {
        return null;
    }
}
