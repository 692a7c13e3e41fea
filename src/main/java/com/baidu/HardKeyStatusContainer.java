/*
 * Shows a shared bar in a PopupWindow whose position is kept as offsets from the bottom-right
 * corner. A show call creates the popup lazily, loads the saved position and then places it
 * against an anchor view, or only moves it if it is already showing. Touch handling drags the bar,
 * clamps it to the screen and saves the new position after each step. Positions are stored per
 * orientation as fractions of the display size, so a size change reloads them.
 */
package com.baidu;

import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.baidu.stats.impl.StreamStats;

public class HardKeyStatusContainer extends RelativeLayout {

    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    public static volatile HardKeyStatusContainer instance;

    public PopupWindow popupWindow;
    /**
     * Field initializers run after super(context), so getContext() already returns the
     * constructor's context here.
     */
    public final LinearLayout leftContainer = new LinearLayout(getContext());
    public final LinearLayout rightContainer = new LinearLayout(getContext());
    public View extraView;
    public RelativeLayout.LayoutParams containerParams;
    /**
     * Last display size seen; checkScreenChanged compares against it to notice a rotation or
     * resize.
     */
    public int cachedScreenWidth = AppConfig3.displayWidth;
    public int cachedScreenHeight = AppConfig3.displayHeight;

    /**
     * Pixel offsets of the popup from the bottom-right corner, used directly as showAtLocation and
     * update coordinates.
     */
    public float posX = defaultOffsetX;
    public float posY = defaultOffsetY;
    /**
     * Time and raw position of the last accepted touch, from which handleDrag measures each move.
     */
    public long lastTouchTime;
    public float lastTouchX;
    public float lastTouchY;
    public View anchorView;
    public Rect visibleRect = new Rect();
    public int[] anchorLocation = new int[2];

    /**
     * Defaults scale with ScreenDimens.getScaleFactor; with a factor of 2 they become 180 and 360
     * pixels.
     */
    public static final int defaultOffsetX = (int) (90 * ScreenDimens.getScaleFactor());
    public static final int defaultOffsetY = (int) (180 * ScreenDimens.getScaleFactor());


    public HardKeyStatusContainer(Context context) {
        super(context);
        setupLayout();
    }

    /**
     * Double-checked locking builds the single instance on the application context, not on any
     * caller's context.
     */
    public static HardKeyStatusContainer getInstance() {
        if (instance == null) {
            synchronized (HardKeyStatusContainer.class) {
                Application application = AppConfig3.getApplication();
                if (instance == null) {
                    instance = new HardKeyStatusContainer(application);
                }
            }
        }
        return instance;
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    /**
     * Final, so the call from the constructor cannot reach an override.
     */
    public final void setupLayout() {
        leftContainer.removeAllViews();
        leftContainer.setOrientation(LinearLayout.HORIZONTAL);
        leftContainer.setGravity(Gravity.CENTER_VERTICAL);

        containerParams = new RelativeLayout.LayoutParams(ScreenDimens.getKeyboardWidthAlt(), ViewGroup.LayoutParams.WRAP_CONTENT);

        leftContainer.setId(777);
        rightContainer.setId(778);

        addView(leftContainer, containerParams);

        // extraView is fetched once from the keyboard dependency and reused; addView throws
        // IllegalStateException for a view that still has a parent, hence the detach below.
        ensureExtraView();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // detach the shared view from any previous parent before adding it here
        if (extraView != null && extraView.getParent() != null) {
            ((ViewGroup) extraView.getParent()).removeView(extraView);
        }
        if (extraView != null) {
            addView(extraView, params);
        }
    }


    /**
     * The saved position is loaded only when the popup is first created; later size changes are
     * caught by checkScreenChanged.
     */
    public final void ensurePopup() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            popupWindow.setTouchable(true);
            popupWindow.setClippingEnabled(true);
            loadPosition();
        }
    }

    public boolean isPopupShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public final void ensureExtraView() {
        if (extraView == null) {
            extraView = KeyboardContext.getDependency().getExtraView();
        }
    }

    /**
     * The position reloads only when the size differs, for example 1080x2340 turning into
     * 2340x1080 reads the landscape key; the cache is updated in either case.
     */
    public final void checkScreenChanged() {
        if (cachedScreenWidth != AppConfig3.displayWidth || cachedScreenHeight != AppConfig3.displayHeight) {
            loadPosition();
        }
        cachedScreenWidth = AppConfig3.displayWidth;
        cachedScreenHeight = AppConfig3.displayHeight;
    }

    /**
     * A saved "0.1:0.2" on a 1080x2340 display gives posX 108 and posY 468, then posY is clamped
     * to [0, getMaxScreenY()]; a missing or malformed value falls back to the defaults.
     */
    public final void loadPosition() {
        String posStr = AppConfig3.isPortrait
                ? AppPrefs.defaultLog.getString("KEY_HARD_KEY_STATUS_CONTAINER_POSITION_PORT", "")
                : AppPrefs.defaultLog.getString("KEY_HARD_KEY_STATUS_CONTAINER_POSITION_LAND", "");

        if (!TextUtils.isEmpty(posStr)) {
            String[] parts = posStr.split(":");
            if (parts.length == 2) {
                posX = parseScaled(parts[0], AppConfig3.displayWidth, defaultOffsetX);
                posY = parseScaled(parts[1], AppConfig3.displayHeight, defaultOffsetY);
                posY = Math.min(Math.max(0, posY), getMaxScreenY());
                return;
            }
        }

        posX = defaultOffsetX;
        posY = defaultOffsetY;
    }

    // stores the offsets as fractions of the screen size, per orientation
    public final void savePosition() {
        // Float division keeps fractions, so 108 on a 1080-wide display is stored as 0.1.
        String data = (posX / AppConfig3.displayWidth) + ":" + (posY / AppConfig3.displayHeight);
        if (AppConfig3.isPortrait) {
            AppPrefs.defaultLog.putString("KEY_HARD_KEY_STATUS_CONTAINER_POSITION_PORT", data);
        } else {
            AppPrefs.defaultLog.putString("KEY_HARD_KEY_STATUS_CONTAINER_POSITION_LAND", data);
        }
    }

    // scales a stored fraction back to pixels, falling back to the default when it is invalid or off screen
    public final int parseScaled(String s, int screenSize, int defaultVal) {
        try {
            int px = (int) (screenSize * Float.parseFloat(s));
            return (px >= 0 && px <= screenSize) ? px : defaultVal;
        } catch (Exception e) {
            e.printStackTrace();
            return defaultVal;
        }
    }

    /**
     * Largest right offset that still keeps the bar's left edge on screen.
     */
    private int getMaxScreenX() {
        return AppConfig3.displayWidth - getWidth();
    }

    private int getMaxScreenY() {
        // Uses the view's current height, so it depends on the popup having been laid out.
        return AppConfig3.getWindowHeight() - getHeight() - DeviceUtils.getStatusBarHeight(getContext());
    }

    /**
     * An existing popup is only moved; a new one is shown only when the anchor is visible, has a
     * window token and, from API 19, is attached. Otherwise showAtLocation can throw
     * BadTokenException.
     */
    public void show(View anchorView) {
        this.anchorView = anchorView;
        if (popupWindow != null && popupWindow.isShowing()) {
            updatePopup();
            return;
        }

        if (anchorView == null || !anchorView.isShown() || anchorView.getWindowToken() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !anchorView.isAttachedToWindow()) {
            return;
        }

        ensurePopup();
        checkScreenChanged();

        try {
            // BOTTOM|RIGHT gravity makes posX and posY count from the bottom-right corner; the
            // display event is logged only when this call does not throw.
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.RIGHT, (int) posX, (int) posY);
            ServiceRegistry.get(StreamStats.class).logWithMap("BICPageHkFloatBar", "BISEventDisplay", null, null);
        } catch (WindowManager.BadTokenException ignored) {
        }
    }

    public void updatePopup() {
        if (anchorView == null || !anchorView.isShown() || anchorView.getWindowToken() == null) {
            return;
        }

        checkScreenChanged();
        if (popupWindow != null) {
            // Passing -1 for width and height keeps the popup's current size.
            popupWindow.update((int) posX, (int) posY, -1, -1);
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Returns true only for a drag move, so taps reach the children, while a move that becomes a
     * drag is taken from them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the rest of the gesture coming here when no child consumed the down
        // event.
        handleDrag(event);
        return true;
    }

    public boolean handleDrag(MotionEvent event) {
        if (!isPopupShowing()) return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchTime = System.currentTimeMillis();
                lastTouchX = event.getRawX();
                lastTouchY = event.getRawY();
                return false;

            case MotionEvent.ACTION_MOVE:
                // moves right after the touch down are not treated as a drag
                if (System.currentTimeMillis() - lastTouchTime > 100) {
                    if (DeviceUtils.isVivoInput()) {
                        ImeStatsCollector.getInstance().markDrag();
                    }
                    // offsets are measured from the bottom right corner, so they shrink as the finger moves right or down
                    posX -= event.getRawX() - lastTouchX;
                    posY -= event.getRawY() - lastTouchY;

                    // The navigation-height floor is applied before the clamp below, so the clamp
                    // has the last word.
                    if (posY < getNavigationHeight()) {
                        posY = getNavigationHeight();
                    }

                    lastTouchX = event.getRawX();
                    lastTouchY = event.getRawY();
                    posX = Math.min(Math.max(0, posX), getMaxScreenX());
                    posY = Math.min(Math.max(0, posY), getMaxScreenY());

                    try {
                        popupWindow.update((int) posX, (int) posY, -1, -1);
                    } catch (WindowManager.BadTokenException e) {
                        // A failed update leaves the position unsaved and lets the child handle
                        // the event.
                        return false;
                    }

                    // The position is saved on every accepted move, not only when the finger
                    // lifts.
                    savePosition();
                    return true;
                }
                return false;

            default:
                return false;
        }
    }

    /**
     * Space between the bottom of the anchor's visible area and the display bottom; a 2340-high
     * display with an 800-high area starting at 1400 gives 140, and an area reaching past the
     * bottom gives 0.
     */
    public int getVirtualHeight() {
        View view = KeyboardContext.getDependency().getAnchorView();
        view.getGlobalVisibleRect(visibleRect);
        view.getLocationOnScreen(anchorLocation);
        return (visibleRect.height() + anchorLocation[1] > AppConfig3.displayHeight) ? 0 : AppConfig3.displayHeight - visibleRect.height() - anchorLocation[1];
    }

    private int getNavigationHeight() {
        return AppConfig3.getWindowHeight() - AppConfig3.displayHeight;
    }

    /**
     * Turns the bottom-right offsets into the bar's right edge and top edge below the status bar;
     * at posY 0 the navigation height is also taken off.
     */
    public int[] getPositionAlignBarRightTop() {
        float navHeight = AppConfig3.getWindowHeight() - posY - getHeight() - DeviceUtils.getStatusBarHeight(getContext());
        if (posY == 0) {
            navHeight -= getNavigationHeight();
        }
        return new int[]{(int) (AppConfig3.displayWidth - posX), (int) navHeight};
    }

    /**
     * Same top edge as above, with x moved back by the width to give the bar's left edge.
     */
    public int[] getPositionAlignScreenLeftTop() {
        float navHeight = AppConfig3.getWindowHeight() - posY - getHeight() - DeviceUtils.getStatusBarHeight(getContext());
        if (posY == 0) {
            navHeight -= getNavigationHeight();
        }
        return new int[]{(int) (AppConfig3.displayWidth - posX - getWidth()), (int) navHeight};
    }


    /**
     * Follows whether a hard keyboard is present: with one the bar shows again at its last
     * anchor (or only moves when it shows already), without one it goes away.
     */
    public void update(boolean hardKeyboard) {
        // anchorView is kept after dismissal, so a later update(true) can show the bar again.
        if (!hardKeyboard) {
            dismiss();
            return;
        }
        if (anchorView != null) {
            show(anchorView);
        }
    }
}
