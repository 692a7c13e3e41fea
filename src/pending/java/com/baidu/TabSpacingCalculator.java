/*
 * Computes item width, side padding and spacing for items laid out four per row. The inputs are
 * the item count and the space given by KeyboardState.screenWidthBase minus the keyboard height.
 * All values are fixed at construction and read through the CountProvider getters.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TabSpacingCalculator implements CountProvider {
    public int paddingLeft;
    public int paddingRight;
    public int itemWidth;
    public int spacing;

    public TabSpacingCalculator(int count) {
        AppMethodBeat.i(134067);
        paddingLeft = 0;
        paddingRight = 0;
        spacing = 0;
        itemWidth = (int) (DisplayConfig.getDensityScale() * 48.03f);

        // items are laid out four to a row
        int rowCount = count / 4;
        if (count % 4 != 0) {
            rowCount++;
        }
        if (rowCount < 2) {
            AppMethodBeat.o(134067);
            return;
        }
        int boardHeight = KeyboardState.screenWidthBase - KeyboardState.getKeyboardHeight();
        // When at most 4 rows overflow the space, itemWidth shrinks to fit and padding stays zero.
        // At density 2 the width is 96, so 3 rows in a space of 150 give an itemWidth of 75.
        if (rowCount <= 4 && itemWidth * (rowCount - 1) > boardHeight) {
            itemWidth = boardHeight / (rowCount - 1);
            AppMethodBeat.o(134067);
            return;
        }
        // Leftover space splits 31.81 : 44.24 : 31.81 out of 107.86, their sum; a leftover of 108
        // gives 31, 44 and 31 after truncation.
        if (itemWidth * (rowCount - 1) < boardHeight) {
            int diff = boardHeight - itemWidth * (rowCount - 1);
            paddingLeft = (int) (31.81f * diff / 107.86f);
            spacing = (int) (44.24f * diff / 107.86f);
            paddingRight = (int) (31.81f * diff / 107.86f);
        } else {
            paddingLeft = (int) (DisplayConfig.getDensityScale() * 31.81f);
            spacing = (int) (DisplayConfig.getDensityScale() * 44.24f);
            paddingRight = (int) (DisplayConfig.getDensityScale() * 31.81f);
        }
        AppMethodBeat.o(134067);
    }

    @Override
    public int getItemWidth() {
        return itemWidth;
    }

    @Override
    public int getSpacing() {
        return spacing;
    }

    @Override
    public int getPaddingLeft() {
        return paddingLeft;
    }

    @Override
    public int getPaddingRight() {
        return paddingRight;
    }

    @Override
    public int getExtraOffset() {
        // 4 when KeyboardState.statusBarHeight is nonzero, otherwise 0.
        return KeyboardState.statusBarHeight == 0 ? 0 : 4;
    }
}
