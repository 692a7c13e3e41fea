/*
 * Finds theme files in up to three directories: a gallery folder in the app's external storage, an
 * account-prefixed gallery folder, and the last UGC theme path saved in a multi-process
 * preference. The directory getters end with a separator, so a file name can be appended directly.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.CoreKeyboard;
import com.baidu.simeji.common.util.ExternalStrageUtil;
import com.baidu.simeji.common.util.FileUtils;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.skins.entry.Skin;

import java.io.File;

public class ThemeFileUtils2 {
    public static String getGalleryDir() {
        AppMethodBeat.i(30525);
        String str = ExternalStrageUtil.getExternalFilesDir(AppState.getContext(), "gallery") + File.separator;
        AppMethodBeat.o(30525);
        return str;
    }

    public static String getPrefixedGalleryDir() {
        AppMethodBeat.i(30477);
        // The folder name is AccountDirHelper's account prefix followed by "gallery".
        String str = ExternalStrageUtil.getExternalFilesDir(AppState.getContext(), AccountDirHelper.getAccountDirName(null, true) + "gallery") + File.separator;
        AppMethodBeat.o(30477);
        return str;
    }

    /**
     * Checks the plain gallery, then the prefixed gallery, then the last UGC path, and returns the
     * first path that exists. If none exists it returns the prefixed-gallery path. Example: an
     * "a.png" found nowhere resolves to the prefixed gallery's "a.png".
     */
    public static String resolveThemeFilePath(String str) {
        AppMethodBeat.i(30467);
        String str2 = getGalleryDir() + str;
        if (FileUtils.checkPathExist(str2)) {
            AppMethodBeat.o(30467);
            return str2;
        }
        str2 = getPrefixedGalleryDir() + str;
        if (FileUtils.checkPathExist(str2)) {
            AppMethodBeat.o(30467);
            return str2;
        } else if (hasUgcThemeFile(str)) {
            str2 = getLastUgcThemePath() + str;
            AppMethodBeat.o(30467);
            return str2;
        } else {
            AppMethodBeat.o(30467);
            return str2;
        }
    }

    /**
     * Unlike resolveThemeFilePath, this counts the prefixed gallery only while the user is logged
     * in, and it never checks the UGC path.
     */
    public static boolean hasThemeFile(String str) {
        AppMethodBeat.i(30510);
        if (FileUtils.checkPathExist(getGalleryDir() + str)) {
            AppMethodBeat.o(30510);
            return true;
        } else if (AccountManager3.getInstance().isLoggedIn() && FileUtils.checkPathExist(getPrefixedGalleryDir() + str)) {
            AppMethodBeat.o(30510);
            return true;
        } else {
            AppMethodBeat.o(30510);
            return false;
        }
    }

    public static String getLastUgcThemePath() {
        AppMethodBeat.i(30484);
        String stringPreference = SimejiMultiProcessPreference.getStringPreference(AppState.getContext(), "key_last_ugc_theme_path", "");
        AppMethodBeat.o(30484);
        return stringPreference;
    }

    public static void saveLastUgcThemePath(String str) {
        AppMethodBeat.i(30489);
        SimejiMultiProcessPreference.saveStringPreference(AppState.getContext(), "key_last_ugc_theme_path", str);
        AppMethodBeat.o(30489);
    }

    public static boolean hasUgcThemeFile(String str) {
        AppMethodBeat.i(30517);
        if (FileUtils.checkPathExist(getLastUgcThemePath() + str)) {
            AppMethodBeat.o(30517);
            return true;
        }
        AppMethodBeat.o(30517);
        return false;
    }

    /**
     * Deletion is handed to the keyboard's router.
     */
    public static void deleteCustomSkin2(Skin skin) {
        AppMethodBeat.i(30495);
        CoreKeyboard.instance().getRouter().deleteCustomSkin(skin);
        AppMethodBeat.o(30495);
    }
}
