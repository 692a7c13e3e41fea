package com.baidu;

/**
 * The keyboards the user switches between with the switch icon, and which one is current.
 */
public final class KeyboardRepository {
    private static final KeyboardRepository INSTANCE = new KeyboardRepository();

    public int currentIndex;

    public static KeyboardRepository getInstance() {
        return INSTANCE;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
    }
}
