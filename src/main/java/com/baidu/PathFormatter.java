/*
 * Turns parallel per-level arrays into a path string rooted at '$', one segment per level up to
 * depth.
 */
package com.baidu;

public final class PathFormatter {
    public static String format(int depth, int[] types, String[] names, int[] indices) {
        StringBuilder sb = new StringBuilder();
        sb.append('$');
        for (int i = 0; i < depth; i++) {
            int type = types[i];
            // Types 1 and 2 add a bracketed index, 3 to 5 add a dot and the name (just the dot if
            // it is null), and other types add nothing. Types {1,3}, indices {0,0}, names
            // {null,"x"} at depth 2 give "$[0].x".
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
        return sb.toString();
    }
}
