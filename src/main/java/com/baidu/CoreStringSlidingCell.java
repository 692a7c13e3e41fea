/*
 * Wraps one candidate string as a cell of a sliding candidate list and hands layout and painting
 * to its ImeCandidateHost. measure must run first, because it stores the CandidateMeasure that
 * getWidth, getHeight and draw read, and that field is null until then. draw passes the content,
 * index, cloudCount and visibility bit back to the host.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.cloudinput.CloudOutputService;
import com.baidu.input.pub.CoreString;

public class CoreStringSlidingCell implements CanvasOverlay {
    public final ImeCandidateHost host;
    public final CoreString content;
    public final int index;
    public CandidateMeasure candidateMeasure;
    public Rect drawRect = new Rect();
    /**
     * Starts at 0 for each cell and only rises inside measure; draw hands it to the host.
     */
    public int cloudCount = 0;
    /**
     * Bit 0 holds visibility: setVisible sets or clears it and hasFlag reads it.
     */
    public int flag;

    public CoreStringSlidingCell(CoreString str, ImeCandidateHost renderer, int index) {
        AppMethodBeat.i(150315);
        this.content = str;
        this.host = renderer;
        this.index = index;
        AppMethodBeat.o(150315);
    }

    @Override
    public void setVisible(boolean isVisible) {
        if (isVisible) {
            this.flag |= 1;
        } else {
            // -2 is ~1, so only bit 0 is cleared and every other bit is kept.
            this.flag &= -2;
        }
    }

    @Override
    public int getHeight() {
        AppMethodBeat.i(150321);
        int height = this.candidateMeasure.getHeight();
        AppMethodBeat.o(150321);
        return height;
    }

    public CoreString getContent() {
        return this.content;
    }

    public int getIndex() {
        return this.index;
    }

    public boolean hasFlag() {
        return (this.flag & 1) == 1;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(150316);
        String str = "CoreStringSlidingCellAdapter{content=" + this.content + ", index=" + this.index + ", drawRect=" + this.drawRect + ", flag=" + this.flag + '}';
        AppMethodBeat.o(150316);
        return str;
    }

    @Override // com.baidu.CanvasOverlay
    public int measure(int curHeight, int position) {
        short deltaX = 0;
        AppMethodBeat.i(150317);
        // deltaX stays 0 unless a CloudListener is attached; then it takes the locale set's
        // spacing, cast to a short.
        if (this.host.isListenerAttached(CloudListener.class)) {
            deltaX = (short) this.host.getSkinConfig().stateHandler.getLocaleSet().spacing;
        }
        this.candidateMeasure = this.host.createCandidate(curHeight, this.content, position, deltaX);
        // When the host builds no candidate, a placeholder from createSlot stands in so later
        // calls find a non-null measure, and curHeight is returned unchanged.
        if (this.candidateMeasure == null) {
            this.candidateMeasure = createSlot(curHeight);
            AppMethodBeat.o(150317);
            return curHeight;
        }
        // With the count starting at 0, this test passes only while index equals the current
        // count. For example, index 0 passes on its first measure, which lifts the count to 1, so
        // a second measure of that cell no longer matches.
        if (this.cloudCount == this.index && this.candidateMeasure.getType() == 15 && ImeGlobal.isCloudEnabled) {
            CloudOutputService cloudOutputService = this.content.cloudOutputService;
            if (cloudOutputService != null && cloudOutputService.type == 6) {
                this.cloudCount++;
            }
        }
        int height = this.candidateMeasure.getHeight();
        AppMethodBeat.o(150317);
        return height;
    }

    public final CandidateMeasure createSlot(int fontSize) {
        AppMethodBeat.i(150318);
        CandidateMeasure candidateMeasure = new CandidateMeasure(0, fontSize, fontSize, 0, 0);
        AppMethodBeat.o(150318);
        return candidateMeasure;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, int start, int width) {
        AppMethodBeat.i(150319);
        this.host.drawCandidate(canvas, this.content, this.candidateMeasure, start, width, this.index, this.cloudCount, hasFlag());
        AppMethodBeat.o(150319);
    }

    @Override
    public int getWidth() {
        AppMethodBeat.i(150320);
        int width = this.candidateMeasure.getWidth();
        AppMethodBeat.o(150320);
        return width;
    }
}
