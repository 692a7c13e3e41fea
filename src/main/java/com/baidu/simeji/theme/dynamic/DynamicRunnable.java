package com.baidu.simeji.theme.dynamic;

/**
 * A decode of the frame at one position.
 */
public abstract class DynamicRunnable implements Runnable {

    public final int mPosition;

    public DynamicRunnable(int position) {
        mPosition = position;
    }
}
