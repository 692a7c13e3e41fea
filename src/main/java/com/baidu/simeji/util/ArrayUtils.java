/*
 * Set operations on String arrays: intersection, difference, union and symmetric difference. Every
 * result is a new array with duplicates collapsed, except where complement returns a1 itself.
 * Order is not kept for hash-based results.
 */
package com.baidu.simeji.util;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class ArrayUtils {
    /**
     * Returns null if either array is null. Results come out in HashMap iteration order, not input
     * order. For example, {"a","b","a"} and {"b","c"} give {"b"}.
     */
    public static String[] intersect(String[] a1, String[] a2) {
        AppMethodBeat.i(45371);
        String[] retStrs = null;
        if (a1 != null && a2 != null) {
            Map<String, Boolean> map = new HashMap<String, Boolean>();
            LinkedList<String> result = new LinkedList<String>();

            for (String str : a1) {
                if (!map.containsKey(str)) {
                    map.put(str, false);
                }
            }
            for (String str : a2) {
                if (map.containsKey(str)) {
                    map.put(str, true);
                }
            }

            for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                if (entry.getValue().equals(true))
                    result.add(entry.getKey());
            }
            retStrs = result.toArray(new String[0]);
        }
        AppMethodBeat.o(45371);
        return retStrs;

    }

    /**
     * 取差集
     */
    public static String[] complement(String[] a1, String[] a2) {
        AppMethodBeat.i(45405);
        // A null a1 yields an empty array. A null a2 returns a1 itself, uncopied, with any
        // duplicates kept.
        if (a1 == null) {
            String[] strings = new String[0];
            AppMethodBeat.o(45405);
            return strings;
        }
        if (a2 == null) {
            AppMethodBeat.o(45405);
            return a1;
        }
        LinkedList<String> result = new LinkedList<String>();

        // Keeps a1's first-seen order while dropping duplicates. Each LinkedList.contains call is
        // a linear scan.
        for (String str : a1) {
            if (!result.contains(str)) {
                result.add(str);
            }
        }

        for (String str : a2) {
            if (result.contains(str)) {
                result.remove(str);
            }
        }
        String[] strings = result.toArray(new String[0]);
        AppMethodBeat.o(45405);
        return strings;

    }


    /**
     * 取两个数组的并集,不重复
     */
    public static String[] union(String[] a1, String[] a2) {
        AppMethodBeat.i(45341);
        // Both arrays must be non-null, because the for-each loops throw NullPointerException on
        // null. Output order follows the HashSet.
        Set<String> set = new HashSet<>();
        for (String str : a1) {
            set.add(str);
        }
        for (String str : a2) {
            set.add(str);
        }
        String[] strings = set.toArray(new String[0]);
        AppMethodBeat.o(45341);
        return strings;
    }

    /**
     * 取交集后剩余的
     */
    public static String[] minus(String[] a1, String[] a2) {
        AppMethodBeat.i(45389);
        LinkedList<String> result = new LinkedList<String>();
        LinkedList<String> mRepeatList = new LinkedList<String>();
        String[] mUnionString;
        String[] mMinString;
        // Returns the symmetric difference. When the lengths are equal, a2 is treated as the
        // longer side.
        if (a1.length > a2.length) {
            mUnionString = a1;
            mMinString = a2;
        } else {
            mUnionString = a2;
            mMinString = a1;
        }

        for (String str : mMinString) {
            if (!result.contains(str)) {
                result.add(str);
            }
        }
        // Trace a1={"a","b"}, a2={"b","c","d"}. result starts as [a,b]. "b" is shared, so it is
        // removed and remembered, leaving [a]. "c" and "d" are then added, giving {a,c,d}.
        // mRepeatList stops a shared string from being re-added if it appears again in the longer
        // array.
        for (String str : mUnionString) {
            if (result.contains(str) && Arrays.asList(mMinString).contains(str)) {
                mRepeatList.add(str);
                result.remove(str);
            } else {
                if (mRepeatList.contains(str) || result.contains(str)) {
                    continue;
                } else {
                    result.add(str);
                }
            }
        }
        String[] strings = result.toArray(new String[0]);
        AppMethodBeat.o(45389);
        return strings;

    }
}
