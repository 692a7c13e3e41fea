package com.baidu;

import com.vivo.widget.hover.view.TargetView;

/**
 * Hover handler used when the targets are not animated: it only reports each applied effect to
 * the listener.
 */
public class HoverDefaultHandler extends HoverEffectHandler {
    private void done() {
        if (listener != null) {
            listener.onDone();
        }
    }

    @Override
    public void onShow(TargetView target) {
        done();
    }

    @Override
    public void onHide(TargetView target) {
        done();
    }

    @Override
    public void onReset(TargetView target) {
        done();
    }
}
