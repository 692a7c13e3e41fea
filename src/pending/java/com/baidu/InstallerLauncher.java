/*
 * Starts an InstallTask with the given int and then calls the inherited install(), both inside the
 * constructor, so creating one begins the work.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.installer.AbsInstaller;

public class InstallerLauncher extends AbsInstaller {
    public InstallerLauncher(Context context, int i) {
        super(context);
        AppMethodBeat.i(144965);
        new InstallTask(context, i).execute();
        install();
        AppMethodBeat.o(144965);
    }
}
