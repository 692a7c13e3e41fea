/*
 * Draws three overlapping stroked, blurred rounded rectangles, each painted with its own
 * four-color sweep gradient, and animates them. Each ring is built by createSweepNode. Its size
 * listener lays the ring out, centers the gradient and writes the shared offsetX and offsetY
 * fields, which every animator callback reads on each tick. The second and third rings start
 * rotated by minus and plus 30 degrees and turn back to zero. All three also shrink their corner
 * radii, blur and stroke width together.
 */
package com.vivo.systemlighteffect.image;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;

import com.baidu.FrameRenderer;
import com.baidu.InterpolatedAnimator;
import com.baidu.RenderTree;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ImageLoadingEffect2 extends FrameRenderer {

    /**
     * Half the ring's width, w / 2 - 200. Every ring's size listener rewrites it with the same
     * formula, so all three rings share one value.
     */
    public float offsetX = 0;
    public float offsetY = 0;

    public ImageLoadingEffect2(Context context) {
        super(context);
        AppMethodBeat.i(62094);
        
        // 第一个渐变环（红、绿、蓝、红）
        RenderTree.RoundRectNode ring1 = createSweepNode(
                new int[]{
                    Color.parseColor("#40ff0000"),
                    Color.parseColor("#4000ff00"),
                    Color.parseColor("#400000ff"),
                    Color.parseColor("#40ff0000")
                },
                50.f, 30.0f
        );
        
        // 圆角变小、模糊减弱、变窄
        addAnimator(new InterpolatedAnimator(2000, 2000, (v) -> {
            AppMethodBeat.i(62179);
            // At v = 0 the radii equal the layout values, and at v = 1 they reach 0, which squares
            // the corners. offsetX and offsetY are read live, so a resize during the animation is
            // followed.
            ring1.setRadii(offsetX * (1 - v), offsetY * (1 - v));
            // The 1.1 factor keeps the radius positive: it falls from 33 at v = 0 to 3 at v = 1
            // instead of reaching 0.
            BlurMaskFilter filter = new BlurMaskFilter(30.0f * (1.1f - v),  BlurMaskFilter.Blur.NORMAL);

            ring1.getPaint().setMaskFilter(filter);
            // The stroke narrows from 50 at v = 0, the width createSweepNode starts with, to 25 at
            // v = 1.
            ring1.getPaint().setStrokeWidth(50.0f*(1 - 0.5f * v));
            AppMethodBeat.o(62179);

        }));

        // 第二个渐变环（紫、红、橙、紫）
        RenderTree.RoundRectNode ring2 = createSweepNode(
                new int[]{
                        Color.parseColor("#804B0082"),
                        Color.parseColor("#80ff0000"),
                        Color.parseColor("#80ffa500"),
                        Color.parseColor("#804B0082")
                },
                50.f, 30.0f
        );
        // Set before the animator is added, so the ring already sits at the angle the rotation
        // animator gives at v = 0.
        ring2.setRotation(-30.0f);

        //顺时针旋转30度
        addAnimator(new InterpolatedAnimator(0, 2000, (v) -> {
            AppMethodBeat.i(62166);
            // Goes from -30 at v = 0 to 0 at v = 1; ring3 mirrors this from +30.
            ring2.setRotation(- 30.0f + 30.0f * v);
            AppMethodBeat.o(62166);
        }));

        //圆角变小、模糊减弱、变窄
        addAnimator(new InterpolatedAnimator(2000, 2000, (v) -> {
            AppMethodBeat.i(62162);
            ring2.setRadii(offsetX * (1 - v), offsetY * (1 - v));
            BlurMaskFilter filter = new BlurMaskFilter(30.0f * (1.1f - v),  BlurMaskFilter.Blur.NORMAL);

            ring2.getPaint().setMaskFilter(filter);
            ring2.getPaint().setStrokeWidth(50.0f*(1 - 0.5f * v));
            AppMethodBeat.o(62162);
        }));

        // 第三个渐变环（绿、红、粉、绿）
        RenderTree.RoundRectNode ring3 = createSweepNode(
                new int[]{
                        Color.parseColor("#804Bff82"),
                        Color.parseColor("#80ff0012"),
                        Color.parseColor("#80ffa8a1"),
                        Color.parseColor("#804Bff82")
                },
                50.f, 30.0f
        );
        ring3.setRotation(30.0f);

        //逆时针旋转30度
        addAnimator(new InterpolatedAnimator(0, 2000, (v) -> {
            AppMethodBeat.i(62148);
            ring3.setRotation(30.0f - 30.0f * v);
            AppMethodBeat.o(62148);
        }));

        //圆角变小、模糊减弱、变窄
        addAnimator(new InterpolatedAnimator(2000, 2000, (v) -> {
            AppMethodBeat.i(62143);
            ring3.setRadii(offsetX * (1 - v), offsetY * (1 - v));
            BlurMaskFilter filter = new BlurMaskFilter(30.0f * (1.1f - v),  BlurMaskFilter.Blur.NORMAL);

            ring3.getPaint().setMaskFilter(filter);
            ring3.getPaint().setStrokeWidth(50.0f*(1 - 0.5f * v));
            AppMethodBeat.o(62143);
        }));
        AppMethodBeat.o(62094);
    }

    /**
     * Builds one ring, adds it as a child and returns it so the caller can attach animators. The
     * gradient shader is only set when the size listener fires, so until the first size change the
     * paint has no shader.
     */
    public final RenderTree.RoundRectNode createSweepNode(final int[] colors, float strokeWidth, float blurRadius) {
        AppMethodBeat.i(62101);
        // 创建笔触
        Paint paint = new Paint();
        paint.setMaskFilter(new BlurMaskFilter(blurRadius,  BlurMaskFilter.Blur.NORMAL));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        // 创建 RoundRectNode
        RenderTree.RoundRectNode ring = new RenderTree.RoundRectNode(paint);

        // 设置属性
        ring.setSizeChangeListener((w, h, ow, oh) -> {
            AppMethodBeat.i(62136);
            // For a 1080 x 2400 node: offsetX = 340 and offsetY = 1060. That gives position (200,
            // 140), size 680 x 2120 and radii 340 x 1060, a 200 px margin left and right and 140
            // px top and bottom.
            offsetX = w / 2.0f - 200;
            offsetY = h / 2.0f - 140;
            // The four stops pair with the four colors, and SweepGradient needs both arrays to be
            // the same length. The first and last colors are equal, so the sweep joins without a
            // seam. The center is half the ring's size, the middle of the node.
            SweepGradient sweepGradient = new SweepGradient(offsetX, offsetY, colors, new float[]{0, 0.33f, 0.66f, 1.f});
            // 设置渐变色
            paint.setShader(sweepGradient);
            ring.setPosition(w / 2.f - offsetX, h / 2.f - offsetY);
            ring.setSize(offsetX * 2, offsetY * 2);
            ring.setRadii(offsetX, offsetY);
            AppMethodBeat.o(62136);
        });

        addChild(ring);
        AppMethodBeat.o(62101);
        return ring;
    }

}
