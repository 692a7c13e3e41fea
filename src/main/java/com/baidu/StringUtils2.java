/*
 * Static helpers that accept null: an emptiness test, a content comparison across CharSequence
 * types, and text renderings of throwables, arbitrary objects including arrays, and Android log
 * priority levels. The methods share no state and do not call each other.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.Arrays;

public final class StringUtils2 {
    /**
     * Null and zero-length sequences both count as empty; a string of spaces does not.
     */
    public static boolean isEmpty(CharSequence str) {
        AppMethodBeat.i(41081);
        if (str == null || str.length() == 0) {
            AppMethodBeat.o(41081);
            return true;
        }
        AppMethodBeat.o(41081);
        return false;
    }

    /**
     * Compares contents, not types, so a String and a StringBuilder holding the same characters
     * are equal. The same reference, including both null, gives true, one null gives false, and a
     * length mismatch returns before any character is read.
     */
    public static boolean isEqual(CharSequence cs1, CharSequence cs2) {
        AppMethodBeat.i(41096);
        if (cs1 == cs2) {
            AppMethodBeat.o(41096);
            return true;
        }
        if (cs1 == null || cs2 == null) {
            AppMethodBeat.o(41096);
            return false;
        }
        int length = cs1.length();
        if (length != cs2.length()) {
            AppMethodBeat.o(41096);
            return false;
        }
        // Two Strings use String.equals; any other mix falls through to the character loop.
        if ((cs1 instanceof String) && (cs2 instanceof String)) {
            boolean zEquals = cs1.equals(cs2);
            AppMethodBeat.o(41096);
            return zEquals;
        }
        for (int i = 0; i < length; i++) {
            if (cs1.charAt(i) != cs2.charAt(i)) {
                AppMethodBeat.o(41096);
                return false;
            }
        }
        AppMethodBeat.o(41096);
        return true;
    }

    public static String getStackTraceString(Throwable tr) {
        AppMethodBeat.i(41104);
        if (tr == null) {
            AppMethodBeat.o(41104);
            return "";
        }
        // If any throwable in the cause chain is an UnknownHostException, the whole trace is
        // suppressed and an empty string returned, the same result as for null.
        for (Throwable t = tr; t != null; t = t.getCause()) {
            if (t instanceof UnknownHostException) {
                AppMethodBeat.o(41104);
                return "";
            }
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        // Flushed before reading so everything printStackTrace wrote has reached the StringWriter.
        pw.flush();
        String strStringWriter = sw.toString();
        AppMethodBeat.o(41104);
        return strStringWriter;
    }

    public static String objectToString(Object obj) {
        AppMethodBeat.i(41132);
        if (obj == null) {
            AppMethodBeat.o(41132);
            return "null";
        }
        // Non-arrays use their own toString; arrays need the Arrays helpers because an array's
        // toString prints only its type and hash.
        if (!obj.getClass().isArray()) {
            String string = obj.toString();
            AppMethodBeat.o(41132);
            return string;
        }
        if (obj instanceof boolean[]) {
            String string2 = Arrays.toString((boolean[]) obj);
            AppMethodBeat.o(41132);
            return string2;
        }
        if (obj instanceof byte[]) {
            String string3 = Arrays.toString((byte[]) obj);
            AppMethodBeat.o(41132);
            return string3;
        }
        if (obj instanceof char[]) {
            String string4 = Arrays.toString((char[]) obj);
            AppMethodBeat.o(41132);
            return string4;
        }
        if (obj instanceof short[]) {
            String string5 = Arrays.toString((short[]) obj);
            AppMethodBeat.o(41132);
            return string5;
        }
        if (obj instanceof int[]) {
            String string6 = Arrays.toString((int[]) obj);
            AppMethodBeat.o(41132);
            return string6;
        }
        if (obj instanceof long[]) {
            String string7 = Arrays.toString((long[]) obj);
            AppMethodBeat.o(41132);
            return string7;
        }
        if (obj instanceof float[]) {
            String string8 = Arrays.toString((float[]) obj);
            AppMethodBeat.o(41132);
            return string8;
        }
        if (obj instanceof double[]) {
            String string9 = Arrays.toString((double[]) obj);
            AppMethodBeat.o(41132);
            return string9;
        }
        // deepToString also expands nested arrays, e.g. new Object[]{new int[]{1, 2}} becomes
        // "[[1, 2]]".
        if (obj instanceof Object[]) {
            String string10 = Arrays.deepToString((Object[]) obj);
            AppMethodBeat.o(41132);
            return string10;
        }
        AppMethodBeat.o(41132);
        return "Couldn't find a correct type for the object";
    }

    /**
     * Names follow the android.util.Log priority constants, VERBOSE 2 through ASSERT 7; e.g. 4
     * gives "INFO", while 1 or 8 gives "UNKNOWN".
     */
    public static String priorityName(int priority) {
        switch (priority) {
            case 2:
                return "VERBOSE";
            case 3:
                return "DEBUG";
            case 4:
                return "INFO";
            case 5:
                return "WARN";
            case 6:
                return "ERROR";
            case 7:
                return "ASSERT";
            default:
                return "UNKNOWN";
        }
    }
}
