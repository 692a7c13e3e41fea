/*
 * Skin helpers: deletion goes through the keyboard's router, and getSkinPath builds a path under
 * the external "gallery" files dir, with the internal one as fallback.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.CoreKeyboard;
import com.baidu.simeji.common.util.ExternalStrageUtil;
import com.baidu.simeji.common.util.FileUtils;
import com.baidu.simeji.skins.entry.DownloadedSkin;

public class DownloadedSkinUtils {
    public static void deleteSkin(DownloadedSkin downloadedSkin) {
        AppMethodBeat.i(8389);
        CoreKeyboard.instance().getRouter().deleteDownloadSkin(downloadedSkin);
        AppMethodBeat.o(8389);
    }

    public static String getSkinPath(String str) {
        AppMethodBeat.i(8394);
        String str2 = ExternalStrageUtil.getExternalFilesDir(AppState.getContext(), "gallery").toString() + "/" + str;
        // The internal path is returned without checking that it exists, so a skin in neither
        // place still gets the internal path.
        if (!FileUtils.checkPathExist(str2)) {
            str2 = ExternalStrageUtil.getFilesDir(AppState.getContext(), "gallery") + "/" + str;
        }
        AppMethodBeat.o(8394);
        return str2;
    }
}
