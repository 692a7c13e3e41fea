/*
 * Holds five fixed-size PointF arrays of 256, 44, 40, 64 and 26 entries. The constructor fills
 * each slot with its own point at (0, 0), so no slot is null. Callers read and write the public
 * arrays directly, because the class has no other methods.
 */
package com.baidu;

import android.graphics.PointF;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class GlyphPointTable {
    public PointF[] pointTable256;
    public PointF[] pointTable44;
    public PointF[] pointTable40;
    public PointF[] pointTable64;
    public PointF[] pointTable26;
    
    /**
     * Each loop re-reads its field into a local and stops at that array's length. Every slot gets
     * a distinct PointF, so changing one point in place never changes another slot.
     */
    public GlyphPointTable() {
        AppMethodBeat.i(103537);
        pointTable256 = new PointF[256];
        int i = 0;
        while (true) {
            PointF[] pointFArr256 = pointTable256;
            if (i >= pointFArr256.length) {
                break;
            }
            pointFArr256[i] = new PointF(0.0f, 0.0f);
            i++;
        }
        pointTable44 = new PointF[44];
        i = 0;
        while (true) {
            PointF[] pointFArr44 = pointTable44;
            if (i >= pointFArr44.length) {
                break;
            }
            pointFArr44[i] = new PointF(0.0f, 0.0f);
            i++;
        }
        pointTable40 = new PointF[40];
        i = 0;
        while (true) {
            PointF[] pointFArr44 = pointTable40;
            if (i >= pointFArr44.length) {
                break;
            }
            pointFArr44[i] = new PointF(0.0f, 0.0f);
            i++;
        }
        pointTable64 = new PointF[64];
        i = 0;
        while (true) {
            PointF[] pointFArr44 = pointTable64;
            if (i >= pointFArr44.length) {
                break;
            }
            pointFArr44[i] = new PointF(0.0f, 0.0f);
            i++;
        }
        pointTable26 = new PointF[26];
        i = 0;
        while (true) {
            PointF[] pointFArr44 = pointTable26;
            if (i >= pointFArr44.length) {
                break;
            }
            pointFArr44[i] = new PointF(0.0f, 0.0f);
            i++;
        }
        new PointF(0.0f, 0.0f);
        AppMethodBeat.o(103537);
    }
}
