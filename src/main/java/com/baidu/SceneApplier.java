package com.baidu;

import com.baidu.input.ime.params.facade.model.data.SceneConfig;

/**
 * Applies a skin's scene config: the scene's elements are laid out against the scene's design
 * size (SkinResources2.applyScaleToLists reads it from the config), at the design scale.
 */
public class SceneApplier {
    public void apply(SceneConfig config, SkinResources2 target) {
        if (config == null || target == null) {
            return;
        }
        target.applyScaleToLists(1.0f);
    }
}
