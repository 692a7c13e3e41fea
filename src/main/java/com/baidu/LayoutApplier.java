package com.baidu;

/**
 * Applies a skin engine ({@link SkinResources2}) to the sections of a keymap ({@link DeviceLevel})
 * after the engine was loaded or rescaled: the style references of the sections that point into
 * the engine's style table are bound to the engine's current table, the keymap's gesture data
 * takes the engine, and the engine loads the symbols of the keymap's keys. Sections that hold no
 * reference into the engine are left as they are.
 */
public final class LayoutApplier {
    private final SkinResources2 engine;
    private final DeviceLevel keymap;
    /** The engine's style table; null while the engine has none. */
    private final BoardSource source;

    public LayoutApplier(SkinResources2 engine, DeviceLevel keymap) {
        this.engine = engine;
        this.keymap = keymap;
        this.source = engine == null ? null : engine.getController();
    }

    /** Binds the keys' styles (main keys and extra keys). */
    public void apply(KeyItem2[] keys, KeyItem2[] extraKeys) {
        applyKeys(keys);
        applyKeys(extraKeys);
    }

    /** Binds the panel's background style. */
    public void apply(PanelSection panel) {
        if (panel != null) {
            bind(panel.background);
        }
    }

    /** Binds the styles of the candidate region (its boxes and its locale set); the keyboard config holds none. */
    public void apply(CandidateRegion region, KeyboardConfig config) {
        if (region == null || region.stateHandler == null) {
            return;
        }
        ChunkListener handler = region.stateHandler;
        bind(handler.firstBox);
        bind(handler.secondBox);
        bind(handler.thirdBox);
        bind(handler.fourthBox);
        EffectLayer layer = handler.localeSet;
        if (layer != null) {
            bind(layer.backgroundRef);
            bind(layer.borderRef);
            bind(layer.extraRef);
            bind(layer.hintRef);
            bind(layer.iconRef);
            bind(layer.labelRef);
            bind(layer.overlayRef);
            bind(layer.paddingRef);
            bind(layer.shadowRef);
            bind(layer.triggerIndex);
        }
    }

    /** The spec holds only geometry: nothing of the engine to bind. */
    public void apply(SpecData spec) {
    }

    /** Binds the three packet styles of the mapping. */
    public void apply(ProtocolPacketState mapping) {
        if (mapping != null) {
            bind(mapping.primaryPacket);
            bind(mapping.secondaryPacket);
            bind(mapping.currentPacket);
        }
    }

    /** Points the key style's source at the engine's table when it was served by an engine. */
    public void apply(KeyStyle3 keyStyle) {
        if (keyStyle != null && source != null && keyStyle.source instanceof SkinResourceController) {
            keyStyle.source = source;
        }
    }

    /** The auxiliary data holds no style: nothing of the engine to bind. */
    public void apply(AuxiliaryData auxiliary) {
    }

    /**
     * Gives the engine to the gesture data and lets the engine load the symbols of the keys for the
     * skin key (the keymap's key set tells whether it is a full layout).
     */
    public void apply(String skinKey, GestureData gestureData, KeyItem2[] keys, SpecData spec) {
        if (engine == null) {
            return;
        }
        if (gestureData != null) {
            gestureData.engine = engine;
        }
        if (keys != null && skinKey != null) {
            KeyMapParams layout = keymap == null ? null : keymap.getLayout();
            engine.runSceneLoader(skinKey, keys, layout == null ? null : layout.getKeySet());
        }
    }

    private void applyKeys(KeyItem2[] keys) {
        if (keys == null) {
            return;
        }
        for (KeyItem2 key : keys) {
            if (key == null) {
                continue;
            }
            bind(key.style);
            bindAll(key.styles);
            bindAll(key.foregroundStyles);
            bindAll(key.positions);
        }
    }

    private void bindAll(StyleIndex[] refs) {
        if (refs != null) {
            for (StyleIndex ref : refs) {
                bind(ref);
            }
        }
    }

    /** A reference served by an engine's table is pointed at this engine's table. */
    private void bind(StyleIndex ref) {
        if (ref != null && source != null && ref.fetcher instanceof SkinResourceController) {
            ref.fetcher = source;
        }
    }
}
