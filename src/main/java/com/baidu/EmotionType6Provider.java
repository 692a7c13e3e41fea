package com.baidu;

/**
 * The "my emotions" tab of the emotion panel (emotion type 6): the user's own packs, recent and
 * collected stickers. The pack stores tell the tab what changed ({@link #setState}: 301 recent
 * used, 303 a pack, 304 a sticker pack) and ask it to refresh.
 * <p>
 * Its page is {@link MyEmotionView}, made once and kept as the tab's handler; its presenter reads
 * the last state code back to open on the tab the user left.
 */
public class EmotionType6Provider extends EmotionSettingsBase {
    /** The last state code the stores set. */
    public int state;

    @Override
    public int getType() {
        return 6;
    }

    /**
     * The key under which the tab keeps its state. The code gives no key for this tab:
     * placeholder, named like the other tabs' keys.
     */
    @Override
    public String getKey() {
        return "last_my_emotion_index";
    }

    @Override
    public void onInitialize() {
        register(MyEmotionView.class, new MyEmotionView(AppContext.getContext()));
    }

    @Override
    public BottomDividerView createPage(int subType) {
        return (MyEmotionView) getHandler(MyEmotionView.class);
    }

    @Override
    public BaseModule createModule() {
        return null;
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
