/*
 * Picks the colours used for the input panel's floating surfaces and keys by sampling the current
 * skin's bitmaps and styles, and falls back to configurable defaults when nothing usable is found.
 * The defaults live in static fields that applyConfig fills from a ColorConfig built with
 * ColorConfigBuilder. Sampling draws on the skin background, the active panel theme or key-map
 * styles, and averages a bitmap region through GraphicsLibrary.getAvgClr, usually the bottom strip
 * via getBottomAvgColor. Three computed results are cached in static fields behind dirty flags,
 * and invalidatePickedColors marks all three stale. In most methods a result of 0 means nothing
 * was found and triggers the next fallback.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.skinrender.SkinType;
import com.baidu.util.GraphicsLibrary;

public class ColorResolver2 {
    /**
     * These defaults are used whenever sampling yields 0. Because they are static, applyConfig
     * overwrites them for every caller.
     */
    public static int defaultFloatColor = 0xFFF5F7FA;
    public static int defaultCandidateColor = 0xFF478CFF;
    public static int defaultKeyColor = 0xFF7B8B9E;
    public static int defaultHighlightColor = 0xFF3E64E5;
    /**
     * Holds the last result of computeFloatColor, which getLazyFloatColor returns while
     * floatColorDirty is false.
     */
    public static int lastFloatColor = 0xFFF5F7FA;
    /**
     * Holds the result of getPickedFloatColor and is valid while pickedColorDirty is false. The
     * cached value may itself be 0.
     */
    public static int cachedFloatColor = 0;
    /**
     * Holds the result of getCachedAvgColor and is valid while cachedColorDirty is false.
     */
    public static int cachedAvgColor = 0;
    /**
     * The dirty flags start true, so the first call of each cached getter computes its value. Only
     * invalidatePickedColors sets them back to true.
     */
    public static boolean floatColorDirty = true;
    public static boolean pickedColorDirty = true;
    public static boolean cachedColorDirty = true;
    /**
     * This is the config's night flag. When it is true, the skin-sampling branches below run even
     * if colour picking is disabled in the skin state.
     */
    public static boolean nightMode = false;

    /**
     * Copies the config into the static defaults, so config must not be null. The dirty flags are
     * left alone, so a cached pick that already fell back to an old default stays until
     * invalidatePickedColors runs.
     */
    public void applyConfig(ColorConfig config) {
        AppMethodBeat.i(86650);
        defaultFloatColor = ColorConfig.getFloatDefaultColor(config);
        defaultCandidateColor = ColorConfig.getCandidateColor(config);
        defaultKeyColor = ColorConfig.getKeyColor(config);
        defaultHighlightColor = ColorConfig.getHighlightColor(config);
        nightMode = ColorConfig.isNightMode(config);
        AppMethodBeat.o(86650);
    }

    public static int getDefaultFloatColor() {
        return defaultFloatColor;
    }

    public static int getDefaultHighlightColor() {
        return defaultHighlightColor;
    }

    public static int getDefaultCandidateColor() {
        return defaultCandidateColor;
    }

    public static int getDefaultKeyColor() {
        return defaultKeyColor;
    }

    /**
     * Averages the skin background bitmap, limited to the candidate strip's horizontal span when
     * the display state knows that span. Otherwise, in input modes above 1, it samples the panel
     * theme through getFallbackFloatColor. A 0 result becomes defaultFloatColor, darkened for
     * night display. The source label only feeds the log line.
     */
    public static int computeFloatColor() {
        AppMethodBeat.i(86671);
        int color = 0;
        String source = "";

        if (!SettingsManager2.getSkinState().isColorPickDisabled() || nightMode) {
            SkinBackground skinBackground = SettingsManager2.getSkinResources().getSkinBackground();
            Bitmap bkBmp = SettingsManager2.getSkinState().getBackgroundBitmap();
            if (isBitmapValid(skinBackground) && bkBmp != null) {
                source = "candBack";
                if (SettingsManager2.getDisplayState().hasCandidateBounds()) {
                    int candLeft = SettingsManager2.getDisplayState().getCandidateLeft();
                    int candRight = SettingsManager2.getDisplayState().getCandidateRight();
                    // Only the right edge is clamped to the bitmap width. For example, a candidate
                    // span of 40..1200 on a 1080-wide bitmap samples columns 40..1080.
                    int candRight2 = Math.min(candRight, bkBmp.getWidth());
                    color = GraphicsLibrary.getAvgClr(bkBmp,
                            new Rect(candLeft, 0, candRight2, bkBmp.getHeight()),
                            defaultFloatColor);
                } else {
                    Rect rc = new Rect(0, 0, bkBmp.getWidth(), bkBmp.getHeight());
                    color = GraphicsLibrary.getAvgClr(bkBmp, rc, defaultFloatColor);
                }
            } else if (DeviceLevel.getCurrentInputMode() > 1) {
                source = "panelBack";
                color = getFallbackFloatColor();
            }
        }
        // Because 0 doubles as "not found", a sampled colour of fully transparent black also falls
        // to the default.
        if (0 == color) {
            color = defaultFloatColor;
            if (SettingsManager2.getDisplayState().isNightMode()) {
                color = GraphicsLibrary.changeToNightMode(color);
            }
            source = "default";
        }
        Logger5.log("ColorPicker", "getFloatColor from " + source
                + ", color: " + Integer.toHexString(color) + ", floatDefaultColor: "
                + Integer.toHexString(defaultFloatColor));
        AppMethodBeat.o(86671);
        return color;
    }

    /**
     * Recomputes only when floatColorDirty is set and then clears the flag. Later calls return
     * lastFloatColor until invalidatePickedColors runs.
     */
    public static int getLazyFloatColor() {
        AppMethodBeat.i(86769);
        if (floatColorDirty) {
            lastFloatColor = computeFloatColor();
            floatColorDirty = false;
        }
        Logger5.log("ColorPicker", "getFloatColorLazy: "
                + Integer.toHexString(lastFloatColor) + ", defaultFloatColor: "
                + Integer.toHexString(defaultFloatColor));
        int localLastFloatColor = lastFloatColor;
        AppMethodBeat.o(86769);
        return localLastFloatColor;
    }

    public static int getFallbackFloatColor() {
        AppMethodBeat.i(86710);
        // Integer.MAX_VALUE as cutHeight makes getBottomAvgColor clamp to the full bitmap height.
        // As a result, any bitmap sampled on this path is averaged over all its rows.
        int color = getBackgroundColor(Integer.MAX_VALUE);
        AppMethodBeat.o(86710);
        return color;
    }

    /**
     * Prefers the skin background's candidate colour and then its general back colour. Without a
     * valid skin bitmap, it uses the panel theme's bgColor, but only in input modes above 1 and
     * when the theme has flag 2097152. The fallback is defaultCandidateColor, darkened at night.
     */
    public static int getCandidateBackColor() {
        AppMethodBeat.i(86682);
        int color = 0;
        if ((!SettingsManager2.getSkinState().isColorPickDisabled() || nightMode)) {
            SkinBackground skinBackground = SettingsManager2.getSkinResources().getSkinBackground();
            if (isBitmapValid(skinBackground)) {
                color = skinBackground.getCandidateBackColor();
                if (color == 0)
                    color = skinBackground.getBackColor();
            } else {
                CustomTheme theme = DeviceLevel.getCurrentPanel();
                if (DeviceLevel.getCurrentInputMode() > 1 && theme.hasAnyFlag(2097152)) {
                    color = theme.bgColor;
                }
            }
        }
        if (0 == color) {
            color = defaultCandidateColor;
            if (SettingsManager2.getDisplayState().isNightMode()) {
                color = GraphicsLibrary.changeToNightMode(color);
            }
        }
        AppMethodBeat.o(86682);
        return color;
    }

    /**
     * Uses the same lookup order as getCandidateBackColor, but with the skin's key colours. When
     * the flagged panel theme is active in input modes above 1, the chosen colour's alpha is also
     * forced to 0x99.
     */
    public static int getKeyColor() {
        AppMethodBeat.i(86701);
        int color = 0;
        if ((!SettingsManager2.getSkinState().isColorPickDisabled() || nightMode)) {
            SkinBackground skinBackground = SettingsManager2.getSkinResources().getSkinBackground();
            CustomTheme theme = DeviceLevel.getCurrentPanel();
            if (isBitmapValid(skinBackground)) {
                color = skinBackground.getCandidateKeyColor();
                if (color == 0)
                    color = skinBackground.getKeyColor();
            } else if (DeviceLevel.getCurrentInputMode() > 1 && theme != null && theme.hasAnyFlag(2097152)) {
                color = theme.bgColor;
            }
            if (DeviceLevel.getCurrentInputMode() > 1 && theme != null && theme.hasAnyFlag(2097152)) {
                // Keeps the RGB bits and replaces the alpha byte, so 0xFF112233 becomes
                // 0x99112233. A colour of 0 becomes 0x99000000, which is nonzero and therefore
                // skips the default below.
                color = (color & 0xFFFFFF) | 0x99000000;
            }
        }
        if (0 == color) {
            color = defaultKeyColor;
            if (SettingsManager2.getDisplayState().isNightMode()) {
                color = GraphicsLibrary.changeToNightMode(color);
            }
        }
        // The comparison includes alpha. On an exact match, the key colour's alpha drops to 0xA6
        // so that it differs from the candidate background colour.
        if (color == getCandidateBackColor()) {
            color = withAlpha(color, 0xA6);
        }
        AppMethodBeat.o(86701);
        return color;
    }

    /**
     * Marks all three cached picks stale without clearing them. Each cached value is replaced on
     * its getter's next call.
     */
    public static void invalidatePickedColors() {
        AppMethodBeat.i(86805);
        floatColorDirty = true;
        pickedColorDirty = true;
        cachedColorDirty = true;
        Logger5.log("ColorPicker", "invalidatePickedColors: oldFloatColor="
                + Integer.toHexString(lastFloatColor));
        AppMethodBeat.o(86805);
    }

    public static boolean isFloatColorDirty() {
        return floatColorDirty;
    }

    /**
     * Walks from the key-map params to the layout, style index and shape, and returns 0 if any
     * step is null. It uses the shape's colour, then its backup colour, and then averages the
     * bottom cutHeight rows of the icon bitmap, preferring iconStyle over backupIconStyle.
     */
    public static int getCandidateBitmapColor(int cutHeight) {
        AppMethodBeat.i(86762);
        int color = 0;

        // 候选区背景资源颜色
        KeyMapParams titlebar = SettingsManager2.getKeyMapParams();
        CandLayout candLayout = titlebar == null ? null : titlebar.getLayout();
        StyleIndex candIndex = candLayout == null ? null : candLayout.styleIndex;
        FacadeDrawer candLeaf = candIndex == null ? null : candIndex.getShape();
        if (candLeaf != null) {
            // 依次取自定义颜色、备用颜色，都没有时取第一个图标的Bitmap实时统计平均色值
            color = candLeaf.color;
            if (color == 0) {
                color = candLeaf.backupColor;
            }
            if (color == 0) {
                StyleIndex treeLeaf = candLeaf.iconStyle == null ? candLeaf.backupIconStyle :
                        candLeaf.iconStyle;
                TintableDrawable candDrawable = treeLeaf == null ? null : treeLeaf.getPalette(); // 背景IconDrawable.
                if (candDrawable != null) {
                    Bitmap candBitmap = null;
                    // Any exception while obtaining or drawing the bitmap is swallowed and leaves
                    // color at 0.
                    try {
                        // Picks the bitmap in this order: the drawable's own bitmap, then the
                        // nine-patch bitmap on KitKat and later. Otherwise the nine-patch is drawn
                        // into a new ARGB_8888 bitmap the size of the drawable's bounds.
                        if (candDrawable.bitmap != null)
                            candBitmap = candDrawable.bitmap;
                        else if (candDrawable.ninePatch != null
                                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                                && candDrawable.ninePatch.getBitmap() != null) {
                            candBitmap = candDrawable.ninePatch.getBitmap();
                        } else {
                            candBitmap = Bitmap.createBitmap(candDrawable.bounds.width(),
                                    candDrawable.bounds.height(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(candBitmap);
                            BlurManager.getInstance().notifyCanvas(canvas);
                            candDrawable.ninePatch.draw(canvas,
                                    new Rect(0, 0, candBitmap.getWidth(), candBitmap.getHeight()));
                        }
                        color = getBottomAvgColor(candBitmap, cutHeight);
                    } catch (Exception e) {
                    }
                }
            }
        }
        AppMethodBeat.o(86762);
        return color;
    }

    /**
     * For the current panel theme, frame mode 10 uses frameColor directly. Otherwise, or if
     * frameColor is 0, the bottom cutHeight rows of the theme's back bitmap are averaged. Returns
     * 0 when there is no theme.
     */
    public static int getPanelBitmapColor(int cutHeight) {
        AppMethodBeat.i(86729);
        int color = 0;

        CustomTheme theme = DeviceLevel.getCurrentPanel();
        if (theme != null) {
            if (theme.frameMode == 10)
                color = theme.frameColor;
            if (0 == color && theme.backBitmap != null) {
                color = getBottomAvgColor(theme.backBitmap, cutHeight);
            }
            if (SettingsManager2.getDisplayState().isNightMode()) {
                color = GraphicsLibrary.changeToNightMode(color);
            }
        }
        AppMethodBeat.o(86729);
        return color;
    }

    /**
     * In input modes above 1 this reads the panel theme. Otherwise it tries the appearance bitmap
     * when the skin type is SKIN_APPEARANCE, then the candidate-area shape. cutHeight is passed
     * through unchanged.
     */
    public static int getBackgroundColor(int cutHeight) {
        AppMethodBeat.i(86717);
        int color = 0;
        // 获取背景颜色
        if (DeviceLevel.getCurrentInputMode() > 1) {
            color = getPanelBitmapColor(cutHeight);
        } else {
            if (SettingsManager2.getSkinState().getSkinType() == SkinType.SKIN_APPEARANCE) {
                color = getSkinAppearanceColor(cutHeight); // 外观背景颜色
            }
            if (0 == color) {
                color = getCandidateBitmapColor(cutHeight); // 皮肤颜色
            }
        }
        AppMethodBeat.o(86717);
        return color;
    }

    /**
     * Returns true only when the background and its bitmap info both exist and the info is
     * non-empty. Every skin-background branch above is gated on this check.
     */
    public static boolean isBitmapValid(SkinBackground skinBackground) {
        AppMethodBeat.i(86706);
        boolean valid = skinBackground != null
                && skinBackground.getBitmapInfo() != null
                && !skinBackground.getBitmapInfo().isEmpty();
        AppMethodBeat.o(86706);
        return valid;
    }

    /**
     * Averages the bottom cutHeight rows of the appearance bitmap and darkens the result for night
     * display. Null, recycled or zero-height bitmaps are skipped and yield 0.
     */
    public static int getSkinAppearanceColor(int cutHeight) {
        AppMethodBeat.i(86738);
        int color = 0;
        Bitmap skinMutli = SettingsManager2.getSkinResources().getAppearanceBitmap();
        if (skinMutli != null
                && !skinMutli.isRecycled() && skinMutli.getHeight() > 0) {
            color = getBottomAvgColor(skinMutli, cutHeight);
            if (SettingsManager2.getDisplayState().isNightMode()) {
                color = GraphicsLibrary.changeToNightMode(color);
            }
        }
        AppMethodBeat.o(86738);
        return color;
    }

    /**
     * Returns the cache when it is clean, or when force is set and a nonzero value is cached.
     * Otherwise it averages the bottom row of the icon on the first key with id 983190. It then
     * falls back to the appearance bitmap's bottom row, then to getFallbackFloatColor, and stores
     * the result.
     */
    public static int getCachedAvgColor(boolean force) {
        AppMethodBeat.i(86791);
        // When the cache is dirty, force=true still returns a nonzero cached value, while
        // force=false always recomputes.
        if (!cachedColorDirty || (cachedAvgColor != 0 && force)) {
            int i = cachedAvgColor;
            // This early return closes the AppMethodBeat.i call with the same id before returning,
            // as the other exits do.
            AppMethodBeat.o(86791);
            return i;
        }
        int color = 0;
        KeyMapParams titlebar = SettingsManager2.getKeyMapParams();
        if (titlebar != null && titlebar.getKeys() != null) {
            KeyItem2[] keys = titlebar.getKeys();
            KeyItem2 hdBtn = null;
            for (KeyItem2 item : keys) {
                if (item != null && item.keyId == 983190) {
                    hdBtn = item;
                    break;
                }
            }
            StyleIndex hdIndex = hdBtn == null ? null : hdBtn.getStyle();
            FacadeDrawer leaf = hdIndex == null ? null : hdIndex.getShape();
            StyleIndex btnIndex = leaf == null ? null : leaf.iconStyle;
            TintableDrawable iconDrawable = btnIndex == null ? null : btnIndex.getPalette();
            Bitmap iconBitmap = iconDrawable == null ? null : iconDrawable.bitmap;
            if (iconBitmap == null || hdBtn == null) {
                if (SettingsManager2.getSkinState().getSkinType() == SkinType.SKIN_APPEARANCE) {
                    color = getSkinAppearanceColor(1);
                }
            } else
                color = getBottomAvgColor(hdBtn.getStyle().getShape().iconStyle.getPalette().bitmap, 1);
        }
        // getFallbackFloatColor may also return 0. That 0 is still cached and marks the cache
        // clean.
        if (color == 0)
            color = getFallbackFloatColor();

        cachedAvgColor = color;
        cachedColorDirty = false;
        AppMethodBeat.o(86791);
        return color;
    }

    /**
     * Averages the bottom min(cutHeight, height) rows across the full width. For example, a 100×40
     * bitmap with cutHeight 10 samples rect (0,30,100,40). Returns 0 for a null bitmap or a
     * non-positive width or row count, including any cutHeight of 0 or below.
     */
    public static int getBottomAvgColor(Bitmap bitmap, int cutHeight) {
        AppMethodBeat.i(86796);
        int ret = 0;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = Math.min(cutHeight, bitmap.getHeight());
            if (width > 0 && height > 0) {
                ret = GraphicsLibrary.getAvgClr(bitmap, new Rect(0, (bitmap.getHeight() - height), width, bitmap.getHeight()));
            }
        }
        AppMethodBeat.o(86796);
        return ret;
    }

    /**
     * Cached behind pickedColorDirty. In input modes above 1 with theme flag 256, it uses the
     * theme's inputBackColor when the key map's secondary packet has a shape. Otherwise it uses
     * the primary packet's shape colour, or the average of that shape's icon bitmap or nine-patch.
     * The result is cached even when it is 0.
     */
    public static int getPickedFloatColor() {
        AppMethodBeat.i(86843);
        if (!pickedColorDirty) {
            int i = cachedFloatColor;
            AppMethodBeat.o(86843);
            return i;
        }
        int r = 0;
        Bitmap bmp = null;

        CustomTheme theme = DeviceLevel.getCurrentPanel();
        boolean themeRect = // 是否有矩形配色，有则优先使用
                DeviceLevel.getCurrentInputMode() > 1 && theme.hasAnyFlag(256);
        KeyMapParams keymap = SettingsManager2.getKeyMapParams();
        ProtocolPacketState mapping = keymap == null ? null : keymap.getMapping();
        FacadeDrawer rectShape = mapping == null ? null : StyleIndex.styleOf(mapping.secondaryPacket);
        // If themeRect is true but there is no rect shape, r stays 0, because the primary-packet
        // branch below is skipped as well.
        if (rectShape != null && themeRect) // 矩形配色 < rect color >
        {
            r = theme.inputBackColor;
            if (SettingsManager2.getDisplayState().isNightMode()) // 夜间模式
                r = GraphicsLibrary.changeToNightMode(r);
        }
        if (!themeRect) // 矩形配色为空，试着获取 < aim color > or < keys image >
        {
            FacadeDrawer key0Leaf = mapping == null ? null : StyleIndex.styleOf(mapping.primaryPacket);
            if (key0Leaf != null) {
                r = key0Leaf.color;
                if (r == 0) {
                    StyleIndex key0Icon = key0Leaf.iconStyle;
                    TintableDrawable iconDrawable = key0Icon == null ? null : key0Icon.getPalette();
                    bmp = iconDrawable == null ? null : iconDrawable.bitmap;
                    if (bmp != null) {
                        r = GraphicsLibrary.getAvgClr(bmp, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()));
                    } else if (iconDrawable != null && iconDrawable.ninePatch != null) {
                        // On API 19 and later the nine-patch's own bitmap is averaged. Below that,
                        // the nine-patch is first rendered into a new bitmap of its own size.
                        if (DeviceRomInfo.isAtLeastApi19()) {
                            bmp = iconDrawable.ninePatch.getBitmap();
                            r = GraphicsLibrary.getAvgClr(bmp, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()));
                        } else {
                            Rect bounds = new Rect(0, 0, iconDrawable.ninePatch.getWidth(), iconDrawable.ninePatch.getHeight());
                            bmp = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bmp);
                            BlurManager.getInstance().notifyCanvas(canvas);
                            iconDrawable.ninePatch.draw(canvas, bounds);
                            r = GraphicsLibrary.getAvgClr(bmp, bounds);
                        }
                    }
                }
            }
        }
        cachedFloatColor = r;
        pickedColorDirty = false;
        int i2 = cachedFloatColor;
        AppMethodBeat.o(86843);
        return i2;
    }

    /**
     * Replaces the alpha byte, so withAlpha(0xFF478CFF, 0xA6) gives 0xA6478CFF. Only the low 8
     * bits of alpha survive the shift.
     */
    public static int withAlpha(int color, int alpha) {
        return (alpha << 24) | (color & 0x00FFFFFF);
    }


    /**
     * Holds the values that applyConfig copies. Its initial values equal the resolver's defaults,
     * and highlightColor has no setter, so it keeps 0xFF3E64E5 unless the field is written
     * directly.
     */
    public static class ColorConfig {
        public int floatDefaultColor = 0xFFF5F7FA;
        public int candidateColor = 0xFF478CFF;
        public int keyColor = 0xFF7B8B9E;
        public int highlightColor = 0xFF3E64E5;
        public boolean nightMode = false;

        public ColorConfig() {
        }

        public static int getFloatDefaultColor(ColorConfig config) {
            return config.floatDefaultColor;
        }

        public static int getCandidateColor(ColorConfig config) {
            return config.candidateColor;
        }

        public static int getKeyColor(ColorConfig config) {
            return config.keyColor;
        }

        public static int getHighlightColor(ColorConfig config) {
            return config.highlightColor;
        }

        public static boolean isNightMode(ColorConfig config) {
            return config.nightMode;
        }

        /**
         * Each static setter writes its field and returns the value it wrote.
         */
        public static int setFloatDefaultColor(ColorConfig config, int floatDefaultColor) {
            config.floatDefaultColor = floatDefaultColor;
            return floatDefaultColor;
        }

        public static int setCandidateColor(ColorConfig config, int newCandidateColor) {
            config.candidateColor = newCandidateColor;
            return newCandidateColor;
        }

        public static int setKeyColor(ColorConfig config, int newKeyColor) {
            config.keyColor = newKeyColor;
            return newKeyColor;
        }

        public static boolean setNightMode(ColorConfig config, boolean nightMode) {
            config.nightMode = nightMode;
            return nightMode;
        }


    }

    /**
     * build returns the same instance the setters have been mutating, so setter calls made after
     * build still change a config that was already handed out.
     */
    public static class ColorConfigBuilder {
        public final ColorConfig config;

        public ColorConfigBuilder() {
            AppMethodBeat.i(33521);
            this.config = new ColorConfig();
            AppMethodBeat.o(33521);
        }

        public ColorConfigBuilder setFloatDefaultColor(int newFloatDefaultColor) {
            AppMethodBeat.i(33527);
            ColorConfig.setFloatDefaultColor(this.config, newFloatDefaultColor);
            AppMethodBeat.o(33527);
            return this;
        }

        public ColorConfigBuilder setCandidateColor(int newCandidateColor) {
            AppMethodBeat.i(33534);
            ColorConfig.setCandidateColor(this.config, newCandidateColor);
            AppMethodBeat.o(33534);
            return this;
        }

        public ColorConfigBuilder setKeyColor(int newKeyColor) {
            AppMethodBeat.i(33541);
            ColorConfig.setKeyColor(this.config, newKeyColor);
            AppMethodBeat.o(33541);
            return this;
        }

        /**
         * Unlike the other setters this one returns void, so it must be the last call in a chain.
         */
        public void setNightMode(boolean nightMode) {
            AppMethodBeat.i(33549);
            ColorConfig.setNightMode(this.config, nightMode);
            AppMethodBeat.o(33549);
        }

        public ColorConfig build() {
            return this.config;
        }
    }

    /** The colour of the floating panel: the colour picked from the skin. */
    public static int getPanelColor() {
        // Shares the getPickedFloatColor cache, so it can return 0 when nothing was picked.
        return getPickedFloatColor();
    }

    /** Text on the floating panel: white on a dark panel, near-black on a light one. */
    public static int getTextColor() {
        // For example, a panel colour of 0xFF202020 has luminance of about 0.13, so the text
        // colour is 0xE6FFFFFF.
        return isDark(getPanelColor()) ? 0xE6FFFFFF : 0xE6000000;
    }

    /** Titles on the floating panel: as the text, fully opaque. */
    public static int getTitleColor() {
        // OR-ing with 0xFF000000 forces alpha to 0xFF, so 0xE6FFFFFF becomes 0xFFFFFFFF.
        return getTextColor() | 0xFF000000;
    }

    /**
     * A fully transparent colour, including 0 from an empty pick, carries no usable RGB, so the
     * night-display flag decides. Otherwise the weighted luminance is scaled to 0..1, and values
     * below 0.5 count as dark.
     */
    private static boolean isDark(int color) {
        if (android.graphics.Color.alpha(color) == 0) {
            return SettingsManager2.getDisplayState().isNightMode();
        }
        double luminance = (0.299 * android.graphics.Color.red(color) + 0.587 * android.graphics.Color.green(color)
                + 0.114 * android.graphics.Color.blue(color)) / 255.0;
        return luminance < 0.5;
    }
}
