/*
 * Supplies the app's internal and external "gallery" storage directory paths through one shared
 * instance; each path ends with a separator, so file names can be appended directly.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.common.util.ExternalStrageUtil;

import java.io.File;

/**
 * path manager
 */
public class GalleryPathManager {

    public static final GalleryPathManager INSTANCE;

    static {
        AppMethodBeat.i(11157);
        INSTANCE = new GalleryPathManager();
        AppMethodBeat.o(11157);
    }

    public static GalleryPathManager getInstance() {
        return INSTANCE;
    }

    /**
     * Filled on the first getExternalFilesDirPath call and returned unchanged after that.
     */
    public String externalDirCache;

    /**
     * Computed again on every call, unlike the external path.
     */
    public String getFilesDirPath() {
        AppMethodBeat.i(11152);
        String path = ExternalStrageUtil
                .getFilesDir(AppState.getContext(), "gallery") + File.separator;
        AppMethodBeat.o(11152);
        return path;
    }

    public String getExternalFilesDirPath() {
        AppMethodBeat.i(11146);
        if (externalDirCache == null) {
            externalDirCache = ExternalStrageUtil
                    .getExternalFilesDir(AppState.getContext(), "gallery") + File.separator;
        }
        String path = externalDirCache;
        AppMethodBeat.o(11146);
        return path;
    }
}
