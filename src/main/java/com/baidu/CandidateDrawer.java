package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.input.pub.CoreString;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the drawers of the "more candidates" panel: it holds the panel's key layout, the words
 * shown in it, the pressed and selected item, the vertical scroll position and the two candidate
 * pages that the keyboard navigation walks. Subclasses ({@link CandidatePageController},
 * {@link ListCandidateDrawer}) decide how the selection moves and how the words are drawn.
 */
public abstract class CandidateDrawer {
    /** The drawer last laid out; cleared when the layout scale changes. */
    public static CandidateDrawer cachedInstance;

    /** Where the panel sits in its host view. */
    public final Rect panelRect = new Rect();
    /** The area the candidates are laid out in, relative to {@link #panelRect}. */
    public final Rect bounds = new Rect();
    /** The list view that scrolls the candidates, if this drawer has one. */
    public CandidateView3 candidateList;
    /** The list view whose scroll follows the keyboard selection. */
    public CandidateView3 scrollHelper;
    /** The key dispatcher of the panel's keyboard, once a skin gave one. */
    public PageCallback dispatcher;
    /** Whether the panel shows all rows (scrollable) rather than a single row. */
    public boolean expanded;
    /** Whether a key popup of this panel is showing. */
    public boolean popupShown;
    /** Where the current touch comes from (0: finger, 1: the touch tracker). */
    public int touchSource;
    /** Height of one candidate row in pixels. */
    public int cellHeight;
    /** Vertical scroll, 0 at the top, growing as the content moves up. */
    public int scrollOffset;
    /** Selected item on the selected page, or -1. */
    public int selectedIndex = -1;
    /** Page of the selection (0 or 1), or -1 while nothing is selected. */
    public int selectedPage = -1;
    /** The page on screen and the page after it. */
    public CandidatePage currentPage = new CandidatePage();
    public CandidatePage otherPage = new CandidatePage();

    public KeyMapParams keyboard;
    public ByteWriter touchHandler;
    public byte type;
    public boolean locked;
    public boolean scrollBarVisible;
    public String[] items = new String[0];
    public String focusedText;
    public String text;
    public byte[] gestureData;
    public int pressedIndex;
    public boolean itemPressed;
    /** The touch in progress moved the list. */
    public boolean dragged;
    public final Rect itemRect = new Rect();
    public final List<ViewRegion> nodes = new ArrayList<>();

    /** Drops the bitmaps that the drawers cache between layouts. */
    public static void resetBitmapCache() {
        cachedInstance = null;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public void setTouchHandler(ByteWriter touchHandler) {
        this.touchHandler = touchHandler;
    }

    /**
     * Takes the key layout of the given map id, as the layout provider loaded it, into this
     * drawer: the panel fills the layout's panel, a row is a fifth of its height.
     */
    public void loadLayout(byte mapId) {
        DeviceLevel level = ScaleConfigProvider.getLayoutAt(mapId);
        KeyMapParams loaded = level == null ? null : level.getLayout();
        this.keyboard = loaded != null ? loaded : new KeyMapParams(mapId);
        PanelSection panel = keyboard.getPanel();
        if (panel != null) {
            panelRect.set(0, 0, panel.bounds.width(), panel.bounds.height());
            bounds.set(panelRect);
            bounds.inset(ROW_PADDING, 0);
            cellHeight = panel.bounds.height() / ROWS;
        }
        cachedInstance = this;
    }

    /** Rows a page of the panel shows, and the space before a word. */
    private static final int ROWS = 5;
    private static final int ROW_PADDING = 48;

    public KeyMapParams getKeyboard() {
        return keyboard;
    }

    /** Sets up the layout and selection for a newly shown panel. */
    public void init() {
        scrollOffset = 0;
        pressedIndex = 0;
        itemPressed = false;
        initLayout();
        refreshStyle();
        refreshPage(true);
    }

    /** Hook run by {@link #init()} before the style is applied. */
    public void initLayout() {
    }

    /** Re-applies the panel style; subclasses move their cells first. */
    public void refreshStyle() {
    }

    /** Resets the selection to the start of the page. */
    public void refreshPage(boolean clearCellFocus) {
        selectedPage = 0;
        selectedIndex = 0;
        if (clearCellFocus) {
            focusedText = null;
        }
    }

    /** Lays the panel out again, keeping the scroll unless asked otherwise. */
    public void reloadLayout(boolean keepScroll) {
        if (!keepScroll) {
            scrollOffset = 0;
        }
        refreshStyle();
    }

    public void release() {
        items = new String[0];
        nodes.clear();
        pressedIndex = 0;
        itemPressed = false;
        if (cachedInstance == this) {
            cachedInstance = null;
        }
    }

    public void resetState(boolean keepSelection) {
        pressedIndex = 0;
        itemPressed = false;
        popupShown = false;
        if (!keepSelection) {
            selectedIndex = -1;
            selectedPage = -1;
        }
    }

    // ---- words ----

    public void setItems(String[] words) {
        this.items = words == null ? new String[0] : words;
        refreshPage(true);
    }

    public void setWords(String[] words) {
        setItems(words);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setFocusedText(String text) {
        this.focusedText = text;
    }

    public void updateGestureData(byte[] data) {
        this.gestureData = data;
    }

    public void select(int index) {
        if (index >= 0 && index < items.length) {
            selectedIndex = index;
            if (selectedPage < 0) {
                selectedPage = 0;
            }
            announceSelection();
        }
    }

    public void clearSelection() {
        selectedIndex = -1;
        selectedPage = -1;
        focusedText = null;
    }

    /**
     * Commits the selected word: the engine's candidate at its index is clicked (the engine sends it
     * to the editor), and the panel closes. False when nothing is selected.
     */
    public boolean commitSelectedWord() {
        CoreString word = getCurrentString();
        if (word == null) {
            return false;
        }
        // The input's trace handler reports the chosen word to the engine (with the touch that
        // chose it, when one was kept) and counts the click.
        AbsInputTraceHandler trace = ImeGlobal.imeService == null || ImeGlobal.imeService.inputController == null
                ? null : ImeGlobal.imeService.inputController.traceHandler;
        if (trace != null) {
            trace.onSelectWord(word);
        } else {
            IptCoreManager.getPlatformEnv().actCandClick(word.index);
        }
        MoreCandView panel = ImeGlobal.imeService == null ? null : ImeGlobal.imeService.moreCandView;
        if (panel != null) {
            panel.dismissSafely();
        }
        return true;
    }

    public boolean confirmSelection() {
        return commitSelectedWord();
    }

    /** Tells accessibility which word is selected now. */
    public void announceSelection() {
        CoreString word = getCurrentString();
        focusedText = word == null ? null : word.value;
    }

    public CoreString getCurrentString() {
        return wordAt(selectedPage == 1 ? currentPage.cellCount + selectedIndex : selectedIndex);
    }

    /** The word under the last press, or null. */
    public CoreString getPendingString() {
        return itemPressed ? wordAt(pressedIndex) : null;
    }

    public final CoreString wordAt(int index) {
        if (index < 0 || index >= items.length || items[index] == null) {
            return null;
        }
        CoreString word = new CoreString();
        word.value = items[index];
        word.index = index;
        return word;
    }

    // ---- pages and keyboard navigation ----

    public CandidatePage getCurrentPage() {
        return selectedPage == 1 ? otherPage : currentPage;
    }

    /** The area of the selected page's rows, in panel coordinates. */
    public Rect getCurrentPageRect() {
        CandidatePage page = getCurrentPage();
        int rows = page.rowCellCounts == null ? 0 : page.rowCellCounts.length;
        int top = bounds.top + (selectedPage == 1 ? rowsOf(currentPage) * cellHeight : 0);
        return new Rect(bounds.left, top, bounds.right, top + rows * cellHeight);
    }

    private static int rowsOf(CandidatePage page) {
        return page.rowCellCounts == null ? 0 : page.rowCellCounts.length;
    }

    public boolean moveDown() {
        return moveSelectionDown();
    }

    public boolean moveUp() {
        return moveSelectionUp();
    }

    public boolean moveLeft() {
        return moveSelectionLeft();
    }

    public boolean moveRight() {
        return moveSelectionRight();
    }

    public boolean moveSelectionDown() {
        return pageDown();
    }

    public boolean moveSelectionUp() {
        return pageUp();
    }

    public boolean moveSelectionLeft() {
        if (selectedIndex <= 0) {
            return false;
        }
        selectedIndex--;
        announceSelection();
        return true;
    }

    public boolean moveSelectionRight() {
        if (selectedIndex + 1 >= items.length) {
            return false;
        }
        selectedIndex++;
        announceSelection();
        return true;
    }

    /** Scrolls one page down; false when already at the end. */
    public boolean pageDown() {
        int max = getMaxScroll();
        if (scrollOffset >= max) {
            return false;
        }
        scrollOffset = Math.min(max, scrollOffset + getPageHeight());
        return true;
    }

    /** Scrolls one page up; false when already at the top. */
    public boolean pageUp() {
        if (scrollOffset <= 0) {
            return false;
        }
        scrollOffset = Math.max(0, scrollOffset - getPageHeight());
        return true;
    }

    public boolean hasNextPage() {
        return scrollOffset < getMaxScroll();
    }

    public boolean canScrollHorizontally() {
        return false;
    }

    public boolean isPagingEnabled() {
        return expanded;
    }

    public void setPageIndex(int pageIndex) {
        selectedPage = pageIndex;
    }

    // ---- scrolling ----

    public int getPageHeight() {
        return bounds.height();
    }

    public int getContentHeight() {
        int rows = rowsOf(currentPage) + rowsOf(otherPage);
        return rows > 0 ? rows * cellHeight : items.length * cellHeight;
    }

    public int getMaxScroll() {
        return Math.max(0, getContentHeight() - getPageHeight());
    }

    /** The scroll as the view sees it: 0 at the top, negative as the content moves up. */
    public int getScrollY() {
        return -scrollOffset;
    }

    /** x and y scroll of the content, y clamped to the scroll range. */
    public int[] getScrollOffset() {
        return new int[]{0, Math.max(0, Math.min(scrollOffset, getMaxScroll()))};
    }

    public void scrollBy(int dy) {
        scrollBy(dy, false);
    }

    /** Moves the content by dy (positive: down); clamps when asked. */
    public void scrollBy(int dy, boolean clamp) {
        scrollOffset -= dy;
        if (clamp) {
            scrollOffset = Math.max(0, Math.min(scrollOffset, getMaxScroll()));
        }
    }

    /** Snaps the scroll into range and onto a whole row. */
    public void settleScroll() {
        scrollOffset = Math.max(0, Math.min(scrollOffset, getMaxScroll()));
        if (cellHeight > 0 && scrollOffset % cellHeight != 0 && scrollOffset < getMaxScroll()) {
            int rest = scrollOffset % cellHeight;
            scrollOffset += rest < cellHeight / 2 ? -rest : cellHeight - rest;
        }
    }

    public boolean canFling(int x, int y) {
        return expanded && getMaxScroll() > 0 && contains(x, y);
    }

    public boolean isScrollBarLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setScrollBarVisible(boolean visible) {
        this.scrollBarVisible = visible;
    }

    // ---- touch ----

    public boolean contains(int x, int y) {
        return panelRect.contains(x, y);
    }

    /** Index of the item under (x, y), 1-based as the keys are; 0 for none. */
    public int indexAt(int x, int y) {
        if (cellHeight <= 0 || !contains(x, y)) {
            return 0;
        }
        int row = (y - panelRect.top + scrollOffset) / cellHeight;
        int index = row + 1;
        return index < items.length + 1 ? index : 0;
    }

    public void pressAt(int x, int y) {
        pressedIndex = indexAt(x, y);
        itemPressed = pressedIndex > 0;
        if (itemPressed) {
            int top = (pressedIndex - 1) * cellHeight - scrollOffset;
            itemRect.set(0, top, panelRect.width(), top + cellHeight);
        } else {
            itemRect.setEmpty();
        }
    }

    public void onDown(int x, int y) {
        dragged = false;
        pressAt(x, y);
    }

    /** The panel passes on only moves past its touch slop: the touch is a drag, not a pick. */
    public void onMove(int x, int y, int historySize) {
        dragged = true;
    }

    /**
     * A touch that ends without a drag picks the item where it went down (the panel drops the
     * press before it passes the release on).
     */
    public void onUp(int x, int y) {
        int index = indexAt(x, y);
        if (!dragged && index > 0) {
            selectedIndex = index - 1;
            selectedPage = 0;
            commitSelectedWord();
        }
        cancelPress();
    }

    public void cancelPress() {
        pressedIndex = 0;
        itemPressed = false;
    }

    public boolean isItemPressed() {
        return itemPressed;
    }

    public int getPressedIndex() {
        return pressedIndex;
    }

    public KeyItem2 getPressedKey() {
        KeyItem2[] keys = keyboard == null ? null : keyboard.getKeys();
        if (keys == null || pressedIndex <= 0 || pressedIndex >= keys.length) {
            return null;
        }
        return keys[pressedIndex];
    }

    public Rect getItemRect() {
        return itemRect;
    }

    // ---- accessibility ----

    public boolean onHover(View view, AccessibilityHelper helper, MotionEvent event) {
        return onTouch(view, helper, event);
    }

    /** Presses the hovered item so that accessibility can read it. */
    public boolean onTouch(View view, AccessibilityHelper helper, MotionEvent event) {
        pressAt((int) event.getX(), (int) event.getY());
        return itemPressed;
    }

    public void onWordHover(AccessibilityHelper.OnStringEventListener dispatcher, CoreString word, int index) {
        dispatcher.onString(index, word, 0);
    }

    /** One node per word, for the accessibility node provider. */
    public List<ViewRegion> getNodes() {
        nodes.clear();
        for (int i = 0; i < items.length; i++) {
            ViewRegion region = new ViewRegion(items[i]);
            int top = panelRect.top + i * cellHeight - scrollOffset;
            region.setBounds(new Rect(panelRect.left, top, panelRect.right, top + cellHeight));
            nodes.add(region);
        }
        return new ArrayList<>(nodes);
    }

    /** Nodes that are not words (none here). */
    public List<ViewRegion> getExtraNodes() {
        return null;
    }

    public void refreshNodes(CandidateStrip strip) {
        strip.setNodes(getNodes());
    }

    // ---- drawing ----

    public int getViewWidth() {
        return panelRect.width();
    }

    public int getViewHeight() {
        return panelRect.height();
    }

    public final void draw(Canvas canvas, Paint paint, int parts) {
        onDraw(canvas, paint, parts);
    }

    /** Draws the visible words, one per row under a divider, the pressed one highlighted. */
    public void onDraw(Canvas canvas, Paint paint, int parts) {
        if (cellHeight <= 0) {
            return;
        }
        int color = paint.getColor();
        float textSize = paint.getTextSize();
        paint.setTextSize(cellHeight * 0.4f);
        for (int i = 0; i < items.length; i++) {
            int top = i * cellHeight - scrollOffset;
            if (top + cellHeight < 0 || top > panelRect.height() || items[i] == null) {
                continue;
            }
            if (i + 1 == pressedIndex) {
                paint.setColor(0x33000000);
                canvas.drawRect(panelRect.left, top, panelRect.right, top + cellHeight, paint);
            }
            paint.setColor(0xFFDDDDDD);
            canvas.drawLine(bounds.left, top + cellHeight, bounds.right, top + cellHeight, paint);
            paint.setColor(color);
            paint.setFakeBoldText(i == selectedIndex);
            canvas.drawText(items[i], bounds.left, top + cellHeight * 0.65f, paint);
        }
        paint.setFakeBoldText(false);
        paint.setTextSize(textSize);
    }

    /** The candidate style last applied from the settings (SettingsManager2.getCandidateStyle()). */
    public int candidateStyle;

    /** Takes the candidate style from the settings and re-applies the panel style with it. */
    public void applyStyle(int style) {
        candidateStyle = style;
        refreshStyle();
    }
}
