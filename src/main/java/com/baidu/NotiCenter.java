/*
 * Coordinates a notification sync. Handlers register under string keys, and init prepares storage
 * in the background. requestNoti then sends each registered key's last stored version to the
 * server and hands each returned entry to its handler. Per-key versions and md5 strings live in
 * two MMKV preferences, "noti_center_version" and "noti_center_md5"; handler results update them
 * and the clear methods wipe them. A request made before init fails at once, while one made before
 * background setup ends blocks its IO thread on lock. Only one request runs at a time, guarded by
 * the requesting flag.
 */
package com.baidu;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.storage.sp.PreferenceType;
import com.baidu.input.noti.impl.exception.ConcurrencyNotiCenterException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.ResponseBody;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Predicate;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class NotiCenter extends AppStateHolder implements NotiCenterApi {

    /** The folder, in the internal files and cache folders, that holds the centre's files. */
    public final static String NOTI_DIR = "noti/";

    /**
     * Names, under NOTI_DIR, of the legacy version and md5 files in the internal cache folder that
     * migrateLegacyCache reads and deletes.
     */
    public final static String NOTI_VERSION_KEY = NOTI_DIR + "noti_version_v3";
    public final static String NOTI_MD5_KEY = NOTI_DIR + "noti_md5_v3";
    public final static int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Pool sizing follows the CPU count: with 4 processors the pool has 5 core threads and at most
     * 9 threads.
     */
    public final static int CORE_POOL_SIZE = CPU_COUNT + 1;
    public final static int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    public final static ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        public final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            AppMethodBeat.i(32385);
            // Threads are numbered from 1 in creation order, giving names like "NOTI_CENTER_V3
            // #1".
            Thread thread = new Thread(r, "NOTI_CENTER_V3 #" + counter.getAndIncrement());
            AppMethodBeat.o(32385);
            return thread;
        }
    };
    /**
     * Holds at most 156 waiting tasks. ThreadPoolExecutor only adds threads beyond the core size
     * once this queue is full, and with its default policy it rejects tasks when both the queue
     * and MAX_POOL_SIZE threads are full.
     */
    public final static BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<>(156);

    /**
     * Runs the handler fetches; idle threads above the core size end after 10 seconds.
     */
    public final static ExecutorService EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 10L,
            TimeUnit.SECONDS, NotiCenter.WORK_QUEUE, NotiCenter.THREAD_FACTORY);


    /**
     * Maps each key to its handler; the synchronized register and unregister methods write it, and
     * request building and filtering read it.
     */
    public final Map<String, Fetcher> subHandlers;
    public final Gson gson;
    /**
     * Set once background init ends, whether it succeeded or failed. It is read and written under
     * lock so that waiting requests can go on.
     */
    public boolean initFinished;
    /**
     * Set at the start of init, before the background work, so requestNoti can tell that init was
     * called.
     */
    public boolean initialized;
    /**
     * True while a request is running; tryStartRequest sets it and the request's observer clears
     * it.
     */
    public volatile boolean requesting;
    /**
     * Monitor for initFinished: requests wait on it, and init's observer notifies every waiter.
     */
    public final Object lock;

    public NotiCenter() {
        AppMethodBeat.i(31697);
        subHandlers = new HashMap<>();
        gson = new Gson();
        lock = new Object();
        AppMethodBeat.o(31697);
    }

    @Override
    public void clearVersionCacheAll() {
        AppMethodBeat.i(31737);
        Logger13.info("NOTI_CENTER_V3", "clear noti version cache");
        // Clears every key's stored version, so the next request body reports 0 for each key.
        KvStoreRegistry.manager.getPreference("noti_center_version").clear();
        AppMethodBeat.o(31737);
    }

    @Override
    public synchronized void unregisterSubHandler(String key) {
        AppMethodBeat.i(31728);
        Logger13.info("NOTI_CENTER_V3", "unRegister sub noti handler: " + key);
        subHandlers.remove(key);
        AppMethodBeat.o(31728);
    }

    @Override
    public void init(final Context context) {
        AppMethodBeat.i(31704);
        // Set first, so a request issued while setup is still running waits instead of failing.
        this.initialized = true;

        final SharedPreferenceManager preferenceManager = KvStoreRegistry.manager;
        // Registers the two MMKV stores that the rest of the class looks up by name, then loads
        // them on the shared executor.
        preferenceManager.addPreference("noti_center_version", null, false, PreferenceType.MMKV);
        preferenceManager.addPreference("noti_center_md5", null, false, PreferenceType.MMKV);
        preferenceManager.loadAll(ThreadPools.getExecutor());

        // Loading registrations, migrating legacy files and creating the noti folders run on the
        // IO scheduler rather than the caller's thread.
        Single.create((SingleOnSubscribe<Boolean>) emitter -> {
            AppMethodBeat.i(31913);
            Logger13.info("NOTI_CENTER_V3", "init noti center start");
            NotiCenterLoader.loadRegisters(context);
            migrateLegacyCache();
            FileUtils8.forceMkdir(new File(FilePathManager.getInstance().getInternalFilesPath(NOTI_DIR)));
            FileUtils8.forceMkdir(new File(FilePathManager.getInstance().getInternalCachePath(NOTI_DIR)));

            emitter.onSuccess(true);
            AppMethodBeat.o(31913);
        })
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        AppMethodBeat.i(32400);
                        Logger13.info("NOTI_CENTER_V3", "init noti center success");
                        // Success and error both mark init finished and wake the waiters, so a
                        // failed setup does not leave requests blocked.
                        synchronized (NotiCenter.this.lock) {
                            NotiCenter.this.initFinished = true;
                            NotiCenter.this.lock.notifyAll();
                        }
                        AppMethodBeat.o(32400);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppMethodBeat.i(32407);
                        Logger13.error("NOTI_CENTER_V3", "init noti center with error : %s", Log.getStackTraceString(e));
                        synchronized (NotiCenter.this.lock) {
                            NotiCenter.this.initFinished = true;
                            NotiCenter.this.lock.notifyAll();
                        }
                        AppMethodBeat.o(32407);
                    }
                });
        AppMethodBeat.o(31704);
    }

    @Override
    public void clearMd5CacheByKey(String key) {
        AppMethodBeat.i(31762);
        Logger13.info("NOTI_CENTER_V3", "clear noti md5 cache with Key: " + key);
        KvStoreRegistry.manager.getPreference("noti_center_md5").remove(key);
        AppMethodBeat.o(31762);
    }

    @Override
    public synchronized void registerSubHandler(String key, Fetcher sugHandler) {
        AppMethodBeat.i(31718);
        Logger13.info("NOTI_CENTER_V3", "register sub noti handler: " + key);
        // Registering a key again with a handler of the same class replaces the old handler and
        // logs a warning. A handler of a different class throws IllegalArgumentException and
        // leaves the existing handler in place.
        if (subHandlers.get(key) != null) {
            Logger13.warn("NOTI_CENTER_V3", "key-" + key + " has already registered");
            if (subHandlers.get(key).getClass() != sugHandler.getClass()) {
                IllegalArgumentException exception = new IllegalArgumentException("There is conflict with noti key: " + key + ", please check class "
                        + sugHandler.getClass().getName() + " and " + subHandlers.get(key).getClass().getName());
                AppMethodBeat.o(31718);
                throw exception;
            }
        }
        subHandlers.put(key, sugHandler);
        AppMethodBeat.o(31718);
    }

    @Override
    public void clearVersionCacheByKey(String key) {
        AppMethodBeat.i(31744);
        Logger13.info("NOTI_CENTER_V3", "clear noti version cache with Key: " + key);
        KvStoreRegistry.manager.getPreference("noti_center_version").remove(key);
        AppMethodBeat.o(31744);
    }

    @Override
    public void clearMd5CacheAll() {
        AppMethodBeat.i(31754);
        Logger13.info("NOTI_CENTER_V3", "clear noti md5 cache");
        KvStoreRegistry.manager.getPreference("noti_center_md5").clear();
        AppMethodBeat.o(31754);
    }

    @Override
    public void requestNoti(final FinishCallback callback) {
        AppMethodBeat.i(31735);
        // Pipeline: build the body, post it, split the response's data object into key/JSON pairs,
        // keep the registered keys, fetch each one through its handler, and collect every result
        // into one list before calling back.
        Observable.create((ObservableOnSubscribe<JSONObject>) emitter -> {
            AppMethodBeat.i(31890);
            Logger13.info("NOTI_CENTER_V3", "start noti center request with " + "init state-" + NotiCenter.this.initialized + ", initFinished "
                    + "state-" + NotiCenter.this.initFinished + ", and requesting " + "state-" + NotiCenter.this.requesting);

            // There are three outcomes. Without init, the request fails with
            // IllegalStateException. If a request is already running, it fails with
            // ConcurrencyNotiCenterException. Otherwise this thread waits for init to finish and
            // then emits the body.
            if (!NotiCenter.this.initialized) {
                emitter.onError(new IllegalStateException("noti center is not initied"));
            } else if (NotiCenter.this.tryStartRequest()) {
                synchronized (NotiCenter.this.lock) {
                    // The loop guards against spurious wakeups, and wait releases lock so that
                    // init's observer can set the flag.
                    while (!NotiCenter.this.initFinished) {
                        NotiCenter.this.lock.wait();
                    }
                }
                Logger13.info("NOTI_CENTER_V3", "init noti center request body");
                emitter.onNext(buildNotiBody());
                emitter.onComplete();
            } else {
                emitter.onError(new ConcurrencyNotiCenterException("noti center is doing request"));
            }
            AppMethodBeat.o(31890);
        })
                .flatMap((Function) ((Function<JSONObject, io.reactivex.ObservableSource>) notiBody -> {
                    AppMethodBeat.i(31861);
                    Logger13.info("NOTI_CENTER_V3", "start request noti center with notiBody: " + notiBody.toString());
                    Map<String, String> params = new HashMap<>();
                    // The whole body goes as one parameter named "noti", a JSON string such as
                    // {"k":{"message_version":0}}.
                    params.put("noti", notiBody.toString());
                    Observable<ResponseBody> request = RequestManager.getService().postNoti(params);
                    AppMethodBeat.o(31861);
                    return request;
                }))
                .flatMap((Function) ((Function<ResponseBody, io.reactivex.ObservableSource>) resBody -> {
                    AppMethodBeat.i(31846);
                    JSONObject notiResJson = new JSONObject(resBody.string());
                    int responseCode = notiResJson.optInt("ecode");
                    String responseMsg = notiResJson.optString("emsg");
                    JSONObject notis = notiResJson.optJSONObject("data");

                    // A non-zero ecode ends the stream with no entries. toList then yields an
                    // empty list and the request still ends in onSuccess.
                    if (responseCode != 0) {
                        Logger13.error("NOTI_CENTER_V3", "request noti center failed with code-(%d) and msg-(%s)", responseCode, responseMsg);
                        Observable empty = Observable.empty();
                        AppMethodBeat.o(31846);
                        return empty;
                    }

                    Logger13.info("NOTI_CENTER_V3", "request noti center success with response: " + notiResJson.toString());
                    // If ecode is 0 but "data" is absent or is not an object, notis is null and
                    // this line throws, which sends the request to onError.
                    Iterator<String> notiKeys = notis.keys();
                    List<Pair<String, JSONObject>> allNotis = new ArrayList<>();
                    while (notiKeys.hasNext()) {
                        String key = notiKeys.next();
                        JSONObject notiObj = notis.optJSONObject(key);
                        allNotis.add(new Pair<>(key, notiObj));
                    }
                    Observable notiStream = Observable.fromIterable(allNotis);
                    AppMethodBeat.o(31846);
                    return notiStream;
                }))
                .filter((Predicate<Pair>) notiPair -> {
                    AppMethodBeat.i(31826);
                    // Keys that the server returns but no handler has registered are dropped here.
                    boolean registered = NotiCenter.this.subHandlers.containsKey(notiPair.first);
                    AppMethodBeat.o(31826);
                    return registered;
                })
                .flatMap((Function) ((Function<Pair, io.reactivex.ObservableSource>) notiPair -> {
                    AppMethodBeat.i(31806);
                    final String key = (String) notiPair.first;
                    JSONObject notiBody = (JSONObject) notiPair.second;
                    // A value that is not an object still yields a record for its key, built by
                    // TaskRecord.of, rather than failing the whole request.
                    if (notiBody == null) {
                        Logger13.error("NOTI_CENTER_V3", "request sub noti (key-" + key + ") with error : %s", "noti body is not a json object");
                        AppMethodBeat.o(31806);
                        return Observable.just(TaskRecord.of(key));
                    }

                    Logger13.info("NOTI_CENTER_V3", "request sub noti (key-" + key + ")");
                    // The handler receives the parsed body plus the key's stored version (0 if
                    // none) and md5 (null if none).
                    final NotiHandlerParam request = new NotiHandlerParam(key, gson.fromJson(notiBody.toString(),
                            NotiBody.class), KvStoreRegistry.manager.getPreference("noti_center_version").getLong(key, 0L), KvStoreRegistry.manager.getPreference("noti_center_md5").getString(key, null));

                    Observable noti;
                    try {
                        noti = NotiCenter.this.subHandlers.get(key).fetch(request)
                                .subscribeOn(Schedulers.from(NotiCenter.EXECUTOR))
                                .timeout(300L, TimeUnit.SECONDS)
                                .toObservable()
                                .onErrorResumeNext((Function<Throwable, io.reactivex.ObservableSource<TaskRecord>>) throwable -> {
                                    AppMethodBeat.i(31819);
                                    Logger13.error("NOTI_CENTER_V3", "request sub noti (key-" + key + ") with error : %s", Log.getStackTraceString(throwable));
                                    Observable fallback = Observable.just(TaskRecord.of(key));
                                    AppMethodBeat.o(31819);
                                    return fallback;
                                })
                                .flatMap((Function) ((Function<TaskRecord, io.reactivex.ObservableSource>) item -> {
                                    AppMethodBeat.i(31816);
                                    // Only enabled records update the stored version and md5,
                                    // keyed by the record's name; the next request body then
                                    // reports that version.
                                    if (item.isEnabled()) {
                                        KvStoreRegistry.manager.getPreference("noti_center_version").putLong(item.getName(), item.getTimestamp());
                                        KvStoreRegistry.manager.getPreference("noti_center_md5").putString(item.getName(), item.getPath());
                                    }
                                    Observable result = Observable.just(item);
                                    AppMethodBeat.o(31816);
                                    return result;
                                }));

                    } catch (Throwable throwable) {// request sub noti error
                        Logger13.error("NOTI_CENTER_V3", "request sub noti (key-" + key + ") with error : %s", Log.getStackTraceString(throwable));
                        // Covers a fetch call that throws before returning its Single.
                        noti = Observable.just(TaskRecord.of(key));
                    }
                    AppMethodBeat.o(31806);
                    return noti;
                }))
                .toList()
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<List<TaskRecord>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<TaskRecord> notis) {
                        AppMethodBeat.i(32288);
                        // The flag is cleared before the callback, so the callback can start
                        // another request.
                        NotiCenter.this.requesting = false;
                        Logger13.info("NOTI_CENTER_V3", "noti request success");
                        callback.onFinish();
                        AppMethodBeat.o(32288);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppMethodBeat.i(32296);
                        // A ConcurrencyNotiCenterException comes from a second request that was
                        // turned away. Clearing the flag in that case would mark the still-running
                        // first request as finished.
                        if (!(e instanceof ConcurrencyNotiCenterException)) {
                            NotiCenter.this.requesting = false;
                        }
                        Logger13.error("NOTI_CENTER_V3", "noti request error : %s", Log.getStackTraceString(e));
                        callback.onFinish();
                        AppMethodBeat.o(32296);
                    }
                });
        AppMethodBeat.o(31735);
    }

    /**
     * Synchronized check-and-set, so two concurrent callers cannot both see requesting as false
     * and both start.
     */
    private synchronized boolean tryStartRequest() {
        if (requesting) {
            return false;
        }
        requesting = true;
        return true;
    }

    public final JSONObject buildNotiBody() {
        AppMethodBeat.i(31790);
        final JSONObject notiBodyJson = new JSONObject();
        try {
            // Each registered key maps to {"message_version": stored version}, with 0 when nothing
            // is stored; for example {"a":{"message_version":0}}.
            for (final String key : this.subHandlers.keySet()) {
                final JSONObject previousVersion = new JSONObject();
                previousVersion.put("message_version", KvStoreRegistry.manager.getPreference("noti_center_version").getLong(key, 0L));
                notiBodyJson.put(key, previousVersion);
            }
        } catch (JSONException exception) {
            // A JSON error is logged, and the body built so far is still returned.
            Logger5.log(exception);
        }
        AppMethodBeat.o(31790);
        return notiBodyJson;
    }

    /**
     * Copies md5 values from the legacy JSON file into the md5 preference, then deletes both
     * legacy files; it does nothing when neither file exists.
     */
    public final void migrateLegacyCache() {
        AppMethodBeat.i(31776);
        final String internalVersionPath = FilePathManager.getInstance().getInternalCachePath(NOTI_VERSION_KEY);
        final File internalVersionFile = new File(internalVersionPath);
        final String internalMd5Path = FilePathManager.getInstance().getInternalCachePath(NOTI_MD5_KEY);
        final File md5File = new File(internalMd5Path);

        if (!md5File.exists() && !internalVersionFile.exists()) {
            AppMethodBeat.o(31776);
            return;
        }

        Map<String, String> noti2Md5Map = new HashMap<>();
        if (md5File.exists()) {
            try {
                final String md5Str = FileUtils8.readFileToString(md5File);
                // If the file fails to read or parse, it is deleted and migration goes on with an
                // empty map.
                noti2Md5Map = (Map<String, String>) gson.fromJson(md5Str, (new TypeToken<Map<String, String>>() {

                }).getType());
            } catch (final Exception e) {
                FileUtils8.forceDelete(md5File);
            }
        }
        for (Map.Entry<String, String> noti2MD5 : noti2Md5Map.entrySet()) {
            KvStoreRegistry.manager.getPreference("noti_center_md5").putString(noti2MD5.getKey(), noti2MD5.getValue());
        }
        // The legacy version file is deleted without being read, so its versions are not carried
        // over.
        FileUtils8.forceDelete(internalVersionFile);
        FileUtils8.forceDelete(md5File);
        AppMethodBeat.o(31776);
    }
}
