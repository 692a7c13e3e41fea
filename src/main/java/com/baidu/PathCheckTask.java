/*
 * Unzips the archive at sourcePath into parentPath when run as a PriorityCallable at default
 * priority. The result is a Boolean: false for a null source or a negative unzip result.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

public class PathCheckTask extends PriorityCallable {
    public String sourcePath;
    public String parentPath;

    public PathCheckTask(String sourcePath, String parentPath) {
        super(PriorityCallable.defaultPriority);
        this.sourcePath = sourcePath;
        this.parentPath = parentPath;
    }

    @Override
    public Object call() {
        AppMethodBeat.i(18511);
        Boolean checkPath = checkPath();
        AppMethodBeat.o(18511);
        return checkPath;
    }

    public Boolean checkPath() {
        AppMethodBeat.i(18507);
        String str = this.sourcePath;
        if (str == null) {
            Boolean valueOf = Boolean.valueOf(false);
            AppMethodBeat.o(18507);
            return valueOf;
        }
        File file = new File(str);
        if (this.parentPath == null) {
            // A null target defaults to the archive's own directory, for example "/a/b/x.zip" to
            // "/a/b". The resolved value is stored in the field for later calls.
            this.parentPath = file.getParent();
        }
        int unzip = ZipExtractor2.unzip(file, new File(this.parentPath));
        Boolean valueOf2 = Boolean.valueOf(true);
        // Only a negative count from ZipExtractor2.unzip counts as failure. Zero, for example,
        // still returns true.
        if (unzip < 0) {
            valueOf2 = false;
        }
        AppMethodBeat.o(18507);
        return valueOf2;
    }
}
