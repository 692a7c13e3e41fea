/*
 * A view that hands drawing and touch handling to an EmitterHandler given through
 * setEmojiEmitterHandler. That handler must be set before the first draw or touch event.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class EmojiEmitterView extends View {
    public EmitterHandler emitterHandler;

    public EmojiEmitterView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(138169);
        super.onDraw(canvas);
        this.emitterHandler.onDraw(canvas);
        AppMethodBeat.o(138169);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(138170);
        // If the handler does not consume the event, a down press closes the handler when it is
        // open. Either way the view returns true, so it keeps receiving the rest of the gesture.
        if (this.emitterHandler.onTouchEvent(event)) {
            AppMethodBeat.o(138170);
            return true;
        } else {
            if (event.getAction() == MotionEvent.ACTION_DOWN && this.emitterHandler.isOpen()) {
                this.emitterHandler.close();
            }

            AppMethodBeat.o(138170);
            return true;
        }
    }

    public void setEmojiEmitterHandler(EmitterHandler handler) {
        this.emitterHandler = handler;
    }
}
