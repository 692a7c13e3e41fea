/*
 * Wraps a view in a CloudPopup and shows, moves and dismisses that popup relative to an anchor
 * view. attachView must run first, and the constructor calls it, because isShowing and dismiss use
 * popupWindow without a null check. attachView takes the view out of any parent, dismisses an old
 * popup that is still visible, and picks the popup type from a feature flag. show works out the y
 * offset from the display, status bar and saved heights, and records a trace join point before
 * each first showAtLocation. The static block builds both join-point descriptors when the class
 * loads.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SoftPopupWrapper implements PopupHost2 {
    public static JoinPoint.StaticPart removeViewJoinPoint = null;
    public static JoinPoint.StaticPart showPopupJoinPoint = null;
    public CloudPopup popupWindow;

    public SoftPopupWrapper(View view) {
        AppMethodBeat.i(150867);
        attachView(view);
        AppMethodBeat.o(150867);
    }

    public final void attachView(View view) {
        AppMethodBeat.i(150868);
        // The flag picks the popup type: AnchoredPopup when enabled, else a LegacyPopupWindow
        // around a FloatPopupWindow.
        boolean isEnabled = ServiceLocator2.get(VipFeature.class).getFeatureFlags().isCandMode();
        CloudPopup cloudPopup = this.popupWindow;
        // Dismissing the old visible popup first keeps it from staying on screen after the field
        // is replaced.
        if (cloudPopup != null && cloudPopup.isShowing()) {
            this.popupWindow.dismiss();
        }
        // Detach the view from its current parent before it is handed to a new popup
        if (view.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            // The join point is recorded before removeView, so the trace dispatcher sees the call
            // with its target group and argument.
            JoinPoint makeJP = JoinPointFactory.newInvoker(removeViewJoinPoint, this, viewGroup, view);
            TraceDispatcher.getInstance().record(makeJP);
            viewGroup.removeView(view);
        }
        if (isEnabled) {
            this.popupWindow = new AnchoredPopup(ServiceLocator2.get(ImeHost.class).getLayoutSettings(), view);
        } else {
            FloatPopupWindow floatPopupWindow = new FloatPopupWindow(view);
            floatPopupWindow.setClippingEnabled(false);
            this.popupWindow = new LegacyPopupWindow(floatPopupWindow);
        }
        // Touch input is turned on for both popup kinds.
        this.popupWindow.setTouchable(true);
        AppMethodBeat.o(150868);
    }

    @Override
    public boolean isShowing() {
        AppMethodBeat.i(150869);
        if (this.popupWindow.isShowing()) {
            AppMethodBeat.o(150869);
            return true;
        }
        AppMethodBeat.o(150869);
        return false;
    }

    @Override
    public void show(View view, boolean forceShow, int height) {
        AppMethodBeat.i(150870);
        if (this.popupWindow == null) {
            AppMethodBeat.o(150870);
            return;
        }
        View parentView;
        int popupY;
        // In skin mode visibility is judged from the IME root view when that view exists, not from
        // the anchor.
        boolean isShown = view.isShown();
        if (ImeGlobal.isInSkinMode()) {
            parentView = ImeGlobal.imeService.rootView;
            if (parentView != null) {
                isShown = parentView.isShown();
            }
        }
        // Nothing is shown or moved while the anchor has no window token or the view being checked
        // is hidden.
        if (view.getWindowToken() != null && isShown) {
            if (ImeGlobal.isInSkinMode()) {
                // Room is display height minus candidate count minus saved height. If room covers
                // height minus base minus status bar, y is base plus status bar minus height;
                // otherwise y is held at minus room. Example: display 2000, count 100, saved 800
                // gives room 1100. Height 900 with base 500 and bar 50 needs 350, so y = 550 - 900
                // = -350. Height 2000 needs 1450, so y = -1100.
                if ((AppConfig3.displayHeight - ImeGlobal.candidateCount) - ScreenCapability.getSavedHeight() >= (height - ImeGlobal.screenWidthBase) - ImeGlobal.statusBarHeight) {
                    popupY = (ImeGlobal.screenWidthBase + ImeGlobal.statusBarHeight) - height;
                } else {
                    popupY = (-AppConfig3.displayHeight) + (ScreenCapability.getSavedHeight() + ImeGlobal.candidateCount);
                }
            } else {
                popupY = (ImeGlobal.screenWidthBase + ImeGlobal.statusBarHeight) - height;
            }
            int popupX;
            // In split-screen mode the popup moves right by the left offset; otherwise x is 0.
            if (SettingsManager.getInstance().isSplitScreenMode()) {
                popupX = SettingsManager.getInstance().getLeftOffset() + 0;
            } else {
                popupX = 0;
            }
            // A popup that is already visible is never shown again; it only gets the update below,
            // so repeated calls just move it.
            if ((forceShow || AppConfig3.getApplication().getPackageName().equals(AppConfig3.getPackageName2())) && !this.popupWindow.isShowing()) {
                CloudPopup cloudPopup = this.popupWindow;
                JoinPoint makeJP = JoinPointFactory.newInvoker(showPopupJoinPoint, this, cloudPopup, new Object[]{view, Boxing.boxInt(0), Boxing.boxInt(popupX), Boxing.boxInt(popupY)});
                TraceManager2.getInstance().onShowPopup(makeJP);
                cloudPopup.showAtLocation(view, 0, popupX, popupY);
                this.popupWindow.release();
                this.popupWindow.setCallback(ImeGlobal.imeService.popupCallback);
            }
            // Also runs right after a new show, passing AppConfig3.minHeight and height as the
            // last two arguments.
            if (this.popupWindow.isShowing()) {
                this.popupWindow.update(popupX, popupY, AppConfig3.minHeight, height);
            }
        }
        AppMethodBeat.o(150870);
    }

    @Override
    public void dismiss() {
        AppMethodBeat.i(150871);
        if (this.popupWindow.isShowing()) {
            this.popupWindow.update(0, 0);
            this.popupWindow.dismiss();
        }
        AppMethodBeat.o(150871);
    }

    /**
     * The static initializer calls this, so both StaticPart fields are set before any instance
     * passes them to JoinPointFactory.newInvoker.
     */
    public static void initJoinPoints() {
        AppMethodBeat.i(150873);
        JoinPointFactory joinPointFactory = new JoinPointFactory("MoreCandSoftMode.java", SoftPopupWrapper.class);
        removeViewJoinPoint = joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 37);
        showPopupJoinPoint = joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("401", "showAtLocation", "com.baidu.input.ime.viewmanager.softpopwm.ISoftPopupWindow", "android.view.View:int:int:int", "arg0:arg1:arg2:arg3", "", "void"), 92);
        AppMethodBeat.o(150873);
    }

    static {
        AppMethodBeat.i(150872);
        initJoinPoints();
        AppMethodBeat.o(150872);
    }
}
