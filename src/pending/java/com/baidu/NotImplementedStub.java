/*
 * Implements ModeController with methods that each throw kotlin.NotImplementedError, except
 * getFlag, which returns true. Every throwing method calls AppMethodBeat.o before the throw, so
 * each i/o pair stays balanced on that path. NotImplementedError extends Error rather than
 * Exception, so a caller that catches Exception will not intercept it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.NotImplementedError;

public final class NotImplementedStub implements ModeController {
    @Override
    public short getCode() {
        AppMethodBeat.i(75533);
        // The message reads "An operation is not implemented: Not yet implemented", the same text
        // in every throwing method here.
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(75533);
        throw notImplementedError;
    }

    @Override
    public int getIndex() {
        AppMethodBeat.i(75604);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(75604);
        throw notImplementedError;
    }

    /**
     * Throws instead of returning an array, so a caller gets no result to iterate over, not even
     * an empty one.
     */
    @Override
    public int[] getValues() {
        AppMethodBeat.i(75495);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(75495);
        throw notImplementedError;
    }

    /**
     * The argument is never read; the call throws for any value passed.
     */
    @Override
    public boolean isSupported(int i) {
        AppMethodBeat.i(75469);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(75469);
        throw notImplementedError;
    }

    @Override
    public short getHeight() {
        AppMethodBeat.i(75528);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(75528);
        throw notImplementedError;
    }

    @Override
    public short getPriority() {
        AppMethodBeat.i(75553);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(75553);
        throw notImplementedError;
    }

    @Override
    public short getWidth() {
        AppMethodBeat.i(75546);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(75546);
        throw notImplementedError;
    }

    /**
     * The listener is not stored before the throw, so nothing is registered.
     */
    @Override
    public void setKeyListener(KeyAction keyAction) {
        AppMethodBeat.i(75612);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(75612);
        throw notImplementedError;
    }

    @Override
    public boolean isLocked() {
        AppMethodBeat.i(75510);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(75510);
        throw notImplementedError;
    }

    @Override
    public int getOrder() {
        AppMethodBeat.i(75515);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(75515);
        throw notImplementedError;
    }

    @Override
    public int getSize() {
        AppMethodBeat.i(75501);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(75501);
        throw notImplementedError;
    }

    @Override
    public boolean isPressed() {
        AppMethodBeat.i(75474);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(75474);
        throw notImplementedError;
    }

    @Override
    public boolean isVisible() {
        AppMethodBeat.i(75520);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
        AppMethodBeat.o(75520);
        throw notImplementedError;
    }

    @Override
    public Boolean getFlag() {
        AppMethodBeat.i(75636);
        // Boolean.valueOf(true) returns the cached Boolean.TRUE instance; this is the only method
        // here that completes normally.
        Boolean valueOf = Boolean.valueOf(true);
        AppMethodBeat.o(75636);
        return valueOf;
    }
}
