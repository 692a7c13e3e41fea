package com.baidu;

/**
 * Start-up work of the main screen that must not hold up the splash: it waits, on a thread of
 * its own, for the installed-theme scan to finish, so the skin pages open with their list ready.
 */
public class StartupTask {

    /** Starts the work on a background thread and returns at once. */
    public void execute() {
        Thread thread = new Thread(this::run, "ime-startup");
        thread.setDaemon(true);
        thread.start();
    }

    /** The work itself; getThemeList blocks until the theme scan is done. */
    public void run() {
        InputContext.getInstance().getThemeList();
    }
}
