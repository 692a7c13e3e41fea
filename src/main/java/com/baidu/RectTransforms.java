/*
 * Provides four shared transforms, each returning a new Rect fitted to a target width and height:
 * padding, aspect crop, letterbox and identity. PositionRectTransform also places a box of the
 * requested size centred on a stored position, scaled by how its stored size fits the rect. The
 * static block builds the four instances once, and PositionRectTransform relies on
 * aspectCropTransform from that block. Each transform works on a copy and leaves the rect it is
 * given unchanged.
 */
package com.baidu;

import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.facade.model.data.Position;
import com.baidu.input.ime.params.facade.model.data.Size;

public class RectTransforms {

    public interface RectTransform {
        Rect transform(Rect rect, int i, int i2);
    }

    public static class PositionRectTransform implements RectTransform {
        public Position position;
        public Size size;

        public PositionRectTransform(Position position2, Size size2) {
            this.position = position2;
            this.size = size2;
        }

        @Override
        public Rect transform(Rect rect, int i, int i2) {
            AppMethodBeat.i(63150);
            Rect rect2 = new Rect(rect);
            // Without a size, a plain copy is returned; with one, the copy is first grown to the
            // size's aspect ratio, and that fitted rect is returned as is when there is no
            // position.
            Rect transform = this.size == null ? new Rect(rect2) : RectTransforms.aspectCropTransform.transform(rect2, this.size.getWidth(), this.size.getHeight());
            if (this.position == null || this.size == null) {
                AppMethodBeat.o(63150);
                return transform;
            }
            // width is the scale from the stored size to the fitted rect; i3 and i4 are how far
            // fitting moved the left and top edges, never positive because the crop only grows
            // outward.
            float width = ((float) transform.width()) / ((float) this.size.getWidth());
            int i3 = transform.left - rect2.left;
            int i4 = transform.top - rect2.top;
            int i5 = i >> 1;
            int i6 = i2 >> 1;
            // The box of i by i2 is centred on the position; halving by shift rounds down, so a
            // width of 21 gives half-width 10 and a box 20 wide.
            Rect rect3 = new Rect(this.position.getX() - i5, this.position.getY() - i6, this.position.getX() + i5, this.position.getY() + i6);
            // Each edge is scaled by the same factor and truncated, then shifted by the fitting
            // offset; example: size 100 wide fitted to 200 gives scale 2, so a 20 by 20 box at
            // (50, 50) becomes (80, 80, 120, 120) before the offset.
            rect3 = new Rect((int) (((float) rect3.left) * width), (int) (((float) rect3.top) * width), (int) (((float) rect3.right) * width), (int) (width * ((float) rect3.bottom)));
            rect3.offset(i3, i4);
            AppMethodBeat.o(63150);
            return rect3;
        }
    }

    public static final RectTransform aspectCropTransform;
    public static final RectTransform paddingTransform;
    public static final RectTransform letterboxTransform;
    public static final RectTransform identityTransform;

    static {
        AppMethodBeat.i(112689);
        aspectCropTransform = createAspectCropTransform();
        paddingTransform = createPaddingTransform();
        letterboxTransform = createLetterboxTransform();
        identityTransform = createIdentityTransform();
        AppMethodBeat.o(112689);
    }

    public static RectTransform createPaddingTransform() {
        AppMethodBeat.i(112679);
        RectTransform transform = new RectTransform() {
            @Override
            public Rect transform(Rect rect, int i, int i2) {
                AppMethodBeat.i(53964);
                Rect rect2 = new Rect(rect);
                // Grows each axis symmetrically to reach i by i2, or shrinks it when the target is
                // smaller; integer halving drops an odd pixel, so width 10 with target 15 moves
                // each side by 2, giving 14.
                rect2.left -= (i - rect.width()) / 2;
                rect2.right += (i - rect.width()) / 2;
                rect2.top -= (i2 - rect.height()) / 2;
                rect2.bottom += (i2 - rect.height()) / 2;
                AppMethodBeat.o(53964);
                return rect2;
            }
        };
        AppMethodBeat.o(112679);
        return transform;
    }

    public static RectTransform createAspectCropTransform() {
        AppMethodBeat.i(112677);
        RectTransform transform = new RectTransform() {
            // Grows the rect on one axis towards the aspect ratio i:i2
            @Override
            public Rect transform(Rect rect, int i, int i2) {
                AppMethodBeat.i(109555);
                Rect rect2 = new Rect(rect);
                // A non-positive i2 returns an unchanged copy.
                if (i2 > 0 && rect != null) {
                    float f = (((float) i) * 1.0f) / ((float) i2);
                    int width = rect2.right - rect2.left;
                    int height = rect2.bottom - rect2.top;
                    // i4 is the height the current width would need at ratio f; a rect taller than
                    // that is widened to height·f, otherwise its height grows to i4, with half the
                    // difference on each side. Example: target 2:1 on a 100 by 100 rect gives i4 =
                    // 50 < 100, so each side grows by 50 to a width of 200.
                    int i4 = (int) ((((float) width) * 1.0f) / f);
                    if (i4 < height) {
                        int i5 = (int) ((((float) Math.abs(((int) (((float) height) * f)) - width)) * 1.0f) / 2.0f);
                        // Changes of 2 pixels or fewer per side are ignored, and widening is
                        // skipped when left + i5 is negative.
                        if (i5 > 2 && rect2.left + i5 >= 0) {
                            rect2.left -= i5;
                            rect2.right += i5;
                        }
                    } else {
                        int abs = (int) ((((float) Math.abs(i4 - height)) * 1.0f) / 2.0f);
                        // Growing the height applies only the 2-pixel threshold.
                        if (abs > 2) {
                            rect2.bottom += abs;
                            rect2.top -= abs;
                        }
                    }
                }
                AppMethodBeat.o(109555);
                return rect2;
            }
        };
        AppMethodBeat.o(112677);
        return transform;
    }

    public static RectTransform createLetterboxTransform() {
        AppMethodBeat.i(112682);
        RectTransform transform = (rect, i, i2) -> {
            AppMethodBeat.i(112687);
            Rect rect2 = new Rect(rect);
            // A zero target on either axis returns an unchanged copy before any division.
            if (rect == null || i == 0 || i2 == 0) {
                AppMethodBeat.o(112687);
                return rect2;
            }
            float f = 1.0f;
            // The scale stays 1 when the target fits on both axes, so a small target is centred at
            // its own size; otherwise it shrinks just enough to fit both.
            if (i > rect.width() || i2 > rect.height()) {
                f = Math.min(((float) rect.width()) / ((float) i), ((float) rect.height()) / ((float) i2));
            }
            // Insetting by half the leftover centres the box; example: a 200 by 100 rect with
            // target 400 by 100 gives scale 0.5, a 200 by 50 box, and insets of 0 and 25.
            rect2.inset(Math.round((rect.width() - i * f) * 0.5f), Math.round((rect.height() - i2 * f) * 0.5f));
            AppMethodBeat.o(112687);
            return rect2;
        };
        AppMethodBeat.o(112682);
        return transform;
    }

    public static RectTransform createIdentityTransform() {
        AppMethodBeat.i(112681);
        RectTransform transform = new RectTransform() {
            @Override
            public Rect transform(Rect rect, int i, int i2) {
                AppMethodBeat.i(97177);
                // Ignores the target size and returns a copy, so callers can change the result
                // without touching the input.
                Rect rect2 = new Rect(rect);
                AppMethodBeat.o(97177);
                return rect2;
            }
        };
        AppMethodBeat.o(112681);
        return transform;
    }
}
