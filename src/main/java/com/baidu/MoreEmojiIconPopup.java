/*
 * Shows a grid popup of up to seven cells of candidate strings plus one extra entry that opens
 * another panel, and commits whichever cell the finger is lifted on. The constructor filters and
 * sorts the strings and counts the cells they need. initPaints creates the paint, the bounds
 * rectangle and the focus patch, and must run before initViews, which dereferences both; initViews
 * appends the extra entry and computes each cell's rectangle. drawContent and drawCell paint the
 * grid from cells, while onDown, onMove and onUp set selectedIndex through updateSelection, and
 * onUp then commits and hides. release drops cells, paint and bounds.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.CoreString;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class MoreEmojiIconPopup extends FloatPopupBase {
    public static final int sBackgroundColor;
    public static JoinPoint.StaticPart sJoinPoint;
    public static Rect sTempRect;
    public static boolean sInitialized;
    public static boolean sSuppressAnimation;

    /**
     * Whole popup area: created in initPaints, sized in initViews, and used both for drawing and
     * as the first hit test in updateSelection.
     */
    public Rect bounds;
    /**
     * One entry per string in strings, in the same order, so an index into cells also identifies
     * the string.
     */
    public List<Cell> cells;
    public int cellHeight;
    public int cellWidth;
    public int columns;
    public int contentHeight;
    public int focusColor;
    public NinePatch focusPatch;
    /**
     * Counts grid cells used, not strings: a string longer than 10 characters counts as two.
     * filterStrings caps it at 7, and initViews then adds one for the extra entry.
     */
    public int itemCount;
    public Paint textPaint;
    public int textSize;
    public List<CoreString> strings;
    public int popupHeight;
    public int popupWidth;
    public int rows;
    /**
     * Index into cells under the finger, or -1 when no cell is hit.
     */
    public int selectedIndex;
    /**
     * Index of the extra entry that initViews appends; choosing it switches panels instead of
     * committing text.
     */
    public int settingsIndex;
    public int textColor2;
    /**
     * Set once a touch starts; release then skips deactivating the candidate view.
     */
    public boolean touchDown;
    public boolean useSolidFocus;

    /**
     * A grid entry: the string plus its own copy of the layout rectangle.
     */
    public class Cell {
        public CoreString text;
        public Rect bounds;

        public Cell() {
        }
    }

    static {
        AppMethodBeat.i(54470);
        // Join points are built first so the constructor can record with sJoinPoint.
        initJoinPoints();
        sInitialized = false;
        // The background colour is chosen once, when the class loads, by whether BitmapUtils is
        // enabled.
        sBackgroundColor = BitmapUtils.isEnabled() ? ColorResolver2.getDefaultCandidateColor() : -14581287;
        AppMethodBeat.o(54470);
    }

    public MoreEmojiIconPopup(Announcement panelPopupView, CoreString[] coreStrings) {
        super(panelPopupView);
        AppMethodBeat.i(54235);
        // Starts with no selection; the grid shape is only known after initViews.
        this.selectedIndex = -1;
        this.columns = 0;
        this.rows = 0;
        this.touchDown = false;
        this.textColor2 = -8615011;
        this.focusColor = -1;
        this.settingsIndex = 0;
        this.ready = true;
        // Records the removeAllViews call that follows, using the descriptor built in
        // initJoinPoints.
        StackTraceRecorder.getInstance().record(JoinPointFactory.newInvoker(sJoinPoint, this, panelPopupView));
        panelPopupView.removeAllViews();
        // filterStrings also sets itemCount. It returns null for a null or empty array, while
        // initViews needs a non-null list.
        this.strings = filterStrings(coreStrings);
        AppMethodBeat.o(54235);
    }

    /**
     * Builds the static descriptor for the removeAllViews call on the popup view, which the
     * constructor records.
     */
    public static void initJoinPoints() {
        AppMethodBeat.i(54473);
        JoinPointFactory reflectFactory = new JoinPointFactory("MoreEmojiIconDisplayDelegate.java", MoreEmojiIconPopup.class);
        sJoinPoint = reflectFactory.createMethodId("method-call", reflectFactory.parseMethod("1", "removeAllViews", "com.baidu.input.ime.editor.KeymapPopupView", "", "", "", "void"), 141);
        AppMethodBeat.o(54473);
    }

    public static void dismissIfShowing() {
        AppMethodBeat.i(54458);
        // Hides the floating window only when it exists, is showing and its current handler is a
        // MoreEmojiIconPopup, so other popups are left alone.
        if (ImeGlobal.floatingWindowHolder != null && ImeGlobal.floatingWindowHolder.isWindowShowing() && (ImeGlobal.floatingWindowHolder.getPopupHandler() instanceof MoreEmojiIconPopup)) {
            ImeGlobal.floatingWindowHolder.hidePopup();
        }
        AppMethodBeat.o(54458);
    }

    public static boolean isShowing() {
        AppMethodBeat.i(54454);
        // Makes the same three checks as dismissIfShowing, without hiding anything.
        boolean showing = ImeGlobal.floatingWindowHolder != null && ImeGlobal.floatingWindowHolder.isWindowShowing() && (ImeGlobal.floatingWindowHolder.getPopupHandler() instanceof MoreEmojiIconPopup);
        AppMethodBeat.o(54454);
        return showing;
    }

    /**
     * Acts on selectedIndex in one of three ways: the extra entry switches panels, any other valid
     * cell commits its string, and no selection resets the candidate view. Example: with three
     * strings settingsIndex is 3, so lifting on the fourth cell switches panels.
     */
    public void commitSelection() {
        AppMethodBeat.i(54422);
        if (this.selectedIndex >= 0 && this.selectedIndex < this.cells.size()) {
            if (this.selectedIndex == this.settingsIndex) {
                EmotionScene.pendingTypeOne = true;
                this.imeService.inputHandler.switchPanel(7);
                if (ImeGlobal.isAbTestEnabled()) {
                    StatisticsManager.getInstance().addCount(304);
                }
                AppMethodBeat.o(54422);
                return;
            }
            CoreString coreString = this.cells.get(this.selectedIndex).text;
            // A non-negative index selects that candidate through the core; a negative one commits
            // the raw text and reports the commit.
            if (coreString.index >= 0) {
                IptCoreManager.getInstance().selectCandidate(coreString.index);
            } else {
                ImeGlobal.imeService.inputHandler.commitText(coreString.value);
                ImeGlobal.imeService.inputHandler.onTextCommitted();
            }
            if (ImeGlobal.isAbTestEnabled()) {
                StatisticsManager.getInstance().addCount(302);
            }
        } else {
            // Nothing was hit (index -1 or out of range), so only the candidate view is
            // deactivated and refreshed.
            ImeGlobal.imeService.getCandViewWrapper().getCandidateView().setActive(false);
            ImeGlobal.imeService.getCandViewWrapper().refresh();
        }
        AppMethodBeat.o(54422);
    }

    /**
     * Keeps strings in input order while they fit, drops null values, then sorts long strings
     * ahead of short ones. Example: lengths 12, 12, 12, 12, 3 use 2, 4 and 6 cells. The fourth
     * long string would need 8 and is skipped, and the short one fills cell 7, so itemCount is 7.
     */
    public List<CoreString> filterStrings(CoreString[] coreStrings) {
        AppMethodBeat.i(54247);
        if (coreStrings != null && coreStrings.length != 0) {
            ArrayList arrayList = new ArrayList();
            int length = coreStrings.length;
            int i = 0;
            for (int i2 = 0; i2 < length; i2++) {
                CoreString coreStringInfo = coreStrings[i2];
                if (coreStringInfo.value != null) {
                    // Strings longer than 10 characters take two cells; at most 7 cells are used
                    if (coreStringInfo.value.length() > 10) {
                        int next = i + 2;
                        // A long string that would overflow is skipped rather than ending the
                        // scan, so a later short string can still take the last cell.
                        if (next > 7) {
                            continue;
                        }
                        i = next;
                    } else {
                        // A short string arriving when all seven cells are taken ends the scan.
                        if (i >= 7) {
                            break;
                        }
                        i++;
                    }
                    if (i > 7) {
                        break;
                    }
                    arrayList.add(coreStringInfo);
                }
            }
            // itemCount is only updated on this path; for null or empty input it keeps its old
            // value.
            this.itemCount = i;
            // Collections.sort is stable and the comparator only separates long from short, so
            // each group keeps its input order.
            Collections.sort(arrayList, new Comparator<CoreString>() {
                @Override
                public int compare(CoreString coreString, CoreString otherString) {
                    AppMethodBeat.i(145893);
                    int result = compareByLength(coreString, otherString);
                    AppMethodBeat.o(145893);
                    return result;
                }

                public int compareByLength(CoreString coreString, CoreString otherString) {
                    AppMethodBeat.i(145892);
                    if (coreString.value.length() > 10 && otherString.value.length() > 10) {
                        AppMethodBeat.o(145892);
                        return 0;
                    }
                    if (coreString.value.length() <= 10 && otherString.value.length() <= 10) {
                        AppMethodBeat.o(145892);
                        return 0;
                    }
                    // This is reached only when exactly one string is longer than 10, so the
                    // longer one is the long one and gets -1. A 12-character string against a
                    // 2-character one sorts first.
                    int result = coreString.value.length() > otherString.value.length() ? -1 : 1;
                    AppMethodBeat.o(145892);
                    return result;
                }
            });
            AppMethodBeat.o(54247);
            return arrayList;
        }
        AppMethodBeat.o(54247);
        return null;
    }

    @Override
    public final void release() {
        AppMethodBeat.i(54339);
        // Only when no touch started does release itself deactivate the candidate view, matching
        // the no-selection branch of commitSelection.
        if (!this.touchDown) {
            this.imeService.getCandViewWrapper().getCandidateView().setActive(false);
            this.imeService.getCandViewWrapper().refresh();
        }
        this.selectedIndex = -1;
        this.textPaint = null;
        this.cells.clear();
        this.cells = null;
        this.bounds = null;
        TextDrawer.hasCandidates = false;
        AppMethodBeat.o(54339);
    }

    @Override
    public final void initViews() {
        AppMethodBeat.i(54292);
        this.ready = true;
        this.selectedIndex = -1;
        this.bounds.setEmpty();
        // These first cellWidth and contentHeight values are replaced below; only cellHeight
        // survives.
        this.cellWidth = (int) (50.0f * unitSize);
        this.cellHeight = (int) (unitSize * 31.2d);
        this.contentHeight = this.cellHeight * 2;
        // Taken before the append, so it is the index the new entry receives.
        this.settingsIndex = this.strings.size();
        CoreString coreString = new CoreString();
        coreString.index = -1;
        coreString.value = ImeGlobal.imeService.getString(R.string.into_sym);
        this.strings.add(coreString);
        this.itemCount++;
        // Up to four columns and as many rows as needed. itemCount 7 becomes 8, giving 4 columns
        // and 2 rows; itemCount 1 becomes 2, giving 2 columns and 1 row.
        this.columns = this.itemCount > 4 ? 4 : this.itemCount;
        this.rows = (this.itemCount + 4 - 1) / 4;
        this.popupWidth = ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape;
        // The inner width is split evenly, rounding down: popupWidth 400 with side paddings 10 and
        // 10 leaves 380, so four columns are 95 wide.
        this.cellWidth = (this.popupWidth - this.ninePatchPadding[0]) - this.ninePatchPadding[2];
        this.cellWidth /= this.columns;
        this.contentHeight = this.cellHeight * this.rows;
        this.popupHeight = this.contentHeight + this.ninePatchPadding[1] + this.ninePatchPadding[3];
        // When the top padding is smaller than the bottom one, the difference is added to the
        // height and bounds start that far down. For example, paddings 4 and 10 give an offset of
        // 6.
        int i = (this.ready && this.ninePatchPadding[1] < this.ninePatchPadding[3]) ? this.ninePatchPadding[3] - this.ninePatchPadding[1] : 0;
        this.popupHeight += i;
        this.bounds.set(0, i, this.popupWidth, this.popupHeight);
        // Since contentHeight was just set to cellHeight times rows, this evaluates to 0.
        int height = ((this.contentHeight / this.rows) - this.cellHeight) >> 1;
        // Left edge of the grid: half the width left over after integer division into columns,
        // plus the left bound and padding. With 380 inner pixels and 95-wide cells nothing is left
        // over, so the grid starts at 10.
        int width = (((((this.bounds.right - this.bounds.left) - this.ninePatchPadding[0]) - this.ninePatchPadding[2]) - (this.columns * this.cellWidth)) >> 1) + this.bounds.left + this.ninePatchPadding[0];
        // The working rectangle starts one cell to the left of the grid, so the first advance in
        // the loop moves it onto column zero.
        Rect rect = new Rect(width - this.cellWidth, this.bounds.top + this.ninePatchPadding[1] + height, (width - this.cellWidth) + this.cellWidth, this.bounds.top + this.ninePatchPadding[1] + height + this.cellHeight);
        this.textPaint.setTextSize(this.textSize);
        this.cells = new ArrayList();
        int i2 = 0;
        for (int i3 = 0; i3 < this.strings.size(); i3++) {
            Cell cell = new Cell();
            cell.text = this.strings.get(i3);
            int length = cell.text.value.length();
            int i4 = length > 10 ? 2 : 1;
            // The wrap is checked before placing, using the columns filled so far; it moves down
            // one row and resets the rectangle to its start position.
            if (i2 >= this.columns) {
                rect.top += this.cellHeight;
                rect.bottom += this.cellHeight;
                rect.left = width - this.cellWidth;
                rect.right = (width - this.cellWidth) + this.cellWidth;
                i2 = 0;
            }
            i2 += i4;
            // Advancing by the previous width puts left at the previous right, then right grows by
            // one or two cells. With cellWidth 95 and a start of 10, a short string spans 10 to
            // 105, a following long one 105 to 295, and a short one after it 295 to 390.
            rect.left += rect.width();
            rect.right += this.cellWidth * i4;
            // Copied so later changes to the working rectangle do not move stored cells.
            cell.bounds = new Rect(rect);
            this.cells.add(cell);
        }
        AppMethodBeat.o(54292);
    }

    @Override
    public final void initPaints() {
        AppMethodBeat.i(54323);
        this.textPaint = new TypefacePaint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(-16777216);
        this.textColor2 = ColorResolver2.getKeyColor();
        ColorResolver2.getCandidateBackColor();
        this.useSolidFocus = SettingsManager2.getInstance().isSolidFocusEnabled();
        // Masking with 0xccffffff caps the alpha: an opaque key colour 0xff123456 becomes
        // 0xcc123456.
        this.textPaint.setColor(this.textColor2 & 0xccffffff);
        // Text size scales with unitSize and is smaller for the "en/" language directory: unitSize
        // 2 gives 28, or 21 for "en/".
        this.textSize = (int) (unitSize * 14.0f);
        if ("en/".equals(ImeGlobal.languageDir)) {
            this.textSize = (int) (unitSize * 10.9d);
        }
        this.textPaint.setTextSize(this.textSize);
        ImeGlobal.tryRecordFirstUse();
        // bounds is created here; initViews only resets and resizes it.
        this.bounds = new Rect();
        Bitmap bitmap = BitmapFactory.decodeResource(this.imeService.getResources(), R.drawable.emoji_cell_focus_bkg);
        if (bitmap != null) {
            if (!this.useSolidFocus) {
                byte[] ninePatchChunk = bitmap.getNinePatchChunk();
                // Set every 4-byte word from offset 48 to the value 1
                for (int i = 48; i < ninePatchChunk.length; i += 4) {
                    int i2 = i + 1;
                    ninePatchChunk[i] = 1;
                    int i3 = i2 + 1;
                    ninePatchChunk[i2] = 0;
                    int i4 = i3 + 1;
                    ninePatchChunk[i3] = 0;
                    ninePatchChunk[i4] = 0;
                }
                // Built from the bitmap's alpha mask, so the patch's shape is filled with the
                // paint colour focusColor.
                this.focusPatch = new NinePatch(bitmap.extractAlpha(), ninePatchChunk, null);
                TypefacePaint typefacePaint = new TypefacePaint();
                typefacePaint.setColor(this.focusColor);
                this.focusPatch.setPaint(typefacePaint);
            } else {
                this.focusPatch = new NinePatch(bitmap, bitmap.getNinePatchChunk(), null);
            }
            // This later paint replaces any paint set above, including the focusColor one.
            if (ImeSettingsLoader.candidateEnabled) {
                TypefacePaint typefacePaint2 = new TypefacePaint();
                typefacePaint2.setAlpha(51);
                this.focusPatch.setPaint(typefacePaint2);
            }
        }
        AppMethodBeat.o(54323);
    }

    @Override
    public final void updateLayout() {
        AppMethodBeat.i(54329);
        // The background is drawn at alpha 250 out of 255.
        this.bgPaint.setAlpha(250);
        this.bgPatch.setPaint(this.bgPaint);
        AppMethodBeat.o(54329);
    }

    @Override
    public final int getContentHeight(int i) {
        return this.popupHeight;
    }

    @Override
    public final void drawContent(Canvas canvas) {
        AppMethodBeat.i(54362);
        // Border first, then background, both across bounds, then each cell on top.
        this.borderPatch.draw(canvas, this.bounds);
        this.bgPatch.draw(canvas, this.bounds);
        int i = 0;
        for (int i2 = 0; i2 < this.cells.size(); i2++) {
            // Reset for each cell because drawCell may shrink the size to fit.
            this.textPaint.setTextSize(this.textSize);
            // i counts grid cells used so far, a long string adding two, so it marks the column
            // where the current cell ends.
            i += this.cells.get(i2).text.value.length() > 10 ? 2 : 1;
            this.textPaint.setStrokeWidth(0.1f);
            // A right-edge line for each cell that does not end its row, and a bottom-edge line
            // only for cells in the first row. With four columns and spans 2, 1, 1, 1, the counts
            // 2, 3, 4, 5 give right lines for cells one, two and four and bottom lines for the
            // first three.
            if (i % this.columns != 0) {
                canvas.drawLine(this.cells.get(i2).bounds.left + this.cells.get(i2).bounds.width(), this.cells.get(i2).bounds.top, this.cells.get(i2).bounds.right, this.cells.get(i2).bounds.bottom, this.textPaint);
            }
            if (i <= this.columns) {
                canvas.drawLine(this.cells.get(i2).bounds.left, this.cells.get(i2).bounds.top + this.cells.get(i2).bounds.height(), this.cells.get(i2).bounds.right, this.cells.get(i2).bounds.bottom, this.textPaint);
            }
            drawCell(canvas, this.cells.get(i2).text.value, this.cells.get(i2).bounds, this.selectedIndex == i2);
        }
        AppMethodBeat.o(54362);
    }

    @Override
    public int getOffsetY() {
        AppMethodBeat.i(54451);
        // With ready set, the popup sits a status-bar height down, less the navigation bar height
        // when the setting asks for it and less the bottom padding. Otherwise it is placed a full
        // popup height up, adjusted by the bottom padding and the arrow bitmap height.
        if (this.ready) {
            int offset = (SettingsManager2.getInstance().shouldOffsetNavBar() ? ImeGlobal.statusBarHeight - ImeGlobal.navBarHeight : ImeGlobal.statusBarHeight) - this.ninePatchPadding[3];
            AppMethodBeat.o(54451);
            return offset;
        }
        int offset = (-getScreenHeight()) + (this.ninePatchPadding[3] - arrowBitmap.getHeight()) + 1;
        AppMethodBeat.o(54451);
        return offset;
    }

    @Override
    public int getScreenHeight() {
        return this.popupHeight;
    }

    @Override
    public int getScreenWidth() {
        return this.popupWidth;
    }

    @Override
    public int getExtraOffset() {
        // The same width that initViews subtracts from keyboardPaddingBottom to get popupWidth.
        return ImeGlobal.candidateWidthLandscape;
    }

    /**
     * Draws the focus patch behind a focused cell, then the text centred in rect, shrunk when it
     * would not fit. The shrunk size stays on textPaint, which drawContent resets for each cell.
     */
    public final void drawCell(Canvas canvas, String text, Rect rect, boolean focused) {
        AppMethodBeat.i(54381);
        if (focused) {
            this.focusPatch.draw(canvas, rect);
        }
        this.textPaint.setFlags(1);
        this.textPaint.setStrokeWidth(3.0f);
        // The needed width is the measured text plus twice AppConfig3's text size as margin. If it
        // exceeds the cell, the size scales by cell width over needed width, so 28 with 200 needed
        // in a 100-wide cell becomes 14.
        int textWidth = (int) (this.textPaint.measureText(text) + (AppConfig3.getTextSize() * 2.0f));
        if (textWidth > rect.width()) {
            Paint paint = this.textPaint;
            paint.setTextSize(paint.getTextSize() * rect.width() / textWidth);
        }
        Paint.FontMetricsInt fontMetricsInt = this.textPaint.getFontMetricsInt();
        // Centres the font box vertically. For a 60-high cell at top 0 with font top -30 and
        // bottom 8, (60 - 8 - 30) / 2 is 11, so the baseline is 11 + 30 = 41, leaving 11 above and
        // below.
        int baseline = rect.top + ((((rect.bottom - rect.top) - fontMetricsInt.bottom) + fontMetricsInt.top) / 2) - fontMetricsInt.top;
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, rect.centerX(), baseline, this.textPaint);
        AppMethodBeat.o(54381);
    }

    /**
     * Clears the selection, then, only for a point inside bounds, picks the first cell containing
     * it. Rect.contains excludes right and bottom edges, so a point on a shared edge belongs to
     * the cell to its right or below.
     */
    public final void updateSelection(int i, int i2) {
        AppMethodBeat.i(54434);
        this.selectedIndex = -1;
        if (this.bounds.contains(i, i2)) {
            int i3 = 0;
            while (true) {
                if (i3 >= this.cells.size()) {
                    break;
                } else if (this.cells.get(i3).bounds.contains(i, i2)) {
                    this.selectedIndex = i3;
                    break;
                } else {
                    i3++;
                }
            }
        }
        AppMethodBeat.o(54434);
    }

    @Override
    public final void onDown(int x, int y) {
        AppMethodBeat.i(54386);
        // Marks that a touch started, which changes what release does.
        this.touchDown = true;
        updateSelection(x, y);
        this.contentView.invalidate();
        AppMethodBeat.o(54386);
    }

    @Override
    public final void onMove(int x, int y) {
        AppMethodBeat.i(54390);
        updateSelection(x, y);
        this.contentView.invalidate();
        AppMethodBeat.o(54390);
    }

    @Override
    public final void onUp(int x, int y) {
        AppMethodBeat.i(54402);
        updateSelection(x, y);
        // Choosing the extra entry while other functions are disabled only shows a message:
        // nothing is committed and the popup stays open.
        if (this.selectedIndex >= 0 && this.selectedIndex < this.cells.size() && this.selectedIndex == this.settingsIndex && ImeGlobal.imeService.stateController.isOtherFunctionDisabled()) {
            MessageUtils.showMessage(R.string.aremotion_others_function_disable, false);
            AppMethodBeat.o(54402);
            return;
        }
        // commitSelection also handles a lift outside every cell; the popup is hidden either way.
        commitSelection();
        ImeGlobal.floatingWindowHolder.hidePopup();
        AppMethodBeat.o(54402);
    }

    @Override
    public boolean isSupported() {
        AppMethodBeat.i(54440);
        // Notifies the input handler as a side effect and always reports support.
        this.imeService.inputHandler.onPopupAction();
        AppMethodBeat.o(54440);
        return true;
    }

    @Override
    public boolean isShowing2() {
        return true;
    }

    /**
     * Pointer and multi-touch events are ignored; only onDown, onMove and onUp drive selection.
     */
    @Override
    public void onPointerDown(MotionEvent motionEvent) {
    }

    @Override
    public void onPointerUp(MotionEvent motionEvent) {
    }

    @Override
    public void onMultiTouchMove(MotionEvent motionEvent) {
    }
}
