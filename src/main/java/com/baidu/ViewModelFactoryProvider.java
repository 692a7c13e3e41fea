package com.baidu;

/**
 * The logo menu's service module: its presenter makes the observer that registers the logo menu's
 * activity callback with the window host's mode controller when the input method service starts.
 */
public interface ViewModelFactoryProvider {
}
