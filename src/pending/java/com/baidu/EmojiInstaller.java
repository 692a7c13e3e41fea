/*
 * Downloads and installs an emoji package. The constructor fills an EmojiEntry with the URL, key
 * and mode. When AppConfig3.keyboardVisible is set, it aims the download at a file under the
 * external .emoji folder. It asks before downloading again if that file exists, and otherwise
 * starts the download at once. DownloadTask2 reports back to onStateChanged, which shows progress
 * or a final message and then finishes.
 */
package com.baidu;

import com.baidu.SkinResourcePaths;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.installer.AbsInstaller;
import com.baidu.input_vivo.R;

import java.io.File;

public class EmojiInstaller extends AbsInstaller implements BaseWorker.StateListener {
    public EmojiUtils.EmojiEntry installInfo;
    public String[] installTips;

    public EmojiInstaller(Context ctx, String url, String key, int mode) {
        super(ctx);
        AppMethodBeat.i(142349);
        this.installInfo = EmojiUtils.createTask(mode);
        this.installInfo.url = url;
        this.installInfo.emojiKey = key;
        this.installInfo.mode = mode;

        // onStateChanged reads indexes 0 to 2, so this array resource needs at least three
        // entries.
        this.installTips = ctx.getResources().getStringArray(R.array.emoji_install_tip);
        AppInitializer.init(ctx);
        if (AppConfig3.keyboardVisible) {
            this.installInfo.extractDir = FilePathManager.getInstance().getExternalFilesPath("/.emoji/") + key;
            // The file sits inside the extract folder: extractDir is the .emoji path plus key, and
            // the file name adds SkinResourcePaths.extensions[17].
            this.installInfo.filePath = this.installInfo.extractDir + SkinResourcePaths.extensions[17];
            if (new File(this.installInfo.filePath).exists()) {
                showDialog((byte) 40,
                        ctx.getString(R.string.noti_already_downloaded), R.string.bt_download,
                        com.baidu.input.api.R.string.bt_cancel, 0);
            } else {
                startDownload();
            }
        } else {
            // When AppConfig3.keyboardVisible is false, nothing is downloaded and the installer
            // shows the sdcard_removed tip and finishes.
            showTip(R.string.sdcard_removed, 0);
            finish();
        }
        AppMethodBeat.o(142349);
    }

    @Override
    public void onStateChanged(BaseWorker worker, int id) {
        AppMethodBeat.i(142351);
        // State 3 ends the install. A paused worker shows tip 0 or tip 1 depending on
        // updateIfNeeded(); otherwise tip 2 is shown.
        if (id == 3) {
            setFinished(true);
            if (worker.isPaused()) {
                showMessage(this.installInfo.updateIfNeeded() ? installTips[0] : installTips[1], 0);
            } else {
                showMessage(installTips[2], 0);
            }

            finish();
        } else if (id == 2) {
            // State 2 shows the worker's scaled progress as text. Other states are ignored.
            updateProgress(Integer.toString(worker.getScaledProgress()));
        }

        AppMethodBeat.o(142351);
    }

    public final void startDownload() {
        AppMethodBeat.i(142350);
        started = true;

        showNotification((byte) 51, ResourceStrings.getSymbolLabel((byte) 21));

        DownloadTask2 downloader = new DownloadTask2();
        downloader.setConfig(new DownloadTask2.DownloadConfig(this.installInfo.url, this.installInfo.filePath));
        downloader.setStateListener(this);  //监听器为本身；
        downloader.setTag(this);
        // The executor is picked by type 2 and the entry's mode.
        downloader.start(TaskExecutors.get((byte) 2, this.installInfo.mode));
        AppMethodBeat.o(142350);
    }

    @Override
    public boolean onDialogResult(int id) {
        AppMethodBeat.i(142352);
        // Only -1 starts the download and returns false; any other id returns true.
        if (id == -1) {
            startDownload();
            AppMethodBeat.o(142352);
            return false;
        } else {
            AppMethodBeat.o(142352);
            return true;
        }
    }
}
