/*
 * Manages the logo-menu icons of the IME candidate bar. A lazily created singleton holds the
 * ordered icon list (menuIcons) and the painter, while static fields hold the shared icon bitmaps,
 * scale factors, load state and the custom menu items taken from the toolbar store. Icon resources
 * load once through ensureLoaded, which fixes the load state, computes scale factors and
 * initialises the other icon managers; releaseAll resets that state so the next call reloads.
 * rebuildMenu turns the active code list into icons by code range, then inserts custom items and
 * may drop the theme icon. The first candSwitchCount icons are the switch slots; adding or
 * removing operating or theme icons can change that count, which is persisted along with the saved
 * order.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

import com.baidu.input.ime.cand.business.CandSwitchRepository;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import com.baidu.input.ime.reconstruction.MenuIconList;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;
import com.baidu.util.GraphicsLibrary;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 候选栏 Logo 菜单图标管理（单例）。
 */
public class CandIconManager {

    /** 候选栏切换位数量 pref key */
    private static final String CAND_SWITCH_COUNT_KEY = "pref_key_cand_switch_count";

    /** 运营图标是否已添加 pref key */
    private static final String PREF_KEY_OPERATING_ICON_ADD = "pref_key_operating_icon_add";

    /** 皮肤图标被移除前所在位置 pref key */
    private static final String PREF_KEY_SKIN_ICON_INDEX = "pref_key_skin_icon_index";

    /**
     * Log tag used by getCandIconScale's debug output.
     */
    private static final String tag = "bdimelog";

    /**
     * Toolbar store that supplies the active code list for rebuildMenu and is told of index
     * changes when addExtraIcons removes or inserts icons.
     */
    public ToolbarIndexManager codeStore;

    /**
     * Filled by setCandRect, which turns a width and height into right and bottom edges.
     */
    public Rect candRect;

    /**
     * Created in init; most of the paint, colour, filter and nine-patch setters of this class only
     * forward to it.
     */
    public LogoMenuIconPainter paintHelper;

    /**
     * Deduplicated by addListener; the shown code only adds to it.
     */
    public List<PlaceholderMarker2> listeners;

    /**
     * Ordered icons of this instance, rebuilt by init and rebuildMenu. The first candSwitchCount
     * entries are the switch slots, and operating icons are inserted at getOperatingStartIndex.
     */
    public MenuIconList menuIcons;

    /**
     * Run by notifyListeners in insertion order; addUpdater does not deduplicate.
     */
    public List<ContextUpdater> updateListeners;

    /**
     * Layout switch returned by isLayoutEnabled in landscape; init resets it to false.
     */
    public static boolean useDefaultLayout = false;

    /**
     * Layout switch returned by isLayoutEnabled in portrait; init resets it to false.
     */
    public static boolean useAltLayout = false;

    /**
     * Set as a side effect of getFreeSpace to the candidate bar offset plus the free space, less a
     * text-size margin in some landscape cases.
     */
    public static int extraWidth = 0;

    /**
     * Recomputed by updateScaleFactors as 20 times the text size; getCandLeftSpace and
     * getFreeSpace add it to the candidate view's left padding.
     */
    public static int basePadding;

    /**
     * Captures the status bar height once, at construction; getCandWidth adds the candidate bar
     * offset to it.
     */
    public int basePosition = ImeGlobal.statusBarHeight;

    /**
     * Only recycled in the shown code, by recycleBackground, which init calls before each rebuild.
     */
    public Bitmap backgroundBitmap;

    /**
     * Shared cache filled by getIconBitmap and emptied by releaseBitmaps.
     */
    public static Bitmap iconBitmap;

    /** 由 iconBitmap 转换得到的位图 */
    public static Bitmap iconBitmapScaled;

    /**
     * Bounds of iconBitmap, set whenever getIconBitmap reloads it.
     */
    public static Rect iconBitmapRect;

    public static int iconCount;

    public static int cachedWidth;

    /**
     * Set by updateScaleFactors: fixed at 1.33 when the base scale is above 4, else taken from
     * DensityScaler.
     */
    public static float iconScale;

    /**
     * Copy of FloatPopupBase.unitSize from the last updateScaleFactors call; getCandIconScale
     * snaps it to a density bucket.
     */
    public static float iconBaseScale;

    /** 候选栏切换位数量 */
    public static int candSwitchCount = AppPrefs.defaultLog.getInt(CAND_SWITCH_COUNT_KEY, 3);

    /**
     * 加载状态，-1 表示未加载
     */
    public static final AtomicInteger loadState = new AtomicInteger(-1);

    /**
     * Guards only the one-time computation in initLoadState; ensureLoaded and releaseAll lock on
     * the class instead.
     */
    public static final Object loadLock = new Object();

    /**
     * Volatile so the unlocked first check in ensureLoaded sees a write made under the class lock.
     * It is set only after loadIcons returns.
     */
    public static volatile boolean loaded = false;

    public static boolean pendingUpdate;

    public static boolean iconsReady;

    /**
     * Read only by getFreeSpace, where it lets a landscape margin be taken off extraWidth.
     */
    public static boolean extraSpaceEnabled = false;

    /** 单例实例(DCL 双重检查锁) */
    public static volatile CandIconManager instance = null;

    /** Logo 菜单 图标集合 */
    public static List<PageLogoItem> menuItems;

    static {
        AppConfig3.getTextSize();
        AppConfig3.getTextSize();
    }

    /**
     * Fields must be assigned before init runs, because init calls rebuildMenu, which reads
     * codeStore and fills menuIcons.
     */
    public CandIconManager() {
        menuIcons = new MenuIconList();
        candRect = new Rect();
        updateListeners = new ArrayList();
        listeners = new ArrayList();
        codeStore = ToolbarIndexManager.getInstance();
        init();
    }

    /**
     * Returns 1.0 when the load state is 1; any other state gives standard scale divided by
     * snapped base scale. For example, a standard scale of 3.0 with iconBaseScale 2.4 (snapped to
     * 2.0) gives 1.5.
     */
    public static float getCandIconScale() {
        float scale = 1.0f;
        // The load state is fixed lazily, so this can run IconLoader2 on the first call.
        if (loadState.get() == -1) {
            initLoadState();
        }
        if (loadState.get() != 1) {
            float standardScale = getStandardScale();
            scale = standardScale / snapScale(iconBaseScale);
            Logger5.debug(tag, "icon 2 scale app:" + AppConfig3.baseSize + ", icon:" + iconBaseScale + ", standard:" + standardScale + ", candIconScale:" + scale);
        }
        return scale;
    }

    /**
     * 加载候选栏图标位图
     *
     * @return 候选栏图标位图
     */
    public static Bitmap getIconBitmap() {
        // A recycled bitmap counts as missing, so a call after releaseBitmaps loads it again at
        // the current unit size.
        if (iconBitmap == null || iconBitmap.isRecycled()) {
            iconBitmap = ScaleConfigProvider.loadDensityBitmap((byte) 0x50, FloatPopupBase.unitSize);
            if (iconBitmap != null) {
                iconBitmapRect = new Rect();
                iconBitmapRect.set(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight());
                // The scaled variant is built only when loading succeeds; if loading fails, both
                // bitmaps stay null and either branch below returns null.
                iconBitmapScaled = BitmapScaler.convert(iconBitmap);
            }
        }
        if (ImeSettingsLoader.candidateEnabled) {
            return iconBitmapScaled;
        }
        return iconBitmap;
    }

    /**
     * Portrait uses 30 times the text size, landscape 28; with a text size of 2 that is 60 or 56.
     */
    public static int getIconSize() {
        if (AppConfig3.isPortrait) {
            return (int) (AppConfig3.getTextSize() * 30.0f);
        }
        return (int) (AppConfig3.getTextSize() * 28.0f);
    }

    /**
     * Maps a density to one of the buckets 1.0, 1.5, 2.0 or 3.0, taking the lower bucket edge.
     * With a fixed density the app base size is used directly, so a base size of 1.75 gives 1.5.
     */
    public static float getStandardScale() {
        if (SettingsManager2.getKeyboardConfig().isFixedDensity()) {
            if (AppConfig3.baseSize < 1.5f) {
                return 1.0f;
            }
            if (AppConfig3.baseSize < 2.0f) {
                return 1.5f;
            }
            if (AppConfig3.baseSize < 3.0f) {
                return 2.0f;
            }
            return 3.0f;
        }
        // Without a key-map layout or its bounds the width stays 0 and that value is passed to
        // computeDensity.
        int width = 0;
        KeyMapParams messageHolder = SettingsManager2.getKeyMapParams();
        if (messageHolder != null) {
            CandLayout layout = messageHolder.getLayout();
            if (layout != null && layout.bounds != null) {
                width = layout.bounds.width();
            }
        }
        float density = AppConfig3.computeDensity(width, AppConfig3.isPortrait);
        // A float configuration with a nonzero width overrides the layout density and is always
        // computed as portrait.
        if (SettingsManager2.getFloatConfig() != null && SettingsManager2.getFloatConfig().width != 0) {
            density = AppConfig3.computeDensity(SettingsManager2.getFloatConfig().width, true);
        }
        if (density < 1.5f) {
            return 1.0f;
        }
        if (density < 2.0f) {
            return 1.5f;
        }
        if (density < 3.0f) {
            return 2.0f;
        }
        return 3.0f;
    }

    /**
     * The unit size comes from the base size in split-screen mode and from the text size
     * otherwise. The scaled formula is used only in skin mode, in landscape, on a non-pad device.
     */
    public static void updateScaleFactors() {
        if (!ImeGlobal.isInSkinMode() || AppConfig3.isPortrait || VIVOUtils.isPadDevice()) {
            if (SettingsManager.getInstance().isSplitScreenMode()) {
                FloatPopupBase.unitSize = AppConfig3.baseSize;
            } else {
                FloatPopupBase.unitSize = AppConfig3.getTextSize();
            }
        } else {
            FloatPopupBase.unitSize = (AppConfig3.baseSize * 1.32f * ImeGlobal.isChineseLocale) / 100.0f;
        }
        iconBaseScale = FloatPopupBase.unitSize;
        // Base scales above 4 get a fixed icon scale instead of the DensityScaler result.
        if (iconBaseScale > 4.0f) {
            iconScale = 1.33f;
        } else {
            iconScale = DensityScaler.scale(iconBaseScale, true);
        }
        basePadding = (int) (AppConfig3.getTextSize() * 20.0f);
    }

    /** 按横竖屏返回布局开关，隐藏时为 false */
    public static boolean isLayoutEnabled() {
        if (isHidden()) {
            return false;
        }
        if (AppConfig3.isPortrait) {
            return useAltLayout;
        }
        return useDefaultLayout;
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static boolean isHidden() {
        return ImeSettingsLoader.candHidden;
    }

    /**
     * 确保图标资源已加载（双重检查锁）
     */
    public static void ensureLoaded() {
        // Double-checked locking. The outer read avoids the lock once loading is done. The inner
        // check stops a second thread that waited on the lock from loading again.
        if (!loaded) {
            synchronized (CandIconManager.class) {
                if (!loaded) {
                    // The load state must be fixed before loadIcons reads it, because loadIcons
                    // passes it to every icon manager.
                    initLoadState();
                    loadIcons(loadState.get());
                    loaded = true;
                    // The repository refreshes only after loaded is true, so code it triggers sees
                    // the icons as loaded.
                    CandSwitchRepository.Companion.refresh();
                    CandSwitchRepository.Companion.preload();
                }
            }
        }
    }

    public static void initLoadState() {
        // Runs IconLoader2 at most once while the state is -1. releaseAll sets -1 again, so a
        // later call reruns it.
        if (loadState.get() == -1) {
            synchronized (loadLock) {
                if (loadState.get() == -1) {
                    IconLoader2 iconLoader = new IconLoader2();
                    iconLoader.load();
                    loadState.set(iconLoader.getState());
                }
            }
        }
    }

    /**
     * Recycles and nulls each bitmap only if it is still live, so calling this twice is harmless.
     * The next getIconBitmap reloads them.
     */
    public static void releaseBitmaps() {
        PopMenuIconManager.getInstance().release();
        if (iconBitmap != null && !iconBitmap.isRecycled()) {
            iconBitmap.recycle();
            iconBitmap = null;
        }
        if (iconBitmapScaled != null && !iconBitmapScaled.isRecycled()) {
            iconBitmapScaled.recycle();
            iconBitmapScaled = null;
        }
    }

    public static Bitmap getIconBitmapByCode(short code) {
        // Empty or missing custom items are reloaded from the toolbar store first.
        if (menuItems == null || menuItems.isEmpty()) {
            loadMenuItems();
        }
        List<PageLogoItem> items = menuItems;
        int i = 0;
        try {
            // Returns the bitmap of the first item with a matching code. When none matches, the
            // read after the loop throws and the catch returns PopMenuIconManager's first icon; an
            // empty list ends there too.
            for (; i < items.size(); i++) {
                if (items.get(i).getCode() == code) {
                    return items.get(i).getBitmap();
                }
            }
            return items.get(i).getBitmap();
        } catch (Exception e) {
            return PopMenuIconManager.getInstance().getFirstIcon();
        }
    }

    /**
     * 按加载状态初始化各图标管理器
     *
     * @param loadState2 加载状态
     */
    public static void loadIcons(int loadState2) {
        // Scale factors are recomputed before the managers load, since they depend on
        // FloatPopupBase.unitSize.
        updateScaleFactors();
        int defaultSkinId = AppPrefs.legacyLog.getIntByKeyId(223, 0);
        // Limited (restricted) mode forces state 0 and skin id 0. The state is also written back to loadState,
        // so later scale lookups see 0 as well.
        if (VIVOUtils.isRestrictedMode) {
            setLoadState(0);
            loadState2 = 0;
            defaultSkinId = 0;
        }
        // Every manager receives the same state and skin id, so restricted mode reaches all of
        // them.
        PopMenuIconManager.getInstance().init(loadState2, defaultSkinId);
        PopIconManager.getInstance().initIcons(loadState2, defaultSkinId);
        DefLogoIconSource.getInstance().load(loadState2, defaultSkinId);
        SmsHintBar.getInstance().refresh();
    }

    public static void setLoadState(int state) {
        loadState.set(state);
    }

    public static void syncMode(int popupType) {
        boolean portrait = AppConfig3.isPortrait;
    }

    /** 加载 Logo 菜单 图标集合 */
    public static void loadMenuItems() {
        // The list object is kept and cleared rather than replaced, so references held by others
        // still see the reload. If the store returns null, the list stays empty.
        if (menuItems == null) {
            menuItems = new ArrayList();
        }
        menuItems.clear();
        List<PageLogoItem> features = ToolbarIndexManager.getInstance().getMenuData();
        if (features == null) {
            return;
        }
        for (int i = 0; i < features.size(); i++) {
            // Each feature gets code 7936 plus its position in the store list, so the third
            // feature gets 7938. Other methods treat 7936 to 7966 as the custom-code range.
            PageLogoItem logoIcons = ThemeIconLoader.loadIcon(features.get(i), (short) (i + 7936));
            if (logoIcons != null) {
                insertMenuItem(menuItems, logoIcons);
            }
        }
    }

    /**
     * 释放全部图标管理资源
     */
    public static void releaseAll() {
        // Uses the class lock, like ensureLoaded, so a release cannot interleave with a load.
        // Resetting loadState and loaded makes the next ensureLoaded run the full load again.
        synchronized (CandIconManager.class) {
            PopMenuIconManager.getInstance().release();
            DefLogoIconSource.getInstance().clear();
            PopIconManager.getInstance().release();
            if (menuItems != null) {
                menuItems.clear();
            }
            loadState.set(-1);
            loaded = false;
        }
    }

    /**
     * Display height minus keyboard height.
     */
    public static int getRightSpace() {
        return AppConfig3.displayHeight - getBarHeight();
    }

    public static int getBarHeight() {
        return ImeGlobal.getKeyboardHeight();
    }

    /**
     * Operating icons go after the switch slots. With a status bar height of 0 they go to the
     * front.
     */
    public static int getOperatingStartIndex() {
        if (ImeGlobal.statusBarHeight == 0) {
            return 0;
        }
        return candSwitchCount;
    }

    public static int getCandAreaHeight() {
        return ImeGlobal.statusBarHeight - ImeGlobal.keyboardBaseHeight;
    }

    public static int getIconSpacing() {
        return (int) (AppConfig3.getTextSize() * 39.0f);
    }

    public static int getCandBarOffset() {
        // The candidate view's width counts as an offset only while offline voice is enabled.
        if (ImeSettingsLoader.enableOfflineVoice) {
            return getCandViewWidth();
        }
        return 0;
    }

    public static int getCandViewWidth() {
        // Returns 0 when the wrapper has no candidate view yet.
        if (ImeGlobal.imeService.getCandViewWrapper().getCandView() != null) {
            return ImeGlobal.imeService.getCandViewWrapper().getCandView().getWidth();
        }
        return 0;
    }

    /**
     * 获取单例实例
     */
    public static CandIconManager getInstance() {
        // Double-checked locking on the volatile instance field. The constructor runs init, so the
        // first call also builds the menu.
        if (instance == null) {
            synchronized (CandIconManager.class) {
                if (instance == null) {
                    instance = new CandIconManager();
                }
            }
        }
        return instance;
    }

    public static int getLoadState() {
        return loadState.get();
    }

    public void addOperatingIcon(LogoMenuItem logoMenuItem, int index) {
        // Only the classic menu model takes operating icons.
        if (!(ToolbarIndexManager.getInstance().getActiveStore() instanceof ClassicMenuModel)) {
            return;
        }
        if (logoMenuItem.getFunction() == null) {
            return;
        }
        // A per-index preference flag ensures each operating icon index is added at most once,
        // even after it has been removed again.
        if (AppPrefs.defaultLog.getBoolean(PREF_KEY_OPERATING_ICON_ADD + index, false)) {
            return;
        }
        boolean exists = false;
        // Only icons after the switch slots are checked, so a switch slot with the same title does
        // not block the insert.
        for (int i2 = getOperatingStartIndex(); i2 < this.menuIcons.size(); i2++) {
            LogoMenuItem2 next = (LogoMenuItem2) this.menuIcons.get(i2);
            if (next.getTitle() != null && next.getTitle().equals(logoMenuItem.getFunction().getTitle())) {
                exists = true;
                break;
            }
        }
        if (exists) {
            return;
        }
        MenuFunction function = logoMenuItem.getFunction();
        // The icon goes to the first position after the switch slots, and the new order is saved
        // at once.
        this.menuIcons.insert(getOperatingStartIndex(), new MenuIcon(function, MenuFunctionCodes.codeOf(function), function.getTitle()));
        ToolbarIndexManager.getInstance().saveAll();
        // The plain key records that some operating icon was added, which updateOperatingIcons
        // checks before removing them. The indexed key blocks this index from being added again.
        AppPrefs.defaultLog.putBoolean(PREF_KEY_OPERATING_ICON_ADD, true);
        AppPrefs.defaultLog.putBoolean(PREF_KEY_OPERATING_ICON_ADD + index, true);
    }

    public void setMenuIcons(MenuIconList menuIcons) {
        this.menuIcons = menuIcons;
    }

    /**
     * Returns this instance's icons (a new list in display order), not the static menuItems.
     */
    public List<LogoMenuItem2> getMenuItems() {
        // Returns a new list, so changing it does not change menuIcons.
        List<LogoMenuItem2> items = new ArrayList<>();
        for (int i = 0; i < this.menuIcons.size(); i++) {
            items.add((LogoMenuItem2) this.menuIcons.get(i));
        }
        return items;
    }

    /**
     * Resets both layout flags and rebuilds the menu from the stored layout id. A function of a
     * toggle pair (night/day, single/double pinyin ...) is then swapped, at the same index, for the
     * member that the current state shows, so positions are kept.
     */
    public void init() {
        useDefaultLayout = false;
        useAltLayout = false;
        // The text size is read twice here, as in the static initialiser, before the scale factors
        // that depend on it are recomputed.
        AppConfig3.getTextSize();
        AppConfig3.getTextSize();
        updateScaleFactors();
        paintHelper = new LogoMenuIconPainter();
        recycleBackground();
        int layoutId = AppPrefs.legacyLog.getIntByKeyId(223, 0);
        // callNotify is false, so no updater runs during construction. rebuildMenu also runs
        // updateSkinIcon on this.menuIcons.
        rebuildMenu(layoutId, false, this.menuIcons);
        for (int i = 0; i < this.menuIcons.size(); i++) {
            MenuFunction function = ((LogoMenuItem2) this.menuIcons.get(i)).getFunction();
            if (MenuFunction.hasToggleFunction(function)) {
                MenuFunction replacement = MenuFunction.resolveDisplayed(function);
                // Identity comparison: only a different function triggers a replacement.
                if (replacement != function) {
                    this.menuIcons.replace(i, MenuFunctionUtils.createItem(replacement));
                }
            }
        }
    }

    /**
     * In restricted mode the background is left unchanged.
     */
    public void updateBackground() {
        if (VIVOUtils.isRestrictedMode) {
            return;
        }
        updateBackgroundDrawable();
    }

    public final void updateBackgroundDrawable() {
        if (InputStatusChecker.isSecondaryPanelEnabled()) {
            if (SettingsManager2.getSkinConfig().isNightMode()) {
                new ColorDrawable(-16777216 | GraphicsLibrary.changeToNightMode(ImeGlobal.imeService.getResources().getColor(R.color.key_map_select_float_bg)));
            } else {
                new ColorDrawable(-16777216 | ImeGlobal.imeService.getResources().getColor(R.color.key_map_select_float_bg));
            }
        } else {
            new ColorDrawable(-16777216 | ColorResolver2.computeFloatColor());
        }
    }

    public final void notifyListeners() {
        // The wrapper resets before any updater runs, so updaters see a fresh candidate view
        // state.
        ImeGlobal.imeService.getCandViewWrapper().reset();
        for (int i = 0; i < this.updateListeners.size(); i++) {
            this.updateListeners.get(i).update(ImeGlobal.imeService);
        }
    }

    public void recycleBackground() {
        if (this.backgroundBitmap != null) {
            this.backgroundBitmap.recycle();
            this.backgroundBitmap = null;
        }
    }

    /**
     * Persists the count, flags the repository as changed and needing a refresh, refreshes it, and
     * then updates the switch view. The flags are set before the refresh so it sees them.
     */
    public final void saveSwitchCount() {
        AppPrefs.defaultLog.putInt("pref_key_cand_switch_count", candSwitchCount);
        CandSwitchRepository.Companion.setSwitchChanged(true);
        CandSwitchRepository.Companion.setNeedRefresh(true);
        CandSwitchRepository.Companion.refresh();
        ImeGlobal.imeService.getCandViewWrapper().updateSwitch();
    }

    /**
     * Removes the theme icon when the repository asks for it or a skin switch item with a code
     * of 7997 or more is present. The removed position is stored under PREF_KEY_SKIN_ICON_INDEX so
     * it can be restored later.
     */
    public void updateSkinIcon() {
        boolean decreaseCount = false;
        boolean hasSkinItem = false;
        // Stops at the first code of 7997 or more whose repository item has an icon and a listener
        // that reports a skin.
        for (int i = 0; i < this.menuIcons.size(); i++) {
            short code = ((LogoMenuItem2) this.menuIcons.get(i)).getCode();
            if (code >= 7997) {
                LogoMenuItem item = CandSwitchRepository.findItem(code);
                if (item != null && item.getIcon() != null && item.getListener() != null && item.getListener().isSkin()) {
                    hasSkinItem = true;
                    break;
                }
            }
        }
        // With a tradition layout chosen in preferences and a traditional keyboard layout active,
        // nothing is removed.
        if (AppPrefs.defaultLog.getBoolean("choose_layout_tradition", false) && SettingsManager2.getKeyboardConfig().isTraditionalLayout()) {
            return;
        }
        if (CandSwitchRepository.shouldRemoveThemeIcon() || hasSkinItem) {
            // Theme icon code: 3865 plus the theme function's ordinal.
            short code2 = (short) (3865 + MenuFunction.CLICK_INDEX_THEME.ordinal());
            int i2 = -1;
            for (int i3 = 0; i3 < this.menuIcons.size(); i3++) {
                if (this.menuIcons.get(i3) != null && ((LogoMenuItem2) this.menuIcons.get(i3)).getCode() == code2) {
                    i2 = i3;
                    break;
                }
            }
            if (i2 != -1) {
                // The switch count drops only when the theme icon sat inside the switch slots, no
                // skin index was stored yet, and neither the font mode nor restricted mode is on.
                // So a repeated removal does not shrink the count twice.
                if (i2 < candSwitchCount && !ImeGlobal.isSimejiFontEnabled() && !VIVOUtils.isRestrictedMode && AppPrefs.defaultLog.getInt(PREF_KEY_SKIN_ICON_INDEX, -1) < 0) {
                    decreaseCount = true;
                }
                this.menuIcons.removeAt(i2);
                // The removed position is stored and the new order saved. updateOperatingIcons
                // later uses the stored value as the sign that a restore is pending.
                AppPrefs.defaultLog.putInt(PREF_KEY_SKIN_ICON_INDEX, i2);
                ToolbarIndexManager.getInstance().saveAll();
            }
            if (decreaseCount) {
                candSwitchCount--;
                saveSwitchCount();
            }
        }
    }

    public void updateOperatingIcons() {
        // Removes every operating icon the repository reports as added, then clears the flag. If
        // the flag is set but no items are reported, the method returns before restoring the theme
        // icon or saving.
        if (AppPrefs.defaultLog.getBoolean(PREF_KEY_OPERATING_ICON_ADD, false)) {
            if (CandSwitchRepository.Companion.getAddedItems().isEmpty()) {
                return;
            }
            for (LogoMenuItem item : CandSwitchRepository.Companion.getAddedItems()) {
                removeOperatingIcon(item);
            }
            AppPrefs.defaultLog.putBoolean(PREF_KEY_OPERATING_ICON_ADD, false);
        }
        int i = AppPrefs.defaultLog.getInt(PREF_KEY_SKIN_ICON_INDEX, -1);
        short code = (short) (3865 + MenuFunction.CLICK_INDEX_THEME.ordinal());
        if (this.menuIcons == null) {
            return;
        }
        // A stored index of 0 or more means the theme icon was removed. If it is still missing, it
        // goes back at candSwitchCount, not at the stored position, and the stored index resets to
        // -1.
        if (i >= 0) {
            boolean flag = false;
            for (int k = 0; k < this.menuIcons.size(); k++) {
                LogoMenuItem2 item = (LogoMenuItem2) this.menuIcons.get(k);
                if (item.getCode() == code) {
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                this.menuIcons.insert(candSwitchCount, MenuFunctionUtils.createItem(MenuFunctionCodes.functionFromCode(code)));
                AppPrefs.defaultLog.putInt(PREF_KEY_SKIN_ICON_INDEX, -1);
            }
        }
        ToolbarIndexManager.getInstance().saveAll();
    }

    public static Bitmap getIconBitmapForFunction(short code) {
        // Loads icon resources first if needed, so the first call can do the full load.
        if (!loaded) {
            ensureLoaded();
        }
        MenuFunction function = MenuFunctionCodes.functionFromCode(code);
        // Other and service-extension functions use the repository icon when the repository is
        // enabled, and the custom menu item's bitmap when none exists. All other functions use the
        // built-in function icon.
        if (function == MenuFunction.CLICK_INDEX_OTHER || function == MenuFunction.CLICK_INDEX_SERVICE_EXTENSION_ICON || function == MenuFunction.CLICK_INDEX_SERVICE_EXTENSION_ICON_2) {
            Bitmap themeBitmap = null;
            if (CandSwitchRepository.Companion.isEnabled()) {
                themeBitmap = CandSwitchRepository.getIcon(code);
            }
            if (themeBitmap == null) {
                themeBitmap = getIconBitmapByCode(code);
            }
            return themeBitmap;
        } else {
            return MenuFunctionUtils.getIcon(function);
        }
    }

    public static PageLogoItem getMenuItemByCode(short code) {
        if (menuItems == null || menuItems.isEmpty()) {
            loadMenuItems();
        }
        PageLogoItem menuItem = null;
        // Any exception during the search is swallowed, so the result is null when no item matches
        // or the lookup fails.
        try {
            List<PageLogoItem> list = menuItems;
            for (int i2 = 0; i2 < list.size(); i2++) {
                if (list.get(i2).getCode() == code) {
                    menuItem = list.get(i2);
                    break;
                }
            }
        } catch (Exception e) {
        }
        return menuItem;
    }

    public LogoMenuIconPainter getPaintHelper() {
        return this.paintHelper;
    }

    /**
     * Returns how far the candidate width falls short of the candidate view's left padding plus
     * basePadding. For example, width 100 against 40 plus 80 gives 20. It returns 0 when the width
     * is 0, there is no view, or nothing is missing.
     */
    public int getCandLeftSpace() {
        int candWidth = getCandWidth();
        if (candWidth == 0 || ImeGlobal.imeService.getCandViewWrapper().getCandView() == null) {
            return 0;
        }
        int candViewWidth = ImeGlobal.imeService.getCandViewWrapper().getCandView().getLeftPadding() + basePadding;
        if (candWidth <= candViewWidth) {
            return candViewWidth - candWidth;
        }
        return 0;
    }

    public int getCandWidth() {
        return this.basePosition + getCandBarOffset();
    }

    public void applyPaint(Paint paint) {
        this.paintHelper.setSecondaryPaint(paint);
    }

    /**
     * Custom items are looked up by the code that loadMenuItems gave them. A code with no
     * matching item falls back to the default name.
     */
    public static String getIconName(short code) {
        if (menuItems == null || menuItems.isEmpty()) {
            loadMenuItems();
        }
        try {
            // A null item from getMenuItemByCode throws here and is caught, which gives the
            // default name.
            return getMenuItemByCode(code).getTitle();
        } catch (Exception e) {
            return MenuFunctionUtils.getString3(R.string.menu_icon_name_default);
        }
    }

    public static void ignoreByte(byte b) {
    }

    public void setCurrentPaint(Paint paint) {
        this.paintHelper.setCurrentPaint(paint);
    }

    public void resetCandIndex(int index) {
    }

    public void setToolColorFilter(ColorFilter colorFilter) {
        this.paintHelper.setToolColorFilter(colorFilter);
    }

    public void setNormalColorFilter(ColorFilter colorFilter) {
        this.paintHelper.setNormalColorFilter(colorFilter);
    }

    public void setNormalColor(int color) {
        this.paintHelper.setNormalColor(color);
    }

    public void setHighlightColor(int color) {
        this.paintHelper.setHighlightColor(color);
    }

    /**
     * The candidate width is raised to at least left padding plus basePadding; the padding counts
     * as 0 when the view cannot be read. Free space is display height minus minWidth, status bar
     * height and that width. For example, 2000, 300, 100 and 120 give 1480.
     */
    public int getFreeSpace() {
        int candWidth = getCandWidth();
        int candViewWidth = 0;
        if (candWidth != 0) {
            try {
                candViewWidth = ImeGlobal.imeService.getCandViewWrapper().getCandView().getLeftPadding() + basePadding;
            } catch (Exception e) {
                candViewWidth = 0;
            }
            if (candWidth <= candViewWidth) {
                candWidth = candViewWidth;
            }
        }
        int freeSpace = ((AppConfig3.displayHeight - AppConfig3.minWidth) - ImeGlobal.statusBarHeight) - candWidth;
        // Side effect: extraWidth becomes the candidate bar offset plus the free space, and in
        // landscape it loses a further 16 times the text size when extra space is on and the
        // layout switch is off.
        extraWidth = getCandBarOffset() + freeSpace;
        if (extraSpaceEnabled && !isLayoutEnabled() && !AppConfig3.isPortrait) {
            extraWidth -= (int) (AppConfig3.getTextSize() * 16.0f);
        }
        return freeSpace;
    }

    public void applyNinePatch(NinePatch ninePatch) {
        this.paintHelper.setNinePatch(ninePatch);
    }

    public int getBasePosition() {
        return this.basePosition;
    }

    public void removeOperatingIcon(LogoMenuItem logoMenuItem) {
        if (logoMenuItem.getFunction() == null) {
            return;
        }
        int i = -1;
        // The last repository item whose listener name equals the function title wins. Its index
        // is the code of the slot to reuse; no match ends the method.
        for (LogoMenuItem candidate : CandSwitchRepository.Companion.getAllItems()) {
            if (candidate.getListener() != null && !TextUtils.isEmpty(candidate.getListener().getName()) && candidate.getListener().getName().equals(logoMenuItem.getFunction().getTitle())) {
                i = candidate.getIndex();
            }
        }
        if (i == -1) {
            return;
        }
        int idx = logoMenuItem.getIndex();
        int i2 = -1;
        int i3 = -1;
        // i2 is where the repository item's code sits, i3 where this item's own code sits. Both
        // must be found, or nothing changes.
        for (int i4 = 0; i4 < this.menuIcons.size(); i4++) {
            LogoMenuItem2 next = (LogoMenuItem2) this.menuIcons.get(i4);
            if (next.getCode() == i) {
                i2 = i4;
            } else if (next.getCode() == idx) {
                i3 = i4;
            }
        }
        if (i2 == -1 || i3 == -1) {
            return;
        }
        // The icon at i3 replaces the repository slot at i2, and its old entry is then removed.
        this.menuIcons.replace(i2, this.menuIcons.get(i3));
        this.menuIcons.removeAt(i3);
        AppPrefs.defaultLog.putBoolean("pref_key_operating_icon_add" + i, false);
        // Removing an entry inside the switch slots shrinks the switch count, which is then
        // persisted.
        if (i3 < candSwitchCount) {
            candSwitchCount--;
            saveSwitchCount();
        }
    }

    /**
     * Keeps list in descending sortOrder. The new item goes before the first item whose sortOrder
     * is not greater than its own. For example, orders [5, 3, 1] plus a new 3 gives [5, 3(new), 3,
     * 1]. With no match the item is appended.
     */
    public static void insertMenuItem(List<PageLogoItem> list, PageLogoItem menuItem) {
        int i;
        for (i = 0; i < list.size(); i++) {
            PageLogoItem next = list.get(i);
            if (menuItem.sortOrder >= next.getSortOrder()) {
                break;
            }
        }
        // A show event is reported for every inserted item, so each run of loadMenuItems reports
        // one per loaded item.
        CanvasViewUtilsKt.reportShow(menuItem.getStatsKey(), "BIEPageLogoPopPanel");
        list.add(i, menuItem);
    }

    public static String getFunctionName(short code) {
        MenuFunction function = MenuFunctionCodes.functionFromCode(code);
        // Only the other function takes its name from the custom items; every other function uses
        // its built-in label.
        if (function == MenuFunction.CLICK_INDEX_OTHER) {
            return getIconName(code);
        }
        return MenuFunctionUtils.getLabel(function);
    }

    public void setDrawFlag(boolean enabled) {
        this.paintHelper.setEnabled(enabled);
    }

    /**
     * Replaces iconList's content with icons for the store's active codes. When the repository is
     * enabled and the font mode is off, each switch slot whose code is custom (7936 to 7966) takes
     * the repository's positive code for that slot. This reads one code per switch slot, so the
     * active list must hold at least candSwitchCount codes.
     */
    public void rebuildMenu(int layoutId, boolean callNotify, MenuIconList iconList) {
        iconList.clear();
        List<Short> codes = this.codeStore.getActiveList();
        if (CandSwitchRepository.Companion.isEnabled() && !ImeGlobal.isSimejiFontEnabled()) {
            for (int i = 0; i < candSwitchCount; i++) {
                short themeCode = CandSwitchRepository.getCodeAt(i);
                short code = codes.get(i);
                if (themeCode > 0 && code >= 7936 && code < 7967) {
                    codes.set(i, themeCode);
                }
            }
        }
        // Custom items reload before matching. If none exist, or their codes differ from the
        // custom codes in the list, every custom code is dropped from the list.
        loadMenuItems();
        if (CollectionUtils2.isEmpty(menuItems)) {
            removeCustomCodes(codes);
        } else {
            List<Short> customCodes = new ArrayList<>();
            for (int i = 0; i < menuItems.size(); i++) {
                customCodes.add(Short.valueOf(menuItems.get(i).getCode()));
            }
            if (!hasSameCodes(codes, customCodes)) {
                removeCustomCodes(codes);
            }
        }
        PreferenceStore legacyLog = AppPrefs.legacyLog;
        for (int i2 = 0; i2 < codes.size(); i2++) {
            short save = codes.get(i2);
            MenuFunction function = MenuFunctionCodes.functionFromCode(save);
            // Codes below 7936 become built-in function items. Codes of 7997 and up become
            // repository items when the repository has items, skipped if none matches. Other codes
            // of 7936 and up are matched against custom items.
            if (save < 3865) {
                iconList.append(MenuFunctionUtils.createItem(function));
            } else if (save >= 7997 && CandSwitchRepository.getItems() != null) {
                Iterator<LogoMenuItem> it2 = CandSwitchRepository.getItems().iterator();
                while (true) {
                    if (it2.hasNext()) {
                        LogoMenuItem logoMenuItem = it2.next();
                        if (logoMenuItem.getIndex() == save && logoMenuItem.getFunction() != null && logoMenuItem.getListener() != null) {
                            iconList.append(new MenuIcon(logoMenuItem.getFunction(), save, logoMenuItem.getListener().getName(), logoMenuItem.getIcon()));
                            break;
                        }
                    } else {
                        break;
                    }
                }
            } else if (save >= 7936) {
                try {
                    for (int i3 = 0; i3 < menuItems.size(); i3++) {
                        PageLogoItem customItem = menuItems.get(i3);
                        if (customItem.getCode() == save) {
                            iconList.append(customItem);
                        }
                    }
                } catch (Exception e) {
                    // If matching throws, the code is removed from the list and the index steps
                    // back, so the next code is not skipped.
                    codes.remove(i2);
                    i2--;
                }
            } else {
                iconList.append(MenuFunctionUtils.createItem(function));
            }
        }
        // The list may have been changed above, so it is handed back to iconList before the extra
        // icons and skin check run.
        iconList.setCodes(codes);
        if (!VIVOUtils.isRestrictedMode) {
            addExtraIcons(iconList);
        }
        // updateSkinIcon works on this.menuIcons, not on iconList.
        updateSkinIcon();
        if (callNotify) {
            notifyListeners();
        }
        // The layout id is stored only after the rebuild, under the same key id that init and
        // loadIcons read.
        legacyLog.putIntByKeyId(223, layoutId);
        legacyLog.apply();
        ScrollHelper.notifyScrollReset();
    }

    /**
     * Removes codes in the custom range 7936 to 7966 through the iterator; an empty or missing
     * list is left as is.
     */
    public final void removeCustomCodes(List<Short> codes) {
        if (CollectionUtils2.isEmpty(codes)) {
            return;
        }
        Iterator<Short> codeIter = codes.iterator();
        while (codeIter.hasNext()) {
            Short next = codeIter.next();
            if (next.shortValue() >= 7936 && next.shortValue() < 7967) {
                codeIter.remove();
            }
        }
    }

    public void setPaint(Paint paint) {
        this.paintHelper.onPaintChanged(paint);
    }

    public void setColorFilter(ColorFilter colorFilter) {
        this.paintHelper.setHighlightColorFilter(colorFilter);
    }

    public void setAlpha(int alpha) {
        this.paintHelper.onWidthChanged(alpha);
    }

    public void setNinePatch(NinePatch ninePatch) {
        this.paintHelper.onNinePatchChanged(ninePatch);
    }

    public void setCandRect(int left, int top, int width, int height) {
        this.candRect.left = left;
        this.candRect.top = top;
        // Width and height become right and bottom edges; left 10, top 20, width 100, height 50
        // give right 110 and bottom 70.
        this.candRect.right = width + this.candRect.left;
        this.candRect.bottom = height + this.candRect.top;
    }

    public final void addExtraIcons(MenuIconList iconList) {
        if (iconList == null || menuItems == null) {
            return;
        }
        int devIdx;
        // Feedback and developer-mode items are removed first, and each removal is reported to the
        // store with its index.
        int feedbackIdx = iconList.indexOf(MenuFunctionUtils.createItem(MenuFunction.CLICK_INDEX_FEEDBACK));
        if (feedbackIdx != -1) {
            iconList.removeAt(feedbackIdx);
            this.codeStore.updateIndex(false, feedbackIdx);
        }
        int devIdx2 = iconList.indexOf(MenuFunctionUtils.createItem(MenuFunction.CLICK_INDEX_DEVELOPER_MODE));
        if (devIdx2 != -1) {
            iconList.removeAt(devIdx2);
            this.codeStore.updateIndex(false, devIdx2);
        }
        // Custom items are placed only when some exist and the Latin input bridge is off. The base
        // position is the operating start, moved one further when the developer-mode icon sat
        // exactly there.
        if (menuItems.size() != 0 && !LatinInputBridge.isEnabled()) {
            if (devIdx2 != getOperatingStartIndex()) {
                devIdx = getOperatingStartIndex();
            } else {
                devIdx = getOperatingStartIndex() + 1;
            }
            for (int i = 0; i < menuItems.size(); i++) {
                PageLogoItem item = menuItems.get(i);
                int sortOrder = item.sortOrder;
                if (!iconList.contains(item)) {
                    // Each missing custom item goes to the base position plus its sortOrder, or to
                    // the end when that position is past the list. A base of 3 and sortOrder 2
                    // gives 5; with five icons the item is appended.
                    int pos = devIdx + sortOrder;
                    if (pos >= iconList.size()) {
                        iconList.append(item);
                        this.codeStore.updateIndex(true, iconList.size() - 1);
                    } else {
                        iconList.insert(pos, item);
                        this.codeStore.updateIndex(true, pos);
                    }
                }
            }
        }
    }

    /**
     * Two lists match when they hold the same number of custom-range codes and codes contains
     * every entry of customCodes. An empty codes list never matches; an empty customCodes list
     * matches only when codes holds no custom codes.
     */
    public final boolean hasSameCodes(List<Short> codes, List<Short> customCodes) {
        int tmpSize1 = 0;
        int tmpSize2 = 0;
        if (CollectionUtils2.isEmpty(codes)) {
            return false;
        }
        if (!CollectionUtils2.isEmpty(customCodes)) {
            Iterator<Short> it3 = customCodes.iterator();
            while (it3.hasNext()) {
                Short next = it3.next();
                if (next.shortValue() >= 7936 && next.shortValue() < 7967) {
                    tmpSize2++;
                }
            }
        }
        Iterator<Short> it4 = codes.iterator();
        while (it4.hasNext()) {
            Short next2 = it4.next();
            if (next2.shortValue() >= 7936 && next2.shortValue() < 7967) {
                tmpSize1++;
            }
        }
        if (tmpSize1 != tmpSize2 || !codes.containsAll(customCodes)) {
            return false;
        }
        return true;
    }

    public void addListener(PlaceholderMarker2 listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    /**
     * Returns the position of the first icon whose function is this exact instance, or -1 when
     * none matches or the list is missing.
     */
    public int indexOfFunction(MenuFunction function) {
        if (this.menuIcons == null) {
            return -1;
        }
        int i = -1;
        for (int i2 = 0; i2 < this.menuIcons.size(); i2++) {
            if (((LogoMenuItem2) this.menuIcons.get(i2)).getFunction() == function) {
                i = i2;
                break;
            }
        }
        return i;
    }

    public int getFallbackBarHeight() {
        return ImeGlobal.getKeyboardHeight();
    }

    public void addUpdater(ContextUpdater contextUpdater) {
        this.updateListeners.add(contextUpdater);
    }

    /**
     * Rounds down to the buckets 3.0, 2.0, 1.5 or 1.0; below 1.0 it gives 0.75. For example, 2.7
     * becomes 2.0.
     */
    public static float snapScale(float iconBaseScale2) {
        if (iconBaseScale2 >= 3.0f) {
            return 3.0f;
        }
        if (iconBaseScale2 >= 2.0f) {
            return 2.0f;
        }
        if (iconBaseScale2 >= 1.5f) {
            return 1.5f;
        }
        if (iconBaseScale2 >= 1.0f) {
            return 1.0f;
        }
        return 0.75f;
    }

    /** How many logo menu items sit on the candidate bar itself (the switch slots). */
    public static int getCandSwitchCount() {
        return candSwitchCount;
    }

    /** The width the menu is laid out in (the candidate rect's width), handed to the painter. */
    public void setWidth(int width) {
        this.paintHelper.setWidth(width);
    }
}
