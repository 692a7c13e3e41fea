/*
 * Holds two int constants named as default check box and radio button styles.
 */
package com.baidu;

public final class StyleIds3 {
    public static final int VCheckBox_Default = 2131952439;
    public static final int VRadioButton_Default = 2131952464;
}
