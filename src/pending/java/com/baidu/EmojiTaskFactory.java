/*
 * Creates emoji package install tasks and runs their installation. updateIfNeeded first calls
 * refreshStatus. If the package file is still on disk, refreshStatus deletes the extract
 * directory, then sets status 3 when that directory holds files and 1 otherwise. When status is
 * not 3, installPackage unzips, deletes the package, imports emoji.bin, notifies the emotion
 * module and refreshes the status. The steps that change files lock on the task, and the reentrant
 * monitor lets updateIfNeeded's synchronized body call them.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.utils.ZipLoader;
import com.baidu.input.emotion.cocomodule.IEmotion;

import java.io.File;

public class EmojiTaskFactory {

    /**
     * Creates an install task.
     *
     * @param type type
     * @return A new instance of Task.
     */
    @SuppressWarnings("unused")
    public static final EmojiInstallTask createTask(int type) {
        AppMethodBeat.i(118386);
        EmojiInstallTask task = new EmojiInstallTask(type);
        AppMethodBeat.o(118386);
        return task;
    }

    public static class EmojiTaskBase extends ExtendedConfig {
    }

    public static class EmojiInstallTask extends EmojiTaskBase {

        public String extractDir = null;
        public String emojiKey = null;

        public void setInstalling(boolean installing) {}

        /**
         * EmojiInstallTask Constructor
         *
         * @param type type
         */
        public EmojiInstallTask(int type) {
            this.type = type;
        }

        /**
         * Unzips the package into the extract directory and registers the emoji data.
         */
        public boolean installPackage() {
            AppMethodBeat.i(149863);
            if (this.packagePath == null || extractDir == null) {
                AppMethodBeat.o(149863);
                return false;
            }

            synchronized (this) {
                // Deleting the package after a good unzip is what lets refreshStatus keep the
                // extracted files; a failed unzip removes any partial output.
                if (ZipLoader.unzipPackage(this.packagePath, extractDir)) {
                    new File(this.packagePath).delete();
                } else {
                    FileUtils4.deleteDirectory(extractDir);
                    AppMethodBeat.o(149863);
                    return false;
                }
                String emotionBinPath =
                        extractDir + File.separatorChar + "emoji.bin";
                File binFile = new File(emotionBinPath);
                // An absent or empty emoji.bin skips the import, but the install still returns
                // true.
                if (binFile.exists() && binFile.length() > 0) {
                    int tag = ImeGlobal.getCacheManager().importEmojiBin(emotionBinPath);
                    // A negative tag counts as a failed import, so id.txt is written only for tags
                    // of zero or more, as decimal text.
                    if (tag >= 0) {
                        FileUtil.writeFile(
                                extractDir + File.separatorChar + "id.txt",
                                String.valueOf(tag).getBytes());
                    }
                }

                ModuleManager2.get(IEmotion.class)
                        .getEmojiHandler()
                        .onPackageInstalled(ImeGlobal.imeService, emojiKey, false, false, 2, false);
                refreshStatus();
            }
            AppMethodBeat.o(149863);
            return true;
        }

        /**
         * update
         */
        public synchronized boolean updateIfNeeded() {
            AppMethodBeat.i(149862);
            refreshStatus();
            // Status 3 means files are extracted and no package is waiting, so nothing is
            // installed.
            if (status == 3) {
                AppMethodBeat.o(149862);
                return true;
            }

            setInstalling(true);
            boolean ret = installPackage();
            setInstalling(false);

            // A non-empty extract directory counts as success even when installPackage returned
            // false.
            if (status == 3) {
                AppMethodBeat.o(149862);
                return true;
            }

            AppMethodBeat.o(149862);
            return ret;
        }

        @Override
        public void refreshStatus() {
            AppMethodBeat.i(149859);
            if (this.packagePath == null || extractDir == null) {
                AppMethodBeat.o(149859);
                return;
            }

            synchronized (this) {
                File file = new File(this.packagePath);
                // A package still on disk means the install has not finished, so the extracted
                // files are removed before the check below.
                if (file.exists()) {
                    FileUtils4.deleteDirectory(extractDir);
                }
            }

            // 3: extracted directory exists and is not empty, 1: otherwise
            File file = new File(extractDir);
            if (file.exists() && file.isDirectory()
                    && !CollectionUtils2.isEmpty(file.list())) {
                status = 3;
            } else {
                status = 1;
            }
            AppMethodBeat.o(149859);
        }

    }
}
