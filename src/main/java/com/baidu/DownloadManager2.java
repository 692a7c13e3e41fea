/*
 * Fetches the description of a slide library from the server, then downloads and installs it as
 * slide2.bin in internal files when the local copy is missing or fails its MD5 check. An Rx path
 * (checkChanged, handleJson, parseSlideLibRx, ensureSlideLibRx, downloadSlideLibRx) yields a
 * Single of success. A callback path (requestSlideModel, parseResponse, parseSlideLibCallback,
 * ensureSlideLibCallback, downloadSlideLibCallback) reports through DownloadCallback. Both paths
 * download into one temporary cache file, verify it, move it over slide2.bin and load it through
 * the cache manager. A separate singleton map keeps download records by package name.
 */
package com.baidu;

import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.spdownload.store.DownloadInfo;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载管理器
 */
public class DownloadManager2 extends AbstractNotiSubscriber<Object> {
    public static final String TAG;
    public static final String NETWORK_CONDITION_FLAG;
    /**
     * Current download; handleJson reads and clears it, then cancels it before parsing anew.
     */
    public volatile DownloadInfo downloadInfo;

    static {
        AppMethodBeat.i(136710);
        TAG = DownloadManager2.class.getSimpleName();
        // "1": the network_condition value that turns on the flag passed to the download builder's
        // networkCondition.
        NETWORK_CONDITION_FLAG = String.valueOf(1);
        AppMethodBeat.o(136710);
    }

    /**
     * Receives the callback path's events: onStart when a request begins, onDownloadInfo with a
     * started download, onProgress as a fraction, and onSuccess or onFail with a reason.
     */
    public interface DownloadCallback {
        void onStart();

        void onSuccess();

        void onFail(String str);

        void onProgress(float f);

        void onDownloadInfo(DownloadInfo downloadInfo);
    }

    @Override
    public Observable<ResponseBean<Object>> requestData(NotiHandlerParam param) {
        AppMethodBeat.i(136684);
        // With sliding disabled the request is an empty Observable that completes without any
        // response.
        if (!FrontSlideManager.getInstance().isSlideEnabled()) {
            Observable<ResponseBean<Object>> empty = Observable.empty();
            AppMethodBeat.o(136684);
            return empty;
        }
        // Asks the cloud API for the slide model, passing the caller's local version.
        Observable<ResponseBean<Object>> response = ConfigHolder.getServiceFactory().create(CloudApiService.class).getSlideModel(param.getLocalVersion());
        AppMethodBeat.o(136684);
        return response;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * The flag reaches parseSlideLibCallback as its debug argument, so network_condition is read
     * only when it is true.
     */
    public static void parseResponse(JSONObject response, boolean ignoreNetworkCondition, DownloadCallback callback) {
        AppMethodBeat.i(136709);
        parseSlideLibCallback(response, ignoreNetworkCondition, callback);
        AppMethodBeat.o(136709);
    }

    public static boolean renameFile(String tmpBinPath, String binPath) {
        AppMethodBeat.i(136704);
        File binFile = new File(binPath);
        File tmpBinFile = new File(tmpBinPath);
        try {
            // An existing target is deleted first, since File.renameTo may not replace an existing
            // file.
            if (binFile.exists()) {
                FileUtils8.forceDelete(binFile);
            }
            boolean renameTo = tmpBinFile.renameTo(binFile);
            // When rename fails, for example across file systems, the file is copied instead; a
            // copy that throws makes the result false.
            if (!renameTo) {
                FileUtils8.copyFileOrDirectory(tmpBinFile, binFile);
            }
            return true;
        } catch (Exception e) {
            Logger11.logException(e);
            return false;
        } finally {
            // The temporary file is deleted on every outcome; after a successful rename nothing
            // remains at that path.
            FileUtils8.forceDelete(tmpBinFile);
            AppMethodBeat.o(136704);
        }
    }

    public static boolean moveFile(String tmpBinPath, String binPath) {
        AppMethodBeat.i(136708);
        boolean renameFile = renameFile(tmpBinPath, binPath);
        AppMethodBeat.o(136708);
        return renameFile;
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<Object> result) throws JSONException {
        AppMethodBeat.i(136687);
        // The response bean is serialized with Gson and reparsed as a JSONObject so that its data
        // object can be read with the org.json calls below.
        Single<Boolean> handleJson = handleJson(new JSONObject(new Gson().toJson(result)));
        AppMethodBeat.o(136687);
        return handleJson;
    }

    public Single<Boolean> handleJson(JSONObject result) {
        AppMethodBeat.i(136689);
        // Taking and clearing the field before cancelling means a later call does not cancel the
        // same download again.
        DownloadInfo downloadInfo = this.downloadInfo;
        this.downloadInfo = null;
        if (downloadInfo != null) {
            downloadInfo.cancel();
        }
        Single<Boolean> parseSlideLibRx = parseSlideLibRx(result);
        AppMethodBeat.o(136689);
        return parseSlideLibRx;
    }

    public static Single<Boolean> parseSlideLibRx(JSONObject result) {
        AppMethodBeat.i(136692);
        String url = null;
        String md5 = null;
        boolean z = false;
        JSONObject data = result.optJSONObject("data");
        if (data != null) {
            // z is true only when data's network_condition is exactly "1"; optString gives an
            // empty string for a missing key, so z is false then.
            z = NETWORK_CONDITION_FLAG.equals(data.optString("network_condition"));
            url = data.optString("url");
            md5 = data.optString("");
        }
        // A missing data object or an empty url is logged and counts as success, since there is
        // nothing to download.
        if (TextUtils.isEmpty(url)) {
            Logger11.c("", "slide down lib info error : " + data);
            Single<Boolean> done = Single.just(true);
            AppMethodBeat.o(136692);
            return done;
        }
        Single<Boolean> ensureSlideLibRx = ensureSlideLibRx(url, md5, z);
        AppMethodBeat.o(136692);
        return ensureSlideLibRx;
    }

    public static Single<Boolean> ensureSlideLibRx(String downloadUrl, String md5, boolean reuseTmpDownloadFile) {
        AppMethodBeat.i(136694);
        String binPath = FilePathManager.getInstance().getInternalFilesPath("slide2.bin");
        File file = new File(binPath);
        // An existing file that passes the MD5 check needs no download; a missing or failing one
        // is downloaded again.
        if (file.exists() && DownloadTask2.verifyChecksum(file, md5)) {
            Logger11.c("", "slide file is exist and md5 is correct");
            Single<Boolean> done = Single.just(Boolean.valueOf(true));
            AppMethodBeat.o(136694);
            return done;
        }
        Single<Boolean> downloadSlideLibRx = downloadSlideLibRx(downloadUrl, md5, reuseTmpDownloadFile);
        AppMethodBeat.o(136694);
        return downloadSlideLibRx;
    }

    public static void parseSlideLibCallback(JSONObject result, boolean debug, DownloadCallback callback) {
        AppMethodBeat.i(136693);
        String downloadUrl = null;
        boolean ignoreNetworkCondition = false;
        String md5 = null;
        JSONObject data = result.optJSONObject("data");
        if (data != null) {
            // network_condition is read only when debug is set; otherwise the download builder
            // gets false.
            if (debug) {
                ignoreNetworkCondition = NETWORK_CONDITION_FLAG.equals(data.optString("network_condition"));
            }
            downloadUrl = data.optString("url");
            md5 = data.optString("");
        }
        if (TextUtils.isEmpty(downloadUrl)) {
            Logger11.c("", "slide down lib info error : " + data);
            // Unlike the Rx path, an empty url here is reported as a failure.
            callback.onFail("slide down lib url empty: " + data);
            AppMethodBeat.o(136693);
            return;
        }
        ensureSlideLibCallback(downloadUrl, md5, ignoreNetworkCondition, callback);
        AppMethodBeat.o(136693);
    }

    public static void ensureSlideLibCallback(String downloadUrl, String md5, boolean reuseTmpDownloadFile, DownloadCallback callback) {
        AppMethodBeat.i(136695);
        String binPath = FilePathManager.getInstance().getInternalFilesPath("slide2.bin");
        File file = new File(binPath);
        if (file.exists() && DownloadTask2.verifyChecksum(file, md5)) {
            Logger11.c("", "slide file is exist and md5 is correct");
            callback.onSuccess();
            AppMethodBeat.o(136695);
            return;
        }
        downloadSlideLibCallback(downloadUrl, md5, reuseTmpDownloadFile, callback);
        AppMethodBeat.o(136695);
    }

    public static void downloadSlideLibCallback(final String downloadUrl, final String md5, boolean reuseTmpDownloadFile, final DownloadCallback callback) {
        AppMethodBeat.i(136700);
        // The Rx download writes to this same temporary path.
        final String tmpBinPath = FilePathManager.getInstance().getInternalCachePath("slide.bin.tmp");
        DownloadInfo.Builder builder = new DownloadInfo.Builder();
        builder.url(downloadUrl);
        builder.path(tmpBinPath);
        builder.networkCondition(reuseTmpDownloadFile);
        DownloadInfo info = builder.build();
        // onStop is taken as completion: the temp file is verified, moved over slide2.bin, loaded
        // and reported, and each failing step ends in onFail with its own reason.
        info.start(new EmptyLifecycleListener() {
            @Override
            public void onStop() {
                AppMethodBeat.i(149877);
                Logger11.c("", "slide bin ok, " + tmpBinPath);
                String slideBinPath = FilePathManager.getInstance().getInternalFilesPath("slide2.bin");
                if (!DownloadTask2.verifyChecksum(new File(tmpBinPath), md5)) {
                    callback.onFail("md5 verify fail");
                    AppMethodBeat.o(149877);
                } else if (DownloadManager2.moveFile(tmpBinPath, slideBinPath)) {
                    ImeGlobal.getCacheManager().loadFile(slideBinPath);
                    callback.onSuccess();
                    AppMethodBeat.o(149877);
                } else {
                    callback.onFail("copy bin fail");
                    AppMethodBeat.o(149877);
                }
            }

            @Override
            public void onProgress(long current, long size) {
                AppMethodBeat.i(149876);
                Logger11.debug("", "slide bin download: " + current + ", size: " + size);
                // Fraction done; for example, 512 of 2048 bytes gives 0.25.
                callback.onProgress(((float) current) / ((float) size));
                AppMethodBeat.o(149876);
            }

            @Override
            public void onError(Exception e) {
                AppMethodBeat.i(149878);
                callback.onFail(Log.getStackTraceString(e));
                AppMethodBeat.o(149878);
            }
        });
        // The started download is handed back so the caller can keep it or cancel it.
        callback.onDownloadInfo(info);
        AppMethodBeat.o(136700);
    }

    public static Single<Boolean> downloadSlideLibRx(final String downloadUrl, final String md5, final boolean reuseTmpDownloadFile) {
        AppMethodBeat.i(136698);
        // Nothing downloads until the Single is subscribed, and each subscription starts its own
        // download.
        Single single = Single.create((SingleOnSubscribe<Object>) emitter -> {
            AppMethodBeat.i(136707);
            final String tmpBinPath = FilePathManager.getInstance().getInternalCachePath("slide.bin.tmp");
            DownloadInfo.Builder builder = new DownloadInfo.Builder();
            builder.url(downloadUrl);
            builder.path(tmpBinPath);
            builder.networkCondition(reuseTmpDownloadFile);
            builder.build().start(new EmptyLifecycleListener() {
                @Override
                public void onProgress(long current, long size) {
                    AppMethodBeat.i(139573);
                    Logger11.debug("", "slide bin download: " + current + ", size: " + size);
                    AppMethodBeat.o(139573);
                }

                @Override
                public void onStop() {
                    AppMethodBeat.i(139575);
                    Logger11.c("", "slide bin ok, " + tmpBinPath);
                    boolean success = false;
                    String slideBinPath = FilePathManager.getInstance().getInternalFilesPath("slide2.bin");
                    // Success needs both the MD5 check and the move. Either one failing emits
                    // false rather than an error; only a download error reaches onError.
                    if (DownloadTask2.verifyChecksum(new File(tmpBinPath), md5) && DownloadManager2.moveFile(tmpBinPath, slideBinPath)) {
                        ImeGlobal.getCacheManager().loadFile(slideBinPath);
                        success = true;
                    }
                    emitter.onSuccess(success);
                    AppMethodBeat.o(139575);
                }

                @Override
                public void onError(Exception e) {
                    AppMethodBeat.i(139576);
                    emitter.onError(e);
                    AppMethodBeat.o(139576);
                }
            });
            AppMethodBeat.o(136707);
        });
        AppMethodBeat.o(136698);
        return single;
    }

    public static void requestSlideModel(final DownloadCallback callback) {
        AppMethodBeat.i(136706);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("message_version", String.valueOf(0));
        // onStart fires before the request is sent.
        callback.onStart();
        NetworkApi.fetchWithMap("/v5/slidemodel/get", paramMap).enqueue(new RequestCallback() {
            @Override
            public void onFail(int errorCode, String msg) {
                AppMethodBeat.i(149373);
                String error = "slidelib request(f) failed(" + errorCode + ", " + msg + ")";
                Logger5.error(DownloadManager2.getTag(), error);
                callback.onFail(error);
                AppMethodBeat.o(149373);
            }

            public void handleResponse(okhttp3.ResponseBody responseBody) {
                AppMethodBeat.i(149374);
                try {
                    JSONObject result = new JSONObject(responseBody.string());
                    // A missing ecode reads as -1 and so counts as failure. Only 0 goes on to
                    // parsing, with the network flag off.
                    int errorCode = result.optInt("ecode", -1);
                    if (errorCode == 0) {
                        DownloadManager2.parseResponse(result, false, callback);
                    } else {
                        String error = "ecode not success:" + errorCode;
                        callback.onFail("slidelib request(f) failed(" + error + ")");
                    }
                } catch (JSONException | IOException e) {
                    // An unreadable body or malformed JSON is reported with its stack trace.
                    callback.onFail(Log.getStackTraceString(e));
                }
                AppMethodBeat.o(149374);
            }

            @Override
            public void onSuc(Object responseBody) {
                AppMethodBeat.i(149375);
                // The success payload is cast to an OkHttp ResponseBody; any other type throws
                // ClassCastException here.
                handleResponse((okhttp3.ResponseBody) responseBody);
                AppMethodBeat.o(149375);
            }
        });
        AppMethodBeat.o(136706);
    }

    // ---- Downloaded packages waiting to be installed ----

    private static volatile DownloadManager2 instance;
    /**
     * Keyed by package name; as a ConcurrentHashMap, each single put, get and remove is atomic.
     */
    private final Map<String, StateHolder4> pendingInstalls = new ConcurrentHashMap<>();

    /** The shared download manager, which also keeps the downloaded packages awaiting install. */
    public static DownloadManager2 getInstance() {
        // Double-checked locking: the volatile field lets other threads see the finished instance
        // when they skip the lock.
        if (instance == null) {
            synchronized (DownloadManager2.class) {
                if (instance == null) {
                    instance = new DownloadManager2();
                }
            }
        }
        return instance;
    }

    /** Registers the download of a package (its download record) until the package is installed. */
    public void register(String packageName, StateHolder4 state) {
        // Empty names and null records are ignored; a second record for the same name replaces the
        // first.
        if (!TextUtils.isEmpty(packageName) && state != null) {
            pendingInstalls.put(packageName, state);
        }
    }

    /** Same as {@link #register(String, StateHolder4)}. */
    public void put(String packageName, StateHolder4 state) {
        register(packageName, state);
    }

    /** The download registered for a package, or null. */
    public StateHolder4 get(String packageName) {
        // An empty name gives null without a lookup.
        return TextUtils.isEmpty(packageName) ? null : pendingInstalls.get(packageName);
    }

    /** Forgets the package's download (once it was installed) and returns it, or null. */
    public StateHolder4 remove(String packageName) {
        return TextUtils.isEmpty(packageName) ? null : pendingInstalls.remove(packageName);
    }
}
