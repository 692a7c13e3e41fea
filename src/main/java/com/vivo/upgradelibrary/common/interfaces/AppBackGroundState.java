package com.vivo.upgradelibrary.common.interfaces;

/**
 * The host's own answer to whether it runs in the background; when set it replaces the count of
 * started activities.
 */
public interface AppBackGroundState {
    boolean isBackGround();
}
