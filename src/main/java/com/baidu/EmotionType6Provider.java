package com.baidu;

/**
 * The "my emotions" tab of the emotion panel (emotion type 6): the user's own packs, recent and
 * collected stickers. The pack stores tell the tab what changed ({@link #setState}: 301 recent
 * used, 303 a pack, 304 a sticker pack) and ask it to refresh.
 * <p>
 * Its page is the Kotlin MyEmotionView, whose row model, presenter and tab adapters the code
 * does not hold; the tab makes no page of its own (like {@link EmotionTabState}).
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
    public BottomDividerView createPage(int subType) {
        return null;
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
