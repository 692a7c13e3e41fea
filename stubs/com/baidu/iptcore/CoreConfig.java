/*
 * Stand-in for com.baidu.iptcore.CoreConfig, the settings interface of the native input engine
 * (a JNI library that cannot be had). It keeps the settings that the app gives the engine in
 * memory, by key, and answers reads from them (0, false or null for a key never set); nothing
 * reaches an engine.
 */
package com.baidu.iptcore;

import java.util.concurrent.ConcurrentHashMap;

public class CoreConfig {
    private final ConcurrentHashMap<Integer, Object> values = new ConcurrentHashMap<>();
    private volatile long[] longs;
    private volatile String[] serverHosts;
    private volatile int[] serverPorts;
    private volatile boolean restricted;
    private volatile boolean agreed;
    private volatile boolean floating;
    private volatile int engineType;
    private volatile int candidateStyle;
    private volatile int pendingFlag;
    private volatile long[] sceneGroupIds;

    public void setInt(int key, int value) {
        values.put(key, value);
    }

    public int getInt(int key) {
        Object v = values.get(key);
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        if (v instanceof Boolean) {
            return ((Boolean) v) ? 1 : 0;
        }
        return 0;
    }

    public void setIntOption(int key, int value) {
        setInt(key, value);
    }

    public void setBoolean(int key, boolean value) {
        values.put(key, value);
    }

    public boolean getBoolean(int key) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : getInt(key) != 0;
    }

    public void setLong(int key, long value) {
        values.put(key, value);
    }

    public long getLong(int key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).longValue() : 0L;
    }

    public void setString(int key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public String getString(int key) {
        Object v = values.get(key);
        return v == null ? null : String.valueOf(v);
    }

    /** Sets a switch (true / false) setting. */
    public void set(int key, boolean value) {
        setBoolean(key, value);
    }

    /** Sets a numeric setting. */
    public void set(int key, int value) {
        setInt(key, value);
    }

    /** Sets a text setting. */
    public void set(int key, String value) {
        setString(key, value);
    }

    /** The numeric value of a setting (1 / 0 for switches). */
    public int getConfig(int key) {
        return getInt(key);
    }

    /**
     * The engine's server addresses: the json, platform, control, dictionary and nginx hosts with
     * their ports, and whether network use is restricted.
     */
    public void setConfig(String jsonHost, int jsonPort, String platformHost, int platformPort,
                          String controlHost, int controlPort, String dictHost, int dictPort,
                          String ngxHost, int ngxPort, boolean restrict, boolean flag) {
        serverHosts = new String[]{jsonHost, platformHost, controlHost, dictHost, ngxHost};
        serverPorts = new int[]{jsonPort, platformPort, controlPort, dictPort, ngxPort};
        restricted = restrict;
    }

    public void setLongs(long[] values) {
        longs = values == null ? null : values.clone();
    }

    public void setEntry(String name, int value) {
        values.put(name.hashCode(), value);
    }

    /** Whether the engine takes settings: always, for this stand-in. */
    public boolean isEnabled() {
        return true;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    public void setUserAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    public void setFloating(boolean floating) {
        this.floating = floating;
    }

    public void setEngineType(int type) {
        this.engineType = type;
    }

    public void setCandidateStyle(int style) {
        this.candidateStyle = style;
    }

    public void setPendingFlag(int flag) {
        this.pendingFlag = flag;
    }

    public void setSceneGroupIDs(long[] ids) {
        this.sceneGroupIds = ids == null ? null : ids.clone();
    }
}
