/*
 * Keeps two lazily created engines, primary and secondary, as process-wide singletons and decides
 * which one serves input. selectEngine chooses by language. chooseEngine chooses from the current
 * input mode, the login state and whether LatinInputBridge is enabled. releaseEngines clears the
 * layout slots and releases the input callbacks of both engines. Each getter builds its engine on
 * first use, so choosing, comparing or releasing also creates any engine not yet built.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class RenderEngineManager {

    /**
     * Volatile, so the double-checked creation in the getters publishes a fully built engine to
     * other threads.
     */
    public static volatile SwitchCallback primaryEngine;

    public static volatile SwitchCallback secondaryEngine;

    public static SwitchCallback selectEngine(InputLanguage language) {
        AppMethodBeat.i(117422);
        // Chinese subtypes go to the primary engine, and every other language goes to the
        // secondary.
        if (SubtypeLayoutFactory.isChineseSubtype(language)) {
            SwitchCallback primaryEngine = getPrimaryEngine();
            AppMethodBeat.o(117422);
            return primaryEngine;
        }
        SwitchCallback secondaryEngine2 = getSecondaryEngine();
        AppMethodBeat.o(117422);
        return secondaryEngine2;
    }

    public static SwitchCallback getPrimaryEngine() {
        AppMethodBeat.i(117441);
        if (primaryEngine == null) {
            synchronized (RenderEngineManager.class) {
                if (primaryEngine == null) {
                    primaryEngine = new PrimaryEngine();
                }
            }
        }
        SwitchCallback switchCallback = primaryEngine;
        AppMethodBeat.o(117441);
        return switchCallback;
    }

    public static SwitchCallback chooseEngine() {
        InputModeController controller;
        AppMethodBeat.i(117433);
        ImeService service = ImeGlobal.imeService;
        // The primary engine is used when the input mode type is 50 or the user is logged in.
        // Otherwise the secondary engine is used only if LatinInputBridge is enabled. For example,
        // with no ImeService and no login, an enabled bridge yields the secondary engine.
        if ((service == null || (controller = service.inputModeController) == null || controller.currentType != 50) && !AccountManager2.getInstance().isLoggedIn()) {
            if (LatinInputBridge.isEnabled()) {
                SwitchCallback secondaryEngine2 = getSecondaryEngine();
                AppMethodBeat.o(117433);
                return secondaryEngine2;
            }
            SwitchCallback primaryEngine3 = getPrimaryEngine();
            AppMethodBeat.o(117433);
            return primaryEngine3;
        }
        SwitchCallback primaryEngine2 = getPrimaryEngine();
        AppMethodBeat.o(117433);
        return primaryEngine2;
    }

    public static SwitchCallback getSecondaryEngine() {
        AppMethodBeat.i(117446);
        if (secondaryEngine == null) {
            synchronized (RenderEngineManager.class) {
                if (secondaryEngine == null) {
                    secondaryEngine = new KeyboardSwitchManager();
                }
            }
        }
        SwitchCallback switchCallback = secondaryEngine;
        AppMethodBeat.o(117446);
        return switchCallback;
    }

    public static boolean isSecondaryEngineActive() {
        AppMethodBeat.i(117424);
        // Compares by identity, which works because each getter returns the same singleton once it
        // is created.
        boolean z = chooseEngine() == getSecondaryEngine();
        AppMethodBeat.o(117424);
        return z;
    }

    public static void releaseEngines() {
        AppMethodBeat.i(117466);
        SwitchCallback primaryEngine2 = getPrimaryEngine();
        FixedSizeArray<DeviceLevel> layoutHolders = primaryEngine2.getCandidateCallbacks();
        for (int i = 0; i < layoutHolders.size(); i++) {
            ScaleConfigProvider.clearLayoutAt(layoutHolders, i);
        }
        FixedSizeArray<KeyboardPanel> predictorHolders = primaryEngine2.getInputCallbacks();
        for (int i2 = 0; i2 < predictorHolders.size(); i2++) {
            // Empty slots are skipped. Filled ones are released and then set to null, so a second
            // call does not release them again.
            if (predictorHolders.get(i2) != null) {
                predictorHolders.get(i2).releaseInput();
                predictorHolders.set(i2, null);
            }
        }
        SwitchCallback secondaryEngine2 = getSecondaryEngine();
        FixedSizeArray<DeviceLevel> layoutHolders2 = secondaryEngine2.getCandidateCallbacks();
        for (int i3 = 0; i3 < layoutHolders2.size(); i3++) {
            ScaleConfigProvider.clearLayoutAt(layoutHolders2, i3);
        }
        FixedSizeArray<KeyboardPanel> predictorHolders2 = secondaryEngine2.getInputCallbacks();
        for (int i4 = 0; i4 < predictorHolders2.size(); i4++) {
            if (predictorHolders2.get(i4) != null) {
                predictorHolders2.get(i4).releaseInput();
                predictorHolders2.set(i4, null);
            }
        }
        AppMethodBeat.o(117466);
    }
}
