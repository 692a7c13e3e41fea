/*
 * Hover scene that merges target views into one hit rectangle per row. updateRegions groups
 * targets by the top edge of their hot spot, unions each group's hot spots and stores the results
 * in targetRects. containsPoint tests a point against those rectangles, and getRects exposes the
 * same live list. translateTarget moves only the shadow view and ignores its rect and target view
 * arguments.
 */
package com.baidu;

import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.widget.hover.base.Scene;
import com.vivo.widget.hover.view.TargetView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TargetRectScene extends Scene {
    /**
     * Filled only by updateRegions. Its order follows HashMap iteration, not screen position.
     */
    public final List<Rect> targetRects;

    public TargetRectScene() {
        AppMethodBeat.i(32575);
        this.targetRects = new ArrayList();
        AppMethodBeat.o(32575);
    }

    @Override // com.vivo.widget.hover.base.Scene
    public void translateTarget(int i, int i2, int i3, int i4, Rect rect, TargetView targetView, ShadowImageView shadowImageView) {
        AppMethodBeat.i(32616);
        // Decor-style shadows scale the offsets by decorCoefficientX and decorCoefficientY, others by their own move
        // coefficients. The result is added to the current translation, so calls accumulate. With
        // a coefficient of 0.5 and i = 10, the shadow moves 5 pixels.
        shadowImageView.setTranslationX(shadowImageView.getTranslationX() + (shadowImageView.isDecorStyle() ? this.decorCoefficientX : shadowImageView.getMoveCoefficientX()) * i);
        shadowImageView.setTranslationY(shadowImageView.getTranslationY() + (shadowImageView.isDecorStyle() ? this.decorCoefficientY : shadowImageView.getMoveCoefficientY()) * i2);
        AppMethodBeat.o(32616);
    }

    /**
     * Buckets targets by exact hotSpot.top, so tops that differ by one pixel land in different
     * rows. Within each bucket, targets are sorted by the target view's left coordinate,
     * ascending. With tops 10, 10, 40 and lefts 50, 5, 0, the result is {10: [left 5, left 50],
     * 40: [left 0]}.
     */
    public final HashMap<Integer, List<TargetView>> groupByTop(List<TargetView> list) {
        AppMethodBeat.i(32649);
        HashMap<Integer, List<TargetView>> hashMap = new HashMap<>();
        for (TargetView targetView : list) {
            int i = targetView.getHotSpot().top;
            if (hashMap.containsKey(Integer.valueOf(i))) {
                // requireNonNull cannot fail here, because containsKey has just confirmed the key
                // maps to a list this method created.
                Objects.requireNonNull(hashMap.get(Integer.valueOf(i))).add(targetView);
            } else {
                ArrayList arrayList = new ArrayList();
                arrayList.add(targetView);
                hashMap.put(Integer.valueOf(i), arrayList);
            }
        }
        for (Map.Entry<Integer, List<TargetView>> entry : hashMap.entrySet()) {
            // Only left is compared. Views with equal left keep their insertion order, since
            // List.sort is stable.
            entry.getValue().sort(new Comparator<TargetView>() {
                public int compareByLeft(TargetView targetView, TargetView targetView2) {
                    AppMethodBeat.i(31989);
                    int compare = Integer.compare(targetView.getTargetView().getLeft(), targetView2.getTargetView().getLeft());
                    AppMethodBeat.o(31989);
                    return compare;
                }

                @Override // java.util.Comparator
                public int compare(TargetView targetView, TargetView targetView2) {
                    AppMethodBeat.i(31996);
                    int compareByLeft = compareByLeft(targetView, targetView2);
                    AppMethodBeat.o(31996);
                    return compareByLeft;
                }
            });
        }
        AppMethodBeat.o(32649);
        return hashMap;
    }

    @Override // com.vivo.widget.hover.base.Scene
    public boolean containsPoint(int i, int i2, Scene scene) {
        boolean z;
        AppMethodBeat.i(32624);
        Iterator<Rect> it = this.targetRects.iterator();
        while (true) {
            if (it.hasNext()) {
                if (it.next().contains(i, i2)) {
                    z = true;
                    break;
                }
            } else {
                z = false;
                break;
            }
        }
        AppMethodBeat.o(32624);
        return z;
    }

    @Override // com.vivo.widget.hover.base.Scene
    public void updateRegions(List<TargetView> list) {
        AppMethodBeat.i(32633);
        HashMap<Integer, List<TargetView>> groupByTop = groupByTop(list);
        // Rebuilt from scratch on every call. getRects() returns this same list, so callers holding it
        // see the change.
        this.targetRects.clear();
        for (Map.Entry<Integer, List<TargetView>> entry : groupByTop.entrySet()) {
            List<TargetView> value = entry.getValue();
            // The rect must start empty, because Rect.union copies the argument into an empty rect
            // instead of stretching toward the origin. Hot spots (10,10,30,20) and (40,10,60,25)
            // therefore give (10,10,60,25), not (0,0,60,25).
            Rect rect = new Rect(0, 0, 0, 0);
            for (TargetView targetView : value) {
                rect.union(targetView.getHotSpot());
            }
            this.targetRects.add(rect);
        }
        AppMethodBeat.o(32633);
    }

    @Override // com.vivo.widget.hover.base.Scene
    public List<Rect> getRects() {
        return this.targetRects;
    }
}
