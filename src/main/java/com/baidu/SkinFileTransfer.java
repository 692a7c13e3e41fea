/*
 * Configures a resumable transfer for skin files: source and destination directories both resolve
 * a "skins/" path through the base class helpers, and getSize reports a fixed 3.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.jetbrains.annotations.NotNull;

import java.io.File;

public final class SkinFileTransfer extends ResumableTransferTask {
    @Override
    public int getSize() {
        return 3;
    }

    public SkinFileTransfer(@NotNull FileTransferCallback transferAPI) {
        // The callback goes straight to the base transfer task.
        super(transferAPI);
        AppMethodBeat.i(140727);
        AppMethodBeat.o(140727);
    }

    @Override
    @NotNull
    public File getSourceDir() {
        AppMethodBeat.i(140729);
        File file = getSourceFile("skins/");
        AppMethodBeat.o(140729);
        return file;
    }

    @Override
    @NotNull
    public File getDestDir() {
        AppMethodBeat.i(140728);
        File file = getDestFile("skins/");
        AppMethodBeat.o(140728);
        return file;
    }
}
