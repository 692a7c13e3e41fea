/*
 * A transparent GL texture view that hosts a Live2D renderer behind the ArRenderer interface. The
 * constructor configures GL (version 1, depth off) and calls init(), which sets up the
 * environment, creates a Live2DManager and installs its delegate as the renderer. Layer calls
 * become runnables: drawLayer and addLayer go through the manager's post, while releaseOnGlThread
 * and refreshLayer go through the view's queueEvent. renderFrame hands camera data straight to the
 * manager. mRenderer and its delegate are the state every path shares.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.aremotion.framework.RenderType;
import com.baidu.input.aremotion.framework.TextureView.GLTextureView;

/**
 * Live2D render view that forwards the ArRenderer calls to Live2DManager.
 */
public class Live2DGLView extends GLTextureView implements ArRenderer {
    /**
     * Created in init(), which the constructor calls, so every other method can dereference it.
     */
    public Live2DManager mRenderer;
    public Context mContext;
    /**
     * Null by default. onSizeChanged only schedules a notification while this is set.
     */
    public ViewCallback viewCallback;

    public Live2DGLView(Context context) {
        super(context);
        AppMethodBeat.i(110042);
        mContext = context;
        // The view is not opaque, so content under it shows through wherever the Live2D frame is
        // transparent.
        setOpaque(false);

        // The builder is handed to the view before init() installs the renderer.
        GlConfig.GlConfigBuilder builder = new GlConfig.GlConfigBuilder();
        builder.setVersion(1);
        builder.setDepthEnabled(false);
        setGlBuilder(builder);
        init();
        AppMethodBeat.o(110042);
    }

    /**
     * The delayed runnable in onSizeChanged reads the callback through this method at run time, so
     * it sees the value current then, not the one current when the size changed.
     */
    public static ViewCallback getViewCallback(Live2DGLView view) {
        return view.viewCallback;
    }

    /**
     * Sets up the live2d environment, the renderer and the file streams.
     */
    public void init() {
        AppMethodBeat.i(110066);
        // The environment is set up before the manager is created and initialized.
        Live2DEnvironment.init(mContext); // init for live2d env

        mRenderer = new Live2DManager(); // init for live2d renderer
        mRenderer.initialize(mContext);
        setRenderer(mRenderer.getDelegate()); // set live2d renderer
        // File streams get the application context, not the view's context.
        FileStreams.init(mContext.getApplicationContext()); // init for live2d file stream
        AppMethodBeat.o(110066);
    }

    public void requestRenderFrame() {
        AppMethodBeat.i(110126);
        requestRender();
        AppMethodBeat.o(110126);
    }

    /**
     * Disposes the renderer on the GL thread.
     *
     * @param arEngine ArEngine
     */
    public void releaseOnGlThread(ArEngine arEngine) {
        AppMethodBeat.i(110119);
        // Unlike queueRunnable, this goes through the view's queueEvent, matching the GL-thread
        // disposal described above.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(103102);
                mRenderer.dispose();
                AppMethodBeat.o(103102);
            }
        });
        AppMethodBeat.o(110119);
    }

    public float getRenderAvgCostTime() {
        AppMethodBeat.i(110112);
        float avgCostTime = mRenderer.getScale();
        AppMethodBeat.o(110112);
        return avgCostTime;
    }

    @Override
    public RenderType getRenderType() {
        return RenderType.RENDER_TYPE_LIVE2D;
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        AppMethodBeat.i(110076);
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The callback is checked again when the runnable runs 150 ms later on the main thread,
        // because it may have been cleared by then.
        if (viewCallback != null) {
            // notify the callback after a short delay
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(103041);
                    ViewCallback callback = getViewCallback(Live2DGLView.this);
                    if (callback != null) {
                        callback.onSizeChanged();
                    }
                    AppMethodBeat.o(103041);
                }
            }, 150);
        }
        AppMethodBeat.o(110076);
    }

    /**
     * So the client could be notify when view size changed.
     *
     * @param viewCallback is a callback
     */
    public void setViewCallback(ViewCallback viewCallback) {
        this.viewCallback = viewCallback;
    }

    @Override
    public PointHolder renderFrame(byte[] data, int width, int height, int surfaceRotation, int isFront,
                                   ArEngine arEngine, Bitmap bitmap, FrameListener listener,
                                   PointHolder pointHolder) {
        AppMethodBeat.i(110085);
        // The arEngine, bitmap and pointHolder arguments are not used. The manager gets the frame
        // bytes, size, rotation, the front flag, the debug flag and the listener, and its result
        // is returned as is.
        PointHolder pointHolder1 = mRenderer.loadTexture(data, width, height, surfaceRotation, isFront, RenderConfig.isDebugMode(),
                listener);
        AppMethodBeat.o(110085);
        return pointHolder1;
    }

    public void queueRunnable(Runnable runnable) {
        AppMethodBeat.i(110088);
        // Runnables are handed to the manager's post, not to the view's queueEvent.
        mRenderer.post(runnable);
        AppMethodBeat.o(110088);
    }

    @Override
    public void drawLayer(final ArEngine arEngine, final RecordStartListener startListener,
                          final PixelReadListener pixelListener, final StopListener stopListener, final int x,
                          final int y, final int index, final boolean isFullScreen) {
        AppMethodBeat.i(110094);
        queueRunnable(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(111103);
                // Index, position and all three listeners are set inside one runnable before
                // setEnabled(true), so the delegate has them all when it is turned on.
                mRenderer.getDelegate().setIndex(index); // set the layer index
                mRenderer.getDelegate().setY(y);
                mRenderer.getDelegate().setX(x);
                mRenderer.getDelegate().setPixelListener(pixelListener);
                mRenderer.getDelegate().setStartListener(startListener);
                mRenderer.getDelegate().setStopListener(stopListener);
                mRenderer.getDelegate().setEnabled(true); // enable the live2d
                AppMethodBeat.o(111103);
            }
        });
        AppMethodBeat.o(110094);
    }

    @Override
    public void drawBitmap(Bitmap bitmap, FaceAdjustCallback adjustCallback, int index) {
        // not supported.
    }

    @Override
    public void addLayer(ArEngine arEngine) {
        AppMethodBeat.i(110102);
        // This does not add anything; it disables the delegate, the reverse of drawLayer.
        queueRunnable(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(100194);
                mRenderer.getDelegate().setEnabled(false); // stop live2d.
                AppMethodBeat.o(100194);
            }
        });
        AppMethodBeat.o(110102);
    }


    @Override
    public void setLayerTextEffect(ArEngine arEngine, String text, ArPackageLoadCallback arPackageLoadCallback) {
        AppMethodBeat.i(110109);
        // A null text is ignored. Otherwise the callback is registered before requestLoad starts,
        // so it is already in place for that load.
        if (text != null) {
            mRenderer.setListener(arPackageLoadCallback);
            mRenderer.requestLoad(text);
        }
        AppMethodBeat.o(110109);
    }

    @Override
    public void setLayerText(ArEngine arEngine, String s) {

    }

    @Override
    public void setLayerTextStyle(ArEngine arEngine, String s, TextStyleCallback textStyleCallback) {

    }

    @Override
    public void refreshLayer(ArEngine arEngine) {
        AppMethodBeat.i(110115);
        // This runs releaseModels through queueEvent, not through the manager's post.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(102350);
                mRenderer.releaseModels();
                AppMethodBeat.o(102350);
            }
        });
        AppMethodBeat.o(110115);
    }

    @Override
    public void removeLayer(ArEngine arEngine) {

    }

    @Override
    public void drawTexture(String s, Bitmap bitmap, KeyValueCallback callback, KeyValueCallback keyValueCallback) {

    }

    @Override
    public void drawNamedTexture(String s, Bitmap bitmap, String s1, String s2, KeyValueCallback callback, KeyValueCallback keyValueCallback) {

    }

    @Override
    public void setOverlayBitmap(AudioPacket packet, Bitmap overlayBitmap) {
        AppMethodBeat.i(110129);
        // The packet and bitmap are not used; the only effect is a render request.
        requestRenderFrame();
        AppMethodBeat.o(110129);
    }

    @Override
    public void release() {
        AppMethodBeat.i(110133);
        // The manager's refresh is called directly on the calling thread, not queued.
        mRenderer.refresh();
        AppMethodBeat.o(110133);
    }
}
