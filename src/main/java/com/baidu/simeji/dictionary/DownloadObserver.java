/*
 * Fans out download status updates, made up of a URL, a state and a success flag, to every
 * registered observer through one shared instance. The instance is created lazily with
 * double-checked locking. Adding, removing and notifying are synchronized on that instance, so a
 * registration change waits until any update loop in progress has finished.
 */
package com.baidu.simeji.dictionary;

import java.util.Vector;

public class DownloadObserver {
    public Vector<Observer> mObservers;
    /**
     * Volatile so that a thread passing the unlocked null check sees a fully constructed instance.
     */
    public static volatile DownloadObserver sInstance;

    public DownloadObserver() {
        mObservers = new Vector<Observer>();
    }

    public static DownloadObserver getInstance() {
        if (sInstance == null) {
            synchronized (DownloadObserver.class) {
                if (sInstance == null) {
                    sInstance = new DownloadObserver();
                }
            }
        }
        return sInstance;
    }

    /**
     * Duplicate registrations are ignored, using equals through Vector.contains.
     */
    public synchronized void addObserver(Observer observer) {
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public synchronized void removeObserver(Observer observer) {
        mObservers.remove(observer);
    }

    /**
     * Notifies observers in registration order and skips null entries.
     */
    public synchronized void update(String url, int state, boolean success) {
        for (Observer l : mObservers) {
            if (l != null) {
                l.update(url, state, success);
            }
        }
    }

    public interface Observer {
        void update(String url, int state, boolean success);
    }
}
