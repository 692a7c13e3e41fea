/*
 * VirtualScrollbarDelegate that forwards each call to a VGridDelegate created with the indented
 * scrollbar style.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

@SuppressWarnings("AlibabaAvoidNullCheck") public class ScrollbarIndentHelper implements VirtualScrollbarDelegate {

    /**
     * Public, so callers may reach the VGridDelegate directly as well as through the forwarding
     * methods.
     */
    public VGridDelegate scrollbarHelper;

    public ScrollbarIndentHelper(View v, Context context) {
        AppMethodBeat.i(41794);

        scrollbarHelper = new VGridDelegate(v, context, null, 0, R.style.Torviria_VScrollbar_Indent);
        // Applies the view indent right away, so it is in place before any forwarded configuration
        // change arrives.
        scrollbarHelper.refreshViewIndent();

        AppMethodBeat.o(41794);
    }

    @Override
    public void onConfigurationChanged2(Configuration newConfig) {
        AppMethodBeat.i(41798);
        scrollbarHelper.onConfigurationChanged(newConfig);
        AppMethodBeat.o(41798);
    }

    @Override
    public boolean isFormattingEnabled() {
        AppMethodBeat.i(41801);
        boolean result = scrollbarHelper.isFormattingEnabled();
        AppMethodBeat.o(41801);

        return result;
    }

    @Override
    public void setUseViewIntent(boolean useViewIntent, int intent) {
        AppMethodBeat.i(41807);
        scrollbarHelper.setUseViewIntent(useViewIntent, intent);
        AppMethodBeat.o(41807);
    }
}
