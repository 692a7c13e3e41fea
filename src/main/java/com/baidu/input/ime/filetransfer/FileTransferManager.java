package com.baidu.input.ime.filetransfer;

import android.os.Handler;
import android.os.Looper;

import com.baidu.EmojiDirectoryStorage;
import com.baidu.FileMigrationTask;
import com.baidu.FileMover;
import com.baidu.SkinFileTransfer;
import com.baidu.SymbolFileCache;
import com.baidu.ThemeFileStore;
import com.baidu.ThreadPools;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Moves the input method's data folders from the old shared location to the app's own files
 * location, one {@link FileMigrationTask} per transfer type: 1 emoji ("/.emoji/"), 2 symbols
 * (".sym/"), 3 skins ("skins/"), 4 themes ("theme/"), as those tasks declare. One manager serves
 * the whole app: callers reach it as {@link #Companion}.
 */
public final class FileTransferManager {

    /** The single manager. */
    public static final FileTransferManager Companion = new FileTransferManager();

    private final Map<Integer, FileMigrationTask> tasks = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FileTransferManager() {
    }

    /** Builds the transfer tasks once; storage must be ready, so it is called after storage init. */
    public synchronized void initialize() {
        if (!tasks.isEmpty()) {
            return;
        }
        FileMover mover = new FileMover();
        tasks.put(1, new EmojiDirectoryStorage(mover));
        tasks.put(2, new SymbolFileCache(mover));
        tasks.put(3, new SkinFileTransfer(mover));
        tasks.put(4, new ThemeFileStore(mover));
    }

    /** True when no transfer type still has files to move. */
    public synchronized boolean isReady() {
        initialize();
        for (FileMigrationTask task : tasks.values()) {
            if (task.isMigrationRequired()) {
                return false;
            }
        }
        return true;
    }

    /** Runs the transfers of the given types that are still needed, on the calling thread. */
    public synchronized void prepare(int... types) {
        initialize();
        for (int type : types) {
            FileMigrationTask task = tasks.get(type);
            if (task != null && task.isMigrationRequired()) {
                task.run();
            }
        }
    }

    /**
     * Runs {@link #prepare(int...)} for the given types on a worker thread, then calls
     * onPrepared on the main thread.
     */
    public void prepare(Function0<Unit> onPrepared, int[] types) {
        ThreadPools.getExecutor().execute(() -> {
            prepare(types);
            if (onPrepared != null) {
                mainHandler.post(onPrepared::invoke);
            }
        });
    }

    /**
     * For the given types whose transfer has finished, removes the emptied old folder left
     * behind (File.delete removes only an empty one).
     */
    public synchronized void clearExpired(int... types) {
        initialize();
        for (int type : types) {
            FileMigrationTask task = tasks.get(type);
            if (task == null || task.isMigrationRequired()) {
                continue;
            }
            // FileMigrationTask.run moves out of getSourceDir(), so that is the old folder.
            File oldDir = task.getSourceDir();
            if (oldDir != null && oldDir.isDirectory()) {
                oldDir.delete();
            }
        }
    }
}
