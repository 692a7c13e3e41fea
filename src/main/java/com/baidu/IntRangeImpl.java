/*
 * Supplies both values of ValueProvider2 by passing itself to the interface's DefaultValues
 * helpers. The primary value comes from getDefaultValue and the secondary from getFallbackValue.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class IntRangeImpl implements ValueProvider2 {
    @Override // com.baidu.ValueProvider2
    public int getPrimaryValue() {
        AppMethodBeat.i(5140);
        int defaultValue = ValueProvider2.DefaultValues.getDefaultValue(this);
        AppMethodBeat.o(5140);
        return defaultValue;
    }

    @Override // com.baidu.ValueProvider2
    public int getSecondaryValue() {
        AppMethodBeat.i(5144);
        int fallbackValue = ValueProvider2.DefaultValues.getFallbackValue(this);
        AppMethodBeat.o(5144);
        return fallbackValue;
    }
}
