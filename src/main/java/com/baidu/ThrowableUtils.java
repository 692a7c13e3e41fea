/*
 * Adds a suppressed exception through reflection. A nested holder looks up Throwable.addSuppressed
 * once, when the holder is first used. addSuppressedException invokes that method if it was found
 * and does nothing otherwise. createRandom returns a new ThreadLocalRandomSource on each call.
 */
package com.baidu;

import java.lang.reflect.Method;

import kotlin.collections.ArraysKt;
import kotlin.random.Random;

public class ThrowableUtils {
    public Random createRandom() {
        return new ThreadLocalRandomSource();
    }

    /**
     * Attaches exception to cause as a suppressed exception. The argument checks and the
     * reflective call share one try block. Anything thrown there, including the
     * InvocationTargetException wrapper from Method.invoke, is rethrown unchanged as unchecked by
     * sneakyThrow.
     */
    public void addSuppressedException(Throwable cause, Throwable exception) {
        try {
            Preconditions4.checkNotNullParameter(cause, "cause");
            Preconditions4.checkNotNullParameter(exception, "exception");
            Method method = SuppressedMethodHolder.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Its static initialiser scans Throwable's public methods in order and keeps the first one
     * named addSuppressed whose parameter list is exactly one Throwable. singleOrNull yields null
     * for zero or several parameters, so those never match. If no method qualifies,
     * addSuppressedMethod stays null.
     */
    public static final class SuppressedMethodHolder {
        public static final Method addSuppressedMethod;

        static {
            new SuppressedMethodHolder();
            Method[] methods = Throwable.class.getMethods();
            Preconditions4.checkNotNullExpressionValue(methods, "throwableMethods");
            int count = methods.length;
            int index = 0;
            Method method;
            while (true) {
                if (index >= count) {
                    method = null;
                    break;
                }
                method = methods[index];
                boolean matches;
                if (Preconditions4.areEqual((Object) method.getName(), (Object) "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    Preconditions4.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    matches = Preconditions4.areEqual((Object) ArraysKt.singleOrNull(parameterTypes), Throwable.class);
                } else {
                    matches = false;
                }
                if (matches) {
                    break;
                }
                index++;
            }
            addSuppressedMethod = method;
            // Also scans for getSuppressed; the result is not kept.
            for (int i = 0; i < methods.length && !Preconditions4.areEqual((Object) methods[i].getName(), (Object) "getSuppressed"); i++) {
            }
        }
    }
}
