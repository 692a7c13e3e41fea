/*
 * Holds the mutable state of a smear image editor: the source file, the original, edited, mask and
 * preview bitmaps, the paint and erase brush sizes, the current SmearConfig and the recorded
 * SmearPathRecorder actions. Setting the original bitmap also sets the edited one, which picks the
 * fill color. resetActions seeds the action list from currentAction, so set the action first.
 */
package com.baidu;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.ui.imageeditor.SmearAction;
import com.baidu.input.shop.ui.imageeditor.SmearBrushSize;
import com.baidu.input.shop.utils.ImageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ImageEditorState {
    public SmearConfig currentAction;
    public Bitmap editedBitmap;
    /**
     * Android color int: -1 is opaque white and -16777216 is opaque black. It stays white until a
     * non-null edited bitmap is set.
     */
    public int fillColor;
    public File imageFile;
    public Bitmap maskBitmap;
    public Bitmap originalBitmap;
    /**
     * getActions hands out this live list, so changes made by callers show up here.
     */
    public final List<SmearPathRecorder> actions = new ArrayList();
    public SmearBrushSize paintBrushSize = SmearBrushSize.Level2;
    public SmearBrushSize eraseBrushSize = SmearBrushSize.Level2;
    public Bitmap previewBitmap;

    public ImageEditorState() {
        AppMethodBeat.i(39275);
        // Field initializers run before this body, so paintBrushSize is already Level2 when the
        // first action is built.
        this.currentAction = new SmearConfig(SmearAction.Paint, this.paintBrushSize);
        this.fillColor = -1;
        AppMethodBeat.o(39275);
    }

    public final List<SmearPathRecorder> getActions() {
        return this.actions;
    }

    public final SmearBrushSize getEraseBrushSize() {
        return this.eraseBrushSize;
    }

    public final void setEraseBrushSize(SmearBrushSize eraseBrushSize) {
        AppMethodBeat.i(39299);
        // The Kotlin null check throws on a null argument before the field changes.
        Intrinsics.checkNotNullParameter(eraseBrushSize, "<set-?>");
        this.eraseBrushSize = eraseBrushSize;
        AppMethodBeat.o(39299);
    }

    public final SmearBrushSize getPaintBrushSize() {
        return this.paintBrushSize;
    }

    public final void setPaintBrushSize(SmearBrushSize smearBrushSize) {
        AppMethodBeat.i(39297);
        Intrinsics.checkNotNullParameter(smearBrushSize, "<set-?>");
        this.paintBrushSize = smearBrushSize;
        AppMethodBeat.o(39297);
    }

    public final Bitmap getEditedBitmap() {
        return this.editedBitmap;
    }

    public final void setEditedBitmap(Bitmap value) {
        AppMethodBeat.i(39295);
        this.editedBitmap = value;
        // A null bitmap clears editedBitmap but keeps the previous fill color. A transparent image
        // gets white and any other image gets black.
        if (value != null) {
            this.fillColor = ImageHelper.INSTANCE.isTransparent(value) ? -1 : -16777216;
        }
        AppMethodBeat.o(39295);
    }

    public final int getFillColor() {
        return this.fillColor;
    }

    public final File getImageFile() {
        return this.imageFile;
    }

    public final void setImageFile(File file) {
        this.imageFile = file;
    }

    public final Bitmap getMaskBitmap() {
        return this.maskBitmap;
    }

    public final void setMaskBitmap(Bitmap bitmap) {
        this.maskBitmap = bitmap;
    }

    public final Bitmap getOriginalBitmap() {
        return this.originalBitmap;
    }

    public final boolean hasOriginalBitmap() {
        return this.originalBitmap != null;
    }

    public final void setOriginalBitmap(Bitmap bitmap) {
        AppMethodBeat.i(39340);
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        this.originalBitmap = bitmap;
        // Going through setEditedBitmap makes the new original the edited image and recomputes the
        // fill color.
        setEditedBitmap(bitmap);
        AppMethodBeat.o(39340);
    }

    /**
     * Only the original is dropped, and editedBitmap still holds the last image that was set.
     */
    public final void clearOriginalBitmap() {
        this.originalBitmap = null;
    }

    public final SmearConfig getCurrentAction() {
        return this.currentAction;
    }

    public final void setCurrentAction(SmearConfig smearConfig) {
        AppMethodBeat.i(39301);
        Intrinsics.checkNotNullParameter(smearConfig, "<set-?>");
        this.currentAction = smearConfig;
        AppMethodBeat.o(39301);
    }

    public final void resetActions() {
        AppMethodBeat.i(39328);
        this.actions.clear();
        // After a reset the list holds exactly one recorder, built from the current currentAction.
        this.actions.add(new SmearPathRecorder(this.currentAction));
        AppMethodBeat.o(39328);
    }

    public final Bitmap getPreviewBitmap() {
        return this.previewBitmap;
    }

    public final void setPreviewBitmap(Bitmap value) {
        this.previewBitmap = value;
    }
}
