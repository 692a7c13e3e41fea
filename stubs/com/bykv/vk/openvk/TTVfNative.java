/*
 * Stand-in for com.bykv.vk.openvk.TTVfNative of the bykv "openvk" ad SDK, which cannot be had
 * here: the ad requests of one context. No ad network is behind it, so every request is answered
 * on the main thread with the SDK's "no ad" error (20001, "no fill").
 */
package com.bykv.vk.openvk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class TTVfNative {
    /** The SDK's error code for a request that no ad filled. */
    public static final int NO_FILL = 20001;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Requests express banners for the slot. */
    public void loadBnExpressVb(VfSlot slot, NtExpressVfListener listener) {
        handler.post(() -> listener.onError(NO_FILL, "no fill"));
    }

    /** Requests express feed ads for the slot. */
    public void loadNtExpressVn(VfSlot slot, NtExpressVfListener listener) {
        handler.post(() -> listener.onError(NO_FILL, "no fill"));
    }

    /** Requests express draw (full-screen video feed) ads for the slot. */
    public void loadExpressDrawVf(VfSlot slot, NtExpressVfListener listener) {
        handler.post(() -> listener.onError(NO_FILL, "no fill"));
    }

    /** Requests self-render feed ads (the app draws them from their material) for the slot. */
    public void loadVfList(VfSlot slot, VfListListener listener) {
        handler.post(() -> listener.onError(NO_FILL, "no fill"));
    }

    /** Requests a full-screen video for the slot. */
    public void loadFullVideoVs(VfSlot slot, FullScreenVideoAdListener listener) {
        handler.post(() -> listener.onError(NO_FILL, "no fill"));
    }

    /** Requests a splash ad for the slot, waiting at most timeoutMillis. */
    public void loadSphVs(VfSlot slot, CSJSplashAdListener listener, int timeoutMillis) {
        handler.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_FILL, "no fill")));
    }

    /** Requests a reward video for the slot. */
    public void loadRdVideoVr(VfSlot slot, RdVideoVfListener listener) {
        handler.post(() -> listener.onError(NO_FILL, "no fill"));
    }

    /** Hears an express ad request. */
    public interface NtExpressVfListener {
        void onError(int code, String message);

        void onNtExpressVnLoad(List<TTNtExpressObject> ads);
    }

    /** Hears a self-render feed request. */
    public interface VfListListener {
        void onError(int code, String message);

        void onVfListLoad(List<TTVfObject> ads);
    }

    /** Hears a full-screen video request: the ad loaded, then its video cached. */
    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullVideoVsLoad(TTFullVideoObject ad);

        void onFullVideoCached();

        void onFullVideoCached(TTFullVideoObject ad);
    }

    /** Hears a splash request: the ad loaded, then rendered. */
    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    /** Hears a reward video request: the ad loaded, then its video cached. */
    public interface RdVideoVfListener {
        void onError(int code, String message);

        void onRdVideoVrLoad(TTRdVideoObject ad);

        void onRdVideoCached();

        void onRdVideoCached(TTRdVideoObject ad);
    }
}
