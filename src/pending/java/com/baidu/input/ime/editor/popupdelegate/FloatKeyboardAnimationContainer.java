package com.baidu.input.ime.editor.popupdelegate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.HolderViewModule;
import com.baidu.WindowTypeUtil;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.ColorUtil;
import com.baidu.AnchorView;
import com.baidu.MethodCallRecorder;
import com.baidu.AspectJoinPoint;
import com.baidu.JoinPointFactory;
import com.baidu.ModuleRegistry;
import com.baidu.ScreenMetrics;
import com.baidu.AspectManager;
import com.baidu.AppCore;
import com.baidu.BubblePopupWindow;
import com.baidu.NetworkMonitor;
import com.baidu.KeyboardPanelInfo;
import com.baidu.AppContext;
import com.baidu.KeyboardLayoutInfo;

import java.util.Arrays;

public final class FloatKeyboardAnimationContainer extends RelativeLayout {
    /**
     * Call-site descriptors built once in the static initializer, passed to the join-point
     * dispatch before the matching calls in show and the two animate methods.
     */
    public static AspectJoinPoint.CallSite showAsDropDownJoinPoint = null;

    public static AspectJoinPoint.CallSite removeAllViewsFromCornerJoinPoint = null;

    public static AspectJoinPoint.CallSite removeAllViewsFromEdgeJoinPoint = null;

    public final long alphaDuration;

    /**
     * Base slide time in ms. slideDurationExtra is added in proportion to the travel distance, so
     * longer moves run up to about 150 ms longer.
     */
    public long slideDuration;
    public long slideDurationExtra;
    public final long fadeOutDuration;

    /**
     * Vertical stack of two coloured ImageViews sized to the candidate bar and the keyboard area;
     * this stack is what both animate methods move.
     */
    public LinearLayout keyboardContainer;
    public BubblePopupWindow popupWindow;

    static {
        AppMethodBeat.i(136045);
        initJoinPoints();
        AppMethodBeat.o(136045);
    }

    public FloatKeyboardAnimationContainer(Context context) {
        super(context);
        AppMethodBeat.i(136041);
        this.alphaDuration = 200L;
        this.slideDuration = 250L;
        this.slideDurationExtra = 150L;
        this.fadeOutDuration = 200L;
        this.keyboardContainer = new LinearLayout(AppContext.getAppContext());
        this.keyboardContainer.setOrientation(1);
        ImageView topView = new ImageView(context);
        this.keyboardContainer.addView(topView, new LinearLayout.LayoutParams(-1, AppCore.candidateBarHeight));
        ImageView bottomView = new ImageView(context);
        this.keyboardContainer.addView(bottomView, new LinearLayout.LayoutParams(-1, AppCore.keyboardAreaHeight));
        topView.setBackgroundColor(ColorUtil.getBackgroundColor());
        bottomView.setBackgroundColor(ColorUtil.getBackgroundColor());
        // -1 for both sizes is MATCH_PARENT, so the popup covers the whole area behind the
        // animated stack.
        this.popupWindow = new BubblePopupWindow(this, -1, -1);
        AppMethodBeat.o(136041);
    }

    public static void initJoinPoints() {
        AppMethodBeat.i(136046);
        JoinPointFactory factory = new JoinPointFactory("FloatKeyboardAnimationContainer.kt", FloatKeyboardAnimationContainer.class);
        showAsDropDownJoinPoint = factory.createJoinPoint("method-call", factory.createSignature("1", "showAsDropDown", "com.baidu.input.ime.floatmode.FloatPopupWindow", "android.view.View", "anchor", "", "void"), 67);
        removeAllViewsFromCornerJoinPoint = factory.createJoinPoint("method-call", factory.createSignature("1", "removeAllViews", "com.baidu.input.ime.editor.popupdelegate.FloatKeyboardAnimationContainer", "", "", "", "void"), 81);
        removeAllViewsFromEdgeJoinPoint = factory.createJoinPoint("method-call", factory.createSignature("1", "removeAllViews", "com.baidu.input.ime.editor.popupdelegate.FloatKeyboardAnimationContainer", "", "", "", "void"), 213);
        AppMethodBeat.o(136046);
    }

    public final void show() {
        AppMethodBeat.i(136042);
        this.popupWindow.setClippingEnabled(false);
        this.popupWindow.setLaidOutInScreen(true);
        WindowTypeUtil.setWindowType(this.popupWindow, 1002);
        this.popupWindow.setAnimationStyle(0);
        BubblePopupWindow window = this.popupWindow;
        AnchorView anchor = AppCore.imeService.getKeymapViewManager().getAnchorView();
        // The call is dispatched and recorded before the real showAsDropDown, so the recorder sees
        // it ahead of the popup appearing.
        AspectJoinPoint joinPoint = JoinPointFactory.dispatchWithArgument(showAsDropDownJoinPoint, this, window, anchor);
        MethodCallRecorder.getInstance().onMethodCall(joinPoint);
        window.showAsDropDown(anchor);
        // Stored before any animation starts, because every listener's end and cancel handler
        // dismisses AppCore.floatAnimationPopup.
        AppCore.floatAnimationPopup = this.popupWindow;
        if (AppCore.isFloatMode()) {
            this.animateInFromEdge(this.keyboardContainer);
        } else {
            this.animateInFromCorner(this.keyboardContainer);
        }
        AppMethodBeat.o(136042);
    }

    /**
     * Animates the keyboard snapshot from the bottom of the screen to the float window's bounds.
     */
    public final void animateInFromCorner(LinearLayout layout) {
        AppMethodBeat.i(136043);
        // The stack starts at full keyboard plus candidate bar size. Rule 12 is
        // ALIGN_PARENT_BOTTOM, so it begins at the bottom of the container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppContext.keyboardWidth, AppContext.keyboardHeight + AppCore.candidateBarHeight);
        params.addRule(12);
        AspectJoinPoint joinPoint = JoinPointFactory.dispatch(removeAllViewsFromCornerJoinPoint, this, this);
        AspectManager.getInstance().onMethodCall(joinPoint);
        this.removeAllViews();
        this.addView(layout, params);
        int left = ScreenMetrics.getFloatLeft();
        int top = ScreenMetrics.getFloatTop();
        int right = ScreenMetrics.getFloatRight();
        float scalePercent = ScreenMetrics.getFloatScalePercent();
        layout.setPivotX(0.0F);
        layout.setPivotY(0.0F);
        // The pivot is the top-left corner, so scaling shrinks the stack toward its own origin.
        // Example: a float span of 540 over a keyboard width of 1080 gives scaleX 0.5.
        float scaleX = (right - left) / (AppContext.keyboardWidth * 1.0F);
        KeyboardLayoutInfo layoutInfo = NetworkMonitor.getInstance().getKeyboardState().getKeyboardLayoutInfo();
        Integer layoutWidth;
        Rect layoutBounds;
        if (layoutInfo != null && (layoutBounds = layoutInfo.bounds) != null) {
            layoutWidth = layoutBounds.width();
        } else {
            layoutWidth = null;
        }
        float widthRatio;
        if (layoutWidth != null) {
            widthRatio = AppContext.ratio(layoutWidth.intValue(), AppContext.baseWidth);
        } else {
            widthRatio = 1.0F;
        }
        float defaultRatio = AppContext.widthScale * ScreenMetrics.getWidthPercent();
        float hundred = 100;
        // heightScale is 1 when widthRatio equals defaultRatio/100, and otherwise
        // widthScale*71/(100*widthRatio). The result is then multiplied by scalePercent/100*1.62;
        // for example, scalePercent 50 gives a factor of 0.81.
        float heightScale = (widthRatio == defaultRatio / hundred ? 1.0F : AppContext.widthScale * 71 / (hundred * widthRatio)) * (scalePercent / 100.0F * 1.62F);
        KeyboardLayoutInfo heightInfo = NetworkMonitor.getInstance().getKeyboardState().getKeyboardLayoutInfo();
        Integer layoutHeight;
        Rect heightBounds;
        if (heightInfo != null && (heightBounds = heightInfo.bounds) != null) {
            layoutHeight = heightBounds.height();
        } else {
            layoutHeight = null;
        }
        Integer panelHeight = null;
        KeyboardPanelInfo panelInfo = NetworkMonitor.getInstance().getKeyboardState().getKeyboardPanelInfo();
        if (panelInfo != null) {
            Rect panelBounds = panelInfo.bounds;
            if (panelBounds != null) {
                panelHeight = panelBounds.height();
            }
        }
        // Falls back to 1 when the layout or panel bounds are missing. Otherwise the summed layout
        // and panel heights, times heightScale, are divided by the full stack height.
        float scaleY = layoutHeight != null && panelHeight != null
                ? (layoutHeight.intValue() + panelHeight.intValue()) * heightScale / (AppContext.keyboardHeight + AppCore.candidateBarHeight) : 1.0F;
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(layout, "scaleX", Arrays.copyOf(new float[]{1.0F, scaleX}, 2));
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(layout, "scaleY", Arrays.copyOf(new float[]{1.0F, scaleY}, 2));
        AnimatorSet moveSet = new AnimatorSet();
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(layout, "translationX", Arrays.copyOf(new float[]{0.0F, left}, 2));
        // Example: top 900 with keyboard 600 and candidate bar 100 gives -(900-700) = -200, a move
        // up by 200 px.
        float translationY = -(float) (top - (AppContext.keyboardHeight + AppCore.candidateBarHeight));
        // Continuing the example on a 2000 px screen: 250 + 150*200/1300 gives about 273 ms, which
        // is truncated to a long later.
        float moveDuration = this.slideDuration + this.slideDurationExtra * Math.abs(translationY) / (AppContext.screenHeight - (AppContext.keyboardHeight + AppCore.candidateBarHeight));
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(layout, "translationY", Arrays.copyOf(new float[]{0.0F, translationY}, 2));
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(layout, "alpha", Arrays.copyOf(new float[]{0.0F, 1.0F}, 2));
        fadeInAnimator.setDuration(this.alphaDuration);
        fadeInAnimator.setInterpolator(new PathInterpolator(0.4F, 0.0F, 0.6F, 1.0F));
        fadeInAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationStart(Animator animation) {
                AppMethodBeat.i(127023);
                super.onAnimationStart(animation);
                AppCore.floatModeController.onSwitchAnimationStart();
                AppMethodBeat.o(127023);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AppMethodBeat.i(127024);
                super.onAnimationEnd(animation);
                if (canceled) {
                    AppMethodBeat.o(127024);
                    return;
                }
                ModuleRegistry.getModule(HolderViewModule.class).getHolderViewController().setTopHolderView(new EmptyHolderView(FloatKeyboardAnimationContainer.this.getContext()));
                ModuleRegistry.getModule(HolderViewModule.class).getHolderViewController().setBottomHolderView(new EmptyHolderView(FloatKeyboardAnimationContainer.this.getContext()));
                // The move set is only configured after fadeInAnimator.start returns. This works
                // because the fade ends on a later animation frame, by which time playTogether,
                // the duration and the listener are all set.
                moveSet.start();
                AppMethodBeat.o(127024);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                AppMethodBeat.i(127025);
                super.onAnimationCancel(animation);
                canceled = true;
                AppCore.floatAnimationPopup.dismiss();
                // Unlike the edge path, a cancel here dismisses the popup directly and does not
                // start the move set.
                AppCore.imeService.eventHandler.sendEvent(61441);
                AppMethodBeat.o(127025);
            }
        });
        fadeInAnimator.start();
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(layout, "alpha", Arrays.copyOf(new float[]{1.0F, 0.0F}, 2));
        fadeOutAnimator.setDuration(this.fadeOutDuration);
        moveSet.playTogether(translationXAnimator, translationYAnimator, scaleXAnimator, scaleYAnimator);
        moveSet.setDuration((long) moveDuration);
        moveSet.setInterpolator(new PathInterpolator(0.1F, 0.25F, 0.2F, 1.0F));
        // When the move ends, AlphaFadeListener runs the 1-to-0 fade and then dismisses the popup.
        moveSet.addListener(new AlphaFadeListener(fadeOutAnimator));
        AppMethodBeat.o(136043);
    }

    /**
     * Animates the keyboard snapshot from the float window's bounds to the bottom of the screen.
     */
    public final void animateInFromEdge(LinearLayout layout) {
        AppMethodBeat.i(136044);
        float left = ScreenMetrics.getFloatLeft();
        float top = ScreenMetrics.getFloatTop();
        float right = ScreenMetrics.getFloatRight();
        float floatWidth = right - left;
        float scalePercent = ScreenMetrics.getFloatScalePercent();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppContext.keyboardWidth, AppContext.keyboardHeight + AppCore.candidateBarHeight);
        // Places the stack at the given top-left position before it is scaled up and moved.
        params.topMargin = (int) (AppContext.screenHeight - top);
        params.leftMargin = (int) left;
        AspectJoinPoint joinPoint = JoinPointFactory.dispatch(removeAllViewsFromEdgeJoinPoint, this, this);
        AspectManager.getInstance().onMethodCall(joinPoint);
        this.removeAllViews();
        this.addView(layout, params);
        // The holder views are replaced at once here, while the corner path waits until its first
        // fade ends.
        ModuleRegistry.getModule(HolderViewModule.class).getHolderViewController().setTopHolderView(new EmptyHolderView(getContext()));
        ModuleRegistry.getModule(HolderViewModule.class).getHolderViewController().setBottomHolderView(new EmptyHolderView(getContext()));
        // The pivot is chosen so the left edge lands on 0 after scaling. It is 0 when the window
        // touches the left edge and the full width when it touches the right. Example: screen
        // 1080, left 100, right 880 gives 100/300*780 = 260; scaleX 1080/780 then moves the left
        // edge by 260*0.385 ≈ 100, to 0.
        layout.setPivotX(left == 0.0F ? 0.0F
                : AppContext.screenWidth - right == 0.0F ? floatWidth : left / (AppContext.screenWidth + left - right) * floatWidth);
        layout.setPivotY(0.0F);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(layout, "scaleX", Arrays.copyOf(new float[]{1.0F, AppCore.getFullKeyboardWidth() * 1.0F / floatWidth}, 2));
        // Example: scalePercent 50 gives scaleY 2.
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(layout, "scaleY", Arrays.copyOf(new float[]{1.0F, 100.0F / scalePercent}, 2));
        AnimatorSet set = new AnimatorSet();
        // Example: top 900, stack 700, scalePercent 50 gives 900-1400 = -500. On a 2000 px screen
        // the duration is 250 + 150*500/600 = 375 ms.
        float translationY = top - (AppContext.keyboardHeight + AppCore.candidateBarHeight) * 100 / scalePercent;
        float moveDuration = this.slideDuration + this.slideDurationExtra * Math.abs(translationY) / (AppContext.screenHeight - (AppContext.keyboardHeight + AppCore.candidateBarHeight) * 100 / scalePercent);
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(layout, "translationY", Arrays.copyOf(new float[]{0.0F, translationY}, 2));
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(layout, "alpha", Arrays.copyOf(new float[]{1.0F, 0.4F}, 2));
        fadeOutAnimator.setDuration(this.fadeOutDuration);
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(layout, "alpha", Arrays.copyOf(new float[]{0.4F, 1.0F}, 2));
        fadeInAnimator.setDuration(this.alphaDuration);
        fadeInAnimator.setInterpolator(new PathInterpolator(0.4F, 0.0F, 0.6F, 1.0F));
        // SetStartListener hides the keyboard view and starts the set when this fade ends. The set
        // is configured on the lines below before that happens.
        fadeInAnimator.addListener(new SetStartListener(set));
        fadeInAnimator.start();
        set.playTogether(translationYAnimator, scaleXAnimator, scaleYAnimator);
        set.setDuration((long) moveDuration);
        set.setInterpolator(new PathInterpolator(0.1F, 0.25F, 0.2F, 1.0F));
        // After the move, AlphaRestoreListener shows the keyboard view again and runs the 1-to-0.4
        // fade that ends with dismissal.
        set.addListener(new AlphaRestoreListener(fadeOutAnimator));
        AppMethodBeat.o(136044);
    }

    public static final class EmptyHolderView extends View {
        public EmptyHolderView(Context context) {
            super(context);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            AppMethodBeat.i(142615);
            // A height spec of 0 is UNSPECIFIED with size 0, so the view only takes its minimum height
            super.onMeasure(widthMeasureSpec, 0);
            AppMethodBeat.o(142615);
        }
    }
}
