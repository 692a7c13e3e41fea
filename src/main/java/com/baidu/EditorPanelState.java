package com.baidu;

/**
 * Whether the editing panel over the keyboard (the cursor and selection panel) is expanded; the
 * input controller reads it when a key ends a touch.
 */
public class EditorPanelState {
    /** True while the panel is expanded. */
    public boolean expanded;
}
