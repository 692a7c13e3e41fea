package com.baidu;

import android.opengl.GLES20;

import com.baidu.input.aremotion.framework.TextureView.GLTextureView;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The renderer of the AR emotion view: it runs the tasks queued for the GL thread (the engine's
 * native calls that need the GL context) before each frame, and clears the frame that the engine's
 * native side then draws the face effect into. Without the native library the frame stays clear.
 */
public class ARRenderer implements GLTextureView.Renderer {
    private final ConcurrentLinkedQueue<Runnable> pendingTasks = new ConcurrentLinkedQueue<>();
    private volatile ArEngine listener;
    private volatile GLTextureView textureView;
    private int width;
    private int height;

    /** The engine whose frames this renderer draws. */
    public void setListener(ArEngine engine) {
        listener = engine;
    }

    public ArEngine getListener() {
        return listener;
    }

    /** The view drawn into; tasks queued while there is none wait for one. */
    public void setTextureView(GLTextureView view) {
        textureView = view;
    }

    /** Runs the task on the GL thread before the next frame (and asks for that frame). */
    public void runOnRenderThread(Runnable task) {
        if (task == null) {
            return;
        }
        pendingTasks.add(task);
        GLTextureView view = textureView;
        if (view != null) {
            view.requestRender();
        }
    }

    @Override
    public void onSurfaceCreated() {
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        this.width = width;
        this.height = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame() {
        Runnable task;
        while ((task = pendingTasks.poll()) != null) {
            task.run();
        }
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
