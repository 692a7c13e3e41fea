package com.baidu.input.emotion.type.ar.armake.view.material;

import com.baidu.input.emojis.material.ARMaterial;

import java.util.ArrayList;
import java.util.List;

/**
 * The materials chosen for the next recording, in the order they were chosen: one plain
 * material, or a live picture (live type 1) with its accessories (0, 2) and appearance (3).
 */
public class MaterialRecordHelper {
    public static final int LIVE_TYPE_PHOTO = 1;
    public static final int LIVE_TYPE_APPEARANCE = 3;

    public final List<ARMaterial> materials = new ArrayList<>();

    public synchronized void add(ARMaterial material) {
        if (material == null) {
            return;
        }
        remove(material.getId());
        materials.add(material);
    }

    public synchronized void remove(int id) {
        for (int i = materials.size() - 1; i >= 0; i--) {
            if (materials.get(i).getId() == id) {
                materials.remove(i);
            }
        }
    }

    public synchronized void clear() {
        materials.clear();
    }

    /** The material chosen last, or null. */
    public synchronized ARMaterial getCurrentMaterial() {
        return materials.isEmpty() ? null : materials.get(materials.size() - 1);
    }

    /** The id of the material chosen last, or -1. */
    public synchronized int getMaterialId() {
        ARMaterial material = getCurrentMaterial();
        return material == null ? -1 : material.getId();
    }

    public synchronized List<Integer> getMaterialIds() {
        List<Integer> ids = new ArrayList<>();
        for (ARMaterial material : materials) {
            ids.add(material.getId());
        }
        return ids;
    }

    /** A live picture is being made (its photo material is chosen). */
    public synchronized boolean isLiveImageMode() {
        for (ARMaterial material : materials) {
            if (material.getLiveType() == LIVE_TYPE_PHOTO) {
                return true;
            }
        }
        return false;
    }

    /** A material that follows the face in the camera is chosen. */
    public synchronized boolean isFaceMode() {
        return !materials.isEmpty() && !isLiveImageMode();
    }

    /** The appearance chosen for the live picture, or null. */
    public synchronized ARMaterial getAppearanceMaterial() {
        for (ARMaterial material : materials) {
            if (material.getLiveType() == LIVE_TYPE_APPEARANCE) {
                return material;
            }
        }
        return null;
    }
}
