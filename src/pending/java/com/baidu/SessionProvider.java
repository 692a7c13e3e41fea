/*
 * Supplies a newly built EditorPageConfig, returned as a plain Object, on each call to get.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SessionProvider implements Supplier3 {
    @Override
    public Object get() {
        AppMethodBeat.i(75306);
        EditorPageConfig editorPageConfig = new EditorPageConfig();
        AppMethodBeat.o(75306);
        return editorPageConfig;
    }
}
