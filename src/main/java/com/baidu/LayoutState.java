package com.baidu;

/**
 * The candidate text drawer's layout state: a marker object that the drawer keeps for the layout
 * pass it last ran.
 */
public class LayoutState {
}
