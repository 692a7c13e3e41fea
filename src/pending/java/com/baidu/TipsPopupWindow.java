/*
 * Shows a tooltip-style popup whose arrow points at an anchor view. It is built on PopupWindow
 * around a VTipsContainer: the container's VTipsLayout draws the arrow, and its content area holds
 * the inflated tip. A caller usually builds content with createContent, picks an arrow side with
 * setArrowGravity, then calls showPointToAnchor. That call works out drop-down offsets from the
 * content size, clamps the scroll view height to the room on screen and shows the window. Once the
 * window attaches, the listener added on show captures the popup's parent view, shapes its outline
 * and, 36 ms later, runs the scale-and-fade animation. The isShowPending and isDismissing flags
 * block repeat show and dismiss calls until the matching animation ends, and a detach of the
 * anchor or the window also closes the popup while dismissOnDetach is set.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;

import com.baidu.input_vivo.R;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Size;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.PathInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.widget.scrollbar.VFastScrollView;
import com.torviria.widget.tipspopupwindow.VTipsContainer;
import com.torviria.widget.tipspopupwindow.VTipsLayout;

import java.lang.reflect.Method;

public class TipsPopupWindow extends PopupWindow {
    private static final String TAG = "VTipsPopupWindow";
    /**
     * Horizontal distance in pixels from a popup edge to the arrow for corner gravities. It is
     * static, so each constructor overwrites it for every instance. Example: 28 dp at density 3 is
     * 84 px.
     */
    public static int arrowEdgeOffset;
    /**
     * Extra shift that applyOffset adds to the arrow point: along x for top or bottom arrows,
     * along y for side arrows.
     */
    public int arrowOffset;
    public ViewTreeObserver treeObserver = null;
    public ViewTreeObserver.OnWindowAttachListener windowAttachListener = null;
    /**
     * Set by dismiss while the hide animation runs and cleared when that animation ends or is
     * cancelled. While it is set, dismiss and both show overrides do nothing.
     */
    public boolean isDismissing = false;
    public boolean followSystemColor = true;
    public boolean followSystemRadius = true;
    /**
     * Kind of tip: -1 until set, 1 after createContent. With 0, attachCustomView gives the window
     * a transparent, shadowless background and hides it from accessibility.
     */
    public int tipType = -1;
    /**
     * Maximum width in pixels for the tip text; -1 leaves the TextView's own limit in place.
     */
    public int maxWidth = -1;
    /**
     * Upper bound for the level from VThemeIconUtils.i() in getIconMarginPx. It is also passed to
     * the container and to the radius lookup in setArrowOutline.
     */
    public int maxFilletLevel = 2;

    /**
     * Corner radius in pixels for the arrow outline; -1 lets setArrowOutline derive it.
     */
    public int customArrowRadius = -1;
    /**
     * suppressRtl and forceLayoutLtr both stop setArrowGravity from mirroring sides.
     * forceLayoutLtr also forces LTR content in createContent and skips the RTL offset shift in
     * showPointTo.
     */
    public boolean suppressRtl = false;
    public boolean forceLayoutLtr = false;
    /**
     * keepOffset turns off the RTL x shift in showPointTo; flipOffset picks the window-width form
     * of that shift.
     */
    public boolean keepOffset = false;
    public boolean flipOffset = false;
    /**
     * When set, a detach of either the anchor or the popup window closes the popup at once,
     * without animation.
     */
    public boolean dismissOnDetach = true;
    /**
     * While set, animateShow makes the popup visible at once instead of animating.
     */
    public boolean isTransitioning = false;
    /**
     * Gap in dp between anchor and content, used when measuring free space in showPointTo.
     */
    public int arrowSpacing = 10;

    /**
     * Parent of the container, captured when the window attaches. The show and hide animations
     * scale and fade this view, and it receives the arrow outline.
     */
    public View animatedView;
    public boolean animating;

    /**
     * Added to the popup's animated view for tool tips on API 34 and up. On every layout it sets a
     * fixed elevation, 150 on a secondary display and 208 otherwise, then calls the View methods
     * setLightSourceGeometry and setLightSourceAlpha, found by reflection.
     */
    public final View.OnLayoutChangeListener elevationListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            AppMethodBeat.i(38851);
            try {
                String viewClass = "android.view.View";
                Class<?> targetView = Class.forName(viewClass);
                // getMethod throws when either method is absent, which jumps to the catch before
                // any elevation is set in this block.
                Method setLightSourceGeometry = targetView.getMethod("setLightSourceGeometry",
                        float.class,
                        float.class,
                        float.class,
                        float.class);
                Method setLightSourceAlpha = targetView.getMethod("setLightSourceAlpha",
                        float.class,
                        float.class);
                v.setElevation(onSecondaryDisplay ? 150.0F : 208.0F);
                setLightSourceGeometry.setAccessible(true);
                setLightSourceGeometry.invoke(v,
                        0.0F,
                        0.0F,
                        10000.0F,
                        2650.0F);
                setLightSourceAlpha.setAccessible(true);
                setLightSourceAlpha.invoke(v,
                        0.0F,
                        0.13F);
                v.invalidate();
            } catch (Exception e) {
                // Fallback for any failure: elevation comes from a dimension resource and, from
                // API 28 where setOutlineSpotShadowColor exists, the spot shadow gets a
                // translucent black.
                v.setElevation(ResourceUtils.getDimensionPixelSize(context,
                        R.dimen.torviria_vtipspopupwindow_elevation_rom14_0));
                if (Build.VERSION.SDK_INT >= 28) {
                    v.setOutlineSpotShadowColor(Color.parseColor("#64000000"));
                }

                TorviRiaLog.logDebugWithException(TAG, "setLightSourceGeometry: ", e);
            }
            AppMethodBeat.o(38851);
        }
    };

    /**
     * Registered on the anchor by showPointTo. When the anchor leaves its window, the listener
     * unregisters itself, so it fires once per registration, and it closes the popup without
     * animation if dismissOnDetach is set.
     */
    public final View.OnAttachStateChangeListener attachStateListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewDetachedFromWindow(View view) {
            AppMethodBeat.i(37094);
            view.removeOnAttachStateChangeListener(this);
            if (dismissOnDetach) {
                dismissImmediately();
            }
            AppMethodBeat.o(37094);
        }

        @Override
        public void onViewAttachedToWindow(View view) {
        }
    };

    public RelativeLayout contentContainer = null;
    public ItemViewHolder3 contentHolder;
    public Context context;
    /**
     * Arrow side as an android.view.Gravity value: 48 TOP, 80 BOTTOM, 3 LEFT, 5 RIGHT, with 51 and
     * 53 for the top corners and 83 and 85 for the bottom corners. TOP puts the arrow on the
     * popup's top edge, so the popup shows below the anchor.
     */
    public int gravity = 48;
    /**
     * Optional handler for the close button that createContent builds; when null, the button calls
     * dismiss.
     */
    public View.OnClickListener closeClickListener;

    /**
     * Static join-point descriptors, built once in the static block. They are handed to the trace
     * dispatchers just before the matching calls run.
     */
    public static JoinPoint.StaticPart joinPointRemoveViews;
    public static JoinPoint.StaticPart joinPointShowDropDownOffset;
    public static JoinPoint.StaticPart joinPointShowDropDown;
    public static JoinPoint.StaticPart joinPointGetGlobalSetting;

    static {
        AppMethodBeat.i(38754);
        initJoinPoints();
        AppMethodBeat.o(38754);
    }

    /**
     * Builds the four descriptors: removeAllViews on a RelativeLayout, the four-argument and
     * three-argument showAsDropDown, and the static Settings.Global.getString.
     */
    public static void initJoinPoints() {
        AppMethodBeat.i(38766);
        JoinPointFactory joinPointFactory = new JoinPointFactory("VBaseTipsPopupWindow.java", TipsPopupWindow.class);
        joinPointRemoveViews = joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("1", "removeAllViews", "android.widget.RelativeLayout", "", "", "", "void"), 478);
        joinPointShowDropDownOffset = joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("1", "showAsDropDown", "com.torviria.widget.tipspopupwindow.VBaseTipsPopupWindow", "android.view.View:int:int:int", "anchor:xoff:yoff:gravity", "", "void"), 853);
        joinPointShowDropDown = joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("1", "showAsDropDown", "com.torviria.widget.tipspopupwindow.VBaseTipsPopupWindow", "android.view.View:int:int", "anchor:xoff:yoff", "", "void"), 855);
        joinPointGetGlobalSetting = joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("9", "getString", "android.provider.Settings$Global", "android.content.ContentResolver:java.lang.String", "resolver:name", "", "java.lang.String"), 2882);
        AppMethodBeat.o(38766);
    }

    private final static String TIPS_POPUP_WINDOW_VERSION = "vtipspopupwindow_6.0.2.3";
    public VTipsContainer container = null;
    public VTipsLayout tipsLayout = null;
    /**
     * Main-looper handler: a message with what 0 runs dismiss. dismiss removes any queued what-0
     * message, so a dismissal already under way is not started again.
     */
    public Handler dismissHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            AppMethodBeat.i(36594);
            super.handleMessage(message);
            if (message.what == 0) {
                TipsPopupWindow.this.dismiss();
            }
            AppMethodBeat.o(36594);
        }
    };
    /**
     * Height cap for the tip content, 184 dp converted in the constructor. showPointTo uses it to
     * bound the free space above and below the anchor and to cap side popups.
     */
    public int maxContentHeight;
    /**
     * When true, updateButtonLayout keeps the buttons in a row even when they are wider than the
     * title.
     */
    public boolean stackedButtons = false;

    /**
     * Wraps the context in the popup theme and builds the container, keeping its arrow layout and
     * content area. It then makes the window wrap-content (-2 for both sizes), touchable outside
     * and non-focusable, with no window animation style; the motion comes from animateShow and
     * animateDismiss instead.
     */
    public TipsPopupWindow(Context context) {
        AppMethodBeat.i(37250);
        TorviRiaLog.logDebug(TIPS_POPUP_WINDOW_VERSION, "new instance");
        this.context = wrapWithTheme(context);
        this.onSecondaryDisplay = isOnSecondaryDisplay(context);
        container = new VTipsContainer(context);
        tipsLayout = container.getVTips();
        contentContainer = container.getVTipsContent();
        tipsLayout.setContentBackground();

        setHeight(-2);
        setWidth(-2);
        setOutsideTouchable(true);
        setFocusable(false);
        setContentView(container);
        setAnimationStyle(0);
        // Arrow edge offset: 28 dp, except 15 dp on overseas builds where isVosAbove5 is false.
        arrowEdgeOffset = dpToPx(this.context, VersionUtil.isOverSeas() ? (DeviceInfo2.isVosAbove5(this.context) ? 28 : 15) : 28);
        maxContentHeight = dpToPx(this.context, 193 - 9);
        getDefaultWidthPx();
        dpToPx(this.context, 25.0F);
        dpToPx(this.context, 50.0F);
        AppMethodBeat.o(37250);
    }

    @Override
    public void dismiss() {
        AppMethodBeat.i(38267);
        if (this.isShowing() && !this.isDismissing && this.tipsLayout != null) {
            this.isDismissing = true;
            this.dismissHandler.removeMessages(0);
            this.animateDismiss();
        }
        AppMethodBeat.o(38267);
    }

    /**
     * Runs 36 ms after window attach. With animations on and no transition, it grows the animated
     * view from 80% to full size around the arrow tip while fading the view and the content
     * background in. Otherwise it shows everything at full opacity at once. Both paths clear
     * isShowPending and send the accessibility announcement, the animated one only when the
     * animation ends.
     */
    public void animateShow() {
        AppMethodBeat.i(38249);
        if (!isAnimationDisabled() && !isTransitioning) {
            if (this.animatedView != null) {
                this.isDismissing = false;
                // The pivot is set to the arrow tip, so the scaling centres on the point the arrow
                // marks.
                PointF anchor = this.tipsLayout.getArrowTopPoint();
                this.animatedView.setPivotX(anchor.x);
                this.animatedView.setPivotY(anchor.y);

                ValueAnimator showAnim = ValueAnimator.ofFloat(0, 1);

                showAnim.setDuration(300L);
                showAnim.setInterpolator(new PathInterpolator(0.28F, 0.85F, 0.3F, 1));
                showAnim.setRepeatCount(0);

                showAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        AppMethodBeat.i(37029);
                        // Worked values: progress 0 gives scale 0.8 and alpha 0; 0.5 gives scale
                        // 0.9, alpha 0.5 and background alpha 127; 1 gives full size and 255.
                        float alpha = (float) animation.getAnimatedValue();
                        animatedView.setScaleX(0.8F + 0.2F * alpha);
                        animatedView.setScaleY(0.8F + 0.2F * alpha);
                        animatedView.setAlpha(alpha);

                        Drawable background = contentContainer.getBackground();
                        background.setAlpha((int) (alpha * 255));
                        background.invalidateSelf();
                        AppMethodBeat.o(37029);
                    }
                });
                showAnim.addListener(new ValueAnimator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        AppMethodBeat.i(37041);
                        animating = true;
                        // The layout becomes visible only when the animation starts, and the view
                        // is held at alpha 0 so it starts transparent.
                        tipsLayout.setVisibility(View.VISIBLE);
                        if (animatedView != null) {
                            animatedView.setAlpha(0f);
                        }
                        AppMethodBeat.o(37041);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        AppMethodBeat.i(37052);
                        isShowPending = false;

                        // For tool tips with a title, accessibility focus moves to the container,
                        // which becomes focusable and takes the title text as its description.
                        if (tipType == 1 && container != null) {
                            if (contentHolder != null && contentHolder.getTitleView() != null) {
                                container.requestAccessibilityFocus();
                                container.setFocusable(true);
                                container.setContentDescription(contentHolder.getTitleView().getText());
                            }
                        }
                        sendAccessibilityAnnouncement();
                        AppMethodBeat.o(37052);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        isShowPending = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                showAnim.start();
            }
        } else {
            // Instant path: alpha is set to 1 because onWindowAttached left the view at alpha 0
            // for tool tips.
            if (tipsLayout != null) {
                tipsLayout.setVisibility(View.VISIBLE);
            }
            if (animatedView != null) {
                animatedView.setAlpha(1.0f);
            }
            isShowPending = false;
            sendAccessibilityAnnouncement();
        }
        AppMethodBeat.o(38249);
    }

    /**
     * Takes one of three paths. With animations off, or with no animated view, the window closes
     * at once. Otherwise a 300 ms reverse of the show animation runs, and the window closes in its
     * end or cancel handler. Both handlers reset isDismissing and animating, which lets a later
     * show through.
     */
    public void animateDismiss() {
        AppMethodBeat.i(38260);
        if (isAnimationDisabled()) {
            // With animations off the window closes at once, and isDismissing is cleared here.
            super.dismiss();
            isDismissing = false;
        } else if (animatedView != null) {
            PointF anchor = tipsLayout.getArrowTopPoint();
            animatedView.setPivotX(anchor.x);
            animatedView.setPivotY(anchor.y);
            ValueAnimator hideAnim = ValueAnimator.ofFloat(1f, 0);

            hideAnim.setDuration(300L);
            hideAnim.setInterpolator(new PathInterpolator(0.25F, 0.1F, 0.25F, 1));
            hideAnim.setRepeatCount(0);

            hideAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    AppMethodBeat.i(35821);
                    float alpha = (float) animation.getAnimatedValue();
                    animatedView.setScaleX(0.8F + 0.2F * alpha);
                    animatedView.setScaleY(0.8F + 0.2F * alpha);
                    animatedView.setAlpha(alpha);

                    Drawable background = contentContainer.getBackground();
                    background.setAlpha((int) (alpha * 255));
                    background.invalidateSelf();
                    AppMethodBeat.o(35821);
                }
            });
            hideAnim.addListener(new ValueAnimator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    AppMethodBeat.i(36857);
                    TipsPopupWindow.super.dismiss();
                    tipsLayout.setVisibility(View.INVISIBLE);
                    isDismissing = false;
                    animating = false;
                    AppMethodBeat.o(36857);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    AppMethodBeat.i(36861);
                    TipsPopupWindow.super.dismiss();
                    tipsLayout.setVisibility(View.INVISIBLE);
                    isDismissing = false;
                    animating = false;
                    AppMethodBeat.o(36861);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // isShowPending is cleared now, but isDismissing stays set until the animation ends,
            // so the show guards keep rejecting calls until then.
            isShowPending = false;
            hideAnim.start();
        } else {
            super.dismiss();
            isShowPending = false;
            isDismissing = false;
        }
        AppMethodBeat.o(38260);
    }

    /**
     * Set by the show overrides before the window is shown. It is cleared when the show animation
     * ends or is cancelled, on the instant show path, and by the dismiss paths, and it blocks a
     * second show in the meantime.
     */
    public boolean isShowPending = false;

    /**
     * Both arrow sizes come from tipsLayout and fall back to 0 when it is null.
     */
    public int getArrowHeight() {
        AppMethodBeat.i(38164);
        int arrowHeight = tipsLayout != null ? tipsLayout.getArrowHeight() : 0;
        AppMethodBeat.o(38164);
        return arrowHeight;
    }

    public int getArrowWidth() {
        AppMethodBeat.i(38159);
        int arrowWidth = tipsLayout != null ? tipsLayout.getArrowWidth() : 0;
        AppMethodBeat.o(38159);
        return arrowWidth;
    }

    /**
     * Returns a new Size built from the layout's content width and height, or null when there is
     * no layout. showPointTo reads it both for offsets and for its height clamp.
     */
    public Size getContentSize() {
        AppMethodBeat.i(38182);
        if (tipsLayout != null) {
            Size size = tipsLayout.getContentSize();
            int height = size.getHeight();
            int width = size.getWidth();
            Size result = new Size(width, height);
            AppMethodBeat.o(38182);
            return result;
        } else {
            AppMethodBeat.o(38182);
            return null;
        }
    }

    /**
     * Default width in pixels: 312 dp on domestic phones, 438 dp on domestic tablets, 340 dp
     * overseas and 510 dp on overseas foldables.
     */
    public final int getDefaultWidthPx() {
        AppMethodBeat.i(37267);
        int widthDp;
        if (!VersionUtil.isOverSeas()) {
            widthDp = FoldUtil.isTablet() ? 438 : 312;
        } else {
            widthDp = FoldUtil.isFoldable() ? 510 : 340;
        }
        int widthPx = dpToPx(this.context, widthDp);
        AppMethodBeat.o(37267);
        return widthPx;
    }

    /**
     * Maps the level from VThemeIconUtils.i(), capped at maxFilletLevel, to a margin: 3 gives 24
     * dp, 2 gives 17 dp, 0 gives 4 dp and any other value 12 dp. Example: i() returning 3 with the
     * default cap of 2 yields 17 dp. setArrowOutline can use the result as the corner radius.
     */
    public final int getIconMarginPx() {
        AppMethodBeat.i(38507);
        int level = VThemeIconUtils.i();
        if (level > this.maxFilletLevel) {
            level = this.maxFilletLevel;
        }

        int margin;
        switch (level) {
            case 3:
                margin = dpToPx(this.context, 24);
                break;
            case 2:
                margin = dpToPx(this.context, 17);
                break;
            case 0:
                margin = dpToPx(this.context, 4);
                break;
            default:
                margin = dpToPx(this.context, 12);
        }

        AppMethodBeat.o(38507);
        return margin;
    }

    /**
     * Reads the global animator_duration_scale setting through a traced closure and reports
     * animations off only when the string is exactly "0"; null or any other string counts as on.
     * The closure's four arguments match the parameter list of getGlobalSetting.
     */
    public boolean isAnimationDisabled() {
        AppMethodBeat.i(38553);
        ContentResolver contentResolver = context.getContentResolver();
        JoinPoint joinPoint = JoinPointFactory.newInvoker(joinPointGetGlobalSetting, this, null, contentResolver, "animator_duration_scale");
        SettingsTracer tracer = SettingsTracer.getInstance();
        Object[] closureArgs = {this, contentResolver, "animator_duration_scale", joinPoint};
        boolean disabled = TextUtils.equals("0",
                (String) tracer.proceed(new GetGlobalSettingClosure(closureArgs).linkClosureAndJoinPoint(4096)));
        AppMethodBeat.o(38553);
        return disabled;
    }

    /**
     * Runs the show step; it is called from the Runnable that onWindowAttached posts.
     */
    public void startDelayedShow() {
        AppMethodBeat.i(38228);
        animateShow();
        AppMethodBeat.o(38228);
    }

    /**
     * Acts only for tipType 0: the container and all its descendants are then hidden from
     * accessibility services.
     */
    public void hideFromAccessibility() {
        AppMethodBeat.i(37403);
        if (tipType == 0) {
            container.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
        AppMethodBeat.o(37403);
    }

    public boolean isApi34OrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    /**
     * Announces the title only when accessibility is enabled with touch exploration. The event
     * takes its text from the title view and carries the Toast class name and this package name.
     */
    public void sendAccessibilityAnnouncement() {
        AppMethodBeat.i(38537);
        if (contentHolder != null && contentHolder.getTitleView() != null) {
            AccessibilityManager accessibilityManager = (AccessibilityManager) this.context.getSystemService(Context.ACCESSIBILITY_SERVICE);

            if (accessibilityManager == null || !accessibilityManager.isEnabled() || !accessibilityManager.isTouchExplorationEnabled()) {
                AppMethodBeat.o(38537);
                return;
            }

            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
            event.setClassName(Toast.class.getName());
            event.setPackageName(this.context.getPackageName());

            contentHolder.getTitleView().dispatchPopulateAccessibilityEvent(event);
            accessibilityManager.sendAccessibilityEvent(event);
        }
        AppMethodBeat.o(38537);
    }

    @Override
    public void showAsDropDown(View whatever, int xoff, int yoff, int gravity) {
        AppMethodBeat.i(38308);
        if (!this.isShowing() && !this.isShowPending && !this.isDismissing && this.tipsLayout != null) {
            if (DeviceInfo2.isSupportedRom(context)) {
                this.updateButtonLayout();
            }

            this.isShowPending = true;
            this.registerWindowAttachListener();
            super.showAsDropDown(whatever, xoff, yoff, gravity);
        }
        AppMethodBeat.o(38308);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        AppMethodBeat.i(38297);
        if (!this.isShowing() && !this.isShowPending && !this.isDismissing && this.tipsLayout != null) {
            if (DeviceInfo2.isSupportedRom(context)) {
                this.updateButtonLayout();
            }

            this.isShowPending = true;
            this.registerWindowAttachListener();
            super.showAtLocation(parent, gravity, x, y);
        }
        AppMethodBeat.o(38297);
    }

    public boolean onSecondaryDisplay = false;

    /**
     * True only on API 30 and up, on a flip device, when the first display from DisplayManager has
     * id 1. Any exception, such as an empty display array, gives false. The result picks the lower
     * elevation in elevationListener.
     */
    public final boolean isOnSecondaryDisplay(Context context) {
        AppMethodBeat.i(37280);
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                DisplayManager m = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
                if (FoldUtil.isFlip() && m.getDisplays(null)[0].getDisplayId() == 1) {
                    result = true;
                }
            } catch (Exception ignore) {
                AppMethodBeat.o(37280);
                return false;
            }
            AppMethodBeat.o(37280);
            return result;
        }
        AppMethodBeat.o(37280);
        return result;
    }

    /**
     * Adds a layout listener on the title that realigns its neighbours after each layout. The
     * close button, held as the arrow view, goes to the top when the title wraps past one line and
     * is centred otherwise; on version 15 and up an icon goes to the top past two lines.
     */
    public final void updateTextGravityOnLayout() {
        AppMethodBeat.i(37916);
        if (contentHolder == null) {
            AppMethodBeat.o(37916);
            return;
        }

        contentHolder.getTitleView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                AppMethodBeat.i(36693);
                if (contentHolder.getTitleView().getLineCount() > 1) {
                    ((LinearLayout.LayoutParams) contentHolder.getArrowView().getLayoutParams()).gravity = Gravity.TOP;
                } else {
                    ((LinearLayout.LayoutParams) contentHolder.getArrowView().getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;
                }
                if (DeviceInfo2.isAboveVersion15(context) && contentHolder.getIconView() != null) {
                    if (contentHolder.getTitleView().getLineCount() > 2) {
                        ((LinearLayout.LayoutParams) contentHolder.getIconView().getLayoutParams()).gravity = Gravity.TOP;
                    } else {
                        ((LinearLayout.LayoutParams) contentHolder.getIconView().getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;
                    }
                }
                AppMethodBeat.o(36693);
            }
        });
        AppMethodBeat.o(37916);
    }

    /**
     * Closes without animation and leaves isDismissing untouched; the detach listeners use it.
     */
    public void dismissImmediately() {
        AppMethodBeat.i(38264);
        this.isShowPending = false;
        super.dismiss();
        AppMethodBeat.o(38264);
    }

    /**
     * Replaces whatever the content container held with the given view at wrap-content size, then
     * passes fillet level, tip type and holder to the container. contentHolder and tipType must be
     * set first, because both are copied here and tipType picks the window background and
     * elevation.
     */
    public View attachCustomView(View contentView) {
        AppMethodBeat.i(37341);
        RelativeLayout layout = this.contentContainer;
        JoinPoint joinPoint = JoinPointFactory.newInvoker(joinPointRemoveViews, this, layout);
        // The trace dispatch for removeAllViews happens just before the call it describes.
        TraceDispatcher.getInstance().dispatch(joinPoint);
        layout.removeAllViews();

        this.contentContainer.addView(contentView, -2, -2);
        this.container.setMaxFilletLevel(maxFilletLevel);
        this.container.setTipType(tipType);
        this.container.setViewWrap(contentHolder);
        if (tipType == 0) {
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setElevation(0f);
            hideFromAccessibility();
        } else if (tipType == 1) {
            if (isApi34OrHigher()) {
                setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(
                        R.color.torviria_vtipspopupwindow_tool_background_color_rom14_0)));
            } else {
                // Below API 34 the tool tip gets a ColorDrawable whose draw paints a transparent
                // rectangle instead of its colour. With the default paint mode that leaves the
                // canvas unchanged, so this background draws nothing.
                setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(
                        R.color.torviria_vtipspopupwindow_tool_shadow_color_rom_14_0)) {
                    @Override
                    public void draw(Canvas canvas) {
                        AppMethodBeat.i(36782);
                        Rect bounds = getBounds();
                        Paint clearPaint = new Paint();
                        clearPaint.setColor(Color.TRANSPARENT);
                        canvas.drawRect(bounds, clearPaint);
                        AppMethodBeat.o(36782);
                    }
                });
            }
            setElevation(ResourceUtils.getDimensionPixelSize(context,
                    R.dimen.torviria_vtipspopupwindow_elevation_rom14_0));
            if (DeviceInfo2.isSupportedRom(context)) {
                hideFromAccessibility();
            }
        }
        container.setFollowSystemColor(followSystemColor);
        container.setFollowSystemRadius(followSystemRadius);

        AppMethodBeat.o(37341);
        return contentView;
    }

    /**
     * Returns the point on the given view's edge where the arrow tip sits, in that view's
     * coordinates. Gravities 48, 80, 3 and 5 use edge midpoints; corner gravities use
     * arrowEdgeOffset in from the left or right. Example: width 300 with gravity 85 and offset 84
     * gives (216, height). Any other gravity leaves (0, 0). The outline provider passes the
     * popup's own view here.
     */
    public PointF getAnchorPoint(View anchor) {
        AppMethodBeat.i(38379);
        PointF result = new PointF(0.0F, 0.0F);
        int width = anchor.getWidth();
        int height = anchor.getHeight();
        switch (gravity) {
            case 80:
                result.x = (float) width / 2.0F;
                result.y = (float) height;
                break;
            case 83:
                result.x = (float) arrowEdgeOffset;
                result.y = (float) height;
                break;
            case 85:
                result.x = (float) (width - arrowEdgeOffset);
                result.y = (float) height;
                break;
            case 48:
                result.x = (float) width / 2.0F;
                result.y = 0.0F;
                break;
            case 51:
                result.x = (float) arrowEdgeOffset;
                result.y = 0.0F;
                break;
            case 53:
                result.x = (float) (width - arrowEdgeOffset);
                result.y = 0.0F;
                break;
            case 3:
                result.x = 0.0F;
                result.y = (float) height / 2.0F;
                break;
            case 5:
                result.x = (float) width;
                result.y = (float) height / 2.0F;
        }

        AppMethodBeat.o(38379);
        return result;
    }

    /**
     * Returns the anchor point plus arrowOffset; the returned PointF is the same object that
     * applyOffset changed.
     */
    public PointF getOffsetAnchorPoint(View anchor) {
        AppMethodBeat.i(38350);
        PointF anchorPoint = this.getAnchorPoint(anchor);
        this.applyOffset(anchorPoint);
        AppMethodBeat.o(38350);
        return anchorPoint;
    }

    /**
     * Measures title, subtitle and detail with no constraints and stacks the two buttons
     * vertically when their combined width plus 10 dp exceeds the title width. Example at density
     * 3: subtitle 120 px plus detail 150 px plus 30 px is 300 px, which beats a 280 px title, so
     * the row turns vertical unless stackedButtons is set. It runs before each show on supported
     * ROMs.
     */
    public final void updateButtonLayout() {
        AppMethodBeat.i(37959);
        if (contentHolder == null) {
            AppMethodBeat.o(37959);
            return;
        }
        LinearLayout rootButtonView = contentHolder.getContainer();
        if (rootButtonView != null) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            if (contentHolder.getTitleView() != null) {
                contentHolder.getTitleView().measure(widthSpec, heightSpec);
            }
            if (contentHolder.getSubtitleView() != null) {
                contentHolder.getSubtitleView().measure(widthSpec, heightSpec);
            }

            if (contentHolder.getDetailView() != null) {
                contentHolder.getDetailView().measure(widthSpec, heightSpec);
            }

            int totalButtonWidth = (contentHolder.getSubtitleView() == null ? 0 : contentHolder.getSubtitleView().getMeasuredWidth()) + ((contentHolder.getDetailView() == null ? 0 : contentHolder.getDetailView().getMeasuredWidth())) + dpToPx(context, 10);
            final float titleViewWidth = contentHolder.getTitleView().getMeasuredWidth();

            if (totalButtonWidth > titleViewWidth && !stackedButtons) {
                rootButtonView.setOrientation(LinearLayout.VERTICAL);
                if (contentHolder.getDetailView() != null) {
                    // The detail view is given a copy of the subtitle's LayoutParams. Both then have
                    // start margin 0 and the 12dp bottom margin.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentHolder.getSubtitleView().getLayoutParams();
                    params.setMarginStart(0);
                    if (contentHolder.getDetailView().getVisibility() == View.VISIBLE) {
                        params.bottomMargin = dpToPx(context, 12);
                    }
                    contentHolder.getDetailView().setLayoutParams(new LinearLayout.LayoutParams(params));
                }
            } else {
                // Horizontal case: the detail view gets a start margin from a dimension resource,
                // and the button container gets the same value as its bottom margin.
                rootButtonView.setOrientation(LinearLayout.HORIZONTAL);
                if (contentHolder.getDetailView() != null) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentHolder.getDetailView().getLayoutParams();
                    int sideMargin = ResourceUtils.getDimensionPixelSize(context, VersionUtil.isOverSeas() ? R.dimen.torviria_vtipspopupwindow_help_tips_button_margin_vos7_0 : R.dimen.torviria_vtipspopupwindow_help_tips_button_margin_rom14_0);
                    params.setMarginStart(sideMargin);
                    ViewUtils.setMarginBottom(contentHolder.getContainer(), sideMargin);

                    contentHolder.getDetailView().setLayoutParams(params);
                }
            }
        }
        AppMethodBeat.o(37959);
    }

    /**
     * False for a null context or when suppressRtl or forceLayoutLtr is set; otherwise true only
     * for an RTL configuration. setArrowGravity uses it to mirror sides.
     */
    public boolean isRtlLayoutAllowed(Context context) {
        AppMethodBeat.i(38571);
        boolean allowed;
        if (context == null) {
            allowed = false;
        } else {
            allowed = suppressRtl || forceLayoutLtr ? false : context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        }
        AppMethodBeat.o(38571);
        return allowed;
    }

    /**
     * Works out the drop-down offsets that put the arrow tip on the anchor, clamps the scroll view
     * height to the room left on screen, then shows the window with the caller's xoff and yoff
     * added on top. A null anchor only logs. The detach listener is removed before it is added, so
     * repeated calls keep a single registration.
     */
    public void showPointTo(View anchor, int xoff, int yoff, boolean hasArrow) {
        AppMethodBeat.i(37507);
        if (anchor == null) {
            TorviRiaLog.logDebug(TAG, "showPointTo-anchor is null");
            AppMethodBeat.o(37507);
            return;
        }

        anchor.removeOnAttachStateChangeListener(attachStateListener);
        anchor.addOnAttachStateChangeListener(attachStateListener);

        int xoffPixel = 0;
        int yoffPixel = 0;
        int anchorWidth = anchor.getMeasuredWidth();
        int anchorHeight = anchor.getMeasuredHeight();

        Size endSize = getContentSize();
        // Offsets are relative to showAsDropDown's default spot below the anchor's left edge.
        // Example for 48 with an arrow: content 300 px and anchor 100 px give xoff (200 * -1) / 2
        // = -100, centring the popup under the anchor. For 80, anchor 50, content 200 and arrow 20
        // give yoff -270, lifting the popup above the anchor.
        switch (gravity) {
            case 80:
                if (hasArrow) {
                    xoffPixel = (endSize.getWidth() - anchorWidth) * -1 / 2;
                }
                yoffPixel = -anchorHeight - (int) endSize.getHeight() - getArrowHeight();
                break;
            case 83:
                if (hasArrow) {
                    // Example: anchor 100 px and edge offset 84 px give 50 - 84 = -34. The arrow,
                    // 84 px in from the popup's left, then meets the anchor's centre.
                    xoffPixel = (int) ((float) anchorWidth / 2.0F) - arrowEdgeOffset;
                }
                yoffPixel = -anchorHeight - (int) endSize.getHeight() - getArrowHeight();
                break;
            case 85:
                if (hasArrow) {
                    // Example: content 300, anchor 100 and offset 84 give -(300 - 50 - 84) = -166.
                    // The arrow at 216 px then lands at -166 + 216 = 50, the anchor's centre.
                    xoffPixel = (endSize.getWidth() - (int) ((float) anchorWidth / 2.0F) - arrowEdgeOffset) * -1;
                }
                yoffPixel = -anchorHeight - (int) endSize.getHeight() - getArrowHeight();
                break;
            case 5:
                if (hasArrow) {
                    // Right arrow: the popup sits left of the anchor, one content width plus the
                    // arrow height away. It is centred vertically, because its top lands at the
                    // anchor bottom minus half of content height plus anchor height.
                    xoffPixel = (endSize.getWidth() + getArrowHeight()) * -1;
                    yoffPixel = -(endSize.getHeight() + anchorHeight) / 2;
                }
                break;
            case 3:
                if (hasArrow) {
                    // Left arrow: the popup starts at the anchor's right edge, with the same
                    // vertical centring.
                    xoffPixel = anchorWidth;
                    yoffPixel = -(endSize.getHeight() + anchorHeight) / 2;
                }
                break;
            case 48:
                if (hasArrow) {
                    xoffPixel = (endSize.getWidth() - anchorWidth) * -1 / 2;
                }
                break;
            case 51:
                if (hasArrow) {
                    xoffPixel = (int) ((float) anchorWidth / 2.0F) - arrowEdgeOffset;
                }
                break;
            case 53:
                if (hasArrow) {
                    xoffPixel = (endSize.getWidth() - (int) ((float) anchorWidth / 2.0F) - arrowEdgeOffset) * -1;
                }
        }

        // Domestic RTL shift for arrowed popups unless keepOffset or forceLayoutLtr is set. On
        // tablets or with flipOffset, x moves by the window width from getWidth() minus the anchor
        // width; otherwise it moves left by the anchor width.
        if (!VersionUtil.isOverSeas() && !keepOffset && !forceLayoutLtr && isRtlLayout(context) && hasArrow) {
            if (flipOffset || FoldUtil.isTablet()) {
                xoffPixel += getWidth() - anchorWidth;
            } else {
                xoffPixel -= anchorWidth;
            }
        }

        // The height clamp runs only when a holder with a root scroll view exists.
        if (contentHolder != null && contentHolder.getRootView() != null) {

            int[] anchorLocation = new int[2];
            int[] anchorPixel = new int[]{anchor.getMeasuredWidth(), anchor.getMeasuredHeight()};
            anchor.getLocationOnScreen(anchorLocation);
            Rect screenRect = new Rect();

            anchor.getRootView().getWindowVisibleDisplayFrame(screenRect);

            int[] rootLocation = new int[2];
            anchor.getRootView().getLocationOnScreen(rootLocation);
            int[] anchorViewLocation = new int[]{anchorLocation[0] - rootLocation[0], anchorLocation[1] - rootLocation[1]};

            // fixTop reduces to rootLocation[1], so anchorBottom is the anchor's bottom edge in
            // screen coordinates.
            int fixTop = anchorLocation[1] - (anchorLocation[1] - rootLocation[1]);
            int anchorBottom = anchorViewLocation[1] + anchorPixel[1] + fixTop;

            // Free room below and above the anchor, each capped at the content cap plus spacing
            // plus arrow height and moved by the caller's yoff. Example at density 3 with a 30 px
            // arrow: the cap is 552 + 30 + 30 = 612, so 400 px below the anchor with yoff 0 gives
            // spaceDown 400.
            int spaceDown = Math.min(this.maxContentHeight + dpToPx(context, arrowSpacing) + getArrowHeight(), screenRect.bottom - anchorBottom) - yoff;
            int spaceUp = Math.min(this.maxContentHeight + dpToPx(context, arrowSpacing) + getArrowHeight(), anchorBottom - anchorPixel[1] - screenRect.top) + yoff;

            // The root is reset to wrap content first, so a height clamped on an earlier show is
            // not carried over.
            ViewGroup.LayoutParams newParams = contentHolder.getRootView().getLayoutParams();
            newParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            contentHolder.getRootView().setLayoutParams(newParams);

            switch (gravity) {
                case 80:
                case 83:
                case 85: {
                    // Bottom arrow, popup above: if the content is taller than the room above
                    // minus 10 dp, the scroll view is limited to that room less 42 dp, the arrow
                    // and the button row. yoff is then recomputed from the new content size.
                    int spaceForVertical = dpToPx(context, 42) + getArrowHeight();
                    if (contentHolder.getContainer() != null) {
                        spaceForVertical += contentHolder.getContainer().getMeasuredHeight();
                    }
                    if (getContentSize().getHeight() > spaceUp - dpToPx(context, 10)) {
                        newParams.height = spaceUp - spaceForVertical;
                        contentHolder.getRootView().setLayoutParams(newParams);
                        yoffPixel = -anchorHeight - getContentSize().getHeight() - getArrowHeight();
                    }
                }
                break;
                case 3:
                case 5: {
                    // Side arrows centre on the anchor, so the room is above plus below plus the
                    // anchor height. The height is also capped at maxContentHeight less the top
                    // and bottom margins.
                    int spaceForHorizontal = dpToPx(context, arrowSpacing * 2 + 32) + getArrowHeight();
                    if (contentHolder.getContainer() != null) {
                        spaceForHorizontal += contentHolder.getContainer().getMeasuredHeight();
                    }
                    int finalSpaceTotal = spaceUp + spaceDown + anchorPixel[1];
                    if (getContentSize().getHeight() > finalSpaceTotal - dpToPx(context, arrowSpacing)) {
                        int marginTopBottom = ResourceUtils.getDimensionPixelSize(context, VersionUtil.isOverSeas() ? R.dimen.torviria_vtipspopupwindow_margin_top_bottom_vos7_0 : R.dimen.torviria_vtipspopupwindow_margin_top_bottom_rom14_0);
                        newParams.height = Math.min(finalSpaceTotal - spaceForHorizontal, maxContentHeight - marginTopBottom * 2);
                        contentHolder.getRootView().setLayoutParams(newParams);
                    }
                }
                break;
                case 48:
                case 51:
                case 53: {
                    // Top arrow, popup below: same clamp as the bottom case but against the room
                    // below, and yoff stays as computed.
                    int spaceForVertical = dpToPx(context, 42) + getArrowHeight();
                    if (contentHolder.getContainer() != null) {
                        spaceForVertical += contentHolder.getContainer().getMeasuredHeight();
                    }
                    if (getContentSize().getHeight() > spaceDown - dpToPx(context, 10)) {
                        newParams.height = spaceDown - spaceForVertical;
                        contentHolder.getRootView().setLayoutParams(newParams);
                    }
                }
                break;
                default:
            }
        }
        TorviRiaLog.logInfo(TAG, "[showPointTo]:defXOff = " + xoffPixel + ",xoff=" + xoff + ",defYOff = " + yoffPixel + ",yoff=" + yoff);
        // Overseas builds pass Gravity.LEFT explicitly. Both branches dispatch a trace join point
        // carrying the final offsets before calling showAsDropDown.
        if (VersionUtil.isOverSeas()) {
            int finalXOff = xoffPixel + xoff;
            int finalYOff = yoffPixel + yoff;
            JoinPoint joinPoint = JoinPointFactory.newInvoker(joinPointShowDropDownOffset, this, this, new Object[]{anchor, Boxing.boxInt(finalXOff), Boxing.boxInt(finalYOff), Boxing.boxInt(Gravity.LEFT)});
            ShowTipsTracer.getInstance().dispatch(joinPoint);
            this.showAsDropDown(anchor, finalXOff, finalYOff, Gravity.LEFT);
        } else {
            int finalXOff = xoffPixel + xoff;
            int finalYOff = yoffPixel + yoff;
            JoinPoint joinPoint = JoinPointFactory.newInvoker(joinPointShowDropDown, this, this, new Object[]{anchor, Boxing.boxInt(finalXOff), Boxing.boxInt(finalYOff)});
            ShowTipsTracer.getInstance().dispatch(joinPoint);
            this.showAsDropDown(anchor, finalXOff, finalYOff);
        }
        AppMethodBeat.o(37507);
    }

    /**
     * Returns a themed wrapper over the given context with the overseas or domestic popup style;
     * the constructor keeps this wrapper as this.context.
     */
    public static Context wrapWithTheme(Context context) {
        AppMethodBeat.i(38725);
        int themeResId;
        if (VersionUtil.isOverSeas()) {
            themeResId = R.style.VTipsPopupWindow_Overseas_Vos7_0;
        } else {
            themeResId = R.style.VTipsPopupWindow_Domestic_Rom15_0;
        }
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, themeResId);
        AppMethodBeat.o(38725);
        return wrapper;
    }

    /**
     * On API 34 and up, clips the animated view to a rounded body joined with the arrow shape.
     * Below that, or with no animated view, it changes nothing. Tool tips also get
     * elevationListener on the given view.
     */
    public void setArrowOutline(final View view) {
        AppMethodBeat.i(38415);
        if (this.animatedView == null) {
            AppMethodBeat.o(38415);
            return;
        }

        if (isApi34OrHigher()) {
            if (this.tipType == 1) {
                view.addOnLayoutChangeListener(this.elevationListener);
            }

            int ar = dpToPx(this.context, 12);
            // Radius: customArrowRadius when it is not -1. Otherwise 12 dp, unless
            // followSystemRadius is set and the ROM is compatible or at merged version 14 or
            // later; then version 15 and later use VThemeIconUtils.a(...) and older ones use
            // getIconMarginPx(). Because && binds tighter than ||, the 12 dp case means not
            // following system radius, or both not compatible and below 14.
            ar = customArrowRadius == -1 ? (!followSystemRadius || !DeviceInfo2.isCompatibleRom(this.context) && (!(DeviceInfo2.getMergedRomVersion(this.context) >= 14.0F)) ? ar : (DeviceInfo2.isAboveVersion15(this.context) ? VThemeIconUtils.a(this.context, 100, this.followSystemRadius, maxFilletLevel) : getIconMarginPx())) : customArrowRadius;

            final int cornerRadius = ar;
            this.animatedView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    AppMethodBeat.i(36653);
                    PointF anchor = TipsPopupWindow.this.getOffsetAnchorPoint(view);
                    Path path = new Path();
                    Path arrow = new Path();
                    switch (TipsPopupWindow.this.gravity) {
                        case 80:
                        case 83:
                        case 85:
                            // The rounded body leaves a strip of arrow height on the arrow's side,
                            // and the arrow path fills that strip out to the tip.
                            path.addRoundRect(new RectF(0.0F, 0.0F, (float) view.getWidth(), (float) (view.getHeight() - TipsPopupWindow.this.getArrowHeight())), (float) cornerRadius, (float) cornerRadius, Path.Direction.CW);
                            TipsPopupWindow.this.addArrowPath(arrow, anchor, view);
                            break;
                        case 48:
                        case 51:
                        case 53:
                            path.addRoundRect(new RectF(0.0F, (float) TipsPopupWindow.this.getArrowHeight(), (float) view.getWidth(), (float) view.getHeight()), (float) cornerRadius, (float) cornerRadius, Path.Direction.CW);
                            TipsPopupWindow.this.addArrowPath(arrow, anchor, view);
                            break;
                        case 5:
                            path.addRoundRect(new RectF(0.0F, 0.0F, (float) (view.getWidth() - TipsPopupWindow.this.getArrowHeight()), (float) view.getHeight()), (float) cornerRadius, (float) cornerRadius, Path.Direction.CW);
                            TipsPopupWindow.this.addArrowPath(arrow, anchor, view);
                            break;
                        case 3:
                            path.addRoundRect(new RectF((float) TipsPopupWindow.this.getArrowHeight(), 0.0F, (float) view.getWidth(), (float) view.getHeight()), (float) cornerRadius, (float) cornerRadius, Path.Direction.CW);
                            TipsPopupWindow.this.addArrowPath(arrow, anchor, view);
                    }

                    arrow.close();
                    path.op(arrow, Path.Op.UNION);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        outline.setPath(path);
                    }
                    AppMethodBeat.o(36653);
                }
            });
            // With clipToOutline the arrow shape also clips the view's drawing, not only its
            // shadow.
            this.animatedView.setClipToOutline(true);
        }
        AppMethodBeat.o(38415);
    }

    /**
     * Arrowed form of showPointTo.
     */
    public void showPointToAnchor(View anchor, int xoff, int yoff) {
        AppMethodBeat.i(37512);
        this.showPointTo(anchor, xoff, yoff, true);
        AppMethodBeat.o(37512);
    }

    /**
     * Builds the standard tool tip: it inflates the text-style layout, styles the text, wires the
     * close button, records the views in a new holder and attaches the result as content. It sets
     * tipType to 1 and makes the window focusable, and returns the holder so the caller can reach
     * the views.
     */
    public ItemViewHolder3 createContent(CharSequence text) {
        AppMethodBeat.i(38000);
        tipType = 1;

        LayoutInflater inflater = LayoutInflater.from(context);

        View contentView = inflater.inflate(context.getResources().getLayout(PopupTextStyle.getTextStyleRes(context)), null, false);

        View contentLayout = contentView.findViewById(R.id.content_root_layout);

        if (forceLayoutLtr && contentLayout != null) {
            contentLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        TextView content = contentView.findViewById(R.id.tips_text);
        ScrollView scrollView = contentView.findViewById(R.id.scroll_view);
        if (maxWidth != -1) {
            content.setMaxWidth(maxWidth);
        }
        applyTextStyle(content);
        content.setTextColor(context.getResources().getColor(R.color.torviria_vtipspopupwindow_tool_text_color_rom14_0));
        ImageButton contentImg = contentView.findViewById(R.id.tips_img);
        if (closeClickListener != null) {
            contentImg.setOnClickListener(closeClickListener);
        } else {
            contentImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(37077);
                    TipsPopupWindow.this.dismiss();
                    AppMethodBeat.o(37077);
                }
            });
        }
        TipsPopupIcons.setPopupIcon(context, contentImg, tipType);
        ViewUtils.setLayoutHeight(contentImg, ResourceUtils.getDimensionPixelSize(context, VersionUtil.isOverSeas() ? R.dimen.torviria_vtipspopupwindow_close_image_width_vos7_0 : R.dimen.torviria_vtipspopupwindow_close_image_width_rom14_0));

        // The holder must exist before updateTextGravityOnLayout, configureScrollBar and
        // attachCustomView, since each reads contentHolder.
        contentHolder = new ItemViewHolder3();
        contentHolder.setArrowView(contentImg);
        contentHolder.setTitleView(content);
        contentHolder.setRootView(scrollView);
        // Position value: 72 dp overseas or 67 dp domestic on supported ROMs, otherwise 28 dp.
        int contentImgHeight = DeviceInfo2.isSupportedRom(context) ? (VersionUtil.isOverSeas() ? 72 : 67) : 28;
        contentHolder.setPosition(dpToPx(context, contentImgHeight));
        // LinkMovementMethod lets link spans in the text receive clicks.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(text);

        ViewUtils.enableTouchFeedback(contentImg);

        updateTextGravityOnLayout();

        setFocusable(true);
        configureScrollBar(scrollView);

        attachCustomView(contentView);

        ItemViewHolder3 holder = contentHolder;
        AppMethodBeat.o(38000);
        return holder;
    }

    /**
     * Resolves the requested gravity to a physical side and stores it here and in tipsLayout. When
     * isRtlLayoutAllowed is true: LEFT or START becomes 5, RIGHT or END becomes 3, BOTTOM|RIGHT or
     * BOTTOM|END becomes 83, TOP|START becomes 53, TOP|END becomes 51 and BOTTOM|START becomes 85.
     * Without RTL these map to their left or right forms. Any other value, including 48, 51, 53,
     * 80 and 83, is stored unchanged.
     */
    public void setArrowGravity(int gravity) {
        AppMethodBeat.i(38178);
        // START/END based values are mirrored to LEFT/RIGHT depending on the layout direction
        switch (gravity) {
            case 3:
            case 8388611:
                if (this.isRtlLayoutAllowed(context)) {
                    this.gravity = 5;
                    tipsLayout.setArrowGravity(this.gravity);
                } else {
                    this.gravity = 3;
                    tipsLayout.setArrowGravity(this.gravity);
                }
                break;
            case 5:
            case 8388613:
                if (this.isRtlLayoutAllowed(context)) {
                    this.gravity = 3;
                    tipsLayout.setArrowGravity(this.gravity);
                } else {
                    this.gravity = 5;
                    tipsLayout.setArrowGravity(this.gravity);
                }
                break;
            case 85:
            case 8388693:
                if (this.isRtlLayoutAllowed(context)) {
                    this.gravity = 83;
                    tipsLayout.setArrowGravity(this.gravity);
                } else {
                    this.gravity = 85;
                    tipsLayout.setArrowGravity(this.gravity);
                }
                break;
            case 8388659:
                if (this.isRtlLayoutAllowed(context)) {
                    this.gravity = 53;
                    tipsLayout.setArrowGravity(this.gravity);
                } else {
                    this.gravity = 51;
                    tipsLayout.setArrowGravity(this.gravity);
                }
                break;
            case 8388661:
                if (this.isRtlLayoutAllowed(context)) {
                    this.gravity = 51;
                    tipsLayout.setArrowGravity(this.gravity);
                } else {
                    this.gravity = 53;
                    tipsLayout.setArrowGravity(this.gravity);
                }
                break;
            case 8388691:
                if (this.isRtlLayoutAllowed(context)) {
                    this.gravity = 85;
                    tipsLayout.setArrowGravity(this.gravity);
                } else {
                    this.gravity = 83;
                    tipsLayout.setArrowGravity(this.gravity);
                }
                break;
            default:
                this.gravity = gravity;
                if (tipsLayout != null) {
                    tipsLayout.setArrowGravity(gravity);
                }
        }
        AppMethodBeat.o(38178);
    }

    /**
     * Shifts the point in place by arrowOffset along the arrow's edge; other gravities leave it as
     * it is.
     */
    public PointF applyOffset(PointF anchor) {
        switch (this.gravity) {
            case 48:
            case 51:
            case 53:
            case 80:
            case 83:
            case 85:
                anchor.x = anchor.x + (float) this.arrowOffset;
                break;
            case 3:
            case 5:
                anchor.y = anchor.y + (float) this.arrowOffset;
        }

        return anchor;
    }

    /**
     * Draws the arrow triangle with a rounded tip. Half the arrow width over its height gives the
     * half-angle at the tip; currentR is the radius of the arc that rounds the tip, and altitude
     * offsets that arc's box from the anchor. Example: width 20 and height 10 give 45 degrees,
     * currentR about 4.24 and altitude about 1.76.
     */
    public final void addArrowPath(Path arrow, PointF anchor, View contenView) {
        AppMethodBeat.i(38486);
        float arrowWidth = (float) getArrowWidth() / 2.0F;
        float arrowHeight = (float) getArrowHeight();
        double angle = Math.toDegrees(Math.atan(arrowWidth / arrowHeight));
        double radian = Math.toRadians(angle);
        double sinValue = Math.sin(radian);
        double cosValue = Math.cos(radian);
        double currentR = 3.0 / sinValue;
        double altitude = 3.0 - (currentR - currentR * cosValue);

        // The bits are tested in the order top, bottom, left, right, so corner gravities use the
        // top or bottom branch. Example: 85 & 0x30 is 16, not 48, but 85 & 0x50 is 80.
        if ((gravity & 0x30) == 48) {
            arrow.moveTo(anchor.x - (float) getArrowWidth() / 2.0F, (float) getArrowHeight());
            arrow.lineTo(anchor.x - (float) 3, anchor.y + (float) 3);
            // Top arrow: the arc sweeps 2 × angle degrees centred on 270, the top of its circle.
            arrow.arcTo((float) (anchor.x - currentR), (float) altitude, (float) (anchor.x + currentR),
                    (float) (altitude + 2 * currentR),
                    (float) (270 - angle), (float) (2 * angle),
                    false);
            arrow.lineTo(anchor.x + (float) 3, anchor.y + (float) 3);
            arrow.lineTo(anchor.x + (float) getArrowWidth() / 2.0F, (float) getArrowHeight());
        } else if ((gravity & 0x50) == 80) {

            arrow.moveTo(anchor.x - (float) getArrowWidth() / 2.0F, anchor.y - (float) getArrowHeight());
            arrow.lineTo(anchor.x - (float) 3, anchor.y - (float) 3);
            // Bottom arrow: the arc's circle lies above the tip, and the sweep is centred on 90,
            // its lowest point.
            arrow.arcTo((float) (anchor.x - currentR), (float) (anchor.y - altitude - (2 * currentR)),
                    (float) (anchor.x + currentR),
                    (float) (anchor.y - altitude),
                    (float) (90 - angle), (float) (2 * angle),
                    false);
            arrow.lineTo(anchor.x + (float) 3, anchor.y - (float) 3);
            arrow.lineTo(anchor.x + (float) getArrowWidth() / 2.0F, anchor.y - (float) getArrowHeight());
        } else if ((gravity & 3) == 3) {

            arrow.moveTo((float) getArrowHeight(), anchor.y - (float) getArrowWidth() / 2.0F);
            arrow.lineTo(anchor.x + (float) 3, anchor.y - (float) 3);
            // Left arrow: the sweep is centred on 180, the left side of a circle placed to the
            // right of the tip.
            arrow.arcTo((float) (anchor.x + altitude), (float) (anchor.y - currentR),
                    (float) (anchor.x + altitude + (2 * currentR)),
                    (float) (anchor.y + currentR),
                    (float) (180 - angle), (float) (2 * angle),
                    false);

            arrow.lineTo(anchor.x + (float) 3, anchor.y + (float) 3);
            arrow.lineTo((float) getArrowHeight(), anchor.y + (float) getArrowWidth() / 2.0F);
        } else if ((gravity & 5) == 5) {

            // Right arrow: the path starts from the body's right edge, at view width minus arrow
            // height.
            arrow.moveTo(contenView.getWidth() - (float) getArrowHeight(), anchor.y - (float) getArrowWidth() / 2.0F);
            arrow.lineTo(anchor.x - (float) 3, anchor.y - (float) 3);
            // The sweep is centred on 0, the right side of a circle placed to the left of the tip.
            arrow.arcTo((float) (anchor.x - altitude - (2 * currentR)), (float) (anchor.y - currentR),
                    (float) (anchor.x - altitude),
                    (float) (anchor.y + currentR),
                    (float) -angle, (float) (2 * angle),
                    false);

            arrow.lineTo(anchor.x - (float) 3, anchor.y + (float) 3);
            arrow.lineTo(contenView.getWidth() - (float) getArrowHeight(), anchor.y + (float) getArrowWidth() / 2.0F);
        }
        AppMethodBeat.o(38486);
    }

    /**
     * Adds a new attach listener to the container's tree observer before each show. On attach it
     * takes the container's parent as the animated view, hides it and shapes its outline for tool
     * tips, then posts the show 36 ms later. On detach it removes itself and, if dismissOnDetach
     * is set, closes at once.
     */
    public void registerWindowAttachListener() {
        AppMethodBeat.i(38522);
        treeObserver = container.getViewTreeObserver();

        windowAttachListener = new ViewTreeObserver.OnWindowAttachListener() {
            @Override
            public void onWindowAttached() {
                AppMethodBeat.i(35589);
                animatedView = (View) container.getParent();
                if (animatedView != null && tipType == 1) {
                    animatedView.setAlpha(0f);
                    TipsPopupWindow.this.setArrowOutline(animatedView);
                }
                container.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(36887);
                        startDelayedShow();
                        AppMethodBeat.o(36887);
                    }
                }, 36L);
                AppMethodBeat.o(35589);
            }

            @Override
            public void onWindowDetached() {
                AppMethodBeat.i(35594);
                container.getViewTreeObserver().removeOnWindowAttachListener(windowAttachListener);
                if (dismissOnDetach) {
                    dismissImmediately();
                }
                AppMethodBeat.o(35594);
            }
        };
        treeObserver.addOnWindowAttachListener(windowAttachListener);
        AppMethodBeat.o(38522);
    }

    /**
     * Overseas builds use weight 500; domestic ones use setTextWeight60.
     */
    public final void applyTextStyle(TextView contentText) {
        AppMethodBeat.i(38720);
        if (VersionUtil.isOverSeas()) {
            TextWeightUtils.applyTextWeight(contentText, 500);
        } else {
            TextWeightUtils.setTextWeight60(contentText);
        }
        AppMethodBeat.o(38720);
    }

    /**
     * Same test as isRtlLayoutAllowed but ignoring the two override flags; showPointTo checks
     * forceLayoutLtr itself.
     */
    public final boolean isRtlLayout(Context context) {
        AppMethodBeat.i(38582);
        boolean rtl;
        if (context == null) {
            rtl = false;
        } else {
            rtl = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        }
        AppMethodBeat.o(38582);
        return rtl;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. Example: 25 dp at density 2.75
     * is 68.75, plus 0.5 is 69.25, giving 69.
     */
    public static int dpToPx(Context context, float dp) {
        AppMethodBeat.i(38627);
        float density = context.getResources().getDisplayMetrics().density;
        int px = (int) (dp * density + 0.5F);
        AppMethodBeat.o(38627);
        return px;
    }

    /**
     * Configures only a VFastScrollView: its scrollbar is enabled, recoloured on version 16 and
     * up, and shown from a posted Runnable.
     */
    public final void configureScrollBar(ScrollView scrollView) {
        AppMethodBeat.i(38713);
        if (scrollView instanceof VFastScrollView) {
            VFastScrollView fastScrollView = (VFastScrollView) scrollView;
            fastScrollView.setScrollBarEnabled(true);

            if (DeviceInfo2.isAboveVersion16(this.context)) {
                int scrollbarColor = ResourceUtils.getColor(this.context,
                        R.color.torviria_vtipspopupwindow_scrollbar_thumbDrawable_color_rom13_0);
                fastScrollView.setScrollBarColor(scrollbarColor);
            }

            if (contentHolder != null) {
                // With a holder, the scrollbar is shown only for multi-line text. The check is
                // posted so it runs after the next layout pass.
                final TextView titleView = contentHolder.getTitleView();
                fastScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(36250);
                        if (titleView.getLineCount() > 1) {
                            fastScrollView.setScrollBarShow(true);
                        }
                        AppMethodBeat.o(36250);
                    }
                });
            } else {
                // Without a holder, the posted Runnable shows the scrollbar regardless of text
                // length.
                fastScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(36712);
                        fastScrollView.setScrollBarShow(true);
                        AppMethodBeat.o(36712);
                    }
                });
            }
        }
        AppMethodBeat.o(38713);
    }

    /**
     * Reads a value straight from Settings.Global, which returns null when the name has no value.
     */
    public static final String getGlobalSetting(TipsPopupWindow window, ContentResolver resolver, String name, JoinPoint joinPoint) {
        AppMethodBeat.i(38758);
        String value = Settings.Global.getString(resolver, name);
        AppMethodBeat.o(38758);
        return value;
    }
}
