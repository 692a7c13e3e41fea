/*
 * Downloads updated lazy-corpus packages from a server in the background and later merges them
 * into the list of loaded corpora. startCorpusDownload starts a CorpusDownloader thread. The
 * thread waits while the sync flag (config 2686) is set, posts the local id/version pairs, and
 * downloads and unzips each returned package. Each unpacked info goes into the static
 * pendingInfos, and the whole list is saved as the update list with config 2683 set.
 * syncLazyCorpus runs only when 2683 is set. It holds 2686 while it moves each package into its
 * sync directory, then deletes the update list and merges the entries into the caller's list.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.utils.ZipLoader;
import com.baidu.input.lazy.LazyCorpusManger;
import com.baidu.input.lazy.LazyInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.ResponseBody;

/**
 * 懒标热词更新管理类
 */
public class LazyCorpusUpdater {
    /**
     * 下载完成后检测是否需要合并
     * @param loadedList 已加载的资源列表
     * @return 合并成功返回true，否则返回false
     */
    public static boolean syncLazyCorpus(ArrayList<LazyInfo> loadedList) {
        AppMethodBeat.i(148672);
        // Nothing is merged unless the downloader has set config 2683 after saving a non-empty
        // pending list.
        if(ImeGlobal.abTestConfig.getBoolean(2683)) {
            // 标记同步中
            ImeGlobal.abTestConfig.setBoolean(2686, true);
            // With no update-list file, the sync flag is cleared and false is returned further
            // down.
            File needUpdateFile = new File(LazyCorpusManger.getUpdateListPath());
            if (needUpdateFile.exists()) {
                ArrayList<LazyInfo> list = LazyInfoUtils.loadList(LazyCorpusManger.getUpdateListPath());
                // An empty or unreadable list clears the sync flag so a waiting downloader thread
                // can continue.
                if (list == null || list.size() == 0) {
                    // 释放同步状态
                    ImeGlobal.abTestConfig.setBoolean(2686, false);
                    AppMethodBeat.o(148672);
                    return false;
                }
                Iterator<LazyInfo> iter = list.iterator();
                while (iter.hasNext()) {
                    LazyInfo needUpdateInfo = iter.next();
                    File downloadCorpus = new File(LazyCorpusManger.getCorpusPath(needUpdateInfo.mUID));
                    File dir = null, file = null;
                    // Entries whose downloaded corpus file is gone are dropped from the list, so
                    // they are never merged below.
                    if (downloadCorpus == null || !downloadCorpus.exists()) {
                        iter.remove();
                        continue;
                    }
                    dir = new File(LazyCorpusManger.getSyncDir(needUpdateInfo.mUID));
                    // 如果同名文件已存在，则删除
                    if (dir != null && dir.exists() && dir.isFile()) {
                        // A plain file at the sync-directory path would make mkdir fail, so it is
                        // deleted first.
                        dir.delete();
                    }
                    // 如果dir不存在，则先创建
                    if (dir != null && !dir.exists()) {
                        // mkdir creates only the last path level, so the parent of the sync
                        // directory must already exist.
                        dir.mkdir();
                    }
                    file = new File(dir, "corpus.ini");
                    // 如果同名文件已存在，先删除
                    if (file.exists()) {
                        file.delete();
                    }
                    // renameTo can fail, for example across file systems. The fallback copies the
                    // bytes instead and removes the entry if the copy throws.
                    if (! downloadCorpus.renameTo(file)) {
                        FileInputStream fi = null;
                        FileOutputStream fo = null;
                        try {
                            fi = new FileInputStream(downloadCorpus);
                            fo = new FileOutputStream(file);
                            FileUtils4.copyStream(fi, fo);
                            // The download's parent directory is deleted only after a successful
                            // copy. On an exception the entry is removed and the download is left
                            // in place.
                            FileUtils4.deleteDirectory(downloadCorpus.getParent());
                        } catch (Exception e) {
                            iter.remove();
                        } finally {
                            try {
                                if (fi != null) fi.close();
                            } catch (IOException e) {}
                            try {
                                if (fo != null) fo.close();
                            } catch (IOException e) {}
                        }
                        continue;
                    } else {
                        FileUtils4.deleteDirectory(downloadCorpus.getParent());
                    }
                }

                // 释放同步状态
                ImeGlobal.abTestConfig.setBoolean(2686, false);
                // Deleting the update list keeps the same entries from being merged again on the
                // next call.
                needUpdateFile.delete();

                for (LazyInfo info : list) {
                    // Matching uses LazyInfo.equals. For example, if loadedList holds a match for
                    // info at index 2, that slot is replaced and flagged 1. With no match, info is
                    // appended with flag 2.
                    int index = loadedList.indexOf(info);
                    if (index != -1) {
                        // 有更新
                        loadedList.set(index, info);
                        info.flag = 1;
                    } else {
                        // 新增
                        info.flag = 2;
                        loadedList.add(info);
                    }
                }
                AppMethodBeat.o(148672);
                return true;
            }
            // 释放同步状态
            ImeGlobal.abTestConfig.setBoolean(2686, false);
        }
        AppMethodBeat.o(148672);
        return false;
    }

    /**
     * 从服务端下载最新的信息
     * @param timeStamp 时间戳
     * @param time 时间
     */
    public static void startCorpusDownload(long timeStamp, long time) {
        AppMethodBeat.i(148673);
        // Each call starts a separate thread with its own downloader and its own retry counter.
        Thread downloadThread = new Thread(new CorpusDownloader(timeStamp, time));
        downloadThread.setName("download-lazyCorpush-thread");
        downloadThread.start();
        AppMethodBeat.o(148673);
    }

    /**
     * 本地热词信息 转为 json格式
     * @param info 本地热词信息
     * @return 返回 json格式的 热词信息 两个字段  id：热词的id   version_code：热词的版本号
     */
    public static JSONObject toJson(LazyInfo info) {
        AppMethodBeat.i(148674);
        JSONObject obj = new JSONObject();
        try {
            // On a fresh object, accumulate behaves like put, giving {"id":...,
            // "version_code":...}.
            obj.accumulate("id", info.mUID);
            obj.accumulate("version_code", info.mVesion);
        } catch (JSONException e) {
            AppMethodBeat.o(148674);
            return null;
        }
        AppMethodBeat.o(148674);
        return obj;
    }

    /**
     * Runs one download cycle on its own thread: it waits for any sync to finish, requests the
     * update list, and downloads every listed package. It then saves the unpacked results for
     * syncLazyCorpus.
     */
    public static class CorpusDownloader implements Runnable {
        public long timestamp;
        public long period;
        /**
         * Static and shared by all downloaders. Each constructor replaces it with a new empty
         * synchronized list, and DownloadTask adds to it through getPendingInfos.
         */
        public static List<LazyInfo> pendingInfos; // 线程安全集合类
        public CountDownLatch latch;
        public int retryCount;

        public CorpusDownloader(long timeStamp, long time) {
            AppMethodBeat.i(152856);
            retryCount = 0;
            this.timestamp = timeStamp;
            this.period = time;
            pendingInfos = Collections.synchronizedList(new ArrayList<LazyInfo>());
            AppMethodBeat.o(152856);
        }

        @Override
        public void run() {
            AppMethodBeat.i(152857);
            // 同步进行中时等待
            while (ImeGlobal.abTestConfig.getBoolean(2686)) {
                synchronized (this) {
                    try {
                        this.wait(1000);
                    } catch (InterruptedException e) {
                        // An interrupt only returns to the flag check. The loop ends only when the
                        // flag is false.
                        continue; // 若停止，再次判断，释放
                    }
                }
            }
            requestList();
            AppMethodBeat.o(152857);
        }

        /**
         * Produces a body such as {"cks":[{"id":5,"version_code":3}]}, with one entry per locally
         * loaded corpus.
         */
        public final byte[] buildRequestBody() {
            AppMethodBeat.i(152859);
            //本地信息
            ArrayList<LazyInfo> list = LazyCorpusManger.getInstance().getLazyInfos();
            JSONArray jsonArr = new JSONArray();
            for (LazyInfo info : list) {
                JSONObject obj = toJson(info);
                jsonArr.put(obj);
            }
            JSONObject json = new JSONObject();
            byte[] result = null;
            try {
                json.accumulate("cks", jsonArr);
                result = json.toString().getBytes("UTF-8");
            } catch (JSONException e) {
                AppMethodBeat.o(152859);
                // If serializing fails, an empty list is sent instead, encoded with the platform
                // default charset.
                return "{\"cks\":[]}".getBytes();
            } catch (UnsupportedEncodingException e) {
                AppMethodBeat.o(152859);
                return "{\"cks\":[]}".getBytes();
            }
            AppMethodBeat.o(152859);
            return result;
        }

        public final void requestList() {
            AppMethodBeat.i(152858);
            // The timestamp and period are sent alongside the body. Both the success and the
            // failure callbacks end in handleListResponse.
            NetworkApi.uploadWithLongs(timestamp,period, buildRequestBody())
                    .subscribeOn(ThreadPool2.getExecutor())
                    .enqueue(new ResponseCallback2<ResponseBody>() {
                        @Override
                        public void onSuc(ResponseBody body) {
                            AppMethodBeat.i(149888);
                            AppMethodBeat.i(149887);
                            String[] results = null;
                            try {
                                // If the body cannot be read, results stays null and is handled
                                // the same way as a failed request.
                                results = new String[]{body.string()};
                            } catch (IOException e) {
                            }
                            CorpusDownloader.this.handleListResponse(results);
                            AppMethodBeat.o(149887);
                            AppMethodBeat.o(149888);
                        }
                        @Override
                        public void onFail(int i, String s) {
                            AppMethodBeat.i(149886);
                            CorpusDownloader.this.handleListResponse(null);
                            AppMethodBeat.o(149886);

                        }
                    });
            AppMethodBeat.o(152858);

        }


        public final void handleListResponse(String[] result) {
            AppMethodBeat.i(152860);
            try {
                if ((result == null) || (result.length == 0)) {
                    // A null or empty result allows up to three retries, so up to four requests in
                    // all, each retry after a 5-second wait. Once the retries are used up, the
                    // timestamp is stored in prefs.
                    if (retryCount < 3) {
                        retryCount += 1;
                        synchronized(this) {
                            try {
                                this.wait(5000);
                            } catch (InterruptedException e1) {
                            }
                        }
                        // The retry runs on the callback's thread, which is blocked for the
                        // 5-second wait before it.
                        requestList();
                    } else {
                        AppPrefs.defaultLog.putLong(
                            "key_lazy_corpus_timestamp", timestamp);
                    }
                    return;
                }
                JSONObject obj = new JSONObject(result[0]);
                JSONArray arr = obj.optJSONArray("data");
                if ((arr != null) && (arr.length() > 0)) {
                    // The latch count equals the number of listed packages. Each download
                    // callback, success or failure, counts it down exactly once.
                    latch = new CountDownLatch(arr.length());
                    for (int i = 0, length = arr.length(); i < length; i++) {
                        JSONObject objItem = arr.optJSONObject(i);
                        String url = objItem.optString("file");
                        int id = objItem.optInt("id");
                        int versionCode = objItem.optInt("version_code");
                        downloadCorpus(url, id, versionCode);
                    }
                }

                // switch 0 sets only config 2897 to 0. Values 1 and 2 also set 2814 to false or
                // true and 2876 to true. Any other value changes nothing.
                if (obj.has("switch")) {
                    int i = obj.optInt("switch");
                    switch (i) {
                        case 0: {
                            ImeGlobal.abTestConfig.setInt(2897, 0);
                            break;
                        }
                        case 1: {
                            ImeGlobal.abTestConfig.setInt(2897, 1);
                            ImeGlobal.abTestConfig.setBoolean(2814, false);
                            ImeGlobal.abTestConfig.setBoolean(2876, true);
                            break;
                        }
                        case 2: {
                            ImeGlobal.abTestConfig.setInt(
                                2897, 2);
                            ImeGlobal.abTestConfig.setBoolean(2814, true);
                            ImeGlobal.abTestConfig.setBoolean(2876, true);
                            break;
                        }
                    }
                }
                if (latch != null) {
                    try {
                        // Blocks until every download callback has run, so pendingInfos holds all
                        // the unpacked packages before it is saved.
                        latch.await();
                    } catch (InterruptedException e) {
                        //TODO 中途中断，线程还在下载会不会导致文件问题
                    }
                }
                // Saving the list and then setting 2683 is what lets the next syncLazyCorpus call
                // find and merge these entries.
                if (pendingInfos.size() > 0) {
                    // 存储到文件里
                    LazyInfoUtils.saveList(pendingInfos, LazyCorpusManger.getUpdateListPath());
                    // 开启同步
                    ImeGlobal.abTestConfig.setBoolean(2683, true);
                }
            } catch (JSONException e1) {
                // 消息格式错误，记录时间戳
                AppPrefs.defaultLog.putLong(
                    "key_lazy_corpus_timestamp", timestamp);
            } finally {
                // The latch is cleared in every outcome, so the next response does not wait on an
                // old count.
                latch = null;
                AppMethodBeat.o(152860);
            }
        }

        public final void downloadCorpus(String url, int id, int version) {
            AppMethodBeat.i(152861);
            DownloadTask task = new DownloadTask();
            task.corpusId = id;
            task.version = version;
            // Each package is downloaded into the shared download directory under its id.
            task.filePath = LazyCorpusManger.getDownloadDir() + id + SkinResourcePaths.extensions[17];
            task.tempDir = LazyCorpusManger.getUnzipDir(id);
            File dest = new File(task.filePath);
            // An existing file or directory at the target path is removed before the download
            // writes there.
            if (dest.exists()) {
                if (dest.isFile()) {
                    dest.delete();
                } else {
                    FileUtils4.deleteDirectory(task.filePath);
                }
            }
            DownloadTask4.Builder builder = new DownloadTask4.Builder();
            builder.setUrl(url);
            builder.setTargetFile(new File(task.filePath));
            builder.build().download().enqueue(new ResponseCallback2<DownloadTask4.DownloadResult>() {

                @Override
                public void onSuc(DownloadTask4.DownloadResult result) {
                    AppMethodBeat.i(144873);
                    AppMethodBeat.i(144872);
                    if (result.isSuccess()) {
                        // Success passes a two-element array and failure passes one element. toUI
                        // unpacks only in the success case.
                        task.toUI(92, new String[]{"true", task.filePath});
                    } else {
                        task.toUI(92, new String[]{"false"});
                    }
                    latch.countDown();
                    AppMethodBeat.o(144872);
                    AppMethodBeat.o(144873);
                }

                @Override
                public void onFail(int i, String s) {
                    AppMethodBeat.i(144871);
                    task.toUI(92, new String[]{"false"});
                    latch.countDown();
                    AppMethodBeat.o(144871);
                }
            });
            AppMethodBeat.o(152861);

        }

        /**
         * Unpacks one downloaded package and queues its corpus info, stamped with the server's id
         * and version, into the shared pending list.
         */
        public static class DownloadTask implements UiCallback {
            public String filePath;
            public int corpusId;
            public int version;
            public String tempDir;
            @Override
            public void toUI(int action, String[] data) {
                AppMethodBeat.i(117131);
                // Only an array of exactly two elements whose first value is "true" continues. For
                // example, {"false"} has length 1 and returns here.
                if ((data == null) || (data.length == 0) || (data.length != 2)) {
                    AppMethodBeat.o(117131);
                    return;
                }
                if ((data.length == 2)&& data[0].equals("true")) {
                    //解压
                    //清空暂存目录
                    FileUtils4.deleteDirectory(tempDir);
                    // The temp directory is emptied before unzipping and is deleted again if
                    // unzipping fails.
                    if (!ZipLoader.unzipPackage(filePath, tempDir)) {
                        FileUtils4.deleteDirectory(tempDir);
                    }
                    // The downloaded zip is deleted whether or not unzipping worked.
                    FileUtil.deleteFile(filePath);
                    String corpusDir = LazyCorpusManger.getCorpusPath(corpusId);
                    // 生成文件信息
                    LazyInfo lazyInfo = LazyInfoUtils.loadInfo(corpusDir, true);
                    if (lazyInfo != null) {
                        ArrayList<LazyInfo.Item> mList = lazyInfo.mList;
                        // An info with no items is neither saved nor queued.
                        if (mList == null || mList.size() == 0) {
                            AppMethodBeat.o(117131);
                            return;
                        }
                        File file = new File(corpusDir);
                        lazyInfo.mUID = corpusId;
                        lazyInfo.mVesion = version;
                        LazyInfoUtils.saveInfo(file.getPath(), lazyInfo);
                        // The items are cleared only after saving to disk, so the queued entry
                        // keeps just the id and version metadata.
                        lazyInfo.mList.clear();
                        lazyInfo.mList = null;
                        getPendingInfos().add(lazyInfo);
                    }
                }
                AppMethodBeat.o(117131);
            }
        }

        public static List getPendingInfos() {
            return pendingInfos;
        }
    }

}
