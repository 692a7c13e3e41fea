package com.baidu;

/**
 * The skin renderer of a keyboard panel whose skin draws nothing of its own: the panel draws
 * itself and takes every touch.
 */
public class DefaultPanelRenderer implements KeyboardUi.GestureHandler {
}
