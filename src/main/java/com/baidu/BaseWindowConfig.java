package com.baidu;

/**
 * Common base of the window-layout configs (window size rules, activity filter groups) that a
 * {@code ConfigManager2} collects into one set and hands to its product provider. It holds no
 * state of its own; subclasses define equality by their own values, so configs can live in sets.
 */
public abstract class BaseWindowConfig {

    protected BaseWindowConfig() {
    }
}
