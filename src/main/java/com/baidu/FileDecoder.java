/*
 * Glide ResourceDecoder that hands a File through unchanged by wrapping it in a FileResource, so
 * no decoding takes place. handles answers true for every source via handlesFile, and width,
 * height and options are ignored.
 */
package com.baidu;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.file.FileResource;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.IOException;

public class FileDecoder implements ResourceDecoder {
    public Resource<File> decodeFile(File source, int width, int height, Options options) {
        AppMethodBeat.i(12909);
        Resource<File> fileResource = new FileResource(source);
        AppMethodBeat.o(12909);
        return fileResource;
    }

    @Override
    public boolean handles(Object source, Options options) throws IOException {
        AppMethodBeat.i(12918);
        // The cast throws ClassCastException if Glide passes a source that is not a File.
        boolean handlesFile = handlesFile((File) source, options);
        AppMethodBeat.o(12918);
        return handlesFile;
    }

    public boolean handlesFile(File file, Options decodeOptions) {
        return true;
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) throws IOException {
        AppMethodBeat.i(12914);
        // Width and height play no part; the resource is the source file itself.
        Resource<File> decodeFile = decodeFile((File) source, width, height, options);
        AppMethodBeat.o(12914);
        return decodeFile;
    }
}
