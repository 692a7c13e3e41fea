/*
 * Builds the same '$'-rooted path as PathFormatter, with the body wrapped in AppMethodBeat entry
 * and exit calls.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class TracedPathFormatter {
    public static String format(int depth, int[] types, String[] names, int[] indices) {
        AppMethodBeat.i(45511);
        StringBuilder sb = new StringBuilder();
        sb.append('$');
        // Only the first depth entries are read; indices is read only at types 1 and 2, and names
        // only at types 3 to 5.
        for (int i = 0; i < depth; i++) {
            int type = types[i];
            if (type == 1 || type == 2) {
                sb.append('[');
                sb.append(indices[i]);
                sb.append(']');
            } else if (type == 3 || type == 4 || type == 5) {
                sb.append('.');
                if (names[i] != null) {
                    sb.append(names[i]);
                }
            }
        }
        String simpleName = sb.toString();
        AppMethodBeat.o(45511);
        return simpleName;
    }
}
