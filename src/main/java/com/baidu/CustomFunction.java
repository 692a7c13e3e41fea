package com.baidu;

/**
 * A user-defined function behind a custom candidate-bar icon (types from 7936 up).
 */
public interface CustomFunction {

    /**
     * @param fromCand true when the icon on the candidate bar was clicked, false for the menu
     */
    void execute(boolean fromCand);
}
