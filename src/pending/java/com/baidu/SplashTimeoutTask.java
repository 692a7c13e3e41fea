/*
 * Runs when the splash countdown fires, working on a SplashPresenter through its static accessors.
 * If the ad is reported as shown, it only files a detailed timeout report. Otherwise it sets state
 * 3, releases the ad, shows the splash through the callback, and files reports.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 启动广告开屏倒计时任务
 */
public class SplashTimeoutTask implements Runnable {

    public final SplashPresenter host;

    /**
     * 构造方法
     *
     * @param host 持有者
     */
    public SplashTimeoutTask(SplashPresenter host) {
        this.host = host;
    }

    @Override
    public void run() {
        AppMethodBeat.i(63617);
        // An ad already shown gets only a detailed timeout report carrying the click duration;
        // nothing else changes.
        if (SplashPresenter.isAdShown(host)) {
            SplashPresenter.getAdManager(host).getReporter().reportDetailed(
                    1,
                    SplashPresenter.getClickDuration(host),
                    2,
                    "timeout",
                    "",
                    "",
                    0);
            AppMethodBeat.o(63617);
            return;
        }
        SplashPresenter.reportLaunchAdDisplay(host, 1);
        // State code 3 is set before the ad is released and the splash is shown.
        host.setState((byte) 3);

        // 释放广告资源
        SplashPresenter.getAdManager(host).release();

        SplashPresenter.getCallback(host).showSplash(SplashPresenter.getAdConfig(host));

        SplashPresenter.getAdManager(host).onSplashShown();

        SplashPresenter.getAdManager(host).getReporter().report(
                1,
                SplashPresenter.getClickDuration(host),
                0, "", "", null
        );

        // Three reports follow, with ids 2, 3 and 4, each with duration -1 and the message
        // "already shown".
        SplashPresenter.getAdManager(host).getReporter().report(
                2,
                -1L,
                2, "already shown", "", null
        );
        SplashPresenter.getAdManager(host).getReporter().report(
                3,
                -1L,
                2, "already shown", "", null
        );
        SplashPresenter.getAdManager(host).getReporter().report(
                4,
                -1L,
                2, "already shown", "", null
        );
        AppMethodBeat.o(63617);
    }
}
