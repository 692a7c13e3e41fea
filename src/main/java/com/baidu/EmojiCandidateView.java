/*
 * Draws a row of emoji and text candidates on a host view and turns taps on them into commits.
 * onMeasure passes the measured size to layoutItems, which builds one rect per item in itemRects.
 * onDraw then paints each valid item into the rect at the same index and highlights the one at
 * pressedIndex. handleTouchDown records the pressed item, and handleTouchCancel commits it through
 * handleItemClick only when the release lands on the same item. bindView must come before any
 * touch, because every touch handler calls getHostView().postInvalidate(); layoutItems must come
 * before onDraw, which indexes itemRects.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

public class EmojiCandidateView implements ViewDelegate {
    /**
     * Rect last given to layoutItems, read by onDraw for the separator line; null until layout has
     * run with a non-empty item list.
     */
    public Rect bounds;
    public int highlightColor;
    /**
     * One rect per candidate at the same index as items, rebuilt on every layout; null before the
     * first layout, so findItemIndex then returns -1.
     */
    public Rect[] itemRects;
    /**
     * Runs at the end of every handleItemClick, including when the item is null or invalid and
     * nothing is committed.
     */
    public final Runnable onItemClick;
    public Paint textPaint;
    public final EmojiCandidate[] items;
    public View hostView;
    public int baseColor;
    public int textColor;
    public final boolean darkMode;
    public float textSize;
    public float itemScale;
    public int separatorColor;
    public final boolean showSeparator;
    /**
     * Index of the item under the current press, or -1 when none; onDraw highlights it and
     * handleTouchCancel compares it with the release point.
     */
    public int pressedIndex;
    /**
     * Becomes true after the first onDraw, so the statistics events in onDraw are sent only during
     * that first pass.
     */
    public boolean drawn;
    /**
     * Colours, sizes and the paint are computed once here through initPaint; later theme or size
     * changes reach this view only if initPaint is called again.
     */
    public EmojiCandidateView(EmojiCandidate[] items, Runnable onItemClick, boolean showSeparator, boolean darkMode) {
        AppMethodBeat.i(36972);
        this.pressedIndex = -1;
        this.drawn = false;
        this.items = items;
        this.onItemClick = onItemClick;
        this.showSeparator = showSeparator;
        this.darkMode = darkMode;
        initPaint();
        AppMethodBeat.o(36972);
    }
    @Override // com.baidu.ViewDelegate
    public void bindView(View view) {
        this.hostView = view;
    }
    public final void initPaint() {
        AppMethodBeat.i(36992);
        // Item scale relative to AppConfig3.baseSize, reduced by a factor of 0.84.
        this.itemScale = (AppConfig3.getTextSize() * 0.84f) / AppConfig3.baseSize;
        this.textColor = ColorResolver2.getKeyColor();
        this.baseColor = ColorResolver2.getCandidateBackColor();
        // Default size of 18 times the configured text size; applyThemeColor may replace it with
        // the theme font size, and the font size adjuster then rescales whichever value remains.
        this.textSize = AppConfig3.getTextSize() * 18.0f;
        // Runs after the defaults and before the alpha blends below, so a theme font can override
        // textSize and textColor and the separator is then derived from the themed text colour.
        applyThemeColor();
        if (this.darkMode) {
            this.highlightColor = -1907738;
            this.separatorColor = -1446670;
        } else {
            // Light mode derives the colours from the theme: the highlight is the candidate
            // background colour at alpha 51 of 255, and the separator below is the text colour at
            // alpha 25.
            this.highlightColor = CanvasViewUtilsKt.withAlpha(this.baseColor, 51);
            CanvasViewUtilsKt.withAlpha(this.textColor, 51);
            this.separatorColor = CanvasViewUtilsKt.withAlpha(this.textColor, 25);
        }
        // The size is truncated to an int before adjustment, so for example 37.8 is passed as 37.
        this.textSize = VoiceGlobal.getFontSizeAdjuster().adjust((int) this.textSize);
        this.textPaint = new Paint();
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setAntiAlias(true);
        AppMethodBeat.o(36992);
    }
    public final void applyThemeColor() {
        AppMethodBeat.i(36999);
        KeyMapParams params = SettingsManager2.getKeyMapParams();
        // Theme values apply only when the whole chain from key map params to the candidate style
        // is non-null and current settings exist; otherwise the defaults from initPaint remain.
        if (params != null && params.getKeyInfo() != null && params.getKeyInfo().candidateStyle != null && SettingsManager2.getCurrent() != null) {
            FacadeDrawer drawer = params.getKeyInfo().candidateStyle.getFont();
            if (drawer != null) {
                this.textSize = drawer.textSize;
                // Forces the theme text colour to full opacity, whatever alpha the theme font
                // carried.
                this.textColor = CanvasViewUtilsKt.withAlpha(drawer.textColor, 255);
            } else {
                this.textColor = CanvasViewUtilsKt.withAlpha(this.textColor, 255);
            }
        }
        AppMethodBeat.o(36999);
    }
    @Override // com.baidu.ViewDelegate
    public boolean handleTouchCancel(int x, int y) {
        AppMethodBeat.i(37048);
        int findItemIndex = findItemIndex(x, y);
        int pressed = this.pressedIndex;
        if (pressed != findItemIndex || pressed == -1) {
            this.pressedIndex = -1;
        } else {
            handleItemClick(pressed);
        }
        invalidateHost();
        AppMethodBeat.o(37048);
        return true;
    }
    /**
     * Linear scan in item order; the first rect containing the point wins, and -1 means no rect
     * matched or layout has not run yet.
     */
    public final int findItemIndex(int x, int y) {
        AppMethodBeat.i(37038);
        int index = 0;
        if (this.itemRects != null) {
            while (true) {
                Rect[] rectArr = this.itemRects;
                if (index >= rectArr.length) {
                    break;
                } else if (rectArr[index].contains(x, y)) {
                    AppMethodBeat.o(37038);
                    return index;
                } else {
                    index++;
                }
            }
        }
        AppMethodBeat.o(37038);
        return -1;
    }
    @Override // com.baidu.ViewDelegate
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(37100);
        if (CollectionUtils2.isEmpty(this.items)) {
            AppMethodBeat.o(37100);
            return;
        }
        // Background goes first so that the separator and items paint on top of it.
        if (VoiceGlobal.getImeBridge().getSearchService().getSearchCardShown().invoke()) {
            CanvasViewUtilsKt.getSearchCardBackground(getHostView().getResources()).draw(canvas);
        }
        if (this.showSeparator) {
            this.textPaint.setColor(this.separatorColor);
            // Horizontal line one pixel above the bottom edge, inset by 8 times the text size on
            // both sides; it sits in the row that layoutItems keeps free when showSeparator is
            // set.
            canvas.drawLine(this.bounds.left + (AppConfig3.getTextSize() * 8.0f), this.bounds.bottom - 1, this.bounds.right - (AppConfig3.getTextSize() * 8.0f), this.bounds.bottom - 1, this.textPaint);
        }
        this.textPaint.setColor(this.textColor);
        for (int i = 0; i < this.items.length; i++) {
            EmojiCandidate item = this.items[i];
            if (item != null && item.isValid()) {
                // Relies on layoutItems having sized itemRects to items.length; items skipped as
                // null or invalid still own a rect.
                Rect rect = this.itemRects[i];
                if (this.pressedIndex == i) {
                    // The highlight reuses the text paint, so the colour is switched back at once
                    // so that the item content keeps textColor.
                    this.textPaint.setColor(this.highlightColor);
                    canvas.drawRect(rect, this.textPaint);
                    this.textPaint.setColor(this.textColor);
                }
                // Size is set again before each item so every item starts from textSize, whatever
                // an earlier item's drawing did to the shared paint.
                this.textPaint.setTextSize(this.textSize);
                if (item.isEmoji()) {
                    VoiceResultProvider provider = VoiceGlobal.getImeBridge().getEmojiRenderer();
                    if (provider != null) {
                        provider.drawEmoji(item.getEmojiData(), canvas, this.textPaint, rect, this.itemScale);
                    }
                } else {
                    CanvasViewUtilsKt.drawTextFitted(canvas, item.getText(), rect, 0.85f, this.textPaint, true);
                }
                // report the shown item type once, on the first draw
                if (!this.drawn && VoiceGlobal.getStatsConfig().isEnabled()) {
                    if (item.isEmoji()) {
                        StatisticsManager.getInstance().addEvent(580);
                    } else {
                        StatisticsManager.getInstance().addEvent(578);
                    }
                }
            }
        }
        // Set after the loop so every valid item in the first draw is reported, not only the
        // first.
        this.drawn = true;
        AppMethodBeat.o(37100);
    }
    @Override // com.baidu.ViewDelegate
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Lays out directly from the spec sizes, whatever their mode, giving a rect anchored at
        // the origin.
        AppMethodBeat.i(37009);
        layoutItems(new Rect(0, 0, View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec)));
        AppMethodBeat.o(37009);
    }
    public final View getHostView() {
        return this.hostView;
    }
    /**
     * With fewer than 5 items the content width is split evenly: width 100 and 3 items gives
     * itemWidth 33 and narrowCount 34*3-100 = 2, so widths 33, 33, 34. With 5 or more, leading
     * emoji items each take a fixed emojiWidth, and the items after the first non-emoji share what
     * is left. In that case every item up to the first non-emoji must be non-null, since isEmoji
     * is called on it.
     */
    public final void layoutItems(Rect rect) {
        AppMethodBeat.i(37027);
        if (CollectionUtils2.isEmpty(this.items)) {
            AppMethodBeat.o(37027);
            return;
        }
        this.bounds = rect;
        Rect outer = this.bounds;
        // Inner area skips one pixel at the top and, when the separator is shown, one pixel at the
        // bottom for the line.
        Rect content = new Rect(outer.left, outer.top + 1, outer.right, this.showSeparator ? outer.bottom - 1 : outer.bottom);
        this.itemRects = new Rect[this.items.length];
        if (this.itemRects.length >= 5) {
            float unitWidth;
            float scale;
            if (AppConfig3.isPortrait) {
                unitWidth = DensityUtils3.dpToPx(61.0f);
                scale = this.itemScale;
            } else {
                unitWidth = DensityUtils3.dpToPx(98.0f);
                scale = this.itemScale;
            }
            // Unit width is 61 dp in portrait and 98 dp in landscape, scaled by itemScale; for
            // example 183 px times 0.84 truncates to 153 px.
            int emojiWidth = (int) (unitWidth * scale);
            // leading emoji items get a fixed width
            int emojiCount = 0;
            for (int index = 0; index < this.itemRects.length; index++) {
                int left = content.left + emojiWidth * index;
                if (!this.items[index].isEmoji()) {
                    break;
                }
                this.itemRects[index] = new Rect(left, content.top, left + emojiWidth, content.bottom);
                emojiCount++;
            }
            int remainingWidth = content.width() - emojiWidth * emojiCount;
            int remainingCount = this.itemRects.length - emojiCount;
            int itemWidth = remainingCount == 0 ? 0 : remainingWidth / remainingCount;
            // Count of remaining items that get itemWidth; the rest get one pixel more so the
            // widths add up exactly. With 250 px left for 3 items: 83 each, narrowCount 84*3-250 =
            // 2, giving 83, 83, 84.
            int narrowCount = (itemWidth + 1) * remainingCount - remainingWidth;
            Rect start;
            if (emojiCount == 0) {
                start = new Rect(content.left, content.top, content.left, content.bottom);
            } else {
                // Non-emoji items continue from the right edge of the last emoji rect; with no
                // emoji, an empty rect at the content's left edge is the start.
                start = this.itemRects[emojiCount - 1];
            }
            distributeItems(itemWidth, narrowCount, emojiCount, this.itemRects.length, start);
        } else {
            int itemWidth = content.width() / this.itemRects.length;
            int narrowCount = (itemWidth + 1) * this.itemRects.length - content.width();
            distributeItems(itemWidth, narrowCount, 0, this.itemRects.length, new Rect(content.left, content.top, content.left, content.bottom));
        }
        AppMethodBeat.o(37027);
    }
    public final void invalidateHost() {
        AppMethodBeat.i(37069);
        // postInvalidate lets the touch handlers request a redraw from any thread.
        getHostView().postInvalidate();
        AppMethodBeat.o(37069);
    }
    @Override // com.baidu.ViewDelegate
    public boolean handleTouchUp(int x, int y) {
        AppMethodBeat.i(37066);
        // Plain release clears the press without committing anything; committing happens only in
        // handleTouchCancel.
        this.pressedIndex = -1;
        invalidateHost();
        AppMethodBeat.o(37066);
        return true;
    }
    // lays out items from..to-1 after start; the first narrowCount get itemWidth, the rest one pixel more
    public final void distributeItems(int itemWidth, int narrowCount, int from, int to, Rect start) {
        AppMethodBeat.i(37034);
        Rect previous = start;
        for (int index = from; index < to; index++) {
            Rect[] rectArr = this.itemRects;
            Rect current = new Rect(previous.right, previous.top, previous.right, previous.bottom);
            rectArr[index] = current;
            // Items whose index is below from + narrowCount get exactly itemWidth, and later ones
            // itemWidth + 1, each starting at the previous rect's right edge.
            if (index < narrowCount + from) {
                current.right += itemWidth;
            } else {
                current.right += itemWidth + 1;
            }
            previous = this.itemRects[index];
        }
        AppMethodBeat.o(37034);
    }
    @Override // com.baidu.ViewDelegate
    public boolean handleTouchDown(int x, int y) {
        AppMethodBeat.i(37040);
        // Returns true only when the press lands on an item, so the caller can decline gestures
        // that start outside every item.
        this.pressedIndex = findItemIndex(x, y);
        invalidateHost();
        boolean hit = this.pressedIndex != -1;
        AppMethodBeat.o(37040);
        return hit;
    }
    public final void handleItemClick(int index) {
        AppMethodBeat.i(37061);
        EmojiCandidate[] candidates = this.items;
        // Null or invalid candidates skip both the commit and the click count, but onItemClick
        // below still runs.
        if (!(candidates[index] == null || !candidates[index].isValid())) {
            if (this.items[index].isEmoji()) {
                // Emoji candidates are committed as emoji and all others as emoticons; the click
                // count that follows uses the same split.
                VoiceGlobal.getCommitHandler().commitEmoji(this.items[index].getText());
            } else {
                VoiceGlobal.getCommitHandler().commitEmoticon(this.items[index].getText());
            }
            if (this.items[index].isEmoji()) {
                BehaviorLogger.getInstance().addCount(50128, "emoji的点击用户比例");
            } else {
                BehaviorLogger.getInstance().addCount(50129, "颜文字的点击用户比例");
            }
        }
        this.onItemClick.run();
        AppMethodBeat.o(37061);
    }
    @Override // com.baidu.ViewDelegate
    public boolean handleTouchMove(int x, int y) {
        // Moves are ignored and the recorded press stays put; whether the item is committed is
        // decided at release by comparing indexes.
        return true;
    }
}
