package com.baidu;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.baidu.input.ImeService;

import java.util.ArrayList;
import java.util.List;

/**
 * The views of the keyboard's window, as the service lays them out: one vertical column that holds,
 * from the top, the scene views that modules add over the keyboard ({@link #addKeymapView(View)}),
 * the decor view of the candidate state, the candidate bar and the keymap view (the keys).
 * Popups are anchored at these views; the candidate frame measures itself with the heights read
 * here, and the window's touchable region is the union of the shown views.
 */
public class KeymapViewManager {

    private final ImeService service;

    /** The window's column (the service's input view). */
    private final LinearLayout container;

    /** The keymap view of the soft keyboard. */
    private SoftKeyboardView keymapView;

    /** The keymap view of the bar shown above a hard keyboard. */
    private SoftKeyboardView hardKeymapView;

    /** The keymap view of the pad layout (tablets in landscape). */
    private SoftKeyboardView padKeymapView;

    /** The candidate bar's view. */
    private View candidateView;

    /** The decor view of the candidate state (drawn over the top of the keymap). */
    private View decorView;

    /** The column of the search service's keymap, made by {@link #prepareKeymapGroup()}. */
    private PresentedLinearLayout keymapGroup;

    /** Views that modules added over the keyboard, with their flags. */
    private final List<View> sceneViews = new ArrayList<>();

    /** The region of the window that takes touches, rebuilt on each request. */
    private final Region touchableRegion = new Region();

    /** Anchor views for popups: zero-size views at the top of their owners. */
    private final View anchorView;
    private final View candAnchorView;
    private final View secondaryAnchorView;
    private final View padAnchorView;

    public KeymapViewManager(ImeService service) {
        this.service = service;
        Context context = service;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        anchorView = new View(context);
        candAnchorView = new View(context);
        secondaryAnchorView = new View(context);
        padAnchorView = new View(context);
        container.addView(anchorView, new LinearLayout.LayoutParams(-1, 0));
    }

    /** The window's column, which the service hands to the system as its input view. */
    public ViewGroup getContainer() {
        return container;
    }

    /** The root of the keyboard's views: the window's column. */
    public View getRootView() {
        return container;
    }

    public SoftKeyboardView getKeymapView() {
        return padKeymapView != null && !AppConfig3.isPortrait ? padKeymapView : keymapView;
    }

    /**
     * Puts the soft keyboard's keymap view at the bottom of the column: its container, which
     * measures to the keymap's size and draws the keymap view (as the candidate bar's container
     * holds the candidate bar).
     */
    public void setKeymapView(SoftKeyboardView view) {
        replace(keymapView == null ? null : keymapView.getContainerView(), view == null ? null : view.getContainerView(),
                container.getChildCount());
        keymapView = view;
    }

    /** The view that shows the soft keyboard's keys in a window: the keymap view's container. */
    public View getSoftKeyboardView() {
        SoftKeyboardView view = getKeymapView();
        return view == null ? null : view.getContainerView();
    }

    /**
     * Puts the host's cand and soft windows (the candidate bar and the keys, or the views that a
     * module shows in their stead) back at the column's bottom, when another window (the floating
     * keyboard) took them out.
     */
    public void reattach() {
        LayoutSettings windows = ServiceLocator2.get(ImeHost.class).getLayoutSettings();
        moveInto(windows.getCandWindow(), container);
        moveInto(windows.getSoftWindow(), container);
    }

    private static void moveInto(View view, ViewGroup window) {
        if (view.getParent() != window) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            window.addView(view, new LinearLayout.LayoutParams(-1, -2));
        }
    }

    public SoftKeyboardView getHardKeymapView() {
        return hardKeymapView;
    }

    public void setHardKeymapView(SoftKeyboardView view) {
        hardKeymapView = view;
    }

    public SoftKeyboardView getPadKeymapView() {
        return padKeymapView;
    }

    public void setPadKeymapView(SoftKeyboardView view) {
        padKeymapView = view;
    }

    public View getCandidateView() {
        return candidateView;
    }

    /** Puts the candidate bar above the keymap view. */
    public void setCandidateView(View view) {
        int index = keymapView == null ? container.getChildCount() : container.indexOfChild(keymapView.getContainerView());
        replace(candidateView, view, index);
        candidateView = view;
    }

    /**
     * Hands the candidate bar and the keys to the host's windows ({@link ImeHost#layoutKeys}): the
     * column holds the candidate window and the soft window in their places, which show the bar
     * and the keys as their default items, and the views that modules register in their stead.
     */
    public void layoutWindows(ImeHost host) {
        View keys = keymapView.getContainerView();
        int candIndex = container.indexOfChild(candidateView);
        int softIndex = container.indexOfChild(keys);
        host.layoutKeys(new WindowItem(candidateView), new WindowItem(keys), null, null, service);
        LayoutSettings windows = host.getLayoutSettings();
        container.addView(windows.getCandWindow(), candIndex, new LinearLayout.LayoutParams(-1, -2));
        container.addView(windows.getSoftWindow(), softIndex, new LinearLayout.LayoutParams(-1, -2));
    }

    /** A view that a window of the host shows as its default item. */
    private static final class WindowItem implements PointValue {
        private final View view;

        WindowItem(View view) {
            this.view = view;
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public int measureHeight(int height, int topDistance, Rect rect) {
            return topDistance;
        }

        @Override
        public void release() {
        }

        @Override
        public void onCreate() {
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void requestLayout() {
            view.requestLayout();
        }
    }

    /** The candidate window: the candidate bar, else the window's column. */
    public View getCandWindow() {
        return candidateView != null ? candidateView : container;
    }

    /** The soft keyboard's window: the window's column, which holds the keys. */
    public View getSoftWindow() {
        return container;
    }

    /** The view that shows the keyboard now: the keymap view, else the window's column. */
    public View getCurrentView() {
        SoftKeyboardView view = getKeymapView();
        return view != null ? view : container;
    }

    /** The popup anchor at the top of the keyboard's window. */
    public View getAnchorView() {
        return anchorView;
    }

    /** The popup anchor of the candidate bar. */
    public View getCandAnchorView() {
        return candidateView != null ? candidateView : candAnchorView;
    }

    /** The popup anchor of a second window (a popup over a popup). */
    public View getSecondaryAnchorView() {
        return secondaryAnchorView.getWindowToken() != null ? secondaryAnchorView : anchorView;
    }

    /** The popup anchor of the pad layout. */
    public View getPadAnchorView() {
        return padKeymapView != null && padAnchorView.getWindowToken() != null ? padAnchorView : anchorView;
    }

    /** Sets the candidate state's decor view, above the candidate bar. */
    public void setDecorView(View view) {
        int index = candidateView == null ? container.getChildCount() : container.indexOfChild(candidateView);
        replace(decorView, view, Math.max(index, 1));
        decorView = view;
    }

    /** Adds a module's view over the keyboard, below the anchor. */
    public void addKeymapView(View view) {
        addKeymapViewWithFlags(view, 0);
    }

    /**
     * Adds a module's view over the keyboard; flag 1 puts it at the bottom of the scene views,
     * else it goes on top of them.
     */
    public void addKeymapViewWithFlags(View view, int flags) {
        if (view == null || sceneViews.contains(view)) {
            return;
        }
        detach(view);
        int index = (flags & 1) != 0 ? 1 + sceneViews.size() : 1;
        sceneViews.add(view);
        container.addView(view, index, new LinearLayout.LayoutParams(-1, -2));
    }

    public void removeKeymapView(View view) {
        if (sceneViews.remove(view)) {
            container.removeView(view);
        }
    }

    /** Puts a view into the column above the candidate bar (a bar of its own). */
    public void attach(View view) {
        addKeymapViewWithFlags(view, 1);
    }

    /** Takes a view out of its parent, if it has one. */
    public void detach(View view) {
        removeKeymapView(view);
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /** Whether {@code view} is one of the column's views or inside one of them. */
    public boolean contains(View view) {
        while (view != null) {
            if (view == container) {
                return true;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return false;
    }

    /** Makes the column of the search service's keymap (once). */
    public void prepareKeymapGroup() {
        if (keymapGroup == null) {
            keymapGroup = new PresentedLinearLayout(service, null);
        }
    }

    public PresentedLinearLayout getKeymapGroup() {
        return keymapGroup;
    }

    /** Height of the whole column. */
    public int getHeight() {
        return container.getHeight();
    }

    /** Height of the keymap view (the keys). */
    public int getKeymapHeight() {
        SoftKeyboardView view = getKeymapView();
        return view == null ? 0 : view.getHeight();
    }

    /** Height of the views that modules added over the keyboard. */
    public int getSceneHeight() {
        int height = 0;
        for (View view : sceneViews) {
            if (view.getVisibility() != View.GONE) {
                height += view.getHeight();
            }
        }
        return height;
    }

    /** Height of the decor view, which overlaps the top of the candidate frame. */
    public int getOverlapHeight() {
        return decorView == null || decorView.getVisibility() == View.GONE ? 0 : decorView.getHeight();
    }

    /** The part of the window that takes touches: the shown views of the column. */
    public Region getTouchableRegion() {
        touchableRegion.setEmpty();
        Rect rect = new Rect();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child.getHeight() > 0) {
                child.getHitRect(rect);
                touchableRegion.union(rect);
            }
        }
        return touchableRegion;
    }

    /** Lays the column out again after the keyboard's size changed. */
    public void onSizeChanged(boolean sizeChanged, boolean noLimitPanel) {
        if (sizeChanged || noLimitPanel) {
            container.requestLayout();
        }
        service.requestSceneLayout();
    }

    /** Drops the modules' views and the decor; the keymap and candidate views stay. */
    public void reset() {
        for (View view : new ArrayList<>(sceneViews)) {
            removeKeymapView(view);
        }
        setDecorView(null);
    }

    private void replace(View old, View view, int index) {
        if (old == view) {
            return;
        }
        if (old != null) {
            int oldIndex = container.indexOfChild(old);
            container.removeView(old);
            if (oldIndex >= 0 && oldIndex < index) {
                index--;
            }
            index = Math.min(index, container.getChildCount());
        }
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            container.addView(view, Math.min(index, container.getChildCount()),
                    new LinearLayout.LayoutParams(-1, -2));
        }
    }

    /** The window's column, which holds the candidate bar and the panels. */
    public View getMainView() {
        return container;
    }

    /** The panel window of the host (the emotion panel's place). */
    public PresenterFrameLayout getInputPanel() {
        return getPresenterLayout();
    }

    public PresenterFrameLayout getPresenterLayout() {
        return ModuleManager2.get(ImeHost.class).getLayoutSettings().getSoftWindow();
    }

    /** The AR panel takes the given size: its page gets the height and the window lays out again. */
    public void setPanelSize(int width, int height) {
        View page = ComponentCache.getInstance().get(EmojiResourceModule.class).getView();
        if (page.getLayoutParams() != null) {
            page.getLayoutParams().height = height;
        }
        page.requestLayout();
        ImeController.getViewManager().updatePanelSize(width, height);
    }
}
