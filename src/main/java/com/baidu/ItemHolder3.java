/*
 * Holds a raw, untyped ArrayList of items behind a plain getter and setter.
 */
package com.baidu;

import java.util.ArrayList;

public class ItemHolder3 {

    public ArrayList items;

    public ArrayList getItems() {
        return items;
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }
}
