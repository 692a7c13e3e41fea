/*
 * Immutable pair of a smear action and a brush size with value-style equality. equals compares
 * both fields by reference and hashCode hashes both fields, so equal configs always hash alike.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.ui.imageeditor.SmearAction;
import com.baidu.input.shop.ui.imageeditor.SmearBrushSize;

import java.util.Objects;

public final class SmearConfig {

    public final SmearAction action;

    public final SmearBrushSize brushSize;

    public SmearConfig(SmearAction smearAction, SmearBrushSize smearBrushSize) {
        AppMethodBeat.i(54304);
        this.action = smearAction;
        this.brushSize = smearBrushSize;
        AppMethodBeat.o(54304);
    }

    public final SmearAction getAction() {
        return this.action;
    }

    public final SmearBrushSize getBrushSize() {
        return this.brushSize;
    }

    @Override
    public boolean equals(Object obj) {
        // Also rejects null, since instanceof is false for it.
        if (!(obj instanceof SmearConfig)) {
            return false;
        }
        SmearAction smearAction = this.action;
        SmearConfig smearConfig = (SmearConfig) obj;
        // Comparison is by reference: two null fields count as equal, but distinct equivalent
        // objects do not.
        return smearAction == smearConfig.action && this.brushSize == smearConfig.brushSize;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(54326);
        int hash = Objects.hash(this.action, this.brushSize);
        AppMethodBeat.o(54326);
        return hash;
    }
}
