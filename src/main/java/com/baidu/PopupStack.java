package com.baidu;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The popups open over the keyboard, newest on top; while any is open the keys under it are not
 * reachable by touch exploration.
 */
public final class PopupStack {
    private static final Deque<Object> POPUPS = new ArrayDeque<>();

    private PopupStack() {
    }

    public static synchronized void push(Object popup) {
        POPUPS.push(popup);
    }

    public static synchronized void remove(Object popup) {
        POPUPS.remove(popup);
    }

    public static synchronized int getDepth() {
        return POPUPS.size();
    }
}
