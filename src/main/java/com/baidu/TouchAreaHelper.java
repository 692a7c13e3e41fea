/*
 * Widens the area in which a target view can be touched by putting a touch delegate on an anchor
 * view, after layout has run. It also reports an Activity's "canBeBreak" flag by calling that
 * hidden method through reflection, caching the Method after the first lookup.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Method;

public class TouchAreaHelper {
    /**
     * Cached after the first lookup in canBeBreak and shared by all later calls.
     */
    public static Method canBeBreakMethod;

    public static void expandTouchArea(final ViewGroup parent, final View target, final View anchor)
    {
        AppMethodBeat.i(70360);
        // Posted so the target's hit rect is read after layout, when its bounds are real.
        target.post(new Runnable()
        {
            @Override
            public void run()
            {
                AppMethodBeat.i(70549);
                Rect hitRect = new Rect();
                target.getHitRect(hitRect);
                Rect touchRect = new Rect(hitRect);
                // The rect runs from the very top down to the anchor's bottom plus half the extra
                // height the parent has over the anchor. For example, a parent of height 120 with
                // an anchor of height 80 and bottom 100 gives a bottom of 100 + 20 = 120.
                touchRect.top = 0;
                touchRect.bottom = (anchor.getBottom() + (parent.getHeight() - anchor.getHeight()) / 2);
                // An empty or inverted rect would catch no touches, so no delegate is set then.
                if ((touchRect.width() > 0) && (touchRect.height() > 0))
                {
                    EditTextTouchDelegate touchDelegate = new EditTextTouchDelegate(touchRect, target, hitRect);
                    // Set on the anchor, with the widened rect, the target and the target's own
                    // hit rect.
                    anchor.setTouchDelegate(touchDelegate);
                }
                AppMethodBeat.o(70549);
            }
        });
        AppMethodBeat.o(70360);
    }

    public static boolean canBeBreak(Context context)
            throws Exception
    {
        AppMethodBeat.i(70364);
        if (canBeBreakMethod == null)
        {
            // Throws if Activity declares no such method; setAccessible lets a non-public method
            // be called.
            canBeBreakMethod = Class.forName("android.app.Activity").getDeclaredMethod("canBeBreak");
            canBeBreakMethod.setAccessible(true);
        }
        // Reflection throws IllegalArgumentException when the context is not an Activity instance.
        boolean result = ((Boolean)canBeBreakMethod.invoke(context)).booleanValue();
        AppMethodBeat.o(70364);
        return result;
    }
}
