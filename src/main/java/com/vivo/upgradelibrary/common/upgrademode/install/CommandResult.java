/*
 * Immutable result of one shell command: the exit code plus standard output and error output, each
 * captured as a single string. toString puts all three into one line for logging, as doInstall
 * does when pm does not report success.
 */
package com.vivo.upgradelibrary.common.upgrademode.install;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class CommandResult {
    public final String errorMsg;

    public final int resultCode;

    public final String successMsg;

    public CommandResult(int result, String success, String error) {
        AppMethodBeat.i(110818);
        this.resultCode = result;
        this.successMsg = success;
        this.errorMsg = error;
        AppMethodBeat.o(110818);
    }

    @Override
    public final String toString() {
        AppMethodBeat.i(110822);
        String result = "result = " + resultCode
                + " successMsg = " + successMsg + " errorMsg = " + errorMsg;
        AppMethodBeat.o(110822);
        return result;
    }
}
