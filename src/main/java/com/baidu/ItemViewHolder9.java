/*
 * Holds references to a row's container and to its title, subtitle and action text views.
 */
package com.baidu;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class ItemViewHolder9 {
    public RelativeLayout container;
    public TextView titleView;
    public TextView subtitleView;
    public TextView actionView;
}
