/*
 * Transfer task whose source and destination are the "theme/" subpath, resolved by the base
 * class's getSourceFile and getDestFile; getSize always reports 4.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

public final class ThemeFileStore extends ResumableTransferTask {
    @Override // com.baidu.ResumableTransferTask
    public int getSize() {
        return 4;
    }

    @Override // com.baidu.ResumableTransferTask
    public File getDestDir() {
        AppMethodBeat.i(145736);
        File file = getDestFile("theme/");
        AppMethodBeat.o(145736);
        return file;
    }

    @Override // com.baidu.ResumableTransferTask
    public File getSourceDir() {
        AppMethodBeat.i(145737);
        File file = getSourceFile("theme/");
        AppMethodBeat.o(145737);
        return file;
    }

    public ThemeFileStore(FileTransferCallback fileTransferCallback) {
        super(fileTransferCallback);
        AppMethodBeat.i(145735);
        AppMethodBeat.o(145735);
    }
}
