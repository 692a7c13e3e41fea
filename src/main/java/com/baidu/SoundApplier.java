package com.baidu;

import com.baidu.input.ime.params.facade.model.data.SoundConfig;
import com.baidu.input.ime.params.facade.model.data.SoundItem;

import java.util.Map;

/**
 * Applies a skin's sound config: each named sound ("DEFAULT" for the key sound) is registered as
 * an element of the skin under its name, its file in the element's label, so that the keyboard
 * finds it by name (SkinResources2.getIndexByName).
 */
public class SoundApplier {
    public void apply(SoundConfig config, SkinResources2 target) {
        if (config == null || target == null) {
            return;
        }
        for (Map.Entry<String, SoundItem> entry : config.getSoundMap().entrySet()) {
            SoundItem sound = entry.getValue();
            if (sound == null || sound.getName().isEmpty()) {
                continue;
            }
            FacadeDrawer drawer = new FacadeDrawer();
            drawer.label = sound.getName();
            ElementHolder holder = new ElementHolder();
            holder.setCurrentItem(drawer);
            target.registerSceneElement(entry.getKey(), holder);
        }
    }
}
