package com.baidu.simeji.theme;

import android.content.res.ColorStateList;

/**
 * A keyboard theme of the Latin keyboard. Its values are looked up by model ("keyboard",
 * "candidate", "convenient" ...) and item name, as the theme's files declare them.
 */
public interface ITheme {

    int getModelColor(String model, String item);

    ColorStateList getModelColorStateList(String model, String item);

    /** The item's text value, or null when the theme does not declare it. */
    String getModelString(String model, String item);
}
