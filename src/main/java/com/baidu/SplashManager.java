/*
 * Runs a singleton background check on its own HandlerThread that may send an interflow request
 * through InterflowManager2 at two random times of day. init stores the config and, if the switch
 * and interflow condition allow, starts the thread, creates the schedule and posts periodicTask;
 * onInput repeats the gates and posts it again. Each run resets daily counters on a new day,
 * checks Wi-Fi, schedule and a 5-per-day cap before posting a delayed request, then reposts itself
 * after 5 minutes. SplashStorage keeps the schedule, request count and last request time between
 * runs.
 */
package com.baidu;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.format.DateUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class SplashManager {
    /**
     * Null until initHandlerThread; periodicTask and the delayed request lambdas all run one at a
     * time on this handler's looper.
     */
    public Handler handler = null;
    /**
     * Set by init; resetFlags and shouldSendRequest read it without a null check, relying on
     * periodicTask being posted only after a config exists.
     */
    public SplashConfig config;
    // 是否已经初始化HandlerThead标记，避免重复初始化创建线程
    public boolean threadStarted = false;
    /**
     * Runs resetFlags before sendSearchBoxUpdate so a new day's count is zeroed before the cap is
     * checked. Because schedulePeriodTask removes pending copies before reposting, extra posts
     * from init or onInput collapse into one 5-minute chain after their next run.
     */
    public final Runnable periodicTask;

    // 内部类 饿汉单例模式，用于生成SplashManager的唯一实例化对象
    public static class SplashManagerHolder {
        public static final SplashManager instance = new SplashManager();

        public static SplashManager getInstance() {
            return SplashManagerHolder.instance;
        }
    }

    // 生成SplashManager唯一实例的API
    public static SplashManager getInstance() {
        AppMethodBeat.i(107388);
        SplashManager manager = SplashManagerHolder.getInstance();
        AppMethodBeat.o(107388);
        return manager;
    }

    public SplashManager() {
        AppMethodBeat.i(107384);
        this.periodicTask = () -> {
            AppMethodBeat.i(107607);
            SplashLog.logError("Splash", "mRunnable run");
            resetFlags();
            sendSearchBoxUpdate();
            schedulePeriodTask();
            AppMethodBeat.o(107607);
        };
        AppMethodBeat.o(107384);
    }

    // 开屏配置类需实现的接口
    public interface SplashConfig {
        String getAppKey();

        String getToken();

        Context getContext();

        String getImei();

        String getAndroidId();

        String getOAID();

        String getUid();

        String getVersion();

        String getPackageName();

        String getRegion();

        String getLanguage();

        boolean isEnabled(); // 实验开关

        void post(Runnable r, String logWord);
    }

    public SplashConfig getConfig() {
        return this.config;
    }

    /**
     * 初始化handlerThread
     */
    public final void initHandlerThread() {
        // The handler is created only here, once per manager; later calls just log and return.
        AppMethodBeat.i(107421);
        if (this.threadStarted) {
            SplashLog.logError("Splash", "HandlerThead 已初始化");
            AppMethodBeat.o(107421);
            return;
        }

        HandlerThread handlerThread = new HandlerThread("splash_interFlow");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        this.threadStarted = true;
        AppMethodBeat.o(107421);
    }

    /**
     * 初始化两个请求时间戳(单位：秒)
     */
    public final void initSchedule() {
        AppMethodBeat.i(107494);
        if (config == null) {
            AppMethodBeat.o(107494);
            return;
        }
        SplashLog.logError("Splash", "initScheduleIfNeeded");

        if (!config.isEnabled()) {
            AppMethodBeat.o(107494);
            return;
        }

        String timestampStr = SplashStorage.getSchedule(config.getContext());
        // A non-empty stored schedule is kept, so the same two times are reused every day.
        if (!timestampStr.isEmpty()) {
            SplashLog.logError("Splash", "initScheduleIfNeeded 已缓存过时间表: " + timestampStr);
            AppMethodBeat.o(107494);
            return;
        }

        SplashLog.logError("Splash", "initScheduleIfNeeded 未缓存过时间表，随机两个时间戳");
        Set<Long> timestamp = new HashSet<>();
        Random random = new Random();

        // Values are seconds after midnight; a second draw equal to the first leaves the set at
        // size 1 and is drawn again. E.g. 1200 and 50000 mean 00:20:00 and 13:53:20.
        while (timestamp.size() < 2) {
            if (timestamp.isEmpty()) {
                // 第一个随机数在 0 到 3600 之间
                timestamp.add((long) random.nextInt(3600));
            } else {
                // 第二个随机数在 0 到 86400 之间
                timestamp.add((long) random.nextInt(86400));
            }
        }
        // HashSet order is arbitrary, which is why shouldSendRequest sorts the parsed list.
        SplashStorage.saveSchedule(config.getContext(), new ArrayList<>(timestamp));
        SplashLog.logError("Splash", "initScheduleIfNeeded 随机后的时间戳: " + SplashStorage.getSchedule(config.getContext()));
        AppMethodBeat.o(107494);
    }

    /**
     * 接入方用户键盘输入后重启请求任务
     */
    public void onInput() {
        // Unlike init this needs a config set earlier, and it posts periodicTask at once, so each
        // call passing the gates triggers a check right away.
        AppMethodBeat.i(107418);
        SplashLog.logError("Splash", "onInputInvoke");

        if (config == null) {
            AppMethodBeat.o(107418);
            return;
        }

        if (!config.isEnabled()) {
            SplashLog.logError("Splash", "resumeLaterRequest 实验开关关闭");
            AppMethodBeat.o(107418);
            return;
        }

        if (!InterflowManager2.getInstance().checkInterflowCondition(config.getContext(), config.isEnabled())) {
            SplashLog.logError("Splash", "resumeLaterRequest 判断互通条件不满足");
            AppMethodBeat.o(107418);
            return;
        }

        if (this.handler == null) {
            initHandlerThread();
        }
        initSchedule();
        if (handler != null) {
            handler.post(periodicTask);
        }
        AppMethodBeat.o(107418);
    }


    /**
     * 记录请求历史--当天请求次数和上一次请求的时间戳
     */
    public final void recordRequestHistory() {
        // Adds one to today's count and stores the current time in milliseconds, which
        // shouldSendRequest compares with anchors and resetFlags tests with DateUtils.isToday. The
        // logged count is the value before incrementing.
        AppMethodBeat.i(107457);
        SplashLog.logError("Splash", "recordRequestHistory");

        // 请求次数
        int recordRequestCount = SplashStorage.getRequestCount(SplashManager.getInstance().getConfig().getContext());
        SplashStorage.setRequestCount(SplashManager.getInstance().getConfig().getContext(), recordRequestCount + 1);
        SplashLog.logError("Splash", "current recordRequestHistory counts:" + recordRequestCount);

        // 请求时间戳
        String timestamp = String.valueOf(System.currentTimeMillis());
        if (!timestamp.isEmpty()) {
            SplashStorage.setLastRequestTime(SplashManager.getInstance().getConfig().getContext(), timestamp);
            SplashLog.logError("Splash", "current recordRequest timestamp:" + timestamp);
        }
        AppMethodBeat.o(107457);
    }


    // 如果是新的一天，重置两个标记(时间戳和当天请求次数)位：
    public final void resetFlags() {
        AppMethodBeat.i(107473);
        SplashLog.logError("Splash", "resetFlagsIfNeeded");

        if (!config.isEnabled()) {
            AppMethodBeat.o(107473);
            return;
        }

        long timestamp = 0;
        try {
            // 时间戳标记位
            timestamp = Long.parseLong(SplashStorage.getLastRequestTime(config.getContext()));
        } catch (NumberFormatException e) {
            SplashLog.logInfo("Splash", "resetFlagsIfNeeded 解析时间戳失败：" + e.getMessage());
        }

        // An unparseable stored time leaves 0, which is not today, so a bad or "0" value triggers
        // a reset; after a reset the stored "0" makes every later run reset again until a request
        // is recorded, rewriting the same zeros.
        boolean isToday = DateUtils.isToday(timestamp);
        if (isToday) { // 不是新的一天直接退出 不做重置
            AppMethodBeat.o(107473);
            return;
        }

        // 时间戳标记位，设置初始化值0
        SplashStorage.setLastRequestTime(config.getContext(), "0");
        // 当天请求次数标记位请求次数置为0
        SplashStorage.setRequestCount(config.getContext(), 0);
        SplashLog.logError("Splash", "resetFlagsIfNeeded 重置完成");
        AppMethodBeat.o(107473);
    }

    public final void sendSearchBoxUpdate() {
        AppMethodBeat.i(107444);
        SplashLog.logError("Splash", "sendSearchBoxUpdateIfNeeded");
        // Gates run in order: switch, manager, Wi-Fi, schedule, then daily cap; any failure logs
        // and skips this round.
        if (getInstance() == null || getInstance().getConfig() == null || !getInstance().getConfig().isEnabled()) { // 实验开关关闭
            SplashLog.logError("Splash", "Runnable 判断实验开关关闭");
            AppMethodBeat.o(107444);
            return;
        }

        if (InterflowManager2.getInstance() == null) {
            SplashLog.logError("Splash", "Runnable BlobMaterialManager为null");
            AppMethodBeat.o(107444);
            return;
        }

        if (!isNetworkAvailable()) {
            SplashLog.logError("Splash", "Runnable checkStatus 不满足");
            AppMethodBeat.o(107444);
            return;
        }

        // 当前系统时间戳位于时间戳表，表示需要发起请求
        boolean sent = shouldSendRequest();
        if (!sent) {
            SplashLog.logError("Splash", "Runnable 发送策略 shouldSendInterflowRequest 不满足");
            AppMethodBeat.o(107444);
            return;
        }

        // 满足，判断当天请求次数合法性，仅在有效请求上 再加上对请求总次数的限制
        int currentRequests = SplashStorage.getRequestCount(SplashManager.getInstance().getConfig().getContext());
        // The count is zeroed on each new day and checked before every send, so at most 5 requests
        // are posted per day.
        if (currentRequests >= 5) {
            SplashLog.logError("Splash", "Runnable 当天已请求次数超过最大值");
            AppMethodBeat.o(107444);
            return;
        }

        // 等待30 * Math.random()秒之后再去真正发起请求(静默化延时)
        long delay = (long) (Math.random() * 30 * 1000);
        SplashLog.logError("Splash", "满足发送策略，延迟" + delay / 1000 + "秒后发送互通请求任务");

        handler.postDelayed(() -> {
            AppMethodBeat.i(107598);
            SplashLog.logError("Splash", "开始发送互通请求任务");
            InterflowManager2.getInstance().sendRequest(new SplashInteractCallback(this));
            AppMethodBeat.o(107598);
        }, delay);

        // 记录请求状态历史
        recordRequestHistory();
        AppMethodBeat.o(107444);
    }


    /**
     * 依据时间戳 判断是否需要发送请求
     */
    public final boolean shouldSendRequest() {
        // Each entry becomes an anchor at today's midnight plus its seconds; the first anchor
        // after the last recorded send and not after now returns true. E.g. entries 1200 and
        // 50000, last send 01:00, now 14:00: 00:20 is not after 01:00, but 13:53:20 is and has
        // passed, so true. Entries outside 0 to 86399 are skipped, and an unparseable last time
        // counts as 0.
        AppMethodBeat.i(107591);
        long currentTimestamp = System.currentTimeMillis();
        String timestamps = SplashStorage.getSchedule(config.getContext());
        List<Long> timestampList = SplashStorage.parseSchedule(timestamps); // 缓存的时间表

        if (timestampList.isEmpty()) {
            AppMethodBeat.o(107591);
            return false;
        }

        // 升序排序
        Collections.sort(timestampList);

        // 遍历时间戳表，相对时间戳转化为今天的绝对时间（以毫秒为单位）
        for (long timestamp : timestampList) {
            // 跳过不在一天秒数范围内的时间戳
            if (timestamp < 0 || timestamp >= 86400) {
                continue;
            }
            // 将相对时间戳转化为今天的绝对时间戳
            Calendar calendar = Calendar.getInstance();
            // Zeroing every field below the day gives the start of today in the default time zone.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            // 计算锚点时间
            long sendTimestampAnchor = calendar.getTimeInMillis() + timestamp * 1000;
            long lastSendTimestamp = 0;
            //防止这里出现异常
            try {
                lastSendTimestamp = Long.parseLong(SplashStorage.getLastRequestTime(config.getContext()));
            } catch (NumberFormatException e) {
                SplashLog.logInfo("Splash", "shouldSendInterflowRequest 解析时间戳失败：" + e.getMessage());
            }
            // 只要满足
            // 上次发送时间 < 发送时间锚点 && 发送时间锚点 <= 当前时间戳
            // 即可发送
            if (lastSendTimestamp >= sendTimestampAnchor || sendTimestampAnchor > currentTimestamp) {
                SplashLog.logError("Splash", "shouldSendInterflowRequest 不满足发送条件，上次发送时间：" + lastSendTimestamp);
                SplashLog.logError("Splash", "shouldSendInterflowRequest 不满足发送条件，发送时间锚点：" + sendTimestampAnchor);
                SplashLog.logError("Splash", "shouldSendInterflowRequest 不满足发送条件，当前时间戳是：" + currentTimestamp);
            } else {
                SplashLog.logError("Splash", "shouldSendInterflowRequest 满足发送条件，上次发送时间：" + lastSendTimestamp);
                SplashLog.logError("Splash", "shouldSendInterflowRequest 满足发送条件，发送时间锚点：" + sendTimestampAnchor);
                SplashLog.logError("Splash", "shouldSendInterflowRequest 满足发送条件，当前时间戳是：" + currentTimestamp);
                AppMethodBeat.o(107591);
                return true;
            }
        }

        AppMethodBeat.o(107591);
        return false;
    }

    /**
     * 停止所有互通请求任务
     */
    public void stopAllRequests() {
        // Removes only pending periodicTask posts; a request already delayed by
        // sendSearchBoxUpdate still fires.
        AppMethodBeat.i(107510);
        SplashLog.logError("Splash", "stopAllCurrentWorkRequests");
        if (handler != null) {
            handler.removeCallbacks(periodicTask);
        }
        AppMethodBeat.o(107510);
    }


    /**
     * 初始化  供调用方外部使用
     *
     * @param cfg SplashConfig类实例
     */
    public void init(SplashConfig cfg) {
        // A null cfg keeps any earlier config. A disabled config is still stored and cancels
        // pending checks; a failed interflow condition stores it but starts nothing.
        AppMethodBeat.i(107407);
        SplashLog.logError("Splash", "initInterflow");

        if (cfg == null) {
            AppMethodBeat.o(107407);
            return;
        }
        this.config = cfg;

        if (!this.config.isEnabled()) {
            stopAllRequests();
            SplashLog.logError("Splash", "initInterflow 实验开关关闭");
            AppMethodBeat.o(107407);
            return;
        }

        if (!InterflowManager2.getInstance().checkInterflowCondition(this.config.getContext(), this.config.isEnabled())) {
            SplashLog.logError("Splash", "initInterflow 判断互通条件不满足");
            AppMethodBeat.o(107407);
            return;
        }

        initHandlerThread();
        initSchedule();
        if (handler != null) {
            handler.post(periodicTask);
        }
        AppMethodBeat.o(107407);
    }

    /**
     * 检查当前是否满足请求网络条件（wifi）
     */
    public final boolean isNetworkAvailable() {
        // True only when the active network has Wi-Fi transport; below API level 23 no active
        // network is looked up, so the result is false.
        AppMethodBeat.i(107527);
        if (config == null) {
            AppMethodBeat.o(107527);
            return false;
        }
        Context context = config.getContext();
        if (context == null) {
            AppMethodBeat.o(107527);
            return false;
        }
        boolean result = false;
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        Network network = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            network = connectivityManager.getActiveNetwork();
        }

        if (network == null) {
            AppMethodBeat.o(107527);
            return result;
        }

        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);

        if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            result = true;
        }
        AppMethodBeat.o(107527);
        return result;
    }

    /**
     * 创建每5分钟循环触发一次的定时任务
     */
    public final void schedulePeriodTask() {
        // Removes pending copies, then posts periodicTask 5 × 60 × 1000 = 300000 ms ahead.
        AppMethodBeat.i(107502);
        SplashLog.logError("Splash", "createPeriodTask");

        if (this.config == null || config.getContext() == null) {
            AppMethodBeat.o(107502);
            return;
        }

        if (handler == null) {
            AppMethodBeat.o(107502);
            return;
        }

        stopAllRequests();
        // 每5分钟轮询一次
        final long period = 5 * 60 * 1000L;
        handler.postDelayed(periodicTask, period);
        SplashLog.logError("Splash", "createPeriodTask 创建5min循环触发器: " + period);
        AppMethodBeat.o(107502);
    }

    /** The manager's handler, for work its callbacks post. */
    public static Handler getHandler(SplashManager manager) {
        return manager.handler;
    }

    /** Records that a request went out (see recordRequestHistory). */
    public static void recordRequest(SplashManager manager) {
        manager.recordRequestHistory();
    }
}
