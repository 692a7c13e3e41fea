/*
 * Holds a single resource id for a toast's text view.
 */
package com.baidu;

public final class ToastIds {

    public static final int torviria_toast_textview = 2131363862;

}
