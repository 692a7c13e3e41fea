/*
 * Supplies the five values of a ColorScheme from fixed colour ints, a colour resource or the
 * default candidate colour, each passed through the night-mode check. Four getters call
 * applyNightMode, and getFourthValue repeats the same test inline.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;
import com.baidu.util.GraphicsLibrary;

/**
 * Colour set whose values pass through night-mode conversion only while
 * ImeSettings2.nightMode is set, so each read reflects the setting at call time.
 */
public class ThemeColors2 implements ColorScheme {
    public final int applyNightMode(int i) {
        AppMethodBeat.i(140770);
        int changeToNightMode = ImeSettings2.nightMode ? GraphicsLibrary.changeToNightMode(i) : i;
        AppMethodBeat.o(140770);
        return changeToNightMode;
    }

    /**
     * Reports enabled unconditionally, whatever the night-mode flag or BitmapUtils state.
     */
    @Override // com.baidu.ColorScheme
    public boolean isEnabled() {
        return true;
    }

    @Override // com.baidu.ColorScheme
    public int getFifthValue() {
        AppMethodBeat.i(140769);
        // The colour is resolved from the application context on each call, before night
        // conversion.
        int color = ResourceCompat.getColor(AppConfig3.getApplication(), R.color.searchEditorHint);
        int applyNightMode = applyNightMode(color);
        AppMethodBeat.o(140769);
        return applyNightMode;
    }

    @Override // com.baidu.ColorScheme
    public int getFirstValue() {
        AppMethodBeat.i(140768);
        // When BitmapUtils is disabled a fixed colour is the base; otherwise ColorResolver2
        // supplies it. Both paths go through applyNightMode.
        if (!BitmapUtils.isEnabled()) {
            int applyNightMode = applyNightMode(-12088065);
            AppMethodBeat.o(140768);
            return applyNightMode;
        }
        int applyNightMode2 = applyNightMode(ColorResolver2.getDefaultCandidateColor());
        AppMethodBeat.o(140768);
        return applyNightMode2;
    }

    @Override // com.baidu.ColorScheme
    public int getFourthValue() {
        AppMethodBeat.i(140765);
        // This is the inline form of applyNightMode, so the result matches calling that method
        // with the same colour.
        int i = ImeSettings2.nightMode ? GraphicsLibrary.changeToNightMode(-12303292) : -12303292;
        AppMethodBeat.o(140765);
        return i;
    }

    @Override // com.baidu.ColorScheme
    public int getSecondValue() {
        AppMethodBeat.i(140761);
        int applyNightMode = applyNightMode(-16777216);
        AppMethodBeat.o(140761);
        return applyNightMode;
    }

    @Override // com.baidu.ColorScheme
    public int getThirdValue() {
        AppMethodBeat.i(140764);
        int applyNightMode = applyNightMode(-7829368);
        AppMethodBeat.o(140764);
        return applyNightMode;
    }
}
