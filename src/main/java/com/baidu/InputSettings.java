package com.baidu;

/**
 * The input settings service (found through ServiceLocator2): it gives the controller of text
 * editing from a hardware keyboard.
 */
public interface InputSettings {
    TextEditController getTextEditController();

    /** The guide that points the user to the hard keyboard's input type menu. */
    InputTypeGuide getInputTypeGuide();

    /** Whether the input type guide is (still) to be shown. */
    interface InputTypeGuide {
        /** Marks the guide as to be shown (true) or as done (false). */
        void setShown(boolean shown);
    }
}
