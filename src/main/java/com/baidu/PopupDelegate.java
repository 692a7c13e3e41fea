/*
 * Adapts a BasePopup to the RootContainerCallback interface: the root container, content view,
 * detach and finish calls go straight to the wrapped popup, while setProgress is ignored.
 */
package com.baidu;

import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PopupDelegate implements RootContainerCallback {
    /**
     * Receives every forwarded call; it is fixed at construction, so one delegate always serves
     * the same popup.
     */
    public final BasePopup delegate;

    public PopupDelegate(BasePopup basePopup) {
        this.delegate = basePopup;
    }

    /**
     * A popup takes no int events, so these are dropped.
     */
    @Override
    public void setProgress(int i) {
    }

    @Override
    public void onDetach() {
        AppMethodBeat.i(145781);
        this.delegate.onDetach();
        AppMethodBeat.o(145781);
    }

    @Override
    public View getContentView() {
        AppMethodBeat.i(145782);
        View contentView = this.delegate.getContentView();
        AppMethodBeat.o(145782);
        return contentView;
    }

    @Override
    public void onFinish() {
        AppMethodBeat.i(145783);
        this.delegate.onFinish();
        AppMethodBeat.o(145783);
    }

    @Override
    public void setRootContainer(RelativeLayout relativeLayout) {
        AppMethodBeat.i(145780);
        this.delegate.setRootContainer(relativeLayout);
        AppMethodBeat.o(145780);
    }
}
