/*
 * Reads and sets the button tint and the button drawable of a CompoundButton on any API level.
 * Each call goes straight to the platform method when the running SDK has it. Otherwise it falls
 * back to the TintableCompoundButton interface or to reflection. The reflected field and the flag
 * recording that it was looked up are static state shared by every call to getButtonDrawable.
 */
package com.baidu;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.widget.CompoundButton;

import androidx.core.widget.TintableCompoundButton;

import java.lang.reflect.Field;

public final class CompoundButtonCompat {
    private static final String TAG = "CompoundButtonCompat";
    /**
     * Cached private drawable field. It is null when the lookup failed or when a later read was
     * refused.
     */
    public static Field buttonDrawableField;
    /**
     * Set once the lookup has been tried, whatever its outcome, so a failed lookup is not
     * repeated.
     */
    public static boolean fieldFetched;

    /**
     * From API 21 the platform tint is used; below that only TintableCompoundButton buttons are tinted and others are
     * left as they are.
     */
    public static void setButtonTint(CompoundButton compoundbutton, ColorStateList colorstatelist) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            compoundbutton.setButtonTintList(colorstatelist);
        } else if (compoundbutton instanceof TintableCompoundButton) {
            ((TintableCompoundButton) compoundbutton).setSupportButtonTintList(colorstatelist);
        }
    }

    public static ColorStateList getButtonTint(CompoundButton compoundbutton) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return compoundbutton.getButtonTintList();
        }
        if (compoundbutton instanceof TintableCompoundButton) {
            return ((TintableCompoundButton) compoundbutton).getSupportButtonTintList();
        }
        // Below API 21, a button that is not an TintableCompoundButton has no tint to report.
        return null;
    }

    /**
     * Follows the same split as setButtonTint. Below API 21, a button that is not a
     * TintableCompoundButton keeps its mode.
     */
    public static void setButtonTintMode(CompoundButton compoundbutton, PorterDuff.Mode mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            compoundbutton.setButtonTintMode(mode);
        } else if (compoundbutton instanceof TintableCompoundButton) {
            ((TintableCompoundButton) compoundbutton).setSupportButtonTintMode(mode);
        }
    }

    /**
     * From API 23 the platform getter is used. Below that, the private mButtonDrawable field is
     * read by reflection, and null is returned when it cannot be found or read.
     */
    public static Drawable getButtonDrawable(CompoundButton compoundbutton) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return compoundbutton.getButtonDrawable();
        }
        if (!fieldFetched) {
            try {
                buttonDrawableField = CompoundButton.class.getDeclaredField("mButtonDrawable");
                buttonDrawableField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i(TAG, "Failed to retrieve mButtonDrawable field", e);
            }
            // Set even after NoSuchFieldException, so later calls skip straight to the null check.
            fieldFetched = true;
        }
        Field field = buttonDrawableField;
        if (field != null) {
            try {
                return (Drawable) field.get(compoundbutton);
            } catch (IllegalAccessException e2) {
                Log.i(TAG, "Failed to get button drawable via reflection", e2);
                // The field is dropped while fieldFetched stays true, so every later call returns
                // null without trying reflection again.
                buttonDrawableField = null;
            }
        }
        return null;
    }
}
