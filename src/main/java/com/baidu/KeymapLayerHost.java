package com.baidu;

/**
 * A view that shows a keymap through a drawing layer: it hands out that layer, hears when the
 * keymap it shows has been loaded or changed (the value is the new DeviceLevel), and, before its
 * keys are previewed and drawn, re-applies the user's font scale to the keymap's labels
 * (resolvePreviewBounds).
 */
public interface KeymapLayerHost {
    LayerDrawer<DeviceLevel> getLayerDrawer();

    void onChanged(Object value);

    void resolvePreviewBounds();
}
