/*
 * Turns handwriting touch events into ink on an offscreen bitmap and into coordinate buffers for a
 * candidate controller. startDrawing sets up either a Path-and-Paint renderer or a
 * HandWritingTraceOpt renderer. drawEvent draws each event through canvas into cacheBitmap and
 * grows dirtyRect, which drawCache later copies onto the view's canvas. addPoint and endStroke
 * fill two short buffers of x,y pairs: buffer B is handed to the controller and emptied per
 * stroke, while buffer A keeps growing until clearAll. A self-reposting RefreshTask fades older
 * ink, and the view's own runnable drives a two-step commit through state. ensureBitmapSize must
 * bind a bitmap before drawing, and nothing may run after release.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ime.handwriting.HandWritingTraceOpt;
import com.baidu.input_vivo.R;
import com.baidu.util.GraphicsLibrary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HandWritingCanvas implements HandWritingCallback {
    public ImeService imeService;
    public ImeInputController settings;
    public CandidatePopupView view;
    public HandWritingTraceOpt traceOpt;
    /**
     * Chooses the renderer; startDrawing overwrites it from ImeSettings2.useAltLayout.
     */
    public boolean useTraceOpt = true;
    public RefreshTask refreshTask;
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public Handler handler;
    /**
     * Union of every region inked since the last clear, in bitmap coordinates. It bounds the fade,
     * the copy in drawCache and the full invalidate on a down.
     */
    public Rect dirtyRect;
    /**
     * Each buffer holds 256 points as 512 shorts, x at 2n and y at 2n+1, and the counts below are
     * in points, not shorts. Buffer A collects every stroke until clearAll; buffer B holds only
     * the current stroke.
     */
    public short[] pointBufferA;
    public short[] pointBufferB;
    /**
     * Values 2 and 4 turn on event recording and replay, and make the path stroke one pixel
     * thicker.
     */
    public byte inputMode;
    public int pointCountA;
    public int pointCountB;
    public Paint paint;
    public Path path;
    public Canvas canvas;
    public Bitmap cacheBitmap;
    /**
     * Set after a clear or startDrawing. While it is set, drawCache draws nothing, and the next
     * applyFadeOverlay erases the bitmap instead of fading it.
     */
    public boolean isBlank;
    /**
     * 0 means idle, 1 means the first commit is due, 2 means the final commit is due.
     */
    public byte state;
    public int strokeIndex;
    /**
     * Milliseconds, taken from the candidate height setting in startDrawing. It is used both in
     * the final commit delay and in isRecentlyDrawn.
     */
    public int holdDelay;
    public int strokeWidth;
    /**
     * Midpoint the path renderer last drew to; the previous raw point is kept on the view instead.
     */
    public int lastX;
    public int lastY;
    public long lastWriteTime;
    public long lastEventTime;
    /**
     * Copies of the events of the current writing burst, kept only in modes 2 and 4 for
     * replayEvents.
     */
    public List<MotionEvent> eventHistory;
    /** Whether the down of the current gesture was drawn (see {@link #onPointerDown()}). */
    public boolean downDrawn;
    /** Whether the down of the current gesture was held back undrawn. */
    public boolean downPending;

    public HandWritingCanvas(CandidatePopupView view, ImeService imeService, ImeInputController settings) {
        AppMethodBeat.i(123451);
        this.view = view;
        this.imeService = imeService;
        this.settings = settings;
        this.traceOpt = new HandWritingTraceOpt(this.imeService);
        this.refreshTask = new RefreshTask(this.view);
        this.pointBufferA = new short[512];
        this.pointBufferB = new short[512];
        this.path = new Path();
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setDither(true);
        this.paint.setFlags(1);
        this.paint.setAntiAlias(true);
        // The Handler binds to the looper of the thread that constructs this object, so
        // RefreshTask runs on that thread.
        this.handler = new Handler();
        this.canvas = new Canvas();
        AppMethodBeat.o(123451);
    }

    /**
     * Picks the ink colour. With a mode above 1 and a panel carrying flag 1, the panel's
     * normalColor is used, converted for night mode. Otherwise the candidate layout's primary
     * style colour is used, then its fallback style colour if that is 0, and black stays when a
     * lookup throws. A null keyboard view returns 0 at once. The final palette step usually
     * decides the result.
     */
    public static final int getThemeColor() {
        AppMethodBeat.i(123458);
        byte cur = DeviceLevel.getCurrentInputMode();
        int defaultColor = Color.BLACK;
        int color;
        if (cur > 1 && DeviceLevel.getCurrentPanel().hasFlag(1)) {
            color = DeviceLevel.getCurrentPanel().normalColor;
            if (ImeSettings2.nightMode) {
                color = GraphicsLibrary.changeToNightMode(color);
            }
        } else {
            if (ImeGlobal.imeService.keyboardView == null) {
                AppMethodBeat.o(123458);
                return 0;
            }
            color = Color.BLACK;
            CandLayout candLayout = null;
            try {
                candLayout = CandidateHolderProvider.getInstance().getCandLayout();
                StyleIndex styleIndex = candLayout.primaryStyle;
                if (styleIndex != null) {
                    FacadeDrawer drawer = styleIndex.getShape();
                    // This writes the drawer's colour back into the shared candidate layout, so
                    // later readers of candLayout.color see it too.
                    if (drawer != null) {
                        candLayout.color = drawer.color;
                    }
                }
                color = candLayout.color;
            } catch (Exception e) {
                // keep the default colour
            }
            // Reached only with a non-null candLayout whose colour was 0, since any failure above
            // leaves color at black.
            if (color == 0) {
                try {
                    StyleIndex styleIndex2 = candLayout.fallbackStyle;
                    FacadeDrawer drawer;
                    if (styleIndex2 == null) {
                        drawer = null;
                    } else {
                        drawer = styleIndex2.getShape();
                    }
                    if (drawer != null) {
                        color = drawer.color;
                    }
                } catch (Exception e) {
                    // keep the current colour
                }
            }
        }
        if (SettingsManager2.getInstance().isNightMode() && ImeGlobal.isLoginState()) {
            defaultColor = Color.WHITE;
        }
        // The computed colour survives only when a palette exists, languageIndex is 0, night mode
        // is off and the colour is nonzero. For example, languageIndex 3 returns defaultPalette[3]
        // whatever was computed. Without a palette the default (black, or white in night mode when
        // logged in) always wins.
        if (ImeGlobal.defaultPalette != null) {
            if (ImeSettings2.languageIndex != 0) {
                color = ImeGlobal.defaultPalette[ImeSettings2.languageIndex];
            } else if (SettingsManager2.getInstance().isNightMode() || color == 0) {
                color = defaultColor;
            }
        } else {
            color = defaultColor;
        }
        AppMethodBeat.o(123458);
        return color;
    }

    public static void flushCache() {
        AppMethodBeat.i(123457);
        // startDrawing calls this on every start, so the input view is refreshed each time drawing
        // restarts.
        ImeGlobal.imeService.inputView.refresh();
        AppMethodBeat.o(123457);
    }

    /**
     * Fade loop: each run dims the ink, invalidates the dirty part of the view and reposts itself.
     * Runs are 160 ms apart in full-screen mode and 80 ms otherwise. The loop continues until its
     * callbacks are removed or release nulls handler or refreshTask.
     */
    public class RefreshTask implements Runnable {
        public CandidatePopupView view;

        public RefreshTask(CandidatePopupView popupView) {
            this.view = popupView;
        }

        @Override
        public void run() {
            AppMethodBeat.i(152586);
            HandWritingCanvas.drawFrame(HandWritingCanvas.this);
            if (this.view != null) {
                if (HandWritingCanvas.getDirtyRect(HandWritingCanvas.this) != null) {
                    // postInvalidate can be called from any thread; only the dirty rectangle is
                    // redrawn when one exists.
                    this.view.postInvalidate(HandWritingCanvas.getDirtyRect(HandWritingCanvas.this).left, HandWritingCanvas.getDirtyRect(HandWritingCanvas.this).top, HandWritingCanvas.getDirtyRect(HandWritingCanvas.this).right, HandWritingCanvas.getDirtyRect(HandWritingCanvas.this).bottom);
                } else {
                    this.view.postInvalidate();
                }
            }
            if (HandWritingCanvas.getHandler(HandWritingCanvas.this) != null && HandWritingCanvas.getRefreshTask(HandWritingCanvas.this) != null) {
                int delay;
                if (HandWritingCanvas.getSettings(HandWritingCanvas.this).getCandidateController().isFullScreenMode()) {
                    delay = 160;
                } else {
                    delay = 80;
                }
                HandWritingCanvas.getHandler(HandWritingCanvas.this).postDelayed(HandWritingCanvas.getRefreshTask(HandWritingCanvas.this), (long) delay);
            }
            AppMethodBeat.o(152586);
        }
    }

    public static void drawFrame(HandWritingCanvas handWritingCanvas) {
        AppMethodBeat.i(123519);
        handWritingCanvas.applyFadeOverlay();
        AppMethodBeat.o(123519);
    }

    public static Handler getHandler(HandWritingCanvas handWritingCanvas) {
        return handWritingCanvas.handler;
    }

    public static Rect getDirtyRect(HandWritingCanvas handWritingCanvas) {
        return handWritingCanvas.dirtyRect;
    }

    public static ImeInputController getSettings(HandWritingCanvas handWritingCanvas) {
        return handWritingCanvas.settings;
    }

    public static RefreshTask getRefreshTask(HandWritingCanvas handWritingCanvas) {
        return handWritingCanvas.refreshTask;
    }

    public final void recordEvent(MotionEvent motionEvent) {
        AppMethodBeat.i(123505);
        byte b = this.inputMode;
        if (b == 2 || b == 4) {
            if (this.eventHistory == null) {
                this.eventHistory = new ArrayList();
            }
            if (motionEvent != null) {
                long currentTimeMillis = System.currentTimeMillis();
                // A down arriving more than 1000 ms after the last recorded event starts a new
                // burst, dropping and recycling the old copies. For example, events at 0 ms and
                // 400 ms stay together, but a down at 1600 ms clears them.
                if (currentTimeMillis - this.lastEventTime > 1000 && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    recycleEvents();
                }
                this.lastEventTime = currentTimeMillis;
                // MotionEvent.obtain makes a copy, because the framework reuses the event it
                // dispatches. Each copy must be recycled, which recycleEvents and replayEvents do.
                this.eventHistory.add(MotionEvent.obtain(motionEvent));
            }
        }
        AppMethodBeat.o(123505);
    }

    public final void recycleEvents() {
        AppMethodBeat.i(123509);
        List<MotionEvent> list = this.eventHistory;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (this.eventHistory.get(i) != null) {
                    this.eventHistory.get(i).recycle();
                }
            }
            this.eventHistory.clear();
            // A zero time puts the next down more than 1000 ms after it, so the next burst always
            // starts fresh.
            this.lastEventTime = 0;
        }
        AppMethodBeat.o(123509);
    }

    /**
     * Rebuilds ink and recognition input from the recorded burst. Both buffers and strokeIndex are
     * reset, then each event is drawn, turned into a point and recycled. Every up ends the stroke
     * and passes buffer B to the controller, without changing strokeIndex or lastWriteTime. The
     * history is empty afterwards, since its events were recycled.
     */
    public final void replayEvents() {
        AppMethodBeat.i(123516);
        byte b = this.inputMode;
        if (b == 2 || b == 4) {
            List<MotionEvent> list = this.eventHistory;
            if (list != null && list.size() > 0) {
                this.pointCountA = 0;
                Arrays.fill(this.pointBufferA, 0, this.pointBufferA.length, (short) 0);
                this.pointCountB = 0;
                Arrays.fill(this.pointBufferB, 0, this.pointBufferB.length, (short) 0);
                this.strokeIndex = 0;
                for (int i = 0; i < this.eventHistory.size(); i++) {
                    MotionEvent motionEvent = this.eventHistory.get(i);
                    drawEvent(motionEvent);
                    int action = motionEvent.getAction();
                    int x = (int) motionEvent.getX();
                    int y = (int) motionEvent.getY();
                    // Action and coordinates are read before recycle, since a recycled event must
                    // not be touched again.
                    motionEvent.recycle();
                    if (action != MotionEvent.ACTION_UP) {
                        addPoint(action, x, y, false);
                    } else {
                        addPoint(action, x, y, true);
                        endStroke();
                        this.settings.getCandidateController().applyShorts(this.pointBufferB, this.pointCountB);
                        this.pointCountB = 0;
                        Arrays.fill(this.pointBufferB, 0, this.pointBufferB.length, (short) 0);
                    }
                }
                this.eventHistory.clear();
            }
        }
        AppMethodBeat.o(123516);
    }

    /**
     * Runs on each down through drawEvent and on every RefreshTask run.
     */
    public final void applyFadeOverlay() {
        AppMethodBeat.i(123473);
        // The first call after a clear only erases the bitmap and marks it non-blank, so a new
        // stroke starts on empty ink instead of fading stale pixels.
        if (this.isBlank) {
            this.isBlank = false;
            Bitmap bitmap = this.cacheBitmap;
            if (bitmap != null) {
                bitmap.eraseColor(0);
            }
            AppMethodBeat.o(123473);
            return;
        }
        if (!this.settings.getCandidateController().isInstantMode()) {
            if (this.cacheBitmap != null) {
                int i = 187;
                if (this.settings.getCandidateController().isFullScreenMode()) {
                    i = 207;
                }
                // Fade the existing ink by scaling the destination alpha.
                this.canvas.save();
                this.canvas.clipRect(this.dirtyRect);
                // DST_IN scales each existing pixel's alpha by i/255 and ignores the colour's RGB.
                // At 187 a fully opaque pixel drops to alpha 187 after one pass and about 137
                // after two; full-screen mode uses 207 for a slower fade.
                this.canvas.drawColor(i << 24, PorterDuff.Mode.DST_IN);
                this.canvas.restore();
                // Path ink and drawCache both use this paint, so it is kept fully opaque.
                this.paint.setAlpha(255);
            }
        }
        AppMethodBeat.o(123473);
    }

    /**
     * Starts the fade loop after 300 ms, or 450 ms in full-screen mode; in instant mode nothing
     * fades.
     */
    public final void scheduleRefresh() {
        AppMethodBeat.i(123500);
        if (!(this.refreshTask == null || this.handler == null)) {
            if (this.settings.getCandidateController().isInstantMode()) {
                AppMethodBeat.o(123500);
                return;
            }
            long j = 300;
            if (this.settings.getCandidateController().isFullScreenMode()) {
                j = 450;
            }
            this.handler.postDelayed(this.refreshTask, j);
        }
        AppMethodBeat.o(123500);
    }

    @Override // com.baidu.HandWritingCallback
    public final boolean isRecentlyDrawn() {
        AppMethodBeat.i(123460);
        // True within holdDelay plus 500 ms of the last finishStroke, or within holdDelay alone in
        // instant mode. For example, holdDelay 120 gives a 620 ms window. lastWriteTime is 0 after
        // startDrawing, so this stays false until a stroke finishes.
        boolean isRecentlyDrawn = System.currentTimeMillis() - this.lastWriteTime <= this.holdDelay + (this.settings.getCandidateController().isInstantMode() ? 0 : 500);
        AppMethodBeat.o(123460);
        return isRecentlyDrawn;
    }

    @Override // com.baidu.HandWritingCallback
    public final boolean isEmpty() {
        // Buffer A also counts endStroke's marker entries, so it is nonzero as soon as anything is
        // stored.
        return this.pointCountA == 0;
    }

    public final boolean isBlankCanvas() {
        return this.isBlank;
    }

    public final void handleDelayedState() {
        AppMethodBeat.i(123487);
        // State 0 does nothing here, so a point that arrived in between cancels the pending
        // commit.
        byte b = this.state;
        if (b == 1) {
            this.state = 2;
            commitStroke(false);
            this.view.postDelayed(this.view, (long) (this.holdDelay - 100));
        } else if (b == 2) {
            cancelDrawing();
        }
        AppMethodBeat.o(123487);
    }

    public void cancelDrawing() {
        AppMethodBeat.i(123488);
        // A final commit of whatever buffer A holds comes before the full clear, so the input is
        // committed before the buffers are emptied.
        commitStroke(true);
        finishAndClear(true);
        this.settings.clearComposing();
        AppMethodBeat.o(123488);
    }

    public final void resetStateFlag() {
        this.state = 0;
    }

    /** A pointer went down on the view; whether its down gets drawn is not known yet. */
    public final void onPointerDown() {
        this.downDrawn = false;
        this.downPending = false;
    }

    /**
     * The view has routed the down: a down that was not drawn (a key or candidate press, an outside
     * tap) is held back, so that a stroke that grows out of it can still start at its point.
     */
    public final void onDownHandled() {
        this.downPending = !this.downDrawn;
    }

    /** Whether the current gesture's down was held back and not drawn yet. */
    public final boolean isPendingDown() {
        return this.downPending;
    }

    /**
     * A stroke has ended: recognition is due. The state goes to 1 and the view's runnable runs
     * {@link #handleDelayedState()}, which commits the non-final input and waits holdDelay - 100 ms
     * more before the final commit; the first wait is the 100 ms that makes the two add up to
     * holdDelay. A new point before then resets the state (see {@link #addPoint}).
     */
    public final void scheduleRecognize() {
        if (this.view == null) {
            return;
        }
        this.state = 1;
        // Removing first keeps a single pending callback, so repeated stroke ends restart the 100
        // ms wait.
        this.view.removeCallbacks(this.view);
        this.view.postDelayed(this.view, 100L);
    }

    @Override // com.baidu.HandWritingCallback
    public final void cancelPending() {
        AppMethodBeat.i(123493);
        // Removing the view's callback stops any pending two-step commit from firing after the
        // clear.
        this.view.removeCallbacks(this.view);
        finishAndClear(true);
        AppMethodBeat.o(123493);
    }

    @Override // com.baidu.HandWritingCallback
    public final void reset() {
        AppMethodBeat.i(123453);
        startDrawing(this.inputMode);
        AppMethodBeat.o(123453);
    }

    public final void startDrawing(byte mode) {
        AppMethodBeat.i(123454);
        this.inputMode = mode;
        resetStateFlag();
        flushCache();
        // dirtyRect is created here, so drawEvent, applyFadeOverlay and drawCache need
        // startDrawing to have run first.
        if (this.dirtyRect == null) {
            this.dirtyRect = new Rect();
        }
        this.dirtyRect.setEmpty();
        this.holdDelay = ImeSettings2.getCandidateHeight();
        int color = getThemeColor();
        this.useTraceOpt = ImeSettings2.useAltLayout;
        if (!this.useTraceOpt) {
            // For example, baseSize 1.5 and fontSizeLevel 3 give 1.5 × 3 × 2 = 9, plus 2 = 11, and
            // 12 in modes 2 and 4.
            this.strokeWidth = ((int) (AppConfig3.baseSize * ImeSettings2.fontSizeLevel * 2.0f)) + 2;
            byte b = this.inputMode;
            if (b == 2 || b == 4) {
                this.strokeWidth++;
            }
            this.path.reset();
            this.paint.setColor(color);
            this.paint.setStrokeWidth((float) this.strokeWidth);
        } else {
            // Here strokeWidth is an ordinal into TRACEWIDTH, one lower in full-screen mode but
            // not below 0. It must stay below the enum's size or values()[...] throws.
            this.strokeWidth = ImeSettings2.fontSizeLevel;
            if (this.settings.getCandidateController().isFullScreenMode()) {
                this.strokeWidth = Math.max(0, this.strokeWidth - 1);
            }
            // The screen type ordinal is 1 for modes 2 and 4 and 0 otherwise.
            byte b2 = this.inputMode;
            int i = 1;
            if (b2 != 2) {
                if (b2 == 4) {
                    i = 1;
                } else {
                    i = 0;
                }
            }
            Bitmap bitmap = null;
            try {
                // A failed decode leaves bitmap null, and setup then receives null.
                bitmap = BitmapFactory.decodeResource(AppConfig3.getApplication().getResources(), R.drawable.brush);
            } catch (Throwable th) {
                // draw without the brush texture
            }
            this.traceOpt.setup(HandWritingTraceOpt.TRACEWIDTH.values()[this.strokeWidth], color, bitmap, HandWritingTraceOpt.SCREENTYPE.values()[i]);
        }
        this.strokeIndex = 0;
        // isBlank makes the next fade pass wipe the bitmap, and the recycle below drops any old
        // recorded events.
        this.isBlank = true;
        this.lastEventTime = 0;
        this.lastWriteTime = 0;
        recycleEvents();
        AppMethodBeat.o(123454);
    }

    public final void drawEvent(MotionEvent motionEvent) {
        Rect rect;
        AppMethodBeat.i(123479);
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            applyFadeOverlay();
            // Drawing the down marks it drawn, so onDownHandled will not hold it back.
            this.downDrawn = true;
            this.downPending = false;
        }
        if (!this.useTraceOpt) {
            Rect rect2 = new Rect();
            CandidatePopupView candidatePopupView = this.view;
            int i = candidatePopupView.lastX;
            int i2 = candidatePopupView.lastY;
            // i3 pads the dirty box on every side. The whole path is redrawn each time but clipped
            // to this box, so only the new segment's area is touched.
            int i3 = this.strokeWidth + AppConfig3.cipherMode;
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    int i4 = this.lastX;
                    int i5 = this.lastY;
                    rect2.set(i4 - i3, i5 - i3, i4 + i3, i5 + i3);
                    // Midpoint smoothing: the curve runs from the last midpoint, through the
                    // previous raw point as control, to the midpoint of the previous and new raw
                    // points. For example, previous raw (10,10) and new (20,30) end the segment at
                    // (15,20).
                    int i6 = (x + i) >> 1;
                    int i7 = (y + i2) >> 1;
                    this.path.quadTo((float) i, (float) i2, (float) i6, (float) i7);
                    rect2.union(i - i3, i2 - i3, i + i3, i2 + i3);
                    rect2.union(i6 - i3, i7 - i3, i6 + i3, i7 + i3);
                    this.lastX = i6;
                    this.lastY = i7;
                } else {
                    // An up on the same spot as the previous raw point is offset by one pixel, so
                    // the final segment has nonzero length.
                    if (x == i && y == i2) {
                        this.path.lineTo((float) (x + 1), (float) (y + 1));
                    } else {
                        this.path.lineTo((float) x, (float) y);
                    }
                    rect2.set(x - i3, y - i3, x + i3, y + i3);
                    int i8 = this.lastX;
                    int i9 = this.lastY;
                    rect2.union(i8 - i3, i9 - i3, i8 + i3, i9 + i3);
                }
            } else {
                this.path.reset();
                this.path.moveTo((float) x, (float) y);
                // The degenerate quad gives the new path a segment at the down point so a dot is
                // drawn.
                this.path.quadTo((float) x, (float) y, (float) x, (float) y);
                this.lastX = x;
                this.lastY = y;
                rect2.set(x - i3, y - i3, x + i3, y + i3);
            }
            this.canvas.save();
            this.canvas.clipRect(rect2);
            this.canvas.drawPath(this.path, this.paint);
            this.canvas.restore();
            rect = rect2;
        } else {
            rect = this.traceOpt.drawTrace(this.canvas, motionEvent);
        }
        if (rect != null) {
            // Boxes wholly outside the canvas are dropped; others are clipped to the canvas before
            // joining dirtyRect.
            if (rect.intersect(0, 0, this.canvas.getWidth(), this.canvas.getHeight())) {
                this.dirtyRect.union(rect);
            } else {
                rect = null;
            }
        }
        CandidatePopupView candidatePopupView2 = this.view;
        // The view's lastX and lastY keep the raw point that the next event uses as its control
        // point.
        candidatePopupView2.lastX = x;
        candidatePopupView2.lastY = y;
        // A down invalidates the whole dirty area, since the fade may have changed all of it.
        // Later events invalidate only their own box, and only while the view is attached.
        if (action == MotionEvent.ACTION_DOWN) {
            candidatePopupView2.invalidate(this.dirtyRect);
        } else if (!(candidatePopupView2.getParent() == null || rect == null)) {
            this.view.invalidate(rect);
        }
        AppMethodBeat.o(123479);
    }

    public void ensureBitmapSize(int i, int i2) {
        AppMethodBeat.i(123456);
        Bitmap bitmap = this.cacheBitmap;
        // The bitmap is kept when its width matches and either its height matches or a requested
        // size is not positive. Otherwise it is recycled and replaced by an ARGB_8888 bitmap. With
        // no bitmap yet, the sizes go straight to createBitmap, which rejects non-positive values.
        if (!(bitmap != null && bitmap.getWidth() == i && (this.cacheBitmap.getHeight() == i2 || i <= 0 || i2 <= 0))) {
            recycleBitmap();
            this.cacheBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        }
        Bitmap bitmap2 = this.cacheBitmap;
        if (bitmap2 != null) {
            // Binding on every call keeps canvas pointed at the current bitmap after a
            // replacement.
            this.canvas.setBitmap(bitmap2);
        }
        AppMethodBeat.o(123456);
    }

    public void recycleBitmap() {
        AppMethodBeat.i(123464);
        Bitmap bitmap = this.cacheBitmap;
        if (bitmap != null) {
            bitmap.recycle();
            this.cacheBitmap = null;
        }
        AppMethodBeat.o(123464);
    }

    public final void drawCache(Canvas canvas2) {
        AppMethodBeat.i(123469);
        if (!this.isBlank) {
            Bitmap bitmap = this.cacheBitmap;
            if (bitmap != null) {
                Rect rect = this.dirtyRect;
                // Source and destination are the same rectangle, so only the inked area is copied,
                // at its own position.
                canvas2.drawBitmap(bitmap, rect, rect, this.paint);
            }
        }
        AppMethodBeat.o(123469);
    }

    public void finishAndClear(boolean z) {
        AppMethodBeat.i(123491);
        RefreshTask refreshTask2 = this.refreshTask;
        if (!(refreshTask2 == null || this.handler == null)) {
            // The fade loop is stopped first so no pending run dims or invalidates the emptied
            // bitmap.
            handler.removeCallbacks(refreshTask2);
        }
        // With state 0, a view callback still pending finds nothing to do in handleDelayedState.
        this.state = 0;
        this.view.setHasDraw(false);
        clearAll(z);
        AppMethodBeat.o(123491);
    }

    public final void clearAll(boolean z) {
        AppMethodBeat.i(123482);
        this.strokeIndex = 0;
        this.pointCountA = 0;
        short[] sArr = this.pointBufferA;
        if (sArr != null) {
            Arrays.fill(sArr, 0, sArr.length, (short) 0);
        }
        this.pointCountB = 0;
        short[] sArr2 = this.pointBufferB;
        if (sArr2 != null) {
            Arrays.fill(sArr2, 0, sArr2.length, (short) 0);
        }
        this.view.redrawMode = 1;
        RefreshTask refreshTask2 = this.refreshTask;
        if (!(refreshTask2 == null || this.handler == null)) {
            handler.removeCallbacks(refreshTask2);
        }
        Rect rect = this.dirtyRect;
        if (rect != null) {
            rect.setEmpty();
        }
        this.isBlank = true;
        Bitmap bitmap = this.cacheBitmap;
        if (bitmap != null) {
            bitmap.eraseColor(0);
        }
        // Only when z is true is the view asked to redraw (its canvas is cleared on that draw).
        if (z) {
            this.view.redraw();
        }
        AppMethodBeat.o(123482);
    }

    public void notifySettings(boolean z) {
        AppMethodBeat.i(123485);
        this.settings.getCandidateController().commitInput(z);
        AppMethodBeat.o(123485);
    }

    public final void commitStroke(boolean z) {
        AppMethodBeat.i(123486);
        // Fewer than 3 entries in buffer A commit nothing. Since endStroke adds 2 marker entries,
        // a stroke with a single point reaches 3 and is committed.
        if (this.pointCountA < 3 || this.pointBufferA == null) {
            AppMethodBeat.o(123486);
            return;
        }
        notifySettings(z);
        AppMethodBeat.o(123486);
    }

    /**
     * Closes the current stroke: it cancels a pending delayed commit and terminates both buffers.
     * Buffer B goes to the controller and is emptied, while buffer A keeps the stroke.
     * lastWriteTime is stamped for isRecentlyDrawn.
     */
    public final void finishStroke() {
        AppMethodBeat.i(123495);
        CandidatePopupView candidatePopupView = this.view;
        candidatePopupView.removeCallbacks(candidatePopupView);
        this.strokeIndex++;
        endStroke();
        this.settings.getCandidateController().applyShorts(this.pointBufferB, this.pointCountB);
        this.pointCountB = 0;
        Arrays.fill(this.pointBufferB, 0, this.pointBufferB.length, (short) 0);
        this.lastWriteTime = System.currentTimeMillis();
        AppMethodBeat.o(123495);
    }

    /**
     * Tears everything down: the refresh callback is removed before handler is nulled, and
     * recorded events are recycled before the list is dropped. After this, methods that use paint,
     * path, canvas, dirtyRect or the buffers throw NullPointerException.
     */
    public final void release() {
        AppMethodBeat.i(123462);
        this.executor.shutdownNow();
        this.dirtyRect = null;
        HandWritingTraceOpt handWritingTraceOpt = this.traceOpt;
        if (handWritingTraceOpt != null) {
            handWritingTraceOpt.release();
        }
        this.traceOpt = null;
        RefreshTask refreshTask2 = this.refreshTask;
        if (!(refreshTask2 == null || this.handler == null)) {
            handler.removeCallbacks(refreshTask2);
        }
        this.refreshTask = null;
        this.handler = null;
        this.state = 0;
        this.paint = null;
        this.pointBufferA = null;
        this.pointBufferB = null;
        this.strokeIndex = 0;
        Bitmap bitmap = this.cacheBitmap;
        if (bitmap != null) {
            bitmap.recycle();
            this.cacheBitmap = null;
        }
        this.canvas = null;
        this.isBlank = true;
        this.lastEventTime = 0;
        this.lastWriteTime = 0;
        this.path = null;
        recycleEvents();
        this.eventHistory = null;
        AppMethodBeat.o(123462);
    }

    public final void cancelRefresh() {
        AppMethodBeat.i(123497);
        RefreshTask refreshTask2 = this.refreshTask;
        if (!(refreshTask2 == null || this.handler == null)) {
            handler.removeCallbacks(refreshTask2);
        }
        AppMethodBeat.o(123497);
    }

    /**
     * i is the action, i2 the x and i3 the y. Both coordinates are shifted by the candidate height
     * offsets and narrowed to short, which wraps values outside the short range.
     */
    public final void addPoint(int i, int i2, int i3, boolean z) {
        AppMethodBeat.i(123490);
        this.state = 0;
        short candidateHeightB = (short) (i2 + ImeGlobal.getCandidateHeightB());
        short candidateHeightA = (short) (i3 + ImeGlobal.getCandidateHeightA());
        int i4 = this.pointCountA;
        // A non-final point is stored only while the count is at most 252, and a final (z) point
        // while it is at most 253, leaving room for endStroke's two entries. For example, at 253 a
        // move is dropped but an up is kept, and at 254 every point is dropped.
        if (i4 + 2 < 256) {
            int i5 = i4 + 3;
            if (z || i5 < 256) {
                int i6 = i4 << 1;
                short[] sArr = this.pointBufferA;
                sArr[i6 + 0] = candidateHeightB;
                sArr[i6 + 1] = candidateHeightA;
                this.pointCountA = i4 + 1;
            }
        }
        int i7 = this.pointCountB;
        if (i7 + 2 < 256) {
            int i8 = i7 + 3;
            if (z || i8 < 256) {
                // The controller receives the point with its short offset, pointCountB << 1,
                // before the local copy is stored.
                this.settings.getCandidateController().addPoint(i, this.pointCountB << 1, candidateHeightB, candidateHeightA, z);
                int i9 = this.pointCountB;
                int i10 = i9 << 1;
                short[] sArr2 = this.pointBufferB;
                sArr2[i10 + 0] = candidateHeightB;
                sArr2[i10 + 1] = candidateHeightA;
                this.pointCountB = i9 + 1;
            }
        }
        AppMethodBeat.o(123490);
    }

    public final void endStroke() {
        // Terminate the stroke in both buffers with the (-1, 0), (-1, -1) marker pair.
        int i = this.pointCountA;
        // The default position 508 puts the markers in the last four shorts, 508 to 511. With
        // room, the markers follow the stored points and the count grows by 2: count 10 writes
        // shorts 20 to 23 and becomes 12. Without room, the last two entries are overwritten and
        // the count stays at 256.
        int i2 = 508;
        if (i + 2 <= 256) {
            i2 = i << 1;
            this.pointCountA = i + 2;
        } else {
            this.pointCountA = 256;
        }
        short[] sArr3 = this.pointBufferA;
        sArr3[i2 + 0] = -1;
        sArr3[i2 + 1] = 0;
        sArr3[i2 + 2] = -1;
        sArr3[i2 + 3] = -1;
        int i3 = this.pointCountB;
        int i4 = 508;
        if (i3 + 2 <= 256) {
            i4 = i3 << 1;
            this.pointCountB = i3 + 2;
        } else {
            this.pointCountB = 256;
        }
        short[] sArr4 = this.pointBufferB;
        sArr4[i4 + 0] = -1;
        sArr4[i4 + 1] = 0;
        sArr4[i4 + 2] = -1;
        sArr4[i4 + 3] = -1;
    }
}
