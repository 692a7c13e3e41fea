package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.installer.AbsInstaller;
import com.baidu.input_vivo.R;

/**
 * Installer that shows a reset confirmation and then clears cached data of the given type on a
 * background task.
 */
public class ResetInstaller extends AbsInstaller {
    public String path;
    public int type;

    public ResetInstaller(Context ctx, byte type, String path) {
        super(ctx);
        this.context = ctx;
        // The byte is stored as an int and used as an offset into ResourceStrings.infos.
        this.type = type;
        this.path = path;
    }

    public void showResetDialog() {
        AppMethodBeat.i(137479);
        showDialog(path, ResourceStrings.infos[type + 52], null, R.string.bt_reset, com.baidu.input.api.R.string.bt_cancel, 0, -3);
        dialog.setCancelable(true);
        AppMethodBeat.o(137479);
    }

    /** The dialog's reset button starts the clearing; the dialog stays for the progress. */
    @Override
    public boolean onDialogButton(int which) {
        install(0);
        return false;
    }

    @Override
    public boolean install(int requestId) {
        AppMethodBeat.i(137481);
        prepare();
        cancelled = false;
        showProgress(ResourceStrings.infos[40], ResourceStrings.infos[27]);
        // Returns false right away. The clearing runs on ClearCacheTask, and completion arrives
        // through onInstallFinished.
        new ClearCacheTask(this, context, type).start2();
        AppMethodBeat.o(137481);
        return false;
    }

    @Override
    public void onInstallFinished(int requestId, int result) {
        AppMethodBeat.i(137480);
        // Finishing hides the progress, releases resources, zeroes the voice-correction
        // timestamps and clears both the CleanState.active and running flags.
        setProgressVisible(false);
        release();
        VoiceCorrectPrefs.clearTimestamps();
        CleanState.active = false;
        running = false;
        AppMethodBeat.o(137480);
    }
}
