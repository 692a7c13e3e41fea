package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ScopedWrapper extends KeymapTipsPopup {
    /**
     * Builds the popup with a tips builder on the given announcement view.
     */
    public ScopedWrapper(Announcement announcementView) {
        super(new KeymapTipsPopup.Builder(announcementView));
        AppMethodBeat.i(152845);
        AppMethodBeat.o(152845);
    }
}
