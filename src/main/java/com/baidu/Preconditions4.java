package com.baidu;

/**
 * Null and equality checks that compiled Kotlin code calls on parameters, platform-type
 * expressions and lateinit properties, plus the string joins that it emits for templates.
 * Parameter checks throw NullPointerException naming the parameter; expression checks throw
 * NullPointerException naming the expression; the lateinit helpers throw
 * UninitializedPropertyAccessException (here an IllegalStateException subclass). Each check
 * hands its value back so it can also be used inline.
 */
public final class Preconditions4 {
    private Preconditions4() {
    }

    /**
     * Thrown when a lateinit property is read before it was set.
     */
    public static final class UninitializedPropertyAccessException extends IllegalStateException {
        public UninitializedPropertyAccessException(String message) {
            super(message);
        }
    }

    // ---- parameter checks ----

    private static <T> T param(T value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + callerOf() + ", parameter " + name);
        }
        return value;
    }

    /** Describes the method that called the public check, for the exception message. */
    private static String callerOf() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // [0] callerOf, [1] param, [2] public check, [3] the method whose parameter is checked
        if (trace.length > 3) {
            return "method " + trace[3].getClassName() + "." + trace[3].getMethodName();
        }
        return "method <unknown>";
    }

    public static <T> T checkNotNullParameter(T value, String name) {
        return param(value, name);
    }

    public static <T> T checkParameterNotNull(T value, String name) {
        return param(value, name);
    }

    public static <T> T checkParameterIsNotNull(T value, String name) {
        return param(value, name);
    }

    public static <T> T checkParameter(T value, String name) {
        return param(value, name);
    }

    public static <T> T checkNotNullParam(T value, String name) {
        return param(value, name);
    }

    public static <T> T checkParamNotNull(T value, String name) {
        return param(value, name);
    }

    public static <T> T requireParamNotNull(T value, String name) {
        return param(value, name);
    }

    public static <T> T requireNonNull(T value, String name) {
        return param(value, name);
    }

    // ---- expression checks ----

    private static <T> T expr(T value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
        return value;
    }

    public static <T> T checkNotNullExpressionValue(T value, String expression) {
        return expr(value, expression);
    }

    public static <T> T checkExpressionValueIsNotNull(T value, String expression) {
        return expr(value, expression);
    }

    public static <T> T checkExpressionValueNotNull(T value, String expression) {
        return expr(value, expression);
    }

    public static <T> T checkExpressionValue(T value, String expression) {
        return expr(value, expression);
    }

    public static <T> T checkExpressionNotNull(T value, String expression) {
        return expr(value, expression);
    }

    public static <T> T checkNotNullExpression(T value, String expression) {
        return expr(value, expression);
    }

    public static <T> T checkExpression(T value, String expression) {
        return expr(value, expression);
    }

    public static <T> T checkValueNotNull(T value, String expression) {
        return expr(value, expression);
    }

    public static <T> T checkNotNullValue(T value, String expression) {
        return expr(value, expression);
    }

    public static <T> T requireValueNotNull(T value, String expression) {
        return expr(value, expression);
    }

    /** Checks a value with a message of its own (Kotlin's checkNotNull(value) { message }). */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    // ---- bare checks (the !! operator) ----

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T assertNotNull(T value) {
        return checkNotNull(value);
    }

    // ---- lateinit ----

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void throwUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    // ---- equality (Kotlin's ==) ----

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean isEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    /** True when both references are the same bitmap object (or equal by equals). */
    public static boolean isSameBitmap(Object first, Object second) {
        return areEqual(first, second);
    }

    // ---- string templates ----

    /** Joins a string and any value, a null value giving "null". */
    public static String stringPlus(String text, Object value) {
        return text + value;
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    public static String join(String text, Object value) {
        return text + value;
    }

    public static String format(String text, Object value) {
        return text + value;
    }
}
