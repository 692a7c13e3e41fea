package com.baidu;

import androidx.collection.ArrayMap;

import com.baidu.input.ime.params.facade.model.data.LightNameAnimations;
import com.baidu.input.ime.params.facade.model.data.LightNameConfig;

import java.util.List;
import java.util.Map;

/**
 * Loads a skin's light names: each name stands for a list of panel light animations, which are
 * turned into light layers (as idle layers, see PanelLightConverter) and merged into the skin's
 * light name lists.
 */
public class LightNameLoader {
    public final SkinResources2 skinResources;

    public LightNameLoader(SkinResources2 skinResources) {
        this.skinResources = skinResources;
    }

    public void load(LightNameConfig config) {
        if (config == null || config.getLightNamesCount() == 0) {
            return;
        }
        PanelLightConverter converter = new PanelLightConverter();
        converter.setResourceProvider(SkinContext.getInstance().getResourceProvider());
        ArrayMap<String, List<LayoutSpec>> lights = new ArrayMap<>();
        for (Map.Entry<String, LightNameAnimations> entry : config.getLightNamesMap().entrySet()) {
            if (entry.getValue() != null) {
                lights.put(entry.getKey(), converter.convertAnimations(entry.getValue().getAnimationsList(), false));
            }
        }
        skinResources.mergeLightNameLists(lights);
    }
}
