package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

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
    private boolean defaultSkinApplied;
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

    /** Marks the state as changed; readers that compare generations reload. */
    public void notifyChanged() {
        generation++;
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
}
