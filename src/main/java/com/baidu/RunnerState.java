package com.baidu;

/** Whether the runner (the task a word-click action starts) is to run on the next start. */
public class RunnerState {
    /** Set by the action that wants the runner; the service clears it when it starts one. */
    public boolean needsRun;

    /** Set when the runner is to restart from the beginning instead of going on. */
    public boolean restart;
}
