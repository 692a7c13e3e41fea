/*
 * Engine installer that treats a given path as installed only when, with its first seven
 * characters removed, it names an existing file. The resulting path is then reported as the local
 * path.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.webkit.internal.blink.EngineManager;
import com.baidu.webkit.sdk.WebKitFactory;

import java.io.File;

public final class LocalEngineInstaller extends BaseEngineInstaller {
    public String localPath;

    public LocalEngineInstaller(String path, EngineManager manager, WebKitFactory.WebkitInstallListener listener) {
        super(manager, listener);
        AppMethodBeat.i(127038);
        if (path != null) {
            String tmpPath = path.substring(7);
            File dir = new File(tmpPath);
            // Directories and missing files leave localPath null, so isInstalled returns false.
            if (dir.isFile()) {
                localPath = tmpPath;
            }
        }
        AppMethodBeat.o(127038);
    }

    @Override
    public final boolean isInstalled() {
        return localPath != null;
    }

    @Override
    public final String getLocalPath() {
        return localPath;
    }
}
