/*
 * Connects the keyboard to a SceneAnimController that draws skin scene animations on layers in
 * front of and behind the keyboard. The constructor registers a blur listener and builds the
 * controller with SceneHost for size and container and SceneAnimListener for timing. It also
 * listens for layout changes on the IME window's root view and subscribes to IntEvent; destroy
 * undoes these steps. Layout changes, navigation-bar height changes and a changed IntEvent value
 * all end in refreshScene. ensureAnim creates the SceneDownloader lazily, and the time from an
 * animation's start to its end, pause, resume or release is reported in buckets.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.eventbus.ThreadMode;

public class SceneAnimHandler implements EventCallback2, View.OnLayoutChangeListener {
    /**
     * Last IntEvent value; it starts at -1 so that a first event with any other value asks for a
     * layout.
     */
    public int lastEventState = -1;
    /**
     * Null until ensureAnim creates it; updateAnim and playAnim call ensureAnim before using it.
     */
    public SceneDownloader animator;
    /**
     * Set by onEvent and cleared by the next onLayoutChange whose bounds did not change, which
     * then refreshes the scene once.
     */
    public boolean needsLayout;
    /**
     * -1 means not yet looked up. After the lookup, 0 means no such id exists, and the
     * navigation-bar check is skipped from then on.
     */
    public int navBarId = -1;
    /**
     * Starts at -1 so the first navigation-bar height seen refreshes the scene.
     */
    public int navBarHeight = -1;
    /**
     * Handed to BlurManager in the constructor and again in setScene, because clearScene and reset
     * clear it.
     */
    public BlurManager.Listener busSubscriber = new SceneBlurListener();
    public final SceneAnimController sceneManager;

    public static int getDefaultInset() {
        return 0;
    }

    public SceneAnimHandler() {
        AppMethodBeat.i(141939);
        BlurManager.getInstance().setListener(this.busSubscriber);
        this.sceneManager = new SceneAnimController(new SceneHost(), new SceneAnimListener());
        addLayoutListener();
        EventBus3.getDefault().subscribe(this, IntEvent.class, false, 0, ThreadMode.PostThread);
        AppMethodBeat.o(141939);
    }

    public static int getCurrentWindowHeight() {
        AppMethodBeat.i(141953);
        // Skin mode uses the keyboard container's top view height; otherwise this is the candidate
        // area's top Y.
        int topViewHeight = ImeGlobal.isInSkinMode() ? KeyboardContainer.getInstance(AppConfig3.getApplication()).getTopViewHeight() : ImeGlobal.getCandidateTopY();
        AppMethodBeat.o(141953);
        return topViewHeight;
    }

    public static Rect getScreenRect() {
        AppMethodBeat.i(141947);
        // A screen width base of zero or less falls back to AppConfig3.minWidth.
        int i2 = ImeGlobal.screenWidthBase;
        if (i2 <= 0) {
            i2 = AppConfig3.minWidth;
        }
        int i3 = ImeGlobal.statusBarHeight;
        // The width is AppConfig3.minHeight and the height is the width base plus the keyboard
        // base height. For example, status bar 60, keyboard base 800 and width base 1080 give top
        // -740, bottom 1140 and height 1880.
        Rect rect = new Rect(0, i3 - ImeGlobal.keyboardBaseHeight, AppConfig3.minHeight, i3 + i2);
        AppMethodBeat.o(141947);
        return rect;
    }

    public void setScene(SceneConfig config) {
        AppMethodBeat.i(141940);
        BlurManager.getInstance().setListener(this.busSubscriber);
        this.sceneManager.setCallback(config);
        AppMethodBeat.o(141940);
    }

    public void bindScene(ScenePanelHost host) {
        AppMethodBeat.i(141942);
        // With no host or no current panel, the controller's callback stays as it was.
        if (host != null && host.getCurrentPanel() != null) {
            this.sceneManager.setCallback(host.getCurrentPanel());
            AppMethodBeat.o(141942);
            return;
        }
        AppMethodBeat.o(141942);
    }

    public void bindSceneDefault(ScenePanelHost host) {
        AppMethodBeat.i(141941);
        if (host != null && host.getCurrentPanel() != null) {
            // Same as bindScene, but goes through setCallbackWithMode with mode 0.
            this.sceneManager.setCallbackWithMode(host.getCurrentPanel(), 0);
            AppMethodBeat.o(141941);
            return;
        }
        AppMethodBeat.o(141941);
    }

    /** The scene key and the id of the scene element that were last bound to the layers. */
    public String boundKey;
    public String boundId;

    /**
     * The layer that draws the area: area 2 is the layer behind the keyboard, any other the one in
     * front of it. The area's bounds are copied into out.
     */
    public AbstractPriorityItem findRenderer(byte area, Rect out) {
        SettingsManager2.getInstance().fillRect(area, out);
        return area == 2 ? getBackView() : getFrontView();
    }

    /** Whether scenes play now: the skin has a scene and the layers are not paused. */
    public boolean isActive() {
        return isSceneEnabled() && !this.sceneManager.paused;
    }

    /** Binds the scene element id to the scene key and lays the layers out for it. */
    public void bindScene(String key, String id) {
        this.boundKey = key;
        this.boundId = id;
        refreshScene();
    }

    public void clearScene() {
        // Releases everything the controller holds and clears the blur listener, so blurred
        // surfaces get no scene bitmap until setScene registers it again.
        AppMethodBeat.i(141977);
        this.sceneManager.releaseAll();
        BlurManager.getInstance().clearListener();
        AppMethodBeat.o(141977);
    }

    public void resumeScene() {
        AppMethodBeat.i(141983);
        this.sceneManager.resumeScene();
        AppMethodBeat.o(141983);
    }

    public void destroy() {
        AppMethodBeat.i(141978);
        // Undoes the constructor: the scene is released, then the layout listener and the IntEvent
        // subscription are removed.
        clearScene();
        removeLayoutListener();
        EventBus3.getDefault().unsubscribe(this, IntEvent.class);
        AppMethodBeat.o(141978);
    }

    public void updateAnim() {
        AppMethodBeat.i(141963);
        // Without a scene in the current skin nothing is fetched. Otherwise the downloader is
        // aligned with the current scene config and the back and front animations are fetched if
        // missing.
        if (isSceneEnabled()) {
            ensureAnim();
            this.animator.ensureBackAnimDownloaded();
            this.animator.ensureFrontAnimDownloaded();
        }
        AppMethodBeat.o(141963);
    }

    public void playAnim(boolean z, int i) {
        AppMethodBeat.i(141964);
        if (isSceneEnabled()) {
            ensureAnim();
            // The flag and number pass straight to the downloader's style-item download.
            this.animator.downloadStyleItems(z, i);
        }
        AppMethodBeat.o(141964);
    }

    public void release() {
        AppMethodBeat.i(141972);
        Logger5.log("SceneAnimHandler", "releaseAnim");
        this.sceneManager.releaseAnim();
        // Reports how long the animation ran; this does nothing if no start time is recorded.
        reportAnimDuration();
        AppMethodBeat.o(141972);
    }

    public void reset() {
        AppMethodBeat.i(141976);
        // Releases the animation, resets the controller's state, notifies its scene callback and
        // clears the blur listener. Unlike release, it reports no duration.
        this.sceneManager.releaseAnim();
        this.sceneManager.resetState();
        this.sceneManager.notifySceneCallback();
        BlurManager.getInstance().clearListener();
        AppMethodBeat.o(141976);
    }

    public void onPause() {
        AppMethodBeat.i(141981);
        this.sceneManager.onPause();
        // Pausing and resuming also report the running time, which resets the start time to 0
        // until the next onAnimStart sets it again.
        reportAnimDuration();
        AppMethodBeat.o(141981);
    }

    public void onResume() {
        AppMethodBeat.i(141980);
        this.sceneManager.onResume();
        reportAnimDuration();
        AppMethodBeat.o(141980);
    }

    public Bitmap getSceneBitmap() {
        AppMethodBeat.i(141979);
        Bitmap bitmap = this.sceneManager.getSceneBitmap();
        AppMethodBeat.o(141979);
        return bitmap;
    }

    public LayerRender getFrontView() {
        AppMethodBeat.i(141955);
        LayerRender bottomPainterStart = this.sceneManager.getBottomPainterStart();
        AppMethodBeat.o(141955);
        return bottomPainterStart;
    }

    public LayerRender getBackView() {
        AppMethodBeat.i(141957);
        LayerRender endLayout = this.sceneManager.getEndLayout();
        AppMethodBeat.o(141957);
        return endLayout;
    }

    /**
     * Starts a key's primary animation (see AnimBoundsUtil) in the layer in front of the keyboard;
     * the layer drops it when it has finished.
     */
    public void startPrimary(DrawableItem item) {
        // ensureViews runs before the layer is fetched; if the layer is still null, the item is
        // not started.
        this.sceneManager.ensureViews();
        LayerRender layer = getFrontView();
        if (layer != null) {
            layer.addAndStart(item);
        }
    }

    /** Starts a key's secondary animation in the layer behind the keyboard. */
    public void startSecondary(DrawableItem item) {
        this.sceneManager.ensureViews();
        LayerRender layer = getBackView();
        if (layer != null) {
            layer.addAndStart(item);
        }
    }

    public TouchFocusHandler getBackgroundState() {
        AppMethodBeat.i(141962);
        TouchFocusHandler sceneHandler = this.sceneManager.getSceneHandler();
        AppMethodBeat.o(141962);
        return sceneHandler;
    }

    public SceneAnim getFrontAnim() {
        AppMethodBeat.i(141959);
        SceneAnim anim = this.sceneManager.getFrontAnim();
        AppMethodBeat.o(141959);
        return anim;
    }

    public SceneAnim getBackAnim() {
        AppMethodBeat.i(141956);
        SceneAnim anim = this.sceneManager.getBackAnim();
        AppMethodBeat.o(141956);
        return anim;
    }

    public SceneTransition getFrontTransition() {
        AppMethodBeat.i(141960);
        SceneTransition topLayout = this.sceneManager.getTopLayout();
        AppMethodBeat.o(141960);
        return topLayout;
    }

    public SceneTransition getBackTransition() {
        AppMethodBeat.i(141961);
        SceneTransition bottomLayout = this.sceneManager.getBottomLayout();
        AppMethodBeat.o(141961);
        return bottomLayout;
    }

    public void updateTransitionSpec(TransitionSpec spec) {
        AppMethodBeat.i(141967);
        this.sceneManager.updateTransitionSpec(spec);
        AppMethodBeat.o(141967);
    }

    public void setTransitionSpec(TransitionSpec spec) {
        AppMethodBeat.i(141968);
        this.sceneManager.setTransitionSpec(spec);
        AppMethodBeat.o(141968);
    }

    public final void ensureAnim() {
        AppMethodBeat.i(141966);
        SceneDownloader sceneDownloader = this.animator;
        // The downloader is reused but pointed at the current scene config, so it follows skin
        // changes between calls.
        if (sceneDownloader == null) {
            this.animator = new SceneDownloader(SettingsManager2.getInstance().getSceneConfig());
        } else {
            sceneDownloader.setScene(SettingsManager2.getInstance().getSceneConfig());
        }
        AppMethodBeat.o(141966);
    }

    @Override
    public void onEvent(Event event) {
        AppMethodBeat.i(141984);
        // Only IntEvent values matter, and a value equal to the last one changes nothing. The
        // layout itself happens on the next layout change.
        if (event instanceof IntEvent) {
            int value = ((IntEvent) event).getValue();
            if (value != this.lastEventState) {
                this.lastEventState = value;
                this.needsLayout = true;
            }
        }
        AppMethodBeat.o(141984);
    }

    @Override
    public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        AppMethodBeat.i(141949);
        // Checks run in order: changed bounds, then a pending event, then the navigation bar,
        // giving at most one refresh per call.
        if (isLayoutChanged(i, i2, i3, i4, i5, i6, i7, i8)) {
            refreshScene();
        } else if (this.needsLayout) {
            this.needsLayout = false;
            refreshScene();
        } else if (view instanceof ViewGroup) {
            // Refresh the scene when the system navigation bar changes its height
            if (this.navBarId < 0) {
                // getIdentifier returns 0 when no such id exists; that value is kept, so this
                // lookup runs only once.
                this.navBarId = view.getResources().getIdentifier("navigationBarBackground", "id", "android");
            }
            if (this.navBarId <= 0) {
                AppMethodBeat.o(141949);
                return;
            }
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            // Only direct children of the root view are searched, and the first child with the id
            // decides the outcome.
            for (int i9 = 0; i9 < childCount; i9++) {
                View childAt = viewGroup.getChildAt(i9);
                if (childAt.getId() == this.navBarId) {
                    if (this.navBarHeight != childAt.getHeight()) {
                        this.navBarHeight = childAt.getHeight();
                        refreshScene();
                    }
                    AppMethodBeat.o(141949);
                    return;
                }
            }
        }
        AppMethodBeat.o(141949);
    }

    public final boolean isLayoutChanged(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Compares the new left, top, right and bottom with the old ones.
        return (i == i5 && i2 == i6 && i3 == i7 && i4 == i8) ? false : true;
    }

    public final void addLayoutListener() {
        AppMethodBeat.i(141948);
        InputMethodService service = ImeGlobal.imeService;
        // Without an IME service no listener is added, so layout changes do not refresh the scene.
        if (service != null) {
            service.getWindow().getWindow().getDecorView().getRootView().addOnLayoutChangeListener(this);
        }
        AppMethodBeat.o(141948);
    }

    public final void removeLayoutListener() {
        AppMethodBeat.i(141950);
        InputMethodService service = ImeGlobal.imeService;
        if (service != null) {
            service.getWindow().getWindow().getDecorView().getRootView().removeOnLayoutChangeListener(this);
        }
        AppMethodBeat.o(141950);
    }

    /**
     * Takes the current skin's scene again (after a theme was applied) and lays the scene layers
     * out anew.
     */
    public void refresh() {
        setScene(SettingsManager2.getInstance().getSceneConfig());
        refreshScene();
    }

    /** Starts the scene animations that are set (they wait while the scene is paused). */
    public void startAnim() {
        this.sceneManager.onResume();
    }

    /**
     * Gets the back animation ready for the panel that is shown: the scene's back animation is
     * fetched if it is missing and the layers are laid out over the keyboard again, as in
     * SkinStateController's call (the panel back animation, prepared, then started).
     */
    public void prepareAnim(KeyboardPanel panel) {
        if (isSceneEnabled()) {
            ensureAnim();
            this.animator.ensureBackAnimDownloaded();
        }
        refreshScene();
    }

    /** Starts the scene animations over the panel that is shown (see {@link #prepareAnim}). */
    public void startAnim(KeyboardPanel panel) {
        startAnim();
    }

    public void refreshScene() {
        AppMethodBeat.i(141951);
        // All refresh paths end here; the controller lays its scene layers out again.
        this.sceneManager.requestSceneLayout();
        AppMethodBeat.o(141951);
    }

    public final boolean isSceneEnabled() {
        AppMethodBeat.i(141965);
        SceneConfig config = SettingsManager2.getInstance().getSceneConfig();
        // A missing scene config counts as disabled.
        boolean z = config != null && config.isSceneEnabled();
        AppMethodBeat.o(141965);
        return z;
    }

    public static View getWindowDecorView() {
        AppMethodBeat.i(141954);
        View view;
        // In skin mode the host is the keyboard container's keyboard view; otherwise it is the IME
        // window's decor view, or null when there is no IME service.
        if (ImeGlobal.isInSkinMode()) {
            view = KeyboardContainer.getInstance(AppConfig3.getApplication()).getKeyboardView();
        } else {
            InputMethodService service = ImeGlobal.imeService;
            view = service != null ? service.getWindow().getWindow().getDecorView() : null;
        }
        AppMethodBeat.o(141954);
        return view;
    }

    public final void reportAnimDuration() {
        AppMethodBeat.i(141982);
        SceneConfig config = SettingsManager2.getInstance().getSceneConfig();
        long r = config != null ? config.getAnimStartTime() : 0L;
        // A start time of 0 means no running animation was recorded, so nothing is reported.
        if (r > 0) {
            long currentTimeMillis = System.currentTimeMillis() - r;
            // The start time is cleared before reporting, so a later pause, release or end does
            // not report the same run again.
            SettingsManager2.getInstance().getSceneConfig().setAnimStartTime(0L);
            // Bucket the animation duration for the statistics report
            String str = currentTimeMillis < 1000 ? "0-1S" : currentTimeMillis < 3000 ? "1-3S" : currentTimeMillis < 5000 ? "3-5S" : currentTimeMillis < 10000 ? "5-10S" : currentTimeMillis < 20000 ? "10-20S" : "20S以上";
            // Reported under event 50357 as skin name, underscore and bucket. For example, 4200 ms
            // falls in "3-5S", and 25000 ms falls in the last bucket.
            EventReporter.getInstance().report(50357, SettingsManager2.getInstance().getCurrentSkinName() + "_" + str);
        }
        AppMethodBeat.o(141982);
    }

    /**
     * Gives the controller its sizes and its container, read fresh from global state on each call.
     */
    public static class SceneHost implements SceneAnimController.HostProvider {
        @Override
        public SceneAnimController.SceneMetrics createSceneMetrics() {
            AppMethodBeat.i(72822);
            // Width and height come from getScreenRect, the window height from the candidate or
            // top-view height, and the default inset is always 0.
            SceneAnimController.SceneMetrics metrics = new SceneAnimController.SceneMetrics();
            Rect screenRect = SceneAnimHandler.getScreenRect();
            metrics.width = screenRect.width();
            metrics.height = screenRect.height();
            metrics.dockedInset = SettingsManager.getInstance().getDockedInset();
            metrics.windowHeight = SceneAnimHandler.getWindowHeight();
            metrics.defaultInset = SceneAnimHandler.getDefaultInset();
            AppMethodBeat.o(72822);
            return metrics;
        }

        @Override
        public ViewGroup getSceneContainer() {
            AppMethodBeat.i(72810);
            // The host view is cast to ViewGroup, so it must be a ViewGroup or null.
            ViewGroup hostView = (ViewGroup) SceneAnimHandler.getHostView();
            AppMethodBeat.o(72810);
            return hostView;
        }
    }

    public static View getHostView() {
        AppMethodBeat.i(141986);
        View windowDecorView = getWindowDecorView();
        AppMethodBeat.o(141986);
        return windowDecorView;
    }

    public static int getWindowHeight() {
        AppMethodBeat.i(141987);
        int currentWindowHeight = getCurrentWindowHeight();
        AppMethodBeat.o(141987);
        return currentWindowHeight;
    }

    /** The scene animation that runs now (the front one first), or null. */
    public SceneAnim getCurrentAnim() {
        SceneAnim front = this.sceneManager.getFrontAnim();
        if (front != null && front.isRunning()) {
            return front;
        }
        SceneAnim back = this.sceneManager.getBackAnim();
        return back != null && back.isRunning() ? back : null;
    }

    /** A scene animation that is set but waits to start while the scene is paused, or null. */
    public SceneAnim getPendingAnim() {
        if (!this.sceneManager.paused) {
            return null;
        }
        SceneAnim front = this.sceneManager.getFrontAnim();
        return front != null ? front : this.sceneManager.getBackAnim();
    }

    /**
     * Gives blurred surfaces of the keyboard the current scene as their background: drawn into a
     * canvas, or set on a view.
     */
    public class SceneBlurListener implements BlurManager.Listener {
        @Override
        public void onCanvas(boolean disableBlur, android.graphics.Canvas canvas) {
            // With blur disabled no bitmap is used and the canvas is left untouched. A null source
            // rect draws the whole scene, scaled into the clip bounds.
            Bitmap scene = disableBlur ? null : getSceneBitmap();
            if (scene != null) {
                canvas.drawBitmap(scene, null, canvas.getClipBounds(), null);
            }
        }

        @Override
        public void onView(boolean disableBlur, View view) {
            // Each call sets a new BitmapDrawable; with blur disabled or no scene, the view keeps
            // its current background.
            Bitmap scene = disableBlur ? null : getSceneBitmap();
            if (view != null && scene != null) {
                view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), scene));
            }
        }
    }

    /** Notes when the scene animation starts and reports how long it ran when it ends. */
    public class SceneAnimListener implements SceneAnimController.Listener {
        @Override
        public void onAnimStart() {
            SceneConfig config = SettingsManager2.getInstance().getSceneConfig();
            if (config != null) {
                config.setAnimStartTime(System.currentTimeMillis());
            }
        }

        @Override
        public void onAnimEnd() {
            // reportAnimDuration checks the start time itself; this guard only skips the call when
            // there is no scene config.
            if (SettingsManager2.getInstance().getSceneConfig() != null) {
                reportAnimDuration();
            }
        }
    }
}
