package com.baidu;

/**
 * Told when a light effect's animation has finished.
 */
public interface AnimationStateListener {
    void execute();
}
