package com.baidu;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide queue of the app center's notices. Notices come in through {@link #offer}; each
 * update call hands the next one that is still waiting to every registered receiver. A notice
 * that was given back through {@link #add} counts as handled and is not handed out again.
 */
public final class GlobalInfoManager {

    private static volatile GlobalInfoManager instance;

    private final CopyOnWriteArrayList<GlobalInfoReceiver> receivers = new CopyOnWriteArrayList<>();
    private final LinkedList<MsgInfo> msgInfos = new LinkedList<>();
    private final LinkedList<GlobalInfo> globalInfos = new LinkedList<>();
    private final Set<GlobalInfo> handled = new HashSet<>();

    private GlobalInfoManager() {
    }

    public static GlobalInfoManager getInstance() {
        if (instance == null) {
            synchronized (GlobalInfoManager.class) {
                if (instance == null) {
                    instance = new GlobalInfoManager();
                }
            }
        }
        return instance;
    }

    /** Adds a receiver; one already registered is not added twice. Null is ignored. */
    public void register(GlobalInfoReceiver receiver) {
        if (receiver != null) {
            receivers.addIfAbsent(receiver);
        }
    }

    public void unregister(GlobalInfoReceiver receiver) {
        receivers.remove(receiver);
    }

    /**
     * Queues a notice to be handed out: a {@link MsgInfo} by {@link #updateMsgInfo}, any other
     * by {@link #updateGlobalInfo}. Null, and a notice already handled, are ignored.
     */
    public void offer(GlobalInfo info) {
        if (info == null) {
            return;
        }
        synchronized (this) {
            if (handled.contains(info)) {
                return;
            }
            if (info instanceof MsgInfo) {
                if (!msgInfos.contains(info)) {
                    msgInfos.add((MsgInfo) info);
                }
            } else if (!globalInfos.contains(info)) {
                globalInfos.add(info);
            }
        }
    }

    /** Takes back a notice that a receiver did not show; it is not handed out again. */
    public void add(GlobalInfo info) {
        if (info == null) {
            return;
        }
        synchronized (this) {
            handled.add(info);
            msgInfos.remove(info);
            globalInfos.remove(info);
        }
    }

    /** Hands the next waiting tab notice to every receiver; nothing happens when none waits. */
    public void updateMsgInfo() {
        MsgInfo next;
        synchronized (this) {
            next = msgInfos.poll();
        }
        if (next == null) {
            return;
        }
        for (GlobalInfoReceiver receiver : receivers) {
            receiver.receiveMsgInfo(next);
        }
    }

    /** Hands the next waiting status notice to every receiver; nothing happens when none waits. */
    public void updateGlobalInfo() {
        GlobalInfo next;
        synchronized (this) {
            next = globalInfos.poll();
        }
        if (next == null) {
            return;
        }
        for (GlobalInfoReceiver receiver : receivers) {
            receiver.receiveGlobalInfo(next);
        }
    }

    /** The notices still waiting, tab notices first. */
    public synchronized List<GlobalInfo> getPending() {
        List<GlobalInfo> list = new ArrayList<>(msgInfos);
        list.addAll(globalInfos);
        return list;
    }
}
