package com.vivo.upgradelibrary.common.upgrademode.install.silenttiming;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A moment a silently downloaded package may install at (after a delay in the background, when all
 * pages finished, at a time the host chooses). Their install work runs one at a time on the shared
 * executor; while one runs, one more may wait and any other is dropped.
 */
public interface SilentTimingExecutor {
    ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(1), new SilentTimingRejectionHandler());
}
