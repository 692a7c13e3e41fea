/*
 * A RelativeLayout holding an inflated waiting icon, shown inside a popup placed above the
 * keyboard. The constructor reads the candidate-mode provider and the popup strategy, picks a
 * popup implementation, loads the size from resources and inflates the icon. show() may swap the
 * popup and positions it from global keyboard metrics, or only restores visibility after hide().
 * dismissPopup() closes the popup. The showAtLocation call is reported to TraceManager2 through a
 * static join point built once in the static initializer.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class CloudWaitingView extends RelativeLayout {
    /**
     * Built once by initTrace from the static initializer and reused by every show() to describe
     * its showAtLocation call.
     */
    public static JoinPoint.StaticPart traceJoinPoint = null;
    /**
     * When null, show() returns without doing anything.
     */
    public ImeInputController anchorHost;
    public Context context;
    /**
     * Includes the bottom padding from resources, just as popupWidth includes the right padding;
     * show() subtracts both to place the popup above and to the left of its reference point.
     */
    public int popupHeight;
    /**
     * Replaced by updatePopupType whenever the strategy does not keep the current one; null only
     * before the first call.
     */
    public CloudPopup popupWindow;
    public int popupWidth;
    public ImageView waitIcon;
    public CandidateViewContract modeProvider;
    public PopupStrategy positionCalculator;

    static {
        AppMethodBeat.i(108500);
        initTrace();
        AppMethodBeat.o(108500);
    }

    /**
     * Both providers must be set before updatePopupType, which reads them. loadSize must run
     * before show() uses the sizes.
     */
    public CloudWaitingView(Context ctx, ImeInputController host) {
        super(ctx);
        AppMethodBeat.i(108402);
        context = ctx;
        anchorHost = host;
        modeProvider = ModuleManager2.get(ImeCoreApi.class).getState();
        positionCalculator = ModuleManager2.get(ImeHost.class).getLayoutSettings().getPopupStrategy();
        updatePopupType();
        loadSize();
        initIcon();
        AppMethodBeat.o(108402);
    }

    /**
     * The value is negative when the base keyboard height is larger than the status bar height. It
     * moves further up by the height of the scene views while a scene is shown over the keyboard.
     */
    private int getOffsetY() {
        AppMethodBeat.i(108461);
        // E.g. statusBarHeight 60, keyboardBaseHeight 700 and an active scene of 100 give 60 - 700
        // - 100 = -740.
        int offset = ImeGlobal.statusBarHeight - ImeGlobal.keyboardBaseHeight;
        if (ImeGlobal.imeService.getSceneManager().isActive()) {
            offset -= ImeGlobal.imeService.getKeymapViewManager().getSceneHeight();
        }
        AppMethodBeat.o(108461);
        return offset;
    }

    public static void initTrace() {
        AppMethodBeat.i(108505);
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("CloudBarWaitingView.java", CloudWaitingView.class);
        traceJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "showAtLocation", "com.baidu.input.ime.viewmanager.softpopwm.ISoftPopupWindow", "android.view.View:int:int:int", "arg0:arg1:arg2:arg3", "", "void"), 133);
        AppMethodBeat.o(108505);
    }

    /**
     * Only on releases after Android R, and only for a LegacyPopupWindow whose parent is a
     * ViewGroup, does the parent's visibility follow this view's; otherwise nothing changes here.
     */
    private void setPopRootViewVisibility(int visibility) {
        AppMethodBeat.i(108473);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && (popupWindow instanceof LegacyPopupWindow) && (getParent() instanceof ViewGroup)) {
            ((ViewGroup)getParent()).setVisibility(visibility);
        }
        AppMethodBeat.o(108473);
    }

    /**
     * Hides the views but leaves the popup open, so a later show() only has to make them visible
     * again, without repositioning.
     */
    public void hide() {
        AppMethodBeat.i(108464);
        if (isPopupShowing()) {
            setVisibility(View.GONE);
            setPopRootViewVisibility(View.GONE);
        }
        AppMethodBeat.o(108464);
    }

    public void dismissPopup() {
        AppMethodBeat.i(108479);
        // Does nothing when there is no popup or it is already closed.
        if (isPopupShowing()) {
            popupWindow.update(0, 0);
            popupWindow.dismiss();
        }
        AppMethodBeat.o(108479);
    }

    /**
     * Keeps the current popup whenever the strategy's dispatch returns true; on the first call
     * dispatch receives null. Otherwise an open popup is closed and replaced by an AnchoredPopup
     * in candidate mode. In other modes the replacement is an ImePopupWindow without animation
     * that is untouchable, unclipped and kept on top, wrapped in a LegacyPopupWindow.
     */
    public final void updatePopupType() {
        AppMethodBeat.i(108413);
        boolean isSoftMode = modeProvider.isCandMode();
        if (positionCalculator.dispatch(popupWindow, isSoftMode)) {
            AppMethodBeat.o(108413);
            return;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (isSoftMode) {
            popupWindow = new AnchoredPopup(ModuleManager2.get(ImeHost.class).getLayoutSettings(), this);
        } else {
            ImePopupWindow ipw = new ImePopupWindow(this);
            ipw.setAnimationStyle(0);
            ipw.setTouchable(false);
            ipw.setClippingEnabled(false);
            ipw.setKeepOnTop(true);
            popupWindow = new LegacyPopupWindow(ipw);
        }
        AppMethodBeat.o(108413);
    }

    public final void loadSize() {
        AppMethodBeat.i(108499);
        popupWidth = context.getResources().getDimensionPixelSize(R.dimen.cloud_wait_width) + context.getResources().getDimensionPixelSize(R.dimen.cloud_wait_padding_right);
        popupHeight = context.getResources().getDimensionPixelSize(R.dimen.cloud_wait_height) + context.getResources().getDimensionPixelSize(R.dimen.cloud_wait_padding_bottom);
        AppMethodBeat.o(108499);
    }

    public final void initIcon() {
        AppMethodBeat.i(108492);
        // Inflated with no root and then added to this layout; waitIcon keeps the icon so show()
        // can reset its image.
        LayoutInflater inflater = (LayoutInflater)context.getSystemService("layout_inflater");
        RelativeLayout contentView = (RelativeLayout)inflater.inflate(R.layout.cloud_waiting_layout, null);
        waitIcon = ((ImageView)contentView.findViewById(R.id.cloud_wait_icon));
        addView(contentView);
        AppMethodBeat.o(108492);
    }

    public boolean isPopupShowing() {
        AppMethodBeat.i(108486);
        boolean showing = popupWindow != null && popupWindow.isShowing();
        AppMethodBeat.o(108486);
        return showing;
    }

    public void show() {
        try {
            AppMethodBeat.i(108452);
            if (anchorHost == null) {
                AppMethodBeat.o(108452);
                return;
            }
            // With input type 2 in float mode the popup is never shown.
            if (anchorHost.getProvider().getInputType() == 2 && anchorHost.getProvider().isFloatMode()) {
                AppMethodBeat.o(108452);
                return;
            }
            if (ImeGlobal.isLoginState()) {
                VivoNightModeHelper.enableViewNightMode(context, this);
            } else {
                VivoNightModeHelper.applyNightModeToView(context, this);
            }
            // After hide() the popup is still open but this view is GONE, so only visibility is
            // restored and the earlier position is kept.
            if (isPopupShowing() && getVisibility() != View.VISIBLE) {
                setVisibility(View.VISIBLE);
                setPopRootViewVisibility(View.VISIBLE);
            } else {
                if (getVisibility() != View.VISIBLE) {
                    setVisibility(View.VISIBLE);
                    setPopRootViewVisibility(View.VISIBLE);
                }
                // Every other case resets the icon, may swap the popup implementation and places
                // the popup again.
                waitIcon.setImageResource(R.drawable.cloud_icon);
                updatePopupType();
                View view = ImeGlobal.imeService.getKeymapViewManager().getKeymapView();
                // Placement needs the keymap view attached to a window and visible; otherwise the
                // views become visible but no popup is shown or moved.
                if (view != null && view.getWindowToken() != null && view.isShown()) {
                    // Right-aligns the popup to keyboardPaddingBottom, e.g. 1080 - 120 = 960, plus
                    // the left offset in split screen mode.
                    int x = ImeGlobal.keyboardPaddingBottom - popupWidth;
                    if (SettingsManager.getInstance().isSplitScreenMode()) {
                        x += SettingsManager.getInstance().getLeftOffset();
                    }
                    // E.g. popupHeight 80 and an offset of -740 give -820, which moves higher
                    // still by the edit view height in skin mode.
                    int y = -popupHeight + getOffsetY();
                    if (ImeGlobal.isInSkinMode()) {
                        y -= KeyboardContainer.getInstance(AppConfig3.getApplication()).getEditViewHeight();
                    }
                    CloudPopup popupController = popupWindow;
                    int showX = ImeGlobal.keyboardPaddingBottom - popupWidth;
                    // The trace manager is told about the call, with the same four arguments, just
                    // before it is made.
                    JoinPoint invoker = org.aspectj.runtime.reflect.Factory.makeJP(traceJoinPoint, this, popupController, new Object[]{view, Boxing.boxInt(0), Boxing.boxInt(showX), Boxing.boxInt(y)});
                    TraceManager2.getInstance().onMethodCall(invoker);
                    popupController.showAtLocation(view, 0, showX, y);
                    // the final position also takes the split screen offset into account
                    popupWindow.update(x, y, popupWidth, popupHeight);
                }
            }
            AppMethodBeat.o(108452);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to the type parameter is erased, so the throwable leaves unchecked without a throws
     * clause. The RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
