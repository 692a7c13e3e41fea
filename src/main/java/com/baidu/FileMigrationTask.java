/*
 * Moves files from one directory to another through a FileTransferCallback and reports whether
 * every move succeeded. Subclasses supply the source and destination directories and receive the
 * outcome in onTransferFinished. run builds a fresh listener on each call, so the success flag
 * starts true for every transfer. The helper methods resolve relative paths against the global
 * external storage path for sources and against the app's external files path for destinations.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.mpermissions.StoragePermissionException;

import java.io.File;

public abstract class FileMigrationTask implements SizeProvider, Runnable {
    /**
     * Checked for null at construction with Preconditions4.checkNotNull.
     */
    public FileTransferCallback transferApi;

    public abstract void onTransferFinished(boolean z);

    public abstract File getSourceDir();

    public abstract File getDestDir();

    public abstract boolean isMigrationRequired();

    public FileMigrationTask(FileTransferCallback fileTransferCallback) {
        Preconditions4.checkNotNull(fileTransferCallback, "transferAPI");
        this.transferApi = fileTransferCallback;
    }

    public final File getSourceFile(String str) {
        Preconditions4.checkNotNull(str, "path");
        try {
            return new File(FilePathManager.getInstance().getGlobalExternalPath(str));
        } catch (StoragePermissionException e) {
            // Passed on unchanged, undeclared, to the caller of getSourceDir.
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows any throwable without declaring it (T is inferred as RuntimeException).
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Destination paths go under the app's external files path, not the global path used for
     * sources.
     */
    public final File getDestFile(String str) {
        Preconditions4.checkNotNull(str, "path");
        return new File(FilePathManager.getInstance().getExternalFilesPath(str));
    }

    @Override
    public void run() {
        // The source dir is passed first, then the destination dir.
        this.transferApi.transfer(getSourceDir(), getDestDir(), new FileOperationListener() {
            public int errorCount;
            public int successCount;
            /**
             * Transfer result init values
             */
            public boolean allSucceeded = true;

            @Override
            public void onMoveStart(File file, File file2) {
                AppMethodBeat.i(147819);
                Preconditions4.checkNotNull(file, "srcFile");
                Preconditions4.checkNotNull(file2, "destFile");
                this.successCount++;
                AppMethodBeat.o(147819);
            }

            @Override
            public void onStart() {
                this.errorCount = 0;
                this.successCount = 0;
            }

            @Override
            public boolean onError(File file, File file2, Exception exception) {
                AppMethodBeat.i(147820);
                Preconditions4.checkNotNull(file, "srcFile");
                Preconditions4.checkNotNull(file2, "destFile");
                Preconditions4.checkNotNull(exception, "exception");
                this.errorCount++;
                this.allSucceeded = false;
                AppMethodBeat.o(147820);
                return true;
            }

            @Override
            public void onMoveEnd(File file, File file2, boolean z) {
                AppMethodBeat.i(147821);
                Preconditions4.checkNotNull(file, "srcFile");
                Preconditions4.checkNotNull(file2, "destFile");
                this.allSucceeded = this.allSucceeded && z;
                AppMethodBeat.o(147821);
            }

            @Override
            public void onFinish() {
                AppMethodBeat.i(147822);
                FileMigrationTask.this.onTransferFinished(this.allSucceeded);
                AppMethodBeat.o(147822);
            }
        });
    }
}
