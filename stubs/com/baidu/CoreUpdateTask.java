/*
 * Stand-in for the input core's update (com.baidu.CoreUpdateTask), which downloads a newer core
 * (engine and dictionaries) from the product's update server and installs it. The server is out
 * of reach, so the stand-in finds no update: it clears the waiting state and installs nothing.
 */
package com.baidu;

/** Stand-in: the core update; no update is found. */
public class CoreUpdateTask {
    /** Whether the update runs without asking the user. */
    public final boolean silent;
    /** Whether the update may use a mobile network. */
    public final boolean anyNetwork;

    public CoreUpdateTask(boolean silent, boolean anyNetwork) {
        this.silent = silent;
        this.anyNetwork = anyNetwork;
    }

    public void start() {
        CoreUpdateState.INSTANCE.setPendingUpdate(false);
    }
}
