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
import android.graphics.Canvas;
import android.text.TextPaint;
import com.baidu.input.ime.ocr.OcrHelper;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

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
    public float[] cellLefts;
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

    public static float[] getCellLefts(CandidateView5 view) {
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
        return DeviceLevel.getBitmap((byte) 0);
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
        return DeviceLevel.getBitmap((byte) 0);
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
        Bitmap bitmap = DeviceLevel.getBitmap((byte) 7);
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
        return DensityUtils3.dpToPx(AppConfig3.isTablet ? (AppConfig3.isPortrait ? 190 : 130) : (AppConfig3.isPortrait ? 90 : 95));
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
        this.setPanelMode(DeviceLevel.getCurrentPanel(), DeviceLevel.getCurrentInputMode());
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
                            offset = -rect2.left + DensityUtils3.dpToPx(15.0f);
                            rect2.offset(offset, 0);
                        }
                        if (n3 + 1 < this.layoutManager.getKeyRects().length) {
                            final int nextOffset = offset + DensityUtils3.dpToPx(7.0f);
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
                if (this.layoutManager.getKeyRects()[n] != null && rect.left + DensityUtils3.dpToPx(10.0f) < this.layoutManager.getKeyRects()[n].left) {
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

    public static byte pendingAction;
    public static int selectedIndex;
    public static ImeViewState candParam;
    public static ImeInputController candRenderState;
    public static Rect buttonBounds;
    public static byte cachedIconType;
    public static int pageIndex2;
    public static boolean sharedFlag;
    public static int scrollOffset2;
    public static int highlightState;
    public static int scrollBaseOffset;
    public static final byte[] STATE_TABLE = {1, 1, 2, 2, 2, 0, 0};
    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is 6 dp in pixels (18 px at density 3.0). It
     * is computed once at class load.
     */
    public static final int gapPx = (int) TypedValue.applyDimension(1, 6.0F, AppConfig3.getApplication().getResources().getDisplayMetrics());
    /**
     * Index 1 is a timestamp checked against a 271 ms window in scrollToCurrentIndex. Index 2 is
     * the slide start time and index 3 the slide duration used by drawCandidates and
     * advanceAnimation.
     */
    public static long[] sharedTimes = new long[4];
    public CandidateHelper candidateHelper;
    public LightingColorFilter lightingFilter;
    public CandidateScroller scroller;
    public int offsetY;
    public int drawLayer;
    public CandidateAnimator candAnimator;
    public float scaleFactor;
    public boolean keyHandled;
    public boolean layoutChanged;
    public int modeValue;
    public boolean opened;
    public boolean flinging;
    public boolean queued;
    public boolean resized;
    public boolean updated;
    public short savedStart;
    public FacadeDrawer highlightDrawer;
    public short savedEnd;
    public short savedIndex;
    public short savedCursor;
    public int reservedWidth;
    public int cursorPos;
    public float dragStartX;
    public int[] cellWidths;
    public float[] alphaArray;
    public final int[] cursorPos2;
    public CandidateLayoutManager candRenderer;
    public TouchablePanel touchHandler;
    public final ShortIntAccessor handler;
    public io.reactivex.disposables.Disposable candHandlerState;

    /**
     * Distance the slide animation travels for a direction code. Directions -1, 2 and 6 read
     * candPositions keyed by the last shown item. Directions -2, 1 and 5 read advances keyed by
     * the last item of candidateCount2. Other codes use the content width.
     */
    public final int measureWidth(int direction) {
        int width;
        switch (direction) {
            case -1:
            case 2:
            case 6: {
                int last = shownCount - 1;
                // The lookup key is the last index times five: 3 shown items give key 10, and none
                // shown gives -5.
                int index = clampIndex(this.candPositions, last * 5 + 0);
                int[] positions = this.candPositions;
                width = positions[index];
                // The stored width is used only when isInRange accepts it; otherwise the full
                // content width is returned.
                if (isInRange(last, positions)) {
                    return width;
                }
                return candRenderer.getContentBounds().width();
            }
            case -2:
            case 1:
            case 5: {
                int last = candidateCount2 - 1;
                int index = clampIndex(this.advances, last * 5 + 0);
                int[] widths = this.advances;
                width = widths[index];
                if (!isInRange(last, widths)) {
                    width = candRenderer.getContentBounds().width();
                }
                return width;
            }
            default:
                return candRenderer.getContentBounds().width();
        }
    }

    /**
     * Items are numbered from 1 up to and including getCount(), so slot 0 is never examined. If
     * several items match, the last one wins, and 0 means no match.
     */
    public final void findEmojiIndex() {
        specialIndex = 0;
        if (candRenderer.getCount() > 0) {
            for (int i = 1; i <= candRenderer.getCount(); i++) {
                DrawState cs = candRenderer.getCandidateData().items.getItem(i);
                if (cs != null && cs.code == 983124) {
                    // The short cast wraps any index above 32767.
                    specialIndex = (short) i;
                }
            }
        }
    }

    public final void drawScrolling(Canvas canvas) {
        // Draws only when there are candidates, in RTL, or with feature flag 9 set. The
        // save/restore pair keeps the clip from leaking into later drawing.
        if (candidateCount2 > 0 || ImeGlobal.isRtl || ImeGlobal.featureFlags[9]) {
            canvas.save();
            // The clip extends past the content's right edge by getExtraWidth() so items
            // overhanging that edge stay visible.
            canvas.clipRect(candRenderer.getContentBounds().left, candRenderer.getContentBounds().top, candRenderer.getContentBounds().right + getExtraWidth(), candRenderer.getContentBounds().bottom);
            textPaint.setTextAlign(Paint.Align.LEFT);
            // Flag 78 is cleared on every scrolling draw, before the candidates are drawn.
            ImeGlobal.featureFlags[78] = false;
            candWordSlot.drawCandidates(canvas, candidateCount2, isNotDragging());
            refreshAccessibility();
            canvas.restore();
        }
    }

    public void flushRenderer() {
        CandidateController slot = this.candWordSlot;
        if (slot != null) {
            slot.hide();
        }
    }

    public final void drawBody(Canvas canvas) {
        drawSpecialSection(canvas, DeviceLevel.getCurrentPanel(), DeviceLevel.getCurrentInputMode());
    }

    public final boolean hasWords() {
        if (candList.hasItems()) {
            return true;
        }
        return false;
    }

    /**
     * Floating mode always takes the scrolling path. Otherwise a selectedIndex outside the six
     * slide directions draws the static buttons at full alpha (255).
     */
    public void drawCandidates(Canvas canvas) {
        if (ImeGlobal.isFloatingAllowed()) {
            drawScrolling(canvas);
            return;
        }
        canvas.save();
        if (candidateCount2 > 0 || ImeGlobal.isRtl || ImeGlobal.featureFlags[9]) {
            int direction = selectedIndex;
            if (direction != -2 && direction != -1 && direction != 1 && direction != 2 && direction != 5 && direction != 6) {
                canvas.save();
                canvas.clipRect(candRenderer.getContentBounds());
                drawButtons(canvas, candRenderer.getContentBounds().left, candRenderer.getContentBounds().top, 255);
                canvas.restore();
            } else {
                int width = measureWidth(selectedIndex);
                int progress;
                if (selectedIndex != 5 && selectedIndex != 6) {
                    long now = System.currentTimeMillis();
                    long[] times = sharedTimes;
                    // Progress is elapsed time scaled to width: width 600, 100 ms elapsed and 300
                    // ms duration give 200. Directions 5 and 6 use progress 0.
                    progress = (int) ((now - times[2]) * width / times[3]);
                } else {
                    progress = 0;
                }
                // Every frame shortens the stored duration by 12 ms, so later frames advance
                // further per millisecond.
                sharedTimes[3] -= 12L;
                // -2 slides the offset from width to 0, -1 from 0 to -width, 1 from 0 to width,
                // and 2 from -width to 0. Progress outside 0..width snaps to the end value.
                // Directions 5 and 6 leave scrollOffset2 as it was.
                switch (selectedIndex) {
                    case -2:
                        if (progress >= 0 && progress <= width) {
                            scrollOffset2 = width - progress;
                        } else {
                            scrollOffset2 = 0;
                        }
                        break;
                    case -1:
                        if (progress >= 0 && progress <= width) {
                            scrollOffset2 = 0 - progress;
                        } else {
                            scrollOffset2 = 0 - width;
                        }
                        break;
                    case 1:
                        if (progress >= 0 && progress <= width) {
                            scrollOffset2 = progress;
                        } else {
                            scrollOffset2 = width;
                        }
                        break;
                    case 2:
                        if (progress >= 0 && progress <= width) {
                            scrollOffset2 = progress - width;
                        } else {
                            scrollOffset2 = 0;
                        }
                        break;
                    default:
                        break;
                }
                int start = candRenderer.getContentBounds().left + scrollOffset2;
                int end;
                int clip;
                // The new content spans one width before start for -2/1/5 and one width after it
                // for -1/2/6. The clip flag decides whether the outgoing content is drawn as well.
                // It is skipped when scrollDirection is 1 for the first group and 2 for the
                // second.
                switch (selectedIndex) {
                    case -2:
                    case 1:
                    case 5:
                        end = start - width;
                        clip = scrollDirection == 1 ? 0 : 1;
                        break;
                    case -1:
                    case 2:
                    case 6:
                        end = width + start;
                        clip = scrollDirection != 2 ? 1 : 0;
                        break;
                    default:
                        end = 0;
                        clip = 0;
                        break;
                }
                // When start < end, the new candidates fill start..end and the outgoing content
                // fills end..right. Otherwise the new candidates fill start..right and the
                // outgoing content fills end..start.
                if (start < end) {
                    drawClippedCandidates(canvas, start, candRenderer.getContentBounds().top, end, candRenderer.getContentBounds().bottom);
                    if (clip != 0) {
                        drawClipped(canvas, end, candRenderer.getContentBounds().top, candRenderer.getContentBounds().right, candRenderer.getContentBounds().bottom);
                    }
                } else {
                    drawClippedCandidates(canvas, start, candRenderer.getContentBounds().top, candRenderer.getContentBounds().right, candRenderer.getContentBounds().bottom);
                    if (clip != 0) {
                        drawClipped(canvas, end, candRenderer.getContentBounds().top, start, candRenderer.getContentBounds().bottom);
                    }
                }
                canvas.clipRect(0, 0, AppConfig3.displayWidth, AppConfig3.displayHeight);
            }
        }
        canvas.save();
        canvas.restore();
        refreshAccessibility();
    }

    public final boolean needsSmartPredict() {
        return isSpecialKeyboard() || isPredictSupported() || ImeGlobal.imeService.getSmartPredictor().isActive();
    }

    public void drawFrame(Canvas canvas) {
        drawDefault(canvas);
    }

    /**
     * Special devices are always treated as forced visible, whatever forceVisible holds.
     */
    public boolean isForcedVisible() {
        if (DeviceRomInfo.isSpecialDevice()) {
            return true;
        }
        return forceVisible;
    }

    public boolean updateCandidates(int delay) {
        boolean hasUpdate = candRenderer.update(delay);
        handler.setScrollState(candRenderer.getScrollState());
        ImeGlobal.navBarHeight = candRenderer.getNavHeight();
        // Narrowing to the full bounds happens only in sliding mode 2 with the mini-map on. The
        // short casts wrap coordinates above 32767.
        if (SlidingLayoutManager.getInstance().getMode() == 2 && ImeGlobal.isMiniMapMode()) {
            handler.setRange((short) candRenderer.getFullBounds().left, (short) candRenderer.getFullBounds().right);
        }
        // The old bar style's render state is reset before the bar is dropped. Special devices
        // switch to state 2, and other non-bar layouts switch to state 0.
        if (DeviceRomInfo.isSpecialDevice()) {
            CandidateBar2 style = this.candidateStyle;
            if (style != null) {
                style.resetRenderState();
            }
            candRenderState.switchState((byte) 2);
            this.candidateStyle = null;
        } else if (candRenderer.isBarMode()) {
            // The bar is created lazily and re-bounded on every update while bar mode lasts.
            if (this.candidateStyle == null) {
                this.candidateStyle = new CandidateBar2(this);
            }
            this.candidateStyle.refresh();
            this.candidateStyle.setBounds(candRenderer.getBarBounds().left, candRenderer.getBarBounds().top, candRenderer.getBarBounds().right, candRenderer.getBarBounds().bottom);
        } else {
            CandidateBar2 style = this.candidateStyle;
            if (style != null) {
                style.resetRenderState();
            }
            candRenderState.switchState((byte) 0);
            this.candidateStyle = null;
        }
        return hasUpdate;
    }

    public final boolean hasSpecialFlag() {
        return candRenderState.isSystemKey(31);
    }

    public final void resetState2() {
        pageIndex2 = 0;
        dragState = 0;
        // 0 is not a slide direction, so drawCandidates falls back to the static button path.
        setSelectedIndex(0);
        scrollOffset2 = 0;
        cachedIconType = 0;
    }

    public boolean isEnabledAndUpdated() {
        return isCandVisible() && fromTouch;
    }

    public final void setLayoutIndex(int index) {
        candRenderer.setStartIndex(index);
        candRenderer.setEndIndex(index);
        candRenderer.setPageIndex(index);
    }

    /**
     * Returns true while another frame is needed. The checks run in priority order: drag
     * countdown, timed slide, pending action, bounce, then bar animation.
     */
    public final boolean advanceAnimation() {
        byte drag = dragState;
        if (drag > 0) {
            dragState = (byte) (drag - 1);
            if (dragState <= 0) {
                dragState = 0;
                // For direction 11 the final slide offset becomes the new resting scroll offset.
                if (11 == selectedIndex) {
                    scrollOffset = scrollOffset2;
                }
                setSelectedIndex(0);
                scrollOffset2 = 0;
                candParam.update((byte) 1, false);
            }
            return true;
        }
        if (animState > 0) {
            long now = System.currentTimeMillis();
            long[] times = sharedTimes;
            // The timed slide ends once the elapsed time exceeds the stored duration.
            if (now - times[2] > times[3]) {
                animState = 0;
            }
            if (animState == 0) {
                switch (selectedIndex) {
                    case -2:
                        if (scrollDirection != 1) {
                            animState2 = 9;
                        }
                        break;
                    case 2:
                        if (scrollDirection != 2) {
                            animState2 = 8;
                        }
                        break;
                    default:
                        animState2 = 0;
                        break;
                }
                setSelectedIndex(0);
                clearCandData();
                scrollOffset2 = 0;
                // A queued follow-up (9 after -2, 8 after 2) returns false so the caller stops
                // this cycle, after the touch event is cleared.
                if (animState2 != 0) {
                    candParam.update((byte) 1, false);
                    candRenderState.clearTouchEvent();
                    return false;
                }
            }
            return true;
        }
        // The pending action is consumed even when scrolling is disabled and no animation starts.
        if (pendingAction != 0) {
            if (SlidingLayoutManager.getInstance().isScrollEnabled()) {
                startScrollAnimation(0, pendingAction);
            }
            pendingAction = 0;
            return true;
        }
        // The bounce advances at most one step per 100 ms and stops at the table's last index.
        if (isFlinging && bounceStep < BOUNCE_TABLE.length - 1) {
            long now = System.currentTimeMillis();
            if (now - bounceTime > 100L) {
                bounceStep++;
                bounceTime = now;
            }
            return true;
        }
        if (candRenderer.isBarMode()) {
            // This relies on updateCandidates having created candidateStyle while bar mode is on.
            return candidateStyle.isAnimating();
        }
        return false;
    }

    public final boolean isHidden() {
        // && binds tighter than ||, so the first term is "pressed and window not resized". The
        // preference defaults to false, which makes the method return false until it is set.
        boolean hideFont = SmsHintBar.getInstance().isPressed() && !ImeGlobal.isWindowResized || !TextUtils.isEmpty(SmsHintBar.getInstance().getContent()) || isOcrActive() || ClipboardMonitor.isActive() || SettingsHolder.getInstance().isShowing() || !TextUtils.isEmpty(OcrHelper.unusedString) || !AppPrefs.defaultLog.getBoolean("pref key_trigger_quick_switch_view", false);
        if (hideFont || !FontSwitchView.getInstance().isEnabled() || buttonBounds == null) {
            return false;
        }
        return true;
    }

    public boolean hasNextCandidate() {
        // A negative index means nothing is selected. In forced-visible mode any non-negative
        // index counts; otherwise it must be below candidateCount2.
        if (this.candidateIndex < 0) {
            return false;
        }
        if (isForcedVisible()) {
            return true;
        }
        return this.candidateIndex < this.candidateCount2;
    }

    public final void setCursor(int newIndex) {
        candRenderer.setCursorIndex(newIndex);
        if (candRenderer.isBarMode()) {
            candidateStyle.selectItem(newIndex);
        }
    }

    public final void commitSelected() {
        if (hasNextCandidate()) {
            CoreString word = getCurrentCandText();
            if (word != null) {
                candList.setCurrent(word, false);
            }
        }
    }

    public boolean isSpecialKeyboard() {
        return FeatureSwitch3.isEnabled();
    }

    public CandidateScroller getFlipper() {
        return scroller;
    }

    public Rect getCandidateRect() {
        int index = bitmapSource.getSwitchIndex();
        Rect[] rects = wordRects;
        Rect rect;
        if (rects != null && index > -1 && index < rects.length && rects[index] != null) {
            // A copy is offset so that the shared wordRects entry stays unchanged. buttonBounds
            // must be non-null whenever a rect is found.
            rect = new Rect(rects[index]);
            rect.offset(buttonBounds.left, AppConfig3.displayHeight - ImeGlobal.screenWidthBase - handler.getCount());
        } else {
            rect = null;
        }
        return rect;
    }

    public boolean isPredictSupported() {
        return ImeGlobal.featureFlags[9] && !hasCandFlag() && ImeGlobal.keyboardMode != 2;
    }

    public FacadeDrawer getLeftKey() {
        if (getCandParam() != null) {
            return StyleIndex.getDrawer(getCandParam().leftStyle);
        }
        return null;
    }

    public boolean isEnabledFlag() {
        return ToolbarLogo.getInstance().enabled;
    }

    public FacadeDrawer getRightKey() {
        if (getCandParam() != null) {
            return StyleIndex.getDrawer(getCandParam().rightStyle);
        }
        return null;
    }

    public boolean isOcrActive() {
        return ClipboardMonitor.isActive();
    }

    public SkinBackground getLayout() {
        return candRenderer;
    }

    public boolean isConfigured() {
        return ToolbarLogo.getInstance().isConfigured();
    }

    /**
     * ImeGlobal.imeService must already be set, because the candidate list and touch host are read
     * from it here. advances has room for 80 item widths, and lastCommitIndex -1 means nothing
     * committed yet.
     */
    public CandidateView5(ShortIntAccessor handler) {
        new ArrayList<>();
        cursorPos = 0;
        srcRect = new Rect();
        contentRect = new Rect();
        iconScale = 1.0F;
        lastAction = 0;
        currentWord = null;
        phase = 0;
        new Rect();
        dragStartX = 0.0F;
        baseX = 0.0F;
        animator = null;
        cellWidths = new int[2];
        cellLefts = new float[]{1.0F, 1.0F};
        alphaArray = new float[1];
        bitmapSource = new CandidateSwitchHelper();
        itemStringsCache = new CoreString[32];
        shownCount = 0;
        iconOffset = 0;
        lastCommitIndex = -1;
        accessibilityItems = new ArrayList<>();
        downX = 0.0F;
        cursorPos2 = new int[4];
        candRenderer = new CandidateLayoutManager(this);
        candList = ImeGlobal.imeService.inputController.getCandList();
        tempRect = new Rect();
        textPaint = new TextPaint();
        textPaint.setTypeface(new DefaultTypefaceProvider().getTypeface());
        textPaint.setFilterBitmap(true);
        bgPaint = new TextPaint();
        bgPaint.setTypeface(new DefaultTypefaceProvider().getTypeface());
        bgPaint.setFilterBitmap(true);
        candList.init();
        advances = new int[80];
        touchHandler = new CompositeTouchHandler(ImeGlobal.imeService.getCandViewWrapper().getHost());
        this.handler = handler;
        // The subject is static and created only once. Only the first instance constructed
        // subscribes, and later instances get a null candHandlerState. All emissions reach the
        // first instance.
        if (clickSubject == null) {
            clickSubject = PublishSubject.create();
            // Debounced selection updates delivered on the main thread
            candHandlerState = clickSubject.debounce(50L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Integer>() {
                // -1 still reaches updateSelection but never overwrites downX; downX receives the
                // index value, not a coordinate.
                public void accept(Integer index) {
                    updateSelection(index.intValue());
                    if (index.intValue() != -1) {
                        downX = index.intValue();
                    }
                }
            }, new io.reactivex.functions.Consumer<Throwable>() {
                // Errors are ignored here, but under RxJava rules an error still ends the
                // subscription, so later emissions are not delivered.
                public void accept(Throwable throwable) {
                }
            });
        }
    }

    public static Rect getViewRect(CandidateView5 instance) {
        return instance.srcRect;
    }

    public static Rect getContentRect(CandidateView5 instance) {
        return instance.contentRect;
    }

    public static boolean isPresentable(CandidateRegion wrapper) {
        return isCandVisible() && wrapper != null && wrapper.isActiveState();
    }

    public void updateCandidate(CandidateRegion wrapper) {
        applyRegion(wrapper, DeviceLevel.getCurrentPanel(), DeviceLevel.getCurrentInputMode(), true);
    }

    /**
     * The font switch view wins whenever isHidden() holds, expanded or not. The scroll bar is
     * drawn only when the list is expanded and not hidden.
     */
    @Override
    public final void drawTop(Canvas canvas) {
        if (!candList.isExpanded() && !isHidden()) {
            drawBody(canvas);
        } else if (isHidden()) {
            FontSwitchView.getInstance().draw(canvas, buttonBounds);
        } else {
            drawScrollBar(canvas, canvas.getHeight());
        }
    }

    /**
     * The argument is ignored; only scrollPosition is reset.
     */
    public void clearSelection(short startIndex) {
        scrollPosition = 0;
    }

    @Override
    public final void drawLeft(Canvas canvas) {
        // While the SMS hint is pressed and the window is not resized, only the hint is drawn.
        // Otherwise the touch handler, the settings view and the candidates are tried in that
        // order.
        if (!SmsHintBar.getInstance().isPressed() || ImeGlobal.isWindowResized) {
            if (isOcrActive()) {
                touchHandler.onDraw(canvas);
            } else if (SettingsHolder.getInstance().isShowing()) {
                SettingsHolder.getInstance().draw(canvas);
            } else if (isCandPanelEnabled()) {
                drawCandidates(canvas);
            }
        } else {
            SmsHintBar.getInstance().drawHint(canvas);
        }
    }

    @Override
    public void resetCandidates() {
        candRenderer.reset(false);
    }

    public final byte scrollToCurrentIndex() {
        // Within 271 ms of the recorded time, the offset is first nudged half a button width
        // toward highlightState. The shift is arithmetic: width 101 gives -51 one way and 50 the
        // other.
        if (System.currentTimeMillis() - sharedTimes[1] <= 271L) {
            int direction = highlightState;
            if (direction < 0) {
                computeScrollOffset(0 - buttonBounds.width() >> 1);
            } else if (direction > 0) {
                computeScrollOffset(buttonBounds.width() >> 1);
            }
        }
        int index = pageIndex * 4;
        // Pages are four rects apart: pageIndex 2 uses rect 8, and left 900 with base 100 gives
        // target -800. wordRects and buttonBounds must be non-null.
        int target = -(wordRects[index].left - scrollBaseOffset);
        int current = scrollOffset;
        if (current < target) {
            ImeGlobal.abTestConfig.record((short) 120);
        } else if (current > target) {
            ImeGlobal.abTestConfig.record((short) 122);
            ImeGlobal.abTestConfig.recordValue(2476, -128);
        }
        if (scrollOffset != target) {
            startScrollAnimation(target, (byte) 0);
            // 21 means a scroll animation was started; 0 means the offset was already on target.
            return 21;
        }
        return 0;
    }

    public final void updateAnimState() {
        short pressed = scrollPosition;
        short last = lastSelected;
        // State 18 is set only when the selection moved away from a positive lastSelected, which
        // is then cleared.
        if (pressed == last) {
            animState2 = 0;
        } else if (last > 0) {
            lastSelected = 0;
            animState2 = 18;
        } else {
            animState2 = 0;
        }
        if (focusIndex == scrollPosition) {
            KeymapSwitcher.updateSelection(animIndex);
        }
    }

    public CandidateLayoutManager.SizeProvider newModelHelper() {
        return new CandidateLayoutManager.DefaultSizeProvider();
    }

    public static AnimatorSet setAnimator(CandidateView5 instance, AnimatorSet set) {
        instance.animator = set;
        return set;
    }

    public final void resetForInput(boolean clearList) {
        updateFocusIndex();
        clearSelection(scrollPosition);
        this.alignment = BitUtils.clearBits(this.alignment, (byte) 1);
        boolean handwrite = false;
        // In handwriting mode, with the core holding words, candidateCount2 is kept so that
        // already delivered words still draw. The debug line only records that case.
        if ((CandidateQueue.getInstance().hasPending() || candidateCount2 > 0) && candList != null && candList.isHandwriteMode() && ImeGlobal.keyboardMode == 2) {
            handwrite = true;
        }
        if (clearList && handwrite) {
            Logger5.debug("bdimelog", "inputcore has update words ,don't reset countCanDraw");
        }
        if (clearList && !handwrite) {
            candidateCount2 = 0;
        }
        candidateCount = 0;
        bounceStep = 0;
        isFlinging = false;
        // Bar mode requires candidateStyle to exist.
        if (candRenderer.isBarMode()) {
            candidateStyle.clearSelection();
        }
    }

    @Override
    public boolean isReady() {
        return !ImeGlobal.imeService.getSmartPredictor().isActive();
    }

    public final boolean selectCandidateAt(int x, int y) {
        Rect[] rects = candRenderer.getItemRects();
        // Items are 1-based and the first hit wins. Items with code 0 never match. The rects and
        // visibility arrays need at least getCount()+1 entries.
        for (int i = 1; i <= candRenderer.getCount(); i++, i = (short) i) {
            if (rects[i] != null && candRenderer.getItemVisibility()[i] && rects[i].contains(x, y) && candRenderer.getCandidateData().items.getItem(i) != null
                    && candRenderer.getCandidateData().items.getItem(i).code != 0) {
                scrollPosition = (short) i;
                candRenderer.setPressedIndex((short) i);
                return true;
            }
        }
        // On a miss, scrollPosition falls back to the leading offset rather than 0.
        scrollPosition = getLeadingOffset();
        return false;
    }

    @Override
    public void drawRight(Canvas canvas) {
        drawContent3(canvas);
    }

    public final void addHideKeyboardAccessibility() {
        byte code = ImeGlobal.imeService.inputController.keyboard.getType();
        if (ImeGlobal.currentInputState.isAccessibilityActive()) {
            FloatPanel panel = ImeGlobal.floatPanel;
            // The item is added only when no float panel is showing, and not when the special
            // layout is active with keyboard type 40 or 53.
            if ((panel == null || !panel.isShowing()) && (!candParam.isSpecialLayout || 40 != code && 53 != code)) {
                ViewRegion region = new ViewRegion(AppConfig3.getApplication().getString(com.baidu.input_vivo.R.string.accessibility_more_hide_keyboard));
                region.setBounds(getNextRect());
                region.label = Button.class.getName();
                accessibilityItems.add(region);
            }
        }
    }

    public static int setCandidateCount(CandidateView5 instance, int count) {
        instance.candidateCount = count;
        return count;
    }

    public final boolean updateTouchState(CandidateRegion wrapper) {
        fromTouch = wrapper.isActiveState();
        return isEnabledAndUpdated();
    }

    public void drawHighlight(Canvas canvas, Paint sharedPaint) {
        int first;
        Rect firstRect;
        // firstVisible is bounds-checked before indexing. The highlight fills the strip between
        // the content's right edge and the full bounds' right edge.
        if (candRenderer.getItemRects() != null && (first = this.firstVisible) >= 0 && first < candRenderer.getItemRects().length) {
            firstRect = candRenderer.getItemRects()[this.firstVisible];
        } else {
            firstRect = null;
        }
        if (firstRect != null && candRenderer.getContentBounds() != null && candRenderer.getFullBounds() != null) {
            tempRect.set(candRenderer.getContentBounds().right, candRenderer.getContentBounds().top, candRenderer.getFullBounds().right, candRenderer.getContentBounds().bottom);
            getCandAnimator().draw(canvas, sharedPaint, tempRect, highlightDrawer, flinging);
        }
    }

    public final void updateHighlightRect(int newIndex) {
        if (ImeGlobal.cachedBounds == null) {
            ImeGlobal.cachedBounds = new Rect();
        }
        if (buttonBounds == null) {
            ImeGlobal.cachedBounds.setEmpty();
        } else {
            ImeGlobal.cachedBounds.top = buttonBounds.top;
            ImeGlobal.cachedBounds.bottom = buttonBounds.bottom;
            int count = CandidateSwitchHelper.getPageSize();
            // A page size of 0 is treated as 1 to avoid division by zero.
            if (count == 0) {
                count = 1;
            }
            // Each page shifts by one button width. With page size 4, newIndex 6, left 10 and
            // width 300, page is 1 and offset is -290.
            int offset = (buttonBounds.left - (buttonBounds.width() * (newIndex / count))) - 0;
            int page = newIndex / count;
            if (page == pageIndex) {
                ImeGlobal.cachedBounds.left = wordRects[newIndex].left + offset;
                ImeGlobal.cachedBounds.right = offset + wordRects[newIndex].right;
            } else {
                // Items on another page collapse to a zero-width rect at x 0.
                ImeGlobal.cachedBounds.left = 0;
                ImeGlobal.cachedBounds.right = 0;
            }
        }
        // Set on every call, including when bounds are empty.
        ImeGlobal.isCloudEnabled = true;
    }

    public boolean dismissPanel() {
        // The list is marked hidden even when there is no panel to dismiss.
        candList.setShowing(false);
        if (getCandPanel() != null) {
            getCandPanel().dismiss();
            setPanelListener((PanelListener) null);
            return true;
        }
        return false;
    }

    public List<ViewRegion> getAccessibilityNodes() {
        return accessibilityItems;
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        // While the popup flag stays set, each overlay draw schedules another redraw 70 ms later.
        if (SceneDelegate.popupVisible) {
            ImeGlobal.imeService.getCandViewWrapper().postInvalidate(70L);
        }
    }

    /**
     * Android key codes 19-23 are DPAD_UP, DPAD_DOWN, DPAD_LEFT, DPAD_RIGHT and DPAD_CENTER. A
     * return of 0 means the key was not handled.
     */
    public final byte handleKeyCode(int keyCode) {
        short startTextIndex = 0;
        switch (keyCode) {
            case 19:
                if (atStart) {
                    return 0;
                }
                candidateIndex = 0;
                commitSelected();
                return 8;
            case 20:
                if (atEnd) {
                    return 0;
                }
                candidateIndex = 0;
                commitSelected();
                return 9;
            case 21: {
                if (ImeGlobal.currentInputState.isAccessibilityActive() && ImeGlobal.isFloatingAllowed() && candidateList.getVisibleItems() != null) {
                    CoreStringSlidingCell firstCandidate = (CoreStringSlidingCell) candidateList.getVisibleItems().get(0);
                    int firstIndex;
                    if (firstCandidate != null) {
                        firstIndex = firstCandidate.getIndex();
                    } else {
                        firstIndex = 0;
                    }
                    // In accessibility floating mode the lower bound is the first visible cell's
                    // index, clamped to 0. At that bound the selection jumps to that cell and
                    // returns 2.
                    int minIndex = firstIndex < 0 ? 0 : firstIndex;
                    short current = candidateIndex;
                    if (current > minIndex) {
                        candidateIndex = (short) (current - 1);
                        commitSelected();
                        return 4;
                    }
                    if (firstCandidate != null) {
                        candidateIndex = (short) firstCandidate.getIndex();
                    } else {
                        candidateIndex = 0;
                    }
                    commitSelected();
                    return 2;
                }
                short current = candidateIndex;
                if (current > 0) {
                    candidateIndex = (short) (current - 1);
                    commitSelected();
                    return 4;
                }
                if (atStart) {
                    return 0;
                }
                candidateIndex = 0;
                commitSelected();
                return 2;
            }
            case 22: {
                if (ImeGlobal.currentInputState.isAccessibilityActive() && ImeGlobal.isFloatingAllowed() && candidateList.getVisibleItems() != null) {
                    // -1 (no selection) is treated as 0 before stepping.
                    if (candidateIndex == -1) {
                        candidateIndex = 0;
                    }
                    CoreStringSlidingCell endCandidate = (CoreStringSlidingCell) candidateList.getVisibleItems().get(candidateList.getVisibleItems().size() - 1);
                    int cursorCandidateCount = this.candidateCount2;
                    if (endCandidate != null) {
                        cursorCandidateCount = endCandidate.getIndex();
                    }
                    if (cursorCandidateCount < 0) {
                        cursorCandidateCount = this.candidateCount2;
                    }
                    if (candidateList.getVisibleItems().get(0) != null) {
                        startTextIndex = (short) ((CoreStringSlidingCell) candidateList.getVisibleItems().get(0)).getIndex();
                    }
                    short current = candidateIndex;
                    // The step must stay inside the visible window, up to and including the last
                    // visible cell's index. Otherwise the selection wraps to the first visible
                    // cell and returns 3.
                    if (current + 1 <= cursorCandidateCount && current + 1 >= startTextIndex) {
                        candidateIndex = (short) (current + 1);
                        commitSelected();
                        return 4;
                    }
                    candidateIndex = startTextIndex;
                    commitSelected();
                    return 3;
                }
                short current = candidateIndex;
                // Outside accessibility mode the index stops at candidateCount2 - 1. Past that,
                // unless atEnd is set, it resets to 0 and returns 3.
                if (current + 1 < this.candidateCount2) {
                    candidateIndex = (short) (current + 1);
                    commitSelected();
                    return 4;
                }
                if (atEnd) {
                    return 0;
                }
                candidateIndex = 0;
                commitSelected();
                return 3;
            }
            case 23:
                // Bit 1 of alignment is set only for a valid selection, but the key is reported as
                // handled (4) either way.
                if (hasNextCandidate()) {
                    alignment = BitUtils.setBits(alignment, (byte) 1);
                }
                return 4;
            default:
                return 0;
        }
    }

    public boolean isCandidateHit(int x, int y) {
        for (int i = 1; i <= candRenderer.getCount(); i++, i = (short) i) {
            // A hit counts only when the touched item is also the one at focusIndex2.
            if (candRenderer.getItemRects()[i] != null && candRenderer.getItemVisibility()[i] && candRenderer.getItemRects()[i].contains(x, y) && focusIndex2 == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * Must run before any code that reads candParam or candRenderState, such as advanceAnimation
     * or updateCandidates.
     */
    public static final void bindServices(ImeService service) {
        candParam = service.viewState;
        candRenderState = service.inputController;
    }

    @Override
    public boolean isSelected() {
        // focusIndex must be positive because item indices start at 1.
        return candRenderer.getCandidateData() != null && candRenderer.getCandidateData().items != null && candRenderer.getCandidateData().items.extra != null && focusIndex > 0;
    }
}
