/*
 * Image target that shows a loaded Bitmap in its ImageView: setResourceInternal casts the resource
 * to Bitmap and passes it to setBitmap.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ImageViewTarget extends ImageViewAnimatableTarget {
    public ImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    public void setBitmap(Bitmap bitmap) {
        AppMethodBeat.i(4278);
        ((ImageView) this.view).setImageBitmap(bitmap);
        AppMethodBeat.o(4278);
    }

    @Override // com.baidu.ImageViewAnimatableTarget
    public void setResourceInternal(Object obj) {
        AppMethodBeat.i(4280);
        // A resource of any type other than Bitmap throws ClassCastException here.
        setBitmap((Bitmap) obj);
        AppMethodBeat.o(4280);
    }
}
