/*
 * Computes the pixel width of one column in an evenly spaced grid from the window width, the
 * column count (sum), the gap between columns (space) and the side margins. Spacing values pass
 * through DensityUtils3.dpToPx before use. Two widths are kept: itemWidth, using margins, and
 * cardItemWidth, using cardMargins. The card flag decides which width getItemWidth reports and
 * which margins getEffectiveMargins reports. The constructor computes both widths, but the setters
 * only store values, so a calculate method must run again before the widths reflect a change.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class GridLayoutParams {
    public int cardItemWidth;
    public int cardMargins;
    public boolean card;
    public int itemWidth;
    public int layout = 2;
    public int width;
    public int windowWidth;
    public int space;
    public int sum;
    public int margins;

    /**
     * width and layout are only stored and printed and take no part in either calculation; sum
     * must be non-zero or construction throws ArithmeticException.
     */
    public GridLayoutParams(int windowWidth, int layout, int width, int sum, int space, int margins, int cardMargins) {
        AppMethodBeat.i(9241);
        this.windowWidth = windowWidth;
        this.layout = layout;
        this.width = width;
        this.sum = sum;
        this.space = space;
        this.margins = margins;
        this.cardMargins = cardMargins;
        calculateItemWidth(this.windowWidth);
        calculateCardItemWidth(this.windowWidth);
        AppMethodBeat.o(9241);
    }

    public int calculateResponsiveWidth(int windowWidth) {
        AppMethodBeat.i(9252);
        this.windowWidth = windowWidth;
        int marginsPx = DensityUtils3.dpToPx(this.margins);
        // Picks the margins by the current card flag, yet always writes the result into itemWidth,
        // even in card mode.
        int sideMargin = this.card ? DensityUtils3.dpToPx(this.cardMargins) : marginsPx;
        // Example: windowWidth 1080, sum 4, a 48 px side margin and a 24 px space give (1080 − 96
        // − 72) / 4 = 228. Integer division drops any remainder, and with sum 1 no gap is
        // subtracted.
        this.itemWidth = ((this.windowWidth - (sideMargin * 2)) - (DensityUtils3.dpToPx(this.space) * (this.sum - 1))) / this.sum;
        ResponsiveLog.info("GridLayout", "windowWidth=" + this.windowWidth + ",calculateResponsiveGridWidth " + toString());
        int i = this.itemWidth;
        AppMethodBeat.o(9252);
        return i;
    }

    /**
     * Always uses the plain margins whatever the card flag is. The result goes negative when the
     * margins and gaps exceed the window width.
     */
    public int calculateItemWidth(int windowWidth) {
        AppMethodBeat.i(9262);
        this.windowWidth = windowWidth;
        // Width left after both side margins and the gaps between columns, split evenly across the columns
        this.itemWidth = ((this.windowWidth - (DensityUtils3.dpToPx(this.margins) * 2)) - (DensityUtils3.dpToPx(this.space) * (this.sum - 1))) / this.sum;
        ResponsiveLog.info("GridLayout", "windowWidth=" + this.windowWidth + ",calculateGridItemWidth " + toString());
        int i = this.itemWidth;
        AppMethodBeat.o(9262);
        return i;
    }

    /**
     * Same formula but with cardMargins; it writes only cardItemWidth and leaves itemWidth as it
     * was.
     */
    public int calculateCardItemWidth(int windowWidth) {
        AppMethodBeat.i(9266);
        this.windowWidth = windowWidth;
        this.cardItemWidth = ((this.windowWidth - (DensityUtils3.dpToPx(this.cardMargins) * 2)) - (DensityUtils3.dpToPx(this.space) * (this.sum - 1))) / this.sum;
        ResponsiveLog.info("GridLayout", "calculateGridCardItemWidth " + toString());
        int i = this.cardItemWidth;
        AppMethodBeat.o(9266);
        return i;
    }

    /**
     * Returns a stored value and recalculates nothing, so it can be stale after setters have run.
     */
    public int getItemWidth() {
        AppMethodBeat.i(9269);
        if (this.card) {
            int cardItemWidth = getCardItemWidth();
            AppMethodBeat.o(9269);
            return cardItemWidth;
        }
        int i = this.itemWidth;
        AppMethodBeat.o(9269);
        return i;
    }

    /**
     * Only switches which stored width and margins the getters report; neither width is
     * recomputed.
     */
    public GridLayoutParams setCard(boolean card) {
        this.card = card;
        return this;
    }

    public int getCardItemWidth() {
        return this.cardItemWidth;
    }

    /**
     * In card mode the value goes to cardMargins and margins stays unchanged, so set the card flag
     * first for the value to land in the intended field.
     */
    public GridLayoutParams setMargins(int margins) {
        AppMethodBeat.i(9288);
        if (this.card) {
            setCardMargins(margins);
            AppMethodBeat.o(9288);
            return this;
        }
        this.margins = margins;
        AppMethodBeat.o(9288);
        return this;
    }

    public int getEffectiveMargins() {
        AppMethodBeat.i(9285);
        if (this.card) {
            int cardMargins = getCardMargins();
            AppMethodBeat.o(9285);
            return cardMargins;
        }
        int i = this.margins;
        AppMethodBeat.o(9285);
        return i;
    }

    public int getSum() {
        return this.sum;
    }

    /**
     * A sum of zero makes the next calculate call throw ArithmeticException.
     */
    public GridLayoutParams setSum(int sum) {
        this.sum = sum;
        return this;
    }

    public int getCardMargins() {
        return this.cardMargins;
    }

    public GridLayoutParams setCardMargins(int cardMargins) {
        this.cardMargins = cardMargins;
        return this;
    }

    public GridLayoutParams setLayout(int layout) {
        this.layout = layout;
        return this;
    }

    public int getLayout() {
        return this.layout;
    }

    public GridLayoutParams setWidth(int width) {
        this.width = width;
        return this;
    }

    public GridLayoutParams setSpace(int space) {
        this.space = space;
        return this;
    }

    public int getWindowWidth() {
        return this.windowWidth;
    }

    public int getSpace() {
        return this.space;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(9307);
        String result = new StringBuffer("GridLayout{").append("layout=").append(this.layout).append(", width=").append(this.width).append(", sum=").append(this.sum).append(", space=").append(this.space).append(", margins=").append(this.margins).append(", cardMargins=").append(this.cardMargins).append(", itemWidth=").append(this.itemWidth).append(", cardItemWidth=").append(this.cardItemWidth).append(", card=").append(this.card).append('}').toString();
        AppMethodBeat.o(9307);
        return result;
    }
}
