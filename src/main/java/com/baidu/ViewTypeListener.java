/*
 * Single-method callback that receives a ViewType reported as changed.
 */
package com.baidu;

import com.baidu.input.ime.viewmanager.type.ViewType;

public interface ViewTypeListener {
    void onViewTypeChanged(ViewType viewType);
}
