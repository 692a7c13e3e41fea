/*
 * Builds a typeface from one font family by reflectively calling Typeface's
 * createFromFamiliesWithDefault, which takes a family array, a String and two ints.
 * obtainCreateFromFamiliesWithDefaultMethod looks up and opens that method.
 * createFromFamiliesWithDefault then calls it with a one-element array, "sans-serif" and -1 for
 * both ints.
 */
package com.baidu;

import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompatApi26Impl;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FamilyTypefaceLoader extends TypefaceCompatApi26Impl {
    @Override
    protected Typeface createFromFamiliesWithDefault(Object mFamily) {
        try {
            Object familyArray = Array.newInstance(this.mFontFamily, 1);
            Array.set(familyArray, 0, mFamily);
            // The receiver is null because the looked-up method is static.
            return (Typeface) this.mCreateFromFamiliesWithDefault.invoke(null, familyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked, so callers never get a null typeface
            // from this path.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected Method obtainCreateFromFamiliesWithDefaultMethod(Class<?> mFamilyType) throws NoSuchMethodException {
        Object familyArray = Array.newInstance(mFamilyType, 1);
        // The parameter type must be the array class of the family type, so a one-element array is
        // created only to obtain that class.
        Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", familyArray.getClass(),
                String.class,
                int.class, int.class);
        method.setAccessible(true);
        return method;
    }
}
