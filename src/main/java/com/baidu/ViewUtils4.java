/*
 * Static helpers for building and checking views: a per-channel darkness test on colors, a
 * horizontally mirrored copy of a bitmap drawable, rounded and inset background drawables sized in
 * dp through dpToPx, a display check for flip devices, and a reflection-based type check. There is
 * no instance state; the only shared value is popupStyler, built once in the static initializer to
 * style TextViews.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ViewUtils4 {
    /**
     * True only when red, green and blue are each at or below threshold, with alpha ignored; with
     * threshold 64, 0xFF303030 (48 per channel) is dark, while 0xFF503030 fails on red 80.
     */
    public static boolean isDarkColor(int color, int threshold) {
        AppMethodBeat.i(43830);
        int red = Color.red(color);
        boolean greenBelow = Color.green(color) <= threshold;
        boolean blueBelow = Color.blue(color) <= threshold;
        boolean result = true;
        if (!greenBelow || !blueBelow || red > threshold) {
            result = false;
        }
        AppMethodBeat.o(43830);
        return result;
    }

    public static BitmapDrawable mirrorDrawable(Context context, Drawable drawable) {
        AppMethodBeat.i(43839);
        if (drawable == null) {
            AppMethodBeat.o(43839);
            return null;
        }
        // The cast requires a BitmapDrawable; any other non-null drawable throws
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        Canvas canvas = new Canvas();
        // A new bitmap of the same pixel size is drawn into, so the source bitmap is left as it
        // is.
        Bitmap createBitmap = Bitmap.createBitmap(context.getResources().getDisplayMetrics(), bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(createBitmap);
        Matrix matrix = new Matrix();
        // Scaling x by -1 sends column x to -x, and the translate by the width brings it back into
        // view, so at width 100 the column at 10 lands at 90.
        matrix.postScale(-1.0f, 1.0f);
        matrix.postTranslate((float) bitmap.getWidth(), 0.0f);
        canvas.drawBitmap(bitmap, matrix, null);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), createBitmap);
        AppMethodBeat.o(43839);
        return bitmapDrawable;
    }

    public static GradientDrawable createRoundedBackground(int width, int height, int color, float radius) {
        AppMethodBeat.i(43843);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setSize(width, height);
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setColor(color);
        AppMethodBeat.o(43843);
        return gradientDrawable;
    }

    // Side 1 insets the layer from the start edge, any other value from the end edge.
    public static LayerDrawable createInsetLayerDrawable(Context context, int side, int color) {
        AppMethodBeat.i(43855);
        boolean isVosAbove5 = DeviceInfo2.isVosAbove5(context);
        // The single layer is 2dp wide where either ROM check passes and 4dp otherwise, with
        // height -1, which leaves it no intrinsic height, and 10dp corners.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{createRoundedBackground((isVosAbove5 || DeviceInfo2.isSupportedRom(context)) ? dpToPx(context, 2) : dpToPx(context, 4), -1, color, (float) dpToPx(context, 10))});
        // Start and end layer insets need API 23, so older systems get the layer with no inset.
        if (isVosAbove5 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (side == 1) {
                layerDrawable.setLayerInsetStart(0, dpToPx(context, 4));
            } else {
                layerDrawable.setLayerInsetEnd(0, dpToPx(context, 4));
            }
        }
        // When this check passes too, this block runs after the previous one and its inset
        // replaces the 4dp set there.
        if (DeviceInfo2.isSupportedRom(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 4dp when isAboveVersion16 holds, else 3dp where isSecondaryDisplay holds, else 2dp.
            int dpToPx = DeviceInfo2.isAboveVersion16(context) ? dpToPx(context, 4) : isSecondaryDisplay(context) ? dpToPx(context, 3) : dpToPx(context, 2);
            if (side == 1) {
                layerDrawable.setLayerInsetStart(0, dpToPx);
            } else {
                layerDrawable.setLayerInsetEnd(0, dpToPx);
            }
        }
        AppMethodBeat.o(43855);
        return layerDrawable;
    }

    public static int dpToPx(Context context, int dp) {
        AppMethodBeat.i(43861);
        // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel: at
        // density 2.75, 4dp gives 11.5 and so 11, and 3dp gives 8.75 and so 8.
        int px = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        AppMethodBeat.o(43861);
        return px;
    }

    public static void logDebug(String tag, String message) {
        AppMethodBeat.i(43865);
        // Nothing is forwarded unless TorviRiaLog.debugEnabled is set.
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug(tag, message);
        }
        AppMethodBeat.o(43865);
    }

    public static boolean isSecondaryDisplay(Context context) {
        Display display;
        AppMethodBeat.i(43878);
        try {
            // Context.getDisplay exists from API 30; below that display stays null and the result
            // is false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                display = context.getDisplay();
            } else {
                display = null;
            }
        } catch (Exception e) {
            TorviRiaLog.logDebugWithCaller("mContext.getDisplay() == null, pkgName = " + context.getPackageName());
            AppMethodBeat.o(43878);
            return false;
        }
        // True only on a flip device whose display has id 1.
        if (display != null && FoldUtil.isFlip() && display.getDisplayId() == 1) {
            AppMethodBeat.o(43878);
            return true;
        }
        AppMethodBeat.o(43878);
        return false;
    }

    public static ValueConsumer<TextView> popupStyler;

    static {
        AppMethodBeat.i(43889);
        // The raw ValueConsumer type means accept receives Object and must cast it to TextView
        // before styling.
        popupStyler = new ValueConsumer() {
            public void style(TextView textView) {
                AppMethodBeat.i(41394);
                Resources resources = textView.getResources();
                int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.vfastscroll_popupview_minwidth_size);
                int dimensionPixelOffset = resources.getDimensionPixelOffset(R.dimen.vfastscroll_popupview_minheight_size_rom13_5);
                textView.setMinimumWidth(dimensionPixelSize);
                textView.setMinimumHeight(dimensionPixelOffset);
                // The cast requires the TextView's parent to give it FrameLayout.LayoutParams; the
                // params are set back so the new end margin takes effect.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.setMarginEnd(resources.getDimensionPixelOffset(R.dimen.vfastscroll_popupview_margin_end));
                textView.setLayoutParams(layoutParams);
                textView.setGravity(Gravity.CENTER);
                AppMethodBeat.o(41394);
            }

            @Override
            public void accept(Object obj) {
                AppMethodBeat.i(41400);
                style((TextView) obj);
                AppMethodBeat.o(41400);
            }
        };
        AppMethodBeat.o(43889);
    }

    public static boolean isInstanceOf(View view, String className) {
        AppMethodBeat.i(43884);
        try {
            // The class is looked up by name on each call; a name that cannot be found gives false
            // instead of an exception, and a null view is never an instance.
            boolean isInstance = Class.forName(className).isInstance(view);
            AppMethodBeat.o(43884);
            return isInstance;
        } catch (ClassNotFoundException e) {
            AppMethodBeat.o(43884);
            return false;
        }
    }
}
