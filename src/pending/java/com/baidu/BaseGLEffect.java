/*
 * GL renderer that owns a SlotController chain of ValueAnimation effects. Adding or inserting an
 * effect first rewraps its progress listener so every update is queued on the renderer through
 * queueEvent; removal, clearing, listener, fps and posting calls all delegate to the chain.
 */
package com.baidu;

public abstract class BaseGLEffect extends BaseGLRenderer {
    public final SlotController effectChain;

    public BaseGLEffect(Object obj, String str) {
        super(obj, str);
        this.effectChain = new SlotController();
    }

    // Replaces the task's progress listener so that progress is delivered on the GL thread.
    public final void wrapCallback(final ValueAnimation task2) {
        // Wraps whatever listener is current, so adding the same task twice nests two wrappers.
        final ValueAnimation.UpdateListener updateListener = task2.progressListener;
        task2.progressListener = new ValueAnimation.UpdateListener() {
            @Override
            public void onProgress(final float progress) {
                // Each progress update queues its own Runnable carrying that update's value.
                BaseGLEffect.this.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        ValueAnimation.UpdateListener callback = updateListener;
                        // A task without an original listener gets a wrapper whose queued work
                        // does nothing.
                        if (callback != null) {
                            callback.onProgress(progress);
                        }
                    }
                });
            }
        };
    }

    public void addEffect(ValueAnimation task2) {
        wrapCallback(task2);
        this.effectChain.addDefault(task2);
    }

    public void removeEffect(ValueAnimation task2) {
        // The wrapped listener stays on the task after removal.
        this.effectChain.removeDefault(task2);
    }

    public void insertEffect(int index, ValueAnimation task2) {
        wrapCallback(task2);
        this.effectChain.addToSlot(index, task2);
    }

    public void setListener(SlotController.TimeListener timeListener) {
        this.effectChain.setListener(timeListener);
    }

    public void setFps(int fps) {
        Logger17.log("BaseGLEffect", "setFPS:" + fps);
        // The fps value is passed straight to the chain as the slot to select.
        this.effectChain.selectSlot(fps);
    }

    public void clear() {
        this.effectChain.clearDefault();
    }

    public void post(Runnable runnable) {
        this.effectChain.post(runnable);
    }
}
