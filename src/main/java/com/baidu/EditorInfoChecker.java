/*
 * A single-method contract taking a Context and an EditorInfo; implementations may fail with any
 * of four declared reflection exceptions.
 */
package com.baidu;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

import java.lang.reflect.InvocationTargetException;

public interface EditorInfoChecker {
   boolean applyTo(Context context, EditorInfo editorInfo) throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException;
}
