/*
 * Pairs the result object to fill with the latch that SilentInstallReceiver counts down after
 * filling it.
 */
package com.vivo.upgradelibrary.common.upgrademode.install.utils;

import java.util.concurrent.CountDownLatch;

public final class InstallWaiter {
    public final CountDownLatch latch;
    public final InstallResult result;

    public InstallWaiter(InstallResult installResult, CountDownLatch countDownLatch) {
        this.result = installResult;
        this.latch = countDownLatch;
    }
}
