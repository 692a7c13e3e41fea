/*
 * A CountDownLatch that can be released in one call: releaseAll counts down to zero, freeing every
 * waiting thread however many counts remained.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.CountDownLatch;

public class ForceCountDownLatch extends CountDownLatch {

    public ForceCountDownLatch(int count) {
        super(count);
    }

    public void releaseAll() {
        AppMethodBeat.i(50664);
        // Loops because each countDown lowers the count by one; when the count is already zero the
        // body does not run.
        while (getCount() > 0) {
            countDown();
        }
        AppMethodBeat.o(50664);
    }
}
