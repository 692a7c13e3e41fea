/*
 * Runs speech-to-text translation on one worker thread fed by a task queue. Callers on other
 * threads call translate, sendPartial, sendRelease and cancel. Each of these queues a typed task
 * carrying the text and the current session id. run takes the tasks in order and merges runs of
 * in-progress tasks into the newest one. For each task it sends a network request and then blocks
 * on a per-task lock until a callback on the executor reports back or a timeout passes. Results
 * are written through TranslateManager only when the task's session is still current and the wait
 * has not already ended. sendRelease stops further input and ends the loop once its task is done.
 */
package com.baidu;

import com.baidu.input.ime.voicerecognize.network.retrofit.VoiceNetWrapper;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input.ime.searchservice.bean.TransResultBean;
import com.baidu.input.ime.voicerecognize.network.retrofit.VoiceNetWrapper;

import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

public class TranslateThread extends Thread {

    /**
     * Unbounded, so offer never drops a task. Only run takes tasks out.
     */
    public final BlockingQueue<TranslateTask> taskQueue;
    /**
     * The newest text given to translate. Tasks of types 1, 2 and 3 carry it and then reset it to
     * "". A second such task with no translate in between therefore carries "", and run skips it.
     */
    public String pendingText;
    /**
     * Replaced by newSessionId. After that, callbacks for older tasks change nothing on screen,
     * but they still end the wait.
     */
    public volatile String sessionId;
    /**
     * Read once in the constructor. It chooses composeText or commitTextWithSpace over a plain
     * commitText.
     */
    public boolean autoSend = false;
    /**
     * Set when a type 0 result is handled for the current session. A type 1 or 2 failure then
     * commits no untranslated text. It is cleared after each type 1 or 2 task.
     */
    public boolean translating;
    public boolean released;

    public TranslateThread() {
        AppMethodBeat.i(28692);
        taskQueue = new LinkedBlockingQueue<>();
        setName(TranslateThread.class.getSimpleName());
        newSessionId();
        autoSend = VoiceGlobal.getInstance().isAutoSend();
        AppMethodBeat.o(28692);
    }

    public synchronized void newSessionId() {
        AppMethodBeat.i(28795);
        sessionId = UUID.randomUUID().toString();
        AppMethodBeat.o(28795);
    }

    public void translate(String text) {
        AppMethodBeat.i(28702);
        Logger5.log("TranslateThread", "translate: " + text);
        if (isReleased()) {
            AppMethodBeat.o(28702);
            return;
        }
        pendingText = text;
        // Type 0 marks in-progress text. It also becomes pendingText, which the next partial,
        // release or cancel task carries.
        final TranslateTask task = new TranslateTask(text, 0, sessionId);
        taskQueue.offer(task);
        AppMethodBeat.o(28702);
    }

    public void sendPartial() {
        AppMethodBeat.i(28711);
        Logger5.log("TranslateThread", "partial");
        if (isReleased()) {
            AppMethodBeat.o(28711);
            return;
        }
        // Type 1 is a partial segment end. It is handled like release, but the loop keeps going.
        taskQueue.offer(new TranslateTask(pendingText, 1, sessionId));
        pendingText = "";
        AppMethodBeat.o(28711);
    }

    public void sendRelease() {
        AppMethodBeat.i(28727);
        Logger5.log("TranslateThread", "release");
        if (isReleased()) {
            AppMethodBeat.o(28727);
            return;
        }
        // Set before queuing. Every sender then returns early, and run leaves its loop after it has
        // handled this task.
        released = true;
        // Type 2 is the final task, and run stops after handling it.
        taskQueue.offer(new TranslateTask(pendingText, 2, sessionId));
        pendingText = "";
        AppMethodBeat.o(28727);
    }

    public void cancel() {
        AppMethodBeat.i(28717);
        Logger5.log("TranslateThread", "cancel");
        if (isReleased()) {
            AppMethodBeat.o(28717);
            return;
        }

        // Type 3 clears the composing region without any network request.
        taskQueue.offer(new TranslateTask(pendingText, 3, sessionId));
        pendingText = "";
        AppMethodBeat.o(28717);
    }

    public final boolean isReleased() {
        return released;
    }

    @Override
    public void run() {
        AppMethodBeat.i(28778);
        Logger5.log("TranslateThread", "start translate thread");
        try {
            boolean finished = false;
            while (!finished) {
                // 网络请求完成的锁
                final Object lock = new Object();
                final AtomicReference<Boolean> done = new AtomicReference<>();
                done.set(false);

                // Blocks until a task arrives.
                TranslateTask task = taskQueue.take();
                // Set before the empty-text check, so a type 2 task with empty text still ends the
                // loop through continue.
                finished = task.getType() == 2;
                // 滤队列取最后的翻译作为最新的文本翻译
                if (task.getType() == 0) {
                    // Example: take returns type 0 "he" while the queue holds type 0 "hel", type 0
                    // "hello" and a type 1 task. Only "hello" is translated, and the type 1 task
                    // stays queued.
                    TranslateTask next = taskQueue.peek();
                    while (next != null && next.getType() == 0) {
                        taskQueue.poll();
                        task = next;
                        next = taskQueue.peek();
                    }
                }
                Logger5.log("TranslateThread", "DO task: " + task);
                // Any task with empty text is skipped, so a cancel queued while pendingText is ""
                // does not clear the composing region.
                if (TextUtils.isEmpty(task.getText())) {
                    continue;
                }
                switch (task.getType()) {
                    case 0:
                        final TranslateTask finalTask = task;
                        // Also sends the trailing and pending text from TranslateManager.
                        // Callbacks run on the ThreadPool2 executor, so they reach this thread
                        // only through lock and done.
                        VoiceNetWrapper.getInstance().translateText(task.getText(),
                                TranslateManager.getInstance().getTrailingText(),
                                TranslateManager.getInstance().getPendingText(),
                                "").observeOn(ThreadPool2.getExecutor()).subscribe(new ResponseCallback2() {
                            @Override
                            public void onSuc(Object o) {
                                AppMethodBeat.i(34673);
                                handleResult((TransResultBean) o);
                                AppMethodBeat.o(34673);
                            }

                            public void handleResult(TransResultBean response) {
                                try {
                                    AppMethodBeat.i(34671);
                                    Logger5.log("TranslateThread", "translate success: " + response);
                                    synchronized (lock) {
                                        // done is already true once the wait has given up, so a
                                        // late result is dropped.
                                        if (done.get()) {
                                            return;
                                        }
                                        // 当前session有效
                                        if (isCurrentSession(finalTask)) {
                                            // 有返回
                                            if (response != null && !TextUtils.isEmpty(response.getDst())) {
                                                final TranslateManager instance = TranslateManager.getInstance();
                                                final String decorated = instance.decorateText(normalizeText(response.getDst()));
                                                if (autoSend) {
                                                    instance.composeText(decorated);
                                                } else {
                                                    instance.commitText(decorated);
                                                }
                                            }
                                            // Set for any current-session response, even one with
                                            // no dst.
                                            translating = true;
                                        }
                                        done.set(true);
                                        lock.notifyAll();
                                    }
                                } finally {
                                    AppMethodBeat.o(34671);
                                }
                            }

                            @Override
                            public void onFail(int status, String msg) {
                                // A type 0 failure only ends the wait; nothing is shown.
                                AppMethodBeat.i(34654);
                                Logger5.log("TranslateThread", "translate fail");
                                synchronized (lock) {
                                    done.set(true);
                                    lock.notifyAll();
                                }
                                AppMethodBeat.o(34654);
                            }
                        });
                        synchronized (lock) {
                            // The loop waits at most once, for up to 1000 ms, and then forces done
                            // to true whether it was notified or timed out. A callback that
                            // arrives later returns at its done check. If the callback ran before
                            // this block, there is no wait at all.
                            while (!done.get()) {
                                lock.wait(1000);
                                done.set(true);
                            }
                        }
                        break;
                    case 1:
                    case 2:
                        // Kept for the failure path, which commits the untranslated text.
                        final String text = task.getText();
                        final TranslateTask finalTask2 = task;
                        VoiceNetWrapper.getInstance().translateText(task.getText(),
                                TranslateManager.getInstance().getTrailingText(),
                                TranslateManager.getInstance().getPendingText(),
                                "").observeOn(ThreadPool2.getExecutor()).subscribe(new ResponseCallback2() {
                            @Override
                            public void onSuc(Object o) {
                                AppMethodBeat.i(27687);
                                handleResult((TransResultBean) o);
                                AppMethodBeat.o(27687);
                            }

                            public void handleResult(TransResultBean response) {
                                try {
                                    AppMethodBeat.i(27684);
                                    Logger5.log("TranslateThread", "translate success: " + response);
                                    synchronized (lock) {
                                        if (done.get()) {
                                            return;
                                        }
                                        // 当前session有效
                                        if (isCurrentSession(finalTask2)) {
                                            final TranslateManager instance = TranslateManager.getInstance();
                                            if (response != null && !TextUtils.isEmpty(response.getDst())) {
                                                final String decorated = instance.decorateText(normalizeText(response.getDst()));
                                                if (autoSend) {
                                                    instance.commitTextWithSpace(decorated);
                                                } else {
                                                    instance.commitText(decorated);
                                                }
                                            }
                                            // For the current session the composing text is
                                            // cleared even when the response carries no dst.
                                            instance.clearComposingText();
                                        }
                                        done.set(true);
                                        lock.notifyAll();
                                    }
                                } finally {
                                    AppMethodBeat.o(27684);
                                }
                            }

                            @Override
                            public void onFail(int status, String msg) {
                                try {
                                    AppMethodBeat.i(27670);
                                    Logger5.log("TranslateThread", "translate fail");
                                    synchronized (lock) {
                                        if (done.get()) {
                                            return;
                                        }
                                        // 当前session有效
                                        if (isCurrentSession(finalTask2)) {
                                            final TranslateManager instance = TranslateManager.getInstance();
                                            final String decorated = instance.decorateText(text);
                                            // The raw text is committed only when no type 0
                                            // translation has been shown since the last type 1 or
                                            // 2 task.
                                            if (!translating) {
                                                if (autoSend) {
                                                    instance.commitTextWithSpace(decorated);
                                                } else {
                                                    instance.commitText(decorated);
                                                }
                                            }
                                            instance.clearComposingText();
                                        }
                                        done.set(true);
                                        lock.notifyAll();
                                    }
                                } finally {
                                    AppMethodBeat.o(27670);
                                }
                            }
                        });
                        synchronized (lock) {
                            while (!done.get()) {
                                // Same one-time wait as for type 0, but for up to 2000 ms.
                                lock.wait(2000);
                                done.set(true);
                            }
                        }
                        translating = false;
                        break;
                    case 3:
                        TranslateManager.getInstance().clearComposingRegion();
                        synchronized (lock) {
                            done.set(true);
                            lock.notifyAll();
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (InterruptedException e) {
            Logger11.logException(e);
        }
        AppMethodBeat.o(28778);
    }

    public final String normalizeText(final String dst) {
        AppMethodBeat.i(28785);
        final String s = TextUtils.isEmpty(dst) ? "" : dst.replace('\u00A0', ' ');
        final String trim = s.trim();
        AppMethodBeat.o(28785);
        return trim;
    }

    public final boolean isCurrentSession(TranslateTask task) {
        AppMethodBeat.i(28790);
        // sessionId is set in the constructor and every task is stamped with it, so equals has a
        // non-null id to compare against.
        final boolean equals = task.getSessionId().equals(sessionId);
        AppMethodBeat.o(28790);
        return equals;
    }
}
