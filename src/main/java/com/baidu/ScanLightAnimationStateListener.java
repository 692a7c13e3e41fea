package com.baidu;

/**
 * Told when the keyboard's scan-light animation changes state. Both scan light effects take it:
 * the bounded one as an {@link Action2}, the unbounded one as an {@link AnimationStateListener}.
 */
public interface ScanLightAnimationStateListener extends AnimationStateListener, Action2 {

    @Override
    void execute();
}
