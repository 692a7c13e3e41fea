/*
 * Picks which skin Panel from an AppearanceConfig applies to the current keyboard layout, and
 * adjusts colors and alpha on a DataBox's shape. Panel lookup turns a DeviceLevel's map index into
 * a skin name through getSkinKeyForType. That method tries the IME keyboard host first and then
 * static name tables. isCustomSkinActive decides whether the pad table and pad labels are used.
 * The color helpers write primaryColor and secondaryColor, and tint or set alpha on the shape's
 * two boxes.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.facade.model.data.AppearanceConfig;
import com.baidu.input.ime.params.facade.model.data.Panel;
import com.baidu.input.ime.params.facade.model.data.SkinStyle;
import com.baidu.util.GraphicsLibrary;

public class SkinPanelUtils {
    /**
     * Returns null when either argument is null, the skin name is null or the config has no
     * panels. Otherwise it reports the map index and name to the provider's parent InputLookup if
     * both exist. It then tries the name for the raw index, then the name for
     * DeviceLevel.normalizeKeyCode of that index. In custom-skin mode it finally tries the non-pad
     * name for that normalized index.
     */
    public static Panel findPanel(AppearanceConfig appearanceConfig, DeviceLevel keymapLoader) {
        AppMethodBeat.i(27623);
        Panel panel;
        if (appearanceConfig != null && keymapLoader != null) {
            String keySkinName = getSkinKey(keymapLoader, isCustomSkinActive());
            if (SettingsManager2.getInstance().getProvider() != null) {
                InputLookup lookup = SettingsManager2.getInstance().getProvider().getParent();
                if (lookup != null) {
                    lookup.resolveName(keymapLoader.getMapIndex(), keySkinName);
                }
            }
            if (keySkinName != null && appearanceConfig.getPanelCount() > 0) {
                panel = appearanceConfig.getPanelMap().get(keySkinName);
                byte keyCode = keymapLoader.getMapIndex();
                if (panel == null) {
                    keyCode = DeviceLevel.normalizeKeyCode(keyCode);
                    String keySkinName2 = getSkinKeyForType(keymapLoader, keyCode, isCustomSkinActive());
                    panel = appearanceConfig.getPanelMap().get(keySkinName2);
                }
                if (panel == null && isCustomSkinActive()) {
                    panel = appearanceConfig.getPanelMap().get(getSkinKeyForType(keymapLoader, keyCode, false));
                }
            } else {
                panel = null;
            }
        } else {
            panel = null;
        }
        AppMethodBeat.o(27623);
        return panel;
    }

    /**
     * Names the skin for the loader's own map index; a null loader gives null.
     */
    public static String getSkinKey(DeviceLevel keymapLoader, boolean z) {
        AppMethodBeat.i(27627);
        if (keymapLoader != null) {
            String keyCode = getSkinKeyForType(keymapLoader, keymapLoader.getMapIndex(), z);
            AppMethodBeat.o(27627);
            return keyCode;
        }
        AppMethodBeat.o(27627);
        return null;
    }

    /**
     * A non-empty label from the keyboard host wins. Otherwise, with a loader, index 0 maps to
     * bdSkinTable[10] and indexes 86 and 87 use the loader's map file name. Any other in-range
     * index reads padSkinTable when z is true or bdSkinTable otherwise; for example, 3 with z
     * false gives bdSkinTable[3]. Negative or too-large indexes, or a null loader, return whatever
     * the host gave, possibly null or empty.
     */
    public static String getSkinKeyForType(DeviceLevel keymapLoader, byte keyCode, boolean z) {
        AppMethodBeat.i(27632);
        String skinName = ImeGlobal.imeService != null && ImeGlobal.imeService.keyboardHost != null ? ImeGlobal.imeService.keyboardHost.getKeyLabel(keyCode, z) : null;
        if (!TextUtils.isEmpty(skinName)) {
            AppMethodBeat.o(27632);
            return skinName;
        }
        if (keymapLoader != null) {
            String[] skinNameTable = null;
            if (keyCode != 0) {
                if (!(keyCode == 86 || keyCode == 87)) {
                    if (z) {
                        skinNameTable = SkinResourcePaths.padSkinTable;
                    } else {
                        skinNameTable = SkinResourcePaths.bdSkinTable;
                    }
                    if (skinNameTable != null && keyCode >= 0 && keyCode < skinNameTable.length) {
                        skinName = skinNameTable[keyCode];
                    }
                } else {
                    skinName = keymapLoader.getMapFileName();
                }
            } else {
                skinName = SkinResourcePaths.bdSkinTable[10];
            }
        }
        AppMethodBeat.o(27632);
        return skinName;
    }

    /**
     * True only when not portrait and the pad skin setting is enabled.
     */
    public static boolean isCustomSkinActive() {
        AppMethodBeat.i(27636);
        boolean z = !AppConfig3.isPortrait && SettingsManager2.getInstance().isPadSkinEnabled();
        AppMethodBeat.o(27636);
        return z;
    }

    /**
     * Yields 0 for a null resources or style; otherwise it yields the value getStyleIndex computes
     * from the style's value and type.
     */
    public static int getColorFromStyle(SkinResources2 skinResources2, SkinStyle skinStyle) {
        AppMethodBeat.i(27641);
        if (skinResources2 == null || skinStyle == null) {
            AppMethodBeat.o(27641);
            return 0;
        }
        int intValue = skinResources2.getStyleIndex(skinStyle.getStyleValue(), skinStyle.getStyleType());
        AppMethodBeat.o(27641);
        return intValue;
    }

    /**
     * A true z forces true. Otherwise the drawer must exist and both colors must be non-zero; for
     * example, primaryColor 0xFF000000 with secondaryColor 0 gives false.
     */
    public static boolean shouldApplyColor(boolean z, FacadeDrawer facadeDrawer) {
        boolean z2 = true;
        if (z) {
            return true;
        } else if (facadeDrawer == null || facadeDrawer.primaryColor == 0 || facadeDrawer.secondaryColor == 0) {
            z2 = false;
        }
        return z2;
    }

    /**
     * Converts the color with GraphicsLibrary.changeToNightMode only while night mode is on;
     * otherwise the color is returned unchanged.
     */
    public static int toNightColor(int i) {
        AppMethodBeat.i(27649);
        if (SettingsManager2.getInstance().isNightMode()) {
            int changeToNightMode = GraphicsLibrary.changeToNightMode(i);
            AppMethodBeat.o(27649);
            return changeToNightMode;
        }
        AppMethodBeat.o(27649);
        return i;
    }

    /**
     * Tints only a palette that reports hasTint; a null box or palette leaves everything as it
     * was.
     */
    public static void applyDefaultColor(int i, DataBox dataBox) {
        AppMethodBeat.i(27658);
        if (dataBox != null) {
            TintableDrawable dataBoxPalette = dataBox.getPalette();
            if (dataBoxPalette != null && dataBoxPalette.hasTint()) {
                dataBoxPalette.applyTintColor(i);
            }
        }
        AppMethodBeat.o(27658);
    }

    /**
     * Both colors are overwritten only when shouldApplyColor allows it. Both boxes are still
     * tinted with i whatever that check returned.
     */
    public static void applyColors(int i, int i2, DataBox dataBox, boolean z) {
        AppMethodBeat.i(27655);
        if (dataBox != null) {
            FacadeDrawer shape = dataBox.getShape();
            if (shape != null) {
                if (shouldApplyColor(z, shape)) {
                    shape.primaryColor = i;
                    shape.secondaryColor = i2;
                }
                applyDefaultColor(i, shape.primaryBox);
                applyDefaultColor(i, shape.secondaryBox);
            }
        }
        AppMethodBeat.o(27655);
    }

    /**
     * Replaces the top byte with the low 8 bits of s and keeps the RGB bits: 0xFF112233 with s
     * 0x80 gives 0x80112233, and s 256 wraps to alpha 0.
     */
    public static int withAlpha(int i, short s) {
        return ((s & 255) << 24) | (16777215 & i);
    }

    /**
     * Passes s to the palette's setAlpha as is, without the 8-bit mask withAlpha applies.
     */
    public static void applyAlpha(DataBox dataBox, short s) {
        AppMethodBeat.i(27676);
        if (dataBox != null) {
            TintableDrawable dataBoxPalette = dataBox.getPalette();
            if (dataBoxPalette != null) {
                dataBoxPalette.setAlpha(s);
            }
        }
        AppMethodBeat.o(27676);
    }

    /**
     * Sets alpha on both boxes and re-alphas each non-zero color; a color of 0 stays 0, so
     * shouldApplyColor still treats it as unset.
     */
    public static void applyAlphaToAll(short s, DataBox dataBox) {
        AppMethodBeat.i(27667);
        if (dataBox != null) {
            FacadeDrawer shape = dataBox.getShape();
            if (shape != null) {
                applyAlpha(shape.primaryBox, s);
                applyAlpha(shape.secondaryBox, s);
                int i = shape.primaryColor;
                if (i != 0) {
                    shape.primaryColor = withAlpha(i, s);
                }
                int i2 = shape.secondaryColor;
                if (i2 != 0) {
                    shape.secondaryColor = withAlpha(i2, s);
                }
            }
        }
        AppMethodBeat.o(27667);
    }

    /**
     * Runs the same lookup as findPanel for an explicit index b, without the normalized-index
     * retry or the InputLookup report, and is true when a panel is found.
     */
    public static boolean hasPanel(AppearanceConfig appearanceConfig, DeviceLevel keymapLoader, byte b) {
        AppMethodBeat.i(27702);
        Panel panel = null;
        if (appearanceConfig != null && keymapLoader != null) {
            String keySkinName = getSkinKeyForType(keymapLoader, b, isCustomSkinActive());
            if (keySkinName != null && appearanceConfig.getPanelCount() > 0) {
                panel = appearanceConfig.getPanelMap().get(keySkinName);
                if (panel == null && isCustomSkinActive()) {
                    panel = appearanceConfig.getPanelMap().get(getSkinKeyForType(keymapLoader, b, false));
                }
            }
        }
        if (panel != null) {
            AppMethodBeat.o(27702);
            return true;
        }
        AppMethodBeat.o(27702);
        return false;
    }
}
