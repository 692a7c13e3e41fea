package com.baidu;

/**
 * The input settings service (found through ServiceLocator2): it gives the controller of text
 * editing from a hardware keyboard.
 */
public interface InputSettings {
    TextEditController getTextEditController();
}
