package com.baidu;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.baidu.facemoji.input.SuggestedWords;
import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Forwards every KeyboardViewApi call to the one CandidatePanelView in inputView. Most methods use
 * inputView without a null check, so they need the panel to exist first. Only dismiss, onPause and
 * setShifted do nothing when no panel exists yet.
 */
public class DefaultCandViewWrapper implements KeyboardViewApi {
    public static AspectJoinPoint.StaticSite ajc$tjp_0 = null;
    public static AspectJoinPoint.StaticSite ajc$tjp_1 = null;
    public static AspectJoinPoint.StaticSite ajc$tjp_2 = null;
    public CandidatePanelView inputView;
    public ImeCandidateHost candidateHost;
    public KeyboardContainerView containerView;

    @Override // com.baidu.KeyboardViewApi
    public void release() {
        AppMethodBeat.i(147676);
        this.inputView.release();
        AppMethodBeat.o(147676);
    }

    static {
        AppMethodBeat.i(147716);
        // This must run during class initialization so the three sites are set before any instance
        // method builds a join point from them. Before that they are null.
        ajc$preClinit();
        AppMethodBeat.o(147716);
    }

    // Builds the join point descriptors used by the woven methods.
    public static void ajc$preClinit() {
        AppMethodBeat.i(147720);
        AspectFactory factory = new AspectFactory("DefaultCandViewWrapper.java", DefaultCandViewWrapper.class);
        // The method names and owner type here are plain strings. Renaming the Java methods does
        // not update them.
        ajc$tjp_0 = factory.makeStaticSite("method-execution", factory.makeMethodSignature("1", "initCandViewIfNeed", "com.baidu.input.DefaultCandViewWrapper", "", "", "", "void"), 44);
        ajc$tjp_1 = factory.makeStaticSite("method-execution", factory.makeMethodSignature("1", "init", "com.baidu.input.DefaultCandViewWrapper", "", "", "", "void"), 137);
        ajc$tjp_2 = factory.makeStaticSite("method-execution", factory.makeMethodSignature("11", "initCandidateView", "com.baidu.input.DefaultCandViewWrapper", "", "", "", "void"), 363);
        AppMethodBeat.o(147720);
    }

    /**
     * The work runs inside the closure handed to the cold start aspect, tagged with the ajc$tjp_0
     * site. This method itself touches no view.
     */
    @Override // com.baidu.KeyboardViewApi
    public void onResume() {
        AppMethodBeat.i(147670);
        AspectJoinPoint joinPoint = AspectFactory.makeJoinPoint(ajc$tjp_0, this, this);
        AppColdStartAspect.aspectOf().recordFeedback(new InitCandViewIfNeedClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        AppMethodBeat.o(147670);
    }

    /**
     * Builds a fresh container and panel on every call and replaces any existing ones. The panel
     * takes the container in its constructor and the container then gets the panel back. initViews
     * runs only after the input and loading views are both set. containerView is assigned last, so
     * this class never holds a half-built container.
     */
    public static final void initCandidateView_aroundBody10(DefaultCandViewWrapper defaultCandViewWrapper, AspectJoinPoint joinPoint) {
        AppMethodBeat.i(147719);
        KeyboardContainerView keyboardContainerView = new KeyboardContainerView(ImeGlobal.imeService);
        defaultCandViewWrapper.inputView = new CandidatePanelView(ImeGlobal.imeService, keyboardContainerView);
        keyboardContainerView.setInputView(defaultCandViewWrapper.inputView);
        keyboardContainerView.setLoadingView(new LoadingView3());
        keyboardContainerView.initViews();
        defaultCandViewWrapper.containerView = keyboardContainerView;
        AppMethodBeat.o(147719);
    }

    /**
     * The public entry point. The view construction runs through the aspect under the ajc$tjp_2
     * site.
     */
    public final void initCandidateView() {
        AppMethodBeat.i(147713);
        AspectJoinPoint joinPoint = AspectFactory.makeJoinPoint(ajc$tjp_2, this, this);
        AppColdStartAspect.aspectOf().recordFeedback(new InitCandidateViewClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        AppMethodBeat.o(147713);
    }

    @Override // com.baidu.KeyboardViewApi
    public void dismiss() {
        // Does nothing before the panel exists, so it is safe to call early.
        AppMethodBeat.i(147671);
        CandidatePanelView candidatePanelView = this.inputView;
        if (candidatePanelView != null) {
            candidatePanelView.frameAnimator.dismiss();
        }
        AppMethodBeat.o(147671);
    }

    @Override // com.baidu.KeyboardViewApi
    public ChoiceDialog getInputState() {
        return this.inputView.inputState;
    }

    @Override // com.baidu.KeyboardViewApi
    public boolean isShowing() {
        AppMethodBeat.i(147683);
        boolean showing = this.inputView.isShowing();
        AppMethodBeat.o(147683);
        return showing;
    }

    @Override // com.baidu.KeyboardViewApi
    public void setMode(int i) {
        AppMethodBeat.i(147700);
        this.inputView.setMode(i);
        AppMethodBeat.o(147700);
    }

    @Override // com.baidu.KeyboardViewApi
    public void refresh() {
        AppMethodBeat.i(147701);
        this.inputView.refresh();
        AppMethodBeat.o(147701);
    }

    @Override // com.baidu.KeyboardViewApi
    public boolean isKeyEnabled(int i) {
        AppMethodBeat.i(147697);
        boolean enabled = this.inputView.isKeyEnabled(i);
        AppMethodBeat.o(147697);
        return enabled;
    }

    @Override // com.baidu.KeyboardViewApi
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        AppMethodBeat.i(147698);
        boolean onKeyDown = this.inputView.onKeyDown(i, keyEvent);
        AppMethodBeat.o(147698);
        return onKeyDown;
    }

    @Override // com.baidu.KeyboardViewApi
    public void onAttach() {
        AppMethodBeat.i(147707);
        this.inputView.onAttach();
        AppMethodBeat.o(147707);
    }

    @Override // com.baidu.KeyboardViewApi
    public IBinder getWindowToken() {
        AppMethodBeat.i(147693);
        IBinder windowToken = this.inputView.getPanelWindowToken();
        AppMethodBeat.o(147693);
        return windowToken;
    }

    @Override // com.baidu.KeyboardViewApi
    public Rect getBounds() {
        AppMethodBeat.i(147706);
        Rect candidateRect = this.inputView.getCandidateRect();
        AppMethodBeat.o(147706);
        return candidateRect;
    }

    @Override // com.baidu.KeyboardViewApi
    public void requestLayout() {
        AppMethodBeat.i(147672);
        this.inputView.requestPanelLayout();
        AppMethodBeat.o(147672);
    }

    @Override // com.baidu.KeyboardViewApi
    public void setVisible(boolean z) {
        AppMethodBeat.i(147702);
        this.inputView.setVisible(z);
        AppMethodBeat.o(147702);
    }

    @Override // com.baidu.KeyboardViewApi
    public ViewParent getParent() {
        AppMethodBeat.i(147708);
        ViewParent parent = this.inputView.getPanelParent();
        AppMethodBeat.o(147708);
        return parent;
    }

    @Override // com.baidu.KeyboardViewApi
    public int getHeight() {
        AppMethodBeat.i(147704);
        int height = this.inputView.getPanelHeight();
        AppMethodBeat.o(147704);
        return height;
    }

    /**
     * Returns the panel itself, seen through its ContentPage type.
     */
    @Override // com.baidu.KeyboardViewApi
    public ContentPage getTheme() {
        return this.inputView;
    }

    @Override // com.baidu.KeyboardViewApi
    public byte getFlags() {
        // Reads a static on CandidatePanelView, so it works even while inputView is null.
        AppMethodBeat.i(147715);
        byte inputMode = CandidatePanelView.getInputMode();
        AppMethodBeat.o(147715);
        return inputMode;
    }

    @Override // com.baidu.KeyboardViewApi
    public void onDetach() {
        AppMethodBeat.i(147714);
        this.inputView.onDetach();
        AppMethodBeat.o(147714);
    }

    @Override // com.baidu.KeyboardViewApi
    public boolean isAttached() {
        AppMethodBeat.i(147674);
        boolean attached = this.inputView.isAttached();
        AppMethodBeat.o(147674);
        return attached;
    }

    @Override // com.baidu.KeyboardViewApi
    public void reset() {
        AppMethodBeat.i(147699);
        this.inputView.reset();
        AppMethodBeat.o(147699);
    }

    @Override // com.baidu.KeyboardViewApi
    public void clear() {
        AppMethodBeat.i(147710);
        this.inputView.clear();
        AppMethodBeat.o(147710);
    }

    @Override // com.baidu.KeyboardViewApi
    public HoverDelegate getPreferences() {
        // Returns the panel itself, seen through its HoverDelegate type.
        return this.inputView;
    }

    @Override // com.baidu.KeyboardViewApi
    public void invalidate() {
        AppMethodBeat.i(147694);
        this.inputView.invalidatePanel();
        AppMethodBeat.o(147694);
    }

    @Override // com.baidu.KeyboardViewApi
    public void update() {
        AppMethodBeat.i(147689);
        this.inputView.update();
        AppMethodBeat.o(147689);
    }

    @Override // com.baidu.KeyboardViewApi
    public BitmapFrameAnimator getFrameAnimator() {
        return this.inputView.frameAnimator;
    }

    @Override // com.baidu.KeyboardViewApi
    public boolean isGestureActive() {
        AppMethodBeat.i(147687);
        boolean gestureActive = this.inputView.isGestureActive();
        AppMethodBeat.o(147687);
        return gestureActive;
    }

    @Override // com.baidu.KeyboardViewApi
    public void dispatchTouchEvent(MotionEvent motionEvent) {
        AppMethodBeat.i(147688);
        this.inputView.dispatchTouchEvent(motionEvent);
        AppMethodBeat.o(147688);
    }

    @Override // com.baidu.KeyboardViewApi
    public ImeCandidateHost getPopupController() {
        return this.candidateHost;
    }

    /**
     * Stops the animator only when it is running. Does nothing while the panel is null. The
     * panel's frameAnimator is assumed non-null.
     */
    @Override // com.baidu.KeyboardViewApi
    public void onPause() {
        AppMethodBeat.i(147675);
        CandidatePanelView candidatePanelView = this.inputView;
        if (candidatePanelView != null) {
            BitmapFrameAnimator frameAnimator = candidatePanelView.frameAnimator;
            if (frameAnimator.isRunning()) {
                frameAnimator.stop();
            }
        }
        AppMethodBeat.o(147675);
    }

    @Override // com.baidu.KeyboardViewApi
    public void hide() {
        AppMethodBeat.i(147685);
        this.inputView.hide();
        AppMethodBeat.o(147685);
    }

    @Override // com.baidu.KeyboardViewApi
    public void recycle() {
        AppMethodBeat.i(147673);
        this.inputView.recycle();
        AppMethodBeat.o(147673);
    }

    @Override // com.baidu.KeyboardViewApi
    public void setSticky(boolean z) {
        AppMethodBeat.i(147690);
        this.inputView.setSticky(z);
        AppMethodBeat.o(147690);
    }

    @Override // com.baidu.KeyboardViewApi
    public void setKeyDetector(CandidateView5 candidateView5) {
        AppMethodBeat.i(147684);
        // The panel is bound first, even when the argument is null.
        this.inputView.bindState(candidateView5);
        // A null argument drops the host. A non-null argument reuses the existing host and creates
        // an InputViewDelegate only on first use. The host then keeps existing across later calls,
        // which only repoint its listener.
        if (candidateView5 == null) {
            this.candidateHost = null;
        } else {
            if (this.candidateHost == null) {
                this.candidateHost = new InputViewDelegate();
            }
            this.candidateHost.setListener(candidateView5);
        }
        AppMethodBeat.o(147684);
    }

    @Override // com.baidu.KeyboardViewApi
    public int getCurrentMode() {
        AppMethodBeat.i(147696);
        // The "mode" here is the panel's keyboard offset.
        int keyboardOffset = this.inputView.getKeyboardOffset();
        AppMethodBeat.o(147696);
        return keyboardOffset;
    }

    @Override // com.baidu.KeyboardViewApi
    public void setStateFlags(byte b, boolean z) {
        AppMethodBeat.i(147691);
        this.inputView.setStateFlags(b, z);
        AppMethodBeat.o(147691);
    }

    @Override // com.baidu.KeyboardViewApi
    public void setClipBounds(Rect rect) {
        AppMethodBeat.i(147677);
        this.inputView.setPanelClipBounds(rect);
        AppMethodBeat.o(147677);
    }

    @Override // com.baidu.KeyboardViewApi
    public void setSuggestions(SuggestedWords words) {
        AppMethodBeat.i(147678);
        // Unlike setShifted, this assumes composer is non-null.
        this.inputView.composer.setSuggestedWords(words);
        AppMethodBeat.o(147678);
    }

    @Override // com.baidu.KeyboardViewApi
    public void setKeyboardLayout(CandidateView3 candidateView3) {
        AppMethodBeat.i(147695);
        this.inputView.setKeyboardLayout(candidateView3);
        AppMethodBeat.o(147695);
    }

    @Override // com.baidu.KeyboardViewApi
    public void show() {
        AppMethodBeat.i(147680);
        this.inputView.show();
        AppMethodBeat.o(147680);
    }

    @Override // com.baidu.KeyboardViewApi
    public KeyboardContainerView getKeyboardModel() {
        AppMethodBeat.i(147686);
        KeyboardContainerView keyboardContainerView = this.inputView.getContainerView();
        AppMethodBeat.o(147686);
        return keyboardContainerView;
    }

    @Override // com.baidu.KeyboardViewApi
    public void setLabels(String[] strArr) {
        AppMethodBeat.i(147692);
        this.inputView.setLabels(strArr);
        AppMethodBeat.o(147692);
    }

    @Override // com.baidu.KeyboardViewApi
    public void setColors(int[] iArr) {
        AppMethodBeat.i(147705);
        this.inputView.setColors(iArr);
        AppMethodBeat.o(147705);
    }

    @Override // com.baidu.KeyboardViewApi
    public void setTimestamp(long j) {
        AppMethodBeat.i(147703);
        this.inputView.setTimestamp(j);
        AppMethodBeat.o(147703);
    }

    /**
     * Checks both the panel and its composer for null, so before init this is a silent no-op.
     */
    @Override // com.baidu.KeyboardViewApi
    public void setShifted(boolean z) {
        AppMethodBeat.i(147679);
        CandidatePanelView candidatePanelView = this.inputView;
        if (candidatePanelView != null) {
            CandidateView5 composer = candidatePanelView.composer;
            if (composer != null) {
                composer.resetForInput(z);
            }
        }
        AppMethodBeat.o(147679);
    }

    /**
     * Creates the panel on demand, then binds it if it has no binding yet. Binding happens only
     * when ImeGlobal.currentInputState exists. Otherwise the panel stays unbound and the next call
     * tries again.
     */
    public static final void checkInputView_aroundBody0(DefaultCandViewWrapper defaultCandViewWrapper, AspectJoinPoint joinPoint) {
        AppMethodBeat.i(147717);
        if (defaultCandViewWrapper.inputView == null) {
            defaultCandViewWrapper.initCandidateView();
        }
        if (defaultCandViewWrapper.inputView.getBinding() == null) {
            AccessibilityTipManager accessibilityTipManager = ImeGlobal.currentInputState;
            if (accessibilityTipManager != null) {
                accessibilityTipManager.bind(0, defaultCandViewWrapper.inputView);
            }
        }
        AppMethodBeat.o(147717);
    }

    /**
     * Needs inputView to already exist. This calls init on the current panel and never creates
     * one.
     */
    public static final void initInputView_aroundBody2(DefaultCandViewWrapper defaultCandViewWrapper, AspectJoinPoint joinPoint) {
        AppMethodBeat.i(147718);
        defaultCandViewWrapper.inputView.init();
        AppMethodBeat.o(147718);
    }

    @Override // com.baidu.KeyboardViewApi
    public CandidateHeader getSettings() {
        return this.inputView.candidateHeader;
    }

    /**
     * The argument is ignored. The panel's own candidatePanel is always returned.
     */
    @Override // com.baidu.KeyboardViewApi
    public CandidatePanel getKeyDetector(CandidateView5 candidateView5) {
        return this.inputView.candidatePanel;
    }

    @Override // com.baidu.KeyboardViewApi
    public DrawableItem createTouchTracker(EventTrigger eventTrigger) {
        AppMethodBeat.i(147709);
        DrawableItem createTouchTracker = this.inputView.createTouchTracker(eventTrigger);
        AppMethodBeat.o(147709);
        return createTouchTracker;
    }

    @Override // com.baidu.KeyboardViewApi
    public void drawKeyboard(Canvas canvas) {
        AppMethodBeat.i(147711);
        this.inputView.drawKeyboard(canvas);
        AppMethodBeat.o(147711);
    }

    @Override // com.baidu.KeyboardViewApi
    public void setListener(CandModeController.CandModeListener candModeListener) {
        AppMethodBeat.i(147712);
        this.inputView.setListener(candModeListener);
        AppMethodBeat.o(147712);
    }

    /**
     * Like onResume, the work runs through the cold start aspect, here under the ajc$tjp_1 site.
     */
    @Override // com.baidu.KeyboardViewApi
    public void init() {
        AppMethodBeat.i(147681);
        AspectJoinPoint joinPoint = AspectFactory.makeJoinPoint(ajc$tjp_1, this, this);
        AppColdStartAspect.aspectOf().recordFeedback(new InitClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        AppMethodBeat.o(147681);
    }
}
