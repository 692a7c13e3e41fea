package com.baidu;

import android.view.View;

/**
 * The customizer module that {@link CorpusPageFactory} supplies to the module holders, one new
 * instance each time. Its members come in with the code that calls them.
 */
public class CorpusPage {

    /**
     * Styles a view of the shop's pages for the current night mode, as the emotion shop's own
     * customizer (EmotionShopConfig.applyViewStyle) does.
     */
    public void applyViewStyle(View view) {
        VivoNightModeHelper.applyNightModeToView(view.getContext(), view);
    }

    /**
     * Whether the keyboard's skin module has loaded its skins: the skin editor's sliders (blur,
     * key opacity) act on it and show only then.
     */
    public boolean isReady() {
        return ModuleManager2.get(SkinService.class).isReady();
    }

    /** -1 before the theme apps were asked, 0 when one supports this input method, 1 when none does. */
    private int themeCheckResult = -1;

    /** Whether the input method's own emotion store shows: always, as the OEM shop config has it. */
    public boolean isShowImeEmotionStore(boolean isCalc) {
        return true;
    }

    /**
     * Whether the input method's own skin store shows. It shows unless a theme app of the phone
     * (com.evmerel.theme or com.evmerel.lite.theme, meta-data theme_support_baidu_input) takes
     * skins over and the remote flag "key_oem_shop_skin" is 0. A non-calc call asks the theme
     * apps again.
     */
    public boolean isShowImeSkinStore(boolean isCalc) {
        if (!isCalc || themeCheckResult < 0) {
            refreshThemeSupport();
        }
        if (themeCheckResult != 0) {
            return true;
        }
        PrefEditor prefs = AppPrefs.defaultLog;
        return prefs == null || prefs.getInt("key_oem_shop_skin", -1) != 0;
    }

    /**
     * Whether the input method's own font store shows: unless a theme app of the phone takes
     * skins over and the remote flag "key_oem_shop_font" is 0.
     */
    public boolean isShowImeFontStore(boolean isCalc) {
        if (!isCalc || themeCheckResult < 0) {
            refreshThemeSupport();
        }
        PrefEditor prefs = AppPrefs.defaultLog;
        return themeCheckResult != 0 || prefs == null || prefs.getInt("key_oem_shop_font", 1) != 0;
    }

    /**
     * Whether the shop's "my" page shows: unless a theme app of the phone takes skins over and
     * the remote flag "key_oem_shop_my_page" is 0.
     */
    public boolean isShowImeMyCenter(boolean isCalc) {
        if (!isCalc || themeCheckResult < 0) {
            refreshThemeSupport();
        }
        PrefEditor prefs = AppPrefs.defaultLog;
        return themeCheckResult != 0 || prefs == null || prefs.getInt("key_oem_shop_my_page", -1) != 0;
    }

    /** Whether the shop's tabs follow the store flags above; when not, every tab shows. */
    public boolean isPinned() {
        return true;
    }

    private void refreshThemeSupport() {
        android.app.Application application = AppConfig3.getApplication();
        if (application == null) {
            return;
        }
        boolean supported = false;
        for (String pkg : new String[]{"com.evmerel.theme", "com.evmerel.lite.theme"}) {
            try {
                android.content.pm.ApplicationInfo info = application.getPackageManager()
                        .getApplicationInfo(pkg, android.content.pm.PackageManager.GET_META_DATA);
                supported = info.metaData != null && info.metaData.getBoolean("theme_support_baidu_input");
            } catch (Throwable ignored) {
            }
            if (supported) {
                break;
            }
        }
        themeCheckResult = supported ? 0 : 1;
    }

    /**
     * Whether the "my skins" trash icon follows what can be deleted: when every listed skin is the
     * one in use or a preset, it shows greyed out and does nothing instead of opening the select
     * mode. This build's shop does so.
     */
    public boolean isTrashEnabled() {
        return true;
    }
}
