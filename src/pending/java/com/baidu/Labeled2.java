package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public interface Labeled2 extends AdLoader {
    public final class LabelHelper {
        public static String getLabel(Labeled2 labeled2) {
            AppMethodBeat.i(26465);
            // Delegates to AdLoader's shared default label logic.
            String label = AdLoader.DefaultMethods.getLabel(labeled2);
            AppMethodBeat.o(26465);
            return label;
        }
    }
}
