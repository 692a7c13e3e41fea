package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 简单的信号开关：await() 阻塞直到 signal() 被调用
 */
public class BlockingSignal {
    public volatile boolean signaled;

    public synchronized void setSignaled(boolean flag) {
        AppMethodBeat.i(73617);
        if (flag) {
            signal();
        } else {
            clearSignal();
        }
        AppMethodBeat.o(73617);
    }

    public synchronized void clearSignal() {
        signaled = false;
    }

    public synchronized void signal() {
        AppMethodBeat.i(73619);
        boolean wasSignaled = this.signaled;
        this.signaled = true;
        // notifyAll runs only on a false-to-true change, and it wakes every waiter. clearSignal
        // wakes no one.
        if (!wasSignaled) {
            this.notifyAll();
        }
        AppMethodBeat.o(73619);
    }

    public synchronized void await()  throws InterruptedException {
        AppMethodBeat.i(73622);
        // The loop rechecks the flag after spurious wakeups or after a clearSignal that ran before
        // this thread resumed.
        while(!this.signaled) {
            this.wait();
        }
        AppMethodBeat.o(73622);
    }
}
