/*
 * Stacks its children vertically and lets a CandMiniKeymapPresenter join in its window visibility
 * changes, touch handling and drawing. The presenter draws its overlay before the children, so the
 * children paint on top of it. For touches, the normal result is always computed first. The
 * presenter then answers with a code where 0 keeps the normal result, 1 forces true and any other
 * value forces false. The presenter is created in the constructor with this view and the viewport,
 * and getPresenter returns that same instance.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PresentedLinearLayout extends LinearLayout {
    public CandMiniKeymapPresenter presenter;

    public PresentedLinearLayout(Context context, SizeValue viewport) {
        super(context);
        AppMethodBeat.i(43065);
        this.presenter = new CandMiniKeymapPresenter(context, this, viewport);
        setupLayout();
        AppMethodBeat.o(43065);
    }

    public final void setupLayout() {
        AppMethodBeat.i(43069);
        setOrientation(1);
        AppMethodBeat.o(43069);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        AppMethodBeat.i(43095);
        super.onWindowVisibilityChanged(visibility);
        this.presenter.onWindowVisibilityChanged(visibility);
        AppMethodBeat.o(43095);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        AppMethodBeat.i(43084);
        // super.onTouchEvent always runs, even when the presenter overrides its result.
        boolean selfResult = super.onTouchEvent(e);
        // 0 keeps the default result, 1 consumes the event, anything else rejects it
        int presenterPose = this.presenter.onTouchEvent(e);
        if (presenterPose != 0) {
            boolean presenterResult = presenterPose == 1;
            AppMethodBeat.o(43084);
            return presenterResult;
        }
        AppMethodBeat.o(43084);
        return selfResult;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        AppMethodBeat.i(43089);
        // Drawn before super.dispatchDraw, so the children cover the overlay.
        this.presenter.drawOverlay(canvas);
        super.dispatchDraw(canvas);
        AppMethodBeat.o(43089);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(1048565);
        // The children always get the event first, so a presenter code of 2 returns false even if
        // a child used the event.
        boolean childrenResult = super.dispatchTouchEvent(ev);
        // 0 keeps the default result, 1 consumes the event, anything else rejects it
        int presenterPose = this.presenter.dispatchTouchEvent(ev);
        boolean presenterResult = false;
        if (presenterPose == 0) {
            AppMethodBeat.o(1048565);
            return childrenResult;
        }
        if (presenterPose == 1) {
            presenterResult = true;
        }
        AppMethodBeat.o(1048565);
        return presenterResult;
    }

    public CandMiniKeymapPresenter getPresenter() {
        return this.presenter;
    }
}
