/*
 * Extends ElementHolder2 so that after the base class handles a page scroll, the scroll state and
 * flags are also passed to an optional LayoutItem listener. The fraction itself is not passed on.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ProgressView extends ElementHolder2 {
    public LayoutItem listener;

    public ProgressView(StyleIndex styleIndex, StyleIndex secondStyleIndex) {
        super(styleIndex, secondStyleIndex);
    }

    public void setListener(LayoutItem listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(float fraction, int state, int flags) {
        AppMethodBeat.i(57112);
        super.onPageScrolled(fraction, state, flags);
        LayoutItem layoutItem = this.listener;
        if (layoutItem != null) {
            layoutItem.setState(state);
            this.listener.setFlags(flags);
        }
        AppMethodBeat.o(57112);
    }
}
