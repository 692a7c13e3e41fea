/*
 * For a given object, supplies its producer map and its subscriber-set map, both keyed by event.
 * DEFAULT answers each query by delegating to the matching RxBusRegistry lookup.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Map;
import java.util.Set;

public interface TraceMapProvider {
    public static final TraceMapProvider DEFAULT = new TraceMapProvider() {
        @Override
        public Map<EventKey, Set<Subscriber2>> collectSetMap(Object obj) {
            AppMethodBeat.i(97058);
            Map<EventKey, Set<Subscriber2>> subscriberEvents = RxBusRegistry.getSubscriberEvents(obj);
            AppMethodBeat.o(97058);
            return subscriberEvents;
        }

        @Override
        public Map<EventKey, Producer> collectMap(Object obj) {
            AppMethodBeat.i(97057);
            Map<EventKey, Producer> producerEvents = RxBusRegistry.getProducerEvents(obj);
            AppMethodBeat.o(97057);
            return producerEvents;
        }
    };

    Map<EventKey, Producer> collectMap(Object obj);

    /**
     * Each event key maps to a set, so one object can hold several subscribers for the same event.
     */
    Map<EventKey, Set<Subscriber2>> collectSetMap(Object obj);
}
