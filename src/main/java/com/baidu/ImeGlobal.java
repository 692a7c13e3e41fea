package com.baidu;

import org.aspectj.lang.JoinPoint;
import com.baidu.util.ScreenStatusUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.baidu.input.ImeGuiderActivity;
import com.baidu.input.ImeService;
import com.baidu.input.ImeUpdateActivity;
import com.baidu.input.ime.params.KeymapSplitType;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input.theme.ThemeInfo;
import com.baidu.input_vivo.ImeVivoService;
import com.baidu.input_vivo.R;
import com.baidu.input_vivo.wxapi.WechatManager;
import com.baidu.simeji.common.util.ProcessUtils;
import com.baidu.skinrender.SkinType;
import com.torviria.resmap.bridge.ContextBridge;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * Process-wide static state for the IME. Only the volatile fields and the two synchronized
 * accessors have any thread coordination.
 */
public final class ImeGlobal extends AppConfig3 {

    public static short keyboardPaddingTop;
    public static short candidateWidthPortrait;
    /** Left and right edges in px of the keyboard panel, as the layout scaler last placed it. */
    public static short candidateWidthLandscape;
    public static boolean isFullscreen;
    public static short keyboardPaddingBottom;
    public static byte miniMapMode;
    public static PhoneInfoCache keyboardLayoutHolder;
    /** The recent symbols: loaded from their file when the main screen starts. */
    public static ImeInitializer skinHolder = new SymbolFileLoader();
    public static boolean isSwipeEnabled;
    public static UsageRecorder layoutHolder;
    public static short keyboardBaseWidth;
    public static ImeConfig abTestConfig;
    public static short keyboardExtraHeight;
    public static NativeBufferHolder cacheSkinA;
    public static short keyboardExtraWidth;
    public static NativeBufferHolder cacheSkinB;
    public static String cachedSkinPath;
    public static boolean isPrivacyReady;
    public static int screenPaddingTop;
    public static String cachedSkinTag;
    public static ProtocolPacketState keymapHolder;
    public static boolean isSimejiTheme;
    public static KeyStyle3 skinConfigHolder;
    public static boolean isCustomSkinActive;
    public static boolean isUpdating;
    public static boolean isAuthorized;
    public static volatile CoreHandler cacheManagerImpl;
    public static int screenPaddingBottom;
    public static volatile PhraseManager pageCacheImpl;
    public static String currentSkinName;
    public static volatile PreferenceSettings entryCacheImpl;
    public static ImeService imeService;
    public static Announcement floatingWindowHolder;
    public static EnglishInitializer sceneHolder;
    public static String cachedCandidateText;
    /**
     * The popup over the keyboard that the effect and animation listeners dismiss: the SUG panel
     * popup (MenuIcon, an ImePopupWindow) or the keyboard animation's FloatPopupWindow.
     */
    public static android.widget.PopupWindow inputCallbackHolder;
    public static String cachedAppName;
    public static String cachedInputType;
    public static String cachedLanguage;
    public static JoinPoint.StaticPart traceJoinPoint;
    public static boolean isBlocked;
    /**
     * The keyboard reloads at the next start of the input view, which clears it (not the split
     * layout: that is {@link #isSplitMode()}).
     */
    public static boolean isSplitMode;
    public static long lastCheckTime;
    /** The account that the update checks ask whether the user is logged in. */
    public static AccountManager4 emojiPanelHolder;
    public static boolean isDebugMode;
    public static long lastUpdateTime;
    public static byte cachedLayoutType;
    /**
     * The layout of the soft keyboard on show: 1 docked, 2 floating (0 before an input view
     * starts). The keyboard view takes touches only in layout 1.
     */
    public static byte currentLayoutType;
    public static AccessibilityTipManager currentInputState;
    public static int pendingCount2;
    public static boolean isDialogShowing;
    public static int retryCount;
    public static byte cachedKeyboardType;
    public static boolean isFloatingMode;
    public static boolean isInitialized;
    public static Rect cachedBounds;
    public static boolean isTrackingTouch;
    public static boolean isShowingCandidate;
    public static boolean isTouchLocked;
    public static EmojiMoreIconManager prefsEditorHolder;
    public static int keyboardShapeMode;
    public static SimejiHelperManager simejiHelperManager;
    public static boolean isFirstLaunch;
    public static byte keyboardMode;
    public static String cachedThemeName;
    public static boolean isNetworkReady;
    public static int navBarHeight;
    public static boolean isRtl;
    public static int keyboardBaseHeight;
    public static String cachedPackageName;
    public static int panelLeft;
    public static byte cachedShapeType;
    public static int panelTop;
    public static String[] cachedLocales;
    public static int panelRight;
    public static String[] cachedLanguageTags;
    public static int panelBottom;
    public static short screenWidthBase;
    public static Dialog activeDialog;
    public static short candidateMarginStart;
    public static short keyboardOffset;
    public static short candidateMarginEnd;
    public static byte cachedFontSize;
    public static int panelStyle;
    public static final int[] PRESET_COLORS;
    public static final String DEFAULT_LABEL;
    public static boolean isOemRestricted;
    public static long[] timestampArray;
    public static boolean[] featureFlags;
    public static boolean isGameMode;
    public static boolean isDarkMode;
    public static boolean isLoggedIn;
    /**
     * Width of the one-handed (mini map) keyboard in percent of the screen width, 63 to 79 once
     * set (the name is the one its readers use).
     */
    public static int isChineseLocale;
    public static int[] keyCodeBuffer;
    public static int hintCount;
    public static int tipCount;
    public static boolean isPopupShowing;
    public static boolean isOverlayShown;
    public static boolean isWindowResized;
    public static boolean isDefaultEnabled;
    public static boolean isNightStyle;
    public static boolean isPendingUpdate;
    public static boolean isEnabledFlag;
    public static int defaultAlpha;
    public static boolean isHandwritingOn;
    public static boolean isCachedFlag;
    public static boolean isCloudEnabled;
    public static final List<Byte> emojiCodes;
    public static boolean isWechatShownPending;
    public static boolean isWechatShown;
    public static FloatingPanel floatingPanel;
    public static boolean isZhLocale;

    static {
        // Runs first so that traceJoinPoint is set before any method reads it.
        initTraceJoinPoint();
        PRESET_COLORS = new int[]{-16777216, -16777216, -12548097, -16263771, -6274273, -6965677, -932328, -243040,
                -11621614, -10823978};
        DEFAULT_LABEL = null;
        isOemRestricted = false;
        // Slot 7 holds the last time the daily counter was checked.
        timestampArray = new long[13];
        // Slot 74 disables touch in isTouchEnabled.
        featureFlags = new boolean[89];
        isGameMode = false;
        isDarkMode = false;
        isLoggedIn = false;
        isChineseLocale = 0;
        keyCodeBuffer = new int[4];
        hintCount = 0;
        tipCount = 0;
        isPopupShowing = false;
        isOverlayShown = false;
        isWindowResized = false;
        isDefaultEnabled = true;
        new ArrayList<>();
        isNightStyle = true;
        isPendingUpdate = false;
        isEnabledFlag = false;
        defaultAlpha = 32;
        isHandwritingOn = true;
        isCachedFlag = false;
        isCloudEnabled = true;
        // The list is fixed size, so adding to it throws. Membership is checked with boxed Byte
        // values.
        emojiCodes = Arrays.asList((byte) 3, (byte) 6, (byte) 7, (byte) 11, (byte) 9, (byte) 32, (byte) 33);
        isWechatShownPending = false;
        isWechatShown = false;
        floatingPanel = new DefaultFloatingPanel();
        isZhLocale = true;
    }

    public static boolean isAbTestEnabled() {
        return AppPrefs.legacyLog.getInt(223, 0) == 1;
    }

    /**
     * Always false when abTestConfig is null. The checks run in order, and the first one that
     * passes returns true.
     */
    public static final boolean isSplitOrSkinAllowedFlag() {
        if (abTestConfig != null) {
            if (ModuleManager2.get(ConfigService.class).getSettings().getHardKeyShowStyle() == 2) {
                if (abTestConfig.getByteOption(1891) > 0
                        || abTestConfig.getByteOption(1886) > 0
                        || abTestConfig.getByteOption(1885) > 0) {
                    return true;
                }
            }
            // This branch is reachable only while at least one of the low five bits of option 2100
            // is clear.
            if ((abTestConfig.getByteOption(2100) & 0x1f) != 0x1f) {
                if (SettingsManager2.getInstance().isSkinActive()) {
                    return true;
                }
            }
            if (abTestConfig.getByteOption(2476) > 0 || abTestConfig.getByteOption(1801) > 1) {
                return true;
            }
            if (isOverlayShown) {
                if (AppConfig3.debugMode) {
                    if (abTestConfig.getByteOption(1703) == 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static final boolean isSkinNotDefault() {
        if (abTestConfig != null) {
            return abTestConfig.getByteOption(1802) != 1;
        }
        return false;
    }

    public static void checkAbTestState(Context context) {
        if (abTestConfig != null) {
            // Nothing is applied while the CTA agreement is still pending.
            if (!SystemModeUtil.isUserAgreed()) {
                return;
            }
            // This reads the same counter that updateDailyCounter raises, so the state is applied
            // once three or more counted days have passed.
            if (abTestConfig.getByteOption(2429) >= 3) {
                applyImeState(AppConfig3.getApplication(), true, false);
            }
        }
    }

    public static final boolean tryRecordFirstUse() {
        boolean modified = false;
        try {
            if (abTestConfig != null) {
                // The mode flag is written once. It needs a ready entry cache with at least one
                // entry. True is returned only when the flag was saved without an exception, and
                // exceptions are swallowed.
                if (abTestConfig.isKeyboardModeEnabled(2) == false) {
                    int count = getCacheManager().getCount();
                    if (isCacheReady() && count > 0) {
                        abTestConfig.setModeFlag(2);
                        abTestConfig.saveOptions(true);
                        modified = true;
                    }
                }
            }
        } catch (Exception ex) {
        }
        return modified;
    }

    public static boolean isAbTestOff(Context context) {
        if (abTestConfig != null) {
            // Bit 0x10 in either option is enough to report true.
            if ((abTestConfig.getByteOption(136) & 0x10) != 0
                    || (abTestConfig.getByteOption(130) & 0x10) != 0) {
                return true;
            }
        }
        // Without a context, the cached enter key type is used instead of preferences. A context
        // with no store returns false.
        if (context != null) {
            PrefEditor prefs = AppPrefs.legacyLog;
            if (prefs != null) {
                int enterKeySetting = prefs.getInt(PreferenceKeys.getInstance().getKey(160), 2);

                if (enterKeySetting != 2) {
                    return true;
                }
            }
        } else {
            if (ImeSettingsLoader.enterKeyType != 2) {
                return true;
            }
        }
        return false;
    }

    public static final void initImeComponents(Context context) {
        // Does nothing for a null context. initImeCache must run before load(), because it is
        // where the entry cache is initialised.
        if (context != null) {
            ResourceStrings.init(context, true);
            AppInitializer.initIfNeeded(context);
            AppInitializer.applyResources(context.getResources());
            AppInitializer.initSafely(context);
            initImeCache(context);
            AppInitializer.initVersionInfo(context);
            getEntryCache().initOnce();
            ContextInitializer.init(context);
            PathResolver.setContext(context);
        }
    }

    public static final int findImeLaunchState(Context context) {
        int state = 0;

        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> inputMethodInfos = inputMethodManager.getEnabledInputMethodList();
        if (inputMethodInfos == null) {
            return state;
        }
        short i = 0;
        while (i < inputMethodInfos.size()) {
            if ("com.baidu.input_vivo".equals(inputMethodInfos.get(i).getPackageName())) {
                // Bit 1 means this package is among the enabled input methods. The loop stops at
                // the first match.
                state = state | 1;
                break;
            }

            ++i;
        }
        // Bit 16 means this IME is the current default. The two bits are independent.
        if (isDefaultImeVivo(context))
            state = (state | 16);
        return state;
    }

    public static int getCandidateSpacing() {
        if (!SettingsManager2.getInstance().isSkinActive()
                && !SettingsManager.getInstance().isSplitScreenMode()
                && (isPhoneLayout() || isTabletLayout())) {
            return AppConfig3.displayHeight;
        }
        return AppConfig3.minHeight;
    }

    public static boolean isTouchEnabled() {
        return !(imeService.keyboardView != null && CardUtilsKt.isKindZ(imeService.keyboardView.currentKeymap)) && !featureFlags[74];
    }

    public static boolean isAndroid15Plus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
    }

    public static final String getProcessName(Context context) throws NullPointerException {
        if (context == null) {
            return null;
        }
        return ProcessUtils.getProcessNameWithDefault(context);
    }

    public static boolean isSplitLayoutAllowed() {
        // Portrait and landscape use separate rules. In landscape, vivo split and API 33 split
        // both return false before the foldable check.
        if (AppConfig3.isPortrait) {
            if (!VIVOUtils.isPad() && (SettingsManager2.getInstance().isThemeSkin() || isLoginState() ||
                    SettingsManager2.getInstance().getSkinType() == SkinType.SKIN_APPEARANCE)) {
                return true;
            }
            return !isSkinChangeAllowed();
        } else if (SettingsManager.getInstance().isVivoSplitActive()) {
            return false;
        } else {
            if (SettingsManager.getInstance().isSplitOnApi33()) {
                return false;
            }

            return VIVOUtils.isFoldable() && SettingsManager.getInstance().isSplitScreenMode();
        }
    }

    public static boolean isKeymapAllowed() {
        if (!VIVOUtils.isFoldable()) {
            return false;
        }
        if (isInSkinMode() || AccountManager2.getInstance().isInGame() || isCurrentStateTitle() ||
                isMiniMapMode() || SettingsManager.getInstance().isSplitAndSupported()) {
            return false;
        } else if (AccountManager2.getInstance().isInGame() && imeService.getCurentState() instanceof SpecialFloatMarker) {
            return false;
        } else {
            return isHandwritingAvailable();
        }
    }

    public static boolean isGameFloatState() {
        boolean z = false;
        if (imeService.getCurentState() == imeService.getGameFloatCandState()
                && AccountManager2.getInstance().isGameFloatEnabled()) {
            z = true;
        }
        return z;
    }

    public static boolean isGameFloatAllowed() {
        return isPrivacyReady && !isFloating();
    }

    public static boolean shouldShowFloating() {
        if (SettingsManager.getInstance().isSplitScreenMode()) {
            return !SettingsManager.getInstance().isVivoSplitActive();
        }
        return isSkinChangeAllowed();
    }

    public static boolean isInSkinMode() {
        // An active input state overrides floatMode and always reports docked.
        if (ImeGlobal.currentInputState != null && ImeGlobal.currentInputState.isActive()) {
            return false;
        }
        return ImeSettingsLoader.floatMode;
    }

    public static boolean isFloatWithoutGame() {
        return isInSkinMode() && !AccountManager2.getInstance().isInGame();
    }

    public static boolean hasAbTestConfig() {
        return abTestConfig != null;
    }

    /**
     * Synchronized together with setCachedFlag, so reads and writes of isInitialized do not
     * interleave.
     */
    public static synchronized boolean isCacheLocked() {
        return isInitialized;
    }

    public static synchronized void setCachedFlag(boolean set) {
        isInitialized = set;
    }

    /**
     * Double-checked lazy creation. The volatile field ensures other threads see a fully built
     * instance. The same pattern is used for the entry cache and the page cache.
     */
    public static PhraseManager getCacheManager() {
        if (pageCacheImpl == null) {
            synchronized (PhraseManager.LOCK) {
                if (pageCacheImpl == null) {
                    pageCacheImpl = new ImeDictionaryAdapter();
                }
            }
        }
        return pageCacheImpl;
    }

    public static void setZhLocale(String lowerCase) {
        if (lowerCase != null) {
            // Null leaves the flag unchanged. The prefix check ignores case, so "zh_CN" gives true
            // and "en" gives false.
            ImeGlobal.isZhLocale = lowerCase.toLowerCase().startsWith("zh");
        }
    }

    public static int[] getCandidateSizes() {
        int[] res = null;
        try {
            res = KeyboardContext.getDependency().getPanelLayoutInfo().getCellWidths();
        } catch (Exception ex) {
            return null;
        }

        return res;
    }

    /**
     * The array must already exist with exactly two slots. Null or any other length leaves it
     * untouched.
     */
    public static final void updateCandidateLocation(int[] array) {
        if (array == null) {
            return;
        }
        if (array.length != 2) {
            return;
        }
        if (!isInSkinMode()) {
            if (imeService != null && imeService.getCandViewWrapper() != null) {
                if (!ViewUtils3.isAttached(imeService.getCandViewWrapper().getView())) {
                    imeService.candidateBar.getLocation(array);
                } else {
                    imeService.getCandViewWrapper().getLocation(array);
                }
            }
        } else if (imeService != null && imeService.floatView != null) {
            if (!ViewUtils3.isAttached(imeService.floatView)) {
                imeService.floatView.getLocationOnScreen(array);
            } else {
                imeService.floatView.getLocationOnScreen(array);
            }
            // After this, array[1] is the bottom edge of the float view, not its top. For example,
            // top 500 and height 120 give 620.
            array[1] += imeService.floatView.getMeasuredHeight();
        }
    }

    public static final boolean isCacheReady() {
        return !getEntryCache().isUninitialized();
    }

    public static CoreHandler getEntryCache() {
        if (cacheManagerImpl == null) {
            synchronized (ImeGlobal.class) {
                if (cacheManagerImpl == null) {
                    cacheManagerImpl = new CoreHandler();
                }
            }
        }
        return cacheManagerImpl;
    }

    public static final int[] getCandidateLocation() {
        if (!isInSkinMode() && (DeviceRomInfo.isTablet() || !isLandscapeCandidate())) {
            if (imeService.getCandViewWrapper() != null) {
                int[] location = new int[2];
                View layoutView = imeService.getKeymapViewManager().getCandidateView();
                // Falls back to the keymap view when the candidate view is missing, detached or
                // not VISIBLE. Without this, the returned location would come from a view that is
                // not on screen.
                if (layoutView == null || !ViewUtils3.isAttached(layoutView) || layoutView.getVisibility() != View.VISIBLE) {
                    layoutView = imeService.getKeymapViewManager().getKeymapView();
                }
                layoutView.getLocationInWindow(location);
                return location;
            } else {
                return null;
            }
        } else {
            int[] location = new int[2];
            View floatCandView = imeService.floatCandView;
            // The same fallback in float mode, using the float view.
            if (floatCandView == null || !ViewUtils3.isAttached(floatCandView) || floatCandView.getVisibility() != View.VISIBLE) {
                floatCandView = imeService.floatView;
            }
            floatCandView.getLocationInWindow(location);
            return location;
        }
    }

    public static boolean isLandscapeCandidate() {
        return DeviceRomInfo.isLandscapeMode() && keyboardMode == 2;
    }

    public static PreferenceSettings getPageCache() {
        if (ImeGlobal.entryCacheImpl == null) {
            synchronized (PreferenceSettings.LOCK) {
                if (ImeGlobal.entryCacheImpl == null) {
                    ImeGlobal.entryCacheImpl = new ImeSettingsSyncer();
                }
            }
        }
        return ImeGlobal.entryCacheImpl;
    }

    public static final void initImeCache(Context context) {
        if (context == null) {
            return;
        }
        // The files are copied before the entry cache initialises.
        FileUtils4.copyFiles(context, ResourceStrings.sysFiles);
        getEntryCache().init(context);
    }

    public static final void releaseImeCache(Context context) {
        if (context == null) {
            return;
        }
        // The cipher is set up again after the cache is released.
        getEntryCache().unload();
        AppConfig3.initCipher();
    }

    /**
     * Returns null when length is 0 or negative. Otherwise it returns exactly length entries.
     */
    public static int[] computeKeyWidths(int length, boolean b) {
        if (length <= 0) {
            return null;
        }
        // This is the part of the height that gets scaled. In mini map mode, keyboardOffset is
        // taken out here and added back after scaling, so the offset itself is never scaled.
        int bottomHeight = screenWidthBase - PanelHeight.getBottomHeight();
        short offset;
        if (miniMapMode > 0) {
            offset = keyboardOffset;
            bottomHeight -= offset;
        } else {
            offset = 0;
        }
        final int baseHeight = ImeGlobal.keyboardBaseHeight;
        final float totalScale = ScaleConfigProvider.getLevelFactor((int) ImeSettingsLoader.keyHeightOffset);
        final int[] array = new int[length];
        for (int i = 0; i < length; i++) {
            // Entry i uses the scale of step i - 3, divided by the scale of the current key height
            // offset. Entry 3 is therefore relative to step 0. When step i - 3 equals that offset,
            // ratio is 1, and the entry is bottomHeight + baseHeight + offset.
            final float ratio = ScaleConfigProvider.getLevelFactor(i - 3) / totalScale;
            // When b is false, baseHeight is added unscaled. For example, with bottomHeight 600,
            // baseHeight 100 and ratio 0.5, the result is 350 when b is true and 400 when b is
            // false.
            array[i] = (int) (bottomHeight * ratio + baseHeight * (!b ? 1.0F : ratio));
            array[i] += offset;
        }
        return array;
    }

    public static final boolean isDefaultImeVivo(Context context) {
        final ContentResolver contentResolver = context.getContentResolver();
        // The query goes through the privacy aspect with traceJoinPoint, so the static initialiser
        // must have run initTraceJoinPoint before this is called.
        final JoinPoint newInstance = JoinPointFactory.newInvoker(ImeGlobal.traceJoinPoint, null, null, contentResolver, "default_input_method");
        final String permissionGuardMethodBy = (String) PrivacyPermissionAspect.getInstance().interceptSettingsGet(
                new ContentQueryTask3(new Object[]{contentResolver, "default_input_method", newInstance})
                        .linkClosureAndJoinPoint(0));

        if (!TextUtils.isEmpty(permissionGuardMethodBy)) {
            // Accepts both the short form and the full class name of the service component. An
            // empty or null setting means this IME is not the default.
            return permissionGuardMethodBy.equals(context.getPackageName() + "/.ImeVivoService")
                    || permissionGuardMethodBy.equals(context.getPackageName() + "/" + ImeVivoService.class.getName());
        }
        return false;
    }

    public static final void applyAbTestState(Context context, boolean set, boolean persist) {
        abTestConfig.setBoolOption(2439, set);

        LanguageUtils2.refreshRecognitionState();
        if (persist) {
            if (set) {
                abTestConfig.setByteOption(1802, 1);
            } else {
                abTestConfig.setByteOption(1802, 0);
            }

            // The preferences are written only when persist is set. A null store returns after
            // option 1802 has already been changed.
            final PrefEditor prefs = AppPrefs.legacyLog;
            if (prefs == null) {
                return;
            }
            byte keyLayoutFlag = 0;
            if (set) {
                keyLayoutFlag = 2;
            }
            ImeSettingsLoader.keyLayoutFlag = keyLayoutFlag;
            byte lastPageIndex = 0;

            prefs.putString(PreferenceKeys.getInstance().getKey(43), String.valueOf(ImeSettingsLoader.keyLayoutFlag));
            ImeSettingsLoader.lastPageIndex = lastPageIndex;

            prefs.putString(PreferenceKeys.getInstance().getKey(90), String.valueOf(ImeSettingsLoader.lastPageIndex));

            int preferHandwritingFlag = 0;
            if (set) {
                preferHandwritingFlag = 1;
            }
            prefs.putInt(148, preferHandwritingFlag);
            prefs.apply();
        }
    }

    public static boolean isKeyboardSkinValid() {
        if (!isPrivacyReady) {
            return false;
        }
        if (!AppConfig3.isPortrait) {
            return false;
        }
        if (isInSkinMode()) {
            return false;
        }
        return true;
    }

    public static KeymapSplitType getKeymapSplitType() {
        // Returns NON_SPLIT whenever the keymap is disabled, whatever type is stored.
        if (!isKeymapEnabled()) {
            return KeymapSplitType.NON_SPLIT;
        }
        return ImeSettingsLoader.keymapSplitType;
    }

    public static boolean isKeymapEnabled() {
        return isKeymapAllowed() && isSplitKeymapEnabled();
    }

    public static boolean isPageEnabled(byte imeVivo) {
        return isKeymapEnabled() && isEmojiType(imeVivo)
                && !isSimejiFontEnabled() && isTouchEnabled();
    }

    public static boolean isNotInHandwriting() {
        return keyboardMode != 2;
    }

    public static boolean isStandardKeyboard() {
        if (DeviceRomInfo.isLargeScreen()) {
            return true;
        }
        if (keyboardMode == 2) {
            return false;
        }
        return true;
    }

    public static boolean isSimejiFontEnabled() {
        return RenderEngineManager.isSecondaryEngineActive();
    }

    public static boolean isEmojiType(byte b) {

        return emojiCodes.contains(b) && isHandwritingAvailable();
    }

    public static boolean isUnsupportedDevice() {
        return false;
    }

    public static boolean isHandwritingAvailable() {
        return InputStatusChecker.isSecondaryPanelEnabled()
                || isLoginState()
                || ImeGlobal.isSimejiTheme && ImeGlobal.isCustomSkinActive;
    }

    public static boolean isMiniMapMode() {
        return miniMapMode > 0;
    }

    public static void setMiniMapMode(byte b) {
        // The broadcast goes out only when a mini map view exists, and it is sent before
        // miniMapMode is assigned.
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.miniMapView != null) {

            final Intent intent = new Intent("action_mini_map_mode_changed");
            LocalBroadcastHelper.getInstance(ImeGlobal.imeService).sendBroadcast(intent);
        }
        ImeGlobal.miniMapMode = b;
    }

    public static final void updateDailyCounter() {
        if (abTestConfig != null) {
            long now = System.currentTimeMillis();
            // timestampArray[7] limits this work to at most once per minute. Calls inside the
            // minute return without reading the config.
            if (now - timestampArray[7] > 60000L) {
                timestampArray[7] = now;
                int count = abTestConfig.getByteOption(2429);
                // The counter only advances while it is between 0 and 3. Once it reaches 4, or if
                // it is negative, it is never touched again.
                if (count < 0 || count > 3) {
                    return;
                }
                long lastTime = abTestConfig.getLongOption((short) 2430);
                // A stored time of 0 means never counted, so the first call counts at once. After
                // that, the counter goes up at most once per 24 hours. For example, 0 goes to 1 on
                // the first call and to 2 a day later.
                if (0L == lastTime || now - lastTime > 86400000L) {
                    abTestConfig.setLongOption((short) 2430, now);
                    abTestConfig.setByteOption(2429, ++count);
                }
            }
        }
    }

    public static boolean isCustomSkinSelected() {
        boolean z = false;
        final String string = AppConfig3.getApplication().getResources().getString(R.string.custom_skin);
        final ThemeInfo info = InputContext.getInstance().getCurrentTheme();
        // Compares against the localised resource string, so the result depends on the current
        // locale's resources.
        if (info != null && string.equals(info.name)) {
            z = true;
        }
        return z;
    }

    public static boolean isDialogSticky() {
        byte b = (byte) 0;
        if (imeService.inputModeController != null) {
            b = imeService.inputModeController.getMode();
        }
        // Modes 1 and 2 count as sticky. A null display mode state reads as 0, which is neither
        // sticky nor popup.
        return b == 2 || b == 1;
    }

    public static boolean isPopupLayout() {
        byte b = (byte) 0;
        if (imeService.inputModeController != null) {
            b = imeService.inputModeController.getMode();
        }
        // Modes 3 and 4 count as popup.
        return b == 3 || b == 4;
    }

    public static boolean isTabletLayout() {

        if (ScreenStatusUtils.isTabletScreen() && !isFloating()) {
            return !AppConfig3.isPortrait;
        }
        return false;
    }

    public static boolean isPhoneLayout() {

        if (ScreenStatusUtils.isPhoneScreen() && !isFloating()) {
            return !AppConfig3.isPortrait;
        }
        return false;
    }

    public static String[] getSearchLabels() {
        return new String[]{imeService.getString(R.string.bt_search),
                imeService.getString(R.string.keypoint),
                imeService.getString(R.string.input),
                imeService.getString(R.string.front_type_weburl)
        };
    }

    public static final void setDarkModeEnabled(boolean darkModeEnabled) {
        final PrefEditor prefs = AppPrefs.legacyLog;
        if (prefs == null) {
            return;
        }
        ImeSettingsLoader.sectionFlags[2] = darkModeEnabled;

        prefs.putBoolean(PreferenceKeys.getInstance().getKey(86), darkModeEnabled);
        prefs.apply();
    }

    public static final void setPageMode(int mode) {
        getPageCache().setMode(mode);
    }

    public static final void setTraceFlags(boolean trace, boolean b2) {

        getPageCache().setFlagPair(trace, b2);
    }

    public static Context wrapContext(Context context) {
        return wrapThemeContext(context);
    }

    public static Context wrapThemeContext(Context context) {
        if (context == null) {
            return null;
        }
        return new ContextThemeWrapper(context, 51314692);
    }

    public static void applyImeState(Context context, boolean b, boolean persist) {
        abTestConfig.setBoolOption(2439, b);

        LanguageUtils2.refreshRecognitionState();

        // Account, WeChat and status refreshes run only when enabling. The contact upload
        // additionally needs option 1800 to be off and SignalTask to be enabled.
        if (b) {
            if (!abTestConfig.getBoolOption(1800)
                    && CtaPermissionManager.isAllGranted(5)) {
                new ContactUploadTask(null, (byte) 0, context, false).execute();
            }
            WechatManager.register(context);
            AppInitializer.initOnce(context);
            AppInitializer.initInfo(context);
        }

        if (persist) {
            if (b) {
                abTestConfig.setByteOption(1802, 1);
            } else {
                abTestConfig.setByteOption(1802, 0);
            }

        }

        // Unlike applyAbTestState, the preferences below are written whatever persist is. A null
        // store returns after the config has already been changed.
        final PrefEditor prefs = AppPrefs.legacyLog;
        if (prefs == null) {
            return;
        }
        byte keyLayoutFlag = 0;
        if (b) {
            keyLayoutFlag = 2;
        }
        ImeSettingsLoader.keyLayoutFlag = keyLayoutFlag;
        prefs.putString(PreferenceKeys.getInstance().getKey(43), String.valueOf(ImeSettingsLoader.keyLayoutFlag));
        // Runs after keyLayoutFlag has been updated, so the refreshed keyboard sees the new value.
        if (imeService != null && imeService.keyboardView != null) {
            imeService.keyboardView.refresh();
        }
        byte lastPageIndex = 0;
        if (!b) {
            // Disabling stores -1 as the last page index, and enabling stores 0.
            lastPageIndex = -1;
        }
        ImeSettingsLoader.lastPageIndex = lastPageIndex;
        prefs.putString(PreferenceKeys.getInstance().getKey(90), String.valueOf(ImeSettingsLoader.lastPageIndex));

        int preferHandwritingFlag = 0;
        if (b) {
            preferHandwritingFlag = 1;
        }
        prefs.putInt(148, preferHandwritingFlag);
        prefs.apply();
    }

    public static void toggleKeymapSplit(boolean b) {
        boolean v0 = isSplitKeymapEnabled();
        if (!v0) {
            // When turning split on, the last saved split type is restored, defaulting to SPLIT.
            // Turning it off always forces NON_SPLIT.
            ImeSettingsLoader.keymapSplitType = KeymapSplitType.fromOrdinal(AppPrefs.legacyLog
                    .getInt(310, KeymapSplitType.SPLIT.ordinal()));
            StatManager.getInstance().record(50829, imeService.getBuriedPointInputType());
        } else {
            ImeSettingsLoader.keymapSplitType = KeymapSplitType.NON_SPLIT;
        }
        // Stores the inverted state, so two calls restore the original setting.
        AppPrefs.legacyLog.putBoolean(309, !v0).apply();

        if (b) {
            final KeymapSet f = LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait);
            final InputType subtypeLayout = f.findRecord(SubtypeLayoutFactory.createChineseSubtype());
            final LayoutItem2 variantByType = KeyboardLanguageSettings
                    .findLayoutByType(subtypeLayout, imeService.inputModeController.getSubMode());
            // The skin preview is reset and the keymaps cleared before the layout is reapplied. A
            // variant matching the current layout id is preferred over the plain Chinese subtype.
            SkinPreviewManager.getInstance().stopPreview();
            imeService.cleanKeyMaps(true);
            if (variantByType != null) {
                new ScheduledTaskHandle(variantByType, f).setSelected(true);
            } else {
                new SelectableRecord(subtypeLayout, f).setSelected(true);
            }
        }
    }

    public static boolean isSplitKeymapEnabled() {
        // When nothing is stored, split counts as enabled.
        return AppPrefs.legacyLog.getBoolean(309, true);
    }

    public static boolean isRtlLayout() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
    }

    public static boolean isLoginState() {
        return AccountManager2.getInstance().isLoggedIn();
    }

    public static void showDialogFull(Dialog dialog, IBinder binder, boolean clearAltFocusFlag, boolean skipGravity) {
        Context context = dialog.getContext();
        // Unwraps theme wrappers and ContextBridge wrappers until an Activity is found. It stops
        // at the first context that is neither type, and in that case the dialog is treated as not
        // belonging to an Activity.
        while ((context instanceof Activity) == false) {
            if (context instanceof ContextThemeWrapper) {
                context = ((ContextThemeWrapper) context).getBaseContext();
            } else {
                if (!(context instanceof ContextBridge))
                    break;
                context = ((ContextBridge) context).getBaseContext();
            }
        }
        boolean isActivity = context instanceof Activity;

        Window window = dialog.getWindow();

        if (window != null && !skipGravity)
            // change gravity bottom.
            window.getAttributes().gravity = Gravity.BOTTOM;

        boolean bool = false;
        if (isActivity) // if dialog shown in Activity
        {
            // A dialog is not shown on a finishing Activity, and the method returns before the
            // flags below are touched.
            if (((Activity) context).isFinishing())
                return;
        } else {
            if (binder == null) {
                binder = getWindowToken2();
            }

            // Only contexts that are not Activities try to attach to the IME window. If that
            // fails, AppConfig3.showDialog is used with the same token.
            bool = ImeGlobal.showDialogAsWindow(dialog, binder);
        }

        if (!bool) {
            if (isActivity) {
                showDialogWithFlags(dialog);
            } else
            // attach binder-token, get dialogview to focus...
            {
                AppConfig3.showDialog(dialog, binder);
            }
        }

        if (clearAltFocusFlag) {
            // The alternate-focus flag is cleared only when the dialog really contains an editor.
            // A dialog without one keeps the window's default input method behaviour.
            if (window != null && hasTextEditor(window.getDecorView())) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
        }

    }

    public static boolean hasTextEditor(View view) {
        if (view == null)
            return false;

        if (view.onCheckIsTextEditor())
            return true;

        if (view instanceof ViewGroup == false)
            return false;
        ViewGroup viewGroup = (ViewGroup) view;
        int count = viewGroup.getChildCount();
        // Searches depth first, from the last child to the first, and stops at the first text
        // editor found.
        while (count > 0) {
            if (hasTextEditor(viewGroup.getChildAt(--count)))
                return true;
        }
        return false;

    }

    public static boolean showDialogAsWindow(Dialog dialog, IBinder binder) {
        final boolean inSkinMode = isInSkinMode();
        byte currentMode = 0;

        // Popup layout takes precedence over sticky layout. Any other display mode, or a null
        // window, returns false so the caller shows the dialog normally.
        if (inSkinMode) {
            if (isPopupLayout())
                currentMode = 3;
            else if (isDialogSticky())
                currentMode = 2;

            if (currentMode == 3 || currentMode == 2) {

                final Window window = dialog.getWindow();
                if (window != null) {
                    final WindowManager.LayoutParams attributes = window.getAttributes();
                    // The token must be set before show() so the dialog window attaches to the IME
                    // window.
                    attributes.token = binder;
                    attributes.type = 1002;
                    window.setAttributes(attributes);
                    dialog.show();
                    return true;
                }
            }
        }
        return false;

    }

    public static void showDialogConditional(Dialog dialog, boolean b) {
        if (b) {
            showDialogWithToken(dialog, null);
        } else {
            dialog.show();
        }
    }

    public static void showDialogDefault(Dialog dialog) {
        showDialogWithToken(dialog, null);
    }

    public static void showDialogNoBinder(Dialog dialog) {
        showDialogFull(dialog, null, false, true);
    }

    public static void showDialogWithToken(Dialog dialog, IBinder binder) {
        showDialogWithBinder(dialog, binder, false);
    }

    public static void showDialogWithBinder(Dialog dialog, IBinder binder, boolean clearAltFocusFlag) {
        showDialogFull(dialog, binder, clearAltFocusFlag, false);
    }

    public static void showDialogWithFlags(Dialog dialog) {
        final Window window = dialog.getWindow();
        if (window != null) {
            // hardware acceleration
            window.setFlags(16777216, 16777216);
        }
        dialog.show();
    }

    public static boolean checkUpdateAndGuide(Context context, Intent intent) {
        if (context == null) {
            return false;
        }
        if (ImeUpdateHelper.hasPendingUpdate()) {
            // If the package is already downloaded, an install dialog is shown. Otherwise the
            // update activity is started.
            if (new File(FilePathManager.getInstance().getInternalFilesPath("ime.apk")).exists()) {
                Dialog dialog = ImeUpdateHelper.createUpdateDialog(context);
                if (dialog != null) {
                    dialog.show();
                }
            } else {
                Intent updateIntent = new Intent();
                updateIntent.setClass(context.getApplicationContext(), ImeUpdateActivity.class);
                updateIntent.putExtra("type", (byte) 7);
                updateIntent.addFlags(268435456);
                updateIntent.addFlags(134217728);
                updateIntent.putExtra("from_keyboard", true);
                context.startActivity(updateIntent);
            }
        }
        // A missing extra counts as true, so the state check runs unless the caller turns it off.
        // A null intent skips it.
        if (intent != null && intent.getBooleanExtra("checkimestate", true)) {
            int state = findImeLaunchState(context);
            // State 0 means not enabled, and state 1 means enabled but not default. Both lead to
            // the guide. Any state that has bit 16 set skips it.
            if (state == 0 || state == 1) {
                Intent guideIntent = new Intent(context, ImeGuiderActivity.class);
                guideIntent.putExtra("state", state);
                guideIntent.putExtra("key", 48424);
                guideIntent.putExtra("from", intent.getStringExtra("from"));
                guideIntent.putExtra("launchFrom", intent.getStringExtra("launchFrom"));
                context.startActivity(guideIntent);
                return true;
            }
        }
        return false;
    }

    public static int getPanelOffset() {
        int panelOffset = 0;
        final boolean notCompact = !isCompactMode();
        final PrefEditor prefs = AppPrefs.legacyLog;
        if (notCompact && prefs.getBoolean("PANEL_HIGHER", FeatureSwitch.isDisabled())) {
            panelOffset = 1;
        }
        if (panelOffset != 0) {
            // Either 0 or 17 dp. The offset applies only outside compact mode and when the stored
            // flag is set. The stored flag defaults to FeatureSwitch.isDisabled().
            panelOffset = dpToPx(17.0F);
        }
        return panelOffset;
    }

    public static final int getCandidateTopY() {
        final int[] candidateLocation = getCandidateLocation();
        // Returns 0 when no location is available, which is the docked path without a candidate
        // view wrapper.
        if (candidateLocation != null) {
            return candidateLocation[1];
        }
        return 0;
    }

    public static String getFixedKey() {
        return "43ce94c9e4db940fe6ef66a5a7d613de";
    }

    public static int getColorRes(int res) {
        return AppConfig3.getApplication().getResources().getColor(res);
    }

    public static boolean isNearBottom(float y) {
        int bottomHeight = PanelHeight.getBottomHeight();
        // True when y is within bottomHeight of displayHeight. For example, with 2400, y 1700
        // and bottomHeight 800, 700 < 800 gives true.
        return AppConfig3.displayHeight - y < bottomHeight;
    }

    public static int getKeyboardHeight() {

        if (isMiniMapMode()) {
            return CloudBarSettings.getCandidateWidth();
        }
        return PanelHeight.getBottomHeight();
    }

    public static short getKeyboardWidthWithMargin() {
        return getKeyboardHeightWithMargin();

    }

    public static short getKeyboardHeightWithMargin() {

        // On foldables, the extra value is used on its own unless the font render engine is
        // enabled. On API 33 and later in supported split screen, it is added to the base. The sum
        // is cast to short, so a total above 32767 wraps negative.
        if (VIVOUtils.isFoldable()) {
            if (isSimejiFontEnabled()) {
                return (short) (keyboardBaseWidth + keyboardExtraHeight);
            } else {
                return keyboardExtraHeight;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && SettingsManager.getInstance().isSplitAndSupported()) {
            return (short) (keyboardBaseWidth + keyboardExtraHeight);
        }
        return keyboardBaseWidth;
    }

    public static short getKeyboardWidth() {

        // The same rule as the height: extra alone on foldables without the render engine, base
        // plus extra otherwise, with the same short wrap.
        if (VIVOUtils.isFoldable()) {
            if (isSimejiFontEnabled()) {
                return (short) (keyboardBaseWidth + keyboardExtraWidth);
            } else {
                return keyboardExtraWidth;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && SettingsManager.getInstance().isSplitAndSupported()) {
            return (short) (keyboardBaseWidth + keyboardExtraWidth);
        } else {
            return keyboardBaseWidth;
        }
    }

    public static FloatingPanel getThemeFactory() {
        return ImeGlobal.floatingPanel;
    }

    public static IBinder getWindowToken2() {
        IBinder binder = null;
        if (!isInSkinMode()) {
            if (ImeGlobal.keyboardMode == 2) {
                binder = imeService.getKeymapViewManager().getContainer().getWindowToken();
            } else {
                binder = imeService.getKeymapViewManager().getKeymapView().getWindowToken();
            }
        } else {
            // Getting a token in float mode has a side effect: an open floating popup is dismissed
            // first.
            if (floatingWindowHolder != null && floatingWindowHolder.isShowing()) {
                floatingWindowHolder.dismiss();
            }
            binder = imeService.floatView.getWindowToken();
        }
        // A view that is not attached has no token. In that case the decor view of the IME window
        // is used, and null is returned only when that is missing too.
        if (binder == null) {
            final Window window = imeService.getWindow().getWindow();
            if (window != null) {
                binder = window.getDecorView().getWindowToken();
            }
        }
        return binder;
    }

    public static int getImeY() {
        return imeService.windowY;
    }

    public static CharSequence getCurrentText() {
        return imeService.composingText;
    }

    public static File getDataDir() {
        return new File(FilePathManager.getInstance().getInternalFilesDir());
    }

    /** The app's external cache folder (the internal one when no external storage is usable). */
    public static File getCacheDir() {
        return FilePathManager.getInstance().getExternalCacheFile("");
    }

    /**
     * Falls back to the display size when the window size is 0 or less.
     */
    public static int getCandidateHeightB() {
        return AppConfig3.getWindowWidth() > 0 ? AppConfig3.getWindowWidth() : AppConfig3.displayWidth;
    }

    /**
     * Falls back to the display size when the window size is 0 or less.
     */
    public static int getCandidateHeightA() {
        return AppConfig3.getWindowHeight() > 0 ? AppConfig3.getWindowHeight() : AppConfig3.displayHeight;
    }

    public static int getCandidateOffset() {
        boolean inSkinMode = isInSkinMode();
        int candidateOffset = 0;
        if (!inSkinMode) {
            boolean b2 = false;
            if (imeService != null && imeService.isFullscreenMode()) {
                b2 = true;
            }
            boolean b3 = false;
            if (imeService != null && imeService.getCurentState() != null && imeService.getCurentState().isExpanded()) {
                b3 = true;
            }
            boolean b4 = false;
            if (imeService != null && imeService.hasSceneOn()) {
                b4 = true;
            }
            // In fullscreen or expanded state, the offset is the visible frame minus the status
            // and navigation bars. For example, 2000 - (80 + 120) = 1800.
            if (b2 || b3) {
                final Rect rect = new Rect();
                imeService.getWindow().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                candidateOffset = rect.height() - (AppConfig3.statusBarHeight + navBarHeight);
            } else if (b4) {
                candidateOffset = BaseCandState.getEntranceCandHeight(imeService);
            }
        } else {

            // In float mode, the offset is the candidate view's y position inside its window.
            final int[] array = new int[2];
            imeService.getCandViewWrapper().getView().getLocationInWindow(array);
            candidateOffset = array[1];
        }
        return candidateOffset;
    }

    public static boolean isCurrentStateTitle() {
        boolean z = !AccountManager2.getInstance().isInGame() && imeService.getCurentState() instanceof TitleBarState;

        return z;
    }

    public static boolean isTextEmpty() {
        if (shouldUseWechat()) {
            return false;
        }
        final String input = InputContext.getCurrentSkinToken();
        boolean equals = false;
        if (!TextUtils.isEmpty(input)
                && imeService.currentState != imeService.getGameFloatCandState()) {
            // True only for a non-empty skin id equal to getFixedKey. It is checked only outside
            // the game float state, and never while WeChat is shown.
            equals = TextUtils.equals(input, getFixedKey());
        }
        return equals;
    }

    public static boolean isFullInputState() {
        if (ImeGlobal.currentInputState != null && ImeGlobal.currentInputState.isActive()) {
            return true;
        }

        return false;
    }

    public static boolean isInputTipShowing() {
        final AccessibilityTipManager tipManager = ImeGlobal.currentInputState;
        return tipManager != null && tipManager.isShowing();
    }

    public static boolean shouldUseWechat() {
        final boolean isWechatShown = ImeGlobal.isWechatShown;
        boolean b = false;
        if (isWechatShown && !SettingsManager2.getInstance().isSimpleMode()) {
            b = true;
        }
        return b;
    }

    public static boolean isFeatureEnabled() {
        return ServiceLocator2.get(ImeHost.class).getLayoutFlags().isEnabled()
                || isKeyboardSkinValid();
    }

    public static boolean isSkinChangeAllowed() {

        // Any Throwable from the device checks is ignored, and the method then falls back to the
        // same checks as isKeyboardSkinValid.
        try {
            if (DeviceUtils.isSupported() && !VIVOUtils.isFoldable()
                    && !SettingsManager.getInstance().isSplitScreenMode()
                    && (SettingsManager2.getInstance().isThemeSkin() || isLoginState())) {
                return true;
            }
        } catch (Throwable t) {
        }

        if (!isPrivacyReady) {
            return false;
        }
        if (!AppConfig3.isPortrait) {
            return false;
        }
        if (isInSkinMode()) {
            return false;
        }

        return true;

    }

    public static boolean isGuideNeeded() {
        return !CtaPermissionManager.hasAnyValid(3)
                && CtaPermissionManager.isAllGranted(new int[]{3});
    }

    public static final int getCacheValue(String n) {
        int res = getCacheManager().lookup(n);
        // Any nonzero result is reported, but it is still returned to the caller.
        if (res != 0) {
            FileUtils4.reportFailure(n);
        }
        return res;
    }

    /**
     * Returns null when the file does not exist, when the key is absent, or when reading throws an
     * IOException. The caller cannot tell these cases apart.
     */
    public static String readPublicProperty(final String key) {
        String anObject = null;
        final File file = new File(FilePathManager.getInstance().getInternalConfigPath("public_properties.txt"));
        FileInputStream in = null;
        try {
            if (file.exists()) {
                in = new FileInputStream(file);
                final Properties properties = new Properties();
                properties.load(in);
                anObject = (String) properties.get(key);
            }
        } catch (FileNotFoundException ex2) {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex3) {
                }
            }
        } catch (IOException ex4) {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex5) {
                }
            }
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex6) {
                }
            }
        }
        return anObject;
    }

    public static void writePublicProperty(final String key, final String value) {
        final File file = new File(FilePathManager.getInstance().getInternalConfigPath("public_properties.txt"));
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // The file is created first when absent, so the load below reads an empty set instead
            // of failing. Every stored key is loaded and written back, so keys other than this one
            // keep their values.
            if (file.exists()) {
                in = new FileInputStream(file);
                final Properties properties = new Properties();
                properties.load(in);
                // opened only after loading, as opening truncates the file
                out = new FileOutputStream(file);
                properties.put(key, value);
                // The comment passed to store() holds both the key and the value, so the value is
                // written into the file twice: once in the header and once as the entry.
                properties.store(out, "put key : " + key + " value : " + value);
            }
        } catch (FileNotFoundException e) {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ex2) {
                }
            }
        } catch (IOException ex3) {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex4) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ex5) {
                }
            }
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex6) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ex7) {
                }
            }
        }
    }

    public static List<ResolveInfo> queryActivities(Intent intent, int flags) {
        boolean privacyAgreed = ServiceLocator2.get(PrivacyConfig.class).isPrivacyAgreed();
        List<ResolveInfo> list = null;
        // Returns null before privacy is agreed, and also when the query throws.
        if (!privacyAgreed) {
            return null;
        }
        try {
            list = AppConfig3.getApplication().getPackageManager().queryIntentActivities(intent, flags);
        } catch (Exception e) {
            Logger5.report(e);
        }
        return list;
    }

    public static void initTraceJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("Global.java", ImeGlobal.class);
        traceJoinPoint = factory.createMethodId("method-call",
                factory.parseMethod("9", "getString", "android.provider.Settings$Secure",
                        "android.content.ContentResolver:java.lang.String", "resolver:name", "", "java.lang.String"),
                1569);
    }

    /**
     * The invocation argument is ignored, and the value comes straight from Settings.Secure.
     */
    public static final String querySecureSetting(ContentResolver resolver, String name, MethodInvocation invocation) {
        return Settings.Secure.getString(resolver, name);
    }

    // --- Layout and touch state that the keyboard, candidate and panel views share ---

    /** Height of the keyboard area in px, as the keymap was last laid out. */
    public static int keyboardHeight;
    /** Floating keyboard mode: 0 docked, above 0 a floating type, -1 leaving float. */
    public static byte floatMode;
    /** Width of the one-handed/mini panel, in percent of the screen width. */
    public static int panelWidthPercent = 100;
    /** Set once a swipe has been handled, so the touch-up does not also type. */
    public static boolean swipeConsumed;
    /** 0 nothing pending, 1 the candidate area needs a redraw, 2 a full relayout. */
    public static int redrawState;
    /** While set, keyboard gestures are ignored. */
    public static boolean gestureLocked;
    /** Set while the cursor is being moved by sliding on the keyboard. */
    public static boolean cursorMoving;
    /** Left and right edges of the candidate bar in px. */
    public static int candLeft;
    public static int candRight;
    /** Bounds of the key that was touched last; lastKeyRectUsed tells whether it was consumed. */
    public static Rect lastKeyRect;
    public static boolean lastKeyRectUsed;
    /** Whether the candidate window is showing. */
    public static boolean isCandidateVisible;
    /** Set while the engine reports a composition in progress. */
    public static boolean compositionFlag;
    /** Height of the candidate area in px. */
    public static short candidateAreaHeight;
    /** Whether the current keymap uses the default key style. */
    public static boolean useDefaultKeymap;

    /** Sets {@link #floatMode}. */
    public static void setFloatMode(byte mode) {
        floatMode = mode;
    }

    /** Whether the skin folder holds a default css and a split-layout folder (set by the layout scaler). */
    public static boolean defaultCssExists;
    public static boolean splitDirExists;

    /** True in landscape. */
    public static boolean isLandscape() {
        return !AppConfig3.portrait;
    }

    /** True on a tablet. */
    public static boolean isPadMode() {
        return DeviceRomInfo.isPad();
    }

    /** True on a foldable phone. */
    public static boolean isFoldMode() {
        return VIVOUtils.isFoldable();
    }

    // --- State and switches that the keyboard, candidate and panel views read (e4) ---

    /** Height in px of the mini-map bar shown on top of the keyboard while in mini-map mode. */
    public static int miniMapTop;
    /** Bounds in px of the candidate bar's content area, and the inner padding kept at its sides. */
    public static int barLeft;
    public static int barRight;
    public static int barTop;
    /** Amount by which the bar's drawing starts above barTop (a shadow or a raised edge). */
    public static int barTopOffset;
    public static int barPadding;
    /** Words last handed to the candidate list, kept for the word handler; null when none. */
    public static String[] cachedWords;
    /** Heights in px of the candidate row and of the 26-key and 9-key keyboards last measured. */
    public static int candHeight;
    public static int fullKeyHeight;
    public static int nineKeyHeight;
    /** Horizontal offset in px of the candidate bar from the panel's left edge. */
    public static int candOffset;
    /** Candidate area size in sixths of the configured size (see ImeSettings2). */
    public static byte candidateAreaUnit;
    /** Height in px kept above the keyboard for the candidate row when popups are placed. */
    public static int candidateCount;
    /** 1 while a candidate popup item holds the focus, 0 otherwise. */
    public static int candidateFocus;
    /** Left edge in px of the candidate row, used to centre hints over it. */
    public static int candidateLeft;
    /** Horizontal offset in px of the candidate popup inside the input window. */
    public static int candidateOffsetX;
    /** The target SDK level that the application declares, kept at the application's start. */
    public static int targetSdkVersion;
    /** Bounds of the candidate row in the input window. */
    public static Rect candidateRect = new Rect();
    /** Set while candidates were asked for and have not come back yet. */
    public static boolean candidatesPending;
    /** Composition data kept by the engine callback between two updates; null when none. */
    public static Object compositionData;
    /** Counters the candidate panel keeps of its own events, by slot. */
    public static int[] counters = new int[16];
    /** Bounds of the cursor icon drawn in the candidate bar. */
    public static Rect cursorIconRect = new Rect();
    /** The handwriting colour palette: the same array as {@link #PRESET_COLORS}. */
    public static final int[] defaultPalette = PRESET_COLORS;
    /** While set, the keyboard shows no permission or guide dialogs of its own. */
    public static boolean dialogSuppressed;
    /** How far the dynamic candidate layout may adapt: below 1 it stays fixed. */
    public static int dynamicLevel;
    /** Set while the floating keyboard's position is locked. */
    public static boolean floatLocked;
    /** Padding in px around the floating keyboard. */
    public static short floatPadding;
    /** 1 once the keyboard view went fullscreen, 0 otherwise. */
    public static int fullscreenState;
    /** 0 while the keyboard's touch view is shown; other values tell why it is hidden. */
    public static int hiddenState;
    /** Set when the engine runs its legacy (old core) path. */
    public static boolean isLegacyMode;
    /** Width in px of the keyboard screen area over which the float close hint is placed. */
    public static int keyboardScreenWidth;
    /** Height in px that the float close hint keeps clear above its panel. */
    public static int superState;
    /** Asset folder of the current language ("en/" for English). */
    public static String languageDir;
    /** Set while the system's large text mode is on. */
    public static boolean largeTextMode;
    /** Bounds of the candidate last drawn in the candidate view; null before the first. */
    public static Rect lastCandidateRect;
    /** Least distance in px that the game float window keeps from the top of the screen. */
    public static int minTopPadding;
    public static int minTopOffset;
    /** Set once the mixed candidate list has been built. */
    public static boolean mixedReady;
    /** Token of the theme that came with the installation; null when none. */
    public static String nullHolder;
    /** Least distance in px that a finger must travel on the keyboard to count as a swipe. */
    public static short swipeMinDistance;
    /** Records the user's editing actions for undo; null until the service sets it. */
    public static ActionRecorder actionRecorder;
    /** The TalkBack helper (key descriptions, speech); set when the service starts, null before. */
    public static AccessibilityTipManager accessibilityTipManager;
    /** A keyboard mode that waits to be applied at the next layout; 0 when none. */
    public static int pendingMode;

    /** Whether a keyboard mode waits to be applied (see {@link #setPendingMode(int)}). */
    public static boolean hasPendingMode() {
        return pendingMode != 0;
    }

    /** Sets the keyboard mode to apply at the next layout; 0 clears it. */
    public static void setPendingMode(int mode) {
        pendingMode = mode;
    }

    /** Shows a dialog attached to the input method's window. */
    public static void attachDialog(Dialog dialog) {
        if (dialog != null) {
            showDialogDefault(dialog);
        }
    }

    /** Padding in px below the keyboard keys. */
    public static int getBottomPadding() {
        return keyboardPaddingBottom;
    }

    /** A colour from the application's resources. */
    public static int getColor(int colorRes) {
        return AppConfig3.getApplication().getResources().getColor(colorRes, null);
    }

    /** Height in px of the display. */
    public static int getDisplayHeight() {
        return AppConfig3.displayHeight;
    }

    /** Height in px of the window that the floating keyboard's full-screen overlays lie over. */
    public static int getImeHeight() {
        return getCandidateHeightA();
    }

    /** Left edge in px of the keyboard panel, which touch positions are taken relative to. */
    public static int getLeftOffset() {
        return candidateWidthLandscape;
    }

    /** Offset in px that the mini map adds above the keyboard. */
    public static int getMiniMapOffset() {
        return keyboardOffset;
    }

    /** Height in px of the navigation bar, as the candidate view measured it. */
    public static int getNavigationBarHeight() {
        return navBarHeight;
    }

    /** Whether the screen shows a navigation bar below the input method. */
    public static boolean hasNavigationBar() {
        return navBarHeight > 0;
    }

    /** Left margin in px of a panel narrower than the screen ({@link #panelWidthPercent}). */
    public static short getPanelLeft() {
        return (short) ((AppConfig3.displayWidth - AppConfig3.displayWidth * panelWidthPercent / 100) / 2);
    }

    /** Right margin in px of a panel narrower than the screen ({@link #panelWidthPercent}). */
    public static short getPanelMarginRight() {
        return (short) (AppConfig3.displayWidth - AppConfig3.displayWidth * panelWidthPercent / 100
                - getPanelLeft());
    }

    /** Whether the panel spans the whole screen width. */
    public static boolean isFullWidth() {
        return panelWidthPercent >= 100;
    }

    /** Height in px of the bar above the keys (the mini map) that is no part of the key area. */
    public static int getTopBarHeight() {
        return isMiniMapMode() ? miniMapTop : 0;
    }

    /** Whether a y position in the input view lies on the keyboard rather than above it. */
    public static boolean isInKeyboardArea(float y) {
        return y >= getTopBarHeight() && y <= keyboardHeight;
    }

    /** Whether a hardware keyboard drives the input (see HardKeyboardController). */
    public static boolean hasHardKeyboard() {
        return keyboardMode == 2;
    }

    /** Whether the input method service is up. */
    public static boolean isAttached() {
        return imeService != null;
    }

    /** Whether the input window is showing its input view. */
    public static boolean isWindowShown() {
        return imeService != null && imeService.isInputViewShown();
    }

    /** Whether the keyboard floats: the same test as {@link #isInSkinMode()}. */
    public static boolean isFloatMode() {
        return isInSkinMode();
    }

    public static boolean isFloating() {
        return isInSkinMode();
    }

    public static boolean isFloatKeyboard() {
        return isInSkinMode();
    }

    public static boolean isFloatingKeyboard() {
        return isInSkinMode();
    }

    public static boolean isFloatingMode() {
        return isInSkinMode();
    }

    /** Whether the split keyboard layout is on: the keymap's split type is not NON_SPLIT. */
    public static boolean isSplitMode() {
        return getKeymapSplitType() != KeymapSplitType.NON_SPLIT;
    }

    /** Whether the user picked a font of their own instead of the system font. */
    public static boolean isCustomFontEnabled() {
        return !DialogHelper.isSystemFontActive();
    }

    /** Whether the input method runs in fullscreen (extract) mode. */
    public static boolean isFullScreen() {
        return imeService != null && imeService.isFullscreenMode();
    }

    /** Whether the one-handed (mini) keyboard is on. */
    public static boolean isMiniMode() {
        return isMiniMapMode();
    }

    /** Whether the keyboard is the one-handed one: narrower than the screen and docked. */
    public static boolean isOneHandMode() {
        return !isInSkinMode() && !isFullWidth();
    }

    /** Whether the current skin is a dark one. */
    public static boolean isDarkSkin() {
        return SettingsManager2.getInstance().isDarkSkin();
    }

    /** Whether the default skin is in use. */
    public static boolean isDefaultSkin() {
        return SettingsManager2.getInstance().isDefaultSkin();
    }

    /** Whether no skin is set: the current skin has no name. */
    public static boolean isBlankSkin() {
        return TextUtils.isEmpty(SettingsManager2.getInstance().getCurrentSkinName());
    }

    /** Whether night mode is on. */
    public static boolean isNightMode() {
        return SettingsManager2.getInstance().isNightMode();
    }

    /** Whether the wide (landscape, full-width candidates) mode is on. */
    public static boolean isWideMode() {
        return SettingsManager2.getInstance().isWideMode();
    }

    /** Whether the compact candidate layout is in use. */
    public static boolean isCompactMode() {
        return ScaleConfigProvider.isCompactMode();
    }

    /** Whether the device is a vivo phone. */
    public static boolean isVivoDevice() {
        return VIVOUtils.isVivoDevice();
    }

    /** Whether the system is vivo's ROM. */
    public static boolean isVivoRom() {
        return VIVOUtils.isVivoRom();
    }

    /** Whether the device is a foldable. */
    public static boolean isFoldable() {
        return VIVOUtils.isFoldable();
    }

    /** Whether a foldable is open: a foldable showing the large screen. */
    public static boolean isUnfolded() {
        return VIVOUtils.isFoldable() && DeviceRomInfo.isLargeScreen();
    }

    /** Whether the screen is a wide one (tablet or open foldable). */
    public static boolean isWideScreen() {
        return DeviceRomInfo.isPad() || isUnfolded();
    }

    /** Whether the user turned animations off in the system settings, so fades are skipped. */
    public static boolean isFadeDisabled() {
        try {
            return Settings.Global.getFloat(AppConfig3.getApplication().getContentResolver(),
                    Settings.Global.ANIMATOR_DURATION_SCALE, 1.0F) == 0.0F;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Whether the input view's window is drawn with hardware acceleration. */
    public static boolean isHardwareAccelerated() {
        if (imeService == null || imeService.getWindow() == null
                || imeService.getWindow().getWindow() == null) {
            return false;
        }
        return (imeService.getWindow().getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0;
    }

    /** Whether the keyboard's floating panels may take touch: accessibility exploration is off. */
    public static boolean isFloatingAllowed() {
        return !AccessibilityHelper3.isTouchExplorationEnabled();
    }

    /** Whether touch exploration (TalkBack) is on, so touches go to the input state first. */
    public static boolean isTouchForwardEnabled() {
        return AccessibilityHelper3.isTouchExplorationEnabled();
    }

    /** Whether the system theme decides day or night mode. */
    public static boolean isSystemThemeMode() {
        return SettingsManager2.getInstance().isNightModeEnabled();
    }

    /** Whether the input is turned off for the current editor (a password or locked field). */
    public static boolean isInputDisabled() {
        return isBlocked;
    }

    /** Whether the light effect is on for the floating keyboard. */
    public static boolean isLightEffectEnabled() {
        return SystemEffectUtils.isVibrancyEnabled();
    }

    /** Whether the blurred (vibrancy) background is in use: supported, on, and the default skin. */
    public static boolean isVibrancyMode() {
        return SystemEffectUtils.isVibrancySupported() && SystemEffectUtils.isVibrancyEnabled()
                && isDefaultSkin() && !isDarkSkin();
    }

    /** Whether the skin draws the keyboard over a see-through background. */
    public static boolean isTransparentSkin() {
        return isVibrancyMode();
    }

    public static boolean isTransparentMode() {
        return isVibrancyMode();
    }

    public static boolean isTransparentBackground() {
        return isVibrancyMode();
    }

    public static boolean useTransparentBackground() {
        return isVibrancyMode();
    }

    public static boolean isTranslucentTheme() {
        return isVibrancyMode();
    }

    /** Whether colours are drawn over the skin as an overlay, as on see-through skins. */
    public static boolean useOverlayColor() {
        return isVibrancyMode();
    }

    /** Whether the floating keyboard has rounded corners (the vivo style). */
    public static boolean isRoundedStyle() {
        return isVivoRom();
    }

    /** Whether paints are kept opaque: without see-through skins nothing needs dimming. */
    public static boolean isOpaqueForced() {
        return !isVibrancyMode();
    }

    /** Whether the engine is in trace mode: the engine's trace flags are on. */
    public static boolean isTraceMode() {
        return AppConfig3.debugMode;
    }

    /** Whether the input is in a special mode (the assistant's own editor): hard keyboard or game. */
    public static boolean isSpecialInputMode() {
        return hasHardKeyboard() || isGameMode;
    }

    /** Whether the soft keyboard should hide: a hardware keyboard is in use. */
    public static boolean shouldHideSoft() {
        return hasHardKeyboard();
    }

    /** Whether the Latin (overseas) input is in use: the locale is not Chinese. */
    public static boolean isLatinInputEnabled() {
        return !isZhLocale;
    }

    /** Whether language hints may be shown: not while a hardware keyboard drives the input. */
    public static boolean supportsLanguageHints() {
        return !hasHardKeyboard();
    }

    public static boolean isLanguageHintEnabled() {
        return supportsLanguageHints();
    }

    /** Whether the language bar is shown over the candidates: more than one language is set. */
    public static boolean isLanguageBarShown() {
        return cachedLanguageTags != null && cachedLanguageTags.length > 1;
    }

    /** Whether the candidate text is kept to a single line: in the narrow (portrait) layout. */
    public static boolean isSingleLineMode() {
        return AppConfig3.isPortrait;
    }

    /** Whether the Chinese and English candidates are mixed in one list. */
    public static boolean isMixedCandMode() {
        return isZhLocale;
    }

    /** Whether keymaps of the given keyboard mode take the saved scale configuration. */
    public static boolean supportsScaleConfig(byte keyMode) {
        return keyMode != 36;
    }

    /** Whether the layout is the thumb (split) layout. */
    public static boolean isThumbMode() {
        return isSplitMode();
    }

    /** Returns what {@link #queryActivities(Intent, int)} returns. */
    public static List<ResolveInfo> queryIntentActivities(Intent intent, int flags) {
        return queryActivities(intent, flags);
    }

    // --- Members that the start's other files read (g6) ---

    /** The hint texts (R.array.hints) once loaded; null until ResourceStrings loads them. */
    public static String[] hints;
    /** Counts the user actions for the usage statistics (the shared ActionRecorder). */
    public static ActionRecorder statisticsRecorder = ActionRecorder.getInstance();
    /**
     * The screen orientation the keyboard was last laid out for: 1 portrait, 2 landscape, 0 before
     * the service sets it on start and on each configuration change.
     */
    public static int orientationMode;

    /** Whether this is the lite build (see {@link CommonUtils#isLiteBuild()}). */
    public static boolean isLiteVersion() {
        return CommonUtils.isLiteBuild();
    }

    /** Whether the ACG (anime style) theme is the one in use. */
    public static boolean isAcgModeOn() {
        InputContext themes = InputContext.instance;
        return themes != null && themes.acgInfo != null && themes.currentInfo == themes.acgInfo;
    }

    /** Whether the screen is split between two apps. */
    public static boolean isSplitScreen() {
        return SettingsManager.getInstance().isSplitScreenMode();
    }

    // --- Members that the start's other files read (i6) ---

    /** The input mode of the keyboard panel: 1 while the assistant (candidate helper) mode is on. */
    public static int inputMode;
    /** The keyboard state handed to the layout presenter with the heights (0 normal). */
    public static int keyboardState;
    /** Size of the keyboard panel in pixels, as the trail renderer lays itself out on it. */
    public static int panelWidth;
    public static int panelHeight;
    /** The floating panel over the keyboard (float edit, candidates). */
    public static FloatPanel floatPanel = new FloatPanel();
    /** The accessibility helper of the input view, null while accessibility is off. */
    public static AccessibilityHelper accessibilityHelper;
    /** Style of the candidate bar's scroll bar, passed to the candidate listener when it draws. */
    public static int scrollBarStyle;
    /** Left offset of the candidate bar, removed from touch x when positive. */
    public static short candLeftOffset;
    /** Initialization state of the candidate panel: 0 until it is initialized once. */
    public static int initState;

    /** Set on start: a main list with a sub list instead of the plain candidate view. */
    public static boolean mainSubList;
    /** Set when the space key must not fill (commit) the candidate. */
    public static boolean spaceFillDisabled;
    /** Set when the floating window can be reused for another handler. */
    public static boolean popupReusable = true;
    /** Set when long candidates are drawn on one line and ellipsized. */
    public static boolean ellipsizeMode;
    /** Set when cloud candidates are not logged. */
    public static boolean cloudLogDisabled;
    /** Set when the pressed key icons take the palette's tint. */
    public static boolean tintIcons;
    /** Set when the candidate bar takes arrow (swipe) touches. */
    public static boolean arrowTouch;
    /** Set while the candidates are shown as sliding cells. */
    public static boolean slidingCandMode;
    /** Set when the logo menu shows its shortcut store. */
    public static boolean shortcutMode;
    /** Set when the logo uses the alternative (red star) art. */
    public static boolean altLogo;

    /** Whether the candidate view is a main list with a sub list. */
    public static boolean useMainSubList() {
        return mainSubList;
    }

    /** Whether the space key does not fill (commit) the candidate. */
    public static boolean isSpaceFillDisabled() {
        return spaceFillDisabled;
    }

    /** Whether the floating window is reused (hidden and shown again) for another handler. */
    public static boolean isPopupReusable() {
        return popupReusable;
    }

    /** Whether long candidates are drawn on one line and ellipsized. */
    public static boolean isEllipsizeMode() {
        return ellipsizeMode;
    }

    /** Whether cloud candidates are not logged. */
    public static boolean isCloudLogDisabled() {
        return cloudLogDisabled;
    }

    /** Whether the pressed key icons take the palette's tint: the night style or a dark skin. */
    public static boolean shouldTintIcons() {
        return tintIcons || isNightStyle;
    }

    /** Whether the candidate bar takes arrow (swipe) touches. */
    public static boolean shouldUseArrowTouch() {
        return arrowTouch;
    }

    /** Whether the candidates are shown as sliding cells. */
    public static boolean isSlidingCandMode() {
        return slidingCandMode;
    }

    /** Whether the logo menu shows its shortcut store. */
    public static boolean isShortcutMode() {
        return shortcutMode;
    }

    /** Whether the logo uses the alternative (red star) art. */
    public static boolean useAltLogo() {
        return altLogo;
    }

    /** Whether the features that change the keyboard's look (transparency) are restricted now. */
    public static boolean isRestrictedMode() {
        return isOemRestricted || isGameMode;
    }

    /** Whether the toolbar item 103 is restricted (on restricted OEM builds). */
    public static boolean isItemRestricted() {
        return isOemRestricted;
    }

    /** Whether voice input can't be had here (no microphone), so choosing voice first explains it. */
    public static boolean isVoiceModuleMissing() {
        return !VoiceStateHelper.isVoiceSupported();
    }

    /** Hands the current switch options on to the settings that read them. */
    public static void refreshSwitches() {
        ImeSettings2.applySwitchFlags();
    }

    /** The floating keyboard shown now, or null while none is open. */
    public static FloatKeyboard floatKeyboard;

    /** The code of the last key that the input controller handled. */
    public static int lastKeyCode;

    /** The candidate bar's mode; the input controller clears it (0) when the game float keyboard opens. */
    public static int candMode;

    /** Whether the service's input view is shown now (false while no service runs). */
    public static boolean isInputViewShown() {
        return imeService != null && imeService.isInputViewShown();
    }

    /** Stores a string option under its preference key (in the preferences of {@link ImeController#getPreferences()}). */
    public static void putOption(String key, String value) {
        PrefEditor prefs = ImeController.getPreferences();
        if (prefs != null) {
            prefs.putString(key, value).apply();
        }
    }

    /** The controller that switches the input modes: the service's mode controller, or null. */
    public static InputModeController getModeSwitcher() {
        return imeService == null ? null : imeService.inputModeController;
    }
}
