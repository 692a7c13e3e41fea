/*
 * Keeps one shared map of download-install runners, keyed by a string and created lazily by
 * getInstance. Callers register a runner with addRunner, then pause it, read its progress, attach
 * a listener or cancel it by the same key. Every instance method locks on the static instance, so
 * getInstance must have run before any of them.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.layout.store.boutique.process.BoutiqueDownloadInstallRunner;

import java.util.HashMap;
import java.util.Map;

public class BoutiqueDownloadManager implements MarkerInterface {
    public static BoutiqueDownloadManager instance;
    public Map<String, BoutiqueDownloadInstallRunner> runners;

    /**
     * The instance and its map are created under the class lock, so concurrent first calls get the
     * same instance with its map already built.
     */
    public static synchronized BoutiqueDownloadManager getInstance() {
        BoutiqueDownloadManager boutiqueDownloadManager;
        synchronized (BoutiqueDownloadManager.class) {
            AppMethodBeat.i(150230);
            if (instance == null) {
                instance = new BoutiqueDownloadManager();
                instance.initRunners();
            }
            boutiqueDownloadManager = instance;
            AppMethodBeat.o(150230);
        }
        return boutiqueDownloadManager;
    }

    /**
     * Replaces the map with a new empty HashMap. getInstance calls this once, right after
     * construction.
     */
    public final void initRunners() {
        AppMethodBeat.i(150231);
        this.runners = new HashMap();
        AppMethodBeat.o(150231);
    }

    // every access to the runner map locks on the shared instance
    public void removeRunner(String str) {
        AppMethodBeat.i(150235);
        synchronized (instance) {
            this.runners.remove(str);
        }
        AppMethodBeat.o(150235);
    }

    public boolean pauseRunner(String str) {
        AppMethodBeat.i(150232);
        synchronized (instance) {
            BoutiqueDownloadInstallRunner boutiqueDownloadInstallRunner = this.runners.get(str);
            // An unknown key returns false and pauses nothing.
            if (boutiqueDownloadInstallRunner == null) {
                AppMethodBeat.o(150232);
                return false;
            }
            boutiqueDownloadInstallRunner.pause();
        }
        AppMethodBeat.o(150232);
        return true;
    }

    public void cancelRunner(String str) {
        BoutiqueDownloadInstallRunner boutiqueDownloadInstallRunner;
        AppMethodBeat.i(150234);
        // The runner is removed under the lock, but pause and release run after the lock is let
        // go, so slow cleanup does not hold up other callers.
        synchronized (instance) {
            BoutiqueDownloadInstallRunner boutiqueDownloadInstallRunner2 = this.runners.get(str);
            this.runners.remove(str);
            boutiqueDownloadInstallRunner = boutiqueDownloadInstallRunner2;
        }
        if (boutiqueDownloadInstallRunner != null) {
            boutiqueDownloadInstallRunner.pause();
            boutiqueDownloadInstallRunner.release();
        }
        AppMethodBeat.o(150234);
    }

    public int getProgress(String str) {
        AppMethodBeat.i(150233);
        int progress;
        synchronized (instance) {
            BoutiqueDownloadInstallRunner boutiqueDownloadInstallRunner = this.runners.get(str);
            // An unknown key gives -1.
            if (boutiqueDownloadInstallRunner == null) {
                AppMethodBeat.o(150233);
                return -1;
            }
            progress = boutiqueDownloadInstallRunner.getProgress();
        }
        AppMethodBeat.o(150233);
        return progress;
    }

    public boolean attachListener(String str, ProcessChangeListener processChangeListener) {
        AppMethodBeat.i(150236);
        synchronized (instance) {
            BoutiqueDownloadInstallRunner boutiqueDownloadInstallRunner = this.runners.get(str);
            // With no runner registered, the listener is not stored anywhere and false is
            // returned.
            if (boutiqueDownloadInstallRunner == null) {
                AppMethodBeat.o(150236);
                return false;
            }
            boutiqueDownloadInstallRunner.setListener(processChangeListener);
        }
        AppMethodBeat.o(150236);
        return true;
    }

    public void addRunner(String str, BoutiqueDownloadInstallRunner boutiqueDownloadInstallRunner) {
        AppMethodBeat.i(150237);
        synchronized (instance) {
            // A second add under the same key replaces the earlier runner without pausing or
            // releasing it.
            this.runners.put(str, boutiqueDownloadInstallRunner);
        }
        AppMethodBeat.o(150237);
    }
}
