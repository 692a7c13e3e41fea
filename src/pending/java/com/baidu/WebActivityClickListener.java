/*
 * A click listener bound to a Weibo SDK WebActivity that, on each click, calls b() on the
 * activity's g field between trace markers.
 */
package com.baidu;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.sina.weibo.sdk.web.WebActivity;

public final class WebActivityClickListener implements View.OnClickListener {
    /**
     * Holds the activity for as long as the listener itself is referenced.
     */
    public final WebActivity activity;

    public WebActivityClickListener(final WebActivity activity) {
        this.activity = activity;
        AppMethodBeat.i(112698);
        AppMethodBeat.o(112698);
    }

    @Override
    public final void onClick(final View v) {
        AppMethodBeat.i(112700);
        activity.g.b();
        AppMethodBeat.o(112700);
    }
}
