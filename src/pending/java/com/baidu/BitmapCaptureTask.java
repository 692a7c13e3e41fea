/*
 * Draws the keyboard, the candidate area and optional animation layers of ImeGlobal.imeService
 * into one ARGB bitmap, which is kept in a static field. start3 starts a task only when no capture
 * is requested or running; otherwise it only sets captureRequested. execute captures, optionally
 * crops and stores the bitmap, then reports success as 1 or 0 to the callback. All of this state
 * is static, so every task and caller shares one captured bitmap and one animating flag.
 */
package com.baidu;

import android.graphics.Paint;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class BitmapCaptureTask extends DelayedTask
{
    public static Bitmap capturedBitmap;
    public static boolean animating;
    public static boolean captureRequested;
    public static boolean capturing;

    public BitmapCaptureTask(SizeChangeListener2 callback) {
        super(callback, 102);
    }

    public static final void start3(SizeChangeListener2 callback) {
        AppMethodBeat.i(148081);
        if (!captureRequested && !capturing) {
            // The old bitmap is dropped before the new task starts, so getCapturedBitmap returns
            // null until the capture stores a result.
            capturedBitmap = null;
            new BitmapCaptureTask(callback).start2();
        } else {
            // An overlapping request only sets the flag; no second task is started here.
            captureRequested = true;
        }
        AppMethodBeat.o(148081);
    }

    /**
     * Every exception is swallowed. If createBitmap fails, this returns null; a later failure
     * returns the partly drawn bitmap.
     */
    public static final Bitmap captureCandidateBar() {
        AppMethodBeat.i(148085);
        Bitmap bitmap = null;
        try {
            Paint localPaintCopy = new Paint();
            // Set when the extra bar above the candidates is drawn separately
            boolean hasExtraBar = true;
            // offset is the height reserved above the keyboard. It is the status bar height, plus
            // the extra bar when offline voice is on and the bar measures a positive height.
            // Example: a status bar of 60 and an extra bar of 40 give an offset of 100. The
            // keyboard is then drawn at y 100, the candidate bar at y 0, and the candidate wrapper
            // at y 40.
            int offset;
            if (ImeGlobal.statusBarHeight > 0) {
                offset = ImeGlobal.statusBarHeight;
                if (ImeSettingsLoader.enableOfflineVoice) {
                    int extraBarHeight = ImeGlobal.imeService.getCandViewWrapper().getCandBar().measure(true);
                    if (extraBarHeight > 0) {
                        offset += extraBarHeight;
                    } else {
                        hasExtraBar = false;
                    }
                } else {
                    hasExtraBar = false;
                }
            } else {
                offset = 0;
                hasExtraBar = false;
            }
            bitmap = Bitmap.createBitmap(AppConfig3.minHeight, AppConfig3.minWidth + offset, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Layers are drawn in this order: background effects, keyboard, candidate views, then
            // foreground effects on top.
            if ((animating) && (ImeGlobal.imeService.getAnimHandler() != null)) {
                ImeGlobal.imeService.getAnimHandler().getBackgroundEffect().draw(canvas, localPaintCopy);
                ImeGlobal.imeService.getAnimHandler().getBackgroundOverlay().draw(canvas, localPaintCopy);
            }
            // The keyboard draws in its own coordinates, so the canvas is shifted down by offset
            // for it and shifted back afterwards.
            canvas.translate(0.0F, offset);
            if ((ImeGlobal.imeService.keyboardView != null) && (ImeGlobal.imeService.keyboardView.keyboard != null)) {
                ImeGlobal.imeService.keyboardView.keyboard.draw(canvas, localPaintCopy, 0);
            }
            canvas.translate(0.0F, -offset);
            if ((ImeGlobal.imeService.keyboardView != null) && (offset > 0) && (ImeGlobal.imeService.getCandViewWrapper() != null)) {
                if (hasExtraBar) {
                    ImeGlobal.imeService.getCandViewWrapper().getCandBar().draw(canvas, localPaintCopy);
                    // After the bar is drawn, the wrapper moves down only by the bar's height,
                    // which is offset minus the status bar height.
                    canvas.translate(0.0F, offset - ImeGlobal.statusBarHeight);
                }
                ImeGlobal.imeService.getCandViewWrapper().draw(canvas);
            }
            if ((animating) && (ImeGlobal.imeService.getAnimHandler() != null)) {
                ImeGlobal.imeService.getAnimHandler().getForegroundEffect().draw(canvas, localPaintCopy);
                ImeGlobal.imeService.getAnimHandler().getForegroundOverlay().draw(canvas, localPaintCopy);
            }
        } catch (Exception localException) {
        }
        AppMethodBeat.o(148085);
        return bitmap;
    }

    public static Bitmap getCapturedBitmap() {
        return capturedBitmap;
    }

    @Override
    public final void execute()
    {
        AppMethodBeat.i(148083);
        // Starts at 4 so that an exception from captureAndStore is reported as failure; only 0
        // counts as success.
        int errorCode = 4;
        try {
            errorCode = captureAndStore();
        } catch (Exception localException) {
        }
        int success = errorCode == 0 ? 1 : 0;
        // animating is cleared after every run, whatever the outcome.
        animating = false;
        SizeChangeListener2 callback = this.callback;
        if (callback != null)
            callback.onSizeChanged(taskId, success);
        AppMethodBeat.o(148083);
    }

    public final int captureAndStore()
            throws Exception {
        AppMethodBeat.i(148084);
        Bitmap bitmap = captureCandidateBar();
        // 2 marks a missing bitmap and 0 a captured one.
        int localResult = bitmap == null ? 2 : 0;
        // The bitmap is cropped when the mini-map mode or the bottom panel height is positive;
        // otherwise the full bitmap is stored.
        if ((ImeGlobal.miniMapMode > 0) || (PanelHeight.getBottomHeight() > 0)) {
            capturedBitmap = new BitmapCropper().cropBitmap(bitmap);
        } else {
            capturedBitmap = bitmap;
        }
        AppMethodBeat.o(148084);
        return localResult;
    }

    public static void setAnimating(boolean animating) {
        BitmapCaptureTask.animating = animating;
    }
}
