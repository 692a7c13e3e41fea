package com.baidu;

import android.os.Looper;
import android.view.View;

import org.aspectj.lang.JoinPoint;

/**
 * Advice run before a view is removed from its parent at the woven call sites: it logs the parent
 * and the removed view, and warns when the removal happens off the main thread, where it would
 * crash the view tree.
 */
public final class ViewRemoveAspect {
    private static final String TAG = "ViewRemoveAspect";
    private static final ViewRemoveAspect INSTANCE = new ViewRemoveAspect();

    private ViewRemoveAspect() {
    }

    public static ViewRemoveAspect aspectOf() {
        return INSTANCE;
    }

    /** The join point's target is the parent; its first argument is the view being removed. */
    public void beforeRemoveView(JoinPoint joinPoint) {
        if (joinPoint == null) {
            return;
        }
        Object parent = joinPoint.getTarget();
        Object[] args = joinPoint.getArgs();
        Object child = args != null && args.length > 0 ? args[0] : null;
        String parentName = parent == null ? "null" : parent.getClass().getSimpleName();
        String childName = child instanceof View ? child.getClass().getSimpleName() : String.valueOf(child);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Logger5.warn(TAG, "removeView off the main thread: " + parentName + " -> " + childName);
        } else {
            Logger5.debug(TAG, "removeView: " + parentName + " -> " + childName);
        }
    }
}
