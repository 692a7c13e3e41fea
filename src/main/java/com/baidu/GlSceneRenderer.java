/*
 * Draws the scene manager's models on every GL frame and can read each finished frame back as RGBA
 * bytes for a listener. Other threads hand work to the render thread through queueTask and
 * queueSingleTask. onDrawFrame first moves that work into readyTasks and runs it, then draws each
 * model under fixed blend and texture state and records how long the frame took. onSurfaceChanged
 * sets the orthographic projection and recreates the overlay target. setRunning, setWidth,
 * setHeight and setFpsLimit hold the renderer's own monitor and decide whether captureFrame
 * delivers pixels, at what size and how often.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GlSceneRenderer implements RenderListener, GlRenderer2 {
    /**
     * Receives each captured frame from captureFrame; while null, no pixels are read even when
     * running.
     */
    public PixelReadListener pixelReadListener;
    public RecordStartListener startListener;
    public StopListener stopListener;
    /**
     * Wall-clock ms of the last capture that passed the fps limit; starting at 0 lets the first
     * capture pass.
     */
    public long lastFrameTime = 0;
    public GlRenderTarget overlayRenderer;
    /**
     * Holds one task from queueSingleTask until transferPendingTask moves it into readyTasks and
     * clears it on the next frame.
     */
    public TaskHolder pendingTask;
    public RunningAverage frameTimer;
    /**
     * Not locked itself: it is filled only by the two transfer methods and drained by
     * runQueuedTasks.
     */
    public List<Runnable> readyTasks;
    public Live2DManager scene;
    /**
     * Tasks from queueTask, guarded by the list's own monitor so other threads can add while a
     * frame is drawn.
     */
    public List<Runnable> pendingTasks;
    public Texture texture;
    /**
     * Capture size used by readPixels and the overlay resize in setRunning; set through
     * setWidth/setHeight, never by onSurfaceChanged.
     */
    public int width;
    public int height;
    /**
     * Captures per second; 0 captures every frame.
     */
    public int fpsLimit = 0;
    public boolean running;

    public void loadTexture(GL10 gl, String folderPath) {
        AppMethodBeat.i(98888);
        // The old texture is released with the same GL context before it is replaced; if loading
        // then fails, texture stays null.
        if (this.texture != null) {
            this.texture.release(gl);
            this.texture = null;
        }
        try {
            this.texture = new Texture(gl, FileStreams.openStream(folderPath));
            // The quad spans -2..2 on both axes and maps the full 0..1 texture range onto it.
            this.texture.setVertexBounds(-2.0f, 2.0f, -2.0f, 2.0f);
            this.texture.setTextureBounds(0.0f, 1.0f, 0.0f, 1.0f);
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(98888);
    }

    public void queueSingleTask(Runnable task) {
        AppMethodBeat.i(98895);
        // The holder object is the lock shared with transferPendingTask.
        synchronized (this.pendingTask) {
            try {
                this.pendingTask.setTask(task);
            } catch (Throwable th) {
                AppMethodBeat.o(98895);
                throw th;
            }
        }
        AppMethodBeat.o(98895);
    }

    public float getAverageFrameTime() {
        AppMethodBeat.i(98875);
        // Average of whole-ms frame durations recorded by onDrawFrame; 0 when there is no timer.
        if (this.frameTimer != null) {
            float average = this.frameTimer.getAverage();
            AppMethodBeat.o(98875);
            return average;
        }
        AppMethodBeat.o(98875);
        return 0.0f;
    }

    public GlSceneRenderer(Live2DManager scene) {
        AppMethodBeat.i(98805);
        this.scene = scene;
        this.pendingTask = new TaskHolder();
        this.readyTasks = new ArrayList();
        this.pendingTasks = new ArrayList();
        this.frameTimer = new RunningAverage();
        AppMethodBeat.o(98805);
    }

    public final void runQueuedTasks() {
        AppMethodBeat.i(98819);
        // The single pending task is moved before the queued list, so it runs first in this frame.
        transferPendingTask();
        transferQueuedTasks();
        if (this.readyTasks != null && this.readyTasks.size() > 0) {
            // Null entries are skipped. If a task throws, clear is never reached and the whole
            // list, already-run tasks included, runs again next frame.
            for (Runnable task : this.readyTasks) {
                if (task != null) {
                    task.run();
                }
            }
            this.readyTasks.clear();
        }
        AppMethodBeat.o(98819);
    }

    @Override
    public void onSurfaceCreated(GL10 gl10) {
    }

    public boolean isRunning() {
        boolean running;
        // Same monitor as setRunning and captureFrame, so this reads the latest flag.
        synchronized (this) {
            running = this.running;
        }
        return running;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        AppMethodBeat.i(98870);
        // Timing starts before queued tasks run, so their cost counts toward the frame time.
        long start = System.currentTimeMillis();
        runQueuedTasks();
        gl.glClear(16384);
        // Scene state is updated before any GL state is set for drawing.
        this.scene.update(gl);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        gl.glDisable(GL10.GL_DEPTH_TEST);
        gl.glDisable(GL10.GL_CULL_FACE);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(1, 771);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, 10242, GL10.GL_CLAMP_TO_EDGE);
        gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
        gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        // The proxy's matrix wraps every model in one push/pop pair, so modelview is back to
        // identity afterwards.
        gl.glPushMatrix();
        gl.glMultMatrixf(this.scene.getModelProxy().getMatrix(), 0);
        for (int i = 0; i < this.scene.getModelCount(); i++) {
            Live2DModel model = this.scene.getModel(i);
            ToggleState filter = this.scene.getAuxManager();
            // A model animates only when ready and not paused, but it is drawn either way. This
            // local shadows isRunning(); the call below reports capture state, the local reports
            // the model's.
            boolean isRunning = (!model.isReady() || model.isPaused()) ? false : true;
            if (isRunning) {
                model.update(filter, this.scene.getTouchManager(), this.scene);
            }
            model.draw(gl, this.texture, this, this.overlayRenderer, isRunning(), isRunning);
        }
        gl.glPopMatrix();
        if (this.frameTimer != null) {
            // Elapsed ms is narrowed to int; e.g. start 1000 and end 1016 add a 16 ms sample.
            this.frameTimer.addSample((int) (System.currentTimeMillis() - start));
        }
        AppMethodBeat.o(98870);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        AppMethodBeat.i(98842);
        // The scene adapts to the new size first, because the projection below reads its proxy
        // bounds.
        this.scene.onSurfaceChanged(gl, width, height);
        gl.glViewport(0, 0, width, height);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        ModelProxy proxy = this.scene.getModelProxy();
        // Orthographic projection over the proxy's left/right/bottom/top, with near 0.5 and far
        // -0.5.
        gl.glOrthof(proxy.getLeft(), proxy.getRight(), proxy.getBottom(), proxy.getTop(), 0.5f, -0.5f);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        // A new overlay target is created on every surface change and sized to the surface, not to
        // the capture fields.
        this.overlayRenderer = new GlRenderTarget(gl);
        this.overlayRenderer.resize(width, height);
        AppMethodBeat.o(98842);
    }

    public void setWidth(int width) {
        synchronized (this) {
            this.width = width;
        }
    }

    public final void transferQueuedTasks() {
        AppMethodBeat.i(98927);
        synchronized (this.pendingTasks) {
            try {
                // Copy and clear happen under one lock, so a task added meanwhile is neither lost
                // nor run twice.
                this.readyTasks.addAll(this.pendingTasks);
                this.pendingTasks.clear();
            } catch (Throwable th) {
                AppMethodBeat.o(98927);
                throw th;
            }
        }
        AppMethodBeat.o(98927);
    }

    public final byte[] readPixels(GL10 gl10) {
        AppMethodBeat.i(98985);
        // Four bytes per pixel; e.g. 720x1280 gives 3,686,400 bytes. captureFrame calls this while
        // holding the renderer monitor that guards width and height.
        ByteBuffer bb = ByteBuffer.allocate((this.width * this.height) * 4);
        gl10.glReadPixels(0, 0, this.width, this.height, 6408, 5121, bb);
        // allocate makes a heap buffer, so array() returns the filled backing array directly.
        byte[] pixels = bb.array();
        AppMethodBeat.o(98985);
        return pixels;
    }

    public void queueTask(Runnable task) {
        AppMethodBeat.i(98906);
        synchronized (this.pendingTasks) {
            try {
                this.pendingTasks.add(task);
            } catch (Throwable th) {
                AppMethodBeat.o(98906);
                throw th;
            }
        }
        AppMethodBeat.o(98906);
    }

    public void setHeight(int height) {
        synchronized (this) {
            this.height = height;
        }
    }

    public final void transferPendingTask() {
        AppMethodBeat.i(98920);
        if (this.pendingTask != null) {
            synchronized (this.pendingTask) {
                try {
                    // Both getTask calls run under the holder's lock, so they see the same task.
                    if (this.pendingTask.getTask() != null) {
                        this.readyTasks.add(this.pendingTask.getTask());
                        this.pendingTask.clearTask();
                    }
                } catch (Throwable th) {
                    AppMethodBeat.o(98920);
                    throw th;
                }
            }
        }
        AppMethodBeat.o(98920);
    }

    @Override
    public void captureFrame(GL10 gl) {
        AppMethodBeat.i(98980);
        if (!isRunning()) {
            AppMethodBeat.o(98980);
            return;
        }
        long now = System.currentTimeMillis();
        int limit = this.fpsLimit;
        // Integer division sets the gap: limit 30 gives 1000/30 = 33 ms, so a capture 20 ms after
        // the last is skipped. lastFrameTime advances even when no listener is set.
        if (limit == 0 || now - this.lastFrameTime >= ((long) (1000 / limit))) {
            this.lastFrameTime = now;
            // Listener, width and height are read under the monitor that setRunning, setWidth and
            // setHeight use.
            synchronized (this) {
                try {
                    if (this.pixelReadListener != null) {
                        byte[] pixels = readPixels(gl);
                        this.pixelReadListener.onPixelsRead(pixels, pixels.length, this.width, this.height, false, System.currentTimeMillis());
                    }
                } finally {
                    // The trace marker closes in finally, whether or not the read or the listener
                    // throws.
                    AppMethodBeat.o(98980);
                }
            }
            return;
        }
        AppMethodBeat.o(98980);
    }

    public void setFpsLimit(int limit) {
        synchronized (this) {
            this.fpsLimit = limit;
        }
    }

    public void setRunning(boolean running) {
        AppMethodBeat.i(98963);
        synchronized (this) {
            try {
                // Listeners are invoked while this monitor is held, so a listener that waits on
                // another thread calling a synchronized method here would deadlock.
                this.running = running;
                if (running && this.startListener != null) {
                    this.startListener.onStart();
                }
                if (!running && this.stopListener != null) {
                    this.stopListener.onStop(true);
                }
                // Starting also resizes the overlay's second target to the capture size, once a
                // surface change has created the overlay.
                if (running && this.overlayRenderer != null) {
                    this.overlayRenderer.resizeSecond(this.width, this.height);
                }
            } finally {
                AppMethodBeat.o(98963);
            }
        }
    }

    /**
     * These listener setters take no lock, unlike the size, fps and running setters.
     */
    public void setPixelReadListener(PixelReadListener listener) {
        this.pixelReadListener = listener;
    }

    public void setStartListener(RecordStartListener listener) {
        this.startListener = listener;
    }

    public void setStopListener(StopListener listener) {
        this.stopListener = listener;
    }
}
