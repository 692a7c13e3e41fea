/*
 * A static facade over the KeyboardMetrics singleton that passes mode, values, counts and ratio
 * straight through. It also holds two shared static references, set by setCallback and
 * setProvider, which only getScaledValue and isReady2 read. getScaledValue adds a left gap from
 * KeyboardPrefs when the selection state exists, is enabled and is not focused. The value source
 * decides which gap is added.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ShopSettingsProxy extends AppConfig3 {
    /**
     * Shared by all callers and null until setCallback runs; null behaves like a disabled
     * selection state.
     */
    public static SelectionState<SelectionPanel> selectionState;
    /**
     * Null until setProvider runs; null is treated like a disabled source.
     */
    public static ValueSource valueSource;

    public static void setCallback(SelectionState<SelectionPanel> cands) {
        selectionState = cands;
    }

    public static void setMode(int mode) {
        AppMethodBeat.i(46182);
        KeyboardMetrics.getInstance().setMode(mode);
        AppMethodBeat.o(46182);
    }

    public static int[] getValues(int column, boolean active) {
        AppMethodBeat.i(46187);
        int[] values = KeyboardMetrics.getInstance().getValues(column, active);
        AppMethodBeat.o(46187);
        return values;
    }

    public static int getCount() {
        AppMethodBeat.i(46246);
        int count = KeyboardMetrics.getInstance().getCount();
        AppMethodBeat.o(46246);
        return count;
    }

    public static int getLimit() {
        AppMethodBeat.i(46251);
        int limit = KeyboardMetrics.getInstance().getLimit();
        AppMethodBeat.o(46251);
        return limit;
    }

    public static int getOffset() {
        AppMethodBeat.i(46268);
        int offset = KeyboardMetrics.getInstance().getOffset();
        AppMethodBeat.o(46268);
        return offset;
    }

    public static int getStep() {
        AppMethodBeat.i(46242);
        int step = KeyboardMetrics.getInstance().getStep();
        AppMethodBeat.o(46242);
        return step;
    }

    public static int getBase() {
        AppMethodBeat.i(46238);
        int base = KeyboardMetrics.getInstance().getBase();
        AppMethodBeat.o(46238);
        return base;
    }

    public static int getIndex() {
        AppMethodBeat.i(46257);
        int index = KeyboardMetrics.getInstance().getIndex();
        AppMethodBeat.o(46257);
        return index;
    }

    public static int getScaledValue() {
        AppMethodBeat.i(46231);
        int value = KeyboardMetrics.getInstance().getScaledValue();
        // A missing, disabled or focused selection state returns the metric unchanged.
        if (selectionState == null || !selectionState.isEnabled() || selectionState.isFocused()) {
            AppMethodBeat.o(46231);
            return value;
        } else if (valueSource == null || !valueSource.isEnabled()) {
            // The cast keeps only 16 bits, so a sum outside -32768 to 32767 wraps. For example,
            // 32767 plus a gap of 1 returns -32768.
            short foldKbdLeftGap = (short) (value + KeyboardPrefs.getFoldKbdLeftGap());
            AppMethodBeat.o(46231);
            return foldKbdLeftGap;
        } else {
            short defaultLeftGap = (short) (value + KeyboardPrefs.getDefaultLeftGap());
            AppMethodBeat.o(46231);
            return defaultLeftGap;
        }
    }

    public static float getRatio() {
        AppMethodBeat.i(46220);
        float ratio = KeyboardMetrics.getInstance().getRatio();
        AppMethodBeat.o(46220);
        return ratio;
    }

    public static byte getTypeCode() {
        AppMethodBeat.i(46176);
        byte typeCode = KeyboardMetrics.getInstance().getTypeCode();
        AppMethodBeat.o(46176);
        return typeCode;
    }

    public static boolean isReady2() {
        AppMethodBeat.i(46204);
        if (selectionState == null) {
            AppMethodBeat.o(46204);
            return false;
        }
        // Returns false when no selection state is set, otherwise its enabled flag.
        boolean isEnabled = selectionState.isEnabled();
        AppMethodBeat.o(46204);
        return isEnabled;
    }

    public static void setProvider(ValueSource foldStyle) {
        valueSource = foldStyle;
    }

    public static byte convertFloat(float ratio) {
        AppMethodBeat.i(46216);
        byte result = ImeConfig.scaleToLevel(ratio);
        AppMethodBeat.o(46216);
        return result;
    }

    public static int getColor3(int colorId) {
        AppMethodBeat.i(46274);
        // Resources.getColor throws Resources.NotFoundException for an id that does not exist.
        int color = getApplication().getResources().getColor(colorId);
        AppMethodBeat.o(46274);
        return color;
    }
}
