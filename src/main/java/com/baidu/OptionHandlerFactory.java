/*
 * Lazily builds and caches one PanelState per index from 0 to 10. get looks the index up in a
 * static map shared by all factory instances and, on a miss, asks createHandler for a new state
 * and stores it, so later calls for that index return the same object.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class OptionHandlerFactory implements IndexedProvider {
    /**
     * Static, so cached states outlive any single factory and are shared across instances.
     */
    public static final Map<Integer, PanelState> handlerCache;

    static {
        AppMethodBeat.i(145260);
        handlerCache = new HashMap<>();
        AppMethodBeat.o(145260);
    }

    @Override
    public PanelState get(int i) {
        AppMethodBeat.i(145258);
        PanelState panelState = handlerCache.get(Integer.valueOf(i));
        // Null results are not cached, so an unknown index returns null and is retried on each
        // call. For example get(3) creates a TypeThreePanelState once and returns it afterwards;
        // get(11) returns null every time.
        if (panelState == null && (panelState = createHandler(i)) != null) {
            handlerCache.put(Integer.valueOf(i), panelState);
        }
        AppMethodBeat.o(145258);
        return panelState;
    }

    /**
     * Maps each index from 0 to 10 to a new instance of its own PanelState type; any other value,
     * negatives included, gives null.
     */
    public final PanelState createHandler(int i) {
        AppMethodBeat.i(145259);
        if (i == 0) {
            TypeZeroPanelState state = new TypeZeroPanelState();
            AppMethodBeat.o(145259);
            return state;
        } else if (i == 1) {
            TypeOnePanelState state = new TypeOnePanelState();
            AppMethodBeat.o(145259);
            return state;
        } else if (i == 2) {
            TypeTwoPanelState state = new TypeTwoPanelState();
            AppMethodBeat.o(145259);
            return state;
        } else if (i == 3) {
            TypeThreePanelState state = new TypeThreePanelState();
            AppMethodBeat.o(145259);
            return state;
        } else if (i == 4) {
            TypeFourPanelState state = new TypeFourPanelState();
            AppMethodBeat.o(145259);
            return state;
        } else if (i == 5) {
            TypeFivePanelState state = new TypeFivePanelState();
            AppMethodBeat.o(145259);
            return state;
        } else if (i == 6) {
            TypeSixPanelState state = new TypeSixPanelState();
            AppMethodBeat.o(145259);
            return state;
        } else if (i == 7) {
            TypeSevenPanelState state = new TypeSevenPanelState();
            AppMethodBeat.o(145259);
            return state;
        } else if (i == 8) {
            TypeEightPanelState state = new TypeEightPanelState();
            AppMethodBeat.o(145259);
            return state;
        } else if (i == 9) {
            TypeNinePanelState state = new TypeNinePanelState();
            AppMethodBeat.o(145259);
            return state;
        } else if (i == 10) {
            TypeTenPanelState state = new TypeTenPanelState();
            AppMethodBeat.o(145259);
            return state;
        } else {
            AppMethodBeat.o(145259);
            return null;
        }
    }
}
