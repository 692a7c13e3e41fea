/*
 * Holds one keyboard layout parsed from a sectioned keymap file, plus the static bitmaps,
 * nine-patches, labels and skin engine that all layouts draw with. loadMap starts the css work
 * through loadSkinAsync, resolves a file name and reaches initFromMap. There the parser calls
 * onSectionStart and applyKeyValue for each section, and scaling, key layout and the panel
 * background (refreshBitmapCache, slideTo) follow. Board drawing state such as the background
 * bitmap, theme and slide offsets lives in the render manager's board store, and map 0 becomes the
 * active keymap. drawPanel, drawKeyDetail and drawKeyLabel paint; resetState, releaseKeyResources
 * and releaseAll undo loads.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.input.ime.params.enumtype.FacadeState;
import com.baidu.input_vivo.R;
import com.baidu.skinrender.SkinType;
import com.baidu.util.GraphicsLibrary;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements ItemStore2 so that skin patches can read, add, replace and remove the main keys
 * (section 4932953), the extra keys (5523792) and the panel (5259598); applyPatch hands this
 * object to the patch manager. Every structural change made through those methods sets mDirty.
 */
public final class DeviceLevel extends PathResolver implements ItemStore2 {
    /**
     * Copied into mSkinFlag by every loadMapWithCallback. needsReload reports a reload when the
     * two differ, so changing this flag makes each loaded layout stale.
     */
    public static boolean sReadyFlag;
    /**
     * Shared skin engine, built by initKeymapEngine on the css task only when the skin-css path is
     * chosen, and released by releaseAll. Every use here checks it for null because layouts can
     * load without it.
     */
    public static SkinResources2 sKeymapEngine;
    /**
     * Created by loadPatchCandidates only when the PatchCandidates directory exists under the
     * internal files path; releaseAll releases and drops it.
     */
    public static PatchManager sPatchManager;
    /**
     * Background patch for drawBackgroundPatch. This patch and the two below are built together by
     * applyPanelResources, once, from three drawables reduced to their alpha channel, so the paint
     * colour set before drawing decides their colour.
     */
    public static NinePatch sPatchBack;
    /**
     * Pressed-key patch used by the background drawers; its nine-patch chunk is altered before
     * construction in applyPanelResources.
     */
    public static NinePatch sPatchPressed;
    /**
     * Normal-key patch; drawKeyLayer also passes it to the spec's draw.
     */
    public static NinePatch sPatchNormal;
    /**
     * Key text size, recomputed by every drawKeyLabel call from the current key's height.
     * getFontSize reports it, so it reflects the last key drawn rather than a layout setting.
     */
    public static int sKeyTextSize;
    /**
     * Smaller size for secondary labels and long words: half the icon size, raised to at least 8
     * before the text scale, set by drawKeyLabel.
     */
    public static int sKeyCharSize;
    /**
     * Icon and arrow size: seven sixteenths of the label height, times the text scale, set by
     * drawKeyLabel.
     */
    public static int sKeyIconSize;
    /**
     * 21 alpha-mask icons filled by applyPanelResources. Slots 0 to 18 come from assets named by
     * letter; 19 and 20 are shared with sBitmapCache slots 2 and 3. drawKeyLabel reads slot -1 -
     * mapped for negative translated codes.
     */
    public static Bitmap[] sIconBitmaps;
    /**
     * Key label strings indexed by the value translateKeyCode returns. applyPanelResources loads
     * them once, and drawKeyLabel reads them without a null check, so panel resources must be
     * applied before labels are drawn.
     */
    public static String[] sKeyLabels;
    /** The words of the key icons, by icon slot: a key whose icon is missing shows its word. */
    public static String[] sIconWords;
    /**
     * Rebuilt on every applyPanelResources call from the fixed KEY_FILTER matrix.
     */
    public static ColorMatrixColorFilter sKeyColorFilter;
    /**
     * Pixels of the square scroll drawable, side sScrollWidth; createTintedPatch reads them to
     * build scroll-bar patches.
     */
    public static int[] sScrollPixels;
    /**
     * Nine-patch chunk for the scroll pixels; it stretches only the one-pixel band at the centre
     * in both directions.
     */
    public static byte[] sScrollChunks;
    /**
     * Side of the scroll drawable, stored as a byte, so the drawable's width must stay under 128
     * for the array size to be positive.
     */
    public static byte sScrollWidth;
    /**
     * Key count read from the raw map data before parsing, unless the layout is custom.
     * onSectionStart uses it to size the key array at the first key section.
     */
    public static int sMainKeyTotal;
    /**
     * Extra-key count, taken the same way for the extra-key section.
     */
    public static int sExtraKeyTotal;
    /**
     * Spare bitmap that releaseKeyResources recycles and drops.
     */
    public static Bitmap sCachedBitmap;
    /**
     * One flag byte per bitmap cache slot, 39 in all. loadBitmaps reads bit 1 to keep only the
     * alpha channel, bit 2 to scale by the panel scale and bit 4 to load from the large size spec.
     */
    public static final byte[] sBitmapFlags;
    /**
     * Set lazily by getKeyCount; 0 means not yet computed.
     */
    public static int sKeyCount;
    /**
     * Cleared by releaseAll.
     */
    public static final AtomicBoolean sBitmapLoading;
    /**
     * 39 shared bitmaps decoded by loadBitmaps. The array's monitor also guards every read and
     * clear, so getBitmap never sees a half-filled array after the ready flag is set.
     */
    public static final Bitmap[] sBitmapCache;
    /**
     * Volatile, so the unlocked first check in loadBitmapsOnce and getBitmap sees the value
     * published inside the lock.
     */
    public static volatile boolean sBitmapsReady;
    /**
     * Candidate index that map 0 reads from key 99 of its panel section. -1 means unset, and
     * applyKeyValue keeps the value within -1 to 9.
     */
    public static byte sCandidateIndex;
    /**
     * Skin state that applySkinState pushes into the keyboard config and every candidate region;
     * the constructor sets it from its second argument.
     */
    public byte mSkinState;
    /**
     * Set when applyEngineWithScale has run and cleared by resetState; while it is set,
     * isKeymapReady returns false.
     */
    public boolean mEngineApplied;
    /**
     * Volatile result of the engine's scene loader. Once it is true, applyEngineWithScale skips
     * key matching until resetState clears it.
     */
    public volatile boolean mKeysMatched;
    /**
     * Map index. Map 0 is the main map: it becomes the active keymap and writes the candidate
     * positions and candidate index. 20 is the special map, drawPanel skips 29 while emoji is off,
     * and 87 is treated apart in split mode.
     */
    public byte mMapIndex;
    /**
     * Path of the file this layout was loaded from; needsReload, matchesMapSuffix and
     * getMapFileName read it.
     */
    public String mMapFilePath;
    public boolean mSkinFlag;
    /**
     * Parsed sections of the map, created by initFromMap and cleared and set to null by
     * resetState. Most instance methods use it without a null check, so they may run only on a
     * loaded layout.
     */
    public KeyMapParams mLayout;
    /**
     * Despite its name, holds LayoutInfo.panelHeight, which initFromMap writes into the panel's
     * bottom edge.
     */
    public int mOffsetY;
    /**
     * Holds LayoutInfo.panelWidth, the panel's right edge; 0 means the panel width setting is used
     * instead.
     */
    public int mOffsetX;
    /**
     * Key scale before level and accessibility factors (LayoutInfo.keyScaleOrigin).
     * loadMapWithCallback publishes it as the skin scale factor, and layoutKeys uses it across the
     * hint region when that setting asks.
     */
    public float mRatioX;
    /**
     * Horizontal key scale (LayoutInfo.keyScale) applied by layoutKeys and layoutCandidate.
     */
    public float mScaleX;
    /**
     * Vertical scale (LayoutInfo.heightScale) for the keys and the spec.
     */
    public float mScaleY;
    /**
     * Vertical scale of the candidate region (LayoutInfo.candScale).
     */
    public float mRatioY;
    /**
     * Board source passed to every key, panel and mapping parse. loadMap or loadMapForPanel sets
     * it before parsing starts.
     */
    public BoardSource mSource;
    /**
     * When this and mPreferredHeight are both positive, initFromMap fits the layout to that size
     * through computeLayoutForSize instead of the scale provider; resetState clears both.
     */
    public int mPreferredWidth;
    public int mPreferredHeight;
    /**
     * Rect reused by drawKeyAt. When a caller passes its own rect, that rect is stored here and
     * offset in place.
     */
    public Rect mRectCache;
    /**
     * Copy of the paint with an XOR transfer mode, made again by drawKeyList each time a custom
     * keymap is drawn.
     */
    public Paint mXferPaint;
    /**
     * Overlapping key pairs and keys over the spec area. computeTouchRegions creates it on the
     * first hit, and resetState drops it.
     */
    public KeyCodeBuffer mOverlaps;
    /**
     * Stack trace captured by resetState and printed by toString, showing where the layout was
     * cleaned.
     */
    public volatile String mCleanReason;
    /**
     * Created on the first getIndexer call.
     */
    public MapIndexer mIndexer;
    /**
     * Set by resetState; the constructor starts it false.
     */
    public volatile boolean mCleaned;
    /**
     * When deferLoad sets it, loadSkinAsync creates the style loader but posts no css work.
     */
    public boolean mDeferred;
    /** A skin patch changed the keymap's items (keys or panel) since it was loaded. */
    public boolean mDirty;
    /**
     * The keymap is locked: it does not scroll (SoftKeyboardView). Nothing in the program locks a
     * keymap yet, so it stays false.
     */
    public boolean mLocked;
    /**
     * How keymaps scroll: 3 makes every keymap scrollable (SoftKeyboardView); other values leave it
     * to the layout's scroll options. Nothing in the program sets it (placeholder 0).
     */
    public static int sScrollMode;
    /**
     * When true, the end of a full initFromMap runs refreshBitmapCache so the panel background is
     * rendered at once; the constructor sets it true.
     */
    public boolean mAutoSync;
    /** The narrow setting ({@link #narrowMode}) this layout was built for. */
    public final boolean mNarrow;

    static {
        // Read by slot in loadBitmaps; its length must match sBitmapCache and that loop's bound of
        // 39.
        sBitmapFlags = new byte[]{3, 3, 3, 3, 3, 3, 3, 3, 3, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 5, 3, 5, 3, 1, 3, 3, 3, 2, 3, 3, 3, 3, 3, 2, 2, 2, 3, 3, 5};
        sKeyCount = 0;
        sBitmapLoading = new AtomicBoolean(false);
        // Slot count shared with the flag table and the loadBitmaps loop.
        sBitmapCache = new Bitmap[39];
        sBitmapsReady = false;
        // -1 means no candidate index has been read yet.
        sCandidateIndex = -1;
    }

    /**
     * Uses defaultType for both the source type and the skin state.
     */
    public DeviceLevel() {
        this(defaultType(), defaultType());
    }

    /**
     * b goes to the superclass as the source type (the type field), and keyType becomes the skin
     * state. mNarrow keeps the static narrowMode value at construction, so later changes to that
     * flag do not alter this layout.
     */
    public DeviceLevel(byte b, byte keyType) {
        super(b);
        mNarrow = narrowMode;
        mCleaned = false;
        mDeferred = false;
        mAutoSync = true;
        setSkinState(keyType);
    }

    /**
     * Drops every shared skin resource, so the next load rebuilds the style loader, css loaders,
     * engine, patches, bitmap cache and loaded flags from scratch.
     */
    public static final void releaseAll() {
        sBitmapLoading.set(false);
        // Setting the style loader to null lets the next loadSkinAsync create a new one and start
        // the css work again.
        CssStyleLoader styleLoader = AppConfig.getStyleLoader();
        if (styleLoader != null) {
            styleLoader.clean();
            AppConfig.setStyleLoader(null);
        }
        AppConfig.clearCache();
        PatchManager patchManager = sPatchManager;
        if (patchManager != null) {
            patchManager.release();
            sPatchManager = null;
        }
        AppConfig.clearCache();
        // Makes map 0 read its candidate index again on the next load.
        sCandidateIndex = -1;
        // Empties the cache under its lock and marks it not ready, so the next getBitmap decodes
        // again.
        clearBitmapCache();
        AppConfig.getSkinSettings().getPanelState().reset();
        SkinResources2 keymapEngine = sKeymapEngine;
        if (keymapEngine != null) {
            keymapEngine.release();
            sKeymapEngine = null;
        }
        // The layout cache is the board's drawing state, and the two surfaces are the css
        // loaders that the skin load set (primary and secondary), cleaned here.
        resetPanelState();
        // Each css loader is cleaned but stays set in the skin settings until the next
        // loadSkinAsync replaces it.
        if (AppConfig.getSkinSettings().getPrimaryCssLoader() != null) {
            AppConfig.getSkinSettings().getPrimaryCssLoader().clean();
        }
        if (AppConfig.getSkinSettings().getSecondaryCssLoader() != null) {
            AppConfig.getSkinSettings().getSecondaryCssLoader().clean();
        }
        // Releases the shared animation state as well.
        AnimatedAction.releaseAll();
        // The four loaded flags go false, so each part counts as not yet loaded.
        AppConfig.getSkinSettings().setKeymapLoaded(false);
        AppConfig.getSkinSettings().setKeyboardConfigLoaded(false);
        AppConfig.getSkinSettings().setCandidateLoaded(false);
        AppConfig.getSkinSettings().setStyleLoaded(false);
    }

    /**
     * Releases the board's key drawing resources: background bitmap, key layer, theme, icon
     * bitmaps and cached bitmap. It then sets the background mode to 0, so getCurrentInputMode
     * reports 0 until refreshBitmapCache reads the mode from settings again.
     */
    public static final void releaseKeyResources() {
        resetPanelState();
        releaseCurrentBitmap();
        setKeyLayer(null);
        releaseCurrentPanel();
        // Null icons make the next applyPanelResources decode them again.
        sIconBitmaps = null;
        Bitmap bitmap = sCachedBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            sCachedBitmap.recycle();
            sCachedBitmap = null;
        }
        AppConfig.getRenderManager().getBoardStore().setBackgroundMode((byte) 0);
    }

    /**
     * Resets the custom theme and removes it from the board store; ensurePanel creates a fresh one
     * on the next refreshBitmapCache with a positive mode.
     */
    public static void releaseCurrentPanel() {
        CustomTheme currentPanel = AppConfig.getRenderManager().getBoardStore().getCustomTheme();
        if (currentPanel != null) {
            currentPanel.reset();
            AppConfig.getRenderManager().getBoardStore().setCustomTheme(null);
        }
    }

    /**
     * Recycles the background bitmap if it is still alive, and always clears the store's
     * reference, so slideToPosition allocates a new bitmap on its next draw.
     */
    public static void releaseCurrentBitmap() {
        Bitmap currentBitmap = AppConfig.getRenderManager().getBoardStore().getBackgroundBitmap();
        if (currentBitmap != null && !currentBitmap.isRecycled()) {
            currentBitmap.recycle();
        }
        AppConfig.getRenderManager().getBoardStore().setBackgroundBitmap(null);
    }

    /**
     * Forgets the candidate index that map 0 read from its candidate section, so the next load of
     * map 0 reads it again.
     */
    public static void releaseCandidates() {
        sCandidateIndex = -1;
    }

    /**
     * Unpublishes the active keymap; getKeyboardWidth and getKeyboardHeight then return 0.
     */
    public static void clearCurrentInstance() {
        AppConfig.setActiveKeymap(null);
    }

    /**
     * Asset size prefix for normal icons (large false).
     */
    public static String getCurrentSizeSpec() {
        return formatSizeSpec(false);
    }

    /**
     * On first use, the key count is the BDSKT string array length plus 5. While no app context is
     * set it stays 0, is logged with the current stack trace, and is tried again on the next call.
     */
    public static int getKeyCount() {
        if (sKeyCount <= 0) {
            Context context = appContext;
            if (context != null) {
                sKeyCount = context.getResources().getStringArray(ResourceIds3.BDSKT).length + 5;
            }
        }
        if (sKeyCount <= 0) {
            LogBridge.logIfWithinRange(3844, "len: " + sKeyCount + "\n" + Arrays.toString(Thread.currentThread().getStackTrace()));
        }
        return sKeyCount;
    }

    public static CustomTheme getCurrentPanel() {
        return AppConfig.getRenderManager().getBoardStore().getCustomTheme();
    }

    public static float getCurrentScale() {
        return getScaleForPanel(false);
    }

    /**
     * Slide offset, limit and maximum live in the board store. slideToPosition sets all three, and
     * drawSpecialBitmap subtracts the offset.
     */
    public static int getSlideOffset() {
        return AppConfig.getRenderManager().getBoardStore().getSlideOffset();
    }

    public static int getSlideLimit() {
        return AppConfig.getRenderManager().getBoardStore().getSlideLimit();
    }

    public static int getSlideMax() {
        return AppConfig.getRenderManager().getBoardStore().getSlideMax();
    }

    public static Bitmap getCurrentBitmap() {
        return AppConfig.getRenderManager().getBoardStore().getBackgroundBitmap();
    }

    /**
     * Background mode of the board. At 0, slideToPosition draws the panel's own background style;
     * above 0 it draws the custom theme; above 1, refreshBitmapCache also applies panel resources.
     */
    public static byte getCurrentInputMode() {
        return AppConfig.getRenderManager().getBoardStore().getBackgroundMode();
    }

    /**
     * Creates an empty theme when the store has none, so callers can use getCurrentPanel() right
     * after.
     */
    public static void ensurePanel() {
        if (getCurrentPanel() == null) {
            AppConfig.getRenderManager().getBoardStore().setCustomTheme(new CustomTheme());
        }
    }

    public static boolean isBitmapsReady() {
        return sBitmapsReady;
    }

    /**
     * Renders the active keymap's background again. refreshBitmapCache updates the mode and theme,
     * then slideTo in mode 1 draws a bitmap as tall as the panel plus the bottom offset. Nothing
     * happens without an active keymap.
     */
    public static final void refreshPanelHeight() {
        DeviceLevel currentInstance = AppConfig.getActiveKeymap();
        if (currentInstance != null) {
            currentInstance.refreshBitmapCache();
            if (currentInstance.mLayout.getPanel() != null) {
                currentInstance.slideTo((byte) 1, currentInstance.mLayout.getPanel().bounds.height());
            }
        }
    }

    /**
     * Checks with the fixed suffix type 3 used for map files.
     */
    public static boolean checkMapFileExists(byte b2, String str) {
        return mapFileExists(b2, str, (byte) 3);
    }

    /**
     * Double-checked load: only the first caller decodes, and later callers either see the flag or
     * wait on the lock. The flag is set only after the array is filled.
     */
    public static void loadBitmapsOnce() {
        if (!sBitmapsReady) {
            synchronized (sBitmapCache) {
                if (!sBitmapsReady) {
                    loadBitmaps(sBitmapCache);
                    sBitmapsReady = true;
                }
            }
        }
    }

    /**
     * Keeps the path when the file exists or the path is empty. Otherwise it drops the last
     * directory through trimPathPrefix, without checking that the shorter path exists; for example
     * "skins/hd/qwerty" becomes "skins/qwerty".
     */
    public static String resolveMapPath(byte b2, String str, byte b3) {
        return (mapFileExists(b2, str, b3) || TextUtils.isEmpty(str)) ? str : trimPathPrefix(str);
    }

    /**
     * Decodes the scroll drawable once and reads its top-left square, whose side is the drawable's
     * width. The chunk stretches one pixel at the middle in both directions; for a width of 9, i
     * is 4 and the stretch band runs from 4 to 5.
     */
    public static final void loadScrollPixels() {
        if (sScrollPixels == null) {
            Bitmap decodeResource = BitmapFactory.decodeResource(appContext.getResources(), DrawableResIds.scroll);
            sScrollWidth = (byte) decodeResource.getWidth();
            byte b = sScrollWidth;
            sScrollPixels = new int[b * b];
            decodeResource.getPixels(sScrollPixels, 0, b, 0, 0, b, b);
            byte b2 = sScrollWidth;
            int i = b2 >> 1;
            int i2 = i + 1;
            sScrollChunks = NinePatchChunkBuilder.buildChunk(i, i2, i, i2, b2, b2);
        }
    }

    /**
     * Empties every slot and clears the ready flag under the same lock that loading holds, so a
     * concurrent load either finishes first or starts after.
     */
    public static void clearBitmapCache() {
        synchronized (sBitmapCache) {
            Arrays.fill(sBitmapCache, null);
            sBitmapsReady = false;
        }
    }

    public static void resetPanelState() {
        AppConfig.getRenderManager().getBoardStore().reset();
    }

    /**
     * Loads the cache on first use. It returns the slot, or null for an index outside 0 to 38
     * (negative bytes included) or for a slot whose asset was missing.
     */
    public static Bitmap getBitmap(byte b) {
        if (!sBitmapsReady) {
            loadBitmapsOnce();
        }
        synchronized (sBitmapCache) {
            if (b < 0 || b >= sBitmapCache.length) {
                return null;
            }
            return sBitmapCache[b];
        }
    }

    /**
     * Does nothing until an engine exists.
     */
    public static void refreshKeymapEngine() {
        SkinResources2 skinResources2 = sKeymapEngine;
        if (skinResources2 != null) {
            // The engine takes the key state's input context again, as applying it does.
            skinResources2.setInputContext(AppConfig.getKeyState().getInputContext());
        }
    }

    /**
     * Folds several key or map type bytes onto a base one, for example 57 to 11 and 38 to 6; other
     * values pass through. It serves to fall back to a base map file and to read byte values from
     * the panel section and section 4672591.
     */
    public static byte normalizeKeyCode(byte b) {
        switch (b) {
            case 15:
            case 16:
            case 21:
            case 25:
            case 56:
            case 57:
                return 11;
            case 17:
            case 23:
            case 32:
            case 34:
            case 38:
                return 6;
            case 18:
            case 24:
            case 33:
            case 35:
            case 37:
                return 7;
            case 22:
                return 3;
            case 26:
            case 27:
                return 8;
            case 28:
            case 36:
                // 28 and 36 give 7 while shift flag 1 or 2 is set, else 6, so the result follows
                // the current key state.
                return (AppConfig.getKeyState().hasFlag((short) 1) || AppConfig.getKeyState().hasFlag((short) 2)) ? (byte) 7 : (byte) 6;
            case 60:
            case 64:
                return 30;
            case 68:
            case 72:
                return 31;
            default:
                return b;
        }
    }

    /**
     * Input types 1, 3 and 4 count as text input. drawKeyLabel uses this to upper-case letter
     * labels when the style asks.
     */
    public static boolean isTextInputMode() {
        byte currentInputType = AppConfig.getKeyState().getCurrentInputType();
        return currentInputType == 1 || currentInputType == 3 || currentInputType == 4;
    }

    public static void setSlideOffset(int i) {
        AppConfig.getRenderManager().getBoardStore().setSlideOffset(i);
    }

    public static void setSlideLimit(int i) {
        AppConfig.getRenderManager().getBoardStore().setSlideLimit(i);
    }

    /**
     * Hands this layout, as an item store, to the scanned patches for its map index; the patches
     * then change items through the ItemStore2 methods.
     */
    public void applyPatch() {
        PatchManager patchManager = sPatchManager;
        if (patchManager != null && patchManager.hasPatches()) {
            sPatchManager.dispatchToPatches(mMapIndex, this);
        }
    }

    /**
     * Empties every section of the layout in place and keeps the section objects. Unlike
     * resetState, mLayout stays set and keys are cleared rather than recycled. It also resets the
     * panel state and the key style cache.
     */
    public void refreshLayout() {
        KeyMapParams keyMapParams = this.mLayout;
        if (keyMapParams != null) {
            if (keyMapParams.getPanel() != null) {
                this.mLayout.getPanel().clear();
            }
            forEachCandidate(CandidateRegion::clear);
            if (this.mLayout.getKeyboardConfig() != null) {
                this.mLayout.getKeyboardConfig().clear();
            }
            if (this.mLayout.getSpec() != null) {
                this.mLayout.getSpec().clear();
            }
            if (this.mLayout.getMapping() != null) {
                this.mLayout.getMapping().reset();
            }
            if (this.mLayout.getKeyStyle() != null) {
                this.mLayout.getKeyStyle().clear();
            }
            releaseKeyList(this.mLayout.getKeys());
            releaseKeyList(this.mLayout.getKeysArray());
            if (this.mLayout.getAuxiliary() != null) {
                this.mLayout.getAuxiliary().clear();
            }
            if (this.mLayout.getPressProfile() != null) {
                this.mLayout.getPressProfile().clear();
            }
            AppConfig.getSkinSettings().getPanelState().reset();
            resetKeyboardState();
        }
    }

    /**
     * Scales the board source's sub-boards from index 1 on; index 0 is left as it is.
     */
    public final void scaleSubBoards() {
        BoardSource boardSource = this.mSource;
        if (boardSource != null) {
            VertexBoard[] vertexBoardArr = boardSource.getVertices();
            if (vertexBoardArr == null) {
                return;
            }
            for (int i = 1; i < vertexBoardArr.length; i++) {
                if (vertexBoardArr[i] != null) {
                    vertexBoardArr[i].scale(this.mScaleX, this.mScaleY);
                }
            }
        }
    }

    /**
     * Clearing the key style cache and its flag makes key styles resolve again on their next use.
     */
    public final void resetKeyboardState() {
        KeyStyleState.clearCache();
        AppConfig.getSkinSettings().setKeyStyleCached(false);
    }

    /**
     * Scales every laid-out part by mScaleX and mScaleY, and moves keys and the spec right by the
     * panel's left inset plus the configured x offset. It then records the smallest gap between a
     * key and either panel edge as the key margin. initFromMap calls it only when a scale differs
     * from 1 or the panel has a left inset.
     */
    public final void layoutKeys() {
        int left = AppConfig.getSettings().getPanelLeft();
        int right = AppConfig.getSettings().getPanelRight();
        int width = AppConfig.getSettings().getPanelWidth();
        int[] offsets = AppConfig.getSettings().getPanelOffsets();
        int offsetX = 0;
        int offsetY;
        // The offsets array holds x at index 0 and y at index 1; without it, both are 0.
        if (offsets != null) {
            offsetX = AppConfig.getSettings().getPanelOffsets()[0];
            offsetY = AppConfig.getSettings().getPanelOffsets()[1];
        } else {
            offsetY = 0;
        }
        if (this.mLayout.getSpec() != null) {
            // The spec gets the same shift as the keys below: the inset plus offset on x, the
            // offset on y.
            this.mLayout.getSpec().layout(this.mScaleX, this.mScaleY, left + offsetX, offsetY);
        }
        // Candidate regions get the left inset but not the configured offsets.
        forEachCandidate(candidateRegion -> layoutCandidate(candidateRegion, left));
        if (this.mLayout.getPressProfile() != null) {
            // The press profile, shortcut and gesture data take the vertical scale as their first
            // argument.
            this.mLayout.getPressProfile().scale(this.mScaleY, this.mScaleX);
        }
        if (this.mLayout.getShortcut() != null) {
            this.mLayout.getShortcut().scale(this.mScaleY, this.mScaleX);
        }
        if (this.mLayout.getLayoutExtra() != null) {
            this.mLayout.getLayoutExtra().scale(this.mScaleX, this.mScaleY);
        }
        if (this.mLayout.getKeyStyle() != null && this.mLayout.getKeyStyle().region != null) {
            // The key style region scales across by mRatioX when the hint setting asks, otherwise
            // by mScaleX.
            this.mLayout.getKeyStyle().region.scale(AppConfig.getSettings().useRatioForHint() ? this.mRatioX : this.mScaleX, this.mScaleY);
        }
        KeyItem2[] keys = this.mLayout.getKeys();
        if (keys != null) {
            // margin starts at the panel width, so it is stored only when some key sits closer to
            // an edge. Example: left 0, right 1080, width 1080 and keys spanning 12 to 1070 give a
            // margin of 10, the gap on the right.
            int margin = width;
            // The parser never fills index 0 of the key array, so the loop starts at 1.
            for (int i = 1; i < keys.length; i++) {
                if (keys[i] != null) {
                    keys[i].scale(this.mScaleX, this.mScaleY, this.mScaleY);
                    keys[i].setOffset(left + offsetX, offsetY);
                    // Keys of zero or negative width do not count toward the margin.
                    if (keys[i].bounds.right > keys[i].bounds.left) {
                        if (keys[i].bounds.left - left < margin) {
                            margin = keys[i].bounds.left - left;
                        }
                        if (margin > right - keys[i].bounds.right) {
                            margin = right - keys[i].bounds.right;
                        }
                    }
                }
            }
            if (margin < width) {
                this.mLayout.setKeyMargin((short) margin);
            }
        }
        if (this.mLayout.getGestureData() != null) {
            this.mLayout.getGestureData().scale(this.mScaleY, this.mScaleX);
        }
    }

    /**
     * Must run before loadMap; loadSkinAsync then leaves the css work undone.
     */
    public void deferLoad() {
        this.mDeferred = true;
    }

    /**
     * True only when a panel and an engine exist, the panel is customizable and the engine has a
     * skin for this layout's skin key. Drawing then skips the spec layer and XORs the keys.
     */
    public boolean hasCustomKeymap() {
        PanelSection panel = this.mLayout.getPanel();
        SkinResources2 skinResources2 = sKeymapEngine;
        if (panel == null || skinResources2 == null) {
            return false;
        }
        String skinKey = SkinPanelUtils.getSkinKey(this, SkinPanelUtils.isCustomSkinActive());
        return panel.customizable && skinResources2.hasSkin(skinKey);
    }

    /**
     * Frees what the keys and panel hold: the panel's resources, the candidate scale holder's
     * position holder and every key in both lists, including index 0 when present.
     */
    public void releaseKeys() {
        KeyMapParams keyMapParams = this.mLayout;
        if (keyMapParams != null) {
            if (keyMapParams.getPanel() != null) {
                this.mLayout.getPanel().releaseResources();
            }
            if (this.mLayout.getKeyInfo() != null && this.mLayout.getKeyInfo().scaleHolder != null) {
                ScaledPositionHolder holder = this.mLayout.getKeyInfo().scaleHolder.getPositionHolder();
                if (holder != null) {
                    holder.release();
                }
            }
            if (this.mLayout.getKeys() != null) {
                for (KeyItem2 key : this.mLayout.getKeys()) {
                    if (key != null) {
                        key.recycle();
                    }
                }
            }
            if (this.mLayout.getKeysArray() != null) {
                for (KeyItem2 key : this.mLayout.getKeysArray()) {
                    if (key != null) {
                        key.recycle();
                    }
                }
            }
        }
    }

    /**
     * Only stores the state; applySkinState pushes it to the sections.
     */
    public void setSkinState(byte b) {
        this.mSkinState = b;
    }

    /**
     * Needs a loaded panel. The scale provider fills the LayoutInfo for this map index and panel
     * width, using the global style loader.
     */
    public final LayoutInfo createLayoutInfo() {
        int width = this.mLayout.getPanel().bounds.width();
        LayoutInfo layoutInfo = new LayoutInfo();
        ScaleConfigProvider.computeLayoutScale(this, getMapIndex(), width, AppConfig.getStyleLoader(), layoutInfo);
        return layoutInfo;
    }

    public String getMapFilePath() {
        return this.mMapFilePath;
    }

    public byte getMapIndex() {
        return this.mMapIndex;
    }

    public float getScaleY() {
        return this.mScaleY;
    }

    public float getRatioX() {
        return this.mRatioX;
    }

    public float getScaleX() {
        return this.mScaleX;
    }

    /** The indexer of this map, its panel areas brought up to date with the loaded panel and scale. */
    public MapIndexer getIndexer() {
        // update runs on every call, so the indexer follows later loads and scale changes.
        if (this.mIndexer == null) {
            this.mIndexer = new MapIndexer();
        }
        this.mIndexer.update();
        return this.mIndexer;
    }

    /**
     * Runs after each parse. It passes the skin state to the keyboard config and the candidate
     * regions, then binds the key style to the source type, file path and board source.
     */
    public final void applySkinState() {
        if (this.mLayout.getKeyboardConfig() != null) {
            this.mLayout.getKeyboardConfig().setSkinState(this.mSkinState);
        }
        forEachCandidate(candidateRegion -> candidateRegion.setSkinState(this.mSkinState));
        if (this.mLayout.getKeyStyle() != null) {
            this.mLayout.getKeyStyle().bind(this.type, this.mMapFilePath, this.mSource);
        }
    }

    /**
     * Works only while no global style loader exists. It creates one, clears the key styles and,
     * unless deferred, posts a task that builds either the skin engine or the css styles. The
     * result is the negation of what the tracker's post returns, and stays true when nothing is
     * posted; loadMap calls onLoadedWith only when it is true.
     */
    public final boolean loadSkinAsync() {
        CssStyleLoader styleLoader = AppConfig.getStyleLoader();
        boolean result = true;
        if (styleLoader == null) {
            AppConfig.getLoadTracker().onCssLoadStart();
            resetKeyboardState();
            final CssStyleLoader newLoader = new CssStyleLoader();
            AppConfig.setStyleLoader(newLoader);
            // When deferred, the loader exists but stays unloaded, and onCssLoadEnd is still
            // reported.
            if (!this.mDeferred) {
                result = !AppConfig.getLoadTracker().post(new Runnable() {
                    // Counts as an appearance skin only outside the wide layout and while no
                    // custom skin is active.
                    private boolean isAppearanceSkin() {
                        return AppConfig.getSkinSettings().getSkinType() == SkinType.SKIN_APPEARANCE
                                && !AppConfig.getSettings().isWideLayout() && !AppConfig.getSkinSettings().isCustomSkin();
                    }

                    // The engine path is taken for an appearance skin, or whenever a settings
                    // provider exists.
                    private boolean useSkinCss() {
                        return isAppearanceSkin() || SettingsManager2.getInstance().getProvider() != null;
                    }

                    @Override
                    public void run() {
                        try {
                            // Engine path: a fresh primary css loader, an empty secondary, then
                            // the keymap engine built from the provider's theme.
                            if (useSkinCss()) {
                                AppConfig.getSkinSettings().setPrimaryCssLoader(new CssStyleLoader());
                                AppConfig.getSkinSettings().setSecondaryCssLoader(new EmptyCssLoader());
                                DeviceLevel.this.initKeymapEngine();
                            } else {
                                // Css path: both css loaders are empty, scenes are unbound, and
                                // the loader created above is loaded and applied.
                                AppConfig.getSkinSettings().setPrimaryCssLoader(new EmptyCssLoader());
                                AppConfig.getSkinSettings().setSecondaryCssLoader(new EmptyCssLoader());
                                SceneApplier.bindScenes(null);
                                DeviceLevel.this.applyBoardState(newLoader);
                            }
                            // The sticky event is posted after either path completes, not after a
                            // failure.
                            EventBus3.getDefault().post(new StickyFlagItem());
                        } catch (Throwable th) {
                            String str = "[css load exception]" + Log.getStackTraceString(th);
                            AppConfig.getLoadTracker().reportError(1, str, th);
                        }
                    }
                });
            }
            if (result) {
                AppConfig.getLoadTracker().onCssLoadEnd();
            }
        }
        return result;
    }

    /**
     * The theme type comes from the settings provider, or is 1 without one. Two static directories
     * for the display scale (the second with the alternate flag) feed the engine, and its canvas
     * width becomes the reference width for styles.
     */
    public final void initKeymapEngine() {
        byte themeType;
        if (SettingsManager2.getInstance().getProvider() != null) {
            themeType = SettingsManager2.getInstance().getProvider().getType();
        } else {
            themeType = 1;
        }
        String staticDirectory = SkinResourcePaths.getStaticDirectory(themeType, AppConfig.getSettings().getDisplayScale(), false);
        String staticDirectoryAlt = SkinResourcePaths.getStaticDirectory(themeType, AppConfig.getSettings().getDisplayScale(), true);
        sKeymapEngine = new SkinResources2(appContext, staticDirectory, staticDirectoryAlt, themeType);
        sKeymapEngine.loadConfigs();
        AppConfig.getSkinSettings().setReferenceWidth(sKeymapEngine.getCanvasWidth());
    }

    /**
     * Refreshes the state of main keys 1 to length - 1 and extra keys 1 to extraKeyCount, then
     * recomputes overlaps. The extra loop needs an array with extraKeyCount + 1 slots, as
     * onSectionStart and insertItem keep it.
     */
    public void refreshKeyStates() {
        if (this.mLayout != null) {
            KeyItem2[] keys = this.mLayout.getKeys();
            if (keys != null) {
                for (int i2 = 1; i2 < this.mLayout.getKeys().length; i2 = (short) (i2 + 1)) {
                    if (this.mLayout.getKeys()[i2] != null) {
                        this.mLayout.getKeys()[i2].refreshState();
                    }
                }
            }
            if (this.mLayout.getKeysArray() != null) {
                for (int i3 = 1; i3 <= this.mLayout.getPanel().extraKeyCount; i3 = (short) (i3 + 1)) {
                    if (this.mLayout.getKeysArray()[i3] != null) {
                        this.mLayout.getKeysArray()[i3].refreshState();
                    }
                }
            }
            computeTouchRegions();
        }
    }

    /**
     * A PaletteLoader is constructed and not kept.
     */
    public final void initDefaults() {
        new PaletteLoader();
    }

    @Override
    public String toString() {
        // Works on a cleaned layout too: null sections print as null, and the key count prints as
        // 0.
        KeyMapParams keyMapParams = this.mLayout;
        PanelSection panel = null;
        CandidateRegion candidate;
        KeyItem2[] keys;
        if (keyMapParams != null) {
            panel = keyMapParams.getPanel();
            candidate = this.mLayout.getKeyInfo();
            keys = this.mLayout.getKeys();
        } else {
            candidate = null;
            keys = null;
        }
        return new StringBuilder().append("{").append(hashCode()).append(", srcLocation=").append(this.type)
                .append(", mapIndex=").append(this.mMapIndex).append(", mapFilePath='").append(this.mMapFilePath).append('\'')
                .append(", panel=").append(panel).append(", cand=").append(candidate).append(", keysNum=")
                .append(keys == null ? 0 : keys.length).append(", isCleaned=").append(this.mCleaned)
                .append(", reason=").append(this.mCleanReason).append('}').toString();
    }

    /**
     * Builds the patch manager only when the PatchCandidates directory exists, and rescans it on
     * every call.
     */
    public final void loadPatchCandidates() {
        String path = FilePathManager.getInstance().getInternalFilesPath("PatchCandidates/");
        if (new File(path).exists()) {
            if (sPatchManager == null) {
                sPatchManager = new PatchManager();
            }
            sPatchManager.scanPatches();
        }
    }

    public boolean isSpecialMap() {
        return isMapIndexSpecial();
    }

    public boolean isSkinFlag() {
        return this.mSkinFlag;
    }

    /**
     * Map 20 is the special map that shouldDrawSpecial and getKeyTypeForInput treat apart.
     */
    public boolean isMapIndexSpecial() {
        return this.mMapIndex == 20;
    }

    /**
     * Copies the background mode from settings. When the board has no live bitmap and the mode is
     * positive, a theme is ensured and loaded for that mode. For modes above 1, the mode becomes 3
     * if the theme has flag 2, else 2, and panel resources are loaded; for example, settings mode
     * 2 with flag 2 ends at mode 3.
     */
    public final void refreshBitmapCache() {
        AppConfig.getRenderManager().getBoardStore().setBackgroundMode(AppConfig.getSettings().getBackgroundMode());
        Bitmap currentBitmap = getCurrentBitmap();
        if ((currentBitmap == null || currentBitmap.isRecycled()) && getCurrentInputMode() > 0) {
            ensurePanel();
            getCurrentPanel().loadTheme(getCurrentInputMode());
        }
        if (getCurrentInputMode() > 1) {
            AppConfig.getRenderManager().getBoardStore().setBackgroundMode(getCurrentPanel().hasFlag(2) ? (byte) 3 : (byte) 2);
            applyPanelResources(getCurrentPanel());
        }
    }

    /**
     * True from engine creation until this layout's first applyEngineWithScale.
     */
    public boolean isKeymapReady() {
        return sKeymapEngine != null && !this.mEngineApplied;
    }

    /**
     * Checks whether the default-type map for key type b exists, after the fallbacks in
     * resolveCandidateName.
     */
    public static boolean existsKeymap(byte b) {
        return checkMapFileExists(defaultType(), buildMapPath(b));
    }

    /**
     * Name of the default map for type b, resolved with the normalizeKeyCode and pad fallbacks.
     */
    public static String buildMapPath(byte b) {
        return resolveCandidateName(defaultType(), SkinResourcePaths.getDefaultTypePath(b), b);
    }

    /**
     * Maps a key code type from getKeyCodeType to a drawing slot. 48 to 51 are arrows (direction
     * mapped - 48), negative values are icon slots -1 - mapped, and other values index sKeyLabels.
     * Several cases read key-state flags, the keyboard type or the input type, so the result
     * follows the current key state.
     */
    public static final int translateKeyCode(int i) {
        byte currentInputType = AppConfig.getKeyState().getCurrentInputType();
        byte keyboardType = AppConfig.getKeyState().getKeyboardType();
        switch (i) {
            // Depends on keyboard type 1 and input type 5, giving 96, 2, 97 or 83.
            case 3:
                if (keyboardType == 1) {
                    return currentInputType == 5 ? 96 : 2;
                }
                return currentInputType == 5 ? 97 : 83;
            case 31:
                return -4;
            case 36:
                return -3;
            case 72:
            case 79:
                return AppConfig.getKeyState().hasFlag((short) 32) ? 98 : -20;
            case 73:
                return -21;
            case 95:
                return 102;
            case 164:
                return AppConfig.getKeyState().hasFlag((short) 65) ? -18 : -19;
            case 15:
                return 14;
            case 16:
                return 15;
            case 26:
                return AppConfig.getKeyState().hasFlag((short) 5) ? 82 : i - 1;
            case 27:
                return AppConfig.getKeyState().hasFlag((short) 6) ? -8 : -13;
            case 38:
                return -2;
            case 39:
                // The first matching flag wins: 11, then 27, 21 and 23; with none of them the
                // result is icon slot 0.
                if (AppConfig.getKeyState().hasFlag((short) 11)) {
                    return 91;
                }
                if (AppConfig.getKeyState().hasFlag((short) 27)) {
                    return 90;
                }
                if (AppConfig.getKeyState().hasFlag((short) 21)) {
                    return 67;
                }
                return AppConfig.getKeyState().hasFlag((short) 23) ? 81 : -1;
            case 7:
                return -10;
            case 8:
                return -9;
            case 9:
                return -14;
            case 10:
            case 11:
                // Flag 2 or 14 gives -7; otherwise flag 1 gives -6, else -5. These are icon slots
                // 6, 5 and 4.
                if (AppConfig.getKeyState().hasFlag((short) 2) || AppConfig.getKeyState().hasFlag((short) 14)) {
                    return -7;
                }
                return AppConfig.getKeyState().hasFlag((short) 1) ? -6 : -5;
            case 22:
                return -11;
            case 23:
                return -12;
            case 24:
                return -17;
            case 89:
                return 100;
            case 90:
                return 101;
            case 91:
                return (AppConfig.getKeyState().hasFlag((short) 38) || AppConfig.getKeyState().hasFlag((short) 52)) ? 5 : 99;
            case 92:
                return -16;
            default:
                // Types under 256 shift down by one. From 256 on, as getKeyCodeType produces for
                // the 720896 group, the low four bits are added to 83. Example: 100 gives 99, and
                // 261 gives 5 + 83 = 88.
                if (i < 256) {
                    return i - 1;
                }
                return (i & 15) + 83;
        }
    }

    /**
     * False when either string is null.
     */
    public boolean matchesMapSuffix(String str) {
        String path = this.mMapFilePath;
        return path != null && str != null && path.endsWith(str);
    }

    /**
     * Computes scale factors that fit the panel plus the candidate bar into width x height. For
     * example, 1080 x 900 over a 360-wide panel of height 250 with a 50-high candidate bar gives
     * keyScale = 3.0, heightScale = 900/300 = 3.0 and panelHeight = 900 - 150 = 750.
     */
    public final LayoutInfo computeLayoutForSize(int width, int height) {
        int panelHeight;
        int panelWidth;
        LayoutInfo layoutInfo = new LayoutInfo();
        PanelSection panel = this.mLayout.getPanel();
        if (panel != null) {
            // Panel height without the candidate bar first; the bar's height is added below.
            panelHeight = this.mLayout.getPanel().bounds.height() + 0;
            panelWidth = this.mLayout.getPanel().bounds.width();
        } else {
            panelHeight = 0;
            panelWidth = 0;
        }
        if (this.mLayout.getKeyInfo() != null) {
            panelHeight += this.mLayout.getKeyInfo().bounds.height();
            // Without a panel, the candidate bar's width stands for the panel width.
            if (panelWidth == 0) {
                panelWidth = this.mLayout.getKeyInfo().bounds.width();
            }
        }
        // Float division: with no panel and no candidate bar, the scales become infinite or NaN
        // instead of raising an error.
        layoutInfo.heightScale = (float) height / panelHeight;
        layoutInfo.keyScale = (float) width / panelWidth;
        layoutInfo.candScale = layoutInfo.heightScale;
        layoutInfo.keyScaleOrigin = layoutInfo.keyScale;
        // The candidate bar takes its scaled height out of the given height; the rest is the keys'
        // area.
        layoutInfo.panelHeight = height - (this.mLayout.getKeyInfo() != null ? (int) (layoutInfo.candScale * this.mLayout.getKeyInfo().bounds.height()) : 0);
        layoutInfo.panelWidth = width;
        return layoutInfo;
    }

    /**
     * Stores the frame or average colour that slideToPosition computes for the panel.
     */
    public final void setPanelColor(int i) {
        AppConfig.getRenderManager().getBoardStore().setPanelColor(i);
    }

    // Section ids are three-letter ASCII tags packed into an int, e.g. 4932953 is "KEY".
    @Override
    public final void applyKeyValue(int section, int key, int value) {
        // Called by the parser for each key and value of the current section; sectionIndex numbers
        // repeated sections such as keys. Sections with no case are ignored, and most cases assume
        // onSectionStart already created their object.
        switch (section) {
            case 4407630:
                this.mLayout.getKeyInfo().parseField(key, this.lineBuffer, value);
                break;
            case 4672591: {
                // Only key 151 of this section is used: the default index, folded by
                // normalizeKeyCode.
                if (key != 151) {
                    break;
                }
                int index = normalizeKeyCode((byte) value);
                this.mLayout.setDefaultIndex(index);
                break;
            }
            case 4737358:
                this.mLayout.getKeyStyle().parse(key, this.lineBuffer, value);
                break;
            case 4804176:
                this.mLayout.getMapping().sendPacket(this.mSource, key, this.lineBuffer, value);
                break;
            case 4932953:
                // Keys past keyCount have no slot, so their values are dropped.
                if (this.sectionIndex <= this.mLayout.getPanel().keyCount) {
                    this.mLayout.getKeys()[this.sectionIndex].parse(this.mSource, key, this.lineBuffer, value);
                }
                break;
            case 4999507:
                // Also created here in case values arrive before the section start has made it.
                if (this.mLayout.getSpec() == null) {
                    this.mLayout.setSpec(new SpecData());
                }
                this.mLayout.getSpec().parse(key, this.lineBuffer, value);
                break;
            case 5066578:
                this.mLayout.getAuxiliary().parse(key, this.lineBuffer, value);
                break;
            case 5195334:
                // Only map 0 records candidate positions, and only for indexes up to AppConfig's
                // maximum. Key 11 stores a ScaledPosition and any other key an IndexEntry, both
                // from two ints parsed out of the value.
                if (this.mMapIndex == 0) {
                    short maxIndex = AppConfig.getMaxIndex();
                    if (this.sectionIndex <= maxIndex) {
                        int[] position = parseIntArray(value, 2);
                        if (key == 11) {
                            AppConfig.getCandidatePositions()[this.sectionIndex] = new ScaledPosition(position[0], position[1]);
                            break;
                        }
                        AppConfig.getCandidatePositions()[this.sectionIndex] = new IndexEntry(position[0], position[1]);
                    }
                }
                break;
            case 5259598:
                // Key 40 of the panel section on map 0 sets the global candidate count.
                if (key == 40) {
                    if (this.mMapIndex == 0) {
                        AppConfig.setCandidateCount((short) normalizeKeyCode((byte) value));
                    }
                    break;
                }
                if (key == 99) {
                    if (this.mMapIndex == 0) {
                        // Example: a value of 57 folds to 11 and is clamped to 9; a value of -5 is
                        // clamped to -1.
                        sCandidateIndex = normalizeKeyCode((byte) value);
                        byte candidateIndex = sCandidateIndex;
                        if (candidateIndex > 9) {
                            sCandidateIndex = 9;
                            break;
                        }
                        if (candidateIndex < -1) {
                            sCandidateIndex = -1;
                        }
                    }
                    break;
                }
                // All other panel keys are parsed into the panel.
                this.mLayout.getPanel().parse(this.mSource, key, this.lineBuffer, value);
                break;
            case 5456705:
                this.mLayout.getKeyboardConfig().parse(key, this.lineBuffer, value);
                // Marks the keyboard config as loaded in the skin settings.
                AppConfig.getSkinSettings().setKeyboardConfigLoaded(true);
                break;
            case 5459017:
                this.mLayout.getShortcut().parse(key, this.lineBuffer, value);
                break;
            case 5461319:
                this.mLayout.getPressProfile().parse(key, this.lineBuffer, value);
                break;
            case 5521730:
                this.mLayout.getLayoutExtra().parse(key, this.lineBuffer, value);
                break;
            case 5523792:
                // Same bound as for the main keys, against the extra-key count.
                if (this.sectionIndex <= this.mLayout.getPanel().extraKeyCount) {
                    this.mLayout.getKeysArray()[this.sectionIndex].parse(this.mSource, key, this.lineBuffer, value);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Background style last set by slideToPosition in mode 0, where it is compared to decide
     * whether to redraw.
     */
    public final FacadeDrawer getActiveKeyData() {
        return AppConfig.getRenderManager().getBoardStore().getKeyLayer();
    }

    /**
     * True only with an engine that has a current animation.
     */
    public boolean hasActiveEngine() {
        SkinResources2 skinResources2 = sKeymapEngine;
        return skinResources2 != null && skinResources2.getCurrentAnimation() != null;
    }

    /**
     * Builds a scroll-bar nine-patch in the colour i and ignores its alpha byte. Colour 0 uses the
     * scroll pixels as they are; any other colour recolours a copy with glChangeColor.
     * loadScrollPixels must have run first, as initFromMap ensures.
     */
    public static NinePatch createTintedPatch(int i) {
        Bitmap bitmap;
        int color = i & 0xffffff;
        if (color == 0) {
            int[] iArr = sScrollPixels;
            byte b = sScrollWidth;
            bitmap = Bitmap.createBitmap(iArr, b, b, Bitmap.Config.ARGB_8888);
        } else {
            byte b2 = sScrollWidth;
            int[] iArr2 = new int[b2 * b2];
            GraphicsLibrary.glChangeColor(sScrollPixels, iArr2, color);
            byte b3 = sScrollWidth;
            bitmap = Bitmap.createBitmap(iArr2, b3, b3, Bitmap.Config.ARGB_8888);
        }
        return new NinePatch(bitmap, sScrollChunks, null);
    }

    /**
     * Uses the global style loader and publishes the scale factor.
     */
    public final boolean loadMapFile(byte b, String str) {
        return loadMapWithCallback(b, str, AppConfig.getStyleLoader(), true);
    }

    /**
     * File name without directories, or null before a load.
     */
    public String getMapFileName() {
        String path = this.mMapFilePath;
        if (path != null) {
            return new File(path).getName();
        }
        return null;
    }

    @Override
    public final void onSectionStart(int i) {
        switch (i) {
            case 0:
                // Section 0 gets fresh theme data.
                this.mLayout.setThemeData(new TracerConfigSnapshot());
                break;
            case 4407630:
                this.mLayout.setKeyInfo(new CandidateRegion(this.mMapIndex));
                if (this.mLayout.getKeyInfos() == null) {
                    this.mLayout.setKeyInfos(new ArrayList<>());
                }
                this.mLayout.getKeyInfos().add(this.mLayout.getKeyInfo());
                break;
            case 4737358:
                this.mLayout.setKeyStyle(new KeyStyle3());
                break;
            case 4804176:
                this.mLayout.setMapping(new ProtocolPacketState());
                break;
            case 4932953:
                if (this.mLayout.getKeys() == null) {
                    // Unless the layout is custom, the panel's key count is replaced by the total
                    // that initFromMap read from the raw data, so the array fits the file.
                    if (!AppConfig.getSkinSettings().isCustomLayout()) {
                        this.mLayout.getPanel().keyCount = (short) sMainKeyTotal;
                    }
                    KeyMapParams keyMapParams = this.mLayout;
                    keyMapParams.setKeys(new KeyItem2[keyMapParams.getPanel().keyCount + 1]);
                }
                // A key past the count gets no object, and applyKeyValue then skips its values.
                if (this.sectionIndex <= this.mLayout.getPanel().keyCount) {
                    this.mLayout.getKeys()[this.sectionIndex] = new KeyItem2();
                }
                break;
            case 4999507:
                this.mLayout.setSpec(new SpecData());
                break;
            case 5066578:
                this.mLayout.setAuxiliary(new AuxiliaryData());
                break;
            case 5259598:
                this.mLayout.setPanel(new PanelSection());
                break;
            case 5456705:
                this.mLayout.setKeyboardConfig(new KeyboardConfig());
                break;
            case 5459017:
                this.mLayout.setShortcut(new ShortcutInfo2());
                break;
            case 5461319:
                this.mLayout.setPressProfile(new PressProfile());
                break;
            case 5521730:
                this.mLayout.setLayoutExtra(new LayoutExtra());
                break;
            case 5523792:
                if (this.mLayout.getKeysArray() == null) {
                    if (!AppConfig.getSkinSettings().isCustomLayout()) {
                        this.mLayout.getPanel().extraKeyCount = (short) sExtraKeyTotal;
                    }
                    KeyMapParams keyMapParams2 = this.mLayout;
                    keyMapParams2.setKeysArray(new KeyItem2[keyMapParams2.getPanel().extraKeyCount + 1]);
                }
                if (this.sectionIndex <= this.mLayout.getPanel().extraKeyCount) {
                    this.mLayout.getKeysArray()[this.sectionIndex] = new KeyItem2();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Removes the last directory before the file name. "/a/b/c.txt" becomes "/a/c.txt", "b/c"
     * becomes "c", and a path whose only separator is at index 0 comes back unchanged.
     */
    public static String trimPathPrefix(String str) {
        int lastIndexOf = str.lastIndexOf(File.separator);
        if (lastIndexOf > 0) {
            String substring = str.substring(lastIndexOf + 1);
            String substring2 = str.substring(0, lastIndexOf);
            int lastIndexOf2 = substring2.lastIndexOf(File.separator);
            if (lastIndexOf2 > 0) {
                str = substring2.substring(0, lastIndexOf2) + File.separator + substring;
            } else {
                str = substring;
            }
        }
        return str;
    }

    /**
     * Records the load start, stamps the current skin flag and parses through initFromMap. When z
     * is set, it stores mRatioX as the skin scale factor. On success it sets loaded and tells the
     * tracker.
     */
    public final boolean loadMapWithCallback(byte b, String str, BaseStyleLoader baseStyleLoader, boolean z) {
        AppConfig.getLoadTracker().onLoadStart(b, str);
        this.mSkinFlag = sReadyFlag;
        if (!initFromMap(b, str, baseStyleLoader)) {
            return false;
        }
        if (z) {
            AppConfig.getSkinSettings().setScaleFactor(this.mRatioX);
        }
        // initFromMap returns early for map 0 and for zero-width panels without setting loaded, so
        // it is set here.
        this.loaded = true;
        AppConfig.getLoadTracker().onLoaded(b, this);
        return true;
    }

    /**
     * Tries the file for type b2; if that is missing, it retries with b2 folded by
     * normalizeKeyCode. On a pad layout that is still missing, it falls back to the phone name,
     * and the result goes through resolveMapPath.
     */
    public static String resolveCandidateName(byte b, String str, byte b2) {
        boolean padLayout = AppConfig.getSettings().isPadLayout();
        String fileName = buildMapFileName(b, str, b2, padLayout);
        if (!checkMapFileExists(b, fileName)) {
            b2 = normalizeKeyCode(b2);
            fileName = buildMapFileName(b, str, b2, padLayout);
        }
        return resolveMapPath(b, padLayout && !checkMapFileExists(b, fileName) ? buildMapFileName(b, str, b2, false) : fileName, (byte) 3);
    }

    public static void setPanelCandidate(int i) {
        AppConfig.getRenderManager().getBoardStore().setSlideMax(i);
    }

    public KeyMapParams getLayout() {
        return this.mLayout;
    }

    /**
     * Loads map mapIndex. A css failure is logged and reported but does not stop the map load,
     * which reads from the scaled directory of this layout's type. A map failure clears loaded and
     * is reported with code 3.
     */
    public final void loadMap(byte mapIndex) {
        boolean cssLoaded;
        try {
            cssLoaded = loadSkinAsync();
        } catch (Exception e) {
            String str = "[css load exception]" + Log.getStackTraceString(e);
            LogBridge.logIfWithinRange(3843, str);
            AppConfig.getLoadTracker().reportError(1, str, e);
            cssLoaded = false;
        }
        try {
            this.mMapIndex = mapIndex;
            this.mDirty = false;
            this.mSource = AppConfig.getBoardSource();
            loadMapFile(mapIndex, resolveCandidateName(this.type, SkinResourcePaths.getScaledDirectory(this.type, AppConfig.getSettings().getDisplayScale(), mapIndex), mapIndex));
            // Map 0 gives the candidate positions it parsed to the style loader's helper.
            if (mapIndex == 0) {
                AppConfig.getStyleLoader().getHelper().setItems(AppConfig.getCandidatePositions());
            }
            // onLoadedWith runs only when the css step returned true.
            if (cssLoaded) {
                AppConfig.getLoadTracker().onLoadedWith(this, AppConfig.getStyleLoader());
            }
        } catch (Exception e) {
            this.loaded = false;
            String str = "[keymaploader load exception, " + this + "gen=" + AppConfig.getActiveKeymap() + "]" + Log.getStackTraceString(e);
            LogBridge.logIfWithinRange(3843, str);
            AppConfig.getLoadTracker().reportFailure(3, str, e);
        }
    }

    /**
     * Clears each key's content in place; the array keeps its length and entries.
     */
    public final void releaseKeyList(KeyItem2[] keys) {
        if (keys != null) {
            for (int i = 0; i < keys.length; i++) {
                KeyItem2 key = keys[i];
                if (key != null) {
                    key.clear();
                }
            }
        }
    }

    /** The key mode (layout type) that {@link #setKeyMode} last gave this layout; -1 before. */
    public byte mKeyMode = -1;

    /** The key mode this layout was made for (for example 21 for the Latin keyboard model). */
    public byte getLayoutType() {
        return this.mKeyMode;
    }

    /**
     * Stores the mode and sets it on every key in both lists, slot 0 included when present.
     */
    public void setKeyMode(byte b) {
        this.mKeyMode = b;
        KeyItem2[] keys = this.mLayout.getKeys();
        if (keys != null) {
            for (KeyItem2 key : this.mLayout.getKeys()) {
                if (key != null) {
                    key.setMode(b);
                }
            }
        }
        if (this.mLayout.getKeysArray() != null) {
            for (KeyItem2 key : this.mLayout.getKeysArray()) {
                if (key != null) {
                    key.setMode(b);
                }
            }
        }
    }

    /**
     * Visits every candidate region in list order; nothing runs when the list is empty.
     */
    public final void forEachCandidate(ItemVisitor itemVisitor) {
        if (!CollectionUtils2.isEmpty(this.mLayout.getKeyInfos())) {
            for (CandidateRegion candidateRegion : this.mLayout.getKeyInfos()) {
                itemVisitor.accept(candidateRegion);
            }
        }
    }

    /**
     * Type 0 looks in the app's assets, and any other type checks the file system; both add the
     * type suffix b2 to the path.
     */
    public static boolean mapFileExists(byte b, String str, byte b2) {
        if (b == 0) {
            return AssetUtils.isAssetAvailable(appContext, SkinResourcePaths.appendTypeSuffix(str, b2));
        }
        return new File(SkinResourcePaths.appendTypeSuffix(str, b2)).exists();
    }

    /**
     * Scale for the panel's assets at level 5 (large) or 3. In split or one-hand mode the scale is
     * capped by the display scale times that mode's ratio over 100; for example base 3, display 3
     * and ratio 80 give min(3, 2.4) = 2.4.
     */
    public static float getScaleForPanel(boolean large) {
        int densityDpi = AppConfig.getSettings().getDensityDpi();
        int level;
        if (large) {
            level = 5;
        } else {
            level = 3;
        }
        float baseScale = AppConfig.getSettings().getBaseScale();
        float displayScale = AppConfig.getSettings().getDisplayScale();
        if (AppConfig.getSettings().isSplitMode()) {
            return ImageUtils.computeScale(Math.min(baseScale, displayScale * AppConfig.getSettings().getSplitRatio() / 100.0F), densityDpi, level);
        }
        if (AppConfig.getSettings().isOneHandMode()) {
            return ImageUtils.computeScale(Math.min(baseScale, displayScale * AppConfig.getSettings().getOneHandRatio() / 100.0F), densityDpi, level);
        }
        return ImageUtils.computeScale(baseScale, densityDpi, level);
    }

    /**
     * Loads the css, and loads it again when the first load does not mark it ready. It then
     * publishes the reference width, applies the style sheet and scans patches and defaults.
     * Nothing happens with a null loader.
     */
    public final void applyBoardState(CssStyleLoader styleLoader) {
        if (styleLoader != null) {
            styleLoader.load();
            if (!styleLoader.cssReady) {
                styleLoader.load();
            }
            AppConfig.getSkinSettings().setReferenceWidth(styleLoader.referenceWidth);
            StyleSheet styleSheet = styleLoader.styleSheet;
            if (styleSheet != null) {
                styleSheet.apply();
            }
            loadPatchCandidates();
            initDefaults();
        }
    }

    /**
     * Only the panel can be removed, and removing it marks the layout dirty.
     */
    @Override
    public void removeItem(int i) {
        if (i == 5259598) {
            this.mLayout.setPanel(null);
            this.mDirty = true;
        }
    }

    public boolean isLocked() {
        return this.mLocked;
    }

    public static int getScrollMode() {
        return sScrollMode;
    }

    /** Whether a skin patch changed the keymap's items since it was loaded (it is then saved). */
    public boolean isDirty() {
        return this.mDirty;
    }

    /**
     * Takes effect on the next initFromMap.
     */
    public void setPreferredSize(int i, int i2) {
        this.mPreferredWidth = i;
        this.mPreferredHeight = i2;
    }

    /**
     * Parses map b from path str into a new layout and fits it to the panel; it returns false only
     * when no data loads. Map 0 returns right after the skin state and becomes the active keymap,
     * with no layout pass or rendering, and a zero-width panel also returns early. Otherwise it
     * adds gesture data when an engine exists, lays out keys, writes the panel bounds, renders the
     * background when mAutoSync is set and marks the layout loaded.
     */
    public final boolean initFromMap(byte b, String str, BaseStyleLoader baseStyleLoader) {
        loadScrollPixels();
        this.mMapIndex = b;
        this.mMapFilePath = str;
        // The old layout is replaced before the data loads, so a failed load leaves an empty
        // layout.
        this.mLayout = new KeyMapParams(this.mMapIndex);
        try {
            // A read failure is reported with code 2, and the null check below then ends the load.
            this.data = loadBytes(this.type, str, (byte) 3);
        } catch (Exception e) {
            String str2 = "[keymaploader ini file null, " + AppConfig.getSkinSettings().getSkinType().name() + ", " + this
                    + "\uff0c gen=" + AppConfig.getActiveKeymap() + "], " + Log.getStackTraceString(e);
            LogBridge.logIfWithinRange(3843, str2);
            AppConfig.getLoadTracker().reportFailure(2, str2, e);
        }
        if (this.data == null) {
            return false;
        }
        // Totals are read from the raw data before parsing because onSectionStart sizes the key
        // arrays at the first key section.
        if (!AppConfig.getSkinSettings().isCustomLayout()) {
            sMainKeyTotal = findSectionValue(this.data, 4932953);
            sExtraKeyTotal = findSectionValue(this.data, 5523792);
        }
        parse(this.data, true);
        if (this.mLayout.getPanel() == null) {
            // A map without a panel section still gets an empty panel, whose width of 0 skips
            // scaling.
            this.mLayout.setPanel(new PanelSection());
        }
        int width = this.mLayout.getPanel().bounds.width();
        // With width 0 the scales keep their previous values, which are 0 on a new instance.
        if (width > 0) {
            int preferredWidth = this.mPreferredWidth;
            int preferredHeight;
            LayoutInfo layoutInfo;
            if (preferredWidth > 0 && (preferredHeight = this.mPreferredHeight) > 0) {
                layoutInfo = computeLayoutForSize(preferredWidth, preferredHeight);
            } else {
                layoutInfo = createLayoutInfo();
            }
            this.mScaleX = layoutInfo.keyScale;
            this.mScaleY = layoutInfo.heightScale;
            this.mRatioY = layoutInfo.candScale;
            this.mRatioX = layoutInfo.keyScaleOrigin;
            this.mOffsetY = layoutInfo.panelHeight;
            this.mOffsetX = layoutInfo.panelWidth;
        }
        applySkinState();
        if (b == 0) {
            AppConfig.setActiveKeymap(this);
            return true;
        }
        if (width == 0) {
            return true;
        }
        // Gesture data is made only once and only with an engine; reloadEngine then fills it from
        // the engine.
        if (this.mLayout.getGestureData() == null) {
            SkinResources2 keymapEngine = sKeymapEngine;
            if (keymapEngine != null) {
                this.mLayout.setGestureData(new GestureData(keymapEngine));
                reloadEngine();
            }
        }
        // A scale of exactly 1 on both axes and no left inset leave the parsed positions as they
        // are.
        if (this.mScaleX != 1.0F || this.mScaleY != 1.0F || AppConfig.getSettings().getPanelLeft() > 0) {
            layoutKeys();
        }
        AppConfig.getLoadTracker().onLayoutReady(this);
        // Panel bounds are rewritten in output pixels. bottom comes from LayoutInfo.panelHeight, and right
        // from LayoutInfo.panelWidth, or from the panel width setting when that is 0.
        this.mLayout.getPanel().bounds.bottom = this.mOffsetY;
        Rect bounds = this.mLayout.getPanel().bounds;
        int offsetX = this.mOffsetX;
        bounds.right = offsetX == 0 ? AppConfig.getSettings().getPanelWidth() : offsetX;
        if (this.mAutoSync) {
            refreshBitmapCache();
        }
        this.loaded = true;
        return true;
    }

    /**
     * Asset size prefix. Split and one-hand modes always use level 3 with the capped scale, so
     * large matters only in the default case.
     */
    public static String formatSizeSpec(boolean large) {
        float baseScale = AppConfig.getSettings().getBaseScale();
        float displayScale = AppConfig.getSettings().getDisplayScale();
        int densityDpi = AppConfig.getSettings().getDensityDpi();
        if (AppConfig.getSettings().isSplitMode()) {
            return ImageUtils.getSizeSpec(Math.min(baseScale, displayScale * AppConfig.getSettings().getSplitRatio() / 100.0F), densityDpi, 3);
        }
        if (AppConfig.getSettings().isOneHandMode()) {
            return ImageUtils.getSizeSpec(Math.min(baseScale, displayScale * AppConfig.getSettings().getOneHandRatio() / 100.0F), densityDpi, 3);
        }
        return ImageUtils.getDefaultSizeSpec(baseScale, large, false, densityDpi);
    }

    /**
     * Undoes a load. It records why (a stack trace named after the current thread), recycles the
     * keys, clears and drops the layout, and clears the shared panel state. Map fields, sizes and
     * engine flags are reset so the next load starts fresh.
     */
    public final void resetState() {
        this.mCleaned = true;
        this.mCleanReason = Log.getStackTraceString(new RuntimeException(Thread.currentThread().getName()));
        this.mMapIndex = 0;
        this.mMapFilePath = null;
        this.mSkinFlag = false;
        if (this.mLayout != null) {
            releaseKeys();
            this.mLayout.clear();
            this.mLayout = null;
        }
        AppConfig.getSkinSettings().getPanelState().clear();
        this.mOverlaps = null;
        this.mSource = null;
        this.mPreferredHeight = 0;
        this.mPreferredWidth = 0;
        this.mEngineApplied = false;
        this.mKeysMatched = false;
    }

    /**
     * Drawing type for map b: 3 for maps 12 and 13. It is 0 in mode 0 or on the special map,
     * unless in split mode; otherwise 2 for map 87 and 1 for the rest. Any positive value makes
     * drawKeyAt draw the board bitmap.
     */
    public final byte getKeyTypeForInput(byte b) {
        if (b == 13 || b == 12) {
            return 3;
        }
        if ((getCurrentInputMode() <= 0 || isSpecialMap()) && !AppConfig.getSettings().isSplitMode()) {
            return 0;
        }
        return b == 87 ? (byte) 2 : 1;
    }

    /**
     * Draws a key's background from the theme: the theme's own nine-patch if it has one, else the
     * shared pressed or normal patch, in the theme's pressed or normal colour. Nothing is drawn
     * with a null theme, or when the style has neither an index nor a colour for the state. The
     * colour filter set first is always cleared.
     */
    public static final void drawThemedKeyBg(CustomTheme theme, Canvas canvas, Paint paint, Rect rect, FacadeDrawer keyStyle, boolean pressed) {
        applyColorFilter(theme, canvas, paint, keyStyle, pressed);
        if (pressed) {
            if ((keyStyle.secondaryIndex != null || keyStyle.pressedColor != 0) && theme != null) {
                paint.setColor(theme.pressedColor);
                NinePatch patch = theme.bgNinePatch;
                if (patch != null) {
                    patch.setPaint(paint);
                    theme.bgNinePatch.draw(canvas, rect);
                } else {
                    NinePatch pressedPatch = sPatchPressed;
                    if (pressedPatch != null) {
                        pressedPatch.setPaint(paint);
                        sPatchPressed.draw(canvas, rect);
                    }
                }
            }
        } else if ((keyStyle.primaryIndex != null || keyStyle.normalColor != 0) && theme != null) {
            paint.setColor(theme.normalColor);
            NinePatch patch = theme.bgNinePatch;
            if (patch != null) {
                patch.setPaint(paint);
                theme.bgNinePatch.draw(canvas, rect);
            } else {
                NinePatch normalPatch = sPatchNormal;
                if (normalPatch != null) {
                    normalPatch.setPaint(paint);
                    sPatchNormal.draw(canvas, rect);
                }
            }
        }
        paint.setColorFilter(null);
    }

    /**
     * Decodes icon i from the assets at the display scale; the name is the prefix, the letter i +
     * 97 and the icon extension. Icons 3 and 8 are resized so their longer side equals i2, keeping
     * the aspect ratio. Other icons come back at asset size, and a missing asset gives null.
     */
    public final Bitmap loadIconBitmap(int i, int i2) {
        InputStream openAssetStream = FileUtils8.openAssetStream(appContext, ImageUtils.getPrefix(AppConfig.getSettings().getDisplayScale(), false) + (char) (i + 97) + SkinResourcePaths.extensions[4]);
        Bitmap bitmap;
        if (openAssetStream != null) {
            bitmap = BitmapFactory.decodeStream(openAssetStream);
            StreamUtils.closeQuietly(openAssetStream);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Example: a 60x120 icon with i2 of 48 becomes 24x48, and a 200x100 icon becomes
            // 48x24.
            if (i == 3 || i == 8) {
                int scaledWidth;
                if (width < height) {
                    scaledWidth = width * i2 / height;
                } else {
                    int scaledHeight = height * i2 / width;
                    scaledWidth = i2;
                    i2 = scaledHeight;
                }
                bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, i2, true);
            }
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Records key overlaps for touch handling. Each ordered pair of keys whose clip rects
     * intersect is added, where the first key has non-empty touch bounds, and so is each such key
     * whose clip rect meets the spec's area. Key code 983078 in an overlap enables the buffer.
     * Comparing all pairs costs the number of keys squared.
     */
    public final void computeTouchRegions() {
        KeyItem2[] keys = this.mLayout.getKeys();
        SpecData spec = this.mLayout.getSpec();
        if (keys != null && keys.length > 1) {
            Rect rect = null;
            // The spec area exists only in layout mode 0. It is one item stretched by the item
            // count along its orientation (orientation 0 grows the height), plus padding on each
            // side. Example: items of 100x50, count 4, orientation 0 and no padding give 100x200
            // at the origin.
            if (spec != null && spec.layoutMode == 0) {
                int i = spec.itemSize[0];
                int i2 = spec.itemSize[1];
                if (spec.orientation == 0) {
                    i2 *= spec.itemCount;
                } else {
                    i *= spec.itemCount;
                }
                rect = new Rect();
                rect.set(spec.origin[0] - spec.padding[0], spec.origin[1] - spec.padding[1], spec.origin[0] + i + spec.padding[2], spec.origin[1] + i2 + spec.padding[3]);
            }
            int length = keys.length;
            Rect rect2 = new Rect();
            for (int i3 = 1; i3 < length; i3++) {
                if (keys[i3] != null && !keys[i3].touchBounds.isEmpty()) {
                    for (int i4 = 1; i4 < length; i4++) {
                        if (i3 != i4 && keys[i4] != null) {
                            rect2.set(keys[i3].clipRect);
                            if (rect2.intersect(keys[i4].clipRect)) {
                                if (this.mOverlaps == null) {
                                    this.mOverlaps = new KeyCodeBuffer();
                                }
                                this.mOverlaps.addPair(i3, i4);
                                if (keys[i3].code == 983078) {
                                    this.mOverlaps.enabled = true;
                                }
                            }
                        }
                    }
                    if (rect != null && Rect.intersects(keys[i3].clipRect, rect)) {
                        if (this.mOverlaps == null) {
                            this.mOverlaps = new KeyCodeBuffer();
                        }
                        this.mOverlaps.addCode(i3);
                    }
                }
            }
        }
    }

    /**
     * Draws the board bitmap at (i, i2). For positive drawing types it moves up by the slide
     * offset, and in compact floating split mode down again by the float offset.
     */
    public static final void drawSpecialBitmap(Canvas canvas, Paint paint, int i, int i2, byte b) {
        if (b > 0) {
            i2 -= getSlideOffset();
            if (AppConfig.getSkinSettings().isCompactMode() && AppConfig.getSettings().isFloatKeyboard() && AppConfig.getSettings().isSplitMode()) {
                i2 += AppConfig.getSettings().getFloatOffset();
            }
        }
        canvas.drawBitmap(getCurrentBitmap(), (float) i, (float) i2, paint);
    }

    /**
     * Uses the given style loader's board source and, on success, tells the tracker it loaded with
     * that loader.
     */
    public final void loadMapForPanel(byte b, String str, BaseStyleLoader baseStyleLoader, boolean z) {
        this.mSource = baseStyleLoader.getBoardSource();
        if (loadMapWithCallback(b, str, baseStyleLoader, z)) {
            AppConfig.getLoadTracker().onLoadedWith(this, baseStyleLoader);
        }
    }

    /**
     * Main keys for 4932953, extra keys for 5523792, null for any other id.
     */
    @Override
    public KeyItem2[] getItems(int i) {
        if (i == 4932953) {
            return this.mLayout.getKeys();
        }
        if (i != 5523792) {
            return null;
        }
        return this.mLayout.getKeysArray();
    }

    /**
     * Builds the map file name under directory str. A key-state override wins. Otherwise the type
     * directory is used when type directories are allowed for b2 and enabled by the skin, map 29
     * is named emoji while emoji is enabled, and with no name so far the default table name is
     * used.
     */
    public static String buildMapFileName(byte b, String str, byte b2, boolean padLayout) {
        String name = AppConfig.getKeyState().getMapNameOverride(b2, padLayout);
        if (!TextUtils.isEmpty(name)) {
            return str + name;
        }
        if ((!AppConfig.getSettings().isTypeDirRestricted() || b2 == 13 || b2 == 12) && AppConfig.getSkinSettings().useTypeDirectory()) {
            name = SkinResourcePaths.getTypeDirectory(b2, padLayout);
        }
        if (AppConfig.getSettings().isEmojiEnabled() && b2 == 29) {
            name = "emoji";
        }
        boolean wideLayout = AppConfig.getSettings().isWideLayout();
        return str + (TextUtils.isEmpty(name) ? getDefaultMapName(b2, padLayout, wideLayout) : name);
    }

    /**
     * Appends an item to the main or extra key list: the array grows by one, and the item takes
     * the slot after the last key. Example: keyCount 5 means slots 0 to 5; a new array of 7
     * receives the old 6 and the item at 6, and keyCount becomes 6. Other ids are ignored.
     */
    @Override
    public void insertItem(int i, Object item) {
        if (i == 4932953) {
            int count = this.mLayout.getPanel().keyCount + 1;
            KeyItem2[] keys = new KeyItem2[count + 1];
            System.arraycopy(this.mLayout.getKeys(), 0, keys, 0, count);
            keys[count] = (KeyItem2) item;
            this.mLayout.setKeys(keys);
            this.mLayout.getPanel().keyCount++;
            this.mDirty = true;
        } else if (i == 5523792) {
            int count = this.mLayout.getPanel().extraKeyCount + 1;
            KeyItem2[] keys = new KeyItem2[count + 1];
            System.arraycopy(this.mLayout.getKeysArray(), 0, keys, 0, count);
            keys[count] = (KeyItem2) item;
            this.mLayout.setKeysArray(keys);
            this.mLayout.getPanel().extraKeyCount++;
            this.mDirty = true;
        }
    }

    /**
     * Only the panel id returns an object.
     */
    @Override
    public PanelSection getItemById(int i) {
        if (i != 5259598) {
            return null;
        }
        return this.mLayout.getPanel();
    }

    /**
     * The skin name of key map b (its entry in the skin tables, as the key label lookups use it):
     * the pad table's for a pad layout, else the phone table's; the wide table wins when the wide
     * layout is on. Null when b is past the table. includeCapital says whether the layout takes
     * capital letters; a name of its own for that case is not given by the code, so the flag does
     * not change the name.
     */
    public static String getStringFor(byte b, boolean padLayout, boolean includeCapital) {
        return getDefaultMapName(b, padLayout, AppConfig.getSettings().isWideLayout());
    }

    /**
     * The wide table is checked first, then the pad table, else the phone table. An index past the
     * chosen table gives null without trying another table.
     */
    public static String getDefaultMapName(byte b, boolean padLayout, boolean wideLayout) {
        if (wideLayout) {
            String[] wideMapNames = SkinResourcePaths.padHkSkinTable;
            if (b < wideMapNames.length) {
                return wideMapNames[b];
            }
        } else if (padLayout) {
            String[] padMapNames = SkinResourcePaths.padSkinTable;
            if (b < padMapNames.length) {
                return padMapNames[b];
            }
        } else {
            String[] mapNames = SkinResourcePaths.bdSkinTable;
            if (b < mapNames.length) {
                return mapNames[b];
            }
        }
        return null;
    }

    /**
     * Applies the shared engine to this layout's keys again; does nothing without a ready engine.
     */
    public void reloadEngine() {
        initEngineKeys(sKeymapEngine);
    }

    /**
     * The applier writes the engine's data for this layout's skin key into the gesture data, keys
     * and spec.
     */
    public void initEngineKeys(SkinResources2 skinResources2) {
        if (skinResources2 != null && skinResources2.isReady()) {
            new LayoutApplier(skinResources2, this).apply(SkinPanelUtils.getSkinKey(this, SkinPanelUtils.isCustomSkinActive()), this.mLayout.getGestureData(), this.mLayout.getKeys(), this.mLayout.getSpec());
        }
    }

    /**
     * After the superclass handles it, a parse error inside the map is logged with the map index
     * and reported with code 3.
     */
    @Override
    public void onError(Exception exc) {
        super.onError(exc);
        String str = "[keymaploader parseIni inner exception, skinId=" + (int) this.mMapIndex + "]" + Log.getStackTraceString(exc);
        LogBridge.logIfWithinRange(3843, str);
        AppConfig.getLoadTracker().reportFailure(3, str, exc);
    }

    /**
     * Same updater as applyTouchState, with its flag true.
     */
    public void updateTouches(int[] iArr) {
        new TouchUpdater(this).apply(iArr, true);
    }

    public static void setCurrentBitmap(Bitmap bitmap) {
        AppConfig.getRenderManager().getBoardStore().setBackgroundBitmap(bitmap);
    }

    /**
     * Draws the whole panel, except map 29 while emoji is off. The order is the caller's under
     * layer, the spec layer, the caller's over layer, then the keys.
     */
    public void drawPanel(Canvas canvas, Paint paint, boolean z, LabelPainter.Filter filter, LabelPainter.Overlay overlay, PaintLayer paintLayer) {
        if (!AppConfig.getSettings().isEmojiEnabled() && this.mMapIndex == 29) {
            return;
        }
        if (paintLayer != null) {
            paintLayer.onDrawUnder(canvas, paint);
        }
        drawLayer(canvas, paint);
        if (paintLayer != null) {
            paintLayer.onDrawOver(canvas, paint);
        }
        drawKeys(canvas, paint, z, filter, overlay);
    }

    public void setRatioX(float f) {
        this.mRatioX = f;
    }

    /**
     * False without an engine; otherwise the panel utilities check whether the engine's appearance
     * has a panel for this keymap and b.
     */
    public static boolean checkKeyEvent(DeviceLevel keymap, byte b) {
        SkinResources2 skinResources2 = sKeymapEngine;
        if (skinResources2 != null) {
            return SkinPanelUtils.hasPanel(skinResources2.getAppearance(), keymap, b);
        }
        return false;
    }

    public final void drawLayer(Canvas canvas, Paint paint) {
        drawKeyLayer(getCurrentPanel(), getCurrentInputMode(), canvas, paint);
    }

    /**
     * The spec layer is skipped when a custom keymap replaces it.
     */
    public final void drawKeyLayer(CustomTheme theme, byte b, Canvas canvas, Paint paint) {
        if (this.mLayout.getSpec() != null && !hasCustomKeymap()) {
            this.mLayout.getSpec().draw(theme, b, canvas, paint, sPatchNormal);
        }
    }

    public final void drawKeys(Canvas canvas, Paint paint, boolean z, LabelPainter.Filter filter, LabelPainter.Overlay overlay) {
        drawKeyList(getCurrentPanel(), getCurrentInputMode(), canvas, paint, z, false, false, filter, overlay);
    }

    /**
     * Draws keys 1 to keyCount that exist, are visible (or showHidden is set), pass the filter,
     * overlap the panel's inset span and height, and are not code 150. With a custom keymap the
     * keys go into a saved layer with an XOR paint. Special skins use drawKeyDetail; other keys
     * use their own drawing plus their icon.
     */
    public final void drawKeyList(CustomTheme theme, byte b, Canvas canvas, Paint paint, boolean markLetters, boolean showHidden, boolean nightExempt, LabelPainter.Filter filter, LabelPainter.Overlay overlay) {
        KeyItem2[] keys = this.mLayout.getKeys();
        paint.setAlpha(255);
        boolean isSpecialSkin = shouldDrawSpecial(b, theme);
        Rect rect = new Rect();
        int left = AppConfig.getSettings().getPanelLeft();
        int right = AppConfig.getSettings().getPanelRight();
        boolean hasCustomKeymap = hasCustomKeymap();
        if (hasCustomKeymap) {
            canvas.saveLayer(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight(), paint, 31);
            this.mXferPaint = new Paint(paint);
            this.mXferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        }
        boolean letter = false;
        for (byte index = 1; index <= this.mLayout.getPanel().keyCount; index++) {
            if (keys != null && index < keys.length && keys[index] != null && (!keys[index].isHidden() || showHidden)
                    && (filter == null || filter.accept(index))
                    && keys[index].bounds.intersects(left, 0, right, this.mLayout.getPanel().bounds.height())
                    && !isSpecialKey(keys[index])) {
                if (markLetters) {
                    // Letter keys are a to z and the apostrophe; without markLetters the flag
                    // stays false.
                    letter = keys[index].code >= 97 && keys[index].code <= 122 || keys[index].code == 39;
                }
                if (isSpecialSkin) {
                    // Letter keys are passed as skipLabel, so drawKeyDetail draws only their
                    // background.
                    drawKeyDetail(theme, canvas, paint, false, 0, rect, letter, keys[index], 0, 0);
                } else {
                    // When a filter is given, it decides each key's facade state.
                    FacadeState state = filter == null ? keys[index].getFacadeState() : filter.stateOf(keys[index]);
                    if (hasCustomKeymap) {
                        keys[index].draw(b, canvas, paint, this.mXferPaint, state, 0, rect, letter);
                    } else {
                        keys[index].draw(b, canvas, paint, paint, state, 0, rect, letter);
                    }
                    if (keys[index].hasIcon(false)) {
                        keys[index].drawIcon(theme, canvas, paint, getKeyColor(theme, b, nightExempt), false, this.mMapIndex, nightExempt);
                    }
                }
            }
        }
        if (hasCustomKeymap) {
            canvas.restore();
        }
    }

    /**
     * Only the low 16 bits of the code are compared with 150.
     */
    public final boolean isSpecialKey(KeyItem2 key) {
        return key != null && (key.code & 0xffff) == 150;
    }

    /**
     * Icon colour for drawing type b. Above 1 with theme flag 1, it is the theme's normal colour,
     * converted for night mode unless exempt; otherwise it is the normal colour of the candidate
     * region's label style. Any exception, such as from a null theme or candidate region, gives 0.
     */
    public final int getKeyColor(CustomTheme theme, byte b, boolean nightExempt) {
        int color = 0;
        try {
            if (b > 1 && theme.hasFlag(1)) {
                int keyColor = theme.normalColor;
                if (AppConfig.getSettings().isNightMode() && !nightExempt) {
                    keyColor = GraphicsLibrary.changeToNightMode(keyColor);
                }
                color = keyColor;
            } else {
                // The candidate style: the label style of the candidate region's locale set.
                FacadeDrawer keyStyle = StyleIndex.styleOf(this.mLayout.getKeyInfo().stateHandler.getLocaleSet().labelRef);
                if (keyStyle != null) {
                    color = keyStyle.normalColor;
                }
            }
        } catch (Exception e) {
            // a missing style leaves the key uncolored
        }
        return color;
    }

    /**
     * Draws at (i, i2) with the panel bounds and no overlay.
     */
    public void drawLabelAt(Canvas canvas, Paint paint, int i, int i2) {
        drawKeyAt(canvas, paint, i, i2, null, null);
    }

    /**
     * Draws the panel background at (i, i2): the board bitmap for positive drawing types, else the
     * panel's background style in rect (or the panel bounds) moved by (i, i2). Any overlay keys
     * follow.
     */
    public void drawKeyAt(Canvas canvas, Paint paint, int i, int i2, Rect rect, LabelPainter.Overlay overlay) {
        byte keyTypeForInput = getKeyTypeForInput(this.mMapIndex);
        if (keyTypeForInput > 0) {
            drawSpecialBitmap(canvas, paint, i, i2, keyTypeForInput);
        } else {
            FacadeDrawer keyStyle = this.mLayout.getPanel().background == null ? null : this.mLayout.getPanel().background.getShape();
            if (keyStyle != null) {
                if (rect != null) {
                    this.mRectCache = rect;
                } else {
                    if (this.mRectCache == null) {
                        this.mRectCache = new Rect();
                    }
                    this.mRectCache.set(this.mLayout.getPanel().bounds);
                }
                this.mRectCache.offset(i, i2);
                keyStyle.draw(canvas, paint, this.mRectCache, FacadeState.NORMAL, (byte) 0);
            }
        }
        drawOverlayKeys(canvas, paint, overlay);
    }

    /**
     * Overlay keys are drawn only in mode 0. A matching overlay's override bounds are copied into
     * the key's bounds and stay there after drawing.
     */
    public final void drawOverlayKeys(Canvas canvas, Paint paint, LabelPainter.Overlay overlay) {
        if (getCurrentInputMode() > 0) {
            return;
        }
        KeyItem2[] keys = this.mLayout.getKeys();
        for (byte b = 1; b <= this.mLayout.getPanel().keyCount; b = (byte) (b + 1)) {
            if (keys != null && b < keys.length && keys[b] != null && overlay != null && overlay.matches(keys[b])) {
                if (overlay.getOverrideBounds() != null) {
                    keys[b].bounds.set(overlay.getOverrideBounds());
                }
                keys[b].draw(getCurrentInputMode(), canvas, paint, paint, FacadeState.NORMAL, 0, new Rect(), false);
            }
        }
    }

    /**
     * Uses the board's current theme, which must not be null.
     */
    public static final boolean drawBackground(Canvas canvas, Paint paint, Rect rect, boolean z, FacadeDrawer keyStyle) {
        return drawBackgroundPatch(getCurrentPanel(), canvas, paint, rect, z, keyStyle);
    }

    /**
     * When the theme's key background mode is 1, or 0 with a style, draws the shared back or
     * pressed patch in the theme's colour; otherwise returns false. It returns true even when the
     * patch has not been built.
     */
    public static final boolean drawBackgroundPatch(CustomTheme theme, Canvas canvas, Paint paint, Rect rect, boolean z, FacadeDrawer keyStyle) {
        byte keyBgMode = theme.keyBgMode;
        if (keyBgMode != 1 && (keyBgMode != 0 || keyStyle == null)) {
            return false;
        }
        if (z) {
            if (sPatchPressed != null) {
                paint.setColor(theme.pressedColor);
                sPatchPressed.setPaint(paint);
                sPatchPressed.draw(canvas, rect);
            }
        } else if (sPatchBack != null) {
            paint.setColor(theme.normalColor);
            sPatchBack.setPaint(paint);
            sPatchBack.draw(canvas, rect);
        }
        return true;
    }

    /**
     * Same mode rule; it draws the pressed patch in the navigation colour only when the theme has
     * flag 4194304.
     */
    public static final boolean drawPatchWithTint(CustomTheme theme, Canvas canvas, Paint paint, Rect rect, FacadeDrawer keyStyle) {
        byte keyBgMode = theme.keyBgMode;
        if (keyBgMode != 1 && (keyBgMode != 0 || keyStyle == null)) {
            return false;
        }
        if (sPatchPressed != null && theme.hasFlag(4194304)) {
            paint.setColor(theme.navColor);
            sPatchPressed.setPaint(paint);
            sPatchPressed.draw(canvas, rect);
        }
        return true;
    }

    public static final void drawKeyBg(Canvas canvas, Paint paint, Rect rect, FacadeDrawer keyStyle, boolean z) {
        drawKeyBgFor(getCurrentPanel(), canvas, paint, rect, keyStyle, z);
    }

    /**
     * Like drawThemedKeyBg, but it always uses the shared patches and needs a drawable on the
     * style index, or a colour. It keeps the paint colour when the theme is null. In input mode 3
     * on the manufacturer the check names, the normal patch is skipped.
     */
    public static final void drawKeyBgFor(CustomTheme theme, Canvas canvas, Paint paint, Rect rect, FacadeDrawer keyStyle, boolean z) {
        applyColorFilter(theme, canvas, paint, keyStyle, z);
        if (z) {
            StyleIndex pressedStyle = keyStyle.secondaryIndex;
            if ((pressedStyle != null && pressedStyle.getDrawable() != null) || keyStyle.pressedColor != 0) {
                if (theme != null) {
                    paint.setColor(theme.pressedColor);
                }
                NinePatch patch = sPatchPressed;
                if (patch != null) {
                    patch.setPaint(paint);
                    sPatchPressed.draw(canvas, rect);
                }
            }
        } else {
            StyleIndex normalStyle = keyStyle.primaryIndex;
            if ((normalStyle != null && normalStyle.getDrawable() != null) || keyStyle.normalColor != 0) {
                if (theme != null) {
                    paint.setColor(theme.normalColor);
                }
                if (sPatchNormal != null) {
                    if (TextUtils.equals(AppConfig.getSettings().getManufacturer(), "vivo") && getCurrentInputMode() == 3) {
                        paint.setColorFilter(null);
                        return;
                    }
                    sPatchNormal.setPaint(paint);
                    sPatchNormal.draw(canvas, rect);
                }
            }
        }
        paint.setColorFilter(null);
    }

    /**
     * Acts only on hardware-accelerated canvases below API level 23 (M). It sets the theme's
     * shadow filter for pressed keys, or its highlight filter for normal ones, when the style has
     * an index or colour for that state. The drawers clear the filter afterwards.
     */
    public static final void applyColorFilter(CustomTheme theme, Canvas canvas, Paint paint, FacadeDrawer keyStyle, boolean z) {
        if (canvas.isHardwareAccelerated() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (z) {
                if ((keyStyle.secondaryIndex != null || keyStyle.pressedColor != 0) && theme != null) {
                    paint.setColorFilter(theme.getShadowColorFilter());
                }
            } else if ((keyStyle.primaryIndex != null || keyStyle.normalColor != 0) && theme != null) {
                paint.setColorFilter(theme.getHighlightColorFilter());
            }
        }
    }

    /**
     * Paints a key's labels into rect: the main label or icon at the centre, secondary codes
     * above, below and at the sides, and arrows. It returns true when there is nothing to draw or
     * the code type is -5, and false when an icon word is missing and after drawing; so
     * drawKeyDetail draws a foreground only for type -5 codes. Sizes go into the static fields,
     * and rect is shrunk in place.
     */
    public static final boolean drawKeyLabel(Canvas canvas, Paint paint, Rect rect, KeyItem2 key, DrawState drawState) {
        KeyLabelStyle style = AppConfig.getKeyState().getLabelStyle();
        if (key == null && drawState == null) {
            return true;
        }
        int upCode;
        int downCode;
        int code;
        int rightCode;
        int leftCode;
        if (key == null) {
            code = drawState.textCode;
            upCode = 0;
            downCode = 0;
            rightCode = 0;
            leftCode = 0;
        } else {
            // Secondary codes equal to the main code or to an earlier secondary are zeroed so no
            // character is drawn twice; for example, 'a' with an up code of 'a' leaves up at 0.
            code = key.code;
            upCode = key.upCode;
            if (upCode == code) {
                upCode = 0;
            }
            downCode = key.downCode;
            if (downCode == key.code || downCode == key.upCode) {
                downCode = 0;
            }
            int left = key.leftCode;
            leftCode = left == key.code || left == key.upCode || left == key.downCode ? 0 : left;
            int right = key.rightCode;
            rightCode = right == key.code || right == key.upCode || right == key.downCode ? 0 : right;
        }
        // The rect belongs to the caller and is inset by 2 on each side in place.
        rect.left += 2;
        rect.right -= 2;
        rect.top += 2;
        rect.bottom -= 2;
        int height;
        if (key == null) {
            height = rect.height();
        } else {
            int keyHeight = key.getHeight();
            // The label height is the key height, capped at twice the key's text height.
            height = Math.min(key.getTextHeight() * 2, keyHeight);
        }
        // Example: a height of 64 gives icon 28, char 14 and text 21, each then multiplied by the
        // text scale; char is raised to 8 first when smaller.
        sKeyIconSize = height * 7 / 16;
        sKeyCharSize = sKeyIconSize >> 1;
        if (sKeyCharSize < 8) {
            sKeyCharSize = 8;
        }
        sKeyTextSize = height / 3;
        sKeyTextSize = (int) (sKeyTextSize * AppConfig.getSkinSettings().getTextScale());
        sKeyCharSize = (int) (sKeyCharSize * AppConfig.getSkinSettings().getTextScale());
        sKeyIconSize = (int) (sKeyIconSize * AppConfig.getSkinSettings().getTextScale());
        int textSize = sKeyTextSize;
        paint.setTextSize(textSize);
        boolean hasIcon = key != null && key.hasIcon(true);
        int labelCount;
        boolean upperDrawn;
        // A lower-case up letter is drawn above the centre, upper-cased while shift flag 1 or 2 is
        // set, and then zeroed so the later up-code pass skips it.
        if (upCode >= 97 && upCode <= 122) {
            boolean shift = AppConfig.getKeyState().hasFlag((short) 1) || AppConfig.getKeyState().hasFlag((short) 2);
            canvas.drawText(String.valueOf((char) (shift ? upCode - 32 : upCode)), rect.centerX(), rect.centerY() - (textSize >> 1), paint);
            labelCount = 1;
            upperDrawn = true;
            upCode = 0;
        } else {
            labelCount = 0;
            upperDrawn = false;
        }
        String label = "";
        // Left, main and right letters join into one label; labelCount counts only the secondary
        // letters, not the main code.
        if (leftCode >= 97 && leftCode <= 122) {
            labelCount++;
            label = "" + (char) leftCode;
        }
        if (code >= 97 && code <= 122) {
            label = label + (char) code;
        }
        if (rightCode >= 97 && rightCode <= 122) {
            labelCount++;
            label = label + (char) rightCode;
        }
        boolean lowerDrawn;
        // When the style splits vertical labels, a down letter is drawn below the centre.
        // Otherwise it is appended to the label, and the whole label may be upper-cased.
        if (style.splitsVerticalLabels()) {
            if (downCode >= 97 && downCode <= 122) {
                labelCount++;
                boolean shift = AppConfig.getKeyState().hasFlag((short) 1) || AppConfig.getKeyState().hasFlag((short) 2);
                canvas.drawText(String.valueOf((char) (shift ? downCode - 32 : downCode)),
                        rect.centerX(), rect.centerY() + textSize + (textSize >> 1) - (AppConfig3.margin << 1), paint);
                downCode = 0;
                lowerDrawn = true;
            } else {
                lowerDrawn = false;
            }
        } else {
            if (downCode >= 97 && downCode <= 122) {
                label = label + (char) downCode;
            }
            if (code >= 97 && code <= 122 && isTextInputMode() && style.isUpperCase()) {
                label = label.toUpperCase();
            }
            lowerDrawn = false;
        }
        int labelSize;
        // Without a lower label, the centre label grows by 2.
        if (!lowerDrawn) {
            labelSize = textSize + 2;
            paint.setTextSize(labelSize);
        } else {
            labelSize = textSize;
        }
        if (label.length() > 0 && (AppConfig.getKeyState().hasFlag((short) 1) || AppConfig.getKeyState().hasFlag((short) 2))) {
            label = label.toUpperCase(Locale.US);
        }
        // With no secondary letters, both label sizes become the icon size.
        if (labelCount == 0) {
            labelSize = sKeyIconSize;
            textSize = labelSize;
        }
        String downLabel = null;
        int labelWidth;
        int mapped;
        Bitmap extraIcon;
        Bitmap icon;
        int arrow;
        int codeType;
        // The main code's type decides its look: -5 stops, -4, -3 and -2 become text, positive
        // types go through translateKeyCode, and letters or 0 add nothing more.
        if (code != 0) {
            codeType = getKeyCodeType(code);
            if (codeType == -5) {
                return true;
            }
            if (codeType != -4 && codeType != -3 && codeType != -2) {
                if (codeType > 0) {
                    if (hasIcon) {
                        // A key with its own icon maps to -15, icon slot 14, which is then drawn
                        // through drawCenteredBitmap below.
                        mapped = -15;
                    } else {
                        mapped = translateKeyCode(codeType);
                    }
                    // 48 to 51 draw an arrow at icon size instead of text, pointing in direction
                    // mapped - 48.
                    if (mapped >= 48 && mapped <= 51) {
                        labelSize = sKeyIconSize;
                        arrow = mapped - 48;
                        labelWidth = labelSize >> 1;
                        label = null;
                        icon = null;
                        textSize = labelSize;
                        extraIcon = null;
                    } else if (mapped < 0) {
                        int extraIndex;
                        // -14 draws slot 11, with slot 13 as an extra icon.
                        if (mapped != -14) {
                            extraIndex = 0;
                        } else {
                            extraIndex = 13;
                            mapped = -12;
                        }
                        // Example: mapped -10 uses slot 9.
                        int iconIndex = -1 - mapped;
                        Bitmap[] iconBitmaps = sIconBitmaps;
                        if (iconBitmaps == null || iconBitmaps[iconIndex] == null) {
                            // A key whose icon is missing shows its word (key_icon_words, by slot).
                            if (sIconWords == null) {
                                sIconWords = AppConfig3.getContext().getResources().getStringArray(R.array.key_icon_words);
                            }
                            // Words are looked up by the same slot; an index past the word list,
                            // or an empty word, ends drawing with false.
                            if (iconIndex >= sIconWords.length || sIconWords[iconIndex].isEmpty()) {
                                return false;
                            }
                            label = sIconWords[iconIndex];
                            textSize = label.length() > 2 ? sKeyCharSize : sKeyTextSize;
                            labelSize = textSize;
                            extraIcon = null;
                            icon = null;
                        } else {
                            if (extraIndex > 0) {
                                iconBitmaps[extraIndex].getHeight();
                                extraIcon = sIconBitmaps[extraIndex];
                            } else {
                                extraIcon = null;
                            }
                            textSize = iconBitmaps[iconIndex].getHeight();
                            icon = sIconBitmaps[iconIndex];
                        }
                        arrow = -1;
                        labelWidth = 0;
                        mapped = 0;
                    } else {
                        String[] keyLabels = sKeyLabels;
                        if (mapped < keyLabels.length) {
                            label = keyLabels[mapped];
                        }
                        // 84 to 89 use the text size plus 1, except 89, which uses it minus 1.
                        if (mapped > 83 && mapped <= 89) {
                            textSize = sKeyTextSize;
                            labelSize = mapped == 89 ? textSize - 1 : textSize + 1;
                            icon = null;
                            labelWidth = 0;
                            arrow = -1;
                        } else {
                            // Types 14 and 15 show both labels joined by a slash when the style
                            // asks.
                            if (style.joinsSlashLabels() && (mapped == 15 || mapped == 14)) {
                                label = label + "/" + (mapped == 15 ? sKeyLabels[14] : sKeyLabels[15]);
                            }
                            // Multi-character labels are measured at the text size and shrunk to
                            // fit. For a rect 100 wide, margin 4 and a width of 150 at size 30,
                            // the fit is 96/150*30 = 19.2, and the size is the smaller of that and
                            // the char size.
                            if (label != null && label.length() > 1) {
                                paint.setTextSize(sKeyTextSize);
                                labelWidth = (int) paint.measureText(label);
                                if (AppConfig3.margin + labelWidth > rect.width()) {
                                    if (labelWidth != 0) {
                                        float fitted = (float) (rect.width() - AppConfig3.margin) / labelWidth * sKeyTextSize;
                                        textSize = (int) Math.min(sKeyCharSize, fitted);
                                    } else {
                                        textSize = sKeyCharSize;
                                    }
                                } else {
                                    textSize = sKeyTextSize;
                                }
                            } else {
                                textSize = sKeyTextSize;
                                labelWidth = 0;
                            }
                            // Code 983079 caps its label size at 52.
                            if (key != null && key.code == 983079) {
                                labelSize = textSize > 52 ? 52 : textSize;
                                icon = null;
                                arrow = -1;
                            } else {
                                labelSize = textSize;
                                icon = null;
                                arrow = -1;
                                textSize = labelSize;
                            }
                        }
                        extraIcon = null;
                    }
                } else {
                    arrow = -1;
                    extraIcon = null;
                    icon = null;
                    mapped = 0;
                    labelWidth = 0;
                }
            } else {
                // Text codes. The apostrophe (39) and '*' (42) use labels 80 and 89 when the rect
                // is wider than three text sizes, else the character itself. Type -4 uses the
                // key's label 2 or the draw state's text; other types use the character.
                if (code != 39) {
                    if (code != 42) {
                        if (codeType == -4) {
                            if (key != null) {
                                label = key.getLabel(2);
                            } else if (drawState.getText() != null) {
                                label = drawState.getText();
                            }
                            textSize = label.length() > 3 ? sKeyCharSize : sKeyTextSize;
                        } else {
                            label = String.valueOf((char) code);
                            textSize = codeType == -2 ? sKeyIconSize : sKeyTextSize;
                        }
                        // Printable ASCII side codes (33 to 127) are added before and after the
                        // label.
                        if (leftCode > 32 && leftCode <= 127) {
                            label = String.valueOf((char) leftCode) + label;
                        }
                        if (rightCode > 32 && rightCode <= 127) {
                            label = label + String.valueOf((char) rightCode);
                        }
                        labelSize = textSize;
                    } else if (sKeyTextSize * 3 < rect.width()) {
                        label = sKeyLabels[89];
                        textSize = sKeyTextSize;
                        labelSize = textSize - 1;
                    } else {
                        label = String.valueOf((char) code);
                    }
                    extraIcon = null;
                    icon = null;
                } else {
                    if (sKeyTextSize * 3 < rect.width()) {
                        label = sKeyLabels[80];
                        textSize = sKeyTextSize;
                        labelSize = textSize - 1;
                    } else {
                        label = String.valueOf((char) code);
                    }
                    extraIcon = null;
                    icon = null;
                }
                labelWidth = 0;
                arrow = -1;
                mapped = 0;
            }
        } else {
            extraIcon = null;
            icon = null;
            mapped = 0;
            codeType = 0;
            labelWidth = 0;
            arrow = -1;
        }
        // The up code is drawn when it is a digit (-2), another code below 0x10000 (-3) or a
        // positive type; an up letter was already drawn and zeroed.
        int upType = getKeyCodeType(upCode);
        if (upType <= -2 && upType > -4 || upType > 0) {
            String upLabel;
            if (upType > 0) {
                mapped = translateKeyCode(upType);
                if (mapped >= 48 && mapped <= 51) {
                    int arrowY = rect.centerY() - (textSize >> 1) - (sKeyCharSize >> 1);
                    drawArrow(canvas, paint, rect.centerX(), arrowY, sKeyCharSize, mapped - 48);
                    upLabel = null;
                    upperDrawn = true;
                } else if (mapped >= 0) {
                    String[] keyLabels = sKeyLabels;
                    if (mapped < keyLabels.length) {
                        upLabel = keyLabels[mapped];
                    } else {
                        upLabel = null;
                    }
                } else {
                    upLabel = null;
                }
            } else {
                upLabel = String.valueOf((char) upCode);
            }
            if (upLabel != null && upLabel.length() > 0) {
                // Shifts bind last, so this is (centre - text/2 + top + char) / 2; for centre 50,
                // text 20, top 0 and char 10 it gives 25.
                int labelY = rect.centerY() - (textSize >> 1) + rect.top + sKeyCharSize >> 1;
                if (upLabel.length() > 1) {
                    labelWidth = (int) paint.measureText(upLabel);
                    // Long up labels shrink when they would not fit with a margin on both sides.
                    if ((AppConfig3.margin << 1) + labelWidth >= rect.width()) {
                        paint.setTextSize(sKeyCharSize - AppConfig3.margin - 1);
                    } else {
                        paint.setTextSize(sKeyCharSize);
                    }
                } else {
                    paint.setTextSize(sKeyCharSize);
                }
                int glyphOffset;
                if (upLabel != null && upLabel.length() == 1) {
                    char charAt = upLabel.charAt(0);
                    // Characters listed in GlyphOffsets get a horizontal nudge for the current
                    // size.
                    if (containsChar(GlyphOffsets.CHARS, charAt)) {
                        glyphOffset = GlyphOffsets.getOffset((int) paint.getTextSize(), charAt);
                    } else {
                        glyphOffset = 0;
                    }
                } else {
                    glyphOffset = 0;
                }
                canvas.drawText(upLabel, rect.centerX() + glyphOffset, labelY, paint);
                upperDrawn = true;
            }
        }
        // Same rule for the down code, drawn below the main label.
        int downType = getKeyCodeType(downCode);
        if (downType <= -2 && downType > -4 || downType > 0) {
            if (downType > 0) {
                mapped = translateKeyCode(downType);
                if (mapped >= 48 && mapped <= 51) {
                    int arrowY = rect.centerY() + (textSize >> 1) + (sKeyCharSize >> 1);
                    drawArrow(canvas, paint, rect.centerX(), arrowY, sKeyCharSize, mapped - 48);
                    downLabel = null;
                    lowerDrawn = true;
                } else if (mapped >= 0) {
                    String[] keyLabels = sKeyLabels;
                    if (mapped < keyLabels.length) {
                        downLabel = keyLabels[mapped];
                    }
                }
            } else {
                downLabel = String.valueOf((char) downCode);
            }
            if (downLabel != null && downLabel.length() > 0) {
                int lowerTop = rect.centerY() + (textSize >> 1);
                int space = rect.bottom - lowerTop;
                int charSize = sKeyCharSize;
                // Example: centre 50, text 20 and bottom 98 give lowerTop 60 and space 38; with
                // char 10 the baseline is 60 + 14 + 10 minus the margin.
                int labelY = lowerTop + (space - charSize >> 1) + charSize - AppConfig3.margin;
                if (downLabel.length() > 1) {
                    labelWidth = (int) paint.measureText(downLabel);
                    if ((AppConfig3.margin << 1) + labelWidth >= rect.width()) {
                        paint.setTextSize(sKeyCharSize - AppConfig3.margin - 1);
                    } else {
                        paint.setTextSize(sKeyCharSize);
                    }
                } else {
                    paint.setTextSize(sKeyCharSize);
                }
                canvas.drawText(downLabel, rect.centerX(), labelY, paint);
                lowerDrawn = true;
            }
        }
        int centerY = rect.centerY();
        // In custom layouts the main label moves away from a single secondary label. With only an
        // upper label it sits 30 % down from the main label's top; with only a lower label, 70 %
        // of the way from the rect top to the main label's bottom.
        if (AppConfig.getSkinSettings().isCustomLayout()) {
            if (!lowerDrawn && upperDrawn) {
                int top = rect.centerY() - (textSize >> 1);
                centerY = top + (int) ((rect.bottom - top) * 0.3);
            } else if (lowerDrawn && !upperDrawn) {
                int bottom = rect.centerY() + (textSize >> 1);
                int top = rect.top;
                centerY = top + (int) ((bottom - top) * 0.7);
            }
        }
        if (label != null && label.length() > 0) {
            // measureLabelOffset sets the paint size and returns the baseline.
            int baseline = measureLabelOffset(paint, rect.centerY(), key, codeType, centerY + (labelSize >> 1), upperDrawn, label, labelSize, style);
            // Half the label width, used below to place the side arrows.
            labelWidth = (int) paint.measureText(label) >> 1;
            // Translated code 24 is underlined while flag 3 is set, and the underline is switched
            // off after drawing.
            if (mapped == 24 && AppConfig.getKeyState().hasFlag((short) 3)) {
                paint.setUnderlineText(true);
            }
            int labelY = baseline - AppConfig3.margin;
            // A three-character slash label is drawn split, with its tail smaller.
            if (style.joinsSlashLabels() && (mapped == 15 || mapped == 14) && label.length() == 3) {
                drawSplitLabel(canvas, paint, rect, labelY, label, labelSize);
            } else {
                int glyphOffset;
                if (label != null && label.length() == 1) {
                    char charAt = label.charAt(0);
                    if (containsChar(GlyphOffsets.CHARS, charAt)) {
                        glyphOffset = GlyphOffsets.getOffset((int) paint.getTextSize(), charAt);
                    } else {
                        glyphOffset = 0;
                    }
                } else {
                    glyphOffset = 0;
                }
                canvas.drawText(label, rect.centerX() + glyphOffset, labelY, paint);
            }
            if (mapped == 24 && AppConfig.getKeyState().hasFlag((short) 3)) {
                paint.setUnderlineText(false);
            }
        }
        if (extraIcon != null) {
            canvas.drawBitmap(extraIcon, rect.centerX() - (extraIcon.getWidth() >> 1), centerY - (textSize >> 1), paint);
        }
        // For a key with its own icon, drawCenteredBitmap draws the icon over the slot 32
        // background; other icons are centred on centerY.
        if (icon != null) {
            if (hasIcon) {
                drawCenteredBitmap(canvas, paint, icon, rect.centerX(), centerY, upperDrawn);
            } else {
                canvas.drawBitmap(icon, rect.centerX() - (icon.getWidth() >> 1), centerY - (textSize >> 1), paint);
            }
        }
        if (arrow != -1) {
            drawArrow(canvas, paint, rect.centerX(), rect.centerY(), textSize, arrow);
        }
        // Side glyphs are drawn at alpha 136; the caller's alpha is restored at the end.
        int alpha = paint.getAlpha();
        paint.setAlpha(136);
        if (codeType == -2 || codeType == -3 || codeType == -4) {
            paint.setTextSize(sKeyCharSize);
            int sideY = centerY + (sKeyCharSize >> 1) - AppConfig3.margin;
            // For text codes, non-ASCII side characters up to 65535 are drawn at the rect's edges
            // and then zeroed, so no arrow is drawn for them.
            if (leftCode > 127 && leftCode <= 65535) {
                canvas.drawText(String.valueOf((char) leftCode), rect.left + (sKeyCharSize >> 1), sideY, paint);
                leftCode = 0;
            }
            if (rightCode > 127 && rightCode <= 65535) {
                canvas.drawText(String.valueOf((char) rightCode), rect.right - (sKeyCharSize >> 1), sideY, paint);
                rightCode = 0;
            }
        }
        int leftType = getKeyCodeType(leftCode);
        if (leftType > 0) {
            int leftMapped = translateKeyCode(leftType);
            if (leftMapped >= 48 && leftMapped <= 51 && !hasIcon) {
                // Shifts bind last, so the arrow sits midway between the rect's left edge and the
                // label's left side; for centre 50, half width 10 and left 0 that is 20. It is not
                // drawn for keys with their own icon.
                drawArrow(canvas, paint, rect.centerX() - labelWidth + rect.left >> 1, centerY, sKeyCharSize, leftMapped - 48);
            }
        }
        int rightType = getKeyCodeType(rightCode);
        if (rightType > 0) {
            int rightMapped = translateKeyCode(rightType);
            if (rightMapped >= 48 && rightMapped <= 51 && !hasIcon) {
                // Mirror of the left side: midway between the label's right side and the rect's
                // right edge.
                drawArrow(canvas, paint, rect.centerX() + labelWidth + rect.right >> 1, centerY, sKeyCharSize, rightMapped - 48);
            }
        }
        // The overlay icon, if any, goes in the top-right corner.
        drawKeyIcon(canvas, paint, rect, getOverlayBitmap(code, style));
        paint.setAlpha(alpha);
        return false;
    }

    /**
     * Linear search; false for an empty array.
     */
    public static boolean containsChar(char[] cArr, char c) {
        for (int i = 0; i < cArr.length; i++) {
            if (cArr[i] == c) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the paint's text size for the main label and returns its baseline. The size grows only
     * when the style enlarges symbols and the type is -4 to 0: to the key style's text size when
     * set, else by a sixth, or by an eighth without key styles; the baseline moves down when an
     * upper label is drawn. Example: size 24, no styles, upper label drawn: step 3, baseline +6,
     * size 27.
     */
    public static int measureLabelOffset(Paint paint, int centerY, KeyItem2 key, int codeType, int baseline, boolean upperDrawn, String label, int size, KeyLabelStyle style) {
        boolean enlarge = style.enlargesSymbols();
        int extra = 0;
        if (enlarge && codeType >= -4 && codeType <= 0) {
            boolean singleSymbol = (codeType == -3 || codeType == -4) && label.length() < 2;
            StyleIndex[] styles;
            if ((codeType >= -2 || singleSymbol) && key != null && (styles = key.styles) != null) {
                FacadeDrawer keyStyle = styles[0].getShape();
                short styleSize;
                if (keyStyle != null && (styleSize = (short) keyStyle.textSize) != 0) {
                    int grow = styleSize - size;
                    if (upperDrawn) {
                        extra = sKeyCharSize >> 1;
                    }
                    int offsetY = centerY + extra + (keyStyle.textSize >> 1);
                    baseline = codeType == -3 ? offsetY - (AppConfig3.margin >> 1) : offsetY;
                    extra = grow;
                } else {
                    int step = size / 6;
                    if (upperDrawn) {
                        extra = step << 1;
                    }
                    baseline += extra;
                    extra = step;
                }
            } else {
                int step = size >> 3;
                if (upperDrawn) {
                    extra = step << 1;
                }
                baseline += extra;
                extra = step;
            }
        }
        paint.setTextSize(size + extra);
        return baseline;
    }

    /**
     * Returns an icon only with the style's overlay option and codes 983055 or 983056, which show
     * icon slot 16.
     */
    public static Bitmap getOverlayBitmap(int i, KeyLabelStyle style) {
        if (!style.showsOverlayIcon()) {
            return null;
        }
        if (i == 983055 || i == 983056) {
            return sIconBitmaps != null ? sIconBitmaps[16] : null;
        }
        return null;
    }

    /**
     * Draws the bitmap in a square of 8 dp at the rect's top right, inset by half its size.
     * Example: density 3 gives 24 px, with the left edge at right - 36 and the top at top + 12.
     * Nothing is drawn for a null or recycled bitmap.
     */
    public static void drawKeyIcon(Canvas canvas, Paint paint, Rect rect, Bitmap bitmap) {
        Rect rect2 = new Rect();
        int size = (int) (AppConfig3.getDensity() * 8.0F);
        rect2.left = (rect.right - size) - (size >> 1);
        rect2.right = rect2.left + size;
        rect2.top = rect.top + (size >> 1);
        rect2.bottom = rect2.top + size;
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, null, rect2, paint);
        }
    }

    /**
     * Draws the first character left of centre at size i2 and the rest right of centre at 70 % of
     * it, then restores size i2.
     */
    public static void drawSplitLabel(Canvas canvas, Paint paint, Rect rect, int i, String str, int i2) {
        canvas.drawText(str.substring(0, 1), (float) (rect.centerX() - (i2 >> 1)), (float) i, paint);
        paint.setTextSize(((float) i2) * 0.7F);
        canvas.drawText(str.substring(1), (float) ((i2 >> 1) + rect.centerX()), (float) i, paint);
        paint.setTextSize((float) i2);
    }

    /**
     * Draws the slot 32 background centred on (i, i2) at alpha 204, then the bitmap centred below
     * it. In portrait with an upper label, the background moves down by 0.9 times the base scale,
     * and the gap below it is twice the base scale minus that shift.
     */
    public static void drawCenteredBitmap(Canvas canvas, Paint paint, Bitmap bitmap, int i, int i2, boolean z) {
        Bitmap background = getBitmap((byte) 32);
        int width = background.getWidth();
        int height = background.getHeight();
        float baseScale = AppConfig.getSettings().getBaseScale();
        int shift;
        if (!AppConfig.getSettings().isLandscape() && z) {
            shift = (int) (baseScale * 0.9);
        } else {
            shift = 0;
        }
        int left = i - (width >> 1);
        int top = i2 - (height >> 1) + shift;
        int alpha = paint.getAlpha();
        paint.setAlpha(204);
        canvas.drawBitmap(background, (float) left, (float) top, paint);
        paint.setAlpha(alpha);
        canvas.drawBitmap(bitmap, (float) (i - (bitmap.getWidth() >> 1)), (float) (top + height + ((int) (baseScale * 2.0F) - shift)), paint);
    }

    /**
     * Draws a filled triangle centred on (i, i2) for size i3: the half width is five eighths of
     * half the size, and the half height a quarter of it. Direction 1 points down, 2 left, 3 right
     * and any other value up. Example: size 16 gives half width 5 and half height 4; sizes under 4
     * draw nothing.
     */
    public static final void drawArrow(Canvas canvas, Paint paint, int i, int i2, int i3, int i4) {
        int i5 = ((i3 >> 1) * 5) >> 3;
        int i6 = i3 >> 2;
        if (i5 != 0 && i6 != 0) {
            Path path = new Path();
            if (i4 == 1) {
                path.moveTo((float) i, (float) (i2 + i6));
                path.lineTo((float) (i - i5), (float) (i2 - i6));
                path.lineTo((float) (i + i5), (float) (i2 - i6));
            } else if (i4 != 2) {
                if (i4 != 3) {
                    path.moveTo((float) i, (float) (i2 - i6));
                    path.lineTo((float) (i - i5), (float) (i2 + i6));
                    path.lineTo((float) (i + i5), (float) (i2 + i6));
                } else {
                    path.moveTo((float) (i + i6), (float) i2);
                    path.lineTo((float) (i - i6), (float) (i2 - i5));
                    path.lineTo((float) (i - i6), (float) (i2 + i5));
                }
            } else {
                path.moveTo((float) (i - i6), (float) i2);
                path.lineTo((float) (i + i6), (float) (i2 - i5));
                path.lineTo((float) (i + i6), (float) (i2 + i5));
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Uses the board's current theme.
     */
    public static final boolean drawKeyWithBg(Canvas canvas, Paint paint, boolean z, int i, Rect rect, boolean z2, KeyItem2 key, int i2, int i3) {
        return drawKeyDetail(getCurrentPanel(), canvas, paint, z, i, rect, z2, key, i2, i3);
    }

    /**
     * Draws one key of a special skin. A key whose five codes are all 0 draws nothing and returns
     * false; code 983095 draws nothing and returns true. Otherwise the background is drawn and,
     * unless skipLabel, the labels in the theme's text or accent colour (colorMode 3 uses color, 4
     * lowers alpha to 53 %) and the foreground style. rect is overwritten with the key bounds
     * moved by offsetX.
     */
    public static final boolean drawKeyDetail(CustomTheme theme, Canvas canvas, Paint paint, boolean pressed, int offsetX, Rect rect, boolean skipLabel, KeyItem2 key, int colorMode, int color) {
        int code = key.code;
        if ((key.upCode | code | key.downCode | key.leftCode | key.rightCode) == 0) {
            return false;
        }
        if (code == 983095) {
            return true;
        }
        rect.set(key.bounds);
        rect.left += offsetX;
        rect.right += offsetX;
        StyleIndex background = key.getBackgroundStyle();
        FacadeDrawer keyStyle;
        if (background == null) {
            keyStyle = null;
        } else {
            keyStyle = background.getShape();
        }
        if (keyStyle != null) {
            drawThemedKeyBg(theme, canvas, paint, rect, keyStyle, pressed);
        }
        if (skipLabel) {
            return true;
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        if (colorMode == 3) {
            paint.setColor(color);
        } else {
            // On this branch the theme must be non-null; only colorMode 3 avoids reading it.
            if (pressed) {
                // The pressed text of a themed key takes the theme's accent colour (as TextDrawer's
                // pressed items on a native theme do).
                paint.setColor(theme.accentColor);
            } else {
                paint.setColor(theme.textColor);
            }
            int alpha = paint.getAlpha();
            if (colorMode == 4) {
                paint.setAlpha((int) (alpha * 0.53));
            } else {
                paint.setAlpha(alpha);
            }
        }
        // The foreground style is drawn only when drawKeyLabel returns true and the first
        // foreground style has a facade; it fills the key's icon area.
        if (drawKeyLabel(canvas, paint, rect, key, null) && key.getForegroundStyles() != null && key.getForegroundStyles()[0] != null) {
            FacadeDrawer foreground = key.getForegroundStyles()[0].getShape();
            if (foreground != null) {
                rect.set(key.iconBounds);
                if (rect.width() > 0) {
                    rect.left += offsetX;
                    rect.right += offsetX;
                    paint.setAlpha(255);
                    foreground.draw(canvas, paint, rect, pressed ? FacadeState.PRESSED : FacadeState.NORMAL, (byte) 0, true);
                }
            }
        }
        return true;
    }

    /**
     * Decodes the 39 cache bitmaps from assets named size prefix + (slot + 11) + icon extension,
     * so slot 0 reads 11 and slot 38 reads 49. Flag bit 4 picks the large prefix and scale, bit 2
     * scales and bit 1 keeps only alpha. A missing asset is logged and leaves its slot unchanged;
     * an exception while opening one skips the slot.
     */
    public static void loadBitmaps(Bitmap[] bitmapArr) {
        InputStream stream = null;
        for (int i = 0; i < 39; i++) {
            String sizeSpec;
            float scale;
            if ((sBitmapFlags[i] & 4) != 0) {
                sizeSpec = formatSizeSpec(true);
                scale = getScaleForPanel(true);
            } else {
                sizeSpec = formatSizeSpec(false);
                scale = getScaleForPanel(false);
            }
            String assetPath;
            try {
                assetPath = sizeSpec + (i + 11) + SkinResourcePaths.extensions[4];
                stream = FileUtils8.openAssetStream(appContext, assetPath);
            } catch (Exception e) {
                StreamUtils.closeQuietly(stream);
                continue;
            }
            if (stream == null) {
                LogBridge.logIfWithinRange(3845, "assetFilePath:" + assetPath);
            } else {
                Bitmap decodeStream = BitmapFactory.decodeStream(stream);
                // Scales only when the flag asks and the scale is not 1; a size that rounds to 0
                // is logged, and the bitmap stays unscaled.
                if ((sBitmapFlags[i] & 2) != 0 && scale != 1.0F) {
                    int width = (int) (decodeStream.getWidth() * scale);
                    int height = (int) (decodeStream.getHeight() * scale);
                    if (width > 0 && height > 0) {
                        decodeStream = Bitmap.createScaledBitmap(decodeStream, width, height, true);
                    } else {
                        LogBridge.logIfWithinRange(3845, "assetFilePath:" + assetPath + "scale:" + scale + " width:"
                                + decodeStream.getWidth() + " height:" + decodeStream.getHeight());
                    }
                }
                if ((sBitmapFlags[i] & 1) != 0) {
                    bitmapArr[i] = decodeStream.extractAlpha();
                } else {
                    bitmapArr[i] = decodeStream;
                }
                StreamUtils.closeQuietly(stream);
            }
        }
    }

    public static final void drawSpecialAt(Canvas canvas, Paint paint, int i, byte b) {
        drawSpecialBitmap(canvas, paint, 0, i, b);
    }

    public static final void drawSpecialAtXY(Canvas canvas, Paint paint, int i, int i2, byte b) {
        drawSpecialBitmap(canvas, paint, i, i2, b);
    }

    /**
     * Loads panel drawing resources once each: the three shared patches when the theme has flag
     * 65568, the key labels and the icon bitmaps. The colour filter is rebuilt on every call, and
     * a null theme does nothing.
     */
    public void applyPanelResources(CustomTheme theme) {
        if (theme == null) {
            return;
        }
        if (sPatchBack == null && theme.hasFlag(65568)) {
            Bitmap decodeResource = BitmapFactory.decodeResource(appContext.getResources(), DrawableResIds.mod_key1);
            byte[] ninePatchChunk = decodeResource.getNinePatchChunk();
            sPatchBack = new NinePatch(decodeResource.extractAlpha(), ninePatchChunk, null);
            Bitmap decodeResource2 = BitmapFactory.decodeResource(appContext.getResources(), DrawableResIds.mod_key2);
            byte[] ninePatchChunk2 = decodeResource2.getNinePatchChunk();
            // From byte 48 on, each 4-byte group of the pressed chunk is overwritten with 1, 0, 0,
            // 0 before the patch is built from it.
            int i = 48;
            while (i < ninePatchChunk2.length) {
                ninePatchChunk2[i] = 1;
                ninePatchChunk2[i + 1] = 0;
                ninePatchChunk2[i + 2] = 0;
                ninePatchChunk2[i + 3] = 0;
                i += 4;
            }
            sPatchPressed = new NinePatch(decodeResource2.extractAlpha(), ninePatchChunk2, null);
            Bitmap decodeResource3 = BitmapFactory.decodeResource(appContext.getResources(), DrawableResIds.mod_key3);
            byte[] ninePatchChunk3 = decodeResource3.getNinePatchChunk();
            sPatchNormal = new NinePatch(decodeResource3.extractAlpha(), ninePatchChunk3, null);
        }
        if (sKeyLabels == null) {
            sKeyLabels = AppConfig3.getContext().getResources().getStringArray(ResourceIds3.fkey);
        }
        if (sIconBitmaps == null) {
            String currentSizeSpec = getCurrentSizeSpec();
            sIconBitmaps = new Bitmap[21];
            float currentScale = getCurrentScale();
            Bitmap bitmap = null;
            // Icons a to s fill slots 0 to 18. With scaled icons on, 3, 8 and 13 go through
            // loadIconBitmap at the icon size setting; the others are scaled by the panel scale.
            // An exception stops the loop and leaves later slots null.
            for (int i2 = 0; i2 < 19; i2++) {
                try {
                    if (AppConfig.getSettings().useScaledIcons() && (i2 == 3 || i2 == 8 || i2 == 13)) {
                        bitmap = loadIconBitmap(i2, AppConfig.getSettings().getIconSize());
                    } else {
                        InputStream openAssetStream = FileUtils8.openAssetStream(appContext, currentSizeSpec + (char) (i2 + 97) + SkinResourcePaths.extensions[4]);
                        if (openAssetStream != null) {
                            bitmap = BitmapFactory.decodeStream(openAssetStream);
                            StreamUtils.closeQuietly(openAssetStream);
                            if (currentScale != 1.0F) {
                                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * currentScale), (int) (bitmap.getHeight() * currentScale), true);
                            }
                        }
                    }
                    if (bitmap != null) {
                        sIconBitmaps[i2] = bitmap.extractAlpha();
                        // Reset so that a missing asset on the next slot does not reuse this
                        // bitmap.
                        bitmap = null;
                    }
                } catch (Exception e) {
                    break;
                }
            }
            // Slots 19 and 20 share cache slots 2 and 3, so the cache must be loaded first.
            if (!sBitmapsReady) {
                loadBitmapsOnce();
            }
            sIconBitmaps[19] = sBitmapCache[2];
            sIconBitmaps[20] = sBitmapCache[3];
        }
        sKeyColorFilter = new ColorMatrixColorFilter(ColorMatrices.KEY_FILTER);
    }

    public final void slideTo(byte b, int i) {
        slideToPosition(b, i, false);
    }

    /**
     * Fits the board bitmap to the slide height and redraws it. Modes 1 and 3 add the bottom
     * offset to i, store that offset as the slide offset and the sum as the limit; mode 2 uses i
     * as given; other modes, or a zero height, reset limit, maximum and offset and stop. A bitmap
     * of panel width and that height is kept: within the maximum and, in mode 0, with an unchanged
     * panel style it is redrawn only if z; otherwise always.
     */
    public final void slideToPosition(byte b, int i, boolean z) {
        boolean redraw = true;
        int height;
        if (b == 1 || b == 3) {
            setSlideOffset(getBottomOffset(false));
            height = i + getSlideOffset();
            setSlideLimit(height);
        } else if (b == 2) {
            height = i;
        } else {
            height = 0;
        }
        // Mode 3 in input mode 0 first resets the maximum, which forces the check below to redraw.
        if (b == 3 && getCurrentInputMode() == 0) {
            setPanelCandidate(0);
        }
        if (height == 0) {
            setSlideLimit(0);
            setPanelCandidate(0);
            setSlideOffset(0);
            return;
        }
        int bitmapHeight;
        int bitmapWidth;
        if (getCurrentBitmap() != null && !getCurrentBitmap().isRecycled()) {
            bitmapHeight = getCurrentBitmap().getHeight();
            bitmapWidth = getCurrentBitmap().getWidth();
        } else {
            bitmapHeight = 0;
            bitmapWidth = 0;
        }
        int panelWidth = AppConfig.getSettings().getPanelWidth();
        FacadeDrawer keyStyle = null;
        // Map 87 in split mode always gets a new bitmap.
        if (height == bitmapHeight && panelWidth == bitmapWidth && (this.mMapIndex != 87 || !AppConfig.getSettings().isSplitMode())) {
            if (height <= getSlideMax() && height == bitmapHeight && (getCurrentInputMode() != 0
                    || (this.mLayout.getPanel().background == null ? null : this.mLayout.getPanel().background.getShape()) == getActiveKeyData())) {
                redraw = z;
            }
        } else {
            setPanelCandidate(0);
            releaseCurrentBitmap();
            // With a non-positive size, the process logs and exits through System.exit.
            if (panelWidth <= 0 || height <= 0) {
                Log.i("bdime", "pannelW <= 0: " + panelWidth + " ,pannelH <= 0: " + height);
                System.exit(0);
                return;
            }
            setCurrentBitmap(Bitmap.createBitmap(panelWidth, height, Bitmap.Config.ARGB_8888));
        }
        if (redraw) {
            // The key state's shared canvas is used when present; a new canvas is reported to the
            // blur manager.
            Canvas canvas = AppConfig.getKeyState().getSharedCanvas();
            if (canvas == null) {
                canvas = new Canvas();
                BlurManager.getInstance().notifyCanvas(canvas);
            }
            canvas.setBitmap(getCurrentBitmap());
            // The maximum records the drawn height for the next reuse check.
            setPanelCandidate(height);
            if (getCurrentInputMode() > 0) {
                CustomTheme theme = getCurrentPanel();
                // Frame mode 10 fills with the frame colour; other modes draw the theme background
                // and take its average colour over the whole bitmap as the panel colour.
                if (theme.frameMode == 10) {
                    canvas.drawColor(theme.frameColor);
                    setPanelColor(theme.frameColor);
                } else {
                    drawPanelBackground(theme, getCurrentBitmap());
                    Rect rect = new Rect(0, 0, panelWidth, height);
                    setPanelColor(GraphicsLibrary.getAvgClr(getCurrentBitmap(), rect));
                }
                // Night mode lays a fixed colour over the whole bitmap.
                if (AppConfig.getSettings().isNightMode()) {
                    canvas.clipRect(0, 0, panelWidth, height);
                    canvas.drawColor(2130706432);
                }
            } else {
                // Mode 0 draws the panel's own background style and records it as the key layer
                // for the next reuse check.
                Paint paint = new Paint();
                if (this.mLayout.getPanel().background != null) {
                    keyStyle = this.mLayout.getPanel().background.getShape();
                }
                if (keyStyle != null) {
                    keyStyle.draw(canvas, paint, new Rect(0, 0, panelWidth, height), FacadeState.NORMAL, (byte) 0);
                }
                setKeyLayer(keyStyle);
            }
        }
        // In mode 2 the offset is the limit minus i, or 0 when the height exceeds the limit; for a
        // limit of 800 and i of 600 it is 200.
        if (b == 2) {
            if (height > getSlideLimit()) {
                setSlideOffset(0);
            } else {
                setSlideOffset(getSlideLimit() - i);
            }
        }
    }

    /**
     * Clears the bitmap and draws the theme's back bitmap into it according to the frame mode;
     * without a back bitmap the bitmap stays clear.
     */
    public final void drawPanelBackground(CustomTheme theme, Bitmap bitmap) {
        Rect rect;
        Bitmap bitmap2 = theme.backBitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Canvas canvas = new Canvas(bitmap);
        BlurManager.getInstance().notifyCanvas(canvas);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        if (bitmap2 != null) {
            switch (theme.frameMode) {
                // Mode 1 stretches, 3 tiles, 4 crops to the aspect ratio, 5 centres unscaled and 9
                // draws theme.backPatchData as a nine-patch. Any other mode draws at the top-left.
                case 1:
                    canvas.drawBitmap(bitmap2, new Rect(0, 0, bitmap2.getWidth(), bitmap2.getHeight()), new Rect(0, 0, width, height), (Paint) null);
                    return;
                case 3:
                    Paint paint = new Paint();
                    paint.setShader(new BitmapShader(bitmap2, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                    canvas.drawPaint(paint);
                    return;
                // Example: a 1080x720 target (ratio 0.667) takes rows 0 to 666 of a 1000x1000
                // source, and from a 1000x500 source a band about 750 wide starting at column 125.
                case 4:
                    float f = ((float) height) / ((float) width);
                    int width2 = bitmap2.getWidth();
                    int height2 = bitmap2.getHeight();
                    if (f >= ((float) height2) / ((float) width2)) {
                        int i = (int) (((float) height2) / f);
                        int i2 = (width2 - i) >> 1;
                        rect = new Rect(i2, 0, i + i2, height2);
                    } else {
                        rect = new Rect(0, 0, width2, ((int) (((float) width2) * f)) + 0);
                    }
                    canvas.drawBitmap(bitmap2, rect, new Rect(0, 0, width, height), (Paint) null);
                    return;
                case 5:
                    canvas.drawBitmap(bitmap2, (width - bitmap2.getWidth()) >> 1, (height - bitmap2.getHeight()) >> 1, (Paint) null);
                    return;
                case 9:
                    new NinePatch(bitmap2, theme.backPatchData, null).draw(canvas, new Rect(0, 0, width, height));
                    return;
                default:
                    canvas.drawBitmap(bitmap2, 0.0F, 0.0F, (Paint) null);
                    return;
            }
        }
    }

    /**
     * Height below the keys that slideToPosition adds. It applies only in split mode, with theme
     * candidate mode 1, or in input modes 1 and 2. A candidate bar in state 2 or 4 adds its height
     * when z is false, plus 55.4 % in compact mode or the candidate ratio in adjustable mode; a
     * spec in layout mode above 1 adds its item height and vertical padding. Example: a 100-high
     * bar in compact mode gives 155.
     */
    public final int getBottomOffset(boolean z) {
        boolean splitMode = AppConfig.getSettings().isSplitMode();
        int i = 0;
        if (splitMode || (getCurrentInputMode() > 0 && getCurrentPanel().candidateMode == 1) || getCurrentInputMode() == 2 || getCurrentInputMode() == 1) {
            if (!z && this.mLayout.getKeyInfo() != null && (this.mLayout.getKeyInfo().state == 2 || this.mLayout.getKeyInfo().state == 4)) {
                i = 0 + this.mLayout.getKeyInfo().bounds.height();
                if (AppConfig.getSkinSettings().isCompactMode()) {
                    i = (int) (((float) i) + (((float) this.mLayout.getKeyInfo().bounds.height()) * 0.554F));
                } else if (AppConfig.getSkinSettings().isAdjustableMode() && !AppConfig.getSkinSettings().isCompactMode()) {
                    i = (int) (((float) i) + (((float) this.mLayout.getKeyInfo().bounds.height()) * AppConfig.getSkinSettings().getCandidateRatio()));
                }
            }
            if (this.mLayout.getSpec() != null && this.mLayout.getSpec().layoutMode > 1) {
                i = i + this.mLayout.getSpec().itemSize[1] + this.mLayout.getSpec().padding[1] + this.mLayout.getSpec().padding[3];
            }
        }
        return i;
    }

    /**
     * Scales the region's x by mScaleX and shifts it by the inset i. Its y uses mScaleY when the
     * candidate ratio setting is on, else mRatioY, and the scale holder gets all three scales.
     */
    public final void layoutCandidate(CandidateRegion candidateRegion, int i) {
        float f;
        if (AppConfig.getSettings().useRatioForCandidate()) {
            f = this.mScaleY;
        } else {
            f = this.mRatioY;
        }
        Rect rect = candidateRegion.bounds;
        if (rect != null) {
            rect.left = (int) (((float) rect.left) * this.mScaleX);
            rect.right = (int) (((float) rect.right) * this.mScaleX);
            rect.left += i;
            rect.right += i;
            rect.top = (int) (((float) rect.top) * f);
            rect.bottom = (int) (((float) rect.bottom) * f);
        }
        ScaleHolder scaleHolder = candidateRegion.scaleHolder;
        if (scaleHolder != null) {
            scaleHolder.scale(this.mScaleX, this.mScaleY, this.mRatioY);
        }
    }

    /**
     * Scales the panel, spec, candidate region, key style region and keys by f across and f2 down,
     * with no offsets; the key array must exist.
     */
    public void scaleLayout(float f, float f2) {
        if (this.mLayout.getPanel() != null) {
            this.mLayout.getPanel().bounds.left = (int) (((float) this.mLayout.getPanel().bounds.left) * f);
            this.mLayout.getPanel().bounds.right = (int) (((float) this.mLayout.getPanel().bounds.right) * f);
            this.mLayout.getPanel().bounds.top = (int) (((float) this.mLayout.getPanel().bounds.top) * f2);
            this.mLayout.getPanel().bounds.bottom = (int) (((float) this.mLayout.getPanel().bounds.bottom) * f2);
        }
        if (this.mLayout.getSpec() != null) {
            this.mLayout.getSpec().layout(f, f2, 0, 0);
        }
        if (this.mLayout.getKeyInfo() != null) {
            if (this.mLayout.getKeyInfo().bounds != null) {
                this.mLayout.getKeyInfo().bounds.left = (int) (((float) this.mLayout.getKeyInfo().bounds.left) * f);
                this.mLayout.getKeyInfo().bounds.right = (int) (((float) this.mLayout.getKeyInfo().bounds.right) * f);
                this.mLayout.getKeyInfo().bounds.top = (int) (((float) this.mLayout.getKeyInfo().bounds.top) * f2);
                this.mLayout.getKeyInfo().bounds.bottom = (int) (((float) this.mLayout.getKeyInfo().bounds.bottom) * f2);
            }
            if (this.mLayout.getKeyInfo().scaleHolder != null) {
                this.mLayout.getKeyInfo().scaleHolder.scale(f, f2, f2);
            }
        }
        if (this.mLayout.getKeyStyle() != null && this.mLayout.getKeyStyle().region != null) {
            this.mLayout.getKeyStyle().region.scale(f, f2);
        }
        int length = this.mLayout.getKeys().length;
        for (int i = 1; i < length; i++) {
            if (this.mLayout.getKeys()[i] != null) {
                this.mLayout.getKeys()[i].scale(f, f2, f2);
            }
        }
    }

    /**
     * True for drawing types above 1 when the theme has flag 3145728, except on the special map.
     */
    public boolean shouldDrawSpecial(byte b, CustomTheme theme) {
        boolean z = (b > 1 && theme != null) ? theme.hasFlag(3145728) : false;
        return z && !isSpecialMap();
    }

    /**
     * Only the two key lists accept inserted items.
     */
    @Override
    public boolean hasItem(int i) {
        return i == 4932953 || i == 5523792;
    }

    @Override
    public Object getItem(int i) {
        // New empty items for patches to fill: a key for either key list, a panel for 5259598,
        // null for anything else.
        if (i == 4932953 || i == 5523792) {
            return new KeyItem2();
        }
        if (i != 5259598) {
            return null;
        }
        return new PanelSection();
    }

    @Override
    public void setItem(int i, Object item) {
        // Replacing the panel marks the layout dirty; other ids are ignored.
        if (i == 5259598) {
            this.mLayout.setPanel((PanelSection) item);
            this.mDirty = true;
        }
    }

    /**
     * Applies the shared engine at scale f; does nothing without an engine.
     */
    public void setScale(float f) {
        applyEngineWithScale(sKeymapEngine, f);
    }

    /** The source type this layout loads from (asset, file, ...). */
    public byte getType() {
        return this.type;
    }

    /** Whether this layout was built for the narrow (one-handed or split) width. */
    public boolean isNarrow() {
        return this.mNarrow;
    }

    /** The scale the keys' text is drawn at: the scale last applied to the skin engine. */
    public float getFontScale() {
        // A non-positive stored factor reads as 1.
        float scale = AppConfig.getSkinSettings().getScaleFactor();
        return scale > 0 ? scale : 1.0F;
    }

    /**
     * The scale at which the skin fills the panel unadjusted: panel width over engine width (in dp
     * at the base density), as applyEngineScale uses; 1 without an engine or a panel.
     */
    public float getDefaultScale() {
        SkinResources2 engine = sKeymapEngine;
        if (engine == null || this.mLayout == null || this.mLayout.getPanel() == null) {
            return 1.0F;
        }
        int width = engine.getCanvasWidth();
        // A canvas width of 0 would divide by zero, so the scale reads as 1 instead.
        if (width <= 0) {
            return 1.0F;
        }
        float engineWidth = AppConfig3.toDp(width, AppConfig3.baseDensity);
        return AppConfig3.toDp(this.mLayout.getPanel().bounds.width(), AppConfig3.baseDensity) / engineWidth;
    }

    /**
     * The scale is the panel width over the engine canvas width, both converted to dp at the base
     * density. A non-positive canvas width does nothing, and a panel is required.
     */
    public void applyEngineScale(SkinResources2 skinResources2) {
        int width = skinResources2.getCanvasWidth();
        if (width > 0) {
            float engineWidth = AppConfig3.toDp(width, AppConfig3.baseDensity);
            applyEngineWithScale(skinResources2, AppConfig3.toDp(this.mLayout.getPanel().bounds.width(), AppConfig3.baseDensity) / engineWidth);
        }
    }

    /**
     * The scale is set before the engine's light layers are rebuilt for the rescaled elements
     * (loadLayoutAndAnimation), and each section is reapplied afterwards. Key matching (the
     * engine's symbol loader over the keys and the key set) runs once until resetState clears
     * mKeysMatched. Setting mEngineApplied makes isKeymapReady return
     * false.
     */
    public void applyEngineWithScale(SkinResources2 skinResources2, float f) {
        if (skinResources2 != null) {
            AppConfig.getSkinSettings().setScaleFactor(f);
            AppConfig.getSkinSettings().setReferenceWidth(skinResources2.getCanvasWidth());
            skinResources2.updateElements(f);
            skinResources2.loadLayoutAndAnimation();
            LayoutApplier layoutApplier = new LayoutApplier(skinResources2, this);
            KeyItem2[] keys = this.mLayout.getKeys();
            // Every section goes to the same applier in a fixed order, ending with the panel state
            // before key matching.
            layoutApplier.apply(keys, this.mLayout.getKeysArray());
            layoutApplier.apply(this.mLayout.getPanel());
            layoutApplier.apply(this.mLayout.getKeyInfo(), this.mLayout.getKeyboardConfig());
            layoutApplier.apply(this.mLayout.getSpec());
            layoutApplier.apply(this.mLayout.getMapping());
            layoutApplier.apply(this.mLayout.getKeyStyle());
            layoutApplier.apply(this.mLayout.getAuxiliary());
            layoutApplier.apply(AppConfig.getSkinSettings().getPanelState());
            String skinKey = SkinPanelUtils.getSkinKey(this, SkinPanelUtils.isCustomSkinActive());
            if (!this.mKeysMatched && keys != null) {
                SkinResources2 keymapEngine = sKeymapEngine;
                if (keymapEngine != null) {
                    // The loader's result is kept, so a failed match is tried again on the next
                    // call.
                    this.mKeysMatched = keymapEngine.runSceneLoader(skinKey, keys, this.mLayout.getKeySet());
                }
            }
            if (this.mLayout.getGestureData() == null) {
                this.mLayout.setGestureData(new GestureData(skinResources2));
            }
            // The engine takes the key state's input context before the gesture pass.
            skinResources2.setInputContext(AppConfig.getKeyState().getInputContext());
            layoutApplier.apply(skinKey, this.mLayout.getGestureData(), keys, this.mLayout.getSpec());
            layoutApplier.apply(AppConfig.getSkinSettings().getEnginePanel());
            this.mEngineApplied = true;
        }
    }

    public void applyTouchState(int[] iArr) {
        new TouchUpdater(this).apply(iArr, false);
    }

    public void applyKeyboardFlags(short s) {
        new KeyFlagUpdater(this, s).apply();
    }

    public void applyTypeface(Typeface typeface) {
        new TypefaceUpdater(this).apply(typeface);
    }

    public static void setKeyLayer(FacadeDrawer keyStyle) {
        AppConfig.getRenderManager().getBoardStore().setKeyLayer(keyStyle);
    }

    public static final byte getFixedType() {
        return 5;
    }

    /**
     * Classifies a code: 0 for 0 and A to Z, -1 for a to z, -2 for digits, -3 for other codes
     * below 0x10000 and -4 for the 0x10000 group. The 0xF0000 group gives its low 16 bits, the
     * 0xB0000 group 256 plus its low four bits, the 0x20000 group -5, and anything else 0.
     * Example: 983055 is 0xF000F and gives 15.
     */
    public static final int getKeyCodeType(int i) {
        if (i == 0) {
            return 0;
        }
        if (i >= 97 && i <= 122) {
            return -1;
        }
        if (i >= 65 && i <= 90) {
            return 0;
        }
        if (i >= 48 && i <= 57) {
            return -2;
        }
        int i2 = 0xff0000 & i;
        if (i2 == 0) {
            return -3;
        }
        if (i2 == 65536) {
            return -4;
        }
        if (i2 == 983040) {
            return (short) (i & 0xffff);
        }
        if (i2 == 720896) {
            return (short) ((i & 0xf) | 0x100);
        }
        if (i2 == 131072) {
            return -5;
        }
        return 0;
    }

    /**
     * Does nothing.
     */
    public void setVisible(boolean z) {
    }

    /**
     * Scales and offsets that fit a layout to the panel: keyScale and heightScale scale the keys
     * across and down, candScale the candidate region down, keyScaleOrigin is the key scale before
     * level and accessibility factors (published as the skin scale factor), panelHeight is the
     * panel's bottom and panelWidth its right edge (0: taken from the panel width setting).
     */
    public static class LayoutInfo {
        public float keyScale;
        public float heightScale;
        public float candScale;
        public float keyScaleOrigin;
        public int panelHeight;
        public int panelWidth;
    }

    /**
     * Callback for forEachCandidate, passed as a lambda or method reference.
     */
    public interface ItemVisitor {
        void accept(CandidateRegion candidateRegion);
    }

    /**
     * Inner class bound to one layout: it reads that layout's panel and scales and can write its
     * map index.
     */
    public class MapIndexer {
        /** The panel's area as the keymap gives it, unscaled. */
        public final Rect bounds = new Rect();
        /** The panel's area as laid out: its size times this map's scale. */
        public final Rect frame = new Rect();

        public void setMapIndex(byte b) {
            // Writes the enclosing layout's map index directly, without reloading.
            DeviceLevel.this.mMapIndex = b;
        }

        /** Reads the panel's area from the loaded keymap; both areas are empty while none is loaded. */
        void update() {
            KeyMapParams layout = DeviceLevel.this.mLayout;
            PanelSection panel = layout == null ? null : layout.getPanel();
            if (panel == null) {
                bounds.setEmpty();
                frame.setEmpty();
                return;
            }
            bounds.set(panel.bounds);
            // Non-positive scales count as 1, so an unscaled layout keeps its size. Example: a
            // 360x250 panel at scale 3 gives a 1080x750 frame.
            float sx = DeviceLevel.this.mScaleX > 0 ? DeviceLevel.this.mScaleX : 1.0F;
            float sy = DeviceLevel.this.mScaleY > 0 ? DeviceLevel.this.mScaleY : 1.0F;
            frame.set(0, 0, Math.round(bounds.width() * sx), Math.round(bounds.height() * sy));
        }
    }

    /** Grey filter for keys and bitmaps in grayscale mode; made on first use by the drawers. */
    public static ColorMatrixColorFilter sGrayFilter;
    /** Whether the keyboard is laid out in its narrow (one-handed or split) width. */
    public static boolean narrowMode;

    /** The skin flag this map was loaded with; compared against {@link #sReadyFlag}. */
    public boolean getFlag() {
        // Same value as isSkinFlag.
        return this.mSkinFlag;
    }

    /** Whether this layout loads with a style loader of its own instead of the main layout's. */
    public boolean mIndependent;
    /** How far this layout got: 0 not loaded, 1 loading, 2 loaded from a given layout resource. */
    public byte mLoadState;

    public void setIndependent(boolean independent) {
        this.mIndependent = independent;
    }

    public boolean isIndependent() {
        return this.mIndependent;
    }

    public void setLoadState(byte loadState) {
        this.mLoadState = loadState;
    }

    public byte getLoadState() {
        return this.mLoadState;
    }

    /**
     * Whether this layout has to be loaded again for the map file {@code cssFile}: it was never
     * loaded, it was loaded from another file, or under another skin flag than the current one.
     */
    public boolean needsReload(String cssFile) {
        // Example: a layout loaded from "qwerty" while the flag was false needs a reload for
        // "qwerty" once sReadyFlag turns true, and always for any other path.
        return !this.loaded || this.mMapFilePath == null || !this.mMapFilePath.equals(cssFile)
                || this.mSkinFlag != sReadyFlag;
    }

    /** Width in pixels of the active keymap's panel; 0 while no keymap is laid out. */
    public static int getKeyboardWidth() {
        DeviceLevel active = AppConfig.getActiveKeymap();
        if (active == null || active.mLayout == null || active.mLayout.getPanel() == null) {
            return 0;
        }
        // Reads the panel bounds, which initFromMap rewrites in output pixels.
        return active.mLayout.getPanel().bounds.width();
    }

    /** Height in pixels of the active keymap's panel; 0 while no keymap is laid out. */
    public static int getKeyboardHeight() {
        DeviceLevel active = AppConfig.getActiveKeymap();
        if (active == null || active.mLayout == null || active.mLayout.getPanel() == null) {
            return 0;
        }
        return active.mLayout.getPanel().bounds.height();
    }

    /**
     * The font style of the layout's labels, a {@link Typeface} style. Nothing sets it, so it
     * stays {@link Typeface#NORMAL}.
     */
    public int mFontStyle = Typeface.NORMAL;

    /** The font size of the layout's key labels: the key text size in use ({@link #sKeyTextSize}). */
    public float getFontSize() {
        // Static size from the last drawKeyLabel call, shared by all layouts.
        return sKeyTextSize;
    }

    /** The font style of the layout's labels ({@link #mFontStyle}). */
    public int getFontStyle() {
        return mFontStyle;
    }
}
