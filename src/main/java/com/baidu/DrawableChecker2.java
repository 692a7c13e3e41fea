/*
 * Reports whether a drawable is a ClickFeedbackDrawable whose highlight() returns true. Every
 * return path calls AppMethodBeat.o with the id that was passed to AppMethodBeat.i.
 */
package com.baidu;

import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DrawableChecker2 implements DrawableChecker
{
    @Override
    public boolean matches(final Drawable drawable) {
        AppMethodBeat.i(24320);
        if (!(drawable instanceof ClickFeedbackDrawable)) {
            AppMethodBeat.o(24320);
            return false;
        }
        final boolean highlighted;
        try {
            highlighted = ((ClickFeedbackDrawable)drawable).highlight();
        }
        catch (Throwable t) {
            AppMethodBeat.o(24320);
            return false;
        }
        AppMethodBeat.o(24320);
        return highlighted;
    }
}
