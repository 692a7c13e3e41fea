/*
 * Turns three keyed settings into the behaviour of an EventDistributor: when a SettingToggle event
 * arrives disabled, the distributor hands it to queued ResourceEntry2 subscribers in shuffled
 * batches with a delay between batches, and an enabled one stops that. startIdleTimer, or the
 * SELECT and INTERVAL cases of handle, create the distributor and subscribe it on EventBus3;
 * registerSubscriber routes ResourceEntry2 callbacks into it only if it already exists, so those
 * values must come first. dispose cancels pending batches and ends the subscription.
 */
package com.baidu;

import android.os.Handler;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.eventbus.EventBusException;
import com.baidu.input.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;

public class IdleTimeTask extends PacketHandler {
    /**
     * Positions match handle's index: 0 sets idleTime, 1 the batch count spec, 2 the delay spec;
     * other indices do nothing.
     */
    public static final String[] PARAM_NAMES = {"IDLE_TIME", "SELECT", "INTERVAL"};
    public EventDistributor distributor;
    public long idleTime;

    public IdleTimeTask() {
        super(1, SettingToggle.class);
        this.idleTime = 10000L;
    }

    /**
     * A null distr clears the field and subscribes nothing; a later SELECT or INTERVAL value then
     * creates a fresh distributor.
     */
    public void startIdleTimer(long startTime, EventDistributor distr) {
        AppMethodBeat.i(114569);
        this.idleTime = startTime;
        SettingsManager2.getInstance().setIdleTime(this.idleTime);
        this.distributor = distr;
        if (this.distributor != null) {
            EventBus3.getDefault().subscribe(this.distributor, SettingToggle.class, false, 0, ThreadMode.PostThread);
        }
        AppMethodBeat.o(114569);
    }

    @Override // com.baidu.PacketHandler
    public String[] getKeys() {
        return PARAM_NAMES;
    }

    @Override // com.baidu.PacketHandler
    public Class<? extends StickyInt> getEventClass() {
        return SettingToggle.class;
    }

    /**
     * Removes the SingletonRegistrar subscription that registerSubscriber adds for the same
     * callback.
     */
    @Override // com.baidu.PacketHandler
    public void postEvent(EventCallback2 callback) {
        AppMethodBeat.i(114636);
        super.postEvent(callback);
        EventBus3.getDefault().unsubscribe(callback, SingletonRegistrar.class);
        AppMethodBeat.o(114636);
    }

    @Override // com.baidu.PacketHandler
    public void handle(int index, byte[] value, int valueLen) {
        AppMethodBeat.i(114609);
        switch (index) {
            case 0:
                this.idleTime = PathResolver.parseLong(value, valueLen);
                SettingsManager2.getInstance().setIdleTime(this.idleTime);
                AppMethodBeat.o(114609);
                break;
            case 1:
                // Created lazily so SELECT and INTERVAL can arrive in either order; the INTERVAL
                // case below does the same.
                if (this.distributor == null) {
                    this.distributor = new EventDistributor(SettingToggle.class);
                    EventBus3.getDefault().subscribe(this.distributor, SettingToggle.class, false, 0, ThreadMode.PostThread);
                }
                // "(n)" selects a fixed count, "(min-max)" a random count in that range
                byte currentCount = 0;
                boolean isRangeCount = false;
                // Bytes are read as ASCII and anything other than '(', digits, '-' and ')' is
                // skipped. E.g. "(3)" gives strategy 1 and fixedCount 3, "(2-5)" strategy 2,
                // minCount 2 and maxCount 5; without a closing ')' no fixed count or maximum is
                // stored.
                for (byte index2 = 0; index2 < valueLen; index2 = (byte) (index2 + 1)) {
                    if (value[index2] == 40) {
                        currentCount = 0;
                    } else if (48 <= value[index2] && value[index2] <= 57) {
                        // value & 15 turns an ASCII digit into its value; the sum is cast to byte,
                        // so a count above 127 wraps, e.g. 200 becomes -56.
                        currentCount = (byte) ((currentCount * 10) + (value[index2] & 15));
                    } else if (value[index2] == 45) {
                        EventDistributor.setStrategy(this.distributor, (byte) 2);
                        EventDistributor.setMinCount(this.distributor, currentCount);
                        isRangeCount = true;
                        currentCount = 0;
                    } else if (value[index2] == 41) {
                        if (isRangeCount) {
                            EventDistributor.setMaxCount(this.distributor, currentCount);
                        } else {
                            EventDistributor.setStrategy(this.distributor, (byte) 1);
                            EventDistributor.setFixedCount(this.distributor, currentCount);
                        }
                        // This break leaves only the for loop, so bytes after the first ')' are
                        // not read.
                        break;
                    }
                }
                AppMethodBeat.o(114609);
                break;
            case 2:
                if (this.distributor == null) {
                    this.distributor = new EventDistributor(SettingToggle.class);
                    EventBus3.getDefault().subscribe(this.distributor, SettingToggle.class, false, 0, ThreadMode.PostThread);
                }
                // "n" sets a fixed interval, "(min-max)" a random interval in that range
                int currentInterval = 0;
                // '(' selects random mode without resetting the number, and a digit run that ends
                // the value or is followed by a newline, carriage return or space becomes the
                // fixed interval and selects fixed mode. E.g. "500" gives mode 0 and 500;
                // "(100-400)" gives mode 1, minInterval 100, maxInterval 400.
                for (int index3 = 0; index3 < valueLen; index3++) {
                    if (value[index3] == 40) {
                        EventDistributor.setMode(this.distributor, (byte) 1);
                    } else if (48 <= value[index3] && value[index3] <= 57) {
                        currentInterval = (currentInterval * 10) + (value[index3] & 15);
                        // The index3 == valueLen - 1 test comes first, so value[index3 + 1] is
                        // only read while a next byte exists.
                        if (index3 == valueLen - 1 || value[index3 + 1] == 10 || value[index3 + 1] == 13 || value[index3 + 1] == 32) {
                            EventDistributor.setFixedInterval(this.distributor, currentInterval);
                            EventDistributor.setMode(this.distributor, (byte) 0);
                        }
                    } else if (value[index3] == 45) {
                        EventDistributor.setMinInterval(this.distributor, currentInterval);
                        currentInterval = 0;
                    } else if (value[index3] == 41) {
                        EventDistributor.setMaxInterval(this.distributor, currentInterval);
                        currentInterval = 0;
                    }
                }
                AppMethodBeat.o(114609);
                break;
            default:
                AppMethodBeat.o(114609);
                break;
        }
    }

    /**
     * Gives 0 only for a SettingToggle whose getEnabled() is true; null, other event types and
     * disabled toggles give 1.
     */
    @Override // com.baidu.PacketHandler
    public byte filterEvent(StickyInt event) {
        AppMethodBeat.i(114615);
        if (event == null || !(event instanceof SettingToggle)) {
            AppMethodBeat.o(114615);
            return (byte) 1;
        }
        if (((SettingToggle) event).getEnabled()) {
            AppMethodBeat.o(114615);
            return (byte) 0;
        }
        AppMethodBeat.o(114615);
        return (byte) 1;
    }

    @Override // com.baidu.PacketHandler
    public void registerSubscriber(EventCallback2 callback) {
        AppMethodBeat.i(114631);
        // ResourceEntry2 callbacks join the distributor's pending list instead of the base
        // registration, but only when the distributor already exists; earlier ones take the base
        // path.
        if (this.distributor != null && (callback instanceof ResourceEntry2)) {
            this.distributor.addEvent((ResourceEntry2) callback);
        } else {
            super.registerSubscriber(callback);
        }
        // Every callback is also subscribed for SingletonRegistrar; an EventBusException there is
        // swallowed so registration finishes normally.
        try {
            EventBus3.getDefault().subscribe(callback, SingletonRegistrar.class, false, 0, ThreadMode.PostThread);
        } catch (EventBusException e) {
        }
        AppMethodBeat.o(114631);
    }

    /**
     * Cancels any batch waiting on the handler and stops SettingToggle delivery; pendingList is
     * kept.
     */
    @Override // com.baidu.PacketHandler
    public void dispose() {
        AppMethodBeat.i(114645);
        if (this.distributor != null) {
            if (EventDistributor.getHandler(this.distributor) != null) {
                EventDistributor.getHandler(this.distributor).removeCallbacks(this.distributor);
            }
            EventBus3.getDefault().unsubscribe(this.distributor, SettingToggle.class);
        }
        AppMethodBeat.o(114645);
    }

    /**
     * strategy picks the batch size (0 the pending count, 1 fixedCount, 2 random from minCount to
     * maxCount - 1) and mode the delay in milliseconds (0 fixedInterval, 1 random from minInterval
     * to maxInterval - 1).
     */
    public static class EventDistributor implements EventCallback2, Runnable {
        public Handler handler;
        /**
         * Every entry ever added; shuffledList is the current round's queue, refilled from it only
         * when empty.
         */
        public ArrayList<ResourceEntry2> pendingList;
        public ArrayList<ResourceEntry2> shuffledList;
        public StickyInt currentEvent;
        public byte mode = 0;
        public int fixedInterval = 0;
        public int minInterval = 0;
        public int maxInterval = 0;
        public byte strategy = 0;
        public int fixedCount = 0;
        public int minCount = 0;
        public int maxCount = 0;
        public Random random = new Random(System.currentTimeMillis());
        public int lastCount = 0;
        public Class<? extends ToggleItemBase> eventClass;

        public EventDistributor(Class<? extends ToggleItemBase> eventClass) {
            AppMethodBeat.i(99067);
            // Rejected up front because onEvent calls isAssignableFrom on this class for every
            // event.
            if (eventClass == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException("cant construct EventDistributor with null EventClass");
                AppMethodBeat.o(99067);
                throw illegalArgumentException;
            }
            this.eventClass = eventClass;
            AppMethodBeat.o(99067);
        }

        @Override // com.baidu.EventCallback2
        public void onEvent(Event event) {
            AppMethodBeat.i(99080);
            if (event == null || !this.eventClass.isAssignableFrom(event.getClass())) {
                AppMethodBeat.o(99080);
                return;
            }
            ToggleItemBase toggleItemEvent = (ToggleItemBase) event;
            // An enabled toggle ends the round: the scheduled run is cancelled, the queue emptied
            // and the event forgotten.
            if (toggleItemEvent.isEnabled()) {
                if (this.handler != null) {
                    this.handler.removeCallbacks(this);
                }
                if (this.shuffledList != null) {
                    this.shuffledList.clear();
                }
                this.currentEvent = null;
            } else {
                this.currentEvent = toggleItemEvent;
                if (this.pendingList == null || this.pendingList.isEmpty()) {
                    AppMethodBeat.o(99080);
                    return;
                }
                // shuffledList is not null here, since addEvent creates it together with
                // pendingList. Only entries whose isValid() holds at refill time join, and a queue
                // left from an earlier event is kept rather than refilled.
                if (this.shuffledList.isEmpty()) {
                    Iterator<ResourceEntry2> it = this.pendingList.iterator();
                    while (it.hasNext()) {
                        ResourceEntry2 e = it.next();
                        if (e.isValid()) {
                            this.shuffledList.add(e);
                        }
                    }
                    Collections.shuffle(this.shuffledList);
                }
                if (this.handler != null) {
                    this.handler.removeCallbacks(this);
                }
                run();
            }
            AppMethodBeat.o(99080);
        }

        @Override // java.lang.Runnable
        public void run() {
            AppMethodBeat.i(99086);
            // E.g. 5 queued, fixedCount 2, fixedInterval 1000: this run delivers to 2 and reposts
            // after 1000 ms, the next delivers to 2 more, the last to 1, after which nothing is
            // posted.
            this.lastCount = computeCount();
            for (int i = 0; i < this.lastCount && !this.shuffledList.isEmpty(); i++) {
                EventCallback2 w = this.shuffledList.get(0);
                if (w != null) {
                    w.onEvent(this.currentEvent);
                }
                this.shuffledList.remove(0);
            }
            if (this.shuffledList != null && this.shuffledList.size() != 0) {
                if (this.handler == null) {
                    // Tied to the main looper, so reposted runs happen on the main thread whatever
                    // thread called onEvent.
                    this.handler = new Handler(Looper.getMainLooper());
                }
                this.handler.postDelayed(this, computeInterval());
            }
            AppMethodBeat.o(99086);
        }

        public final int computeCount() {
            AppMethodBeat.i(99089);
            switch (this.strategy) {
                case 0:
                    // The pending count is at least the queue size, so strategy 0 empties the
                    // queue in one run.
                    int size = this.pendingList != null ? this.pendingList.size() : 0;
                    AppMethodBeat.o(99089);
                    return size;
                case 1:
                    int i = this.fixedCount;
                    AppMethodBeat.o(99089);
                    return i;
                case 2:
                    // E.g. minCount 2 and maxCount 5 give 2, 3 or 4; maxCount must exceed minCount
                    // or nextInt throws IllegalArgumentException.
                    int iNextInt = this.random.nextInt(this.maxCount - this.minCount) + this.minCount;
                    AppMethodBeat.o(99089);
                    return iNextInt;
                default:
                    AppMethodBeat.o(99089);
                    return 0;
            }
        }

        public final int computeInterval() {
            AppMethodBeat.i(99091);
            switch (this.mode) {
                case 0:
                    int i = this.fixedInterval;
                    AppMethodBeat.o(99091);
                    return i;
                case 1:
                    // Same rule as the count: maxInterval must exceed minInterval.
                    int iNextInt = this.random.nextInt(this.maxInterval - this.minInterval) + this.minInterval;
                    AppMethodBeat.o(99091);
                    return iNextInt;
                default:
                    AppMethodBeat.o(99091);
                    return 0;
            }
        }

        /**
         * Duplicates are kept; an entry added mid-round waits until the queue empties and the next
         * disabled event refills it.
         */
        public void addEvent(ResourceEntry2 e) {
            AppMethodBeat.i(99095);
            if (this.pendingList == null) {
                this.pendingList = new ArrayList<>();
            }
            if (this.shuffledList == null) {
                this.shuffledList = new ArrayList<>();
            }
            this.pendingList.add(e);
            AppMethodBeat.o(99095);
        }

        /**
         * Each static setter writes one field and returns the value; handle uses them to apply
         * parsed SELECT and INTERVAL values.
         */
        public static byte setStrategy(EventDistributor distributor, byte value) {
            distributor.strategy = value;
            return value;
        }

        public static int setFixedCount(EventDistributor distributor, int value) {
            distributor.fixedCount = value;
            return value;
        }

        public static int setMinCount(EventDistributor distributor, int value) {
            distributor.minCount = value;
            return value;
        }

        public static int setMaxCount(EventDistributor distributor, int value) {
            distributor.maxCount = value;
            return value;
        }

        public static int setFixedInterval(EventDistributor distributor, int value) {
            distributor.fixedInterval = value;
            return value;
        }

        public static int setMinInterval(EventDistributor distributor, int value) {
            distributor.minInterval = value;
            return value;
        }

        public static int setMaxInterval(EventDistributor distributor, int value) {
            distributor.maxInterval = value;
            return value;
        }

        public static byte setMode(EventDistributor distributor, byte value) {
            distributor.mode = value;
            return value;
        }

        public static Handler getHandler(EventDistributor distributor) {
            return distributor.handler;
        }
    }
}
