/*
 * Tracks which views react to hover and keeps their hot-spot geometry current for a subclass,
 * which also holds the ShadowImageView drawer. The mode is fixed at construction. Root-group mode
 * wraps the children of one ViewGroup, or a caller-supplied view list, into the flat targets list.
 * Decor mode groups targets in targetMap under a container key, filled by the add, update and
 * title methods. In both modes a global-layout listener debounces layout passes on a main-thread
 * handler, recomputes hot spots through HoverTargetHelper, then calls onHoverUpdate and, for
 * map-based recomputes, onTargetsUpdated.
 */
package com.vivo.widget.hover.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.ViewTreeObserver;

import com.baidu.HoverAnimator;
import com.baidu.HoverDefaultHandler;
import com.baidu.HoverEffectHandler;
import com.baidu.HoverEffectLog;
import com.baidu.HoverTargetHelper;
import com.baidu.ReflectionHelper2;
import com.baidu.ShadowImageView;
import com.baidu.ViewTypeChecker;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.widget.hover.scene.SegmentScene;
import com.vivo.widget.hover.view.TargetView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Subclasses supply the hover callbacks, while target state lives in public fields that subclasses
 * and callers read and write directly, so any change to a field's meaning reaches beyond this
 * class.
 */
public abstract class HoverEventHelper {

    public ShadowImageView hoverDrawer;

    public Context context;
    public ViewGroup rootGroup;

    public ViewGroup decorView;
    public ViewGroupOverlay decorOverlay;

    public TargetView lastHoverTarget;
    /**
     * Flat target list used in root-group mode; it is filled by initTargets or setTargets and is
     * the only list that the coefficient setters and restoreTargetStates walk, so map-based
     * targets never see those setters.
     */
    public final List<TargetView> targets = new ArrayList<>();
    public ViewGroupOverlay contentOverlay;
    public TargetView focusTarget;

    /**
     * True only for the two-argument constructor; removeLayoutListener uses it to pick which of
     * the two layout listeners to detach.
     */
    public final boolean useDecor;
    public int cornerRadius;

    public int regionWidth;
    public int regionHeight;
    /**
     * When non-empty, initTargets wraps these views instead of the root group's children.
     */
    public List<View> customViews = new ArrayList<>();

    /**
     * Set only by the decor constructor, to 36 dp; every toolbar target uses it as both width and
     * height, with innerPadding (8 dp) as padding. In root-group mode both stay 0.
     */
    public int sidePadding;
    public int innerPadding;

    /**
     * Length in milliseconds; setDuration only ever replaces it with a positive value.
     */
    public long duration = 150;

    public HoverEffectHandler hoverCallback;
    public TargetView hoverTarget;
    public int pivotX;
    public int pivotY;

    /**
     * Decor-mode targets keyed by the container view they were registered under, one list per key.
     * ConcurrentHashMap rejects null keys, which is why most lookups below test the key for null
     * before calling containsKey.
     */
    public final Map<View, List<TargetView>> targetMap = new ConcurrentHashMap<>();
    /**
     * Bound to the main looper, so both debounced tasks run on the UI thread wherever the post
     * came from.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Recomputes every entry of targetMap against decorView, then tells the subclass in a fixed
     * order: geometry first, target set second.
     */
    public Runnable computePositionTask = new Runnable() {
        @Override
        public void run() {
            AppMethodBeat.i(33950);
            HoverEffectLog.logDebug("doComputePosition");
            HoverTargetHelper.computeAllHotSpots(decorView, targetMap);
            onHoverUpdate();
            onTargetsUpdated();
            AppMethodBeat.o(33950);
        }
    };

    /**
     * Removing any pending task before posting collapses a burst of layout passes into one
     * recompute 17 ms after the last pass; for example three layouts 5 ms apart run
     * computePositionTask once, 17 ms after the third.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener decorLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            AppMethodBeat.i(30044);
            HoverEffectLog.logDebug("Global layout changed");
            mainHandler.removeCallbacks(computePositionTask);
            mainHandler.postDelayed(computePositionTask, 17);
            AppMethodBeat.o(30044);
        }
    };

    /**
     * Root-group counterpart of computePositionTask: it uses rootGroup, the flat list and the
     * region size, and calls only onHoverUpdate, never onTargetsUpdated.
     */
    public Runnable updateRegionTask = new Runnable() {
        @Override
        public void run() {
            AppMethodBeat.i(33678);
            HoverEffectLog.logDebug("doUpdateHoverEffectRegion");
            HoverTargetHelper.computeHotSpots(rootGroup, targets, regionWidth, regionHeight);
            onHoverUpdate();
            AppMethodBeat.o(33678);
        }
    };

    /**
     * Same remove-then-post debounce as decorLayoutListener, applied to updateRegionTask.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener targetLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            AppMethodBeat.i(33066);
            mainHandler.removeCallbacks(updateRegionTask);
            mainHandler.postDelayed(updateRegionTask, 17);
            AppMethodBeat.o(33066);
        }
    };

    /**
     * Passing a null list makes initTargets wrap the root group's current children.
     */
    public HoverEventHelper(Context context, ViewGroup rootGroup, ShadowImageView drawer) {
        this(context, rootGroup, drawer, null);
    }

    /**
     * Every field that initTargets reads is assigned first, since it runs as the last step of
     * construction.
     */
    public HoverEventHelper(Context context, ViewGroup rootGroup, ShadowImageView drawer, List<View> hoverViews) {
        this.useDecor = false;
        this.context = context;
        this.rootGroup = rootGroup;
        this.hoverDrawer = drawer;
        if (hoverViews != null) {
            customViews.addAll(hoverViews);
        }
        initTargets();
    }

    /**
     * Decor mode leaves rootGroup null and does not call initTargets, so no listener is attached
     * and hoverCallback stays null until setDecorView or setHoverCallback is called.
     */
    public HoverEventHelper(Context context, ShadowImageView drawer) {
        this.useDecor = true;
        this.context = context;
        this.hoverDrawer = drawer;
        this.sidePadding = dpToPx(36);
        this.innerPadding = dpToPx(8);
    }

    /**
     * Does nothing when rootGroup is null. It appends to targets without clearing it, so a second
     * call would add duplicate wrappers for the same views.
     */
    public void initTargets() {
        if (this.rootGroup != null) {
            this.contentOverlay = this.rootGroup.getOverlay();

            if (this.customViews.size() == 0) {
                for (int i = 0; i < this.rootGroup.getChildCount(); i++) {
                    View child = this.rootGroup.getChildAt(i);
                    TargetView target = new TargetView(child);
                    this.targets.add(target);
                    HoverEffectLog.logDebug("add target = " + child);
                }
            } else {
                for (int i = 0; i < this.customViews.size(); i++) {
                    View child = this.customViews.get(i);
                    TargetView target = new TargetView(child);
                    this.targets.add(target);
                }
            }

            HoverEffectLog.logDebug("target size = " + this.targets.size());

            // The default handler is installed before the layout listener is attached, so the
            // first debounced recompute already has a callback.
            this.hoverCallback = new HoverDefaultHandler();
            this.rootGroup.getViewTreeObserver().addOnGlobalLayoutListener(targetLayoutListener);
        }
    }

    /**
     * Rounds density times dp to the nearest pixel; for example density 2.75 and 36 dp give 99.0,
     * which is 99 px, and density 1.5 and 7 dp give 10.5, which rounds to 11.
     */
    public final int dpToPx(int dp) {
        return Math.round(this.context.getResources().getDisplayMetrics().density * dp);
    }

    public void setBackgroundColor(int color) {
        this.hoverDrawer.setBackgroundColor(color);
    }

    /**
     * A null view changes nothing. Otherwise it attaches the decor listener and replaces
     * hoverCallback with a new HoverAnimator, discarding any handler set earlier through
     * setHoverCallback.
     */
    public void setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        if (this.decorView != null) {
            this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(decorLayoutListener);
            this.decorOverlay = this.decorView.getOverlay();
            this.hoverDrawer.setDecor(this.decorView);

            this.hoverCallback = new HoverAnimator();
            // When the animator reports onDone, the focused target's group is recomputed before
            // the subclass hears about updated targets.
            this.hoverCallback.setListener(new HoverEffectHandler.HoverListener() {
                @Override
                public void onDone() {
                    AppMethodBeat.i(28721);
                    refreshFocusedTarget();
                    onTargetsUpdated();
                    AppMethodBeat.o(28721);
                }
            });
        }
    }

    /**
     * Stored in pixels; the argument is in dp.
     */
    public void setDecorDpCornerRadius(int corner) {
        this.cornerRadius = dpToPx(corner);
    }

    /**
     * Both sizes are stored in pixels and feed computeHotSpots for the flat list in root-group
     * mode.
     */
    public void setRegionSize(int width, int height) {
        this.regionWidth = dpToPx(width);
        this.regionHeight = dpToPx(height);
    }

    /**
     * Synchronous form of updateRegionTask for callers that cannot wait for the next layout pass.
     */
    public void updateHoverRegion() {
        HoverTargetHelper.computeHotSpots(this.rootGroup, this.targets, this.regionWidth, this.regionHeight);
        onHoverUpdate();
    }

    public void applyDpPadding(int sidePadding, int topPadding, int rightPadding, int bottomPadding) {
        dpToPx(sidePadding);
        dpToPx(topPadding);
        dpToPx(rightPadding);
        dpToPx(bottomPadding);
    }

    public void applyDpPair(int width, int height) {
        dpToPx(width);
        dpToPx(height);
    }

    public void applyDpValue(int value) {
        dpToPx(value);
    }

    /**
     * Applies one value to both axes of every target in the flat list; map-based targets are not
     * touched.
     */
    public void setMoveCoefficient(float move) {
        setMoveCoefficientX2(move);
        setMoveCoefficientY2(move);
    }

    /**
     * Any argument of zero or less is skipped and leaves the current value. For example (0, 1.2,
     * 0.5, 0) changes only the drawer's X coefficient and every target's Y coefficient.
     */
    public void setMoveCoefficients(float coefficientX, float coefficientY, float drawerX, float drawerY) {
        if (drawerX > 0) {
            this.hoverDrawer.setMoveCoefficientX(drawerX);
        }
        if (drawerY > 0) {
            this.hoverDrawer.setMoveCoefficientY(drawerY);
        }
        if (coefficientX > 0) {
            for (TargetView target : this.targets) {
                target.setMoveCoefficientX(coefficientX);
            }
        }
        if (coefficientY > 0) {
            for (TargetView target : this.targets) {
                target.setMoveCoefficientY(coefficientY);
            }
        }
    }

    public void setScaleAll(float scale) {
        for (TargetView target : this.targets) {
            target.setScaleCoefficient(scale);
        }
    }

    /**
     * Pairs scales with targets by index up to the shorter length; with three targets and five
     * scales the last two scales are ignored, and with five targets and three scales the last two
     * targets keep their values.
     */
    public void setScaleCoefficients(float[] scales) {
        int length = Math.min(this.targets.size(), scales.length);
        for (int i = 0; i < length; i++) {
            this.targets.get(i).setScaleCoefficient(scales[i]);
        }
    }

    /**
     * Same index pairing as setScaleCoefficients, and each value is written to both the X and Y
     * coefficient of its target.
     */
    public void setMoveCoefficientsArray(float[] moves) {
        int length = Math.min(this.targets.size(), moves.length);
        for (int i = 0; i < length; i++) {
            this.targets.get(i).setMoveCoefficientX(moves[i]);
            this.targets.get(i).setMoveCoefficientY(moves[i]);
        }
    }

    public void setMoveCoefficientX2(float coefficient) {
        for (TargetView target : this.targets) {
            target.setMoveCoefficientX(coefficient);
        }
    }

    public void setMoveCoefficientY2(float coefficient) {
        for (TargetView target : this.targets) {
            target.setMoveCoefficientY(coefficient);
        }
    }

    /**
     * The old targets are restored before the list is cleared; the other order would lose the
     * wrappers that hold each view's original alpha and translation. A null or empty list leaves
     * no targets and skips the recompute and both callbacks.
     */
    public void setTargets(List<View> targets) {
        restoreTargetStates();
        this.targets.clear();

        if (targets != null && !targets.isEmpty()) {
            for (View target : targets) {
                this.targets.add(new TargetView(target));
            }
            HoverEffectLog.logDebug("add target size = " + this.targets.size());
            HoverTargetHelper.computeHotSpots(this.rootGroup, this.targets, this.regionWidth, this.regionHeight);
            onHoverUpdate();
            onTargetsUpdated();
        }
    }

    /**
     * Writes each wrapper's recorded original alpha and translation back onto its view, undoing
     * whatever the hover effect left behind.
     */
    public final void restoreTargetStates() {
        for (TargetView target : this.targets) {
            View targetView = target.getTargetView();
            targetView.setAlpha(target.getOriginAlpha());
            targetView.setTranslationX(target.getOriginTranslationX());
            targetView.setTranslationY(target.getOriginTranslationY());
        }
    }

    public void setDuration(long duration) {
        if (duration > 0) {
            this.duration = duration;
        }
    }

    /**
     * Applies the alpha settings to every target registered under the container key; an
     * unregistered key or an empty list makes it a no-op.
     */
    public void setHoverViewAlpha(View targetView, float startAlpha, float endAlpha, float dimFactor, float clearFactor) {
        List<TargetView> childViews = this.targetMap.get(targetView);
        if (childViews == null || childViews.isEmpty()) {
            return;
        }
        for (TargetView childView : childViews) {
            childView.setHoverViewAlpha(startAlpha, endAlpha, dimFactor, clearFactor);
        }
    }

    /**
     * A null drawer makes this and the two mode setters below silent no-ops.
     */
    public void setDrawerAlpha(float startAlpha, float endAlpha, float dimFactor, float clearFactor) {
        if (this.hoverDrawer != null) {
            this.hoverDrawer.setAlpha(startAlpha, endAlpha, dimFactor, clearFactor);
        }
    }

    public void setUseLightMode(boolean isLightMode) {
        if (this.hoverDrawer != null) {
            this.hoverDrawer.setUseLightMode(isLightMode);
        }
    }

    public void setUseDarkMode(boolean isDarkMode) {
        if (this.hoverDrawer != null) {
            this.hoverDrawer.setUseDarkMode(isDarkMode);
        }
    }

    /**
     * In decor mode only the decor listener is removed, and only when a decor view was set; in
     * root-group mode only the target listener is removed.
     */
    public void removeLayoutListener() {
        if (this.useDecor) {
            if (this.decorView != null) {
                this.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(decorLayoutListener);
                return;
            }
            return;
        }
        if (this.rootGroup != null) {
            this.rootGroup.getViewTreeObserver().removeOnGlobalLayoutListener(targetLayoutListener);
        }
    }

    /**
     * setDecorView later overwrites this with its own animator, so a custom handler must be set
     * after the decor view to survive.
     */
    public void setHoverCallback(HoverEffectHandler callback) {
        this.hoverCallback = callback;
    }

    /**
     * Every target under the key takes the key view's own current translation as its origin, not
     * each child's, so restoreTargetStates-style resets go back to the container's offset.
     */
    public void updateTargetOriginTranslation(View view) {
        if (view == null || !this.targetMap.containsKey(view)) {
            HoverEffectLog.logError("updateTargetOriginTranslation update targets origin transX failed, illegal params!");
            return;
        }

        HoverEffectLog.logDebug("updateTargetOriginTranslation update target origin translationX = " + view);
        List<TargetView> targetViewList = this.targetMap.get(view);
        if (targetViewList == null || targetViewList.isEmpty()) {
            HoverEffectLog.logDebug("updateTargetOriginTranslation The collection of " + this.targetMap + " is empty!");
            return;
        }

        for (TargetView targetView : targetViewList) {
            targetView.setOriginTranslationX(view.getTranslationX());
            targetView.setOriginTranslationY(view.getTranslationY());
            HoverEffectLog.logDebug(targetView.getTargetView() + "updateTargetOriginTranslation shouldn't show, reset position!");
        }
    }

    /**
     * Acts only for the exact root group; it rebuilds the flat list from its current children
     * through setTargets, which restores the old targets first.
     */
    public void refreshRootTargets(ViewGroup target) {
        if (target != this.rootGroup) {
            return;
        }

        List<View> targets = new ArrayList<>();
        int n = target.getChildCount();
        for (int i = 0; i < n; i++) {
            targets.add(target.getChildAt(i));
        }
        setTargets(targets);
    }

    /**
     * A key that is already registered is rejected rather than merged, so updateGroupTargets must
     * be used to replace it. Null children are skipped, and each size is converted from dp, e.g.
     * 40 dp at density 3 becomes 120 px.
     */
    public void addGroupTargets(ViewGroup group, Scene scene, int width, int height, int padding) {
        if (group == null || scene == null || this.targetMap.containsKey(group)) {
            HoverEffectLog.logError("add targets failed, illegal params!");
            return;
        }

        View child;
        int size = group.getChildCount();

        List<TargetView> targetViewList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            child = group.getChildAt(i);
            if (child != null) {
                targetViewList.add(new TargetView(child, dpToPx(width), dpToPx(height), dpToPx(padding), scene, group));
            }
        }

        this.targetMap.put(group, targetViewList);
        HoverEffectLog.logDebug("add targets = " + group + ", size = " + targetViewList.size() + ", scene = " + scene);
    }

    /**
     * Each child i takes its width and height from index i of the lists, so the lists must be in
     * child order.
     */
    public void addGroupTargetsSized(ViewGroup group, Scene scene, List<Integer> widthList, List<Integer> heightList, int padding) {
        int j;
        if (group == null || scene == null || widthList == null || widthList.isEmpty() || heightList == null || heightList.isEmpty() || this.targetMap.containsKey(group)) {
            HoverEffectLog.logError("add targets failed, illegal params!");
            return;
        }

        int size = group.getChildCount();
        // The lists must match each other and the group's child count, not only each other; a
        // group with 4 children and two 4-item lists passes, but 3-item lists throw. Null or empty
        // lists are rejected by the log-and-return branch above before this throw can occur.
        if (widthList.size() != heightList.size() || widthList.size() != size) {
            throw new IllegalArgumentException("the size of width must equals to the size of height");
        }

        List<TargetView> targetViewList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            View child = group.getChildAt(i);
            if (child != null) {
                int targetWidth = dpToPx(widthList.get(i).intValue());
                int targetHeight = dpToPx(heightList.get(i).intValue());
                j = dpToPx(padding);
                targetViewList.add(new TargetView(child, targetWidth, targetHeight, j, scene, group));
            }
        }

        this.targetMap.put(group, targetViewList);
        HoverEffectLog.logDebug("add targets = " + group + ", size = " + targetViewList.size() + ", scene = " + scene);
    }

    /**
     * The reverse precondition of addGroupTargets: the key must already exist, and its list is
     * replaced wholesale with new wrappers built from the group's current children.
     */
    public void updateGroupTargets(ViewGroup group, Scene scene, int width, int height, int padding) {
        if (group == null || scene == null || !this.targetMap.containsKey(group)) {
            HoverEffectLog.logError("update targets failed, illegal params!");
            return;
        }

        View child;
        int size = group.getChildCount();

        List<TargetView> targetViewList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            child = group.getChildAt(i);
            if (child != null) {
                targetViewList.add(new TargetView(child, dpToPx(width), dpToPx(height), dpToPx(padding), scene, group));
            }
        }

        this.targetMap.put(group, targetViewList);
        HoverEffectLog.logDebug("update targets = " + group + ", size = " + targetViewList.size());
    }

    /**
     * Same list-size rule as addGroupTargetsSized, checked against the group's current child
     * count.
     */
    public void updateGroupTargetsSized(ViewGroup group, Scene scene, List<Integer> widthList, List<Integer> heightList, int padding) {
        int j;
        if (group == null || scene == null || widthList == null || widthList.isEmpty() || heightList == null || heightList.isEmpty() || !this.targetMap.containsKey(group)) {
            HoverEffectLog.logError("update targets failed, illegal params!");
            return;
        }

        int size = group.getChildCount();
        if (widthList.size() != heightList.size() || widthList.size() != size) {
            throw new IllegalArgumentException("the size of width must equals to the size of height");
        }

        List<TargetView> targetViewList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            View child = group.getChildAt(i);
            if (child != null) {
                int width = dpToPx(widthList.get(i).intValue());
                int height = dpToPx(heightList.get(i).intValue());
                j = dpToPx(padding);
                targetViewList.add(new TargetView(child, width, height, j, scene, group));
            }
        }

        this.targetMap.put(group, targetViewList);
        HoverEffectLog.logDebug("update targets = " + group + ", size = " + targetViewList.size());
    }

    /**
     * Drops the entry without calling clearTarget on its targets, unlike removeViewTarget.
     */
    public void removeGroupTargets(ViewGroup group) {
        if (this.targetMap.containsKey(group)) {
            this.targetMap.remove(group);
        }
    }

    /**
     * Registers the view with a default scale of 1.08.
     */
    public void addViewTarget(View view, Scene scene, int width, int height, int padding) {
        addViewTargetWithScale(view, scene, width, height, padding, 1.08f);
    }

    /**
     * The view is both the map key and the target's parent, with a one-element list, so the
     * key-based methods below address it directly.
     */
    public void addViewTargetWithScale(View view, Scene scene, int width, int height, int padding, float scale) {
        if (view == null || scene == null || this.targetMap.containsKey(view)) {
            HoverEffectLog.logError("add targets failed, illegal params!");
            return;
        }

        List<TargetView> targetViewList = new ArrayList<>();
        targetViewList.add(new TargetView(view, dpToPx(width), dpToPx(height), dpToPx(padding), scene, view, scale));

        this.targetMap.put(view, targetViewList);
        HoverEffectLog.logDebug("add target = " + view + ", scene = " + scene);
    }

    /**
     * Each target is cleared with the caller's three flags before the entry is removed, so its
     * view state is handled while the wrapper is still reachable.
     */
    public void removeViewTarget(View view, boolean checkHotSpot, boolean offsetUpdated, boolean scaleUpdated) {
        if (view == null || !this.targetMap.containsKey(view)) {
            HoverEffectLog.logError("remove targets failed, illegal params!");
            return;
        }

        List<TargetView> targetViewList = this.targetMap.get(view);
        if (targetViewList != null && targetViewList.size() > 0) {
            for (TargetView targetView : targetViewList) {
                targetView.clearTarget(checkHotSpot, offsetUpdated, scaleUpdated);
            }
        }

        this.targetMap.remove(view);
        HoverEffectLog.logInfo("remove target = " + view);
    }

    /**
     * Recomputes the view's targets with focus set to the opposite of hide, so hiding passes
     * false.
     */
    public void updateTargetVisibility(View view, boolean hide) {
        if (view == null || !this.targetMap.containsKey(view)) {
            HoverEffectLog.logError("update targets position failed, illegal params!");
            return;
        }

        HoverEffectLog.logInfo("update targets position = " + view + ", hide = " + hide);
        updateTargets(1, view, !hide);
    }

    /**
     * All listed views are stored under root, which must not already be registered; root need not
     * contain them, it is only the key and the parent given to each target.
     */
    public void addViewListTargets(List<View> views, View root, Scene scene, int width, int height, int padding) {
        if (views == null || views.isEmpty() || scene == null || root == null || this.targetMap.containsKey(root)) {
            HoverEffectLog.logError("add targets failed, illegal params!");
            return;
        }

        List<TargetView> targetViewList = new ArrayList<>();
        for (View targetView : views) {
            if (targetView != null) {
                targetViewList.add(new TargetView(targetView, dpToPx(width), dpToPx(height), dpToPx(padding), scene, root));
            }
        }

        this.targetMap.put(root, targetViewList);
        HoverEffectLog.logDebug("add targets = " + root + ", size = " + views.size() + ", scene = " + scene);
    }

    /**
     * Index i keeps sizes aligned with views even when a null view is skipped, because its width
     * and height entries are still consumed by position.
     */
    public void addViewListTargetsSized(List<View> views, View root, Scene scene, List<Integer> widthList, List<Integer> heightList, int padding) {
        int j;
        if (views == null || views.isEmpty() || root == null || scene == null || widthList == null || widthList.isEmpty() || heightList == null || heightList.isEmpty() || this.targetMap.containsKey(root)) {
            HoverEffectLog.logError("add targets failed, illegal params!");
            return;
        }

        int size = views.size();
        // The lists must match views.size(), which counts null entries too.
        if (widthList.size() != heightList.size() || widthList.size() != size) {
            throw new IllegalArgumentException("the size of width must equals to the size of height");
        }

        List<TargetView> targetViewList = new ArrayList<>();
        for (int i = 0; i < views.size(); i++) {
            View targetView = views.get(i);
            if (targetView != null) {
                int width = dpToPx(widthList.get(i).intValue());
                int height = dpToPx(heightList.get(i).intValue());
                j = dpToPx(padding);
                targetViewList.add(new TargetView(targetView, width, height, j, scene, root));
            }
        }

        this.targetMap.put(root, targetViewList);
        HoverEffectLog.logDebug("add targets = " + root + ", size = " + views.size() + ", scene = " + scene);
    }

    /**
     * Sets the same dp size, converted to pixels, on every target under the key; an unregistered
     * key is ignored.
     */
    public void setTargetSize(View view, int width, int height) {
        if (!this.targetMap.containsKey(view)) {
            return;
        }

        List<TargetView> targetViewList = this.targetMap.get(view);
        if (targetViewList == null) {
            return;
        }

        for (TargetView targetView : targetViewList) {
            targetView.setWidth(dpToPx(width));
            targetView.setHeight(dpToPx(height));
        }
    }

    /**
     * Here the lists must match the number of registered targets under the key, not a child count,
     * and they are applied in registration order.
     */
    public void setTargetSizes(View view, List<Integer> widthList, List<Integer> heightList) {
        if (view == null || widthList == null || widthList.isEmpty() || heightList == null || heightList.isEmpty() || !this.targetMap.containsKey(view)) {
            return;
        }

        List<TargetView> targetViewList = this.targetMap.get(view);
        if (targetViewList == null || targetViewList.isEmpty()) {
            return;
        }

        int size = targetViewList.size();
        if (widthList.size() != heightList.size() || widthList.size() != size) {
            throw new IllegalArgumentException("the size of width must equals to the size of height");
        }

        for (int i = 0; i < size; i++) {
            TargetView targetView = targetViewList.get(i);
            if (targetView != null) {
                targetView.setWidth(dpToPx(widthList.get(i).intValue()));
                targetView.setHeight(dpToPx(heightList.get(i).intValue()));
            }
        }
    }

    /**
     * Recomputes only the targets stored under this key, with focus set.
     */
    public void updateTargetPosition(View view) {
        if (view == null || !this.targetMap.containsKey(view)) {
            HoverEffectLog.logError("update targets position failed, illegal params!");
            return;
        }

        HoverEffectLog.logInfo("update target = " + view);
        updateTargets(1, view, true);
    }

    /**
     * Strategy 2 recomputes every key in the map.
     */
    public void updateAllTargetPositions() {
        HoverEffectLog.logDebug("update all target's position");
        updateTargets(2, null, false);
    }

    public void setForbidTargetAnim(View key, boolean forbidTargetAnim) {
        if (key == null || !this.targetMap.containsKey(key)) {
            HoverEffectLog.logError("forbidTargetAnim update targets origin transX failed, illegal params!");
            return;
        }

        HoverEffectLog.logDebug("forbidTargetAnim update target origin translationX = " + key);
        List<TargetView> targetViewList = this.targetMap.get(key);
        if (targetViewList == null || targetViewList.isEmpty()) {
            HoverEffectLog.logInfo("forbidTargetAnim The collection of " + this.targetMap + " is empty!");
            return;
        }

        for (TargetView targetView : targetViewList) {
            targetView.setForbidAnim(forbidTargetAnim);
        }
    }

    /**
     * Returns true only when it has registered a toolbar found among rootView's direct children;
     * it returns false when none matches or that toolbar is already registered.
     */
    public boolean addUserTitleTargets(ViewGroup rootView) {
        ViewGroup titleView;
        if (rootView == null) {
            HoverEffectLog.logError("add targets failed, illegal params!");
            return false;
        }

        // Stops at the first direct child that passes the toolbar check; deeper descendants are
        // not searched.
        int i = 0;
        while (true) {
            if (i < rootView.getChildCount()) {
                View child = rootView.getChildAt(i);
                if (ViewTypeChecker.isVivoToolbar(child)) {
                    titleView = (ViewGroup) child;
                    break;
                }
                i++;
            } else {
                titleView = null;
                break;
            }
        }

        if (titleView == null || this.targetMap.containsKey(titleView)) {
            return false;
        }

        View backButton = null;
        View menuLayout = null;
        // The loop does not break, so if several children pass a check, the last one wins for the
        // back button and for the menu layout.
        for (int i2 = 0; i2 < titleView.getChildCount(); i2++) {
            View child2 = titleView.getChildAt(i2);
            if (ViewTypeChecker.isAppCompatImageButton(child2)) {
                backButton = child2;
            }
            if (ViewTypeChecker.isActionMenuViewInternal(child2)) {
                menuLayout = child2;
            }
        }

        List<TargetView> targetViewList = new ArrayList<>();
        // One scene instance is shared by every target of this toolbar.
        Scene scene = new SegmentScene();
        if (backButton != null) {
            int i3 = this.sidePadding;
            targetViewList.add(new TargetView(backButton, i3, i3, this.innerPadding, scene, titleView));
        }
        if (menuLayout != null) {
            // Each child of the menu layout becomes its own square target, so a menu with three
            // items adds three targets after the back button.
            ViewGroup menuLayoutChild = (ViewGroup) menuLayout;
            for (int i4 = 0; i4 < menuLayoutChild.getChildCount(); i4++) {
                View child3 = menuLayoutChild.getChildAt(i4);
                int i5 = this.sidePadding;
                targetViewList.add(new TargetView(child3, i5, i5, this.innerPadding, scene, titleView));
            }
        }

        this.targetMap.put(titleView, targetViewList);
        HoverEffectLog.logDebug("addVivoTitleViewByUser = " + rootView + ", size = " + targetViewList.size());
        return true;
    }

    /**
     * Registers the children of the title view's second and third children, in that order, as
     * square targets sized by sidePadding.
     */
    public void addBbkTitleTargets(ViewGroup bkkTitle) {
        if (!ViewTypeChecker.isBbkTitleView(bkkTitle) || this.targetMap.containsKey(bkkTitle)) {
            HoverEffectLog.logError("add BbkTitleView failed, illegal params, isBbkTitleView = " + ViewTypeChecker.isBbkTitleView(bkkTitle) + ", containsKey = " + (bkkTitle != null && this.targetMap.containsKey(bkkTitle)));
            return;
        }

        // The title view's own hover handling is disabled before its children are registered here.
        ReflectionHelper2.disableTitleViewHover((Object) bkkTitle);

        List<TargetView> targetViewList = new ArrayList<>();
        // ViewGroup.getChildAt returns null for an index past the end, so a title with fewer than
        // three children simply skips the missing layout.
        ViewGroup backLayout = (ViewGroup) bkkTitle.getChildAt(1);
        ViewGroup menuLayout = (ViewGroup) bkkTitle.getChildAt(2);
        SegmentScene scene = new SegmentScene();
        if (backLayout != null) {
            for (int i = 0; i < backLayout.getChildCount(); i++) {
                View child = backLayout.getChildAt(i);
                int i2 = this.sidePadding;
                targetViewList.add(new TargetView(child, i2, i2, this.innerPadding, scene, bkkTitle));
            }
        }
        if (menuLayout != null) {
            for (int i3 = 0; i3 < menuLayout.getChildCount(); i3++) {
                View child2 = menuLayout.getChildAt(i3);
                int i4 = this.sidePadding;
                targetViewList.add(new TargetView(child2, i4, i4, this.innerPadding, scene, bkkTitle));
            }
        }

        this.targetMap.put(bkkTitle, targetViewList);
        HoverEffectLog.logDebug("add BbkTitleView = " + bkkTitle + ", size = " + targetViewList.size());
    }

    /**
     * Same collection scheme as addUserTitleTargets, but the toolbar is passed in and the menu
     * layout is found with a different type check.
     */
    public void addNavigationTargets(ViewGroup titleView) {
        if (!ViewTypeChecker.isVToolbar(titleView) || this.targetMap.containsKey(titleView)) {
            HoverEffectLog.logError("add targets failed, params error, isVivoTitleView=" + ViewTypeChecker.isVToolbar(titleView) + ", containsKey=" + (titleView != null && this.targetMap.containsKey(titleView)));
            return;
        }

        View backButton = null;
        View menuLayout = null;
        for (int i = 0; i < titleView.getChildCount(); i++) {
            View child = titleView.getChildAt(i);
            if (ViewTypeChecker.isAppCompatImageButton(child)) {
                backButton = child;
            }
            if (ViewTypeChecker.isVActionMenuViewLayout(child)) {
                menuLayout = child;
            }
        }

        List<TargetView> targetViewList = new ArrayList<>();
        Scene scene = new SegmentScene();
        if (backButton != null) {
            int i2 = this.sidePadding;
            targetViewList.add(new TargetView(backButton, i2, i2, this.innerPadding, scene, titleView));
        }
        if (menuLayout != null) {
            ViewGroup menuLayoutChild = (ViewGroup) menuLayout;
            for (int i3 = 0; i3 < menuLayoutChild.getChildCount(); i3++) {
                View child2 = menuLayoutChild.getChildAt(i3);
                int i4 = this.sidePadding;
                targetViewList.add(new TargetView(child2, i4, i4, this.innerPadding, scene, titleView));
            }
        }

        this.targetMap.put(titleView, targetViewList);
        HoverEffectLog.logDebug("add Navigation title = " + titleView + ", size = " + targetViewList.size());
    }

    /**
     * Same as addNavigationTargets except for the toolbar and menu type checks.
     */
    public void addVivoTitleTargets(ViewGroup titleView) {
        if (!ViewTypeChecker.isVivoToolbar(titleView) || this.targetMap.containsKey(titleView)) {
            HoverEffectLog.logError("add targets failed, illegal params, isVivoTitleView = " + ViewTypeChecker.isVivoToolbar(titleView) + ", containsKey = " + (titleView != null && this.targetMap.containsKey(titleView)));
            return;
        }

        View backButton = null;
        View menuLayout = null;
        for (int i = 0; i < titleView.getChildCount(); i++) {
            View child = titleView.getChildAt(i);
            if (ViewTypeChecker.isAppCompatImageButton(child)) {
                backButton = child;
            }
            if (ViewTypeChecker.isActionMenuViewInternal(child)) {
                menuLayout = child;
            }
        }

        List<TargetView> targetViewList = new ArrayList<>();
        Scene scene = new SegmentScene();
        if (backButton != null) {
            int i2 = this.sidePadding;
            targetViewList.add(new TargetView(backButton, i2, i2, this.innerPadding, scene, titleView));
        }
        if (menuLayout != null) {
            ViewGroup menuLayoutChild = (ViewGroup) menuLayout;
            for (int i3 = 0; i3 < menuLayoutChild.getChildCount(); i3++) {
                View child2 = menuLayoutChild.getChildAt(i3);
                int i4 = this.sidePadding;
                targetViewList.add(new TargetView(child2, i4, i4, this.innerPadding, scene, titleView));
            }
        }

        this.targetMap.put(titleView, targetViewList);
        HoverEffectLog.logDebug("add VivoTitleView = " + titleView + ", size = " + targetViewList.size());
    }

    /**
     * Same collection scheme again, with its own toolbar and menu type checks.
     */
    public void addToolbarTargets(ViewGroup titleView) {
        if (!ViewTypeChecker.isVToolbarInternal(titleView) || this.targetMap.containsKey(titleView)) {
            HoverEffectLog.logError("add targets failed, illegal params, isVivoTitleView = " + ViewTypeChecker.isVToolbarInternal(titleView) + ", containsKey = " + (titleView != null && this.targetMap.containsKey(titleView)));
            return;
        }

        View backButton = null;
        View menuLayout = null;
        for (int i = 0; i < titleView.getChildCount(); i++) {
            View child = titleView.getChildAt(i);
            if (ViewTypeChecker.isAppCompatImageButton(child)) {
                backButton = child;
            }
            if (ViewTypeChecker.isVActionMenuViewInternal(child)) {
                menuLayout = child;
            }
        }

        List<TargetView> targetViewList = new ArrayList<>();
        Scene scene = new SegmentScene();
        if (backButton != null) {
            int i2 = this.sidePadding;
            targetViewList.add(new TargetView(backButton, i2, i2, this.innerPadding, scene, titleView));
        }
        if (menuLayout != null) {
            ViewGroup menuLayoutChild = (ViewGroup) menuLayout;
            for (int i3 = 0; i3 < menuLayoutChild.getChildCount(); i3++) {
                View child2 = menuLayoutChild.getChildAt(i3);
                int i4 = this.sidePadding;
                targetViewList.add(new TargetView(child2, i4, i4, this.innerPadding, scene, titleView));
            }
        }

        this.targetMap.put(titleView, targetViewList);
        HoverEffectLog.logDebug("add VToolbar = " + titleView + ", size = " + targetViewList.size());
    }

    /**
     * Removes the entry only when the view passes the title type check and is registered;
     * clearTarget is not called on its targets.
     */
    public void removeBbkTitleTargets(ViewGroup bbkTitle) {
        if (ViewTypeChecker.isBbkTitleView(bbkTitle) && this.targetMap.containsKey(bbkTitle)) {
            this.targetMap.remove(bbkTitle);
            HoverEffectLog.logDebug("remove BbkTitleView = " + bbkTitle);
        }
    }

    public void removeToolbarTargets(ViewGroup titleView) {
        if (ViewTypeChecker.isVToolbarInternal(titleView) && this.targetMap.containsKey(titleView)) {
            this.targetMap.remove(titleView);
            HoverEffectLog.logDebug("remove removeVToolBar = " + titleView);
        }
    }

    /**
     * Hands the view and the map to HoverTargetHelper, then recomputes that key's targets with
     * focus set; the two sibling methods below follow the same pattern with different helper
     * calls.
     */
    public void releaseViewTargets(View view) {
        HoverTargetHelper.updateNavigationTitle(view, this.targetMap);
        updateTargets(1, view, true);
    }

    public void resetViewTargets(View view) {
        HoverTargetHelper.updateVivoTitleView(view, this.targetMap);
        updateTargets(1, view, true);
    }

    public void clearViewOffset(View view) {
        HoverTargetHelper.updateVToolbar(view, this.targetMap);
        updateTargets(1, view, true);
    }

    // Strategy 1 recomputes the targets registered under one view; any other value recomputes all.
    public final void updateTargets(int strategy, View targetView, boolean focus) {
        // Case 2 and the default branch do the same thing, so any strategy other than 1 ignores
        // targetView and focus.
        switch (strategy) {
            case 1:
                HoverTargetHelper.computeKeyHotSpots(this.decorView, targetView, this.targetMap, focus);
                break;
            case 2:
                HoverTargetHelper.computeAllHotSpots(this.decorView, this.targetMap);
                break;
            default:
                HoverTargetHelper.computeAllHotSpots(this.decorView, this.targetMap);
                break;
        }
        // The subclass always sees fresh geometry before the target-set notification.
        onHoverUpdate();
        onTargetsUpdated();
    }

    /**
     * Recomputes the group that owns the focused target, and only if that group is still
     * registered; it stops quietly when nothing is focused or the focused target has no parent.
     */
    public final void refreshFocusedTarget() {
        TargetView focused = this.focusTarget;
        if (focused == null) {
            return;
        }
        // The parent is the view passed when the target was built, which is the key it was stored
        // under by the add methods here.
        View focusedView = focused.getParent();
        if (focusedView == null) {
            return;
        }
        if (!this.targetMap.containsKey(focusedView)) {
            return;
        }
        List<TargetView> targetViewList = this.targetMap.get(focusedView);
        if (targetViewList == null) {
            return;
        }
        updateTargets(1, focusedView, true);
    }

    public abstract void onHoverStart(float x, float y);

    public abstract void onHoverChanged(float x, float y, float dx, float dy);

    public abstract void onHoverMove(float x, float y, float dx, float dy);

    public abstract void onHoverEnd(float x, float y);

    public abstract void onOffsetChanged(float dx, float dy);

    public abstract void onScaleChanged(float scaleX, float scaleY);

    /**
     * Does nothing by default; subclasses override it to react.
     */
    public void onHoverVisible(boolean visible) {}

    /**
     * Called after every hot-spot recompute in this class, in both modes.
     */
    public abstract void onHoverUpdate();

    /**
     * Does nothing by default. It runs after map recomputes, setTargets and the animator's onDone,
     * but not after root-group region updates.
     */
    public void onTargetsUpdated() {}
}
