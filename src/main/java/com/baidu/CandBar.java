package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.input.pub.CoreString;

import java.util.ArrayList;
import java.util.List;

/**
 * The candidate bar of the candidate panel: one row with the candidates of the current page and,
 * at the bar's end, the "more" arrow that opens the list of all candidates. Without candidates the
 * row is the toolbar: the logo key (the logo menu) at its start and the switch icons after it. It lays the page out from the candidate store, keeps the
 * key focus and the press, and turns keys and touches into commands that the panel runs
 * ({@link #ctrlCmd}) or into picks ({@link #updateFlags}: 1 a candidate, 2 an icon).
 */
public class CandBar {

    /** 1 when paging back hit the first page, 2 when paging forward hit the last; reset per load. */
    public static byte pageEdge;
    /** Set while a keyboard switch from a switch icon is waiting. */
    public static boolean switchPending;

    /** Commands (see CandidatePanelView.handleCtrlCmd). */
    public static final byte CMD_PAGE_BACK = 8;
    public static final byte CMD_PAGE_FORWARD = 9;
    public static final byte CMD_KEY = 16;
    public static final byte CMD_REFRESH_FOCUS = 19;
    /** Code of an icon key: the panel handles it as an icon click. */
    public static final int CODE_ICON = 983054;
    /** Code of the "more" arrow: its action (9) opens the list of all candidates. */
    public static final int CODE_MORE = 983049;
    /** Code of the logo key: it opens the logo menu. */
    public static final int CODE_LOGO = 983071;
    public static final int ICON_WIDTH_MIN = 48;
    public static final int ITEM_PADDING = 24;

    /**
     * A switch icon: its type (as in MenuFunction codes), its word and picture (null when it has
     * none), and whether it shows a badge.
     */
    public static class Icon {
        public int type;
        public CoreString word;
        public Bitmap bitmap;
        public boolean badge;
        public final Rect bounds = new Rect();

        public Icon(int type, CoreString word) {
            this.type = type;
            this.word = word;
        }
    }

    /** The keys of the bar (one per icon), for reference lookups. */
    public static class KeySetInfo {
        public int keyCount;
    }

    /** The bar's key set: the icon keys, 1-based. */
    public class KeySet {
        public final KeySetInfo info = new KeySetInfo();

        public KeySetInfo getInfo() {
            info.keyCount = icons.size();
            return info;
        }

        public CandKey getKey(int index) {
            return index >= 1 && index <= icons.size() ? iconKey(index - 1) : null;
        }

        public KeyRegion findRegion(CandKey key) {
            if (key == null) {
                return null;
            }
            for (int i = 0; i < icons.size(); i++) {
                if (key.code == CODE_ICON && key.refIndex == i + 1) {
                    return new KeyRegion(key, new Rect(icons.get(i).bounds));
                }
            }
            return null;
        }
    }

    /** The bar's key layout. */
    public class KeyLayout {
        public final KeySet keySet = new KeySet();
    }

    /** The bar's own small keyboard. */
    public class Keyboard {
        public final KeyLayout layout = new KeyLayout();

        public KeyLayout getLayout() {
            return layout;
        }
    }

    /** Finds the candidate item at a point. */
    public class Locator {
        public CandItem find(int x, int y) {
            for (int i = 0; i < itemRects.size(); i++) {
                if (itemRects.get(i).contains(x, y)) {
                    return candList.getItems().get(i);
                }
            }
            return null;
        }
    }

    /** A horizontal scroll of the candidates (dragging the row). */
    public static class Scroller {
        public boolean scrolling;

        public boolean isScrolling() {
            return scrolling;
        }
    }

    /** Extra content shown under the bar in the expanded state; null content shows nothing. */
    public static class ExpandView {
        public Object content;
    }

    public final CandidatePanel core;
    public final CandLayout layout;
    public final Keyboard keyboard = new Keyboard();
    public final Locator candLocator = new Locator();
    public final Scroller scroller = new Scroller();
    public final ItemGroup<CandItem> candList = new ItemGroup<>();
    public final List<Rect> itemRects = new ArrayList<>();
    public final List<Icon> icons = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect iconRect = new Rect();
    public final Rect bounds = new Rect();
    public final Rect candBounds = new Rect();
    /** The "more" arrow at the bar's end, shown while there are candidates. */
    public final Rect moreBounds = new Rect();
    public boolean morePressed;
    /** The logo key at the toolbar's start. */
    public final Rect logoBounds = new Rect();
    public boolean logoPressed;
    public ExpandView expandView;
    public CursorSlider cursorSlider;

    public byte ctrlCmd;
    public byte updateFlags;
    public byte state;
    public int focusIndex = -1;
    public boolean focusVisible;
    public boolean allLoaded;
    public boolean firstPage = true;
    public int candCount;
    public short pressedKey;
    public boolean candTouched;
    public int pressedIcon = -1;
    public int selectedIcon = -1;
    public int headerOffset;
    public int downX;
    public boolean dirty;

    public CandBar(CandidatePanel core, CandLayout layout) {
        this.core = core;
        this.layout = layout;
    }

    // ---- layout ----

    public CandLayout getLayout() {
        return layout;
    }

    public Keyboard getKeyboard() {
        return keyboard;
    }

    public Rect getBounds() {
        return bounds.isEmpty() ? null : bounds;
    }

    public Rect getCandBounds() {
        return candBounds;
    }

    public ExpandView getExpandView() {
        return expandView;
    }

    public void setHeaderOffset(int offset) {
        headerOffset = offset;
    }

    /**
     * Places the bar under the given top height across the layout's width.
     *
     * @return whether the bar has room to show
     */
    public boolean prepare(int top) {
        int barHeight = Math.max(layout.getBarHeight(), ICON_WIDTH_MIN);
        bounds.set(layout.getLeft(), top, layout.getRight(), top + barHeight);
        int iconWidth = Math.max(ICON_WIDTH_MIN, barHeight);
        moreBounds.set(bounds.right - iconWidth, bounds.top, bounds.right, bounds.bottom);
        // The toolbar: the logo key, then the icons spread over the rest of the row.
        logoBounds.set(bounds.left, bounds.top, bounds.left + iconWidth, bounds.bottom);
        int slot = icons.isEmpty() ? 0 : (bounds.right - logoBounds.right) / icons.size();
        for (int i = 0; i < icons.size(); i++) {
            icons.get(i).bounds.set(logoBounds.right + i * slot, bounds.top, logoBounds.right + (i + 1) * slot, bounds.bottom);
        }
        candBounds.set(bounds.left, bounds.top, moreBounds.left, bounds.bottom);
        return bounds.width() > 0 && bounds.height() > 0;
    }

    /** Lays the current page of the store out from its page start, as many as fit. */
    public void layoutCandidates() {
        List<CandItem> items = new ArrayList<>();
        itemRects.clear();
        paint.setTextSize(Math.max(1, candBounds.height()) * 0.45f);
        int x = candBounds.left;
        int start = core.getPageStart();
        for (int i = start; i < core.getCount(); i++) {
            CoreString word = core.getCandidate(i);
            String text = word == null || word.value == null ? "" : word.value;
            int w = (int) paint.measureText(text) + ITEM_PADDING * 2;
            if (x + w > candBounds.right && !items.isEmpty()) {
                break;
            }
            items.add(new CandItem(i - start, word));
            itemRects.add(new Rect(x, candBounds.top, x + w, candBounds.bottom));
            x += w;
        }
        candList.setItems(items);
        candCount = items.size();
        if (focusIndex >= candCount) {
            focusIndex = candCount - 1;
        }
        dirty = true;
    }

    /** Number of candidates the current page shows. */
    public int getPageStart() {
        return candCount;
    }

    public int getTotalCount() {
        return core.getCount();
    }

    public boolean hasNextPage() {
        return core.getPageStart() + candCount < core.getCount();
    }

    /** Scrolls the row one page: 1 back, -1 forward (the panel reloads the page). */
    public void scrollPage(byte direction) {
        focusIndex = direction > 0 ? Math.max(0, candCount - 1) : 0;
        dirty = true;
    }

    public void resetPage() {
        focusIndex = focusVisible ? 0 : -1;
        layoutCandidates();
    }

    /** Re-lays out the row after the mixed list changed. */
    public void refreshMixed() {
        layoutCandidates();
    }

    /** Lays out again with the state kept (after the panel was rebuilt). */
    public void restore() {
        layoutCandidates();
    }

    public void reset() {
        focusIndex = -1;
        pressedKey = 0;
        pressedIcon = -1;
        candTouched = false;
        ctrlCmd = 0;
        updateFlags = 0;
        allLoaded = false;
        dirty = true;
    }

    /** Clears the paging marks shared by all bars. */
    public static void resetState() {
        pageEdge = 0;
        switchPending = false;
    }

    /** Sizes the bar for the panel: the bar takes the width between left and right at this height. */
    public static void measureLayout(CandBar bar, boolean logoEnabled, LogoMenuBar logo, boolean candEnabled, int left, int right,
                                     int dynamicLevel, int width, int height, CandidateHeader header, CandBackground background) {
        if (bar != null) {
            bar.layout.setBarHeight(height);
        }
        if (logo != null && logoEnabled) {
            logo.setBounds(left, 0, right, logo.height);
        }
    }

    /** Places the bar under the logo row (when the logo shows) and lays its page out. */
    public static void applyLayout(CandBar bar, boolean logoEnabled, LogoMenuBar logo, boolean candEnabled, int left, int right,
                                   int dynamicLevel, int width, int height, CandidateHeader header, CandBackground background) {
        if (bar == null || !candEnabled) {
            return;
        }
        int top = logoEnabled && logo != null && logo.hasFlag(LogoMenuBar.FLAG_SHOWN) ? logo.height : 0;
        if (bar.prepare(top)) {
            bar.layoutCandidates();
        }
    }

    // ---- focus and keys ----

    public CoreString getFocusedWord() {
        if (focusIndex < 0 || focusIndex >= candList.size()) {
            return null;
        }
        return candList.getItems().get(focusIndex).getWord();
    }

    /** The focus is on the composing text (item 0 of the mixed list). */
    public boolean isMixedFocus() {
        return ImeGlobal.isMixedCandMode() && focusIndex == 0;
    }

    public Rect getFocusRect() {
        if (!focusVisible || focusIndex < 0 || focusIndex >= itemRects.size()) {
            return null;
        }
        return itemRects.get(focusIndex);
    }

    /**
     * Moves the focus with the arrows and picks with the centre key.
     *
     * @return the command for the panel to run, or 0
     */
    public byte handleKey(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (focusIndex > 0) {
                    focusIndex--;
                    return CMD_REFRESH_FOCUS;
                }
                return CMD_PAGE_BACK;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (focusIndex < candCount - 1) {
                    focusIndex++;
                    return CMD_REFRESH_FOCUS;
                }
                return CMD_PAGE_FORWARD;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (focusIndex >= 0) {
                    updateFlags = ByteFlags.add(updateFlags, (byte) 1);
                }
                return 0;
            default:
                return 0;
        }
    }

    // ---- icons ----

    public void setIcons(List<Icon> newIcons) {
        icons.clear();
        if (newIcons != null) {
            icons.addAll(newIcons);
        }
        dirty = true;
    }

    public int getIconType(int index) {
        return index >= 0 && index < icons.size() ? icons.get(index).type : 0;
    }

    public CoreString getIconWord(int index) {
        return index >= 0 && index < icons.size() ? icons.get(index).word : null;
    }

    public void hideIconBadge(int index) {
        if (index >= 0 && index < icons.size()) {
            icons.get(index).badge = false;
            dirty = true;
        }
    }

    public int getPressedIconIndex() {
        return pressedIcon;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public void clearIconPress() {
        pressedIcon = -1;
        pressedKey = 0;
        dirty = true;
    }

    /** The logo key (the icon menu) can be pressed while the bar shows icons. */
    public boolean isLogoKeyEnabled() {
        return !icons.isEmpty();
    }

    /** The "more" arrow shows (and takes touches) while the store holds candidates. */
    public boolean hasMoreKey() {
        return core.getCount() > 0 && !moreBounds.isEmpty();
    }

    /** The row is the toolbar (logo key and icons) while the store holds no candidates. */
    public boolean isToolbarShown() {
        return core.getCount() == 0;
    }

    /**
     * The key under the press: the "more" arrow, the logo key, the pressed icon as an icon key, or
     * null.
     */
    public CandKey getTouchedKey() {
        if (morePressed) {
            return new CandKey(CODE_MORE, null);
        }
        if (logoPressed) {
            return new CandKey(CODE_LOGO, null);
        }
        return pressedIcon >= 0 ? iconKey(pressedIcon) : null;
    }

    private CandKey iconKey(int index) {
        Icon icon = icons.get(index);
        CandKey key = new CandKey(CODE_ICON, icon.word == null ? null : icon.word.value);
        key.refIndex = (short) (index + 1);
        return key;
    }

    // ---- touch ----

    public CursorSlider getCursorSlider() {
        return cursorSlider;
    }

    public void setCursorSlider(CursorSlider slider) {
        cursorSlider = slider;
    }

    /**
     * Down presses a candidate or an icon; up over the same one picks it (a candidate through
     * updateFlags, an icon through the key command).
     *
     * @return whether the event was on the bar
     */
    public boolean onTouch(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                if (!bounds.contains(x, y)) {
                    return false;
                }
                downX = x;
                candTouched = false;
                pressedIcon = -1;
                pressedKey = 0;
                morePressed = hasMoreKey() && moreBounds.contains(x, y);
                boolean toolbar = isToolbarShown();
                logoPressed = toolbar && isLogoKeyEnabled() && logoBounds.contains(x, y);
                for (int i = 0; toolbar && i < icons.size(); i++) {
                    if (icons.get(i).bounds.contains(x, y)) {
                        pressedIcon = i;
                        pressedKey = (short) (i + 1);
                        selectedIcon = i;
                    }
                }
                if (pressedIcon < 0) {
                    for (int i = 0; i < itemRects.size(); i++) {
                        if (itemRects.get(i).contains(x, y)) {
                            candTouched = true;
                            focusIndex = i;
                        }
                    }
                }
                dirty = true;
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (candTouched && focusIndex >= 0 && focusIndex < itemRects.size() && itemRects.get(focusIndex).contains(x, y)) {
                    updateFlags = ByteFlags.add(updateFlags, (byte) 1);
                } else if (morePressed && moreBounds.contains(x, y) || logoPressed && logoBounds.contains(x, y)) {
                    ctrlCmd = CMD_KEY;
                } else if (pressedIcon >= 0 && icons.get(pressedIcon).bounds.contains(x, y)) {
                    ctrlCmd = CMD_KEY;
                }
                candTouched = false;
                dirty = true;
                return true;
            case MotionEvent.ACTION_CANCEL:
                release(false, false);
                return true;
            default:
                return bounds.contains(x, y);
        }
    }

    /** The finger left the bar: the row stops scrolling. */
    public void onTouchUp() {
        scroller.scrolling = false;
    }

    /** A drag from startX: beyond the slop the row scrolls instead of picking. */
    public void onDrag(int startX) {
        if (Math.abs(startX - downX) > LogoMenuBar.DRAG_SLOP) {
            scroller.scrolling = true;
            candTouched = false;
        }
    }

    /** Drops the press; keepFocus keeps the key focus, redraw marks the bar dirty. */
    public void release(boolean keepFocus, boolean redraw) {
        candTouched = false;
        morePressed = false;
        logoPressed = false;
        pressedIcon = -1;
        pressedKey = 0;
        scroller.scrolling = false;
        if (!keepFocus && !focusVisible) {
            focusIndex = -1;
        }
        dirty = dirty || redraw;
    }

    /** Clears the press; with the focus, the page marks go too (a new list is about to load). */
    public void clearPress(boolean clearFocus) {
        release(!clearFocus, true);
        if (clearFocus) {
            allLoaded = false;
        }
    }

    /** Hover over the bar moves the accessibility focus like a press without a pick. */
    public boolean onHover(View view, HoverTarget target, MotionEvent event, AccessibilityHost.HoverState state) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        for (int i = 0; i < itemRects.size(); i++) {
            if (itemRects.get(i).contains(x, y)) {
                focusIndex = i;
                dirty = true;
                return true;
            }
        }
        return false;
    }

    public List<FocusedNode> getAccessibilityNodes() {
        List<FocusedNode> nodes = new ArrayList<>();
        List<CandItem> items = candList.getItems();
        for (int i = 0; i < items.size() && i < itemRects.size(); i++) {
            CoreString word = items.get(i).getWord();
            nodes.add(new FocusedNode(word == null ? null : word.value, new Rect(itemRects.get(i))));
        }
        return nodes;
    }

    // ---- drawing ----

    public boolean needsRedraw() {
        boolean d = dirty;
        dirty = false;
        return d && scroller.scrolling;
    }

    public void draw(Canvas canvas) {
        List<CandItem> items = candList.getItems();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.max(1, candBounds.height()) * 0.45f);
        for (int i = 0; i < items.size() && i < itemRects.size(); i++) {
            Rect r = itemRects.get(i);
            if ((focusVisible || candTouched) && i == focusIndex) {
                paint.setColor(0x33000000);
                canvas.drawRect(r, paint);
            }
            CoreString word = items.get(i).getWord();
            if (word != null && word.value != null) {
                paint.setColor(Color.BLACK);
                canvas.drawText(word.value, r.exactCenterX(), r.exactCenterY() - (paint.ascent() + paint.descent()) / 2f, paint);
            }
        }
        if (isToolbarShown() && isLogoKeyEnabled()) {
            // The logo: one solid round mark.
            paint.setColor(logoPressed ? 0xFF2A56D6 : 0xFF4070FF);
            canvas.drawCircle(logoBounds.exactCenterX(), logoBounds.exactCenterY(), logoBounds.height() * 0.28f, paint);
        }
        for (int i = 0; isToolbarShown() && i < icons.size(); i++) {
            Icon icon = icons.get(i);
            if (i == pressedIcon) {
                paint.setColor(0x33000000);
                canvas.drawRect(icon.bounds, paint);
            }
            // The icon's picture over its word; a word alone where it has no picture.
            float wordY = icon.bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2f;
            if (icon.bitmap != null) {
                int side = icon.bounds.height() * 2 / 5;
                int left = icon.bounds.centerX() - side / 2;
                int top = icon.bounds.top + icon.bounds.height() / 10;
                iconRect.set(left, top, left + side, top + side);
                canvas.drawBitmap(icon.bitmap, null, iconRect, paint);
                paint.setTextSize(icon.bounds.height() * 0.25f);
                wordY = icon.bounds.bottom - icon.bounds.height() / 8f;
            }
            if (icon.word != null && icon.word.value != null) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(icon.word.value, icon.bounds.exactCenterX(), wordY, paint);
            }
            paint.setTextSize(Math.max(1, candBounds.height()) * 0.45f);
            if (icon.badge) {
                paint.setColor(Color.RED);
                canvas.drawCircle(icon.bounds.right - 8, icon.bounds.top + 8, 4, paint);
            }
        }
        if (hasMoreKey()) {
            if (morePressed) {
                paint.setColor(0x33000000);
                canvas.drawRect(moreBounds, paint);
            }
            // A down arrow: two strokes meeting under the middle of the key.
            float arm = moreBounds.height() * 0.18f;
            float cx = moreBounds.exactCenterX();
            float cy = moreBounds.exactCenterY() + arm / 2f;
            paint.setColor(Color.DKGRAY);
            paint.setStrokeWidth(Math.max(2f, arm / 4f));
            canvas.drawLine(cx - arm, cy - arm, cx, cy, paint);
            canvas.drawLine(cx + arm, cy - arm, cx, cy, paint);
        }
    }
}
