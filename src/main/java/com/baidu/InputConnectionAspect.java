/*
 * Around-advice bodies for InputConnection calls, used through AspectJ. Each around method either
 * lets the original call proceed or, when isSysInputConnection is true, sends the same call and
 * arguments to the wrapper that ConnectionWrapperCache.getSecondaryWrapper returns for the target.
 * In that case it returns the wrapper's result instead of the original's. The check can pass only
 * at API level TIRAMISU or above, with an ImeService set that reports a system input connection.
 * The static initializer creates a single instance, which aspectOf hands out, throwing
 * NoAspectBoundException with the stored cause if creation failed.
 */
package com.baidu;

import android.os.Build;
import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.InputConnection;

import com.baidu.input.ImeService;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;

public class InputConnectionAspect {

    public Object aroundFinishComposingText(final ProceedingJoinPoint call, final InputConnection target) throws Throwable {
        if (!isSystemConnectionActive(this)) {
            // The original call runs unless a system connection is active; every around method
            // below opens with this same guard.
            return call.proceed();
        }
        // In this branch the original finishComposingText on target is not run; only the wrapper's
        // result is returned.
        return ConnectionWrapperCache.getSecondaryWrapper(target).finishComposingText();
    }

    public Object aroundCommitCorrection(final ProceedingJoinPoint call, final InputConnection target,
                                         final CorrectionInfo correctionInfo) throws Throwable {
        if (!isSystemConnectionActive(this)) {
            return call.proceed();
        }
        return ConnectionWrapperCache.getSecondaryWrapper(target).commitCorrection(correctionInfo);
    }

    public Object aroundCommitCompletion(final ProceedingJoinPoint call, final InputConnection target,
                                         final CompletionInfo completionInfo) throws Throwable {
        if (!isSystemConnectionActive(this)) {
            return call.proceed();
        }
        return ConnectionWrapperCache.getSecondaryWrapper(target).commitCompletion(completionInfo);
    }

    public Object aroundCommitText(final ProceedingJoinPoint call, final InputConnection target,
                                   final String text, final int i) throws Throwable {
        if (!isSystemConnectionActive(this)) {
            return call.proceed();
        }
        return ConnectionWrapperCache.getSecondaryWrapper(target).commitText(text, i);
    }

    public Object aroundSendKeyEvent(final ProceedingJoinPoint call, final InputConnection target, final KeyEvent event)
            throws Throwable {
        if (!isSystemConnectionActive(this)) {
            return call.proceed();
        }
        return ConnectionWrapperCache.getSecondaryWrapper(target).sendKeyEvent(event);
    }

    public final boolean isSysInputConnection(){
        // Below TIRAMISU this always returns false, whatever the service state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ImeService ime = ImeGlobal.imeService;
            if (ime != null && ime.isSysInputConnection()) {
                return true;
            }
        }
        return false;
    }

    public Object aroundSetSelection(final ProceedingJoinPoint call, final InputConnection target, final int start, final int end)
            throws Throwable {
        if (!isSystemConnectionActive(this)) {
            return call.proceed();
        }

        return ConnectionWrapperCache.getSecondaryWrapper(target).setSelection(start, end);
    }

    public Object aroundSetComposingText(final ProceedingJoinPoint call, final InputConnection target,
                                         final CharSequence charSequence, final int i) throws Throwable {
        if (!isSystemConnectionActive(this)) {
            return call.proceed();
        }
        return ConnectionWrapperCache.getSecondaryWrapper(target).setComposingText(charSequence, i);
    }

    public Object aroundSetComposingRegion(final ProceedingJoinPoint call, final InputConnection target, final int start,
                                           final int end) throws Throwable {
        if (!isSystemConnectionActive(this)) {
            return call.proceed();
        }
        return ConnectionWrapperCache.getSecondaryWrapper(target).setComposingRegion(start, end);
    }

    public Object aroundDeleteSurroundingText(final ProceedingJoinPoint call, final InputConnection target,
                                              final int leftLength, final int rightLength) throws Throwable {
        if (!isSystemConnectionActive(this)) {
            return call.proceed();
        }
        return ConnectionWrapperCache.getSecondaryWrapper(target).deleteSurroundingText(leftLength, rightLength);
    }

    /**
     * Delegates to the given instance's isSysInputConnection.
     */
    public static boolean isSystemConnectionActive(final InputConnectionAspect aspect) {
        return aspect.isSysInputConnection();
    }

    /**
     * Set by initAspect during class initialization; stays null if that threw.
     */
    public static InputConnectionAspect INSTANCE = null;

    public static Throwable initError;

    static {
        // Any Throwable from creation is stored in initError instead of failing class loading, so
        // aspectOf can report it later.
        try {
            initAspect();
        } catch (final Throwable e) {
            initError = e;
        }
    }

    public static void initAspect() {
        INSTANCE = new InputConnectionAspect();
    }

    public static InputConnectionAspect aspectOf() {
        if (INSTANCE == null) {
            // Thrown whenever INSTANCE is null, with initError attached as the cause.
            throw new NoAspectBoundException("com.baidu.input.log.aspectj.InputConnectionAspect", initError);
        }

        return INSTANCE;
    }
}
