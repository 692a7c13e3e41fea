/*
 * Chooses between two handwriting engines and builds the matching view and controller. Each
 * factory method calls shouldUseNewEngine again, so a view and a controller made at different
 * times can come from different engines if the mode or settings change in between.
 * isEngineOfCurrentType lets callers detect a view that no longer matches. The last three methods
 * are aliases of the first three.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class EngineFactory {
    public static boolean shouldUseNewEngine() {
        AppMethodBeat.i(136844);
        // Input modes 3 and 4 always get the old engine, whatever the settings say.
        if (3 == ImeGlobal.imeService.inputState.getInputMode() || 4 == ImeGlobal.imeService.inputState.getInputMode()) {
            AppMethodBeat.o(136844);
            return false;
        }
        // Otherwise the new engine needs SDK 21 or higher, newEngineEnabled set and legacy mode
        // off; failing any one of these selects the old engine.
        boolean result =
                AppConfig3.getSdkVersion() >= 21
                        && ImeSettingsLoader.newEngineEnabled
                        && !ImeGlobal.isLegacyMode;
        AppMethodBeat.o(136844);
        return result;
    }

    public static TouchTrackView createEngine(Context context) {
        AppMethodBeat.i(136845);
        if (shouldUseNewEngine()) {
            NewEngineTrackView cpv = new NewEngineTrackView(context);
            AppMethodBeat.o(136845);
            return cpv;
        } else {
            CandidatePopupView cpv = new CandidatePopupView(context);
            AppMethodBeat.o(136845);
            return cpv;
        }
    }

    public static PanelController2 createPresenter(ImeInputController controller) {
        AppMethodBeat.i(136846);
        if (!shouldUseNewEngine()) {
            StrokeDrawer sd = new StrokeDrawer(controller);
            AppMethodBeat.o(136846);
            return sd;
        }
        HandWritingComposeHandler hwch = new HandWritingComposeHandler(controller);
        AppMethodBeat.o(136846);
        return hwch;
    }

    public static boolean isEngineOfCurrentType(TouchTrackView data) {
        AppMethodBeat.i(136847);
        if (data == null) {
            AppMethodBeat.o(136847);
            return false;
        }

        boolean useNewEngine = shouldUseNewEngine();
        // A view of the wrong class for the engine in force gives false, as null does, so callers
        // can replace a stale view.
        boolean isOldEngine = !useNewEngine && (data instanceof CandidatePopupView);
        boolean isEngine = useNewEngine && (data instanceof NewEngineTrackView);

        boolean result = isOldEngine || isEngine;
        AppMethodBeat.o(136847);
        return result;
    }

    // ---- the same under the names the keyboard view uses ----

    /** The handwriting view of the engine in force (see {@link #createEngine}). */
    public static TouchTrackView createView(Context context) {
        return createEngine(context);
    }

    /** The stroke handler of the engine in force (see {@link #createPresenter}). */
    public static PanelController2 createController(ImeInputController controller) {
        return createPresenter(controller);
    }

    /** Whether the view belongs to the engine in force (see {@link #isEngineOfCurrentType}). */
    public static boolean isAvailable(TouchTrackView view) {
        return isEngineOfCurrentType(view);
    }
}
