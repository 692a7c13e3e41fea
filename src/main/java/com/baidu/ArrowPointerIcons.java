/*
 * Picks one of nine arrow drawables, dark or light, from an index and a flag, and draws it into a
 * bitmap. setArrowPointerIcon then installs that bitmap as the view's pointer icon. The hotspot of
 * the icon is the bitmap's top-left corner.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.PointerIcon;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ArrowPointerIcons {
    public static void setArrowPointerIcon(Context context, View view, int i, boolean z) {
        AppMethodBeat.i(27811);
        // The hotspot (0, 0) means the arrow's top-left pixel is the pointer position, so each
        // arrow image needs its tip at that corner.
        view.setPointerIcon(PointerIcon.create(createArrowIcon(context, i, z), 0.0f, 0.0f));
        AppMethodBeat.o(27811);
    }

    /**
     * Indices 1 to 9 pick the matching numbered drawable, and z true picks the dark set over the
     * light one. For example, i=4 with z=false gives vigour_arrow_light_04.
     */
    public static Bitmap createArrowIcon(Context context, int i, boolean z) {
        AppMethodBeat.i(27834);
        int i2;
        switch (i) {
            case 1:
                if (z) {
                    i2 = VigourArrowIds.vigour_arrow_dark_01;
                    break;
                } else {
                    i2 = VigourArrowIds.vigour_arrow_light_01;
                    break;
                }
            case 2:
                if (z) {
                    i2 = VigourArrowIds.vigour_arrow_dark_02;
                    break;
                } else {
                    i2 = VigourArrowIds.vigour_arrow_light_02;
                    break;
                }
            case 3:
                if (z) {
                    i2 = VigourArrowIds.vigour_arrow_dark_03;
                    break;
                } else {
                    i2 = VigourArrowIds.vigour_arrow_light_03;
                    break;
                }
            case 4:
                if (z) {
                    i2 = VigourArrowIds.vigour_arrow_dark_04;
                    break;
                } else {
                    i2 = VigourArrowIds.vigour_arrow_light_04;
                    break;
                }
            case 5:
                if (z) {
                    i2 = VigourArrowIds.vigour_arrow_dark_05;
                    break;
                } else {
                    i2 = VigourArrowIds.vigour_arrow_light_05;
                    break;
                }
            case 6:
                if (z) {
                    i2 = VigourArrowIds.vigour_arrow_dark_06;
                    break;
                } else {
                    i2 = VigourArrowIds.vigour_arrow_light_06;
                    break;
                }
            case 7:
                if (z) {
                    i2 = VigourArrowIds.vigour_arrow_dark_07;
                    break;
                } else {
                    i2 = VigourArrowIds.vigour_arrow_light_07;
                    break;
                }
            case 8:
                if (z) {
                    i2 = VigourArrowIds.vigour_arrow_dark_08;
                    break;
                } else {
                    i2 = VigourArrowIds.vigour_arrow_light_08;
                    break;
                }
            case 9:
                if (z) {
                    i2 = VigourArrowIds.vigour_arrow_dark_09;
                    break;
                } else {
                    i2 = VigourArrowIds.vigour_arrow_light_09;
                    break;
                }
            // Any index outside 1 to 9, such as 0 or 12, falls back to the 01 pair.
            default:
                if (z) {
                    i2 = VigourArrowIds.vigour_arrow_dark_01;
                    break;
                } else {
                    i2 = VigourArrowIds.vigour_arrow_light_01;
                    break;
                }
        }
        Drawable drawable = context.getDrawable(i2);
        // Stays null when the drawable is missing or when bitmap creation throws, so callers of
        // createArrowIcon get null in those cases.
        Bitmap bitmap = null;
        if (drawable != null) {
            try {
                // The bitmap takes the drawable's intrinsic size. A drawable with no intrinsic
                // size reports -1, createBitmap throws, and the exception is logged. If drawing
                // throws after this line, the partly drawn bitmap is still returned.
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Bounds equal to the canvas make the drawable fill the whole bitmap rather than
                // draw at its default bounds.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            } catch (Exception e) {
                HoverEffectLog.logError(e.toString());
            }
        }
        AppMethodBeat.o(27834);
        return bitmap;
    }
}
