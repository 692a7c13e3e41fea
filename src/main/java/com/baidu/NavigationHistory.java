package com.baidu;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The views that modules put into the keyboard, in the order they were registered: each entry
 * names the module, the route of its view (a ViewRouter key such as "cand/emotion/custom") and the
 * arguments for it, for the candidate area and for the soft keyboard area. The IME host keeps one
 * (ImeHost.getImeConfig()). A registered view is made by the router and shown in the host's
 * candidate or soft window in place of the candidate bar or the keys; restarting the keyboard
 * panel clears the entries and shows the bar and the keys again.
 */
public class NavigationHistory {
    /** One registered view: the module that owns it, its route and its arguments (may be null). */
    public static final class Entry {
        public final Class<?> module;
        public final String route;
        public final Bundle args;

        public Entry(Class<?> module, String route, Bundle args) {
            this.module = module;
            this.route = route;
            this.args = args;
        }
    }

    private final List<Entry> candidates = new ArrayList<>();
    private final List<Entry> softKeyboards = new ArrayList<>();

    /** Registers the candidate-area view of the module under the route and shows it. */
    public synchronized void registerCandidate(Class<?> module, String route, Bundle args) {
        Entry entry = new Entry(module, route, args);
        candidates.add(entry);
        LayoutSettings windows = ModuleManager2.get(ImeHost.class).getLayoutSettings();
        View view = createView(windows, entry);
        windows.showAsCand(view);
        spanWidth(view);
    }

    /** Registers the soft-keyboard-area view of the module under the route and shows it. */
    public synchronized void registerSoftKeyboard(Class<?> module, String route, Bundle args) {
        Entry entry = new Entry(module, route, args);
        softKeyboards.add(entry);
        LayoutSettings windows = ModuleManager2.get(ImeHost.class).getLayoutSettings();
        View view = createView(windows, entry);
        windows.showAsSoft(view);
        spanWidth(view);
    }

    /** Forgets every registered view; the windows show the candidate bar and the keys again. */
    public synchronized void reset() {
        candidates.clear();
        softKeyboards.clear();
        LayoutSettings windows = ModuleManager2.get(ImeHost.class).getLayoutSettings();
        windows.showDefaultCand();
        windows.showDefaultSoft();
    }

    /** A module's view spans the width of the keyboard's window. */
    private static void spanWidth(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.width != ViewGroup.LayoutParams.MATCH_PARENT) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(params);
        }
    }

    /** The entry's view, made by the router on the windows' context for the entry's module. */
    private static View createView(LayoutSettings windows, Entry entry) {
        AppStateHolder module = (AppStateHolder) ModuleManager2.get(entry.module);
        return ViewRouter.getOrCreateView(windows.context, module, entry.route, entry.args);
    }
}
