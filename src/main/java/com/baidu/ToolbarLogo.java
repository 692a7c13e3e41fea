/*
 * Decides which logo the toolbar shows, loads its bitmap and draws it with a grow-in scale
 * animation plus an optional red star or hint badge. updateLogoState calls tryShowLogo, which
 * tries a fixed priority chain of show methods; each is gated by options in
 * ImeGlobal.abTestConfig, the function's toolbar slot and per-function state lists kept in
 * preferences. The first that qualifies sets logoDrawable and may start the shared scale animator,
 * whose listeners update logoScale, starLogoShown and animationBlocked, which drawLogo and
 * drawStarLogo read on every draw. dismissLogo ends an episode by cancelling the animators and
 * running the dismissCallback that the winning show method installed, which wipes the stored logo
 * conditions.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import com.baidu.input.ime.event.OperatingBean;
import com.baidu.input_vivo.R;
import com.baidu.stats.impl.StreamStats;
import com.baidu.util.GraphicsLibrary;

import java.io.File;
import java.util.List;

public class ToolbarLogo {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to threads that skip the lock.
     */
    public static volatile ToolbarLogo instance;
    /**
     * Optional fade animator; startFadeAnimation does nothing while it is null, and isAnimating
     * and cancelAnimators check it alongside scaleAnimator.
     */
    public ValueAnimator fadeAnimator;
    /**
     * Set from setLogoBitmap's second argument, which showFestivalLogo fills with the state's
     * locked flag; when true, isLogoVisibleAllowed also needs the config's enabled flag before
     * tryShowLogo lets the logo show. clearLogo resets it.
     */
    public boolean logoFromCache;
    /**
     * True while the default-logo branch won in updateLogoState; cleared by clearLogoPrefs and by
     * every other outcome of updateLogoState.
     */
    public boolean permissionLogoActive;
    /**
     * Run once by dismissLogo and then nulled; the show methods that start the scale animation
     * install one that clears the stored logo prefs, while showFestivalLogo sets it to null so
     * dismissing a festival logo clears nothing and logs nothing.
     */
    public DismissCallback dismissCallback;
    /**
     * Read on every fade frame through getUpdateCallback, so replacing it redirects all update
     * listeners already added to fadeAnimator.
     */
    public LogoAnimationListener updateCallback;
    /**
     * The chosen logo; null or holding a recycled bitmap means nothing to draw, which tryShowLogo
     * and drawLogo both check.
     */
    public BitmapDrawable logoDrawable;
    /**
     * Set when tryShowLogo succeeds inside updateLogoState; cleared by clearLogoPrefs, resetFlags
     * and updateLogoState's failing branches.
     */
    public boolean themeLogoActive;
    /**
     * When true drawLogo adds the red star badge; the scale animator clears it on start and sets
     * it on end, showOperatingLogo sets it directly and the festival and smart-reply branches
     * clear it.
     */
    public boolean starLogoShown;
    /**
     * Set by the animator's end and cancel listeners so the show methods do not replay the scale
     * animation; dismissLogo and the festival and smart-reply branches clear it. updateLogoState
     * returns its negation on success.
     */
    public boolean animationBlocked;
    public boolean logoActive;
    /**
     * Picks the colour filter in drawLogo: when true every pixel is tinted to the logo colour.
     */
    public boolean nightStyle;
    /**
     * Red star badge; rebuilt on each draw that shows it, with the previous bitmap recycled first.
     */
    public BitmapDrawable starDrawable;
    public static String toolbarName = "toolbar";
    /**
     * Built once by ensureAnimator and reused; its listeners drive logoScale, starLogoShown and
     * animationBlocked.
     */
    public ValueAnimator scaleAnimator;
    /**
     * Current scale in the range 0.1 to 1.0, applied about the logo rect's centre; 1.0 when idle
     * or after a cancel.
     */
    public float logoScale;
    /**
     * Set only by the smart-reply branch of tryShowLogo; reset by resetFlags and updateLogoState's
     * failing branches.
     */
    public boolean smartReplyMode;
    /**
     * Holds rules added through addRule; showDefaultLogo asks it whether an enabled item of type 0
     * exists.
     */
    public ItemTypeRegistry logoHelper;

    /**
     * Starts with logoScale 1.0 so a logo drawn before any animation appears at full size.
     */
    public ToolbarLogo() {
        AppMethodBeat.i(145272);
        this.nightStyle = false;
        this.logoScale = 1.0f;
        this.smartReplyMode = false;
        this.logoHelper = new ItemTypeRegistry();
        AppMethodBeat.o(145272);
    }

    /**
     * Run by dismissLogo when the logo is dismissed; installed by the show methods.
     */
    public interface DismissCallback {
        void run();
    }

    /**
     * Receives fade progress; the fade update listener always passes zero offsets and unit scales,
     * so only progress varies.
     */
    public interface LogoAnimationListener {
        void onUpdate(int offsetX, int offsetY, float scaleX, float scaleY, float progress);
    }

    /**
     * These static setters return the assigned value so the anonymous listeners below can update
     * this object's fields through one call.
     */
    public static float setLogoScale(ToolbarLogo logo, float scale) {
        logo.logoScale = scale;
        return scale;
    }

    public static boolean setAnimationBlocked(ToolbarLogo logo, boolean blocked) {
        logo.animationBlocked = blocked;
        return blocked;
    }

    public static boolean setStarLogoShown(ToolbarLogo logo, boolean shown) {
        logo.starLogoShown = shown;
        return shown;
    }

    public static LogoAnimationListener getUpdateCallback(ToolbarLogo logo) {
        return logo.updateCallback;
    }

    /**
     * Bridge used by every DismissCallback to reset the stored logo conditions.
     */
    public static void clearPrefsOf(ToolbarLogo logo) {
        AppMethodBeat.i(145310);
        logo.clearLogoPrefs();
        AppMethodBeat.o(145310);
    }

    /**
     * Double-checked locking: the unsynchronised read avoids the lock once the instance exists,
     * and the second check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static ToolbarLogo getInstance() {
        AppMethodBeat.i(145271);
        if (instance == null) {
            synchronized (ToolbarLogo.class) {
                try {
                    if (instance == null) {
                        instance = new ToolbarLogo();
                    }
                } catch (Throwable th) {
                    // Closes the AppMethodBeat bracket before rethrowing so the i/o calls stay
                    // paired even when construction fails.
                    AppMethodBeat.o(145271);
                    throw th;
                }
            }
        }
        ToolbarLogo toolbarLogo = instance;
        AppMethodBeat.o(145271);
        return toolbarLogo;
    }

    /**
     * Resets the stored show conditions: the on-flags and state bytes for the theme, ck, emoji and
     * lazy logos, the operating and token gates, shown option 2711, and the three per-function
     * state lists read by getLogoState. Afterwards getLogoState returns 0 for every function, so
     * hasActiveLogo and showLogoFromList find nothing until the lists are filled again.
     */
    public final void clearLogoPrefs() {
        AppMethodBeat.i(145302);
        ImeGlobal.abTestConfig.setBoolOption(2813, false);
        ImeGlobal.abTestConfig.setByteOption(2894, 0);
        ImeGlobal.abTestConfig.setBoolOption(2859, false);
        ImeGlobal.abTestConfig.setByteOption(2896, 0);
        ImeGlobal.abTestConfig.setBoolOption(2782, false);
        ImeGlobal.abTestConfig.setByteOption(2895, 0);
        ImeGlobal.abTestConfig.setBoolOption(2814, false);
        ImeGlobal.abTestConfig.setByteOption(2897, 0);
        ImeGlobal.abTestConfig.setBoolOption(2815, false);
        ImeGlobal.abTestConfig.setBoolOption(2898, false);
        ImeGlobal.abTestConfig.setBoolOption(2899, false);
        ImeGlobal.abTestConfig.setBoolOption(2711, false);
        // legacyLog may be null; the function state lists are then left untouched.
        PreferenceStore pref = AppPrefs.legacyLog;
        if (pref != null) {
            pref.putString(274, null);
            pref.putString(275, null);
            pref.putString(276, null);
            pref.apply();
        }
        PreferenceStore pref2 = AppPrefs.mainPrefs;
        if (pref2 != null) {
            pref2.putBoolean("pref_key_mechanical_kb_bear_head_red_hint", false).apply();
        }
        RedPointUtil.hideAiPeituLogoRedPoint();
        this.themeLogoActive = false;
        this.permissionLogoActive = false;
        // Called last so that, while a skin operation is active, the current skin token is
        // recorded and isSkinTokenMissing turns false for this skin.
        saveSkinToken();
        AppMethodBeat.o(145302);
    }

    /**
     * Appends the current skin token to a comma-joined list in mainPrefs while a skin operation is
     * active; e.g. stored "a" and token "b" become "a,b". Membership is a substring test on the
     * joined string, so a token already contained is not added again.
     */
    public final void saveSkinToken() {
        AppMethodBeat.i(145303);
        boolean isOperating = OperatingManager.getInstance().isSkinOperating();
        String skinToken = InputContext.getCurrentSkinToken();
        if (isOperating) {
            String skinTokens = AppPrefs.mainPrefs.getString("skin_operating_tokens", null);
            if (skinTokens == null) {
                AppPrefs.mainPrefs.putString("skin_operating_tokens", skinToken).apply();
            } else if (!skinTokens.contains(skinToken)) {
                AppPrefs.mainPrefs.putString("skin_operating_tokens", skinTokens + "," + skinToken).apply();
            }
        }
        AppMethodBeat.o(145303);
    }

    /**
     * Cancelling scaleAnimator fires its cancel listener, which resets logoScale to 1.0 and sets
     * animationBlocked.
     */
    public void cancelAnimators() {
        AppMethodBeat.i(145276);
        ValueAnimator valueAnimator = this.scaleAnimator;
        if (valueAnimator != null && valueAnimator.isRunning()) {
            this.scaleAnimator.cancel();
        }
        ValueAnimator valueAnimator2 = this.fadeAnimator;
        if (valueAnimator2 != null && valueAnimator2.isRunning()) {
            this.fadeAnimator.cancel();
        }
        AppMethodBeat.o(145276);
    }

    /**
     * Shows the ck function logo when its toolbar slot is at or after the operating start index,
     * its on-flag is set and its state byte equals 2. Returns true once those hold, even when the
     * animation is already running or blocked; in that case the bitmap swap, animation start,
     * start-time record and dismiss callback are skipped.
     */
    public final boolean showCkLogo() {
        AppMethodBeat.i(145282);
        if (ToolbarIndexManager.getInstance().getIndexInActive(MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_CK)) < CandIconManager.getOperatingStartIndex() || !ImeGlobal.abTestConfig.getBoolOption(2859) || ImeGlobal.abTestConfig.getByteOption(2896) != 2) {
            AppMethodBeat.o(145282);
            return false;
        }
        // Marks a logo as shown; tryShowLogo refuses to show anything unless this option is true.
        ImeGlobal.abTestConfig.setBoolOption(2711, true);
        // The animator must exist before the running check below, or the first call could never
        // animate.
        ensureAnimator();
        if (this.scaleAnimator != null && !this.scaleAnimator.isRunning() && !this.animationBlocked) {
            setLogoBitmapDefault(CandIconManager.getIconBitmapForFunction(MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_CK)));
            this.scaleAnimator.start();
            ImeGlobal.abTestConfig.setLongOption((short) 2860, System.currentTimeMillis());
            // Dismissing this logo wipes all stored logo conditions, so it will not qualify again
            // until they are set anew.
            this.dismissCallback = new DismissCallback() {
                @Override
                public void run() {
                    AppMethodBeat.i(57520);
                    ToolbarLogo.clearPrefsOf(ToolbarLogo.this);
                    AppMethodBeat.o(57520);
                }
            };
        }
        AppMethodBeat.o(145282);
        return true;
    }

    /**
     * Same gate and flow as showCkLogo for the emoji function with its own on-flag and state byte;
     * the icon is looked up by a literal function code rather than through MenuFunctionCodes.
     */
    public final boolean showEmojiLogo() {
        AppMethodBeat.i(145283);
        int emojiIndex = ToolbarIndexManager.getInstance().getIndexInActive(MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_EMOJI));
        if (!ImeGlobal.abTestConfig.getBoolOption(2782) || emojiIndex < CandIconManager.getOperatingStartIndex() || ImeGlobal.abTestConfig.getByteOption(2895) != 2) {
            AppMethodBeat.o(145283);
            return false;
        }
        ImeGlobal.abTestConfig.setBoolOption(2711, true);
        ensureAnimator();
        if (this.scaleAnimator != null && !this.scaleAnimator.isRunning() && !this.animationBlocked) {
            setLogoBitmapDefault(CandIconManager.getIconBitmapForFunction((short) 3846));
            this.scaleAnimator.start();
            ImeGlobal.abTestConfig.setLongOption((short) 2860, System.currentTimeMillis());
            this.dismissCallback = new DismissCallback() {
                @Override
                public void run() {
                    AppMethodBeat.i(153283);
                    ToolbarLogo.clearPrefsOf(ToolbarLogo.this);
                    AppMethodBeat.o(153283);
                }
            };
        }
        AppMethodBeat.o(145283);
        return true;
    }

    /**
     * Same gate and flow as showCkLogo for the lazy function, with its own on-flag and state byte.
     */
    public final boolean showLazyLogo() {
        AppMethodBeat.i(145284);
        int lazyLogoIndex = ToolbarIndexManager.getInstance().getIndexInActive(MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_LAZY));
        if (!ImeGlobal.abTestConfig.getBoolOption(2814) || lazyLogoIndex < CandIconManager.getOperatingStartIndex() || ImeGlobal.abTestConfig.getByteOption(2897) != 2) {
            AppMethodBeat.o(145284);
            return false;
        }
        ImeGlobal.abTestConfig.setBoolOption(2711, true);
        ensureAnimator();
        if (this.scaleAnimator != null && !this.scaleAnimator.isRunning() && !this.animationBlocked) {
            setLogoBitmapDefault(CandIconManager.getIconBitmapForFunction(MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_LAZY)));
            this.scaleAnimator.start();
            ImeGlobal.abTestConfig.setLongOption((short) 2860, System.currentTimeMillis());
            this.dismissCallback = new DismissCallback() {
                @Override
                public void run() {
                    AppMethodBeat.i(117782);
                    ToolbarLogo.clearPrefsOf(ToolbarLogo.this);
                    AppMethodBeat.o(117782);
                }
            };
        }
        AppMethodBeat.o(145284);
        return true;
    }

    /**
     * Walks the group-1 operating beans for type 2, loads each one's logo from its operating path
     * and may start the scale animation; returns true as soon as logoDrawable is non-null after a
     * bean is processed.
     */
    public final boolean showOperatingLogo() {
        AppMethodBeat.i(145285);
        long timeLast = System.currentTimeMillis();
        // Operating logos are shown at most once an hour
        if (timeLast - ImeGlobal.abTestConfig.getLongOption((short) 2826) < 3600000) {
            AppMethodBeat.o(145285);
            return false;
        } else if (!ImeGlobal.abTestConfig.getBoolOption(2898)) {
            AppMethodBeat.o(145285);
            return false;
        } else {
            // For each type-2 bean the timestamp, option 2711 and star flag are written whether or
            // not its bitmap decoded, and if an earlier logo is still held the method returns true
            // with that logo.
            List<OperatingBean> list = OperatingManager.getInstance().getOperatingBeans(1);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType() == 2) {
                    OperatingBean bean = list.get(i);
                    int id = bean.getId();
                    String logoPath = null;
                    // Not downloaded, or default style (load state 1): use path kind 2 with
                    // nightStyle off; otherwise path kind 3 with nightStyle on, which drawLogo
                    // turns into a solid tint.
                    if (!bean.isDownloaded()) {
                        this.nightStyle = false;
                        logoPath = OperatingManager.getOperatingPath((byte) 2, id);
                    } else if (CandIconManager.getLoadState() == 1) {
                        this.nightStyle = false;
                        logoPath = OperatingManager.getOperatingPath((byte) 2, id);
                    } else {
                        this.nightStyle = true;
                        logoPath = OperatingManager.getOperatingPath((byte) 3, id);
                    }
                    // decodeFile returns null for a missing or unreadable file; the held drawable
                    // is then left as it was.
                    Bitmap bitmap = BitmapFactory.decodeFile(logoPath);
                    if (ImeSettingsLoader.candidateEnabled && bitmap != null) {
                        // When candidateEnabled, swap in the scaled copy and recycle the original
                        // only if scale returned a different non-null bitmap, so the bitmap in use
                        // is never recycled.
                        Bitmap scaledBitmap = BitmapScaler.scale(bitmap);
                        if (!(scaledBitmap == null || scaledBitmap == bitmap)) {
                            bitmap.recycle();
                            bitmap = scaledBitmap;
                        }
                    }
                    if (bitmap != null) {
                        setLogoBitmapDefault(bitmap);
                    }
                    ensureAnimator();
                    if (this.scaleAnimator != null && !this.scaleAnimator.isRunning() && !this.animationBlocked) {
                        ImeGlobal.abTestConfig.setLongOption((short) 2860, System.currentTimeMillis());
                        this.scaleAnimator.start();
                        this.dismissCallback = new DismissCallback() {
                            @Override
                            public void run() {
                                AppMethodBeat.i(141378);
                                ToolbarLogo.clearPrefsOf(ToolbarLogo.this);
                                AppMethodBeat.o(141378);
                            }
                        };
                    }
                    ImeGlobal.abTestConfig.setBoolOption(2711, true);
                    this.starLogoShown = true;
                    // Recording this time starts the one-hour wait checked at the top of the
                    // method.
                    ImeGlobal.abTestConfig.setLongOption((short) 2826, timeLast);
                    BitmapDrawable bitmapDrawable = this.logoDrawable;
                    if (bitmapDrawable != null) {
                        AppMethodBeat.o(145285);
                        return true;
                    }
                }
            }
            AppMethodBeat.o(145285);
            return false;
        }
    }

    /**
     * True when any function in the active toolbar list has state 1 (listed under key 275) and
     * sits at or after the operating start index; showDefaultLogo uses it as one of its
     * conditions.
     */
    public final boolean hasActiveLogo() {
        AppMethodBeat.i(145287);
        List<Short> list = ToolbarIndexManager.getInstance().getActiveList();
        if (list != null && list.size() > 0) {
            for (Short s2 : list) {
                short s = s2.shortValue();
                int index = ToolbarIndexManager.getInstance().getIndexInActive(s);
                int state = getLogoState(s);
                if (state == 1 && index >= CandIconManager.getOperatingStartIndex()) {
                    AppMethodBeat.o(145287);
                    return true;
                }
            }
        }
        AppMethodBeat.o(145287);
        return false;
    }

    /**
     * Gated by option 2899; scans group-1 operating beans from last to first for type 1. A bean
     * with an empty token set matches any skin; otherwise it must list the current skin token.
     */
    public final boolean hasTokenMatchingLogo() {
        AppMethodBeat.i(145288);
        if (!ImeGlobal.abTestConfig.getBoolOption(2899)) {
            AppMethodBeat.o(145288);
            return false;
        }
        List<OperatingBean> list = OperatingManager.getInstance().getOperatingBeans(1);
        String currentTheme = InputContext.getCurrentSkinToken();
        for (int i = list.size() - 1; i >= 0; i--) {
            OperatingBean bean = list.get(i);
            if (bean.getType() == 1) {
                if (CollectionUtils2.isEmpty(bean.getTokens())) {
                    AppMethodBeat.o(145288);
                    return true;
                } else if (bean.getTokens().contains(currentTheme)) {
                    AppMethodBeat.o(145288);
                    return true;
                }
            }
        }
        AppMethodBeat.o(145288);
        return false;
    }

    /**
     * Picks the first active-list function with state 2 (listed under key 276) at or after the
     * operating start index, shows its icon with the same animate-once flow as showCkLogo, and
     * returns true even if the animator was running or blocked.
     */
    public final boolean showLogoFromList() {
        AppMethodBeat.i(145286);
        List<Short> sourceList = ToolbarIndexManager.getInstance().getActiveList();
        if (sourceList == null || sourceList.size() <= 0) {
            AppMethodBeat.o(145286);
            return false;
        }
        for (Short s : sourceList) {
            int index = ToolbarIndexManager.getInstance().getIndexInActive(s.shortValue());
            int state = getLogoState(s.shortValue());
            if (state == 2 && index >= CandIconManager.getOperatingStartIndex()) {
                ImeGlobal.abTestConfig.setBoolOption(2711, true);
                ensureAnimator();
                if (this.scaleAnimator != null && !this.scaleAnimator.isRunning() && !this.animationBlocked) {
                    setLogoBitmapDefault(CandIconManager.getIconBitmapForFunction(s.shortValue()));
                    this.scaleAnimator.start();
                    ImeGlobal.abTestConfig.setLongOption((short) 2860, System.currentTimeMillis());
                    this.dismissCallback = new DismissCallback() {
                        @Override
                        public void run() {
                            AppMethodBeat.i(145589);
                            ToolbarLogo.clearPrefsOf(ToolbarLogo.this);
                            AppMethodBeat.o(145589);
                        }
                    };
                }
                AppMethodBeat.o(145286);
                return true;
            }
        }
        AppMethodBeat.o(145286);
        return false;
    }

    /**
     * Same gate and flow as showCkLogo for the theme function, with its own on-flag and state
     * byte; it heads tryShowLogo's chain.
     */
    public final boolean showThemeLogo() {
        AppMethodBeat.i(145281);
        int themeLogoIndex = ToolbarIndexManager.getInstance().getIndexInActive(MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_THEME));
        if (!ImeGlobal.abTestConfig.getBoolOption(2813) || themeLogoIndex < CandIconManager.getOperatingStartIndex() || ImeGlobal.abTestConfig.getByteOption(2894) != 2) {
            AppMethodBeat.o(145281);
            return false;
        }
        ImeGlobal.abTestConfig.setBoolOption(2711, true);
        ensureAnimator();
        if (this.scaleAnimator != null && !this.scaleAnimator.isRunning() && !this.animationBlocked) {
            setLogoBitmapDefault(CandIconManager.getIconBitmapForFunction(MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_THEME)));
            this.scaleAnimator.start();
            ImeGlobal.abTestConfig.setLongOption((short) 2860, System.currentTimeMillis());
            this.dismissCallback = new DismissCallback() {
                @Override
                public void run() {
                    AppMethodBeat.i(137276);
                    ToolbarLogo.clearPrefsOf(ToolbarLogo.this);
                    AppMethodBeat.o(137276);
                }
            };
        }
        AppMethodBeat.o(145281);
        return true;
    }

    /**
     * True when a skin operation is active and the current skin token is not in the list
     * saveSkinToken keeps, including when that list is empty or absent.
     */
    public final boolean isSkinTokenMissing() {
        AppMethodBeat.i(145289);
        if (!OperatingManager.getInstance().isSkinOperating()) {
            AppMethodBeat.o(145289);
            return false;
        }
        String skinTokens = AppPrefs.mainPrefs.getString("skin_operating_tokens", null);
        if (TextUtils.isEmpty(skinTokens) || !skinTokens.contains(InputContext.getCurrentSkinToken())) {
            AppMethodBeat.o(145289);
            return true;
        }
        AppMethodBeat.o(145289);
        return false;
    }

    /**
     * Order matters: cancelling first lets the cancel listener set animationBlocked, and the next
     * line clears it so a later show may animate again. The callback runs at most once because it
     * is nulled straight after, and the click is logged only when a callback existed.
     */
    public void dismissLogo() {
        AppMethodBeat.i(145277);
        cancelAnimators();
        this.animationBlocked = false;
        DismissCallback dismissCallback = this.dismissCallback;
        if (dismissCallback != null) {
            dismissCallback.run();
            this.dismissCallback = null;
            ServiceLocator5.locate(StreamStats.class).logWithValue("BIEPageToolBar", "BISEventClick", "BIEElementToolbarLogoButton", "BISParamFunctionName", "\u718a\u5934");
        }
        AppMethodBeat.o(145277);
    }

    /**
     * Load state 1 counts as the default style; tryShowLogo sets nightStyle to the negation of
     * this.
     */
    public final boolean isDefaultStyle() {
        AppMethodBeat.i(145292);
        boolean state = CandIconManager.getLoadState() == 1;
        AppMethodBeat.o(145292);
        return state;
    }

    /**
     * True while either animator runs; fadeAnimator is checked first.
     */
    public boolean isAnimating() {
        AppMethodBeat.i(145275);
        ValueAnimator valueAnimator = this.fadeAnimator;
        if (valueAnimator != null && valueAnimator.isRunning()) {
            AppMethodBeat.o(145275);
            return true;
        }
        ValueAnimator valueAnimator2 = this.scaleAnimator;
        if (valueAnimator2 != null && valueAnimator2.isRunning()) {
            AppMethodBeat.o(145275);
            return true;
        }
        AppMethodBeat.o(145275);
        return false;
    }

    /**
     * The notice bar shows unless the user closed it, when contacts permission is missing (tablets
     * count as having it) or coarse location is missing. E.g. a phone with contacts granted but
     * location denied gives true.
     */
    public boolean shouldShowNoticeBar() {
        AppMethodBeat.i(145306);
        boolean isTclosed = AppPrefs.mainPrefs.getBoolean("pref_key_notice_bar_closed", false);
        boolean readPermissionOk = CommonUtils.isTablet() || EmojiSwitch.isPermissionGrantedChecked("android.permission.READ_CONTACTS");
        boolean show = !isTclosed && (!readPermissionOk || !EmojiSwitch.isPermissionGrantedChecked("android.permission.ACCESS_COARSE_LOCATION"));
        AppMethodBeat.o(145306);
        return show;
    }

    /**
     * Below API 23 runtime permissions do not apply, so the permission logo counts as already
     * shown.
     */
    public boolean isPermissionLogoShown() {
        AppMethodBeat.i(145304);
        if (!DeviceRomInfo.isAtLeastApi23()) {
            AppMethodBeat.o(145304);
            return true;
        }
        boolean result = AppPrefs.mainPrefs.getBoolean("permission_menu_logo_shown", false);
        AppMethodBeat.o(145304);
        return result;
    }

    /**
     * A logo loaded with logoFromCache set may show only while the config's enabled flag is on;
     * any other logo is always allowed.
     */
    public final boolean isLogoVisibleAllowed() {
        AppMethodBeat.i(145309);
        boolean allowed = !this.logoFromCache || SettingsManager2.getConfig().isEnabledFlag();
        AppMethodBeat.o(145309);
        return allowed;
    }

    public boolean isSmartReplyMode() {
        return this.smartReplyMode;
    }

    /**
     * Reports whether the fallback logo conditions hold: the theme, ck, emoji or lazy function has
     * state byte 1 at a slot at or after the operating start index, a token-matching bean exists,
     * an active-list function has state 1, the skin token is missing, or an enabled type-0 rule is
     * registered. It installs a prefs-clearing dismiss callback first whatever the result, and
     * sets no bitmap itself.
     */
    public final boolean showDefaultLogo() {
        AppMethodBeat.i(145296);
        this.dismissCallback = new DismissCallback() {
            @Override
            public void run() {
                AppMethodBeat.i(151412);
                ToolbarLogo.clearPrefsOf(ToolbarLogo.this);
                AppMethodBeat.o(151412);
            }
        };
        // The four slot indexes are read up front; the combined test short-circuits left to right,
        // so helpers such as hasTokenMatchingLogo run only when every earlier term is false.
        int themeLogoIndex = ToolbarIndexManager.getInstance().getIndexInActive(MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_THEME));
        int ckIndex = ToolbarIndexManager.getInstance().getIndexInActive(MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_CK));
        int emojiLogoIndex = ToolbarIndexManager.getInstance().getIndexInActive(MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_EMOJI));
        int lazyLogoIndex = ToolbarIndexManager.getInstance().getIndexInActive(MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_LAZY));
        boolean showThemeLogo = (ImeGlobal.abTestConfig.getByteOption(2894) == 1 && themeLogoIndex >= CandIconManager.getOperatingStartIndex()) || (ImeGlobal.abTestConfig.getByteOption(2896) == 1 && ckIndex >= CandIconManager.getOperatingStartIndex()) || ((ImeGlobal.abTestConfig.getByteOption(2895) == 1 && emojiLogoIndex >= CandIconManager.getOperatingStartIndex()) || ((ImeGlobal.abTestConfig.getByteOption(2897) == 1 && lazyLogoIndex >= CandIconManager.getOperatingStartIndex()) || hasTokenMatchingLogo() || hasActiveLogo() || isSkinTokenMissing() || this.logoHelper.hasEnabledType(0)));
        AppMethodBeat.o(145296);
        return showThemeLogo;
    }

    /**
     * Tries the show methods in fixed priority: theme, emoji, lazy, ck, operating, list, festival,
     * then smart reply; the first returning true wins. While the scale animator runs the chain is
     * skipped and the current logo kept. The result is true only if option 2711 is set, visibility
     * is allowed and a live drawable is held; failing either of the first two drops the logo
     * through clearLogo.
     */
    public final boolean tryShowLogo() {
        AppMethodBeat.i(145293);
        boolean show = true;
        if (this.scaleAnimator == null || !this.scaleAnimator.isRunning()) {
            if (showThemeLogo()) {
                // Reloads the icon even when showThemeLogo skipped it because the animation was
                // blocked, so the logo stays drawable after its first animation has ended.
                this.nightStyle = !isDefaultStyle();
                setLogoBitmapDefault(CandIconManager.getIconBitmapForFunction(MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_THEME)));
                ImeGlobal.abTestConfig.getBoolOption(2711);
            } else if (showEmojiLogo()) {
                this.nightStyle = !isDefaultStyle();
                setLogoBitmapDefault(CandIconManager.getIconBitmapForFunction(MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_EMOJI)));
                ImeGlobal.abTestConfig.getBoolOption(2711);
            } else if (showLazyLogo()) {
                this.nightStyle = !isDefaultStyle();
                setLogoBitmapDefault(CandIconManager.getIconBitmapForFunction(MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_LAZY)));
                ImeGlobal.abTestConfig.getBoolOption(2711);
            } else if (showCkLogo()) {
                this.nightStyle = !isDefaultStyle();
                setLogoBitmapDefault(CandIconManager.getIconBitmapForFunction(MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_CK)));
                ImeGlobal.abTestConfig.getBoolOption(2711);
            } else if (showOperatingLogo()) {
                ImeGlobal.abTestConfig.getBoolOption(2711);
            } else if (showLogoFromList()) {
                ImeGlobal.abTestConfig.getBoolOption(2711);
            } else if (showFestivalLogo()) {
                ImeGlobal.abTestConfig.getBoolOption(2711);
            } else if (canShowSmartReply()) {
                // Smart-reply mode clears the star and block flags, loads the smart-reply icon and
                // forces option 2711 on itself.
                this.smartReplyMode = true;
                this.starLogoShown = false;
                this.animationBlocked = false;
                this.nightStyle = !isDefaultStyle();
                setLogoBitmapDefault(CandIconManager.getIconBitmapForFunction(MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_SMART_REPLY_OFF)));
                ImeGlobal.abTestConfig.setBoolOption(2711, true);
                ImeGlobal.abTestConfig.getBoolOption(2711);
                StatisticsManager.getStats().record(642);
            }
        }
        // Evaluated even when the chain was skipped, so a running animation keeps its logo only
        // while option 2711 stays set and visibility is allowed.
        if (!ImeGlobal.abTestConfig.getBoolOption(2711) || !isLogoVisibleAllowed()) {
            show = false;
        }
        if (!show) {
            clearLogo();
        }
        // A recycled bitmap cannot be drawn, so it counts as no logo; unlike the check above this
        // leaves the drawable in place.
        if (show && (this.logoDrawable == null || this.logoDrawable.getBitmap().isRecycled())) {
            show = false;
        }
        AppMethodBeat.o(145293);
        return show;
    }

    /**
     * Returns true only when tryShowLogo chose a logo and its animation is not blocked.
     * LatinInputBridge being enabled or a restricted device turns every logo flag off. On success
     * themeLogoActive is set; the default-logo branch sets permissionLogoActive instead but still
     * returns false.
     */
    public boolean updateLogoState() {
        AppMethodBeat.i(145273);
        if (LatinInputBridge.isEnabled() || DeviceRomInfo.isRestricted()) {
            this.themeLogoActive = false;
            this.logoActive = false;
            this.permissionLogoActive = false;
            this.smartReplyMode = false;
            AppMethodBeat.o(145273);
            return false;
        } else if (tryShowLogo()) {
            // The permission-logo preference is written the first time any logo qualifies, and
            // isPermissionLogoShown then stays true.
            if (!isPermissionLogoShown()) {
                AppPrefs.mainPrefs.putBoolean("permission_menu_logo_shown", true).apply();
            }
            this.themeLogoActive = true;
            this.permissionLogoActive = false;
            boolean z = !this.animationBlocked;
            AppMethodBeat.o(145273);
            return z;
        } else if (showDefaultLogo()) {
            if (!isPermissionLogoShown()) {
                AppPrefs.mainPrefs.putBoolean("permission_menu_logo_shown", true).apply();
            }
            this.permissionLogoActive = true;
            this.themeLogoActive = false;
            this.logoActive = false;
            AppMethodBeat.o(145273);
            return false;
        } else {
            this.themeLogoActive = false;
            this.logoActive = false;
            this.permissionLogoActive = false;
            this.smartReplyMode = false;
            AppMethodBeat.o(145273);
            return false;
        }
    }

    /**
     * True if any of the three activity flags maintained by updateLogoState is on.
     */
    public boolean isAnyLogoActive() {
        return this.themeLogoActive || this.logoActive || this.permissionLogoActive;
    }

    /**
     * Only from API 23: a hint is due when the permission logo has not been recorded as shown and
     * the notice bar conditions hold.
     */
    public boolean shouldShowPermissionHint() {
        AppMethodBeat.i(145305);
        boolean isAndroid6 = DeviceRomInfo.isAtLeastApi23();
        boolean isActive = false;
        if (!isAndroid6) {
            AppMethodBeat.o(145305);
            return false;
        }
        if (!isPermissionLogoShown() && shouldShowNoticeBar()) {
            isActive = true;
        }
        AppMethodBeat.o(145305);
        return isActive;
    }

    /**
     * Builds the scale animator once: 0.1 to 1.0 over 1000 ms. Each frame stores the value in
     * logoScale and refreshes the candidate view so drawLogo repaints at the new size; a value of
     * 0.55 draws the logo at 55% of its rect about the centre.
     */
    public final void ensureAnimator() {
        AppMethodBeat.i(145291);
        if (this.scaleAnimator == null) {
            this.scaleAnimator = ValueAnimator.ofFloat(0.1f, 1.0f);
            this.scaleAnimator.setDuration(1000L);
            this.scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    AppMethodBeat.i(134647);
                    ToolbarLogo.setLogoScale(ToolbarLogo.this, ((Float) animation.getAnimatedValue()).floatValue());
                    ImeService service = ImeGlobal.imeService;
                    // ImeService or its candidate view may be absent; the frame then only updates
                    // logoScale.
                    if (service != null && service.getCandViewWrapper() != null) {
                        ImeGlobal.imeService.getCandViewWrapper().refresh();
                    }
                    AppMethodBeat.o(134647);
                }
            });
            // End shows the star badge and blocks replays; cancel restores full scale and blocks;
            // start hides the star until the grow-in finishes.
            this.scaleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    AppMethodBeat.i(129804);
                    ToolbarLogo.setStarLogoShown(ToolbarLogo.this, true);
                    ToolbarLogo.setAnimationBlocked(ToolbarLogo.this, true);
                    AppMethodBeat.o(129804);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    AppMethodBeat.i(129805);
                    ToolbarLogo.setLogoScale(ToolbarLogo.this, 1.0f);
                    ToolbarLogo.setAnimationBlocked(ToolbarLogo.this, true);
                    AppMethodBeat.o(129805);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    AppMethodBeat.i(129808);
                    ToolbarLogo.setStarLogoShown(ToolbarLogo.this, false);
                    AppMethodBeat.o(129808);
                }
            });
        }
        AppMethodBeat.o(145291);
    }

    /**
     * Drops the logo without recycling its bitmap and resets logoFromCache, so
     * isLogoVisibleAllowed is true again for the next logo.
     */
    public final void clearLogo() {
        this.logoDrawable = null;
        this.logoFromCache = false;
    }

    /**
     * Clears only the smart-reply and theme flags; the drawable and the other flags stay.
     */
    public void resetFlags() {
        this.smartReplyMode = false;
        this.themeLogoActive = false;
    }

    /**
     * Shows the festival logo whose time window contains now. Within an hour of the last festival
     * show it returns false if option 2711 is off or a live logo is already held. Otherwise it
     * reads the festival config and, for each allowed state in order, loads its logo from the
     * download path if the file exists, or queues a download and moves to the next state. With no
     * hit it clears option 2711.
     */
    public final boolean showFestivalLogo() {
        AppMethodBeat.i(145279);
        long timeLast = System.currentTimeMillis();
        // Within an hour of the last festival logo, keep the one already shown
        if (timeLast - ImeGlobal.abTestConfig.getLongOption((short) 2712) <= 3600000) {
            if (!ImeGlobal.abTestConfig.getBoolOption(2711)) {
                AppMethodBeat.o(145279);
                return false;
            }
            if (this.logoDrawable != null && this.logoDrawable.getBitmap() != null && !this.logoDrawable.getBitmap().isRecycled()) {
                AppMethodBeat.o(145279);
                return false;
            }
        }
        // readFile returns null when the config is absent; list stays null and the method falls
        // through to clearing option 2711.
        byte[] data2 = FileUtil.readFile(FilePathManager.getInstance().getInternalFilesPath("festival_logo_config"), false);
        List<TimedState> list = null;
        if (data2 != null) {
            list = new SkinListParser().parseSkinList(new String(data2));
        }
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                TimedState state = list.get(i);
                if (state.isAllowed(SettingsManager2.getConfig().isEnabledFlag())) {
                    this.nightStyle = state.isNightStyle();
                    String logoPath = buildLogoPath(state.getTitle());
                    if (logoPath != null) {
                        File file = new File(logoPath);
                        // Start and end are compared in whole seconds with both bounds exclusive;
                        // e.g. now 1000.9 s truncates to 1000, which fails a start time of 1000.
                        long nowSeconds = timeLast / 1000;
                        if (nowSeconds > state.getStartTime() && nowSeconds < state.getEndTime()) {
                            boolean exist = file.exists();
                            boolean downloadSucc = true;
                            if (exist) {
                                // setLogoBitmap ignores a null bitmap and keeps any earlier
                                // drawable; the state's locked flag becomes logoFromCache.
                                setLogoBitmap(BitmapFactory.decodeFile(logoPath), state.getLocked());
                                ImeGlobal.abTestConfig.setBoolOption(2711, true);
                                ImeGlobal.abTestConfig.setLongOption((short) 2712, timeLast);
                                this.starLogoShown = false;
                                this.animationBlocked = false;
                                // No dismiss callback: dismissing a festival logo neither clears
                                // the stored logo conditions nor logs a click.
                                this.dismissCallback = null;
                                AppMethodBeat.o(145279);
                                return true;
                            }
                            // The download target's directory is created first; if mkdirs fails no
                            // download is queued.
                            if (!file.getParentFile().exists()) {
                                downloadSucc = file.getParentFile().mkdirs();
                            }
                            if (downloadSucc) {
                                // Fetch the logo now so a later check can show it
                                DownloadTask4.Builder builder = new DownloadTask4.Builder();
                                builder.setFileName(state.getTitle());
                                builder.setTargetFile(new File(logoPath));
                                builder.build().enqueue(new ResponseCallback2() {
                                    @Override
                                    public void onSuc(Object result) {
                                        AppMethodBeat.i(122450);
                                        onDownloaded((DownloadTask4.DownloadResult) result);
                                        AppMethodBeat.o(122450);
                                    }

                                    public void onDownloaded(DownloadTask4.DownloadResult response) {
                                    }

                                    @Override
                                    public void onFail(int code, String msg) {
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
        ImeGlobal.abTestConfig.setBoolOption(2711, false);
        AppMethodBeat.o(145279);
        return false;
    }

    /**
     * Starts fadeAnimator if it exists and is idle. Each call with listeners adds another update
     * listener and animator listener to it; the update listeners forward progress to whichever
     * updateCallback is current.
     */
    public void startFadeAnimation(LogoAnimationListener l, Animator.AnimatorListener listener) {
        AppMethodBeat.i(145274);
        if (!(this.fadeAnimator == null || this.fadeAnimator.isRunning())) {
            if (l != null) {
                this.updateCallback = l;
                this.fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        AppMethodBeat.i(152646);
                        float floatValue = (Float) animation.getAnimatedValue();
                        ToolbarLogo.getUpdateCallback(ToolbarLogo.this).onUpdate(0, 0, 1.0f, 1.0f, floatValue);
                        AppMethodBeat.o(152646);
                    }
                });
            }
            if (listener != null) {
                this.fadeAnimator.addListener(listener);
            }
            this.fadeAnimator.start();
        }
        AppMethodBeat.o(145274);
    }

    /**
     * Logo files live under the external "/.download/" directory, named by Md5Utils2.md5 of the
     * title; a null hash yields null, which showFestivalLogo treats as no logo.
     */
    public final String buildLogoPath(String title) {
        AppMethodBeat.i(145278);
        String md5Name = Md5Utils2.md5(title);
        if (md5Name != null) {
            String path = FilePathManager.getInstance().getExternalFilesPath("/.download/") + md5Name;
            AppMethodBeat.o(145278);
            return path;
        }
        AppMethodBeat.o(145278);
        return null;
    }

    public boolean canShowSmartReply() {
        AppMethodBeat.i(145280);
        boolean isAi = ImeGlobal.imeService.inputModeController.currentType == 50 || ImeGlobal.imeService.inputModeController.currentType == 53;
        boolean isAICloud = ImeGlobal.imeService.keyboard.isAiCloudOn();
        boolean isCloudTiny = ImeGlobal.imeService.isTinyVoiceOn();
        if (isAi || isAICloud || isCloudTiny || !SettingsManager2.getInstance().isCompact()) {
            AppMethodBeat.o(145280);
            return false;
        }
        AppMethodBeat.o(145280);
        return false;
    }

    /**
     * Resizes desireRect in place, so the caller's Rect is changed, and the star badge then reuses
     * and overwrites the same rect.
     */
    public void drawLogo(Rect desireRect, Canvas canvas, Paint mPaint, boolean isBig) {
        AppMethodBeat.i(145294);
        if (this.logoDrawable != null && !this.logoDrawable.getBitmap().isRecycled()) {
            // Large mode sizes the rect from the drawable's intrinsic size times the config scale,
            // shrunk in proportion to keyboardBaseHeight. E.g. 100x200 at scale 1.5 gives 150x300;
            // with base height 240 the width becomes 150*240/300 = 120 and the height 240, centred
            // on the old rect.
            if (SettingsManager2.getConfig().isLargeMode()) {
                int width = (int) (this.logoDrawable.getIntrinsicWidth() * SettingsManager2.getConfig().getScale());
                int height = (int) (this.logoDrawable.getIntrinsicHeight() * SettingsManager2.getConfig().getScale());
                if (height > ImeGlobal.keyboardBaseHeight) {
                    width = (int) (width * ((ImeGlobal.keyboardBaseHeight * 1.0f) / height));
                    height = ImeGlobal.keyboardBaseHeight;
                }
                desireRect.left = desireRect.centerX() - (width >> 1);
                desireRect.right = desireRect.left + width;
                desireRect.top = desireRect.centerY() - (height >> 1);
                desireRect.bottom = desireRect.top + height;
            } else {
                // Otherwise the target height is 20 text-size units, or 85% of the rect in compact
                // mode, capped at keyboardBaseHeight; the rect only ever shrinks, vertically,
                // about its centre. E.g. a 100 px compact rect gives 85, so top = centre - 42 and
                // bottom = centre + 42 after integer division.
                int desiredHeight = (int) (AppConfig3.getTextSize() * 20.0f);
                if (SettingsManager2.getInstance().isCompact()) {
                    desiredHeight = (int) (desireRect.height() * 0.85f);
                }
                if (desiredHeight > ImeGlobal.keyboardBaseHeight) {
                    desiredHeight = ImeGlobal.keyboardBaseHeight;
                }
                if (desireRect.height() > desiredHeight) {
                    desireRect.set(desireRect.left, desireRect.centerY() - (desiredHeight / 2), desireRect.right, desireRect.centerY() + (desiredHeight / 2));
                }
            }
            int logoColor = getLogoColor(isBig);
            // The paint colour records which colour the filter was built for, so the filter is
            // rebuilt only when the logo colour changes. Night style multiplies by 0 and adds the
            // colour, turning each pixel that colour while its alpha is kept.
            if (this.logoDrawable.getPaint().getColor() != logoColor) {
                this.logoDrawable.getPaint().setColor(logoColor);
                if (this.nightStyle) {
                    this.logoDrawable.setColorFilter(new LightingColorFilter(0, logoColor));
                } else if (ImeSettingsLoader.candidateEnabled) {
                    this.logoDrawable.setColorFilter(new LightingColorFilter(GraphicsLibrary.changeToNightMode(-1), 0));
                } else {
                    this.logoDrawable.setColorFilter(null);
                }
            }
            canvas.save();
            // Translating by c - s*c and then scaling by s keeps the rect centre c fixed; e.g.
            // centre x 200 at scale 0.5 translates by 100, and 200*0.5 + 100 = 200.
            canvas.translate(desireRect.centerX() - (this.logoScale * desireRect.centerX()), desireRect.centerY() - (this.logoScale * desireRect.centerY()));
            canvas.scale(this.logoScale, this.logoScale);
            ThemeFileUtils.drawBitmapFitCenter(canvas, this.logoDrawable, desireRect);
            // While starLogoShown the star is re-decoded on every draw, recycling the previous one
            // first, and placed 6 text-size units right of the centre and above the top, sized by
            // isChineseLocale as a percentage.
            if (this.starLogoShown) {
                if (!(this.starDrawable == null || this.starDrawable.getBitmap() == null || this.starDrawable.getBitmap().isRecycled())) {
                    this.starDrawable.getBitmap().recycle();
                }
                Bitmap redStarDrawable = BitmapFactory.decodeResource(AppConfig3.getApplication().getResources(), R.drawable.logo_red_star);
                if (ImeSettingsLoader.candidateEnabled) {
                    Bitmap scaledBitmap = BitmapScaler.scale(redStarDrawable);
                    if (!(scaledBitmap == null || scaledBitmap == redStarDrawable)) {
                        redStarDrawable.recycle();
                        redStarDrawable = scaledBitmap;
                    }
                }
                this.starDrawable = new BitmapDrawable(AppConfig3.getApplication().getResources(), redStarDrawable);
                int left = (int) (desireRect.centerX() + (AppConfig3.getTextSize() * 6.0f));
                int top = (int) (desireRect.top - (AppConfig3.getTextSize() * 6.0f));
                desireRect.set(left, top, (int) (left + (this.starDrawable.getIntrinsicWidth() * ImeGlobal.isChineseLocale) / 100.0f), (int) (top + (this.starDrawable.getIntrinsicHeight() * ImeGlobal.isChineseLocale) / 100.0f));
                ThemeFileUtils.drawBitmapFitCenter(canvas, this.starDrawable, desireRect);
            }
            canvas.restore();
        }
        AppMethodBeat.o(145294);
    }

    /**
     * Removes name from the comma lists under keys 279 and 278. E.g. "a,b,c" minus "b" builds
     * "a,c," and the trailing comma is cut to give "a,c"; removing the only entry stores an empty
     * string.
     */
    public void removeLogoKey(String name) {
        AppMethodBeat.i(145301);
        PreferenceStore pref = AppPrefs.legacyLog;
        if (pref != null) {
            String[] priorityLogoNames = null;
            String priorityString = pref.getString(279, null);
            if (priorityString != null && priorityString.length() > 0) {
                priorityLogoNames = priorityString.split(",");
            }
            StringBuilder newPrioritySetBuilder = new StringBuilder();
            if (priorityLogoNames != null) {
                for (String leafname : priorityLogoNames) {
                    if (!leafname.equals(name)) {
                        newPrioritySetBuilder.append(leafname).append(",");
                    }
                }
            }
            String newPrioritySet = newPrioritySetBuilder.toString();
            // The empty check skips the cut when nothing was kept, where lastIndexOf would return
            // -1.
            if (!(newPrioritySet == null || newPrioritySet.equals(""))) {
                newPrioritySet = newPrioritySet.substring(0, newPrioritySet.lastIndexOf(","));
            }
            pref.putString(279, newPrioritySet);
            // Reset so a missing second list is not filled from the first list's entries.
            priorityLogoNames = null;
            String oriPrioritySet = pref.getString(278, null);
            if (oriPrioritySet != null && oriPrioritySet.length() > 0) {
                priorityLogoNames = oriPrioritySet.split(",");
            }
            StringBuilder oriNewPrioritySetBuilder = new StringBuilder();
            if (priorityLogoNames != null) {
                for (String leafname2 : priorityLogoNames) {
                    if (!leafname2.equals(name)) {
                        oriNewPrioritySetBuilder.append(leafname2).append(",");
                    }
                }
            }
            String oriNewPrioritySet = oriNewPrioritySetBuilder.toString();
            if (!(oriNewPrioritySet == null || oriNewPrioritySet.equals(""))) {
                oriNewPrioritySet = oriNewPrioritySet.substring(0, oriNewPrioritySet.lastIndexOf(","));
            }
            pref.putString(278, oriNewPrioritySet);
            pref.apply();
        }
        AppMethodBeat.o(145301);
    }

    /**
     * With no input mode above 0 or no current panel, a big logo takes the candidate-bar style
     * colour when the skin chain resolves (the candidate background colour if no style is found)
     * and the key colour otherwise; with a panel, a big logo uses its frameColor. A small logo
     * always uses the key colour.
     */
    public final int getLogoColor(boolean isBig) {
        int logoColor;
        AppMethodBeat.i(145295);
        int mode = DeviceLevel.getCurrentInputMode();
        if (mode <= 0 || DeviceLevel.getCurrentPanel() == null) {
            if (isBig) {
                logoColor = ColorResolver2.getKeyColor();
                ImeCandidateHost keyWrapper = null;
                if (ImeGlobal.imeService.getCandViewWrapper() != null) {
                    keyWrapper = ImeGlobal.imeService.getCandViewWrapper().getCandidateHost();
                }
                if (!(keyWrapper == null || keyWrapper.getSkinConfig() == null || keyWrapper.getSkinConfig().stateHandler == null || keyWrapper.getSkinConfig().stateHandler.localeSet == null)) {
                    FacadeDrawer styleElement = CandidateBar2.findStyle(keyWrapper.getSkinConfig().stateHandler.localeSet.styleName);
                    logoColor = styleElement != null ? styleElement.color : ColorResolver2.getCandidateBackColor();
                }
            } else {
                logoColor = ColorResolver2.getKeyColor();
            }
        } else if (isBig) {
            logoColor = DeviceLevel.getCurrentPanel().frameColor;
        } else {
            logoColor = ColorResolver2.getKeyColor();
        }
        AppMethodBeat.o(145295);
        return logoColor;
    }

    /**
     * Rules added here are queried by showDefaultLogo through hasEnabledType(0).
     */
    public void addRule(ChangeListener rule) {
        AppMethodBeat.i(145297);
        this.logoHelper.addItem(rule);
        AppMethodBeat.o(145297);
    }

    /**
     * Draws the badge over the top-right corner of the logo rect, first capped at 20 base-size
     * units tall about its centre, under the same centre-preserving scale as drawLogo. A big badge
     * is the red star, rebuilt each call with the old bitmap recycled; otherwise one of two hint
     * drawables chosen by BitmapUtils.isEnabled. desireRect is overwritten with the badge bounds.
     */
    public void drawStarLogo(Rect desireRect, Canvas canvas, boolean isBig) {
        AppMethodBeat.i(145298);
        int desiredHeight = (int) (AppConfig3.baseSize * 20.0f);
        if (desireRect.height() > desiredHeight) {
            desireRect.set(desireRect.left, desireRect.centerY() - (desiredHeight / 2), desireRect.right, desireRect.centerY() + (desiredHeight / 2));
        }
        canvas.save();
        canvas.translate(desireRect.centerX() - (this.logoScale * desireRect.centerX()), desireRect.centerY() - (this.logoScale * desireRect.centerY()));
        canvas.scale(this.logoScale, this.logoScale);
        BitmapDrawable hintDrawable;
        if (isBig) {
            if (!(this.starDrawable == null || this.starDrawable.getBitmap() == null || this.starDrawable.getBitmap().isRecycled())) {
                this.starDrawable.getBitmap().recycle();
            }
            Bitmap redStarDrawable = BitmapFactory.decodeResource(AppConfig3.getApplication().getResources(), ImeGlobal.useAltLogo() ? R.drawable.logo_red_star_1 : R.drawable.logo_red_star);
            if (ImeSettingsLoader.candidateEnabled) {
                Bitmap scaledBitmap = BitmapScaler.scale(redStarDrawable);
                if (!(scaledBitmap == null || scaledBitmap == redStarDrawable)) {
                    redStarDrawable.recycle();
                    redStarDrawable = scaledBitmap;
                }
            }
            this.starDrawable = new BitmapDrawable(AppConfig3.getApplication().getResources(), redStarDrawable);
            hintDrawable = this.starDrawable;
        } else if (BitmapUtils.isEnabled()) {
            hintDrawable = new BitmapDrawable(AppConfig3.getApplication().getResources(), BitmapFactory.decodeResource(AppConfig3.getApplication().getResources(), ResourceIds.resolve(21)));
        } else {
            hintDrawable = new BitmapDrawable(AppConfig3.getApplication().getResources(), BitmapFactory.decodeResource(AppConfig3.getApplication().getResources(), ImeGlobal.useAltLogo() ? R.drawable.vivo_permission_menu_logo_hint_1 : R.drawable.vivo_permission_menu_logo_hint));
        }
        // Intrinsic size scaled by isChineseLocale as a percentage; e.g. 40 px at 150 gives 60 px,
        // so the badge spans from right - 30 to right + 30.
        int width = (int) ((hintDrawable.getIntrinsicWidth() * ImeGlobal.isChineseLocale) / 100.0f);
        int height = (int) ((hintDrawable.getIntrinsicHeight() * ImeGlobal.isChineseLocale) / 100.0f);
        // Centre the hint on the top-right corner of the logo
        int left = desireRect.right - (width >> 1);
        int right = desireRect.right + (width >> 1);
        int top = desireRect.top - (height >> 1);
        int bottom = desireRect.top + (height >> 1);
        // With the alternate logo the badge's left edge moves 5 px right and its top 5 px up,
        // while right and bottom stay.
        if (ImeGlobal.useAltLogo()) {
            left += 5;
            top -= 5;
        }
        desireRect.set(left, top, right, bottom);
        ThemeFileUtils.drawBitmapFitCenter(canvas, hintDrawable, desireRect);
        canvas.restore();
        AppMethodBeat.o(145298);
    }

    /**
     * Maps a function to a state by its name's presence in the comma lists: key 276 gives 2,
     * otherwise key 275 gives 1, otherwise 0 whether it is listed under key 274 or nowhere. With
     * legacyLog null every function reads as 0.
     */
    public final int getLogoState(short operatingFor) {
        AppMethodBeat.i(145299);
        PreferenceStore pref = AppPrefs.legacyLog;
        if (pref != null) {
            String priorityString = pref.getString(276, null);
            String[] priorityLogoNames = null;
            if (priorityString != null && priorityString.length() > 0) {
                priorityLogoNames = priorityString.split(",");
            }
            if (priorityLogoNames != null) {
                for (String leafname : priorityLogoNames) {
                    if (leafname.equals(CandIconManager.getFunctionName(operatingFor))) {
                        AppMethodBeat.o(145299);
                        return 2;
                    }
                }
            }
            String priorityString2 = pref.getString(275, null);
            if (priorityString2 != null && priorityString2.length() > 0) {
                priorityLogoNames = priorityString2.split(",");
            }
            if (priorityLogoNames != null) {
                for (String leafname2 : priorityLogoNames) {
                    if (leafname2.equals(CandIconManager.getFunctionName(operatingFor))) {
                        AppMethodBeat.o(145299);
                        return 1;
                    }
                }
            }
            String priorityString3 = pref.getString(274, null);
            if (priorityString3 != null && priorityString3.length() > 0) {
                priorityLogoNames = priorityString3.split(",");
            }
            if (priorityLogoNames != null) {
                for (String leafname3 : priorityLogoNames) {
                    if (leafname3.equals(CandIconManager.getFunctionName(operatingFor))) {
                        AppMethodBeat.o(145299);
                        return 0;
                    }
                }
            }
        }
        AppMethodBeat.o(145299);
        return 0;
    }

    /**
     * Wraps a non-null bitmap and records isFestivalLogo as logoFromCache; a null bitmap changes
     * nothing and returns false, so any earlier drawable stays.
     */
    public final boolean setLogoBitmap(Bitmap bitmap, boolean isFestivalLogo) {
        AppMethodBeat.i(145307);
        if (bitmap != null) {
            this.logoDrawable = new BitmapDrawable(AppConfig3.getApplication().getResources(), bitmap);
            this.logoFromCache = isFestivalLogo;
            AppMethodBeat.o(145307);
            return true;
        }
        AppMethodBeat.o(145307);
        return false;
    }

    /**
     * The non-festival path: logoFromCache ends up false, so isLogoVisibleAllowed never blocks
     * these logos.
     */
    public final void setLogoBitmapDefault(Bitmap bitmap) {
        AppMethodBeat.i(145308);
        setLogoBitmap(bitmap, false);
        AppMethodBeat.o(145308);
    }

    /** Whether a logo has been set up to draw: true once a logo drawable is held. */
    public boolean isConfigured() {
        return this.logoDrawable != null;
    }
}
