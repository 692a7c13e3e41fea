package com.baidu;

import java.io.File;

/**
 * Where imported sticker (tietu) packs keep their files: one folder per pack, named by the pack's
 * id, under the emoji folder of the app's external files (beside "recent" and "collection").
 */
public final class TietuStorage {
    private TietuStorage() {
    }

    /** The folder of a pack, without a trailing separator. */
    public static String getPackDir(String uid) {
        Preconditions4.checkNotNull(uid, "uid");
        String root = FilePathManager.getInstance().getExternalFilesPath("/.emoji/tietu" + File.separator);
        return root + uid;
    }
}
