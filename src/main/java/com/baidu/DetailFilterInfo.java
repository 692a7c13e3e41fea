/*
 * Immutable value object pairing an image filter model with its thumbnail, bg and lut files and
 * two processing statuses. Every argument goes through a not-null check in the constructor, so
 * equals, hashCode and toString read all six fields with no null handling of their own.
 */
package com.baidu;

import com.baidu.Preconditions4;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.repository.skin.model.ImageFilterModel;
import com.baidu.input.shop.ui.imageeditor.ProcessStatus;

import java.io.File;

public final class DetailFilterInfo {
    public final ImageFilterModel rawFilterData;
    public final File thumbnail;
    public final File bg;
    public final File lut;
    public final ProcessStatus loadStatus;
    public final ProcessStatus applyStatus;

    /**
     * Each argument goes through Preconditions4.checkParameterIsNotNull, labelled with its
     * parameter name, before any field is assigned.
     */
    public DetailFilterInfo(ImageFilterModel rawFilterData, File thumbnail, File bg, File lut, ProcessStatus loadStatus, ProcessStatus applyStatus) {
        Preconditions4.checkParameterIsNotNull(rawFilterData, "rawFilterData");
        Preconditions4.checkParameterIsNotNull(thumbnail, "thumbnail");
        Preconditions4.checkParameterIsNotNull(bg, "bg");
        Preconditions4.checkParameterIsNotNull(lut, "lut");
        Preconditions4.checkParameterIsNotNull(loadStatus, "loadStatus");
        Preconditions4.checkParameterIsNotNull(applyStatus, "applyStatus");
        AppMethodBeat.i(36765);
        this.rawFilterData = rawFilterData;
        this.thumbnail = thumbnail;
        this.bg = bg;
        this.lut = lut;
        this.loadStatus = loadStatus;
        this.applyStatus = applyStatus;
        AppMethodBeat.o(36765);
    }

    public final ProcessStatus getApplyStatus() {
        return this.applyStatus;
    }

    public final File getBg() {
        return this.bg;
    }

    public final File getLut() {
        return this.lut;
    }

    public final ImageFilterModel getRawFilterData() {
        return this.rawFilterData;
    }

    public final File getThumbnail() {
        return this.thumbnail;
    }

    /**
     * Two instances are equal only when the model and all three files match under
     * Preconditions4.areEqual and both statuses are the same reference; the checks stop at the
     * first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        AppMethodBeat.i(36907);
        if (this == other) {
            AppMethodBeat.o(36907);
            return true;
        }
        if (!(other instanceof DetailFilterInfo)) {
            AppMethodBeat.o(36907);
            return false;
        }
        DetailFilterInfo detailFilterInfo = (DetailFilterInfo) other;
        if (!Preconditions4.areEqual(this.rawFilterData, detailFilterInfo.rawFilterData)) {
            AppMethodBeat.o(36907);
            return false;
        } else if (!Preconditions4.areEqual(this.thumbnail, detailFilterInfo.thumbnail)) {
            AppMethodBeat.o(36907);
            return false;
        } else if (!Preconditions4.areEqual(this.bg, detailFilterInfo.bg)) {
            AppMethodBeat.o(36907);
            return false;
        } else if (!Preconditions4.areEqual(this.lut, detailFilterInfo.lut)) {
            AppMethodBeat.o(36907);
            return false;
        } else if (this.loadStatus != detailFilterInfo.loadStatus) {
            AppMethodBeat.o(36907);
            return false;
        } else if (this.applyStatus == detailFilterInfo.applyStatus) {
            AppMethodBeat.o(36907);
            return true;
        } else {
            AppMethodBeat.o(36907);
            return false;
        }
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(36899);
        // Folds the six field hashes in declaration order, multiplying the running value by 31
        // before each addition, with int overflow wrapping silently. If every field hashed to 1,
        // the result would be 31^5+31^4+31^3+31^2+31+1 = 29583456.
        int hashCode = (((((((((this.rawFilterData.hashCode() * 31) + this.thumbnail.hashCode()) * 31) + this.bg.hashCode()) * 31) + this.lut.hashCode()) * 31) + this.loadStatus.hashCode()) * 31) + this.applyStatus.hashCode();
        AppMethodBeat.o(36899);
        return hashCode;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(36889);
        // Produces text of the form DetailFilterInfo(rawFilterData=..., thumbnail=..., ...), using
        // each field's own toString.
        String str = "DetailFilterInfo(rawFilterData=" + this.rawFilterData + ", thumbnail=" + this.thumbnail + ", bg=" + this.bg + ", lut=" + this.lut + ", loadStatus=" + this.loadStatus + ", applyStatus=" + this.applyStatus + ')';
        AppMethodBeat.o(36889);
        return str;
    }
}
