/*
 * Listens to render-node position updates for one view and keeps the outer ViewEffect's effects in
 * step with where that view sits on screen. Each change refreshes the outer object's shared
 * mLocation array. It then passes that array's x and y to three effect groups.
 */
package com.vivo.systemlighteffect.sdk;

import android.graphics.RenderNode;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ViewEffect$1 implements RenderNode.PositionUpdateListener {
    public final ViewEffect this$0;
    public final View val$view;

    public ViewEffect$1(ViewEffect this$0, View view) {
        this.this$0 = this$0;
        this.val$view = view;
    }

    /**
     * A lost position leaves mLocation and the effects at their last values.
     */
    @Override
    public void positionLost(long frameNumber) {
    }

    @Override
    public void positionChanged(long frameNumber, int left, int top, int right, int bottom) {
        AppMethodBeat.i(66111);
        // The bounds passed to this method are not used. The view's screen location is written
        // into mLocation, and all three lambdas below read it from there.
        this.val$view.getLocationOnScreen(this.this$0.mLocation);
        // 将视图在屏幕上的新位置同步给各个特效
        ViewEffect.access$100(this.this$0, effect -> {
            AppMethodBeat.i(66125);
            effect.updateLocation(this.this$0.mLocation[0], this.this$0.mLocation[1]);
            AppMethodBeat.o(66125);
        });
        ViewEffect.access$200(this.this$0, effect -> {
            AppMethodBeat.i(66119);
            effect.updateLocation(this.this$0.mLocation[0], this.this$0.mLocation[1]);
            AppMethodBeat.o(66119);
        });
        ViewEffect.access$300(this.this$0, effect -> {
            AppMethodBeat.i(66115);
            effect.updateLocation(this.this$0.mLocation[0], this.this$0.mLocation[1]);
            AppMethodBeat.o(66115);
        });
        AppMethodBeat.o(66111);
    }
}
