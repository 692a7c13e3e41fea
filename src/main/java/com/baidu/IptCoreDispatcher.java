/*
 * Collects key events from any thread and replays them in batches on a dedicated "CoreThread"
 * handler thread, passing each event to the sender and forwarding the resulting duty infos.
 * postKeyEvent appends under the pendingEvents lock and queues a single DispatchTask while the
 * scheduled flag is set. That task moves the batch into dispatchedEvents, clears the flag and
 * walks the copy, merging successive results where it can. Other work reaches the core thread
 * through post or runOnCoreThreadBlocking, which run inline when already on that thread and
 * otherwise post to the handler, wrapping the task with trace hooks. The sender must be set before
 * any event is dispatched, since it is used without a null check.
 */
package com.baidu;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.baidu.iptcore.IptCoreInterface;
import com.baidu.iptcore.info.IptCoreDutyInfo;
import com.baidu.iptcore.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class IptCoreDispatcher {

    public static long delayMillis = 0L;

    public class DispatchTask implements Runnable {

        @Override
        public void run() {
            List<TextStyle2> pendingEvents;
            IptCoreDutyInfo pendingDutyInfo = null;
            IptCoreDutyInfo lastDutyInfo = null;

            // 取出buf中所有Item,清空buf
            pendingEvents = IptCoreDispatcher.this.pendingEvents;
            // Draining and clearing scheduled under the same lock postKeyEvent holds means an
            // event added after this block queues a fresh task instead of being stranded.
            synchronized (pendingEvents){
                IptCoreDispatcher.this.dispatchedEvents.clear();
                IptCoreDispatcher.this.dispatchedEvents.addAll(IptCoreDispatcher.this.pendingEvents);
                IptCoreDispatcher.this.pendingEvents.clear();
                IptCoreDispatcher.this.scheduled = false;
            }

            // The batch was already removed from pendingEvents, so when the core is closed these
            // events are lost rather than retried.
            if(!IptCoreInterface.get().isCoreOpened()) {
                // 内核已关闭,取出的事件不再处理
                return;
            }

            if (IptCoreDispatcher.this.traceCallback != null) {
                IptCoreDispatcher.this.traceCallback.onShow();
            }
            TraceManager.beginTrace();
            FrameDurationHistogram.start();
            dedupeSpecialKeys(dispatchedEvents);

            for (TextStyle2 nextHitEvent : dispatchedEvents) {
                if (shouldDispatch(nextHitEvent)) {
                    if (lastDutyInfo != null) {
                        // 上一个结果带有 0x20000 标志时,先分发它
                        long flags = lastDutyInfo.flashFlag();
                        // lastDutyInfo is the same object as pendingDutyInfo here, so sending it
                        // early and clearing the pending slot avoids sending it twice.
                        if( (flags & 0x20000L) > 0) {
                            sender.dispatchDutyInfo(lastDutyInfo);
                            FrameDurationHistogram.lap();
                            pendingDutyInfo = null;
                        }
                    }

                    lastDutyInfo = dispatchKey(nextHitEvent);
                    // A null result leaves the earlier held result in place to be sent later.
                    if (lastDutyInfo != null) { pendingDutyInfo = lastDutyInfo; }
                } else {
                    if (pendingDutyInfo != null) {
                        sender.dispatchDutyInfo(pendingDutyInfo);
                        FrameDurationHistogram.lap();
                    }

                    IptCoreDutyInfo dutyInfo = dispatchKey(nextHitEvent);
                    // An immediate key's result is sent as soon as it returns, even when it is
                    // null.
                    sender.dispatchDutyInfo(dutyInfo);
                    pendingDutyInfo = null;
                    lastDutyInfo = null;
                }
            }

            if (pendingDutyInfo != null) {
                sender.dispatchDutyInfo(pendingDutyInfo);
            }
            FrameDurationHistogram.recordElapsed();
            TraceManager.endCurrentTrace();
        }

        /**
         * 去重:只保留最后一个键值为 0xF900 的事件,移除之前的同键值事件
         */
        public final void dedupeSpecialKeys(List<TextStyle2> events) {
            boolean ignoreDown = false;
            // Walking backwards means the first 0xF900 met is the last one in the list, and
            // removing by index does not shift entries not yet visited. Example: [F900, a, F900]
            // becomes [a, F900].
            for(int i = events.size() - 1; i >= 0; i--) {
                TextStyle2 event = events.get(i);
                int keyId = event.id;
                if(keyId == 0xF900) {
                    if(ignoreDown) {
                        events.remove(i);
                    } else {
                        ignoreDown = true;
                    }
                }
            }
        }

        public final IptCoreDutyInfo dispatchKey(TextStyle2 nextHitEvent) {
            long start = 0;
            // The trace label is built only when logging is on, and start stays 0 otherwise, so
            // recordCost is also guarded.
            if(LogSwitch.isEnabled()) {
                TraceManager.beginNamedTrace(
                        "actKeyClicked@CoreThread: keyId=" + nextHitEvent.id
                                + ", inputType=" + nextHitEvent.count
                                + ", uni=" + nextHitEvent.text
                                + (nextHitEvent.bold ? ", x=" + nextHitEvent.start + ", y=" + nextHitEvent.end : "")
                                + (nextHitEvent.italic ? ", power=" + (int) nextHitEvent.flags + ", area=" + (int) nextHitEvent.style : "")
                );
                start = System.currentTimeMillis();
            }
            // 键值 0xF900 以 0xE000 分发
            int keyId;
            if(nextHitEvent.id == 0xF900) {
                keyId = 0xE000;
            } else {
                keyId = nextHitEvent.id;
            }
            IptCoreDutyInfo dutyInfo;
            // Only events with both bold and italic go to the touch-info call, which also takes
            // flags and style. Every other event goes to actKeyClickXY with the same start and end
            // values.
            if (nextHitEvent.bold) {
                if (nextHitEvent.italic) {
                    dutyInfo = sender.actKeyClickTouchInfo( keyId, nextHitEvent.start, nextHitEvent.end, nextHitEvent.flags, nextHitEvent.style, nextHitEvent.count, nextHitEvent.text);
                } else {
                    dutyInfo = sender.actKeyClickXY(keyId, nextHitEvent.start, nextHitEvent.end, nextHitEvent.count, nextHitEvent.text);
                }
            } else {
                dutyInfo = sender.actKeyClickXY(keyId, nextHitEvent.start, nextHitEvent.end, nextHitEvent.count, nextHitEvent.text);
            }
            if(LogSwitch.isEnabled()) { TraceManager.recordCost(System.currentTimeMillis() - start);}

            // delayMillis is static, so it pauses the core thread after every dispatched key in
            // every instance. An interrupt is only logged, and dispatch continues.
            if(delayMillis > 0) {
                try {
                    Thread.sleep(delayMillis);
                } catch (InterruptedException e) {
                    Logger.printStackTrace(e);
                }
            }

            if ((dutyInfo != null) && nextHitEvent.underline) {
                // 事件设置了延迟刷新标志,则把dutyInfo设置为延迟更新UI
                dutyInfo.setDelayUiUpdate();
            }
            return dutyInfo;
        }
    }

    /**
     * This handler is bound to the CoreThread looper, and comparing Looper.myLooper() against it
     * decides whether work runs inline or is posted.
     */
    public final Handler handler;
    public ImePad sender;
    public ImeCallback3 traceCallback;
    /**
     * Guarded by its own monitor, which postKeyEvent and DispatchTask both lock.
     */
    public final List<TextStyle2> pendingEvents = new ArrayList<>();
    /**
     * Read and changed only inside DispatchTask.run on the core thread.
     */
    public final List<TextStyle2> dispatchedEvents = new ArrayList<>();
    /**
     * Set to true when a DispatchTask is queued, and back to false once that task drains the list.
     */
    public volatile boolean scheduled;

    public IptCoreDispatcher() {
        HandlerThread thread = new HandlerThread("CoreThread");
        // The thread must be started before getLooper, which waits until the looper exists.
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /**
     * Unlike runIfOpened, this skips the core-open check.
     */
    public <T> T runSync(ResultSupplier<T> supplier) {
        return runOnCoreThreadBlocking(supplier);
    }

    public void postKeyEvent(TextStyle2 next) {
        synchronized (pendingEvents) {
            pendingEvents.add(next);
            if (!scheduled) {
                this.scheduled = true;
                this.post(new DispatchTask());
            }
        }
    }

    public void setSender(ImePad sender) {
        this.sender = sender;
    }

    public void setTraceCallback(ImeCallback3 traceCallback) {
        this.traceCallback = traceCallback;
    }

    /**
     * True for keys that are not immediate, and these are the ones whose results are merged in
     * DispatchTask.run.
     */
    public final boolean shouldDispatch(TextStyle2 nextHitEvent) {
        return !InputUtils.isImmediateKey(nextHitEvent.id);
    }

    public void post(Runnable task) {
        this.postInternal(task, false);
    }

    public void postInternal(Runnable task, boolean isInternal) {
        // While the core is closed, only DispatchTask gets through. Its run method then drains the
        // batch and returns early.
        if (!IptCoreInterface.get().isCoreOpened()
                && !(task instanceof DispatchTask)) {
            return;
        }
        // Running inline on the core thread keeps the task in order with the current work instead
        // of queuing it behind the work.
        if (isInternal || Looper.myLooper() == handler.getLooper()) {
            task.run();
        } else {
            Runnable enhancedTask = task;
            if(TraceManager.isEnabled()) {
                enhancedTask = () -> {
                    TraceManager.beginTrace();
                    if(traceCallback != null) { traceCallback.onHide(); }
                    task.run();
                    if(traceCallback != null) {
                        traceCallback.onText(TraceManager.getCurrentTraceName());
                    }
                    TraceManager.endCurrentTrace();
                };
            }
            // onDismiss fires on the caller's thread before posting, while onHide and onText fire
            // inside the wrapped task on the core thread.
            if(traceCallback != null) { traceCallback.onDismiss();}
            handler.post(enhancedTask);
        }
    }

    /**
     * 要求必须运行在 core thread
     */
    public <T> T runIfOpened(ResultSupplier<T> supplier) {
        if (!IptCoreInterface.get().isCoreOpened()) {
            return null;
        }

        return runOnCoreThreadBlocking(supplier);
    }

    public final <T> T runOnCoreThreadBlocking(ResultSupplier<T> supplier) {
        T result;
        // Posting and waiting from the core thread would block the looper that must run the task,
        // so the supplier is called directly.
        if (Looper.myLooper() == this.handler.getLooper()) {
            return supplier.get();
        } else {
            ValueHolder<T> holder = new ValueHolder<>();
            final boolean[] done = new boolean[1];
            Runnable runnable = () -> {
                TraceManager.beginTrace();
                if(traceCallback != null) { traceCallback.onHide(); }
                T value = supplier.get();
                if(traceCallback != null) {
                    traceCallback.onText(TraceManager.getCurrentTraceName());
                }
                TraceManager.endCurrentTrace();
                // The value is written before the synchronized block, and the waiter reads it
                // after taking the same monitor, so the write is visible to it.
                holder.setValue(value);

                synchronized (holder) {
                    done[0] = true;
                    holder.notifyAll();
                }
            };

            // The caller holds holder while posting, so the task cannot notify until wait()
            // releases the lock. The done flag guards against spurious wakeups.
            synchronized (holder) {
                if(traceCallback != null) { traceCallback.onDismiss(); }
                this.handler.post(runnable);
                try {
                    while (!done[0]) {
                        holder.wait();
                    }
                } catch (InterruptedException ignore) {
                    // On interrupt the caller gets null, but the posted supplier can still run
                    // later.
                    holder.setValue(null);
                }
                result = holder.getValue();
            }

            return result;
        }
    }

    public Looper getLooper() {
        return handler.getLooper();
    }

    public interface ResultSupplier<T> {
        T get();
    }

    /**
     * Encapsulating an object reference.
     */
    public static class ValueHolder<T> {
        /**
         * Written on the core thread and read by the waiting caller, with ordering given by the
         * holder's monitor.
         */
        public T value;

        /**
         * Sets the value held in this object.
         *
         * @param value new value
         */
        public void setValue(T value) {
            this.value = value;
        }

        /**
         * Returns the value held in this object.
         *
         * @return current value
         */
        public T getValue() {
            return value;
        }
    }
}
