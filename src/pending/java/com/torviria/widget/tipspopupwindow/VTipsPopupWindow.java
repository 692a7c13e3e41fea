/*
 * Shows a tip bubble with an arrow in a popup window next to an anchor view, or wherever the
 * caller places it. The constructor wraps a VTipsContainer. createTipsWithText or setTipsContent
 * fills it, setArrowGravity picks the arrow side, and showAnchored turns that side and the content
 * size into drop-down offsets. Each show path checks the showing and dismissing flags, arranges
 * the buttons and registers a window-attach listener. When the window attaches, that listener
 * takes the container's parent as animatedView, sets its outline for text tips, and 36 ms later
 * runs the scale and fade-in. dismiss plays the reverse animation before the real PopupWindow
 * dismissal.
 */
package com.torviria.widget.tipspopupwindow;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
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
import android.util.Size;
import android.view.Display;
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
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.ButtonStyler;
import com.baidu.ColorRes;
import com.baidu.DebugLogger;
import com.baidu.DeviceUtils;
import com.baidu.DimenRes;
import com.baidu.DimenUtils2;
import com.baidu.DisplayScaleUtils;
import com.baidu.DrawableRes;
import com.baidu.IdRes2;
import com.baidu.LayoutRes2;
import com.baidu.RoundedPathBuilder;
import com.baidu.TextViewStyler;
import com.baidu.TipsViewHolder;
import com.torviria.core.utils.VThemeIconUtils;

import java.lang.reflect.Method;

/**
 * The showing and dismissing flags, together with isShowing(), decide whether a show or dismiss
 * call is accepted; both are cleared only through the animation callbacks or the no-animation
 * branches below.
 */
public class VTipsPopupWindow extends PopupWindow {

    /**
     * Horizontal distance from the popup edge to the arrow tip for corner gravities.
     * computeArrowBase places the tip there and showAnchored subtracts it, so the tip lands over
     * the anchor's centre.
     */
    public static final int arrowInset = DimenUtils2.dpToPx(28);
    // 箭头的偏移量，单位：像素
    public int arrowShift;
    // 是否跟随系统颜色
    public boolean followSystemColor = true;
    // 是否跟随系统圆角
    public boolean followSystemRadius = true;
    /**
     * Source of resources, system services and the layout direction for every RTL check.
     */
    public Context context;
    /**
     * True from dismiss() until the close animation ends or is cancelled, or reset at once when
     * there is no animation; while true, show calls and further dismiss calls are ignored.
     */
    public boolean dismissing;
    /**
     * Root content view given to the window; after attach its parent becomes animatedView.
     */
    public VTipsContainer container;
    /**
     * Supplies arrow width and height, content size and the arrow tip used as the animation pivot;
     * when null, show and dismiss are refused and the size getters fall back.
     */
    public VTipsLayout tipsLayout;
    // 箭头的方向
    public int arrowGravity = Gravity.TOP;
    // 是否处于次屏
    public boolean onSecondaryDisplay = false;
    /**
     * Holds the caller's single content view; its background's alpha is animated with the window,
     * so it needs a background before any animation runs.
     */
    public RelativeLayout contentLayout;
    /**
     * Observer of the container captured at each show, used to register the attach listener.
     */
    public ViewTreeObserver treeObserver = null;
    /**
     * Kept in a field so onWindowDetached can remove the same listener instance.
     */
    public ViewTreeObserver.OnWindowAttachListener windowAttachListener = null;
    /**
     * Set before the window is added and cleared when the entry animation ends, is cancelled or is
     * skipped, or when dismissal begins; it blocks a second show while the first is still
     * attaching or animating.
     */
    public boolean showing = false;
    /**
     * Skips only the entry animation; animateDismiss checks the system setting alone.
     */
    public boolean suppressAnimation = false;
    // 提示框类型，-1 表示未设置
    public int tipType = -1;
    // 提示文本的最大宽度
    public int maxTextWidth = -1;
    // 提示内容的最大高度
    public int maxContentHeight = DimenUtils2.dpToPx(184);
    // 文字样式 tips 的视图
    public TipsViewHolder tipsViews;
    // 动画视图
    public View animatedView;

    /**
     * The window is wrap-content on both axes and uses no window transition, because all motion
     * comes from the ValueAnimators below.
     */
    public VTipsPopupWindow(Context context) {
        super();
        DebugLogger.log("vtipspopupwindow_5.0.0.3", "new instance");
        final Context ctx = context;
        this.context = context;
        // Evaluated once here; layoutChangeListener later reads it to choose the shadow elevation.
        onSecondaryDisplay = isOnSecondaryDisplay(context);
        container = new VTipsContainer(ctx);
        // tipsLayout and contentLayout must be read from the container before any content or
        // background is set on them.
        tipsLayout = container.getVTips();
        contentLayout = container.getVTipsContent();
        tipsLayout.setContentBackground();
        // 弹窗高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 弹窗宽度
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With the popup not focusable, key input stays with the underlying window; an outside
        // touch leads PopupWindow to call dismiss(), which here runs the close animation.
        setOutsideTouchable(true);
        setFocusable(false);
        setContentView(container);
        // Zero turns off the platform's enter and exit animation so it cannot overlap the custom
        // scale and fade.
        setAnimationStyle(0);
        // 计算结果未被使用
        DimenUtils2.dpToPx(DeviceUtils.isLargeScreen() ? 438 : 312);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int xoff, int yoff) {
        // isShowing() alone is not enough: showing covers the span from here until the entry
        // animation ends, and dismissing covers the close animation, during which isShowing() is
        // still true.
        if (isShowing() || showing || dismissing || tipsLayout == null) {
            return;
        }
        // 调整提示框文本的排列方向
        adjustTipsOrientation();
        showing = true;
        // Must be registered before super.showAtLocation so onWindowAttached fires for this window
        // and starts the entry animation.
        attachWindowListener();
        super.showAtLocation(parent, gravity, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // Same guard as showAtLocation; the three-argument call in showAnchored reaches this
        // override through PopupWindow's own delegation.
        if (isShowing() || showing || dismissing || tipsLayout == null) {
            return;
        }
        // 调整提示框文本的排列方向
        adjustTipsOrientation();
        showing = true;
        attachWindowListener();
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void dismiss() {
        // Ignored when the window is not showing, is already closing, or has no layout, so
        // repeated calls during the close animation start nothing new.
        if (!isShowing() || dismissing || tipsLayout == null) {
            return;
        }
        // 设置关闭动画标志位为true
        dismissing = true;
        // Drops any pending timed dismiss message, so it cannot fire again after this dismissal
        // has started.
        dismissHandler.removeMessages(0);
        animateDismiss();
    }

    /**
     * 发送无障碍通知事件
     */
    public final void sendAccessibilityEvent() {
        // Only text tips (tipType 1) with a text view announce themselves; other types return at
        // once.
        if (tipType != 1 || tipsViews == null || tipsViews.getTextView() == null) {
            return;
        }
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // The event is sent only when touch exploration is on, because spoken feedback is the only
        // consumer here.
        if (accessibilityManager == null || !accessibilityManager.isEnabled() || !accessibilityManager.isTouchExplorationEnabled()) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
        // The event reports Toast as its source class, and the text view fills in the spoken
        // content through dispatchPopulateAccessibilityEvent.
        event.setClassName(Toast.class.getName());
        event.setPackageName(context.getPackageName());
        tipsViews.getTextView().dispatchPopulateAccessibilityEvent(event);
        accessibilityManager.sendAccessibilityEvent(event);
    }

    /**
     * 检查当前是否处于次屏环境
     */
    public final boolean isOnSecondaryDisplay(Context context) {
        // Below Android R this always reports the main display.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return false;
        }
        try {
            DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            // Only on multi-display devices is the first display's id compared with 1. Any
            // exception, including an empty display array or a missing service, is caught and
            // yields false.
            if (DeviceUtils.isMultiDisplayDevice()) {
                final int secondDisplayId = 1;
                Display[] displays = displayManager.getDisplays(null);
                // 第一个屏幕的 id 是否为次屏 id
                return displays[0].getDisplayId() == secondDisplayId;
            }
            return false;
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * 根据按钮与提示文本的宽度调整按钮区域的排列方向：按钮总宽度超过文本宽度时竖排，否则横排。
     */
    public final void adjustTipsOrientation() {
        // Natural widths are measured with UNSPECIFIED specs, so parent limits do not shrink them.
        // Example at density 3: buttons of 80 px and 90 px plus the 30 px gap give 200 px; against
        // 180 px of text, the buttons stack vertically.
        if (tipsViews == null) {
            return;
        }
        // 根布局
        LinearLayout parentLayout = tipsViews.getRootLayout();
        // Without a root layout the orientation and spacing are left untouched.
        if (parentLayout != null) {
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // 重新测量，以获取当前的宽度
            tipsViews.getTextView().measure(widthMeasureSpec, heightMeasureSpec);
            tipsViews.getFirstButton().measure(widthMeasureSpec, heightMeasureSpec);
            tipsViews.getSecondButton().measure(widthMeasureSpec, heightMeasureSpec);
            if ((tipsViews.getFirstButton().getMeasuredWidth() + tipsViews.getSecondButton().getMeasuredWidth() + DimenUtils2.dpToPx(10)) > tipsViews.getTextView().getMeasuredWidth()) {
                // 竖向展示
                parentLayout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams buttonLp = (LinearLayout.LayoutParams) tipsViews.getSecondButton().getLayoutParams();
                // In the vertical layout the second button sits under the first, so its start
                // margin is removed. The first button gets a 12 dp bottom gap only when a visible
                // second button follows it.
                buttonLp.setMarginStart(0);
                if (tipsViews.getSecondButton().getVisibility() == View.VISIBLE) {
                    tipsViews.getFirstButton().setPadding(0, 0, 0, DimenUtils2.dpToPx(12));
                }
                tipsViews.getSecondButton().setLayoutParams(buttonLp);
            } else {
                // 横向展示
                parentLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams buttonLp = (LinearLayout.LayoutParams) tipsViews.getSecondButton().getLayoutParams();
                // The 10 dp start margin equals the gap counted in the width test above; in this
                // row layout the first button always gets 16 dp of bottom padding.
                buttonLp.setMarginStart(DimenUtils2.dpToPx(10));
                tipsViews.getFirstButton().setPadding(0, 0, 0, DimenUtils2.dpToPx(16));
                tipsViews.getSecondButton().setLayoutParams(buttonLp);
            }
        }
    }

    public final boolean isRtl(Context context) {
        // A null context is treated as left-to-right.
        if (context == null) {
            return false;
        }
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * 设置自定义View
     */
    public View setTipsContent(View view) {
        // Replaces whatever content was there, so exactly one child remains. tipType and tipsViews
        // are passed to the container before the background is chosen, and both must be set before
        // this call.
        contentLayout.removeAllViews();
        contentLayout.addView(view);
        container.setTipType(tipType);
        container.setViewWrap(tipsViews);
        // Type 0 gets a transparent window background and no elevation. Any other value than 0 or
        // 1, such as the default -1, leaves the background and elevation unchanged.
        if (tipType == 0) {
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setElevation(0);
            hideFromAccessibility();
        } else if (tipType == 1) {
            // From API 34 the window background is the plain tool background colour. Below that,
            // the ColorDrawable subclass overrides draw to paint fully transparent, so the window
            // keeps a background object while showing nothing.
            if(isSdkAtLeast34()) {
                setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(ColorRes.torviria_vtipspopupwindow_tool_background_color_rom14_0)));
            }else{
                setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(ColorRes.torviria_vtipspopupwindow_tool_shadow_color_rom_14_0)) {
                    @Override
                    public void draw(Canvas canvas) {
                        Rect rect = getBounds();
                        Paint paint = new Paint();
                        paint.setColor(0x00_00000000);
                        canvas.drawRect(rect, paint);
                    }
                });
            }
            // The elevation comes from a dimension resource; on API 34 and up,
            // layoutChangeListener overrides it with its own value on each layout.
            setElevation(DimenUtils2.getDimension(context, DimenRes.torviria_vtipspopupwindow_elevation_rom14_0));
            hideFromAccessibility();
        }
        // Both follow flags are read at this moment, so changing them afterwards has no effect
        // until content is set again.
        container.setFollowSystemColor(followSystemColor);
        container.setFollowSystemRadius(followSystemRadius);
        return view;
    }


    /**
     * Runs on every layout of the animated view when setupOutline registered it (API 34 and up).
     * Elevation is set first and the hidden light-source methods are then called by reflection
     * with the fixed values shown. If a lookup or call throws, the catch overwrites that elevation
     * with the resource value, adds the fixed spot shadow colour on P and up, and logs the error.
     */
    public final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            try {
                @SuppressLint("PrivateApi") Class<?> viewClazz = Class.forName("android.view.View");
                @SuppressLint("SoonBlockedPrivateApi") Method setLightSourceGeometry = viewClazz.getMethod("setLightSourceGeometry", float.class, float.class, float.class, float.class);
                @SuppressLint("SoonBlockedPrivateApi") Method setLightSourceAlpha = viewClazz.getMethod("setLightSourceAlpha", float.class, float.class);
                // 根据是否处于次屏设置阴影高度
                v.setElevation(onSecondaryDisplay ? 150 : 208);
                float lightX = 0;
                float lightY = 0;
                float lightZ = 10000.0f;
                float lightRadius = 2650;
                setLightSourceGeometry.setAccessible(true);
                setLightSourceGeometry.invoke(v, lightX, lightY, lightZ, lightRadius);
                float amb1 = 0f;
                float amb2 = 0.13f;
                setLightSourceAlpha.setAccessible(true);
                setLightSourceAlpha.invoke(v, amb1, amb2);
                v.invalidate();
            } catch (Exception e) {
                v.setElevation(DimenUtils2.getDimension(context, DimenRes.torviria_vtipspopupwindow_elevation_rom14_0));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    String color = "#64000000";
                    v.setOutlineSpotShadowColor(Color.parseColor(color));
                }
                DebugLogger.logError("VTipsPopupWindow", "setLightSourceGeometry: ", e);
            }
        }
    };

    /**
     * When the anchor leaves its window, the popup closes at once, without animation, since the
     * anchor can no longer be followed.
     */
    public final View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {

        @Override
        public void onViewAttachedToWindow(View v) {

        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Unregisters first, so a later reattach of the same anchor does not close a future
            // popup.
            v.removeOnAttachStateChangeListener(this);
            dismissPopup();
        }
    };

    public final void setupOutline(View animatedView) {
        // Outline shaping and the custom shadow apply only from API 34, the same threshold
        // setTipsContent uses for the opaque background.
        if (!isSdkAtLeast34()) {
            return;
        }
        animatedView.addOnLayoutChangeListener(layoutChangeListener);
        // 跟随系统圆角时，按系统圆角档位设置圆角大小
        int radius = DimenUtils2.dpToPx(12);
        // With followSystemRadius on ROM version 14 or later, the value from VThemeIconUtils.i()
        // picks the radius: 0 gives 4 dp, 2 gives 17 dp, 3 gives 24 dp, and anything else keeps 12
        // dp.
        if (followSystemRadius && DisplayScaleUtils.getRomVersion(context) >= 14) {
            switch (VThemeIconUtils.i()) {
                case 0:
                    radius = DimenUtils2.dpToPx(4);
                    break;
                case 2:
                    radius = DimenUtils2.dpToPx(17);
                    break;
                case 3:
                    radius = DimenUtils2.dpToPx(24);
                    break;
                default:
                    radius = DimenUtils2.dpToPx(12);
            }
        }
        int finalRadius = radius;
        // Uses the field rather than the parameter; attachWindowListener sets the field to the
        // same view just before calling this.
        this.animatedView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The body is a rounded rectangle inset by the arrow height on the arrow's side,
                // joined with a triangle whose tip is the arrow point. When RoundedPathBuilder
                // returns null, an addRoundRect path takes its place.
                PointF pointF = computeArrowPoint(view);
                Path path = new Path();
                Path triangle = new Path();
                RectF rectF = new RectF(0, 0, view.getWidth(), view.getHeight());
                switch (arrowGravity) {
                    case Gravity.TOP:
                    case Gravity.LEFT | Gravity.TOP:
                    case Gravity.RIGHT | Gravity.TOP:
                        Path path_0_top = RoundedPathBuilder.build(0, getArrowHeight(), view.getWidth(), view.getHeight(), finalRadius);
                        if (path_0_top != null) {
                            path.set(path_0_top);
                        } else {
                            rectF.top = getArrowHeight();
                            path.addRoundRect(rectF, finalRadius, finalRadius, Path.Direction.CW);
                        }
                        // The triangle's base sits 3 px inside the body, so the union overlaps
                        // with no seam. Example: TOP with width 300, arrow 30 by 12 and shift 0
                        // gives tip (150,0) and base points (135,15) and (165,15).
                        triangle.moveTo(pointF.x - getArrowWidth() / 2.0f, getArrowHeight() + 3);
                        triangle.lineTo(pointF.x, pointF.y);
                        triangle.lineTo(pointF.x + getArrowWidth() / 2.0f, getArrowHeight() + 3);
                        break;
                    case Gravity.LEFT:
                        Path path_left = RoundedPathBuilder.build(getArrowHeight(), 0, view.getWidth(), view.getHeight(), finalRadius);
                        if (path_left != null) {
                            path.set(path_left);
                        } else {
                            rectF.left = getArrowHeight();
                            path.addRoundRect(rectF, finalRadius, finalRadius, Path.Direction.CW);
                        }
                        triangle.moveTo(getArrowHeight() + 3, pointF.y - getArrowWidth() / 2.0f);
                        triangle.lineTo(pointF.x, pointF.y);
                        triangle.lineTo(getArrowHeight() + 3, pointF.y + getArrowWidth() / 2.0f);
                        break;
                    case Gravity.RIGHT:
                        Path path_right = RoundedPathBuilder.build(0, 0, view.getWidth() - getArrowHeight(), view.getHeight(), finalRadius);
                        if (path_right != null) {
                            path.set(path_right);
                        } else {
                            rectF.right = view.getWidth() - getArrowHeight();
                            path.addRoundRect(rectF, finalRadius, finalRadius, Path.Direction.CW);
                        }
                        triangle.moveTo(view.getWidth() - getArrowHeight() - 3, pointF.y - getArrowWidth() / 2.0f);
                        triangle.lineTo(pointF.x, pointF.y);
                        triangle.lineTo(view.getWidth() - getArrowHeight() - 3, pointF.y + getArrowWidth() / 2.0f);
                        break;
                    case Gravity.LEFT | Gravity.BOTTOM:
                    case Gravity.BOTTOM:
                    case Gravity.RIGHT | Gravity.BOTTOM:
                        Path path_bottom = RoundedPathBuilder.build(0, 0, view.getWidth(), view.getHeight() - getArrowHeight(), finalRadius);
                        if (path_bottom != null) {
                            path.set(path_bottom);
                        } else {
                            rectF.bottom = view.getHeight() - getArrowHeight();
                            path.addRoundRect(rectF, finalRadius, finalRadius, Path.Direction.CW);
                        }
                        triangle.moveTo(pointF.x - getArrowWidth() / 2.0f, pointF.y - getArrowHeight() - 3);
                        triangle.lineTo(pointF.x, pointF.y);
                        triangle.lineTo(pointF.x + getArrowWidth() / 2.0f, pointF.y - getArrowHeight() - 3);
                        break;
                }
                triangle.close();
                // The arrow is merged into one path so the clip and shadow follow the whole
                // bubble, arrow included.
                path.op(triangle, Path.Op.UNION);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    outline.setPath(path);
                }
            }
        });
        // Clipping to the outline cuts the window's content to the bubble-and-arrow shape.
        this.animatedView.setClipToOutline(true);
    }

    /**
     * 在锚点视图旁显示提示框，xOff 和 yOff 为额外的偏移量，单位：像素
     */
    public void showAnchored(View anchor, int xOff, int yOff) {
        // 锚点脱离窗口时关闭提示框
        anchor.removeOnAttachStateChangeListener(detachListener);
        // Remove-then-add keeps exactly one registration however many times the same anchor is
        // shown.
        anchor.addOnAttachStateChangeListener(detachListener);
        // Measured sizes are used, so the anchor must already have been measured; all offsets are
        // relative to the drop-down origin at the anchor's bottom-left.
        final int anchorWidth = anchor.getMeasuredWidth();
        final int anchorHeight = anchor.getMeasuredHeight();
        // 获取提示框内容大小
        Size size = getContentSize();
        final int popupWidth = size.getWidth();
        final int popupHeight = size.getHeight();
        int x = 0;
        int y = 0;
        // 根据箭头方向计算相对锚点的偏移量
        switch (arrowGravity) {
            case Gravity.LEFT:
                x = anchorWidth;
                y = -(anchorHeight + popupHeight) / 2;
                break;
            case Gravity.RIGHT:
                x = -(popupWidth + getArrowHeight());
                y = -(anchorHeight + popupHeight) / 2;
                break;
            case Gravity.TOP:
                x = -(popupWidth - anchorWidth) / 2;
                y = 0;
                break;
            case Gravity.LEFT | Gravity.TOP:
                // Puts the arrow tip, arrowInset from the popup's left, over the anchor's centre.
                // Example at density 3: a 100 px anchor gives x = 50 - 84 = -34.
                x = anchorWidth / 2 - arrowInset;
                y = 0;
                break;
            case Gravity.RIGHT | Gravity.TOP:
                x = -(popupWidth - anchorWidth / 2 - arrowInset);
                y = 0;
                break;
            case Gravity.BOTTOM:
                x = -(popupWidth - anchorWidth) / 2;
                y = -anchorHeight - popupHeight - getArrowHeight();
                break;
            case Gravity.LEFT | Gravity.BOTTOM:
                x = anchorWidth / 2 - arrowInset;
                y = -anchorHeight - popupHeight - getArrowHeight();
                break;
            case Gravity.RIGHT | Gravity.BOTTOM:
                x = -(popupWidth - anchorWidth / 2 - arrowInset);
                y = -anchorHeight - popupHeight - getArrowHeight();
                break;
        }
        // 适配 rtl 模式
        if (isRtl(context)) {
            // In right-to-left layouts the whole popup shifts left by one anchor width.
            x -= anchorWidth;
        }
        // ===== 根据可用空间限制提示内容的高度 =====
        if (tipsViews != null && tipsViews.getScrollView() != null) {
            int[] location = new int[2];
            int[] wh = {anchor.getMeasuredWidth(), anchor.getMeasuredHeight()};    // 锚点 View 的宽与高
            anchor.getLocationOnScreen(location);
            Rect r = new Rect();
            View rootView = anchor.getRootView();
            rootView.getWindowVisibleDisplayFrame(r);
            int[] rootViewLoc = new int[2];
            rootView.getLocationOnScreen(rootViewLoc);
            int[] rootViewRealLoc = new int[2];
            rootViewRealLoc[0] = location[0] - rootViewLoc[0];
            rootViewRealLoc[1] = location[1] - rootViewLoc[1];
            // This reduces to rootViewLoc[1], so expectedWindowHeight becomes location[1] + anchor
            // height. Example: top 500 and height 100 give 600.
            final int anchorViewTopY = location[1] - (location[1] - rootViewLoc[1]);
            // expectedWindowHeight：锚点底部在屏幕上的 Y 坐标
            int expectedWindowHeight = anchorViewTopY + rootViewRealLoc[1] + wh[1];
            // 锚点下方的可用高度
            int HeightTipsBelowAnchor = 0;
            // 锚点上方的可用高度
            int HeightTipsAboveAnchor = 0;
            // Each side's space is capped at maxContentHeight + 10 dp + arrow height and adjusted
            // by yOff. Example at density 3 with a 24 px arrow: cap 552 + 30 + 24 = 606. Below is
            // min(606, 2400 - 600) = 606; above is min(606, 600 - 100 - 80) = 420.
            HeightTipsBelowAnchor = Math.min(maxContentHeight + DimenUtils2.dpToPx(10) + getArrowHeight(), r.bottom - expectedWindowHeight) - yOff;
            HeightTipsAboveAnchor = Math.min(maxContentHeight + DimenUtils2.dpToPx(10) + getArrowHeight(), expectedWindowHeight - wh[1] - r.top) + yOff;
            ViewGroup.LayoutParams lp = tipsViews.getScrollView().getLayoutParams();
            int height2 = 0;
            // Reset to wrap-content first, so a cap left from an earlier show does not distort
            // this comparison.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tipsViews.getScrollView().setLayoutParams(lp);
            // Height reserved for everything besides the scroll area: a fixed dp amount, the arrow
            // and the measured root layout; it is subtracted from the space allowed for the scroll
            // view.
            int santaDeskCloseHeight = 0;
            switch (arrowGravity) {
                case Gravity.LEFT:
                case Gravity.RIGHT:
                    santaDeskCloseHeight = DimenUtils2.dpToPx(52) + getArrowHeight();
                    if (tipsViews.getRootLayout() != null) {
                        santaDeskCloseHeight += tipsViews.getRootLayout().getMeasuredHeight();
                    }
                    // Side arrows can use the space above, the anchor and the space below
                    // together; the cap applies when content exceeds that span minus 20 dp.
                    int reallyHeight = HeightTipsAboveAnchor + HeightTipsBelowAnchor + wh[1];
                    if (getContentSize().getHeight() > (reallyHeight - DimenUtils2.dpToPx(20))) {
                        height2 = reallyHeight - santaDeskCloseHeight;
                        lp.height = height2;
                        tipsViews.getScrollView().setLayoutParams(lp);
                    }
                    break;
                case Gravity.TOP:
                case Gravity.LEFT | Gravity.TOP:
                case Gravity.RIGHT | Gravity.TOP:
                    santaDeskCloseHeight = DimenUtils2.dpToPx(42) + getArrowHeight();
                    if (tipsViews.getRootLayout() != null) {
                        santaDeskCloseHeight += tipsViews.getRootLayout().getMeasuredHeight();
                    }
                    // The popup hangs below the anchor, so only the space below counts, with a 10
                    // dp margin.
                    if (getContentSize().getHeight() > (HeightTipsBelowAnchor - DimenUtils2.dpToPx(10))) {
                        height2 = HeightTipsBelowAnchor - santaDeskCloseHeight;
                        lp.height = height2;
                        tipsViews.getScrollView().setLayoutParams(lp);
                    }
                    break;
                case Gravity.BOTTOM:
                case Gravity.LEFT | Gravity.BOTTOM:
                case Gravity.RIGHT | Gravity.BOTTOM:
                    santaDeskCloseHeight = DimenUtils2.dpToPx(42) + getArrowHeight();
                    if (tipsViews.getRootLayout() != null) {
                        santaDeskCloseHeight += tipsViews.getRootLayout().getMeasuredHeight();
                    }
                    // The popup sits above the anchor, so the space above is checked; a cap
                    // changes the popup's height, and y is recomputed so its bottom stays against
                    // the anchor.
                    if (getContentSize().getHeight() > (HeightTipsAboveAnchor - DimenUtils2.dpToPx(10))) {
                        height2 = HeightTipsAboveAnchor - santaDeskCloseHeight;
                        lp.height = height2;
                        tipsViews.getScrollView().setLayoutParams(lp);
                        // 高度变化后重新计算纵向偏移
                        y = -anchorHeight - getContentSize().getHeight() - getArrowHeight();
                    }
                    break;
            }
        }
        // Caller offsets are applied last, after the height cap, which already counted yOff.
        x += xOff;
        y += yOff;
        // 使用ShowAsDropDowm显示弹窗
        showAsDropDown(anchor, x, y);
    }

    /**
     * 创建带文字样式的 tips
     */
    public TipsViewHolder createTipsWithText(CharSequence msg) {
        // Set first so setTipsContent, called at the end, takes the text-tip branch for
        // background, elevation and accessibility.
        tipType = 1;
        View tipView = LayoutInflater.from(context).inflate(context.getResources().getLayout(LayoutRes2.torviria_tipspopupwindow_text_rom14_0), null, false);
        TextView tipsText = tipView.findViewById(IdRes2.tips_text);
        View scrollView = tipView.findViewById(IdRes2.scroll_view);
        // 提示文本最大宽度适配
        if (maxTextWidth != -1) {
            tipsText.setMaxWidth(maxTextWidth);
        }
        TextViewStyler.applyStyle(tipsText);
        tipsText.setTextColor(context.getResources().getColor(ColorRes.torviria_vtipspopupwindow_tool_text_color_rom14_0));
        ImageButton tipsImg = tipView.findViewById(IdRes2.tips_img);
        // 添加点击事件
        if (closeClickListener != null) {
            tipsImg.setOnClickListener(closeClickListener);
        } else {
            tipsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        tipsImg.setImageDrawable(context.getDrawable(DrawableRes.torviria_vtipspopupwindow_tool_exit_rom14_0));
        // A fresh holder replaces any earlier one; show, measure and the accessibility code read
        // only this holder.
        tipsViews = new TipsViewHolder();
        tipsViews.setCloseButton(tipsImg);
        tipsViews.setTextView(tipsText);
        tipsViews.setScrollView(scrollView);
        tipsViews.setBaseSize(DimenUtils2.dpToPx(65));
        tipsText.setText(msg);
        ButtonStyler.applyStyle(tipsImg);
        // 添加行数监听
        addLineCountListener();
        setFocusable(false);
        // Called last so the container receives the complete holder; the holder is returned for
        // further changes by the caller.
        setTipsContent(tipView);
        return tipsViews;
    }

    /**
     * 根容器及其子视图不参与无障碍
     */
    public void hideFromAccessibility() {
        // The whole tree is hidden from accessibility; text tips are announced instead through
        // sendAccessibilityEvent when the entry animation ends.
        container.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    public final boolean isSdkAtLeast34() {
        // Gates the opaque background, the outline and the custom shadow.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    /**
     * 添加行数监听
     */
    public final void addLineCountListener() {
        if (tipsViews == null) {
            return;
        }
        // On each layout of the text view, the side view's gravity is updated in place to match
        // the current line count.
        tipsViews.getTextView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top,
                                       int right, int bottom, int oldLeft,
                                       int oldTop, int oldRight, int oldBottom) {
                // Several lines put the side view at the top; a single line centres it vertically.
                if (tipsViews.getTextView().getLineCount() > 1) {
                    ((LinearLayout.LayoutParams) (tipsViews.getSideView()).getLayoutParams()).gravity = Gravity.TOP;
                } else {
                    ((LinearLayout.LayoutParams) (tipsViews.getSideView()).getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;
                }
            }
        });
    }

    // 点击 close 的监听
    public View.OnClickListener closeClickListener;

    /***
     * 1.根据 gravity 方向计算出箭头的目标位置
     * 2.箭头位置 + 偏移量
     */
    public final PointF computeArrowPoint(View view) {
        // Returns a new point on each call: applyOffset changes the base point in place, but
        // computeArrowBase always creates a fresh one.
        PointF basePoint = computeArrowBase(view);
        return applyOffset(basePoint);
    }

    /**
     * Puts the tip on the edge named by arrowGravity. Example with 300 by 120 at density 3: LEFT
     * gives (0,60), BOTTOM gives (150,120), RIGHT|BOTTOM gives (216,120). An unlisted gravity
     * stays at (0,0).
     */
    public final PointF computeArrowBase(View view) {
        PointF basePoint = new PointF(0, 0);
        int width = view.getWidth();
        int height = view.getHeight();

        switch (arrowGravity) {
            case Gravity.LEFT:
                basePoint.x = 0;
                basePoint.y = height / 2.0f;
                break;
            case Gravity.TOP:
                basePoint.x = width / 2.0f;
                basePoint.y = 0;
                break;
            case Gravity.LEFT | Gravity.TOP:
                basePoint.x = arrowInset;
                basePoint.y = 0;
                break;
            case Gravity.TOP | Gravity.RIGHT:
                basePoint.x = width - arrowInset;
                basePoint.y = 0;
                break;
            case Gravity.RIGHT:
                basePoint.x = width;
                basePoint.y = height / 2.0f;
                break;
            case Gravity.LEFT | Gravity.BOTTOM:
                basePoint.x = arrowInset;
                basePoint.y = height;
                break;
            case Gravity.BOTTOM:
                basePoint.x = width / 2.0f;
                basePoint.y = height;
                break;
            case Gravity.RIGHT | Gravity.BOTTOM:
                basePoint.x = width - arrowInset;
                basePoint.y = height;
                break;
        }
        return basePoint;
    }

    @SuppressLint("WrongConstant")
    public final PointF applyOffset(PointF basePoint) {
        // Side arrows move along y; top, bottom and all corner arrows move along x. The window
        // position ignores arrowShift, so only the drawn tip moves.
        switch (arrowGravity) {
            case Gravity.LEFT:
            case Gravity.RIGHT:
                basePoint.y += arrowShift;
                break;
            case Gravity.TOP:
            case Gravity.BOTTOM:
                basePoint.x += arrowShift;
                break;
            case Gravity.LEFT | Gravity.TOP:
            case Gravity.LEFT | Gravity.BOTTOM:
            case Gravity.RIGHT | Gravity.TOP:
            case Gravity.RIGHT | Gravity.BOTTOM:
                basePoint.x += arrowShift;
                break;
        }
        return basePoint;
    }

    public final void animateShow() {
        // If the system animator scale is "0" or animation is suppressed, the tip is shown at full
        // opacity at once and announced, and showing is cleared.
        if (isAnimationDisabled() || this.suppressAnimation) {
            if (tipsLayout != null) {
                tipsLayout.setVisibility(View.VISIBLE);
            }
            if (animatedView != null) {
                animatedView.setAlpha(1);
            }
            showing = false;
            sendAccessibilityEvent();
            return;
        }
        if (animatedView == null) {
            return;
        }
        // Clears any leftover close state, so a new show is not blocked after an interrupted
        // dismissal.
        dismissing = false;
        // 以箭头尖点为缩放中心
        PointF arrowPoint = tipsLayout.getArrowTopPoint();
        animatedView.setPivotX(arrowPoint.x);
        animatedView.setPivotY(arrowPoint.y);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new PathInterpolator(0.28f, 0.85f, 0.3f, 1));
        valueAnimator.setRepeatCount(0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Scale runs from 0.8 to 1 while view and background alpha follow progress.
                // Example: at 0.5, scale is 0.9, alpha 0.5 and background alpha 127.
                float progress = (float) animation.getAnimatedValue();
                animatedView.setScaleX(0.8f + 0.2f * progress);
                animatedView.setScaleY(0.8f + 0.2f * progress);
                animatedView.setAlpha(progress);
                // 文本框背景透明度变化
                Drawable background = contentLayout.getBackground();
                background.setAlpha((int) (255 * progress));
                background.invalidateSelf();
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The layout is made visible while the view starts transparent; animateDismiss
                // leaves it INVISIBLE, which would otherwise hide later shows.
                tipsLayout.setVisibility(View.VISIBLE);
                if (animatedView != null) {
                    animatedView.setAlpha(0);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                showing = false;
                sendAccessibilityEvent();
            }

            // A cancelled show clears showing but sends no announcement.
            @Override
            public void onAnimationCancel(Animator animation) {
                showing = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        valueAnimator.start();
    }

    /**
     * 播放关闭动画后关闭弹窗，动画被禁用时直接关闭
     */
    public final void animateDismiss() {
        // With animations off, the window closes now and both flags reset, so it can be shown
        // again.
        if (isAnimationDisabled()) {
            super.dismiss();
            // 复位显示状态，以便再次显示
            showing = false;
            dismissing = false;
            return;
        }
        if (animatedView == null) {
            super.dismiss();
            showing = false;
            dismissing = false;
            return;
        }
        PointF arrowPoint = tipsLayout.getArrowTopPoint();
        animatedView.setPivotX(arrowPoint.x);
        animatedView.setPivotY(arrowPoint.y);
        // The reverse of the entry animation over the same 300 ms, with its own easing curve.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new PathInterpolator(0.25f, 0.1f, 0.25f, 1));
        valueAnimator.setRepeatCount(0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                animatedView.setScaleX(0.8f + 0.2f * progress);
                animatedView.setScaleY(0.8f + 0.2f * progress);
                animatedView.setAlpha(progress);
                // 文本框背景透明度变化
                Drawable background = contentLayout.getBackground();
                background.setAlpha((int) (255 * progress));
                background.invalidateSelf();
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The override is bypassed on purpose: with dismissing still true it would return
                // early and the window would never close.
                VTipsPopupWindow.super.dismiss();
                // The layout is left INVISIBLE until the next entry animation's start callback
                // shows it again.
                tipsLayout.setVisibility(View.INVISIBLE);
                dismissing = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                VTipsPopupWindow.super.dismiss();
                tipsLayout.setVisibility(View.INVISIBLE);
                dismissing = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // Cleared as closing begins; from here on dismissing alone blocks new shows until the end
        // or cancel callback runs.
        showing = false;
        valueAnimator.start();
    }

    /**
     * 直接关闭弹窗，不播放动画
     */
    public void dismissPopup() {
        // Skips the animation and the flag checks; used when the anchor or the window detaches.
        super.dismiss();
    }

    /**
     * Returns 0 when there is no layout, so path and offset maths fall back to no arrow.
     */
    public int getArrowWidth() {
        if (tipsLayout != null) {
            return tipsLayout.getArrowWidth();
        }
        return 0;
    }

    public int getArrowHeight() {
        if (tipsLayout != null) {
            return tipsLayout.getArrowHeight();
        }
        return 0;
    }

    /**
     * Copies the layout's size into a new Size; returns null when there is no layout.
     */
    public Size getContentSize() {
        if (tipsLayout != null) {
            Size size = tipsLayout.getContentSize();
            int contentHeight = size.getHeight();
            int contentWidth = size.getWidth();
            return new Size(contentWidth, contentHeight);
        }
        return null;
    }

    public void setArrowGravity(int gravity) {
        // START and END are mapped to absolute sides using the layout direction, so the offsets
        // and outline code only see LEFT and RIGHT. Example: START|BOTTOM becomes RIGHT|BOTTOM in
        // RTL and LEFT|BOTTOM otherwise. Call this before showAnchored, which reads arrowGravity.
        switch (gravity) {
            case Gravity.START | Gravity.BOTTOM:
                if (isRtl(context)) {
                    arrowGravity = Gravity.RIGHT | Gravity.BOTTOM;
                    tipsLayout.setArrowGravity(arrowGravity);
                } else {
                    arrowGravity = Gravity.LEFT | Gravity.BOTTOM;
                    tipsLayout.setArrowGravity(arrowGravity);
                }
                break;
            case Gravity.END | Gravity.BOTTOM:
                if (isRtl(context)) {
                    arrowGravity = Gravity.LEFT | Gravity.BOTTOM;
                    tipsLayout.setArrowGravity(arrowGravity);
                } else {
                    arrowGravity = Gravity.RIGHT | Gravity.BOTTOM;
                    tipsLayout.setArrowGravity(arrowGravity);
                }
                break;
            case Gravity.START | Gravity.TOP:
                if (isRtl(context)) {
                    arrowGravity = Gravity.TOP | Gravity.RIGHT;
                    tipsLayout.setArrowGravity(arrowGravity);
                } else {
                    arrowGravity = Gravity.LEFT | Gravity.TOP;
                    tipsLayout.setArrowGravity(arrowGravity);
                }
                break;
            case Gravity.END | Gravity.TOP:
                if (isRtl(context)) {
                    arrowGravity = Gravity.LEFT | Gravity.TOP;
                    tipsLayout.setArrowGravity(arrowGravity);
                } else {
                    arrowGravity = Gravity.TOP | Gravity.RIGHT;
                    tipsLayout.setArrowGravity(arrowGravity);
                }
                break;
            case Gravity.START:
                if (isRtl(context)) {
                    arrowGravity = Gravity.RIGHT;
                    tipsLayout.setArrowGravity(arrowGravity);
                } else {
                    arrowGravity = Gravity.LEFT;
                    tipsLayout.setArrowGravity(arrowGravity);
                }
                break;
            case Gravity.END:
                if (isRtl(context)) {
                    arrowGravity = Gravity.LEFT;
                    tipsLayout.setArrowGravity(arrowGravity);
                } else {
                    arrowGravity = Gravity.RIGHT;
                    tipsLayout.setArrowGravity(arrowGravity);
                }
                break;
            default:
                // Absolute or unlisted values are stored as given; only this branch checks for a
                // missing layout.
                arrowGravity = gravity;
                if(tipsLayout != null) tipsLayout.setArrowGravity(gravity);
                break;
        }
    }

    /**
     * 检测是否禁用动画
     */
    public final boolean isAnimationDisabled() {
        ContentResolver cr = context.getContentResolver();
        // Animation counts as disabled only when the global animator duration scale is exactly the
        // string "0"; a missing setting counts as enabled.
        return TextUtils.equals("0", Settings.Global.getString(cr, Settings.Global.ANIMATOR_DURATION_SCALE));
    }

    public final void runAnimateShow() {
        // Target of the 36 ms delayed post from onWindowAttached.
        animateShow();
    }

    // 窗口状态监听
    public final void attachWindowListener() {
        // A new listener is added on each show; onWindowDetached removes it again.
        treeObserver = container.getViewTreeObserver();
        windowAttachListener = new ViewTreeObserver.OnWindowAttachListener() {
            @Override
            public void onWindowAttached() {
                // The container's parent is the view that carries the window's shape, so it is the
                // one scaled, faded and outlined.
                animatedView = (View) container.getParent();
                // Only text tips start transparent and receive the outline; other types keep their
                // alpha until animateShow.
                if (animatedView != null && tipType == 1) {
                    animatedView.setAlpha(0);
                    setupOutline(animatedView);
                }
                // The 36 ms delay lets the first layout settle before the pivot and outline are
                // read.
                container.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runAnimateShow();
                    }
                }, 36);
            }

            @Override
            public void onWindowDetached() {
                // Removes itself, then closes without animation, because the window is already
                // gone.
                container.getViewTreeObserver().removeOnWindowAttachListener(windowAttachListener);
                dismissPopup();
            }
        };
        treeObserver.addOnWindowAttachListener(windowAttachListener);
    }

    /**
     * A message with what 0, possibly delayed, runs the animated dismiss on the main thread;
     * dismiss() removes any still pending.
     */
    public Handler dismissHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                dismiss();
            }
        }
    };
}
