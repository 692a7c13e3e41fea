/*
 * Callback that passes a single asynchronous result to a caller waiting on a CountDownLatch. The
 * caller supplies a status Bundle, a CallArgs to hold the result, and the latch. Either onEnd or
 * onError writes to them and then counts the latch down. The countdown sits in a finally block, so
 * a waiter is released even if storing the result throws.
 */
package com.baidu;

import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.sofire.ac.Callback;
import com.baidu.sofire.core.CallArgs;

import java.util.concurrent.CountDownLatch;

public final class SyncCallback extends Callback {
    public final Bundle statusBundle;
    public final CallArgs callArgs;
    public final CountDownLatch latch;

    public SyncCallback(Bundle statusBundle, CallArgs callArgs, CountDownLatch latch, String pkgName) {
        this.statusBundle = statusBundle;
        this.callArgs = callArgs;
        this.latch = latch;
        AppMethodBeat.i(25479);
        AppMethodBeat.o(25479);
    }

    @Override // com.baidu.sofire.ac.Callback
    public Object onEnd(Object... result) {
        AppMethodBeat.i(25487);
        try {
            // Success is reported as status 0 and the first result argument is stored in
            // callArgs.f. An empty result array throws here, is caught, and leaves f unchanged.
            this.statusBundle.putInt("status", 0);
            this.callArgs.f = result[0];
        } catch (Throwable th) {
            // the error is swallowed; only the debug flag is read
            int level = DebugConfig.level;
        } finally {
            // Counted down on every path. Otherwise a thread awaiting the latch could block
            // forever.
            this.latch.countDown();
            AppMethodBeat.o(25487);
        }
        return null;
    }

    @Override // com.baidu.sofire.ac.Callback
    public Object onError(Object... errorCode) {
        AppMethodBeat.i(25493);
        try {
            // The first argument must be an Integer. Anything else, or an empty array, throws and
            // is caught, and the bundle is left without a status.
            this.statusBundle.putInt("status", ((Integer) errorCode[0]).intValue());
        } catch (Throwable th) {
            // the error is swallowed; only the debug flag is read
            int level = DebugConfig.level;
        } finally {
            this.latch.countDown();
            AppMethodBeat.o(25493);
        }
        return null;
    }
}
