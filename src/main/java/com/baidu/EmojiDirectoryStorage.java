/*
 * Transfers the emoji folder: source and destination are both the "/.emoji/" path resolved through
 * ResumableTransferTask's getSourceFile and getDestFile, and getSize reports a fixed 1.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

public final class EmojiDirectoryStorage extends ResumableTransferTask {
    @Override
    public int getSize() {
        return 1;
    }

    public EmojiDirectoryStorage(FileTransferCallback fileTransferCallback) {
        super(fileTransferCallback);
        // Java requires the super call first, so the callback reaches the superclass before this
        // null check runs.
        Preconditions4.checkParameterNotNull(fileTransferCallback, "transferAPI");
        AppMethodBeat.i(153131);
        AppMethodBeat.o(153131);
    }

    @Override
    public File getSourceDir() {
        AppMethodBeat.i(153133);
        File file = getSourceFile("/.emoji/");
        AppMethodBeat.o(153133);
        return file;
    }

    @Override
    public File getDestDir() {
        AppMethodBeat.i(153132);
        File file = getDestFile("/.emoji/");
        AppMethodBeat.o(153132);
        return file;
    }
}
