/*
 * Keeps the local easter egg resources in step with a server config. requestEasterEggs fetches the
 * config and passes the body, or null on failure, to ResourceCallback.toUI. toUI parses it,
 * downloads and imports a relation file, deletes stale entries under EasterEggData.dataDir, queues
 * zip downloads for ids with no local entry, and then stores the new egg map and raw config in
 * EasterEggData. Each zip download ends in UnzipCallback, which unpacks it and writes the current
 * time to option 2748, the cutoff that shouldDeleteEntry compares file ages against. Failure paths
 * write the request start time to option 2732.
 */
package com.baidu;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.utils.ZipLoader;
import com.baidu.stats.impl.InstantStats;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import okhttp3.ResponseBody;

public class EasterEggUtils {

    public static String getRelationPath() {
        AppMethodBeat.i(149964);
        String str = buildRelationPath();
        AppMethodBeat.o(149964);
        return str;
    }

    public static String getTemplatePath(int id) {
        AppMethodBeat.i(149966);
        String str = buildTemplatePath(id);
        AppMethodBeat.o(149966);
        return str;
    }

    public static String buildTemplatePath(int id) {
        AppMethodBeat.i(149961);
        // Substitutes the id for every "*" in the template at index 18 of ResourceStrings.uris.
        // For example, id 12 replaces each "*" with "12".
        String str = ResourceStrings.uris[18].replace("*", id + "");
        AppMethodBeat.o(149961);
        return str;
    }

    public static String buildDataPath(int id) {
        AppMethodBeat.i(149960);
        // Joins the two parts with no separator. The id string is also the entry name that
        // cleanupStaleFiles and requestMissingFiles match against the listing of dataDir.
        String str = EasterEggData.dataDir + id;
        AppMethodBeat.o(149960);
        return str;
    }

    public static String getDataPath(int id) {
        AppMethodBeat.i(149965);
        String str = buildDataPath(id);
        AppMethodBeat.o(149965);
        return str;
    }

    public static String buildRelationPath() {
        AppMethodBeat.i(149959);
        String str = FilePathManager.getInstance().getExternalFilesPath("/panel_easteregg/relation.kwd");
        AppMethodBeat.o(149959);
        return str;
    }

    public static void recordLastUpdate() {
        AppMethodBeat.i(149962);
        // shouldDeleteEntry treats any data entry modified after this stored time as one to
        // delete.
        ImeGlobal.abTestConfig.setLongOption((short) 2748, System.currentTimeMillis());
        AppMethodBeat.o(149962);
    }

    public static void requestEasterEggs(final long start, long delay) {
        AppMethodBeat.i(149957);
        final ResourceCallback callback = new ResourceCallback(start, delay);
        // Success and failure both end in callback.toUI with code 0. A failed request, or a body
        // that cannot be read, passes null, which toUI handles as a failed update.
        RequestManager.fetchAll().runOn(ThreadPool2.getDefault()).enqueue(new RequestCallback() {
            @Override
            public void onSuc(Object o) {
                AppMethodBeat.i(144495);
                handleBody((ResponseBody) o);
                AppMethodBeat.o(144495);
            }

            @Override
            public void onFail(int code, String msg) {
                AppMethodBeat.i(144493);
                callback.toUI(0, (String[]) null);
                AppMethodBeat.o(144493);
            }

            public void handleBody(ResponseBody body) {
                AppMethodBeat.i(144494);
                try {
                    // body.string() reads the whole response into memory as the single config
                    // string.
                    callback.toUI(0, new String[] { body.string() });
                } catch (IOException e) {
                    callback.toUI(0, (String[]) null);
                }
                AppMethodBeat.o(144494);
            }
        });
        AppMethodBeat.o(149957);
    }

    public static void computeLayoutSize(int[] size) {
        AppMethodBeat.i(149963);
        // size[1] starts as AppConfig3.minWidth plus ImeGlobal.miniMapTop. In mini map mode it is
        // scaled by the stored percentage, so a sum of 1000 at scale 80 becomes (int)(1000*0.8) =
        // 800. size[0] becomes the stored limit minus the Y position, for example 600 - 100 = 500.
        if (size != null && size.length >= 2) {
            size[1] = AppConfig3.minWidth + ImeGlobal.miniMapTop;
            if (!ImeGlobal.isMiniMapMode()) {
                size[0] = AppConfig3.minHeight;
            } else {
                size[0] = CloudBarSettings.getStoredLimit() - CloudBarSettings.getPositionY();
                size[1] = (int) ((size[1] * (CloudBarSettings.getScale() / 100.0f)));
            }
            AppMethodBeat.o(149963);
            return;
        }
        // A null array, or one shorter than two, throws without any element being written.
        IllegalArgumentException ex = new IllegalArgumentException("size must be an array of two integers");
        AppMethodBeat.o(149963);
        throw ex;
    }

    public static class UnzipCallback implements BaseWorker.StateListener {
        public String zipPath;
        public String destDir;
        public long startTime;

        public UnzipCallback(int id, String zip, String dest, long time) {
            // Keeps the zip to unpack, the directory to unpack it into, and the start time written
            // on failure.
            this.zipPath = zip;
            this.destDir = dest;
            this.startTime = time;
        }

        @Override
        public void onStateChanged(BaseWorker job, int state) {
            AppMethodBeat.i(70692);
            // Only state 3 acts here; every other state is ignored. The zip is deleted and the
            // update time recorded even when unzipping fails.
            if (state == 3 && job.isPaused()) {
                //下载完成,开始解压
                if(!ZipLoader.unzipPackage(zipPath,destDir)){
                    //解压失败
                    ImeGlobal.abTestConfig.setLongOption((short) 2732, startTime);
                }
                //删除压缩包
                new File(zipPath).delete();
                // Runs after unpacking, so the stored time is not earlier than the new files'
                // modification times, and shouldDeleteEntry keeps those files on the next update.
                EasterEggUtils.recordLastUpdate();
            } else if (state == 3 && !job.isPaused()) {
                //下载失败
                ImeGlobal.abTestConfig.setLongOption((short) 2732, startTime);
            }
            AppMethodBeat.o(70692);
        }
    }

    public static class ResourceCallback implements UiCallback{

        /**
         * Start time of the request, written to option 2732 on each failure path of this update.
         */
        public long startTime;

        public ResourceCallback(final long start, long delay) {
            this.startTime = start;
        }

        @Override
        public void toUI(int code, String[] vs) {
            AppMethodBeat.i(151887);
            // Order matters here. Cleanup runs before setEggMap, so shouldDeleteEntry compares the
            // new config with the egg map saved by the previous update. requestMissingFiles runs
            // after cleanup, so entries just deleted for a version change are fetched again. The
            // relation download is asynchronous and may finish after all of this.
            if(vs != null && vs.length > 0){
                EasterEggConfig resource = EasterEggConfig.parse(vs[0]);
                downloadSingle(resource.relationUrl,resource.size);
                cleanupStaleFiles(resource);
                requestMissingFiles(resource.eggIds, resource.size, startTime);
                EasterEggData.getInstance().setEggMap(resource.eggMap);
                EasterEggData.getInstance().setRawConfig(vs[0]);
                reportStats(resource.eggMap);
            }else{
                // A null or empty vs writes startTime to option 2732 and leaves the stored map and
                // config unchanged.
                ImeGlobal.abTestConfig.setLongOption((short) 2732, startTime);
            }
            AppMethodBeat.o(151887);
        }

        public final void reportStats(SparseArray<EasterEggItem> map){
            AppMethodBeat.i(151888);
            int size = map.size();
            if(size == 0){
                AppMethodBeat.o(151888);
                return;
            }
            // Reports each egg's id once, with a count of 1 and an empty extra string.
            for(int i = 0; i < size; i++){
                EasterEggItem uri = map.valueAt(i);
                ServiceLocator5.get(InstantStats.class).report(uri.id, 1, "");
            }
            AppMethodBeat.o(151888);
        }

        public final void cleanupStaleFiles(EasterEggConfig c){
            AppMethodBeat.i(151889);
            File file = new File(EasterEggData.dataDir);
            if (!file.exists()) {
                AppMethodBeat.o(151889);
                return;
            }
            // file.list() gives bare names, which shouldDeleteEntry parses as ids. Anything it
            // flags is deleted through FileUtils8.
            String[] files = file.list();
            if(CollectionUtils2.isEmpty(files)){
                AppMethodBeat.o(151889);
                return;
            }
            for (String name : files) {
                if (shouldDeleteEntry(file, name, c)) {
                    File deleteFile = new File(file, name);
                    FileUtils8.delete(deleteFile);
                }
            }
            AppMethodBeat.o(151889);
        }

        /**
         * An entry is kept only if five things hold: its name parses as an int, it was not
         * modified after the last recorded update, the new config lists its id, both the stored
         * and new egg maps hold an item for it, and the two versions match. For example, entry "7"
         * at version 2 locally and version 3 in the new config is deleted.
         */
        public final boolean shouldDeleteEntry(File rootPath, String name, EasterEggConfig c) {
            AppMethodBeat.i(151890);
            int id;
            try {
                id = Integer.parseInt(name);
            } catch (NumberFormatException e) {
                AppMethodBeat.o(151890);
                return true;
            }
            File tempFile = new File(rootPath, name);
            long lastModified = tempFile.lastModified();
            // Option 2748 holds the time written by recordLastUpdate.
            if (lastModified > ImeGlobal.abTestConfig.getLongOption((short) 2748)) {
                AppMethodBeat.o(151890);
                return true;
            }
            if (!c.eggIds.contains(id)) {
                AppMethodBeat.o(151890);
                return true;
            }
            SparseArray<EasterEggItem> localMap = EasterEggData.getInstance().getEggMap();
            if(localMap.get(id) == null){
                AppMethodBeat.o(151890);
                return true;
            }
            if(c.eggMap.get(id) == null){
                AppMethodBeat.o(151890);
                return true;
            }
            if(localMap.get(id).version != c.eggMap.get(id).version){
                AppMethodBeat.o(151890);
                return true;
            }
            AppMethodBeat.o(151890);
            return false;
        }

        public final void downloadSingle(String url, int size){
            AppMethodBeat.i(151891);
            if(TextUtils.isEmpty(url)){
                AppMethodBeat.o(151891);
                return ;
            }
            // The relation file downloads to a fixed path and is imported into the cache manager.
            // It is deleted afterwards whether or not the import worked, and an import result
            // below 0 counts as a failure.
            final String relationPath = getRelationPath();
            DownloadTask2.DownloadConfig config = new DownloadTask2.DownloadConfig(url, relationPath);
            config.resumable = false;
            DownloadJob job = new DownloadJob(AppConfig3.getApplication(), config, (byte) 7, new BaseWorker.StateListener() {

                @Override
                public void onStateChanged(BaseWorker job, int state) {
                    AppMethodBeat.i(61426);
                    if (state == 3 && job.isPaused()) {
                        if (ImeGlobal.getCacheManager().importFile(relationPath) < 0) {
                            ImeGlobal.abTestConfig.setLongOption((short) 2732, startTime);
                        }
                        new File(relationPath).delete();
                    } else if (state == 3 && !job.isPaused()) {
                        ImeGlobal.abTestConfig.setLongOption((short) 2732, startTime);
                    }
                    AppMethodBeat.o(61426);
                }
            });
            // Each download job here and in requestMissingFiles gets the config's size, is not
            // resumable and shows no notification.
            job.setSize(size,-1);
            job.setNotifyEnabled(false);
            job.start();
            AppMethodBeat.o(151891);
        }

        public final void requestMissingFiles(List<Integer> entries, final int size, final long startTime) {
            AppMethodBeat.i(151892);
            // Copying the entries into a set drops duplicate ids. filesToDownload collects the ids
            // that have no entry of the same name under dataDir.
            Set<Integer> filesToDownload = new HashSet<>();
            Set<Integer> downloadedFiles = new HashSet<>(entries);
            File root = new File(EasterEggData.dataDir);
            if (root.exists()) {
                //有文件夹
                String[] files = root.list();
                for (Integer next : downloadedFiles) {
                    // Arrays.asList(files) is rebuilt for each id, so each id does a linear scan
                    // of the directory names.
                    if (!Arrays.asList(files).contains(String.valueOf(next))) {
                        filesToDownload.add(next);
                    }
                }
            } else {
                //没有文件夹
                FileUtils8.mkdirs(root);
                // When the directory was missing, it is created and every listed id is downloaded.
                filesToDownload.addAll(downloadedFiles);
            }
            //遍历要下载的文件
            for (Integer id : filesToDownload) {
                String eggPath = getDataPath(id);

                // The zip sits next to the id's data path with the extension from
                // SkinResourcePaths.extensions[21]. UnzipCallback unpacks it into that path and
                // then deletes the zip.
                String downloadPathZip = eggPath + SkinResourcePaths.extensions[21];
                EasterEggUtils.UnzipCallback internalCallback = new EasterEggUtils.UnzipCallback(id, downloadPathZip, eggPath, startTime);
                // The download URL is the template with this id filled in.
                DownloadTask2.DownloadConfig config = new DownloadTask2.DownloadConfig(EasterEggUtils.getTemplatePath(id), downloadPathZip);
                config.resumable = false;
                DownloadJob job = new DownloadJob(AppConfig3.getApplication(), config, (byte) 7, internalCallback);
                job.setSize(size, -1);
                job.setNotifyEnabled(false);
                job.start();
            }
            AppMethodBeat.o(151892);
        }
    }
}
