/*
 * Fetches an ACG font download record for a given type, keeps it in static state and can download
 * and unpack the package it points to. Results reach a UiCallback as code 0 with "true" or
 * "false", and progress arrives as code 40 with a percentage. downloadFontWithFlag stores the
 * record in currentDownload, and downloadFontPackage reads its URL from there, so a fetch or
 * setCurrentDownload must come first. downloadingFlag is true while no package download runs. A
 * compareAndSet to false lets only one download start, and every download callback sets it back to
 * true.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.font.FontInfo;
import com.baidu.input.network.bean.ACGDownLoadBean;
import com.baidu.input_vivo.R;
import com.baidu.simeji.common.util.FileUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AcgFontDownloader {
    /**
     * Record from the last response with error 0. It may hold null if that response carried no
     * data.
     */
    public static ACGDownLoadBean currentDownload;
    /**
     * Type sent with the most recent fetch. It starts at 1 until a fetch overwrites it.
     */
    public static int downloadType;
    /**
     * Starts true, meaning idle, so the first downloadFontPackage call can claim it.
     */
    public static volatile AtomicBoolean downloadingFlag;

    static {
        AppMethodBeat.i(153200);
        downloadType = 1;
        downloadingFlag = new AtomicBoolean(true);
        AppMethodBeat.o(153200);
    }

    /**
     * Returns its argument unchanged.
     */
    public static ACGDownLoadBean setCurrentDownload(ACGDownLoadBean aCGDownLoadBean) {
        currentDownload = aCGDownLoadBean;
        return aCGDownLoadBean;
    }

    public static ACGDownLoadBean getCurrentDownload() {
        return currentDownload;
    }

    public static AtomicBoolean getDownloadingFlag() {
        return downloadingFlag;
    }

    /**
     * Fetches and stores the record only. The UI gets "true" or "false" and no package is
     * downloaded.
     */
    public static void downloadFont(int i, UiCallback uiCallback) {
        AppMethodBeat.i(153196);
        downloadFontWithFlag(i, uiCallback, false);
        AppMethodBeat.o(153196);
    }

    public static void downloadFontWithFlag(int i, final UiCallback uiCallback, final boolean downloadPackage) {
        AppMethodBeat.i(153197);
        downloadType = i;
        // The request is subscribed on ThreadPool2's executor and ends in exactly one of onFail or
        // onSuc below.
        NetworkApi.fetchDownload(downloadType).subscribeOn(ThreadPool2.getExecutor()).enqueue(new ResponseCallback2() {
            @Override
            public void onFail(int i, String str) {
                AppMethodBeat.i(139347);
                // Failures are logged under code 15 with the server message before the UI hears
                // "false".
                StatLogger.log(15, str);
                if (uiCallback != null) {
                    uiCallback.toUI(0, new String[]{"false"});
                }
                AppMethodBeat.o(139347);
            }

            @Override
            public void onSuc(Object o) {
                AppMethodBeat.i(139350);
                handleResponse((ApiResponse5) o);
                AppMethodBeat.o(139350);
            }

            public void handleResponse(ApiResponse5<ACGDownLoadBean> apiResponse5) {
                AppMethodBeat.i(139348);
                // Only responses with error 0 are handled. Any other successful response reports
                // failure to the UI.
                if (apiResponse5 != null && apiResponse5.error == 0) {
                    // The record is stored even when data is null. A later package download then
                    // fails its own null check and reports "false".
                    AcgFontDownloader.setCurrentDownload(apiResponse5.data);
                    // With downloadPackage set, the final UI result comes from
                    // downloadFontPackage, so "true" is not sent here.
                    if (downloadPackage) {
                        AcgFontDownloader.downloadFontPackage(uiCallback);
                    } else if (uiCallback != null) {
                        uiCallback.toUI(0, new String[]{"true"});
                    }
                    // This only logs. By now the UI has already been told "true", or the package
                    // path has already reported "false".
                    if (apiResponse5.data == null || TextUtils.isEmpty(apiResponse5.data.file)) {
                        StatLogger.log(15, " download url is null ");
                    }
                    // Runs on every error-0 response, whether or not a usable record arrived.
                    registerDefaultFont();
                } else if (uiCallback != null) {
                    uiCallback.toUI(0, new String[]{"false"});
                }
                AppMethodBeat.o(139348);
            }

            // Builds a type-2 FontInfo named from a string resource and pointing at system.ttf in
            // the internal files directory, then adds it to the default font store.
            public final void registerDefaultFont() {
                AppMethodBeat.i(139349);
                FontInfo fontInfo = new FontInfo();
                fontInfo.setToken("a5179cb86268f52db43fa23166d2451c");
                fontInfo.setType(2);
                fontInfo.setName(AppConfig3.getApplication().getString(R.string.acgfont_default_name));
                fontInfo.setFilePath(FilePathManager.getInstance().getInternalFilesPath("system.ttf"));
                new DefaultFontRepository().addFont(fontInfo);
                AppMethodBeat.o(139349);
            }
        });
        AppMethodBeat.o(153197);
    }

    /**
     * Unpacks the zip at str into the ACG theme directory and returns true when no exception
     * occurs. An empty path returns false at once. After any exception the zip is left on disk and
     * the result is false.
     */
    public static boolean unzipFontPackage(String str) {
        AppMethodBeat.i(153198);
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(153198);
            return false;
        }
        boolean z = true;
        FileOutputStream fileOutputStream = null;
        ZipInputStream zipInputStream = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(str);
            zipInputStream = new ZipInputStream(fis);
            while (true) {
                ZipEntry nextEntry = zipInputStream.getNextEntry();
                if (nextEntry == null) {
                    break;
                }
                // only the part after the last '/' is used as the target name
                String substring = nextEntry.getName().substring(nextEntry.getName().lastIndexOf("/") + 1);
                // Empty names and names beginning with "." are not extracted.
                if (substring != null && !"".equals(substring) && !substring.startsWith(".")) {
                    File file;
                    // An entry named exactly "skin" is written under the name from getBdsFileName,
                    // not under "skin".
                    if ("skin".equals(substring)) {
                        file = new File(ThemeFileUtils.getAcgPath(ThemeFileUtils.getBdsFileName()));
                    } else {
                        file = new File(ThemeFileUtils.getAcgPath(substring));
                    }
                    // mkdir creates only the last directory level of the target's parent.
                    if (!file.getParentFile().exists() || !file.getParentFile().isDirectory()) {
                        file.getParentFile().mkdir();
                    }
                    // Opening the stream creates or truncates the target, so an earlier file with
                    // the same name is overwritten.
                    fileOutputStream = new FileOutputStream(file);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // Copies the current entry in 1024-byte chunks. read returns -1 at the end of
                    // the entry, not the end of the archive.
                    byte[] bArr = new byte[1024];
                    while (true) {
                        int read = zipInputStream.read(bArr, 0, bArr.length);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(bArr, 0, read);
                    }
                    fileOutputStream.flush();
                    // Each entry's stream is closed before the next one opens. The quiet closes in
                    // finally cover a stream left open when an exception interrupts a copy.
                    fileOutputStream.close();
                }
            }
            // The zip is deleted only after every entry has been processed.
            FileUtils.delete(new File(str));
        } catch (Exception e) {
            z = false;
        } finally {
            IoUtils4.closeQuietly(fileOutputStream);
            IoUtils4.closeQuietly((Closeable) zipInputStream);
            IoUtils4.closeQuietly((Closeable) fis);
            AppMethodBeat.o(153198);
        }
        return z;
    }

    /**
     * Downloads currentDownload.file to acgfile.zip in the cache directory, reports progress, then
     * unzips the result and reports whether unpacking succeeded.
     */
    public static void downloadFontPackage(final UiCallback uiCallback) {
        AppMethodBeat.i(153199);
        // A missing record or URL reports failure to the UI and returns.
        if (currentDownload == null || TextUtils.isEmpty(currentDownload.file)) {
            StatLogger.log(15, " download url is null,  hasDownload = " + ThemeFileUtils.isAcgFontAvailable());
            if (uiCallback != null) {
                uiCallback.toUI(0, new String[]{"false"});
            }
            AppMethodBeat.o(153199);
            return;
        } else if (downloadingFlag.compareAndSet(true, false)) {
            // The target path is fixed, so each download reuses and overwrites the same cache
            // file.
            final File file = new File(AppConfig3.getApplication().getCacheDir().getAbsolutePath() + "/" + "acgfile.zip");
            DownloadTask4.Builder builder = new DownloadTask4.Builder();
            builder.setUrl(currentDownload.file);
            builder.setTargetFile(file);
            builder.setProgressListener(new ProgressListener() {
                @Override
                public void onProgress(long j, long j2, boolean z) {
                    AppMethodBeat.i(148877);
                    // Percentage of bytes done, computed in long before the cast. For example, 512
                    // of 2048 bytes gives 51200 / 2048 = 25.
                    int i = (int) ((j * 100) / j2);
                    if (uiCallback != null) {
                        uiCallback.toUI(40, new String[]{Integer.toString(i)});
                    }
                    AppMethodBeat.o(148877);
                }
            });
            builder.build().download().enqueue(new ResponseCallback2() {
                @Override
                public void onFail(int i, String str) {
                    AppMethodBeat.i(151706);
                    // Releases the flag so a later call can start a new download.
                    AcgFontDownloader.getDownloadingFlag().set(true);
                    FileUtils.delete(file);
                    if (uiCallback != null) {
                        uiCallback.toUI(0, new String[]{"false"});
                    }
                    AppMethodBeat.o(151706);
                }

                @Override
                public void onSuc(Object o) {
                    AppMethodBeat.i(151708);
                    handleResult((DownloadTask4.DownloadResult) o);
                    AppMethodBeat.o(151708);
                }

                public void handleResult(DownloadTask4.DownloadResult downloadResult) {
                    AppMethodBeat.i(151707);
                    // The flag is reset whatever the outcome. An unsuccessful result removes the
                    // partial file and reports failure to the UI.
                    AcgFontDownloader.getDownloadingFlag().set(true);
                    if (downloadResult != null && downloadResult.isSuccess()) {
                        // The UI gets "true" only when unzipping also succeeds. A successful
                        // download whose unpack throws reports "false".
                        boolean z = AcgFontDownloader.unzipFontPackage(downloadResult.getTargetFile().getAbsolutePath());
                        if (uiCallback != null) {
                            uiCallback.toUI(0, new String[]{z ? "true" : "false"});
                        }
                    } else {
                        FileUtils.delete(file);
                        if (uiCallback != null) {
                            uiCallback.toUI(0, new String[]{"false"});
                        }
                    }
                    AppMethodBeat.o(151707);
                }
            });
        }
        AppMethodBeat.o(153199);
    }
}
