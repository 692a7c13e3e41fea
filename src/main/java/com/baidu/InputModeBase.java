package com.baidu;

/**
 * Base of the input mode controller ({@link InputModeController}): the type that code holding "the
 * current input mode" refers to. The controller keeps all the mode state itself; nothing is
 * shared here yet.
 */
public abstract class InputModeBase {
}
