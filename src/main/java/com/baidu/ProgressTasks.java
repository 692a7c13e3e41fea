package com.baidu;

/**
 * Makes a call into a task that can be started, stopped and asked how far it got.
 */
public final class ProgressTasks {

    private ProgressTasks() {
    }

    /**
     * A task that runs the call when started and hands its result or error to the callback; its
     * progress is 0 until the answer came, then 100. Stopping it drops an answer still on its way.
     */
    public static <T> ProgressTaskInterface create(final ApiCall<T> call, final RequestCallback<T> callback) {
        return new ProgressTaskInterface() {
            private Pausable running;
            private volatile int progress;

            @Override
            public void start() {
                progress = 0;
                running = call.subscribe(new ResponseCallback2<T>() {
                    @Override
                    public void onSuc(T result) {
                        progress = 100;
                        callback.onSuc(result);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        progress = 100;
                        callback.onFail(code, message);
                    }
                });
            }

            @Override
            public void stop() {
                if (running != null) {
                    running.stop();
                    running = null;
                }
            }

            @Override
            public int getProgress() {
                return progress;
            }
        };
    }
}
