/*
 * Answers whether a view can still scroll in each of four directions and reads the screen size in
 * pixels, falling back to a fixed size in dp when none comes back; dpToPx does the conversion for
 * both fallbacks.
 */
package com.baidu;

import androidx.core.widget.ListViewCompat;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ViewScrollUtils {

    /**
     * Returns false once the view is at its top; ListView goes through
     * ListViewCompat.canScrollList, other views through View.canScrollVertically, both with
     * direction -1.
     */
    public static boolean canScrollUp(View view) {
        AppMethodBeat.i(6459);
        if (view instanceof ListView) {
            boolean canScroll = ListViewCompat.canScrollList((ListView) view, -1);
            AppMethodBeat.o(6459);
            return canScroll;
        }
        boolean canScroll = view.canScrollVertically(-1);
        AppMethodBeat.o(6459);
        return canScroll;
    }

    /**
     * Mirror of canScrollUp with direction 1: false once the view shows its bottom end.
     */
    public static boolean canScrollDown(View view) {
        AppMethodBeat.i(6461);
        if (view instanceof ListView) {
            boolean canScroll = ListViewCompat.canScrollList((ListView) view, 1);
            AppMethodBeat.o(6461);
            return canScroll;
        }
        boolean canScroll = view.canScrollVertically(1);
        AppMethodBeat.o(6461);
        return canScroll;
    }

    /**
     * For every view, ListView included, -1 means toward the left and 1 toward the right.
     */
    public static boolean canScrollLeft(View view) {
        AppMethodBeat.i(6464);
        if (view instanceof ListView) {
            boolean canScroll = view.canScrollHorizontally(-1);
            AppMethodBeat.o(6464);
            return canScroll;
        }
        boolean canScroll = view.canScrollHorizontally(-1);
        AppMethodBeat.o(6464);
        return canScroll;
    }

    /**
     * Direction 1 checks toward the right; ListView and other views make the same call.
     */
    public static boolean canScrollRight(View view) {
        AppMethodBeat.i(6465);
        if (view instanceof ListView) {
            boolean canScroll = view.canScrollHorizontally(1);
            AppMethodBeat.o(6465);
            return canScroll;
        }
        boolean canScroll = view.canScrollHorizontally(1);
        AppMethodBeat.o(6465);
        return canScroll;
    }

    public static int getScreenHeight(Context context) {
        AppMethodBeat.i(6466);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // "window" is the value of Context.WINDOW_SERVICE; when no WindowManager comes back the
        // metrics stay zero and the fallback below applies.
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        if (displayMetrics.heightPixels == 0) {
            // Fallback is 2400 dp in pixels: at density 2.75 that is (int)(2400 * 2.75 + 0.5) =
            // 6600.
            displayMetrics.heightPixels = dpToPx(context, 2400);
        }
        int heightPixels = displayMetrics.heightPixels;
        AppMethodBeat.o(6466);
        return heightPixels;
    }

    public static int getScreenWidth(Context context) {
        AppMethodBeat.i(6467);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        if (displayMetrics.widthPixels == 0) {
            // Same fallback rule with 1080 dp; at density 2.0 this gives 2160 pixels.
            displayMetrics.widthPixels = dpToPx(context, 1080);
        }
        int widthPixels = displayMetrics.widthPixels;
        AppMethodBeat.o(6467);
        return widthPixels;
    }

    public static int dpToPx(Context context, int dp) {
        AppMethodBeat.i(6468);
        // Adding 0.5 before the int cast rounds a positive result to the nearest pixel: dp 3 at
        // density 2.625 is 7.875, plus 0.5 is 8.375, cast to 8. Density comes from the application
        // context's resources.
        int px = (int) (dp * context.getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
        AppMethodBeat.o(6468);
        return px;
    }
}
