/*
 * Implements IndexedStringProvider by passing each index straight to the KeyStringCache singleton
 * and returning whatever string it holds there, with nothing cached in this class.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CandidateTextProvider2 extends AppStateHolder implements IndexedStringProvider {
    @Override // com.baidu.IndexedStringProvider
    public String getString(int index) {
        AppMethodBeat.i(90239);
        String string = KeyStringCache.getInstance().getString(index);
        AppMethodBeat.o(90239);
        return string;
    }
}
