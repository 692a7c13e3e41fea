/*
 * Eagerly created singleton that forwards commit, finish and clear requests to the input
 * connection SimejiIME holds. Each method body is bracketed by AppMethodBeat.i and AppMethodBeat.o
 * calls carrying matching numbers.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bridge.latin.baidu.simeji.SimejiIME;

public class SimejiInputBridge {
    public static SimejiInputBridge instance = new SimejiInputBridge();

    public static SimejiInputBridge getInstance() {
        return instance;
    }

    public void commitText(String text, boolean fromSPA) {
        AppMethodBeat.i(105058);
        // The connection is fetched anew on every call rather than cached, so each request goes to
        // whatever connection SimejiIME returns at that moment.
        InputConnection2 theInputConnection = SimejiIME.getInstance().getInputConnection();
        theInputConnection.commitText(text, fromSPA);
        AppMethodBeat.o(105058);
    }

    public void finishInput() {
        AppMethodBeat.i(105059);
        InputConnection2 theInputConnection = SimejiIME.getInstance().getInputConnection();
        theInputConnection.finishInput();
        AppMethodBeat.o(105059);
    }

    public void clearInput() {
        AppMethodBeat.i(105060);
        InputConnection2 theInputConnection = SimejiIME.getInstance().getInputConnection();
        theInputConnection.clearInput();
        AppMethodBeat.o(105060);
    }
}
