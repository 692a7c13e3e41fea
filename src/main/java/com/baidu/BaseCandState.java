/*
 * Base behaviour for the input method's candidate-bar states. It moves each state's input and
 * candidate views into ImeService, forwards touches to the keymap view, and watches that view's
 * height. startLayoutListening registers this object as a global layout listener on the keymap
 * view's parent. While this state is the service's current one, onGlobalLayout posts each new
 * nonzero height as an IntEvent3 on EventBus3. hide and release stop the listening and release the
 * scene manager reached through ImeService, and subclasses supply their views through getInputView
 * and getCandidatesView.
 */
package com.baidu;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.baidu.input.ImeService;
import com.baidu.input_vivo.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseCandState implements CandState, ViewTreeObserver.OnGlobalLayoutListener {
    public final ImeService imeService;
    /**
     * True between startLayoutListening and hide; release reads it to decide whether hide must
     * run.
     */
    public boolean          layoutListening;
    /**
     * Last nonzero keymap height posted; 0 means none yet, so the next nonzero height is always
     * posted.
     */
    public int              lastHeight;

    public BaseCandState(ImeService imeService) {
        this.imeService = imeService;
    }

    /**
     * 获取语音入口候选栏的高度
     */
    public static int getEntranceCandHeight(Context ctx) {
        // getDimensionPixelSize converts the dimension into whole pixels for the current display.
        return ctx.getResources().getDimensionPixelSize(R.dimen.voice_entrance_cand_height);
    }

    @Override
    public void hide(boolean clearOnly) {
        // Cleared before the listener is removed, so a later release only releases the scene.
        layoutListening = false;
        removeLayoutListener();
        releaseScene();
    }

    @Override
    public void dispatchTouchEvent(MotionEvent event) {
        // Touches are dropped when no keymap view exists.
        if (getKeymapView() != null) { getKeymapView().dispatchTouchEvent(event); }
    }

    @Override
    public void show() {
        showCandidatesView();
    }

    @Override
    public void showHardKeyboardCand() {
        imeService.changeCandState(imeService.getHardKeyboardCandState());
    }

    @Override
    public void attachViews() {
        if (getInputView() != null) {
            // A View may have only one parent, so it is detached from any previous container
            // before the service takes it; the framework refuses a child that still has a parent.
            if (getInputView().getParent() != null) { detachView(getInputView()); }
            imeService.setInputView(getInputView());
        }
        View decorView = getDecorView();
        if (decorView != null) {
            imeService.getKeymapViewManager().setDecorView(decorView);
        }
    }

    @Override
    public void startLayoutListening() {
        layoutListening = true;
        // The listener goes on the keymap view's parent, so this must run after that view is
        // attached; with no parent yet no listener is added, though the flag is still set.
        addLayoutListener();
    }

    @Override
    public int getViewHeight() {
        View v = getKeymapView();
        // 0 when there is no keymap view.
        return (v != null) ? v.getHeight() : 0;
    }

    public final View getParentView() {
        View v = getKeymapView();
        if (v != null) {
            ViewParent p = v.getParent();
            if (p != null && p instanceof View) { return (View) p; }
        }
        return null;
    }

    @Override
    public void onGlobalLayout() {
        // Layout passes can fire while another state is current; only the current state reports
        // heights.
        if (ImeGlobal.imeService.getCurentState() != this) { return; }

        View v = getKeymapView();
        if (v != null) {
            int height = v.getHeight();
            // Example: with lastHeight 0, a pass measuring 300 posts 300; a later pass still at
            // 300, or one at 0 during teardown, posts nothing.
            if (height != 0 && height != lastHeight) {
                lastHeight = height;
                postHeightChanged();
            }
        }
    }

    public FloatWindowController getSceneManager() {
        return imeService.getSceneManager();
    }

    @Override
    public void release() {
        // hide already calls releaseScene, so each branch releases the scene exactly once.
        if (layoutListening) {
            hide(false);
        } else {
            releaseScene();
        }
    }

    /**
     * This and the following empty or false-returning overrides are defaults that subclasses
     * inherit unless they override them.
     */
    @Override
    public void setInputEnabled(boolean enabled) {
    }

    @Override
    public boolean isSplit() {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setCandListener(CandUpdate candListener) {
    }

    @Override
    public boolean hasCandidates() {
        return false;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onCandUpdated() {
    }

    @Override
    public boolean shouldShowInput() {
        return false;
    }

    @Override
    public void setTopAligned(boolean topAligned) {
    }

    public View getDecorView() {
        // Null when the service's window has no Window yet, in which case attachViews hands no
        // decor view to the keymap view manager.
        Window w = imeService.getWindow().getWindow();
        return (w != null) ? w.getDecorView() : null;
    }

    public final View getKeymapView() {
        return imeService.getKeymapViewManager().getKeymapView();
    }

    public abstract View getCandidatesView();

    public void releaseScene() {
        getSceneManager().release();
    }

    public abstract View getInputView();

    public final void postHeightChanged() {
        // Posts lastHeight, so the field must be updated first, as onGlobalLayout does.
        EventBus3.getDefault().post(new IntEvent3(lastHeight));
    }

    public final void addLayoutListener() {
        View v = getParentView();
        if (v != null) { v.getViewTreeObserver().addOnGlobalLayoutListener(this); }
    }

    public void showCandidatesView() {
        View cand = getCandidatesView();
        // A state without a candidates view leaves the service's candidates area untouched.
        if (cand == null) { return; }
        if (cand.getParent() != null) { detachView(cand); }
        imeService.setCandidatesView(cand);
        boolean shouldShow = shouldShowCandidates();
        // Visibility is changed only when shouldShowCandidates returns false, and then the area is
        // hidden; a true result leaves the current shown state as it is.
        if (!shouldShow) { imeService.setCandidatesViewShown(shouldShowCandidates()); }
    }

    public boolean shouldShowCandidates() {
        return true;
    }

    public final void removeLayoutListener() {
        View v = getParentView();
        if (v != null) {
            // The parent is looked up again at removal time, so the listener is removed from
            // whatever parent the keymap view has then.
            v.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        // Resetting makes the first nonzero height after the next startLayoutListening get posted
        // even if it equals the old one.
        lastHeight = 0;
    }

    public void detachView(View v) {
        // The cast assumes the parent is a ViewGroup; any other ViewParent raises
        // ClassCastException.
        ViewGroup parent = (ViewGroup) v.getParent();
        if (parent != null) {
            JoinPoint methodInvocation = Factory.makeJP(removeViewJoinPoint, this, parent, v);
            // The trace dispatcher sees the call, with this as caller, the parent as target and
            // the view as argument, before the view is removed.
            TraceDispatcher.getInstance().beforeRemoveView(methodInvocation);
            parent.removeView(v);
        }
    }

    static {
        // Runs during class initialisation, so removeViewJoinPoint is set before any detachView
        // call.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory join = new Factory("AbsCandState.java", BaseCandState.class);
        // Describes the ViewGroup.removeView(View) call with a void result that detachView
        // reports.
        BaseCandState.removeViewJoinPoint    = join.makeSJP("method-call", join.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 104);
    }

    /**
     * Declared without an initializer, so the value assigned in the earlier static block is kept.
     */
    public static JoinPoint.StaticPart removeViewJoinPoint;

    @Override
    public void setSceneVisible(boolean visible) {
        getSceneManager().setVisible(visible);
    }
}
