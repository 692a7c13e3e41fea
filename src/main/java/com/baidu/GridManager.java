/*
 * Keeps one shared registry that binds grid rules to views and passes breakpoint changes on to
 * every registered delegate. applyAttributes turns grid attributes from XML into a GridRule.
 * attachView wraps that rule in a VGridDelegate, records it in rules, rulesByView and
 * adaptersByView, and adds the view to a lifecycle callback of the activity found by walking the
 * view's context chain. Callbacks are kept per activity identity hash and only exist on API 29 and
 * above. When that activity is destroyed, its callback unregisters itself and detaches its views;
 * once no view rules remain, it resets the manager and drops the singleton so the next getInstance
 * starts empty.
 */
package com.baidu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 栅格规则与view的绑定管理，并按activity注册生命周期回调
 * @param <T>
 */
public final class GridManager<T extends View> implements GridContainerProvider {
    /**
     * Written under the class lock in getInstance and set to null by reset; volatile so the
     * unlocked first check sees a fully built manager.
     */
    public static volatile GridManager instance;
    //所有的规则
    public final ArrayList<VGridDelegate> rules = new ArrayList<>();
    //规则
    public VGridDelegate gridRule;
    //activities
    public final Map<Integer, WeakActivityCallbacks> callbacksByActivity = new ConcurrentHashMap<>();
    //gridrule
    public final Map<T, GridRule> adaptersByView = new ConcurrentHashMap();
    //view的规则
    public final Map<T, VGridDelegate> rulesByView = new ConcurrentHashMap();

    /**
     * Most methods bracket their body with AppMethodBeat.i and AppMethodBeat.o calls sharing one
     * id, and the bracketed methods call o on each return path, so any new early return must do
     * the same.
     */
    public GridManager() {
        AppMethodBeat.i(9568);
        AppMethodBeat.o(9568);
    }

    /**
     * Double-checked creation: the unlocked test skips the lock once an instance exists, and the
     * second test under the lock stops two threads from each building one. Reading instance into a
     * local once keeps the returned value stable if reset runs at the same time.
     */
    public static GridManager getInstance() {
        AppMethodBeat.i(9572);
        if (instance == null) {
            synchronized(GridManager.class) {
                if (instance == null) {
                    instance = new GridManager<>();
                }
            }
        }
        GridManager gridManager = instance;
        AppMethodBeat.o(9572);
        return gridManager;
    }

    /**
     * Empties the three collections, each under its own monitor, then the per-activity callbacks,
     * and finally stops this object being the singleton.
     */
    public void reset() {
        AppMethodBeat.i(9690);
        synchronized(adaptersByView) {
            adaptersByView.clear();
        }
        synchronized(rulesByView) {
            rulesByView.clear();
        }
        synchronized(rules) {
            rules.clear();
        }
        releaseCallbacks();
        gridRule = null;
        // After this line getInstance builds a new manager; code still holding this object keeps
        // using it with emptied state.
        instance = null;
        AppMethodBeat.o(9690);
    }

    /**
     * 适配变化监听
     */
    @Override
    public boolean filterBreakPoint(int breakPoint, Configuration configuration, ResponsiveState state, Object extra) {
        AppMethodBeat.i(9731);
        // Indexes the plain list directly, so every non-null delegate receives the change in
        // attach order; their results are ignored and the method always reports true.
        for (int index = 0; index < this.rules.size(); ++index) {
            VGridDelegate delegate = this.rules.get(index);
            if (delegate != null) {
                delegate.filterBreakPoint(breakPoint, configuration, state, extra);
            }
        }

        AppMethodBeat.o(9731);
        return true;
    }

    /**
     * Returns the delegate made by the latest attachView call, or null before any attach and after
     * reset.
     */
    @Override
    public IndentController getGridContainer() {
        return gridRule;
    }

    /**
     * 栅格规则绑定view
     */
    public void attachView(T view, GridRule rule, boolean wrapView) {
        AppMethodBeat.i(9589);
        // gridRule is replaced on every call, so getGridContainer reflects only the most recently
        // attached view even though rules keeps all of them.
        gridRule = new VGridDelegate(view);
        // applyAttributes always passes true, so views configured from XML get a GridViewWrapper
        // registered on their rule before the delegate binds it.
        if (wrapView) {
            rule.addBreakPointListener(new GridViewWrapper(view));
        }

        gridRule.bindGridRule(rule);
        // rules is a list, so attaching the same view twice leaves two delegates here while
        // rulesByView keeps only the newer one, and detachView then removes only that newer one.
        rules.add(gridRule);
        if (view != null) {
            rulesByView.put(view, gridRule);
        }

        if (view != null && rule != null) {
            adaptersByView.put(view, rule);
        }

        // The view's context leads to its activity, whose callback is created and registered on
        // first use; outside an activity, or below API 29, no callback is returned and the view is
        // not tracked for destruction.
        WeakActivityCallbacks callbacks = getCallbacks(view.getContext());
        if (callbacks != null) {
            callbacks.addView(view);
        }

        ViewTraceUtil.updateBadge(view, false, "GridView");
        ViewTraceUtil.updateBadge(view, true, "GridView");
        AppMethodBeat.o(9589);
    }

    /**
     * 移除绑定view
     */
    public void detachView(T view) {
        AppMethodBeat.i(9676);
        // A null view is ignored; otherwise all three registrations and the activity tracking
        // entry are removed.
        if (view != null) {
            adaptersByView.remove(view);
            // The delegate is looked up before rulesByView.remove on the next line; for a view
            // never attached the lookup gives null, and rules is left unchanged because attachView
            // never stores null there.
            rules.remove(rulesByView.get(view));
            rulesByView.remove(view);
            WeakActivityCallbacks callbacks = getCallbacks(view.getContext());
            if (callbacks != null) {
                callbacks.removeView(view);
            }
        }

        AppMethodBeat.o(9676);
    }

    /**
     * 属性入口
     */
    public void applyAttributes(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Builds a rule only when at least one grid attribute is present: builder stays null until
        // the first one is found, and with none the view is left unattached. The styled attributes
        // are read with the caller's default style attribute and resource.
        AppMethodBeat.i(9654);
        if (view == null) {
            AppMethodBeat.o(9654);
        } else {
            Context context = view.getContext();
            TypedArray typedArray = context.obtainStyledAttributes(attrs, GridLayoutStyleable.GridLayout, defStyleAttr, defStyleRes);
            GridRule.GridRuleBuilder builder = null;
            if (typedArray.hasValue(GridLayoutStyleable.GridLayout_vGridAdapter)) {
                builder = new GridRule.GridRuleBuilder();
                // Adapter values map 1 to permut, 2 to indent, and any other stored integer to
                // spring.
                switch(typedArray.getInt(GridLayoutStyleable.GridLayout_vGridAdapter, 0)) {
                    case 1:
                        builder.setAdapterAll("permut");
                        break;
                    case 2:
                        builder.setAdapterAll("indent");
                        break;
                    default:
                        builder.setAdapterAll("spring");
                }
            }

            if (typedArray.hasValue(GridLayoutStyleable.GridLayout_vGridReference)) {
                if (builder == null) {
                    builder = new GridRule.GridRuleBuilder();
                }
                // Reference value 1 selects component; every other value, including the 0 default,
                // selects window.
                switch(typedArray.getInt(GridLayoutStyleable.GridLayout_vGridReference, 0)) {
                    case 1:
                        builder.setReferenceAll("component");
                        break;
                    default:
                        builder.setReferenceAll("window");
                }
            }

            int resourceId;
            int dimensionOffset;
            // Each size op names an integer array whose length picks the setter: one element sets
            // a value, two a pair, three a triple, and any other length is ignored. A nonzero
            // dimension offset replaces the second element; for example {1, 4, 2} with no
            // dimension item gives setFlag1Triple(1f, 4, 2), and a resolved offset of 24 gives
            // setFlag1Triple(1f, 24, 2).
            if (typedArray.hasValue(GridLayoutStyleable.GridLayout_vMinOp)) {
                if (builder == null) {
                    builder = new GridRule.GridRuleBuilder();
                }

                resourceId = typedArray.getResourceId(GridLayoutStyleable.GridLayout_vMinOp, 0);
                if (resourceId != 0) {
                    dimensionOffset = this.resolveDimensionOffset(context, resourceId);
                    int[] minValues = context.getResources().getIntArray(resourceId);
                    switch(minValues.length) {
                    case 1:
                        builder.setFlag1Value(minValues[0]);
                        break;
                    case 2:
                        builder.setFlag1Pair(minValues[0], dimensionOffset == 0 ? minValues[1] : dimensionOffset);
                        break;
                    case 3:
                        builder.setFlag1Triple((float)minValues[0], dimensionOffset == 0 ? minValues[1] : dimensionOffset, minValues[2]);
                    }
                }
            }

            // Same handling as the min op, written to the flag 2 setters.
            if (typedArray.hasValue(GridLayoutStyleable.GridLayout_vSmallOp)) {
                if (builder == null) {
                    builder = new GridRule.GridRuleBuilder();
                }

                resourceId = typedArray.getResourceId(GridLayoutStyleable.GridLayout_vSmallOp, 0);
                if (resourceId != 0) {
                    dimensionOffset = this.resolveDimensionOffset(context, resourceId);
                    int[] smallValues = context.getResources().getIntArray(resourceId);
                    switch(smallValues.length) {
                    case 1:
                        builder.setFlag2Value(smallValues[0]);
                        break;
                    case 2:
                        builder.setFlag2Pair(smallValues[0], dimensionOffset == 0 ? smallValues[1] : dimensionOffset);
                        break;
                    case 3:
                        builder.setFlag2Triple(smallValues[0], dimensionOffset == 0 ? smallValues[1] : dimensionOffset, smallValues[2]);
                    }
                }
            }

            // Same handling, written to the flag 4 setters.
            if (typedArray.hasValue(GridLayoutStyleable.GridLayout_vMediumOp)) {
                if (builder == null) {
                    builder = new GridRule.GridRuleBuilder();
                }

                resourceId = typedArray.getResourceId(GridLayoutStyleable.GridLayout_vMediumOp, 0);
                if (resourceId != 0) {
                    dimensionOffset = this.resolveDimensionOffset(context, resourceId);
                    int[] mediumValues = context.getResources().getIntArray(resourceId);
                    switch(mediumValues.length) {
                    case 1:
                        builder.setFlag4Value(mediumValues[0]);
                        break;
                    case 2:
                        builder.setFlag4Pair(mediumValues[0], dimensionOffset == 0 ? mediumValues[1] : dimensionOffset);
                        break;
                    case 3:
                        builder.setFlag4Triple((float)mediumValues[0], dimensionOffset == 0 ? mediumValues[1] : dimensionOffset, mediumValues[2]);
                    }
                }
            }

            // Same handling, written to the flag 8 setters.
            if (typedArray.hasValue(GridLayoutStyleable.GridLayout_vLargeOp)) {
                if (builder == null) {
                    builder = new GridRule.GridRuleBuilder();
                }

                resourceId = typedArray.getResourceId(GridLayoutStyleable.GridLayout_vLargeOp, 0);
                if (resourceId != 0) {
                    dimensionOffset = this.resolveDimensionOffset(context, resourceId);
                    int[] largeValues = context.getResources().getIntArray(resourceId);
                    switch(largeValues.length) {
                    case 1:
                        builder.setFlag8Value(largeValues[0]);
                        break;
                    case 2:
                        builder.setFlag8Pair(largeValues[0], dimensionOffset == 0 ? largeValues[1] : dimensionOffset);
                        break;
                    case 3:
                        builder.setFlag8Triple((float)largeValues[0], dimensionOffset == 0 ? largeValues[1] : dimensionOffset, largeValues[2]);
                    }
                }
            }

            // Same handling, written to the flag 16 setters, with the three-element case split as
            // noted below.
            if (typedArray.hasValue(GridLayoutStyleable.GridLayout_vMaxOp)) {
                if (builder == null) {
                    builder = new GridRule.GridRuleBuilder();
                }

                resourceId = typedArray.getResourceId(GridLayoutStyleable.GridLayout_vMaxOp, 0);
                if (resourceId != 0) {
                    dimensionOffset = this.resolveDimensionOffset(context, resourceId);
                    int[] maxValues = context.getResources().getIntArray(resourceId);
                    switch(maxValues.length) {
                    case 1:
                        builder.setFlag16Value(maxValues[0]);
                        break;
                    case 2:
                        builder.setFlag16Pair(maxValues[0], dimensionOffset == 0 ? maxValues[1] : dimensionOffset);
                        break;
                    case 3:
                        // The rule builder has no triple setter for flag 16, so the third value
                        // goes to its op builder directly.
                        builder.setFlag16Pair(maxValues[0], dimensionOffset == 0 ? maxValues[1] : dimensionOffset);
                        builder.op16Builder.setPairSecond(maxValues[2]);
                    }
                }
            }

            // Column, gutter and margin arrays accept only three or five elements and use no
            // dimension offset; column values go to the primary slot.
            if (typedArray.hasValue(GridLayoutStyleable.GridLayout_vGridColumn)) {
                if (builder == null) {
                    builder = new GridRule.GridRuleBuilder();
                }

                resourceId = typedArray.getResourceId(GridLayoutStyleable.GridLayout_vGridColumn, 0);
                if (resourceId != 0) {
                    int[] columnValues = context.getResources().getIntArray(resourceId);
                    switch(columnValues.length) {
                    case 3:
                        builder.setInts3Primary(columnValues[0], columnValues[1], columnValues[2]);
                        break;
                    case 5:
                        builder.setInts5Primary(columnValues[0], columnValues[1], columnValues[2], columnValues[3], columnValues[4]);
                    }
                }
            }

            // Gutter values go to the tertiary slot.
            if (typedArray.hasValue(GridLayoutStyleable.GridLayout_vGridGutter)) {
                if (builder == null) {
                    builder = new GridRule.GridRuleBuilder();
                }

                resourceId = typedArray.getResourceId(GridLayoutStyleable.GridLayout_vGridGutter, 0);
                if (resourceId != 0) {
                    int[] gutterValues = context.getResources().getIntArray(resourceId);
                    switch(gutterValues.length) {
                    case 3:
                        builder.setInts3Tertiary(gutterValues[0], gutterValues[1], gutterValues[2]);
                        break;
                    case 5:
                        builder.setInts5Tertiary(gutterValues[0], gutterValues[1], gutterValues[2], gutterValues[3], gutterValues[4]);
                    }
                }
            }

            // Margin values go to the secondary slot.
            if (typedArray.hasValue(GridLayoutStyleable.GridLayout_vGridMargin)) {
                if (builder == null) {
                    builder = new GridRule.GridRuleBuilder();
                }

                resourceId = typedArray.getResourceId(GridLayoutStyleable.GridLayout_vGridMargin, 0);
                if (resourceId != 0) {
                    int[] marginValues = context.getResources().getIntArray(resourceId);
                    switch(marginValues.length) {
                    case 3:
                        builder.setInts3Secondary(marginValues[0], marginValues[1], marginValues[2]);
                        break;
                    case 5:
                        builder.setInts5Secondary(marginValues[0], marginValues[1], marginValues[2], marginValues[3], marginValues[4]);
                    }
                }
            }

            // Recycled before attaching, on both the attach and no-attribute paths, since nothing
            // below reads the typed array.
            typedArray.recycle();
            if (builder != null) {
                // Unchecked cast to T; the built rule is attached with the view wrapper enabled.
                this.attachView((T) view, builder.build(), true);
                AppMethodBeat.o(9654);
            } else {
                AppMethodBeat.o(9654);
            }
        }
    }

    /**
     * 移除activity 关联
     */
    public void unbindActivity(Activity activity) {
        AppMethodBeat.i(9715);
        // Callbacks are keyed by System.identityHashCode, the same key registerCallbacks uses, so
        // the lookup does not depend on the activity's own hashCode.
        int activityId = System.identityHashCode(activity);
        TorviRiaLog.logDebug("GridManager", "unbindActivity activity=" + activity + ",activityId=" + activityId);
        WeakActivityCallbacks callbacks = callbacksByActivity.get(activityId);
        // Unregistering is limited to API 29 and above, matching registerCallbacks, which only
        // registers there.
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.unregisterActivityLifecycleCallbacks(callbacks);
        }

        // The map entry is dropped on every API level, so a later getCallbacks for this activity
        // registers a fresh callback.
        callbacksByActivity.remove(activityId);
        AppMethodBeat.o(9715);
    }

    /**
     * 获取view 的规则
     * @param view
     * @return
     */
    public GridRule getAdapter(T view) {
        // Returns the rule stored by attachView, or null for a view never attached; a null view
        // throws because ConcurrentHashMap rejects null keys.
        AppMethodBeat.i(9719);
        GridRule rule = adaptersByView.get(view);
        AppMethodBeat.o(9719);
        return rule;
    }

    public static Activity findActivity(Context context) {
        // A context that is itself an Activity is returned directly, a ContextWrapper is unwrapped
        // through findContext, and anything else, null included, yields null.
        AppMethodBeat.i(9761);
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity)context;
            AppMethodBeat.o(9761);
            return activity;
        } else {
            if (context instanceof ContextWrapper) {
                ContextWrapper wrapper = (ContextWrapper)context;
                // Accepts only Activity instances, which stops the base-context walk at the first
                // activity found.
                GridManager.Predicate<Context> predicate = new GridManager.Predicate<Context>() {
                    public boolean isActivity(Context candidate) {
                        return candidate instanceof Activity;
                    }

                    @Override
                    public boolean accept(Context candidate) {
                        AppMethodBeat.i(9402);
                        boolean accepted = this.isActivity(candidate);
                        AppMethodBeat.o(9402);
                        return accepted;
                    }
                };
                // Holds identity strings of wrappers already seen so findContext stops on a
                // base-context chain that loops.
                HashSet visited = new HashSet();
                Context found = findContext(wrapper, visited, predicate);
                if (found instanceof Activity) {
                    activity = (Activity)found;
                }
                AppMethodBeat.o(9761);
                return activity;
            } else {
                AppMethodBeat.o(9761);
                return null;
            }
        }
    }

    /**
     * 返回数组中最后一个尺寸项的像素偏移，没有则为0
     * @param context
     * @param arrayResId
     * @return
     */
    public final int resolveDimensionOffset(Context context, int arrayResId) {
        // Scans every item and keeps the pixel offset of the last one whose type is
        // TypedValue.TYPE_DIMENSION (5); with items {2, 8dp, 16dp} the result is the pixel value
        // of 16dp. Callers treat 0 as no offset, so a dimension that resolves to 0 pixels keeps
        // the array's own second value.
        AppMethodBeat.i(9666);
        int offset;
        if (arrayResId != 0) {
            TypedArray typedArray = context.getResources().obtainTypedArray(arrayResId);
            offset = 0;

            for(int index = 0; index < typedArray.length(); ++index) {
                if (typedArray.getType(index) == 5) {
                    offset = typedArray.getDimensionPixelOffset(index, 0);
                }
            }

            typedArray.recycle();
            AppMethodBeat.o(9666);
            return offset;
        } else {
            offset = 0;
            AppMethodBeat.o(9666);
            return offset;
        }
    }

    /**
     * 释放回调
     */
    public void releaseCallbacks() {
        AppMethodBeat.i(9701);
        // Iterates over a copy so entries can be removed from the live map during the loop; each
        // callback's weak view set is cleared first.
        Map snapshot = new ConcurrentHashMap(callbacksByActivity);
        Iterator iterator = snapshot.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry entry = (Map.Entry) iterator.next();
            int activityId = (Integer)entry.getKey();
            WeakActivityCallbacks callbacks = (WeakActivityCallbacks) entry.getValue();
            if (callbacks != null) {
                callbacks.clearViews();
            }

            callbacksByActivity.remove(activityId);
        }

        // Also removes entries added by other threads after the copy was taken.
        callbacksByActivity.clear();
        AppMethodBeat.o(9701);
    }

    /**
     * 刷新view
     * @param view
     */
    public void refreshView(View view) {
        // No-op for a null or unattached view; otherwise the delegate gets the context's current
        // resource configuration, as if the configuration had just changed.
        AppMethodBeat.i(9742);
        if (view == null) {
            AppMethodBeat.o(9742);
        } else {
            VGridDelegate delegate = rulesByView.get(view);
            if (delegate != null) {
                Configuration configuration = view.getContext().getResources().getConfiguration();
                delegate.onConfigurationChanged(configuration);
            }

            AppMethodBeat.o(9742);
        }
    }
    /**
     * 找到上下文
     *
     * @param wrapper
     * @param visited
     * @param predicate
     * @return
     */
    public static Context findContext(ContextWrapper wrapper, Set<String> visited, GridManager.Predicate<Context> predicate) {
        // Checks the wrapper's base context, not the wrapper itself, then recurses down the chain.
        // A wrapper whose identity string is already in visited ends the search with null, so a
        // chain that loops terminates; a base context that is neither accepted nor a wrapper also
        // gives null.
        AppMethodBeat.i(9777);
        Context baseContext = wrapper.getBaseContext();
        if (predicate.accept(baseContext)) {
            AppMethodBeat.o(9777);
            return baseContext;
        } else {
            String key = identityString(wrapper);
            if (visited.contains(key)) {
                AppMethodBeat.o(9777);
                return null;
            } else {
                visited.add(key);
                if (baseContext instanceof ContextWrapper) {
                    Context found = findContext((ContextWrapper)baseContext, visited, predicate);
                    AppMethodBeat.o(9777);
                    return found;
                } else {
                    AppMethodBeat.o(9777);
                    return null;
                }
            }
        }
    }

    /**
     * Single-method test used by findContext to decide which context ends the search.
     */
    public interface Predicate<T> {
        boolean accept(T value);
    }
    public static String identityString(Object object) {
        // Builds the key from the class name, @, and the hex hashCode, so two objects of one class
        // with equal hashCode share a key.
        AppMethodBeat.i(9783);
        String result = "";
        if (object != null) {
            result = object.getClass().getName() + "@" + Integer.toHexString(object.hashCode());
        }
        AppMethodBeat.o(9783);
        return result;
    }

    public final synchronized WeakActivityCallbacks getCallbacks(Context context) {
        // Synchronized like registerCallbacks, so lookup and lazy registration happen together.
        // Returns null for a null context, for a context with no activity, and below API 29, where
        // registerCallbacks stores nothing.
        AppMethodBeat.i(9791);
        if (context == null) {
            AppMethodBeat.o(9791);
            return null;
        } else {
            Activity activity = findActivity(context);
            if (activity == null) {
                AppMethodBeat.o(9791);
                return null;
            } else {
                this.registerCallbacks(activity);
                WeakActivityCallbacks callbacks = callbacksByActivity.get(System.identityHashCode(activity));
                AppMethodBeat.o(9791);
                return callbacks;
            }
        }
    }
    /**
     * 注册回调
     * @param activity
     */
    public final synchronized void registerCallbacks(Activity activity) {
        // Registers at most one callback per activity identity hash. Registration and the map
        // entry happen only on API 29 and above; an exception is logged and swallowed, leaving no
        // entry, so a later call tries again.
        AppMethodBeat.i(9808);
        if (activity == null) {
            AppMethodBeat.o(9808);
        } else {
            int activityId = System.identityHashCode(activity);
            if (callbacksByActivity.containsKey(activityId)) {
                AppMethodBeat.o(9808);
            } else {
                WeakActivityCallbacks callbacks = new WeakActivityCallbacks();

                try {
                    if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        activity.registerActivityLifecycleCallbacks(callbacks);
                        callbacksByActivity.put(activityId, callbacks);
                    }
                    AppMethodBeat.o(9808);
                    return;
                } catch (Exception e) {
                    TorviRiaLog.logDebugWithException("GridManager", "registerActivityLifecycleCallbacks error=", e);
                    AppMethodBeat.o(9808);
                    return;
                }
            }
        }
    }
//    版本>= 29 才支持registerActivityLifecycleCallbacks  unregisterActivityLifecycleCallbacks
    public class WeakActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * Backed by a WeakHashMap, so this set does not keep a view reachable, and a view drops
         * out once collected.
         */
        public final Set<View> views;

        public WeakActivityCallbacks() {
            AppMethodBeat.i(10844);
            this.views = Collections.newSetFromMap(new WeakHashMap());
            new Handler(Looper.getMainLooper());
            new Runnable() {
                public void run() {
                    AppMethodBeat.i(11219);
                    Set viewSet = WeakActivityCallbacks.this.views;
                    Iterator iterator = viewSet.iterator();

                    while(iterator.hasNext()) {
                        View view = (View)iterator.next();
                        if (view != null) {
                            GridManager.getInstance().refreshView(view);
                        }
                    }
                    AppMethodBeat.o(11219);
                }
            };
            AppMethodBeat.o(10844);
        }

        /**
         * Filled by attachView and emptied by detachView and releaseCallbacks.
         */
        public void addView(View view) {
            AppMethodBeat.i(10848);
            this.views.add(view);
            AppMethodBeat.o(10848);
        }

        public void removeView(View view) {
            AppMethodBeat.i(10853);
            this.views.remove(view);
            AppMethodBeat.o(10853);
        }

        public void clearViews() {
            AppMethodBeat.i(10856);
            this.views.clear();
            AppMethodBeat.o(10856);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            AppMethodBeat.i(10867);
            TorviRiaLog.logDebug("WeakActivityLifecycleCallbacks", "onActivityCreated activity=" + activity);
            AppMethodBeat.o(10867);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Unbinds first, so this callback is unregistered and its map entry removed, then
            // detaches every tracked view from all three registries.
            AppMethodBeat.i(10900);
            Set viewSet = this.views;
            TorviRiaLog.logDebug("WeakActivityLifecycleCallbacks", "onActivityDestroyed activity=" + activity);
            GridManager.this.unbindActivity(activity);
            Iterator iterator = viewSet.iterator();

            while(iterator.hasNext()) {
                View view = (View)iterator.next();
                GridManager.this.detachView((T) view);
            }
            // Once no view rules remain anywhere in the manager, reset clears everything and drops
            // the singleton.
            if (GridManager.getRulesByView(GridManager.this).isEmpty()) {
                reset();
            }
            AppMethodBeat.o(10900);
        }
    }
    /**
     * Returns the live map rather than a copy, so callers see later changes.
     */
    public static Map getRulesByView(GridManager manager) {
        return manager.rulesByView;
    }
}
