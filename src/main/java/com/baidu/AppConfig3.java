package com.baidu;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.inputmethod.EditorInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.util.ChiperEncrypt;

import java.net.URLEncoder;
import java.util.Locale;

/**
 * Process-wide static state: editor attributes from setEditorInfo, plus window and display sizes
 * and the scale values derived from them in refreshMetricsInset. Readers get whatever the last
 * refresh stored; nothing is recomputed on read.
 */
public class AppConfig3 {
    public static Application application;
    public static String packageName;
    public static String language;
    public static int inputType;
    public static int imeOptions;
    public static boolean keyboardVisible;
    public static int sdkVersion;
    public static volatile boolean initialized;
    public static boolean debugMode;
    public static boolean forceFlag;
    public static int densityMode;
    public static float minBaseSize;
    public static boolean isPortrait;
    /**
     * Pixel sizes are narrowed to short, so values above 32767 wrap.
     */
    public static short displayWidth;
    public static short displayHeight;
    public static short windowWidth;
    public static short windowHeight;
    public static boolean readyFlag;
    public static float density;
    public static float baseSize;
    /** Height in px of the keys' panel, as the keyboard last laid it out. */
    public static short minWidth;
    /** Width in px of the keyboard's window (the display's, or the floating or split width). */
    public static short minHeight;
    public static boolean isTablet;
    public static byte textSizeSp;
    public static byte iconSizeDp;
    public static float textSize;
    public static int navBarSize;
    public static int cutoutSize;
    public static String cacheKeyX;
    public static String cacheKeyY;
    public static volatile String cachedToken;
    public static volatile byte lockState;
    /** The largest and smallest picture side (px) that the skin's crop keeps; no limit while equal. */
    public static short upperLimit;
    public static short lowerLimit;
    public static String cachedUrl;
    public static volatile byte cacheFlag;
    public static volatile boolean active;
    /** The network: 0 none, 1 to 3 a mobile network (2G, 3G, 4G or newer), 4 Wi-Fi (NetworkUtil.updateOperator). */
    public static volatile byte mode;
    public static volatile int pendingCount;
    public static String titleText;
    public static String valueText;
    public static String labelText;
    public static String hintText;
    public static String defaultText;
    public static int keyCode;
    public static byte prefixByte;
    public static byte cipherMode;
    public static volatile ChiperEncrypt cipher;
    public static LayoutChangeListener layoutListener;
    public static Dialog currentDialog;

    /** Display width in px, as refreshMetricsInset last stored it (the same value as displayWidth). */
    public static int screenWidth;
    /** Display height in px, as refreshMetricsInset last stored it (the same value as displayHeight). */
    public static int screenHeight;
    /** True in portrait; kept equal to isPortrait by refreshMetricsInset. */
    public static boolean portrait;
    /** True in landscape; the opposite of portrait. */
    public static boolean landscape;
    /** True in landscape; the same value as landscape. */
    public static boolean isLandscape;
    /** Pixels per sp (the display's scaledDensity) from the last refresh. */
    public static float fontDensity;
    /** Cached locale prefix ("zh/" or "en/", see getLocalePrefix); null until a caller fills it. */
    public static String curLanPrefix;
    /** Pixels per dp of the display, set by refreshMetricsInset (the same value as density). */
    public static float dp;
    /** Pixels in one dp; the same value as dp. */
    public static float dp1;
    /** The scale that sizes are designed against; refreshMetricsInset sets it to baseSize. */
    public static float baseDensity;
    /** Minimum keyboard width in px, for the keyboard switcher. */
    public static int minWidthPx;
    /** Minimum keyboard height in px, for the keyboard switcher. */
    public static int minHeightPx;
    /** Key label margin in px; callers double it for both sides. */
    public static int margin;
    /** Vertical padding in px around candidate text; callers double it for top and bottom. */
    public static int verticalPadding;
    /** Vertical offset in px added to the baseline of drawn scene text. */
    public static int textOffsetY;
    /** Pixels of swipe per step of the key swipe timing; callers divide by it, so it must be set before use. */
    public static int swipeUnit;
    /** Height in px of the candidate panel above the keys, as the panel last measured it. */
    public static int statusBarHeight;
    /** Screen mode of the device (0 for a plain phone screen; callers tell apart 2, 3 and 4). */
    public static int screenMode;
    /** Whether the emotion icons are drawn in colour on the default skin. */
    public static boolean colorfulIcons;
    /** Whether external storage is mounted. */
    public static boolean sdcardMounted;
    /** Screen width in px that layouts are designed for; callers scale by screenWidth / baseScreenWidth. */
    public static int baseScreenWidth;
    /** Title shown on pages opened in the in-app browser. */
    public static String browseTitle;
    /** The app's own version name, read from its package when setApplication runs. */
    public static String versionName;
    
    public AppConfig3() {
        super();
    }

    static {
        // Captured once at class load.
        sdkVersion = Build.VERSION.SDK_INT;
        initialized = false;
        debugMode = false;
        forceFlag = false;
        densityMode = 0;
        minBaseSize = 0f;
    }

    public static final Application getApplication() {  //getApplication
        return application;
    }

    public static boolean isReady() {
        return readyFlag;
    }

    /**
     * editorInfo.packageName must be non-null, because trim is called on it directly.
     */
    public static void setEditorInfo(EditorInfo editorInfo) {  //setEditorInfo
        AppMethodBeat.i(45114);
        packageName = editorInfo.packageName.trim();
        inputType = editorInfo.inputType;
        imeOptions = editorInfo.imeOptions;
        Bundle extras = editorInfo.extras;
        AppMethodBeat.o(45114);
    }

    /**
     * Thresholds are in dp: 600 in portrait, 800 in landscape. For example, 1200 px at density 2.0
     * is 600 dp, which counts as large in portrait but not in landscape.
     */
    public static boolean isLargeScreen(float density, float baseSize) {  //isLargeScreen
        if (isPortrait) {
            return displayWidth / density >= 600f;
        } else {
            return displayWidth / density >= 800f;
        }
    }

    public static int getInputType() {  //getInputType
        return inputType;
    }

    public static int getImeOptions() {  //getImeOptions
        return imeOptions;
    }

    public static final String getLocalePrefix(String locale) {  //getLocalePrefix
        AppMethodBeat.i(45136);
        // Locale.US lowercasing keeps the test independent of the default locale, so "EN-us"
        // matches. A null locale, or any prefix other than "en", gives "zh/".
        if (locale != null && locale.toLowerCase(Locale.US).startsWith("en")) {
            AppMethodBeat.o(45136);
            return "en/";
        } else {
            AppMethodBeat.o(45136);
            return "zh/";
        }
    }

    /**
     * Spaces become '+'. If encoding throws, the input is returned unchanged; a null input
     * therefore comes back as null.
     */
    public static final String urlEncode(String value) {  //urlEncode
        AppMethodBeat.i(45121);
        try {
            String encoded = URLEncoder.encode(value, "UTF-8");
            AppMethodBeat.o(45121);
            return encoded;
        } catch (Exception e) {
            AppMethodBeat.o(45121);
            return value;
        }
    }

    public static String getLanguage() {  //getLanguage
        return language;
    }

    public static String getPackageName2() {  //getPackageName2
        return packageName;
    }

    public interface LayoutChangeListener {
        void onChanged();
    }

    public static short getWindowWidth() {  //getWindowWidth
        return windowWidth;
    }

    public static short getWindowHeight() {  //getWindowHeight
        return windowHeight;
    }

    public static void refreshMetrics(Context context, Resources resources) {  //refreshMetrics
        AppMethodBeat.i(45004);
        refreshMetricsInset(context, resources, false);
        AppMethodBeat.o(45004);
    }

    /**
     * Recomputes orientation, window and display sizes, baseSize, density, isTablet, icon and text
     * sizes, then notifies layoutListener. navBarSize and cutoutSize keep their previous values
     * when the matching insets sum to zero.
     */
    @Deprecated
    public static void refreshMetricsInset(Context context, Resources resources, boolean containCutout) {  //refreshMetricsInset
        AppMethodBeat.i(45088);
        
        int orientation = resources.getConfiguration().orientation;
        isPortrait = (orientation == Configuration.ORIENTATION_PORTRAIT);
        
        int statusbarSize = 0;
        int insetSize = 0;
        
        // With a null context or API below 17, windowWidth and windowHeight keep their values from
        // the previous refresh.
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            DisplayMetrics metrics = new DisplayMetrics();
            
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
                
                if (windowMetrics != null) {
                    Rect bounds = windowMetrics.getBounds();
                    // Empty bounds leave the previous window size in place.
                    if (bounds != null && !bounds.isEmpty()) {
                        windowWidth = (short) bounds.width();
                        windowHeight = (short) bounds.height();
                    }
                    
                    if (containCutout) {
                        try {
                            WindowInsets insets = windowMetrics.getWindowInsets();
                            
                            // Status bar compensation
                            Insets statusInsets = insets.getInsetsIgnoringVisibility(WindowInsets.Type.statusBars());
                            // The status bar inset sits on one edge, so the absolute difference
                            // gives its thickness.
                            statusbarSize = Math.abs(statusInsets.bottom - statusInsets.top);
                            
                            Insets navInsets = insets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars());
                            Insets cutoutInsets = insets.getInsetsIgnoringVisibility(WindowInsets.Type.displayCutout());
                            
                            // Portrait prefers the vertical inset sum. If that is zero, or in
                            // landscape, the horizontal sum is used.
                            if (isPortrait && (navInsets.bottom + navInsets.top) > 0) {
                                navBarSize = navInsets.bottom + navInsets.top;
                            } else if (navInsets.left + navInsets.right > 0) {
                                navBarSize = navInsets.left + navInsets.right;
                            }
                            
                            if (isPortrait && (cutoutInsets.bottom + cutoutInsets.top) > 0) {
                                cutoutSize = cutoutInsets.bottom + cutoutInsets.top;
                            } else if (cutoutInsets.left + cutoutInsets.right > 0) {
                                cutoutSize = cutoutInsets.left + cutoutInsets.right;
                            }
                            
                            // Equal top and bottom nav insets (for example both 0) double the
                            // status size: 80 becomes 160. Otherwise the nav thickness is added:
                            // 80 with bottom 48 gives 128.
                            if (navInsets.bottom == navInsets.top) {
                                statusbarSize <<= 1;
                            } else {
                                statusbarSize += Math.abs(navInsets.bottom - navInsets.top);
                            }
                            
                            // On API 35+, nav bar and cutout insets along the orientation's axis
                            // become insetSize, which is later subtracted from the landscape
                            // display width.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                                Insets combined = insets.getInsetsIgnoringVisibility(
                                        WindowInsets.Type.navigationBars() | WindowInsets.Type.displayCutout());
                                int combinedSize = isPortrait ? (combined.bottom + combined.top) 
                                        : (combined.right + combined.left);
                                insetSize = combinedSize;
                            }
                        } catch (Throwable t) {
                            // Ignore
                        }
                    }
                }
            } else {
                // Real metrics include system decorations, unlike resources.getDisplayMetrics.
                windowManager.getDefaultDisplay().getRealMetrics(metrics);
                windowWidth = (short) metrics.widthPixels;
                windowHeight = (short) metrics.heightPixels;
            }
        }
        
        // Fallback when no inset was found: landscape, the device check passes and dark mode is
        // off. The cutout size is used, plus the nav bar size under gesture navigation.
        if (DeviceRomInfo.isVivo() && !isPortrait && insetSize == 0 && !DarkModeChecker.isDarkMode()) {
            insetSize = hasGestureNavigation(context) ? (navBarSize + cutoutSize) : cutoutSize;
        }
        
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        displayWidth = (short) displayMetrics.widthPixels;
        
        // Equal window and display widths mean the display width still includes the insets.
        // Example: 2400 wide with an inset of 120 leaves 2280.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && !isPortrait) {
            if (windowWidth == displayWidth && insetSize > 0) {
                displayWidth -= insetSize;
            }
            
            // Status bar compensation survives only when checkScreen returns 1.
            int checkResult = DarkModeChecker.checkScreen(context, windowWidth, windowHeight, null);
            if (checkResult != 1) {
                statusbarSize = 0;
            }
        }
        
        displayHeight = (short) displayMetrics.heightPixels;
        
        // The portrait table is applied to the short side and the landscape table to the long
        // side, so width and height use opposite tables.
        float widthDensityMode = computeDensity(displayWidth, isPortrait);
        // When status compensation is set, the window height minus that amount replaces the
        // display height.
        float heightDensityMode = statusbarSize > 0 
                ? computeDensity(windowHeight - statusbarSize, !isPortrait)
                : computeDensity(displayHeight, !isPortrait);
        
        // Takes the smaller scale. Example on the table path: portrait 1080x2400 gives 3.3 for the
        // width and 5.0 for the height, so baseSize is 3.3.
        baseSize = widthDensityMode < heightDensityMode ? widthDensityMode : heightDensityMode;
        
        // minBaseSize defaults to 0, which disables this floor.
        if (DarkModeChecker.isDarkModeSupported() && minBaseSize > 0 && baseSize < minBaseSize) {
            baseSize = minBaseSize;
        }
        
        density = displayMetrics.density;
        dp = density;
        dp1 = density;
        
        if (DeviceRomInfo.isAtLeastApi14()) {
            isTablet = TabletDetector.isTablet() 
                    || resources.getConfiguration().smallestScreenWidthDp >= 600;
        } else {
            isTablet = TabletDetector.isTablet() || isLargeScreen(density, heightDensityMode);
        }
        
        // Tablets average with density: 3.3 and 2.75 give 3.025.
        if (isTablet) {
            baseSize = (baseSize + density) / 2;
        }
        
        // Rounded, then narrowed to byte. Density 2.75 gives 44; densities above about 7.9 wrap.
        iconSizeDp = (byte) Math.round(density * 16.0f);
        textSizeSp = 18;
        
        float scaledDensity = displayMetrics.scaledDensity;
        // Scaling by density/scaledDensity cancels the user font scale. The result is truncated,
        // not rounded: 18 * 3.0 / 3.3 = 16.36 becomes 16.
        if (density != scaledDensity) {
            textSizeSp = (byte) (int) ((textSizeSp * density) / scaledDensity);
        }
        
        screenWidth = displayWidth;
        screenHeight = displayHeight;
        portrait = isPortrait;
        landscape = !isPortrait;
        isLandscape = !isPortrait;
        fontDensity = scaledDensity;
        baseDensity = baseSize;
        scale = baseSize;
        defaultScale = baseSize;
        // The panels' text unit follows the new base size at the default font size.
        updateTextSize(100, true);
        user = Math.max(1, Math.round(density));
        superWidth = displayWidth;
        superHeight = displayHeight;
        isLargeScreen = isTablet;

        // Called on the caller's thread after every field is updated.
        if (layoutListener != null) {
            layoutListener.onChanged();
        }
        
        AppMethodBeat.o(45088);
    }
    
    /**
     * The Settings.Secure key depends on the device check; a value of 0 means gesture navigation.
     * A missing key (-1), a null context or any exception yields false.
     */
    public static boolean hasGestureNavigation(Context context) {  //hasGestureNavigation
        AppMethodBeat.i(45103);
        boolean result;
        try {
            if (DeviceRomInfo.isVivo()) {
                int mode = Settings.Secure.getInt(context.getContentResolver(), "navigation_gesture_on", -1);
                result = mode == 0;
            } else {
                int mode2 = Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", -1);
                result = mode2 == 0;
            }
        } catch (Throwable t) {
            t.printStackTrace();
            result = false;
        }
        AppMethodBeat.o(45103);
        return result;
    }

    /**
     * densityMode is resolved once, on first call: 1 for the two listed models, -1 otherwise. It
     * never returns to 0 afterwards.
     */
    public static final float computeDensity(int width, boolean isPortrait) {  //computeDensity
        AppMethodBeat.i(45144);
        if (densityMode == 0) {
            densityMode = ("PD2307".equals(DarkModeChecker.getModel()) 
                    || "PD2329".equals(DarkModeChecker.getModel())) ? 1 : -1;
        }
        
        // The built-in table is used for densityMode 1, before an application is set, or below API
        // 29. Only densityMode -1 with resources available reads string resources.
        if (densityMode >= 0 || getApplication() == null || getApplication().getResources() == null 
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            float density = getDensityScale(width, isPortrait);
            AppMethodBeat.o(45144);
            return density;
        }
        
        float resourceDensity = readDensityResource(width, isPortrait);
        AppMethodBeat.o(45144);
        return resourceDensity;
    }
    
    /**
     * Step tables keyed by pixel length. Portrait bounds are exclusive except the first; landscape
     * bounds mix inclusive and exclusive. Example: 720 in portrait gives 2.25, and 1280 in
     * landscape gives 2.5.
     */
    public static float getDensityScale(int width, boolean isPortrait) {  //getDensityScale
        if (isPortrait) {
            if (width <= 240) {
                return 0.75f;
            }
            
            if (width < 360) {
                return 1.0f;
            }
            
            if (width < 480) {
                return 1.2f;
            }
            
            if (width < 600) {
                return 1.5f;
            }
            
            if (width < 720) {
                return 2.0f;
            }
            
            if (width < 800) {
                return 2.25f;
            }
            
            if (width < 960) {
                return 2.5f;
            }
            
            if (width < 1080) {
                return 3.0f;
            }
            
            if (width < 1152) {
                return 3.3f;
            }
            
            if (width < 1280) {
                return 3.6f;
            }
            
            return 4.4f;
        }
        
        if (width <= 430) {
            return 0.75f;
        }
        
        if (width <= 480) {
            return 1.0f;
        }
        
        if (width <= 640) {
            return 1.25f;
        }
        
        if (width < 960) {
            return 1.5f;
        }
        
        if (width <= 1024) {
            return 2.0f;
        }
        
        if (width <= 1280) {
            return 2.5f;
        }
        
        if (width < 1600) {
            return 3.0f;
        }
        
        if (width < 1920) {
            return 3.5f;
        }
        
        if (width < 2000) {
            return 4.0f;
        }
        
        return 5.0f;
    }

    /**
     * Same bucketing idea as getDensityScale, with extra buckets (up to 2200 in portrait and 2800
     * in landscape). Each bucket maps to a string resource. Requires setApplication to have run.
     */
    public static float readDensityResource(int width, boolean isPortrait) {  //readDensityResource
        AppMethodBeat.i(45188);
        int resourceId;
        
        if (isPortrait) {
            int portBound = 240;
            if (width <= portBound) {
                resourceId = DensityRes.density_port_240;
            } else if ((portBound = 360) > width) {
                resourceId = DensityRes.density_port_360;
            } else if ((portBound = 480) > width) {
                resourceId = DensityRes.density_port_480;
            } else if ((portBound = 600) > width) {
                resourceId = DensityRes.density_port_600;
            } else if ((portBound = 720) > width) {
                resourceId = DensityRes.density_port_720;
            } else if ((portBound = 800) > width) {
                resourceId = DensityRes.density_port_800;
            } else if ((portBound = 960) > width) {
                resourceId = DensityRes.density_port_960;
            } else if ((portBound = 1080) > width) {
                resourceId = DensityRes.density_port_1080;
            } else if ((portBound = 1152) > width) {
                resourceId = DensityRes.density_port_1152;
            } else if ((portBound = 1172) >= width) {
                resourceId = DensityRes.density_port_1172;
            } else if ((portBound = 1260) >= width) {
                resourceId = DensityRes.density_port_1260;
            } else if ((portBound = 1280) > width) {
                resourceId = DensityRes.density_port_1280;
            } else if ((portBound = 1440) >= width) {
                resourceId = DensityRes.density_port_1440;
            } else if ((portBound = 1916) >= width) {
                resourceId = DensityRes.density_port_1916;
            } else if ((portBound = 2200) >= width) {
                resourceId = DensityRes.density_port_2200;
            } else {
                resourceId = DensityRes.density_default_port;
            }
        } else {
            int portBound = 430;
            if (portBound >= width) {
                resourceId = DensityRes.density_land_430;
            } else if ((portBound = 480) >= width) {
                resourceId = DensityRes.density_land_480;
            } else if ((portBound = 640) >= width) {
                resourceId = DensityRes.density_land_640;
            } else if ((portBound = 960) > width) {
                resourceId = DensityRes.density_land_960;
            } else if ((portBound = 1024) >= width) {
                resourceId = DensityRes.density_land_1024;
            } else if ((portBound = 1280) >= width) {
                resourceId = DensityRes.density_land_1280;
            } else if ((portBound = 1600) > width) {
                resourceId = DensityRes.density_land_1600;
            } else if ((portBound = 1920) > width) {
                resourceId = DensityRes.density_land_1920;
            } else if ((portBound = 2000) > width) {
                resourceId = DensityRes.density_land_2000;
            } else if ((portBound = 2800) >= width) {
                resourceId = DensityRes.density_land_2800;
            } else {
                resourceId = DensityRes.density_default_land;
            }
        }
        
        // A resource string that is not numeric throws NumberFormatException to the caller.
        float densityValue = Float.parseFloat(getApplication().getResources().getString(resourceId));
        AppMethodBeat.o(45188);
        return densityValue;
    }

    /**
     * Creates and initializes the cipher once, checking again under the ChiperEncrypt class lock
     * that destroyCipher also takes. Later calls do nothing while an instance exists.
     */
    public static final void initCipher() {  //initCipher
        AppMethodBeat.i(44987);
        try {
            if (cipher == null) {
                synchronized (ChiperEncrypt.class) {
                    if (cipher == null) {
                        ChiperEncrypt created = new ChiperEncrypt();
                        created.ChiperInit();
                        cipher = created;
                    }
                }
            }
        } finally {
            AppMethodBeat.o(44987);
        }
    }

    /**
     * Calling this twice is harmless. After it runs, initCipher builds a fresh instance.
     */
    public static final void destroyCipher() {  //destroyCipher
        AppMethodBeat.i(44991);
        try {
            synchronized (ChiperEncrypt.class) {
                if (cipher != null) {
                    cipher.ChiperDestroy();
                    cipher = null;
                }
            }
        } finally {
            AppMethodBeat.o(44991);
        }
    }

    public static final void setApplication(Application app) {  //setApplication
        application = app;
        if (app != null) {
            try {
                PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
                versionName = info.versionName;
            } catch (Exception e) {
                // An unreadable own package leaves versionName as it was.
            }
        }
    }

    /** The application; the same object as getApplication. */
    public static Application getImeApp() {
        return application;
    }

    /** The application as a Context. */
    public static Context getContext() {
        return application;
    }

    /** The application as a Context; the same as getContext. */
    public static Context getAppContext() {
        return application;
    }

    /** Package name of the editor being typed into, from the last setEditorInfo. */
    public static String getEditorPackage() {
        return packageName;
    }

    /** Package name of the app being typed into; the same as getEditorPackage. */
    public static String getAppPackage() {
        return packageName;
    }

    /**
     * Label of the app being typed into, or its package name when the label cannot be read; null
     * before any editor was seen.
     */
    public static String getAppName() {
        if (application == null || TextUtils.isEmpty(packageName)) {
            return packageName;
        }
        try {
            PackageManager pm = application.getPackageManager();
            CharSequence label = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0));
            return label == null ? packageName : label.toString();
        } catch (Exception e) {
            return packageName;
        }
    }

    /** The app's own version name (see versionName), or null when unknown. */
    public static String getClientVersion() {
        return versionName;
    }

    /** Pixels per sp from the last refresh, or the system's value while no refresh has run yet. */
    public static float getFontDensity() {
        if (fontDensity > 0f) {
            return fontDensity;
        }
        return Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    /** The scale for a pixel length, the same as computeDensity. */
    public static float densityForWidth(int width, boolean isPortrait) {
        return computeDensity(width, isPortrait);
    }

    /** The SDK level of the running system; the same as getSdkVersion. */
    public static int getSdkInt() {
        return sdkVersion;
    }

    /** A package's info, or null when it is not installed; the same as getPackageInfo2. */
    public static PackageInfo getPackageInfo(String packageName, int flags) {
        return getPackageInfo2(packageName, flags);
    }

    /** URL-encodes a value as UTF-8; the same as urlEncode. */
    public static String encodeUTF8(String value) {
        return urlEncode(value);
    }

    /** Display width in px from the last refresh. */
    public static int getScreenWidth() {
        return displayWidth;
    }

    /** Pixels per dp from the last refresh. */
    public static float getDensity() {
        return pixelsPerDp();
    }

    /** Pixels per dp from the last refresh; the same as getDensity. */
    public static float getScreenDensity() {
        return pixelsPerDp();
    }

    /**
     * The density stored by the last refresh, or the system's display density while no refresh
     * has run yet.
     */
    private static float pixelsPerDp() {
        if (density > 0f) {
            return density;
        }
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /** Converts dp to px, rounded to the nearest pixel. */
    public static int dpToPx(float dpValue) {
        return Math.round(dpValue * pixelsPerDp());
    }

    /** Converts dp to px, rounded to the nearest pixel; the same as dpToPx. */
    public static int dp2px(float dpValue) {
        return dpToPx(dpValue);
    }

    /** Converts dp to px, rounded to the nearest pixel; the same as dpToPx. */
    public static int dp(float dpValue) {
        return dpToPx(dpValue);
    }

    /** Converts px to dp, rounded to the nearest dp. */
    public static int px2dp(float px) {
        return Math.round(px / pixelsPerDp());
    }

    /** Converts px to dp with the given pixels-per-dp scale, unrounded. */
    public static float toDp(float px, float scale) {
        return px / scale;
    }

    /** Converts a px text size to sp with the context's font scale. */
    public static float pxToSp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    /** Converts a px text size to sp with the system font scale, rounded to the nearest sp. */
    public static int pxToSp(float px) {
        float scaled = application != null
                ? application.getResources().getDisplayMetrics().scaledDensity
                : Resources.getSystem().getDisplayMetrics().scaledDensity;
        return Math.round(px / scaled);
    }

    public static int getSdkVersion() {  //getSdkVersion
        return sdkVersion;
    }

    /**
     * A null or empty name, or an unknown package, yields null. For a non-empty name,
     * setApplication must have run first.
     */
    public static final PackageInfo getPackageInfo2(String packageName, int flags) {  //getPackageInfo2
        PackageInfo packageInfo = null;
        AppMethodBeat.i(45225);
        
        if (!TextUtils.isEmpty(packageName)) {
            PackageManager packageManager = getApplication().getPackageManager();
            try {
                packageInfo = packageManager.getPackageInfo(packageName, flags);
            } catch (PackageManager.NameNotFoundException e) {
                // Ignore
            }
        }
        
        AppMethodBeat.o(45225);
        return packageInfo;
    }

    public static float getTextSize() {  //getTextSize
        return textSize;
    }

    /**
     * percent is a percentage of baseSize: 110 with baseSize 3.0 gives 3.3. On tablets with
     * applyScale set, the result is then averaged with density.
     */
    public static void updateTextSize(int percent, boolean applyScale) {  //updateTextSize
        textSize = (baseSize * percent) / 100.0f;
        if (applyScale && isTablet) {
            textSize = (textSize + density) / 2;
        }
    }

    public static void showDialog(Dialog dialog, IBinder token) {  //showDialog
        AppMethodBeat.i(45249);
        Context context = dialog.getContext();
        
        // Unwraps nested ContextThemeWrapper layers and stops at the first Activity or
        // non-wrapper.
        while (!(context instanceof Activity)) {
            if (!(context instanceof ContextThemeWrapper)) {
                break;
            }
            context = ((ContextThemeWrapper) context).getBaseContext();
        }
        
        // Without an Activity, the dialog is attached to token as an attached dialog. If token is
        // null, it is shown unchanged.
        if (!(context instanceof Activity)) {
            if (token != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.token = token;
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
                    window.setAttributes(layoutParams);
                }
            }
        } else {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        }
        
        dialog.show();
        AppMethodBeat.o(45249);
    }

    // --- Sizes that the keyboard's popups and hint views read, set with the display metrics ---

    /** Layout scale in force: {@link #baseSize}, narrowed by {@link #applyWidthPercent}. */
    public static float scale;
    /** Layout scale of the full-width panel: {@link #baseSize}. */
    public static float defaultScale;
    /** A small spacing unit in px: the display density rounded, at least 1. */
    public static int user;
    /** Size in px of the area that the input method's windows may cover: the display. */
    public static int superWidth;
    public static int superHeight;
    /** Whether the device has a large screen (a tablet or an open foldable). */
    public static boolean isLargeScreen;
    /** Width in px of the candidate area, that hints are centred in. */
    public static int catWidth;
    /** Offset in px between a text's vertical centre and its baseline, for hint texts. */
    public static int textBaselineOffset;
    /** Horizontal and vertical scale of the touch trail against the keyboard's layout size. */
    public static float scaleX = 1.0F;
    public static float scaleY = 1.0F;
    /** Size step of the candidate texts, from the font density (set by the layout scaler). */
    public static byte textScaleLevel;
    /** Width in px of the input method panel that was last applied. */
    public static int imeWidth;

    /** The layout scale in force. */
    public static float getScale() {
        return scale;
    }

    /** Scale of texts: the layout scale, followed by the user's font size setting. */
    public static float getTextScale() {
        if (density <= 0) {
            return scale;
        }
        return scale * fontDensity / density;
    }

    /**
     * Narrows the layout scale to a panel that takes {@code percent} of the screen width. With
     * {@code keepScale} (landscape colour panels) the scale stays that of the full width.
     */
    public static void applyWidthPercent(int percent, boolean keepScale) {
        int clamped = Math.max(1, Math.min(100, percent));
        imeWidth = displayWidth * clamped / 100;
        scale = keepScale ? baseSize : baseSize * clamped / 100.0F;
    }

    /** Where the in-keyboard browse was opened from, as the browse page is told; null if unknown. */
    public static String browseFrom;

    /** Whether the browse was opened from the UC search entry, as the search page is told. */
    public static boolean browseFromUc;

    /** The phone maker's own browser, which links are pinned to when it is installed. */
    public static final String SYSTEM_BROWSER_PACKAGE = "com.vivo.browser";

    /**
     * The browser that "open in the pre-installed browser" links use: the maker's browser when it
     * is installed, else null (any app that handles the link opens it). The package is the one
     * the about page pins its links to.
     */
    public static String getBrowserPackage() {
        Context context = getApplication();
        if (context == null) {
            return null;
        }
        try {
            context.getPackageManager().getPackageInfo(SYSTEM_BROWSER_PACKAGE, 0);
            return SYSTEM_BROWSER_PACKAGE;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Whether the sticker lists in the editor show sticker pack rows; off until a switch turns it
     * on (nothing sets it).
     */
    public static boolean stickerPackEnabled;
}
