package com.baidu;

import io.reactivex.functions.BiPredicate;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class Preconditions {

    static {
        AppMethodBeat.i(91391);
        new DefaultTypePair();
        AppMethodBeat.o(91391);
    }

    public static <T> T requireNonNull(T object, String message) {
        AppMethodBeat.i(91353);
        if (object != null) {
            AppMethodBeat.o(91353);
            return object;
        }
        NullPointerException nullPointerException = new NullPointerException(message);
        AppMethodBeat.o(91353);
        throw nullPointerException;
    }

    public static boolean equalsNullable(Object first, Object second) {
        AppMethodBeat.i(91361);
        boolean equal;
        // Identity covers the both-null case. A null first with a non-null second gives false.
        if (first == second) {
            equal = true;
            AppMethodBeat.o(91361);
            return equal;
        }
        if (first != null) {
            equal = first.equals(second);
            AppMethodBeat.o(91361);
            return equal;
        }
        equal = false;
        AppMethodBeat.o(91361);
        return equal;
    }

    /**
     * Zero is rejected too. The message names the argument and its value.
     */
    public static int requirePositive(int value, String name) {
        AppMethodBeat.i(91379);
        if (value > 0) {
            AppMethodBeat.o(91379);
            return value;
        }
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException(name + " > 0 required but it was " + value);
        AppMethodBeat.o(91379);
        throw illegalArgumentException;
    }

    public static int compareInts(int x, int y) {
        // Yields only -1, 0 or 1. Unlike x - y it cannot overflow, as with Integer.MIN_VALUE
        // against 1.
        return x < y ? -1 : x > y ? 1 : 0;
    }

    public static int compareLongs(long x, long y) {
        return x < y ? -1 : x > y ? 1 : 0;
    }

    /** Equality test over two nullable values, as {@link #equalsNullable}. */
    public static final class DefaultTypePair implements BiPredicate<Object, Object> {
        @Override
        public boolean test(Object first, Object second) {
            return equalsNullable(first, second);
        }
    }

    // ---- null checks and helpers in the form that Kotlin-compiled callers use ----

    /** Whether the two are equal, nulls included. */
    public static boolean areEqual(Object first, Object second) {
        return equalsNullable(first, second);
    }

    /** Fails with the parameter's name when a non-null parameter is null. */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Fails when an expression declared non-null gave null. */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Fails when a platform expression used as non-null gave null. */
    public static void checkExpressionValueNotNull(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Fails with the given message (a parameter's name, as callers pass it) when the value is null. */
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /** Joins a string and any value, as string templates do. */
    public static String concat(String first, Object second) {
        return first + second;
    }
}
