/*
 * Commits a fixed text to the current input connection once per repeat tick, and the repeat speeds
 * up as the streak of commits grows. commit writes the text, bumps the streak count and recomputes
 * the delay that getDelay reports for the next tick; reset restores the starting state. The text
 * write goes through InputConnectionAspect.aroundCommitText, using the join point descriptor that
 * the static initializer builds when the class loads.
 */
package com.baidu;

import com.baidu.InputConnectionAspect;

import com.baidu.Boxing;

import org.aspectj.lang.JoinPoint;

import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DefaultEmojiCommitHandler implements RepeatCommitter {
    /**
     * Streak of commits since construction or the last reset, capped at 100.
     */
    public int consecutiveCount;
    public long delayMillis;
    public final String text;
    public static JoinPoint.StaticPart commitJoinPoint = null;
    public DefaultEmojiCommitHandler(String text) {
        this.delayMillis = 150L;
        this.text = text;
    }

    /**
     * Plain commitText call; the join point argument is not used here.
     */
    public static final boolean commitTextInternal(DefaultEmojiCommitHandler handler, InputConnection inputConnection, CharSequence charSequence, int i, JoinPoint joinPoint) {
        AppMethodBeat.i(136617);
        boolean result = inputConnection.commitText(charSequence, i);
        AppMethodBeat.o(136617);
        return result;
    }

    public static void initJoinPoints() {
        AppMethodBeat.i(136618);
        JoinPointFactory factory;
        commitJoinPoint = (factory = new JoinPointFactory("DefaultEmojiCommitHandler.java", DefaultEmojiCommitHandler.class)).createMethodId("method-call", 
        		factory.parseMethod("401", "commitText", "android.view.inputmethod.InputConnection", "java.lang.CharSequence:int", 
        		"arg0:arg1", "", "boolean"), 59);
        AppMethodBeat.o(136618);
    }

    @Override
    public long getDelay() {
        return delayMillis;
    }

    @Override
    public void commit() {
        AppMethodBeat.i(136614);
        // Text first, then count, then delay, so the delay after the nth commit already reflects n
        // commits.
        commitText();
        incrementCount();
        updateDelay();
        AppMethodBeat.o(136614);
    }

    @Override
    public int getCount() {
        return consecutiveCount;
    }

    @Override
    public void reset() {
        // The count is zeroed and the delay returns to its starting 150 ms.
        consecutiveCount = 0;
        delayMillis = 150L;
    }

    public final void commitText() {
        try {
            AppMethodBeat.i(136615);
            // A null text or a missing input connection makes this a no-op, though commit still
            // counts the tick.
            if (text != null) {
                InputConnection inputConnection = ServiceLocator.get(ImeInputProvider.class).getInputConnection();
                if (inputConnection != null) {
                    String str = text;
                    // newCursorPosition 1 puts the cursor right after the committed text.
                    JoinPoint joinPoint = JoinPointFactory.newInvoker(DefaultEmojiCommitHandler.commitJoinPoint, this, inputConnection, str, Boxing.boxInt(1));
                    if (str instanceof String) {
                        InputConnectionAspect aspect = InputConnectionAspect.aspectOf();
                        Object[] objArr = { this, inputConnection, str, Boxing.boxInt(1), joinPoint };
                        Boxing.unboxBoolean(aspect.aroundCommitText(new CommitJoinPointClosure(objArr).linkClosureAndJoinPoint(4113), inputConnection, str, 1));
                    } else {
                        commitTextInternal(this, inputConnection, str, 1, joinPoint);
                    }
                }
            }
            AppMethodBeat.o(136615);
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, is rethrown unchanged through
            // rethrowUnchecked.
            throw rethrowUnchecked(throwable);
        }
    }

    // Repeated commits shorten the delay, down to a 50 ms floor
    public final void updateDelay() {
        // Up to 7 commits the delay keeps its value; after that it drops 12.5 ms per commit, cast
        // to int. For example 8 gives 137, 15 gives 50, and 16 gives 37, which is lifted to the 50
        // floor.
        int i = consecutiveCount;
        if (i > 7) {
            delayMillis = (int) (150.0f - ((i - 7) * 12.5f));
        }
        if (delayMillis < 50) {
            delayMillis = 50L;
        }
    }

    public final void incrementCount() {
        consecutiveCount++;
        if (consecutiveCount > 100) {
            consecutiveCount = 100;
        }
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        throw (T) e;
    }

    static {
        AppMethodBeat.i(136616);
        initJoinPoints();
        AppMethodBeat.o(136616);
    }
}
