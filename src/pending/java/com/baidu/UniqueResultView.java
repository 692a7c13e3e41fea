/*
 * Shows cloud-input result cards in a popup above the keyboard. show adds each new card at the
 * bottom, rebuilds the divider and close button, sizes the popup from the anchor, and cross-fades
 * from the previous card. release fades everything out and then resets, while hideAndReset resets
 * at once. The running flag is true while an alpha fade plays and decides between animated and
 * immediate removal. show sets animating and release clears it, so a reset posted after a fade-out
 * is skipped if a new card arrived in the meantime.
 */
package com.baidu;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ime.cloudinput.CloudOutputService;
import com.baidu.input_vivo.R;
import com.baidu.mint.render.view.MintImageView;

import java.util.concurrent.atomic.AtomicBoolean;

public class UniqueResultView extends RelativeLayout implements ViewContract {
    public InputConnection2 candidateManager;
    /**
     * The card added by the last show; the next show fades it out or removes it, and reset clears
     * it.
     */
    public View pendingView;
    public View divider;
    public ImageView closeButton;
    /**
     * Used by updatePosition both as the popup height and as the offset above the anchor.
     */
    public int cardHeight;
    /**
     * True from a show until the next reset; release fades out only when it is set.
     */
    public boolean viewCreated;
    /**
     * True from the start to the end of an alpha animation, as set by the wrapper in animateAlpha.
     */
    public boolean running;
    public final AnchorProvider anchorProvider;
    public CloudOutputListener presenter;
    public CloudPopup popupWindow;
    /**
     * show sets it and release or hideAndReset clear it. The reset posted after release's fade-out
     * checks it, so a card shown during the fade is kept.
     */
    public AtomicBoolean animating = new AtomicBoolean(false);

    /**
     * Field initializers run before the constructor body, so init always sees true here and builds
     * a PopupWindowImpl.
     */
    public boolean useNativePopup = true;
    public static MethodInvocation.InvocationSource removeAllViewsCall = null;
    public static MethodInvocation.InvocationSource removeViewCall = null;
    public static MethodInvocation.InvocationSource showAtLocationCall = null;

    static {
        // Runs once when the class loads, so the invocation sources exist before any instance
        // calls show, removeViewSafely or reset.
        AppMethodBeat.i(144860);
        initJoinPoints();
        AppMethodBeat.o(144860);
    }

    public UniqueResultView(ImeService context, AnchorProvider provider) {
        super(context);
        AppMethodBeat.i(144833);
        this.viewCreated = false;
        this.anchorProvider = provider;
        init(context);
        AppMethodBeat.o(144833);
    }

    public final void init(ImeService imeService) {
        AppMethodBeat.i(144835);
        candidateManager = imeService.inputConnection;
        if (useNativePopup) {
            popupWindow = new PopupWindowImpl(this, ServiceLocator2.<ImeHost>get(ImeHost.class).getLayoutSettings());
        } else {
            popupWindow = new LegacyPopupWindow(createPopup(this));
        }
        // Clears any view animation on the container; fades are started explicitly through
        // animateAlpha.
        setAnimation(null);
        AppMethodBeat.o(144835);
    }

    public final FloatPopupWindow createPopup(View view) {
        AppMethodBeat.i(144834);
        // Created at zero size; the real bounds come later through update.
        FloatPopupWindow popupWindow = new FloatPopupWindow(view, 0, 0);
        popupWindow.setAnimationStyle(0);
        popupWindow.setTouchable(false);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setClippingEnabled(false);
        popupWindow.setFloatMode(true);
        AppMethodBeat.o(144834);
        return popupWindow;
    }

    public void setPresenter(CloudOutputListener listener) {
        this.presenter = listener;
    }

    public void setServices(CloudOutputService[] cloudOutputServiceArr) {
        AppMethodBeat.i(144836);
        this.presenter.setServices(cloudOutputServiceArr);
        AppMethodBeat.o(144836);
    }

    public void onStop() {
        AppMethodBeat.i(144852);
        this.presenter.onStop();
        AppMethodBeat.o(144852);
    }

    @Override
    public void setPresenter(Object obj) {
        AppMethodBeat.i(144855);
        setPresenter((CloudOutputListener) obj);
        AppMethodBeat.o(144855);
    }

    @Override
    public void release() {
        AppMethodBeat.i(144838);
        this.presenter.onRelease();
        this.animating.set(false);
        // Fades out only when no fade is running, a card has been shown and children remain;
        // otherwise it resets at once.
        if (!isRunning() && isViewCreated() && getChildCount() != 0) {
            fadeOut(this, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    AppMethodBeat.i(138742);
                    // The reset is posted instead of run inside the animation callback. It is
                    // skipped when show has set animating again during the fade, so a newly shown
                    // card is not wiped.
                    UniqueResultView.this.post(new Runnable() {
                        @Override
                        public void run() {
                            AppMethodBeat.i(138743);
                            if (!UniqueResultView.this.animating.get()) {
                                UniqueResultView.this.reset();
                            }
                            AppMethodBeat.o(138743);
                        }
                    });
                    AppMethodBeat.o(138742);
                }
            });
            AppMethodBeat.o(144838);
            return;
        }
        reset();
        AppMethodBeat.o(144838);
    }

    /**
     * The same teardown as release, without the fade.
     */
    public final void hideAndReset() {
        AppMethodBeat.i(144837);
        this.presenter.onRelease();
        this.animating.set(false);
        reset();
        AppMethodBeat.o(144837);
    }

    public int getAnchorY() {
        AppMethodBeat.i(144844);
        // The y coordinate that updatePosition uses as the bottom edge of the popup.
        int y = this.anchorProvider.getY();
        AppMethodBeat.o(144844);
        return y;
    }

    @Override
    public void show(View view, int i) {
        try {
            AppMethodBeat.i(144842);
            if (popupWindow != null) {
                // Only the first show opens the popup, and only when the keymap view is attached
                // to a window and visible; later shows reuse the open popup.
                if (!popupWindow.isShowing() && candidateManager != null) {
                    View keypad = candidateManager.getKeymapView();
                    if (keypad != null && keypad.getWindowToken() != null && keypad.isShown()) {
                        CloudPopup popupController = popupWindow;
                        // The call is recorded through the showAtLocation source before it is
                        // made.
                        MethodInvocation makeJP = JoinPointFactory.newInvoker(showAtLocationCall, this, popupController, new Object[]{keypad, Boxing.boxInt(0), Boxing.boxInt(0), Boxing.boxInt(0)});
                        TraceManager2.getInstance().record(makeJP);
                        popupController.showAtLocation(keypad, 0, 0, 0);
                    }
                    // While the popup opens, a showing input bar in the candidate area is paused
                    // and the candidates are hidden.
                    if (candidateManager.currentState.isShowing() && (candidateManager.currentState instanceof InputBarView)) {
                        candidateManager.currentState.pause();
                        candidateManager.hideCandidateView();
                    }
                }
                // Made touchable on every show; disableTouch turns this off again.
                popupWindow.setTouchable(true);
            }
            animating.set(true);
            setVisibility(0);
            // The card is added first. The divider and close button are then removed and re-added
            // by setupViews, so they are drawn above it and addView never receives a view that
            // already has a parent.
            addBottomView(view);
            removeViewSafely(divider);
            removeViewSafely(closeButton);
            setupViews(getContext());
            setCardHeight(i);
            setViewCreated(true);
            // Runs after setCardHeight, so the popup uses the new height.
            updatePosition();
            final View prev = pendingView;
            // With no fade running, the previous card fades out and is removed after its fade
            // while the new card fades in. If a fade is running, the previous card is removed at
            // once.
            if (!isRunning()) {
                if (prev == null) {
                    fadeIn(view, null);
                } else {
                    final View view2 = view;
                    fadeOut(prev, new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            AppMethodBeat.i(150373);
                            UniqueResultView.this.post(new Runnable() {
                                @Override
                                public void run() {
                                    AppMethodBeat.i(150374);
                                    removeViewAnimated(UniqueResultView.this, prev);
                                    AppMethodBeat.o(150374);
                                }
                            });
                            AppMethodBeat.o(150373);
                        }
                    });
                    // Both fades start together, which gives the cross-fade.
                    fadeIn(view2, null);
                }
            } else {
                removeViewSafely(prev);
            }
            pendingView = view;
            AppMethodBeat.o(144842);
        } catch (Throwable th) {
            // sneakyThrow rethrows the original throwable unchanged, without wrapping it.
            throw sneakyThrow(th);
        }
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    public final boolean isRunning() {
        return running;
    }

    private void setRunning(boolean z) {
        running = z;
    }

    private void setViewCreated(boolean z) {
        viewCreated = z;
    }

    private int getCardHeight() {
        return cardHeight;
    }

    public void setCardHeight(int i) {
        cardHeight = i;
    }

    public void updatePosition() {
        AppMethodBeat.i(144843);
        if (candidateManager.getKeymapView() != null && isPopupShowing()) {
            // Places the popup across the display width with its bottom on the anchor. Example:
            // anchor y 1500 and card height 300 give top 1200 and height 300. Skipped unless the
            // keymap view exists and the popup is showing.
            updatePopup(0, getAnchorY() - getCardHeight(), AppConfig3.displayWidth, getCardHeight());
        }
        AppMethodBeat.o(144843);
    }

    public final void updatePopup(int i, int i2, int i3, int i4) {
        AppMethodBeat.i(144845);
        if (!(popupWindow == null || candidateManager == null || candidateManager.getKeymapView() == null)) {
            popupWindow.update(i, i2, i3, i4);
        }
        AppMethodBeat.o(144845);
    }

    public final void addBottomView(View view) {
        AppMethodBeat.i(144846);
        // In night mode, text and local images in the card are recolored before it is attached.
        if ((view instanceof ViewGroup) && VivoNightModeHelper.isNightModeEnabled(ImeGlobal.imeService)) {
            tintTextViews((ViewGroup) view);
        }
        LayoutParams layoutParams = new LayoutParams(-1, -2);
        layoutParams.addRule(12);
        addView(view, layoutParams);
        AppMethodBeat.o(144846);
    }

    private void setupViews(Context context) {
        AppMethodBeat.i(144840);
        // Background, divider and close button are set on each show. The divider and button
        // objects are reused until reset sets them to null.
        setBackgroundColor(VivoNightModeHelper.isNightModeEnabled(context) ? -12105913 : -1);
        if (divider == null) {
            divider = new View(context);
            divider.setBackgroundColor(-5130818);
        }
        // The divider is one pixel tall.
        addView(divider, -1, 1);
        if (closeButton == null) {
            closeButton = new ImageView(context);
            closeButton.setImageResource(R.drawable.unique_close_btn);
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(144856);
                    // The close button hands the reset to the presenter instead of tearing down
                    // the view itself.
                    UniqueResultView.this.presenter.reset();
                    AppMethodBeat.o(144856);
                }
            });
            // Padding of 7 dp left and right and 6 dp top and bottom, converted to pixels and
            // truncated to int.
            int dpToPx = (int) DensityUtils4.dpToPx(7.0f);
            int dpToPx2 = (int) DensityUtils4.dpToPx(6.0f);
            closeButton.setPadding(dpToPx, dpToPx2, dpToPx, dpToPx2);
        }
        LayoutParams layoutParams = new LayoutParams(-2, -2);
        layoutParams.addRule(11);
        addView(closeButton, layoutParams);
        AppMethodBeat.o(144840);
    }

    /**
     * Walks the view tree depth first. TextViews get a color chosen by whether they are clickable,
     * MintImageViews with a local source get a multiply color filter, and any other ViewGroup is
     * searched in turn. Remote images stay as they are.
     */
    public final void tintTextViews(ViewGroup viewGroup) {
        AppMethodBeat.i(144847);
        if (viewGroup.getChildCount() > 0) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof TextView) {
                    TextView textView = (TextView) childAt;
                    if (textView.isClickable()) {
                        textView.setTextColor(-16087297);
                    } else {
                        textView.setTextColor(-197380);
                    }
                } else if (childAt instanceof MintImageView) {
                    MintImageView mintImageView = (MintImageView) childAt;
                    if (isLocalSource(mintImageView.getSrc())) {
                        mintImageView.setColorFilter(-7829368, PorterDuff.Mode.MULTIPLY);
                    }
                } else if (childAt instanceof ViewGroup) {
                    tintTextViews((ViewGroup) childAt);
                }
            }
        }
        AppMethodBeat.o(144847);
    }

    public final boolean isLocalSource(String str) {
        AppMethodBeat.i(144848);
        // Null or empty gives false, and so does anything starting with http, which also covers
        // https; everything else counts as local.
        if (TextUtils.isEmpty(str) || str.startsWith("http")) {
            AppMethodBeat.o(144848);
            return false;
        }
        AppMethodBeat.o(144848);
        return true;
    }

    public final void removeViewSafely(View view) {
        try {
            AppMethodBeat.i(144841);
            // Null is ignored; otherwise the removal is recorded through the removeView source
            // before it happens.
            if (view != null) {
                MethodInvocation makeJP = JoinPointFactory.newInvoker(removeViewCall, this, this, view);
                StackTraceRecorder.getInstance().record(makeJP);
                removeView(view);
            }
            AppMethodBeat.o(144841);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final boolean isPopupShowing() {
        AppMethodBeat.i(144854);
        boolean z = popupWindow != null && popupWindow.isShowing();
        AppMethodBeat.o(144854);
        return z;
    }

    public final void fadeIn(View view, Animation.AnimationListener animationListener) {
        AppMethodBeat.i(144849);
        animateAlpha(view, 0.0f, 1.0f, animationListener);
        AppMethodBeat.o(144849);
    }

    public final void fadeOut(View view, Animation.AnimationListener animationListener) {
        AppMethodBeat.i(144850);
        animateAlpha(view, 1.0f, 0.0f, animationListener);
        AppMethodBeat.o(144850);
    }

    /**
     * Every fade lasts 400 ms. The wrapper keeps running in step with the animation and then
     * forwards each event to the caller's listener, which may be null.
     */
    public final void animateAlpha(View view, float f, float f2, final Animation.AnimationListener animationListener) {
        AppMethodBeat.i(144851);
        Animation.AnimationListener wrapper = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                AppMethodBeat.i(149879);
                UniqueResultView.this.setRunning(true);
                if (animationListener != null) {
                    animationListener.onAnimationStart(animation);
                }
                AppMethodBeat.o(149879);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                AppMethodBeat.i(149881);
                if (animationListener != null) {
                    animationListener.onAnimationRepeat(animation);
                }
                AppMethodBeat.o(149881);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                AppMethodBeat.i(149880);
                // running is cleared before the caller's end callback, so work posted from that
                // callback sees no fade running.
                UniqueResultView.this.setRunning(false);
                if (animationListener != null) {
                    animationListener.onAnimationEnd(animation);
                }
                AppMethodBeat.o(149880);
            }
        };
        AlphaAnimation alphaAnimation = new AlphaAnimation(f, f2);
        alphaAnimation.setDuration(400);
        alphaAnimation.setAnimationListener(wrapper);
        view.startAnimation(alphaAnimation);
        AppMethodBeat.o(144851);
    }

    public void disableTouch() {
        AppMethodBeat.i(144853);
        // Only a popup that is showing and touchable is changed, and update() is called after the
        // change.
        if (!(popupWindow == null || !popupWindow.isShowing() || !popupWindow.isTouchable())) {
            popupWindow.setTouchable(false);
            popupWindow.update();
        }
        AppMethodBeat.o(144853);
    }

    /**
     * These static bridges give other code access to the private running setter, reset, the
     * animating flag and view removal.
     */
    public static void setRunningFlag(UniqueResultView uniqueResultView, boolean z) {
        AppMethodBeat.i(144859);
        uniqueResultView.setRunning(z);
        AppMethodBeat.o(144859);
    }

    public static void resetFromAnimation(UniqueResultView uniqueResultView) {
        AppMethodBeat.i(144857);
        uniqueResultView.reset();
        AppMethodBeat.o(144857);
    }

    public static AtomicBoolean getAnimatingFlag(UniqueResultView uniqueResultView) {
        return uniqueResultView.animating;
    }

    public static void removeViewAnimated(UniqueResultView uniqueResultView, View view) {
        AppMethodBeat.i(144858);
        uniqueResultView.removeViewSafely(view);
        AppMethodBeat.o(144858);
    }

    public static void initJoinPoints() {
        AppMethodBeat.i(144861);
        JoinPointFactory reflectFactory = new JoinPointFactory("UniqueResultView.java", UniqueResultView.class);
        // Builds the three invocation sources that reset, removeViewSafely and show use to record
        // their calls.
        removeAllViewsCall = reflectFactory.createMethodId("method-call", reflectFactory.parseMethod("1", "removeAllViews", "com.baidu.input.ime.cloudinput.ui.UniqueResultView", "", "", "", "void"), 212);
        removeViewCall = reflectFactory.createMethodId("method-call", reflectFactory.parseMethod("1", "removeView", "com.baidu.input.ime.cloudinput.ui.UniqueResultView", "android.view.View", "view", "", "void"), 255);
        showAtLocationCall = reflectFactory.createMethodId("method-call", reflectFactory.parseMethod("401", "showAtLocation", "com.baidu.input.ime.viewmanager.softpopwm.ISoftPopupWindow", "android.view.View:int:int:int", "arg0:arg1:arg2:arg3", "", "void"), 265);
        AppMethodBeat.o(144861);
    }

    /**
     * Returns the view to its unshown state: divider and close button are set to null so
     * setupViews builds them again, card height goes to zero, viewCreated and running are cleared,
     * and the popup is dismissed. animating is left unchanged.
     */
    public final void reset() {
        try {
            AppMethodBeat.i(144839);
            divider = null;
            closeButton = null;
            pendingView = null;
            setCardHeight(0);
            setViewCreated(false);
            running = false;
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // The removal is recorded first, and only happens when there are children.
            if (getChildCount() > 0) {
                MethodInvocation makeJP = JoinPointFactory.newInvoker(removeAllViewsCall, this, this);
                StackTraceRecorder.getInstance().record(makeJP);
                removeAllViews();
            }
            AppMethodBeat.o(144839);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, propagate without being declared
     * or wrapped. The method never returns normally; its RuntimeException return type lets callers
     * write throw sneakyThrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
