/*
 * Runs one pass of periodic background work: execute records the time in lastCheckTime, then walks
 * a fixed sequence of steps, each gated by flags and stored timestamps, often returning once a
 * step starts work. The interval helpers compare lastCheckTime with times kept in
 * ImeGlobal.abTestConfig or ImeGlobal.timestampArray. featureRunning is set when
 * startFeatureIfReady launches a job and cleared by the completion callbacks and at the start of
 * execute.
 */
package com.baidu;

import okhttp3.ResponseBody;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.network.bean.ActiveBean;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.stats.impl.HandWritingStats;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.json.JSONException;
import org.json.JSONObject;

public final class DailyTaskRunner extends DelayedTask implements UiCallback, LoadCallback {
    /**
     * Thread count for the executor built in the static initializer.
     */
    public static int poolSize;
    public Context appContext;
    public boolean featureRunning;
    /**
     * Wall-clock milliseconds captured by execute; every due check measures from it, so those
     * checks rely on execute having set it first.
     */
    public long lastCheckTime;

    static {
        AppMethodBeat.i(125596);
        poolSize = 1;
        new ScheduledThreadPoolExecutor(poolSize);
        AppMethodBeat.o(125596);
    }

    public DailyTaskRunner(Context context, boolean z) {
        super(null, 0);
        AppMethodBeat.i(125556);
        this.appContext = context.getApplicationContext();
        AppMethodBeat.o(125556);
    }

    /**
     * Due only when at least one day passed since the time under option s and the whole days reach
     * option 1806 (lockState 3) or 1808; then stores lastCheckTime under s. Example: 3.5 days with
     * threshold 3 gives 3, due; threshold 4 is not.
     */
    public final boolean isDailyDue(short s) {
        AppMethodBeat.i(125591);
        long longOption = this.lastCheckTime - ImeGlobal.abTestConfig.getLongOption(s);
        if (longOption < 86400000) {
            AppMethodBeat.o(125591);
            return false;
        }
        long longOption2 = longOption / 86400000;
        int shortOption = AppConfig3.lockState == 3 ? ImeGlobal.abTestConfig.getShortOption(1806) : ImeGlobal.abTestConfig.getShortOption(1808);
        if (longOption2 < shortOption) {
            AppMethodBeat.o(125591);
            return false;
        }
        ImeGlobal.abTestConfig.setLongOption(s, this.lastCheckTime);
        AppMethodBeat.o(125591);
        return true;
    }

    @Override
    public final void execute() {
        AppMethodBeat.i(125562);
        // Each pass starts by clearing both running flags, including the shared
        // DelayedTask.running.
        this.featureRunning = false;
        DelayedTask.running = false;
        NetworkUtil.refreshOperator(this.appContext);
        ResourceStrings.init(this.appContext, false);
        this.lastCheckTime = System.currentTimeMillis();
        // Option 2439 acts as a master switch; when off, only the refreshes above run.
        if (!ImeGlobal.abTestConfig.getBoolOption(2439)) {
            AppMethodBeat.o(125562);
            return;
        }
        // Needs a visible keyboard, positive lockState and at least option-1892 minutes since
        // timestampArray[1]; a value of 30 requires 1,800,000 ms.
        if (AppConfig3.keyboardVisible && AppConfig3.lockState > 0 && this.lastCheckTime - ImeGlobal.timestampArray[1] >= ImeGlobal.abTestConfig.getShortOption(1892) * 60000L) {
            fetchVideoSwitch();
            // onSuc sets option 23 for any non-null reply, so the request repeats on later passes
            // until one arrives.
            if (!ImeGlobal.abTestConfig.getBoolOption(23)) {
                ActivationApi.requestActiveInfo(new ResponseCallback2<ActiveBean>() {
                    @Override
                    public void onFail(int i, String str) {
                    }

                    @Override
                    public void onSuc(ActiveBean activeBean) {
                        AppMethodBeat.i(125517);
                        long j;
                        if (activeBean != null) {
                            // actime is treated as seconds; a zero value is replaced by the
                            // current time before saving under option 44.
                            long actime = activeBean.actime * 1000L;
                            if (actime == 0) {
                                j = System.currentTimeMillis();
                            } else {
                                j = actime;
                            }
                            ImeGlobal.abTestConfig.setBoolOption(23, true);
                            ImeGlobal.abTestConfig.setLongOption((short) 44, j);
                            ImeGlobal.abTestConfig.saveOptions(true);
                        }
                        AppMethodBeat.o(125517);
                    }
                });
            }
            // Report the pending install records line by line, then remove the file.
            try {
                File file = new File(FilePathManager.getInstance().getInternalFilesPath("instl"));
                // Lines are joined with '|' and URL-encoded as UTF-8; lines a and b become a|b,
                // encoded as a%7Cb.
                if (file.length() > 0 && file.canRead()) {
                    StringBuilder sb = new StringBuilder();
                    BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        if (sb.length() > 0) {
                            sb.append('|');
                        }
                        sb.append(readLine);
                    }
                    bufferedReader.close();
                    // An exception while reading skips this delete, so the file stays for the next
                    // pass.
                    file.delete();
                    if (sb.length() > 0) {
                        new StatsReporter3((byte) 6, URLEncoder.encode(sb.toString(), "UTF-8"));
                    }
                }
            } catch (Exception ignored) {
            }
            // When isDefaultImeVivo holds and isBlocked is false, the run is recorded in
            // timestampArray[1] and the pass ends; otherwise control falls through.
            if (ImeGlobal.isDefaultImeVivo(this.appContext) && !ImeGlobal.isBlocked) {
                ImeGlobal.timestampArray[1] = System.currentTimeMillis();
                new CachedStrategy(this.appContext).getTarget().run();
                AppMethodBeat.o(125562);
                return;
            }
        }
        // From here on, the pass continues only when lockState is above 0.
        if (AppConfig3.lockState <= 0) {
            // With lockState at or below 0, only a restore task may start, for a logged-in user
            // while option 2506 is off.
            if (ImeGlobal.emojiPanelHolder.isLogin() && !ImeGlobal.abTestConfig.getBoolOption(2506)) {
                new RestoreTask(new PermissionCallback2() {
                    @Override
                    public void onRequestPermissionsResult(int i, String[] strArr, int i2) {
                    }
                }, (byte) 2).execute();
            }
            AppMethodBeat.o(125562);
            return;
        }
        // The pass ends when the ad manager is ready after refresh; otherwise later steps still
        // run.
        if (isWakeIntervalDue()) {
            AdManager.getInstance().refresh(true, false);
            if (AdManager.getInstance().isReady()) {
                new WakeUpReporter((byte) 0).start(this.appContext, this);
                AppMethodBeat.o(125562);
                return;
            }
        }
        ImeService imeService = ImeGlobal.imeService;
        // Skips the rest of the pass while the input handler reports busy.
        if (imeService != null && imeService.inputHandler.getState().isBusy()) {
            AppMethodBeat.o(125562);
            return;
        }
        // ImeGlobal.lastCheckTime is shared, so this runs at most once per 86,400,000 ms (one day)
        // across runners; the pass ends whether or not an update starts.
        if (this.lastCheckTime - ImeGlobal.lastCheckTime > 86400000) {
            ImeGlobal.lastCheckTime = this.lastCheckTime;
            startUpdateIfNeeded();
            AppMethodBeat.o(125562);
            return;
        }
        // Option 1882 is cleared right after starting the upload, so this step runs once until the
        // option is set again.
        if (ImeSettings2.hasSplitLayout && ImeGlobal.abTestConfig.getBoolOption(1882) && AppConfig3.lockState > 0) {
            new DataFileUploader(this, ImeGlobal.getCacheManager().getMetaVersion(), ImeGlobal.getCacheManager().getItemCount()).upload();
            ImeGlobal.abTestConfig.setBoolOption(1882, false);
            AppMethodBeat.o(125562);
            return;
        }
        // A true result from startFeatureIfReady means a job was launched, which ends the pass.
        if (AppConfig3.mode > 0 && !this.featureRunning && ImeGlobal.abTestConfig.getBoolOption(1839) && startFeatureIfReady()) {
            AppMethodBeat.o(125562);
            return;
        }
        if (LongLogReporter.submitLongLog(this)) {
            AppMethodBeat.o(125562);
            return;
        }
        if (ImeFeatureFlags.runIfEnabled(this)) {
            AppMethodBeat.o(125562);
            return;
        }
        if (ImeGlobal.abTestConfig.getBoolOption(1815)) {
            updateHourlyState();
        }
        ContactsImporter.getInstance().tryStartImport();
        // Daily gate on ImeGlobal.lastUpdateTime, advanced before the notifier conditions are
        // checked.
        if (this.lastCheckTime - ImeGlobal.lastUpdateTime > 86400000) {
            ImeGlobal.lastUpdateTime = this.lastCheckTime;
            long longOption = ImeGlobal.abTestConfig != null ? ImeGlobal.abTestConfig.getLongOption((short) 2557) : 0;
            long longOption2 = ImeGlobal.abTestConfig != null ? ImeGlobal.abTestConfig.getLongOption((short) 2565) : 0;
            ImeUpdateNotifier.pendingTag = null;
            // Needs no login, over three days (259,200,000 ms) since option 2557, options 2555 and
            // 2556 not both on, and, when 2554 is on, over three days since option 2565.
            if (AppConfig3.lockState > 0 && !AccountManager4.getInstance().isLogin() && this.lastCheckTime - longOption > 259200000 && (ImeGlobal.abTestConfig != null && (!ImeGlobal.abTestConfig.getBoolOption(2555) || !ImeGlobal.abTestConfig.getBoolOption(2556))) && (!ImeGlobal.abTestConfig.getBoolOption(2554) || (ImeGlobal.abTestConfig.getBoolOption(2554) && this.lastCheckTime - longOption2 > 259200000))) {
                new ImeUpdateNotifier(this.appContext).start();
            }
        }
        sendStatusIfDue();
        // Unless settings are restricted, theme versions are uploaded at most every six hours
        // (21,600,000 ms), tracked in timestampArray[11].
        if (!SettingsManager2.getInstance().isRestricted()) {
            long[] timestamps = ImeGlobal.timestampArray;
            if (this.lastCheckTime > 21600000 + timestamps[11]) {
                timestamps[11] = this.lastCheckTime;
                new ThemeVersionReporter(true).uploadThemeVersions();
            }
        }
        AppMethodBeat.o(125562);
    }

    /**
     * Compares whole hours since option 2022 with a per-mode limit (2020 for modes 2 and 3, 2019
     * for mode 4, else 2021); a limit outside 1..168 becomes 4, so 5 hours with limit 0 is due.
     * Nothing is stored.
     */
    public final boolean isWakeIntervalDue() {
        AppMethodBeat.i(125578);
        byte b;
        long longOption = (this.lastCheckTime - ImeGlobal.abTestConfig.getLongOption((short) 2022)) / 3600000;
        switch (AppConfig3.mode) {
            case 2:
            case 3:
                b = ImeGlobal.abTestConfig.getByteOption(2020);
                break;
            case 4:
                b = ImeGlobal.abTestConfig.getByteOption(2019);
                break;
            default:
                b = ImeGlobal.abTestConfig.getByteOption(2021);
                break;
        }
        if (b <= 0 || b > 168) {
            b = 4;
        }
        if (longOption < ((long) b)) {
            AppMethodBeat.o(125578);
            return false;
        }
        AppMethodBeat.o(125578);
        return true;
    }

    /**
     * Runs when legacyLog is null or key 123 is true (default true), at most every 600,000 ms via
     * timestampArray[10]; the timestamp advances even when no ad info exists for type 18.
     */
    public final void sendStatusIfDue() {
        AppMethodBeat.i(125569);
        PreferenceStore preferenceStore = AppPrefs.legacyLog;
        if (preferenceStore == null || preferenceStore.getBoolean(PreferenceKeys.getInstance().getKey(123), true)) {
            long[] timestamps = ImeGlobal.timestampArray;
            if (this.lastCheckTime > timestamps[10] + 600000) {
                timestamps[10] = this.lastCheckTime;
                AdInfo2 b = ClickHandler.getInstance().getAdInfo((byte) 18);
                if (b != null) {
                    new PeriodicCheckTask(b).start();
                }
            }
        }
        AppMethodBeat.o(125569);
    }

    /**
     * Asynchronously stores under legacyLog key 305 whether the JSON field videoisopen equals 1;
     * read or parse errors and failed calls leave the stored value unchanged.
     */
    public final void fetchVideoSwitch() {
        AppMethodBeat.i(125565);
        NetworkApi.fetchStatus().enqueue(new ResponseCallback2<ResponseBody>() {
            @Override
            public void onSuc(ResponseBody responseBody) {
                AppMethodBeat.i(118267);
                try {
                    AppPrefs.legacyLog.putBoolean(305, new JSONObject(responseBody.string()).optInt("videoisopen") == 1);
                } catch (JSONException | IOException ignored) {
                }
                AppMethodBeat.o(118267);
            }

            @Override
            public void onFail(int i, String str) {
            }
        });
        AppMethodBeat.o(125565);
    }

    /**
     * Same shape as isWakeIntervalDue with options 2008, 2002, 2000 and 2004, but only a zero
     * limit is replaced, by 24 hours.
     */
    public final boolean isSecondIntervalDue() {
        AppMethodBeat.i(125582);
        int interval;
        long longOption = (this.lastCheckTime - ImeGlobal.abTestConfig.getLongOption((short) 2008)) / 3600000;
        switch (AppConfig3.mode) {
            case 2:
            case 3:
                interval = ImeGlobal.abTestConfig.getShortOption(2002);
                break;
            case 4:
                interval = ImeGlobal.abTestConfig.getShortOption(2000);
                break;
            default:
                interval = ImeGlobal.abTestConfig.getShortOption(2004);
                break;
        }
        if (interval == 0) {
            interval = 24;
        }
        if (longOption < ((long) interval)) {
            AppMethodBeat.o(125582);
            return false;
        }
        AppMethodBeat.o(125582);
        return true;
    }

    /**
     * The hour key is hours since epoch masked to 7 bits (0..127); when it differs from option
     * 1837 it is stored and option 1872 keeps the running maximum of traffic. Two calls in the
     * same hour return false.
     */
    public final boolean updateHourlyState() {
        AppMethodBeat.i(125589);
        byte j = (byte) (((int) (this.lastCheckTime / 3600000)) & 127);
        if (ImeGlobal.abTestConfig.getByteOption(1837) == j) {
            AppMethodBeat.o(125589);
            return false;
        }
        ImeGlobal.abTestConfig.setByteOption(1837, j);
        long networkTrafficKb = NetworkUtil.getNetworkTrafficKb();
        if (networkTrafficKb > ImeGlobal.abTestConfig.getLongOption((short) 1872)) {
            ImeGlobal.abTestConfig.setLongOption((short) 1872, networkTrafficKb);
        }
        AppMethodBeat.o(125589);
        return true;
    }

    public final void startUpdateIfNeeded() {
        AppMethodBeat.i(125587);
        if (CikuUpdateTask.isUpdateNeeded(this.appContext)) {
            new CikuUpdateTask(this.appContext, null).start();
        }
        AppMethodBeat.o(125587);
    }

    /**
     * Tries three jobs in order and starts at most one; each due check runs only when its flag is
     * on, so isDailyDue stores a timestamp only for a branch that starts.
     */
    public final boolean startFeatureIfReady() {
        AppMethodBeat.i(125573);
        if (ImeGlobal.abTestConfig.getBoolOption(1819) && isDailyDue((short) 1864)) {
            this.featureRunning = true;
            new AppLaunchInitializer().start(this.appContext, this);
            ServiceLocator5.get(HandWritingStats.class).setEnabled(true);
            ServiceLocator5.get(HandWritingStats.class).setListener(this);
            AppMethodBeat.o(125573);
            return true;
        } else if (ImeGlobal.abTestConfig.getBoolOption(1942) && isSecondIntervalDue()) {
            this.featureRunning = true;
            new TraceStatsCollector().start(this.appContext, this);
            AppMethodBeat.o(125573);
            return true;
        } else if ((ImeGlobal.abTestConfig.getBoolOption(1820) | ImeGlobal.abTestConfig.getBoolOption(1821)) && isDailyDue((short) 1916)) {
            this.featureRunning = true;
            CrashLogManager.register(this);
            LogRecordUploader.register(this);
            BlockMonitor.start();
            // Only option 1821 adds the crash log collector; with 1820 alone the method returns
            // after the registrations.
            if (!ImeGlobal.abTestConfig.getBoolOption(1821)) {
                AppMethodBeat.o(125573);
                return true;
            }
            new CrashLogCollector().start(this.appContext, this);
            AppMethodBeat.o(125573);
            return true;
        } else {
            AppMethodBeat.o(125573);
            return false;
        }
    }

    /**
     * The completion callbacks clear featureRunning and set ImeGlobal.isDefaultEnabled; toUI does
     * so only for code 69.
     */
    @Override
    public void onSuccess() {
        this.featureRunning = false;
        ImeGlobal.isDefaultEnabled = true;
    }

    @Override
    public final void toUI(int i, String[] strArr) {
        if (i == 69) {
            this.featureRunning = false;
            ImeGlobal.isDefaultEnabled = true;
        }
    }

    @Override
    public void onFailure() {
        this.featureRunning = false;
        ImeGlobal.isDefaultEnabled = true;
    }
}
