/*
 * A RelativeLayout that serves as the content of its own PopupWindow, shown over the keyboard
 * input view, with subclasses supplying the body. The constructor builds the optional header
 * (close button, drag strip, count label), adds the subclass content view below it, and then wraps
 * this layout in a PopupWindow. showPopup places the window at the given coordinates. It also
 * registers a global-layout listener on the input view, which can shift the window when the screen
 * height changes, and clears the panel config's enabled flag. dismiss undoes these steps. Dragging
 * moves the window through its decor view's WindowManager params, clamped to the window bounds.
 * gravityX, offsetY and lastScreenHeight are shared by showing, the layout listener and drag
 * updates.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import com.baidu.input_vivo.R;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import com.baidu.input.acgfont.ImeTextView;

public abstract class BaseHardKeyboardPopWindow extends RelativeLayout {
    /**
     * Kept so removeLayoutListener can unregister the same instance that addLayoutListener
     * registered on anchorView.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public PopupWindow popupWindow;
    public Context context;
    /**
     * gravityX and offsetY hold the position passed to showAtLocation; the layout listener adjusts
     * offsetY and passes both to update.
     */
    public int gravityX;
    public int offsetY;
    public float downX;
    public float downY;
    public View mainView;
    public View headerView;
    public View anchorView;
    /**
     * The last screen height seen, used as the baseline for the height delta in the layout
     * listener.
     */
    public int lastScreenHeight;

    public BaseHardKeyboardPopWindow(Context context, boolean hasData, String dataSize) {
        this(context, hasData, dataSize, true);
    }

    /**
     * initHeader runs from this constructor and calls the abstract createContentView, getDragView
     * and getCloseView before any subclass constructor body runs, so subclass fields assigned
     * there are still unset inside those calls.
     */
    public BaseHardKeyboardPopWindow(Context context, boolean hasData, String dataSize, boolean hasHeader) {
        super(context);
        this.context = context;
        // Baseline taken at creation; showPopup resets it again when the window opens.
        lastScreenHeight = ScreenUtils.getScreenHeight();
        initHeader(dataSize, hasData, hasHeader);
        createPopupWindow();
        VivoNightModeHelper.applyNightModeToView(this.context, this);
    }

    public Context getCurrentContext() {
        return this.context;
    }

    /**
     * The listener is registered by showPopup and removed here when the popup is dismissed.
     */
    public void removeLayoutListener() {
        // The null checks make this a no-op after a dismiss without any show, or when no input
        // view was found.
        if (anchorView != null && layoutListener != null) {
            anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    public final void addLayoutListener() {
        // anchorView is reassigned to the keyboard input view here, not to the view passed to
        // showPopup, and is the view the listener is attached to.
        anchorView = KeyboardContext.getDependency().getInputView();
        if (anchorView != null) {
            // Moves the popup along when the screen height changes
            layoutListener = () -> {
                int currentHeight = ScreenUtils.getScreenHeight();
                if (currentHeight != lastScreenHeight) {
                    if (supportsLayoutShift()) {
                        // Example: the height goes from 2000 to 1800, so deltaY is -200 and
                        // offsetY goes from 500 to 300, moving the window up by 200; width and
                        // height -1 keep the current size.
                        int deltaY = currentHeight - lastScreenHeight;
                        offsetY += deltaY;
                        if (popupWindow != null) {
                            popupWindow.update(gravityX, offsetY, -1, -1);
                        }
                    }
                    // The baseline updates even when shifting is off, so a later change is
                    // measured only against the height just before it.
                    lastScreenHeight = currentHeight;
                }
            };
            anchorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public boolean useElevation() {
        return true;
    }

    public boolean supportsLayoutShift() {
        return false;
    }

    /**
     * Returns the view whose layout params are the window's WindowManager params, which
     * handleTouch reads. With elevation the content sits inside the background container, which is
     * why the lookup goes two parents up.
     */
    private ViewGroup getDecorView() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (popupWindow instanceof PopupWindow) {
                if (useElevation()) {
                    return (ViewGroup) popupWindow.getContentView().getParent().getParent();
                }
                return (ViewGroup) popupWindow.getContentView().getParent();
            }
            return null;
        }
        // On API 22 and below, the content view is the window root unless a background wraps it.
        if (popupWindow.getBackground() != null) {
            return (ViewGroup) popupWindow.getContentView().getParent();
        }
        return (ViewGroup) popupWindow.getContentView();
    }

    public boolean isShowing() {
        if (popupWindow == null) {
            return false;
        }
        return popupWindow.isShowing();
    }

    public final void createPopupWindow() {
        popupWindow = new PopupWindow(this);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setClippingEnabled(true);
        // The background and elevation are set only on API 21 and above with useElevation; this
        // background is the container that getDecorView steps over.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && useElevation()) {
            popupWindow.setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.hard_key_feature_background_white_corner_10dp, null));
            popupWindow.setElevation(15.0f);
        }
    }

    /**
     * The constructor passes its arguments in a different order: dataSize becomes count, hasData
     * becomes hasCount and hasHeader becomes needHeader.
     */
    public final void initHeader(String count, boolean hasCount, boolean needHeader) {
        if (needHeader) {
            headerView = LayoutInflater.from(context).inflate(R.layout.layout_hard_keyboard_common_header, null);

            RelativeLayout headerLayout = headerView.findViewById(R.id.rl_header);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenDimens.getHeaderHeight());
            headerLayout.setLayoutParams(params);

            View closeButton = headerView.findViewById(R.id.iv_close);
            RelativeLayout dragLayout = headerView.findViewById(R.id.rl_drag_view);

            setCloseListener(closeButton);
            setDragListener(dragLayout);

            ImeTextView tvCount = headerView.findViewById(R.id.tv_shortcut_key_remind);
            // The count label is shown only when hasCount is true, with its text set by the
            // subclass through setShortcutText.
            if (hasCount) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenDimens.getRemindTextSize());
                tvCount.setPadding(ScreenDimens.getRemindPaddingHorizontal(), ScreenDimens.getRemindPaddingTop(), ScreenDimens.getRemindPaddingHorizontal(), ScreenDimens.getRemindPaddingBottom());
                setShortcutText(tvCount, count);
            } else {
                tvCount.setVisibility(GONE);
            }
            addView(headerView);
        }
        mainView = createContentView(context);
        if (mainView != null) {
            // A view can have only one parent, so content still attached elsewhere is detached
            // first, and the removal is reported to StackTraceRecorder with an AspectJ join point
            // before it happens.
            ViewParent parent = mainView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ViewGroup parentGroup = (ViewGroup) parent;
                View child = mainView;
                JoinPoint methodInvocation = org.aspectj.runtime.reflect.Factory.makeJP(removeViewJoinPoint, this, parentGroup, child);
                StackTraceRecorder.getInstance().beforeRemoveView(methodInvocation);
                parentGroup.removeView(child);
            }
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addView(mainView, params);
            if (headerView != null) {
                // addView has already converted the plain params to RelativeLayout params, which
                // is why this cast works and the BELOW rule can be added.
                LayoutParams mainParams = (LayoutParams) mainView.getLayoutParams();
                mainParams.addRule(RelativeLayout.BELOW, R.id.rl_header);
                mainView.setLayoutParams(mainParams);
            }
        }
        if (!needHeader) {
            // Without a header the subclass views take the drag and close roles. They are
            // requested after createContentView runs.
            setDragListener(getDragView());
            setCloseListener(getCloseView());
        }
    }

    public abstract View createContentView(Context context);

    public abstract void setShortcutText(ImeTextView countView, String countText);

    public abstract View getDragView();

    public abstract View getCloseView();

    public final void setDragListener(View dragView) {
        // No drag handling is attached when PopupPosition reports dragging disabled, or when there
        // is no drag view.
        if (dragView != null && !PopupPosition.isDragDisabled()) {
            dragView.setOnTouchListener((v, event) -> handleTouch(event));
        }
    }

    public final void setCloseListener(View closeButton) {
        if (closeButton == null) {
            return;
        }
        closeButton.setOnClickListener(view -> dismiss());
    }

    // Drags the popup once the move exceeds twice the touch slop, keeping it on screen
    public boolean handleTouch(MotionEvent event) {
        int touchSlop = 2 * ViewConfiguration.getTouchSlop();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = event.getRawX();
                float curY = event.getRawY();
                int deltaX = (int) (curX - downX);
                int deltaY = (int) (curY - downY);
                // Below the threshold the down point stays put, so small moves add up until one
                // passes it. After a move, the down point resets to the current point, so the next
                // delta is relative. Example: with touchSlop 8 the threshold is 16, so a 10 px
                // move does nothing and a 20 px move drags.
                if (Math.abs(deltaX) > touchSlop || Math.abs(deltaY) > touchSlop) {
                    WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) getDecorView().getLayoutParams();
                    int newX = layoutParams.x + deltaX;
                    int newY = layoutParams.y + deltaY;
                    // Example: x is 100 and deltaX is -150, so newX is -50 and is clamped to 0;
                    // the right and bottom limits use AppConfig3's window width and displayHeight
                    // minus the window's size.
                    if (newX < 0) {
                        newX = 0;
                    }
                    if (newX > AppConfig3.getWindowWidth() - popupWindow.getWidth()) {
                        newX = AppConfig3.getWindowWidth() - popupWindow.getWidth();
                    }
                    if (newY < 0) {
                        newY = 0;
                    }
                    if (newY > AppConfig3.displayHeight - popupWindow.getHeight()) {
                        newY = AppConfig3.displayHeight - popupWindow.getHeight();
                    }
                    downX = curX;
                    downY = curY;
                    popupWindow.update(newX, newY, -1, -1);
                }
                break;
        }
        // Returns true for every action, so the drag view keeps receiving the whole gesture.
        return true;
    }

    public void show(View anchorView, int position, int x, int y) {
        showPopup(anchorView, position, x, y, true);
    }

    public void showPopup(View anchorView, int position, int x, int y, boolean showFeedback) {
        // An anchor with no window token is not attached to a window, so the call returns without
        // showing anything.
        if (anchorView == null || anchorView.getWindowToken() == null) {
            return;
        }
        // A call while the window is already showing is ignored and does not move it.
        if (isShowing()) {
            return;
        }
        if (popupWindow != null) {
            // Stored so the layout listener can later shift the window from this position.
            gravityX = x;
            offsetY = y;
            // Only one hard-keyboard popup shows at a time: the one shown before goes.
            ImeStatsCollector.getInstance().hide();
            if (showFeedback) {
                // Pending input is committed and the composition finished before the popup shows.
                ImeInputController inputController = ImeGlobal.imeService.inputController;
                if (inputController != null) {
                    inputController.clearInputState();
                    inputController.finishComposing();
                }
            }
            // The previous popup is hidden before this one is recorded as the current one.
            ImeStatsCollector.getInstance().record(this);
            onShow();
            // The show aspect is called first with a join point carrying the anchor, gravity and
            // coordinates.
            PopupShowAspect.aspectOf().beforeShowAtLocation(org.aspectj.runtime.reflect.Factory.makeJP(showAtLocationJoinPoint, this, popupWindow, new Object[]{anchorView, Boxing.boxInt(position), Boxing.boxInt(x), Boxing.boxInt(y)}));
            popupWindow.showAtLocation(anchorView, position, x, y);
            // The baseline is reset just after showing, so height changes made while the window
            // was hidden cause no shift.
            lastScreenHeight = ScreenUtils.getScreenHeight();
            addLayoutListener();
            // The panel config stays disabled while the window is up; dismiss enables it again.
            ModuleManager.get(ConfigService.class).getPanelConfig().setEnabled(false);
        }
    }

    public void onShow() {}

    public void dismiss() {
        // Does nothing unless the window is showing, so enabling the panel config only follows a
        // real show. The listener is removed and onHide runs before the window closes.
        if (isShowing()) {
            removeLayoutListener();
            onHide();
            popupWindow.dismiss();
            // After closing, the content view is detached from its parent through the same
            // recorder path used in initHeader.
            if (mainView != null) {
                ViewParent parent = mainView.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ViewGroup parentGroup = (ViewGroup) parent;
                    View child = mainView;
                    JoinPoint methodInvocation = org.aspectj.runtime.reflect.Factory.makeJP(dismissRemoveViewJoinPoint, this, parentGroup, child);
                    StackTraceRecorder.getInstance().beforeRemoveView(methodInvocation);
                    parentGroup.removeView(child);
                }
            }
            ModuleManager.get(ConfigService.class).getPanelConfig().setEnabled(true);
        }
    }

    public void onHide() {}

    /**
     * Sets the window size that handleTouch clamps against; a size set while the window is showing
     * is not applied until the window is shown or updated again.
     */
    public void setSize(int w, int h) {
        if (popupWindow != null) {
            popupWindow.setWidth(w);
            popupWindow.setHeight(h);
        }
    }

    // Join points for the traced removeView and showAtLocation calls
    public static JoinPoint.StaticPart removeViewJoinPoint = null;
    public static JoinPoint.StaticPart showAtLocationJoinPoint = null;
    public static JoinPoint.StaticPart dismissRemoveViewJoinPoint = null;

    static {
        // The static parts are created at class load, before any instance can use them.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        // The factory is keyed by the source file name and class, and each makeSJP describes one
        // call signature for its join point.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("BaseHardKeyboardPopWindow.java", BaseHardKeyboardPopWindow.class);
        removeViewJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 152);
        showAtLocationJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "showAtLocation", "android.widget.PopupWindow", "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 336);
        dismissRemoveViewJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 358);
    }
}
