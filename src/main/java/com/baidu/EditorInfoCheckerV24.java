package com.baidu;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Android 7 to 9: asks the context's isInMultiWindowMode (an activity's, from API 24) by
 * reflection; a context without it throws NoSuchMethodException to the caller.
 */
public class EditorInfoCheckerV24 implements EditorInfoChecker {
    @Override
    public boolean applyTo(Context context, EditorInfo editorInfo)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Method method = context.getClass().getMethod("isInMultiWindowMode");
        return (Boolean) method.invoke(context);
    }
}
