/*
 * Reads a JSON config whose keys name resources and starts downloads into the cell_update cache
 * folder. For each key that holds an object, its auto_down value and the current AppConfig3.mode
 * decide whether the dlink URL is downloaded to the folder path plus the key. downloadResource
 * runs a DownloadJob and reports the file to the cache manager through a state listener.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResourceUpdater {
    public static void applyUpdateConfig(JSONObject config) {
        AppMethodBeat.i(144491);
        String externalCachePath = FilePathManager.getInstance().getExternalCachePath("cell_update/");
        File file = new File(externalCachePath);
        // The folder is created before any download so every target path has a parent directory.
        if (!file.exists()) {
            FileUtils8.forceMkdir(file);
        }
        JSONArray names = config.names();
        // Android's JSONObject.names returns null for an object with no keys, so an empty config
        // stops here after only creating the folder.
        if (names == null) {
            AppMethodBeat.o(144491);
            return;
        }
        for (int i = 0; i < names.length(); i++) {
            String name = names.optString(i, null);
            JSONObject item = config.optJSONObject(name);
            if (item != null) {
                // auto_down rules: 1 always downloads; 2 only when mode is 4; 3 only when mode is
                // neither 4 nor 0; 0, a missing key (optInt gives 0) and any other value skip the
                // entry.
                int optInt = item.optInt("auto_down");
                String downloadLink = item.optString("dlink");
                if (optInt != 0) {
                    if (optInt != 1) {
                        if (optInt != 2) {
                            if (optInt == 3 && AppConfig3.mode != 4 && AppConfig3.mode != 0) {
                                downloadResource(downloadLink, externalCachePath + name);
                            }
                        } else if (AppConfig3.mode == 4) {
                            downloadResource(downloadLink, externalCachePath + name);
                        }
                    } else {
                        downloadResource(downloadLink, externalCachePath + name);
                    }
                }
            }
        }
        AppMethodBeat.o(144491);
    }

    public static void downloadResource(String url, final String path) {
        AppMethodBeat.i(144492);
        // path is final because the anonymous listener captures it. The cache manager is told
        // about path only when the reported state is 3 and the worker says it is paused.
        new DownloadJob(AppConfig3.getApplication(), new DownloadTask2.DownloadConfig(url, path, true), (byte) 3, new BaseWorker.StateListener() {
            @Override
            public void onStateChanged(BaseWorker baseWorker, int i) {
                AppMethodBeat.i(151716);
                if (i == 3 && baseWorker.isPaused()) {
                    ImeGlobal.getCacheManager().onFileDownloaded(path);
                }
                AppMethodBeat.o(151716);
            }
        }).start();
        AppMethodBeat.o(144492);
    }
}
