/*
 * Connects the keyboard's views to the platform accessibility framework and to a tip manager that
 * supplies spoken text. The tip lookups ask the tip manager only while it reports
 * explore-by-touch, and otherwise return null. attachView keeps a weak reference to one
 * hover-capable view and installs its hover listener, detachView removes that listener, and
 * dispatchEvent fills an AccessibilityEvent and hands it to that view's parent. The gesture flags,
 * bound keyboard views and node delegate are shared state, and resetFocus clears part of it.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.CoreString;

import java.lang.ref.WeakReference;

/**
 * In every instrumented method, each exit, early returns included, calls AppMethodBeat.o with the
 * same id that was passed to AppMethodBeat.i.
 */
@TargetApi(14)
public class AccessibilityHelper {

    public interface OnByteStringListener {
        void onEvent(byte key, CoreString text);
    }

    @TargetApi(14)
    public interface OnStringEventListener {
        void onString(int event, CoreString text, int start);
    }

    @TargetApi(14)
    public interface OnCandidateSetListener {
        void onCandidate(TextDrawer view, TextDrawer.CandidateHit text, int place, Toggle list);
    }

    @TargetApi(14)
    public interface OnCandidateSelectedListener {
        void onSelected(CandidateView3 view, CandidateView3.CandidateCell handler, int listener);
    }

    @TargetApi(14)
    public interface OnViewUpdateListener {
        void onUpdate(KeyboardPanel view, KeyItem2 reg, int automata);

        void onReset();
    }

    public interface OnTouchFilter {
        boolean accept(int _x, int _y, int view, int key);
    }

    /**
     * Supplies the package name stamped on dispatched events and the AccessibilityManager lookup
     * used by isServiceEnabled.
     */
    public Context context;
    /**
     * With a null tip manager, every tip lookup returns null and dispatchEvent does nothing.
     */
    public AccessibilityHelper(Context ctx, AccessibilityTipManager res) {
        context = ctx;
        resources = res;
    }

    public void clear() {
    }

    public void setDelegate(NodeDelegate d) {
        delegate = d;
    }

    public NodeDelegate delegate = null;

    public AccessibilityTipManager resources = null;

    /**
     * Holds no state: the constructor argument and setEnabled are both ignored.
     */
    @SuppressWarnings("unused")
    public static class Toggle {
        public Toggle(boolean adj) {}
        public void setEnabled(boolean enabled) {}
    }

    /**
     * Weak, so the helper does not keep the view alive; it stays null until attachView gets a
     * non-null view.
     */
    public WeakReference<HoverDelegate> viewRef;

    /**
     * This lookup, getNameAt, getValueAt, translate and getStringFor share one gate: with no tip
     * manager, or with explore-by-touch off, they return null without asking the manager.
     */
    public String getStringAt(int _keyid) {
        AppMethodBeat.i(143758);
        if (resources == null || !resources.isTouchExploration()) {
            AppMethodBeat.o(143758);
            return null;
        }
        String keyTip = resources.getFastKeyTip(_keyid);
        AppMethodBeat.o(143758);
        return keyTip;
    }

    public String getNameAt(int start) {
        AppMethodBeat.i(143759);
        if ((resources == null) || !resources.isTouchExploration()) {
            AppMethodBeat.o(143759);
            return null;
        }
        String bhTip = resources.getBhTip(start);
        AppMethodBeat.o(143759);
        return bhTip;
    }

    public String getValueAt(int _pageid) {
        AppMethodBeat.i(143757);
        if ((resources == null) || !resources.isTouchExploration()) {
            AppMethodBeat.o(143757);
            return null;
        }
        String tipText = resources.getTipText(_pageid);
        AppMethodBeat.o(143757);
        return tipText;
    }

    /**
     * Returns null both when nothing was attached and when the attached view has been
     * garbage-collected.
     */
    public final HoverDelegate getAttachedView() {
        AppMethodBeat.i(143763);
        if (viewRef == null) {
            AppMethodBeat.o(143763);
            return null;
        }

        HoverDelegate hoverDelegate = viewRef.get();
        AppMethodBeat.o(143763);
        return hoverDelegate;
    }

    public String translate(String key) {
        AppMethodBeat.i(143761);
        if ((resources == null) || !resources.isTouchExploration()) {
            AppMethodBeat.o(143761);
            return null;
        }

        String symbolTip = resources.lookupSymbolTip(key);
        AppMethodBeat.o(143761);
        return symbolTip;
    }

    public String getStringFor(int _keyid, String key) {
        AppMethodBeat.i(143762);
        if ((resources == null) || !resources.isTouchExploration()) {
            AppMethodBeat.o(143762);
            return null;
        }
        String symbolTipAt = resources.lookupSymbolTipAt(_keyid, key);
        AppMethodBeat.o(143762);
        return symbolTipAt;
    }

    public NodeDelegate getDelegate() {
        return delegate;
    }

    /**
     * A null view is ignored and any current attachment stays. Otherwise the previous view first
     * loses its hover listener, so only one view is tracked; then the new view is stored and given
     * the supplied listener.
     */
    public final void attachView(HoverDelegate view, View.OnHoverListener delegate) {
        AppMethodBeat.i(143764);
        if (view == null) {
            AppMethodBeat.o(143764);
            return;
        }

        detachView();
        viewRef = new WeakReference<>(view);
        view.setOnHoverListener(delegate);
        AppMethodBeat.o(143764);
    }

    /**
     * The reference is cleared only after a live view has had its listener removed; if the view is
     * already gone, viewRef stays set.
     */
    public final void detachView() {
        AppMethodBeat.i(143765);
        if (viewRef == null) {
            AppMethodBeat.o(143765);
            return;
        }
        HoverDelegate view = viewRef.get();
        if (view == null) {
            AppMethodBeat.o(143765);
            return;
        }
        view.clearHoverListener();
        viewRef = null;
        AppMethodBeat.o(143765);
    }

    /**
     * Here view is the AccessibilityEvent, and event only supplies the class name. Nothing is sent
     * if explore-by-touch is off, the event is null, no live view is attached, getView returns
     * null, or that view has no parent.
     */
    public final void dispatchEvent(Object event, AccessibilityEvent view) {
        AppMethodBeat.i(143767);
        if ((resources == null) || !resources.isTouchExploration() || (view == null)) {
            AppMethodBeat.o(143767);
            return;
        }
        if (viewRef == null) {
            AppMethodBeat.o(143767);
            return;
        }
        HoverDelegate view2 = viewRef.get();
        if (view2 == null) {
            AppMethodBeat.o(143767);
            return;
        }

        View v = view2.getView();
        if (v == null) {
            AppMethodBeat.o(143767);
            return;
        }

        view.setEnabled(true);
        view.setClassName(event.getClass().getName());
        view.setPackageName(context.getPackageName());

        // The parent chain delivers the event on v's behalf, so a view without a parent sends
        // nothing.
        if (v.getParent() != null) {
            v.getParent().requestSendAccessibilityEvent(v, view);
        }
        AppMethodBeat.o(143767);
    }

    // ---- state that the keyboard views read while a screen reader runs ----

    /** Whether the current gesture was handled, and whether it moved. */
    public boolean gestureHandled;
    public boolean gestureMoved;
    /** Whether a slide over the candidates is being followed. */
    public boolean slideTracking;
    /** The keyboard views bound by slot (1: the soft keyboard). */
    public final android.util.SparseArray<SoftKeyboardView> boundViews = new android.util.SparseArray<>();

    /** Whether any accessibility service runs for the app. */
    public static boolean isEnabled() {
        // Uses the application object instead of an instance context, so it works without a
        // helper; it returns false when the application or the manager is missing.
        Context context = AppConfig3.getApplication();
        android.view.accessibility.AccessibilityManager manager = context == null ? null
                : (android.view.accessibility.AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled();
    }

    /** Whether an accessibility service runs, seen from this helper's context. */
    public boolean isServiceEnabled() {
        // Same check as isEnabled, but through the stored context; it returns false when that
        // context is null.
        android.view.accessibility.AccessibilityManager manager = context == null ? null
                : (android.view.accessibility.AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled();
    }

    /** Whether explore-by-touch is on, as the tip manager tracks it. */
    public boolean isTouchExploration() {
        return resources != null && resources.isTouchExploration();
    }

    public boolean isExploreByTouch() {
        return isTouchExploration();
    }

    public boolean isSlideTracking() {
        return slideTracking;
    }

    /**
     * SparseArray.put replaces any view already in the slot, and unbind on an empty slot does
     * nothing.
     */
    public void bind(int slot, SoftKeyboardView view) {
        boundViews.put(slot, view);
    }

    public void unbind(int slot) {
        boundViews.remove(slot);
    }

    /** The node helper, when the delegate is one. */
    public AccessibilityNodeHelper getNodeHelper() {
        // Returns null both when no delegate is set and when the delegate is some other
        // NodeDelegate type.
        return delegate instanceof AccessibilityNodeHelper ? (AccessibilityNodeHelper) delegate : null;
    }

    /** Drops the accessibility focus and the gesture state. */
    public void resetFocus() {
        // With no delegate, only the three flags are reset; boundViews and the view reference are
        // never touched here.
        if (delegate != null) {
            delegate.focusedIndex = -1;
        }
        gestureHandled = false;
        gestureMoved = false;
        slideTracking = false;
    }
}
