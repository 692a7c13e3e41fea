/*
 * Saves frames from a bitmap stream as PNG files in an external cache folder, and later uploads
 * them together with a given file and the arId to the sticker service. Every state change and file
 * operation is queued on one single-thread executor, so saves, uploads, cancels and clears run one
 * at a time in the order they were requested. setProgress sets the mode and the time reference
 * that onBitmapReady uses to cap and space out saved frames. decode uploads whatever frames exist
 * when its task runs, and cancel, close and release discard the frames or the whole folder.
 */
package com.baidu;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FrameCaptureUploader implements ImageTask {
    public String arId;
    public File frameDir;
    public List<File> frameFiles;
    /**
     * Extra wait per saved frame in mode 1, in milliseconds. The gap needed since lastFrameTime is
     * frameFiles.size() * intervalStep + minInterval.
     */
    public long intervalStep;
    /**
     * Set only by setProgress and not when a frame is saved, so mode 1 spacing is measured from
     * the last progress call.
     */
    public long lastFrameTime;
    public long minInterval;
    /**
     * Written by setProgress. With 0, capture stops at two frames; with 1, frames are also spaced
     * in time; other values keep only the five-frame cap.
     */
    public int mode;
    public ExecutorService executor;

    public FrameCaptureUploader() {
        this("");
    }

    public FrameCaptureUploader(String str) {
        AppMethodBeat.i(131535);
        this.minInterval = 500;
        this.intervalStep = 1000;
        this.arId = str;
        this.frameFiles = new ArrayList();
        this.frameDir = FilePathManager.getInstance().getExternalCacheFile("ar_upload");
        this.executor = Executors.newSingleThreadExecutor();
        AppMethodBeat.o(131535);
    }

    @Override
    public void setProgress(final int i) {
        AppMethodBeat.i(131537);
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(133323);
                FrameCaptureUploader.this.lastFrameTime = System.currentTimeMillis();
                FrameCaptureUploader.this.mode = i;
                AppMethodBeat.o(133323);
            }
        });
        AppMethodBeat.o(131537);
    }

    @Override
    public void onBitmapReady(final Bitmap bitmap) {
        AppMethodBeat.i(131539);
        // This check runs on the caller's thread and skips the bitmap copy once the limit is
        // reached. Mode 0 stops at two files because adding is refused once the size exceeds 1.
        if (this.frameFiles.size() >= 5 || (this.frameFiles.size() > 1 && this.mode == 0)) {
            AppMethodBeat.o(131539);
        } else if (bitmap == null || bitmap.isRecycled()) {
            AppMethodBeat.o(131539);
        } else {
            // The copy is taken before queuing, so the task works on its own ARGB_8888 pixels even
            // if the caller recycles or reuses the source afterwards.
            final Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(136934);
                    // The check is repeated on the executor because tasks queued earlier may have
                    // added files since the caller checked.
                    if (FrameCaptureUploader.this.frameFiles.size() >= 5 || (FrameCaptureUploader.this.frameFiles.size() > 1 && FrameCaptureUploader.this.mode == 0)) {
                        AppMethodBeat.o(136934);
                        return;
                    }
                    // Mode 1 spacing: with two saved frames, the task needs 2 * 1000 + 500 = 2500
                    // ms since lastFrameTime; otherwise the frame is dropped.
                    if (FrameCaptureUploader.this.mode == 1 && System.currentTimeMillis() - FrameCaptureUploader.this.lastFrameTime < ((long) FrameCaptureUploader.this.frameFiles.size()) * FrameCaptureUploader.this.intervalStep + FrameCaptureUploader.this.minInterval) {
                        AppMethodBeat.o(136934);
                        return;
                    }
                    File file = new File(FrameCaptureUploader.this.frameDir, "frame" + System.currentTimeMillis() + ".png");
                    FileOutputStream stream = FileUtils8.openOutputStream(file, false);
                    try {
                        // PNG is lossless, so the quality value 100 has no effect on the output.
                        copy.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    } finally {
                        IoUtils4.closeQuietly(stream);
                    }
                    // The file is listed only after its stream has been closed in the finally
                    // block.
                    FrameCaptureUploader.this.frameFiles.add(file);
                    AppMethodBeat.o(136934);
                }
            });
            AppMethodBeat.o(131539);
        }
    }

    @Override
    public void decode(final File file, final Listener listener) {
        AppMethodBeat.i(131540);
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(137881);
                // This runs on the executor, so it sees every frame saved by tasks queued before
                // it. Callbacks arrive on the ThreadPools executor, and with a null listener the
                // result is dropped.
                EmotionApiHelper.uploadStickerFiles(FrameCaptureUploader.this.frameFiles, file, FrameCaptureUploader.this.arId).observeOn(ThreadPools.getExecutor()).subscribe(new RequestCallback<ImageResult>() {
                    @Override
                    public void onSuc(ImageResult imageResult) {
                        AppMethodBeat.i(139992);
                        handleSuccess(imageResult);
                        AppMethodBeat.o(139992);
                    }

                    public void handleSuccess(ImageResult imageResult) {
                        AppMethodBeat.i(139991);
                        if (listener != null) {
                            listener.onSuccess(imageResult);
                        }
                        AppMethodBeat.o(139991);
                    }

                    @Override
                    public void onFail(int i, String str) {
                        AppMethodBeat.i(139990);
                        if (listener != null) {
                            listener.onFailure(i, str);
                        }
                        AppMethodBeat.o(139990);
                    }
                });
                AppMethodBeat.o(137881);
            }
        });
        AppMethodBeat.o(131540);
    }

    @Override
    public void cancel() {
        AppMethodBeat.i(131542);
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(124807);
                // Deletes each saved frame from disk, then empties the list, so later captures
                // start from zero and the caps apply afresh.
                for (File file : FrameCaptureUploader.this.frameFiles) {
                    FileUtils8.forceDelete(file);
                }
                FrameCaptureUploader.this.frameFiles.clear();
                AppMethodBeat.o(124807);
            }
        });
        AppMethodBeat.o(131542);
    }

    @Override
    public void close() {
        AppMethodBeat.i(131545);
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(133472);
                // Unlike cancel, this only forgets the frames; their files stay in the folder
                // until release deletes it.
                FrameCaptureUploader.this.frameFiles.clear();
                AppMethodBeat.o(133472);
            }
        });
        AppMethodBeat.o(131545);
    }

    @Override
    public void release() {
        AppMethodBeat.i(131546);
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(128102);
                // Removes the whole capture folder, including any files still listed in
                // frameFiles; the list itself is not cleared.
                FileUtils8.forceDelete(FrameCaptureUploader.this.frameDir);
                AppMethodBeat.o(128102);
            }
        });
        AppMethodBeat.o(131546);
    }
}
