/*
 * Turns a spring-style overscroll effect on or off for scrolling views by looking up and invoking
 * a setSpringEffect method through reflection. setSpringEffect picks a path by view type. List and
 * scroll views get the one-argument method resolved on their framework class and called on the
 * view itself. For RecyclerView and NestedScrollView, the inner OverScroller is read from private
 * fields and handed to setScrollerSpringEffect, which calls the Context-taking variant and, when
 * enabling, the tuning method. The reflected methods live in shared static fields that each lookup
 * overwrites, so every invoke relies on the lookup run just before it.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.OverScroller;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Toggles the vendor "spring" overscroll effect on scrolling views through reflection.
 */
public class SpringEffectHelper {
    private static final String TAG = "SpringEffectHelper";
    /**
     * Shared by both paths: initViewMethod stores the (boolean) form and initOverScrollerMethods
     * the (Context, boolean) form, so whichever ran last decides the signature invoked.
     */
    public static Method springMethod;
    /**
     * When non-null it receives the inverted flag, so enabling the effect passes false to it.
     */
    public static Method springEnableMethod;
    public static Method springParamMethod;
    /**
     * Read only by initOverScrollerMethods, which looks up the tuning method while this is true
     * and clears it after a successful lookup.
     */
    public static boolean needsParamMethod;
    /**
     * Tuning values passed to setSpringEffectParam on each enable; being public and static,
     * changes apply to every later call.
     */
    public static double springMass;
    public static double springTension;
    public static double springFriction;
    public static double springStiffness;
    public static double springVelocityLimit;
    public static double springThreshold;

    static {
        AppMethodBeat.i(6485);
        needsParamMethod = false;
        springMass = 1.0d;
        springTension = 2.2d;
        springFriction = 26.0d;
        springStiffness = 176.0d;
        springVelocityLimit = 28.0d;
        springThreshold = 176.0d;
        AppMethodBeat.o(6485);
    }

    public SpringEffectHelper() {
    }

    /**
     * Returns true for unhandled view types, null included, because success starts true and no
     * branch runs. For list and scroll views the result is false if the lookup or either invoke
     * failed. For RecyclerView and NestedScrollView it is whatever the helper reports.
     */
    public static boolean setSpringEffect(Context context, View view, boolean enable) {
        AppMethodBeat.i(6475);
        boolean success = true;
        if (view instanceof AbsListView) {
            success = initViewMethod(view);
            if (springMethod != null) {
                try {
                    springMethod.invoke(view, new Object[]{Boolean.valueOf(enable)});
                } catch (Exception e) {
                    SpringLog.error(TAG, "setSpringEffect e: " + e.getMessage());
                    success = false;
                }
            }
            if (springEnableMethod != null) {
                try {
                    springEnableMethod.invoke(view, new Object[]{Boolean.valueOf(!enable)});
                } catch (Exception e2) {
                    SpringLog.error(TAG, "setSpringEffect e: " + e2.getMessage());
                    success = false;
                }
            }
        } else if ((view instanceof ScrollView) || (view instanceof HorizontalScrollView)) {
            success = initViewMethod(view);
            if (springMethod != null) {
                try {
                    springMethod.invoke(view, new Object[]{Boolean.valueOf(enable)});
                } catch (Exception e22) {
                    SpringLog.error(TAG, "setSpringEffect e: " + e22.getMessage());
                    success = false;
                }
            }
            if (springEnableMethod != null) {
                try {
                    springEnableMethod.invoke(view, new Object[]{Boolean.valueOf(!enable)});
                } catch (Exception e3) {
                    SpringLog.error(TAG, "setSpringEffect e: " + e3.getMessage());
                    success = false;
                }
            }
        } else if (view instanceof RecyclerView) {
            success = setRecyclerSpringEffect(context, (RecyclerView) view, enable);
        } else if (view instanceof NestedScrollView) {
            success = setNestedScrollSpringEffect(context, (NestedScrollView) view, enable);
        }
        AppMethodBeat.o(6475);
        return success;
    }

    /**
     * Caches setSpringEffect(boolean) from the framework class matching the view. Returns true
     * whenever no exception occurs, including for a view of none of the three types, where
     * springMethod keeps its earlier value.
     */
    public static boolean initViewMethod(View view) {
        AppMethodBeat.i(6476);
        boolean success = false;
        try {
            if (view instanceof AbsListView) {
                Class listView = Class.forName("android.widget.AbsListView");
                springMethod = listView.getMethod("setSpringEffect", new Class[]{Boolean.TYPE});
            } else if (view instanceof ScrollView) {
                springMethod = Class.forName("android.widget.ScrollView").getMethod("setSpringEffect", new Class[]{Boolean.TYPE});
            } else if (view instanceof HorizontalScrollView) {
                springMethod = Class.forName("android.widget.HorizontalScrollView").getMethod("setSpringEffect", new Class[]{Boolean.TYPE});
            }
            success = true;
        } catch (Exception e) {
            SpringLog.error(TAG, "initMethod fail e: " + e.getMessage());
        }
        AppMethodBeat.o(6476);
        return success;
    }

    public static boolean setRecyclerSpringEffect(Context context, RecyclerView recyclerView, boolean enable) {
        AppMethodBeat.i(6477);
        boolean success = false;
        if (recyclerView == null) {
            AppMethodBeat.o(6477);
            return false;
        }
        // Runs first so that springMethod holds the (Context, boolean) form that
        // setScrollerSpringEffect invokes; its own result matters only when no OverScroller is
        // found.
        boolean methodsReady = initOverScrollerMethods();
        try {
            // The OverScroller lives inside RecyclerView's ViewFlinger; its field name differs between versions.
            Field flingRunnable = RecyclerView.class.getDeclaredField("mViewFlinger");
            // The field is looked up on RecyclerView itself, so subclasses resolve it too. A null
            // flinger fails at getClass and the method returns false.
            flingRunnable.setAccessible(true);
            Object object = flingRunnable.get(recyclerView);
            Class cls = object.getClass();
            Field scrollerField;
            // A missing mScroller falls back to mOverScroller; if both are absent the exception
            // reaches the outer catch and the result stays false.
            try {
                scrollerField = cls.getDeclaredField("mScroller");
            } catch (NoSuchFieldException e) {
                scrollerField = cls.getDeclaredField("mOverScroller");
            }
            scrollerField.setAccessible(true);
            Object scroller = scrollerField.get(object);
            if (scroller instanceof OverScroller) {
                success = setScrollerSpringEffect(context, (OverScroller) scroller, enable);
            } else {
                // For a null or non-OverScroller value, the outcome is the lookup's result.
                success = methodsReady;
            }
        } catch (Exception e2) {
            SpringLog.error(TAG, "flinger exception : " + e2.getMessage());
        }
        AppMethodBeat.o(6477);
        return success;
    }

    /**
     * Same approach as the RecyclerView path, but the OverScroller is a direct field of
     * NestedScrollView, with no flinger in between.
     */
    public static boolean setNestedScrollSpringEffect(Context context, NestedScrollView nestedScrollView, boolean enable) {
        AppMethodBeat.i(6478);
        boolean success = false;
        if (nestedScrollView == null) {
            AppMethodBeat.o(6478);
            return false;
        }
        boolean methodsReady = initOverScrollerMethods();
        try {
            Field overScroller;
            try {
                // As above, the field is looked up on NestedScrollView itself.
                overScroller = NestedScrollView.class.getDeclaredField("mScroller");
            } catch (NoSuchFieldException e) {
                overScroller = NestedScrollView.class.getDeclaredField("mOverScroller");
            }
            overScroller.setAccessible(true);
            Object obj = overScroller.get(nestedScrollView);
            if (obj instanceof OverScroller) {
                success = setScrollerSpringEffect(context, (OverScroller) obj, enable);
            } else {
                success = methodsReady;
            }
        } catch (Exception e2) {
            SpringLog.error(TAG, "nestedScrollView exception : " + e2.getMessage());
        }
        AppMethodBeat.o(6478);
        return success;
    }

    /**
     * Returns the outcome of the last call attempted. A failed tuning call turns an earlier
     * success into false, and disabling never calls the tuning method, so it returns the first
     * call's result.
     */
    public static boolean setScrollerSpringEffect(Context context, OverScroller scroller, boolean enable) {
        AppMethodBeat.i(6480);
        if (scroller == null) {
            AppMethodBeat.o(6480);
            return false;
        }
        boolean success = false;
        if (springMethod != null) {
            try {
                springMethod.invoke(scroller, new Object[]{context, Boolean.valueOf(enable)});
                success = true;
            } catch (Exception e) {
                SpringLog.error(TAG, "setSpringEffect e: " + e);
            }
        }
        if (springParamMethod == null || !enable) {
            AppMethodBeat.o(6480);
            return success;
        }
        try {
            // The six doubles match by position only, so the target receives tension first and
            // then mass, an order that differs from the field declarations.
            springParamMethod.invoke(scroller, new Object[]{context, Double.valueOf(springTension), Double.valueOf(springMass), Double.valueOf(springFriction), Double.valueOf(springStiffness), Double.valueOf(springVelocityLimit), Double.valueOf(springThreshold)});
            success = true;
        } catch (Exception e2) {
            SpringLog.error(TAG, "setSpringEffect e: " + e2.getMessage());
            success = false;
        }
        AppMethodBeat.o(6480);
        return success;
    }

    /**
     * Returns true only when the tuning method was found in this call. With the flag false, as
     * after static setup, it returns false even if springMethod was found.
     */
    public static boolean initOverScrollerMethods() {
        AppMethodBeat.i(6481);
        boolean success = false;
        try {
            Class overScroller = Class.forName("android.widget.OverScroller");
            springMethod = overScroller.getMethod("setSpringEffect", new Class[]{Context.class, Boolean.TYPE});
            if (needsParamMethod) {
                // If this lookup throws, the flag is not cleared and the result stays false.
                springParamMethod = overScroller.getDeclaredMethod("setSpringEffectParam", new Class[]{Context.class, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE});
                needsParamMethod = false;
                success = true;
            }
        } catch (Exception e) {
            SpringLog.error(TAG, "initMethod fail e: " + e);
        }
        AppMethodBeat.o(6481);
        return success;
    }
}
