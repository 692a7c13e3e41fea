package com.baidu;

/**
 * The candidate-bar state of the emotion tab (status 5): while it is current, the candidate bar
 * shows the emotion panel's content. It has no pages or module of its own; it keeps the tab's
 * place and count like the other emotion tabs.
 */
public class EmotionTabState extends EmotionSettingsBase {
    @Override
    public int getType() {
        return 5;
    }

    @Override
    public String getKey() {
        return "last_emotion_tab_index";
    }

    /** The tab shows the emotion panel's own content, so it makes no page. */
    @Override
    public BottomDividerView createPage(int subType) {
        return null;
    }

    @Override
    public BaseModule createModule() {
        return null;
    }
}
