/*
 * Attaches one throwable as suppressed to another. It uses Throwable.addSuppressed when the device
 * SDK level is at least 19 or unknown, and otherwise defers to the ThrowableUtils base
 * implementation. The SDK level is read once by reflection into a holder class's static field, so
 * the lookup runs on the holder's first use and yields null instead of failing where
 * android.os.Build is absent.
 */
package com.baidu;

public class SuppressingThrowableStrategy extends ThrowableUtils {

    public static final class SdkVersionHolder {
        // Build.VERSION.SDK_INT read reflectively; null when unavailable or not positive
        public static final Integer sdkInt;

        static {
            new SdkVersionHolder();
            Integer nullable = null;
            Integer localSdkInt = null;
            try {
                // Any Throwable from the lookup, such as a missing class or field, leaves the
                // level null, which isAtLeastSdk then treats as supported.
                Object version = Class.forName("android.os.Build$VERSION")
                        .getField("SDK_INT").get(null);
                localSdkInt = version instanceof Integer ? (Integer) version : null;
            } catch (Throwable e) {
                localSdkInt = null;
            }

            if (localSdkInt != null && localSdkInt.intValue() > 0) {
                nullable = localSdkInt;
            }

            sdkInt = nullable;
        }
    }

    // An unknown SDK level is treated as supported
    public final boolean isAtLeastSdk(int level) {
        Integer sdkInt = SdkVersionHolder.sdkInt;
        return sdkInt == null || sdkInt.intValue() >= level;
    }

    @Override
    public void addSuppressedException(Throwable cause, Throwable exception) {
        Preconditions4.checkNotNull(cause, "cause");
        Preconditions4.checkNotNull(exception, "exception");
        // Throwable.addSuppressed is only available from API 19, so lower levels go to the base
        // class instead.
        if (this.isAtLeastSdk(19)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressedException(cause, exception);
        }
    }
}
