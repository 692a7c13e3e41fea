/*
 * Extends BaseStateHolder with access to the current State.
 */
package com.baidu;

public interface StateHolder extends BaseStateHolder {
    State getState();
}
