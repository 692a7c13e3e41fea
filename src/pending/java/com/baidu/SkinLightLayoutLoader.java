/*
 * Builds key lighting for a skin layout. Each key, plus a synthetic KEY_LIST key, gets a pair of
 * light rectangles derived from tracker styles. The keys, name list, first key code, active flag
 * and light items are then stored on a GestureData. setLayoutData must supply the GestureData,
 * keys and layout spec first. updateSkinLight then takes the layout's light layers, name lists and
 * animation entry from the host and runs buildLightLayout.
 */
package com.baidu;

import androidx.collection.ArrayMap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.facade.model.data.SkinLightAnimation;
import com.baidu.input.ime.params.facade.model.data.SkinLightLayoutConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SkinLightLayoutLoader extends BaseController {
    public GestureData lightLayoutConfig;
    public KeyItem2[] keyLayouts;
    public LayoutSpec2 layoutInfo;

    public SkinLightLayoutLoader(SkinResources2 skinResources2, DeviceLevel deviceLevel) {
        super(skinResources2, deviceLevel);
    }

    /**
     * Insets the rect by the gradient's padding and shifts it by the offsets; with left 10, right
     * 50, padding left 2 and right 3, and offset 5, the result spans 17 to 52.
     */
    public final RectF computeLightRect(Rect rect, float f, float f2, LightGradient lightGradient) {
        AppMethodBeat.i(119205);
        RectF rectF = new RectF();
        rectF.left = rect.left + lightGradient.left + f;
        rectF.right = rect.right - lightGradient.right + f;
        rectF.top = rect.top + lightGradient.top + f2;
        rectF.bottom = rect.bottom - lightGradient.bottom + f2;
        AppMethodBeat.o(119205);
        return rectF;
    }

    /**
     * Creates one item per spec, binds the keys and list key when the item has a key binder, and
     * sets the given active flag; a null list gives an empty list.
     */
    public final List<LightItem> buildLightItems(List<LayoutSpec> list, KeyItem2[] keyItem2Arr, KeyItem2 keyItem2, boolean active) {
        AppMethodBeat.i(119209);
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (LayoutSpec layoutSpec : list) {
                LightItem lightItem = (LightItem) layoutSpec.createItem(null);
                if (lightItem.getKeyBinder() != null) {
                    lightItem.getKeyBinder().bindKeys(keyItem2Arr, keyItem2);
                }
                lightItem.setActive(active);
                arrayList.add(lightItem);
            }
        }
        AppMethodBeat.o(119209);
        return arrayList;
    }

    public final void buildLightLayout(GestureData gestureData, ArrayMap<String, TrackerHolder> arrayMap2, List<LayoutSpec> list, List<LayoutSpec> list2, KeyItem2[] keyItem2Arr, LayoutSpec2 layoutSpec, boolean active) {
        KeyItem2 keyItem2;
        AppMethodBeat.i(119170);
        // With no tracker map, or with neither light list, the layout only gets an empty item list
        // and keeps its previous keys.
        if (arrayMap2 == null || (list == null && list2 == null)) {
            gestureData.setLightItems(new ArrayList());
            AppMethodBeat.o(119170);
            return;
        }
        // The key array must not be null; keys with no tracker entry under their name keep their
        // old light rect.
        for (KeyItem2 key : keyItem2Arr) {
            if (key != null) {
                TrackerHolder trackerHolder = arrayMap2.get(key.getName());
                if (trackerHolder != null) {
                    key.setLightRect(createKeyLightSpec(trackerHolder, key.layoutSpec));
                }
            }
        }
        // The KEY_LIST tracker entry, applied to the whole layout spec, yields an extra key named
        // KEY_LIST, or null when there is no entry or the spec does not qualify.
        ScalableRectPair createKeyLightSpec = createKeyLightSpec(arrayMap2.get("KEY_LIST"), layoutSpec);
        if (createKeyLightSpec != null) {
            keyItem2 = new KeyItem2();
            keyItem2.setName("KEY_LIST");
            keyItem2.setLightRect(createKeyLightSpec);
        } else {
            keyItem2 = null;
        }
        gestureData.setKeys(keyItem2Arr);
        gestureData.setListKey(keyItem2);
        gestureData.setNameList(list2);
        gestureData.setFirstKeyCode(getFirstKeyCode(list));
        gestureData.setActive(active);
        ArrayList arrayList = new ArrayList();
        // Light items are created with active set to true, whatever the layout's own flag is.
        arrayList.addAll(buildLightItems(list, keyItem2Arr, keyItem2, true));
        gestureData.setLightItems(arrayList);
        AppMethodBeat.o(119170);
    }

    /**
     * Only layout mode 0 with labels gets a rect. It starts at the offsets, is sizes[0] wide and
     * sizes[1] times columns tall, so offsets (4,6), sizes (30,10) and 3 columns give
     * Rect(4,6,34,36).
     */
    public final ScalableRectPair createKeyLightSpec(TrackerHolder trackerHolder, LayoutSpec2 layoutSpec2) {
        ScalableRectPair scalableRectPair;
        AppMethodBeat.i(119198);
        if (trackerHolder == null || layoutSpec2 == null || layoutSpec2.labels == null || layoutSpec2.layoutMode != 0) {
            scalableRectPair = null;
        } else {
            int i = layoutSpec2.columns;
            int[] iArr = layoutSpec2.sizes;
            int i2 = iArr[1] * i;
            int[] iArr2 = layoutSpec2.offsets;
            scalableRectPair = createLightSpec(trackerHolder, new Rect(iArr2[0], iArr2[1], iArr2[0] + iArr[0], iArr2[1] + i2));
        }
        AppMethodBeat.o(119198);
        return scalableRectPair;
    }

    /**
     * Builds two rects from the same base, one per style (primary, then secondary); the color and
     * alpha come from the secondary style and the style from the primary.
     */
    public final ScalableRectPair createLightSpec(TrackerHolder trackerHolder, Rect rect) {
        AppMethodBeat.i(119201);
        ScalableRectPair scalableRectPair = new ScalableRectPair(computeLightRect(rect, trackerHolder.getPrimaryStyle().offsetX, trackerHolder.getPrimaryStyle().offsetY, trackerHolder.getPrimaryStyle().padding), computeLightRect(rect, trackerHolder.getSecondaryStyle().offsetX, trackerHolder.getSecondaryStyle().offsetY, trackerHolder.getSecondaryStyle().padding), trackerHolder.getSecondaryStyle().color, trackerHolder.getPrimaryStyle().style, trackerHolder.getSecondaryStyle().alpha);
        AppMethodBeat.o(119201);
        return scalableRectPair;
    }

    /**
     * Reads the last index map of the first spec, which must be a LightLayer, and returns the
     * first value of the first non-empty entry in iteration order; any missing or empty part gives
     * 0.
     */
    public final int getFirstKeyCode(List<LayoutSpec> list) {
        StringIntListMap stringIntListMap;
        AppMethodBeat.i(119190);
        if (list != null && !list.isEmpty()) {
            int i = 0;
            List<StringIntListMap> indexMaps = ((LightLayer) list.get(0)).getIndexMaps();
            if (indexMaps != null && !indexMaps.isEmpty() && (stringIntListMap = indexMaps.get(indexMaps.size() - 1)) != null && stringIntListMap.indexMap != null && !stringIntListMap.indexMap.isEmpty()) {
                Iterator<Map.Entry<String, List<Integer>>> it = stringIntListMap.indexMap.entrySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Map.Entry<String, List<Integer>> next = it.next();
                    if (next != null) {
                        List<Integer> value = next.getValue();
                        if (value != null && !value.isEmpty()) {
                            i = value.get(0).intValue();
                            break;
                        }
                    }
                }
            }
            AppMethodBeat.o(119190);
            return i;
        }
        AppMethodBeat.o(119190);
        return 0;
    }

    /**
     * Must run before updateSkinLight, which does nothing while these fields are null.
     */
    public void setLayoutData(GestureData gestureData, KeyItem2[] keyItem2Arr, LayoutSpec2 layoutSpec2) {
        this.lightLayoutConfig = gestureData;
        this.keyLayouts = keyItem2Arr;
        this.layoutInfo = layoutSpec2;
    }

    public void updateSkinLight(SkinLightLayoutConfig skinLightLayoutConfig, SkinLightAnimation skinLightAnimation) {
        AppMethodBeat.i(119154);
        // Goes on only when both arguments and the stored layout data are present; beyond that
        // check, the arguments are not read.
        if (skinLightLayoutConfig != null && skinLightAnimation != null && this.lightLayoutConfig != null && this.keyLayouts != null) {
            String layoutName = this.lightLayoutConfig.getName();
            if (AppConfig.getSkinHost().getCurrentSkin() != null) {
                InputLookup inputLookup = AppConfig.getSkinHost().getCurrentSkin().getInputLookup();
                if (inputLookup != null) {
                    inputLookup.resolveName(this.options.getSkinInfo().getKey(), layoutName);
                    Map<String, List<LayoutSpec>> lightLayers = this.host.getLightLayers();
                    Map<String, List<LayoutSpec>> lightNameLists = this.host.getLightNameLists();
                    if (lightLayers == null || !lightLayers.containsKey(layoutName)) {
                        if (lightNameLists != null) {
                            lightNameLists.containsKey(layoutName);
                        }
                    }
                }
            }
            LightAnimationTable animationTable = this.host.getAnimationTable();
            // Whether the host flags this layout name sets the layout's active state.
            boolean isFlagSet = this.host.isFlagSet(layoutName);
            // An empty name or a missing animation table leaves the layout as it was.
            if (!TextUtils.isEmpty(layoutName) && animationTable != null && animationTable.entries != null) {
                List<LayoutSpec> list = this.host.getLightLayers() != null ? this.host.getLightLayers().get(layoutName) : null;
                List<LayoutSpec> list2 = this.host.getLightNameLists() != null ? this.host.getLightNameLists().get(layoutName) : null;
                // A name with no animation entry passes a null map, so buildLightLayout clears the
                // light items.
                buildLightLayout(this.lightLayoutConfig, animationTable.entries.get(layoutName), list, list2, this.keyLayouts, this.layoutInfo, isFlagSet);
            }
            AppMethodBeat.o(119154);
            return;
        }
        AppMethodBeat.o(119154);
    }
}
