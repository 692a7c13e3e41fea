/*
 * Runnable that deletes entries directly inside Download/upgrade/LightUpgradePush/ under the app's
 * files directory, taking the context from a PathManager.
 */
package com.vivo.upgradelibrary.common.modulebridge;

import java.io.File;

public final class UpgradeFileCleaner implements Runnable {
    public final PathManager config = AppFileManagerHolder.pathManager;

    // Removes downloaded light-upgrade push files; failures are ignored.
    @Override
    public final void run() {
        try {
            String path = this.config.context.getFilesDir() + "/Download/upgrade/";
            path = path + "LightUpgradePush/";
            // listFiles gives null for a missing folder, so nothing is deleted; non-empty
            // subfolders stay because File.delete fails on them.
            File[] files = new File(path).listFiles();
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; ++i) {
                    if (!files[i].exists()) continue;
                    files[i].delete();
                }
            }
            return;
        }
        catch (Exception exception) {
            return;
        }
    }
}
