/*
 * Lists the three panel event names as one shared array.
 */
package com.baidu;

public class PanelState2 {
    public static final String[] PANEL_EVENTS = {"PANEL_CHANGE", "IDLE", "IDLE_EXIT"};
}
