/*
 * Classifies an opened image file as GIF when its first three bytes are the ASCII letters G, I, F,
 * and as a generic image otherwise.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.imageloader.ImageType;

import java.io.FileInputStream;
import java.io.IOException;

public class ImageTypeDetector {

    public static ImageType detectImageType(FileInputStream in) {
        ImageType imageType;
        AppMethodBeat.i(54159);
        try {
            byte[] headerBytes = new byte[3];
            // This read advances the stream by up to three bytes. A short read leaves zeros in the
            // buffer and a read error is logged, and both cases give IMAGE.
            in.read(headerBytes, 0, 3);

            if (headerBytes[0] == 'G' && headerBytes[1] == 'I' && headerBytes[2] == 'F') {
                imageType = ImageType.GIF;
                AppMethodBeat.o(54159);
                return imageType;
            }
        } catch (IOException e) {
            Logger11.logException(e);
        }
        imageType = ImageType.IMAGE;
        AppMethodBeat.o(54159);
        return imageType;
    }

}
