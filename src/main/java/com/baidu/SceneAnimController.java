package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;

/**
 * The keyboard scene: two animated layers (one in front of the keyboard, one behind it) placed in
 * the host's container, with their animations and their transitions. The host gives the screen
 * metrics for the layout; the listener hears when the animations start and end; the bound panel
 * hears every scene change.
 */
public class SceneAnimController {

    /** Gives the screen metrics and the container of the scene layers. */
    public interface HostProvider {
        SceneMetrics createSceneMetrics();

        ViewGroup getSceneContainer();
    }

    /** Sizes for the scene layout, in pixels. */
    public static class SceneMetrics {
        public int width;
        public int height;
        public int dockedInset;
        public int windowHeight;
        public int defaultInset;
    }

    /** Hears the scene animations start and end. */
    public interface Listener {
        void onAnimStart();

        void onAnimEnd();
    }

    /** A panel bound to the scene; hears every change of it. */
    public interface Callback {
        void onSceneChanged(SceneAnimController controller);
    }

    public final HostProvider host;
    public final Listener listener;
    public SceneConfig config;
    public Callback callback;
    public int mode;
    public LayerRender frontView = new LayerRender();
    public LayerRender backView = new LayerRender();
    public SceneAnim frontAnim;
    public SceneAnim backAnim;
    public SceneTransition frontTransition;
    public SceneTransition backTransition;
    public TransitionSpec transitionSpec = new TransitionSpec();
    public TouchFocusHandler sceneHandler;
    public boolean paused;

    public SceneAnimController(HostProvider host, Listener listener) {
        this.host = host;
        this.listener = listener;
    }

    /** Sets the scene to show. */
    public void setCallback(SceneConfig config) {
        this.config = config;
        notifySceneCallback();
    }

    /** Binds a panel that hears the scene's changes. */
    public void setCallback(Callback callback) {
        setCallbackWithMode(callback, 1);
    }

    /** Binds a panel; mode 0 binds it without telling it the current scene. */
    public void setCallbackWithMode(Callback callback, int mode) {
        this.callback = callback;
        this.mode = mode;
        if (mode != 0) {
            notifySceneCallback();
        }
    }

    public void notifySceneCallback() {
        Callback cb = callback;
        if (cb != null) {
            cb.onSceneChanged(this);
        }
    }

    /** Shows the layers with these animations (null leaves a layer empty) and starts them. */
    public void setAnims(SceneAnim front, SceneAnim back) {
        releaseAnim();
        frontAnim = front;
        backAnim = back;
        ensureViews();
        frontView.setAnim(front);
        backView.setAnim(back);
        startAnims();
    }

    private void startAnims() {
        boolean started = false;
        if (!paused) {
            if (frontAnim != null) {
                frontAnim.start();
                started = true;
            }
            if (backAnim != null) {
                backAnim.start();
                started = true;
            }
        }
        if (started && listener != null) {
            listener.onAnimStart();
        }
        if (frontTransition != null && frontAnim != null) {
            frontTransition.setSpec(transitionSpec);
            frontTransition.start();
        }
        if (backTransition != null && backAnim != null) {
            backTransition.setSpec(transitionSpec);
            backTransition.start();
        }
    }

    /** Puts the layer views into the host's container, once. */
    public void ensureViews() {
        ViewGroup container = host == null ? null : host.getSceneContainer();
        if (container == null) {
            return;
        }
        if (backTransition == null) {
            SceneTransition.LayerView view = new SceneTransition.LayerView(container.getContext());
            view.setLayer(backView);
            container.addView(view, 0);
            backTransition = new SceneTransition(view);
        }
        if (frontTransition == null) {
            SceneTransition.LayerView view = new SceneTransition.LayerView(container.getContext());
            view.setLayer(frontView);
            container.addView(view);
            frontTransition = new SceneTransition(view);
        }
        requestSceneLayout();
    }

    /** Lays the layers out over the keyboard window as the host's metrics say. */
    public void requestSceneLayout() {
        if (host == null) {
            return;
        }
        SceneMetrics metrics = host.createSceneMetrics();
        if (metrics == null) {
            return;
        }
        int width = metrics.width - metrics.dockedInset;
        int height = metrics.windowHeight > 0 ? metrics.windowHeight : metrics.height;
        if (frontTransition != null) {
            layout(frontTransition.container, width, height, metrics.defaultInset);
        }
        if (backTransition != null) {
            layout(backTransition.container, width, height, metrics.defaultInset);
        }
    }

    private static void layout(android.view.View view, int width, int height, int inset) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
        view.setTranslationX(inset);
    }

    /** Stops the animations and drops their frames; the layers stay. */
    public void releaseAnim() {
        boolean wasRunning = isRunning();
        if (frontTransition != null) {
            frontTransition.cancel();
        }
        if (backTransition != null) {
            backTransition.cancel();
        }
        if (frontAnim != null) {
            frontAnim.release();
        }
        if (backAnim != null) {
            backAnim.release();
        }
        frontAnim = null;
        backAnim = null;
        frontView.setAnim(null);
        backView.setAnim(null);
        if (wasRunning && listener != null) {
            listener.onAnimEnd();
        }
    }

    /** Stops everything and takes the layers out of the container. */
    public void releaseAll() {
        releaseAnim();
        removeFromParent(frontTransition);
        removeFromParent(backTransition);
        frontTransition = null;
        backTransition = null;
        callback = null;
    }

    private static void removeFromParent(SceneTransition transition) {
        if (transition != null && transition.container.getParent() instanceof ViewGroup) {
            ((ViewGroup) transition.container.getParent()).removeView(transition.container);
        }
    }

    /** Forgets the scene and the bound panel's mode. */
    public void resetState() {
        config = null;
        mode = 0;
        paused = false;
    }

    public void onPause() {
        paused = true;
        if (frontAnim != null) {
            frontAnim.stop();
        }
        if (backAnim != null) {
            backAnim.stop();
        }
        if (listener != null) {
            listener.onAnimEnd();
        }
    }

    public void onResume() {
        paused = false;
        startAnims();
    }

    /** Shows the layers again after they were hidden and restarts the animations. */
    public void resumeScene() {
        if (frontTransition != null) {
            frontTransition.container.setVisibility(android.view.View.VISIBLE);
        }
        if (backTransition != null) {
            backTransition.container.setVisibility(android.view.View.VISIBLE);
        }
        onResume();
    }

    public boolean isRunning() {
        return (frontAnim != null && frontAnim.isRunning()) || (backAnim != null && backAnim.isRunning());
    }

    /** The current frames of both layers drawn into one bitmap (back first), or null. */
    public Bitmap getSceneBitmap() {
        Bitmap back = backAnim == null ? null : backAnim.getCurrentFrame();
        Bitmap front = frontAnim == null ? null : frontAnim.getCurrentFrame();
        Bitmap base = back != null ? back : front;
        if (base == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (back != null) {
            canvas.drawBitmap(back, null, new android.graphics.Rect(0, 0, result.getWidth(), result.getHeight()), null);
        }
        if (front != null) {
            canvas.drawBitmap(front, null, new android.graphics.Rect(0, 0, result.getWidth(), result.getHeight()), null);
        }
        return result;
    }

    /** The layer in front of the keyboard. */
    public LayerRender getBottomPainterStart() {
        return frontView;
    }

    /** The layer behind the keyboard. */
    public LayerRender getEndLayout() {
        return backView;
    }

    public TouchFocusHandler getSceneHandler() {
        return sceneHandler;
    }

    public void setSceneHandler(TouchFocusHandler handler) {
        sceneHandler = handler;
    }

    public SceneAnim getFrontAnim() {
        return frontAnim;
    }

    public SceneAnim getBackAnim() {
        return backAnim;
    }

    /** The transition of the front layer. */
    public SceneTransition getTopLayout() {
        return frontTransition;
    }

    /** The transition of the back layer. */
    public SceneTransition getBottomLayout() {
        return backTransition;
    }

    /** Uses the spec from the next transition on. */
    public void setTransitionSpec(TransitionSpec spec) {
        if (spec != null) {
            transitionSpec = spec;
        }
    }

    /** Uses the spec and applies it to the running transitions at once. */
    public void updateTransitionSpec(TransitionSpec spec) {
        setTransitionSpec(spec);
        if (frontTransition != null) {
            frontTransition.setSpec(transitionSpec);
        }
        if (backTransition != null) {
            backTransition.setSpec(transitionSpec);
        }
    }
}
