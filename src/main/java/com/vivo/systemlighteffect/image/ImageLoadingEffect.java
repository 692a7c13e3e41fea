/*
 * Draws three blurred, stroked rounded-rect rings filled with sweep gradients. The second and
 * third rings start turned -30 and +30 degrees, and animators rotate them back to 0. Further
 * animators shrink every ring's corner radii toward 0, lowering blur from 33 to 3 and stroke width
 * from 50 to 25. The shared offsetX and offsetY are recomputed by each ring's size listener from
 * the frame size.
 */
package com.vivo.systemlighteffect.image;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.graphics.SweepGradient;

import com.baidu.FrameRenderer;
import com.baidu.InterpolatedAnimator;
import com.baidu.RenderTree;

public class ImageLoadingEffect extends FrameRenderer {
    public float offsetX = 0;
    public float offsetY = 0;

    public final RenderTree.RoundRectNode createRing(int[] colors, float border, float blur) {
        Paint ringPaint = new Paint();
        ringPaint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(border);
        final RenderTree.RoundRectNode ring = new RenderTree.RoundRectNode(ringPaint);
        // On each size change, w=1000 and h=800 give offsets 300 and 260. The ring is placed at
        // (200, 140) with size 600 by 520, and its radii equal half its size.
        ring.setSizeChangeListener((w, h, ow, oh) -> {
            offsetX = w / 2f - 200;
            offsetY = h / 2f - 140;
            SweepGradient sweep = new SweepGradient(offsetX, offsetY, colors, new float[]{0, 0.33f, 0.66f, 1});
            ringPaint.setShader(sweep);
            ring.setPosition(w / 2f - offsetX, h / 2f - offsetY);
            ring.setSize(offsetX * 2, offsetY * 2);
            ring.setRadii(offsetX, offsetY);
        });
        addChild(ring);
        return ring;
    }

    public ImageLoadingEffect(Context context) {
        super(context);

        final RenderTree.RoundRectNode ring1 = createRing(new int[]{0x40FF0000, 0x4000FF00, 0x400000FF, 0x40FF0000}, 50, 30);
        // v runs from 0 to 1. The radii go from the full offsets to 0, blur is (1.1-v)*30, and
        // stroke width is 50*(1-0.5v).
        addAnimator(new InterpolatedAnimator(2000, 2000, v -> {
            ring1.setRadii(offsetX * (1f - v), offsetY * (1f - v));
            BlurMaskFilter mf = new BlurMaskFilter((1.1f - v) * 30, BlurMaskFilter.Blur.NORMAL);
            ring1.getPaint().setMaskFilter(mf);
            ring1.getPaint().setStrokeWidth(50 * (1f - 0.5f * v));
        }));

        final RenderTree.RoundRectNode ring2 = createRing(new int[]{0x804B0082, 0x80FF0000, 0x80FFA500, 0x804B0082}, 50, 30);
        ring2.setRotation(-30);
        addAnimator(new InterpolatedAnimator(0, 2000, v -> {
            ring2.setRotation(-30 + 30 * v);
        }));
        addAnimator(new InterpolatedAnimator(2000, 2000, v -> {
            ring2.setRadii(offsetX * (1f - v), offsetY * (1f - v));
            BlurMaskFilter mf = new BlurMaskFilter((1.1f - v) * 30, BlurMaskFilter.Blur.NORMAL);
            ring2.getPaint().setMaskFilter(mf);
            ring2.getPaint().setStrokeWidth(50 * (1f - 0.5f * v));
        }));

        final RenderTree.RoundRectNode ring3 = createRing(new int[]{0x804Bff82, 0x80ff0012, 0x80ffa8a1, 0x804Bff82}, 50, 30);
        ring3.setRotation(30);
        addAnimator(new InterpolatedAnimator(0, 2000, v -> {
            ring3.setRotation(30 - 30 * v);
        }));
        addAnimator(new InterpolatedAnimator(2000, 2000, v -> {
            ring3.setRadii(offsetX * (1f - v), offsetY * (1f - v));
            BlurMaskFilter mf = new BlurMaskFilter((1.1f - v) * 30, BlurMaskFilter.Blur.NORMAL);
            ring3.getPaint().setMaskFilter(mf);
            ring3.getPaint().setStrokeWidth(50 * (1f - 0.5f * v));
        }));
    }
}
