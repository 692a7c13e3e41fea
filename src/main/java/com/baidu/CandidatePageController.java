/*
 * Drives keyboard and gesture navigation over a two-page candidate grid and draws a title strip
 * above it. The four moveSelection methods find the selected cell with findRowAndColumn. They
 * adjust scrollOffset in whole or partial cellHeight steps, then change selectedIndex and
 * selectedPage and call announceSelection. canScrollHorizontally and hasNextPage step the gesture
 * helper's selection end by one, bring it into view through computeScrollOffset and pass the new
 * index to setPageIndex. refreshStyle sets titleOffsetY and shifts key bounds below the title, and
 * onDraw draws the title and clips candidates only when that offset is nonzero.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.CoreString;

public final class CandidatePageController extends CandidateDrawer {
    /**
     * Height in pixels of the title band above the candidates. refreshStyle resets it to 0 and
     * sets it to 30.8 density units when DeviceRomInfo is enabled, and onDraw treats 0 as no
     * title.
     */
    public int titleOffsetY = 0;

    /**
     * Returns true in every case, including when the selection is already at the end of its row
     * and nothing moves.
     */
    @Override
    public boolean moveSelectionRight() {
        AppMethodBeat.i(125746);
        final CandidatePage current = getCurrentPage();
        final int[] rowCol = current.findRowAndColumn(selectedIndex);
        final int col = rowCol[1];
        // 已在行尾，不移动
        if (col == current.rowCellCounts[rowCol[0]] - 1) {
            AppMethodBeat.o(125746);
            return true;
        }
        // Past the last cell of a page the index wraps: page 0 overflows onto index 0 of page 1,
        // and page 1 overflows back to index 0 of page 0. A selectedPage of -1 means nothing was
        // selected and is treated as page 0.
        selectedIndex++;
        if (selectedPage == -1) {
            selectedPage = 0;
        }
        if (selectedPage == 0 && selectedIndex >= currentPage.cellCount) {
            selectedIndex = 0;
            selectedPage = 1;
        }
        if (selectedPage == 1 && selectedIndex >= otherPage.cellCount) {
            selectedIndex = 0;
            selectedPage = 0;
        }
        announceSelection();
        AppMethodBeat.o(125746);
        return true;
    }

    /**
     * Scrolls first so the row below comes into view, then moves down one row keeping the column,
     * or from the last row onto the first row of the other page. Always returns true, even when
     * the last row of the last page leaves the selection unchanged.
     */
    @Override
    public boolean moveSelectionDown() {
        AppMethodBeat.i(125752);
        final CandidatePage current = getCurrentPage();
        final int[] rowCol = current.findRowAndColumn(selectedIndex);
        if (scrollOffset > 0) {
            // 是否需要滚动
            boolean scrollUp = getCurrentPageRect().bottom
                    - scrollOffset + cellHeight > 0;
            // With scrollOffset a multiple of cellHeight the content moves one full row; otherwise
            // the partial row is snapped. Example with cellHeight 100: offset 230 has remainder
            // 30, under half a cell, so it scrolls by -70. Offset 260 on a page with five rows is
            // at row 2, not the last, so it scrolls by -(100 + 40) = -140.
            if (scrollOffset % cellHeight == 0) {
                if (scrollUp) {
                    scrollBy(-cellHeight);
                }
            } else if (scrollOffset % cellHeight < cellHeight * 0.5) {
                int unitDown = cellHeight - scrollOffset % cellHeight;
                if (scrollUp) {
                    scrollBy(-unitDown);
                }
            } else if ((scrollOffset / cellHeight) == current.rowCellCounts.length - 1) {
                int unitDown = cellHeight - (scrollOffset % cellHeight);
                if (scrollUp) {
                    scrollBy(-unitDown);
                }
            } else {
                int unitDown = cellHeight - (scrollOffset % cellHeight);
                if (scrollUp) {
                    scrollBy(-cellHeight - unitDown);
                }
            }
        } else {
            // With no offset, scroll one row only when the page rect plus one more row would
            // overflow the view bounds.
            if (getCurrentPageRect().bottom + cellHeight > bounds.height()) {
                scrollBy(-cellHeight);
            }
        }
        if (rowCol[0] == current.rowCellCounts.length - 1) {
            if (current.lastPage) {
                AppMethodBeat.o(125752);
                return true;
            }
            // The target page follows scrollOffset as it stands here: a positive offset selects
            // page 1, otherwise page 0.
            if (scrollOffset > 0) {
                selectedPage = 1;
            } else {
                selectedPage = 0;
            }
            //列数修正
            selectedIndex = rowCol[1];
            // The kept column is clamped to the first row of the now current page. A maxCol of -1,
            // meaning an empty first row, leaves the column unclamped.
            final int maxCol = getCurrentPage().rowCellCounts[0] - 1;
            if (selectedIndex > maxCol && maxCol >= 0) {
                selectedIndex = maxCol;
            }
        } else if (current.rowCellCounts[rowCol[0] + 1] > 0) {
            //防止列数下溢出
            int col = rowCol[1];
            if (col > current.rowCellCounts[rowCol[0] + 1] - 1) {
                col = current.rowCellCounts[rowCol[0] + 1] - 1;
            }
            // getFlatIndex turns the clamped row and column back into a flat index; for example,
            // column 4 moving into a row of 3 cells lands on column 2. When the next row holds no
            // cells this branch is skipped and the selection does not move.
            selectedIndex = current.getFlatIndex(rowCol[0] + 1, col);
        }
        announceSelection();
        AppMethodBeat.o(125752);
        return true;
    }

    /**
     * Moves one cell left within the row; at column 0 it does nothing and returns true. It returns
     * false only when the decremented index falls below zero on page 0, after resetting the index
     * to 0.
     */
    @Override
    public boolean moveSelectionLeft() {
        AppMethodBeat.i(125748);
        final CandidatePage current = getCurrentPage();
        final int[] rowCol = current.findRowAndColumn(selectedIndex);
        final int col = rowCol[1];
        // 已在行首，不移动
        if (col == 0) {
            AppMethodBeat.o(125748);
            return true;
        }
        selectedIndex--;
        if (selectedPage == -1) {
            selectedPage = 0;
        }
        if (selectedIndex < 0) {
            if (selectedPage == 0) {
                selectedIndex = 0;
                AppMethodBeat.o(125748);
                return false;
            }
            // Below zero on page 1 the selection continues from the last cell of currentPage.
            selectedPage = 0;
            selectedIndex = currentPage.cellCount - 1;
        }
        announceSelection();
        AppMethodBeat.o(125748);
        return true;
    }

    /**
     * Mirrors moveSelectionDown. It returns at once on row 0 of page index 0; otherwise it scrolls
     * so the row above shows, then moves up one row, keeping the column when it fits.
     */
    @Override
    public boolean moveSelectionUp() {
        AppMethodBeat.i(125756);
        final CandidatePage current = getCurrentPage();
        final int pageIndex = current.pageIndex;
        final int[] rowCol = current.findRowAndColumn(selectedIndex);
        if (pageIndex == 0 && rowCol[0] == 0) {
            AppMethodBeat.o(125756);
            return true;
        }
        if (scrollOffset > 0) {
            int unit = scrollOffset % cellHeight;
            // Scrolling only happens while page 0 is selected and the row above would still sit
            // above the page top.
            boolean scrollDown = selectedPage == 0 && (scrollOffset + cellHeight
                    - getCurrentPageRect().top > 0);
            // Snapping example with cellHeight 100: offset 230 has unit 30, under half a cell, so
            // it scrolls by 130. Offset 260, away from the last row, scrolls by only 60, the rest
            // of the partly hidden row.
            if (unit == 0) {
                if (scrollDown) {
                    scrollBy(cellHeight);
                }
            } else if (unit < cellHeight * 0.5) {
                if (scrollDown) {
                    scrollBy(unit + cellHeight);
                }
            } else if ((scrollOffset / cellHeight) == current.rowCellCounts.length - 1) {
                if (scrollDown) {
                    scrollBy(unit + cellHeight);
                }
            } else {
                if (scrollDown) {
                    scrollBy(unit);
                }
            }
        } else {
            if (getCurrentPageRect().top - cellHeight < 0) {
                scrollBy(cellHeight);
            }
        }
        // From row 0 with a positive offset, the selection jumps to the same column of the last
        // row of page 0, and that column is not clamped to the row's length. With no offset, row 0
        // keeps its selection.
        if (rowCol[0] == 0) {
            if (scrollOffset > 0) {
                selectedPage = 0;
                selectedIndex = currentPage
                        .getFlatIndex(currentPage.rowCellCounts.length - 1, rowCol[1]);
            }
        } else if (rowCol[0] > 0) {
            //防止列数下溢出
            int prevCol = rowCol[1];
            if (prevCol > current.rowCellCounts[rowCol[0] - 1] - 1) {
                prevCol = current.rowCellCounts[rowCol[0] - 1] - 1;
            }
            selectedIndex = current.getFlatIndex(rowCol[0] - 1, prevCol);
        }
        announceSelection();
        AppMethodBeat.o(125756);
        return true;
    }

    /**
     * Lets the base class handle the event and always reports it as consumed.
     */
    @Override
    public boolean onTouch(View v, AccessibilityHelper helper, MotionEvent event) {
        AppMethodBeat.i(125758);
        super.onTouch(v, helper, event);
        AppMethodBeat.o(125758);
        return true;
    }

    @Override
    public final void setPageIndex(int pageIndex) {
        AppMethodBeat.i(125732);
        // The index is first stored as the gesture helper's cursor position. While a selection is
        // active, that value is then overwritten by the input context's cursor position, so the
        // order of these calls matters.
        KeyboardPanel.gestureHelper.setCursorPosition(pageIndex);
        if (pageIndex == 3) {
            // Index 3 also records an A/B test event with a fixed id.
            ImeGlobal.abTestConfig.record((short) 316);
        }
        if (KeyboardPanel.gestureHelper.isSelectionActive()) {
            KeyboardPanel.gestureHelper.setCursorPosition(
                    KeyboardPanel.imeContext.getCursorPosition());
        }
        CascadingPopup.onPageChanged(pageIndex);
        reloadLayout(false);
        AppMethodBeat.o(125732);
    }

    /**
     * Answering this commits the selected word as a side effect; the result is whatever
     * commitSelectedWord reports.
     */
    @Override
    public boolean isPagingEnabled() {
        AppMethodBeat.i(125757);
        boolean committed = commitSelectedWord();
        AppMethodBeat.o(125757);
        return committed;
    }

    /**
     * Steps the gesture selection one position left and returns true in every case.
     */
    @Override
    public boolean canScrollHorizontally() { //左移
        AppMethodBeat.i(125743);
        int currentIndex = KeyboardPanel.gestureHelper.getSelectionEnd();
        // At index 0 or below nothing moves. The current index is still scrolled into view when
        // computeScrollOffset returns an offset rather than 500000.
        if (currentIndex <= 0) {
            int scrollOffset = computeScrollOffset(currentIndex);
            if (scrollOffset != 500000) {
                scrollHelper.setDirty(true);
                scrollHelper.setScrollOffset(scrollOffset);
            }
            AppMethodBeat.o(125743);
            return true;
        }
        // The decremented index goes to scrollHelper before the offset is computed; setPageIndex
        // then carries it to the cursor and the layout.
        currentIndex--;
        scrollHelper.setCurrentIndex(currentIndex);
        //相应计算当index在屏幕内的偏移
        int scrollOffset = computeScrollOffset(currentIndex);
        if (scrollOffset != 500000) {
            scrollHelper.setDirty(true);
            scrollHelper.setScrollOffset(scrollOffset);
        }
        setPageIndex(currentIndex);
        AppMethodBeat.o(125743);
        return true;
    }

    /**
     * Draws candidates plainly unless a title band is active; in that case the composing text is
     * drawn as a title and the candidates are clipped below it.
     */
    @Override
    public void onDraw(Canvas canvas, Paint paint, int parts) {
        AppMethodBeat.i(125762);
        // A missing helper, missing composing text, disabled DeviceRomInfo or a zero titleOffsetY
        // falls back to the base drawing with no title.
        if (!DeviceRomInfo.isEnabled()
                || KeyboardPanel.gestureHelper == null
                || KeyboardPanel.gestureHelper.getComposingText() == null
                || scrollHelper == null
                || titleOffsetY == 0) {
            super.onDraw(canvas, paint, parts);
            AppMethodBeat.o(125762);
            return;
        }

        // 绘制标题文字
        float save = paint.getTextSize();
        // Title text is 11.2 density units tall with its baseline at 16.8, 20.4 units. The color
        // and anti-aliasing set here stay on the shared paint afterwards.
        paint.setTextSize((float) (AppConfig3.density * 11.2));
        paint.setColor(ImeGlobal.getColorRes(com.baidu.input_vivo.R.color.hk_sym_title_tv));
        paint.setAntiAlias(true);
        String newTVText = KeyboardPanel.gestureHelper.getComposingText();
        canvas.drawText(newTVText, (int) (AppConfig3.density * 16.8),
                (int) (AppConfig3.density * 20.4), paint);

        // 绘制候选
        canvas.save();
        // The clip keeps candidates between the title band and the scroll helper's bottom inset.
        // The saved text size is restored before the base draw so candidates use their own size.
        canvas.clipRect(0, titleOffsetY,
                getViewWidth(),
                getViewHeight() - scrollHelper.getBottomInset());
        paint.setTextSize(save);
        super.onDraw(canvas, paint, parts);
        canvas.restore();
        // Drawn after restore, so the scroll helper is not clipped.
        scrollHelper.draw(canvas, 0);
        AppMethodBeat.o(125762);
    }

    /**
     * Right-hand twin of canScrollHorizontally. The upper limit is one below the gesture helper's
     * cursor position, and the incremented index is scrolled into view and passed to setPageIndex.
     */
    @Override
    public boolean hasNextPage() { //右移
        AppMethodBeat.i(125737);
        int currentIndex = KeyboardPanel.gestureHelper.getSelectionEnd();
        if (currentIndex >= KeyboardPanel.gestureHelper.getCursorPosition() - 1) {
            int scrollOffset = computeScrollOffset(currentIndex);
            if (scrollOffset != 500000) {
                scrollHelper.setDirty(true);
                scrollHelper.setScrollOffset(scrollOffset);
            }
            AppMethodBeat.o(125737);
            return true;
        }
        int nextIndex = currentIndex + 1;
        scrollHelper.setCurrentIndex(nextIndex);
        //相应计算当index在屏幕内的偏移
        int scrollOffset = computeScrollOffset(nextIndex);
        if (scrollOffset != 500000) {
            scrollHelper.setDirty(true);
            scrollHelper.setScrollOffset(scrollOffset);
        }
        setPageIndex(nextIndex);
        AppMethodBeat.o(125737);
        return true;
    }

    //计算需要滚动的距离，500000 表示无需滚动
    public final int computeScrollOffset(int currentIndex) {
        AppMethodBeat.i(125742);
        // A pending scroll request is consumed here: the flag is cleared and the index is aligned
        // to the start with offset -index * step.
        if (scrollHelper.isScrolling()) {
            scrollHelper.setScrolling(false);
            int offset = -currentIndex * scrollHelper.getStep();
            AppMethodBeat.o(125742);
            return offset;
        }
        int scrollOffset = scrollHelper.getOffset();
        int visibleUnitCount = scrollHelper.getVisibleCount();
        // The first visible index is |offset| / step, which is never negative, so start always
        // equals firstVisible.
        int firstVisible = Math.abs(scrollOffset) / scrollHelper.getStep();
        int start = 0;
        if (firstVisible >= 0) {
            start = firstVisible;
        }
        // end is the last visible index, capped at the last entry of getRowOffsets.
        int end = firstVisible + visibleUnitCount - 1;
        if (end > scrollHelper.getRowOffsets().length - 1) {
            end = scrollHelper.getRowOffsets().length - 1;
        }
        // Example with step 50, offset -100, 4 visible and 10 row offsets, giving a visible range
        // of 2..5: index 1 returns -50, index 7 returns -100 - 2 * 50 = -200, and index 3 returns
        // 500000.
        if (currentIndex < start) {
            int offset = -currentIndex * scrollHelper.getStep();
            AppMethodBeat.o(125742);
            return offset;
        } else if (currentIndex > end) {
            int offset = scrollOffset - (currentIndex - end) * scrollHelper.getStep();
            AppMethodBeat.o(125742);
            return offset;
        }
        AppMethodBeat.o(125742);
        return 500000;
    }

    @Override
    public void refreshStyle() {
        AppMethodBeat.i(125761);
        // Without a dispatcher or keys the method returns before super.refreshStyle runs.
        if (this.dispatcher == null || this.dispatcher.keys == null) {
            AppMethodBeat.o(125761);
            return;
        }
        titleOffsetY = 0;
        if (DeviceRomInfo.isEnabled()) {
            titleOffsetY = (int) (AppConfig3.density * 30.8);
            // Whether to shift is decided once, from the first non-null key at index 1 or later;
            // index 0 is never touched.
            boolean dontChange = true;
            boolean offsetY = false;
            KeyItem2[] cells = this.dispatcher.keys;
            for (byte i = 1; i <= this.dispatcher.pageCount && i < cells.length; i++) {
                if (cells[i] == null) {
                    continue;
                }
                if (dontChange) {
                    offsetY = cells[i].bounds.top < titleOffsetY;
                    dontChange = false;
                }
                // offset moves top and bottom down by titleOffsetY and the next line pulls bottom
                // back, so each key loses that much height from its top. Once the first key's top
                // is no smaller than titleOffsetY, a later refresh leaves the bounds as they are.
                if (offsetY) {
                    cells[i].bounds.offset(0, titleOffsetY);
                    cells[i].bounds.bottom -= titleOffsetY;
                }
            }
        }
        super.refreshStyle();
        AppMethodBeat.o(125761);
    }

    /**
     * Selects row 0, column 0 of the current page as page 0, falling back to index 0 when
     * getFlatIndex gives an index outside the page.
     */
    @Override
    public void refreshPage(boolean clearCellFocus) {
        AppMethodBeat.i(125760);
        selectedPage = 0;
        selectedIndex = getCurrentPage().getFlatIndex(0, 0);
        if (selectedIndex < 0 || selectedIndex >= getCurrentPage().cellCount) {
            selectedIndex = 0;
        }
        AppMethodBeat.o(125760);
    }

    /**
     * Clears cascading popups and aligns the scroll helper with the gesture helper's current
     * selection end.
     */
    @Override
    public final void initLayout() {
        AppMethodBeat.i(125730);
        CascadingPopup.reset();
        scrollHelper.syncSelection(KeyboardPanel.gestureHelper.getSelectionEnd());
        AppMethodBeat.o(125730);
    }

    /**
     * Forwards the word and i to the listener, tagged with the gesture helper's selection end.
     */
    @Override
    public void onWordHover(AccessibilityHelper.OnStringEventListener dispatcher, CoreString word, int i) {
        AppMethodBeat.i(125759);
        dispatcher.onString(KeyboardPanel.gestureHelper.getSelectionEnd(), word, i);
        AppMethodBeat.o(125759);
    }
}
