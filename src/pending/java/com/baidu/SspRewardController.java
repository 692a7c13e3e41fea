/*
 * Drives a rewarded video ad: it obtains a list of ad videos and downloads one at a time into the
 * external cache. Once a video is ready and a show has been asked for, it opens SSPRewardActivity.
 * Three atomic flags carry the state: isRequesting blocks overlapping downloads, isReady marks a
 * video on disk, and isRewardPending records a load that arrived before the video. start, resume
 * and load all lead into requestVideo, then downloadCurrentVideo and downloadVideo, and the
 * observer callbacks advance videoIndex and set the flags.
 */
package com.baidu;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.videoads.reward.ssp.SSPRewardActivity;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;

public class SspRewardController implements PlayerControl {
    public final Activity activity;
    public final VideoDownloadListener listener;
    public final AdListener2 statsCallback;
    public final Map<String, String> params;
    public AtomicBoolean isReady;
    public AtomicBoolean isRequesting;
    /**
     * Local file of the last successful download, passed into the reward info.
     */
    public String videoPath;
    public Disposable subscription;
    public Pausable downloadTask;
    /**
     * Position in videoList of the next video to download; it advances after each success or
     * failure.
     */
    public int videoIndex;
    public List<AdData> videoList;
    public AdData currentVideo;
    public AtomicBoolean isRewardPending;
    public DownloadProgressDialog progressHandler;
    public VideoListRequester videoRequester;
    /**
     * Key under which the constructor registers this controller in SspRewardRegistry; it is also
     * passed to the activity.
     */
    public String instanceKey;
    /**
     * Token from the latest load call.
     */
    public String callbackToken;
    /**
     * Fetched through AdLinkOpener when empty, and read lazily by the video requester and by the
     * download's etag provider.
     */
    public String adToken;

    public SspRewardController(Activity activity2, Map<String, String> params2, VideoDownloadListener initListener, AdListener2 adListener) {
        AppMethodBeat.i(46502);
        this.activity = activity2;
        this.params = params2;
        this.listener = initListener;
        this.statsCallback = adListener;
        this.isReady = new AtomicBoolean(false);
        this.isRequesting = new AtomicBoolean(false);
        this.isRewardPending = new AtomicBoolean(false);
        // The lambda reads adToken at call time, so the requester sees a token fetched later
        // rather than the null present now.
        this.videoRequester = new ParamsListLoader(params2.get("channel"), new VideoParamsProvider(activity2, getAppVersion(), getOaid(), getSlotId(), () -> adToken));
        // A nanoTime string serves as the registry key; only destroy removes the entry.
        this.instanceKey = String.valueOf(System.nanoTime());
        SspRewardRegistry.register(this.instanceKey, this);
        this.progressHandler = new DownloadProgressDialog(activity2);
        AppMethodBeat.o(46502);
    }

    @Override
    public void start() {
        AppMethodBeat.i(46537);
        requestVideo();
        AppMethodBeat.o(46537);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        AppMethodBeat.i(46511);
        // Drops any pending show and the dialog, then restarts a download. requestVideo does
        // nothing if a video is ready or a download is under way.
        this.isRewardPending.set(false);
        resetProgress();
        requestVideo();
        AppMethodBeat.o(46511);
    }

    @Override
    public void destroy() {
        AppMethodBeat.i(46535);
        // Clears the pending show and the dialog and removes the registry entry. It then stops an
        // active download task and disposes the subscription, dropping both references.
        this.isRewardPending.set(false);
        resetProgress();
        SspRewardRegistry.unregister(this.instanceKey);
        if (!(this.downloadTask == null || !this.downloadTask.isActive())) {
            this.downloadTask.stop();
            this.downloadTask = null;
        }
        if (!(this.subscription == null || this.subscription.g())) {
            this.subscription.dispose();
            this.subscription = null;
        }
        AppMethodBeat.o(46535);
    }

    @Override
    public void load(String token) {
        AppMethodBeat.i(46543);
        // A ready video is shown at once. Otherwise the dialog appears, the show is marked pending
        // and a download starts. Example: a load before any download shows the dialog, and the
        // activity opens when the completion callback sees the pending flag.
        this.callbackToken = token;
        if (isReady()) {
            startRewardActivity();
        } else {
            showProgress();
            this.isRewardPending.set(true);
            requestVideo();
        }
        AppMethodBeat.o(46543);
    }

    public final void showProgress() {
        AppMethodBeat.i(46544);
        this.progressHandler.show();
        AppMethodBeat.o(46544);
    }

    /**
     * Forwards download progress to the dialog; downloadVideo registers it as the progress
     * listener.
     */
    public final void updateProgress(long total, long completed, boolean completedOfAll) {
        AppMethodBeat.i(46550);
        this.progressHandler.update(total, completed, completedOfAll);
        AppMethodBeat.o(46550);
    }

    public final void resetProgress() {
        AppMethodBeat.i(46554);
        this.progressHandler.dismiss();
        AppMethodBeat.o(46554);
    }

    /**
     * Synchronized, so the isRequesting check and set cannot interleave between callers. Calls
     * made while a video is ready or in flight return at once. Only the observer's completion or
     * error body clears isRequesting.
     */
    public final synchronized void requestVideo() {
        AppMethodBeat.i(46564);
        if (isReady()) {
            AppMethodBeat.o(46564);
        } else if (this.isRequesting.get()) {
            AppMethodBeat.o(46564);
        } else {
            this.isRequesting.set(true);
            this.isReady.set(false);
            // An empty token is fetched first, and the download starts only after it has been
            // stored.
            if (TextUtils.isEmpty(this.adToken)) {
                // The token is fetched off the calling thread before the download starts
                AndroidSchedulers.mainThread().a(() -> {
                    AppMethodBeat.i(46660);
                    this.adToken = AdLinkOpener.fetchAdToken();
                    downloadCurrentVideo();
                    AppMethodBeat.o(46660);
                });
            } else {
                downloadCurrentVideo();
            }
            AppMethodBeat.o(46564);
        }
    }

    /**
     * Downloads the video at videoIndex, first fetching a new list when there is none or the index
     * has run past its end. It then wires the result to an observer that updates the controller's
     * state.
     */
    public final void downloadCurrentVideo() {
        Observable<String> pathObservable;
        AppMethodBeat.i(46573);
        // Example: a 3-entry list with videoIndex 3 leads to a new list request, while videoIndex
        // 1 downloads entry 1 directly.
        if (this.videoList == null || this.videoIndex >= this.videoList.size()) {
            // All known videos are used up: request a fresh list and start from its first entry
            pathObservable = this.videoRequester.requestVideoList().c(videos -> {
                this.videoIndex = 0;
                this.videoList = videos;
            }).b(videos -> {
                AppMethodBeat.i(46655);
                AdData video = videos.get(this.videoIndex);
                AppMethodBeat.o(46655);
                return video;
            }).a((Function) (Function<AdData, Observable>) this::downloadVideo).subscribeOn(Schedulers.io());
        } else {
            pathObservable = downloadVideo(this.videoList.get(this.videoIndex)).subscribeOn(Schedulers.io());
        }
        // The observer stores the subscription for destroy and records the path and current video.
        // On both completion and error it advances videoIndex, so the next request moves to the
        // following entry and a failed one is skipped.
        pathObservable.a(new Observer() {
            @Override
            public void a(Disposable disposable) {
                AppMethodBeat.i(44330);
                SspRewardController.setSubscriptionOf(SspRewardController.this, disposable);
                AppMethodBeat.o(44330);
            }

            @Override
            public void onComplete() {
                AppMethodBeat.i(44356);
                // On success: clear requesting, mark ready, notify the listener, and launch at
                // once if a load was waiting.
                SspRewardController.incrementVideoIndexOf(SspRewardController.this);
                SspRewardController.isRequestingOf(SspRewardController.this).set(false);
                SspRewardController.resetProgressOf(SspRewardController.this);
                SspRewardController.isReadyOf(SspRewardController.this).set(true);
                SspRewardController.getListenerOf(SspRewardController.this).onVideoDownloadSuccess();
                if (SspRewardController.isRewardPendingOf(SspRewardController.this)) {
                    SspRewardController.startRewardActivityOf(SspRewardController.this);
                }
                AppMethodBeat.o(44356);
            }

            @Override
            public void b(Object o) {
                AppMethodBeat.i(44361);
                handleVideoPath((String) o);
                AppMethodBeat.o(44361);
            }

            @Override
            public void onError(Throwable e) {
                AppMethodBeat.i(44350);
                // A failure leaves the controller not ready and cancels a waiting show. The
                // listener is told, and the next request tries the following entry.
                SspRewardController.incrementVideoIndexOf(SspRewardController.this);
                SspRewardController.isRequestingOf(SspRewardController.this).set(false);
                SspRewardController.resetProgressOf(SspRewardController.this);
                SspRewardController.isReadyOf(SspRewardController.this).set(false);
                SspRewardController.getListenerOf(SspRewardController.this).onVideoDownloadFailed();
                SspRewardController.getRewardPendingOf(SspRewardController.this).set(false);
                AppMethodBeat.o(44350);
            }

            public void handleVideoPath(String s) {
                AppMethodBeat.i(44345);
                SspRewardController.setVideoPathOf(SspRewardController.this, s);
                SspRewardController ssp = SspRewardController.this;
                // Takes the entry at videoIndex as the current video; the completion body is what
                // advances the index.
                SspRewardController.setCurrentVideoOf(ssp, (AdData) SspRewardController.getVideoListOf(ssp).get(SspRewardController.getVideoIndexOf(SspRewardController.this)));
                AppMethodBeat.o(44345);
            }
        });
        AppMethodBeat.o(46573);
    }

    /**
     * Builds a download of the video's URL into the ssp external cache folder, naming the file by
     * the text after the last slash. For example, .../clips/a.mp4 becomes a.mp4, and a URL without
     * a slash is used whole. Nothing starts until the returned Observable is subscribed; the
     * started task is then kept in downloadTask so destroy can stop it.
     */
    public final Observable<String> downloadVideo(AdData video) {
        AppMethodBeat.i(46596);
        String url = video.getVideo().getVideoURL();
        File file = new File(FilePathManager.getInstance().getExternalCachePath("ssp"), url.substring(url.lastIndexOf("/") + 1));
        DownloadTask4.Builder builder = new DownloadTask4.Builder();
        builder.withUrl(url);
        // The etag provider reads adToken at download time.
        builder.withEtagProvider(this::getAdToken);
        builder.withDownloadToTemp(true);
        builder.withTargetFile(file);
        builder.withCacheEnabled(false);
        builder.withProgressListener((DownloadProgressListener) this::updateProgress);
        DownloadTask4 downloadTask2 = builder.build();
        Observable create = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            AppMethodBeat.i(46650);
            this.downloadTask = downloadTask2.start(new VideoDownloadCallback(this, emitter, video));
            AppMethodBeat.o(46650);
        });
        AppMethodBeat.o(46596);
        return create;
    }

    /**
     * Needs currentVideo, which a finished download sets. Interaction type 1 gets the check-now
     * button. Type 2 may replace the title with the app name and adds the app score, and it gets
     * the download button. Other types keep only the common fields.
     */
    public RewardVideoInfo buildRewardInfo() {
        AppMethodBeat.i(46627);
        AdData video = getCurrentVideo();
        RewardVideoInfo builder = new RewardVideoInfo();
        fillRewardInfo(video, builder);
        if (video.getInteractionType() == 1) {
            builder.setButtonText(this.activity.getResources().getString(StringResources7.check_now));
        } else if (video.getInteractionType() == 2) {
            if (!TextUtils.isEmpty(video.getPackageAppName())) {
                builder.setTitle(video.getPackageAppName());
            }
            if (!TextUtils.isEmpty(video.getPackageAppScore())) {
                builder.setAppScore(video.getPackageAppScore());
            }
            builder.setButtonText(this.activity.getResources().getString(StringResources7.download_right_now));
        }
        AppMethodBeat.o(46627);
        return builder;
    }

    /**
     * Copies the downloaded file's path and the video's display fields. Only the first icon's URL
     * is used, and no icon is set when the list is empty.
     */
    public final void fillRewardInfo(AdData video, RewardVideoInfo builder) {
        AppMethodBeat.i(46638);
        builder.setVideoPath(this.videoPath);
        builder.setDuration(video.getVideo().getDuration());
        builder.setEndExt(video.getVideo().getEndExt());
        builder.setLandingUrl(video.getLandingUrl());
        builder.setTitle(video.getTitle());
        builder.setDescription(video.getDescription());
        builder.setInteractionType(video.getInteractionType());
        if (!CollectionUtils2.isEmpty(video.getIcons())) {
            builder.setIconUrl(((AdIcon) video.getIcons().get(0)).getUrl());
        }
        AppMethodBeat.o(46638);
    }

    public final boolean isRewardPending() {
        AppMethodBeat.i(46609);
        boolean z = this.isRewardPending.get();
        AppMethodBeat.o(46609);
        return z;
    }

    public final boolean isReady() {
        AppMethodBeat.i(46613);
        boolean z = this.isReady.get();
        AppMethodBeat.o(46613);
        return z;
    }

    public final void startRewardActivity() {
        AppMethodBeat.i(46604);
        // Readiness is cleared before the launch, so each downloaded video is shown once and the
        // next load must download again.
        this.isReady.set(false);
        this.isRewardPending.set(false);
        Intent i = new Intent();
        i.setClass(this.activity, SSPRewardActivity.class);
        // The activity receives instanceKey under the extra named key.
        i.putExtra("key", this.instanceKey);
        this.activity.startActivity(i);
        AppMethodBeat.o(46604);
    }

    public final String getOaid() {
        AppMethodBeat.i(46576);
        // The launch parameters come from the params map, and a missing key yields null.
        String str = this.params.get("oaid");
        AppMethodBeat.o(46576);
        return str;
    }

    public final String getAppVersion() {
        AppMethodBeat.i(46507);
        String str = this.params.get("appVersion");
        AppMethodBeat.o(46507);
        return str;
    }

    public final String getSlotId() {
        AppMethodBeat.i(46577);
        String str = this.params.get("slotId");
        AppMethodBeat.o(46577);
        return str;
    }

    public String getCallbackToken() {
        return this.callbackToken;
    }

    public String getAdToken() {
        return this.adToken;
    }

    public AdListener2 getStatsCallback() {
        return this.statsCallback;
    }

    public AdData getCurrentVideo() {
        return this.currentVideo;
    }

    // Static accessors used by the download observer and callbacks

    public static Activity getActivityOf(SspRewardController ssp) {
        return ssp.activity;
    }

    public static String getAdTokenOf(SspRewardController ssp) {
        return ssp.adToken;
    }

    public static VideoDownloadListener getListenerOf(SspRewardController ssp) {
        return ssp.listener;
    }

    public static int getVideoIndexOf(SspRewardController ssp) {
        return ssp.videoIndex;
    }

    public static int incrementVideoIndexOf(SspRewardController ssp) {
        // Post-increment: with videoIndex 2 it returns 2 and leaves 3.
        int i = ssp.videoIndex;
        ssp.videoIndex = i + 1;
        return i;
    }

    public static List getVideoListOf(SspRewardController ssp) {
        return ssp.videoList;
    }

    public static AtomicBoolean getRewardPendingOf(SspRewardController ssp) {
        return ssp.isRewardPending;
    }

    public static AtomicBoolean isReadyOf(SspRewardController ssp) {
        return ssp.isReady;
    }

    public static AtomicBoolean isRequestingOf(SspRewardController ssp) {
        return ssp.isRequesting;
    }

    public static void startRewardActivityOf(SspRewardController ssp) {
        AppMethodBeat.i(46708);
        ssp.startRewardActivity();
        AppMethodBeat.o(46708);
    }

    public static boolean isRewardPendingOf(SspRewardController ssp) {
        AppMethodBeat.i(46703);
        boolean isRewardPending2 = ssp.isRewardPending();
        AppMethodBeat.o(46703);
        return isRewardPending2;
    }

    public static void resetProgressOf(SspRewardController ssp) {
        AppMethodBeat.i(46686);
        ssp.resetProgress();
        AppMethodBeat.o(46686);
    }

    public static String setVideoPathOf(SspRewardController ssp, String videoPath2) {
        ssp.videoPath = videoPath2;
        return videoPath2;
    }

    public static AdData setCurrentVideoOf(SspRewardController ssp, AdData currentVideo2) {
        ssp.currentVideo = currentVideo2;
        return currentVideo2;
    }

    public static Disposable setSubscriptionOf(SspRewardController ssp, Disposable subscription2) {
        ssp.subscription = subscription2;
        return subscription2;
    }
}
