/*
 * Visitor for Files.walkFileTree that rebuilds a source tree under a destination. Each directory
 * it meets is created at the same relative path under destination, and each file is moved there
 * with Files.move and REPLACE_EXISTING. Targets are built as the destination path, then '/', then
 * the path relative to source. The optional listener gets onMoveStart and onMoveEnd around each
 * file and onError for failures, and the boolean onError returns decides whether the walk
 * continues or terminates.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.filetransfer.FileTransferException;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import kotlin.jvm.internal.Intrinsics;

/**
 * SimpleFileVisitor is extended raw, so the overrides below take Object and cast it to Path before
 * calling the typed helpers.
 */
public final class TreeMoveVisitor extends SimpleFileVisitor {
    public final FileMover mover;

    public final File source;
    public final File destination;
    public final FileOperationListener listener;

    public TreeMoveVisitor(
            File source,
            File destination,
            FileOperationListener listener,
            FileMover mover
    ) {
        super();
        this.source = source;
        this.destination = destination;
        this.listener = listener;
        this.mover = mover;
    }

    /**
     * Example: source /a, destination /x and current /a/b give relative b and target /x/b. For the
     * root /a, relativize gives an empty path and target /x/, so destination itself is made. The
     * mkdirs result is not checked, so a directory that could not be made shows up only as failed
     * moves of its files.
     */
    public FileVisitResult createTargetDir(Path current, BasicFileAttributes attrs) {
        AppMethodBeat.i(142143);
        Path relative = this.source.toPath().relativize(current);
        String target = this.destination.getPath() + '/' + relative;
        File targetDir = new File(target);
        targetDir.mkdirs();
        FileVisitResult result = FileVisitResult.CONTINUE;
        AppMethodBeat.o(142143);
        return result;
    }

    public FileVisitResult moveVisitedFile(Path file, BasicFileAttributes attrs) {
        AppMethodBeat.i(142144);
        Intrinsics.checkNotNullParameter(file, "file");
        Path relative = this.source.toPath().relativize(file);
        String target = this.destination.getPath() + '/' + relative;
        File srcFile = file.toFile();
        File destFile = new File(target);

        boolean success = false;
        boolean shouldContinue = true;

        try {
            // onMoveStart runs inside the try, so an exception it throws is reported through
            // onError like a failed move.
            if (listener != null) {
                Intrinsics.checkNotNullExpressionValue(srcFile, "srcSubFile");
                listener.onMoveStart(srcFile, destFile);
            }

            Files.move(
                    file,
                    FileMover.resolvePath(mover, target),
                    StandardCopyOption.REPLACE_EXISTING
            );
            success = true;
        } catch (Exception e) {
            FileOperationListener l = this.listener;
            if (l != null) {
                Intrinsics.checkNotNullExpressionValue(srcFile, "srcSubFile");
                shouldContinue = l.onError(srcFile, destFile, new FileTransferException("move file exception", e));
            }
        }
        // onMoveEnd follows for both outcomes, after any onError, and carries the success flag.
        FileOperationListener l = this.listener;
        if (l != null) {
            Intrinsics.checkNotNullExpressionValue(srcFile, "srcSubFile");
            l.onMoveEnd(srcFile, destFile, success);
        }

        // Without a listener, shouldContinue stays true, so failures are skipped silently.
        // TERMINATE ends the walk normally, so FileMover still sends onFinish.
        FileVisitResult result = shouldContinue ? FileVisitResult.CONTINUE : FileVisitResult.TERMINATE;
        AppMethodBeat.o(142144);
        return result;
    }

    /**
     * Reached for an entry the walk could not read; nothing is moved and only onError is sent,
     * with the would-be target.
     */
    public FileVisitResult onFileFailed(Path file, IOException exc) {
        AppMethodBeat.i(142145);
        Intrinsics.checkNotNullParameter(file, "file");
        Path relative = this.source.toPath().relativize(file);
        String target = this.destination.getPath() + '/' + relative;

        boolean shouldContinue = true;
        if (listener != null) {
            shouldContinue = listener.onError(file.toFile(), new File(target), new FileTransferException("move file exception", exc));
        }

        FileVisitResult result = shouldContinue ? FileVisitResult.CONTINUE : FileVisitResult.TERMINATE;
        AppMethodBeat.o(142145);
        return result;
    }

    @Override
    public FileVisitResult preVisitDirectory(Object dir, BasicFileAttributes attrs) {
        AppMethodBeat.i(142146);
        FileVisitResult result = createTargetDir((Path) dir, attrs);
        AppMethodBeat.o(142146);
        return result;
    }

    @Override
    public FileVisitResult visitFile(Object file, BasicFileAttributes attrs) {
        AppMethodBeat.i(142147);
        FileVisitResult result = moveVisitedFile((Path) file, attrs);
        AppMethodBeat.o(142147);
        return result;
    }

    @Override
    public FileVisitResult visitFileFailed(Object file, IOException exc) {
        AppMethodBeat.i(142148);
        FileVisitResult result = onFileFailed((Path) file, exc);
        AppMethodBeat.o(142148);
        return result;
    }
}
