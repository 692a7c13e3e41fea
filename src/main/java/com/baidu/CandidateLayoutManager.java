package com.baidu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.baidu.input.ime.params.enumtype.FacadeState;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout and look of one candidate bar ({@link TextDrawer}): the layer that draws the bar from a
 * {@link CandidateRequest}. Each request carries the bar's region; from its bounds the manager
 * lays out the bar's rects (the candidate area, the logo on the left, the button on the right,
 * the key cells between them) and keeps the colours, the skin's keys and the scroll and selection
 * indexes that the view reads while it draws and takes touches.
 */
public class CandidateLayoutManager extends BaseRenderer4<CandidateLayoutManager.CandidateRequest> implements SkinBackground {

    /** What the bar is to show: its region, theme and page type, and how big its text is. */
    public static class CandidateRequest {
        public final CandidateRegion context;
        /** Bounds to lay the bar out in; null takes the region's bounds. */
        public final Rect bounds;
        public final CustomTheme theme;
        public final byte pageType;
        public final boolean touchable;
        public final SizeProvider sizeProvider;

        public CandidateRequest(CandidateRegion context, Rect bounds, CustomTheme theme, byte pageType, boolean touchable, SizeProvider sizeProvider) {
            this.context = context;
            this.bounds = bounds;
            this.theme = theme;
            this.pageType = pageType;
            this.touchable = touchable;
            this.sizeProvider = sizeProvider;
        }
    }

    /** Told the state that a bar draws with. */
    public interface RenderListener {
        void setShowMore(boolean showMore);

        void setScrollPosition(short position);

        void setCandidateCount(int count);

        void setVisible(boolean visible);

        void setHasContent(boolean hasContent);

        void setRtl(boolean rtl);

        void setNightMode(boolean nightMode);

        void setTextPaint(Paint paint);

        void setBgPaint(Paint paint);

        void setScale(float scale);

        void setWideMode(boolean wideMode);
    }

    /** Text size of the candidates for a bar of a given height. */
    public interface SizeProvider {
        int getTextSize(int barHeight);
    }

    /** Text a little under half the bar's height. */
    public static class DefaultSizeProvider implements SizeProvider {
        @Override
        public int getTextSize(int barHeight) {
            return Math.max(1, barHeight * 9 / 20);
        }
    }

    /** The candidates a bar holds, as draw states. */
    public static class CandidateData {
        public final Items items = new Items();
    }

    public static class Items {
        private final List<DrawState> list = new ArrayList<>();
        /** An entry shown beside the items (the bar has one to select then); null when none. */
        public DrawState extra;

        /** The item at index, null outside the list. */
        public DrawState getItem(int index) {
            return index >= 0 && index < list.size() ? list.get(index) : null;
        }

        public int size() {
            return list.size();
        }

        public void set(List<DrawState> items) {
            list.clear();
            if (items != null) {
                list.addAll(items);
            }
        }
    }

    /** The skin's part for the bar: its keyboard of function keys. */
    public static class Skin {
        public SkinKeyboard keyboard;
    }

    /** Function keys of the bar in the skin, and the styles their boxes draw with. */
    public static class SkinKeyboard {
        public DrawState[] keys;
        public StyleIndex toolbarBox;
        public StyleIndex textBox;
        public StyleIndex pressedBox;
        public StyleIndex colorBox;
        /** How the skin names the keymaps (as the candidate section's ChunkListener.keymapNameMode). */
        public com.baidu.input.ime.params.enumtype.KeymapNameMode keymapNameMode;

        /**
         * The function keys and boxes of the candidate section's skin data (the region's
         * ChunkListener): its entries (1-based, as ChunkListener.getEntry), the name mode of the
         * keymaps, and its four boxes (skin fields 70 to 73). The fourth box is the candidate
         * text's style (as ChunkListener.getStyle reads it); which of the first three is the
         * toolbar, pressed and colour box, in field order. Null without a section.
         */
        public static SkinKeyboard from(ChunkListener section) {
            if (section == null) {
                return null;
            }
            SkinKeyboard keyboard = new SkinKeyboard();
            keyboard.keys = section.entries;
            keyboard.toolbarBox = section.firstBox;
            keyboard.pressedBox = section.secondBox;
            keyboard.colorBox = section.thirdBox;
            keyboard.textBox = section.fourthBox;
            keyboard.keymapNameMode = section.keymapNameMode;
            return keyboard;
        }

        public DrawState getKey(int index) {
            return keys != null && index >= 0 && index < keys.length ? keys[index] : null;
        }
    }

    /** Font of the candidates; null font is the default one. */
    public static class Font {
        public Typeface font;
    }

    public final TextDrawer owner;
    private CandidateRequest request;
    private final CandidateData candidateData = new CandidateData();
    private final Skin skin = new Skin();
    private final Font font = new Font();

    private final Rect bounds = new Rect();
    private final Rect candRect = new Rect();
    private final Rect logoRect = new Rect();
    private final Rect rightRect = new Rect();
    private final Rect contentBounds = new Rect();
    private Rect[] keyRects = new Rect[0];
    private boolean[] keyVisibility = new boolean[0];
    private int[] keyIndexes = new int[5];
    private short keyboard;

    private boolean logoBar = true;
    private boolean landscape;
    private boolean barMode;
    private boolean singleLine = true;
    private boolean nativeTheme = true;
    private boolean customTheme;
    private int textMode;
    private int navHeight;

    private int textColor = Color.BLACK;
    private int firstTextColor = Color.rgb(0x1E, 0x6F, 0xFF);
    private int selectedTextColor = Color.WHITE;
    private int selectedFirstColor = Color.WHITE;
    private int iconColor = Color.DKGRAY;
    private int highlightColor = Color.rgb(0x1E, 0x6F, 0xFF);
    private int highlightBgColor = Color.rgb(0xD6, 0xD9, 0xDE);
    private int highlightAlpha;
    private int shadowColor = Color.GRAY;
    private int activeColor = Color.rgb(0x1E, 0x6F, 0xFF);
    private int backColor;
    private int keyColor;
    /** Left edge of the candidates, read by the view when it lays out. */
    public int colorValue;

    private int startIndex;
    private int endIndex;
    private int pageIndex;
    private int cursorIndex;
    private short pressedIndex = -1;
    private int scrollState;
    private boolean dirty = true;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CandidateLayoutManager(TextDrawer owner) {
        this.owner = owner;
    }

    // ---- the layer ----

    @Override
    public void onData(CandidateRequest value) {
        request = value;
        // The skin's function keys and boxes come from the region's candidate section.
        skin.keyboard = SkinKeyboard.from(value == null || value.context == null ? null : value.context.stateHandler);
        Rect source = value == null ? null : value.bounds != null ? value.bounds
                : value.context != null ? value.context.bounds : null;
        layout(source);
    }

    /** Fills the bar with the skin's candidate background colour, when it sets one. */
    @Override
    public void onDraw(Canvas canvas) {
        if (backColor != 0 && !bounds.isEmpty()) {
            fill.setColor(backColor);
            canvas.drawRect(bounds, fill);
        }
    }

    @Override
    public void onShow() {
        if (owner != null) {
            owner.invalidate();
        }
    }

    @Override
    public void onHide() {
        if (owner != null) {
            owner.invalidate();
        }
    }

    @Override
    public void onRelease() {
        request = null;
        candidateData.items.set(null);
    }

    /**
     * Lays the bar out in source: the logo is a square on the left (when the bar has one), the
     * button a square on the right, the candidates between; keyRects split the candidate rect
     * into equal cells.
     */
    public void layout(Rect source) {
        if (source == null) {
            bounds.setEmpty();
        } else {
            bounds.set(source);
        }
        int height = bounds.height();
        int left = bounds.left;
        if (logoBar && height > 0) {
            logoRect.set(bounds.left, bounds.top, bounds.left + height, bounds.bottom);
            left = logoRect.right;
        } else {
            logoRect.setEmpty();
        }
        rightRect.set(Math.max(left, bounds.right - height), bounds.top, bounds.right, bounds.bottom);
        candRect.set(left, bounds.top, rightRect.left, bounds.bottom);
        contentBounds.set(candRect);
        colorValue = candRect.left;
        layoutKeys(keyRects.length);
        dirty = false;
    }

    private void layoutKeys(int count) {
        if (keyRects.length != count) {
            keyRects = new Rect[count];
            keyVisibility = new boolean[count];
        }
        int width = count == 0 ? 0 : candRect.width() / count;
        for (int i = 0; i < count; i++) {
            if (keyRects[i] == null) {
                keyRects[i] = new Rect();
            }
            keyRects[i].set(candRect.left + i * width, candRect.top, candRect.left + (i + 1) * width, candRect.bottom);
            keyVisibility[i] = true;
        }
    }

    /** Sets how many key cells the candidate rect holds, and lays them out. */
    public void setKeyCount(int count) {
        layoutKeys(Math.max(0, count));
    }

    // ---- rects ----

    public Rect getBounds() {
        return bounds;
    }

    public Rect getFullBounds() {
        return bounds;
    }

    public Rect getBarBounds() {
        return bounds;
    }

    public Rect getViewRect() {
        return bounds;
    }

    public Rect getRect() {
        return bounds;
    }

    public Rect getCandRect() {
        return candRect;
    }

    public Rect getCandArea() {
        return candRect;
    }

    public Rect getContentBounds() {
        return contentBounds;
    }

    public Rect getContentRect() {
        return contentBounds;
    }

    public Rect getLogoRect() {
        return logoRect;
    }

    public Rect getRightRect() {
        return rightRect;
    }

    public Rect getAuxRect() {
        return rightRect;
    }

    public Rect[] getKeyRects() {
        return keyRects;
    }

    public Rect[] getItemRects() {
        return keyRects;
    }

    public boolean hasKeyRects() {
        return keyRects.length > 0;
    }

    public int getKeyCount() {
        return keyRects.length;
    }

    public boolean[] getKeyVisibility() {
        return keyVisibility;
    }

    public boolean[] getItemVisible() {
        return keyVisibility;
    }

    public boolean[] getItemVisibility() {
        return keyVisibility;
    }

    /** Key indexes of the bar's special keys; slot 4 is the last function key. */
    public int[] getKeyIndexes() {
        return keyIndexes;
    }

    public int getLastIndex() {
        return keyRects.length - 1;
    }

    public int getCount() {
        return candidateData.items.size();
    }

    // ---- what the bar shows ----

    public CandidateRegion getContext() {
        return request == null ? null : request.context;
    }

    public CandidateRegion getCandParam() {
        return getContext();
    }

    public CandidateData getCandidateData() {
        return candidateData;
    }

    public Skin getSkin() {
        return skin;
    }

    public Font getFont() {
        return font;
    }

    /** The key code the bar shows its keyboard for. */
    public short getKeyboard() {
        return keyboard;
    }

    public void applyCode(short code) {
        keyboard = code;
        dirty = true;
    }

    public boolean isValid() {
        return request != null && !bounds.isEmpty();
    }

    public boolean hasLogoBar() {
        return logoBar;
    }

    public boolean hasLogo() {
        return logoBar && !logoRect.isEmpty();
    }

    public void setLogoBar(boolean logoBar) {
        this.logoBar = logoBar;
        dirty = true;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public boolean isBarMode() {
        return barMode;
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    public boolean isNativeTheme() {
        return nativeTheme;
    }

    public boolean isCustomTheme() {
        return customTheme;
    }

    /** The default skin: neither a custom theme nor one of another source. */
    public boolean isDefaultSkin() {
        return nativeTheme && !customTheme;
    }

    public int getTextMode() {
        return textMode;
    }

    public int getNavHeight() {
        return navHeight;
    }

    // ---- colours ----

    public int getTextColor() {
        return textColor;
    }

    public int getFirstTextColor() {
        return firstTextColor;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public int getSelectedFirstColor() {
        return selectedFirstColor;
    }

    public int getIconColor() {
        return iconColor;
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    public int getHighlightBgColor() {
        return highlightBgColor;
    }

    /** Alpha colour laid over highlighted text; 0 for none. */
    public int getHighlightAlpha() {
        return highlightAlpha;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public int getActiveColor() {
        return activeColor;
    }

    /** Sets the text colours: plain, first candidate, and both while selected. */
    public void setTextColors(int textColor, int firstTextColor, int selectedTextColor, int selectedFirstColor) {
        this.textColor = textColor;
        this.firstTextColor = firstTextColor;
        this.selectedTextColor = selectedTextColor;
        this.selectedFirstColor = selectedFirstColor;
    }

    @Override
    public String getBitmapInfo() {
        return null;
    }

    @Override
    public int getBackColor() {
        return backColor;
    }

    /** Sets the bar's background colour (0: none set, the skin's own shows). */
    public void setBackColor(int color) {
        backColor = color;
    }

    @Override
    public int getCandidateBackColor() {
        return backColor;
    }

    @Override
    public int getKeyColor() {
        return keyColor;
    }

    @Override
    public int getCandidateKeyColor() {
        return keyColor;
    }

    // ---- indexes ----

    public void setStartIndex(int index) {
        startIndex = index;
    }

    public void setEndIndex(int index) {
        endIndex = index;
    }

    public void setPageIndex(int index) {
        pageIndex = index;
    }

    public void setCursorIndex(int index) {
        cursorIndex = index;
    }

    public void setPressedIndex(short index) {
        pressedIndex = index;
    }

    public int getSelectedIndex() {
        return cursorIndex;
    }

    public int getScrollState() {
        return scrollState;
    }

    /** Lays the bar out again when something changed; true when it did. */
    public boolean update(int delay) {
        if (!dirty) {
            return false;
        }
        layout(request == null ? null : request.bounds != null ? request.bounds
                : request.context != null ? request.context.bounds : null);
        return true;
    }

    /** Forgets the indexes and lays out again on the next update. */
    public void reset() {
        reset(true);
    }

    public void reset(boolean relayout) {
        startIndex = 0;
        endIndex = 0;
        pageIndex = 0;
        cursorIndex = 0;
        pressedIndex = -1;
        scrollState = 0;
        if (relayout) {
            dirty = true;
        }
    }

    public void clearCache() {
        candidateData.items.set(null);
        dirty = true;
    }

    // ---- drawing keys ----

    /** Fills a key's rect in its state: the highlight background while pressed. */
    public void drawKeyBackground(Canvas canvas, Paint paint, Rect rect, DrawState key, FacadeState state) {
        if (rect == null || state != FacadeState.PRESSED) {
            return;
        }
        int color = paint.getColor();
        paint.setColor(highlightBgColor);
        canvas.drawRect(rect, paint);
        paint.setColor(color);
    }

    /** Draws a key: its background, then its text centred in the state's colour. */
    public void drawKey(Canvas canvas, Paint textPaint, Paint bgPaint, Rect rect, int index, DrawState key, FacadeState state) {
        drawKeyBackground(canvas, bgPaint, rect, key, state);
        if (rect == null || key == null || key.text == null) {
            return;
        }
        int color = textPaint.getColor();
        textPaint.setColor(state == FacadeState.PRESSED ? activeColor : state == FacadeState.DISABLED ? shadowColor : iconColor);
        TextDrawer.drawTextInRect(canvas, key.text, rect, textPaint, true);
        textPaint.setColor(color);
    }

    /** The rect a key's label takes inside bounds: bounds itself, into out. */
    public void measureLabel(Rect out, Rect bounds, DrawState key, FacadeState state) {
        if (bounds == null) {
            out.setEmpty();
        } else {
            out.set(bounds);
        }
    }

    /** Colour of a selected key's background. */
    public int getSelectedColor() {
        return highlightBgColor;
    }
}
