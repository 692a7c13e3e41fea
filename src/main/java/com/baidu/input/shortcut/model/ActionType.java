package com.baidu.input.shortcut.model;

/**
 * What the shortcut dialog leads to, by the id that the server and the stats know it by.
 */
public enum ActionType {
    /** Go to the app (the shortcut's page). */
    GoApp(1);

    private final int id;

    ActionType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
