/*
 * Manages overlay windows (a floating icon, a content panel, an activation hotspot, a quick-input
 * view and a banner) by adding them to the system WindowManager and removing them again. Each show
 * method first checks FrontSlideManager, then creates its view and LayoutParams on first use, then
 * adds the view or moves it if it is already attached. updateFloatDisplay is the central decision
 * point: from the settings, the requested show state, the source tag and the last recorded state,
 * it chooses which windows to show or hide. System broadcasts and delayed show requests become
 * messages posted 100 ms later to FloatMessageHandler, which calls back into the singleton on the
 * main looper. The showing flags, the shared windowManager and lastShowState/lastSourceTag tie
 * these paths together, and release() nulls the views so that later show calls rebuild them.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.baidu.input.ime.front.floatwindow.FloatBannerView;
import com.baidu.input.ime.front.floatwindow.FloatContentView;
import com.baidu.input.ime.front.floatwindow.FloatHotspotView;
import com.baidu.input.ime.front.floatwindow.FloatIconView;
import com.baidu.input_vivo.R;

import java.util.HashSet;

/**
 * 管理前端悬浮框的显示和动画隐藏
 *
 */
@SuppressLint("NewApi")
public class FloatViewManager {
    // 消息类型
    private static final int MSG_SCREEN_OFF = 1;
    private static final int MSG_SCREEN_ON = 2;
    private static final int MSG_HOME_KEY = 3;
    private static final int MSG_CONTENT_SHOW = 4;
    private static final int MSG_PHONE_STATE = 5;
    /**
     * The only sender in this class is the ACTION_CLOSE_SYSTEM_DIALOGS branch of onBroadcast,
     * which posts whatever code the caller passes as the message type, so a code of 6 reaches the
     * recent-apps case.
     */
    private static final int MSG_RECENT_APPS = 6;
    private static final int MSG_BANNER_HIDE = 7;

    /**
     * These pixel sizes come from dimension resources in the constructor and are truncated to int;
     * the icon's layout params and the hotspot position math use them.
     */
    public final int iconHeight; //悬浮框的高
    public final int hotspotHeight; //激活区的高
    public final int iconWidth; //悬浮框的宽

    /**
     * Lower bound applied by computeHotspotY; unlike the other sizes it is not final.
     */
    public int quickInputMinY; //快捷输入框的顶部最小y坐标
    public final int hotspotWidth; //激活区的宽
    public final int defaultHotspotWidth; // 默认激活区宽度

    public final int contentWidthHalf; //前端悬浮框宽度的一半

    /**
     * Upper bound applied by computeHotspotY; initScreenMetrics recomputes it on every
     * configuration change.
     */
    public int maxY; //悬浮框的最大y坐标
    public WindowManager windowManager;
    public final FloatViewFactory viewFactory = new FloatViewFactory();
    public FloatIconView floatIconView;
    public LayoutParams iconLayoutParams;   //iconView的布局参数
    /**
     * Cleared at the start of hideIcon, before the posted removal runs, so it reflects the
     * intended state rather than the window's actual attachment.
     */
    public boolean iconShowing = false;

    public FloatBannerView bannerView;
    public boolean bannerShowing = false;

    public FloatHotspotView hotspotView;
    public LayoutParams hotspotLayoutParams;
    public boolean hotspotShowing = false;

    public FloatContentView contentView;
    public LayoutParams contentLayoutParams;

    public FloatQuickInputView quickInputView;
    public LayoutParams quickInputLayoutParams;

    /**
     * When shouldShow() is true, updateFloatDisplay always refreshes and opens the quick-input
     * view; hideQuickInput calls markShown() after removing that view.
     */
    public PrivacyTipGate touchTracker;

    public boolean contentShowing = false;

    public int screenHeight;
    public int screenWidth;
    /**
     * Raw arguments of the last refresh that passed the change check; showLast and refreshHotspot
     * replay them.
     */
    public boolean lastShowState;
    public String lastSourceTag;

    /**
     * Source tags for which the hidden-state branch has already shown the icon; it is created
     * lazily, and this class only adds entries to it.
     */
    public HashSet<String> pendingSources;

    public Handler handler;

    public FrontSlideManager settings = FrontSlideManager.getInstance();

    /**
     * Filled once from the context on the first updateFloatDisplay; a tag equal to it means the
     * event came from this app itself.
     */
    public String packageName;//应用包名

    public FloatViewManager() {
        Context context = AppConfig3.getApplication();
        iconWidth = (int) context.getResources().getDimension(R.dimen.float_icon_width);
        iconHeight = (int) context.getResources().getDimension(R.dimen.float_icon_height);
        hotspotHeight = (int) context.getResources().getDimension(R.dimen.float_hotspot_height);
        hotspotWidth = (int) context.getResources().getDimension(R.dimen.float_hotspot_width);
        // The cast applies before the division, so a dimension of 301.5 px becomes 301 and then
        // 150.
        contentWidthHalf = (int) context.getResources()
                .getDimension(R.dimen.float_content_width) / 2;
        quickInputMinY = (int) context.getResources()
                .getDimension(R.dimen.float_quickinput_min_y);
        // Both fields are final and assigned the same value, so the default width always equals
        // hotspotWidth.
        defaultHotspotWidth = hotspotWidth;
        touchTracker = new PrivacyTipGate();
        // Must run after hotspotHeight is assigned, because maxY is derived from
        // getHotspotHeight().
        initScreenMetrics(context);
        handler = new FloatMessageHandler(this);
    }

    /**
     * 获取单例对象
     *
     * @return 单例对象
     */
    public static FloatViewManager getInstance() {
        // Double-checked locking; it relies on the instance field being volatile so another thread
        // never sees a partly built manager.
        if (instance == null) {
            synchronized (FloatViewManager.class) {
                if (instance == null) {
                    instance = new FloatViewManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化屏幕相关尺寸
     *
     * @param context 上下文
     */
    public final void initScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // For example, with a height of 1920, a status bar of 72 and a hotspot of 200, maxY = 1920
        // - 72 - 200 = 1648.
        maxY = screenHeight - FrontUtils.getStatusBarHeight(context) - getHotspotHeight();
    }

    /**
     * 初始化WindowManager
     */
    public final void initWindowManager(Context context) {
        // The window service is looked up from the application context rather than from the
        // context passed in.
        Context applicationContext = context.getApplicationContext();
        windowManager = (WindowManager) applicationContext
                .getSystemService(Context.WINDOW_SERVICE);
        FrontSlideManager.getInstance().saveSlideFlags();
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * 取得屏幕宽度
     *
     * @return 屏幕宽度
     */
    public int getScreenWidth() {
        return screenWidth;
    }

    /**
     * 取得屏幕高度
     *
     * @return 屏幕高度
     */
    public int getScreenHeight() {
        return screenHeight;
    }

    /**
     * 获得大致的Y中点
     */
    public int getCenterY() {
        // With a screen height of 1920 and an icon height of 120 this gives 960 - 60 = 900.
        return screenHeight / 2 - iconHeight / 2;
    }

    /**
     * 让内容框页面动画隐藏
     */
    public void startContentHide() {
        // This only starts the hide animation; it does not clear contentShowing or remove the
        // window.
        if (contentShowing && contentView != null) {
            contentView.startAnimationHide();
        }
    }

    /**
     * 更新悬浮框的位置
     *
     * @param x x坐标
     * @param y y坐标
     */
    public void updateIconPosition(int x, int y) {
        // Does nothing unless the icon is marked showing and its view and params exist.
        if (iconShowing && floatIconView != null && iconLayoutParams != null) {
            iconLayoutParams.x = x;
            iconLayoutParams.y = y;
            windowManager.updateViewLayout(floatIconView, iconLayoutParams);
        }
    }

    /**
     * A value of -1 means the portrait default has not been read yet; it is loaded once from
     * resources and reused after that.
     */
    public int cachedTopOffset = -1;

    /**
     * In portrait the result is the resource default, unless getFrontMode() returns something
     * other than Integer.MIN_VALUE. In landscape it is a quarter of the screen height (1080 gives
     * 270), unless getFrontType() holds a saved value.
     */
    public final int computeTopOffset(Context applicationContext) {
        int top = 0;
        if (AppConfig3.isPortrait) {
            // 竖屏
            if (-1 == cachedTopOffset) {
                cachedTopOffset = (int) applicationContext.getResources().getDimension(
                        R.dimen.front_icon_top_offset);
            }
            top = cachedTopOffset;
            int type = settings.getFrontMode();
            if (Integer.MIN_VALUE != type) {
                top = type;
            }
        } else {
            // 横屏
            top = screenHeight / 4;
            int type = settings.getFrontType();
            //判断是否保存过配置
            if (Integer.MIN_VALUE != type) {
                top = type;
            }
        }
        return top;
    }

    /**
     * 显示悬浮框
     */
    public final void showIcon(Context context, boolean isHalf, boolean needCompat) {
        if (!settings.isSlideAvailable()) {
            return;
        }
        if (windowManager == null) {
            initWindowManager(context);
        }
        // The view and its params are built only once, so the icon's size stays fixed at the
        // constructor's dimensions until release() clears the view.
        if (floatIconView == null) {
            floatIconView = viewFactory.createIconView(context);
        }
        if (iconLayoutParams == null) {
            iconLayoutParams = new LayoutParams();
            iconLayoutParams.type = WindowTypeHelper.getFloatWindowType();
            iconLayoutParams.format = PixelFormat.RGBA_8888;
            iconLayoutParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | LayoutParams.FLAG_NOT_FOCUSABLE;
            iconLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            iconLayoutParams.width = iconWidth;
            iconLayoutParams.height = iconHeight;
        }
        // The position is recomputed only on a transition into the showing state; if the icon is
        // already showing, only the show animation below runs.
        if (!iconShowing) {
            // If addView throws, the exception is swallowed and iconShowing stays false, so the
            // next call tries the add again.
            try {
                if (settings.isSlideEnabled()) {
                    iconLayoutParams.x = 0;
                } else {
                    // Pins the icon to the right edge: a screen width of 1080 and an icon width of
                    // 120 give x = 960.
                    iconLayoutParams.x = screenWidth - iconLayoutParams.width;
                }
                int topOffset = computeTopOffset(context);
                if (topOffset != iconLayoutParams.y) {
                    iconLayoutParams.y = topOffset;
                }

                if (floatIconView.getParent() == null) {
                    // A non-null window token with no parent means the view is still registered
                    // with the window manager, so it is removed (ignoring failure) before it is
                    // added again.
                    if (floatIconView.getWindowToken() == null) {
                        windowManager.addView(floatIconView, iconLayoutParams);
                    } else {
                        try {
                            windowManager.removeView(floatIconView);
                        } catch (Exception e) {
                        }
                        windowManager.addView(floatIconView, iconLayoutParams);
                    }
                    iconShowing = true;
                } else {
                    // The view is already attached, so it is only moved to the new coordinates.
                    iconShowing = true;
                    updateIconPosition(iconLayoutParams.x, iconLayoutParams.y);
                }
            } catch (Exception e) {
            }

        }
        // Runs on every call, even when the icon was already showing or the add failed.
        floatIconView.startAnimationShow(isHalf, true, needCompat);
    }

    /**
     * 显示前端候选区
     */
    public void showContent(Context context, boolean isHalf, boolean showVersion, boolean autoHide) {
        if (!settings.isSlideAvailable()) {
            return;
        }
        // The content panel also needs the keyboard-slide setting; when that is off, any panel
        // still on screen is hidden.
        if (!settings.isKeyboardSlideEnabled()) {
            hideContent();
            return;
        }
        if (windowManager == null) {
            initWindowManager(context);
        }
        if (contentView == null) {
            contentView = viewFactory.createContentView(context);
        }
        if (contentLayoutParams == null) {
            contentLayoutParams = new LayoutParams();
            contentLayoutParams.type = WindowTypeHelper.getFloatWindowType();
            contentLayoutParams.format = PixelFormat.RGBA_8888;
        }
        try {
            if (contentView.getParent() == null) {
                if (contentView.getWindowToken() == null) {
                    windowManager.addView(contentView, contentLayoutParams);
                } else {
                    try {
                        windowManager.removeView(contentView);
                    } catch (Throwable e) {
                    }
                    windowManager.addView(contentView, contentLayoutParams);
                }

            }
            // Set whether the panel was just added or already attached, and set before the
            // animation starts.
            contentShowing = true;
            contentView.startAnimationShow(isHalf, showVersion, autoHide);
        } catch (Exception e) {
        }
    }

    /**
     * 显示前端快捷输入框
     */
    public final void showQuickInput(Context context, int width, int height, boolean needDelay) {
        if (!settings.isSlideAvailable()) {
            return;
        }
        // Hiding the hotspot and the icon first makes the quick-input view replace them on screen.
        hideHotspot();
        hideIcon();
        if (windowManager == null) {
            initWindowManager(context);
        }

        if (quickInputLayoutParams == null) {
            quickInputLayoutParams = new LayoutParams();
            quickInputLayoutParams.type = WindowTypeHelper.getFloatWindowType();
            quickInputLayoutParams.format = PixelFormat.RGBA_8888;
            quickInputLayoutParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | LayoutParams.FLAG_NOT_FOCUSABLE;
            quickInputLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            // The quick-input window covers the whole display; the view positions its content
            // inside it itself.
            quickInputLayoutParams.width = AppConfig3.displayWidth;
            quickInputLayoutParams.height = AppConfig3.displayHeight;
        }
        // The layout is set up only when the view is created. Because hideQuickInput nulls the
        // view, a later show rebuilds it with fresh sizes; while the view exists, width, height
        // and needDelay are ignored.
        if (quickInputView == null) {
            quickInputView = viewFactory.createSlipView(context);
            boolean isLeft = settings.isSlideEnabled();
            int hotspotY = computeHotspotY(context);
            quickInputView.setupLayout(isLeft, hotspotY,
                    hotspotWidth, hotspotHeight, width,
                    height, needDelay);
        }
        try {
            if (quickInputView.getParent() == null) {
                if (quickInputView.getWindowToken() == null) {
                    windowManager.addView(quickInputView, quickInputLayoutParams);
                } else {
                    try {
                        windowManager.removeView(quickInputView);
                    } catch (Throwable e) {
                    }
                    windowManager.addView(quickInputView, quickInputLayoutParams);
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * 显示激活区
     */
    public final void showHotspot(Context context, boolean isFromIdle, String packageName) {
        if (!settings.isSlideAvailable()) {
            return;
        }
        // The hotspot also needs the input-slide setting; when that is off, any hotspot still on
        // screen is hidden.
        if (!settings.isInputSlideEnabled()) {
            hideHotspot();
            return;
        }
        if (windowManager == null) {
            initWindowManager(context);
        }
        if (hotspotView == null) {
            hotspotView = viewFactory.createHotspotView(context);
        }
        if (hotspotLayoutParams == null) {
            hotspotLayoutParams = new LayoutParams();
            hotspotLayoutParams.type = WindowTypeHelper.getFloatWindowType();
            hotspotLayoutParams.format = PixelFormat.RGBA_8888;
            hotspotLayoutParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | LayoutParams.FLAG_NOT_FOCUSABLE;
            hotspotLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            hotspotLayoutParams.width = hotspotWidth;
            hotspotLayoutParams.height = hotspotHeight;
        }

        try {
            // Side and y are recomputed only when the hotspot is not already showing; the
            // animation below runs in both cases.
            if (!hotspotShowing) {
                if (settings.isSlideEnabled()) {
                    hotspotLayoutParams.x = 0;
                } else {
                    hotspotLayoutParams.x = screenWidth - hotspotLayoutParams.width;
                }
                hotspotLayoutParams.y = computeHotspotY(context);
                if (hotspotView.getParent() == null) {
                    if (hotspotView.getWindowToken() == null) {
                        windowManager.addView(hotspotView, hotspotLayoutParams);
                    } else {
                        try {
                            windowManager.removeView(hotspotView);
                        } catch (Throwable e) {
                        }
                        windowManager.addView(hotspotView, hotspotLayoutParams);
                    }
                } else {
                    moveHotspot(hotspotLayoutParams.x, hotspotLayoutParams.y);
                }
                hotspotShowing = true;
            }
            hotspotView.startAnimationShow(isFromIdle, packageName);
        } catch (Exception e) {
        }
    }

    /**
     * 激活区显示时更新其位置，否则按上次状态显示激活区
     */
    public void refreshHotspot(Context context) {
        // A hotspot that is already showing is moved to the current side and height; otherwise it
        // is shown again with the last recorded state and tag.
        if (hotspotShowing) {
            if (settings.isSlideEnabled()) {
                hotspotLayoutParams.x = 0;
            } else {
                hotspotLayoutParams.x = screenWidth - hotspotLayoutParams.width;
            }
            hotspotLayoutParams.y = computeHotspotY(context);
            windowManager.updateViewLayout(hotspotView, hotspotLayoutParams);
        } else {
            showHotspot(context, lastShowState, lastSourceTag);
        }
    }

    /**
     * First works out the effective state: when home slide is enabled, allowed and supported, the
     * icon is forced to show with a null tag, whatever the caller asked for. It then refreshes the
     * windows only when something relevant has changed.
     */
    public final void updateFloatDisplay(Context context, boolean isShow, String sourceTag) {
        if (!settings.isSlideAvailable()) {
            return;
        }
        if (packageName == null) {
            packageName = context.getPackageName();
        }
        boolean show;
        String tag;
        if (settings.isHomeSlideEnabled() && settings.isSlideAllowed()
                && settings.isSupported()) {
            show = true;
            tag = null;
        } else {
            show = isShow;
            tag = sourceTag;
        }
        // 状态未变化时不重复刷新
        if (touchTracker.shouldShow() || (!isIconShowing() && !isHotspotShowing())
                || (lastShowState ^ show) || (!show && !TextUtils.equals(tag, lastSourceTag))) {
            if (show) {
                if (settings.isHomeSlideEnabled()) {
                    showIcon(context, show, false);
                } else {
                    hideIcon();
                }
            } else {
                // The icon appears in the hidden state only when input slide and full-screen slide
                // are on and the slide delay is below 3.
                if (settings.isInputSlideEnabled() && settings.isFullScreenSlide()
                        && 3 > settings.getSlideDelay()) {
                    if (pendingSources == null) {
                        pendingSources = new HashSet<String>();
                    }
                    // The first event from a new tag shows the icon and records the tag. Later
                    // events hide the icon if the tag is this app's package or differs from the
                    // last tag; for example, a known tag "b" after a last tag of "a" hides it.
                    if (pendingSources.contains(tag) || TextUtils.equals(tag, packageName)) {
                        if (TextUtils.equals(tag, packageName)) {
                            hideIcon();
                        } else if (!TextUtils.equals(tag, lastSourceTag)) {
                            hideIcon();
                        }

                    } else {
                        // 显示并记录来源
                        showIcon(context, show, true);
                        pendingSources.add(tag);
                    }
                } else {
                    hideIcon();
                }
            }
            // Events from this app's own package never open the quick input.
            if (touchTracker.shouldShow()) {
                if (!TextUtils.equals(tag, packageName)) {
                    if (show && settings.isHomeSlideEnabled()) {
                        int topOffset = computeTopOffset(context);
                        // The quick input spans from the hotspot's top to the icon's top: with
                        // topOffset 300, hotspot 200 and icon 120, hotspotY = 260 and the height
                        // is 40.
                        int height = topOffset - computeHotspotY(context);
                        showQuickInput(context, iconHeight, height, true);
                    } else {
                        showQuickInput(context, hotspotHeight, 0, false);
                    }
                }
            } else {
                hideQuickInput();
            }

            // Parsed as !inputSlide || (show && homeSlide), so the hotspot is hidden whenever the
            // icon is being shown for home slide.
            if (!settings.isInputSlideEnabled() || show && settings.isHomeSlideEnabled()) {
                hideHotspot();
            } else {
                showHotspot(context, show, tag);
            }
            // The caller's raw arguments are stored, not the forced values, so showLast decides
            // the forced show again. A shown state always records a null tag.
            lastShowState = isShow;
            lastSourceTag = sourceTag;
            if (isShow) {
                lastSourceTag = null;
            }
        }
    }

    /**
     * 根据上次保存的状态重新显示前端悬浮框
     */
    public void showLast(Context context) {
        updateFloatDisplay(context, lastShowState, lastSourceTag);
    }

    /**
     * 重启
     */
    public void restart(Context context) {
        // Hiding the icon and hotspot first makes the nothing-showing clause of updateFloatDisplay
        // true, so showLast always performs a full refresh.
        hideIcon();
        hideHotspot();
        showLast(context);
    }

    /**
     * 刷新配置后延迟显示前端悬浮框
     */
    public void postShow(Context context, boolean isShow, String tag) {
        // Settings are reloaded before the availability check. Any pending content-show message is
        // cancelled so only the latest request runs after 100 ms, with isShow encoded as 1 or 0 in
        // arg1.
        settings.reloadSettings();
        if (settings.isSlideAvailable()) {
            handler.removeMessages(MSG_CONTENT_SHOW);
            WindowArgs args = new WindowArgs(context, tag);
            handler.sendMessageDelayed(
                    handler.obtainMessage(MSG_CONTENT_SHOW, isShow ? 1 : 0, 0, args), 100);
        }
    }

    /**
     * 隐藏前端悬浮框
     */
    public void hideIcon() {
        // The flag is cleared at once, so repeated calls post only one removal. The runnable
        // uses the view and window manager captured here because release() may null the fields
        // before the posted removal runs.
        if (iconShowing) {
            iconShowing = false;
            if (floatIconView != null) {
                final FloatIconView iconView = floatIconView;
                final WindowManager wm = windowManager;
                floatIconView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != iconView && null != wm) {
                            iconView.onExit();
                            wm.removeView(iconView);
                        }
                    }
                });
            }
        }
    }

    /**
     * 隐藏内容框
     */
    public void hideContent() {
        // Unlike hideIcon, onExit runs here immediately, and only the window removal is posted to
        // the view's queue.
        if (contentShowing) {
            contentShowing = false;
            if (contentView != null) {
                try {
                    contentView.onExit();
                    final FloatContentView view = contentView;
                    final WindowManager wm = windowManager;
                    contentView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null && wm != null) {
                                wm.removeView(view);
                            }
                        }
                    });
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * The non-null view itself marks the quick input as showing; there is no flag. The window
     * manager is looked up again if release() cleared it, and nulling the view makes the next show
     * rebuild it.
     */
    public void hideQuickInput() {
        if (quickInputView != null) {
            if (windowManager == null) {
                initWindowManager(quickInputView.getContext());
            }
            windowManager.removeView(quickInputView);
            quickInputView.release();
            touchTracker.markShown();
            quickInputView = null;
        }
    }

    /**
     * 隐藏激活区
     */
    public void hideHotspot() {
        // Unlike the icon and content panel, the hotspot is removed at once rather than through a
        // posted task.
        if (hotspotShowing) {
            hotspotShowing = false;
            if (hotspotView != null) {
                try {
                    hotspotView.onExit();
                    windowManager.removeView(hotspotView);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 隐藏广告框
     */
    public void hideBanner() {
        if (bannerShowing) {
            bannerShowing = false;
            if (bannerView != null) {
                try {
                    bannerView.onExit();
                    windowManager.removeView(bannerView);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 悬浮框的最大y坐标
     */
    public int getMaxY() {
        return maxY;
    }

    /**
     * 快捷输入框的最小y坐标
     */
    public int getMinY() {
        return quickInputMinY;
    }

    /**
     * 取得最终确认的输入框文本信息
     *
     * @return 输入框文本信息
     */
    public String getInputText() {
        // Returns null whenever the content panel is not marked showing.
        if (contentShowing && contentView != null) {
            return contentView.getInputContent();
        }
        return null;
    }

    /**
     * 取得悬浮框的高度
     */
    public int getIconHeight() {
        return iconHeight;
    }

    /**
     * 取得悬浮框的宽度
     */
    public int getIconWidth() {
        return iconWidth;
    }

    public int getHotspotHeight() {
        return hotspotHeight;
    }

    public int getHotspotWidth() {
        return hotspotWidth;
    }

    public int getDefaultHotspotWidth() {
        return defaultHotspotWidth;
    }

    public int getContentWidthHalf() {
        return contentWidthHalf;
    }

    public PrivacyTipGate getTouchTracker() {
        return touchTracker;
    }

    /**
     * 悬浮框切换为半隐藏状态
     */
    public void changeIconToHalf() {
        if (floatIconView != null && iconShowing) {
            floatIconView.changeIcon2Half();
        }
    }

    /**
     * Without animation the shift is capped at half the icon width (at most 60 for a 120-px icon);
     * animated shifts are passed on uncapped.
     */
    public void moveIconHorizontal(int pieceWidth, boolean anim) {
        if (null != floatIconView && iconShowing) {
            if (!anim) {
                int half = iconWidth / 2;
                pieceWidth = Math.min(pieceWidth, half);
            }
            floatIconView.moveHorizontal(pieceWidth, anim);
        }
    }

    public void moveContent(int pieceWidth) {
        if (null != contentView && contentShowing) {
            contentView.move(pieceWidth);
        }
    }

    /**
     * 移动激活区位置
     *
     * @param x x坐标
     * @param y y坐标
     */
    public final void moveHotspot(int x, int y) {
        // Unlike updateIconPosition, this does not check the showing flag, only that the view and
        // params exist.
        if (hotspotView != null && hotspotLayoutParams != null) {
            hotspotLayoutParams.x = x;
            hotspotLayoutParams.y = y;
            windowManager.updateViewLayout(hotspotView, hotspotLayoutParams);
        }
    }

    /**
     * Centers the hotspot on the icon's vertical center, then clamps it to the range from
     * quickInputMinY to maxY. With top 300, hotspot 200 and icon 120, y = 300 - 100 + 60 = 260. If
     * the minimum is greater than maxY, maxY wins because it is applied last.
     */
    public int computeHotspotY(Context applicationContext) {
        int top = computeTopOffset(applicationContext);
        int y = top - hotspotHeight / 2 + iconHeight / 2;
        if (y < quickInputMinY) {
            y = quickInputMinY;
        }
        if (y > maxY) {
            y = maxY;
        }
        return y;
    }

    //是否正在显示前端
    public boolean isContentShowing() {
        return contentShowing;
    }

    public boolean isHotspotShowing() {
        return hotspotShowing;
    }

    //是否正在显示悬浮框
    public boolean isIconShowing() {
        return iconShowing;
    }

    public boolean isBannerShowing() {
        return bannerShowing;
    }

    //释放资源
    public void release() {
        // Each hide runs before its view field is nulled so the hide still sees the view. The
        // quick-input view is left as it is, and windowManager is nulled last so the next show
        // call looks it up again.
        hideIcon();
        if (null != floatIconView) {
            floatIconView = null;
        }
        hideContent();
        if (null != contentView) {
            contentView = null;
        }
        hideHotspot();
        if (null != hotspotView) {
            hotspotView = null;
        }

        hideBanner();
        if (null != bannerView) {
            bannerView = null;
        }
        windowManager = null;
    }

    /**
     * 根据收到的系统广播消息进行相应动作
     *
     * @param action 广播的action
     * @param code   附加的状态或消息类型
     */
    public void onBroadcast(Context context, String action, int code) {
        // Each branch cancels its own pending message (and, for some actions, others) before
        // posting a fresh one 100 ms later, so a burst of the same broadcast collapses into one
        // handled message. Screen-off also cancels pending screen-on and home-key messages.
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            handler.removeMessages(MSG_SCREEN_ON);
            handler.removeMessages(MSG_HOME_KEY);
            handler.removeMessages(MSG_SCREEN_OFF);
            handler.sendMessageDelayed(
                    handler.obtainMessage(MSG_SCREEN_OFF, new WindowArgs(context, null)),
                    100);
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            handler.removeMessages(MSG_SCREEN_ON);
            handler.sendMessageDelayed(
                    handler.obtainMessage(MSG_SCREEN_ON, new WindowArgs(context, null)), 100);
        } else if ("com.baidu.input.entry.launcer".equals(action)) {
            handler.removeMessages(MSG_CONTENT_SHOW);
            handler.removeMessages(MSG_HOME_KEY);
            handler.sendMessageDelayed(
                    handler.obtainMessage(MSG_HOME_KEY, new WindowArgs(context, null)),
                    100);
        } else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
            handler.removeMessages(MSG_CONTENT_SHOW);
            handler.removeMessages(MSG_PHONE_STATE);
            handler.sendMessageDelayed(handler.obtainMessage(MSG_PHONE_STATE, code, 0,
                            new WindowArgs(context, null)),
                    100);
        } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
            handler.removeMessages(MSG_CONTENT_SHOW);
            handler.sendMessageDelayed(
                    handler.obtainMessage(code, new WindowArgs(context, null)), 100);
        }
    }

    /**
     * Screen size is measured again first, so maxY and the positions reflect the new orientation.
     * Every window is then hidden, which also drops the quick-input view so it is rebuilt, and
     * showLast redraws, since nothing is showing any more.
     */
    public final void onConfigurationChanged(Context context, Configuration newConfig) {
        //重新获取屏幕尺寸
        initScreenMetrics(context);

        if (contentView != null) {
            contentView.onConfigureChaned(newConfig);
        }

        hideIcon();
        hideContent();
        hideHotspot();
        hideQuickInput();
        showLast(context);
    }

    /**
     * Volatile is what makes the double-checked locking in getInstance publish a fully built
     * object.
     */
    public static volatile FloatViewManager instance = null;

    /**
     * Carries the context and source tag as the message obj; the handler ignores any message whose
     * obj is not of this type.
     */
    public static class WindowArgs {
        public final Context context;
        public final String tag;

        public WindowArgs(Context context, String tag) {
            this.context = context;
            this.tag = tag;
        }
    }


    /**
     * Built on the main looper, so every posted message runs on the UI thread and calls back into
     * the manager.
     */
    public static class FloatMessageHandler extends WeakHandler<FloatViewManager> {
        /**
         * Set when a phone code of 1 hides the content. A code of 0 clears it after an optional
         * redraw, while a code of 2 leaves it set.
         */
        public boolean hiddenByPhone; // 是否因电话状态隐藏过前端

        public FloatMessageHandler(final FloatViewManager clsObject) {
            super(Looper.getMainLooper(), clsObject);
        }

        @Override
        public void onHandleMessage(Message msg, FloatViewManager clsObject) {
            if (!(msg.obj instanceof WindowArgs)) {
                return;
            }
            String tag = ((WindowArgs) msg.obj).tag;
            Context context = ((WindowArgs) msg.obj).context;
            switch (msg.what) {
                case MSG_SCREEN_ON:
                    // The previous state is restored but the content panel is closed.
                    clsObject.showLast(context);
                    clsObject.hideContent();
                    break;
                case MSG_SCREEN_OFF:
                    // Screen-off releases the views; the next show call creates them again.
                    clsObject.release();
                    break;
                case MSG_HOME_KEY:
                    // If the content panel was open, the tracker state is updated and the
                    // on-screen IME is hidden along with it, then the display is refreshed as
                    // shown.
                    if (clsObject.isContentShowing()) {
                        clsObject.getTouchTracker().updateState();
                        clsObject.hideContent();
                        FrontUtils.hideImeOnScreen();
                    }
                    clsObject.hideBanner();
                    clsObject.updateFloatDisplay(context, true, null);
                    break;
                case MSG_CONTENT_SHOW:
                    // A delayed show request is dropped while the content panel is open.
                    if (!clsObject.isContentShowing()) {
                        clsObject.updateFloatDisplay(context, msg.arg1 == 1, tag);
                    }
                    break;
                case MSG_PHONE_STATE:
                    if (1 == msg.arg1) {
                        clsObject.hideContent();
                        hiddenByPhone = true;
                    } else if (0 == msg.arg1) {
                        if (hiddenByPhone) {
                            // Home slide must be enabled and allowed; setSupported(false) makes
                            // showLast skip the forced-show path, while code 2 sets it back to
                            // true.
                            if (clsObject.settings.isHomeSlideEnabled()
                                    && clsObject.settings.isSlideAllowed()) {
                                clsObject.settings.setSupported(false);
                                clsObject.showLast(context);
                            }
                            hiddenByPhone = false;// 重置标志
                        }
                    } else if (2 == msg.arg1) {
                        if (hiddenByPhone) {
                            if (clsObject.settings.isHomeSlideEnabled()
                                    && clsObject.settings.isSlideAllowed()) {
                                clsObject.settings.setSupported(true);
                                clsObject.showLast(context);
                            }
                        }
                    }
                    break;
                case MSG_RECENT_APPS:
                    if (clsObject.isContentShowing()) {
                        clsObject.hideContent();
                        FrontUtils.hideImeOnScreen();
                    }
                    break;
                case MSG_BANNER_HIDE:
                    // This only starts the hide animation; bannerShowing stays true until
                    // hideBanner runs.
                    if (clsObject.isBannerShowing()) {
                        clsObject.bannerView.startAnimationHide();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
