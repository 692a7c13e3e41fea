/*
 * Implements ImeHost.ModeController with methods that throw kotlin.NotImplementedError, except
 * getFlag, which returns Boolean true. An instance can be passed where a ModeController is
 * expected, and getFlag can be read from it, but each of the other thirteen methods fails at run
 * time. Every method wraps its body in a pair of AppMethodBeat.i and AppMethodBeat.o calls with
 * its own number. In the throwing methods, o runs after the error is built and before it is
 * thrown.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.NotImplementedError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds no fields, so every instance behaves the same.
 */
public final class UnimplementedChangeListener implements ImeHost.ModeController {
    @Override // com.baidu.ImeHost.ModeController
    public boolean isSupported(int i) {
        AppMethodBeat.i(100770);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: Not yet implemented");
        AppMethodBeat.o(100770);
        throw notImplementedError;
    }

    @Override
    public int getIndex() {
        AppMethodBeat.i(100860);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: Not yet implemented");
        AppMethodBeat.o(100860);
        throw notImplementedError;
    }

    @Override
    public boolean isVisible() {
        AppMethodBeat.i(100803);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: Not yet implemented");
        AppMethodBeat.o(100803);
        throw notImplementedError;
    }

    @Override
    public short getPriority() {
        AppMethodBeat.i(100827);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: Not yet implemented");
        AppMethodBeat.o(100827);
        throw notImplementedError;
    }

    @Override
    public short getCode() {
        AppMethodBeat.i(100818);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: Not yet implemented");
        AppMethodBeat.o(100818);
        throw notImplementedError;
    }

    @Override
    public void setKeyListener(@Nullable ChangeListener keyAction) {
        AppMethodBeat.i(100863);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: Not yet implemented");
        AppMethodBeat.o(100863);
        throw notImplementedError;
    }

    @Override
    public boolean isPressed() {
        AppMethodBeat.i(100775);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: Not yet implemented");
        AppMethodBeat.o(100775);
        throw notImplementedError;
    }

    @Override // com.baidu.ImeHost.ModeController
    @Nullable
    public Boolean getFlag() {
        AppMethodBeat.i(100883);
        Boolean valueOf = Boolean.valueOf(true);
        AppMethodBeat.o(100883);
        return valueOf;
    }

    @Override // com.baidu.ImeHost.ModeController
    public short getWidth() {
        AppMethodBeat.i(100824);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: Not yet implemented");
        AppMethodBeat.o(100824);
        throw notImplementedError;
    }

    @Override // com.baidu.ImeHost.ModeController
    public short getHeight() {
        AppMethodBeat.i(100813);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: Not yet implemented");
        AppMethodBeat.o(100813);
        throw notImplementedError;
    }

    @Override // com.baidu.ImeHost.ModeController
    public int getOrder() {
        AppMethodBeat.i(100800);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: Not yet implemented");
        AppMethodBeat.o(100800);
        throw notImplementedError;
    }

    @Override // com.baidu.ImeHost.ModeController
    public int getSize() {
        AppMethodBeat.i(100790);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: Not yet implemented");
        AppMethodBeat.o(100790);
        throw notImplementedError;
    }

    @Override // com.baidu.ImeHost.ModeController
    @NotNull
    public int[] getValues() {
        AppMethodBeat.i(100785);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: Not yet implemented");
        AppMethodBeat.o(100785);
        throw notImplementedError;
    }

    @Override // com.baidu.ImeHost.ModeController
    public boolean isLocked() {
        AppMethodBeat.i(100794);
        NotImplementedError notImplementedError = new NotImplementedError("An operation is not implemented: Not yet implemented");
        AppMethodBeat.o(100794);
        throw notImplementedError;
    }
}
