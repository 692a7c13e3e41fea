/*
 * An event bus: subscribers register for one event class with a priority and a thread mode, and
 * post delivers each event to the subscribers of its exact class, highest priority first. Each
 * posting thread keeps its own queue and flags in a ThreadLocal state, so an event posted from
 * inside a handler is added to that queue and picked up by the outer post loop instead of
 * recursing. The thread mode decides whether a subscriber is called directly or handed to the
 * main-looper poster, the background dispatcher or the async poster. Queued deliveries return
 * through handlePendingPost. Sticky events are stored by class and replayed to a new sticky
 * subscriber.
 */
package com.baidu;

import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.eventbus.EventBusException;
import com.baidu.input.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

@Deprecated
public class EventBus3 {

    /*默认的EventBus3用来作全局订阅发布*/
    public static EventBus3 getDefault() {
        // Double-checked locking; it depends on defaultInstance being volatile, so another thread
        // never sees a half-built bus.
        AppMethodBeat.i(32637);
        if (defaultInstance == null) {
            synchronized (EventBus3.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus3();
                }
            }
        }
        EventBus3 defaultEventBus3 = defaultInstance;
        AppMethodBeat.o(32637);
        return defaultEventBus3;
    }

    public static volatile EventBus3 defaultInstance;

    /**
     * Built once in the static initializer, so every bus made with the no-argument constructor
     * uses this holder's executor.
     */
    public static final ExecutorHolder defaultBuilder;

    static {
        AppMethodBeat.i(32984);
        defaultBuilder = new ExecutorHolder();
        AppMethodBeat.o(32984);
    }

    /**
     * 按事件类型存放的订阅者列表
     */
    public final Map<Class<?>, CopyOnWriteArrayList<Subscription>> subscriptionsByEventType;

    /**
     * 每个线程都有自己EventBus的发送队列
     */
    public final ThreadLocal<PostingThreadState> currentPostingState;

    /**
     * 事件派发到主线程的消息队列
     */
    public final HandlerPoster mainThreadPoster;

    /**
     * 用来辅助做事件派发调度的BackgroundDispatcher
     */
    public final AsyncEventDispatcher backgroundPoster;

    /**
     * 异步派发事件
     */
    public final AsyncPoster asyncPoster;

    /**
     * 粘贴事件的存放队列
     */
    public final Map<Class<?>, Event> stickyEvents;

    /**
     * Read from the holder at construction; the bus itself only hands it out through
     * getExecutorService.
     */
    public final ExecutorService executorService;

    public EventBus3() {
        this(defaultBuilder);
    }

    public EventBus3(ExecutorHolder builder) {

        AppMethodBeat.i(32650);
        // initialValue gives each thread a fresh PostingThreadState the first time it calls get(),
        // so queues and flags are never shared across threads.
        currentPostingState = new ThreadLocal<PostingThreadState>() {
            @Override
            public PostingThreadState initialValue() {
                AppMethodBeat.i(32447);
                PostingThreadState postingThreadState = new PostingThreadState();
                AppMethodBeat.o(32447);
                return postingThreadState;
            }
        };

        // A plain HashMap. Every access to it in this class runs under the bus monitor: subscribe
        // and unsubscribe are synchronized, and the lookup in postSingleEventForEventType takes
        // synchronized(this).
        subscriptionsByEventType = new HashMap<>();

        mainThreadPoster = new HandlerPoster(this, Looper.getMainLooper(), 10);

        backgroundPoster = new AsyncEventDispatcher(this);

        asyncPoster = new AsyncPoster(this);

        // post writes this map inside synchronized(stickyEvents), while subscribe reads it under
        // the bus lock.
        stickyEvents = new ConcurrentHashMap<>();

        executorService = builder.executor;
        AppMethodBeat.o(32650);
    }

    /**
     * 注册事件，同步和粘贴操作进行了同步。
     */
    public synchronized void subscribe(Object subscriber,
                                       Class<?> eventType, boolean sticky,
                                       int priority, ThreadMode threadMode) {
        AppMethodBeat.i(32955);
        CopyOnWriteArrayList<Subscription> subscriptions = subscriptionsByEventType.get(eventType);

        // contains relies on Subscription.equals, so whether a second registration counts as a
        // duplicate depends on that method.
        Subscription newSubscription = new Subscription(subscriber, priority, threadMode);
        if (subscriptions == null) {
            subscriptions = new CopyOnWriteArrayList<>();
            subscriptionsByEventType.put(eventType, subscriptions);
        } else {
            if (subscriptions.contains(newSubscription)) {

                EventBusException eventBusException = new EventBusException("Subscriber " + subscriber.getClass()
                        + " already registered to event "
                        + eventType);
                AppMethodBeat.o(32955);
                throw eventBusException;
            }
        }

        // 根据订阅者的优先级对订阅者进行排序，添加新的订阅加入到等级相同的订阅者后面。
         /*
         该方法在执行过程中无需判断优先级最大或最小值，因为不断向后判断优先级，直到找到优先级比newSubscription分低的Subscription，然后插入。
         如果newSubscription优先级为最低，则会一直执行到subscriptions.size()==i，即将newSubscription添加到末尾。
          */
        int size = subscriptions.size();
        // Inserts after every existing entry of equal or higher priority. Example: with priorities
        // [5,3,3,1] and a new 3, the checks 3>5, 3>3 and 3>3 all fail, then 3>1 holds at i=3, so
        // the new entry lands after both 3s. On an empty list i==size holds at once and the entry
        // is added at 0.
        for (int i = 0; i <= size; i++) {
            //当newSubscription的优先比list中的高时，将newSubscription添加到此处
            if (i == size || newSubscription.priority > subscriptions.get(i).priority) {
                subscriptions.add(i, newSubscription);
                break;
            }
        }

        //粘贴事件
        if (sticky) {
            Event stickyEvent;

            // Keyed by the exact event class; if no sticky event of that class was posted, this is
            // null and dispatchPost does nothing.
            stickyEvent = stickyEvents.get(eventType);

            //立马发布
            dispatchPost(newSubscription, stickyEvent);
        }
        AppMethodBeat.o(32955);
    }

    public synchronized void unsubscribe(Object subscriber, Class<?> eventType) {
        AppMethodBeat.i(32941);
        CopyOnWriteArrayList<Subscription> subscriptions = subscriptionsByEventType.get(eventType);
        if (subscriptions != null && subscriptions.size() > 0) {

            // Scans from the end and compares by identity, removing at most one subscription per
            // call. Setting active to false first means a delivery already queued for it is
            // dropped in handlePendingPost.
            for (int i = subscriptions.size() - 1; i >= 0; i--) {
                Subscription subscription = subscriptions.get(i);

                if (subscription.target == subscriber) {
                    subscription.active = false;
                    subscriptions.remove(subscription);
                    break;
                }

            }
        }
        AppMethodBeat.o(32941);
    }

    public void post(Event event) {
        AppMethodBeat.i(32938);
        if (event.isSticky()) {
            synchronized (stickyEvents) {
                // A new sticky event replaces the previous one of the same class.
                stickyEvents.put(event.getClass(), event);
            }
        }
        PostingThreadState postingState = currentPostingState.get();
        List<Event> eventQueue = postingState.eventQueue;
        eventQueue.add(event);

        // If isPosting is already true, this thread is inside the drain loop below, because a
        // handler posted again. The event stays queued and that outer loop delivers it after the
        // current one.
        if (!postingState.isPosting) {
            // Computed once per drain and reused for every event drained in this pass.
            postingState.isMainThread = Looper.getMainLooper() == Looper.myLooper();
            postingState.isPosting = true;

            // postSingleEventForEventType resets canceled after each subscriber, so true here
            // means the state was left inconsistent.
            if (postingState.canceled) {
                EventBusException eventBusException = new EventBusException("Internal error. Abort state was not reset");

                AppMethodBeat.o(32938);
                throw eventBusException;
            }

            try {
                while (!eventQueue.isEmpty()) {
                    postSingleEvent(eventQueue.remove(0), postingState);
                }
            } finally {
                // Runs even if a subscriber throws, so the next post on this thread starts a new
                // drain; events left in the queue stay there and that drain delivers them.
                postingState.isPosting = false;
                postingState.isMainThread = false;
            }
        }
        AppMethodBeat.o(32938);
    }

    public final void postSingleEvent(Event event, PostingThreadState postingState) throws Error {
        AppMethodBeat.i(32960);
        Class<?> eventClass = event.getClass();
        // Only subscribers of the exact runtime class are found, with no supertype lookup, and the
        // found/not-found result is ignored.
        postSingleEventForEventType(event, postingState, eventClass);

        AppMethodBeat.o(32960);
    }

    public final boolean postSingleEventForEventType(Event event, PostingThreadState postingState, Class<?> eventClass) {
        AppMethodBeat.i(32966);
        CopyOnWriteArrayList<Subscription> subscriptions;
        // Only the lookup is locked. Iterating a CopyOnWriteArrayList walks a snapshot, so
        // subscribe or unsubscribe during delivery neither affects this loop nor throws.
        synchronized (this) {
            subscriptions = subscriptionsByEventType.get(eventClass);
        }
        if (subscriptions != null && !subscriptions.isEmpty()) {
            for (Subscription subscription : subscriptions) {
                postingState.event = event;
                postingState.subscription = subscription;
                boolean aborted;
                try {
                    postToSubscription(subscription, event, postingState.isMainThread);
                    // If canceled is set once the call returns, the remaining lower-priority
                    // subscribers are skipped. The finally clears it either way, and true is
                    // returned whenever the type had subscribers.
                    aborted = postingState.canceled;
                } finally {
                    postingState.event = null;
                    postingState.subscription = null;
                    postingState.canceled = false;
                }

                if (aborted) {
                    break;
                }
            }
            AppMethodBeat.o(32966);
            return true;
        }
        AppMethodBeat.o(32966);
        return false;
    }

    public final void postToSubscription(Subscription subscription, Event event, boolean isMainThread) {
        AppMethodBeat.i(32958);
        // PostThread calls on the posting thread. MainThread calls directly only when posting from
        // the main looper and otherwise queues to it. BackgroundThread queues only when posting
        // from the main looper. Async always queues.
        switch (subscription.threadMode) {
            case PostThread:
                invokeSubscriber(subscription, event);
                break;
            case MainThread:
                if (isMainThread) {
                    invokeSubscriber(subscription, event);
                } else {
                    mainThreadPoster.enqueue(subscription, event);
                }
                break;
            case BackgroundThread:
                if (isMainThread) {
                    backgroundPoster.enqueue(subscription, event);
                } else {
                    invokeSubscriber(subscription, event);
                }
                break;
            case Async:
                asyncPoster.enqueue(subscription, event);
                break;
            default:
                IllegalStateException illegalStateException = new IllegalStateException("Unknown thread mode: ");

                AppMethodBeat.o(32958);
                throw illegalStateException;
        }
        AppMethodBeat.o(32958);
    }

    public void invokeSubscriber(Subscription subscription, Event event) {
        AppMethodBeat.i(32981);
        Object target = subscription.target;
        // Targets that do not implement EventCallback2 are skipped without error.
        if (target != null && target instanceof EventCallback2) {
            EventCallback2 callback = (EventCallback2) target;
            callback.onEvent(event);
        }
        AppMethodBeat.o(32981);
    }

    public final void dispatchPost(Subscription newSubscription, Event stickyEvent) {
        AppMethodBeat.i(32969);
        if (stickyEvent != null) {
            // A sticky replay runs outside post, so the thread is checked here, and the
            // subscriber's mode applies as for a normal delivery.
            boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();
            postToSubscription(newSubscription, stickyEvent, isMainThread);
        }
        AppMethodBeat.o(32969);
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }

    // 派发一个待处理的事件，订阅仍有效时才调用订阅者
    public void handlePendingPost(PendingPost pendingPost) {
        AppMethodBeat.i(32976);
        Event event = pendingPost.event;
        Subscription subscription = pendingPost.subscription;
        // The event and subscription were copied into locals first, so the pending post is
        // released before the subscriber runs.
        PendingPost.release(pendingPost);
        if (subscription.active) {
            invokeSubscriber(subscription, event);

        }
        AppMethodBeat.o(32976);
    }


    /**
     * 每个线程的派发状态
     */
    public static final class PostingThreadState {

        public final List<Event> eventQueue;
        /**
         * Set for the duration of each subscriber call and cleared in the finally of
         * postSingleEventForEventType.
         */
        public Subscription subscription;
        public Object event;
        public boolean isPosting;
        public boolean isMainThread;
        /**
         * Read after each subscriber call to stop delivery for the current event, then reset to
         * false.
         */
        public boolean canceled;

        public PostingThreadState() {
            AppMethodBeat.i(32439);
            eventQueue = new ArrayList<Event>();
            AppMethodBeat.o(32439);
        }
    }
}
