/*
 * Keeps a cached copy of the logged-in user's avatar image up to date. refreshAvatar decides
 * whether a check is due: at least a day since the last successful download, or a different
 * account since then. If so, it runs a check on the thread pool that fetches the portrait URL,
 * skips unchanged or missing URLs, and downloads new ones over the cached file. The downloading
 * flag stops overlapping checks, and only a successful download records the URL, check time and
 * account that later calls compare against.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.spdownload.store.DownloadInfo;
import com.baidu.sapi2.callback.GetUserInfoCallback;
import com.baidu.sapi2.result.GetUserInfoResult;

import java.io.File;

public class AvatarManager {
    /**
     * Session token of the account at the last successful download; held only in memory, so after
     * the manager is created the first refresh treats the account as changed unless getBduss
     * returns null.
     */
    public String lastAccount;
    /**
     * Set before a check is queued and cleared when the check ends (no new URL, or the download
     * reports back), so refreshAvatar starts at most one check at a time.
     */
    public boolean downloading;

    /**
     * Lazy holder: the JVM builds the instance once, thread-safely, the first time get() touches
     * this class.
     */
    public static class InstanceHolder {
        public static final AvatarManager instance;

        static {
            AppMethodBeat.i(50729);
            instance = new AvatarManager();
            AppMethodBeat.o(50729);
        }

        public static AvatarManager get() {
            return instance;
        }
    }

    public AvatarManager() {
    }

    public static AvatarManager getInstance() {
        AppMethodBeat.i(52656);
        AvatarManager avatarManager = InstanceHolder.get();
        AppMethodBeat.o(52656);
        return avatarManager;
    }

    /**
     * Drops the saved URL and sets the check time to 0, so the next refreshAvatar finds the check
     * due and any portrait URL counts as new; the image file itself is left in place.
     */
    public void clearCache() {
        AppMethodBeat.i(52663);
        AppPrefs.defaultLog.putString("pref_avator_last_download_url", null).putLong("pref_avator_check_update_time", 0).apply();
        AppMethodBeat.o(52663);
    }

    /**
     * Downloads the avatar again when the last check is older than a day or the account has changed.
     */
    public void refreshAvatar() {
        AppMethodBeat.i(52718);
        if (!AccountManager2.getInstance().isLoggedIn()) {
            AppMethodBeat.o(52718);
            return;
        }
        // 0 when no check was ever recorded, which always makes the age test below pass.
        long lastCheckTime = AppPrefs.defaultLog.getLong("pref_avator_check_update_time", 0);
        long currentTime = System.currentTimeMillis();
        String currentAccount = AccountManager2.getInstance().getBduss();
        boolean z = true;
        // 86400000 ms is 24 hours; e.g. last check at T and now T+90000000 makes the age over the
        // limit, so z stays true even for the same account.
        if (currentTime - lastCheckTime <= 86400000 && TextUtils.equals(this.lastAccount, currentAccount)) {
            z = false;
        }
        if (z && !this.downloading) {
            this.downloading = true;
            // The check runs on the pool; currentTime is passed in so the stored check time is the
            // moment of the request, not of the download's end.
            ThreadPool2.getExecutor().execute(new Runnable() {
                public final void run() {
                    AvatarManager.this.checkAvatarUpdate(currentTime);
                }
            });
            // Called on the caller's thread right after queuing the check, not after it finishes.
            AccountManager2.getInstance().fetchUserInfo(null, false);
        }
        AppMethodBeat.o(52718);
    }

    private void checkAvatarUpdate(final long currentTime) {
        AppMethodBeat.i(52737);
        fetchPortraitUrl(new ResultCallback13() {
            public final void onResult(Object obj) {
                AvatarManager.this.onPortraitUrl(currentTime, (String) obj);
            }
        });
        AppMethodBeat.o(52737);
    }

    private void onPortraitUrl(final long currentTime, final String portraitUrl) {
        AppMethodBeat.i(52746);
        String lastUrl = AppPrefs.defaultLog.getString("pref_avator_last_download_url", null);
        // Null covers failed lookups and expired sessions; in both cases and for an unchanged URL
        // nothing is stored, so the next refreshAvatar finds the check due again.
        if (TextUtils.isEmpty(portraitUrl) || TextUtils.equals(lastUrl, portraitUrl)) {
            this.downloading = false;
        } else {
            String filePath = getAvatarPath();
            File file = new File(filePath);
            // The old image is removed before the download writes to the same path.
            if (file.exists()) {
                file.delete();
            }
            downloadFile(portraitUrl, filePath, new ResultCallback13() {
                public final void onResult(Object obj) {
                    AvatarManager.this.onDownloadResult(portraitUrl, currentTime, (Boolean) obj);
                }
            });
        }
        AppMethodBeat.o(52746);
    }

    private void onDownloadResult(String portraitUrl, long currentTime, Boolean result) {
        AppMethodBeat.i(52751);
        // A null result counts as failure; after a failure the saved URL and time are unchanged,
        // so a later refresh retries.
        if (result != null && result.booleanValue()) {
            AppPrefs.defaultLog.putString("pref_avator_last_download_url", portraitUrl).putLong("pref_avator_check_update_time", currentTime).apply();
            // The account is read at completion time, not at the time of the refresh that started
            // the check.
            this.lastAccount = AccountManager2.getInstance().getBduss();
        }
        // Cleared on success and failure alike so the next due refresh can start.
        this.downloading = false;
        AppMethodBeat.o(52751);
    }

    /**
     * Reduces the three outcomes of the user-info request to one callback value: the HTTPS
     * portrait URL on success, null on failure or expired session.
     */
    public final void fetchPortraitUrl(final ResultCallback13<String> callback) {
        AppMethodBeat.i(52724);
        AccountManager2.getInstance().getUserInfo(new GetUserInfoCallback() {
            public void onSuccess(GetUserInfoResult result) {
                AppMethodBeat.i(51055);
                callback.onResult(result.portraitHttps);
                AppMethodBeat.o(51055);
            }

            public void onFailure(GetUserInfoResult result) {
                AppMethodBeat.i(51060);
                callback.onResult(null);
                AppMethodBeat.o(51060);
            }

            public void onBdussExpired(GetUserInfoResult result) {
                AppMethodBeat.i(51050);
                callback.onResult(null);
                AppMethodBeat.o(51050);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        });
        AppMethodBeat.o(52724);
    }

    /**
     * Reports true only on onComplete; onStop and onError both report false, and progress is
     * ignored.
     */
    public final void downloadFile(String url, String localPath, final ResultCallback13<Boolean> callback) {
        AppMethodBeat.i(52729);
        DownloadInfo.Builder builder = new DownloadInfo.Builder();
        builder.setUrl(url);
        builder.setSavePath(localPath);
        builder.build().start(new EmptyLifecycleListener() {
            @Override
            public void onComplete() {
                AppMethodBeat.i(48834);
                callback.onResult(true);
                AppMethodBeat.o(48834);
            }

            @Override
            public void onProgress(long done, long total) {
            }

            @Override
            public void onStop() {
                // A stopped download never completes, so the caller hears it as a failure.
                callback.onResult(false);
            }

            @Override
            public void onError(Exception e) {
                AppMethodBeat.i(48839);
                callback.onResult(false);
                AppMethodBeat.o(48839);
            }
        });
        AppMethodBeat.o(52729);
    }

    /**
     * The same fixed file in the internal cache directory is reused for every download.
     */
    public String getAvatarPath() {
        AppMethodBeat.i(52733);
        String cachePath = FilePathManager.getInstance().getInternalCachePath("account_avator");
        AppMethodBeat.o(52733);
        return cachePath;
    }
}
