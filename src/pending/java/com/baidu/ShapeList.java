/*
 * Collects trim path segments in insertion order and applies them to a target path through
 * PathUtils2.drawSegment.
 */
package com.baidu;

import android.graphics.Path;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class ShapeList {
    public List<TrimPathContent> items;

    public ShapeList() {
        AppMethodBeat.i(42632);
        this.items = new ArrayList<>();
        AppMethodBeat.o(42632);
    }

    public void addSegment(TrimPathContent pathSegment) {
        AppMethodBeat.i(42638);
        this.items.add(pathSegment);
        AppMethodBeat.o(42638);
    }

    public void drawAll(Path targetPath) {
        AppMethodBeat.i(42643);
        // Walks from the last added segment to the first, so later segments are applied before
        // earlier ones.
        for (int i = this.items.size() - 1; i >= 0; i--) {
            PathUtils2.drawSegment(targetPath, this.items.get(i));
        }
        AppMethodBeat.o(42643);
    }
}
