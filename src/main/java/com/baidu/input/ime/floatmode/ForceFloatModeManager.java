/*
 * Reads the force_float_mode string array once, at construction, and keeps the String.hashCode()
 * of each entry in the same order as the array.
 */
package com.baidu.input.ime.floatmode;

import android.content.Context;

import com.baidu.AppContext;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the hash codes of the entries in the force_float_mode string array.
 */
public class ForceFloatModeManager {
    public List<Integer> hashCodes;

    public ForceFloatModeManager(Context context) {
        AppMethodBeat.i(131431);
        loadHashCodes();
        AppMethodBeat.o(131431);
    }

    public void loadHashCodes() {
        AppMethodBeat.i(131432);
        // Resources come from AppContext.getContext(), not from the context passed to the
        // constructor.
        Context floatModeContext = AppContext.getContext();
        String[] forceFloatModes = floatModeContext.getResources()
                .getStringArray(R.array.force_float_mode);
        // When the array is empty, hashCodes is never assigned and stays null, so readers must
        // handle null rather than an empty list.
        if (forceFloatModes != null && forceFloatModes.length > 0) {
            hashCodes = new ArrayList<>();
            for (int i = 0; i < forceFloatModes.length; i++) {
                hashCodes.add(forceFloatModes[i].hashCode());
            }
        }
        AppMethodBeat.o(131432);
    }
}
