/*
 * Moves between scenes of a candidate view for swipe-style navigation and applies the chosen one.
 * previous and next look up the style list for the view's group key, pick the neighbour with
 * wrap-around, and pass an item to openScene, which loads it through a strategy with a one-shot
 * callback; select opens a style by index. Once a load reports success, applyResult updates the
 * view's switched state and listener or, for a direct selection, waits for the item's animation
 * before clearing. reset fetches share details for the current theme and shows a share popup or an
 * error toast, with the loading flag blocking repeat requests.
 */
package com.baidu;

import androidx.collection.SimpleArrayMap;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.network.bean.SkinDetailBean;
import com.baidu.input.theme.ThemeInfo;
import com.baidu.input_vivo.R;

import java.util.List;

public class SceneActionImpl implements SwipeNavigator {
    /**
     * Target view for navigation, set through setScene or setItem; previous, next and select
     * return early while it is null.
     */
    public CandidateView scene;
    /**
     * The last delayed clear that was posted; onTouch removes it from the main handler.
     */
    public HideTask hideTask;
    /**
     * True from when a share-detail request is sent until its callback runs; volatile so writes
     * are visible across threads.
     */
    public volatile boolean loading;

    /**
     * Clears all animations when it fires, but only if its item is still enabled at that moment.
     */
    public static class HideTask implements Runnable {
        public DrawableItem target;

        public HideTask(DrawableItem item) {
            this.target = item;
        }

        @Override // java.lang.Runnable
        public void run() {
            AppMethodBeat.i(134670);
            DrawableItem item = this.target;
            if (item != null && item.isEnabled()) {
                clearAll();
            }
            AppMethodBeat.o(134670);
        }
    }

    /**
     * Switching views also drops any pending loading state, so a reset is not blocked by a request
     * started earlier.
     */
    public void setScene(CandidateView candidateView) {
        AppMethodBeat.i(147221);
        this.scene = candidateView;
        clearLoading();
        AppMethodBeat.o(147221);
    }

    @Override // com.baidu.SwipeNavigator
    public void previous() {
        AppMethodBeat.i(147222);
        if (this.scene == null || this.scene.getCurrentStyle() == null) {
            AppMethodBeat.o(147222);
            return;
        }
        List<StyleIndex> sceneList = getSceneList();
        if (sceneList == null) {
            AppMethodBeat.o(147222);
            return;
        }
        // On the first scene, stepping back shows a hint toast instead of wrapping to the last
        // scene.
        if (this.scene.isFirstScene()) {
            showIdleTips();
            AppMethodBeat.o(147222);
            return;
        }
        // An index of 0, or -1 for a style not in the list, wraps to the last entry; in a list of
        // 4 with the current style at 2 the target is 1.
        int indexOf = sceneList.indexOf(this.scene.getCurrentStyle());
        if (indexOf > 0) {
            indexOf--;
        } else {
            indexOf = sceneList.size() - 1;
        }
        // The neighbour style supplies only an index, which then selects an item of the current
        // style; a null neighbour falls back to the current style's own index.
        int indexOfItem = indexOfItem(sceneList.get(indexOf));
        // Direction code 0 marks a backward step; applyResult reads it once the load reports back.
        openScene((OverlayController) this.scene.getCurrentStyle().getItem(indexOfItem), (byte) 0);
        startAnim(this.scene, indexOfItem);
        AppMethodBeat.o(147222);
    }

    @Override // com.baidu.SwipeNavigator
    public void next() {
        AppMethodBeat.i(147223);
        if (this.scene == null || this.scene.getCurrentStyle() == null) {
            AppMethodBeat.o(147223);
            return;
        }
        List<StyleIndex> sceneList = getSceneList();
        if (sceneList == null) {
            AppMethodBeat.o(147223);
            return;
        }
        // Both the last entry and a style missing from the list wrap to 0: for size 3, index 2 and
        // index -1 each give 0.
        int indexOf = sceneList.indexOf(this.scene.getCurrentStyle());
        int indexOfItem = indexOfItem(sceneList.get(indexOf < sceneList.size() - 1 ? indexOf + 1 : 0));
        openScene((OverlayController) this.scene.getCurrentStyle().getItem(indexOfItem), (byte) 1);
        startAnim(this.scene, indexOfItem);
        AppMethodBeat.o(147223);
    }

    @Override // com.baidu.SwipeNavigator
    public void reset() {
        AppMethodBeat.i(147224);
        // The indicator is reset and left enabled before any check, so this happens even when no
        // request follows.
        resetAnim(true);
        // A share popup already on screen, or a request still in flight, stops a second one.
        if (isPopupShowing()) {
            AppMethodBeat.o(147224);
            return;
        }
        if (PrivacyGuard.startPrivacyCheck(AppConfig3.getApplication(), null)) {
            AppMethodBeat.o(147224);
            return;
        }
        ThemeInfo themeInfo = InputContext.getInstance().getCurrentTheme();
        if (themeInfo == null) {
            showShareError();
            AppMethodBeat.o(147224);
            return;
        }
        // Set before the call is queued and cleared in both callbacks, so every outcome releases
        // the block.
        this.loading = true;
        NetworkApi.fetchSkinDetail(themeInfo.themeId, null).enqueue(new ResponseCallback2<ApiResponse5<SkinDetailBean>>() {
            @Override
            public void onSuc(ApiResponse5<SkinDetailBean> response) {
                AppMethodBeat.i(99930);
                SceneActionImpl.this.loading = false;
                // A nonzero error code or missing data is handled the same way as a failed
                // request.
                if (response.error != 0 || response.data == null) {
                    SceneActionImpl.this.showShareError();
                } else {
                    SkinDetailBean skinDetailBean = response.data;
                    ShareInfo2 shareInfo = ShareInfo2.create(skinDetailBean.shareType, skinDetailBean.skinType, skinDetailBean.platformInfos);
                    SceneActionImpl.this.showPopup(themeInfo.themeId, shareInfo);
                }
                AppMethodBeat.o(99930);
            }

            @Override
            public void onFail(int i, String str) {
                AppMethodBeat.i(99920);
                SceneActionImpl.this.loading = false;
                Logger5.e("SceneActionImpl", " themeInfo is not init");
                SceneActionImpl.this.showShareError();
                AppMethodBeat.o(99920);
            }
        });
        AppMethodBeat.o(147224);
    }

    @Override // com.baidu.SwipeNavigator
    public void select(int i) {
        AppMethodBeat.i(147225);
        StyleIndex styleIndex;
        // One short-circuit chain returns early on a negative index, a missing view or styles
        // array, an index past its end, or a null slot.
        if (i < 0 || this.scene == null || this.scene.getStyles() == null || i >= this.scene.getStyles().length || (styleIndex = this.scene.getStyles()[i]) == null) {
            AppMethodBeat.o(147225);
            return;
        }
        // Any running animation is cancelled before the selected action is opened with direction
        // code 2.
        OverlayController action = (OverlayController) styleIndex.getColor();
        if (action != null) {
            if (ImeGlobal.imeService.getAnimHandler() != null) {
                ImeGlobal.imeService.getAnimHandler().cancel();
            }
            openScene(action, (byte) 2);
        }
        AppMethodBeat.o(147225);
    }

    @Override // com.baidu.SwipeNavigator
    public void onTouch(MotionEvent motionEvent) {
        AppMethodBeat.i(147226);
        // a touch down cancels the pending delayed clear
        if (motionEvent.getAction() == 0) {
            LooperManager.getMainHandler().removeCallbacks(this.hideTask);
        }
        AppMethodBeat.o(147226);
    }

    public final void showIdleTips() {
        AppMethodBeat.i(147227);
        if (AppConfig3.getApplication() != null) {
            ToastUtil.showMessage(AppConfig3.getApplication().getResources().getString(R.string.first_scene_idle_tips), false);
        }
        AppMethodBeat.o(147227);
    }

    public final boolean isPopupShowing() {
        AppMethodBeat.i(147228);
        Announcement panelPopupView = ImeGlobal.floatingWindowHolder;
        // Counts as showing when the floating window is up with a ScenePopupHandler, or when a
        // request is still loading.
        boolean z = (panelPopupView != null && panelPopupView.isWindowShowing() && (ImeGlobal.floatingWindowHolder.getPopupHandler() instanceof ScenePopupHandler)) || this.loading;
        AppMethodBeat.o(147228);
        return z;
    }

    /**
     * Posts to the main handler, so callers on any thread, including the network callbacks, can
     * use it.
     */
    public final void showShareError() {
        AppMethodBeat.i(147229);
        LooperManager.getMainHandler().post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                AppMethodBeat.i(147244);
                if (AppConfig3.getApplication() != null) {
                    ToastUtil.showMessage(AppConfig3.getApplication().getResources().getString(R.string.info_share_error), false);
                }
                AppMethodBeat.o(147244);
            }
        });
        AppMethodBeat.o(147229);
    }

    public void clearLoading() {
        this.loading = false;
    }

    /**
     * Does nothing without a floating window holder; otherwise, on the main thread, it hides any
     * popup, installs a ScenePopupHandler for the theme id and the view's group key, and shows the
     * window over the keymap view.
     */
    public final void showPopup(final String str, final ShareInfo2 shareInfo2) {
        AppMethodBeat.i(147230);
        if (ImeGlobal.floatingWindowHolder != null) {
            LooperManager.getMainHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    AppMethodBeat.i(147243);
                    ImeGlobal.floatingWindowHolder.hidePopup();
                    ScenePopupHandler popupHandler = new ScenePopupHandler(ImeGlobal.floatingWindowHolder, str, shareInfo2, SceneActionImpl.this.scene.getGroupKey());
                    popupHandler.setShareInfo(shareInfo2);
                    ImeGlobal.floatingWindowHolder.setPopupHandler(popupHandler);
                    ImeGlobal.floatingWindowHolder.showAt(ImeGlobal.imeService.getKeymapViewManager().getKeymapView());
                    AppMethodBeat.o(147243);
                }
            });
        }
        AppMethodBeat.o(147230);
    }

    /**
     * A null style falls back to the current style's index, which needs both scene and its current
     * style to be non-null.
     */
    public final int indexOfItem(StyleIndex styleIndex) {
        AppMethodBeat.i(147231);
        int index = styleIndex != null ? styleIndex.getIndex() : this.scene.getCurrentStyle().getIndex();
        AppMethodBeat.o(147231);
        return index;
    }

    /**
     * Returns null when there is no view or the current style has no group map; otherwise it
     * returns the list stored under the view's group key, which may itself be null.
     */
    public final List<StyleIndex> getSceneList() {
        AppMethodBeat.i(147232);
        List<StyleIndex> list = null;
        if (this.scene == null) {
            AppMethodBeat.o(147232);
            return null;
        }
        SimpleArrayMap groups = this.scene.getCurrentStyle().getGroupMap();
        if (groups != null) {
            list = (List<StyleIndex>) groups.get(this.scene.getGroupKey());
        }
        AppMethodBeat.o(147232);
        return list;
    }

    public final void startAnim(CandidateView candidateView, int i) {
        AppMethodBeat.i(147233);
        if (ImeGlobal.imeService.getAnimHandler() != null) {
            ImeGlobal.imeService.getAnimHandler().play(true, i);
        }
        AppMethodBeat.o(147233);
    }

    public final void openScene(OverlayController action, byte b) {
        AppMethodBeat.i(147234);
        if (action != null) {
            SceneLoader createStrategy = new ActionStrategyFactory().createStrategy(action);
            // Type 4 does not load the given action but reloads the view's current action through
            // loadScene, which ignores type-4 strategies, so a current action of type 4 loads
            // nothing.
            if (createStrategy.getType() == 4) {
                loadScene(this.scene.getCurrentAction(), false, createCallback(action, b));
            } else {
                // Other types load the given action; both paths pass a callback built for the same
                // action and direction.
                createStrategy.load(action, false, true, createCallback(action, b));
            }
        }
        AppMethodBeat.o(147234);
    }

    public final StateListener createCallback(final OverlayController action, final byte b) {
        AppMethodBeat.i(147235);
        // makes sure the result is applied only once
        final boolean[] handled = new boolean[1];
        // Both callbacks share the handled flag, so whichever reports success first applies the
        // result and the other then does nothing; calls with a false first argument are ignored.
        final StateListener listener = new StateListener() {
            @Override // com.baidu.StateListener
            public void onPanelChanged(boolean z, boolean z2, int i) {
                AppMethodBeat.i(134289);
                if (z) {
                    boolean[] handledState = handled;
                    if (!handledState[0]) {
                        handledState[0] = true;
                        // A panel change also dismisses the menu panel, and both paths disable the
                        // indicator before applying the result.
                        SceneActionImpl.this.closeMenu();
                        SceneActionImpl.this.applyResult(action, action.getBackLayer(), b);
                    }
                }
                AppMethodBeat.o(134289);
            }

            @Override // com.baidu.StateListener
            public void onPanelUpdated(boolean z, boolean z2, int i) {
                AppMethodBeat.i(134286);
                if (z) {
                    boolean[] handledState = handled;
                    if (!handledState[0]) {
                        handledState[0] = true;
                        SceneActionImpl.this.resetAnim(false);
                        SceneActionImpl.this.applyResult(action, action.getBackLayer(), b);
                    }
                }
                AppMethodBeat.o(134286);
            }

            @Override // com.baidu.StateListener
            public void onReset() {
            }
        };
        AppMethodBeat.o(147235);
        return listener;
    }

    public void loadScene(OverlayController action, boolean z, StateListener listener) {
        AppMethodBeat.i(147236);
        if (action != null) {
            SceneLoader createStrategy = new ActionStrategyFactory().createStrategy(action);
            if (createStrategy.getType() != 4) {
                createStrategy.load(action, z, true, listener);
            }
        }
        AppMethodBeat.o(147236);
    }

    /**
     * Direction 2 waits for the item's animation. A backward step (0) marks the view as not
     * switched unless it is on its first scene, and any other value marks it switched. In both
     * step cases the action's listener is copied onto the view when it has one.
     */
    public final void applyResult(OverlayController action, DrawableItem item, byte b) {
        AppMethodBeat.i(147237);
        if (b == 2) {
            awaitAnimEnd(item);
        } else if (b == 0) {
            if (this.scene != null) {
                if (!this.scene.isFirstScene()) {
                    this.scene.setSwitched(false);
                }
                if (action.getListener() != null) {
                    this.scene.setListener(action.getListener());
                }
            }
        } else if (this.scene != null) {
            this.scene.setSwitched(true);
            if (action.getListener() != null) {
                this.scene.setListener(action.getListener());
            }
        }
        AppMethodBeat.o(147237);
    }

    public final void awaitAnimEnd(DrawableItem item) {
        AppMethodBeat.i(147238);
        if (item == null) {
            AppMethodBeat.o(147238);
            return;
        }
        // Play mode 1 on an AnimatedAction locks the animation controller state and defers the
        // clear; any other item is cleared as soon as its animation ends, provided it is still
        // enabled.
        final boolean z = (item instanceof AnimatedAction) && 1 == ((AnimatedAction) item).getPlayMode();
        if (z && ImeGlobal.imeService.getAnimHandler() != null) {
            ImeGlobal.imeService.getAnimHandler().getController().getState().setLocked(true);
        }
        item.tryAdd(new AnimCallback() {
            @Override // com.baidu.AnimCallback
            public void onAnimationEnd() {
                AppMethodBeat.i(133231);
                DrawableItem finishedItem = item;
                // The callback removes itself first, so a later animation end on the same item
                // does not run it again.
                finishedItem.tryRemove(this);
                // play mode 1 keeps the result for three seconds before clearing
                if (z) {
                    // Replaces hideTask, so onTouch can cancel only the most recently posted
                    // clear.
                    SceneActionImpl.this.hideTask = new HideTask(finishedItem);
                    LooperManager.getMainHandler().postDelayed(SceneActionImpl.this.hideTask, 3000L);
                } else if (finishedItem.isEnabled()) {
                    SceneActionImpl.clearAll();
                }
                AppMethodBeat.o(133231);
            }
        });
        AppMethodBeat.o(147238);
    }

    /**
     * Stops the current animation handler if there is one, then empties the shared animation
     * manager.
     */
    public static void clearAnimations() {
        AppMethodBeat.i(147239);
        if (ImeGlobal.imeService.getAnimHandler() != null) {
            ImeGlobal.imeService.getAnimHandler().stop();
        }
        SettingsManager2.getAnimManager().clear();
        AppMethodBeat.o(147239);
    }

    public static void clearAll() {
        AppMethodBeat.i(147250);
        clearAnimations();
        AppMethodBeat.o(147250);
    }

    public final void closeMenu() {
        AppMethodBeat.i(147240);
        // Looks up panel type 2 with an empty Rect and dismisses it only when it is a
        // BaseRenderer2; the indicator is reset and disabled either way.
        PanelItem panel = SettingsManager2.getPanelManager().findPanel((byte) 2, new Rect());
        if (panel instanceof BaseRenderer2) {
            ((BaseRenderer2) panel).dismiss();
        }
        resetAnim(false);
        AppMethodBeat.o(147240);
    }

    /**
     * No-op without an animation handler or indicator; otherwise it resets the indicator and sets
     * it enabled to z, which is true from reset and false once a scene result is applied.
     */
    public final void resetAnim(boolean z) {
        AppMethodBeat.i(147241);
        if (ImeGlobal.imeService.getAnimHandler() != null && ImeGlobal.imeService.getAnimHandler().getIndicator() != null) {
            ImeGlobal.imeService.getAnimHandler().getIndicator().reset();
            ImeGlobal.imeService.getAnimHandler().getIndicator().setEnabled(z);
        }
        AppMethodBeat.o(147241);
    }

    @Override // com.baidu.SwipeNavigator
    public void setItem(Object obj) {
        AppMethodBeat.i(147242);
        setScene((CandidateView) obj);
        AppMethodBeat.o(147242);
    }
}
