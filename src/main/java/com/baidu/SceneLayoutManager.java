/*
 * Keeps two SceneContainer hosts, top and bottom, inside the host's ViewGroup, plus five animation
 * painters drawn on them in a fixed order. The constructor builds both hosts, then the painters in
 * initLayouts, registers the painters on the containers and creates a TouchFocusHandler. Adding
 * items or key maps first calls switchLayout, so the target host exists and is laid out to the
 * host's current bounds, and then hands the work to one painter. releaseAll stops the painters,
 * detaches the hosts and any stray SceneLayout views, resets the painters and tells the candidate
 * view to reset and refresh.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.scene.SceneLayout;
import com.baidu.skinrender.SkinType;

import java.util.ArrayList;

public class SceneLayoutManager {
    /**
     * Describes the ViewGroup.removeView call; built once in the static initializer and used by
     * removeInvalidLayouts to build a join point for each removal.
     */
    public static JoinPoint.StaticPart removeViewJoinPoint = null;
    public static final String TAG;
    public final LayoutHost host;
    public SceneHost topLayout;
    public SceneHost bottomLayout;
    /**
     * When true, layoutView returns at once, so no host is laid out, whether directly or by a
     * posted task.
     */
    public boolean released = false;
    /**
     * Created in initLayouts. Draw orders 0 and 100 belong to the top container's painters
     * (startSceneLayout, endSceneLayout); 200, 500 and 1000 belong to the bottom container's
     * (startLayoutBottom, endLayoutBottom, extraLayout).
     */
    public LayoutOffsetView startLayoutBottom;
    public AbsLayerRender startSceneLayout;
    public AbsLayerRender endLayoutBottom;
    public LayoutOffsetView endSceneLayout;
    public LayoutOffsetView extraLayout;
    /**
     * Set by setCallback and told to reset and refresh by notifySceneCallback.
     */
    public CandidateView sceneCallback;
    public TouchFocusHandler sceneHandler;

    static {
        AppMethodBeat.i(84207);
        // The join point is prepared before anything else in the class can run
        // removeInvalidLayouts.
        initJoinPoints();
        TAG = SceneLayoutManager.class.getSimpleName();
        AppMethodBeat.o(84207);
    }

    public SceneLayoutManager(LayoutHost host, SwipeNavigator<CandidateView> swipeNavigator) {
        AppMethodBeat.i(83914);
        this.host = host;
        // Both fields are still null here, so createLayout makes new containers; only the type-1
        // top host gets the layout-change listener. The layouts are forced and posted.
        this.topLayout = createLayout(1, this.topLayout, true);
        this.bottomLayout = createLayout(2, this.bottomLayout, true);
        // Must run after both hosts exist, because the painters are attached to the hosts'
        // containers.
        initLayouts();
        ((SceneLayout) this.topLayout.getContainer()).addPainter(this.startSceneLayout);
        ((SceneLayout) this.topLayout.getContainer()).addPainter(this.endSceneLayout);
        ((SceneLayout) this.bottomLayout.getContainer()).addPainter(this.startLayoutBottom);
        ((SceneLayout) this.bottomLayout.getContainer()).addPainter(this.endLayoutBottom);
        ((SceneLayout) this.bottomLayout.getContainer()).addPainter(this.extraLayout);
        // Built last, once the painters and hosts it may reach through this manager are in place.
        this.sceneHandler = new TouchFocusHandler(this, swipeNavigator);
        AppMethodBeat.o(83914);
    }

    // Prepares the static join point for the ViewGroup#removeView call in removeInvalidLayouts.
    public static void initJoinPoints() {
        AppMethodBeat.i(84213);
        Factory factory = new Factory("SceneLayoutManager.java", SceneLayoutManager.class);
        removeViewJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 409);
        AppMethodBeat.o(84213);
    }

    public void setCallback(CandidateView candidateView) {
        AppMethodBeat.i(83930);
        this.sceneCallback = candidateView;
        // A null callback is stored, but the painters and the handler keep whatever candidate view
        // they were given before.
        if (candidateView != null) {
            this.startSceneLayout.setCandidateView(candidateView);
            this.endLayoutBottom.setCandidateView(candidateView);
            this.sceneHandler.setResult(candidateView);
        }
        AppMethodBeat.o(83930);
    }

    public final void doLayout(View view, SceneHost sceneHost, boolean force) {
        AppMethodBeat.i(84040);
        // The bounds are read afresh on every call, so a posted layout uses the bounds current
        // when it runs, not when it was posted.
        LayoutBounds bounds = this.host.getBounds();
        sceneHost.updateLayout(view, bounds.left, bounds.top, bounds.right, bounds.bottom, force);
        AppMethodBeat.o(84040);
    }

    public AbsLayerRender getBottomPainterStart() {
        return this.startSceneLayout;
    }

    public TouchFocusHandler getSceneHandler() {
        return this.sceneHandler;
    }

    public AbsLayerRender getEndLayout() {
        return this.endLayoutBottom;
    }

    public AnimationOverlay getExtraLayout() {
        return this.extraLayout;
    }

    public AnimationOverlay getEndSceneLayout() {
        return this.endSceneLayout;
    }

    public SceneHost getTopLayout() {
        return this.topLayout;
    }

    public SceneHost getBottomLayout() {
        return this.bottomLayout;
    }

    public final void initLayouts() {
        AppMethodBeat.i(83923);
        // startSceneLayout and endLayoutBottom are given target views, while the three
        // LayoutOffsetView overlays are given anchor views.
        this.startSceneLayout = new PanelBackAnimator(this.host);
        this.startSceneLayout.setDrawOrder(0);
        this.endSceneLayout = new LayoutOffsetView(this.host);
        this.endSceneLayout.setDrawOrder(100);
        this.startLayoutBottom = new LayoutOffsetView(this.host);
        this.startLayoutBottom.setDrawOrder(200);
        this.endLayoutBottom = new StateView(this.host);
        this.endLayoutBottom.setDrawOrder(500);
        this.extraLayout = new LayoutOffsetView(this.host);
        this.extraLayout.setDrawOrder(1000);
        this.startSceneLayout.setTargetView(this.topLayout.getContainer());
        this.endSceneLayout.setAnchorView(this.topLayout.getContainer());
        this.startLayoutBottom.setAnchorView(this.bottomLayout.getContainer());
        this.endLayoutBottom.setTargetView(this.bottomLayout.getContainer());
        this.extraLayout.setAnchorView(this.bottomLayout.getContainer());
        AppMethodBeat.o(83923);
    }

    public void invalidateLayouts() {
        AppMethodBeat.i(84162);
        // The checks let this be called at any time without failing on a missing host or
        // container.
        if ((this.topLayout != null) && (this.topLayout.getContainer() != null)) {
            this.topLayout.getContainer().invalidate();
        }
        if ((this.bottomLayout != null) && (this.bottomLayout.getContainer() != null)) {
            this.bottomLayout.getContainer().invalidate();
        }
        AppMethodBeat.o(84162);
    }

    public boolean isAnimating() {
        AppMethodBeat.i(84086);
        // Only the three bottom-container painters are asked; the two top painters do not affect
        // the result.
        boolean animating = (this.startLayoutBottom.isAnimating()) || (this.endLayoutBottom.isAnimating()) || (this.extraLayout.isAnimating());
        AppMethodBeat.o(84086);
        return animating;
    }

    public void releaseAnim() {
        AppMethodBeat.i(84100);
        Logger5.info("SceneAnimHandler", "releaseAnim");
        this.startSceneLayout.release();
        this.endSceneLayout.release();
        this.startLayoutBottom.release();
        this.endLayoutBottom.release();
        this.extraLayout.release();
        AppMethodBeat.o(84100);
    }

    public void releaseAnimOnTouch() {
        AppMethodBeat.i(84153);
        Logger5.info("SceneAnimHandler", "releaseAnimOnTouch");
        // On touch, startSceneLayout, startLayoutBottom and endLayoutBottom use releaseOnTouch,
        // while endSceneLayout and extraLayout are fully released.
        this.startSceneLayout.releaseOnTouch();
        this.endSceneLayout.release();
        this.startLayoutBottom.releaseOnTouch();
        this.endLayoutBottom.releaseOnTouch();
        this.extraLayout.release();
        AppMethodBeat.o(84153);
    }

    public void releaseAnimSwitchKeyboard() {
        AppMethodBeat.i(84143);
        Logger5.info("SceneAnimHandler", "releaseAnimSwitchKeyboard");
        // On a keyboard switch only startSceneLayout uses releaseOnTouch; the other four are fully
        // released.
        this.startSceneLayout.releaseOnTouch();
        this.endSceneLayout.release();
        this.startLayoutBottom.release();
        this.endLayoutBottom.release();
        this.extraLayout.release();
        AppMethodBeat.o(84143);
    }

    public void resetAnim() {
        AppMethodBeat.i(84125);
        this.startSceneLayout.reset();
        this.endSceneLayout.reset();
        this.startLayoutBottom.reset();
        this.endLayoutBottom.reset();
        this.extraLayout.reset();
        AppMethodBeat.o(84125);
    }

    public final void removeInvalidLayouts() {
        // Any Throwable, checked ones included, is rethrown unchanged through sneakyThrow rather
        // than wrapped.
        try {
            AppMethodBeat.i(84121);
            ViewGroup group = this.host.getGroup();
            // The childCount check also makes the loop below safe on an empty group.
            if ((group != null) && (group.getChildCount() > 0)) {
                // Walk backwards so that removing a child does not skip the next one.
                int i = group.getChildCount() - 1;
                while (i >= 0) {
                    View child = group.getChildAt(i);
                    // Only SceneLayout children are removed; other views in the group are left in
                    // place.
                    if ((child instanceof SceneLayout)) {
                        Logger5.warn(TAG, "remove invalid SceneLayout");
                        JoinPoint joinPoint = Factory.makeJP(removeViewJoinPoint, this, group, child);
                        // The aspect is handed a join point for this removal before the view is
                        // actually removed.
                        ViewRemoveAspect.aspectOf().beforeRemoveView(joinPoint);
                        group.removeView(child);
                    }
                    i--;
                }
            }
            AppMethodBeat.o(84121);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void recycleLayouts() {
        AppMethodBeat.i(84106);
        // The hosts detach themselves first; removeInvalidLayouts then sweeps any SceneLayout
        // children still left in the host's group.
        this.topLayout.removeSelfFromParent();
        this.bottomLayout.removeSelfFromParent();
        removeInvalidLayouts();
        AppMethodBeat.o(84106);
    }

    public void requestSceneLayout() {
        AppMethodBeat.i(84024);
        try {
            // Runs only for the SKIN_APPEARANCE skin type. An IllegalStateException raised here is
            // logged and dropped, leaving the hosts unchanged.
            if (SettingsManager2.getInstance().getSkinType() == SkinType.SKIN_APPEARANCE && this.topLayout != null) {
                ViewGroup group = this.host.getGroup();
                // Both hosts are forced and posted, so they are laid out once the group's message
                // queue runs the tasks.
                layoutView(group, this.topLayout, true, true);
                layoutView(group, this.bottomLayout, true, true);
            }
        } catch (IllegalStateException e) {
            Logger5.error("SceneAnimHandler", "requestSceneLayout -> not call  SkinRender#init method");
        }
        AppMethodBeat.o(84024);
    }

    public void notifySceneCallback() {
        AppMethodBeat.i(84127);
        if (this.sceneCallback != null) {
            // The scene is reset before the refresh, so the refresh draws the reset state.
            this.sceneCallback.resetScene();
            this.sceneCallback.refresh();
        }
        AppMethodBeat.o(84127);
    }

    public void addToStartLayoutBottom(DrawableItem item) {
        AppMethodBeat.i(84066);
        if (item == null) {
            AppMethodBeat.o(84066);
            return;
        }
        // Type 2 re-lays out the bottom host (unforced, posted) before the item is added and
        // started.
        switchLayout(2);
        this.startLayoutBottom.addAndStart(item);
        AppMethodBeat.o(84066);
    }

    public void layoutKeyMap(KeyMapParams keyMapParams, int mode) {
        AppMethodBeat.i(83938);
        // Makes sure the top host exists as type 1 before its painter lays items out.
        switchLayout(1);
        ArrayList<DrawableItem> items = new ArrayList<>();
        ArrayList<Boolean> flags = new ArrayList<>();
        // chooseBackAnim fills the two lists side by side, item with flag, and startSceneLayout
        // lays out the pair.
        BackAnimChooser.chooseBackAnim(keyMapParams, items, flags, mode);
        this.startSceneLayout.layoutItems(items, flags);
        AppMethodBeat.o(83938);
    }

    public Bitmap getBitmap() {
        AppMethodBeat.i(84135);
        // startSceneLayout is null only before initLayouts has run; then there is no bitmap.
        if (this.startSceneLayout != null) {
            Bitmap bitmap = this.startSceneLayout.getBitmap();
            AppMethodBeat.o(84135);
            return bitmap;
        }
        AppMethodBeat.o(84135);
        return null;
    }

    public void showKeyMap(KeyMapParams keyMapParams) {
        AppMethodBeat.i(83943);
        switchLayout(1);
        // The default back item for the key map is drawn by endLayoutBottom, the bottom-container
        // painter, after the top host is switched to type 1.
        DrawableItem item = BackAnimChooser.getDefaultBack(keyMapParams);
        this.endLayoutBottom.drawItem(item);
        AppMethodBeat.o(83943);
    }

    public final void switchLayout(int sceneType) {
        AppMethodBeat.i(83992);
        // Type 2 goes to the bottom host and any other type to the top host. For example,
        // addToEndLayout passes 3, so the top host's scene type becomes 3.
        if (sceneType == 2) {
            this.bottomLayout = createLayout(sceneType, this.bottomLayout, false);
        } else {
            this.topLayout = createLayout(sceneType, this.topLayout, false);
        }
        AppMethodBeat.o(83992);
    }

    public final SceneHost createLayout(int sceneType, SceneHost sceneHost, boolean force) {
        AppMethodBeat.i(84001);
        // An existing host is reused, and only its scene type and layout are updated. So the
        // listener bound when the top host was created stays on it after later type changes.
        if (sceneHost == null) {
            sceneHost = new SceneContainer(SettingsManager2.getContext());
            if (sceneType == 1) {
                bindLayoutListener((SceneContainer) sceneHost);
            }
        }
        sceneHost.setSceneType(sceneType);
        // The layout is always posted; force controls whether the host must update even when
        // unchanged.
        layoutView(this.host.getGroup(), sceneHost, force, true);
        AppMethodBeat.o(84001);
        return sceneHost;
    }

    public final void bindLayoutListener(SceneContainer sceneContainer) {
        AppMethodBeat.i(84008);
        sceneContainer.addLayoutChangeListener(new View.OnLayoutChangeListener() {
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft,
                                       int oldTop, int oldRight, int oldBottom) {
                AppMethodBeat.i(84203);
                // Compares each edge with its old value: bounds of 0,0,1080,600 twice in a row
                // skip the refresh, while any edge that moves refreshes the keymap engine and then
                // the keyboard.
                if (isLayoutChanged(left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)) {
                    DeviceLevel.refreshKeymapEngine();
                    ImeGlobal.imeService.keyboardManager.refreshKeyboard();
                }
                AppMethodBeat.o(84203);
            }
        });
        AppMethodBeat.o(84008);
    }

    public final void layoutView(final View view, final SceneHost sceneHost, final boolean force, boolean post) {
        AppMethodBeat.i(84035);
        // The released check comes first, so a released manager ignores even a valid view.
        if (this.released) {
            AppMethodBeat.o(84035);
            return;
        }
        if (view == null) {
            AppMethodBeat.o(84035);
            return;
        }
        if (post) {
            // Posting defers doLayout until the view's queue runs the task, which is after the
            // current layout pass; view, host and force are captured for it.
            view.post(new Runnable() {
                public void run() {
                    AppMethodBeat.i(84196);
                    doLayout(view, sceneHost, force);
                    AppMethodBeat.o(84196);
                }
            });
        } else {
            doLayout(view, sceneHost, force);
        }
        AppMethodBeat.o(84035);
    }

    public void addToEndLayout(DrawableItem item) {
        AppMethodBeat.i(84072);
        if (item == null) {
            AppMethodBeat.o(84072);
            return;
        }
        // Type 3 re-types the top host, then the top-container overlay endSceneLayout adds and
        // starts the item.
        switchLayout(3);
        this.endSceneLayout.addAndStart(item);
        AppMethodBeat.o(84072);
    }

    public void releaseAll() {
        AppMethodBeat.i(84132);
        // Order matters: painters stop before their hosts are detached, are reset after, and the
        // callback refreshes last.
        releaseAnim();
        recycleLayouts();
        resetAnim();
        notifySceneCallback();
        AppMethodBeat.o(84132);
    }

    public final boolean isLayoutChanged(int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
                                         int oldBottom) {
        // True when any one of the four edges differs from its old value.
        return (left != oldLeft) || (top != oldTop) || (right != oldRight) || (bottom != oldBottom);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast does nothing at run time and the original throwable
        // escapes unwrapped. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }

    /**
     * doLayout passes left, top, right and bottom to the host's updateLayout.
     */
    public static class LayoutBounds {
        public int left;
        public int top;
        public int right;
        public int bottom;
        public int extra;
    }

    /**
     * Gives the manager the ViewGroup that holds the hosts and the bounds to lay them out to; a
     * null group makes layoutView and removeInvalidLayouts do nothing.
     */
    public static abstract interface LayoutHost {
        public abstract ViewGroup getGroup();

        public abstract SceneLayoutManager.LayoutBounds getBounds();
    }
}
