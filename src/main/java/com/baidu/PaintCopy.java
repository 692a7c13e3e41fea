package com.baidu;

import android.graphics.Paint;

/**
 * The Paint that the views draw with: a plain {@link Paint}, kept as its own type so that the
 * drawing code names one class for all its paints.
 */
public class PaintCopy extends Paint {

    /** A paint with the default settings. */
    public PaintCopy() {
        super();
    }

    /** A paint with the given {@link Paint} flags set (e.g. {@link Paint#ANTI_ALIAS_FLAG}). */
    public PaintCopy(int flags) {
        super(flags);
    }

    /** A paint that copies the settings of the given one. */
    public PaintCopy(Paint paint) {
        super(paint);
    }
}
