package com.baidu;

/**
 * A runnable that delegates its work to {@link #execute()}.
 */
public abstract class TaskRunnable implements Runnable {

    /**
     * @see Runnable#run
     */
    @Override
    public void run() {
        // Forwards to execute, so subclasses implement only execute.
        execute();
    }

    /**
     * Executes the task.
     */
    public abstract void execute();

}
