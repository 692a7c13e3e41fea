package com.baidu.input;
import com.baidu.SharedPreferencesProvider;

import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

import com.baidu.VipFeature;
import com.baidu.VipFeatureModule;
import com.baidu.AccessibilityTipManager;
import com.baidu.ImeGlobal;
import com.baidu.AppConfig3;
import com.baidu.AppConfigHolder;
import com.baidu.KeyboardApi;
import com.baidu.KeyboardSizeModule;
import com.baidu.ImeConfigModule;
import com.baidu.AppHolder;
import com.baidu.AppGlobals;
import com.baidu.AppInitializer;
import com.baidu.ResourceStrings;
import com.baidu.AppState;
import com.baidu.AttachBaseContextTask;
import com.baidu.ImeApplicationLifecycleOwner;
import com.baidu.DefaultComposeDialogModule;
import com.baidu.DisplayUtils;
import com.baidu.ArModuleManager;
import com.baidu.CommonUtils;
import com.baidu.DefaultFalseChecker;
import com.baidu.EmotionGroup;
import com.baidu.EmotionSdkConfig;
import com.baidu.ImeGlobal;
import com.baidu.PluginUiContract;
import com.baidu.ImeApiImpl;
import com.baidu.PrivacyConfig;
import com.baidu.ViewportInfo;
import com.baidu.ViewportInfoImpl;
import com.baidu.StringHolder;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.NotiCenterApi;
import com.baidu.ShopLauncherHost;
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
import com.baidu.ActivityProvider;
import com.baidu.ActivityTracker;
import com.baidu.ActivityHolder;
import com.baidu.LifecycleDispatcher;
import com.baidu.ClassRegistry;
import com.baidu.coco.generated.CocoImplMapper;
import com.baidu.MemberApi;
import com.baidu.MemberService;
import com.baidu.SearchCandidateView;
import com.baidu.SearchManager;
import com.baidu.ModuleManager2;
import com.baidu.PermissionManager;
import com.baidu.ViewConfig;
import com.baidu.PunctuationTypeface;
import com.baidu.ServiceLocator2;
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
    /** The application's lifecycle owner, made when the base context is attached. */
    private ImeApplicationLifecycleOwner lifecycleOwner;
    /** Hands the application's lifecycle to the modules that take part in it. */
    LifecycleDispatcher lifecycleDispatcher;

    public void onCreate() {
        LifecycleJoinPoint joinPoint = new LifecycleJoinPoint(ON_CREATE_POINT, this);
        LifecycleJoinPoint.proceed(new ImeApplicationOnCreateTask(new Object[]{this, joinPoint}));
    }

    public void onBaseContextAttached(Application application) {
        LifecycleJoinPoint joinPoint = new LifecycleJoinPoint(ON_BASE_CONTEXT_ATTACHED_POINT, this, application);
        LifecycleJoinPoint.proceed(new AttachBaseContextTask(new Object[]{this, application, joinPoint}));
    }

    /**
     * Body of onCreate: registers the modules that the app's code finds by class, then hands the
     * start to the lifecycle owner (library properties, storage and key-value stores, the
     * modules' set-up, scheme handlers, widgets).
     */
    public static void onCreate_aroundBody0(ImeApplicationLike like, MethodInvocation invocation) {
        Application application = like.application;
        // The modules that the app's code finds by class (dialog builders, feature switches).
        ModuleManager2.register(DefaultComposeDialogModule.class, new DefaultComposeDialogModule());
        ModuleManager2.register(SwitchStore.class, SwitchStore.current);
        ImeConfigModule configModule = new ImeConfigModule(application);
        ModuleManager2.register(AppConfigHolder.class, configModule);
        // The skin service is found both through the config module and by its own class.
        ModuleManager2.register(SkinService.class, configModule.getSkinService());
        // The skin loader asks ServiceLocator2 for it when the keyboard's window shows.
        ServiceLocator2.modules.put(SkinService.class, configModule.getSkinService());
        // What the keyboard offers the other modules: it hears the candidate panel's size.
        ModuleManager2.register(KeyboardApi.class, new KeyboardSizeModule());
        // The module registrars bind the modules' classes (ClassRegistry, ServiceLocator5).
        CocoImplMapper.init();
        // The app's live activities, which the reward video module finishes and asks about.
        ActivityTracker.getInstance().register(application);
        ModuleManager2.register(ActivityProvider.class, ActivityTracker.getInstance());
        // The cashier page that the pay task finishes when the payment ends.
        ActivityHolder.INSTANCE.registerLifecycle(application);
        // The emotion panels' pages are made on the application's context (AppContext).
        AppGlobals.setContext(application);
        // The membership service can't be had: MemberService holds no member.
        ClassRegistry.register(MemberApi.class, MemberService.class);
        // The keyboard's look and state as the panels over the keys ask for them.
        ClassRegistry.register(PluginUiContract.class, ImeApiImpl.class);
        // The emotion search module (the search bar over the emotion candidates).
        ClassRegistry.register(SearchManager.class, SearchCandidateView.class);
        // The paid-feature module's switches (how the toolbar and soft popups are placed).
        ClassRegistry.register(VipFeature.class, VipFeatureModule.class);
        // The strings and storage steps of the app's component start (ImeGlobal.initImeComponents,
        // run at app init by ShopInitModule.onAppInit): the resources' strings and the messages
        // that the pages show by index (ResourceStrings.infos), the app's folders and whether
        // external storage is mounted (AppConfig3.sdcardMounted, which the main screen checks).
        ResourceStrings.init(application, true);
        AppInitializer.initSafely(application);
        // The accessibility state that the screens read (spoken tips, the switch rows); the input
        // method service puts its own in its place when it starts.
        ImeGlobal.currentInputState = new AccessibilityTipManager(application);
        like.lifecycleOwner.onCreate();
        // The lifecycle components (the ad strategy configs, the interflow SDK, the web view's
        // trusted domains) are created after the owner's start.
        like.lifecycleDispatcher.onCreate(AppState.isMainProcess());
        // The main settings store, which the screens read and write by key id.
        com.baidu.AppConfig.prefsEditor = com.baidu.AppPrefs.prefs;
        // The crash capture, whose records the update run's log step uploads.
        com.baidu.CrashLogManager.init(application);
    }

    /**
     * Body of onBaseContextAttached: keeps the application and makes its lifecycle owner, which
     * hands it to the holders (AppConfig3, AppHolder, AppState) that every later step reads it
     * from and sets up the permissions and the network.
     */
    public static void onBaseContextAttached_aroundBody2(ImeApplicationLike like, Application application,
                                                         MethodInvocation invocation) {
        like.application = application;
        like.lifecycleOwner = new ImeApplicationLifecycleOwner(application);
        like.lifecycleOwner.attachContext(application);
        like.lifecycleDispatcher = new LifecycleDispatcher(application);
        like.lifecycleDispatcher.attach(application);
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
