/*
 * Implements both ResultCallback16 overloads with empty bodies, so every result it receives is
 * ignored.
 */
package com.baidu;

public final class NoOpListener2 implements ResultCallback16 {
    @Override
    public void onResult(int i, int i2, BottomNavItem bottomNavItem) {
    }

    @Override
    public void onResult(int i, BottomNavItem bottomNavItem) {
    }
}
