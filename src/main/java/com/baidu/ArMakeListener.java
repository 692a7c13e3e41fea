package com.baidu;

/**
 * The AR maker as its panels ask it: the full-screen recorder, the materials, the back key, and
 * the live pictures it makes.
 */
public interface ArMakeListener extends LiveImageListener {
    void gotoArFull();

    void refreshMaterial();

    boolean canUnSelect();

    void onBackPressed();
}
