/*
 * Runs the application's start-up. attachContext wires the context holders, the permission
 * dialogs, the preference keys and networking. onCreate sets scheduler properties, storage,
 * per-process WebView data folders, scheme routing and the Rx error handling. Each instance init
 * wrapper builds an AspectJ join point from a static part that the static block prepares, wraps
 * the owner and that point in a task, and hands the task to AppColdStartAspect.recordRuntime. The
 * static methods that take an owner and a MethodInvocation hold the start-up steps and read
 * owner.application and owner.appContext, so onCreate must set appContext before any of them that
 * use it run. A direct boot skips storage and data setup in onCreate; DirectBootHandler's
 * storage-ready flag then lets initAppModules run storage setup later.
 */
package com.baidu;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.baidu.input.common.storage.sp.PreferenceType;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input.ime.filetransfer.FileTransferManager;
import com.baidu.input.layout.share.FileProvider;
import com.baidu.input.network.util.NetworkStateReceiver;
import com.baidu.input.oem.VIVOExternalManager;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input.shortcut.util.AppWidgetUtil;
import com.baidu.input_vivo.R;
import com.baidu.facemoji.subtype.SubtypeManager;
import com.baidu.stats.impl.StatsUploader;

import org.aspectj.lang.JoinPoint;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.input.shop.router.ShopRouteTable;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImeApplicationLifecycleOwner implements AppLifecycleCallbacks2 {
    /**
     * Host suffixes, each starting with a dot, that attachContext passes to
     * UpdateWebView.setJsBridgeWhiteList. The static block fills this array before any instance
     * exists, so that call never receives null.
     */
    public static final String[] jsBridgeWhiteList;
    /**
     * The join points below are filled by initJoinPoints in the static block. Each init wrapper
     * passes its own point to JoinPointFactory.newInvoker.
     */
    public static JoinPoint.StaticPart initSharerPoint;
    public static JoinPoint.StaticPart initImeDataPoint;
    public static JoinPoint.StaticPart initPassportPoint;
    public static JoinPoint.StaticPart initStoragePoint;
    public static JoinPoint.StaticPart installFlyWheelPoint;
    public static JoinPoint.StaticPart initIntlSdkPoint;
    public static JoinPoint.StaticPart initRewardPoint;
    public static JoinPoint.StaticPart initEmotionPoint;
    /**
     * Set from the application in onCreate and null until then. initEmotionSdk, initAppModules and
     * the tasks they start read it through the owner, so they rely on onCreate having run first.
     */
    public Context appContext;
    /**
     * Given at construction; getApplication, getApplicationOf and the static start-up methods all
     * read this field.
     */
    public Application application;
    public ImeApplicationLifecycleOwner(Application application) {
        this.application = application;
    }

    /**
     * Static accessor that lets VersionNameSupplier reach the owner's application through
     * getApplication.
     */
    public static Application getApplicationOf(ImeApplicationLifecycleOwner owner) {
        return owner.getApplication();
    }

    public final Context getApplicationContext2() { return this.getApplication().getApplicationContext(); }

    @Override
    public void attachContext(Context base) {
        // Start time for the cost log at the end of attachContext, which reports the elapsed
        // milliseconds.
        long startTime = System.currentTimeMillis();
        AppState.setContext(base);
        LifecycleBinder.attach(this);
        this.application = this.getApplication();
        ServiceLocator2.init(this.application);
        AppConfig3.setApplication(this.application);
        AppHolder.init(this.application);
        // Both dialog managers below are configured from base rather than the application context.
        // This builder turns caching, auto play, looping and muting off and the border on.
        PermissionManager.getInstance().init(
                ViewConfig.newBuilder()
                        .setContext(base)
                        .setCallback(new PermissionDenialHandler())
                        .setProvider(ProviderFactory.create())
                        .setCacheEnabled(false)
                        .setAutoPlay(false)
                        .setLoopEnabled(false)
                        .setStyle(new PermissionCallbackHandler())
                        .setShowBorder(true)
                        .setMuteEnabled(false)
                        .build()
        );
        PermissionConfig.getInstance().apply(
                ServiceConfig.createBuilder(base)
                        .setController(new CtaDialogStrategy())
                        .setDataSource(new OptionHandlerFactory())
                        .setProcessor(new OptionProcessor())
                        .build()
        );
        // setupStorage passes PreferenceKeys.getInstance() as the key source of the default XML
        // preference, so this key table has to be in place before storage is set up.
        PreferenceKeys.getInstance()
                .setKeyInitializer(new PrefKeyTable(this.application.getResources()));
        NetworkConfig.initNetwork(this.getApplicationContext2());

        UpdateWebView.setJsBridgeWhiteList(jsBridgeWhiteList);
        Logger5.info("bdimelog", "appAttached cost " + (System.currentTimeMillis() - startTime));
    }

    public final Application getApplication() {
        return this.application;
    }

    @Override
    public final void onCreate() {
        // Computed once and used for both skips below. In a direct boot, storage and IME data
        // setup are left out, and initAppModules later runs initStorage if DirectBootHandler still
        // reports storage as not ready.
        boolean isDirectBoot = DirectBootHandler.isDirectBoot(application);
        // StartupLog.message collects start-up markers as a comma-separated trail that the storage
        // and module steps append to, e.g. "ct,false", then ",st init " and ",st end ".
        StartupLog.message = "ct," + isDirectBoot;
        Logger5.log("bdimelog", "ImeApplication onCreate");

        // setProperty can throw, e.g. a SecurityException; start-up goes on after only logging it.
        try {
            // Both properties are read when the Rx and coroutine schedulers first load, so they
            // must be set before either is used. The pool size scales with the core count, e.g. 8
            // processors give 8 * 128 = 1024.
            System.setProperty("rx2.purge-period-seconds", "1800");
            System.setProperty("kotlinx.coroutines.scheduler.max.pool.size", String.valueOf(Runtime.getRuntime().availableProcessors() * 128));
        } catch (Throwable e) {
            Logger5.logError("bdimelog", "set rx purge period err", e);
        }

        if (!isDirectBoot) {
            initStorage();
        }
        // From Android P on, a process other than the main one must give WebView its own data
        // directory suffix before WebView is first used. The main process, whose name equals the
        // package name, keeps the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String curProcessName = ImeGlobal.getProcessName(application);
            if (curProcessName != null && !curProcessName.equals(application.getPackageName())) {
                // The suffix is the part after the last colon, with dots turned into underscores.
                // For example, "pkg:remote" gives "remote", and a name with no colon such as
                // "a.b.c" gives "a_b_c".
                int lastIndex = curProcessName.lastIndexOf(":");
                int start = 0;
                if (lastIndex >= 0) {
                    start = lastIndex + 1;
                }
                WebView.setDataDirectorySuffix(curProcessName.substring(start).replace(".", "_"));
            }
        }
        this.appContext = application.getApplicationContext();
        ImeGlobal.targetSdkVersion = application.getApplicationInfo().targetSdkVersion;
        ImageLoader.initialize();
        this.initSharer();
        BlurUtils.setBlurEnabled(true);
        BlurUtils.setViewBlurEnabled(true);
        BlurUtils.setWindowBlurEnabled(true);
        final String VLogUtilsName = "com.torviria.core.utils.VLogUtils";
        // Sets the static boolean field of the class named by this string to true through
        // reflection.
        ReflectionUtils.setStaticFieldValue(VLogUtilsName, "sIsDebugOn", true);
        // The registered supplier builds a new single-item list holding a fresh ImeDialogListener
        // on each call.
        ServiceLocator2.get(DefaultComposeDialogModule.class).register(() -> {
            return Collections.singletonList(new ImeDialogListener());
        }, null);
        ServiceLocator2.get(ExtensionCallback.class).init2(getApplication(), ConfigRegistryFactory.createRegistry());
        PunctuationTypeface.init(application);
        DisplayUtils.initMetrics(application);
        AppHolder.init(application);

        ClientInitializer.init(new ClientConfig.ClientConfigBuilder(appContext).setTagProvider(NetworkConfig::buildQueryParams).build());
        if (!isDirectBoot) {
            Logger5.log("bdimelog", "isDirectBoot: false");
            initImeData();
        }
        UriHelper.init();
        SchemeHandlerFactory.registerHosts();
        // Raw list of scheme actions, handed to ImeSchemeRouter in the order they are added here.
        List actions = new ArrayList<>();
        actions.add(new OpenSubmitTextHandler());
        actions.add(new SubmitTextAction());
        actions.add(new OpenPasteTextHandler());
        actions.add(new PasteTextAction());
        actions.add(new SubmitTextWithClearAction());
        actions.add(new CopyTextAction());
        ImeSchemeRouter.INSTANCE.addIntercepts(actions);

        LazySingleton.getInstance().init();

        // Installing a handler replaces RxJava's default, which sends undeliverable errors to the
        // thread's uncaught-exception handler and can end the process.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Undelivered Rx errors are ignored.
            }
        });
        AdSwitch.register(new AlwaysTrueCheck());
        AdSwitch.register(new AlwaysFalseCheck());
        CardManager.setCardStrategy(new CardManager2());
        VIVOExternalManager.INSTANCE.registerDeviceListener();
    }

    public final void initSharer() {
        // Builds the join point from the static part that the static block filled, with this as
        // both this and target, then passes a task carrying this and the point to recordRuntime.
        // Every init wrapper below has the same shape, each with its own point and task class.
        JoinPoint joinPoint = JoinPointFactory.newInvoker(initSharerPoint, this, this);
        AppColdStartAspect aspectOf = AppColdStartAspect.aspectOf();
        Object[] objArr = {this, joinPoint};
        aspectOf.recordRuntime(new InitSharerTask(objArr).linkClosureAndJoinPoint(69648));
    }

    public void initImeData() {
        // Reached from onCreate only when the app is not in a direct boot.
        JoinPoint joinPoint = JoinPointFactory.newInvoker(initImeDataPoint, this, this);
        AppColdStartAspect aspectOf = AppColdStartAspect.aspectOf();
        Object[] objArr = {this, joinPoint};
        aspectOf.recordRuntime(new InitImeDataTask(objArr).linkClosureAndJoinPoint(69648));
    }

    @Override
    public final void onTerminate() {
        // Undoes PunctuationTypeface.init from onCreate and the receiver registration from
        // initAppModules.
        PunctuationTypeface.release();
        NetworkStateReceiver.unregisterReceiver(this.getApplication());
    }

    @Override
    public void onLowMemory() {
        // Trims the image loader's memory using the application context; onTrimMemory below
        // ignores its level and does nothing.
        ImageLoader.trimMemory(this.getApplicationContext2());
    }

    @Override
    public void onTrimMemory(int level) {
    }

    static {
        jsBridgeWhiteList = new String[]{".bank.example", ".vendor.example", ".corp-intranet.example", ".bcebos.com"};
        // Runs before the first instance is built, so every wrapper finds its static part already
        // filled.
        initJoinPoints();
    }
    /**
     * Called from initAppModules after the version info step.
     */
    public final void initPassport() {
        JoinPoint joinPoint = JoinPointFactory.newInvoker(initPassportPoint, this, this);
        AppColdStartAspect aspectOf = AppColdStartAspect.aspectOf();
        Object[] objArr = {this, joinPoint};
        aspectOf.recordRuntime(new InitPassportTask(objArr).linkClosureAndJoinPoint(69648));
    }
    /**
     * Called from onCreate outside a direct boot, and again from initAppModules when
     * DirectBootHandler reports storage as not ready.
     */
    public void initStorage() {
        JoinPoint joinPoint = JoinPointFactory.newInvoker(initStoragePoint, this, this);
        AppColdStartAspect aspectOf = AppColdStartAspect.aspectOf();
        Object[] objArr = {this, joinPoint};
        aspectOf.recordRuntime(new ServiceCallTask(objArr).linkClosureAndJoinPoint(69648));
    }

    /**
     * Called from setupStorage after the storage-ready flag is set to true.
     */
    public final void installFlyWheel() {
        JoinPoint joinPoint = JoinPointFactory.newInvoker(installFlyWheelPoint, this, this);
        AppColdStartAspect aspectOf = AppColdStartAspect.aspectOf();
        Object[] objArr = {this, joinPoint};
        aspectOf.recordRuntime(new InstallFlyWheelTask(objArr).linkClosureAndJoinPoint(69648));
    }
    /**
     * First step of initAppModules, run before its storage check.
     */
    public final void initIntlSdk() {
        JoinPoint joinPoint = JoinPointFactory.newInvoker(initIntlSdkPoint, this, this);
        AppColdStartAspect aspectOf = AppColdStartAspect.aspectOf();
        Object[] objArr = {this, joinPoint};
        aspectOf.recordRuntime(new DeferredCallTask(objArr).linkClosureAndJoinPoint(69648));
    }

    /**
     * Called by initAppModules after the A/B config is filled.
     */
    public final void initReward() {
        JoinPoint joinPoint = JoinPointFactory.newInvoker(initRewardPoint, this, this);
        AppColdStartAspect aspectOf = AppColdStartAspect.aspectOf();
        Object[] objArr = {this, joinPoint};
        aspectOf.recordRuntime(new StateRunTask(objArr).linkClosureAndJoinPoint(69648));
    }

    public final void initAfterLaunch() {
        // Runs on the shared executor and checks for a direct boot again there, returning without
        // work in that case. It touches the subtype list and LanguageManager only when
        // LatinInputBridge has been set up, as initAccountManager does.
        ThreadPools.getExecutor().execute(() -> {
            if (DirectBootHandler.isDirectBoot(getApplication()))
                return;
            if (LatinInputBridge.getInstance().isInitialized()) {
                Logger5.logWithTag("jsmith", "SubtypeLoader.sLocaleSubtypeMap size : " + SubtypeManager.getAllSubtypes().size());
                LanguageManager.getInstance();
            }
        });
    }

    /**
     * Called from initAppModules before the A/B config and reward steps.
     */
    public final void initEmotion() {
        JoinPoint joinPoint = JoinPointFactory.newInvoker(initEmotionPoint, this, this);
        AppColdStartAspect aspectOf = AppColdStartAspect.aspectOf();
        Object[] objArr = {this, joinPoint};
        aspectOf.recordRuntime(new StateUpdateTask(objArr).linkClosureAndJoinPoint(69648));
    }

    public final void checkSoftHeightConfig() {
        // Both options default to -1 when unset, so the clear happens only when each is stored as
        // 3. For example, (3, 3) clears and (3, -1) does not.
        int portRawh = AppPrefs.defaultLog.getInt("opt_port_soft_height", -1);
        int candRawh = AppPrefs.defaultLog.getInt("opt_cand_soft_height", -1);
        if (portRawh == candRawh && portRawh == 3) {
            ImeConfig.clearSoftHeightOptions();
        }
    }
    public final void stopFinalizerWatchdog() {
        try {
            // Reaches the runtime's finalizer watchdog daemon. Its stop method is declared on the
            // superclass and INSTANCE is static, hence getSuperclass and get(null). Any reflection
            // failure, such as on a runtime without this class, is swallowed. initAppModules calls
            // this method from a background task.
            Class<?> daemonClass = Class.forName("java.lang.Daemons$FinalizerWatchDogDaemon");
            Method stopMethod = daemonClass.getSuperclass().getDeclaredMethod("stop");
            stopMethod.setAccessible(true);
            Field instanceField = daemonClass.getDeclaredField("INSTANCE");
            instanceField.setAccessible(true);
            Object instance = instanceField.get(null);
            stopMethod.invoke(instance);
        } catch (Throwable ignored) {
        }
    }
    public static final void initAccountManager(ImeApplicationLifecycleOwner owner, MethodInvocation joinPoint) {
        // The isInitialized guard turns a second call into a no-op. initAfterLaunch checks the
        // same flag before touching subtypes.
        if (!LatinInputBridge.getInstance().isInitialized()) {
            LatinInputBridge.getInstance().init(owner.getApplication());
        }
    }
    public static final void initEmotionSdk(ImeApplicationLifecycleOwner owner, MethodInvocation joinPoint) {
        EmotionSdkConfig.Builder builder = new EmotionSdkConfig.Builder();
        // Uses owner.appContext, so onCreate must have set it before this runs.
        builder.setContext(ImeGlobal.wrapContext(owner.appContext));
        builder.setMode(0);
        builder.setStyle(IEmotion.Style.CUSTOM);
        // Each call adds one group; the numeric arguments are passed as they stand.
        builder.addGroups(new EmotionGroup[]{new EmotionGroup(0, 1, true)});
        builder.addGroups(new EmotionGroup[]{new EmotionGroup(1, 102, true)});
        builder.addGroups(new EmotionGroup[]{new EmotionGroup(2, 11, true)});
        builder.addGroups(new EmotionGroup[]{new EmotionGroup(4, 5, true)});
        builder.addGroups(new EmotionGroup[]{new EmotionGroup(6, 301, true)});
        builder.setChecker(new DefaultFalseChecker());
        // Stores the full path of a native library under ArModuleManager's module directory: the
        // arm64 file name when CommonUtils.isImeAvailable() is true, the plain name otherwise.
        StringHolder.setValue(ArModuleManager.getModuleDir() + (CommonUtils.isImeAvailable() ? "libimeffmpeg_arm64.so" : "libimeffmpeg.so"));
        // The config is built only after all groups and the checker are added, then handed to the
        // IEmotion service from the locator.
        ServiceLocator2.get(IEmotion.class).init(builder.build());
    }

    public static final void checkProcessName(ImeApplicationLifecycleOwner owner, MethodInvocation joinPoint) {
        try {
            String curProcessName = ImeGlobal.getProcessName(owner.application);
            owner.application.getPackageName().equalsIgnoreCase(curProcessName);
        } catch (Throwable ignored) {
        }
    }

    public static final void initHostSdk(ImeApplicationLifecycleOwner owner, MethodInvocation joinPoint) {
        // The installer is set only when CtaPermissionManager.isNoneDenied(1) holds; the providers
        // below are set on every call.
        if (CtaPermissionManager.isNoneDenied(1)) {
            HostSdkConfig.setApkInstaller(new ContextStringConsumer(owner));
        }
        HostSdkConfig.setDeviceIdProvider(new CachedValueSupplier(owner));
        // The lambda calls SystemModeUtil on each query, so it follows the user-agreement state as
        // it changes.
        HostSdkConfig.setEnabledProvider(() -> SystemModeUtil.isUserAgreed());
        HostSdkConfig.setVersionNameProvider(new VersionNameSupplier(owner));
        HostSdkConfig.setDebug(false);
        HostSdkConfig.setLogEnabled(false);
        // DeletableKeyChecker returns true only when UrlOpener claims the URL and has opened it,
        // and false otherwise.
        HostSdkConfig.setUrlInterceptor(new DeletableKeyChecker(owner));
    }

    public static final void initShareSdk(ImeApplicationLifecycleOwner owner, MethodInvocation joinPoint) {
        // The app id is read from a string resource, so it follows the build's resources.
        String appId = owner.getApplication().getResources().getString(R.string.wechatsdk_app_id);
        ShareConfig config = ShareConfig.create();
        config.setWechatAppId(appId);
        config.setEnabled(true);
        config.setPackageName("com.baidu.input_vivo");
        config.setFileProviderAuthority("com.baidu.input_vivo.ime.inputcontent");
        // URIs for shared files come from FileProvider.getUriForFiles under the authority set
        // above.
        config.setUriProvider(FileProvider::getUriForFiles);
        config.setTargetSdkVersion(28);
        AppSdkManager.setProvider(config);
    }

    public static final void setupStorage(ImeApplicationLifecycleOwner owner, MethodInvocation joinPoint) {
        Logger5.log("bdimelog", "storage init");
        StartupLog.message = StartupLog.message + ",st init ";
        VIVOUtils.init(owner.getApplication());
        KvStoreRegistry.init(owner.getApplication());
        SharedPreferenceManager registry = KvStoreRegistry.manager;
        // All registrations happen before loadAll below, so loadAll sees every preference. The two
        // byte stores keep their files in the internal "log" and "searchlog" folders.
        registry.addPreference(StorageNames.mmkvName, null, false, PreferenceType.MMKV, true);
        registry.addPreference(StorageNames.defaultName, PreferenceKeys.getInstance(), false, PreferenceType.XML, true);
        registry.addPreference("option_log", FilePathManager.getInstance().getInternalFilesPath("log"), 2900, false, PreferenceType.BYTE, true);
        registry.addPreference("search_option_log", FilePathManager.getInstance().getInternalFilesPath("searchlog"), 1024, false, PreferenceType.BYTE);
        registry.addPreference("log_emotion", key -> "", false, PreferenceType.XML);
        registry.addPreference("ABTEST_CONFIG_MMKV", null, false, PreferenceType.MMKV);
        // This task loads the option log, default and MMKV preferences off the calling thread,
        // while loadAll is handed the same executor.
        ThreadPools.getExecutor().execute(() -> {
            KvStoreRegistry.manager.getPreference("option_log");
            KvStoreRegistry.manager.getPreference(StorageNames.defaultName);
            KvStoreRegistry.manager.getPreference(StorageNames.mmkvName);
            Log.i("storage init", "option log init finish");
        });
        KvStoreRegistry.manager.loadAll(ThreadPools.getExecutor());
        // From here on, ImeSettings.prefs and AppPrefs.prefs refer to the same editor.
        PrefEditor globalPrefs = AppPrefs.prefs;
        ImeSettings.prefs = globalPrefs;
        // OR-ing with 2 sets that one bit and keeps the others. For example, 0 becomes 2 and 5
        // becomes 7; with no stored value, the default 0 gives 2.
        globalPrefs.putInt("permission_global_flag", globalPrefs.getInt("permission_global_flag", 0) | 2);
        StorageUpgrade.run();
        StorageMonitor.getInstance().start();
        // Set after the upgrade and the monitor start. Once it is true, initAppModules no longer
        // calls initStorage.
        DirectBootHandler.setStorageReady(true);
        owner.installFlyWheel();
        FileTransferManager.Companion.initialize();
        Logger5.log("bdimelog", "storage init end");
        StartupLog.message = StartupLog.message + ",st end ";
    }

    public static final void installMonitors(ImeApplicationLifecycleOwner owner, MethodInvocation joinPoint) {
        MonitorInstaller.install(owner.application);
        StartupMonitor.install(owner.application);
    }

    public static final void initAppModules(ImeApplicationLifecycleOwner owner, MethodInvocation joinPoint) {
        owner.initIntlSdk();
        // Appends the storage-ready flag as found on entry, e.g. ",iid false" after a direct-boot
        // start.
        StartupLog.message = StartupLog.message + ",iid " + DirectBootHandler.getStorageReady();
        if (!DirectBootHandler.getStorageReady()) {
            owner.initStorage();
        }
        ServiceLocator2.get(NotiCenterApi.class).init(owner.appContext);
        Context context = owner.appContext;
        AppConfig3.refreshMetrics(context, context.getResources());
        owner.checkSoftHeightConfig();
        // Uploads go out only while CtaPermissionManager.isNoneDenied(1) holds. Otherwise the
        // lambda returns without enqueuing anything or calling callback.
        StatsUploader.setNetworkInstance((body, url, headers, callback) -> {
            if (CtaPermissionManager.isNoneDenied(1)) {
                ApiUploader.uploadFileWithAgid(body, url, headers).enqueue(new ResultCallbackAdapter(owner, callback));
            }
        });
        SettingsPrefs.init(owner.getApplication());
        SettingsPrefs.initAll();
        SessionCache.init();
        // ROM info, AppInitializer setup and the watchdog stop run on the executor, so they may
        // finish after initAppModules returns.
        ThreadPools.getExecutor().execute(() -> {
            DeviceRomInfo.initRom();
            AppInitializer.initIfNeeded(owner.appContext);
            AppInitializer.initOnce(owner.appContext);
            owner.stopFinalizerWatchdog();
        });
        ResourceStrings.init(owner.appContext, false);
        // The version step of the component start: the version name and code that the settings'
        // update row and the update requests carry.
        AppInitializer.initVersionInfo(owner.appContext);
        PrefListenerRegistry.getInstance().register();
        owner.initPassport();
        try {
            // The receiver is registered and the logo menu preloaded only in the process whose
            // name equals the package. If the process-name lookup throws, only the receiver is
            // registered.
            if ("com.baidu.input_vivo".equals(ImeGlobal.getProcessName(owner.application))) {
                NetworkStateReceiver.registerReceiver(owner.application);
                LogoMenuDataManager.preloadAsync();
            }
        } catch (Exception e) {
            NetworkStateReceiver.registerReceiver(owner.application);
        }
        // 网络变化
        VivoUpgradeNotifier upgradeNotifier = new VivoUpgradeNotifier(owner.appContext);
        // Runs on each network change. It records a statistic, reports the mode and refreshes the
        // server config, then refreshes the network status before the upgrade check.
        NetworkStateReceiver.setNetworkStateReceiverListener((context1, intent) -> {
            StatisticsManager.getInstance().record(710);
            ReportHelper.report(AppConfig3.mode);
            ImeGlobal.getEntryCache().setServerConfig();
            // Back on a network, the upgrade notification's daily check runs when it may.
            NetworkUtil.refreshNetworkStatus(context1);
            upgradeNotifier.checkUpgrade();
        });
        ServiceLocator2.get(ShopLauncherHost.class).init();
        // Shows the app-name toast each time initAppModules runs.
        ToastUtil.show(owner.appContext, owner.appContext.getString(R.string.app_name_for_vivo));
        NotificationHelper.getInstance().createChannels();
        DirectBootHandler.setUnlockReady(true);
        OemConfig.initAsync(owner.application);
        // First-run guard: the flag and the start time are written only while process_start_once
        // is false. t is taken before the task is queued, so it marks this call rather than the
        // moment the task runs.
        if (!AppPrefs.defaultLog.getBoolean("process_start_once", false)) {
            long t = System.currentTimeMillis();
            ThreadPools.getExecutor().execute(() -> {
                AppPrefs.defaultLog.putBoolean("process_start_once", true);
                AppPrefs.defaultLog.putLong("process_start_time", t).apply();
            });
        }
        owner.initEmotion();
        // Filled only while still null, so a config set earlier is kept.
        if (ImeGlobal.abTestConfig == null) {
            ImeGlobal.abTestConfig = ImeConfig.getInstance();
        }
        owner.initReward();
        // ARouter must be initialized before ARouter.getInstance() is used, so the shop routes are
        // registered right after init.
        ARouter.init(owner.getApplication());
        ShopRouteTable.register(ARouter.getInstance());
        owner.initAfterLaunch();
        StartupLog.message = StartupLog.message + ", iid end";

        // The widgets are first set through enableAllWidgets with false and then refreshed from
        // the application.
        WidgetToggleHelper.enableAllWidgets(AppConfig3.getApplication(), false);
        AppWidgetUtil.INSTANCE.refreshWidgets(owner.application);
    }

    public static void initJoinPoints() {
        // Each static part describes a void method-execution join point of this class, named by
        // its method. The modifier strings and trailing numbers are passed as they stand. The
        // factory is keyed on this class and a file name.
        JoinPointFactory factory = new JoinPointFactory("ImeApplicationLifecycleOwner.java", ImeApplicationLifecycleOwner.class);
        initSharerPoint = factory.createMethodId("method-execution", factory.parseMethod("2", "initSharer", "com.baidu.input.ImeApplicationLifecycleOwner", "", "", "", "void"), 284);
        initImeDataPoint = factory.createMethodId("method-execution", factory.parseMethod("1", "initImeData", "com.baidu.input.ImeApplicationLifecycleOwner", "", "", "", "void"), 297);
        initPassportPoint = factory.createMethodId("method-execution", factory.parseMethod("2", "initPassport", "com.baidu.input.ImeApplicationLifecycleOwner", "", "", "", "void"), 425);
        initStoragePoint = factory.createMethodId("method-execution", factory.parseMethod("1", "initStorage", "com.baidu.input.ImeApplicationLifecycleOwner", "", "", "", "void"), 548);
        installFlyWheelPoint = factory.createMethodId("method-execution", factory.parseMethod("2", "installFlyWheel", "com.baidu.input.ImeApplicationLifecycleOwner", "", "", "", "void"), 617);
        initIntlSdkPoint = factory.createMethodId("method-execution", factory.parseMethod("2", "initIntlSdk", "com.baidu.input.ImeApplicationLifecycleOwner", "", "", "", "void"), 657);
        initRewardPoint = factory.createMethodId("method-execution", factory.parseMethod("2", "initReward", "com.baidu.input.ImeApplicationLifecycleOwner", "", "", "", "void"), 664);
        initEmotionPoint = factory.createMethodId("method-execution", factory.parseMethod("2", "initEmotion", "com.baidu.input.ImeApplicationLifecycleOwner", "", "", "", "void"), 747);
    }

}
