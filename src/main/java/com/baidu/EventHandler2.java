/*
 * Routes scene events to triggers and plays the overlay state that each trigger resolves to.
 * reloadItems fills items from the DataBox provider and subscribes this handler to each one.
 * onEvent then filters on the show limit and on the render manager's state before it dispatches to
 * the hide, show or click handler. Each handler finds the first matching trigger and resolves its
 * OverlayController through the provider, using the candidate view's key. showItem chooses a
 * playback path and may replace the provider. Call setProvider and then reloadItems before events
 * arrive, because a null provider or an empty list makes every handler return early.
 */
package com.baidu;

import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件处理实体类
 *
 */
public class EventHandler2 implements EventCallback2 {
    /**
     * Supplies the items and the per-item states. showItem may replace it with the listener of a
     * played state, so later lookups go through that listener.
     */
    public DataBox provider;
    /**
     * Zero means no cap. Otherwise onEvent ignores events once count reaches this value.
     */
    public int limit;
    /**
     * updateCount(true) raises it. updateCount(false) lowers it, but never below 0.
     */
    public int count;
    public List<EventTrigger> items;

    public EventHandler2() {
        AppMethodBeat.i(114225);
        items = new ArrayList<>();
        AppMethodBeat.o(114225);
    }

    /**
     * Shows the item only when no scene layer is animating, so a show never interrupts a running
     * animation.
     */
    public void handleShowEvent(StickyInt event) {
        AppMethodBeat.i(114248);
        EventTrigger item = findItem(event);
        if (item == null || provider == null) {
            AppMethodBeat.o(114248);
            return;
        }

        if (!isViewShowing()) {
            showItem(item);
        }
        AppMethodBeat.o(114248);
    }

    /**
     * Unlike a show, a hide does not check isViewShowing. It stops the running layer animations
     * and then shows the item.
     */
    public void handleHideEvent(StickyInt event) {
        AppMethodBeat.i(114245);
        EventTrigger item = findItem(event);
        if (item == null || provider == null) {
            AppMethodBeat.o(114245);
            return;
        }

        stopAnimators();
        showItem(item);
        AppMethodBeat.o(114245);
    }

    /**
     * Looks up the renderer for byte 2 with a scratch Rect. It invalidates the anchor only when
     * the result is an AnimationOverlay, and ignores null or any other type.
     */
    public void refreshView() {
        AppMethodBeat.i(114338);
        final AbstractPriorityItem baseRenderer =
                SettingsManager2.getRenderManager().findRenderer((byte) 2, new Rect());

        if (baseRenderer instanceof AnimationOverlay) {
            ((AnimationOverlay) baseRenderer).invalidateAnchor();
        }
        AppMethodBeat.o(114338);
    }

    /**
     * Clears the list first so that a reload never keeps stale triggers. With no provider the list
     * stays empty and findItem returns null for every event.
     */
    public void reloadItems() {
        AppMethodBeat.i(114231);
        items.clear();

        if (provider != null) {
            provider.updateItems(items);
        }

        // Subscribing happens after the provider has filled the list, so each trigger that was
        // added is registered exactly once per reload.
        for (EventTrigger item : items) {
            item.registerSubscriber(this);
        }
        AppMethodBeat.o(114231);
    }

    public void updateFeatureState() {
        AppMethodBeat.i(114328);
        ScenePositionCache.saveScene(SettingsManager2.getInstance().getCurrentSkinName(), true);
        AppMethodBeat.o(114328);
    }

    /**
     * 停止当前所有事件项中的所有的动画
     * <p>
     * 如果当前事件有前景层或者背景层动画正在执行，这里会停止它们.确保所有动画被停止
     */
    public void stopAnimators() {
        AppMethodBeat.i(114278);
        // stopAnimators is reached from handleHideEvent only after the provider has been checked,
        // and getItemState relies on that non-null provider.
        for (EventTrigger item : items) {
            if (item == null) {
                continue;
            }
            OverlayController state = getItemState(item);
            if (state == null) {
                continue;
            }

            TimedTask f = state.getFrontLayer();
            if (f != null && f.isRunning()) {
                f.stop();
            }

            TimedTask b = state.getBackLayer();
            if (b != null && b.isRunning()) {
                b.stop();
            }
        }
        AppMethodBeat.o(114278);
    }

    public void resumeItems() {
        AppMethodBeat.i(114235);
        for (EventTrigger item : items) {
            item.postEvent(this);
        }
        AppMethodBeat.o(114235);
    }

    @Override
    public void onEvent(Event event) {
        // Checks run in a fixed order: the limit, then the render manager (null, then inactive),
        // then the event type. An event that matches no branch is ignored. The casts to StickyInt
        // require these event types to be StickyInt.
        AppMethodBeat.i(114242);
        if (isLimitReached()) {
            AppMethodBeat.o(114242);
            return;
        }

        if (SettingsManager2.getRenderManager() == null || !SettingsManager2.getRenderManager().isActive()) {
            AppMethodBeat.o(114242);
            return;
        }

        if (event instanceof SingletonRegistrar) {
            handleHideEvent((StickyInt) event);

        } else if (event instanceof SettingToggle && ((SettingToggle) event).getEnabled()) {
            handleShowEvent((StickyInt) event);

        } else if (event instanceof SceneClickEvent) {
            handleClickEvent((SceneClickEvent) event);
        }
        AppMethodBeat.o(114242);
    }

    public void setProvider(DataBox provider) {
        this.provider = provider;
    }

    /**
     * Works like a show, but the click is recorded in the stats under the event name first. A
     * click that arrives during an animation is dropped and is not recorded.
     */
    public void handleClickEvent(SceneClickEvent event) {
        AppMethodBeat.i(114253);
        EventTrigger item = findItem((StickyInt) event);
        if (item == null || provider == null) {
            AppMethodBeat.o(114253);
            return;
        }

        if (!isViewShowing()) {
            SettingsManager2.getSession().getStats().onItemClick(event.getName());
            showItem(item);
        }
        AppMethodBeat.o(114253);
    }

    /**
     * Example: limit 3 with count 3 gives true. Limit 0 gives false at any count.
     */
    public boolean isLimitReached() {
        return limit != 0 && count >= limit;
    }

    /**
     * Treats a scene as showing only while the renderer found for byte 2 is an AnimationOverlay
     * that reports it is animating.
     */
    public boolean isViewShowing() {
        AppMethodBeat.i(114262);
        Rect rect = new Rect();
        AbstractPriorityItem baseRenderer =
                SettingsManager2.getRenderManager().findRenderer((byte) 2, rect);

        // Anything other than a scene layer, null included, counts as not showing.
        boolean showing = baseRenderer instanceof AnimationOverlay
                && ((AnimationOverlay) baseRenderer).isAnimating();
        AppMethodBeat.o(114262);
        return showing;
    }

    public boolean isNotDefault(EventTrigger item) {
        AppMethodBeat.i(114303);
        // Compares by reference with the prebuilt trigger for byte 4. The result is passed on as
        // the boolean flag of the play calls.
        boolean notDefault = item != EventTrigger.getPrebuilt((byte) 4);
        AppMethodBeat.o(114303);
        return notDefault;
    }

    /**
     * 根据事件查找相应的事件项
     *
     * @param event 需要查找的事件
     * @return 事件处理项
     */
    public EventTrigger findItem(StickyInt event) {
        // The first item whose filterEvent returns 0 wins, so the list order decides which item
        // handles an event when several match.
        AppMethodBeat.i(114257);
        for (EventTrigger item : items) {
            if (item.filterEvent(event) == 0) {
                AppMethodBeat.o(114257);
                return item;
            }
        }

        AppMethodBeat.o(114257);
        return null;
    }

    /**
     * 显示事件项对应的状态
     * <p>
     * 首先获取事件项的当前状态，然后根据状态的类型选择播放方式。
     *
     * @param item 当前需要执行的项
     * @return 是否获取到了该项的状态
     */
    public boolean showItem(EventTrigger item) {
        AppMethodBeat.i(114290);
        // Stats and the candidate view are reset before the state lookup, so they change even when
        // the lookup fails and false is returned.
        SettingsManager2.getSession().getStats().onItemShow();
        SettingsManager2.getSession().getCandidateView().reset();
        OverlayController state = getItemState(item);

        if (state != null) {
            SceneLoader strategy =
                    new ActionStrategyFactory().createStrategy(state);

            StateListener listener = createListener();

            // Strategy type 4 plays the candidate view's own overlay as a group through playWith.
            // Any other type plays this item's state, with false as the third argument.
            if (strategy.getType() == 4) {
                playWith(isNotDefault(item), strategy, listener);
            } else {
                strategy.play(state, isNotDefault(item), false, listener);
            }

            // The listener is cast to DataBox and becomes the new provider. It is also given to
            // the candidate view, so later state lookups use it.
            if (state.getListener() != null) {
                provider = (DataBox) state.getListener();
                SettingsManager2.getSession().getCandidateView().setProvider(provider);
            }

            AppMethodBeat.o(114290);
            return true;
        } else {
            SettingsManager2.getFallback().onShowFailed();

            AppMethodBeat.o(114290);
            return false;
        }
    }

    public StateListener createListener() {
        AppMethodBeat.i(114292);
        // A one-element array lets the anonymous listener change the flag. It ensures that
        // setPreviewShown runs at most once per listener, from whichever callback first sees the
        // candidate visible.
        final boolean[] handled = {false};
        StateListener listener = new StateListener() {
            @Override
            public void onPanelUpdated(boolean candidateVisible,
                                       boolean isClearEvent, int actionId) {
                AppMethodBeat.i(41012);
                if (candidateVisible && !handled[0]) {
                    handled[0] = true;
                    SettingsManager2.getSession().getCandidateView().setPreviewShown(true);
                }
                AppMethodBeat.o(41012);
            }

            @Override
            public void onReset() {
            }

            @Override
            public void onPanelChanged(boolean candidateVisible,
                                       boolean isKeyboardChanged,
                                       int actionId) {
                AppMethodBeat.i(41016);
                if (candidateVisible && !handled[0]) {
                    handled[0] = true;
                    // Only onPanelChanged refreshes the view before it marks the preview as shown.
                    // onPanelUpdated only marks it.
                    refreshView();
                    SettingsManager2.getSession().getCandidateView().setPreviewShown(true);
                }
                AppMethodBeat.o(41016);
            }
        };
        AppMethodBeat.o(114292);
        return listener;
    }

    /**
     * Uses the overlay held by the candidate view, not the item's state. The view key is bound to
     * the provider's identifier even when that overlay is missing and the failure fallback has
     * fired.
     */
    public void playWith(boolean isReversed, SceneLoader strategy,
                         StateListener listener) {
        AppMethodBeat.i(114298);
        SceneConfig w = SettingsManager2.getSession().getCandidateView();

        OverlayController state = w.getOverlay();

        if (state != null) {
            strategy.playGroup(state, isReversed, listener);
        } else {
            SettingsManager2.getFallback().onShowFailed();
        }

        if (provider != null) {
            SettingsManager2.getRenderManager().bindScene(w.getKey(), provider.getIdentifier());
        }
        AppMethodBeat.o(114298);
    }

    /**
     * 根据事件项获取事件项的当前状态
     *
     * @param item 事件项
     * @return 按事件项解析下来的当前状态
     */
    public OverlayController getItemState(EventTrigger item) {
        AppMethodBeat.i(114311);
        // With a key, the state is looked up under the candidate view's key. Without one, it is
        // looked up with a null key. The provider is dereferenced with no check, so callers must
        // set it first. The result is cast to OverlayController.
        SceneConfig w = SettingsManager2.getSession().getCandidateView();

        OverlayController state = w.hasKey() ? (OverlayController)
                provider.getItemIn(item, w.getKey())
                : (OverlayController) provider.getItemIn(item, null);
        AppMethodBeat.o(114311);
        return state;
    }

    /**
     * Example: with count 0, updateCount(false) leaves count at 0 but still records the end of the
     * show.
     */
    public void updateCount(boolean show) {
        AppMethodBeat.i(114320);
        final String key = SettingsManager2.getSession().getCandidateView().getKey();
        if (show) {
            count++;
            SettingsManager2.getSession().getStats().onShowStarted(key);
            recordIndex(key);
        } else {
            if (count > 0) {
                count--;
            }
            SettingsManager2.getSession().getStats().onShowEnded(key);
        }
        AppMethodBeat.o(114320);
    }

    public void recordIndex(String key) {
        AppMethodBeat.i(114326);
        if (provider == null || provider.getMap() == null) {
            AppMethodBeat.o(114326);
            return;
        }

        // The recorded position is the provider's index in the list mapped to the key, so -1 is
        // recorded when the provider is not in that list. A missing list records nothing.
        final List<StyleIndex> dataBoxes = provider.getMap().get(key);
        if (dataBoxes != null) {
            ScenePositionCache.recordPosition(key, dataBoxes.indexOf(provider));
        }
        AppMethodBeat.o(114326);
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
