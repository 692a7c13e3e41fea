/*
 * Keeps a candidate window (PresentedLinearLayout) and a soft window (PresenterFrameLayout), each
 * showing one PointValue item at a time through its presenter. replaceCandItem and replaceSoftItem
 * swap items: the old one is destroyed, unhooked and detached, listeners are told, and the new one
 * is created and shown. layoutHeight follows the soft side, from its view's layout changes plus
 * vertical margins or from measureHeight, and a change triggers refreshLayout on the candidate
 * side. VisibilityPolicy gates which presenter results and states reach the windows. Each view
 * removal first hands an AspectJ join point to StackTraceRecorder.beforeRemoveView.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.viewmanager.type.ViewType;

import java.util.List;

public class LayoutSettings implements View.OnLayoutChangeListener {
    // Call sites handed to the view-removal aspect before views are removed
    public static JoinPoint.StaticPart removeAllViewsOnReset = null;
    public static JoinPoint.StaticPart removeViewOnDetach = null;
    public static JoinPoint.StaticPart removeViewFromCandGroup = null;
    public static JoinPoint.StaticPart removeAllViewsFromCandGroup = null;

    public Context context;
    public PresentedLinearLayout candWindow;
    public PresenterFrameLayout softWindow;

    /**
     * The item now in the soft window; stays null if the constructor's default had no view, since
     * needsReplace rejects an item whose view is null.
     */
    public PointValue softItem;
    /**
     * The item now in the candidate window, set only by replaceCandItem under the same rule as
     * softItem.
     */
    public PointValue candItem;
    /**
     * Set to the candidate item's view on each successful replaceCandItem, and overwritten by
     * setCurrentView or showCandViewAndCurrent.
     */
    public View currentView;
    /**
     * Created as a SoftPopwinManager in the constructor; recycleView passes views to its
     * attachView.
     */
    public PopupStrategy recycler;
    public VisibilityPolicy visibilityPolicy;
    /**
     * Told which type is about to change, after the old item is released and before the field is
     * reassigned; null until setListener, and clearListener sets it back to null.
     */
    public ViewTypeListener listener;
    /**
     * Told after each replacement whether the new item is that type's default; while the list is
     * null these calls are skipped.
     */
    public List<ViewTypeVisibilityListener> listeners;
    public PointValue defaultCandItem;
    public PointValue defaultSoftItem;
    /**
     * Height recorded for the soft side, starting at 0: the soft view's laid-out height plus its
     * top and bottom margins (onLayoutChange, updateHeight), or the soft item's measureHeight
     * result (updateSoftHeight).
     */
    public int layoutHeight;

    static {
        AppMethodBeat.i(43033);
        // Runs at class load, so the static parts exist before any instance builds a join point
        // from them.
        initJoinPoints();
        AppMethodBeat.o(43033);
    }

    public LayoutSettings(PointValue defaultCandItem, PointValue defaultSoftItem, SizeValue candSize,
            SizeValue softSize, Context context) {
        AppMethodBeat.i(42562);
        recycler = new SoftPopwinManager();
        this.context = context;
        this.defaultCandItem = defaultCandItem;
        this.defaultSoftItem = defaultSoftItem;
        // The soft window is created first, and both windows must exist before the defaults are
        // shown. listener and
        // listeners are still null here, so showing the defaults fires no callbacks.
        createSoftWindow(softSize);
        createCandWindow(candSize);
        showDefaultCand();
        showDefaultSoft();
        visibilityPolicy = new VisibilityPolicy();
        AppMethodBeat.o(42562);
    }

    /**
     * Builds the static parts for the ViewGroup.removeView and removeAllViews call sites that the
     * removal methods below turn into join points, with the Factory tied to this class.
     */
    public static void initJoinPoints() {
        AppMethodBeat.i(43047);
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("KeymapViewManager.java", LayoutSettings.class);
        removeAllViewsOnReset = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removeAllViews", "android.view.ViewGroup", "", "", "", "void"), 364);
        removeViewOnDetach = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 735);
        factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removeAllViews", "android.view.ViewGroup", "", "", "", "void"), 906);
        removeViewFromCandGroup = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 946);
        removeAllViewsFromCandGroup = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removeAllViews", "android.view.ViewGroup", "", "", "", "void"), 957);
        AppMethodBeat.o(43047);
    }

    public final void createCandWindow(SizeValue candSize) {
        AppMethodBeat.i(42574);
        // A window is built only once; a later call keeps the existing window and ignores the new
        // size.
        if (candWindow == null) {
            candWindow = new PresentedLinearLayout(context, candSize);
        }
        AppMethodBeat.o(42574);
    }

    public final void createSoftWindow(SizeValue softSize) {
        AppMethodBeat.i(42569);
        if (softWindow == null) {
            softWindow = new PresenterFrameLayout(context, softSize);
        }
        AppMethodBeat.o(42569);
    }

    public final void detachViewFromParent(View view) {
        AppMethodBeat.i(42826);
        try {
            // Only a ViewGroup parent can remove the view; a null view, no parent or another kind
            // of parent leaves everything as it is.
            if (view != null && view.getParent() != null && view.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) view.getParent();
                // The recorder receives the join point before removeView, so it sees the call
                // while the view is still attached.
                JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(removeViewOnDetach, this, parent, view);
                StackTraceRecorder.getInstance().beforeRemoveView(joinPoint);
                parent.removeView(view);
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged through rethrow, so the method needs
            // no throws clause.
            throw rethrow(thrown);
        }
        AppMethodBeat.o(42826);
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }

    public void setCurrentView(View mCurrentView) {
        currentView = mCurrentView;
    }

    public boolean showAsCand(final View view) {
        AppMethodBeat.i(42597);
        // Wraps the bare view in a PointValue with no-op lifecycle, then shows it with heights 0
        // and no rect; the flag is false, so the presenter gets a null result. Returns true only
        // if the view was swapped in and the presenter's showView reported true.
        boolean b = showCandItem(new PointValue() {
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
                AppMethodBeat.i(51126);
                if (getView() != null) {
                    getView().requestLayout();
                }
                AppMethodBeat.o(51126);
            }
        }, 0, 0, null);
        AppMethodBeat.o(42597);
        return b;
    }

    public boolean showAsSoft(final View view) {
        AppMethodBeat.i(42676);
        // Same wrapper as showAsCand; if it becomes the soft item, updateSoftHeight then stores
        // measureHeight(0, 0, null) = 0 in layoutHeight until the view's next layout change.
        boolean b = showSoftItem(new PointValue() {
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
                AppMethodBeat.i(41995);
                if (getView() != null) {
                    getView().requestLayout();
                }
                AppMethodBeat.o(41995);
            }
        }, 0, 0, null);
        AppMethodBeat.o(42676);
        return b;
    }

    public int getCandWindowHeight() {
        AppMethodBeat.i(42818);
        View view = getCandWindow();
        // Returns 0 when there is no window, and also before the window's first layout, since
        // View.getHeight is 0 until then.
        if (view != null) {
            int height = view.getHeight();
            AppMethodBeat.o(42818);
            return height;
        }
        AppMethodBeat.o(42818);
        return 0;
    }

    public PresenterFrameLayout getSoftWindow() {
        return softWindow;
    }

    public int getSoftWindowHeight() {
        AppMethodBeat.i(42813);
        View view = getSoftWindow();
        if (view != null) {
            int height = view.getHeight();
            AppMethodBeat.o(42813);
            return height;
        }
        AppMethodBeat.o(42813);
        return 0;
    }

    public int getGroupHeight() {
        ViewGroup group;
        int height;
        AppMethodBeat.i(42990);
        group = getCandGroup();
        // Only a VISIBLE group counts; INVISIBLE and GONE both give 0, though an INVISIBLE group
        // keeps its size.
        if (group != null && group.getVisibility() == View.VISIBLE) {
            height = group.getHeight();
            AppMethodBeat.o(42990);
            return height;
        }
        AppMethodBeat.o(42990);
        return 0;
    }

    public PopupStrategy getPopupStrategy() {
        return recycler;
    }

    public final ViewGroup getCandGroup() {
        AppMethodBeat.i(42995);
        // No null check: relies on candWindow, which the constructor always creates.
        ViewGroup group = candWindow.getPresenter().getGroup();
        AppMethodBeat.o(42995);
        return group;
    }

    public void releaseCurrentItems() {
        AppMethodBeat.i(42708);
        // Only calls release on each current item; neither is detached, destroyed or cleared from
        // its field.
        if (candItem != null) {
            candItem.release();
        }
        if (softItem != null) {
            softItem.release();
        }
        AppMethodBeat.o(42708);
    }

    public void refreshLayout() {
        AppMethodBeat.i(42738);
        // The request goes to the candidate item's view when there is one, else to the whole
        // candidate window; onLayoutChange, updateHeight and a successful replaceSoftItem call
        // this, so soft-side changes lay out the candidate side again.
        if (candItem != null && candItem.getView() != null) {
            candItem.getView().requestLayout();
        } else {
            candWindow.requestLayout();
        }
        AppMethodBeat.o(42738);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        AppMethodBeat.i(42876);
        // replaceSoftItem registers this listener on each new soft view and releaseItem removes
        // it, so bounds come from the soft view while the margins come from the current softItem's
        // view params.
        int height = bottom - top;
        if (softItem != null && softItem.getView() != null) {
            ViewGroup.LayoutParams params = softItem.getView().getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                int topMargin = margins.topMargin;
                int bottomMargin = margins.bottomMargin;
                height += topMargin + bottomMargin;
            }
        }
        // Example: top 0, bottom 600, top margin 10 and bottom margin 20 give 630; if layoutHeight
        // was 600 it becomes 630 and refreshLayout runs, while a later pass with the same bounds
        // does nothing.
        if (layoutHeight != height) {
            layoutHeight = height;
            refreshLayout();
        }
        AppMethodBeat.o(42876);
    }

    public void requestSoftLayout() {
        AppMethodBeat.i(42732);
        if (softItem != null && softItem.getView() != null) {
            // Goes through the item's requestLayout rather than the view's, so the item decides;
            // the wrappers from showAsCand and showAsSoft forward it to their view.
            softItem.requestLayout();
        }
        AppMethodBeat.o(42732);
    }

    public void showDefaultCand() {
        AppMethodBeat.i(42718);
        // A null result is passed; if the default is already in the window, needsReplace is false
        // and only applyResult(null) reaches the presenter.
        replaceCandItem(defaultCandItem, null);
        AppMethodBeat.o(42718);
    }

    public void showDefaultSoft() {
        AppMethodBeat.i(42713);
        replaceSoftItem(defaultSoftItem, null);
        AppMethodBeat.o(42713);
    }

    public void clearCandGroup() {
        AppMethodBeat.i(42983);
        try {
            ViewGroup group = getCandGroup();
            // Hidden before clearing, so getGroupHeight reports 0 afterwards; addViewAt makes the
            // group VISIBLE again.
            group.setVisibility(View.GONE);
            JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(removeAllViewsFromCandGroup, this, group);
            StackTraceRecorder.getInstance().beforeRemoveView(joinPoint);
            group.removeAllViews();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
        AppMethodBeat.o(42983);
    }

    public void clearListener() {
        listener = null;
    }

    public void removeCandView(View view) {
        AppMethodBeat.i(42975);
        try {
            // A null view does nothing; the group is not hidden even if this leaves it empty.
            if (view != null) {
                ViewGroup group = getCandGroup();
                JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(removeViewFromCandGroup, this, group, view);
                StackTraceRecorder.getInstance().beforeRemoveView(joinPoint);
                group.removeView(view);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
        AppMethodBeat.o(42975);
    }

    public View getCandView() {
        AppMethodBeat.i(43001);
        if (candItem != null) {
            View view = candItem.getView();
            AppMethodBeat.o(43001);
            return view;
        }
        AppMethodBeat.o(43001);
        return null;
    }

    public int getCandViewHeight() {
        AppMethodBeat.i(43008);
        View view = getCandView();
        if (view != null) {
            int height = view.getHeight();
            AppMethodBeat.o(43008);
            return height;
        }
        AppMethodBeat.o(43008);
        return 0;
    }

    public PresentedLinearLayout getCandWindow() {
        return candWindow;
    }

    public void recycleView(View view) {
        AppMethodBeat.i(42906);
        recycler.attachView(view);
        AppMethodBeat.o(42906);
    }

    public boolean showCandItem(PointValue pointValue, int totalHeight,
                                int rootHeight, Rect rect) {
        AppMethodBeat.i(42580);
        // Passes false, so the presenter gets no PresenterResult, while the heights still reach
        // the item's measureHeight.
        boolean show = showCandItemWithFlag(pointValue,
                totalHeight, rootHeight, rect, false);
        AppMethodBeat.o(42580);
        return show;
    }

    public boolean showSoftItem(PointValue pointValue, int totalHeight,
                                int rootHeight, Rect rect) {
        AppMethodBeat.i(42662);
        boolean show = showSoftItemWithFlag(pointValue,
                totalHeight, rootHeight, rect, false);
        AppMethodBeat.o(42662);
        return show;
    }

    public boolean showCandItemWithFlag(PointValue pointValue,
                                        int totalHeight,
                                        int rootHeight, Rect rect,
                                        boolean hasPresenterResult) {
        AppMethodBeat.i(42591);
        // With the flag set, the same three values are packed into a PresenterResult that the
        // presenter gets before showView, or alone when no replacement happens.
        PresenterResult pr = hasPresenterResult ?
                new PresenterResult(totalHeight, rootHeight, rect)
                : null;
        boolean replace = replaceCandItem(pointValue, pr);
        // Runs whether or not a replacement happened, on whichever item is current afterwards; the
        // measured value is dropped, unlike in updateSoftHeight.
        updateCandHeight(totalHeight, rootHeight, rect);
        AppMethodBeat.o(42591);
        return replace;
    }

    public boolean showSoftItemWithFlag(PointValue pointValue,
                                        int totalHeight,
                                        int rootHeight, Rect rect,
                                        boolean hasPresenterResult) {
        AppMethodBeat.i(42672);
        PresenterResult pr = hasPresenterResult ?
                new PresenterResult(totalHeight, rootHeight, rect)
                : null;
        boolean replace = replaceSoftItem(pointValue, pr);
        // Same as on the candidate side, except that here the measured value overwrites
        // layoutHeight.
        updateSoftHeight(totalHeight, rootHeight, rect);
        AppMethodBeat.o(42672);
        return replace;
    }

    public PointValue getDefaultCand() {
        return defaultCandItem;
    }

    public void showCandViewAndCurrent(View view, View currentView) {
        AppMethodBeat.i(42603);
        showAsCand(view);
        // Overwrites the currentView that replaceCandItem set, and sets it even when no
        // replacement happened.
        this.currentView = currentView;
        AppMethodBeat.o(42603);
    }

    public final boolean replaceSoftItem(PointValue pointValue, PresenterResult pr) {
        AppMethodBeat.i(42692);
        // With no replacement (null item, null view, or the same item already in the window) only
        // the presenter result is applied and false is returned.
        if (!needsReplace(pointValue, softItem, softWindow)) {
            softWindow.getPresenter().applyResult(pr);
            AppMethodBeat.o(42692);
            return false;
        }
        // The old item is destroyed, unhooked and detached before the listener hears of the change
        // and before the field is reassigned.
        releaseItem(softItem);
        if (listener != null) {
            listener.onViewTypeChanged(ViewType.TYPE_SOFT);
        }
        softItem = pointValue;

        if (listeners != null) {
            for (ViewTypeVisibilityListener listener : listeners) {
                // Passes true only when the new item is the default soft item, compared by
                // reference.
                listener.onVisibilityChanged(ViewType.TYPE_SOFT, (pointValue == defaultSoftItem));
            }
        }

        // getView is non-null here, since needsReplace returns true only for an item with a view.
        softItem.onCreate();
        // Bounds changes of the soft view now reach onLayoutChange and so layoutHeight;
        // releaseItem removes the listener again.
        softItem.getView().addOnLayoutChangeListener(this);
        boolean b = showSoftView(softItem, pr);
        // The candidate side is laid out again only when the presenter reported the soft view
        // shown.
        if (b) {
            refreshLayout();
        }
        AppMethodBeat.o(42692);
        return b;
    }


    public final boolean replaceCandItem(PointValue pointValue, PresenterResult pr) {
        AppMethodBeat.i(42623);
        // Mirrors replaceSoftItem, without the layout listener or refreshLayout.
        if (!needsReplace(pointValue, candItem, candWindow)) {
            candWindow.getPresenter().applyResult(pr);
            AppMethodBeat.o(42623);
            return false;
        }
        releaseItem(candItem);
        if (listener != null) {
            listener.onViewTypeChanged(ViewType.TYPE_CAND);
        }
        candItem = pointValue;
        if (listeners != null) {
            for (ViewTypeVisibilityListener listener : listeners) {
                listener.onVisibilityChanged(ViewType.TYPE_CAND, (candItem == defaultCandItem));
            }
        }
        candItem.onCreate();
        // currentView follows the new candidate view; replaceSoftItem never touches it.
        currentView = pointValue.getView();
        boolean b = showCandViewWith(candItem, pr);
        AppMethodBeat.o(42623);
        return b;
    }

    public final void updateSoftHeight(int totalHeight, int rootHeight, Rect rect) {
        AppMethodBeat.i(42762);
        if (softItem != null) {
            // Stores the item's own figure with no margins added; for the showAsSoft wrapper,
            // measureHeight(900, 300, rect) gives 300.
            layoutHeight = softItem.measureHeight(totalHeight, rootHeight, rect);
        }
        AppMethodBeat.o(42762);
    }

    public final boolean needsReplace(PointValue pointValue, PointValue view1, ViewGroup view2) {
        AppMethodBeat.i(42641);
        // Replacement is needed when the item is new and wraps a different view than the current
        // one (or there is none), or when its view is not a direct child of the window. A current
        // item whose view was detached gives true; a new PointValue wrapping the view already in
        // the window gives false, so the current item stays.
        if (pointValue == null || pointValue.getView() == null) {
            AppMethodBeat.o(42641);
            return false;
        } else if ((pointValue != view1 && (view1 == null || pointValue.getView() != view1.getView()))
                || pointValue.getView().getParent() != view2) {
            AppMethodBeat.o(42641);
            return true;
        } else {
            AppMethodBeat.o(42641);
            return false;
        }
    }

    public void dispatchSoftResult(PresenterResult pr) {
        AppMethodBeat.i(42774);
        // The policy decides whether the presenter sees the result; the height update below runs
        // for any non-null result regardless.
        if (visibilityPolicy.acceptSoftResult(pr)) {
            softWindow.getPresenter().applyResult(pr);
        }
        if (pr != null) {
            updateSoftHeight(pr.getTotalHeight(), pr.getRootHeight(), pr.getRect());
        }
        AppMethodBeat.o(42774);
    }

    public final void resetGroup(PointValue viewType, ViewGroup viewGroup) throws Throwable {
        AppMethodBeat.i(42655);
        // The item is released first, which detaches its view, then the remaining children are
        // removed; the recorder gets the join point before removeAllViews, and any exception
        // propagates through the declared throws.
        releaseItem(viewType);
        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(removeAllViewsOnReset, this, viewGroup);
        StackTraceRecorder.getInstance().beforeRemoveView(joinPoint);
        viewGroup.removeAllViews();
        AppMethodBeat.o(42655);
    }

    public View getCurrentView() {
        return currentView;
    }

    public final void releaseItem(PointValue viewType) {
        AppMethodBeat.i(42701);
        // A null item or null view is skipped; onDestroy runs before the listener is removed and
        // the view detached, and the field holding the item is left as it is.
        if (viewType != null && viewType.getView() != null) {
            viewType.onDestroy();
            viewType.getView().removeOnLayoutChangeListener(this);
            detachViewFromParent(viewType.getView());
        }
        AppMethodBeat.o(42701);
    }

    public final boolean showSoftView(PointValue softItem, PresenterResult pr) {
        AppMethodBeat.i(42831);
        // The result, possibly null, is applied before showView, and the presenter's answer is
        // returned as it is.
        softWindow.getPresenter().applyResult(pr);
        boolean b = softWindow.getPresenter().showView(softItem);
        AppMethodBeat.o(42831);
        return b;
    }

    public boolean handleBackFor(View focusedChild) {
        AppMethodBeat.i(42863);
        BaseContainerHolder presenter = null;
        // The candidate item is checked first; the answer is that window presenter's isEnabled, or
        // true when the focused child belongs to neither item.
        if (candItem != null && focusedChild == candItem.getView()) {
            presenter = candWindow.getPresenter();
        } else if (softItem != null && focusedChild == softItem.getView()) {
            presenter = softWindow.getPresenter();
        }
        if (presenter != null) {
            boolean enabled = presenter.isEnabled();
            AppMethodBeat.o(42863);
            return enabled;
        }
        AppMethodBeat.o(42863);
        return true;
    }

    public void updateLayoutFor(boolean softChanged, boolean candChanged) {
        AppMethodBeat.i(42725);
        // A soft change asks the soft item to lay out and then refreshes the candidate side; a
        // candidate-only change only refreshes; both false does nothing.
        if (softChanged) {
            requestSoftLayout();
        }
        if (softChanged || candChanged) {
            refreshLayout();
        }
        AppMethodBeat.o(42725);
    }

    public void updateCandHeight(int totalHeight, int rootHeight, Rect rect) {
        AppMethodBeat.i(42746);
        if (candItem != null) {
            // The return value is ignored, since layoutHeight tracks the soft side only.
            candItem.measureHeight(totalHeight, rootHeight, rect);
        }
        AppMethodBeat.o(42746);
    }

    public void dispatchEvent(ViewType viewType,
                              ViewSizeListener viewSizeListener) {
        AppMethodBeat.i(42898);
        // Only registers the listener with the policy; unlike dispatchSoftEvent it never applies a
        // state.
        visibilityPolicy.putListener(viewType, viewSizeListener);
        AppMethodBeat.o(42898);
    }

    public void dispatchCandResult(PresenterResult pr) {
        AppMethodBeat.i(42756);
        // Mirror of dispatchSoftResult for the candidate window.
        if (visibilityPolicy.acceptCandResult(pr)) {
            candWindow.getPresenter().applyResult(pr);
        }
        if (pr != null) {
            updateCandHeight(pr.getTotalHeight(), pr.getRootHeight(), pr.getRect());
        }
        AppMethodBeat.o(42756);
    }

    public void updateHeight(int totalHeight, int rootHeight) {
        AppMethodBeat.i(42790);
        ViewGroup.LayoutParams layoutParams = null;
        if (softItem != null && softItem.getView() != null) {
            layoutParams = softItem != null ? softItem.getView().getLayoutParams() : null;
        }
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) layoutParams;
            // Example: rootHeight 600 with margins 8 and 12 becomes 620.
            rootHeight += margins.topMargin + margins.bottomMargin;
        }
        // refreshLayout runs before the new value is stored, so code it runs at once still reads
        // the old layoutHeight; the store happens whether or not the height changed.
        if (layoutHeight != rootHeight) {
            refreshLayout();
        }
        layoutHeight = rootHeight;
        AppMethodBeat.o(42790);
    }

    public final boolean showCandViewWith(PointValue candItem, PresenterResult pr) {
        AppMethodBeat.i(42837);
        candWindow.getPresenter().applyResult(pr);
        boolean b = candWindow.getPresenter().showView(candItem);
        AppMethodBeat.o(42837);
        return b;
    }

    public final void switchView(ViewType viewType) {
        AppMethodBeat.i(42893);
        // The window is picked by type and given the state the policy holds for that type; any
        // other type is ignored.
        switch (viewType) {
            case TYPE_CAND:
                candWindow.getPresenter().applyState(visibilityPolicy.getState(viewType));
                break;
            case TYPE_SOFT:
                softWindow.getPresenter().applyState(visibilityPolicy.getState(viewType));
                break;
            default:
                break;
        }
        AppMethodBeat.o(42893);
    }

    public void setListener(ViewTypeListener listener) {
        this.listener = listener;
    }

    public boolean addView(View view) {
        AppMethodBeat.i(42959);
        // Position -1 makes ViewGroup.addView append the view at the end.
        boolean viewAt = addViewAt(view, -1);
        AppMethodBeat.o(42959);
        return viewAt;
    }

    public boolean addViewAt(View view, int position) {
        AppMethodBeat.i(42968);
        if (view != null) {
            ViewGroup group = getCandGroup();
            // A view already in the group is refused with false; otherwise the group is made
            // VISIBLE again, undoing clearCandGroup, before the view is added.
            if (view.getParent() == null || view.getParent() != group) {
                group.setVisibility(View.VISIBLE);
                group.addView(view, position);
                AppMethodBeat.o(42968);
                return true;
            }
        }
        AppMethodBeat.o(42968);
        return false;
    }

    public void releaseAll() throws Throwable {
        AppMethodBeat.i(43030);
        // Current items go first, then the defaults, each window being emptied as it goes; last,
        // both windows leave their own parents. A failure in resetGroup stops the sequence and
        // propagates.
        resetGroup(candItem, candWindow);
        resetGroup(softItem, softWindow);
        resetGroup(defaultCandItem, candWindow);
        resetGroup(defaultSoftItem, softWindow);
        detachViewFromParent(candWindow);
        detachViewFromParent(softWindow);
        AppMethodBeat.o(43030);
    }

    public void dispatchSoftEvent(ViewType viewType,
                                  ViewSizeListener viewSizeListener) {
        AppMethodBeat.i(42883);
        // The policy's state is applied to the presenter only when updateListener returns true.
        if (visibilityPolicy.updateListener(viewType, viewSizeListener)) {
            switchView(viewType);
        }
        AppMethodBeat.o(42883);
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...) to end a branch.
        throw (T) thrown;
    }

    /**
     * The soft window, the frame over the keys: popups anchor to it and the voice cards are laid
     * over the keys in it.
     */
    public ViewGroup getContainerView() {
        return softWindow;
    }

    /** The root of the keyboard window's views: the container's root view. */
    public View getRootView() {
        ViewGroup container = getContainerView();
        // Null when there is no soft window.
        return container == null ? null : container.getRootView();
    }

    /** A panel of the soft window changed its size: the window lays it out again. */
    public void updatePanelSize(int width, int height) {
        requestSoftLayout();
    }
}
