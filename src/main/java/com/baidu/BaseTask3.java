/*
 * Abstract task whose subclasses implement start and report start, error codes and result lists to
 * the one TaskListener2 set through setListener.
 */
package com.baidu;

import java.util.List;

public abstract class BaseTask3 {
    public TaskListener2 listener;

    public BaseTask3() {
    }

    public void setListener(final TaskListener2 listener) {
        this.listener = listener;
    }

    public abstract void start();

    public interface TaskListener2 {
        void onError(int p0);

        void onStart();

        void onSuccess(List p0);
    }
}
