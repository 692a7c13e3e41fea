/*
 * Keeps scene file records in ScenePathDao in step with scene files on disk.
 * deleteOtherSkinSceneFiles looks at the oldest record. If that record belongs to another skin, it
 * drops that skin's records and clears the record's parent directory except the max-position file;
 * if it belongs to the current skin, it refreshes the record's time. New records come from
 * createSceneFileInfo and are stored by saveSceneFileInfo. Time updates run on the calling thread
 * or, through updateSceneTimeAsync, on the shared executor.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.scene.SceneFileInfo;

import java.io.File;

public class SceneFileDb {

    public void deleteOtherSkinSceneFiles() {
        AppMethodBeat.i(143635);
        // Only the oldest stored record is inspected, so one call deals with at most one other
        // skin token.
        SceneFileInfo data = ScenePathDao.getInstance().findOldestPath();
        String curSkin = InputContext.getCurrentSkinToken();
        // A missing record, or one with an empty skin token, leaves both the database and the disk
        // untouched.
        if (data != null && !TextUtils.isEmpty(data.getSkinToken())) {
            if (!data.getSkinToken().equals(curSkin)) {
                // The old skin's records are removed before its files, so the records are gone
                // even if the later file deletion partly fails.
                ScenePathDao.getInstance().deleteOldPaths(data.getSkinToken(), 0);
                File sceneFileDir = new File(data.getPathKey());
                if (sceneFileDir.exists()) {
                    // Cleanup targets the parent of the recorded path, so sibling entries go too;
                    // for example, pathKey /a/scene/x clears /a/scene except
                    // /a/scene/scene_display_max_position.
                    File rootDir = sceneFileDir.getParentFile();
                    deleteFilesExcept(rootDir, getMaxPositionFiles(rootDir));
                }
                Logger.info("SceneFileDbImpl", "delOtherSkinSceneFileInfo , clean dir " + sceneFileDir.getParentFile());
            } else {
                // When the oldest record is the current skin's, its time is refreshed to now on
                // this thread instead of deleting anything.
                updateSceneTime(data.getPathKey(), System.currentTimeMillis());
            }
        }
        AppMethodBeat.o(143635);
    }

    /**
     * The result is the DAO's stored path count.
     */
    public long getLatestSceneTime() {
        AppMethodBeat.i(143634);
        long count = ScenePathDao.getInstance().countPaths();
        AppMethodBeat.o(143634);
        return count;
    }

    /**
     * Builds the keep list for deleteFilesExcept: a one-element array naming the max-position file
     * inside rootDir, whether or not that file exists.
     */
    public final File[] getMaxPositionFiles(File rootDir) {
        AppMethodBeat.i(143636);
        File[] files = {new File(rootDir.getAbsolutePath() + File.separator + "scene_display_max_position")};
        AppMethodBeat.o(143636);
        return files;
    }

    /**
     * The new record is stamped with the current time and fixed type 2; nothing is stored until
     * saveSceneFileInfo is called with it.
     */
    public SceneFileInfo createSceneFileInfo(String pathKey, String skinId) {
        AppMethodBeat.i(143638);
        SceneFileInfo result = new SceneFileInfo();
        result.setTime(System.currentTimeMillis());
        result.setPathKey(pathKey);
        result.setSkinToken(skinId);
        result.setType(2);
        AppMethodBeat.o(143638);
        return result;
    }

    public void saveSceneFileInfo(SceneFileInfo fileInfo) {
        AppMethodBeat.i(143639);
        // Null input is ignored, and a failed insert is only logged, never reported to the caller.
        if (fileInfo == null) {
            AppMethodBeat.o(143639);
            return;
        }
        boolean isSuccess = ScenePathDao.getInstance().savePath(fileInfo);
        Logger.info("SceneFileDbImpl", "saveSceneFileInfo , insert data to db , pathKey is " + fileInfo.getPathKey() + " , isSuccess:" + isSuccess);
        AppMethodBeat.o(143639);
    }

    /**
     * Queues the update on the shared executor and returns at once, so the new time may not be
     * stored yet when this method returns.
     */
    public void updateSceneTimeAsync(final String pathKey, final long sceneTime) {
        AppMethodBeat.i(143640);
        ThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(143643);
                SceneFileDb.this.updateSceneTime(pathKey, sceneTime);
                AppMethodBeat.o(143643);
            }
        });
        AppMethodBeat.o(143640);
    }

    public final void updateSceneTime(String pathKey, long sceneTime) {
        AppMethodBeat.i(143641);
        ScenePathDao.getInstance().updatePathTime(pathKey, sceneTime);
        AppMethodBeat.o(143641);
    }

    /**
     * Returns false if dir is missing or not a directory, and true if the listing is null or every
     * non-excepted entry was force-deleted. It returns false if any deletion failed, and the loop
     * carries on after such a failure.
     */
    public final boolean deleteFilesExcept(File dir, File[] exceptFiles) {
        AppMethodBeat.i(143642);
        if (!dir.exists()) {
            AppMethodBeat.o(143642);
            return false;
        } else if (!dir.isDirectory()) {
            AppMethodBeat.o(143642);
            return false;
        } else {
            File[] files = dir.listFiles();
            if (files == null) {
                AppMethodBeat.o(143642);
                return true;
            }
            boolean bRet = true;
            for (File file : files) {
                boolean isExcept = false;
                if (exceptFiles != null && exceptFiles.length > 0) {
                    int length = exceptFiles.length;
                    int index = 0;
                    while (true) {
                        if (index >= length) {
                            break;
                        }
                        File exceptFile = exceptFiles[index];
                        // File.equals compares path strings rather than files on disk, so an
                        // except entry matches only a child whose path is spelled the same way.
                        if (exceptFile != null && exceptFile.equals(file)) {
                            isExcept = true;
                            break;
                        }
                        index++;
                    }
                }
                if (!isExcept && !FileUtils.forceDelete(file)) {
                    bRet = false;
                }
            }
            AppMethodBeat.o(143642);
            return bRet;
        }
    }
}
