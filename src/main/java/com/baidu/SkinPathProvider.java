/*
 * A path builder for skin resources that reports type 2. Its root directory joins the internal
 * files path for "oem/skin/" with a fixed density folder. buildPath ignores its argument and
 * returns that root.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

public final class SkinPathProvider extends ResourcePathBuilder {
    @Override
    public byte getType() {
        return 2;
    }

    @Override
    public String getRootDir() {
        AppMethodBeat.i(141721);
        String join = Preconditions4.join(FilePathManager.getInstance().getInternalFilesPath("oem/skin/"), (Object) getDensityDir());
        AppMethodBeat.o(141721);
        return join;
    }

    @Override
    public String getDensityDir() {
        AppMethodBeat.i(141722);
        // The density folder is always "1080" joined with the separator, whatever the device's
        // screen.
        String join = Preconditions4.join("1080", (Object) File.separator);
        AppMethodBeat.o(141722);
        return join;
    }

    @Override
    public String getBaseDir() {
        AppMethodBeat.i(141720);
        // getResDir comes from the superclass; the base directory is the root, then that folder,
        // then a trailing separator.
        String str = getRootDir() + getResDir() + File.separator;
        AppMethodBeat.o(141720);
        return str;
    }

    @Override
    public String buildPath(byte b) {
        AppMethodBeat.i(141719);
        // The byte argument is not used, so every type gets the same root directory.
        String rootDir = getRootDir();
        AppMethodBeat.o(141719);
        return rootDir;
    }
}
