/*
 * Base for a bar shown over the input method's keyboard that rebuilds itself when the mini-map
 * mode changes. syncMode compares lastMode with ImeGlobal.miniMapMode; on a change, attachView
 * clears the container and re-runs initialize, onAttach and bind with the stored context and data.
 * When subclasses opt in, onAttach observes the current session and registers local broadcast and
 * keymap layout listeners, and onDetach and release undo both. A layout change hides the bar, and
 * a mode-change broadcast triggers syncMode.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.NinePatch;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

import java.util.Observable;
import java.util.Observer;

public abstract class SceneBar implements ContainerView, Observer {
    public static JoinPoint.StaticPart sJoinPoint = null;
    public Context context;
    public Object data;
    /**
     * Stays null unless a subclass sets it; attachView does nothing while it is null.
     */
    public LinearLayout container = null;
    /**
     * Guards registration so repeated register or unregister calls are no-ops.
     */
    public boolean attached = false;
    /**
     * Mode recorded at the last rebuild; it starts at 0.
     */
    public byte lastMode;
    public Object layoutListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
            AppMethodBeat.i(151704);
            SceneBar.this.hide();
            AppMethodBeat.o(151704);
        }
    };
    public BroadcastReceiver modeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppMethodBeat.i(147568);
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                AppMethodBeat.o(147568);
                return;
            }
            // Only the mini-map action triggers a resync; the keyboard-height action registered
            // alongside reaches this receiver but is ignored.
            if ("action_mini_map_mode_changed".equals(action)) {
                SceneBar.onModeChanged(SceneBar.this);
            }
            AppMethodBeat.o(147568);
        }
    };

    /**
     * Subclasses return true to opt in; the base opts out of both hooks, so its onAttach only
     * syncs the mode.
     */
    public boolean shouldAttachListener() {
        return false;
    }

    public boolean shouldRegisterReceivers() {
        return false;
    }

    static {
        // Runs once per class load, so every instance shares the one static part.
        initJoinPoint();
    }

    public static void onModeChanged(SceneBar sceneBar) {
        sceneBar.syncMode();
    }

    // Prepares the join point for the removeAllViews call in attachView.
    public static void initJoinPoint() {
        Factory factory = new Factory("AbsSceneBar.java", SceneBar.class);
        sJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeAllViews", "android.widget.LinearLayout", "", "", "", "void"), 122);
    }

    @Override
    public void hide() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void show() {
    }

    /**
     * Returns -1 when there is no current layout or mini-map mode is on; otherwise it returns
     * ColorResolver2.computeFloatColor.
     */
    public int getBarHeight() {
        if (isServiceReady() && !isMiniMapMode()) {
            return ColorResolver2.computeFloatColor();
        }
        return -1;
    }

    /**
     * getImeLayout can return null, so these layout getters need isServiceReady to be true first.
     */
    public int getDisplayHeight() {
        return getImeLayout().getHeight();
    }

    public int getDisplayWidth() {
        return getImeLayout().getWidth();
    }

    public NinePatch getNinePatch() {
        return getImeLayout().getSkin().ninePatch;
    }

    public Context getContext() {
        return this.context;
    }

    public int getDisplayRowCount() {
        return getImeLayout().getRowCount();
    }

    public Resources getResources2() {
        return getContext().getResources();
    }

    public final AbstractImeTouchView getImeLayout() {
        ImeService imeService;
        ImeInputController inputConnection2;
        // Walks the service, the input controller and the current session, returning null if any
        // of them is missing.
        if (ImeGlobal.imeService != null && (inputConnection2 = (imeService = ImeGlobal.imeService).inputConnection) != null && inputConnection2.getCurrentSession() != null) {
            return ImeGlobal.imeService.inputConnection.getCurrentSession().getLayout();
        }
        return null;
    }

    public int getScreenDensity() {
        return BaseCandState.getEntranceCandHeight(getContext());
    }

    @Override
    public ViewGroup getContainer() {
        return this.container;
    }

    public PanelPresenter getPresenter() {
        return null;
    }

    @Override
    public void onAttach() {
        syncMode();
        if (shouldAttachListener()) {
            // Uses the session without null checks, so a subclass that opts in needs the IME
            // service and session to exist at this point.
            ImeGlobal.imeService.inputConnection.getCurrentSession().registerObserver(this);
        }
        if (shouldRegisterReceivers()) {
            registerReceivers();
        }
    }

    @Override
    public void onDetach() {
        if (shouldAttachListener()) {
            ImeGlobal.imeService.inputConnection.getCurrentSession().unregisterObserver(this);
        }
        if (shouldRegisterReceivers()) {
            unregisterReceivers();
        }
    }

    @Override
    public void setEnabled(boolean z) {
    }

    @Override
    public void setPresenter(PanelPresenter presenter) {
    }

    /**
     * True only when at least one of the two modes is positive and they differ. For example, 0 and
     * 0 gives false, and lastMode 2 with miniMapMode 0 gives true.
     */
    public final boolean hasModeChanged() {
        byte b = this.lastMode;
        return (b > 0 || ImeGlobal.miniMapMode > 0) && this.lastMode != ImeGlobal.miniMapMode;
    }

    public boolean isMiniMapMode() {
        return InputStatusChecker.isSecondaryPanelEnabled() && !ImeSettings2.nightMode;
    }

    public final void registerReceivers() {
        if (!this.attached) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.baidu.input.action.KEYBORAD_HEIGHT_CHANGED");
            intentFilter.addAction("action_mini_map_mode_changed");
            LocalBroadcastHelper.getInstance(getContext().getApplicationContext()).registerReceiver(this.modeReceiver, intentFilter);
            Object obj = this.layoutListener;
            // The layout listener is added only when DeviceRomInfo.isAtLeastApi11 passes;
            // View.addOnLayoutChangeListener first appeared in API 11.
            if (obj != null && DeviceRomInfo.isAtLeastApi11()) {
                ImeGlobal.imeService.getKeymapViewManager().getKeymapView().addOnLayoutChangeListener((View.OnLayoutChangeListener) this.layoutListener);
            }
            this.attached = true;
        }
    }

    @Override
    public void release() {
        onDetach();
    }

    public final void unregisterReceivers() {
        if (this.attached) {
            LocalBroadcastHelper helper = LocalBroadcastHelper.getInstance(getContext().getApplicationContext());
            helper.unregisterReceiver(this.modeReceiver);
            Object obj = this.layoutListener;
            if (obj != null && DeviceRomInfo.isAtLeastApi11()) {
                ImeGlobal.imeService.getKeymapViewManager().getKeymapView().removeOnLayoutChangeListener((View.OnLayoutChangeListener) this.layoutListener);
            }
            this.attached = false;
        }
    }

    @Override
    public void update(Observable observable, Object obj) {
        // Shows the bar on any session notification, but only once the service has finished
        // initializing.
        if (ImeGlobal.imeService.isServiceInitialFinished()) {
            show();
        }
    }

    public final void syncMode() {
        // lastMode must be updated before attachView. attachView calls onAttach, which calls
        // syncMode again, and the now-equal modes stop that recursion.
        if (hasModeChanged()) {
            this.lastMode = ImeGlobal.miniMapMode;
            attachView();
        }
    }

    public void attachView() {
        try {
            LinearLayout linearLayout = this.container;
            if (linearLayout == null) {
                return;
            }
            // Builds a join point for the removeAllViews call and hands it to StackTraceRecorder
            // before the views are cleared.
            JoinPoint newInvoker = Factory.makeJP(sJoinPoint, this, linearLayout);
            StackTraceRecorder.getInstance().record(newInvoker);
            linearLayout.removeAllViews();
            // Rebuild order: the context first, then the attach hooks, then the previously bound
            // data is bound again.
            initialize(this.context);
            onAttach();
            bind(this.data);
        } catch (Throwable thrown) {
            // Any failure in the rebuild reaches the caller as the original throwable, checked
            // exceptions included.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void bind(Object obj) {
        this.data = obj;
    }

    @Override
    public void initialize(Context context) {
        this.context = context;
    }

    public boolean isServiceReady() {
        return getImeLayout() != null;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
