package com.baidu.input;
import com.baidu.SharedPreferencesProvider;

import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

import com.baidu.AppConfig3;
import com.baidu.AppConfigHolder;
import com.baidu.ConfigService;
import com.baidu.KeyboardContext;
import com.baidu.KeyboardApi;
import com.baidu.KeyboardSizeModule;
import com.baidu.ImeConfigModule;
import com.baidu.AppHolder;
import com.baidu.AppGlobals;
import com.baidu.AppInitializer;
import com.baidu.ResourceStrings;
import com.baidu.AppState;
import com.baidu.ConfigProvider;
import com.baidu.SystemKeyboardSettings;
import com.baidu.AttachBaseContextTask;
import com.baidu.DefaultComposeDialogModule;
import com.baidu.DisplayUtils;
import com.baidu.EmotionModuleRegistrar;
import com.baidu.CocoDelegateRegistry;
import com.baidu.ComponentRegistry;
import com.baidu.ModuleRegistrar;
import com.baidu.ModuleRegistry;
import com.baidu.ImeApplicationOnCreateTask;
import com.baidu.FilePathManager;
import com.baidu.ImeSchemeRouter;
import com.baidu.KvStoreRegistry;
import com.baidu.OpenPasteTextHandler;
import com.baidu.OpenSubmitTextHandler;
import com.baidu.PasteTextAction;
import com.baidu.StorageAccess;
import com.baidu.SubmitTextAction;
import com.baidu.SubmitTextWithClearAction;
import com.baidu.SharedPreferenceManager;
import com.baidu.StorageNames;
import com.baidu.ThreadPools;
import com.baidu.input.common.storage.sp.PreferenceType;
import com.baidu.NetworkConfig;
import com.baidu.Logger5;
import com.baidu.PermissionDenialHandler;
import com.baidu.PrefKeyTable;
import com.baidu.MethodInvocation;
import com.baidu.ClassRegistry;
import com.baidu.MemberApi;
import com.baidu.MemberService;
import com.baidu.SearchCandidateView;
import com.baidu.SearchManager;
import com.baidu.ModuleManager2;
import com.baidu.PermissionManager;
import com.baidu.ViewConfig;
import com.baidu.PunctuationTypeface;
import com.baidu.ModuleRegistrar2;
import com.baidu.ModuleRegistrar4;
import com.baidu.ModuleRegistry3;
import com.baidu.ServiceLocator2;
import com.baidu.ServiceRegistry;
import com.baidu.SettingsPrefs;
import com.baidu.SkinService;
import com.baidu.SwitchStore;
import com.baidu.input.pub.PreferenceKeys;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * The application's lifecycle, handed to it by NewImeApplication: onBaseContextAttached once the
 * base context is attached, then onCreate. Both are woven calls whose bodies
 * (onBaseContextAttached_aroundBody2, onCreate_aroundBody0) run through an AttachBaseContextTask
 * and an ImeApplicationOnCreateTask proceeded on their join points.
 */
public class ImeApplicationLike {
    private static final String TAG = "bdimelog";

    private static final JoinPoint.StaticPart ON_CREATE_POINT = LifecycleJoinPoint.methodExecution(
            ImeApplicationLike.class, "1", "onCreate", "", "");
    private static final JoinPoint.StaticPart ON_BASE_CONTEXT_ATTACHED_POINT = LifecycleJoinPoint.methodExecution(
            ImeApplicationLike.class, "1", "onBaseContextAttached", "android.app.Application", "application");

    private Application application;

    public void onCreate() {
        LifecycleJoinPoint joinPoint = new LifecycleJoinPoint(ON_CREATE_POINT, this);
        LifecycleJoinPoint.proceed(new ImeApplicationOnCreateTask(new Object[]{this, joinPoint}));
    }

    public void onBaseContextAttached(Application application) {
        LifecycleJoinPoint joinPoint = new LifecycleJoinPoint(ON_BASE_CONTEXT_ATTACHED_POINT, this, application);
        LifecycleJoinPoint.proceed(new AttachBaseContextTask(new Object[]{this, application, joinPoint}));
    }

    /**
     * Body of onCreate: the process-wide set-up that the rest of the program reads back (the
     * application in AppHolder, the display metrics, the punctuation typeface), after the library
     * properties that must be set before Rx or coroutines are first used.
     */
    public static void onCreate_aroundBody0(ImeApplicationLike like, MethodInvocation invocation) {
        Application application = like.application;
        Logger5.log(TAG, "ImeApplication onCreate");
        try {
            // Read when the libraries first load: a 30-minute Rx purge period, and a coroutine
            // pool ceiling of 128 threads per core.
            System.setProperty("rx2.purge-period-seconds", "1800");
            System.setProperty("kotlinx.coroutines.scheduler.max.pool.size",
                    String.valueOf(Runtime.getRuntime().availableProcessors() * 128));
        } catch (Throwable e) {
            Logger5.logError(TAG, "set rx purge period err " + e);
        }
        // From Android P each process that uses WebView needs its own data directory; the main
        // process (named as the package) keeps the default one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (processName != null && !processName.equals(application.getPackageName())) {
                String suffix = processName.substring(processName.lastIndexOf(':') + 1).replace(".", "_");
                WebView.setDataDirectorySuffix(suffix);
            }
        }
        PunctuationTypeface.init(application);
        DisplayUtils.initMetrics(application);
        AppHolder.init(application);
        // The system's keyboard settings (height level, offsets, row gap, scale), which the
        // keymap's layout reads through ServiceLocator.
        ModuleManager2.register(ConfigProvider.class, new SystemKeyboardSettings());
        // The modules that the app's code finds by class (dialog builders, feature switches).
        ModuleManager2.register(DefaultComposeDialogModule.class, new DefaultComposeDialogModule());
        ModuleManager2.register(SwitchStore.class, SwitchStore.current);
        ImeConfigModule configModule = new ImeConfigModule(application);
        ModuleManager2.register(AppConfigHolder.class, configModule);
        // The skin service is found both through the config module and by its own class.
        ModuleManager2.register(SkinService.class, configModule.getSkinService());
        // The skin loader asks ServiceLocator2 for it when the keyboard's window shows.
        ServiceLocator2.modules.put(SkinService.class, configModule.getSkinService());
        // The keyboard module (ServiceRegistrar pairs it with its settings service).
        KeyboardContext keyboardModule = new KeyboardContext();
        keyboardModule.attach(application);
        ModuleManager2.register(ConfigService.class, keyboardModule);
        // What the keyboard offers the other modules: it hears the candidate panel's size.
        ModuleManager2.register(KeyboardApi.class, new KeyboardSizeModule());
        // The module registrars bind the modules' classes (ClassRegistry, ServiceLocator5), in the
        // order of CocoImplMapper.init (pending), which runs them all.
        ModuleRegistrar2.registerModules();
        ServiceRegistry.registerServices();
        ComponentRegistry.registerComponents();
        ModuleRegistry.registerModules();
        ModuleRegistrar4.registerModules();
        ModuleRegistry3.register();
        EmotionModuleRegistrar.registerEmotionModules();
        CocoDelegateRegistry.register();
        ModuleRegistrar.registerModules();
        // The emotion panels' pages are made on the application's context (AppContext).
        AppGlobals.setContext(application);
        // The membership service can't be had: its stand-in holds no member.
        ClassRegistry.register(MemberApi.class, MemberService.class);
        // The emotion search module (the search bar over the emotion candidates).
        ClassRegistry.register(SearchManager.class, SearchCandidateView.class);
        // The permission requests and their dialogs (the keyboard's contact import guide) run on
        // the application's context.
        PermissionManager.getInstance().init(ViewConfig.newBuilder().setContext(application)
                .setCallback(new PermissionDenialHandler()).build());
        // The scheme actions that put a page's text into the editor (commit, paste, with or
        // without the return key and clearing around the cursor), in the order that
        // ImeApplicationLifecycleOwner.onCreate adds them.
        List<StorageAccess> schemeActions = new ArrayList<>();
        schemeActions.add(new OpenSubmitTextHandler());
        schemeActions.add(new SubmitTextAction());
        schemeActions.add(new OpenPasteTextHandler());
        schemeActions.add(new PasteTextAction());
        schemeActions.add(new SubmitTextWithClearAction());
        ImeSchemeRouter.INSTANCE.addIntercepts(schemeActions);
        // Rx errors that no subscriber receives are dropped instead of reaching the default
        // handler.
        RxJavaPlugins.setErrorHandler(throwable -> { });
        // The strings and storage steps of the app's component start (ImeGlobal.initImeComponents,
        // run at app init by ShopInitModule.onAppInit): the resources' strings and the messages
        // that the pages show by index (ResourceStrings.infos), the app's folders and whether
        // external storage is mounted (AppConfig3.sdcardMounted, which the main screen checks).
        ResourceStrings.init(application, true);
        AppInitializer.initSafely(application);
        // The key-value stores that the code opens by name, in this process and in the others
        // through MultiProcessStorageProvider (ImeApplicationLifecycleOwner.setupStorage): the
        // synchronous ones are loaded here, the others on the pool.
        KvStoreRegistry.init(application);
        SharedPreferenceManager stores = KvStoreRegistry.manager;
        stores.addPreference(StorageNames.mmkvName, null, false, PreferenceType.MMKV, true);
        stores.addPreference(StorageNames.defaultName, PreferenceKeys.getInstance(), false, PreferenceType.XML, true);
        stores.addPreference("option_log", FilePathManager.getInstance().getInternalFilesPath("log"), 2900, false,
                PreferenceType.BYTE, true);
        stores.addPreference("search_option_log", FilePathManager.getInstance().getInternalFilesPath("searchlog"), 1024,
                false, PreferenceType.BYTE);
        stores.addPreference("log_emotion", key -> "", false, PreferenceType.XML);
        stores.addPreference("ABTEST_CONFIG_MMKV", null, false, PreferenceType.MMKV);
        stores.loadAll(ThreadPools.getExecutor());
        // The preference key names by id (ImeApplicationLifecycleOwner sets them at attach).
        PreferenceKeys.getInstance().setKeyInitializer(new PrefKeyTable(application.getResources()));
        // The stats modules (trace, stream, long log, ...) that typing and the pages write to
        // (ImeApplicationLifecycleOwner.initAppModules, pending).
        SettingsPrefs.init(application);
        SettingsPrefs.initAll();
        // The image loader that the store pages load their pictures with (once a process: Glide
        // takes its view tag once).
        if (com.baidu.ImageLoader.engine == null) {
            com.baidu.ImageLoader.initialize();
        }
    }

    /**
     * Body of onBaseContextAttached: keeps the application and hands it to the holders (AppConfig3,
     * AppHolder) that every later step reads it from.
     */
    public static void onBaseContextAttached_aroundBody2(ImeApplicationLike like, Application application,
                                                         MethodInvocation invocation) {
        long startTime = System.currentTimeMillis();
        like.application = application;
        ServiceLocator2.init(application);
        AppHolder.init(application);
        AppConfig3.setApplication(application);
        AppState.setContext(application);
        // The shared network client config (interceptors, base url), the user agent and the
        // request source that the requests read (ImeApplicationLifecycleOwner.attachContext).
        NetworkConfig.initNetwork(application);
        Logger5.info(TAG, "appAttached cost " + (System.currentTimeMillis() - startTime));
    }

    // The preference stores are there before anything reads AppPrefs (its static block opens
    // its stores through AppState.provider); each store opens with the application context
    // that onBaseContextAttached sets.
    static {
        if (AppState.provider == null) {
            AppState.setPrefProvider(new SharedPreferencesProvider());
        }
    }
}
