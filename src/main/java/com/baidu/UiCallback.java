package com.baidu;

/**
 * Receives a background job's result on behalf of the UI: what says which result it is, and
 * args carries its values (may be null).
 */
public interface UiCallback {
    void toUI(int what, String[] args);
}
