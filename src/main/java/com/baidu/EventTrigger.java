/*
 * Pairs a trigger id with an event class, filters events by that class, and subscribes or
 * unsubscribes event-bus callbacks for it. getPrebuilt hands out up to six cached PrebuiltTrigger
 * instances, one per index, each created on its first request. A PrebuiltTrigger has id 3 and no
 * event class, and its filterEvent always returns 1. Each method brackets its body with
 * AppMethodBeat.i and AppMethodBeat.o under one id, and calls .o before every return or throw.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.eventbus.EventBusException;
import com.baidu.input.eventbus.ThreadMode;

public class EventTrigger {
	/**
	 * Set from the constructor's methodType argument; prebuilt triggers use 3.
	 */
	public int triggerId;
	public Class<? extends StickyInt> eventClass;

	/**
	 * Allocated on the first getPrebuilt call; a slot stays null until its index is first
	 * requested.
	 */
	public static PrebuiltTrigger[] prebuiltTriggers;
	private static final byte PREBUILT_ANIM_TRIGGER_NUM = 6;

	public	EventTrigger(int methodType, Class<? extends StickyInt> eventClass) {
		this.triggerId = methodType;
		this.eventClass = eventClass;
	}

	/**
	 * Example: getPrebuilt(2) called twice returns the same object, whose index is 2;
	 * getPrebuilt(-1) and getPrebuilt(6) throw IllegalArgumentException.
	 */
	public static EventTrigger getPrebuilt(byte index) {
		AppMethodBeat.i(127736);
		if (index < 0 || index >= PREBUILT_ANIM_TRIGGER_NUM) {
			IllegalArgumentException illegalArgumentException = new IllegalArgumentException(
					"prebuilt event trigger must >= 0 and < PREBUILT_ANIM_TRIGGER_NUM");
			AppMethodBeat.o(127736);
			throw illegalArgumentException;
		}
		if (prebuiltTriggers == null) {
			prebuiltTriggers = new PrebuiltTrigger[PREBUILT_ANIM_TRIGGER_NUM];
		}
		if (prebuiltTriggers[index] != null) {
			PrebuiltTrigger prebuiltTrigger = prebuiltTriggers[index];
			AppMethodBeat.o(127736);
			return prebuiltTrigger;
		}
		prebuiltTriggers[index] = new PrebuiltTrigger();
		prebuiltTriggers[index].index = index;
		PrebuiltTrigger prebuiltTrigger2 = prebuiltTriggers[index];
		AppMethodBeat.o(127736);
		return prebuiltTrigger2;
	}

	public static class PrebuiltTrigger extends EventTrigger {
		public int index;
		public PrebuiltTrigger() {
			// With a null event class, registerSubscriber returns early for prebuilt triggers and
			// getEventClass gives null.
			super(3, null);
		}
		@Override
		public byte filterEvent(final StickyInt event) {
			return 1;
		}
	}

	public Class<? extends StickyInt> getEventClass() {
		return eventClass;
	}

	/**
	 * Returns 0 only when the event's class is eventClass or a subclass of it. A null event, a
	 * null eventClass or an unrelated class gives 1.
	 */
	public byte filterEvent(final StickyInt event) {
		AppMethodBeat.i(127743);
		if (event == null || eventClass == null || !eventClass.isAssignableFrom(event.getClass())) {
			AppMethodBeat.o(127743);
			return 1;
		}
		AppMethodBeat.o(127743);
		return 0;
	}

	/**
	 * Subscribes on the default EventBus3 for getEventClass(). A null class or a null subscriber
	 * does nothing, and an EventBusException from subscribe is ignored.
	 */
	public void registerSubscriber(EventCallback2 subscriber) {
		AppMethodBeat.i(127746);
		Class<? extends StickyInt> cls = getEventClass();
		if (cls == null || subscriber == null) {
			AppMethodBeat.o(127746);
			return;
		}
		try {
			EventBus3.getDefault().subscribe(subscriber, cls, false, 0, ThreadMode.PostThread);
		} catch (EventBusException ignore) {
		}
		AppMethodBeat.o(127746);
	}

	/**
	 * Removes target's subscription for getEventClass() from the default EventBus3.
	 */
	public void postEvent(EventCallback2 target) {
		AppMethodBeat.i(127749);
		EventBus3.getDefault().unsubscribe(target, getEventClass());
		AppMethodBeat.o(127749);
	}

	public void dispose() {
	}
}
