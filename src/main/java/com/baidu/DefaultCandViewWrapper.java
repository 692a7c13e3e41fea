/*
 * Owns the candidate panel, its container and an optional host, and maps the keyboard view API
 * onto them. Setup runs through three entry points (onResume, init and initCandidateView). Each
 * wraps its work in a join point that goes to AppColdStartAspect. initCandidateView creates the
 * container and the panel together, so the two fields change as a pair. View getters hand back the
 * container, while drawing, touch, key and candidate calls go to the panel and its core store.
 * setKeyDetector decides whether candidateHost exists, and all four host getters reflect that
 * choice.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.baidu.facemoji.input.SuggestedWords;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.CoreString;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards every KeyboardViewApi call to the one CandidatePanelView in inputView. Most methods use
 * inputView without a null check, so they need the panel to exist first. Only dismiss, onPause and
 * setShifted do nothing when no panel exists yet. It is the service's {@link CandidateView2}: the
 * skin, clipboard and host code reach the panel, the container and the relayout through it.
 */
public class DefaultCandViewWrapper implements KeyboardViewApi, CandidateView2 {
    /**
     * Join point descriptor for onResume, whose signature names initCandViewIfNeed. It stays null
     * until ajc$preClinit runs in the static initializer.
     */
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Descriptor used by init().
     */
    public static JoinPoint.StaticPart ajc$tjp_1 = null;
    /**
     * Descriptor used by initCandidateView().
     */
    public static JoinPoint.StaticPart ajc$tjp_2 = null;
    /**
     * The panel that every forwarding method talks to. It is null until initCandidateView builds
     * it and is replaced on each later build.
     */
    public CandidatePanelView inputView;
    /**
     * Set only by setKeyDetector. It is present while the composer is a CandidateView5 and null
     * otherwise, so the host getters may return null.
     */
    public ImeCandidateHost candidateHost;
    /**
     * Built together with inputView and assigned after it, so a non-null containerView means a
     * panel already exists.
     */
    public KeyboardContainerView containerView;
    /** Whether the candidates are expanded into the full list (setExpanded). */
    public boolean expanded;

    @Override // com.baidu.KeyboardViewApi
    public void release() {
        AppMethodBeat.i(147676);
        this.inputView.releaseHeldKey();
        AppMethodBeat.o(147676);
    }

    static {
        // Runs once when the class loads, so the descriptors are set before any instance method
        // builds a join point from them.
        AppMethodBeat.i(147716);
        ajc$preClinit();
        AppMethodBeat.o(147716);
    }

    // Builds the join point descriptors used by the woven methods.
    public static void ajc$preClinit() {
        AppMethodBeat.i(147720);
        // One factory builds all three descriptors. Each one records the method name it stands
        // for.
        Factory factory = new Factory("DefaultCandViewWrapper.java", DefaultCandViewWrapper.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "initCandViewIfNeed", "com.baidu.input.DefaultCandViewWrapper", "", "", "", "void"), 44);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "init", "com.baidu.input.DefaultCandViewWrapper", "", "", "", "void"), 137);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("11", "initCandidateView", "com.baidu.input.DefaultCandViewWrapper", "", "", "", "void"), 363);
        AppMethodBeat.o(147720);
    }

    @Override // com.baidu.KeyboardViewApi
    public void onResume() {
        AppMethodBeat.i(147670);
        // Nothing is done here directly. A join point over this object is made from ajc$tjp_0, and
        // a closure holding this object and that join point is handed to
        // AppColdStartAspect.recordFeedback.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        AppColdStartAspect.aspectOf().recordFeedback(new InitCandViewIfNeedClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        AppMethodBeat.o(147670);
    }

    /**
     * Builds a fresh container and panel on every call and replaces any existing ones. The panel
     * takes the container in its constructor and the container then gets the panel back. The
     * container shows the panel only after the input and loading views are both set.
     * containerView is assigned last, so this class never holds a half-built container.
     */
    public static final void initCandidateView_aroundBody10(DefaultCandViewWrapper defaultCandViewWrapper, JoinPoint joinPoint) {
        AppMethodBeat.i(147719);
        KeyboardContainerView keyboardContainerView = new KeyboardContainerView(ImeGlobal.imeService);
        defaultCandViewWrapper.inputView = new CandidatePanelView(ImeGlobal.imeService, keyboardContainerView);
        // The panel's bar is made here only (CandBar over the panel's store and layout).
        defaultCandViewWrapper.inputView.setCandidateBar(new CandBar(defaultCandViewWrapper.inputView.core, defaultCandViewWrapper.inputView.layout));
        keyboardContainerView.setInputView(defaultCandViewWrapper.inputView);
        keyboardContainerView.setLoadingView(new LoadingPlaceholder());
        keyboardContainerView.showInputView();
        defaultCandViewWrapper.containerView = keyboardContainerView;
        AppMethodBeat.o(147719);
    }

    public final void initCandidateView() {
        AppMethodBeat.i(147713);
        // Follows the same pattern as onResume, using the initCandidateView descriptor.
        // checkInputView_aroundBody0 dereferences inputView right after calling this.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        AppColdStartAspect.aspectOf().recordFeedback(new InitCandidateViewClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        AppMethodBeat.o(147713);
    }

    @Override // com.baidu.KeyboardViewApi
    public void dismiss() {
        AppMethodBeat.i(147671);
        CandidatePanelView candidatePanelView = this.inputView;
        // The null check lets dismiss run before the panel is built. dismissPopups hides the same
        // tip but has no such check.
        if (candidatePanelView != null) {
            candidatePanelView.tipDrawer.hide();
        }
        AppMethodBeat.o(147671);
    }

    @Override // com.baidu.KeyboardViewApi
    public HoverDelegate getHoverDelegate() {
        // Returns the panel itself as the hover delegate, or null before initCandidateView.
        return this.inputView;
    }

    @Override // com.baidu.KeyboardViewApi
    public boolean isShowing() {
        AppMethodBeat.i(147683);
        // False before the container exists. After that it is View.isShown, which also needs every
        // ancestor to be visible and the view to be attached to a window.
        boolean showing = this.containerView != null && this.containerView.isShown();
        AppMethodBeat.o(147683);
        return showing;
    }

    @Override // com.baidu.KeyboardViewApi
    public void setMode(int i) {
        AppMethodBeat.i(147700);
        this.inputView.onModeChanged(i);
        AppMethodBeat.o(147700);
    }

    @Override // com.baidu.KeyboardViewApi
    public void refresh() {
        AppMethodBeat.i(147701);
        this.inputView.reloadCandidates(true);
        AppMethodBeat.o(147701);
    }

    @Override // com.baidu.KeyboardViewApi
    public boolean isKeyEnabled(int i) {
        AppMethodBeat.i(147697);
        // The key code is ignored: every key gets the same single candidate-state answer from the
        // panel.
        boolean enabled = this.inputView.isCandStateEnabled();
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
        // setActive dereferences the panel first, so by the time getToolbar runs the panel exists
        // and the lazily made toolbar is not null.
        this.inputView.setActive(true);
        // The bar's toolbar takes its icons as the panel joins the window.
        getToolbar().reset(false, false);
        AppMethodBeat.o(147707);
    }

    @Override // com.baidu.KeyboardViewApi
    public IBinder getWindowToken() {
        AppMethodBeat.i(147693);
        IBinder windowToken = this.inputView.getParentWindowToken();
        AppMethodBeat.o(147693);
        return windowToken;
    }

    @Override // com.baidu.KeyboardViewApi
    public Rect getBounds() {
        AppMethodBeat.i(147706);
        // Passes false to getCandRect; getTouchRect makes the same call with true.
        Rect candidateRect = this.inputView.getCandRect(false);
        AppMethodBeat.o(147706);
        return candidateRect;
    }

    @Override // com.baidu.KeyboardViewApi
    public void requestLayout() {
        AppMethodBeat.i(147672);
        // Layout is requested on the container, which holds the panel, rather than on the panel
        // alone.
        this.containerView.requestLayout();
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
        ViewParent parent = this.containerView.getParent();
        AppMethodBeat.o(147708);
        return parent;
    }

    @Override // com.baidu.KeyboardViewApi
    public int getHeight() {
        AppMethodBeat.i(147704);
        int height = this.inputView.getViewHeight();
        AppMethodBeat.o(147704);
        return height;
    }

    @Override // com.baidu.KeyboardViewApi
    public ImeCandidateHost getTheme() {
        return this.candidateHost;
    }

    @Override // com.baidu.KeyboardViewApi
    public byte getFlags() {
        AppMethodBeat.i(147715);
        // This is a static call on CandidatePanelView, not on inputView, so it works even before
        // any panel exists.
        byte inputMode = CandidatePanelView.getInputMode();
        AppMethodBeat.o(147715);
        return inputMode;
    }

    @Override // com.baidu.KeyboardViewApi
    public void onDetach() {
        AppMethodBeat.i(147714);
        this.inputView.setActive(false);
        AppMethodBeat.o(147714);
    }

    @Override // com.baidu.KeyboardViewApi
    public boolean isAttached() {
        AppMethodBeat.i(147674);
        // Null-safe like isShowing: false before initCandidateView, then View.isAttachedToWindow
        // on the container.
        boolean attached = this.containerView != null && this.containerView.isAttachedToWindow();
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
        // The store is emptied first, and then the panel reloads without forcing, so the reload
        // sees the emptied store.
        this.inputView.core.clear();
        this.inputView.reloadCandidates(false);
        AppMethodBeat.o(147710);
    }

    @Override // com.baidu.KeyboardViewApi
    public CandidateHeader getCandBar() {
        return this.inputView.activeBackground;
    }

    @Override // com.baidu.KeyboardViewApi
    public void invalidate() {
        AppMethodBeat.i(147694);
        this.inputView.updateView();
        AppMethodBeat.o(147694);
    }

    @Override // com.baidu.KeyboardViewApi
    public void update() {
        AppMethodBeat.i(147689);
        // Pending updates are applied before the redraw so updateView draws the new state.
        // invalidate only does the redraw.
        this.inputView.processPendingUpdates();
        this.inputView.updateView();
        AppMethodBeat.o(147689);
    }

    @Override // com.baidu.KeyboardViewApi
    public BitmapFrameAnimator getFrameAnimator() {
        // The panel runs no frame animation of its own.
        return null;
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
        // The boolean result of the panel's dispatch is dropped.
        this.inputView.dispatchTouchEvent(motionEvent);
        AppMethodBeat.o(147688);
    }

    @Override // com.baidu.KeyboardViewApi
    public ImeCandidateHost getPopupController() {
        // Returns the same object as getTheme, getCandView and getCandidateHost. It is null unless
        // the last setKeyDetector call got a CandidateView5.
        return this.candidateHost;
    }

    /**
     * Stops a running key repeat. Does nothing while the panel is null.
     */
    @Override // com.baidu.KeyboardViewApi
    public void onPause() {
        AppMethodBeat.i(147675);
        CandidatePanelView candidatePanelView = this.inputView;
        if (candidatePanelView != null) {
            candidatePanelView.stopRepeat();
        }
        AppMethodBeat.o(147675);
    }

    @Override // com.baidu.KeyboardViewApi
    public void hide() {
        AppMethodBeat.i(147685);
        // GONE removes the container from layout as well as from view. The panel itself is not
        // touched.
        this.containerView.setVisibility(View.GONE);
        AppMethodBeat.o(147685);
    }

    @Override // com.baidu.KeyboardViewApi
    public void recycle() {
        AppMethodBeat.i(147673);
        // Makes the same panel call as cancelTouch.
        this.inputView.resetState();
        AppMethodBeat.o(147673);
    }

    @Override // com.baidu.KeyboardViewApi
    public void setSticky(boolean z) {
        AppMethodBeat.i(147690);
        // Writes the flag straight into the panel's state; nothing is redrawn here.
        this.inputView.candState.frozen = z;
        AppMethodBeat.o(147690);
    }

    @Override // com.baidu.KeyboardViewApi
    public void setKeyDetector(TextDrawer textDrawer) {
        AppMethodBeat.i(147684);
        // The composer is stored whatever its type, but only a CandidateView5 gets a host. On the
        // first CandidateView5 an InputViewDelegate is created and given it as listener. A later
        // CandidateView5 reuses that delegate with the new listener. Any other TextDrawer, or
        // null, drops the host to null.
        CandidateView5 candidateView5 = textDrawer instanceof CandidateView5 ? (CandidateView5) textDrawer : null;
        this.inputView.composer = textDrawer;
        if (candidateView5 == null) {
            this.candidateHost = null;
        } else {
            if (this.candidateHost == null) {
                // Created once and kept, so a change of listener does not replace the host object.
                this.candidateHost = new InputViewDelegate();
            }
            this.candidateHost.setListener(candidateView5);
        }
        AppMethodBeat.o(147684);
    }

    @Override // com.baidu.KeyboardViewApi
    public int getCurrentMode() {
        AppMethodBeat.i(147696);
        // The "mode" here is the panel's current page.
        int page = this.inputView.pageIndex;
        AppMethodBeat.o(147696);
        return page;
    }

    @Override // com.baidu.KeyboardViewApi
    public void setStateFlags(byte b, boolean z) {
        AppMethodBeat.i(147691);
        // Passes both values to the panel state's setDirty; no redraw follows here.
        this.inputView.candState.setDirty(b, z);
        AppMethodBeat.o(147691);
    }

    @Override // com.baidu.KeyboardViewApi
    public void setClipBounds(Rect rect) {
        AppMethodBeat.i(147677);
        // Clips the whole container, and the panel with it. Per View.setClipBounds, a null rect
        // removes clipping.
        this.containerView.setClipBounds(rect);
        AppMethodBeat.o(147677);
    }

    @Override // com.baidu.KeyboardViewApi
    public void showSuggestions(SuggestedWords words) {
        AppMethodBeat.i(147678);
        // A null word list gives a zero-length array, so the loop never runs and setCandidates
        // receives no words. For example, 3 suggestions fill indices 0 to 2 through getWord.
        String[] candidates = new String[words == null ? 0 : words.size()];
        for (int i = 0; i < candidates.length; i++) {
            candidates[i] = words.getWord(i);
        }
        setCandidates(candidates);
        AppMethodBeat.o(147678);
    }

    @Override // com.baidu.KeyboardViewApi
    public void setKeyboardLayout(PageCallback pageCallback) {
        AppMethodBeat.i(147695);
        this.inputView.setInputState(pageCallback);
        AppMethodBeat.o(147695);
    }

    @Override // com.baidu.KeyboardViewApi
    public void show() {
        AppMethodBeat.i(147680);
        // Unlike hide, show also asks the panel to redraw once the container is visible.
        this.containerView.setVisibility(View.VISIBLE);
        this.inputView.updateView();
        AppMethodBeat.o(147680);
    }

    @Override // com.baidu.KeyboardViewApi
    public ChoiceDialog getKeyboardModel() {
        // The panel opens no choice dialog.
        return null;
    }

    @Override // com.baidu.KeyboardViewApi
    public void setLabels(String[] strArr) {
        AppMethodBeat.i(147692);
        this.inputView.setLogoItems(strArr);
        AppMethodBeat.o(147692);
    }

    @Override // com.baidu.KeyboardViewApi
    public void setColors(int[] iArr) {
        AppMethodBeat.i(147705);
        // Only the first entry is used, and a null or empty array changes nothing. The color goes
        // to a static setter on AbstractImeTouchView, not to this panel instance.
        if (iArr != null && iArr.length > 0) {
            AbstractImeTouchView.setKeyColor(iArr[0]);
        }
        AppMethodBeat.o(147705);
    }

    @Override // com.baidu.KeyboardViewApi
    public void setTimestamp(long j) {
        AppMethodBeat.i(147703);
        this.inputView.lastInputTime = j;
        AppMethodBeat.o(147703);
    }

    @Override // com.baidu.KeyboardViewApi
    public void setShifted(boolean z) {
        AppMethodBeat.i(147679);
        CandidatePanelView candidatePanelView = this.inputView;
        // Null-safe like dismiss and onPause. Only a CandidateView5 composer reacts; any other
        // composer is left alone.
        if (candidatePanelView != null) {
            TextDrawer composer = candidatePanelView.composer;
            if (composer instanceof CandidateView5) {
                ((CandidateView5) composer).resetForInput(z);
            }
        }
        AppMethodBeat.o(147679);
    }

    public static final void checkInputView_aroundBody0(DefaultCandViewWrapper defaultCandViewWrapper, JoinPoint joinPoint) {
        AppMethodBeat.i(147717);
        // Builds the panel on first use only; an existing panel is kept.
        if (defaultCandViewWrapper.inputView == null) {
            defaultCandViewWrapper.initCandidateView();
        }
        // inputView is dereferenced here without a check, so this relies on initCandidateView
        // having set it. Hover binding happens only while the panel has no hover listener, so
        // repeated calls do not bind again. It is skipped when ImeGlobal.currentInputState is
        // null.
        if (defaultCandViewWrapper.inputView.getHoverListener() == null) {
            AccessibilityTipManager accessibilityTipManager = ImeGlobal.currentInputState;
            if (accessibilityTipManager != null) {
                accessibilityTipManager.bind(0, defaultCandViewWrapper.inputView);
            }
        }
        AppMethodBeat.o(147717);
    }

    public static final void initInputView_aroundBody2(DefaultCandViewWrapper defaultCandViewWrapper, JoinPoint joinPoint) {
        AppMethodBeat.i(147718);
        // Calls init on the panel with no null check, so initCandidateView must have run first.
        defaultCandViewWrapper.inputView.init();
        AppMethodBeat.o(147718);
    }

    @Override // com.baidu.KeyboardViewApi
    public KeyboardEditor getEditor() {
        // The candidate bar holds no editing area.
        return null;
    }

    /**
     * The argument is ignored. The panel's own container is always returned.
     */
    @Override // com.baidu.KeyboardViewApi
    public KeyboardContainerView getKeyDetector(TextDrawer textDrawer) {
        return this.containerView;
    }

    @Override // com.baidu.KeyboardViewApi
    public DrawableItem findView(EventTrigger eventTrigger) {
        // The candidate bar has no item views for triggers.
        return null;
    }

    @Override // com.baidu.KeyboardViewApi
    public void drawKeyboard(Canvas canvas) {
        AppMethodBeat.i(147711);
        this.inputView.drawContent(canvas);
        AppMethodBeat.o(147711);
    }

    @Override // com.baidu.KeyboardViewApi
    public void setListener(CandidateViewContract.CandModeListener candModeListener) {
        AppMethodBeat.i(147712);
        this.inputView.setCandModeListener(candModeListener);
        AppMethodBeat.o(147712);
    }

    @Override // com.baidu.KeyboardViewApi
    public void init() {
        AppMethodBeat.i(147681);
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        AppColdStartAspect.aspectOf().recordFeedback(new InitClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        AppMethodBeat.o(147681);
    }

    /**
     * Always returns null, so callers must handle a missing view state.
     */
    @Override // com.baidu.KeyboardViewApi
    public KeyboardViewState getViewState() {
        return null;
    }

    @Override // com.baidu.KeyboardViewApi
    public CandidatePanelView getCandidateView() {
        return this.inputView;
    }

    @Override // com.baidu.KeyboardViewApi
    public ImeCandidateHost getCandView() {
        return this.candidateHost;
    }

    @Override // com.baidu.KeyboardViewApi
    public KeyboardContainerView getContainerView() {
        return this.containerView;
    }

    @Override // com.baidu.KeyboardViewApi
    public ImeCandidateHost getCandidateHost() {
        return this.candidateHost;
    }

    @Override // com.baidu.KeyboardViewApi
    public View getView() {
        return this.containerView;
    }

    @Override // com.baidu.KeyboardViewApi
    public View getContentView() {
        return this.containerView;
    }

    @Override // com.baidu.KeyboardViewApi
    public View getAnchorView() {
        return this.containerView;
    }

    @Override // com.baidu.KeyboardViewApi
    public void getLocation(int[] location) {
        // location needs room for at least two ints, as View.getLocationOnScreen requires; it
        // receives the container's x and y on screen.
        this.containerView.getLocationOnScreen(location);
    }

    @Override // com.baidu.KeyboardViewApi
    public int getTopOffset() {
        return this.inputView.headerHeight;
    }

    @Override // com.baidu.KeyboardViewApi
    public Rect getTouchRect() {
        return this.inputView.getCandRect(true);
    }

    @Override // com.baidu.KeyboardViewApi
    public void setRect(Rect rect) {
        // rect must be non-null. Its four edges go to the panel in the order left, top, right,
        // bottom.
        this.inputView.onBoundsChanged(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override // com.baidu.KeyboardViewApi
    public void drawInto(Canvas canvas) {
        // drawKeyboard makes this same call.
        this.inputView.drawContent(canvas);
    }

    @Override // com.baidu.KeyboardViewApi
    public void postInvalidate(long delayMillis) {
        this.inputView.invalidateDelayed(delayMillis);
    }

    @Override // com.baidu.KeyboardViewApi
    public boolean isExpanded() {
        return this.expanded;
    }

    @Override // com.baidu.KeyboardViewApi
    public void setExpanded(boolean expanded) {
        // Only the flag changes. No call reaches the panel, so expanding or collapsing here
        // triggers no redraw or relayout.
        this.expanded = expanded;
    }

    @Override // com.baidu.KeyboardViewApi
    public void collapse() {
        setExpanded(false);
    }

    @Override // com.baidu.KeyboardViewApi
    public void scroll(boolean forward) {
        this.inputView.moveSelection(forward);
    }

    @Override // com.baidu.KeyboardViewApi
    public void onKeyboardTouch() {
        // Equivalent to setInputMode((byte) 0, true).
        this.inputView.setTouchArea((byte) 0, true);
    }

    @Override // com.baidu.KeyboardViewApi
    public void cancelTouch() {
        // Makes the same panel call as recycle.
        this.inputView.resetState();
    }

    /** Hands the words to the panel's candidate list and lays its first page out. */
    @Override // com.baidu.KeyboardViewApi
    public void setCandidates(String[] candidates) {
        // A null array gives an empty list, and null words are skipped. For example, {"a", null,
        // "b"} yields two CoreStrings, and the second argument is true because the list is
        // non-empty.
        List<CoreString> list = new ArrayList<>();
        if (candidates != null) {
            for (String word : candidates) {
                if (word != null) {
                    CoreString coreString = new CoreString();
                    coreString.value = word;
                    list.add(coreString);
                }
            }
        }
        this.inputView.core.setCandidates(list, !list.isEmpty());
        // Not a refresh: that would refill the list from the engine over these words.
        this.inputView.reloadCandidates(false);
    }

    @Override // com.baidu.KeyboardViewApi
    public void setInputMode(byte mode, boolean refresh) {
        this.inputView.setTouchArea(mode, refresh);
    }

    @Override // com.baidu.KeyboardViewApi
    public void setShown(boolean shown) {
        if (shown) {
            show();
        } else {
            hide();
        }
    }

    @Override // com.baidu.KeyboardViewApi
    public void refreshCandidates() {
        // Reloads only the current page, while refreshList and refresh reload the whole list with
        // force set to true.
        this.inputView.reloadCurrentPage();
    }

    @Override // com.baidu.KeyboardViewApi
    public void refreshList() {
        this.inputView.reloadCandidates(true);
    }

    @Override // com.baidu.KeyboardViewApi
    public void refreshLogo() {
        // Makes the logo visible before the redraw; nothing here hides it again.
        this.inputView.setLogoVisible(true);
        this.inputView.updateView();
    }

    @Override // com.baidu.KeyboardViewApi
    /** The candidates changed (the input handler refreshed them): the panel loads them again. */
    public void refreshState(boolean force) {
        this.inputView.reloadCandidates(force);
    }

    @Override // com.baidu.KeyboardViewApi
    public void updateLayout() {
        this.inputView.updateLayout();
    }

    @Override // com.baidu.KeyboardViewApi
    public void updateSwitch() {
        this.inputView.updateView();
    }

    @Override // com.baidu.KeyboardViewApi
    public KeyboardContainerView getCandTaskView() {
        return this.containerView;
    }

    @Override // com.baidu.KeyboardViewApi
    public CandidateBar2 getCandidateBar() {
        // Null whenever setKeyDetector left no host.
        return this.candidateHost == null ? null : this.candidateHost.getCandidateBar();
    }

    /** The panel's row of function icons, made on first use. */
    private CandidateToolbar toolbar;

    @Override // com.baidu.KeyboardViewApi
    public CandidateToolbar getToolbar() {
        // Made once from whatever panel exists at that moment and then kept. It returns null while
        // inputView is still null, and a later initCandidateView does not rebuild it.
        if (this.toolbar == null && this.inputView != null) {
            this.toolbar = new CandPanelToolbar(this.inputView);
        }
        return this.toolbar;
    }

    @Override // com.baidu.KeyboardViewApi
    public CandidateInfoBar getInfoBar() {
        // The panel has no info bar of its own.
        return null;
    }

    @Override // com.baidu.KeyboardViewApi
    public CandidateView5 getCurrentView() {
        TextDrawer composer = this.inputView.composer;
        // Null when the composer is not a CandidateView5, including before any setKeyDetector
        // call. inputView itself must exist.
        return composer instanceof CandidateView5 ? (CandidateView5) composer : null;
    }

    /**
     * Closes the candidate panel's own popups (its tip). The floating popup over the keyboard is
     * not one of them: the keyboard opens it (the logo menu, the clipboard) and then asks the
     * wrapper to close its own.
     */
    @Override // com.baidu.KeyboardViewApi
    public void dismissPopups() {
        this.inputView.tipDrawer.hide();
    }

    @Override // com.baidu.KeyboardViewApi
    public void refreshHeader() {
        // Heights are measured before the redraw so that updateView uses the new values.
        this.inputView.measureHeights();
        this.inputView.updateView();
    }

    @Override // com.baidu.KeyboardViewApi
    public boolean selectDigit(int code) {
        return this.inputView.selectByDigit(code);
    }

    @Override // com.baidu.KeyboardViewApi
    public CandidatePanel createPanel(TextDrawer textDrawer) {
        // The argument is ignored. Each call returns the panel's single core store, the same one
        // that setCandidates and clear write to.
        return this.inputView.core;
    }

    @Override // com.baidu.KeyboardViewApi
    public CandTipDrawer getOverlay() {
        // Returns the same tip drawer that dismiss and dismissPopups hide.
        return this.inputView.tipDrawer;
    }
}
