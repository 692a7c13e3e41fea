/*
 * Resolves an InputConnection to its innermost connection and keeps one cached wrapper of each
 * kind around it. A repeated call whose connection unwraps to the same object reuses the wrapper,
 * while a different one replaces it. The two caches are separate static fields.
 */
package com.baidu;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SysInputConnectionHelper {
    public static InputWrapper cachedInputWrapper;
    public static SecondaryInputWrapper cachedSecondaryWrapper;

    public static InputWrapper getInputWrapper(InputConnection inputConnection) {
        AppMethodBeat.i(141345);
        InputConnection unwrapConnection = unwrapConnection(inputConnection);
        InputWrapper inputWrapper = cachedInputWrapper;
        // Compared by identity: a wrapper made for connection A is reused for A itself and for any
        // provider chain that unwraps to A.
        if (inputWrapper == null || inputWrapper.getConnection() != unwrapConnection) {
            cachedInputWrapper = new InputWrapper(unwrapConnection);
        }
        InputWrapper result = cachedInputWrapper;
        AppMethodBeat.o(141345);
        return result;
    }

    public static InputConnection unwrapConnection(InputConnection inputConnection) {
        AppMethodBeat.i(141347);
        // Strip nested wrappers down to the innermost connection
        while (inputConnection instanceof ConnectionProvider) {
            // A null from getConnection ends the loop, since null is not a ConnectionProvider, and
            // null is then what gets wrapped.
            inputConnection = ((ConnectionProvider) inputConnection).getConnection();
        }
        AppMethodBeat.o(141347);
        return inputConnection;
    }

    public static SecondaryInputWrapper getSecondaryWrapper(InputConnection inputConnection) {
        AppMethodBeat.i(141346);
        InputConnection unwrapConnection = unwrapConnection(inputConnection);
        SecondaryInputWrapper secondaryWrapper = cachedSecondaryWrapper;
        // Same identity check as getInputWrapper with its own cache, so a change here leaves
        // cachedInputWrapper untouched.
        if (secondaryWrapper == null || secondaryWrapper.getConnection() != unwrapConnection) {
            cachedSecondaryWrapper = new SecondaryInputWrapper(unwrapConnection);
        }
        SecondaryInputWrapper result = cachedSecondaryWrapper;
        AppMethodBeat.o(141346);
        return result;
    }
}
