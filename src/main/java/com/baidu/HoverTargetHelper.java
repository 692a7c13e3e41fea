/*
 * Computes on-screen hover rectangles for TargetView entries and decides whether a view is hidden
 * behind others. The update methods rebuild a key view's TargetView list in place from a title or
 * toolbar layout's current children. computeAllHotSpots runs three of them for matching keys and
 * then fills each entry's hot spot and outer rect through computeTargetRect, relative to the
 * parent's global visible rect; computeKeyHotSpots does the same measuring for one key without
 * rebuilding. The shared state is the caller's map from key view to TargetView list, which these
 * methods mutate and put back. Hidden or transparent parents, keys or targets get empty rects
 * instead of positions.
 */
package com.baidu;

import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.widget.hover.scene.SegmentScene;
import com.vivo.widget.hover.view.TargetView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HoverTargetHelper {
    /**
     * Positions come from getLocationInWindow and are then made relative to the parent's window
     * origin. Example: parent at (100, 250), child measured 100x40 with scaleX 1.5 at (200, 300).
     * The scaled width 150 puts the centre x at 275, so the box is 225..325 by 300..340 and the
     * hot spot becomes (125, 50, 225, 90). With widthPix 48 the outer rect spans 151..199 around
     * centre 175.
     */
    public static void computeHotSpots(ViewGroup parent, List<TargetView> targetViews, int widthPix, int heightPix) {
        // Every return path in this class calls AppMethodBeat.o with the same number that was
        // passed to AppMethodBeat.i on entry.
        AppMethodBeat.i(34579);
        // A hidden or fully transparent parent empties every target's rects, so no stale positions
        // from an earlier pass survive.
        if (parent.getVisibility() != View.VISIBLE || parent.getAlpha() == 0.0f) {
            Iterator<TargetView> iterator = targetViews.iterator();
            while (iterator.hasNext()) {
                TargetView targetView = iterator.next();
                targetView.getHotSpot().setEmpty();
                targetView.getOuterRect().setEmpty();
            }
            HoverEffectLog.logDebug("The parent not show!");
            AppMethodBeat.o(34579);
            return;
        }
        Rect parentPosition = new Rect();
        int[] parentPos = new int[2];
        parent.getLocationInWindow(parentPos);
        parentPosition.set(parentPos[0], parentPos[1], parentPos[0] + parent.getMeasuredWidth(), parentPos[1] + parent.getMeasuredHeight());
        for (TargetView targetView2 : targetViews) {
            View child = targetView2.getTargetView();
            if (child.getVisibility() != View.VISIBLE || child.getAlpha() == 0.0f) {
                targetView2.getHotSpot().setEmpty();
                targetView2.getOuterRect().setEmpty();
                HoverEffectLog.logDebug("The child = " + child + ", not show!");
            } else {
                int[] childPosition = new int[2];
                child.getLocationInWindow(childPosition);
                // The centre comes from the scaled size, but the box keeps the unscaled measured
                // size. A scaled child therefore gets a hot spot of its layout size, centred where
                // the scaled view's centre falls.
                int scaledChildWidth = (int) (((float) child.getMeasuredWidth()) * child.getScaleX());
                int scaledChildHeight = (int) (((float) child.getMeasuredHeight()) * child.getScaleY());
                int targetXCenter = (scaledChildWidth / 2) + childPosition[0];
                int targetYCenter = (scaledChildHeight / 2) + childPosition[1];
                int cenDix = child.getMeasuredWidth() / 2;
                int cenDiy = child.getMeasuredHeight() / 2;
                Rect targetPositon = new Rect();
                targetPositon.set(targetXCenter - cenDix, targetYCenter - cenDiy, targetXCenter + cenDix, targetYCenter + cenDiy);
                int left = targetPositon.left - parentPosition.left;
                int top = targetPositon.top - parentPosition.top;
                int right = left + targetPositon.width();
                int bottom = top + targetPositon.height();
                targetView2.setHotSpot(left, top, right, bottom);
                // A zero widthPix or heightPix keeps the hot spot's own edges on that axis.
                // Integer halving makes an odd value one pixel narrower: 49 gives 24 on each side,
                // so the rect is 48 wide.
                if (widthPix != 0) {
                    left = targetView2.getHotSpot().centerX() - (widthPix / 2);
                    right = targetView2.getHotSpot().centerX() + (widthPix / 2);
                }
                if (heightPix != 0) {
                    top = targetView2.getHotSpot().centerY() - (heightPix / 2);
                    bottom = targetView2.getHotSpot().centerY() + (heightPix / 2);
                }
                targetView2.setOuterRect(left, top, right, bottom);
                HoverEffectLog.logDebug("parent = " + parent + ", target = " + child + ", hotSpot = " + targetView2.getHotSpot() + ", outer = " + targetView2.getOuterRect());
            }
        }
        AppMethodBeat.o(34579);
    }

    /**
     * Rebuilds the key's list in place: the existing list object is cleared and refilled, so
     * anyone holding it sees the new targets, and a null value is replaced by a new list. The key
     * must already be in the map, even with a null value, or nothing changes.
     */
    public static void updateNavigationTitle(View key, Map<View, List<TargetView>> viewLists) {
        AppMethodBeat.i(34756);
        if (!ViewTypeChecker.isVToolbarInternal(key) || !viewLists.containsKey(key)) {
            HoverEffectLog.logError("Illegal params, can't update Navigation title!");
            AppMethodBeat.o(34756);
            return;
        }
        List<TargetView> value = viewLists.get(key);
        ViewGroup parent = (ViewGroup) key;
        if (value == null) {
            value = new ArrayList<>();
        }
        List<TargetView> navigationList = value;
        navigationList.clear();
        // One SegmentScene instance is shared by all targets created in this call.
        SegmentScene segmentScene = new SegmentScene();
        View backButtonView = null;
        View menuView = null;
        // If several children match, the last one scanned wins for each role. The back button is
        // added before the menu items, which keep their child order.
        for (int m = 0; m < parent.getChildCount(); m++) {
            View childView = parent.getChildAt(m);
            if (ViewTypeChecker.isAppCompatImageButton(childView)) {
                backButtonView = childView;
            }
            if (ViewTypeChecker.isVActionMenuViewInternal(childView)) {
                menuView = childView;
            }
        }
        if (backButtonView != null) {
            navigationList.add(new TargetView(backButtonView, dpToPx(36), dpToPx(36), dpToPx(8), 1.0f, segmentScene, parent));
        }
        if (menuView != null) {
            ViewGroup menuLayout = (ViewGroup) menuView;
            int count = menuLayout.getChildCount();
            for (int x = 0; x < count; x++) {
                navigationList.add(new TargetView(menuLayout.getChildAt(x), dpToPx(36), dpToPx(36), dpToPx(8), 1.0f, segmentScene, parent));
            }
        }
        viewLists.put(key, navigationList);
        HoverEffectLog.logDebug("Update NavigationTitle = " + key + ",  size is " + navigationList.size());
        AppMethodBeat.o(34756);
    }

    /**
     * Same in-place rebuild as updateNavigationTitle, but for keys passing isVToolbar, with the
     * menu found through isVActionMenuViewLayout. computeAllHotSpots does not call this one.
     */
    public static void updateVToolbar(View key, Map<View, List<TargetView>> viewLists) {
        AppMethodBeat.i(34724);
        if (!ViewTypeChecker.isVToolbar(key) || !viewLists.containsKey(key)) {
            HoverEffectLog.logError("Illegal params, can't update VToolbar!");
            AppMethodBeat.o(34724);
            return;
        }
        List<TargetView> value = viewLists.get(key);
        ViewGroup parent = (ViewGroup) key;
        if (value == null) {
            value = new ArrayList<>();
        }
        List<TargetView> vToolBarList = value;
        vToolBarList.clear();
        SegmentScene segmentScene = new SegmentScene();
        View backButtonView = null;
        View menuView = null;
        for (int m = 0; m < parent.getChildCount(); m++) {
            View childView = parent.getChildAt(m);
            if (ViewTypeChecker.isAppCompatImageButton(childView)) {
                backButtonView = childView;
            }
            if (ViewTypeChecker.isVActionMenuViewLayout(childView)) {
                menuView = childView;
            }
        }
        if (backButtonView != null) {
            vToolBarList.add(new TargetView(backButtonView, dpToPx(36), dpToPx(36), dpToPx(8), 1.0f, segmentScene, parent));
        }
        // Menu children are added only when the matched view is a ViewGroup; the back button is
        // still added either way.
        if ((menuView instanceof ViewGroup) && menuView != null) {
            ViewGroup menuLayout = (ViewGroup) menuView;
            int count = menuLayout.getChildCount();
            for (int x = 0; x < count; x++) {
                vToolBarList.add(new TargetView(menuLayout.getChildAt(x), dpToPx(36), dpToPx(36), dpToPx(8), 1.0f, segmentScene, parent));
            }
        }
        viewLists.put(key, vToolBarList);
        HoverEffectLog.logDebug("Update VToolbar = " + key + ", size is " + vToolBarList.size());
        AppMethodBeat.o(34724);
    }

    /**
     * Same in-place rebuild for keys passing isVivoToolbar, locating the menu with
     * isActionMenuViewInternal. computeAllHotSpots calls it for such keys before measuring.
     */
    public static void updateVivoTitleView(View key, Map<View, List<TargetView>> viewLists) {
        AppMethodBeat.i(34699);
        if (!ViewTypeChecker.isVivoToolbar(key) || !viewLists.containsKey(key)) {
            HoverEffectLog.logError("Illegal params, can't update VivoTitleView!");
            AppMethodBeat.o(34699);
            return;
        }
        List<TargetView> value = viewLists.get(key);
        ViewGroup parent = (ViewGroup) key;
        if (value == null) {
            value = new ArrayList<>();
        }
        List<TargetView> tempList = value;
        tempList.clear();
        SegmentScene segmentScene = new SegmentScene();
        View backButtonView = null;
        View menuView = null;
        for (int m = 0; m < parent.getChildCount(); m++) {
            View childView = parent.getChildAt(m);
            if (ViewTypeChecker.isAppCompatImageButton(childView)) {
                backButtonView = childView;
            }
            if (ViewTypeChecker.isActionMenuViewInternal(childView)) {
                menuView = childView;
            }
        }
        if (backButtonView != null) {
            tempList.add(new TargetView(backButtonView, dpToPx(36), dpToPx(36), dpToPx(8), 1.0f, segmentScene, parent));
        }
        if ((menuView instanceof ViewGroup) && menuView != null) {
            ViewGroup menuLayout = (ViewGroup) menuView;
            int count = menuLayout.getChildCount();
            for (int x = 0; x < count; x++) {
                tempList.add(new TargetView(menuLayout.getChildAt(x), dpToPx(36), dpToPx(36), dpToPx(8), 1.0f, segmentScene, parent));
            }
        }
        viewLists.put(key, tempList);
        HoverEffectLog.logDebug("Update VivoTitleView = " + key + ", size is " + tempList.size());
        AppMethodBeat.o(34699);
    }

    /**
     * Recomputes only the list under key and does not rebuild it first, so the list reflects
     * whatever the last update method produced. Passing false for visibility forces all of this
     * key's rects empty even when parent and key are shown.
     */
    public static void computeKeyHotSpots(ViewGroup parent, View key, Map<View, List<TargetView>> viewLists, boolean visibility) {
        AppMethodBeat.i(34626);
        // A null argument, an empty map or a key absent from the map is logged as an error, and
        // nothing is changed.
        if (parent == null || key == null || viewLists == null || viewLists.isEmpty() || !viewLists.containsKey(key)) {
            HoverEffectLog.logError("Illegal params, can't compute!");
            AppMethodBeat.o(34626);
            return;
        }
        List<TargetView> value = viewLists.get(key);
        if (value == null || value.isEmpty()) {
            HoverEffectLog.logDebug("The collection of " + key + " is empty!");
            AppMethodBeat.o(34626);
            return;
        } else if (!visibility || parent.getVisibility() != View.VISIBLE || parent.getAlpha() == 0.0f || !key.isShown()) {
            Iterator<TargetView> it = value.iterator();
            while (it.hasNext()) {
                TargetView targetView = it.next();
                targetView.getHotSpot().setEmpty();
                targetView.getOuterRect().setEmpty();
                HoverEffectLog.logDebug(targetView.getTargetView() + " shouldn't show, reset position!");
            }
            AppMethodBeat.o(34626);
        } else {
            Rect parentRect = new Rect();
            // Targets are positioned relative to the parent's global visible rect, the same screen
            // frame in which computeTargetRect measures each target.
            parent.getGlobalVisibleRect(parentRect);
            int targetSize = value.size();
            HoverEffectLog.logDebug("The collection of key is " + key);
            for (int x = 0; x < targetSize; x++) {
                View targetView2 = value.get(x).getTargetView();
                // A TargetView whose view is null keeps whatever rects it had.
                if (targetView2 == null) {
                    continue;
                } else if (targetView2.getVisibility() != View.VISIBLE || targetView2.getAlpha() == 0.0f) {
                    value.get(x).getHotSpot().setEmpty();
                    value.get(x).getOuterRect().setEmpty();
                    HoverEffectLog.logDebug(targetView2 + " not show, reset position!");
                } else if (!ViewTypeChecker.isBbkTitleView(key) || !(targetView2 instanceof Button) || TextUtils.isEmpty(((Button) targetView2).getText())) {
                    computeTargetRect(targetView2, value, x, parentRect);
                } else {
                    value.get(x).getHotSpot().setEmpty();
                    value.get(x).getOuterRect().setEmpty();
                    HoverEffectLog.logDebug(targetView2 + " is text button, reset position!");
                }
            }
            // Putting the same list back leaves the map entry as it was; the TargetViews inside
            // were already updated in place.
            viewLists.put(key, value);
            AppMethodBeat.o(34626);
        }
    }

    /**
     * Visits every key in the map. For title view types it first rebuilds the key's list from the
     * current children, then measures each target the way computeKeyHotSpots does, skipping null
     * keys, null TargetViews and TargetViews with null views. Unlike computeKeyHotSpots, it checks
     * only the parent's visibility and alpha, not whether each key isShown.
     */
    public static void computeAllHotSpots(ViewGroup parent, Map<View, List<TargetView>> viewLists) {
        AppMethodBeat.i(34670);
        if (parent == null || viewLists == null || viewLists.isEmpty()) {
            HoverEffectLog.logError("Illegal params, can't compute!");
            AppMethodBeat.o(34670);
        } else if (parent.getVisibility() != View.VISIBLE || parent.getAlpha() == 0.0f) {
            for (Map.Entry<View, List<TargetView>> entry : viewLists.entrySet()) {
                List<TargetView> value = entry.getValue();
                if (value != null && !value.isEmpty()) {
                    Iterator<TargetView> it = value.iterator();
                    while (it.hasNext()) {
                        TargetView targetView = it.next();
                        if (targetView == null) {
                            continue;
                        } else {
                            targetView.getHotSpot().setEmpty();
                            targetView.getOuterRect().setEmpty();
                            HoverEffectLog.logDebug(targetView.getTargetView() + " shouldn't show, reset position!");
                        }
                    }
                } else {
                    HoverEffectLog.logInfo("The collection of " + entry.getKey() + " is empty!");
                }
            }
            AppMethodBeat.o(34670);
        } else {
            Rect parentRect = new Rect();
            parent.getGlobalVisibleRect(parentRect);
            for (Map.Entry<View, List<TargetView>> entry2 : viewLists.entrySet()) {
                View key = entry2.getKey();
                if (key == null) {
                    continue;
                } else {
                    // A key may match several of these checks; each matching update runs in turn.
                    // All of them finish before the list is read from the entry below.
                    if (ViewTypeChecker.isBbkTitleView(key)) {
                        updateBbkTitleView(key, viewLists);
                    }
                    if (ViewTypeChecker.isVivoToolbar(key)) {
                        updateVivoTitleView(key, viewLists);
                    }
                    if (ViewTypeChecker.isVToolbarInternal(key)) {
                        updateNavigationTitle(key, viewLists);
                    }
                    List<TargetView> value2 = entry2.getValue();
                    if (value2 == null || value2.isEmpty()) {
                        HoverEffectLog.logDebug("The collection of " + key + " is empty!");
                    } else {
                        int targetSize = value2.size();
                        HoverEffectLog.logDebug("The collection of key is " + key);
                        for (int x = 0; x < targetSize; x++) {
                            TargetView target = value2.get(x);
                            if (target != null) {
                                View targetView2 = target.getTargetView();
                                if (targetView2 != null) {
                                    if (targetView2.getVisibility() != View.VISIBLE || targetView2.getAlpha() == 0.0f) {
                                        value2.get(x).getHotSpot().setEmpty();
                                        value2.get(x).getOuterRect().setEmpty();
                                        HoverEffectLog.logDebug(targetView2 + " not show, reset position!");
                                    } else if (!ViewTypeChecker.isBbkTitleView(key) || !(targetView2 instanceof Button) || TextUtils.isEmpty(((Button) targetView2).getText())) {
                                        computeTargetRect(targetView2, value2, x, parentRect);
                                    } else {
                                        value2.get(x).getHotSpot().setEmpty();
                                        value2.get(x).getOuterRect().setEmpty();
                                        HoverEffectLog.logDebug(targetView2 + " is text button, reset position!");
                                    }
                                }
                            }
                        }
                        viewLists.put(key, value2);
                    }
                }
            }
            AppMethodBeat.o(34670);
        }
    }

    /**
     * Treats the key's children at indexes 1 and 2 as the left and right layouts and turns every
     * child of both into a target, left ones first. getChildAt returns null for an index past the
     * end, so a title view with fewer than three children just yields fewer targets. The key must
     * already be in the map.
     */
    public static void updateBbkTitleView(View key, Map<View, List<TargetView>> viewLists) {
        AppMethodBeat.i(34685);
        if (!ViewTypeChecker.isBbkTitleView(key) || !viewLists.containsKey(key)) {
            HoverEffectLog.logError("Illegal params, can't update BbkTitleView!");
            AppMethodBeat.o(34685);
            return;
        }
        List<TargetView> value = viewLists.get(key);
        ViewGroup bbkTitleLayout = (ViewGroup) key;
        if (value == null) {
            value = new ArrayList<>();
        }
        List<TargetView> bbkTemp = value;
        bbkTemp.clear();
        ViewGroup leftLayout = (ViewGroup) bbkTitleLayout.getChildAt(1);
        ViewGroup rightLayout = (ViewGroup) bbkTitleLayout.getChildAt(2);
        SegmentScene segmentScene = new SegmentScene();
        if (leftLayout != null) {
            for (int x = 0; x < leftLayout.getChildCount(); x++) {
                bbkTemp.add(new TargetView(leftLayout.getChildAt(x), dpToPx(36), dpToPx(36), dpToPx(8), 1.0f, segmentScene, bbkTitleLayout));
            }
        }
        if (rightLayout != null) {
            for (int x2 = 0; x2 < rightLayout.getChildCount(); x2++) {
                bbkTemp.add(new TargetView(rightLayout.getChildAt(x2), dpToPx(36), dpToPx(36), dpToPx(8), 1.0f, segmentScene, bbkTitleLayout));
            }
        }
        viewLists.put(key, bbkTemp);
        HoverEffectLog.logDebug("Update BbkTitleView = " + key + ", size is = " + bbkTemp.size());
        AppMethodBeat.o(34685);
    }

    /**
     * Uses the system display density rather than a particular context's, and rounds to the
     * nearest pixel: at density 2.75, 36dp is 99px and 8dp is 22px.
     */
    public static int dpToPx(int dp) {
        AppMethodBeat.i(34761);
        int white = Math.round(((float) dp) * Resources.getSystem().getDisplayMetrics().density);
        AppMethodBeat.o(34761);
        return white;
    }

    /**
     * The target's global visible rect gives its on-screen centre, and a box of the full measured
     * size is rebuilt around that centre. A partly clipped view thus keeps its full size, centred
     * on its visible part. Example: visible rect (50,100,150,140), measured 100x40, decorPosition
     * (0,80) gives hot spot (50,20,150,60). With TargetView width and height 72, the outer rect is
     * centred at (100,40) as (64,4,136,76).
     */
    public static void computeTargetRect(View targetView, List<TargetView> targetViewList, int index, Rect decorPosition) {
        AppMethodBeat.i(34804);
        Rect out = new Rect();
        targetView.getGlobalVisibleRect(out);
        Rect oldOut = new Rect(out);
        int cenDix = targetView.getMeasuredWidth() / 2;
        int cenDiy = targetView.getMeasuredHeight() / 2;
        out.set(out.centerX() - cenDix, out.centerY() - cenDiy, out.centerX() + cenDix, out.centerY() + cenDiy);
        int left = out.left - decorPosition.left;
        int top = out.top - decorPosition.top;
        int right = left + targetView.getMeasuredWidth();
        int bottom = top + targetView.getMeasuredHeight();
        // Each edge is clamped at zero on its own, so a target reaching above or left of
        // decorPosition is cut at the edge rather than shifted: left -10 and right 90 become 0 and
        // 90.
        targetViewList.get(index).setHotSpot(Math.max(0, left), Math.max(0, top), Math.max(0, right), Math.max(0, bottom));
        int widthPix = targetViewList.get(index).getWidth();
        int heightPix = targetViewList.get(index).getHeight();
        // The outer rect is centred on the unclamped hot spot edges and clamped only afterwards. A
        // zero width or height from the TargetView keeps the hot spot's edges on that axis.
        if (widthPix != 0) {
            int centerX = ((right - left) / 2) + left;
            left = centerX - (widthPix / 2);
            right = centerX + (widthPix / 2);
        }
        if (heightPix != 0) {
            int centerY = ((bottom - top) / 2) + top;
            top = centerY - (heightPix / 2);
            bottom = centerY + (heightPix / 2);
        }
        targetViewList.get(index).setOuterRect(Math.max(0, left), Math.max(0, top), Math.max(0, right), Math.max(0, bottom));
        // The guard skips building the long message string when debug logging is off.
        if (HoverEffectLog.isDebugEnabled()) {
            HoverEffectLog.logDebug("index " + index + ", " + targetView + ", hotSpot = " + targetViewList.get(index).getHotSpot() + ", outer = " + targetViewList.get(index).getOuterRect() + ", out = " + out + ", decorPosition = " + decorPosition + ", oldOut = " + oldOut);
        }
        AppMethodBeat.o(34804);
    }

    /**
     * Returns true in any of four cases: the view is not fully visible on screen; an ancestor is
     * not VISIBLE; a later sibling of the view or of any ancestor covers at least 30% of the
     * view's visible rect and is clickable, long-clickable or focusable; or the view is disabled.
     * Otherwise it returns false.
     */
    public static boolean isViewObscured(View targetView) {
        AppMethodBeat.i(34844);
        Rect currentViewRect = new Rect();
        boolean partVisible = targetView.getGlobalVisibleRect(currentViewRect);
        // Full visibility means getGlobalVisibleRect reports some visible area and that area is at
        // least the measured width and height, so a view clipped by a single pixel counts as
        // obscured.
        boolean totalHeightVisible = currentViewRect.bottom - currentViewRect.top >= targetView.getMeasuredHeight();
        boolean totalViewVisible = partVisible && totalHeightVisible && (currentViewRect.right - currentViewRect.left >= targetView.getMeasuredWidth());
        if (!totalViewVisible) {
            if (HoverEffectLog.isDebugEnabled()) {
                HoverEffectLog.logDebug("totalViewVisible false, target = " + targetView + ", partVisible : " + partVisible + ", totalHeightVisible : " + totalHeightVisible + ", totalWidthVisible : " + (currentViewRect.right - currentViewRect.left >= targetView.getMeasuredWidth()) + ", currentViewRect : " + currentViewRect + ", view.getMeasuredHeight() : " + targetView.getMeasuredHeight() + ", view.getMeasuredWidth() : " + targetView.getMeasuredWidth() + ", view.getTranslationX() : " + targetView.getTranslationX() + ", view.getTranslationY() : " + targetView.getTranslationY());
            }
            AppMethodBeat.o(34844);
            return true;
        }
        View currentView = targetView;
        Rect viewRect = new Rect();
        targetView.getGlobalVisibleRect(viewRect);
        // Walk up the hierarchy and look for later siblings drawn on top of the view
        while (true) {
            // The walk ends at the top of the hierarchy, where the parent is null or not a
            // ViewGroup.
            if (currentView.getParent() == null || !(currentView.getParent() instanceof ViewGroup)) {
                break;
            }
            ViewGroup parent = (ViewGroup) currentView.getParent();
            if (parent.getVisibility() != View.VISIBLE) {
                if (HoverEffectLog.isDebugEnabled()) {
                    HoverEffectLog.logDebug("parent not visible, target = " + targetView + ", parent = " + parent);
                }
                AppMethodBeat.o(34844);
                return true;
            }
            // Only children after currentView's index are checked, and earlier siblings are
            // ignored. viewRect stays the target's own rect at every level, not the ancestor's.
            int childCount = parent.indexOfChild(currentView);
            for (int childIndex = childCount + 1; childIndex < parent.getChildCount(); childIndex++) {
                View brother = parent.getChildAt(childIndex);
                if (brother.getVisibility() == View.VISIBLE) {
                    Rect otherViewRect = new Rect();
                    brother.getGlobalVisibleRect(otherViewRect);
                    // A covering sibling counts only if it takes clicks, long clicks or focus; a
                    // non-interactive view on top is ignored however much it overlaps.
                    if (isMostlyIntersecting(viewRect, otherViewRect) && (brother.isClickable() || brother.isLongClickable() || brother.isFocusable())) {
                        if (HoverEffectLog.isDebugEnabled()) {
                            HoverEffectLog.logDebug("intersect, target = " + targetView + ", brother = " + brother + ", viewRect:" + viewRect + ", otherViewRect:" + otherViewRect);
                        }
                        AppMethodBeat.o(34844);
                        return true;
                    }
                }
            }
            currentView = parent;
        }
        // A disabled view is reported as obscured only after the hierarchy walk finds no covering
        // sibling.
        if (targetView != null && !targetView.isEnabled()) {
            if (HoverEffectLog.isDebugEnabled()) {
                HoverEffectLog.logDebug("isViewCovered, isEnabled false : " + targetView);
            }
            AppMethodBeat.o(34844);
            return true;
        }
        AppMethodBeat.o(34844);
        return false;
    }

    // True when the overlap covers at least 30% of the first rect's area
    public static boolean isMostlyIntersecting(Rect rect1, Rect rect2) {
        // Example: rect1 of 100x100 has area 10000, so the threshold is 3000. A 50x50 overlap
        // (2500) returns false, a 60x60 overlap (3600) returns true, and exactly 3000 passes.
        // Rect.intersects requires positive overlap, so rects that only share an edge return
        // false.
        AppMethodBeat.i(34860);
        if (!Rect.intersects(rect1, rect2)) {
            AppMethodBeat.o(34860);
            return false;
        }
        // The intersection is built from the larger left and top edges and the smaller right and
        // bottom edges. This is valid only because intersects has already confirmed the two rects
        // overlap.
        Rect intersectingRect = new Rect(Math.max(rect1.left, rect2.left), Math.max(rect1.top, rect2.top), Math.min(rect1.right, rect2.right), Math.min(rect1.bottom, rect2.bottom));
        double intersectingArea = (double) (intersectingRect.width() * intersectingRect.height());
        if (rect1.width() * rect1.height() * 0.3 > intersectingArea) {
            AppMethodBeat.o(34860);
            return false;
        }
        AppMethodBeat.o(34860);
        return true;
    }
}
