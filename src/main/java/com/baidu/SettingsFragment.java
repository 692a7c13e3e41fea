/*
 * Implements ConfigProvider by forwarding every call to static methods of KeyboardPrefs or
 * ShopSettingsProxy and returning their results untouched; the class adds no fields, and each
 * method brackets its work with AppMethodBeat.i and AppMethodBeat.o using one number per method.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Each getter returns a KeyboardPrefs value whose name differs from the getter's. getLevel gives
 * the panel height, getScale the panel percent, and the three offset and gap getters give move deltas.
 */
public class SettingsFragment extends AppStateHolder implements ConfigProvider {
    @Override
    public void reset() {
        AppMethodBeat.i(46341);
        // Nothing is read back here, so the call gives no sign of when or whether the reset
        // finished.
        KeyboardPrefs.resetPrefsAsync();
        AppMethodBeat.o(46341);
    }

    @Override
    public void registerCallback(SelectionState<SelectionPanel> bentCallback) {
        AppMethodBeat.i(46366);
        // The callback is not kept in this object; every registration goes straight to
        // ShopSettingsProxy.
        ShopSettingsProxy.setCallback(bentCallback);
        AppMethodBeat.o(46366);
    }

    @Override
    public int getLevel() {
        AppMethodBeat.i(46331);
        int panelHeight = KeyboardPrefs.getPanelHeight();
        AppMethodBeat.o(46331);
        return panelHeight;
    }

    @Override
    public float getScale() {
        AppMethodBeat.i(46363);
        // No range check or scaling happens here; the float is returned exactly as KeyboardPrefs
        // gives it.
        float panelPercent = KeyboardPrefs.getPanelPercent();
        AppMethodBeat.o(46363);
        return panelPercent;
    }

    @Override
    public int getLeftOffset() {
        AppMethodBeat.i(46346);
        int moveDelta = KeyboardPrefs.getMoveDelta();
        AppMethodBeat.o(46346);
        return moveDelta;
    }

    @Override
    public int getLineGap() {
        AppMethodBeat.i(46349);
        int intermediateMoveDelta = KeyboardPrefs.getIntermediateMoveDelta();
        AppMethodBeat.o(46349);
        return intermediateMoveDelta;
    }

    @Override
    public int getRightOffset() {
        AppMethodBeat.i(46355);
        int kbBothSidesMoveDelta = KeyboardPrefs.getKbBothSidesMoveDelta();
        AppMethodBeat.o(46355);
        return kbBothSidesMoveDelta;
    }
}
