/*
 * Gives static helpers that read the screen width or height in pixels from a Context's display
 * metrics, and that detach a View from its parent. The static initializer fills removeViewPointcut
 * through initTracePoints before any method here can run. removeFromParent then uses that pointcut
 * to dispatch a join point describing the removeView call to TraceDispatcher just before it
 * performs the removal.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

public final class AdUtils {
    /**
     * Built once in the static initializer; removeFromParent passes it to
     * JoinPointFactory.newInvoker with a null target, the parent group and the view.
     */
    public static JoinPoint.StaticPart removeViewPointcut;

    static {
        AppMethodBeat.i(22359);
        initTracePoints();
        AppMethodBeat.o(22359);
    }

    public static final int getScreenWidth(Context context) {
        AppMethodBeat.i(22338);
        Preconditions4.checkNotNull(context, "<this>");
        int screen_width = context.getResources().getDisplayMetrics().widthPixels;
        AppMethodBeat.o(22338);
        return screen_width;
    }

    public static final int getScreenHeight(Context context) {
        AppMethodBeat.i(22343);
        Preconditions4.checkNotNull(context, "<this>");
        int screen_height = context.getResources().getDisplayMetrics().heightPixels;
        AppMethodBeat.o(22343);
        return screen_height;
    }

    public static final void removeFromParent(View view) {
        AppMethodBeat.i(22355);
        Preconditions4.checkNotNull(view, "<this>");
        // A view with no parent, or whose parent is a ViewParent that is not a ViewGroup, is left
        // untouched and no join point is dispatched.
        if (view.getParent() != null) {
            ViewParent parent = view.getParent();
            ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (parentGroup != null) {
                ViewGroup group = parentGroup;
                JoinPoint joinPoint = JoinPointFactory.newInvoker(removeViewPointcut, (Object) null, group, view);
                TraceDispatcher.getInstance().dispatch(joinPoint);
                group.removeView(view);
            }
        }
        AppMethodBeat.o(22355);
    }

    public static void initTracePoints() {
        AppMethodBeat.i(22364);
        JoinPointFactory factory = new JoinPointFactory("AdUtils.kt", AdUtils.class);
        removeViewPointcut = factory.createMethodId("method-call", factory.parseMethod("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 149);
        AppMethodBeat.o(22364);
    }
}
