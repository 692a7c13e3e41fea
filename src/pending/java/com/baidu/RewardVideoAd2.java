/*
 * ViewController that adapts a PlayerControl3 to an AdCallback. attach must come first: it stores
 * the callback and creates the player through the factory, with a listener that forwards download
 * success and failure. show registers a listener under the "game" key that relays show, click,
 * close, failure, ready and completion events. resume and pause delegate to the player, dismiss
 * only mutes it, and destroy drops the factory reference.
 */
package com.baidu;

import android.app.Activity;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 激励视频.
 */
public class RewardVideoAd2 implements ViewController {
    /**
     * Set in the constructor and cleared by destroy, so attach has to run before destroy because
     * it calls this factory.
     */
    public ViewFactory2 adFactory;
    public PlayerControl3 playerControl;
    public AdCallback callback;

    /**
     * 创建对应的ViewController.
     */
    public RewardVideoAd2() {
        AppMethodBeat.i(57073);
        adFactory = new AdRequestFactory();
        AppMethodBeat.o(57073);
    }

    @Override
    public void attach(Activity activity, AdCallback callback) {
        AppMethodBeat.i(57081);
        this.callback = callback;
        // The forwarding listener reads the callback field when each event fires, so a later
        // attach with a new callback redirects these events too.
        playerControl = adFactory.createView(activity, new VideoDownloadListener() {
            @Override
            public void onVideoDownloadSuccess() {
                AppMethodBeat.i(59052);
                RewardVideoAd2.this.callback.onVideoDownloadSuccess();
                AppMethodBeat.o(59052);
            }

            @Override
            public void onVideoDownloadFailed() {
                AppMethodBeat.i(59057);
                RewardVideoAd2.this.callback.onVideoDownloadFailed();
                AppMethodBeat.o(59057);
            }
        });
        AppMethodBeat.o(57081);
    }

    @Override
    public void resume() {
        AppMethodBeat.i(57083);
        // playerControl is assigned only in attach, so resume, pause, dismiss and show all require
        // attach to have run.
        playerControl.resume();
        AppMethodBeat.o(57083);
    }

    @Override
    public void dismiss() {
        AppMethodBeat.i(57089);
        // Dismissing mutes the player but does not pause, remove or release it.
        playerControl.setMuted(true);
        AppMethodBeat.o(57089);
    }

    @Override
    public void show() {
        AppMethodBeat.i(57096);
        playerControl.addListener("game", new AdListener2() {
            @Override
            public void playCompletion() {
                AppMethodBeat.i(56612);
                callback.playCompletion();
                AppMethodBeat.o(56612);
            }

            @Override
            public void onAdShow() {
                AppMethodBeat.i(56603);
                callback.onAdShow();
                AppMethodBeat.o(56603);
            }

            @Override
            public void onAdClick() {
                AppMethodBeat.i(56606);
                callback.onAdClick();
                AppMethodBeat.o(56606);
            }

            @Override
            public void onAdClose(float playScale) {
                AppMethodBeat.i(56608);
                callback.onAdClose(playScale);
                AppMethodBeat.o(56608);
            }

            @Override
            public void onAdFailed(String msg) {
                AppMethodBeat.i(56611);
                callback.onAdFailed(msg);
                AppMethodBeat.o(56611);
            }

            @Override
            public void onAdReady() {
                AppMethodBeat.i(56615);
                callback.onAdReady();
                AppMethodBeat.o(56615);
            }
        });
        AppMethodBeat.o(57096);
    }

    @Override
    public void pause() {
        AppMethodBeat.i(57100);
        playerControl.pause();
        AppMethodBeat.o(57100);
    }

    /**
     * 释放资源.
     */
    @Override
    public void destroy() {
        // Only the factory is cleared; playerControl and callback still hold their references
        // after destroy.
        adFactory = null;
    }
}
