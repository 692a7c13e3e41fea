package com.baidu;

/**
 * Picks, among the suggestion views of a keymap, the one asked for.
 */
public interface SugMapper {
    boolean matches(SugView view);
}
