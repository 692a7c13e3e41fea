/*
 * Sets up the input method's shared process state: version data, keyboard dimensions that depend
 * on the screen, storage folders, and the device and user identifiers it sends as a URL query
 * fragment. applyResources reads the current Configuration and default display and writes widths
 * and offsets into AppConfig3 and ImeGlobal. The first time it runs, it also registers a display
 * listener that calls it again when the screen turns between the two landscape rotations.
 * buildUserAgent gathers screen size, model, version, device id, channel and cuid into an array,
 * and buildUaParams turns that array into the Base64 query string kept in AppConfig3.cacheKeyX.
 * initIfNeeded builds that string only while it is empty, and initOnce rebuilds it once an oid is
 * known. Every field is static, so callers throughout the process read and overwrite the same
 * values.
 */
package com.baidu;


import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import com.baidu.android.common.util.DeviceId;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.util.Base64Encoder;
import com.baidu.input_vivo.R;

import java.io.File;
import java.util.Locale;
import java.util.Random;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class AppInitializer {
    /**
     * Set to true only by initSafely and read by init; the static initializer starts it at false,
     * and volatile lets init's first check outside the lock see the latest value.
     */
    public static volatile boolean initialized;
    /**
     * Fetched once by initOnce through DeviceTokenUtil, then written into the core config on each
     * initOnce call that passes the option check.
     */
    public static String token;
    public static String androidId;
    /**
     * Comes from SdkIdProvider or, failing that, from the asynchronous
     * DeviceTokenUtil.requestToken callback; when non-null, buildUaParams adds it Base64-encoded
     * as the oid parameter.
     */
    public static String oid;
    /**
     * Five entries filled by buildUserAgent: cfrom, reversed device id, random id, model name (at
     * most 25 characters) and cuid; the model name is stored before it is URL-encoded.
     */
    public static String[] userInfo;
    /** The id of this run that the input core reports with; filled on first use (CoreHandler). */
    public static String sessionId;
    /** The device id that {@link #getDeviceId} read last (null before its first call). */
    public static String deviceId;
    /** The network kinds the app tells apart ("kind|id" entries of R.array.ap); loaded on demand. */
    public static String[] extraParts;
    /**
     * Last known rotation of the default display; the display listener updates it, and so does the
     * landscape pad branch of applyResources.
     */
    public static int rotation;
    /**
     * Being non-null also marks that the display listener is already registered, so applyResources
     * registers it at most once.
     */
    public static DisplayManager displayManager;
    /**
     * Guards createDirectories so that init and initSafely never run it at the same time.
     */
    public static final Object lock = new Object();
    /**
     * Built by InitJoinPoints in the static initializer, so it is set before getDeviceId first
     * passes it to Factory.makeJP.
     */
    public static JoinPoint.StaticPart deviceIdStaticPart;

    /**
     * Reads the telephony device id through PermissionAspect, replaces an unusable result with
     * generateRandomId, and caches the final value in the static deviceId field. Any exception
     * from the guarded call leaves the value null, which then counts as unusable.
     */
    public static final String getDeviceId(Context context) {
        AppMethodBeat.i(133576);
        ImeGlobal.isCandidateVisible = false;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        String deviceId = null;
        try {
            // If the CTA check fails, the reader is never called and the id stays null, so the
            // random id is used.
            if (CtaPermissionManager.isNoneDenied(9)) {
                JoinPoint makeJP = Factory.makeJP(deviceIdStaticPart, null, telephonyManager);
                Object[] args = {telephonyManager, makeJP};
                deviceId = (String) PermissionAspect.getInstance().invokeGuarded(new PhoneInfoTask(args).linkClosureAndJoinPoint(16));
            }
        } catch (Exception ignored) {}

        // Null, "" and one-character results are all replaced.
        if (deviceId == null || deviceId.length() < 2) {
            deviceId = generateRandomId();
        } else {
            // An id made of one repeated character is treated as invalid
            int len = deviceId.length();
            char first = deviceId.charAt(0);
            // Stops at the first character that differs from the first one. For "0000" i reaches
            // 4, which equals the length, so the id is replaced; for "0001" it stops at 3 and the
            // id is kept.
            int i = 1;
            while (i < len && first == deviceId.charAt(i)) i++;
            if (i >= len) {
                deviceId = generateRandomId();
            }
            // Ends true whenever the reader returned at least two characters, even if the
            // repeated-character rule then swapped in a random id; it stays false on the null or
            // short path.
            ImeGlobal.isCandidateVisible = true;
        }
        // Written on every call, so it always holds the id that the latest call returned.
        AppInitializer.deviceId = deviceId;

        AppMethodBeat.o(133576);
        return deviceId;
    }

    /**
     * Loads the app name and version into AppConfig3, derives the short version string, then lets
     * ImeConfig react to the version and set up the channel.
     */
    public static final void initVersionInfo(Context context) {
        AppMethodBeat.i(133559);
        try {
            AppConfig3.defaultText = context.getString(R.string.app_name);
            PackageInfo pkg = AppConfig3.getPackageInfo2(context.getPackageName(), 0);
            if (pkg != null) {
                AppConfig3.valueText = pkg.versionName;
                AppConfig3.keyCode = pkg.versionCode;
            } else {
                // Used when no package info comes back; the catch below sets the same pair when
                // the lookup throws.
                AppConfig3.valueText = "8.5.204.1928";
                AppConfig3.keyCode = 8791;
            }
        } catch (Exception e) {
            AppConfig3.valueText = "8.5.204.1928";
            AppConfig3.keyCode = 8791;
        }

        // Keeps the version name up to its first '_': "8.5.204.1928_x" gives "8.5.204.1928". A
        // name with no '_' is kept whole.
        int dashIndex = AppConfig3.valueText.indexOf('_');
        if (dashIndex < 0) {
            dashIndex = AppConfig3.valueText.length();
        }
        ImeGlobal.cachedPackageName = AppConfig3.valueText.substring(0, dashIndex);

        // Creates the config on first use here, as the other methods of this class do before they
        // touch abTestConfig.
        if (ImeGlobal.abTestConfig == null) {
            ImeGlobal.abTestConfig = ImeConfig.getInstance();
        }
        ImeGlobal.abTestConfig.migrateOnVersionChange(context);
        ImeGlobal.abTestConfig.initChannel(context);
        AppMethodBeat.o(133559);
    }

    /**
     * Returns true only when AppConfig3.isTablet is false and baseSize is at least 1.5; when
     * isTablet is set it returns false whatever the size.
     */
    public static boolean isTablet() {
        if (AppConfig3.isTablet) {
            return false;
        }
        return AppConfig3.baseSize >= 1.5d;
    }

    public static boolean isEnabled() {
        return true;
    }

    public static int setRotation(int rotation) {
        AppInitializer.rotation = rotation;
        return rotation;
    }

    /**
     * MEDIA_MOUNTED is "mounted", so both flags become true only while external storage is
     * readable and writable; createDirectories reads keyboardVisible right after calling this.
     */
    public static void checkExternalStorage() {
        AppMethodBeat.i(133573);
        AppConfig3.keyboardVisible = AppConfig3.sdcardMounted = "mounted".equals(Environment.getExternalStorageState());
        AppMethodBeat.o(133573);
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 +
     * 0.5 = 28.0, giving 28.
     */
    public static int dpToPx(Context context, float dp) {
        AppMethodBeat.i(133584);
        int px = (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
        AppMethodBeat.o(133584);
        return px;
    }

    /**
     * Double-checked locking around createDirectories. Because only initSafely sets initialized,
     * init runs the directory setup again on every call until initSafely has run.
     */
    public static void init() {
        AppMethodBeat.i(133570);
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    createDirectories();
                }
            }
        }
        AppMethodBeat.o(133570);
    }

    /**
     * A non-empty cacheKeyX means buildUaParams has already run, so the whole user-agent build is
     * skipped.
     */
    public static void initIfNeeded(Context context) {
        AppMethodBeat.i(133561);
        if (!TextUtils.isEmpty(AppConfig3.cacheKeyX)) {
            AppMethodBeat.o(133561);
            return;
        }
        buildUserAgent(context);
        AppMethodBeat.o(133561);
    }

    /**
     * Returns true exactly when gesture navigation is off, that is, when a navigation bar is in
     * use.
     */
    public static boolean isNetworkUnavailable(Context context) {
        AppMethodBeat.i(133591);
        boolean isEnabled = !VivoNightModeHelper.isGestureNavigationOn(context);
        AppMethodBeat.o(133591);
        return isEnabled;
    }

    /**
     * When the platform dimen is missing, getIdentifier gives 0 and the lookup throws; the
     * exception is caught and the method returns 0.
     */
    public static int getNavigationBarHeight(Context context) {
        AppMethodBeat.i(133586);
        int id = 0;
        try {
            Resources resources = context.getResources();
            id = resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"));
        } catch (Exception e) {}
        AppMethodBeat.o(133586);
        return id;
    }

    /**
     * Recomputes locale and size values from the given Resources. Each call first resets the three
     * keyboard offsets and then sets them for the current orientation, window mode and device, and
     * afterwards picks the usable keyboard width stored in AppConfig3.minHeight. Results go only
     * into static fields, so callers must call it again after any change of configuration.
     */
    public static final void applyResources(Resources resources) {
        AppMethodBeat.i(133558);
        Configuration config = resources.getConfiguration();
        // A display manager, taken from the IME window context, is cached here, and one listener
        // is registered that lasts as long as the process.
        if (displayManager == null) {
            displayManager = (DisplayManager) ImeService.getWinContext().getSystemService("display");
            displayManager.registerDisplayListener(new DisplayManager.DisplayListener() {
                @Override
                public void onDisplayChanged(int displayId) {
                    AppMethodBeat.i(76692);
                    // Only the default display (id 0) matters; events for other displays return
                    // right away.
                    if (displayId != 0) {
                        AppMethodBeat.o(76692);
                        return;
                    }
                    try {
                        // The old rotation must be read before setRotation overwrites it, or no
                        // flip could be detected.
                        int previousRotation = getRotation2();
                        setRotation(getDisplayManager().getDisplay(0).getRotation());
                        // Split screen on a non-pad device, special scale mode and skin mode all
                        // suppress the reload.
                        boolean skipReload = SettingsManager.getInstance().isSplitScreenMode() && !VIVOUtils.isVivoPad()
                                || ScaleConfigProvider.isSpecialMode() || ImeGlobal.isInSkinMode();
                        // Reload only when the screen flips between the two landscape rotations
                        if (!skipReload && (previousRotation == 1 && getRotation2() == 3
                                || previousRotation == 3 && getRotation2() == 1)) {
                            // Turning between rotation 1 (90°) and 3 (270°) leaves the
                            // configuration unchanged, so the layout is refreshed here by hand;
                            // displayManager is already set, so this nested call registers nothing
                            // new.
                            applyResources(ImeService.getWinContext().getResources());
                            // An expanded candidate view is moved to mode 4 and its keyboard
                            // layout refreshed, and an open floating window is dismissed, before
                            // the keymaps are reloaded.
                            if (ImeGlobal.imeService.candViewWrapper.isExpanded()) {
                                ImeGlobal.imeService.candViewWrapper.setMode(4);
                                ImeGlobal.imeService.keyboardView.refreshLayout();
                            }
                            if (ImeGlobal.floatingWindowHolder != null && ImeGlobal.floatingWindowHolder.isShowing()) {
                                ImeGlobal.floatingWindowHolder.dismiss();
                            }
                            ImeGlobal.imeService.reloadKeymaps();
                        }
                    } catch (Exception e) {}
                    AppMethodBeat.o(76692);
                }

                @Override
                public void onDisplayAdded(int displayId) {}

                @Override
                public void onDisplayRemoved(int displayId) {}
            }, null);
        }
        // Caches the locale tag, Chinese-locale state and language prefix before the keyboard
        // model reads the Resources.
        ImeGlobal.cachedCandidateText = config.locale.toLanguageTag();
        ImeGlobal.setZhLocale(config.locale.getLanguage());
        ImeGlobal.cachedAppName = AppConfig3.getLocalePrefix(config.locale.getLanguage());
        ConfigManager.getConfigService().getKeyboardModel().applyResources(resources);
        // The last argument is true on a pad device, or on Android 15 and later while in
        // landscape.
        AppConfig3.refreshMetricsInset(ImeService.getWinContext(), resources, VIVOUtils.isVivoPad() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && !AppConfig3.isPortrait));
        // Both values scale with baseSize and are truncated to bytes: a baseSize of 2.0 gives 5
        // and 4, and the portrait candidate width becomes 300.
        AppConfig3.cipherMode = (byte) (int) (AppConfig3.baseSize * 2.5);
        ImeGlobal.cachedShapeType = (byte) (AppConfig3.baseSize * 2.0f);
        ImeGlobal.candidateWidthPortrait = (short) (AppConfig3.baseSize * 150.0f);
        // Starts from the display width and adds the navigation-bar or tablet-bar width for the
        // matching layout; the branches near the end may replace it.
        AppConfig3.minHeight = AppConfig3.displayWidth;
        if (ImeGlobal.isPhoneLayout()) {
            AppConfig3.minHeight += DebugMode.getNavBarWidth();
        } else if (ImeGlobal.isTabletLayout()) {
            AppConfig3.minHeight += DebugMode.getTabletBarWidth();
        }
        // Reset on every call, so offsets from an earlier orientation never carry over.
        ImeGlobal.keyboardBaseWidth = 0;
        ImeGlobal.keyboardExtraWidth = 0;
        ImeGlobal.keyboardExtraHeight = 0;
        if (!AppConfig3.isPortrait) {
            if (SettingsManager.getInstance().isMultiWindowShown()) {
                if (SettingsManager.getInstance().isSideBarEnabled()) {
                    // In multi-window landscape the base width is 7 dp when the side bar is on,
                    // otherwise 0.
                    ImeGlobal.keyboardBaseWidth = (short) DensityUtils.dpToPx(7.0f);
                } else {
                    ImeGlobal.keyboardBaseWidth = 0;
                }
                if (SettingsManager.getInstance().isVivoSplitInReverseLandscape()) {
                    ImeGlobal.keyboardExtraWidth = 0;
                    ImeGlobal.keyboardExtraHeight = (short) DebugMode.getNavBarWidth();
                } else {
                    // A local variable; it shadows the static rotation field only inside this else
                    // block.
                    int rotation = getDisplayRotation(ImeGlobal.imeService);
                    // From Android 13, outside skin mode, the base width takes the navigation-bar
                    // width when stack position 3 goes with rotation 3, or position 2 with
                    // rotation 1.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !ImeGlobal.isInSkinMode()) {
                        int position = SettingsManager.getInstance().getStackPosition();
                        if (position == 3) {
                            if (rotation == 3) {
                                ImeGlobal.keyboardBaseWidth = (short) DebugMode.getNavBarWidth();
                            }
                        } else if (position == 2 && rotation == 1) {
                            ImeGlobal.keyboardBaseWidth = (short) DebugMode.getNavBarWidth();
                        }
                    }
                }
            } else if (!ImeGlobal.isInSkinMode()) {
                // Default full-screen landscape width; a pad replaces it with the navigation-bar
                // width.
                ImeGlobal.keyboardBaseWidth = (short) DensityUtils.dpToPx(57.0f);
                if (VIVOUtils.isVivoPad()) {
                    ImeGlobal.keyboardBaseWidth = (short) DebugMode.getNavBarWidth();
                    WindowManager wm = (WindowManager) ImeService.getWinContext().getSystemService("window");
                    if (!(wm == null || wm.getDefaultDisplay() == null)) {
                        // No local variable is in scope here, so this writes the static rotation
                        // field that getRotation2 returns.
                        rotation = wm.getDefaultDisplay().getRotation();
                        if (rotation == 3) {
                            ImeGlobal.keyboardExtraWidth = 0;
                            ImeGlobal.keyboardExtraHeight = (short) DebugMode.getNavBarWidth();
                        }
                        try {
                            // On a fold in large-screen or login state, rotation 1 gives an extra
                            // width of the nav-bar width minus 14.3 dp and an extra height of 15
                            // dp; rotation 3 swaps the two. A Throwable leaves the values already
                            // set.
                            if (VIVOUtils.isVivoFold() && (DeviceRomInfo.isLargeScreen() || ImeGlobal.isLoginState())) {
                                if (rotation == 1) {
                                    ImeGlobal.keyboardExtraWidth = (short) (DebugMode.getNavBarWidth() - DensityUtils.dpToPx(14.3f));
                                    ImeGlobal.keyboardExtraHeight = (short) DensityUtils.dpToPx(15.0f);
                                } else if (rotation == 3) {
                                    ImeGlobal.keyboardExtraWidth = (short) DensityUtils.dpToPx(15.0f);
                                    ImeGlobal.keyboardExtraHeight = (short) (DebugMode.getNavBarWidth() - DensityUtils.dpToPx(14.3f));
                                }
                            }
                        } catch (Throwable ignored) {}
                    }
                }
            }
        } else {
            if (ImeGlobal.isSkinChangeAllowed()) {
                // Portrait keeps the fixed value 16 only while skin changes are allowed.
                ImeGlobal.keyboardBaseWidth = 16;
            }
            try {
                if (VIVOUtils.isVivoFold() && !SettingsManager.getInstance().isSplitScreenMode() && (DeviceRomInfo.isLargeScreen() || ImeGlobal.isLoginState())) {
                    // An unsplit fold in portrait gets equal extra width and height of 3.78 dp.
                    ImeGlobal.keyboardExtraWidth = (short) DensityUtils.dpToPx(3.78f);
                    ImeGlobal.keyboardExtraHeight = ImeGlobal.keyboardExtraWidth;
                }
            } catch (Throwable ignored) {}
        }

        // The landscape candidate mode always ends with no base width, whatever the branches above
        // set.
        if (ImeGlobal.isLandscapeCandidate()) {
            ImeGlobal.keyboardBaseWidth = 0;
        }

        if (ImeGlobal.isLandscapeCandidate()) {
            AppConfig3.minHeight = (short) ConfigManager.getConfigService().getLandscapeCandidateWidth();
        } else if (ScreenCapability.isEnabled()) {
            AppConfig3.minHeight = (short) (ScreenCapability.getEndPosition() - ScreenCapability.getStartPosition());
            if (AppConfig3.minHeight <= 0) {
                if (ImeGlobal.abTestConfig == null) {
                    ImeGlobal.abTestConfig = ImeConfig.getInstance();
                }
                Logger17.log("bdimelog", "init info, float bw:" + AppConfig3.minHeight);
                ScreenCapability.applyContent(AppConfig3.isPortrait, ImeGlobal.abTestConfig, false);
                AppConfig3.minHeight = (short) (ScreenCapability.getEndPosition() - ScreenCapability.getStartPosition());
            }
        } else if (SettingsManager.getInstance().isSplitScreenMode()) {
            // Split screen uses the width available to the window.
            AppConfig3.minHeight = (short) SettingsManager.getInstance().getAvailableWidth();
        }
        // Only reached when nothing above threw.
        ImeGlobal.isEnabledFlag = true;
        AppMethodBeat.o(133558);
    }

    /**
     * Unlike init, always creates the directories and then sets initialized, so later init calls
     * skip the work.
     */
    public static final void initSafely(Context context) {
        AppMethodBeat.i(133565);
        synchronized (lock) {
            createDirectories();
            initialized = true;
        }
        AppMethodBeat.o(133565);
    }

    /**
     * Class-level synchronized, so the direct calls and the asynchronous oid callback in initOnce
     * never build the array at the same time. The 13-slot array holds width, height, model,
     * version, platform code, reversed device id, channel, random id, cuid, cfrom, OS release,
     * kernel version and dict version.
     */
    public static synchronized void buildUserAgent(Context context) {
        AppMethodBeat.i(133563);
        // Loaded only once; a failed lookup leaves it null, so the next call tries again.
        if (ImeGlobal.cachedSkinPath == null) {
            try {
                ImeGlobal.cachedSkinPath = DeviceId.getDeviceID(context);
            } catch (Exception e) {
                ImeGlobal.cachedSkinPath = null;
            }
        }
        if (TextUtils.isEmpty(AppConfig3.hintText)) {
            AppConfig3.hintText = ServiceHolder3.getInstance().getEditService().getPlatformCode(context);
        }
        // Falls back to the "platcode" manifest meta-data; 128 is PackageManager.GET_META_DATA,
        // which the metaData bundle needs. Any failure leaves hintText empty.
        if (TextUtils.isEmpty(AppConfig3.hintText)) {
            try {
                AppConfig3.hintText = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.getString("platcode");
            } catch (Throwable t) {}
        }
        String[] info = new String[13];
        info[0] = String.valueOf(AppConfig3.displayWidth);
        info[1] = String.valueOf(AppConfig3.displayHeight);
        info[4] = AppConfig3.hintText;
        // Model and device joined by '-', with spaces, '_' and '/' turned into '-': "AB 12" and
        // "cd_3" give "AB-12-cd-3". This keeps '_' free for the separators buildUaParams puts
        // between fields.
        info[2] = Build.MODEL + '-' + Build.DEVICE;
        info[2] = info[2].replace(' ', '-');
        info[2] = info[2].replace('_', '-');
        info[2] = info[2].replace('/', '-');
        // The literal is exactly 12 characters, so the substring keeps all of it; after the dots
        // are replaced it reads "8-5-204-1928".
        info[3] = "8.5.204.1928".substring(0, 12);
        info[3] = info[3].replace('.', '-');
        // The device id is stored reversed, e.g. "12345" becomes "54321".
        info[5] = getDeviceId(context);
        if (info[5] != null) {
            int idLen = info[5].length();
            StringBuilder revId = new StringBuilder();
            for (int i = idLen - 1; i >= 0; i--) {
                revId.append(info[5].charAt(i));
            }
            info[5] = revId.toString();
        }
        info[7] = generateRandomId();
        // The channel file in internal storage wins over the bundled asset; when neither exists,
        // info[6] stays null.
        byte[] data = FileUtil.readFile(FilePathManager.getInstance().getInternalFilesPath("channel"), false);
        if (data == null) {
            data = AssetUtils.readAssetBytes(context, "channel");
        }
        if (data != null) {
            info[6] = new String(data).trim();
            info[6] = AppConfig3.urlEncode(info[6]);
        }
        // Without a cfrom file, cfrom repeats the channel value, which is already URL-encoded.
        data = FileUtil.readFile(FilePathManager.getInstance().getInternalFilesPath("cfrom"), false);
        if (data == null) {
            info[9] = info[6];
        } else {
            info[9] = new String(data).trim();
            info[9] = AppConfig3.urlEncode(info[9]);
        }
        info[10] = Build.VERSION.RELEASE.replace('_', '-');
        info[11] = String.valueOf(ImeGlobal.getCacheManager().getKernelVersion());
        info[12] = String.valueOf(ImeGlobal.getCacheManager().getDictVersion());

        // A failing or null cuid leaves info[8] null, and buildUaParams then leaves out the cuid
        // parameter.
        String cuid = null;
        try {
            cuid = DeviceTokenUtil.getCuid(context);
        } catch (Exception ignored) {}
        if (cuid != null) {
            info[8] = AppConfig3.urlEncode(cuid);
        }
        // Read once per process and kept afterwards.
        if (TextUtils.isEmpty(androidId)) {
            androidId = AndroidIdProvider.getAndroidId();
        }

        userInfo = new String[5];
        userInfo[0] = info[9];
        userInfo[1] = info[5];
        userInfo[2] = info[7];
        userInfo[4] = info[8];
        // The 25-character limit is applied to the unencoded model name; info[2] is URL-encoded
        // only afterwards.
        if (info[2].length() > 25) {
            userInfo[3] = info[2].substring(0, 25);
        } else {
            userInfo[3] = info[2];
        }
        info[2] = AppConfig3.urlEncode(info[2]);
        buildUaParams(info);
        AppMethodBeat.o(133563);
    }

    /**
     * Expects ImeGlobal.abTestConfig to be set already, because it reads option 2439 without
     * creating the config first.
     */
    public static void initCuid(Context context) {
        AppMethodBeat.i(133595);
        if (!ImeGlobal.abTestConfig.getBoolOption(2439)) {
            AppMethodBeat.o(133595);
            return;
        }
        DeviceTokenUtil.initIfNeeded(context);
        AppMethodBeat.o(133595);
    }

    public static DisplayManager getDisplayManager() {
        return displayManager;
    }

    /**
     * Returns a 10-character string of ASCII digits. It is built only once, while option 8 is 0,
     * from the current time; option 8 is then set to 1, and later calls read the stored bytes back
     * from options 9 to 18.
     */
    public static final String generateRandomId() {
        AppMethodBeat.i(133579);
        byte[] bytes = new byte[10];
        if (ImeGlobal.abTestConfig == null) {
            ImeGlobal.abTestConfig = ImeConfig.getInstance();
        }
        ImeGlobal.abTestConfig.saveOptions(false);
        // The id is built once from the current time and then kept in options 9 to 18
        if (ImeGlobal.abTestConfig.getByteOption(8) == 0) {
            String timestamp = Long.toHexString(System.currentTimeMillis()).toUpperCase(Locale.US);
            int tsLen = timestamp.length();
            // The interleaving loop reads up to index 6, so short hex strings are padded to 7
            // characters with random digits; nextInt(10) | 48 gives '0' to '9'.
            if (tsLen < 7) {
                Random rnd = new Random();
                while (tsLen < 7) {
                    timestamp = timestamp + (char) (rnd.nextInt(10) | 48);
                    tsLen++;
                }
            }
            // Alternates characters from the end and the front. For "18F3A2B4C5D" (11 characters)
            // the bytes are D,F,5,3,C,A,4,2,B,B.
            byte pos = 0;
            for (int i = 0; i < 5; i++) {
                bytes[pos + 0] = (byte) timestamp.charAt((tsLen - 1) - i);
                bytes[pos + 1] = (byte) timestamp.charAt(i + 2);
                pos += 2;
            }
            ImeGlobal.abTestConfig.setByteOption(8, 1);
            for (int i = 0; i < 10; i++) {
                // A non-digit keeps its low three bits plus '0', so it becomes '0' to '7': 'D'
                // becomes '4', 'F' '6', 'C' '3', 'A' '1', 'B' '2'. The example gives "4653314222".
                if (bytes[i] < 48 || bytes[i] > 57) {
                    bytes[i] = (byte) (bytes[i] & 7);
                    bytes[i] = (byte) (bytes[i] | 48);
                }
                ImeConfig abTestConfig = ImeGlobal.abTestConfig;
                int key = i + 9;
                byte b = bytes[i];
                abTestConfig.setByteOption(key, b);
            }
        } else {
            // Reads back options 9 to 18, the slots the first call wrote.
            int key = 9;
            for (int i = 0; i < 10; i++) {
                bytes[i] = ImeGlobal.abTestConfig.getByteOption(key);
                key++;
            }
        }
        // Every byte is an ASCII digit, so the platform charset decodes it one character per byte.
        String result = new String(bytes);
        AppMethodBeat.o(133579);
        return result;
    }

    static {
        // Builds the join point before any method of the class can call getDeviceId, then clears
        // initialized.
        AppMethodBeat.i(133600);
        InitJoinPoints();
        initialized = false;
        AppMethodBeat.o(133600);
    }

    public static int getRotation2() {
        return rotation;
    }

    /**
     * Packs the TelephonyManager and join point into a TelephonyInfoTask and returns whatever
     * PrivacyPermissionAspect.getEmptyResult gives for it, not the real id.
     */
    public static final String getDeviceIdAdvised(TelephonyManager telephonyManager, JoinPoint joinPoint) {
        String result;
        AppMethodBeat.i(133602);
        PrivacyPermissionAspect aspectOf = PrivacyPermissionAspect.getInstance();
        Object[] args = {telephonyManager, joinPoint};
        result = (String) aspectOf.getEmptyResult(new TelephonyInfoTask(args).linkClosureAndJoinPoint(16));
        AppMethodBeat.o(133602);
        return result;
    }

    /**
     * Describes the call to TelephonyManager.getDeviceId() that returns a String, for
     * Factory.makeJP in getDeviceId.
     */
    public static void InitJoinPoints() {
        AppMethodBeat.i(133603);
        Factory factory = new Factory("SysInfo.java", AppInitializer.class);
        deviceIdStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "getDeviceId", "android.telephony.TelephonyManager", "", "", "", "java.lang.String"), 832);
        AppMethodBeat.o(133603);
    }

    /**
     * The direct read of the telephony device id that the guarded path ends in.
     */
    public static final String getDeviceIdOf(TelephonyManager telephonyManager, JoinPoint joinPoint) {
        AppMethodBeat.i(133601);
        String deviceId = telephonyManager.getDeviceId();
        AppMethodBeat.o(133601);
        return deviceId;
    }

    /**
     * Creates the internal config folder and, while external storage is mounted, the external root
     * and its subfolders. Any exception ends the work silently, so later folders may be missing.
     */
    public static void createDirectories() {
        AppMethodBeat.i(133569);
        try {
            // mkdir creates only the last level, so this relies on the parent folder already
            // existing.
            File dir = new File(FilePathManager.getInstance().getInternalConfigDir());
            if (!dir.exists()) {
                dir.mkdir();
            }
            checkExternalStorage();
            if (AppConfig3.keyboardVisible) {
                dir = new File(FilePathManager.getInstance().getExternalFilesPath(""));
                // The root counts as usable if it exists and is readable, or if mkdirs manages to
                // create it; otherwise no subfolder is attempted.
                boolean subExists = dir.exists() && dir.canRead();
                if (!subExists) {
                    subExists = dir.mkdirs();
                }
                if (subExists) {
                    dir = new File(FilePathManager.getInstance().getExternalFilesPath("skins/"));
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    dir = new File(FilePathManager.getInstance().getExternalFilesPath(".font/"));
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    dir = new File(FilePathManager.getInstance().getExternalFilesPath("skink/"));
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    dir = new File(FilePathManager.getInstance().getExternalFilesPath("theme/"));
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    dir = new File(FilePathManager.getInstance().getExternalFilesPath("/.emoji/"));
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    dir = new File(FilePathManager.getInstance().getExternalFilesPath(".freshword/"));
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    // Nested paths use mkdirs, so parent folders such as .emoji/diy are created
                    // too.
                    dir = new File(FilePathManager.getInstance().getExternalFilesPath(".emoji/diy/gen/"));
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    dir = new File(FilePathManager.getInstance().getExternalFilesPath(".emoji/diy/templates/"));
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    dir = new File(FilePathManager.getInstance().getExternalFilesPath("skin_cache/"));
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    dir = new File(FilePathManager.getInstance().getExternalFilesPath(".font/"));
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    dir = new File(FilePathManager.getInstance().getExternalFilesPath("export/"));
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                }
            }
        } catch (Exception e) {}
        AppMethodBeat.o(133569);
    }

    /**
     * Turns the buildUserAgent array into an "&name=value" string and stores it in
     * AppConfig3.cacheKeyX; a non-empty cacheKeyX is what makes initIfNeeded skip. The fields ua,
     * uc, cuid, abi and oid are Base64-encoded, while cfrom, from and rid are added as they are.
     */
    public static void buildUaParams(String[] info) {
        AppMethodBeat.i(133564);
        StringBuilder builder = new StringBuilder();
        // When the encoder reports a version, cacheKeyY lists the names of the Base64-encoded
        // parameters.
        if (Base64Encoder.B64GetVersion() > 0) {
            AppConfig3.cacheKeyY = "ua_cuid_uc_oid_abi";
        }
        builder.append('&');
        builder.append("ua");
        builder.append('=');
        // ua joins "bd" with width, height, model, version and platform code using '_', e.g.
        // "bd_1080_2400_AB-12-cd-3_8-5-204-1928_" followed by the platform code.
        builder.append(Base64Encoder.B64Encode("bd_" + info[0] + "_" + info[1] + "_" + info[2] + "_" + info[3] + "_" + info[4], "UTF-8"));
        builder.append('&');
        builder.append("uc");
        builder.append('=');
        // uc joins SDK version, OS release, kernel version, dict version and version code with
        // '_'.
        builder.append(Base64Encoder.B64Encode(String.valueOf(AppConfig3.getSdkVersion()) + '_' + info[10] + '_' + info[11] + '_' + info[12] + '_' + AppConfig3.keyCode, "UTF-8"));
        if (info[8] != null) {
            builder.append('&');
            builder.append("cuid");
            builder.append('=');
            builder.append(Base64Encoder.B64Encode(info[8], "UTF-8"));
        }
        builder.append('&');
        builder.append("abi");
        builder.append('=');
        String abi = "";
        // abi is "arm64" only when CommonUtils.isImeAvailable() is true; otherwise the empty
        // string is encoded.
        if (CommonUtils.isImeAvailable()) {
            abi = "arm64";
        }
        builder.append(Base64Encoder.B64Encode(abi, "UTF-8"));
        builder.append('&');
        builder.append("cfrom");
        builder.append('=');
        // cfrom and from were URL-encoded in buildUserAgent, and rid holds only digits.
        builder.append(info[9]);
        builder.append('&');
        builder.append("from");
        builder.append('=');
        builder.append(info[6]);
        builder.append('&');
        builder.append("rid");
        builder.append('=');
        builder.append(info[7]);
        builder.append("&");
        builder.append("is_double_cand=");
        builder.append("1");
        // oid is added only once initOnce has obtained one.
        if (oid != null) {
            builder.append('&');
            builder.append("oid=");
            builder.append(Base64Encoder.B64Encode(oid, "UTF-8"));
        }
        AppConfig3.cacheKeyX = builder.toString();
        AppMethodBeat.o(133564);
    }

    /**
     * Falls back to rotation 0 when no window manager is available.
     */
    public static int getDisplayRotation(Context context) {
        AppMethodBeat.i(133588);
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        if (windowManager == null) {
            AppMethodBeat.o(133588);
            return 0;
        }
        int rotation = windowManager.getDefaultDisplay().getRotation();
        AppMethodBeat.o(133588);
        return rotation;
    }

    /**
     * Rebuilds the user-agent data every time, unlike initIfNeeded.
     */
    public static void initInfo(Context context) {
        AppMethodBeat.i(133562);
        buildUserAgent(context);
        AppMethodBeat.o(133562);
    }

    /**
     * Runs only when option 2439 is on. It writes the token and the oid into the core config; an
     * oid that arrives later is also written into the user-agent string, but only if that string
     * was already built.
     */
    public static synchronized void initOnce(Context context) {
        AppMethodBeat.i(133593);
        if (ImeGlobal.abTestConfig == null) {
            ImeGlobal.abTestConfig = ImeConfig.getInstance();
        }
        if (!ImeGlobal.abTestConfig.getBoolOption(2439)) {
            AppMethodBeat.o(133593);
            return;
        }
        // The token is fetched once but written into the core config on every call.
        if (TextUtils.isEmpty(token)) {
            token = DeviceTokenUtil.getToken(context);
        }
        IptCoreManager.getCoreConfig().setString(CoreConfigKeys.TOKEN, token);
        if (TextUtils.isEmpty(oid)) {
            // The SDK provider is tried first; when it gives an oid, the user-agent string is
            // rebuilt so it includes the oid.
            if (SdkIdProvider.isAvailable()) {
                oid = SdkIdProvider.firstValue();
                if (AppConfig3.cacheKeyX != null && !TextUtils.isEmpty(oid)) {
                    buildUserAgent(context);
                }
                Logger17.log("bdimelog", "support-sdk: true , id=" + oid);
            }
            if (TextUtils.isEmpty(oid)) {
                // Without an oid the request is asynchronous; the callback stores the id, rebuilds
                // the string if it exists and writes the id into the core config. Until then no
                // OID is set.
                DeviceTokenUtil.requestToken(context, id -> {
                    AppMethodBeat.i(133597);
                    oid = id;
                    if (AppConfig3.cacheKeyX != null) {
                        buildUserAgent(context);
                    }
                    IptCoreManager.getCoreConfig().setString(CoreConfigKeys.OID, id);
                    Logger17.log("bdimelog", "support-sdk: false , id=" + oid);
                    AppMethodBeat.o(133597);
                });
            } else {
                IptCoreManager.getCoreConfig().setString(CoreConfigKeys.OID, oid);
            }
        } else {
            IptCoreManager.getCoreConfig().setString(CoreConfigKeys.OID, oid);
        }
        AppMethodBeat.o(133593);
    }

    /** Loads {@link #extraParts} from the resources once; a null context means the application. */
    public static void initExtraParts(Context context) {
        // Loaded at most once; calls after a successful load return here whatever context they
        // pass.
        if (extraParts != null) {
            return;
        }
        // If both the context and the application are null, nothing is loaded and the next call
        // tries again.
        Context ctx = context != null ? context : AppConfig3.getApplication();
        if (ctx != null) {
            extraParts = ctx.getResources().getStringArray(com.baidu.input_vivo.R.array.ap);
        }
    }
}
