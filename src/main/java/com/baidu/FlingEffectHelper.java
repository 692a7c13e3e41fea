/*
 * Uses reflection to switch a fling effect on or off for RecyclerView and NestedScrollView by
 * reaching their internal OverScroller and invoking setFlingEffect(Context, boolean) looked up on
 * android.widget.OverScroller. applyFlingEffect dispatches by view type. Each view path first
 * calls initFlingEffectMethod, which stores the Method in the shared static field, then reads the
 * scroller field and hands it to applyToOverScroller. Failures are logged and turned into false,
 * not thrown.
 */
package com.baidu;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.OverScroller;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FlingEffectHelper {
    private static final String TAG = "FlingEffectHelper";
    /**
     * Null until a lookup succeeds. Each view-level apply call redoes the lookup and overwrites
     * it, and applyToOverScroller reads it.
     */
    public static Method setFlingEffectMethod;

    /**
     * Any other view type, and null, fall through to false because instanceof fails.
     */
    public static boolean applyFlingEffect(Context context, View view2, boolean z) {
        AppMethodBeat.i(4602);
        if (view2 instanceof RecyclerView) {
            boolean applyToRecyclerView = applyToRecyclerView(context, (RecyclerView) view2, z);
            AppMethodBeat.o(4602);
            return applyToRecyclerView;
        } else if (view2 instanceof NestedScrollView) {
            boolean applyToNestedScrollView = applyToNestedScrollView(context, (NestedScrollView) view2, z);
            AppMethodBeat.o(4602);
            return applyToNestedScrollView;
        } else {
            AppMethodBeat.o(4602);
            return false;
        }
    }

    public static boolean applyToRecyclerView(Context context, RecyclerView recyclerView, boolean z) {
        AppMethodBeat.i(4615);
        if (recyclerView == null) {
            AppMethodBeat.o(4615);
            return false;
        }
        // Runs before the scroller is reached so that setFlingEffectMethod is set when
        // applyToOverScroller reads it. Its result also stands in for success in one branch below.
        boolean initFlingEffectMethod = initFlingEffectMethod();
        Log.d(TAG, "initOverScrollerMethod: success=" + initFlingEffectMethod);
        boolean success = false;
        try {
            // The field is looked up on RecyclerView itself, so subclasses resolve it too.
            Field declaredField = RecyclerView.class.getDeclaredField("mViewFlinger");
            declaredField.setAccessible(true);
            // A null flinger makes getClass throw, and the outer catch turns that into false.
            Object obj = declaredField.get(recyclerView);
            Class<?> cls = obj.getClass();
            // The scroller field is tried as mScroller, then mOverScroller. If neither exists, the
            // second NoSuchFieldException reaches the outer catch.
            try {
                declaredField = cls.getDeclaredField("mScroller");
            } catch (NoSuchFieldException unused) {
                declaredField = cls.getDeclaredField("mOverScroller");
            }
            declaredField.setAccessible(true);
            Object obj2 = declaredField.get(obj);
            if (obj2 instanceof OverScroller) {
                success = applyToOverScroller(context, (OverScroller) obj2, z);
            } else {
                // When the field holds no OverScroller, for example null, the result only reports
                // whether the method lookup succeeded; no effect is applied.
                success = initFlingEffectMethod;
            }
        } catch (Exception e) {
            Log.e(TAG, "flinger exception : " + e);
        }
        Log.d(TAG, "hookOverScroller: success=" + success);
        AppMethodBeat.o(4615);
        return success;
    }

    public static boolean applyToNestedScrollView(Context context, NestedScrollView nestedScrollView, boolean z) {
        AppMethodBeat.i(4625);
        if (nestedScrollView == null) {
            AppMethodBeat.o(4625);
            return false;
        }
        boolean initFlingEffectMethod = initFlingEffectMethod();
        boolean success = false;
        try {
            Field declaredField;
            Class<?> cls = NestedScrollView.class;
            try {
                declaredField = cls.getDeclaredField("mScroller");
            } catch (NoSuchFieldException unused) {
                declaredField = cls.getDeclaredField("mOverScroller");
            }
            declaredField.setAccessible(true);
            Object obj = declaredField.get(nestedScrollView);
            // Same rule as the RecyclerView path: a value that is not an OverScroller yields the
            // lookup result.
            success = obj instanceof OverScroller ? applyToOverScroller(context, (OverScroller) obj, z) : initFlingEffectMethod;
        } catch (Exception e) {
            SpringLog.error(TAG, "nestedScrollView exception : " + e.getMessage());
        }
        AppMethodBeat.o(4625);
        return success;
    }

    public static boolean applyToOverScroller(Context context, OverScroller overScroller, boolean z) {
        AppMethodBeat.i(4635);
        if (overScroller == null) {
            AppMethodBeat.o(4635);
            return false;
        }
        boolean z2 = false;
        if (setFlingEffectMethod != null) {
            try {
                // The flag is passed boxed for reflection. An error from the call, including one
                // thrown inside setFlingEffect, is logged and gives false.
                setFlingEffectMethod.invoke(overScroller, context, z ? Boolean.TRUE : Boolean.FALSE);
                z2 = true;
            } catch (Exception e) {
                Log.e(TAG, "setSpringEffect e: " + e);
            }
        }
        AppMethodBeat.o(4635);
        return z2;
    }

    public static boolean initFlingEffectMethod() {
        AppMethodBeat.i(4646);
        try {
            // getMethod finds only public methods. When it throws, the field is not assigned and
            // keeps any Method from an earlier successful lookup.
            setFlingEffectMethod = Class.forName("android.widget.OverScroller").getMethod("setFlingEffect", Context.class, Boolean.TYPE);
            AppMethodBeat.o(4646);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "initMethod fail e: " + e.getMessage());
            AppMethodBeat.o(4646);
            return false;
        }
    }
}
