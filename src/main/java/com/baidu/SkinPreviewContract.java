/*
 * Declares what a skin preview supplies: its view, its lifecycle, and width, height and layout
 * computed from a UserConfig and SkinCallback.
 */
package com.baidu;

import android.view.View;

public interface SkinPreviewContract {
    View getPreviewView();

    PreviewLifecycle getPreviewLifecycle();

    int computeWidth(UserConfig config, SkinService.SkinCallback skinCallback);

    int computeHeight(UserConfig config, SkinService.SkinCallback settings);

    void layout(UserConfig config, SkinService.SkinCallback skinCallback);

}
