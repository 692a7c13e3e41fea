/*
 * Builds a lookup table from CircleToSearchView.State ordinals to small case numbers once, when
 * the class loads.
 */
package com.vivo.systemlighteffect.smear;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class StateSwitchMap {
    public static final int[] $SwitchMap$com$vivo$systemlighteffect$smear$CircleToSearchView$State;

    static {
        AppMethodBeat.i(51967);
        // Sized to the enum's constant count. CIRCLE maps to 1, LOADING to 2 and any other ordinal
        // stays 0; a missing constant is skipped through its NoSuchFieldError catch.
        $SwitchMap$com$vivo$systemlighteffect$smear$CircleToSearchView$State = new int[CircleToSearchView.State.values().length];
        try {
            $SwitchMap$com$vivo$systemlighteffect$smear$CircleToSearchView$State[CircleToSearchView.State.CIRCLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$vivo$systemlighteffect$smear$CircleToSearchView$State[CircleToSearchView.State.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        AppMethodBeat.o(51967);
    }
}
