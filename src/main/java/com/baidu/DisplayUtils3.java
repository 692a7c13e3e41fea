/*
 * Converts dp and sp values to pixels and reads screen orientation and density from application
 * resources. Each conversion multiplies the value by density or scaledDensity and adds 0.5 before
 * the int cast, which rounds non-negative results to the nearest pixel. runAfterLayout runs a
 * ViewAction at once on a laid-out view, or defers it through a one-shot global layout listener.
 */
package com.baidu;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DisplayUtils3 {
    /**
     * dp -> px
     */
    public static int dpToPx(float value) {
        AppMethodBeat.i(135004);
        // Reads AppContext's resources; the Context overload uses the given context, and
        // isLandscape and getDensity read AppConfig3's application.
        Resources resources = AppContext.getContext().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px. For negative input the
        // cast truncates toward zero: -1 dp at density 2 gives -1.5, so -1.
        int px = (int) (value * displayMetrics.density + 0.5f);
        AppMethodBeat.o(135004);
        return px;
    }

    /**
     * sp -> px
     */
    public static int spToPx(float value) {
        AppMethodBeat.i(135006);
        Resources resources = AppContext.getContext().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // scaledDensity includes the user's font scale, so the same sp value can give different
        // pixels on the same screen.
        int px = (int) (value * displayMetrics.scaledDensity + 0.5f);
        AppMethodBeat.o(135006);
        return px;
    }

    /**
     * dp -> px，使用传入的context
     */
    public static int dpToPx(Context context, float value) {
        AppMethodBeat.i(135005);
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Same rounding as the no-context overload, but uses the density of the given context's
        // resources.
        int px = (int) (value * displayMetrics.density + 0.5f);
        AppMethodBeat.o(135005);
        return px;
    }

    /**
     * 是否横屏
     */
    public static boolean isLandscape() {
        AppMethodBeat.i(135008);
        boolean landscape = AppConfig3.getApplication().getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE;
        AppMethodBeat.o(135008);
        return landscape;
    }

    public static float getDensity() {
        AppMethodBeat.i(135007);
        Resources resources = AppConfig3.getApplication().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float density = dm.density;
        AppMethodBeat.o(135007);
        return density;
    }

    /** Something to do with a view once it has its size. */
    public interface ViewAction {
        void run(android.view.View view);
    }

    /** Runs the action now if the view is laid out, else after its next layout. */
    public static void runAfterLayout(final android.view.View view, final ViewAction action) {
        // isLaidOut is true once the view has gone through at least one layout since it was last
        // attached.
        if (view.isLaidOut()) {
            action.run(view);
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed before the action runs, so the action fires once
                        // even if further layouts follow.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        action.run(view);
                    }
                });
    }
}
