/*
 * A per-worker task queue with two parts: one lastScheduledTask slot and a 128-slot ring buffer
 * addressed by producerIndex and consumerIndex. blockingTasksInBuffer counts buffered tasks whose
 * mode is 1. submitTask puts a task in the slot and moves the slot's old task into the buffer.
 * pollTask takes the slot first, then the oldest buffered task. An empty queue calls trySteal or
 * tryStealBlocking with another queue as victim and moves one stolen task into its own slot.
 * drainTo empties everything into a GlobalQueue. Shared fields change only through atomic updaters
 * or compare-and-set, because owners and stealers touch them concurrently.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class LocalTaskQueue {
    /**
     * These updaters give compare-and-set and getAndSet on the volatile fields below without
     * wrapping each field in its own atomic object.
     */
    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater;
    public static final AtomicIntegerFieldUpdater producerIndexUpdater;
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater;
    public static final AtomicIntegerFieldUpdater blockingTasksUpdater;
    // Ring buffer of 128 slots, indexed by (index & 127)
    public final AtomicReferenceArray<PrioritizedTask> buffer;
    /**
     * Most recently submitted task. It is taken by polls, steals and drains.
     */
    public volatile Object lastScheduledTask;
    public volatile int producerIndex;
    public volatile int consumerIndex;
    /**
     * Number of buffered mode-1 tasks. It rises in addToBuffer and falls whenever such a task
     * leaves the buffer.
     */
    public volatile int blockingTasksInBuffer;

    static {
        AppMethodBeat.i(49302);
        lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(LocalTaskQueue.class, Object.class, "lastScheduledTask");
        producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(LocalTaskQueue.class, "producerIndex");
        consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(LocalTaskQueue.class, "consumerIndex");
        blockingTasksUpdater = AtomicIntegerFieldUpdater.newUpdater(LocalTaskQueue.class, "blockingTasksInBuffer");
        AppMethodBeat.o(49302);
    }

    public LocalTaskQueue() {
        AppMethodBeat.i(49184);
        buffer = new AtomicReferenceArray<>(128);
        lastScheduledTask = null;
        producerIndex = 0;
        consumerIndex = 0;
        blockingTasksInBuffer = 0;
        AppMethodBeat.o(49184);
    }

    public final PrioritizedTask pollFromBuffer() {
        AppMethodBeat.i(49269);
        while (true) {
            int i = this.consumerIndex;
            // Equal indexes mean the buffer is empty. Subtracting instead of comparing stays
            // correct after int overflow.
            if (i - this.producerIndex == 0) {
                AppMethodBeat.o(49269);
                return null;
            }
            // Masking maps an index to its slot. For example, index 130 maps to slot 2.
            int index = i & 127;
            // The compare-and-set claims this index. A racer that loses retries with the new
            // consumerIndex. A null slot means tryStealBlocking already took that task, so the
            // loop moves on.
            if (consumerIndexUpdater.compareAndSet(this, i, i + 1)) {
                PrioritizedTask andSet = this.buffer.getAndSet(index, null);
                if (andSet != null) {
                    onTaskRemoved(andSet);
                    AppMethodBeat.o(49269);
                    return andSet;
                }
            }
        }
    }

    public final void onTaskRemoved(PrioritizedTask prioritizedTask) {
        AppMethodBeat.i(49296);
        boolean z = true;
        // Only mode-1 tasks were counted on entry, so only they decrement. A count below zero
        // trips the assertion when debug assertions are on.
        if (prioritizedTask != null && prioritizedTask.dispatcher.getTaskMode() == 1) {
            if (blockingTasksUpdater.decrementAndGet(this) < 0) {
                z = false;
            }
            if (DebugFlags.assertionsEnabled() && !z) {
                AssertionError assertionError = new AssertionError();
                AppMethodBeat.o(49296);
                throw assertionError;
            }
        }
        AppMethodBeat.o(49296);
    }

    public static PrioritizedTask submitTask$default(LocalTaskQueue localTaskQueue, PrioritizedTask prioritizedTask, boolean z, int i, Object obj) {
        AppMethodBeat.i(49198);
        // Mask bit 2 defaults z to false, so the task goes through the slot.
        if ((i & 2) != 0) {
            z = false;
        }
        prioritizedTask = localTaskQueue.submitTask(prioritizedTask, z);
        AppMethodBeat.o(49198);
        return prioritizedTask;
    }

    // Returns -2 if nothing can be stolen, -1 on success, otherwise the nanoseconds to wait before retrying.
    public final long tryStealWithDelay(LocalTaskQueue localTaskQueue, boolean z) {
        AppMethodBeat.i(49261);
        PrioritizedTask prioritizedTask;
        do {
            // Only the victim's slot is examined here. With z set, only a mode-1 task may be
            // taken.
            prioritizedTask = (PrioritizedTask) localTaskQueue.lastScheduledTask;
            if (prioritizedTask == null) {
                AppMethodBeat.o(49261);
                return -2;
            }
            if (z && prioritizedTask.dispatcher.getTaskMode() != 1) {
                AppMethodBeat.o(49261);
                return -2;
            }
            // The task must have aged resolutionNanos past its timeout stamp. For example, with a
            // resolution of 100 and 30 elapsed, the method returns 70 as the wait.
            long elapsed = SchedulerConfig.timeSource.nanoTime() - prioritizedTask.timeout;
            long resolution = SchedulerConfig.resolutionNanos;
            if (elapsed < resolution) {
                AppMethodBeat.o(49261);
                return resolution - elapsed;
            }
        } while (!lastScheduledTaskUpdater.compareAndSet(localTaskQueue, prioritizedTask, null));
        // The stealer's slot is taken first, so a stolen task never overflows the stealer's
        // buffer.
        submitTask$default(this, prioritizedTask, false, 2, null);
        AppMethodBeat.o(49261);
        return -1;
    }

    public final long tryStealBlocking(LocalTaskQueue localTaskQueue) {
        AppMethodBeat.i(49247);
        // The stealer must be empty.
        if (DebugFlags.assertionsEnabled() && !(size() == 0)) {
            AssertionError assertionError = new AssertionError();
            AppMethodBeat.o(49247);
            throw assertionError;
        }
        // Indexes are snapshotted once; the scan covers only tasks buffered at that moment.
        int i = localTaskQueue.consumerIndex;
        int i2 = localTaskQueue.producerIndex;
        AtomicReferenceArray<PrioritizedTask> atomicReferenceArray = localTaskQueue.buffer;
        for (; i != i2; i++) {
            int i3 = i & 127;
            // The scan stops early once the victim holds no buffered blocking tasks.
            if (localTaskQueue.blockingTasksInBuffer == 0) {
                break;
            }
            PrioritizedTask prioritizedTask = atomicReferenceArray.get(i3);
            // The compare-and-set on the slot stops the owner's poll and this steal from both
            // taking the task. The hole it leaves is skipped by pollFromBuffer.
            if (prioritizedTask != null && prioritizedTask.dispatcher.getTaskMode() == 1 && atomicReferenceArray.compareAndSet(i3, prioritizedTask, null)) {
                blockingTasksUpdater.decrementAndGet(localTaskQueue);
                submitTask$default(this, prioritizedTask, false, 2, null);
                AppMethodBeat.o(49247);
                return -1;
            }
        }
        // If no blocking task was buffered, this falls back to the victim's slot, limited to
        // mode-1 tasks.
        long j = tryStealWithDelay(localTaskQueue, true);
        AppMethodBeat.o(49247);
        return j;
    }

    public final boolean drainOneTo(GlobalQueue queue) {
        AppMethodBeat.i(49263);
        PrioritizedTask pollFromBuffer = pollFromBuffer();
        if (pollFromBuffer == null) {
            AppMethodBeat.o(49263);
            return false;
        }
        queue.addTask(pollFromBuffer);
        AppMethodBeat.o(49263);
        return true;
    }

    public final void drainTo(GlobalQueue queue) {
        AppMethodBeat.i(49253);
        // The slot is drained first, then buffered tasks one at a time until pollFromBuffer
        // returns null.
        PrioritizedTask prioritizedTask = (PrioritizedTask) lastScheduledTaskUpdater.getAndSet(this, null);
        if (prioritizedTask != null) {
            queue.addTask(prioritizedTask);
        }
        while (drainOneTo(queue)) {
        }
        AppMethodBeat.o(49253);
    }

    public final int size() {
        // Counts buffered tasks only. The slot is excluded, which totalSize accounts for.
        return this.producerIndex - this.consumerIndex;
    }

    public final int totalSize() {
        AppMethodBeat.i(49186);
        int size = this.lastScheduledTask != null ? size() + 1 : size();
        AppMethodBeat.o(49186);
        return size;
    }

    public final PrioritizedTask pollTask() {
        AppMethodBeat.i(49188);
        // The slot is taken first, so the newest submission runs before older buffered tasks,
        // which leave in FIFO order.
        PrioritizedTask prioritizedTask = (PrioritizedTask) lastScheduledTaskUpdater.getAndSet(this, null);
        if (prioritizedTask == null) {
            prioritizedTask = pollFromBuffer();
        }
        AppMethodBeat.o(49188);
        return prioritizedTask;
    }

    public final PrioritizedTask submitTask(PrioritizedTask prioritizedTask, boolean z) {
        AppMethodBeat.i(49194);
        // With z true the slot is bypassed and the task is appended to the buffer.
        if (z) {
            prioritizedTask = addToBuffer(prioritizedTask);
            AppMethodBeat.o(49194);
            return prioritizedTask;
        }
        // The new task swaps into the slot. A non-null result means the displaced task did not fit
        // in the buffer, and the caller must place it elsewhere.
        prioritizedTask = (PrioritizedTask) lastScheduledTaskUpdater.getAndSet(this, prioritizedTask);
        if (prioritizedTask == null) {
            AppMethodBeat.o(49194);
            return null;
        }
        prioritizedTask = addToBuffer(prioritizedTask);
        AppMethodBeat.o(49194);
        return prioritizedTask;
    }

    public final long trySteal(LocalTaskQueue localTaskQueue) {
        AppMethodBeat.i(49231);
        if (DebugFlags.assertionsEnabled() && !(size() == 0)) {
            AssertionError assertionError = new AssertionError();
            AppMethodBeat.o(49231);
            throw assertionError;
        }
        // Takes the victim's oldest buffered task first; the slot is only tried if the buffer is
        // empty.
        PrioritizedTask pollFromBuffer = localTaskQueue.pollFromBuffer();
        long j;
        if (pollFromBuffer != null) {
            pollFromBuffer = submitTask$default(this, pollFromBuffer, false, 2, null);
            // The stealer is empty, so this submit always lands in the slot and returns null.
            if (DebugFlags.assertionsEnabled() && pollFromBuffer != null) {
                AssertionError assertionError2 = new AssertionError();
                AppMethodBeat.o(49231);
                throw assertionError2;
            }
            j = -1;
            AppMethodBeat.o(49231);
            return j;
        }
        j = tryStealWithDelay(localTaskQueue, false);
        AppMethodBeat.o(49231);
        return j;
    }

    // Returns the task back if the buffer is full, otherwise null.
    public final PrioritizedTask addToBuffer(PrioritizedTask prioritizedTask) {
        AppMethodBeat.i(49215);
        if (prioritizedTask.dispatcher.getTaskMode() == 1) {
            blockingTasksUpdater.incrementAndGet(this);
        }
        // The buffer counts as full at 127 entries. The task is then handed back to the caller
        // unqueued.
        if (size() == 127) {
            AppMethodBeat.o(49215);
            return prioritizedTask;
        }
        int i = this.producerIndex & 127;
        // A consumer may have advanced past this slot but not yet cleared it, so this yields until
        // the slot is free.
        while (this.buffer.get(i) != null) {
            Thread.yield();
        }
        // The slot is written before producerIndex advances, so a consumer that sees the new index
        // finds the task in place.
        this.buffer.lazySet(i, prioritizedTask);
        producerIndexUpdater.incrementAndGet(this);
        AppMethodBeat.o(49215);
        return null;
    }
}
