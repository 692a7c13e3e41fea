/*
 * Recycles Glide resources, handing them to a main-thread Handler when recycling is already under
 * way or the resource came from an alternate cache key.
 */
package com.baidu;

import com.bumptech.glide.load.engine.Resource;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class RecycleDispatcher {
  public static final class RecycleCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message msg) {
      // Only code 1, which recycleOrPost posts, is handled; other messages return false.
      if (msg.what != 1) {
        return false;
      }
      ((Resource) msg.obj).recycle();
      return true;
    }
  }

  public boolean recycling;
  public final Handler handler;

  public RecycleDispatcher() {
    AppMethodBeat.i(3700);
    this.handler = new Handler(Looper.getMainLooper(), new RecycleCallback());
    AppMethodBeat.o(3700);
  }

  public synchronized void recycleOrPost(Resource<?> resource, boolean isLoadedFromAlternateCacheKey) {
    AppMethodBeat.i(3709);
    // The lock is reentrant, so a recycle() that calls recycleOrPost again on the same thread sees
    // recycling true and posts instead of nesting.
    if (this.recycling || isLoadedFromAlternateCacheKey) {
      this.handler.obtainMessage(1, resource).sendToTarget();
    } else {
      this.recycling = true;
      resource.recycle();
      this.recycling = false;
    }
    AppMethodBeat.o(3709);
  }
}
