/*
 * Decides whether a whitelist download is needed by comparing mode with a cached count from the
 * cache manager, and starts a fetch keyed by mode when mode is positive and larger. The response
 * body is saved to an internal file. checkAndLoad and shouldBlock apply the same test, but only
 * checkAndLoad fetches. Each fetch counts as an attempt, and after ten both return false until
 * resetRetry.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

public class WhitelistDownloader {
    /**
     * -1 means not read yet; filled lazily by either check and refreshed after each result
     * callback.
     */
    private int cachedCount;
    private int mode;
    private int retryCount;
    private String whitelistPath;

    public WhitelistDownloader() {
        AppMethodBeat.i(145790);
        this.retryCount = 0;
        this.cachedCount = -1;
        this.whitelistPath = FilePathManager.getInstance().getInternalFilesPath("whitelist");
        AppMethodBeat.o(145790);
    }

    /**
     * Returns -1 when the file is absent, otherwise the entry count from the cache manager.
     */
    int readCount() {
        int i = -1;
        AppMethodBeat.i(145791);
        if (new File(this.whitelistPath).exists()) {
            i = ImeGlobal.getCacheManager().countEntries(this.whitelistPath);
        }
        AppMethodBeat.o(145791);
        return i;
    }

    /**
     * Deletes the whitelist file whatever success holds.
     */
    void writeWhitelist(boolean success) {
        AppMethodBeat.i(145795);
        FileUtil.deleteFile(this.whitelistPath);
        AppMethodBeat.o(145795);
    }

    /**
     * True means a load was started, not finished. With mode 5, cached 3 and retries 2, it loads;
     * with mode 3 and cached 3, it does not.
     */
    boolean checkAndLoad() {
        AppMethodBeat.i(145792);
        boolean loading;
        if (this.cachedCount == -1) {
            this.cachedCount = ImeGlobal.getCacheManager().getCachedCount();
        }
        if (this.mode <= 0 || this.mode <= this.cachedCount) {
            loading = false;
        } else if (this.retryCount >= 10) {
            loading = false;
        } else {
            loadWhitelist(new Runnable() {
                @Override
                public void run() {
                }
            });
            loading = true;
        }
        AppMethodBeat.o(145792);
        return loading;
    }

    boolean shouldBlock() {
        AppMethodBeat.i(145793);
        if (this.cachedCount == -1) {
            this.cachedCount = ImeGlobal.getCacheManager().getCachedCount();
        }
        if (this.mode <= 0 || this.mode <= this.cachedCount) {
            AppMethodBeat.o(145793);
            return false;
        } else if (this.retryCount >= 10) {
            AppMethodBeat.o(145793);
            return false;
        } else {
            AppMethodBeat.o(145793);
            return true;
        }
    }

    void resetRetry() {
        this.retryCount = 0;
    }

    // Downloads the whitelist to its file; every call counts as one retry.
    private void loadWhitelist(final Runnable runnable) {
        AppMethodBeat.i(145794);
        NetworkApi.fetchByIdString(this.mode).subscribeOn(ThreadPool2.getScheduler()).map(new ApiFunction() {
            public ApiCall<Boolean> saveBody(HttpResponseBody responseBody) {
                AppMethodBeat.i(149900);
                ApiCall<Boolean> saveBodyToFile = ResponseDownloader.saveBodyToFile(responseBody, WhitelistDownloader.this.whitelistPath);
                AppMethodBeat.o(149900);
                return saveBodyToFile;
            }

            @Override
            public Object apply(Object obj) throws Exception {
                AppMethodBeat.i(149901);
                ApiCall<Boolean> saveBody = saveBody((HttpResponseBody) obj);
                AppMethodBeat.o(149901);
                return saveBody;
            }
        }).subscribe(new RequestCallback() {
            public void onResult(Boolean bool) {
                AppMethodBeat.i(146403);
                // cachedCount is refreshed after a result, so the next check compares mode with
                // the new count.
                if (bool != null) {
                    WhitelistDownloader.this.readCount();
                    WhitelistDownloader.this.writeWhitelist(bool.booleanValue());
                }
                WhitelistDownloader.this.cachedCount = ImeGlobal.getCacheManager().getCachedCount();
                WhitelistDownloader.this.writeWhitelist(bool == null ? false : bool.booleanValue());
                runnable.run();
                AppMethodBeat.o(146403);
            }

            @Override
            public void onFail(int i, String str) {
                AppMethodBeat.i(146402);
                WhitelistDownloader.this.writeWhitelist(false);
                runnable.run();
                AppMethodBeat.o(146402);
            }

            @Override
            public void onSuc(Object obj) {
                AppMethodBeat.i(146404);
                onResult((Boolean) obj);
                AppMethodBeat.o(146404);
            }
        });
        // Counted on the calling thread right after subscribing, whatever the outcome.
        this.retryCount++;
        AppMethodBeat.o(145794);
    }
}
