package com.baidu.input.eventbus;

/** The thread on which the event bus delivers an event to a subscriber. */
public enum ThreadMode {
    /** On the thread that posted the event. */
    PostThread,
    /** On the main (UI) thread. */
    MainThread,
    /** On a background thread; the posting thread when that is not the main thread. */
    BackgroundThread,
    /** Always on a separate thread of its own. */
    Async
}
