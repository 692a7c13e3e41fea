/*
 * Handles a click on a reward-video ad. It opens the ad's deep link if it can; otherwise it
 * resolves a landing URL, optionally through a JSON request that supplies a click id and a
 * download URL, and then either opens that URL or downloads an APK and hands it off. Three atomic
 * flags, shared by startDownload and resumeDownload, track the download; in deferred mode the
 * hand-off waits until resumeDownload has run once. Each track event sends a request to every URL
 * of the matching track type, after macro substitution, with the key appended and the User-Agent
 * replaced.
 */
package com.baidu;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.Gson;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RewardVideoAdManager implements InputEventListener {
    /**
     * These are substituted into the landing URL from the click extras only when clickPosition is
     * 1; a macro that is absent from the extras, or has an empty value, stays literal in the URL.
     */
    public static final String trackMacros[] = {"__DOWN_X__", "__DOWN_Y__", "__WIDTH__", "__HEIGHT__", "__UP_X__", "__UP_Y__", "__DOWN_TIME__", "__UP_TIME__"};
    public static final String clickIdMacros[] = {"__CLICK_ID__"};
    public static final String progressMacros[] = {"__PROGRESS__"};

    /**
     * Static, so it is shared across instances; it is used as the notification id and incremented
     * on every track event while notifications are enabled, so each event posts a separate
     * notification.
     */
    public static int trackSeq = 0;
    public Context context;
    public String key;
    /**
     * When true, a finished download is only recorded (downloaded set, apkPath kept) and the
     * hand-off through downloadApk waits until initiated is set.
     */
    public final boolean deferred;
    /**
     * Set from the start of a download until it succeeds or fails; downloaded stays true after
     * success, so later clicks reuse apkPath instead of fetching again.
     */
    public AtomicBoolean downloading = new AtomicBoolean(false);
    public AtomicBoolean downloaded = new AtomicBoolean(false);
    public AtomicBoolean initiated = new AtomicBoolean(false);
    public String apkPath;
    public AdData adInfo;
    public String clickId;
    public String userAgent;

    public RewardVideoAdManager(Context context, String key, String userAgent) {
        this(context, key, false, userAgent);
    }

    /**
     * Acts only on the first call, because initiated is set before anything else. If a download is
     * still running, setting initiated lets the flatMap in startDownload go on to downloadApk when
     * the file arrives; if the file is already there, the stored path is handed off here.
     */
    public void resumeDownload() {
        if (initiated.get()) {
            return;
        }
        initiated.set(true);
        if (downloading.get()) {
            return;
        }
        if (!downloaded.get()) {
            return;
        }
        if (adInfo != null && !TextUtils.isEmpty(apkPath)) {
            downloadApk(adInfo, apkPath).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    public RewardVideoAdManager(Context context, String key, boolean deferred, String userAgent) {
        this.context = context;
        this.key = key;
        this.deferred = deferred;
        this.userAgent = userAgent;
        // Same condition under which sendTrackEvent posts notifications on this channel.
        if (ImeProviders.isEnabled()) {
            createNotificationChannel();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onEventWithExtras(final AdData adData, Map<String, String> extras) {
        if (adData == null) {
            return;
        }
        // Kept so that resumeDownload can reuse the latest ad.
        this.adInfo = adData;
        if (!TextUtils.isEmpty(adData.getDeepLinkUrl())) {
            try {
                // The component and selector are cleared so the intent resolves only through its
                // action, data and categories. NEW_TASK is needed because context may not be an
                // Activity. Any failure, including a parse error or no matching activity, is
                // logged and falls through to the landing URL.
                Intent aIntent = Intent.parseUri(adData.getDeepLinkUrl(), Intent.URI_INTENT_SCHEME);
                aIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                aIntent.setComponent(null);
                aIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    aIntent.setSelector(null);
                }
                context.startActivity(aIntent);
                // On a successful launch both events are sent and the landing URL is not used.
                onEventWithCode(adData, 7);
                onEventWithCode(adData, 19);
                return;
            } catch (Exception e) {
                Logger11.printStackTrace(e);
            }
        }
        String landingUrl = adData.getLandingUrl();
        if (TextUtils.isEmpty(landingUrl)) {
            return;
        }
        // For example, a URL containing x=__DOWN_X__ with extras holding __DOWN_X__ as 120 becomes
        // x=120; extras must be non-null on this path.
        if (adData.getClickPosition() == 1) {
            landingUrl = replaceMacros(adData.getLandingUrl(), trackMacros, extras);
        }
        // Type 1 means the landing URL returns JSON describing the download. It is parsed on the
        // io thread and handled on the main thread; a response that fails isValidResponse is
        // dropped without any notice.
        if (adData.getLandingUrlType() == 1) {
            Observable<AdResponse> observable = requestAdData(landingUrl);
            observable.observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                if (isValidResponse(response)) {
                    // Stored for the __CLICK_ID__ macro used in later install-track URLs.
                    clickId = response.getData().getClickId();
                    launchOrDownload(adData, response.getData().getDownloadUrl());
                }
            }, error -> {
                Logger11.error("reward_video", "get download data error : " + error.getMessage(), error);
            });
        } else {
            launchOrDownload(adData, landingUrl);
        }
    }

    /**
     * The checks run in order: app already installed, download in progress, file already
     * downloaded, and only then a new download. Each of the first two shows a toast and stops.
     */
    public final void startDownload(final AdData adInfo, String url) {
        if (!TextUtils.isEmpty(adInfo.getPackageName()) && isAppInstalled(adInfo.getPackageName())) {
            showNotice(context, 0, StringResources7.app_is_installed, 1);
            return;
        }
        if (downloading.get()) {
            showNotice(context, 0, StringResources7.app_is_downloading, 1);
            return;
        }
        if (downloaded.get()) {
            if (deferred && !initiated.get()) {
                return;
            }
            downloadApk(adInfo, apkPath).subscribeOn(Schedulers.io()).subscribe();
            return;
        }
        showNotice(context, 0, StringResources7.app_start_download, 1);
        downloading.set(true);
        // The path and flag are recorded before the flatMap, so a resumeDownload call arriving
        // later still finds apkPath set.
        downloadFile(adInfo, url).doOnNext(s -> {
            this.apkPath = s;
            downloaded.set(true);
        }).flatMap(s -> {
            if (deferred && !initiated.get()) {
                return Observable.just(false);
            }
            return downloadApk(adInfo, s);
        }).subscribeOn(Schedulers.io()).subscribe(b -> {
            downloading.set(false);
        }, e -> {
            downloading.set(false);
        });
    }

    /**
     * Does no network transfer. It takes the package name from the ad or, failing that, reads it
     * from the APK archive, registers a timestamped state for that package, sends event 5, then
     * passes the path to the context provider. With no package name the registration is skipped
     * but the hand-off still happens.
     */
    public final Observable<Boolean> downloadApk(final AdData adInfo, String path) {
        return Observable.create(emitter -> {
            String packageName = adInfo.getPackageName();
            if (TextUtils.isEmpty(packageName)) {
                PackageManager pm = context.getPackageManager();
                PackageInfo info = pm.getPackageArchiveInfo(path, 0);
                if (info != null) {
                    packageName = info.packageName;
                }
            }
            if (!TextUtils.isEmpty(packageName)) {
                DownloadInfo2 downloadInfo = new DownloadInfo2();
                downloadInfo.setTimestamp(System.currentTimeMillis());
                StateHolder4 state = new StateHolder4();
                state.state = downloadInfo;
                new EmptyTrackingListener(adInfo);
                DownloadManager2.getInstance().put(packageName, state);
            }
            onEventWithCode(adInfo, 5);
            reportInstall(path);
            emitter.onNext(true);
            emitter.onComplete();
        });
    }

    public class EmptyTrackingListener implements MarkerInterface {
        public EmptyTrackingListener(AdData adInfo) {
        }
    }

    /**
     * For example, with key k: "p?a=1" becomes "p?a=1&key=k", "p" becomes "p?key=k", and "p?"
     * becomes "p?key=k".
     */
    public final void sendTrackingUrl(String track) {
        // The key is appended as an extra query parameter
        if (!TextUtils.isEmpty(key)) {
            if (track.endsWith("&") || track.endsWith("?")) {
                track = track + "key=" + key;
            } else {
                track = track + (track.contains("?") ? "&" : "?") + "key=" + key;
            }
        }
        // Fire-and-forget: neither the response nor any error is observed.
        createHttpClient().fetchUrl(track).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * A registered manager may consume the URL entirely. Otherwise interaction type 1 opens it as
     * a link, and every other type treats it as a download.
     */
    public final void launchOrDownload(final AdData adInfo, String path) {
        if (ImeProviders.getManager() != null) {
            if (ImeProviders.getManager().interceptUrl(path)) {
                return;
            }
        }
        if (adInfo.getInteractionType() == 1) {
            AdLinkOpener.open(context, path);
        } else {
            startDownload(adInfo, path);
        }
    }

    /**
     * NameNotFoundException means the package is not installed, which yields false.
     */
    public final boolean isAppInstalled(String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES) != null;
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
        return false;
    }

    /**
     * Any failure, including a missing provider, is swallowed so the emitter in downloadApk still
     * completes.
     */
    public final void reportInstall(String path) {
        try {
            ImeProviders.getContextProvider().accept(context, path);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * The notification is posted before the track check, so it appears even for ads with no
     * tracks. Only tracks whose type equals trackType are used. Until a JSON landing response
     * arrives, clickId is null, so __CLICK_ID__ is left literal because replaceMacros skips empty
     * values.
     */
    public final void sendTrackEvent(AdData adInfo, int trackType, Map<String, String> params) {
        if (ImeProviders.isEnabled()) {
            if (trackType == 1) {
                showNotification(trackSeq++, "ssp广告", "show track");
            } else if (trackType == 2) {
                showNotification(trackSeq++, "ssp广告", "click track");
            } else {
                showNotification(trackSeq++, "ssp广告", "track type " + trackType);
            }
        }

        if (adInfo == null || CollectionUtils2.isEmpty(adInfo.getTracks())) {
            return;
        }

        Log.i("reward_video", "track type : " + trackType + " macro : " + (params == null ? "" : params.toString()));
        Map<String, String> extras = new HashMap<>();
        extras.put("__CLICK_ID__", clickId);

        for (Track track : adInfo.getTracks()) {
            if (trackType != track.getType() || CollectionUtils2.isEmpty(track.getUrls())) {
                continue;
            }

            for (String url : track.getUrls()) {
                if (!TextUtils.isEmpty(url)) {
                    if (isInstallTrackType(adInfo, track)) {
                        url = replaceMacros(url, clickIdMacros, extras);
                    }
                    if (params != null && isFinalTrackType(adInfo, track)) {
                        url = replaceMacros(url, progressMacros, params);
                    }
                    sendTrackingUrl(url);
                }
            }
        }
    }

    /**
     * True only when the ad's progressMacroType is 1 and the track type is 8 or higher; for
     * example, type 8 gives true and type 7 gives false.
     */
    public final boolean isFinalTrackType(AdData adInfo, Track track) {
        if (adInfo.getProgressMacroType() != 1) {
            return false;
        }
        return track.getType() >= 8;
    }

    /**
     * True only for click position 1 and track types 3 through 6; for example, type 5 gives true
     * and type 7 gives false.
     */
    public final boolean isInstallTrackType(AdData adInfo, Track track) {
        if (adInfo.getClickPosition() != 1) {
            return false;
        }
        return (track.getType() >= 3 && track.getType() <= 6);
    }

    /**
     * A response is usable only with code 0 and a non-empty download URL.
     */
    public final boolean isValidResponse(AdResponse response) {
        return response != null && response.getCode() == 0 &&
                response.getData() != null && !TextUtils.isEmpty(response.getData().getDownloadUrl());
    }

    public final Observable<String> downloadFile(AdData adInfo, String downloadUrl) {
        // The file name is the MD5 of the URL, so the same URL always maps to the same cache file
        // in the ssp directory.
        File file = new File(FilePathManager.getInstance().getExternalCachePath("ssp"), Md5Utils.md5(downloadUrl) + ".apk");
        DownloadTask4.Builder builder = new DownloadTask4.Builder();
        builder.setUrl(downloadUrl);
        builder.setTargetFile(file);
        DownloadTask4 builder1 = builder.build();
        return Observable.create(emitter -> {
            // Runs at subscription, not when the Observable is built; the handler receives the
            // emitter, which ends the stream.
            onEventWithCode(adInfo, 3);
            builder1.download().enqueue(new DownloadResultHandler(this, emitter, adInfo));
        });
    }

    public final Observable<AdResponse> requestAdData(String url) {
        // An exception from reading the body or from Gson inside map reaches the subscriber's
        // error callback.
        Observable<AdResponse> observable = createHttpClient().fetchUrl(url).subscribeOn(Schedulers.io()).map(response -> {
            Gson parser = new Gson();
            return parser.fromJson(response.string(), AdResponse.class);
        });
        return observable;
    }

    /**
     * Only macros found in the URL that have a non-empty value are replaced, and every occurrence
     * is replaced; for example, "a=__PROGRESS__" with __PROGRESS__ as 50 becomes "a=50".
     */
    public final String replaceMacros(String url, String[] macros, Map<String, String> params) {
        for (String macro : macros) {
            if (url.contains(macro)) {
                String value = params.get(macro);
                if (!TextUtils.isEmpty(value)) {
                    url = url.replace(macro, value);
                }
            }
        }
        return url;
    }

    @Override
    public void onEvent(AdData adData) {
        // Opens the video's end-ext URL only when the whole chain down to it is non-null.
        if (adData != null && adData.getVideo() != null && adData.getVideo().getEndExt() != null) {
            AdLinkOpener.open(context, adData.getVideo().getEndExt().getUrl());
        }
    }

    @Override
    public void onEventWithCode(AdData adData, int trackEventCode) {
        sendTrackEvent(adData, trackEventCode, null);
    }

    @Override
    public void onEventWithParams(AdData adData, int trackEventCode, Map<String, String> params) {
        sendTrackEvent(adData, trackEventCode, params);
    }

    @Override
    public int getEventPriority(AdData adInfo) {
        if (adInfo == null || CollectionUtils2.isEmpty(adInfo.getTracks())) {
            return 0;
        }
        for (Track track : adInfo.getTracks()) {
            if (14 == track.getType()) {
                return track.getPlayTime();
            }
        }
        return 0;
    }

    public final VideoRewardApi createHttpClient() {
        // A fresh configuration is built on every call.
        ConfigHolder.ConfigBuilder.Builder builder = new ConfigHolder.ConfigBuilder.Builder();
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                // Removing before adding leaves exactly one User-Agent header, holding this
                // instance's value.
                builder.removeHeader("User-Agent");
                builder.addHeader("User-Agent", userAgent);
                return chain.proceed(builder.build());
            }
        });
        builder.setBaseUrlSupplier(ConfigHolder.getConfig().getBaseUrlSupplier());
        return ApiClient.getInstanceFor(builder.build());
    }

    public final void showNotice(Context context, int level, int resId, int duration) {
        // The text is read from the resource id and shown as a toast for the given duration.
        ToastUtil.showText(context, context.getResources().getText(resId), duration);
    }

    public final void createNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        // Create the NotificationChannel, but only on API 26+
        CharSequence name = "splash";
        String description = "splash";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // Channel id "1" must match the id used in showNotification.
        NotificationChannel channel = new NotificationChannel("1", name, importance);
        channel.setDescription(description);
        // Register the channel with the system
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    public void showNotification(int seq, String title, String text) {
        // Notifications that share a seq replace one another, while distinct values stay separate.
        NotificationHelper.NotificationBuilder builder = new NotificationHelper.NotificationBuilder(context, "1");
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setSmallIcon(DrawableIds3.permission_camera_icon);
        builder.setPriority(0);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.notify(seq, builder.build());
        }
    }
}
