/*
 * Makes sure a words library described by a server response is on disk and loaded into the cache
 * manager, reporting success as a Single<Boolean>. A cached file that passes its MD5 check is
 * reused at once; otherwise the returned Single downloads the file, records the version in
 * preferences and loads it.
 */
package com.baidu;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.network.bean.WordsLibBean;
import com.baidu.input.spdownload.store.DownloadInfo;

import java.io.File;

public class WordsLibLoader {
    public static Single<Boolean> loadWordsLib(ApiResponse5<WordsLibBean> response) {
        AppMethodBeat.i(149450);
        WordsLibBean wordsLibBean = response.data;
        // No payload or no download url means there is nothing to fetch, so the result is false.
        if (wordsLibBean == null || TextUtils.isEmpty(wordsLibBean.downloadUrl)) {
            Single<Boolean> result = Single.just(false);
            AppMethodBeat.o(149450);
            return result;
        }
        File file = new File(FilePathManager.getInstance().getInternalFilesPath("words_lib/"));
        if (!file.exists()) {
            FileUtils8.forceMkdir(file);
        }
        // The file name ties the library to both version and checksum, e.g. version 12 with md5 ab
        // gives 12_ab, so a different version or checksum never reuses an existing file.
        File libFile = new File(file, response.version + "_" + wordsLibBean.md5);
        // Already downloaded and verified: load it only if nothing is loaded yet
        if (libFile.exists() && DownloadTask2.verifyChecksum(libFile, wordsLibBean.md5)) {
            if (ImeGlobal.getCacheManager().getWordsLibHandle() == 0) {
                ImeGlobal.getCacheManager().loadWordsLib(libFile.getAbsolutePath());
            }
            // This path loads synchronously at call time, unlike the download path, which does
            // nothing until subscribed.
            Single<Boolean> result = Single.just(true);
            AppMethodBeat.o(149450);
            return result;
        }
        Single<Boolean> downloadWordsLib = downloadWordsLib(wordsLibBean, libFile, response.version);
        AppMethodBeat.o(149450);
        return downloadWordsLib;
    }

    public static Single<Boolean> downloadWordsLib(final WordsLibBean wordsLibBean, final File file, final long version) {
        AppMethodBeat.i(149451);
        // Single.create is lazy: the download starts on each subscription, and overwrite replaces
        // any existing file at the same path.
        Single<Boolean> result = Single.create((SingleOnSubscribe<Boolean>) emitter -> {
            AppMethodBeat.i(149452);
            final String wordsLibPath = file.getAbsolutePath();
            DownloadInfo.Builder builder = new DownloadInfo.Builder();
            builder.url(wordsLibBean.downloadUrl);
            builder.savePath(wordsLibPath);
            builder.overwrite(true);
            builder.build().start(new EmptyLifecycleListener() {
                @Override
                public void onProgress(long current, long total) {
                }

                @Override
                public void onError(Exception e) {
                    AppMethodBeat.i(140850);
                    emitter.onError(e);
                    AppMethodBeat.o(140850);
                }

                @Override
                public void onComplete() {
                    AppMethodBeat.i(140849);
                    // The version is stored before loading, so it is recorded even if the load
                    // then fails.
                    AppPrefs.defaultLog.putLong("pref_key_cz3_words_lib_verison", version).apply();
                    boolean loaded = false;
                    // A negative return or any thrown error from the load yields false rather than
                    // an error signal; only download failures reach onError.
                    try {
                        if (ImeGlobal.getCacheManager().loadWordsLib(wordsLibPath) >= 0) {
                            loaded = true;
                        }
                    } catch (Throwable ignored) {
                    }
                    emitter.onSuccess(loaded);
                    AppMethodBeat.o(140849);
                }
            });
            AppMethodBeat.o(149452);
        });
        AppMethodBeat.o(149451);
        return result;
    }
}
