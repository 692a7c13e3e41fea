/*
 * Holds one toolbar entry: its label text, optional subtext, click listener and item type, all set
 * by a constructor. The shorter constructors leave the omitted fields null, so code reading the
 * subtext, listener or item type must allow for null.
 */
package com.baidu;

import android.view.View;

import androidx.appcompat.widget.VToolbarInternal;

public class ToolbarItem {
    public View.OnClickListener clickListener;
    public VToolbarInternal.d itemType;
    public String subText;
    public String text;

    public VToolbarInternal.d getItemType() {
        return this.itemType;
    }

    public String getSubText() {
        return this.subText;
    }

    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public String getText() {
        return this.text;
    }

    public ToolbarItem(String text, View.OnClickListener clickListener, String subText, VToolbarInternal.d itemType) {
        this.text = text;
        this.subText = subText;
        this.clickListener = clickListener;
        this.itemType = itemType;
    }

    public ToolbarItem(String text, View.OnClickListener clickListener) {
        this(text, clickListener, null, null);
    }

    public ToolbarItem(String text) {
        this(text, null, null, null);
    }
}
