package com.baidu;

/**
 * The search state of the emotion panel (status 5): while it is current, the candidate bar shows
 * the search bar with the search words, and the keyboard area shows the search's results
 * ({@link EmotionSearchView}, the page of sub type 2000, which the search bar hands new words to
 * while the state is current). It keeps its place and count like the other emotion tabs.
 */
public class EmotionTabState extends EmotionSettingsBase {
    /** The sub type of the results page. */
    public static final int SUBTYPE_RESULTS = 2000;

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public String getKey() {
        return "last_emotion_tab_index";
    }

    /** A search is not reopened with the panel. */
    @Override
    public boolean shouldRemember() {
        return false;
    }

    @Override
    public int getDefaultSubType() {
        return SUBTYPE_RESULTS;
    }

    @Override
    public void onInitialize() {
        register(EmotionSearchView.class, new EmotionSearchView(AppContext.getContext()));
    }

    /** The results page, made once and kept, whatever the sub type. */
    @Override
    public BottomDividerView createPage(int subType) {
        return (EmotionSearchView) getHandler(EmotionSearchView.class);
    }

    @Override
    public BaseModule createModule() {
        return null;
    }
}
