package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Holds no state; both values come from the interface's DefaultValues helpers for this instance.
 */
public final class IntRangeImpl implements ViewModelFactory9 {
    @Override // com.baidu.ViewModelFactory9
    public int getPrimaryValue() {
        AppMethodBeat.i(5140);
        int defaultValue = ViewModelFactory9.DefaultValues.getDefaultValue(this);
        AppMethodBeat.o(5140);
        return defaultValue;
    }

    @Override // com.baidu.ViewModelFactory9
    public int getSecondaryValue() {
        AppMethodBeat.i(5144);
        int fallbackValue = ViewModelFactory9.DefaultValues.getFallbackValue(this);
        AppMethodBeat.o(5144);
        return fallbackValue;
    }
}
