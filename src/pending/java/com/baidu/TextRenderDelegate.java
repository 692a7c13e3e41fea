/*
 * Delegates candidate drawing, candidate measuring and touch geometry either to a ScaledIconView
 * target or to the InputViewDelegate base. setListener stores a ScaledIconView as target, passes a
 * ListCandidateView to the base, and ignores any other type. Drawing and measuring choose between
 * target and base by featureFlags[9]. The touch area, title rect and gesture always come from
 * target, so they need a ScaledIconView set first.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.CoreString;

public class TextRenderDelegate extends InputViewDelegate {
    public TextDrawer target;

    @Override
    public void setListener(TextDrawer textDrawer) {
        AppMethodBeat.i(149395);
        // Assigns target only for ScaledIconView; other listeners leave any earlier target in
        // place.
        if (textDrawer instanceof ScaledIconView) {
            this.target = textDrawer;
        } else if (textDrawer instanceof ListCandidateView) {
            super.setListener(textDrawer);
        }
        AppMethodBeat.o(149395);
    }

    public void forwardValue(int i) {
        AppMethodBeat.i(149401);
        TextDrawer textDrawer = this.target;
        // Does nothing until a ScaledIconView has been set as target.
        if (textDrawer != null && (textDrawer instanceof ScaledIconView)) {
            ((ScaledIconView) textDrawer).applySizeIndex(i);
        }
        AppMethodBeat.o(149401);
    }

    @Override
    public Rect getTouchArea() {
        AppMethodBeat.i(149398);
        // The touch area is the target's prev rect.
        Rect prevRect = this.target.getPrevRect();
        AppMethodBeat.o(149398);
        return prevRect;
    }

    @Override
    public Rect getTitleRect() {
        AppMethodBeat.i(149397);
        // The title rect is the target's next-page rect.
        Rect nextPageRect = this.target.getNextPageRect();
        AppMethodBeat.o(149397);
        return nextPageRect;
    }

    @Override
    public TouchablePanel getGesture() {
        AppMethodBeat.i(149396);
        TouchablePanel candTouchHandler = this.target.getCandTouchHandler();
        AppMethodBeat.o(149396);
        return candTouchHandler;
    }

    @Override
    public void drawCandidate(Canvas canvas, CoreString coreString, CandidateMeasure candidateMeasure, int i, int i2, int i3, int i4, boolean z) {
        AppMethodBeat.i(149399);
        // createCandidate checks the same flag, so a candidate is measured and drawn by the same
        // implementation unless the flag changes in between.
        if (ImeGlobal.featureFlags[9]) {
            this.target.drawCandidate(canvas, coreString, candidateMeasure, i, i2, i3, i4, z);
        } else {
            super.drawCandidate(canvas, coreString, candidateMeasure, i, i2, i3, i4, z);
        }
        AppMethodBeat.o(149399);
    }

    @Override
    public CandidateMeasure createCandidate(int i, CoreString coreString, int i2, int i3) {
        AppMethodBeat.i(149400);
        // When the flag is set, the target's layout measurement replaces the base candidate
        // creation.
        if (ImeGlobal.featureFlags[9]) {
            CandidateMeasure measureLayoutItem = this.target.measureLayoutItem(i, coreString, i2, i3);
            AppMethodBeat.o(149400);
            return measureLayoutItem;
        }
        CandidateMeasure createCandidate = super.createCandidate(i, coreString, i2, i3);
        AppMethodBeat.o(149400);
        return createCandidate;
    }
}
