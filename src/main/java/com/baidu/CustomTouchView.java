/*
 * Forwards measuring, drawing and touch input of a plain View to a ViewDelegate. The constructor
 * chain ends in the four-argument form, which stores the delegate and calls bindView with this
 * view before any callback can arrive. onMeasure and onDraw let View run its default first and
 * then call the delegate. onTouchEvent truncates the coordinates to ints and sends down, move, up
 * and cancel to the matching delegate handlers, whose boolean becomes the return value.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 纯自定义的view
 */
public class CustomTouchView extends View {
    public final ViewDelegate delegate;

    public CustomTouchView(Context context, ViewDelegate delegate) {
        this(context, null,delegate);
    }

    public CustomTouchView(Context context, AttributeSet attrs, ViewDelegate delegate) {
        this(context, attrs, 0, delegate);
    }

    public CustomTouchView(Context context, AttributeSet attrs, int defStyleAttr,
                           ViewDelegate delegate) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(37165);
        this.delegate = delegate;
        delegate.bindView(this);
        AppMethodBeat.o(37165);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(37167);
        // The default measurement runs first, so the delegate's work comes after View has recorded
        // its measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        delegate.onMeasure(widthMeasureSpec, heightMeasureSpec);
        AppMethodBeat.o(37167);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(37176);
        super.onDraw(canvas);
        delegate.onDraw(canvas);
        AppMethodBeat.o(37176);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(37173);
        // The cast truncates toward zero, so x = 12.9 reaches the delegate as 12.
        int x = (int) event.getX();
        int y = (int) event.getY();

        boolean handled;
        // getAction() is not masked, so multi-touch pointer actions take the default branch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handled = delegate.handleTouchDown(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                handled = delegate.handleTouchMove(x, y);
                break;
            case MotionEvent.ACTION_UP:
                handled = delegate.handleTouchUp(x, y);
                break;
            case MotionEvent.ACTION_CANCEL:
                handled = delegate.handleTouchCancel(x, y);
                break;
            default:
                // Any other action gets View's own handling instead of the delegate's.
                handled = super.onTouchEvent(event);
                break;
        }
        AppMethodBeat.o(37173);
        return handled;
    }
}
