/*
 * A ResumableTransferTask whose source and destination directories are both resolved from the
 * relative path ".sym/", and whose getSize returns the fixed value 2.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

public final class SymbolFileCache extends ResumableTransferTask
{
    public SymbolFileCache(FileTransferCallback fileTransferCallback)
    {
        super(fileTransferCallback);
        // Java requires the super call to come first, so the superclass constructor has already
        // run with the callback before this null check takes place.
        Preconditions4.checkNotNull(fileTransferCallback, "transferAPI");
        AppMethodBeat.i(144431);
        AppMethodBeat.o(144431);
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public File getSourceDir() {
        AppMethodBeat.i(144432);
        File sourceFile = getSourceFile(".sym/");
        AppMethodBeat.o(144432);
        return sourceFile;
    }

    @Override
    public File getDestDir() {
        AppMethodBeat.i(144433);
        File destFile = getDestFile(".sym/");
        AppMethodBeat.o(144433);
        return destFile;
    }
}
