/*
 * Inflates the no_result_view layout once, in the constructor, and hands out that same root view
 * on every getView call.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class NoResultView implements ViewProvider {

    public Context context;
    public RelativeLayout rootView;

    public NoResultView(Context context) {
        AppMethodBeat.i(133648);
        this.context = context;
        inflateView();
        AppMethodBeat.o(133648);
    }

    public final void inflateView() {
        AppMethodBeat.i(133649);
        // A null parent with attachToRoot false returns the layout's own root, unattached. The
        // cast requires that root to be a RelativeLayout.
        rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.no_result_view, null, false);
        AppMethodBeat.o(133649);
    }

    @Override
    public View getView() {
        return rootView;
    }
}
