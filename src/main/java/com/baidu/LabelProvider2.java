package com.baidu;

import android.content.Context;

/*
*
* 标签提供程序
* Label Provider
*
* */

public interface LabelProvider2 {
    /**
     * Implementations build the label from the Context the caller passes in.
     */
    String getLabel(Context context);
}
