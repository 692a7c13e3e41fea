package com.baidu;

/**
 * The state of a keyboard view as KeyboardViewApi.getViewState hands it out. Nothing reads it
 * yet beyond the view that keeps it; it carries no members of its own.
 */
public interface KeyboardViewState {
}
