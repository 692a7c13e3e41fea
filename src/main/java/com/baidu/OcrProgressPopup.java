/*
 * Popup that inflates a progress layout into the base class's content view and wires its ok button
 * to close the floating window. Most lifecycle hooks are empty, isSupported reports false and the
 * content height is 0. The click handler hides the popup only when the global floating window
 * holder exists, is showing, and currently hosts an OcrProgressPopup.
 */
package com.baidu;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class OcrProgressPopup extends FloatPopupBase implements View.OnClickListener {
    public OcrProgressPopup(Announcement panelPopupView) {
        super(panelPopupView);
    }

    @Override
    public void initPaints() {
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void drawContent(Canvas canvas) {
    }

    @Override
    public int getContentHeight(int n) {
        return 0;
    }

    @Override
    public void updateLayout() {

    }

    @Override
    public void initViews() {
        AppMethodBeat.i(132572);
        // Relies on imeService and contentView from the base class being set before initViews
        // runs.
        LayoutInflater.from(imeService).inflate(R.layout.view_in_ocr_progress_popup, contentView);
        contentView.findViewById(R.id.ok_btn).setOnClickListener(this);
        AppMethodBeat.o(132572);
    }

    @Override
    public void release() {
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(132575);
        Announcement floatingWindowHolder = ImeGlobal.floatingWindowHolder;
        if (floatingWindowHolder == null) {
            AppMethodBeat.o(132575);
            return;
        }
        // The instanceof check keeps a click from closing a different popup that has replaced this
        // one in the same window.
        if (floatingWindowHolder.getPopupHandler() instanceof OcrProgressPopup &&
                ImeGlobal.floatingWindowHolder.isWindowShowing()) {
            ImeGlobal.floatingWindowHolder.hidePopup();
        }
        AppMethodBeat.o(132575);
    }
}
