/*
 * A hover Scene that divides its area among child scenes, each covering the bounding box of the
 * rects it reports. a(Map) must run first: it passes each child its target views, then records
 * that child's rects and bounds. The other overrides find the child whose bounds hold a point or a
 * hot spot and use its values, falling back to this scene's own fields or the superclass. Matches
 * are found in HashMap iteration order, which is not defined when bounds overlap.
 */
package com.baidu;

import android.graphics.Rect;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.widget.hover.base.Scene;
import com.vivo.widget.hover.view.TargetView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RegionScene extends Scene {
    public final Map<Scene, List<Rect>> regionRects;
    public final Map<Scene, Rect> regionBounds;

    public RegionScene() {
        AppMethodBeat.i(31535);
        this.regionRects = new HashMap<>();
        this.regionBounds = new HashMap<>();
        AppMethodBeat.o(31535);
    }

    @Override
    public void a(int i, int i2, int i3, int i4, Rect rect, TargetView targetView, ShadowImageView shadowImageView) {
        AppMethodBeat.i(31542);
        Scene findSceneAt = findSceneAt(i3, i4);
        float f = this.d;
        float f2 = this.e;
        if (findSceneAt != null) {
            f = findSceneAt.b();
            f2 = findSceneAt.c();
        }
        shadowImageView.setTranslationX(shadowImageView.getTranslationX() + (i * f));
        shadowImageView.setTranslationY(shadowImageView.getTranslationY() + (i2 * f2));
        AppMethodBeat.o(31542);
    }

    @Override
    public Scene b(TargetView targetView) {
        AppMethodBeat.i(31583);
        Rect hotSpot = targetView.getHotSpot();
        Scene scene = null;
        for (Map.Entry<Scene, Rect> entry : this.regionBounds.entrySet()) {
            if (entry.getValue().contains(hotSpot)) {
                scene = entry.getKey();
                break;
            }
        }
        AppMethodBeat.o(31583);
        return scene;
    }

    @Override
    public float[] c(TargetView targetView) {
        AppMethodBeat.i(31597);
        Scene childScene = b(targetView);
        if (childScene != null) {
            float[] fArr = {childScene.e(), childScene.f()};
            AppMethodBeat.o(31597);
            return fArr;
        }
        float[] coefficients = super.c(targetView);
        AppMethodBeat.o(31597);
        return coefficients;
    }

    @Override
    public boolean a(int i, int i2, Scene scene) {
        AppMethodBeat.i(31549);
        // A given scene answers for itself. Otherwise the child under the point answers, and a
        // point outside every child's bounds gives false.
        if (scene != null) {
            boolean containsPoint = scene.a(i, i2, scene);
            AppMethodBeat.o(31549);
            return containsPoint;
        }
        Scene findSceneAt = findSceneAt(i, i2);
        if (findSceneAt != null) {
            boolean containsPoint2 = findSceneAt.a(i, i2, findSceneAt);
            AppMethodBeat.o(31549);
            return containsPoint2;
        }
        AppMethodBeat.o(31549);
        return false;
    }

    @Override
    public void a(Map<View, List<TargetView>> map) {
        AppMethodBeat.i(31572);
        if (map == null) {
            AppMethodBeat.o(31572);
            return;
        }
        // Children are keyed by the scene of each list's first target view, so lists that share
        // that scene overwrite each other's entry.
        this.regionRects.clear();
        for (Map.Entry<View, List<TargetView>> entry : map.entrySet()) {
            if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                Scene scene = entry.getValue().get(0).getScene();
                List<TargetView> value = entry.getValue();
                if (scene != null && value != null) {
                    scene.a(value);
                    List<Rect> list = scene.a();
                    this.regionRects.put(scene, list);
                }
            }
        }
        // bounding rectangle of every child scene's rects
        this.regionBounds.clear();
        for (Map.Entry<Scene, List<Rect>> entry2 : this.regionRects.entrySet()) {
            Scene key = entry2.getKey();
            List<Rect> value2 = entry2.getValue();
            // A child with a null or empty rect list gets no bounds, so no lookup finds it.
            if (value2 != null && !value2.isEmpty()) {
                // The box starts at the first rect and then widens. For example, (0,0,10,10) and
                // (5,5,20,8) give (0,0,20,10).
                Rect rect = value2.get(0);
                int i = rect.left;
                int i2 = rect.top;
                int i3 = rect.right;
                int i4 = rect.bottom;
                for (Rect rect2 : value2) {
                    i = Math.min(i, rect2.left);
                    i2 = Math.min(i2, rect2.top);
                    i3 = Math.max(i3, rect2.right);
                    i4 = Math.max(i4, rect2.bottom);
                }
                Rect rect3 = new Rect(i, i2, i3, i4);
                this.regionBounds.put(key, rect3);
            }
        }
        AppMethodBeat.o(31572);
    }

    @Override
    public long a(TargetView targetView) {
        AppMethodBeat.i(31588);
        Scene childScene = b(targetView);
        if (childScene != null) {
            long duration = childScene.d();
            AppMethodBeat.o(31588);
            return duration;
        }
        long durationFor = super.a(targetView);
        AppMethodBeat.o(31588);
        return durationFor;
    }

    /**
     * Rect.contains(x, y) includes the left and top edges but not the right and bottom ones. A
     * point on a shared edge therefore matches the child whose bounds start there.
     */
    public final Scene findSceneAt(int i, int i2) {
        AppMethodBeat.i(31607);
        Scene scene = null;
        Iterator<Map.Entry<Scene, Rect>> it2 = this.regionBounds.entrySet().iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Map.Entry<Scene, Rect> next = it2.next();
            if (next.getValue().contains(i, i2)) {
                scene = next.getKey();
                break;
            }
        }
        AppMethodBeat.o(31607);
        return scene;
    }

    @Override
    public List<Rect> a() {
        return null;
    }

    @Override
    public void a(List<TargetView> list) {
    }
}
