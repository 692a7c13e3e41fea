package com.baidu;

import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.Button;
import com.baidu.input.ImeService;
import com.baidu.input.pub.CoreString;

import io.reactivex.subjects.PublishSubject;
import java.util.Arrays;
import java.util.List;

/**
 * Abstract candidate bar view. Most layout and scroll state is static, so every instance shares
 * it. The cell rectangles in wordRects belong to whichever instance last ran initCandView.
 */
public abstract class CandidateView5 extends BaseCandidateView<CandidateLayoutManager.CandidateRequest> implements BubbleRenderer {
    public static int scrollOffset;
    public static byte scrollState;
    public static int touchState;
    public static byte scrollDirection;
    public static boolean pendingRedraw;
    public static Bitmap moreIcon;
    public static CandidateManager manager;
    public static ImeInputController inputController;
    public static Rect buttonBounds2;
    public static boolean fastScroll;
    public static byte dragState;
    public static Rect[] wordRects;
    public static int pageIndex;
    public static int flingOffset;
    public static boolean isFlinging;
    public static int pendingCount;
    public static byte lastAction;
    public static int animState;
    public static int scrollDelta;
    public static Bitmap hintBitmap;
    public static int candGap;
    public static PublishSubject<Integer> clickSubject;
    /**
     * Seven entries, one per cell in wordRects.
     */
    public static final byte[] CELL_TYPES = {1, 1, 2, 2, 2, 0, 0};
    /**
     * Unit 1 is density-independent pixels. 6dp truncated to whole pixels gives 18px at density
     * 3.0. The value is fixed once, when the class loads.
     */
    public static final int ITEM_GAP = (int) TypedValue.applyDimension(1, 6.0F, AppConfig3.getApplication().getResources().getDisplayMetrics());
    /**
     * Seventeen steps that rise 0 to 4 and fall back twice, starting and ending at 0.
     */
    public static final byte[] BOUNCE_TABLE = {0, 1, 2, 3, 4, 3, 2, 1, 0, 1, 2, 3, 4, 3, 2, 1, 0};
    public static boolean isCandidateVisible = false;
    public static long[] touchTimes = new long[4];
    public LayoutConfig layoutConfig;
    public int pressedIndex;
    public byte emojiStyle;
    public Rect tempRect;
    public int candidateCount;
    public LightingColorFilter highlightFilter;
    public short lastSelected;
    public ColorFilter colorFilter;
    public byte alignment;
    public long bounceTime;
    public String highlightWord;
    public PressTracker pressTracker;
    public int lastCommitIndex;
    public CandCell currentCell;
    public int touchIndex;
    public PageScroller scroller2;
    public int leftEdge;
    public int rightEdge;
    public CandidateListener candPanel;
    public ActionHandler actionHandler;
    public SlidingVisibleWindow<CoreStringSlidingCell> candidateList;
    public CandidateController candWordSlot;
    public boolean forceVisible;
    public short candidateIndex;
    public float textScale;
    public boolean atStart;
    public boolean atEnd;
    public CoreString[] candStrings;
    public byte keyType;
    public int[] candPositions;
    public boolean animating;
    public short scrollPosition;
    public boolean overflowed;
    public int frameIndex;
    public CandidateBar2 candidateStyle;
    public boolean moved;
    public int specialIndex;
    public boolean pressed;
    public boolean longPressed;
    public int firstVisible;
    public boolean dragging;
    public int focusIndex;
    public int candidateCount2;
    public int focusIndex2;
    public int cachedCount;
    public boolean fromTouch;
    public boolean drawHighlight;
    public short textSize;
    public FacadeDrawer candStyle;
    public short baseTextSize;
    public short itemPadding;
    public short minTextSize;
    public int lastPagePos;
    public byte animState2;
    public int animIndex;
    public Bitmap arrowBitmap;
    public final int[] touchPoint = {0, 0};
    public int touchY;
    public Rect contentRect;
    public Rect srcRect;
    public float iconScale;
    public byte bounceStep;
    public CoreString currentWord;
    public byte phase;
    public float downX;
    public float baseX;
    public AnimatorSet animator;
    public int[] cellLefts;
    public float[] alphaValues;
    public float[] hoverValues;
    public CandidateSwitchHelper bitmapSource;
    public CoreString[] itemStringsCache;
    public int shownCount;
    public int iconOffset;
    public int candRightX;
    public List<ViewRegion> accessibilityItems;
    public float hoverScale;
    public final int[] lastTouch;
    public CandidateLayoutManager layoutManager;
    public CandidateView4 candList;
    public Rect closeIconRect;
    public final Paint textPaint;
    public final Paint bgPaint;
    public int[] advances;
    public TouchablePanel touchPanel;
    public final ShortIntAccessor accessor;
    public EventSubscription subscription;

    /**
     * Every view built this way gets its own accessor instance.
     */
    public CandidateView5() {
        this(new ShortIntAccessorImpl());
    }

    public static float setDownX(CandidateView5 view, float value) {
        view.downX = value;
        return value;
    }

    public static Rect[] getWordRects() {
        return wordRects;
    }

    public static float setBaseX(CandidateView5 view, float value) {
        view.baseX = value;
        return value;
    }

    public static int getCandGap() {
        return candGap;
    }

    public static float getIconScale(CandidateView5 view) {
        return view.iconScale;
    }

    public static boolean isSwitchBarEnabled() {
        // All three must hold. Setting 223 defaults to 0, so the switch bar stays off until that
        // setting is stored as 1.
        return ImeGlobal.keyboardMode != 2 && ImePrefs.settings.getInt(223, 0) == 1 && !CloudState.getInstance().isLocked();
    }

    public static int[] getCellLefts(CandidateView5 view) {
        return view.cellLefts;
    }

    public static boolean hasSpecialKey() {
        // An empty array gives false. The loop keeps scanning after a match, but a match is only
        // recorded, never counted.
        final short[] baseShortArray = PrefsHolder.getInstance().getBaseShortArray();
        boolean b = false;
        for (int i = 0; i < baseShortArray.length; ++i) {
            if (baseShortArray[i] == 3848) {
                b = true;
            }
        }
        // with the key 3848 present three entries are enough, otherwise four are needed
        return (b && baseShortArray.length >= 3) || (!b && baseShortArray.length >= 4);
    }

    public static float[] getAlphaValues(CandidateView5 view) {
        return view.alphaValues;
    }

    public static final boolean isScrollBeyondThreshold() {
        // Strictly greater than 16dp in pixels, so 32px at density 2 passes only from 33px. The
        // sign of the delta is ignored.
        return Math.abs(scrollDelta) > AppConfig3.density * 16.0F;
    }

    public static float[] getHoverValues(CandidateView5 view) {
        return view.hoverValues;
    }

    public static final boolean isDragging() {
        return dragState == 1;
    }

    public static CandidateSwitchHelper getBitmapSource(CandidateView5 view) {
        return view.bitmapSource;
    }

    public static int getCandidateCount(CandidateView5 view) {
        return view.candidateCount;
    }

    public static final void releaseBitmaps() {
        moreIcon = null;
        hintBitmap = null;
    }

    public static final void resetState() {
        // The touch state goes through its setter, so any logic added there also runs on reset.
        dragState = 0;
        flingOffset = 0;
        setTouchState(0);
    }

    public static final void restoreScrollOffset() {
        Rect[] rects = wordRects;
        if (rects != null) {
            // pageIndex << 2 is pageIndex * 4, so each page starts four cells further on. The
            // offset moves that cell back to one gap from the start. With a cell left of 230 and a
            // gap of 30, the offset is -200. The index must lie inside wordRects, so with seven
            // cells only pages 0 and 1 are valid.
            scrollOffset = 0 - (rects[pageIndex << 2].left - candGap);
        }
    }

    public static void setTouchState(int state) {
        touchState = state;
    }

    public final CandLoaderConfig getCandLoaderConfig() {
        // Null when there is no candidate parameter or it has no loader. Callers must handle both.
        if (layoutManager.getCandParam() != null && layoutManager.getCandParam().candLoader != null) {
            return layoutManager.getCandParam().candLoader.getConfig();
        }
        return null;
    }

    public boolean isNightMode() {
        return ImeSettingsLoader.nightMode;
    }

    public int getCandCount() {
        return candList.getCandCount();
    }

    public boolean isCompactMode() {
        return ToolbarLogo.getInstance().compact;
    }

    public int getItemPadding() {
        return itemPadding;
    }

    public final Rect getFirstVisibleRect() {
        Rect[] array = layoutManager.getKeyRects();
        // Bounds-checked, but the slot itself may still be null.
        if (array != null && firstVisible >= 0 && firstVisible < array.length) {
            return array[firstVisible];
        }
        return null;
    }

    public final boolean isNotScrollable() {
        return !isScrollable();
    }

    public final int getRightEdge() {
        return rightEdge;
    }

    public final boolean consumeMenuClick() {
        // Index 0 is never treated as the menu key. The index is not bounds-checked against the
        // rectangle array.
        if (this.focusIndex2 > 0) {
            if (this.layoutManager.getKeyRects()[this.focusIndex2] != null) {
                // The bounds are copied, so later changes to the key rectangle do not move the
                // cached bounds.
                ImeGlobal.cachedBounds = new Rect(this.layoutManager.getKeyRects()[this.focusIndex2]);
                ImeGlobal.isCloudEnabled = (SettingsManager2.getInstance().getLevel() == 2);
                this.candidateCount = 0;
                this.resetSelection();
                // The slot and the two stored values are reset only when the slot is positive, so
                // a second click does no extra writes.
                if (ImeGlobal.keyCodeBuffer[3] > 0) {
                    ImeGlobal.keyCodeBuffer[3] = 0;
                    ImeGlobal.abTestConfig.putValue(2150, 0);
                    ImeGlobal.abTestConfig.putValue(2151, 0);
                }
                return true;
            }
            // With no rectangle at the focus index, the count and scroll position are still reset,
            // but the click is not consumed.
            this.candidateCount = 0;
            this.scrollPosition = 0;
        }
        return false;
    }

    public final Rect getPreviousRect() {
        // firstVisible is not bounds-checked here. Only the presence of the array is tested.
        if (this.layoutManager.hasKeyRects() && this.layoutManager.getKeyRects()[this.firstVisible] != null) {
            return this.layoutManager.getKeyRects()[this.firstVisible];
        }
        return null;
    }

    /**
     * Re-lays the seven shared cells inside buttonBounds2. Does nothing unless selected and the
     * bounds exist. wordRects is allocated together with buttonBounds2, so it is present here.
     */
    public void layoutCells() {
        if (isSelected() && buttonBounds2 != null) {
            candGap = 0;
            int count = CandidateSwitchHelper.getCandSwitchCount();
            // A count of zero is laid out as one cell.
            if (count == 0) {
                count = 1;
            }
            // Cells are a third of the width for up to three entries and a quarter beyond that.
            // With width 400 and count 2, cells are 133 wide and the gap is (400-266)/3 = 44, so
            // lefts are 44 and 221. With count 5, the gap is (400-500)/6 = -16 and cells overlap.
            int cellWidth = buttonBounds2.width() / (count > 3 ? 4 : 3);
            candGap = (buttonBounds2.width() - (count * cellWidth)) / (count + 1);
            int height = buttonBounds2.height();
            // All seven cells are positioned whatever the count. Those past the count lie beyond
            // the bounds, which page scrolling relies on.
            for (int i = 0; i < 7; i++) {
                int l = (i * cellWidth) + candGap * (i + 1);
                // Existing Rect objects are reused, so references handed out earlier keep tracking
                // the layout.
                if (wordRects[i] == null) {
                    wordRects[i] = new Rect(l, 0, 0, height);
                } else {
                    wordRects[i].set(l, 0, 0, height);
                }
                // The right edge is set separately because the Rect was created with a right of 0.
                wordRects[i].right = wordRects[i].left + cellWidth;
            }
        }
    }

    public Bitmap getLeftBitmap() {
        return KeymapLoader.getBitmap((byte) 0);
    }

    public final void refreshHighlight() {
        // Nothing changes when there is no list or no word to match.
        if (candidateList == null || TextUtils.isEmpty(highlightWord)) {
            return;
        }
        for (CoreStringSlidingCell coreStringSlidingCell : candidateList.getVisibleItems()) {
            if (coreStringSlidingCell != null && coreStringSlidingCell.getContent() != null) {
                // Only an exact, case-sensitive match stays visible. Cells without content keep
                // their current visibility.
                coreStringSlidingCell.setVisible(highlightWord.equals(coreStringSlidingCell.getContent().value));
            }
        }
    }

    public Bitmap getRightBitmap() {
        return KeymapLoader.getBitmap((byte) 0);
    }

    public void updateCandList() {
        // The keyboard must be set before the candidate parameter that is laid out against it.
        setKey(this.layoutManager.getKeyboard());
        updateCandidate(this.layoutManager.getCandParam());
    }

    /**
     * Copies up to 16 candidates and 5 advance values per candidate into fixed buffers.
     * candidateCount2 must not exceed 16, and advances must hold candidateCount2 * 5 entries.
     */
    public final void rebuildCandData() {
        if (this.candStrings == null) {
            this.candStrings = new CoreString[16];
        }
        if (this.candPositions == null) {
            this.candPositions = new int[16 * 5];
        }
        Arrays.fill(this.candStrings, null);
        Arrays.fill(this.candPositions, 0);
        for (int i = 0; i < this.candidateCount2; i++) {
            this.candStrings[i] = this.candList.getCandidate(i);
            // Assigned inside the loop, so with candidateCount2 of 0 it keeps its previous value.
            this.shownCount = this.candidateCount2;
            int n = 0;
            while (n < 5) {
                // Candidate i owns slots i*5 to i*5+4, so candidate 2 uses 10 to 14.
                this.candPositions[(i * 5) + n] = this.advances[(i * 5) + n];
                n++;
            }
        }
    }

    public int getLastVisibleIndex() {
        // Returns the last index when it is visible, otherwise the count itself, one past the end.
        return isIndexVisible(this.candidateCount2 - 1) ? this.candidateCount2 - 1 : this.candidateCount2;
    }

    public final int getArrowWidth() {
        Bitmap bitmap = KeymapLoader.getBitmap((byte) 7);
        // A missing arrow bitmap counts as zero width.
        return (bitmap != null) ? bitmap.getWidth() : 0;
    }

    public int getTotalCount() {
        return this.iconOffset;
    }

    public void clearCandCache() {
        this.layoutManager.clearCache();
    }

    public Rect getCandBounds() {
        return buttonBounds2;
    }

    public void disposeCandCells() {
        if (this.candidateList != null) {
            for (CoreStringSlidingCell coreStringSlidingCell : this.candidateList.getVisibleItems()) {
                if (coreStringSlidingCell != null && coreStringSlidingCell.hasFlag()) {
                    int left = layoutManager.getCandRect().left;
                    coreStringSlidingCell.getWidth();
                    this.candidateList.getScroll();
                }
            }
        }
    }

    public final DrawState getCurrentWord() {
        // A negative position means no current word. Otherwise the candidate parameter and its
        // loader must both be present.
        if (this.scrollPosition < 0) {
            return null;
        }
        return this.layoutManager.getCandParam().candLoader.getKeyAt(this.scrollPosition);
    }

    public final void clearCandData() {
        // Buffers stay allocated and are only emptied, so rebuildCandData can refill them without
        // reallocating.
        if (this.candStrings != null) {
            Arrays.fill(this.candStrings, null);
        }
        if (this.candPositions != null) {
            Arrays.fill(this.candPositions, 0);
        }
        this.shownCount = 0;
    }

    public final Rect getNextRect() {
        Rect[] array = layoutManager.getKeyRects();
        // Unlike getFirstVisibleRect, index 0 yields null here.
        if (array != null && firstVisible > 0 && firstVisible < array.length) {
            return array[firstVisible];
        }
        return null;
    }

    public final void resetIndexes() {
        // -1 matches what getSelectedIndex returns when nothing is selected.
        animIndex = -1;
        frameIndex = -1;
    }

    public Rect getPrevRect() {
        // Index 0 is excluded. A null slot is returned as null.
        if (specialIndex > 0 && specialIndex < layoutManager.getKeyRects().length) {
            return layoutManager.getKeyRects()[specialIndex];
        }
        return null;
    }

    public void resetSelection() {
        this.scrollPosition = 0;
    }

    public Rect getPopupRect() {
        if (ImeGlobal.isLanguageBarShown()) {
            int idx = this.bitmapSource.getLanguageIndex();
            // The language cell is taken from the shared cell layout and checked for range and
            // presence.
            if (wordRects != null && idx > -1 && idx < wordRects.length && wordRects[idx] != null) {
                // The cell is copied before being moved, so the shared layout keeps local
                // coordinates.
                Rect r = new Rect(wordRects[idx]);
                // Shifts the cell from bar-local to screen coordinates: horizontally by the bar's
                // left edge, vertically by what remains of the display height.
                r.offset(buttonBounds2.left, AppConfig3.displayHeight - ImeGlobal.screenWidthBase - this.accessor.getCount());
                return r;
            }
        }
        return null;
    }

    public final void updateFocusIndex() {
        if (this.animating) {
            this.candidateIndex = 0;
        } else {
            // -1 makes getCurrentCandText return null.
            this.candidateIndex = -1;
        }
    }

    public Rect getNextPageRect() {
        if (focusIndex2 > 0 && focusIndex2 < layoutManager.getKeyRects().length) {
            return layoutManager.getKeyRects()[focusIndex2];
        }
        return null;
    }

    public void hideCandPanel() {
        this.forceVisible = false;
        if (this.candWordSlot != null) {
            this.candWordSlot.reset();
        }
    }

    public final int getLeftEdge() {
        return leftEdge;
    }

    public void saveCandSize() {
        // apply() writes asynchronously. The stored value is the raw size, not the quarter size
        // used for index labels.
        ImePrefs.editor.putInt("opt_now_cand_size", this.textSize).apply();
    }

    public final int getCandCursor() {
        // -1 when the bar is not single-line.
        return this.layoutManager.isSingleLine() ? this.candidateStyle.getSelectedIndex() : -1;
    }

    public void updateTouchRect() {
        if (ImeGlobal.cachedBounds == null) {
            ImeGlobal.cachedBounds = new Rect();
        }
        Rect[] array = layoutManager.getKeyRects();
        if (array != null && focusIndex2 >= 0 && focusIndex2 < array.length && array[focusIndex2] != null) {
            ImeGlobal.cachedBounds.set(array[focusIndex2]);
        }
    }

    public int getCandTextSize() {
        // A quarter of the candidate size, so 48 gives 12.
        return this.textSize >> 2;
    }

    public float measureDotWidth() {
        float textSize = this.textPaint.getTextSize();
        // The shared paint is resized only for this measurement and restored afterwards, so
        // drawing keeps its size.
        this.textPaint.setTextSize(getCandTextSize());
        float measureText = this.textPaint.measureText("0.");
        this.textPaint.setTextSize(textSize);
        return measureText;
    }

    public final void updateSelectedRect() {
        // The cached bounds are only touched when the scroll position indexes an existing slot.
        // The cloud flag is then set unconditionally.
        if (this.layoutManager.getKeyRects() != null && this.scrollPosition >= 0 && this.scrollPosition < this.layoutManager.getKeyRects().length) {
            if (ImeGlobal.cachedBounds == null) {
                ImeGlobal.cachedBounds = new Rect();
            }
            ImeGlobal.cachedBounds.set(this.layoutManager.getKeyRects()[this.scrollPosition]);
            ImeGlobal.isCloudEnabled = true;
        }
    }

    public TouchablePanel getCandTouchHandler() {
        return this.touchPanel;
    }

    public void applyTypeface() {
        if (!FontUtils.isSystemFontActive()) {
            this.textPaint.setTypeface(FontUtils.getCurrentTypeface());
        } else {
            this.textPaint.setTypeface(new DefaultTypefaceProvider().getTypeface());
        }
    }

    public Rect getCandArea() {
        return this.layoutManager.getAuxRect();
    }

    public boolean hasValidCandRect() {
        // Requires candidates, a level below 2 and a non-empty auxiliary area.
        return this.candList.hasCandidates() && SettingsManager2.getInstance().getLevel() < 2 && this.layoutManager.getAuxRect().height() > 0;
    }

    public final Rect getPanelRect() {
        return this.layoutManager.getCandRect();
    }

    public boolean isCandPanelEnabled() {
        // False only for a special keymap in keyboard mode 1.
        return !KeymapUtils.isSpecialKeymap(ImeGlobal.imeService.keyboardView.keymapLoader) || ImeGlobal.keyboardMode != 1;
    }

    /**
     * Width fallback chain. First choice is the right edge of the key after index slot 4, an x
     * coordinate rather than a width. Second is the width of the slot 4 key itself. Last is a
     * fixed size: 190dp tablet portrait, 130dp tablet landscape, 90dp phone portrait, 95dp phone
     * landscape.
     */
    public final int getCandWidthHint() {
        int k = this.layoutManager.getKeyIndexes()[4] + 1;
        if (k >= 0 && k < this.layoutManager.getKeyRects().length) {
            Rect rect = this.layoutManager.getKeyRects()[k];
            if (rect != null && rect.width() > 0) {
                return rect.right;
            }
        }
        int n2 = this.layoutManager.getKeyIndexes()[4];
        if (n2 >= 0 && n2 < this.layoutManager.getKeyRects().length) {
            Rect rect2 = this.layoutManager.getKeyRects()[n2];
            if (rect2 != null && rect2.width() > 0) {
                return rect2.width();
            }
        }
        return DensityUtils2.dp2px(AppConfig3.isTablet ? (AppConfig3.isPortrait ? 190 : 130) : (AppConfig3.isPortrait ? 90 : 95));
    }

    public final void updateLeftSpacing() {
        // Zero and negative positions are treated alike and store 0.
        if (this.scrollPosition <= 0) {
            this.lastSelected = 0;
            this.animState2 = 18;
        } else {
            this.lastSelected = this.scrollPosition;
            this.animState2 = 17;
            // The switcher is told only when the focus key is the one scrolled to.
            if (this.focusIndex == this.scrollPosition) {
                KeymapSwitcher.updateSelection(this.animIndex);
            }
        }
    }

    public CoreString getCurrentCandText() {
        if (this.candidateIndex < 0) {
            return null;
        }
        // A forced-visible panel reads from the word slot instead of the list.
        if (isForcedVisible()) {
            return this.candWordSlot.getCandidate(this.candidateIndex);
        }
        return this.candList.getCandidate(this.candidateIndex);
    }

    public final void updateTrailingState() {
        if (this.candidateIndex < 0) {
            this.animState2 = 18;
        } else {
            this.animState2 = 15;
        }
    }

    public ShortIntAccessor getTouchListener() {
        return this.accessor;
    }

    public CandidateListener getCandPanel() {
        return this.candPanel;
    }

    public final ActionHandler getCandAnimator() {
        // Created and attached on first use. initCandView re-attaches an existing handler to this
        // view.
        if (this.actionHandler == null) {
            this.actionHandler = new ActionHandler();
            this.actionHandler.attach(this);
        }
        return this.actionHandler;
    }

    public final int getSelectedIndex() {
        if (isSelected()) {
            return this.animIndex;
        }
        return -1;
    }

    public final Rect getHighlightRect() {
        // Uses focusIndex to index the visibility array, which must be long enough.
        if (isSelected() && this.layoutManager.getKeyVisibility() != null && this.layoutManager.getKeyVisibility()[this.focusIndex]) {
            return buttonBounds2;
        }
        return null;
    }

    public final boolean hasCandFlag() {
        // Keys are read from 1 to getKeyCount inclusive, so key 0 is skipped.
        for (int i = 1; i <= this.layoutManager.getKeyCount(); ++i) {
            DrawState word = this.layoutManager.getCandParam().candLoader.getKeyAt(i);
            if (word != null) {
                short code = word.getKeyId();
                DrawState info = this.layoutManager.getCandParam().candLoader.getKeyById(code);
                if (info != null) {
                    int n = info.flags;
                    // Bits 16 to 23 must equal 0x0F and the low 16 bits 0x28. So 0x0F0028 matches
                    // and 0x1F0028 does not. The first match decides, and the result is true only
                    // without a custom skin.
                    if ((0xFF0000 & n) == 0xF0000 && (0xFFFF & n) == 0x28) {
                        return !ImeGlobal.isCustomSkinSelected();
                    }
                }
            }
        }
        return false;
    }

    public boolean isCandEmpty() {
        // Reads the slot one past the last candidate. True only when that slot exists and
        // isOccupted holds.
        CoreString str = this.candList.getCandidate(this.candidateCount2);
        return str != null && str.isOccupted();
    }

    /**
     * Rebuilds layout, paint and cached geometry. Steps run in order because later ones read sizes
     * and rectangles set earlier.
     */
    public final void initCandView() {
        if (this.layoutManager.getCandParam() != null && this.layoutManager.getCandParam().candLoader == null) {
            // Building the message can itself throw, so any failure is swallowed and
            // initialisation goes on.
            try {
                SkinLoadListener.debugInfo = "CandHandler init error, candRender.getCandParam().candLoader null! currKeymapLoader="
                        + ImeGlobal.imeService.keyboardView.keymapLoader.getName() + ", gen=" + SettingsManager2.getGeneration();
            } catch (Exception e2) {
            }
        }
        this.setNeedsLayout(true);
        resetState();
        this.resetForInput(true);

        if (this.layoutConfig != null) {
            this.layoutConfig.apply();
        }
        FacadeDrawer g = StyleIndex.styleOf(this.getCandLoaderConfig() == null ? null : this.getCandLoaderConfig().candidateStyle);
        if (this.layoutManager.isSingleLine()) {
            // A single-line bar clamps the size to the bar height minus padding on both sides.
            // Height 120 and padding 10 give at most 100.
            this.textSize = (short) Math.min(this.textSize, this.layoutManager.getCandRect().height() - (AppConfig3.verticalPadding << 1));
        }
        // With height 120 and padding 10 this is 50. It is kept below textSize, which would give
        // textSize minus the padding.
        this.baseTextSize = (short) ((this.layoutManager.getCandRect().height() >> 1) - AppConfig3.verticalPadding);
        if (this.baseTextSize >= this.textSize) {
            this.baseTextSize = (short) (this.textSize - AppConfig3.verticalPadding);
        }
        // With sizes 100 and 50 the step is (100-50)/8 = 6. It is never below 1.
        this.minTextSize = (short) Math.max((this.textSize - this.baseTextSize) / 8, 1);
        this.textPaint.setTextSize((float) this.textSize);
        if (g != null) {
            this.textPaint.setColor(g.textColor);
        }
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setAntiAlias(true);
        this.applyTypeface();
        // The width of "..." in pixels, narrowed to a byte.
        this.emojiStyle = (byte) this.textPaint.measureText("...");
        this.scrollPosition = 0;
        this.resetIndexes();
        animState = 0;
        this.atStart = true;
        this.atEnd = true;
        candGap = 0;

        if (this.isSelected()) {
            // buttonBounds2 and wordRects are allocated together, which other methods rely on when
            // they test only one of them.
            if (buttonBounds2 == null) {
                buttonBounds2 = new Rect();
                wordRects = new Rect[7];
            }
            if (this.layoutManager.getKeyRects() != null) {
                buttonBounds2.set(this.layoutManager.getKeyRects()[this.focusIndex]);
                int count = CandidateSwitchHelper.getCandSwitchCount();
                if (count == 0) {
                    count = 1;
                }
                int cellWidth = buttonBounds2.width() / (count > 3 ? 4 : 3);
                candGap = (buttonBounds2.width() - (count * cellWidth)) / (count + 1);
                int height = buttonBounds2.height();
                for (int j = 0; j < 7; ++j) {
                    // Same cell layout as layoutCells, but always with new Rect objects.
                    wordRects[j] = new Rect(j * cellWidth + candGap * (j + 1), 0, 0, height);
                    wordRects[j].right = wordRects[j].left + cellWidth;
                }
                if (CandidateView5.manager.keepPage) {
                    int currPage = pageIndex * 4;
                    // A page is restored only when a dialog was showing and its first cell exists,
                    // so only pages 0 and 1. Otherwise the bar returns to page 0.
                    if (ImeGlobal.isDialogShowing && currPage < 7) {
                        scrollOffset = -(wordRects[currPage].left - candGap);
                    } else {
                        pageIndex = 0;
                        scrollOffset = 0;
                    }
                }
            }
            // Cleared so the saved page is restored once, and only on the selected path.
            ImeGlobal.isDialogShowing = false;
        }
        // Loaded once into static fields while null. releaseBitmaps clears them so the next
        // initialisation reloads.
        if (CandidateView5.moreIcon == null) {
            CandidateView5.moreIcon = LayoutBitmaps.load((byte) 65);
            LayoutBitmaps.load((byte) 64);
        }
        if (CandidateView5.hintBitmap == null) {
            CandidateView5.hintBitmap = LayoutBitmaps.load((byte) 76);
        }
        // A fresh scroller on each initialisation discards any scroll in progress.
        this.scroller2 = new PageScroller();
        if (this.actionHandler != null) {
            this.actionHandler.attach(this);
        }
        if (ImeGlobal.isFloatingAllowed()) {
            CandidatePanel pg = ImeGlobal.imeService.getCandViewWrapper().createPanel(this);
            this.candidateList = new SlidingVisibleWindow<>(this.layoutManager.getCandRect().width(), new CandidateProvider2(pg));
            // The callback publishes -1 only while accessibility is enabled.
            final CandidateScroller yg = new CandidateScroller(AppConfig3.getApplication(), this.layoutManager.getCandRect(), this.candidateList, null, () -> {
                final AccessibilityTipManager tipManager = ImeGlobal.currentInputState;
                if (tipManager != null && tipManager.isAccessibilityEnabled()) {
                    CandidateView5.clickSubject.onNext(-1);
                }
            });
            yg.setScrollable(this.isScrollable());
            this.candWordSlot = new CandidateController(pg, this.candidateList, yg);
        }
        this.setPanelMode(KeymapLoader.getCurrentPanel(), KeymapLoader.getCurrentInputMode());
        if (this.layoutManager.getCandParam() != null && this.layoutManager.getCandParam().candLoader != null) {
            StyleIndex candidateStyleIndex = this.layoutManager.getCandParam().candLoader.getConfig().candidateStyle;
            StyleIndex backgroundStyleIndex = this.layoutManager.getCandParam().candLoader.getConfig().backgroundStyle;
            // A copy of the panel rectangle is adjusted, so the stored rectangle stays as it is.
            final Rect dest = new Rect(this.layoutManager.getCandRect());
            this.adjustRect(dest, this.layoutManager.getCandRect(), this.getFirstVisibleRect());
            if (this.touchPanel != null) {
                this.touchPanel.updateLayout(dest, candidateStyleIndex, backgroundStyleIndex);
                this.touchPanel.setMessage(ClipboardMonitor.getProcessedCloudKey());
            }
        }
        this.findEmojiIndex();
        // Landscape split screen with a special keymap. Slot 4's key is moved right by 15dp when
        // it starts off-screen. The next key moves by that plus 7dp even if the first did not
        // move. These rectangles are changed in place.
        if (!AppConfig3.isPortrait && SplitScreenLayout.getInstance().isSplitScreenMode()) {
            final ImeService service = ImeGlobal.imeService;
            if (service != null) {
                final SoftKeyboardView keyboardView = service.keyboardView;
                if (keyboardView != null && KeymapUtils.isSpecialKeymap(keyboardView.keymapLoader)) {
                    final int n3 = this.layoutManager.getKeyIndexes()[4];
                    if (n3 >= 0 && n3 < this.layoutManager.getKeyRects().length) {
                        final Rect rect2 = this.layoutManager.getKeyRects()[n3];
                        int offset = 0;
                        if (rect2 != null && rect2.left < 0) {
                            // With left -20 and 15dp as 45px, the offset is 65. The next key then
                            // moves 65 + 21 = 86.
                            offset = -rect2.left + DensityUtils2.dp2px(15.0f);
                            rect2.offset(offset, 0);
                        }
                        if (n3 + 1 < this.layoutManager.getKeyRects().length) {
                            final int nextOffset = offset + DensityUtils2.dp2px(7.0f);
                            final Rect rect3 = this.layoutManager.getKeyRects()[n3 + 1];
                            if (rect3 != null) {
                                rect3.offset(nextOffset, 0);
                            }
                        }
                    }
                }
            }
        }
    }

    public final void refreshAccessibility() {
        byte mode = ImeGlobal.imeService.inputManager.current.getPanelType();
        Announcement panel = ImeGlobal.floatingWindowHolder;
        // No candidate regions while a floating window is showing, or in floating mode with panel
        // type 40 or 53.
        if (panel != null && panel.isWindowShowing() || CandidateView5.manager.floating && (40 == mode || 53 == mode)) {
            return;
        }
        AccessibilityTipManager tipManager = ImeGlobal.currentInputState;
        // Focus binding is updated before the accessibility check, so it also changes when
        // accessibility is off.
        tipManager.setBindingFocus(0, tipManager.isAccessibilityEnabled() || this.candList == null || !this.candList.isShowing());
        if (!ImeGlobal.currentInputState.isAccessibilityEnabled()) {
            return;
        }
        this.accessibilityItems.clear();
        for (int i = 0; this.candidateList != null && this.candidateList.getVisibleItems() != null && i < this.candidateList.getVisibleItems().size(); i++) {
            Rect[] rects = this.layoutManager.getKeyRects();
            int n = this.cachedCount;
            // Items are clipped against the key at cachedCount, or at firstVisible when that slot
            // is empty.
            if (rects[n] == null) {
                n = this.firstVisible;
            }
            final CoreStringSlidingCell coreStringSlidingCell = this.candidateList.getVisibleItems().get(i);
            if (coreStringSlidingCell != null && coreStringSlidingCell.getContent() != null && coreStringSlidingCell.getContent().value != null) {
                final Rect rect = new Rect(this.layoutManager.getCandRect().left + coreStringSlidingCell.getWidth() + this.candidateList.getScroll(), 0, this.layoutManager.getCandRect().left + coreStringSlidingCell.getHeight() + this.candidateList.getScroll(), ImeGlobal.statusBarHeight);
                // An item is kept only if it starts at least 10dp left of that key. Its right edge
                // is clipped to the key's left edge.
                if (this.layoutManager.getKeyRects()[n] != null && rect.left + DensityUtils2.dp2px(10.0f) < this.layoutManager.getKeyRects()[n].left) {
                    if (rect.right > this.layoutManager.getKeyRects()[n].left) {
                        rect.right = this.layoutManager.getKeyRects()[n].left;
                    }
                    String text = CandidateHelper.getCandidateText(ImeGlobal.currentInputState.getHelper(0), this.candList.getInputType(), coreStringSlidingCell.getContent());
                    // Falls back to the raw candidate value when no spoken text is produced.
                    if (text == null) {
                        text = coreStringSlidingCell.getContent().value;
                    }
                    final ViewRegion internalRegion = new ViewRegion(text);
                    internalRegion.setBounds(rect);
                    this.accessibilityItems.add(internalRegion);
                }
            }
        }
        // The "more candidates" button wins when its key exists and feature flags 9 and 85 are
        // both off. It ends the list.
        if (this.layoutManager.getKeyRects()[this.cachedCount] != null && !ImeGlobal.featureFlags[9] && !ImeGlobal.featureFlags[85]) {
            final String string = AppConfig3.getApplication().getString(com.baidu.input_vivo.R.string.accessibility_more_candidate_word);
            final ViewRegion internalRegion3 = new ViewRegion(string);
            internalRegion3.setBounds(this.layoutManager.getKeyRects()[this.cachedCount]);
            internalRegion3.label = Button.class.getName();
            this.accessibilityItems.add(internalRegion3);
            return;
        }
        if (this.layoutManager.getKeyRects()[this.firstVisible] != null) {
            // Otherwise the clear-word button is added only under one of those flags.
            if (ImeGlobal.featureFlags[9] || ImeGlobal.featureFlags[85]) {
                final String string2 = AppConfig3.getApplication().getString(com.baidu.input_vivo.R.string.accessibility_word_clear);
                final ViewRegion internalRegion2 = new ViewRegion(string2);
                if (this.layoutManager.getKeyRects()[this.cachedCount] != null) {
                    internalRegion2.setBounds(this.layoutManager.getKeyRects()[this.cachedCount]);
                } else {
                    internalRegion2.setBounds(this.layoutManager.getKeyRects()[this.firstVisible]);
                }
                internalRegion2.label = Button.class.getName();
                this.accessibilityItems.add(internalRegion2);
            }
        }
    }

    public final void refreshMenuAccessibility() {
        if (!ImeGlobal.currentInputState.isTouchExploration()) {
            return;
        }
        final AccessibilityTipManager tipManager = ImeGlobal.currentInputState;
        tipManager.setBindingFocus(0, tipManager.isAccessibilityEnabled() || this.candList == null || !this.candList.isShowing());
        // Cleared before the floating-window check, so an open window leaves no stale regions.
        this.accessibilityItems.clear();
        final Announcement floatingWindow = ImeGlobal.floatingWindowHolder;
        if (floatingWindow != null && floatingWindow.isWindowShowing()) {
            return;
        }
        final Rect rect = this.layoutManager.getKeyRects()[this.focusIndex2];
        final ViewRegion internalRegion = new ViewRegion(AppConfig3.getApplication().getString(com.baidu.input_vivo.R.string.accessibility_menu));
        internalRegion.setBounds(rect);
        internalRegion.label = Button.class.getName();
        this.accessibilityItems.add(internalRegion);
    }

    public String formatIndexLabel(final int n) {
        // Turns a zero-based index into a one-digit label, so ten candidates fit single digits. 0
        // gives "1", 8 gives "9" and 9 gives "0".
        if (n == 9) {
            return String.valueOf(0);
        }
        return String.valueOf(n + 1);
    }

    public final void readCandIndexes() {
        // The array must hold at least 32 entries. Null leaves all four fields unchanged.
        final int[] v = this.layoutManager.getKeyIndexes();
        if (v == null) {
            return;
        }
        this.focusIndex = v[14];
        this.cachedCount = v[9];
        this.firstVisible = v[8];
        this.focusIndex2 = v[31];
    }
}
