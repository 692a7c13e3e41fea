/*
 * Drives a color animation from four start and four end components read from AnimNode keys,
 * blending them linearly on each frame. setKeys and setKeyFrames each need exactly four keys, and
 * isValid is true only after both have stored their arrays. applyFrame then packs the blended
 * channels into one ARGB int and passes it to the LayerState through setLevel.
 */
package com.baidu;

import android.graphics.Color;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.util.GraphicsLibrary;

/**
 * 描述 颜色动画的属性配置类
 * <p>
 * 颜色动画的变换渐进是线性的
 */
public class ColorAnimParam extends AnimParam {

    /**
     * 初始颜色
     */
    public int[] startColors;

    /**
     * 结束颜色
     */
    public int[] endColors;

    public ColorAnimParam(byte type) {
        super(type);
        AppMethodBeat.i(96172);
        // Only type 6 is accepted. Any other type throws before flags is set.
        if (type != 6) {
            IllegalArgumentException illegalArgumentException =
                    new IllegalArgumentException(
                            "ColorAnimParam must has type TYPE_COLOR");
            AppMethodBeat.o(96172);
            throw illegalArgumentException;
        }

        flags = 64;
        AppMethodBeat.o(96172);
    }

    @Override
    public void setKeys(AnimNode... keys) {
        AppMethodBeat.i(96180);
        //读取四个初始颜色分量，夜间模式下转换颜色
        if (keys == null || keys.length != 4) {
            // Any other key count returns here and leaves the previous startColors as it was,
            // which may be null.
            AppMethodBeat.o(96180);
            return;
        }

        int color;
        // applyFrame reads indexes 0 to 3 as red, green, blue and alpha, and each value is
        // converted for night mode on its own.
        startColors = new int[4];
        for (int i = 0; i < 4; i++) {
            color = keys[i].getValue();
            if (ImeSettings2.nightMode) {
                color = GraphicsLibrary.changeToNightMode(color);
            }

            startColors[i] = color;
        }
        AppMethodBeat.o(96180);
    }

    @Override
    public void setKeyFrames(AnimNode... keys) {
        AppMethodBeat.i(96192);
        //读取四个结束颜色分量，夜间模式下转换颜色
        if (keys == null || keys.length != 4) {
            AppMethodBeat.o(96192);
            return;
        }

        int color;
        endColors = new int[4];
        for (int i = 0; i < 4; i++) {
            color = keys[i].getValue();
            if (ImeSettings2.nightMode) {
                color = GraphicsLibrary.changeToNightMode(color);
            }

            endColors[i] = color;
        }
        AppMethodBeat.o(96192);
    }

    @Override
    public boolean isValid() {
        // applyFrame reads both arrays without a null check, so callers must see true here first.
        return startColors != null && endColors != null;
    }

    @Override
    public void applyFrame(float percent, AnimValues animValue,
                           LayerState state) {
        AppMethodBeat.i(96202);
        //线性过度到终点值
        int A;
        int R;
        int G;
        int B;
        // Each channel is start + (end - start) * percent, truncated to int; e.g. red from 0 to
        // 200 gives 100 at percent 0.5 and 50 at 0.25.
        R = (int) (startColors[0] + (endColors[0] - startColors[0]) * percent);
        G = (int) (startColors[1] + (endColors[1] - startColors[1]) * percent);
        B = (int) (startColors[2] + (endColors[2] - startColors[2]) * percent);
        A = (int) (startColors[3] + (endColors[3] - startColors[3]) * percent);

        int renderColor = Color.argb(A, R, G, B);
        state.setLevel(renderColor);
        AppMethodBeat.o(96202);

    }

    @Override
    public void applyCallback(AnimValues animValues) {
        //颜色动画不执行callback方法
    }

    @Override
    public AnimValues createValue() {
        // No per-frame value object is created, which matches applyCallback doing nothing.
        return null;
    }
}
