/*
 * Callback that receives a smear action together with a brush size.
 */
package com.baidu;

import com.baidu.input.shop.ui.imageeditor.SmearAction;
import com.baidu.input.shop.ui.imageeditor.SmearBrushSize;

public interface BrushListener {
    void onBrushChanged(SmearAction smearAction, SmearBrushSize smearBrushSize);
}
