package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import com.baidu.input.pub.CoreString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Process-wide holder of the keyboard's current look and display state: night mode, the kind of
 * skin in use, candidate and icon scales, float/split modes and the areas the skin laid out. The
 * skin and settings loaders write it, the views read it through {@link #getInstance()}. Every
 * change made through {@link #notifyChanged()} bumps a generation counter, so that a reader can
 * tell whether what it cached is still current.
 */
public final class SettingsManager2 {

    private static final SettingsManager2 INSTANCE = new SettingsManager2();

    private static volatile int generation;

    private final SparseArray<Rect> areas = new SparseArray<>();

    private boolean nightMode;
    private boolean nightModeEnabled = true;
    private boolean enabled = true;
    private boolean active = true;
    private boolean defaultSkin = true;
    /** The built-in skin is in force from the start, until another skin is applied (defaultSkin false). */
    private boolean defaultSkinApplied = true;
    private boolean darkSkin;
    private boolean themeSkin;
    private boolean multiColorSkin;
    private boolean padSkinEnabled;
    private boolean emoticonEnabled;
    private boolean floatMode;
    private boolean wideMode;
    private boolean simpleMode;
    private boolean largeScreenMode;
    private boolean solidFocusEnabled;
    private boolean navBarOffset;
    private boolean stateVisible;
    private boolean stateEnabled;
    private boolean splitLineHidden;
    private boolean borderEnabled;
    private boolean traditionalLayoutSupported;
    private boolean supported = true;
    private float scale = 1.0f;
    private float candScale = 1.0f;
    private float iconScale = 1.0f;
    private float placeholderScale = 1.0f;
    private int level;
    private int candMode;
    private int candidateStyle;
    private int screenMode;
    private int renderFlags;
    private long idleTime;
    private String currentSkinName;
    private Bitmap backgroundBitmap;
    private View view;

    private SettingsManager2() {
    }

    public static SettingsManager2 getInstance() {
        return INSTANCE;
    }

    /** The application context. */
    public static Context getContext() {
        return AppHolder.getApplication();
    }

    /** Same as {@link #getContext()}. */
    public static Context getAppContext() {
        return AppHolder.getApplication();
    }

    /** Same as {@link #getContext()}. */
    public static Context getApplicationContext() {
        return AppHolder.getApplication();
    }

    /** How many times the state was changed through {@link #notifyChanged()}. */
    public static int getGeneration() {
        return generation;
    }

    /**
     * The skin session: the generation of the state ({@link #getGeneration()}) that a skin load is
     * made from. ImeService.isImeSkinSession tells whether its skin was loaded in it.
     */
    public static int getSkinSession() {
        return generation;
    }

    /** Marks the state as changed; readers that compare generations reload. */
    public void notifyChanged() {
        synchronized (SettingsManager2.class) {
            generation++;
        }
    }

    /** Commits the settings written so far as one change. */
    public void apply() {
        notifyChanged();
    }

    public boolean isNightMode() {
        return nightMode;
    }

    /** Night mode is only taken on while night mode is enabled. */
    public void setNightMode(boolean nightMode) {
        boolean value = nightMode && nightModeEnabled;
        if (this.nightMode != value) {
            this.nightMode = value;
            notifyChanged();
        }
    }

    public boolean isNightModeEnabled() {
        return nightModeEnabled;
    }

    public void setNightModeEnabled(boolean nightModeEnabled) {
        this.nightModeEnabled = nightModeEnabled;
        if (!nightModeEnabled) {
            setNightMode(false);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isDefaultSkin() {
        return defaultSkin;
    }

    public void setDefaultSkin(boolean defaultSkin) {
        this.defaultSkin = defaultSkin;
    }

    /** The default skin is in use and was applied. */
    public boolean isUsingDefaultSkin() {
        return defaultSkin && defaultSkinApplied;
    }

    /** The default skin with no theme laid over it. */
    public boolean isDefaultTheme() {
        return defaultSkin && !themeSkin;
    }

    public void setDefaultSkinApplied(boolean applied) {
        this.defaultSkinApplied = applied;
        if (applied) {
            this.defaultSkin = true;
            this.themeSkin = false;
        }
    }

    /** A skin other than the default one is in use. */
    public boolean isSkinActive() {
        return !defaultSkin;
    }

    /** Skins are enabled and one other than the default is in use. */
    public boolean isSkinEnabled() {
        return enabled && !defaultSkin;
    }

    public boolean isDarkSkin() {
        return darkSkin;
    }

    public void setDarkSkin(boolean darkSkin) {
        this.darkSkin = darkSkin;
    }

    /** Neither a dark skin nor night mode. */
    public boolean isLightTheme() {
        return !darkSkin && !nightMode;
    }

    public boolean isThemeSkin() {
        return themeSkin;
    }

    public void setThemeSkin(boolean themeSkin) {
        this.themeSkin = themeSkin;
        if (themeSkin) {
            this.defaultSkin = false;
        }
    }

    public boolean isMultiColorSkin() {
        return multiColorSkin;
    }

    public void setMultiColorSkin(boolean multiColorSkin) {
        this.multiColorSkin = multiColorSkin;
    }

    public boolean isPadSkinEnabled() {
        return padSkinEnabled;
    }

    public void setPadSkinEnabled(boolean padSkinEnabled) {
        this.padSkinEnabled = padSkinEnabled;
    }

    public String getCurrentSkinName() {
        return currentSkinName;
    }

    public void setCurrentSkinName(String currentSkinName) {
        this.currentSkinName = currentSkinName;
    }

    public boolean isEmoticonEnabled() {
        return emoticonEnabled;
    }

    public void setEmoticonEnabled(boolean emoticonEnabled) {
        this.emoticonEnabled = emoticonEnabled;
    }

    public boolean isFloatMode() {
        return floatMode;
    }

    public void setFloatMode(boolean floatMode) {
        this.floatMode = floatMode;
    }

    /** The floating keyboard is on. */
    public boolean isFloatingEnabled() {
        return enabled && floatMode;
    }

    public boolean isWideMode() {
        return wideMode;
    }

    public void setWideMode(boolean wideMode) {
        this.wideMode = wideMode;
    }

    public boolean isSimpleMode() {
        return simpleMode;
    }

    public void setSimpleMode(boolean simpleMode) {
        this.simpleMode = simpleMode;
    }

    public boolean isLargeScreenMode() {
        return largeScreenMode;
    }

    public void setLargeScreenMode(boolean largeScreenMode) {
        this.largeScreenMode = largeScreenMode;
    }

    public int getScreenMode() {
        return screenMode;
    }

    public void setScreenMode(int screenMode) {
        this.screenMode = screenMode;
    }

    public boolean isSolidFocusEnabled() {
        return solidFocusEnabled;
    }

    public void setSolidFocusEnabled(boolean solidFocusEnabled) {
        this.solidFocusEnabled = solidFocusEnabled;
    }

    /** Whether popups are shifted by the navigation bar's height. */
    public boolean shouldOffsetNavBar() {
        return navBarOffset;
    }

    public void setNavBarOffset(boolean navBarOffset) {
        this.navBarOffset = navBarOffset;
    }

    public boolean isStateVisible() {
        return stateVisible;
    }

    public void setStateVisible(boolean stateVisible) {
        this.stateVisible = stateVisible;
    }

    public boolean isStateEnabled() {
        return stateEnabled;
    }

    public void setStateEnabled(boolean stateEnabled) {
        this.stateEnabled = stateEnabled;
    }

    public boolean isSplitLineHidden() {
        return splitLineHidden;
    }

    public void setSplitLineHidden(boolean splitLineHidden) {
        this.splitLineHidden = splitLineHidden;
    }

    public boolean isBorderEnabled() {
        return borderEnabled;
    }

    public void setBorderEnabled(boolean borderEnabled) {
        this.borderEnabled = borderEnabled;
    }

    public boolean supportsTraditionalLayout() {
        return traditionalLayoutSupported;
    }

    public void setTraditionalLayoutSupported(boolean supported) {
        this.traditionalLayoutSupported = supported;
    }

    public boolean isSupported() {
        return supported;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getCandScale() {
        return candScale;
    }

    public void setCandScale(float candScale) {
        this.candScale = candScale;
    }

    public float getIconScale() {
        return iconScale;
    }

    public void setIconScale(float iconScale) {
        this.iconScale = iconScale;
    }

    public float getPlaceholderScale() {
        return placeholderScale;
    }

    public void setPlaceholderScale(float placeholderScale) {
        this.placeholderScale = placeholderScale;
    }

    /** The candidate level; 2 is the cloud level. */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCandMode() {
        return candMode;
    }

    public void setCandMode(int candMode) {
        this.candMode = candMode;
    }

    public int getCandidateStyle() {
        return candidateStyle;
    }

    public void setCandidateStyle(int candidateStyle) {
        this.candidateStyle = candidateStyle;
    }

    public int getRenderFlags() {
        return renderFlags;
    }

    public void setRenderFlags(int renderFlags) {
        this.renderFlags = renderFlags;
    }

    public long getIdleTime() {
        return idleTime;
    }

    public void setIdleTime(long idleTime) {
        this.idleTime = idleTime;
    }

    public Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    public void setBackgroundBitmap(Bitmap backgroundBitmap) {
        this.backgroundBitmap = backgroundBitmap;
    }

    /** The keyboard view the skin draws into, or null before one is attached. */
    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    /** Records the bounds of a laid-out area (keyboard, candidate bar, ...) by its id. */
    public void setRect(byte area, Rect bounds) {
        synchronized (areas) {
            areas.put(area, bounds == null ? null : new Rect(bounds));
        }
    }

    /** Copies the bounds of an area into out; an area never laid out gives an empty rect. */
    public void fillRect(byte area, Rect out) {
        synchronized (areas) {
            Rect bounds = areas.get(area);
            if (bounds == null) {
                out.setEmpty();
            } else {
                out.set(bounds);
            }
        }
    }

    // ---- The skin's folders and type, read by SkinResourcePaths, PathResolver and DisplayOptions ----

    private static final String SKIN_PREFS = "skin_state";
    private static final String KEY_INFO_RECORD = "skin_load_info";

    private PrimaryConfig provider;
    private KeyItem legacyConfig;
    private int resolutionIndex;
    private com.baidu.skinrender.SkinType skinType = com.baidu.skinrender.SkinType.SKIN_NORMAL;
    private PrimarySkinTypeSource primarySkinTypeSource;
    private SecondarySkinTypeSource secondarySkinTypeSource;

    /** The provider of the current skin's folders, or null when the built-in folders are used. */
    public PrimaryConfig getProvider() {
        return provider;
    }

    public void setProvider(PrimaryConfig provider) {
        this.provider = provider;
    }

    /** The current skin's description in the old form, or null. */
    @Deprecated
    public KeyItem getLegacyConfig() {
        return legacyConfig;
    }

    @Deprecated
    public void setLegacyConfig(KeyItem legacyConfig) {
        this.legacyConfig = legacyConfig;
    }

    /**
     * An index into the skin resource folders that overrides the one chosen by the screen's
     * density; 0 or less when unset.
     */
    public int getResolutionIndex() {
        return resolutionIndex;
    }

    public void setResolutionIndex(int resolutionIndex) {
        this.resolutionIndex = resolutionIndex;
    }

    /** True while the screen is in portrait. */
    public boolean isPortrait() {
        return AppConfig3.isPortrait;
    }

    /** The scale the skin is laid out for (the screen's base size). */
    public float getSkinScale() {
        return AppConfig3.baseSize;
    }

    public com.baidu.skinrender.SkinType getSkinType() {
        return skinType;
    }

    public void setSkinType(com.baidu.skinrender.SkinType skinType) {
        this.skinType = skinType == null ? com.baidu.skinrender.SkinType.SKIN_NORMAL : skinType;
    }

    public PrimarySkinTypeSource getPrimarySkinTypeSource() {
        return primarySkinTypeSource;
    }

    public void setPrimarySkinTypeSource(PrimarySkinTypeSource source) {
        this.primarySkinTypeSource = source;
    }

    public SecondarySkinTypeSource getSecondarySkinTypeSource() {
        return secondarySkinTypeSource;
    }

    public void setSecondarySkinTypeSource(SecondarySkinTypeSource source) {
        this.secondarySkinTypeSource = source;
    }

    /** The record of the last skin file that failed to load ("" for none), kept across starts. */
    public String getInfoRecord() {
        return getContext().getSharedPreferences(SKIN_PREFS, Context.MODE_PRIVATE)
                .getString(KEY_INFO_RECORD, "");
    }

    public void setInfoRecord(String record) {
        getContext().getSharedPreferences(SKIN_PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_INFO_RECORD, record).apply();
    }

    // ---- Views of this state under the names that the skin loader, candidate bar and panels use ----

    /** The current skin's settings (sounds, images, scroll and tint flags); this holder. */
    public static SettingsManager2 getSkinConfig() {
        return INSTANCE;
    }

    /** Same as {@link #getSkinConfig()}. */
    public static SettingsManager2 skinConfig() {
        return INSTANCE;
    }

    /** The state of the skin in use (type, dark mode, colour picking); this holder. */
    public static SettingsManager2 getSkinState() {
        return INSTANCE;
    }

    /** Same as {@link #getSkinState()}. */
    public static SettingsManager2 skinState() {
        return INSTANCE;
    }

    /** The display state (night mode, the candidate bar's bounds); this holder. */
    public static SettingsManager2 getDisplayState() {
        return INSTANCE;
    }

    /** The look settings (default skin, background, dark theme, custom sounds); this holder. */
    public static SettingsManager2 getSettings() {
        return INSTANCE;
    }

    /** The skin's keyboard behaviour (gestures, key animation, fan and narrow layouts); this holder. */
    public static SettingsManager2 getSkin() {
        return INSTANCE;
    }

    /** The candidate bar's layout state (rows, expansion, scroll range, font); this holder. */
    public static SettingsManager2 getCandidateState() {
        return INSTANCE;
    }

    /** Area id under which the candidate bar's bounds are recorded with {@link #setRect}. */
    public static final byte AREA_CANDIDATE = 1;

    /** Set when the skin brought sounds that are still to be loaded; the loader clears it. */
    public boolean soundPending;

    private boolean indexCountDeclared;
    private boolean hasImages;
    private boolean dualCandChecked;
    private boolean skipDualCand;
    private boolean soundEnabled;
    private boolean mechanicalSound;
    private boolean customSounds;
    private boolean fontReloadNeeded;
    private boolean systemFontDisabled;
    private boolean scrollEnabled = true;
    private boolean bigEnterEnabled;
    private boolean assetSkin = true;
    private boolean tintEnabled;
    private boolean colorPickDisabled;
    private boolean lockSkin;
    private boolean specialStyle;
    private boolean hasCssResource;
    private boolean fanMode;
    private boolean narrow;
    private boolean expandable;
    private boolean assistantVisible;
    private boolean compact;
    private boolean customFont;
    private float ratio = 1.0f;
    private int gestureState;
    private int animationType;
    private int topOffset;
    private byte rowMode;
    private short scrollRange;
    private String customCssPath;

    /** Takes a new primary config as the skin's provider and publishes the change. */
    public void apply(PrimaryConfig config) {
        setProvider(config);
        notifyChanged();
    }

    /** Whether the skin's css declared how many indexed entries it has. */
    public boolean isIndexCountDeclared() {
        return indexCountDeclared;
    }

    public void setIndexCountDeclared(boolean declared) {
        this.indexCountDeclared = declared;
    }

    /** Whether the skin's css named images. */
    public boolean hasImages() {
        return hasImages;
    }

    public void setHasImages(boolean hasImages) {
        this.hasImages = hasImages;
    }

    /** Whether the dual-candidate switch was already checked for this skin. */
    public boolean isDualCandChecked() {
        return dualCandChecked;
    }

    /** Records the dual-candidate check's answer; the check counts as done from then on. */
    public void setSkipDualCand(boolean skip) {
        this.skipDualCand = skip;
        this.dualCandChecked = true;
    }

    public boolean isSkipDualCand() {
        return skipDualCand;
    }

    /** Whether the skin has key sounds of its own. */
    public boolean hasSound() {
        return soundEnabled;
    }

    public void setHasSound(boolean hasSound) {
        this.soundEnabled = hasSound;
    }

    /** Whether the skin's sounds are those of a mechanical keyboard. */
    public boolean hasMechanicalSound() {
        return mechanicalSound;
    }

    public void setMechanicalSound(boolean mechanicalSound) {
        this.mechanicalSound = mechanicalSound;
    }

    /** Whether custom key sounds were chosen. */
    public boolean hasCustomSounds() {
        return customSounds;
    }

    public void setCustomSounds(boolean customSounds) {
        this.customSounds = customSounds;
    }

    /** Whether the fonts must be loaded again (the system font was switched on or off). */
    public boolean isFontReloadNeeded() {
        return fontReloadNeeded;
    }

    public void setFontReloadNeeded(boolean fontReloadNeeded) {
        this.fontReloadNeeded = fontReloadNeeded;
    }

    /** Switches the system font off or on; a change asks for the fonts to be loaded again. */
    public void setSystemFontDisabled(boolean disabled) {
        if (this.systemFontDisabled != disabled) {
            this.systemFontDisabled = disabled;
            this.fontReloadNeeded = true;
        } else {
            this.fontReloadNeeded = false;
        }
    }

    public boolean isSystemFontDisabled() {
        return systemFontDisabled;
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    /** The horizontal ratio of the skin's layout to the screen. */
    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public boolean isBigEnterEnabled() {
        return bigEnterEnabled;
    }

    public void setBigEnterEnabled(boolean bigEnterEnabled) {
        this.bigEnterEnabled = bigEnterEnabled;
    }

    /** Whether the skin in use ships inside the app's assets. */
    public boolean isAssetSkin() {
        return assetSkin;
    }

    public void setAssetSkin(boolean assetSkin) {
        this.assetSkin = assetSkin;
    }

    /** Whether icons are tinted with the skin's colour. */
    public boolean isTintEnabled() {
        return tintEnabled;
    }

    public void setTintEnabled(boolean tintEnabled) {
        this.tintEnabled = tintEnabled;
    }

    /** Whether colours may not be picked from the skin's background. */
    public boolean isColorPickDisabled() {
        return colorPickDisabled;
    }

    public void setColorPickDisabled(boolean colorPickDisabled) {
        this.colorPickDisabled = colorPickDisabled;
    }

    /** Dark mode: the night mode or a dark skin. */
    public boolean isDarkMode() {
        return nightMode || darkSkin;
    }

    /** Same as {@link #isDarkMode()}. */
    public boolean isDarkTheme() {
        return isDarkMode();
    }

    /**
     * Whether the logo menu's content shows in its special style (the "special" background, tinted
     * when the candidate bar is enabled) rather than the common one; false until a loader sets it.
     */
    public boolean isSpecialStyle() {
        return specialStyle;
    }

    public void setSpecialStyle(boolean specialStyle) {
        this.specialStyle = specialStyle;
    }

    /** Whether the skin in use is the lock-screen skin. */
    public boolean isLockSkin() {
        return lockSkin;
    }

    public void setLockSkin(boolean lockSkin) {
        this.lockSkin = lockSkin;
    }

    /** The css file of a custom skin, or null for the skin's own. */
    public String getCustomCssPath() {
        return customCssPath;
    }

    public void setCustomCssPath(String customCssPath) {
        this.customCssPath = customCssPath;
    }

    /** The key of the screen size in the skin's css names ("" for a phone, "_pad" on a tablet). */
    public String getScreenSizeKey() {
        return padSkinEnabled ? "_pad" : "";
    }

    public boolean hasCssResource() {
        return hasCssResource;
    }

    public void setHasCssResource(boolean hasCssResource) {
        this.hasCssResource = hasCssResource;
    }

    /** Clears what the last css load recorded, before the next one. */
    public void reset() {
        hasCssResource = false;
        indexCountDeclared = false;
        hasImages = false;
        clearImages();
        dualCandChecked = false;
        skipDualCand = false;
    }

    /** Whether the candidate bar's bounds were recorded. */
    public boolean hasCandidateBounds() {
        synchronized (areas) {
            Rect bounds = areas.get(AREA_CANDIDATE);
            return bounds != null && !bounds.isEmpty();
        }
    }

    public int getCandidateLeft() {
        synchronized (areas) {
            Rect bounds = areas.get(AREA_CANDIDATE);
            return bounds == null ? 0 : bounds.left;
        }
    }

    public int getCandidateRight() {
        synchronized (areas) {
            Rect bounds = areas.get(AREA_CANDIDATE);
            return bounds == null ? 0 : bounds.right;
        }
    }

    /** 0 for no gesture, else the gesture that the skin reacts to. */
    public int getGestureState() {
        return gestureState;
    }

    public void setGestureState(int gestureState) {
        this.gestureState = gestureState;
    }

    /** The skin's key animation; 1 animates keys on press. */
    public int getAnimationType() {
        return animationType;
    }

    public void setAnimationType(int animationType) {
        this.animationType = animationType;
    }

    public boolean isFanMode() {
        return fanMode;
    }

    public void setFanMode(boolean fanMode) {
        this.fanMode = fanMode;
    }

    public boolean isNarrow() {
        return narrow;
    }

    public void setNarrow(boolean narrow) {
        this.narrow = narrow;
    }

    /** The candidate bar's rows: 0 one, 1 and 2 the two-row modes. */
    public byte getRowMode() {
        return rowMode;
    }

    public void setRowMode(byte rowMode) {
        this.rowMode = rowMode;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public short getScrollRange() {
        return scrollRange;
    }

    public void setScrollRange(short scrollRange) {
        this.scrollRange = scrollRange;
    }

    public boolean isCustomFont() {
        return customFont;
    }

    public void setCustomFont(boolean customFont) {
        this.customFont = customFont;
    }

    /** Whether the candidate assistant bar is shown. */
    public boolean isAssistantVisible() {
        return assistantVisible;
    }

    public void setAssistantVisible(boolean assistantVisible) {
        this.assistantVisible = assistantVisible;
    }

    /** Whether the candidate bar is laid out compact (its height capped). */
    public boolean isCompact() {
        return compact;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    /** The candidate bar's top offset in pixels. */
    public int getTopOffset() {
        return topOffset;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    // ---- The skin's loaded resources, read by the colour picker ----

    /** The loaded skin's resources (background, appearance); this holder. */
    public static SettingsManager2 getSkinResources() {
        return INSTANCE;
    }

    /** The skin's general config (large mode, scale); this holder. */
    public static SettingsManager2 getConfig() {
        return INSTANCE;
    }

    private SkinBackground skinBackground;
    private Bitmap appearanceBitmap;

    /** What the skin's background gives the colour picker, or null without a loaded skin. */
    public SkinBackground getSkinBackground() {
        return skinBackground;
    }

    public void setSkinBackground(SkinBackground skinBackground) {
        this.skinBackground = skinBackground;
    }

    /** The bitmap of the skin's appearance (its multi-colour art), or null. */
    public Bitmap getAppearanceBitmap() {
        return appearanceBitmap;
    }

    public void setAppearanceBitmap(Bitmap appearanceBitmap) {
        this.appearanceBitmap = appearanceBitmap;
    }

    /** Same as {@link #isLargeScreenMode()}. */
    public boolean isLargeMode() {
        return largeScreenMode;
    }

    /** The night-mode settings; this holder. */
    public static SettingsManager2 getNightModeConfig() {
        return INSTANCE;
    }

    /** The keyboard's layout settings (fixed density, traditional layout); this holder. */
    public static SettingsManager2 getKeyboardConfig() {
        return INSTANCE;
    }

    private boolean fixedDensity;

    /** Whether icon sizes snap to the standard densities rather than follow the keyboard's width. */
    public boolean isFixedDensity() {
        return fixedDensity;
    }

    public void setFixedDensity(boolean fixedDensity) {
        this.fixedDensity = fixedDensity;
    }

    /** Same as {@link #supportsTraditionalLayout()}. */
    public boolean isTraditionalLayout() {
        return traditionalLayoutSupported;
    }

    // ---- Display and feature switches that the keyboard, candidate and panel views read ----

    private int yOffset;
    private byte status;
    private boolean extendedState;
    private boolean hintEnabled = true;
    private boolean panelEnabled = true;
    private boolean secondaryPanelEnabled = true;
    private long featureBits;
    private boolean singleHandEnabled;
    private boolean advancedImageEnabled;
    private boolean pasteHintEnabled = true;
    private boolean candExpanded;
    private boolean floatColorEnabled;
    private boolean opaqueMode;
    private long disabledKeys;
    private long disabledArrayKeys;
    private boolean grayscaleEnabled;
    private boolean cardPaddingEnabled;

    /** Vertical shift, in pixels, that touch points get before hit testing. */
    public int getYOffset() {
        return yOffset;
    }

    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
    }

    /** The keyboard's state code as the last status change set it. */
    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    /** Whether the keyboard shows its extended (expanded) state. */
    public boolean isExtendedState() {
        return extendedState;
    }

    public void setExtendedState(boolean extendedState) {
        this.extendedState = extendedState;
    }

    /** Whether input hints are shown (on by default). */
    public boolean isHintEnabled() {
        return hintEnabled;
    }

    public void setHintEnabled(boolean hintEnabled) {
        this.hintEnabled = hintEnabled;
    }

    /** Whether the main side panel may show (on by default). */
    public boolean isPanelEnabled() {
        return panelEnabled;
    }

    public void setPanelEnabled(boolean panelEnabled) {
        this.panelEnabled = panelEnabled;
    }

    /** Whether the secondary side panel may show (on by default). */
    public boolean isSecondaryPanelEnabled() {
        return secondaryPanelEnabled;
    }

    public void setSecondaryPanelEnabled(boolean secondaryPanelEnabled) {
        this.secondaryPanelEnabled = secondaryPanelEnabled;
    }

    /** Whether feature {@code id} (0..63) is switched on; other ids are off. */
    public boolean isFeatureEnabled(int id) {
        return id >= 0 && id < 64 && (featureBits & (1L << id)) != 0;
    }

    public void setFeatureEnabled(int id, boolean enabled) {
        if (id >= 0 && id < 64) {
            featureBits = enabled ? featureBits | (1L << id) : featureBits & ~(1L << id);
        }
    }

    /** Whether the one-handed keyboard is switched on. */
    public boolean isSingleHandEnabled() {
        return singleHandEnabled;
    }

    public void setSingleHandEnabled(boolean singleHandEnabled) {
        this.singleHandEnabled = singleHandEnabled;
    }

    /** Whether the advanced (online) image features are on. */
    public boolean isAdvancedImageEnabled() {
        return advancedImageEnabled;
    }

    public void setAdvancedImageEnabled(boolean advancedImageEnabled) {
        this.advancedImageEnabled = advancedImageEnabled;
    }

    /** Whether the quick-paste hint is shown (on by default). */
    public boolean isPasteHintEnabled() {
        return pasteHintEnabled;
    }

    public void setPasteHintEnabled(boolean pasteHintEnabled) {
        this.pasteHintEnabled = pasteHintEnabled;
    }

    /** Whether the candidate area is expanded to its full list. */
    public boolean isCandExpanded() {
        return candExpanded;
    }

    public void setCandExpanded(boolean candExpanded) {
        this.candExpanded = candExpanded;
    }

    /** Whether the floating keyboard uses its own colours. */
    public boolean isFloatColorEnabled() {
        return floatColorEnabled;
    }

    public void setFloatColorEnabled(boolean floatColorEnabled) {
        this.floatColorEnabled = floatColorEnabled;
    }

    /** Whether panels are drawn opaque instead of see-through. */
    public boolean isOpaqueMode() {
        return opaqueMode;
    }

    public void setOpaqueMode(boolean opaqueMode) {
        this.opaqueMode = opaqueMode;
    }

    /** Whether key {@code key} (0..63) is enabled; keys are enabled until disabled. */
    public boolean isKeyEnabled(int key) {
        return key < 0 || key >= 64 || (disabledKeys & (1L << key)) == 0;
    }

    public void setKeyEnabled(int key, boolean enabled) {
        if (key >= 0 && key < 64) {
            disabledKeys = enabled ? disabledKeys & ~(1L << key) : disabledKeys | (1L << key);
        }
    }

    /** Whether array-keyboard key {@code key} (0..63) is enabled; enabled until disabled. */
    public boolean isArrayKeyEnabled(int key) {
        return key < 0 || key >= 64 || (disabledArrayKeys & (1L << key)) == 0;
    }

    public void setArrayKeyEnabled(int key, boolean enabled) {
        if (key >= 0 && key < 64) {
            disabledArrayKeys = enabled ? disabledArrayKeys & ~(1L << key) : disabledArrayKeys | (1L << key);
        }
    }

    /** Whether the keyboard is drawn in grey (grayscale mode). */
    public boolean isGrayscaleEnabled() {
        return grayscaleEnabled;
    }

    private boolean dimOnPress;

    /** Whether the skin draws a pressed key dimmed (half opaque). */
    public boolean isDimOnPress() {
        return dimOnPress;
    }

    public void setDimOnPress(boolean dimOnPress) {
        this.dimOnPress = dimOnPress;
    }

    public void setGrayscaleEnabled(boolean grayscaleEnabled) {
        this.grayscaleEnabled = grayscaleEnabled;
    }

    /** Whether cards in the candidate area get extra padding. */
    public boolean isCardPaddingEnabled() {
        return cardPaddingEnabled;
    }

    public void setCardPaddingEnabled(boolean cardPaddingEnabled) {
        this.cardPaddingEnabled = cardPaddingEnabled;
    }

    /**
     * The key under which decoded animation frames are shared ({@link AnimatedAction#bitmapCache}):
     * the current skin's name, so that frames of one skin are never taken for another's.
     */
    public Object getCacheScope() {
        return currentSkinName;
    }

    // ---- The images that the skin's css names (keys 97, 100, 101, 158), by a byte id ----

    /** The registered image paths; the index is the id that {@link #register(String)} gives. */
    private final java.util.List<String> imagePaths = new java.util.ArrayList<>();

    /** The images loaded so far, by id. */
    private final SparseArray<Bitmap> loadedImages = new SparseArray<>();

    /** The registry of the skin's images; this holder. */
    public static SettingsManager2 getImageRegistry() {
        return INSTANCE;
    }

    /**
     * Registers an image file of the skin and gives its id; a path registered before keeps its
     * id. -1 when the registry is full (ids are bytes, 0 to 127).
     */
    public synchronized byte register(String path) {
        int index = imagePaths.indexOf(path);
        if (index < 0) {
            if (imagePaths.size() >= Byte.MAX_VALUE + 1) {
                return -1;
            }
            imagePaths.add(path);
            index = imagePaths.size() - 1;
        }
        return (byte) index;
    }

    /** Loads the image of this id now, so that it is ready before it is drawn; a bad id does nothing. */
    public void preload(byte id) {
        getImage(id);
    }

    /** The image of this id, loaded from its file the first time; null for a bad id or an unreadable file. */
    public synchronized Bitmap getImage(byte id) {
        if (id < 0 || id >= imagePaths.size()) {
            return null;
        }
        Bitmap bitmap = loadedImages.get(id);
        if (bitmap == null) {
            bitmap = android.graphics.BitmapFactory.decodeFile(imagePaths.get(id));
            if (bitmap != null) {
                loadedImages.put(id, bitmap);
            }
        }
        return bitmap;
    }

    /** Forgets the registered images (a new skin registers its own). */
    public synchronized void clearImages() {
        imagePaths.clear();
        loadedImages.clear();
    }

    // ---- Errors met while loading the skin's files (css, candidate ini) ----

    /** The reporter of the skin's load errors; this holder. */
    public static SettingsManager2 errorReporter() {
        return INSTANCE;
    }

    /**
     * Reports an error met while loading a skin file: {@code kind} tells the file and case apart
     * (the css loader gives 0 when the orientation did not change since the last load and 1 when
     * it did, the candidate ini loader 4). Written to the log under the tag "SkinLoadError".
     */
    public void report(int kind, String message, Throwable error) {
        android.util.Log.w("SkinLoadError", kind + ": " + message, error);
    }

    // ---- The skin's font, float window, key and input settings, under the names their readers use ----

    /** Path of the skin's font file; null while the skin brings none (the system font is used). */
    public String fontPath;
    /** Width in px of the floating keyboard that the skin is laid out for; 0 while unknown. */
    public int width;
    /** Whether the skin's key labels include the capital letters. */
    private boolean capitalIncluded;
    /** Whether the input panels use their compact layout. */
    private boolean compactMode;
    /** Whether dual candidates are turned off for every skin, and for the current skin alone. */
    private boolean dualCandDisabled;
    private boolean dualCandSkipped;

    /** The skin's font settings ({@link #fontPath}); this holder. */
    public static SettingsManager2 getFontConfig() {
        return INSTANCE;
    }

    /** The floating keyboard's settings ({@link #width}); this holder. */
    public static SettingsManager2 getFloatConfig() {
        return INSTANCE;
    }

    /** The skin's key settings; this holder. */
    public static SettingsManager2 getKeyConfig() {
        return INSTANCE;
    }

    /** The input panels' settings; this holder. */
    public static SettingsManager2 getInputConfig() {
        return INSTANCE;
    }

    /** The settings that hold for every skin; this holder. */
    public static SettingsManager2 getGlobal() {
        return INSTANCE;
    }

    /** The settings of the skin in use; this holder. */
    public static SettingsManager2 getCurrent() {
        return INSTANCE;
    }

    public boolean isCapitalIncluded() {
        return capitalIncluded;
    }

    public void setCapitalIncluded(boolean capitalIncluded) {
        this.capitalIncluded = capitalIncluded;
    }

    public boolean isCompactMode() {
        return compactMode;
    }

    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
    }

    /** Whether dual candidates are turned off for every skin. */
    public boolean isDisabled() {
        return dualCandDisabled;
    }

    public void setDisabled(boolean disabled) {
        this.dualCandDisabled = disabled;
    }

    /** Whether the skin in use asks for no dual candidates. */
    public boolean isSkipped() {
        return dualCandSkipped;
    }

    public void setSkipped(boolean skipped) {
        this.dualCandSkipped = skipped;
    }

    /** The name of the skin in use; same as {@link #getCurrentSkinName()}. */
    public String getSkinName() {
        return getCurrentSkinName();
    }

    /** The candidate bar's mode; same as {@link #getCandMode()}. */
    public int getCandidateMode() {
        return getCandMode();
    }

    private boolean wholeBackDisabled;

    /** Whether the skin's back animation over the whole keyboard is turned off (off by default). */
    public boolean isWholeBackDisabled() {
        return wholeBackDisabled;
    }

    public void setWholeBackDisabled(boolean disabled) {
        this.wholeBackDisabled = disabled;
    }
    // ---- The skin's paths as the css loader reads them ----

    private boolean releasePixelBuffer;
    private boolean fontAdaptEnabled;

    /** The skin's paths and the css loader's switches; this holder. */
    public static SettingsManager2 getSkinPaths() {
        return INSTANCE;
    }

    /** Whether the css loader frees the shared pixel buffer of the skin's images once a load ends. */
    public boolean shouldReleasePixelBuffer() {
        return releasePixelBuffer;
    }

    public void setReleasePixelBuffer(boolean releasePixelBuffer) {
        this.releasePixelBuffer = releasePixelBuffer;
    }

    /** Whether the skin's fonts are adapted (a default font renderer is made when none is set). */
    public boolean isFontAdaptEnabled() {
        return fontAdaptEnabled;
    }

    public void setFontAdaptEnabled(boolean fontAdaptEnabled) {
        this.fontAdaptEnabled = fontAdaptEnabled;
    }

    /**
     * The folder that the skin's fonts are read from for a base path: the resource folder of the
     * skin's path provider when one is set ({@link #getProvider()}), else the base path itself.
     */
    public String resolvePath(String basePath) {
        PrimaryConfig pathProvider = provider;
        return pathProvider == null ? basePath : pathProvider.getBaseDir();
    }

    // ---- Keys that are on now, and the skin's display mode ----

    private final Set<Short> activeKeys = new HashSet<>();
    private int mode;

    /**
     * The codes of the keys that are on now (a key's state pairs pick the value of the first pair
     * whose key is in this set). Empty until the keyboard marks keys active.
     */
    public static Set<Short> getActiveKeys() {
        return INSTANCE.activeKeys;
    }

    /** Marks a key code active or not. */
    public void setKeyActive(short keyCode, boolean active) {
        if (active) {
            activeKeys.add(keyCode);
        } else {
            activeKeys.remove(keyCode);
        }
        notifyChanged();
    }

    /**
     * The display mode of the skin's config (the candidate frame reserves the keymap's height in
     * dark mode unless it is 2). Nothing sets it, so it stays 0.
     */
    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyChanged();
    }

    // ---- The keyboard panel's candidate pool, stores and key effects ----

    private final ArrayList<CoreString> candidatePool = new ArrayList<>();
    private final Map<String, Object> savedKeymaps = new HashMap<>();
    private Object keyEffectPanel;
    private String defaultLayout;

    /** The cache of the candidates that the keymap's own candidate list shows; this holder. */
    public static SettingsManager2 getCandidateCache() {
        return INSTANCE;
    }

    /**
     * The candidates that the keymap's candidate list keeps ready; the keyboard panel sizes it to
     * the items the list shows at once. Nothing fills it.
     */
    public ArrayList<CoreString> getPool() {
        return candidatePool;
    }

    /** The store of the keyboard's facade (look) settings and key log; this holder. */
    public static SettingsManager2 getFacadeStore() {
        return INSTANCE;
    }

    /** Writes out what was stored so far, as one change ({@link #apply()}). */
    public void flush() {
        apply();
    }

    /** The key press effects (press animations over the keyboard); this holder. */
    public static SettingsManager2 getKeyEffects() {
        return INSTANCE;
    }

    /** Binds the key press effects to the keyboard panel (its panel section) they are drawn over. */
    public void bind(Object panel) {
        this.keyEffectPanel = panel;
    }

    /** The store of keymaps that a skin patch changed since they were loaded; this holder. */
    public static SettingsManager2 getLoaderStore() {
        return INSTANCE;
    }

    /**
     * Keeps a keymap (its loader) under the name of the layout it belongs to, so that a later
     * load can take it from here. Nothing reads it back.
     */
    public synchronized void save(Object keymap, String layout) {
        savedKeymaps.put(layout, keymap);
        notifyChanged();
    }

    /**
     * The name of the default layout, under which changed keymaps are saved. Nothing sets it,
     * so it stays null.
     */
    public static String getDefaultLayout() {
        return INSTANCE.defaultLayout;
    }

    public void setDefaultLayout(String defaultLayout) {
        this.defaultLayout = defaultLayout;
    }

    // ---- Whether images that skin animations load stay in the image loader's memory cache ----

    private boolean memoryCache = true;

    /**
     * Whether the frames that skin animations load by URL are kept in the image loader's memory
     * cache. On (the loader's default); nothing turns it off.
     */
    public boolean getMemoryCache() {
        return memoryCache;
    }

    public void setMemoryCache(boolean memoryCache) {
        this.memoryCache = memoryCache;
    }


    private SceneConfig sceneConfig;
    private DeviceLevel previousLayout;
    private ProxyDataNode labelRegistry;

    /** The scene config of the skin in use (its scenes and scene animations), or null. */
    public SceneConfig getSceneConfig() {
        return sceneConfig;
    }

    /** Same as {@link #getSceneConfig()}: the scene that the skin shows now. */
    public SceneConfig getCurrentScene() {
        return sceneConfig;
    }

    public void setSceneConfig(SceneConfig sceneConfig) {
        this.sceneConfig = sceneConfig;
        notifyChanged();
    }

    private final SceneStats sceneStats = new SceneStats();

    /** The keyboard's scene layers (the service's SceneAnimHandler), or null without a service. */
    public static SceneAnimHandler getRenderManager() {
        return ImeGlobal.imeService == null ? null : ImeGlobal.imeService.getAnimHandler();
    }

    /** The scene session of the skin in use: its scene and the record of its shows; this holder. */
    public static SettingsManager2 getSession() {
        return INSTANCE;
    }

    /** What a scene that could not be shown reports to: the scene's record. */
    public static SceneStats getFallback() {
        return INSTANCE.sceneStats;
    }

    public SceneStats getStats() {
        return sceneStats;
    }

    /** The scene that the skin shows now (same as {@link #getSceneConfig()}). */
    public SceneConfig getCandidateView() {
        return sceneConfig;
    }

    /** The keymap that was in use before the current one, or null. */
    public static DeviceLevel getPreviousLayout() {
        return getInstance().previousLayout;
    }

    public void setPreviousLayout(DeviceLevel previousLayout) {
        this.previousLayout = previousLayout;
    }

    /** The skin's table of key label sizes (entry 0 is the layout's own), or null. */
    public static ProxyDataNode getLabelRegistry() {
        return getInstance().labelRegistry;
    }

    public void setLabelRegistry(ProxyDataNode labelRegistry) {
        this.labelRegistry = labelRegistry;
    }

    private CandidateDrawInfo candidateDrawInfo;

    /** The draw record of the candidate bar in use (its draw type, place and bitmap), or null. */
    public CandidateDrawInfo getCandidateDrawInfo() {
        return candidateDrawInfo;
    }

    public void setCandidateDrawInfo(CandidateDrawInfo candidateDrawInfo) {
        this.candidateDrawInfo = candidateDrawInfo;
    }

    private CssStyleLoader cssStyleLoader;
    private Renderable<?> renderable;

    /** The css loader of the skin in use, or null before a skin was loaded. */
    public static CssStyleLoader getCssStyleLoader() {
        return getInstance().cssStyleLoader;
    }

    /** Same as {@link #getCssStyleLoader()}. */
    public static CssLoader getCss() {
        return getInstance().cssStyleLoader;
    }

    /** Same as {@link #getCssStyleLoader()}: its css path. */
    public static CssStyleLoader getCssConfig() {
        return getInstance().cssStyleLoader;
    }

    /** Takes the css loader of the skin just loaded. */
    public void setCssStyleLoader(CssStyleLoader loader) {
        this.cssStyleLoader = loader;
        notifyChanged();
    }

    /** The style table of the skin in use, that style indexes resolve against. */
    public static BoardSource getStyleSource() {
        CssStyleLoader loader = getInstance().cssStyleLoader;
        return loader == null ? null : loader.helper;
    }

    /** Same as {@link #getStyleSource()}. */
    public static BoardSource getBoardSource() {
        return getStyleSource();
    }

    /** The font renderer that the skin's css set up, or null. */
    public Renderable<?> getRenderable() {
        return renderable;
    }

    public void setRenderable(Renderable<?> renderable) {
        this.renderable = renderable;
    }

    /** Whether the keyboard's enabled flag is on (logos loaded from the cache show only then). */
    public boolean isEnabledFlag() {
        return ImeGlobal.isEnabledFlag;
    }

    private KeyMapParams keyMapParams;

    /** The loaded keymap of the skin: its candidate layout, keys and mapping; null before a load. */
    public static KeyMapParams getKeyMapParams() {
        return getInstance().keyMapParams;
    }

    public void setKeyMapParams(KeyMapParams params) {
        this.keyMapParams = params;
        notifyChanged();
    }

    private DeviceLevel genKeymapLoader;

    /** The keymap loader that the skin's keymaps were generated with, or null. */
    public static DeviceLevel getGenKeymapLoader() {
        return getInstance().genKeymapLoader;
    }

    public void setGenKeymapLoader(DeviceLevel loader) {
        this.genKeymapLoader = loader;
    }
    private PanelSection iconHost;

    /** The panel section of the candidate bar that shows the panel's icon, or null (slots are asked then). */
    public PanelSection getIconHost() {
        return iconHost;
    }

    public void setIconHost(PanelSection iconHost) {
        this.iconHost = iconHost;
    }
    /** The holder of the skin's generated keymaps (their loader, params and css): this holder. */
    public static SettingsManager2 getKeymapManager() {
        return getInstance();
    }

    /** Forgets the generated keymaps: their loader and the params loaded from it. */
    public void clear() {
        genKeymapLoader = null;
        keyMapParams = null;
        notifyChanged();
    }

    /**
     * Takes the keymaps of a loader generated with the skin's css: the loader, its loaded params
     * and the css (when it is a style loader, it becomes the skin's css loader).
     */
    public void load(DeviceLevel loader, CssLoader css) {
        genKeymapLoader = loader;
        keyMapParams = loader == null ? null : loader.getLayout();
        if (css instanceof CssStyleLoader) {
            cssStyleLoader = (CssStyleLoader) css;
        }
        notifyChanged();
    }
    private SceneAnimEditor sceneEditor;

    /** The editor of the skin's scene animation over the keyboard, or null when none is shown. */
    public SceneAnimEditor getSceneEditor() {
        return sceneEditor;
    }

    public void setSceneEditor(SceneAnimEditor sceneEditor) {
        this.sceneEditor = sceneEditor;
    }
}
