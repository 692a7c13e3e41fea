/*
 * Callback that receives a smear action together with its brush size.
 */
package com.baidu;

import com.baidu.input.shop.ui.imageeditor.SmearAction;
import com.baidu.input.shop.ui.imageeditor.SmearBrushSize;

public interface SmearActionListener {
    void onSmearChanged(SmearAction smearAction, SmearBrushSize smearBrushSize);
}
