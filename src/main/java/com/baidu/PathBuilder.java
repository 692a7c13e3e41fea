/*
 * Builds local paths for stick-pack resources under the external files directory.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class PathBuilder {
    static {
        AppMethodBeat.i(139666);
        new PathBuilder();
        AppMethodBeat.o(139666);
    }

    /**
     * A null id fails Preconditions4.checkNotNull before any path is built.
     */
    public static final String getStickPackLocalPath(String str) {
        AppMethodBeat.i(139665);
        Preconditions4.checkNotNull(str, "resourceId");
        String text = FilePathManager.getInstance().getExternalFilesPath(Preconditions4.format(".stick_pack_local/", (Object) str));
        AppMethodBeat.o(139665);
        return text;
    }

    private PathBuilder() {
    }
}
