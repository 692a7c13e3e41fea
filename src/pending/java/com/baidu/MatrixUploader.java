/*
 * Passes the given float matrix unchanged to applyMatrix on the callback held by the ImeHolder
 * singleton.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class MatrixUploader {

    public static void uploadMatrix(float[][] matrix) {
        AppMethodBeat.i(111558);
        ImeHolder.getInstance().getCallback().applyMatrix(matrix);
        AppMethodBeat.o(111558);
    }
}
