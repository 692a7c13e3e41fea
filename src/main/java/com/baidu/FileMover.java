/*
 * Moves a file or a directory tree from src to dest and reports progress to an optional
 * FileOperationListener. transfer first checks that src exists. Below Android R it tries a plain
 * File.renameTo. When that fails, or on R and above, a single file goes through Files.move with
 * REPLACE_EXISTING, while a directory is walked by TreeMoveVisitor, which moves files one at a
 * time. renameFile and moveFile turn failures into a false result instead of throwing.
 */
package com.baidu;

import android.os.Build;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.filetransfer.FileTransferException;

import java.io.File;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import kotlin.jvm.internal.Intrinsics;

public final class FileMover implements FileTransferCallback {

    /**
     * Returns true only when Files.move completes; any exception becomes a FileTransferException
     * given to onError, and the caller just sees false.
     */
    public final boolean moveFile(File srcFile, File destFile, FileOperationListener l) {
        AppMethodBeat.i(137704);
        boolean returnVal;
        boolean success = false;
        try {
            Path srcPath = srcFile.toPath();
            Path dstPath = destFile.toPath();
            Files.move(srcPath, dstPath, StandardCopyOption.REPLACE_EXISTING);
            success = true;
        } catch (Exception e) {
            if (l != null) {
                l.onError(srcFile, destFile, new FileTransferException("move file failed", e));
            }
        } finally {
            returnVal = success;
        }
        AppMethodBeat.o(137704);
        return returnVal;
    }

    @Override
    public void transfer(File src, File dest, FileOperationListener l) {
        AppMethodBeat.i(137699);
        // These throw on a null src or dest before onStart is sent.
        Intrinsics.checkNotNullParameter(src, "srcFile");
        Intrinsics.checkNotNullParameter(dest, "destFile");
        if (l != null) {
            l.onStart();
        }
        // With a listener, a missing source yields onStart, onError and onFinish, and no move
        // callbacks.
        if (!src.exists()) {
            if (l != null) {
                FileTransferException e = new FileTransferException("src file not exists please check", null);
                l.onError(src, dest, e);
            }
            if (l != null) {
                l.onFinish();
            }
        } else {
            boolean success = false;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                if (l != null) {
                    l.onMoveStart(src, dest);
                }
                // A false return, or an exception swallowed by renameFile, leaves success false,
                // so the Files.move paths below run next.
                success = this.renameFile(src, dest);
                if (success) {
                    if (l != null) {
                        l.onMoveEnd(src, dest, true);
                    }
                    if (l != null) {
                        l.onFinish();
                    }
                }
            }
            if (!success) {
                if (src.isFile()) {
                    if (l != null) {
                        l.onMoveStart(src, dest);
                    }
                    success = this.moveFile(src, dest, l);
                    // When moveFile fails it has already called onError; no onMoveEnd or onFinish
                    // is sent from here.
                    if (success) {
                        if (l != null) {
                            l.onMoveEnd(src, dest, true);
                        }
                        if (l != null) {
                            l.onFinish();
                        }
                    }
                } else {
                    // The visitor recreates each subdirectory under dest and moves only files, so
                    // the source directories remain. Failures inside the walk reach onError from
                    // the visitor, and onFinish follows whether or not the walk stopped early.
                    try {
                        Files.walkFileTree(
                                src.toPath(),
                                new TreeMoveVisitor(src, dest, l, this)
                        );
                    } catch (Exception e) {
                        if (l != null) {
                            l.onError(src, dest, new FileTransferException("move file tree occur exception", e));
                        }
                    }

                    if (l != null) {
                        l.onFinish();
                    }
                }
            }
        }
        AppMethodBeat.o(137699);
    }

    /**
     * Both a false return and an exception come back as false, with no listener call.
     */
    public final boolean renameFile(File srcFile, File destFile) {
        AppMethodBeat.i(137702);
        boolean returnVal;
        boolean success = false;
        try {
            success = srcFile.renameTo(destFile);
        } catch (Exception ignored) {
        } finally {
            returnVal = success;
        }
        AppMethodBeat.o(137702);
        return returnVal;
    }

    public final Path toPath(String str) {
        AppMethodBeat.i(137709);
        Path path = FileSystems.getDefault().getPath(str);
        AppMethodBeat.o(137709);
        return path;
    }

    /**
     * Forwards to mover.toPath; TreeMoveVisitor uses it to turn its target string into a Path.
     */
    public static final Path resolvePath(FileMover mover, String pathString) {
        AppMethodBeat.i(137713);
        Path path = mover.toPath(pathString);
        AppMethodBeat.o(137713);
        return path;
    }
}
