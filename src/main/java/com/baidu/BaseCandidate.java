package com.baidu;

/**
 * Base of a module that the IME keeps in {@link ModuleManager2} and that holds resources of its
 * own: {@link #onRelease()} is where it lets them go when it is dropped. It is a module of the
 * module table ({@link AppStateHolder}): ServiceLocator2 keeps such modules (ImeHost,
 * SearchManager, TranslateService2 ...) and hands them the application as their context.
 */
public abstract class BaseCandidate extends AppStateHolder {

    /** Releases what the module holds. Does nothing unless a module overrides it. */
    public void onRelease() {
    }
}
