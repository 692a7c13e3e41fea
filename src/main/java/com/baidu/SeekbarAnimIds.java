package com.baidu;

import com.baidu.input_vivo.R;

/** The animations of the seek bar's value toast (show / dismiss). */
public final class SeekbarAnimIds {

    private SeekbarAnimIds() {
    }

    public static final int torviria_seekbar_popup_view_dismiss_rom14_0 = R.anim.torviria_seekbar_popup_view_dismiss_rom14_0;
    public static final int torviria_seekbar_popup_view_show_rom14_0 = R.anim.torviria_seekbar_popup_view_show_rom14_0;
}
