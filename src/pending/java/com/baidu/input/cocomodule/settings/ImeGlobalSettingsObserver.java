/*
 * Reacts to the input method service's lifecycle callbacks: it sets up resources and the input
 * core in the background, registers and unregisters broadcast receivers, and runs periodic checks,
 * update threads and statistics on each input start. initialize() fills shared state in
 * AppContextHolder and the home-package list, and onStartInput() later reads them. The
 * onWindowShown() and onDestroy() pair share the receiversRegistered flag. onStartInput()
 * alternates needUpdate so the heavier update path runs on at most every second eligible start.
 * The daily schedule refresh stores its next trigger time in preference 73, which onStartInput()
 * compares against the clock.
 */
package com.baidu.input.cocomodule.settings;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.baidu.SaveWaiter;
import com.baidu.RequestCallback;
import com.baidu.ThreadPools;
import com.baidu.ServiceRegistry;
import com.baidu.KeyboardTypeStats;
import com.baidu.StartupTasks;
import com.baidu.HomeInputHandler;
import com.baidu.ImeAssistant;
import com.baidu.FeedbackPlayer;
import com.baidu.CoreLoader;
import com.baidu.HomeStateTracker;
import com.baidu.ExtraReceivers;
import com.baidu.ImeController;
import com.baidu.AppRuntime;
import com.baidu.BaseObserver;
import com.baidu.ModuleManager;
import com.baidu.ScheduleRequester;
import com.baidu.DailyChecker;
import com.baidu.StartupManager;
import com.baidu.PushTask;
import com.baidu.AppContextHolder;
import com.baidu.SystemInfo;
import com.baidu.ResourceLoader;
import com.baidu.WeeklyUpdateThread;
import com.baidu.UpdateThread;
import com.baidu.ReceiverController;
import com.baidu.DeferredTasks;
import com.baidu.ScheduleResult;
import com.baidu.input.ImeService;
import com.baidu.input.cocomodule.core.IInputCore;
import com.baidu.input.common.utils.RomUtil;
import com.baidu.input.ime.toucheffect.HeadsetPlugReceiver;
import com.baidu.input.modular.ObservableImeService;
import com.baidu.input.pub.EventReceiver;
import com.baidu.InputRecorder;
import com.baidu.LogService;
import com.baidu.StatsService;
import com.baidu.TraceService;
import com.baidu.util.ScreenStatusUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Lifecycle observer for ImeService: each overridden callback is driven by the service, and the
 * rest of the class holds the helpers those callbacks share.
 */
public class ImeGlobalSettingsObserver extends BaseObserver {
    private ImeService imeService;
    private ReceiverController syncHelper;
    /**
     * Starts true and is only lowered by initHardwareAcceleration() when enabling acceleration
     * throws.
     */
    private boolean hardwareAccelerated;
    private HeadsetPlugReceiver headsetReceiver;
    private EventReceiver eventReceiver;
    private Resources resources;
    /**
     * Package seen on the last fresh input start; updateHomeState() only recomputes the home flag
     * when the current package differs from it.
     */
    private String lastPackageName = null;
    /**
     * Package names answering the home intent, without duplicates; null means not loaded yet or
     * the last query threw.
     */
    private ArrayList<String> homePackages;
    private static int poolSize = 1;
    /**
     * Static, so one scheduler with a single thread is shared by every instance; it only runs
     * PushTasks that ask to be delayed.
     */
    private static ScheduledThreadPoolExecutor scheduler =
            new ScheduledThreadPoolExecutor(poolSize);
    /**
     * Gate for refreshScheduleAsync(): true means a schedule request may be sent, and it stays
     * false from sending until a callback fires.
     */
    private AtomicBoolean updatePending = new AtomicBoolean(true);
    /**
     * Toggled by each fresh, non-active input start, so the update checks in onStartInput() run on
     * every second such start.
     */
    private boolean needUpdate = false;
    private boolean receiversRegistered = false;


    public ImeGlobalSettingsObserver(ObservableImeService service) {
        super(service);
        hardwareAccelerated = true;
        imeService = (ImeService) service;
        syncHelper = new ReceiverController(imeService);
    }

    /**
     * Leaves the flag at its default of true on a ROM flagged by RomUtil.isSpecialRom(); any
     * Throwable from enabling acceleration records it as unavailable.
     */
    @Override
    public void initHardwareAcceleration() {
        if (!RomUtil.isSpecialRom()) {
            try {
                hardwareAccelerated = imeService.enableHardwareAcceleration();
            } catch (Throwable e) {
                hardwareAccelerated = false;
            }
        }
    }
    @Override
    protected ExecutorService createExecutor() {
        return ThreadPool2.getDefaultExecutor();
    }

    @Override
    public void initialize() {
        // Resources are cached here and handed to ResourceLoader after reset(), so the loader
        // never keeps a previous service's resources.
        resources = imeService.getResources();
        ResourceLoader.reset();
        ResourceLoader.setResources(resources);
        ResourceLoader.setContext(imeService);
        try {
            // getIdentifier() returns 0 when the dimension is absent, and looking up id 0 throws,
            // so that case ends in the catch with the same fallback.
            int id = resources.getIdentifier("status_bar_height", "dimen", "android");
            AppContextHolder.statusBarHeight = resources.getDimensionPixelSize(id);
            if (AppContextHolder.statusBarHeight == 0) {
                // A zero height falls back to 37.5 dp in pixels, e.g. density 2.0 gives 75 px.
                AppContextHolder.statusBarHeight = (int) (AppContextHolder.getDensity() * 37.5F);
            }
        } catch (Exception e) {
            AppContextHolder.statusBarHeight = (int) (AppContextHolder.getDensity() * 37.5F);
        }
        AppContextHolder.initScreenMetrics();
        // The CoreLoader is created on the calling thread, so the field is set before the
        // background task calls load() on it.
        imeService.coreLoader = new CoreLoader();
        // The heavy setup runs off the calling thread in this order: core load, home packages,
        // optional deferred tasks, controller and assistant (each created once), then startup
        // tasks last.
        runAsync(() -> {
            imeService.coreLoader.load();
            loadHomePackages();
            boolean supportNotInstallW =
                    AppContextHolder.settings.getInt(1802) == 1;
            if (supportNotInstallW) {
                DeferredTasks.init(imeService);
            }
            if (AppContextHolder.imeController == null) {
                AppContextHolder.imeController = new ImeController(imeService);
            }
            StartupManager.getInstance().init();
            if (AppContextHolder.imeAssistant == null) {
                AppContextHolder.imeAssistant = new ImeAssistant(imeService);
            }
            // 0x40000: 应用安装在外部存储
            if (SystemInfo.getSdkInt() >= 8 && AppContextHolder.settings.getInt(1888) < 3
                    && (imeService.getApplicationInfo().flags
                    & 0x40000) != 0) {
                // The counter rises by one per initialize() only while it is below 3, so repeated
                // starts stop raising it at 3.
                AppContextHolder.settings.increment(1888);
            }
            runStartupTasks();
        });
    }

    private void runStartupTasks() {
        new StartupTasks().run();
    }

    public boolean isHardwareAccelerated() {
        return hardwareAccelerated;
    }

    public Resources getResources() {
        return resources;
    }
    /**
     * Saves to the core on the calling thread first; the input recorder logging happens later on
     * the IO executor and is skipped when the recorder has not been created.
     */
    @Override
    public void onWindowHidden() {
        imeService.save2Core(false, false);
        ThreadPool2.getIoExecutor().execute(() -> {
            if (AppContextHolder.settings.getBoolean(1815)) {
                if (AppContextHolder.inputRecorder != null) {
                    AppContextHolder.inputRecorder.record((byte) 2,
                            AppContextHolder.getCurrentPackage());
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        // The waiter from the final save is handed to the service so the save can be awaited;
        // receivers are removed only if registerReceiver() completed.
        SaveWaiter s = imeService.save2Core(true, true);
        imeService.addWaiter(s);
        if (isRegistered()) {
            imeService.unregisterReceiver(eventReceiver);
            imeService.unregisterReceiver(headsetReceiver);
            ExtraReceivers.unregister(imeService);
            syncHelper.unregister();
        }
    }
    @Override
    public void onWindowShown() {
        registerReceiver();
    }

    private boolean isRegistered() {
        return receiversRegistered;
    }

    /**
     * Registers once per instance: receiversRegistered is set only at the end, so a failure before
     * that leaves it false and a later window show tries again.
     */
    private void registerReceiver() {
        if (!isRegistered()) {
            try {
                eventReceiver = new EventReceiver(imeService);
                // Every registration passes a broadcaster permission, so only senders holding that
                // permission reach these receivers.
                imeService.registerReceiver(eventReceiver,
                        new IntentFilter(Intent.ACTION_SHUTDOWN),
                        "com.baidu.input_vivo.permission.REGISTERRECEIVE", null);
                imeService.registerReceiver(eventReceiver,
                        new IntentFilter(Intent.ACTION_SCREEN_OFF),
                        "com.baidu.input_vivo.permission.REGISTERRECEIVE", null);
                imeService.registerReceiver(eventReceiver,
                        new IntentFilter(
                                ConnectivityManager.CONNECTIVITY_ACTION),
                        "com.baidu.input_vivo.permission.REGISTERRECEIVE", null);
                imeService.registerReceiver(eventReceiver,
                        new IntentFilter(
                                "com.huawei.navigationbar.statuschange"),
                        "android.permission.EXPAND_STATUS_BAR", null);
                imeService.registerReceiver(eventReceiver,
                        new IntentFilter("com.baidu.input.mm"),
                        "com.baidu.input_vivo.permission.REGISTERRECEIVE", null);
                // Package broadcasts carry a package: URI, so the filter must declare the
                // "package" data scheme or none of these actions will match.
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_PACKAGE_ADDED);
                filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
                filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
                filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
                filter.addAction("android.intent.action.PACKAGE_INSTALL");
                filter.addDataScheme("package");
                imeService.registerReceiver(eventReceiver, filter,
                        "com.baidu.input_vivo.permission.REGISTERRECEIVE", null);
            } catch (Exception e) {
                // A failure in any earlier registration drops the event receiver reference;
                // registrations after the failing one are skipped, but the headset and other
                // receivers below are still registered.
                eventReceiver = null;
            }
            ExtraReceivers.register(imeService);
            headsetReceiver = new HeadsetPlugReceiver();
            IntentFilter headsetFilter = new IntentFilter();
            headsetFilter.addAction(Intent.ACTION_HEADSET_PLUG);
            imeService.registerReceiver(headsetReceiver, headsetFilter,
                    "com.baidu.input_vivo.permission.REGISTERRECEIVE", null);

            // Below SDK 14 the receiver listens for adapter on/off changes; from 14 on it listens
            // for headset profile connection changes.
            if (SystemInfo.getSdkInt() < 14) {
                IntentFilter btFilter = new IntentFilter(
                        BluetoothAdapter.ACTION_STATE_CHANGED);
                imeService.registerReceiver(headsetReceiver, btFilter,
                        "com.baidu.input_vivo.permission.REGISTERRECEIVE", null);
            } else {
                IntentFilter btFilter = new IntentFilter(
                        BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
                imeService.registerReceiver(headsetReceiver, btFilter,
                        "com.baidu.input_vivo.permission.REGISTERRECEIVE", null);
            }
            syncHelper.register();
            receiversRegistered = true;
        }
    }

    @Override
    public void onStartInput(EditorInfo editorInfo, boolean restart) {
        // The editor info is published before anything else so the services and the background
        // task see the field being started.
        SystemInfo.setEditorInfo(editorInfo);
        // Services are created and started only on a fresh start; a restart just reuses them.
        startServices(restart, true);
        if (!restart) {
            runAsync(() -> {
                boolean supportPendant = AppContextHolder.settings.getBoolean(2439);
                if (supportPendant) {
                    long currentTime = System.currentTimeMillis();
                    long lastInputTime = AppRuntime.preferences.getLong(73, 0L);
                    // Preference 73 holds the last daily trigger time, so the check runs once the
                    // clock reaches one day (86400000 ms) past it, or if the clock is earlier than
                    // it.
                    if (currentTime < lastInputTime || currentTime >= lastInputTime +
                            86400000L) {
                        DailyChecker.check(imeService);
                        if (AppContextHolder.serviceLevel > 0) {
                            refreshScheduleAsync();
                        }
                    }
                }
                // Only a package change into a home app reports true, so HomeInputHandler runs
                // once per entry into the launcher rather than on every start there.
                boolean isHome = updateHomeState();
                if (isHome) {
                    HomeInputHandler.onHomeInput(imeService);
                }
                int lastKeyboardType;
                if (AppContextHolder.inputRecorder == null) {
                    AppContextHolder.inputRecorder = new InputRecorder(imeService);
                }
                // The stored keyboard type is read before the records below are written, so the
                // report at the end uses the previous value.
                lastKeyboardType = AppContextHolder.inputRecorder.getKeyboardType(AppContextHolder.getCurrentPackage());
                // States 21 and 23 are exclusive here: when both are set only the first flag and
                // record (type 8) are written.
                if (AppContextHolder.inputStates[21]) {
                    AppContextHolder.settings.markFlag(1907);
                    AppContextHolder.inputRecorder
                            .record((byte) 8, AppContextHolder.getCurrentPackage());
                } else if (AppContextHolder.inputStates[23]) {
                    AppContextHolder.settings.markFlag(1906);
                    AppContextHolder.inputRecorder
                            .record((byte) 4,
                                    AppContextHolder.getCurrentPackage());
                }
                // Trace records are only written while the session is active; the package record
                // is skipped for an empty package name.
                if (imeService.sessionState.active) {
                    if (!TextUtils.isEmpty(AppContextHolder.getCurrentPackage())) {
                        ServiceRegistry.get(TraceService.class).record(
                                (byte) 21, (byte) 24,
                                AppContextHolder.getCurrentPackage());
                    }
                    ServiceRegistry.get(TraceService.class)
                            .record((byte) 21, (byte) 17,
                                    buildFlagsMask());
                }
                KeyboardTypeStats.getInstance().report(lastKeyboardType);
                if (AppContextHolder.deferredPending) {
                    DeferredTasks.run();
                }
                // Needs both the handler and runnable to exist; the runnable is posted 2 seconds
                // later.
                if (AppContextHolder.delayedPostEnabled && DeferredTasks.handler != null
                        && DeferredTasks.runnable != null) {
                    DeferredTasks.handler.postDelayed(DeferredTasks.runnable, 2000);
                }

            });
        }
        // The synchronous update path is skipped on restarts, while input is suspended, without
        // the input core module, or when the screen is locked or off.
        if (!restart &&
                !AppContextHolder.inputSuspended &&
                ModuleManager.isAvailable(IInputCore.class)
                && !ScreenStatusUtils.isLockOrScreenOff()) {
                // An active session resets the toggle, so the next inactive start only arms
                // needUpdate instead of running the checks.
                if (imeService.sessionState.active) {
                    needUpdate = false;
                } else {
                    if (needUpdate) {
                        needUpdate = false;
                        long now = System.currentTimeMillis();
                        // Throttled to once per 10 minutes (600000 ms) using operationTimes[3],
                        // which is stamped only when the check actually runs.
                        if (now > 600000L +
                                AppContextHolder.operationTimes[3]) {
                            DailyChecker.check(imeService);
                            AppContextHolder.operationTimes[3] = now;
                            if (!AppContextHolder.isUpdateBlocked()) {
                                if (!AppContextHolder.settings
                                        .getBoolean(2439)) {
                                    AppContextHolder.requestConfig(imeService);
                                }
                                boolean delay =
                                        AppContextHolder.needsFullUpdate();
                                // A needed full update starts UpdateThread and skips the push
                                // path; otherwise a PushTask starts only if pushing is allowed and
                                // none is running.
                                if (delay) {
                                    new UpdateThread(imeService, true).start();
                                } else {
                                    boolean isPushHomeScreen =
                                            AppContextHolder.canPush(
                                                    imeService);
                                    if (isPushHomeScreen &&
                                            !AppContextHolder.pushRunning) {
                                        PushTask pushTask = new PushTask();
                                        if (!pushTask.shouldDelay()) {
                                            pushTask.start();
                                        } else {
                                            long delayMs = pushTask.getDelay();
                                            // A push that must wait is handed to the shared
                                            // single-thread scheduler with its own delay instead
                                            // of starting now.
                                            scheduler.schedule(pushTask, delayMs,
                                                    TimeUnit.MILLISECONDS);
                                        }
                                    }
                                }
                            }
                            // The weekly thread needs a service level above zero, 7 days
                            // (604800000 ms) since the time in setting 1784, and 6 hours (21600000
                            // ms) since its own last start in operationTimes[2].
                            if (AppContextHolder.serviceLevel > 0 &&
                                    now > 604800000L + AppContextHolder.settings
                                            .getLong((short) 1784)
                                    && now > AppContextHolder.operationTimes[2]
                                    + 21600000L) {
                                AppContextHolder.operationTimes[2] = now;
                                new WeeklyUpdateThread(imeService).start();
                            }
                        }
                    } else {
                        needUpdate = true;
                    }
                }
        }
    }

    /**
     * Sends at most one schedule request at a time; whether it succeeds or fails, the next trigger
     * time is rewritten and the gate reopened, so a callback that never arrives keeps further
     * requests blocked.
     */
    private void refreshScheduleAsync() {
        if (updatePending.get()) {
            updatePending.set(false);
            ScheduleRequester.getInstance().request(new RequestCallback() {
                @Override
                public void onSuccess(Object content) {
                    handleContent((ScheduleResult) content);
                }

                @Override
                public void onFailure(int code, String error) {
                    updateNextTriggerTime();
                    updatePending.set(true);
                }

                public void handleContent(ScheduleResult content) {
                    updateNextTriggerTime();
                    updatePending.set(true);
                }
            });
        }
    }

    /**
     * 刷新下一次的更新时间，将下一个更新时间戳记录到SP
     */
    private void updateNextTriggerTime() {
        // The random offset is created once and kept in preference 74, so the daily trigger stays
        // at the same minute; it is drawn from 0 to 3599 seconds, placing the trigger between
        // 12:00:00 and 12:59:59.
        long spanInSec = AppRuntime.preferences.getLong(74, 0L);
        if (0L == spanInSec) {
            spanInSec = new Random().nextInt(3600);
            AppRuntime.preferences.putLong(74,
                    spanInSec).apply();
        }
        long time = computeTriggerTime(12,
                spanInSec, System.currentTimeMillis());
        AppRuntime.preferences.putLong(73, time).apply();
    }

    /**
     * 计算每日触发时间
     *
     * @param startHour         触发开始的小时
     * @param spanInSec     相对开始小时的时间偏移量，单位：秒;
     * @param currentTime       当前时间戳
     * @return  返回 基于系统时区的触发时间戳
     */
    private long computeTriggerTime(int startHour, long spanInSec, long currentTime) {
        // The offset is split into hours, minutes and seconds, e.g. 3725 s gives 1 h, 2 min, 5 s,
        // so with startHour 12 the target is 13:02:05.
        int hourDiff = (int) (spanInSec / TimeUnit.HOURS.toSeconds(1));
        int minutesDiff = (int) ((spanInSec - TimeUnit.HOURS.toSeconds(hourDiff)) / TimeUnit
                .MINUTES.toSeconds(1));
        int secondsDiff = (int) (spanInSec % TimeUnit.MINUTES.toSeconds(1));

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        // Fields are set on the current day in the default time zone; the milliseconds stay as in
        // currentTime.
        calendar.set(Calendar.HOUR_OF_DAY, startHour + hourDiff);
        calendar.set(Calendar.MINUTE, minutesDiff);
        calendar.set(Calendar.SECOND, secondsDiff);

        // The result is the latest trigger not after now: at 10:00 a 13:02:05 target moves to
        // yesterday, and onStartInput() then fires again once 24 hours from it, today at 13:02:05,
        // have passed.
        long nextTriggerTime = calendar.getTimeInMillis();
        if (nextTriggerTime > currentTime) {
            // 晚于当前时间则取前一天
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        return calendar.getTimeInMillis();
    }
    /**
     * Services are created before get() is called on them, and the start time is logged in whole
     * seconds since the epoch.
     */
    private void startServices(boolean restarting, boolean touchTime) {
        if (!restarting) {
            ServiceRegistry.create(StatsService.class);
            ServiceRegistry.get(StatsService.class).start();
            ServiceRegistry.create(TraceService.class);
            ServiceRegistry.get(TraceService.class).start();
            ServiceRegistry.create(LogService.class);
            ServiceRegistry.get(LogService.class).start();
            if (touchTime) {
                ServiceRegistry.get(TraceService.class).record((byte) 22,
                        (byte) 10,
                        (int)(System.currentTimeMillis() / 1000));
            }
        }
        // The feedback player is created lazily, only when setting 1812 is on, even on restarts.
        if (AppContextHolder.settings.getBoolean(1812)) {
            if (AppContextHolder.feedbackPlayer == null) {
                AppContextHolder.feedbackPlayer = new FeedbackPlayer();
            }
        }
    }
    /**
     * Called from the background task in initialize() and again from updateHomeState() when the
     * list is null; repeated calls merge into the existing list without duplicates.
     */
    public final void  loadHomePackages() {
        // 收集所有桌面应用的包名
        try {
            PackageManager packageManager =
                    imeService.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            List<ResolveInfo> listHomePackages = packageManager
                    .queryIntentActivities(intent,
                            PackageManager.MATCH_DEFAULT_ONLY);
            if (homePackages == null) {
                homePackages = new ArrayList<>();
            }
            for (ResolveInfo info : listHomePackages) {
                if (!homePackages.contains(
                        info.activityInfo.packageName)) {
                    homePackages.add(info.activityInfo.packageName);
                }
            }
        } catch (Exception ex) {
            // Any failure clears the whole list, so home checks answer false until a later package
            // change reloads it.
            homePackages = null;
        }
    }
    /**
     * On the same package the tracker is refreshed with the current membership; on a new package
     * the list is reloaded if missing and lastPackageName is advanced before the check.
     */
    private boolean updateHomeState() {
        boolean isHome = false;
        // 判断 是否是 Home
        HomeStateTracker stateTracker = HomeStateTracker.getInstance(imeService);
        // 包名没有变化时只更新状态，返回 false
        if (lastPackageName != null &&
                lastPackageName.equals(AppContextHolder.getCurrentPackage())) {
            stateTracker.update(homePackages != null && homePackages
                    .contains(AppContextHolder.getCurrentPackage()), AppContextHolder.getCurrentPackage());
        } else {
            if (homePackages == null) {
                loadHomePackages();
            }
            lastPackageName = AppContextHolder.getCurrentPackage();
            isHome = (homePackages != null && homePackages
                    .contains(AppContextHolder.getCurrentPackage()));
            stateTracker.update(isHome, AppContextHolder.getCurrentPackage());
        }
        return isHome;
    }
    /**
     * Packs seven input states into one bit each, e.g. states 21 and 27 set give 1 | 4 = 5; the
     * highest bit used is 0x40, so the byte stays non-negative, at most 127.
     */
    private byte buildFlagsMask() {
        byte flagsMask = 0;
        if (AppContextHolder.inputStates != null) {
            if (AppContextHolder.inputStates[21]) {
                flagsMask = 1;
            }
            if (AppContextHolder.inputStates[23]) {
                flagsMask |= 2;
            }
            if (AppContextHolder.inputStates[27]) {
                flagsMask |= 4;
            }
            if (AppContextHolder.inputStates[29]) {
                flagsMask |= 8;
            }
            if (AppContextHolder.inputStates[63]) {
                flagsMask |= 0x10;
            }
            if (AppContextHolder.inputStates[57]) {
                flagsMask |= 0x20;
            }
            if (AppContextHolder.inputStates[60]) {
                flagsMask |= 0x40;
            }
        }
        return flagsMask;
    }
}
