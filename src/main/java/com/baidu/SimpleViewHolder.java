/*
 * Passes its item view to BaseViewHolder4 and declares AuxInterface, adding no members of its own.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("ViewConstructor")
public class SimpleViewHolder extends BaseViewHolder4 implements AuxInterface {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
