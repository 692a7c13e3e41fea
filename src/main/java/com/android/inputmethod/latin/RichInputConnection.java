package com.android.inputmethod.latin;

/**
 * The input logic's connection to the editor, which InputViewHost.setInputConnection hands to the
 * keyboard view. Nothing is read from it.
 */
public class RichInputConnection {
}
