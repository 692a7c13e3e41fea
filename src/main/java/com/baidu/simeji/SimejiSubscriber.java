/*
 * Keeps a process-wide registry of observers for each event type and calls onDispose on each one
 * when that type is notified. Every public method synchronizes on the single instance, so
 * registration, removal and notification never interleave.
 */
package com.baidu.simeji;

import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class SimejiSubscriber {
    public static SimejiSubscriber sInstance;
    public ConcurrentHashMap<ISimejiObserver.EventType, Vector<ISimejiObserver>> mObsMap;

    /**
     * Creates the instance lazily under the class lock, and init runs before the instance is
     * returned, so mObsMap is never null to callers.
     */
    public static synchronized SimejiSubscriber getInstance(){
        if (sInstance == null){
            sInstance = new SimejiSubscriber();
            sInstance.init();
        }

        return sInstance;
    }

    private void init(){
        mObsMap = new ConcurrentHashMap<>();
    }



    /**
     * 添加观察者,观察者是一个接口，任何想要了解Eventtype的对象都可以成为观察者
     * 添加观察者之后在被观察者里面就会有一个引用链，如果不想继续成为观察者的时候别忘了remove
     */
    public synchronized void addObserver(ISimejiObserver obs, ISimejiObserver.EventType eventType){
        Vector<ISimejiObserver> vector = mObsMap.get(eventType);
        if (vector == null){
            vector = new Vector<>();
        }
        // contains uses equals, so registering the same observer twice for one type keeps a single
        // entry.
        if (!vector.contains(obs)){
            vector.add(obs);
            mObsMap.put(eventType, vector);
        }
    }

    public synchronized void notifyObservers(ISimejiObserver.EventType eventType){
        Vector<ISimejiObserver> vector = mObsMap.get(eventType);
        if (vector != null && !vector.isEmpty()){
            // Iterates over a copy, so an observer that removes itself inside onDispose does not
            // break the loop; the reentrant lock allows that call.
            Vector<ISimejiObserver> tem = new Vector<>(vector);
            for (ISimejiObserver obs : tem){
                if (obs != null){
                    obs.onDispose(eventType);
                }
            }
        }
    }

    public synchronized void removeObserver(ISimejiObserver obs, ISimejiObserver.EventType eventType){
        Vector<ISimejiObserver> vector = mObsMap.get(eventType);
        if (vector != null && vector.remove(obs)){
            if (vector.isEmpty()){
                // Drops empty lists so the map holds only event types that still have observers.
                mObsMap.remove(eventType);
            }
        }
    }
}
