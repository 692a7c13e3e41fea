/*
 * Widens a view's horizontal padding for split keyboard modes. getPaddingOffsets picks a left and
 * right offset pair, and addHorizontalPadding adds that pair onto the view's current padding. In
 * the vivo split mode only the right side gets the keyboard height with margin divided by 1.5. In
 * the API 33 split mode both sides get the base keyboard width divided by 1.5. Otherwise both
 * offsets are zero.
 */
package com.baidu;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.Pair;

public final class PaddingHelper {
    public static final PaddingHelper INSTANCE;

    static {
        AppMethodBeat.i(149946);
        INSTANCE = new PaddingHelper();
        AppMethodBeat.o(149946);
    }

    public static final void addHorizontalPadding(View view) {
        AppMethodBeat.i(149944);
        Preconditions4.checkNotNullParameter(view, "view");
        Pair<Integer, Integer> offsets = getPaddingOffsets();
        // Adds to the existing padding instead of replacing it, so calling this twice on the same
        // view applies the offset twice.
        view.setPadding(view.getPaddingLeft() + offsets.getFirst().intValue(), view.getPaddingTop(),
                view.getPaddingRight() + offsets.getSecond().intValue(), view.getPaddingBottom());
        AppMethodBeat.o(149944);
    }

    public static final Pair<Integer, Integer> getPaddingOffsets() {
        int leftOffset;
        int rightOffset;
        AppMethodBeat.i(149945);
        SettingsManager settings = SettingsManager.getInstance();
        // Checked first, so this mode wins when both split checks are true.
        if (settings.isVivoSplitActive()) {
            short height = ImeGlobal.getKeyboardHeightWithMargin();
            // The cast truncates. For example, a height of 301 gives 200.67, which becomes 200,
            // and 300 gives exactly 200.
            rightOffset = (int) (height / 1.5f);
            // only the right side is padded in this mode
            leftOffset = 0;
        } else if (settings.isSplitOnApi33()) {
            rightOffset = (int) (ImeGlobal.keyboardBaseWidth / 1.5f);
            leftOffset = rightOffset;
        } else {
            leftOffset = 0;
            rightOffset = 0;
        }
        Pair<Integer, Integer> pair = new Pair<>(Integer.valueOf(leftOffset), Integer.valueOf(rightOffset));
        AppMethodBeat.o(149945);
        return pair;
    }
}
