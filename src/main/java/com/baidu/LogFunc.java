package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pl.api.IFunc;

/**
 * Every level maps a null tag or message to an empty string before passing it to Logger, so
 * callers may pass null.
 */
public final class LogFunc implements IFunc.Log {

    @Override
    public void d(String str, String str2) {
        AppMethodBeat.i(45301);

        Logger.debug(str == null ? "" : str, str2 == null ? "" : str2);
        AppMethodBeat.o(45301);
    }

    @Override
    public void e(String str, String str2) {
        AppMethodBeat.i(45311);
        Logger.error(str == null ? "" : str, str2 == null ? "" : str2);
        AppMethodBeat.o(45311);
    }

    @Override
    public void i(String str, String str2) {
        AppMethodBeat.i(45295);
        Logger.info(str == null ? "" : str, str2 == null ? "" : str2);
        AppMethodBeat.o(45295);
    }

    @Override
    public void w(String str, String str2) {
        AppMethodBeat.i(45306);
        Logger.warn(str == null ? "" : str, str2 == null ? "" : str2);
        AppMethodBeat.o(45306);
    }
}
