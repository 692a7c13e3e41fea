/*
 * Builds the path of a named file in the account's gallery folder under the app's external files
 * area.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.common.util.ExternalStrageUtil;

import java.io.File;

public class GalleryFileUtil {
    public static String getGalleryFile(String fileName) {
        AppMethodBeat.i(24086);
        // The folder is the account dir name plus "gallery"; fileName is appended unchecked after
        // a separator.
        String absolutePath = ExternalStrageUtil.getExternalFilesDir(AppState.getContext(), AccountDirHelper.getAccountDirName(null, true) + "gallery") + File.separator + fileName;
        AppMethodBeat.o(24086);
        return absolutePath;
    }
}
