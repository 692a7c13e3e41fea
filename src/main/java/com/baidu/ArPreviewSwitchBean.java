/*
 * Holds the inputs of one AR preview switch as a plain value object: a record type, a cache path,
 * paths for GIF, PNG, MP4 and WAV output, two width/height pairs, a tag, and the
 * MaterialRecordHelper it came from. All data enters through the constructor, and the getters
 * return the public fields as they stand. Because the fields are public, a later write by any
 * holder also shows through the getters.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.armake.view.material.MaterialRecordHelper;

public class ArPreviewSwitchBean {
    public String cachePath;
    public int finalImageHeight;
    public int finalImageWidth;
    public String gifPath;
    public int imageHeight;
    public int imageWidth;
    public String mp4Path;
    public int materialId;
    public MaterialRecordHelper materialRecordHelper;
    public String pngPath;
    public int recordType;
    public String tag;
    public String wavPath;

    /**
     * Arguments map in order to recordType, cachePath, gifPath, pngPath, mp4Path, wavPath,
     * imageWidth, imageHeight, finalImageWidth, finalImageHeight, tag and helper. The tag comes
     * after the four sizes, not beside the other strings.
     */
    public ArPreviewSwitchBean(int i, String str, String str2, String str3, String str4, String str5, int i2, int i3, int i4, int i5, String str6, MaterialRecordHelper helper) {
        AppMethodBeat.i(138710);
        this.recordType = i;
        this.cachePath = str;
        this.gifPath = str2;
        this.pngPath = str3;
        this.mp4Path = str4;
        this.wavPath = str5;
        this.imageWidth = i2;
        this.imageHeight = i3;
        this.finalImageWidth = i4;
        this.finalImageHeight = i5;
        this.materialRecordHelper = helper;
        // materialId is read from helper once, here, so helper must not be null. A later change to
        // the helper's id is not reflected in this field.
        this.materialId = helper.getMaterialId();
        this.tag = str6;
        AppMethodBeat.o(138710);
    }

    public String getTag() {
        return this.tag;
    }

    public int getFinalImageHeight() {
        return this.finalImageHeight;
    }

    public int getFinalImageWidth() {
        return this.finalImageWidth;
    }

    public String getGifPath() {
        return this.gifPath;
    }

    public int getImageHeight() {
        return this.imageHeight;
    }

    public int getImageWidth() {
        return this.imageWidth;
    }

    public String getMp4Path() {
        return this.mp4Path;
    }

    public int getMaterialId() {
        return this.materialId;
    }

    public MaterialRecordHelper getMaterialRecordHelper() {
        return this.materialRecordHelper;
    }

    public String getPngPath() {
        return this.pngPath;
    }

    public int getRecordType() {
        return this.recordType;
    }

    public String getWavPath() {
        return this.wavPath;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(138712);
        // Leaves out tag and materialRecordHelper. The Object.toString prefix keeps separate
        // instances apart when they are logged.
        String str = super.toString() + ", ARPreviewSwitchBean[" + "mCachePath: " + this.cachePath + ", mGifPath: " + this.gifPath + ", mMP4Path: " + this.mp4Path + ", mPngPath: " + this.pngPath + ", mWavPath: " + this.wavPath + ", mFinalImageHeight: " + this.finalImageHeight + ", mFinalImageWidth: " + this.finalImageWidth + ", mImageHeight: " + this.imageHeight + ", mImageWidth: " + this.imageWidth + ", mMaterialId: " + this.materialId + ", mRecordType: " + this.recordType + "]";
        AppMethodBeat.o(138712);
        return str;
    }
}
