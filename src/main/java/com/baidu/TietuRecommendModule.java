package com.baidu;

/**
 * Settings module of type 2 that registers one EmotionPanelView and returns it as the page for
 * every requested type, with no module of its own. The doutu-mode flag lives in the "log_emotion"
 * preferences and is read or written only while the inherited enabled flag is set; otherwise
 * isDoutuMode reports false and setDoutuMode does nothing.
 */
public class TietuRecommendModule extends EmotionSettingsBase {

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public BaseModule createModule() {
        return null;
    }

    @Override
    public String getKey() {
        return "last_tietu_recommend_index";
    }

    @Override
    public void onInitialize() {
        // createPage returns this registered instance, so all pages share one view.
        register(EmotionPanelView.class, new EmotionPanelView(AppContext.getContext()));
    }

    @Override
    public BottomDividerView createPage(int type) {
        return (EmotionPanelView) getHandler(EmotionPanelView.class);
    }

    public void setDoutuMode(boolean enable) {
        if (enabled) {
            AppState.instance.getPrefs("log_emotion")
                    .putBoolean(getDoutuModeKey(), enable).apply();
        }
    }

    public boolean isDoutuMode() {
        if (enabled) {
            return AppState.instance.getPrefs("log_emotion")
                    .getBoolean(getDoutuModeKey(), false);
        }
        return false;
    }

    public final String getDoutuModeKey() {
        return "sticker_doutu_mode";
    }
}
