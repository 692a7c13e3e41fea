package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ScopedWrapper extends KeymapTipsPopup {
    /**
     * Builds the popup from the scope derived from the given announcement view.
     */
    public ScopedWrapper(Announcement announcementView) {
        super(ScopeFactory.fromParent(announcementView));
        AppMethodBeat.i(152845);
        AppMethodBeat.o(152845);
    }
}
