/*
 * Abstract delegate type with static factories and a registry of live delegates. The create
 * methods return an AppCompatDelegateImpl for an Activity or a Dialog. registerDelegate,
 * unregisterDelegate and removeDelegate change activeDelegates only while holding
 * activeDelegatesLock. Through registerDelegate each delegate is held at most once, and only
 * weakly, so it can still be garbage collected. The instance methods with bodies are no-op or
 * pass-through defaults.
 */
package com.baidu;

import androidx.collection.ArraySet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class AppCompatDelegate {
    public static final Object activeDelegatesLock = new Object();
    /**
     * WeakReference does not override equals, so two references to the same delegate count as
     * different members; lookups therefore compare referents.
     */
    public static final ArraySet<WeakReference<AppCompatDelegate>> activeDelegates = new ArraySet<>();
    /**
     * Starts at -100, the same value getLocalNightMode returns unless overridden.
     */
    public static int defaultNightMode = -100;

    public abstract void b(View view, ViewGroup.LayoutParams layoutParams);

    public abstract View createView(View view, String str, Context context, AttributeSet attributeSet);

    public abstract <T extends View> T findViewById(int i);

    public abstract SupportActionBar a();

    public int getLocalNightMode() {
        return -100;
    }

    public abstract MenuInflater getMenuInflater();

    public abstract ActionBar getSupportActionBar();

    public abstract void e();

    public abstract boolean b(int i);

    public abstract void onConfigurationChanged(Configuration configuration);

    public abstract void a(Bundle bundle);

    public abstract void f();

    public abstract void b(Bundle bundle);

    public abstract void g();

    public abstract void c(Bundle bundle);

    public abstract void h();

    public abstract void i();

    public abstract void j();

    public abstract void a(View view);

    public abstract void c(int i);

    public abstract void a(View view, ViewGroup.LayoutParams layoutParams);

    public abstract void setSupportActionBar(Toolbar toolbar);

    public abstract void setTitle(CharSequence charSequence);

    public abstract ActionModeCompat startSupportActionMode(ActionModeCompat.Callback2 callback2);

    @Deprecated
    public void applyBaseContext(Context context) {
    }

    /**
     * Forwards to applyBaseContext for its side effects and returns the same context, not a
     * wrapped one.
     */
    public Context wrapBaseContext(Context context) {
        applyBaseContext(context);
        return context;
    }

    /**
     * Does nothing unless overridden.
     */
    public void setTheme(int i) {
    }

    /**
     * Each call builds a new delegate and does not register it; registerDelegate is a separate
     * step.
     */
    public static AppCompatDelegate create(Activity activity, SupportActionModeListener supportActionModeListener) {
        return new AppCompatDelegateImpl(activity, supportActionModeListener);
    }

    public static AppCompatDelegate create(Dialog dialog, SupportActionModeListener supportActionModeListener) {
        return new AppCompatDelegateImpl(dialog, supportActionModeListener);
    }

    public static void removeDelegate(AppCompatDelegate appCompatDelegate) {
        synchronized (activeDelegatesLock) {
            // drops the given delegate and any that were garbage collected
            Iterator<WeakReference<AppCompatDelegate>> it = activeDelegates.iterator();
            while (it.hasNext()) {
                AppCompatDelegate appCompatDelegate2 = it.next().get();
                if (appCompatDelegate2 == appCompatDelegate || appCompatDelegate2 == null) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Java monitors are reentrant, so holding the lock here and again inside removeDelegate does
     * not deadlock.
     */
    public static void unregisterDelegate(AppCompatDelegate appCompatDelegate) {
        synchronized (activeDelegatesLock) {
            removeDelegate(appCompatDelegate);
        }
    }

    public static void registerDelegate(AppCompatDelegate appCompatDelegate) {
        synchronized (activeDelegatesLock) {
            // Removing first keeps a single entry per delegate even when it is registered twice.
            removeDelegate(appCompatDelegate);
            activeDelegates.add(new WeakReference<>(appCompatDelegate));
        }
    }

    public static int getDefaultNightMode() {
        return defaultNightMode;
    }
}
