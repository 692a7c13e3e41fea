package com.android.inputmethod.keyboard.internal;

/** The keyboard that the user has chosen; {@code AppState} keeps it with its enabled state. */
public class UserKeyboard {
}
