/*
 * Builds and drives the AR emotion panel: a RelativeLayout root holds a FrameLayout that shows
 * either the AR make view from ImeArMakeView or, when a device mode or missing camera access is
 * found, a hint or permission-error view. showPanel picks the branch through resolvePanelMode,
 * which fills panelMode and fullScreenMode. onCreate, onStart, onResume and backToMakeView set
 * containerState, which updateLayoutHeight reads to size a shadow view kept as the last child of
 * the root. releaseViews tears down the children, the make view, the preview and the material
 * manager.
 */
package com.baidu;

import com.baidu.StringResourceIds3;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.emotion.type.ar.armake.ImeARPreviewView;
import com.baidu.input.emotion.type.ar.armake.material.ARMaterialManager;
import com.baidu.input.emotion.widget.ShadowView;
import com.baidu.input.ime.viewmanager.type.ViewType;

import java.lang.reflect.Field;

public class AREmotionPanelContainer implements ViewProvider, ViewTypeListener {
    public final int collapsedHeight;
    /**
     * Lifecycle state: 1 after construction, onCreate, onStart and backToMakeView, and 3 after
     * onResume. updateLayoutHeight acts on 1, 2 and 3, and releaseViews pauses the make view only
     * in 1.
     */
    public byte containerState;
    public Context context;
    public ImeArMakeView childController;
    /**
     * True when panelMode is non-zero, which means a hint or permission view replaces the camera
     * UI. isPanelOpen reports this value.
     */
    public boolean fullScreenMode;
    public FrameLayout frameContainer;
    public RelativeLayout contentView;
    public ArPreviewPanel previewSession;
    /**
     * 0 shows the AR make view, 1 to 3 pick a hint text in createHintView, and 4 shows the
     * permission error view.
     */
    public int panelMode = 0;
    public final int expandedHeight;
    public ARMaterialManager materialManager;
    public GradientDrawable gradientBackground;
    public ArConfig settings;
    public ArPreviewSwitchBean viewListener;
    public ImeTextView hintTextView;
    public View shadowView;


    public AREmotionPanelContainer(Context context) {
        this.context = context;
        initSettings();
        previewSession = new ArPreviewPanel();
        materialManager = ARMaterialManager.getInstance();
        containerState = 1;
        // Both heights are copied once here, so later changes to ArLayoutSizes.panelHeight or
        // AppConfig3.displayWidth do not reach this instance.
        expandedHeight = ArLayoutSizes.panelHeight;
        collapsedHeight = AppConfig3.displayWidth;
        childController = new ImeArMakeView(this.context);
        contentView = new RelativeLayout(this.context);
        if (settings.isGradientStyle()) {
            contentView.setBackground(getGradientBackground());
        } else {
            // -1 is opaque white as an ARGB color int.
            contentView.setBackgroundColor(-1);
        }
        shadowView = new ShadowView(this.context);
        notifyFabState(false, true);
        // Registers this panel for view type changes, so onViewTypeChanged can pause the make
        // view.
        ImeController.getViewManager().setListener(this);
    }

    /**
     * @return the panel mode forced by the keyboard state, or 0 if none
     */
    public static int getDeviceMode() {
        // Debug mode is checked first, so it wins over verbose logging when both are on.
        if (FeatureFlags3.isDebugMode()) {
            return 2;
        }
        if (FeatureFlags3.isVerboseLog()) {
            return 3;
        }
        return 0;
    }

    /**
     * Probes the camera by opening it and writing back its own parameters. Any exception gives
     * false, including the NullPointerException raised when Camera.open finds no back-facing
     * camera and returns null. The camera is released whenever it was opened.
     */
    public static boolean canOpenCamera() {
        Camera camera = null;
        boolean z;
        try {
            camera = Camera.open();
            camera.setParameters(camera.getParameters());
            z = true;
        } catch (Exception e) {
            z = false;
        }
        if (camera != null) {
            camera.release();
        }
        return z;
    }

    /**
     * Reads the private mHasPermission field of an opened Camera by reflection. Any failure, such
     * as open throwing or the field not existing, falls back to true, so only a field that reads
     * false reports missing permission. The camera is released in finally either way.
     */
    public static boolean hasCameraPermission() {
        Camera camera = null;
        boolean z;
        try {
            camera = Camera.open();
            Field declaredField = camera.getClass().getDeclaredField("mHasPermission");
            declaredField.setAccessible(true);
            z = ((Boolean) declaredField.get(camera)).booleanValue();
        } catch (Exception e) {
            e.printStackTrace();
            z = true;
        } finally {
            if (camera != null) {
                try {
                    camera.release();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return z;
    }

    /**
     * Swaps the make view for the camera preview in the shared frame. The preview goes in first,
     * then the make view is removed and its controller destroyed.
     */
    public void recreatePreview(Context context, Bundle savedInstanceState) {
        ensureContainer();
        frameContainer.addView(createPreviewView(context));
        frameContainer.removeView(childController.getView());
        childController.onDestroy();
    }

    /**
     * Rebuilds the panel from scratch. Both containers are cleared and panelMode is reset before
     * resolvePanelMode runs its checks again, so repeated calls do not stack views.
     */
    public void showPanel(Context context, Bundle savedInstanceState) {
        fullScreenMode = false;
        contentView.removeAllViews();
        ensureContainer();
        frameContainer.removeAllViews();
        panelMode = 0;
        fullScreenMode = resolvePanelMode();
        // With a hint, the frame is fixed at expandedHeight; otherwise it wraps its content (-2).
        // Gravity 17 is Gravity.CENTER.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, fullScreenMode ? expandedHeight : -2);
        layoutParams.gravity = 17;
        contentView.addView(frameContainer, layoutParams);
        FrameLayout.LayoutParams mainLayoutParams = new FrameLayout.LayoutParams(-1, fullScreenMode ? -1 : -2);
        View infoView = fullScreenMode ? createHintView(context) : createChildView(context);
        if (infoView != null) {
            frameContainer.addView(infoView, mainLayoutParams);
            // A hint or permission view ends setup here, so setupViews runs only for the camera
            // branch.
            if (fullScreenMode) {
                return;
            }
        }
        childController.setupViews(savedInstanceState);
        // The make view stays, while any preview view is taken out of the frame.
        frameContainer.removeView(previewSession.getPreviewView());
    }

    public final View createPreviewView(Context context) {
        return initPreview(context);
    }

    public final View createHintView(Context context) {
        this.hintTextView = new ImeTextView(context);
        this.hintTextView.setTextSize(15.0f);
        // Mode 4 returns the inflated permission layout instead. Other modes fall through to
        // styling the text view, and a mode outside 1 to 3 leaves it with no text.
        if (panelMode == 1) {
            this.hintTextView.setText(StringResourceIds3.aremotion_land_hint);
        } else if (panelMode == 2) {
            this.hintTextView.setText(StringResourceIds3.aremotion_float_mode_hint);
        } else if (panelMode == 3) {
            this.hintTextView.setText(StringResourceIds3.aremotion_single_mode_hint);
        } else if (panelMode == 4) {
            return createNoPermissionView();
        }
        this.hintTextView.setBackgroundColor(SkinColors.getBackgroundColor());
        this.hintTextView.setTextColor(EmojiKeymapColors.getTextNormalColor());
        this.hintTextView.setGravity(Gravity.CENTER);
        return this.hintTextView;
    }

    public GradientDrawable getGradientBackground() {
        // Built once on first use and shared by later calls.
        if (gradientBackground == null) {
            gradientBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{-1710357, -526086});
            gradientBackground.setShape(GradientDrawable.RECTANGLE);
        }
        return gradientBackground;
    }

    public int getPanelHeight() {
        // This is the measured height, which is 0 until contentView has been laid out.
        return contentView.getHeight();
    }

    public ARMaterialManager getMaterialManager() {
        return materialManager;
    }

    @Override // com.baidu.ViewProvider
    public View getView() {
        if (contentView != null) {
            return contentView;
        }
        return null;
    }

    public ArMaterialPanel getCurrentSession() {
        if (childController != null) {
            return childController.getArPresenter();
        }
        return null;
    }

    public final View createNoPermissionView() {
        FrameLayout root = (FrameLayout) LayoutInflater.from(context).inflate(LayoutIds5.no_permission_error, null, false);
        ImeTextView permissionButton = (ImeTextView) root.findViewById(ViewIds6.open_permission_btn);
        permissionButton.setBackgroundResource(settings.getButtonBackground());
        permissionButton.setOnClickListener(view -> PermissionUtils4.canAccessFiles());
        return root;
    }

    public ArPreviewPanel getPreviewSession() {
        return previewSession;
    }

    public boolean hasActiveView() {
        // True once either the camera preview exists or the child controller holds a make view.
        return previewSession.getPreviewView() != null || getCurrentPanel() != null;
    }

    public final void ensureContainer() {
        // Created once and reused, so later showPanel calls only clear its children.
        if (frameContainer == null) {
            frameContainer = new FrameLayout(context);
            frameContainer.setTag(Integer.valueOf(257));
        }
    }

    public final void initSettings() {
        settings = AppContext.getInstance().getArConfig();
    }

    /**
     * Returns true when the camera UI must be replaced. For example, with debug and verbose
     * logging off and permissions held, panelMode stays 0 and the camera is probed; if the open
     * fails, the mode becomes 4 and the result is true. A non-zero device mode returns at once and
     * skips both camera probes. On Vivo devices the reflective check runs even after a failed
     * open.
     */
    public final boolean resolvePanelMode() {
        panelMode = getDeviceMode();
        if (panelMode == 0 && !ArPreviewPanel.hasPermissions()) {
            panelMode = 4;
        }
        if (panelMode != 0) {
            return true;
        }
        if (!canOpenCamera()) {
            panelMode = 4;
        }
        if (DeviceRomInfo.isVivo() && !hasCameraPermission()) {
            panelMode = 4;
        }
        return panelMode != 0;
    }


    public boolean isPanelOpen() {
        return fullScreenMode;
    }

    /**
     * Runs in this order: the make view is paused, then each child of contentView that is a
     * LayoutController or DestroyableListener gets onDestroy while still attached. After that the
     * make view and preview leave the frame, the root is emptied and the materials are released.
     */
    public void releaseViews() {
        if (1 == containerState) {
            ARMakeView makeView = childController.getMakeView();
            if (makeView != null) {
                makeView.prePause();
            }
        }
        int childCount = contentView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = contentView.getChildAt(i);
            if (child instanceof LayoutController) {
                ((LayoutController) child).onDestroy();
            }
            if (child instanceof DestroyableListener) {
                ((DestroyableListener) child).onDestroy();
            }
        }
        // frameContainer stays null until showPanel or recreatePreview has run, and in that case
        // the child controller is not destroyed here.
        if (frameContainer != null) {
            frameContainer.removeView(childController.getView());
            childController.onDestroy();
        }
        previewSession.removePreview(frameContainer);
        contentView.removeAllViews();
        if (materialManager != null) {
            materialManager.release();
        }
    }

    public void onResume() {
        // State 3 together with a non-flushing update resizes the shadow without re-adding it.
        setContainerState((byte) 3);
        childController.removeMakeView();
        updateLayoutHeight(false);
    }

    public void onStop() {
        childController.hideChildViews();
    }

    public int getPanelState() {
        return childController.getPresenterState();
    }

    public final ImeARPreviewView initPreview(Context context) {
        // Passes the listener stored by setViewListener, which is null until that is called, along
        // with both heights captured in the constructor.
        previewSession.createPreview(context, viewListener, collapsedHeight, expandedHeight);
        return previewSession.getPreviewView();
    }

    public void release() {
        childController.restoreChildViews();
    }

    public void onCreate(Bundle savedInstanceState) {
        setContainerState((byte) 1);
        showPanel(context, savedInstanceState);
        // Children are told onCreate after showPanel has placed them. The flush then puts the
        // shadow back on top.
        int childCount = contentView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = contentView.getChildAt(i);
            if (child instanceof LayoutController) {
                ((LayoutController) child).onCreate();
            }
        }
        updateLayoutHeight(true);
    }

    public ARMakeView getCurrentPanel() {
        if (childController != null) {
            return childController.getMakeView();
        }
        return null;
    }

    public final View createChildView(Context context) {
        return childController.getView();
    }

    public void onStart() {
        setContainerState((byte) 1);
        childController.addMakeViewIfPermitted();
    }

    public void setViewListener(ArPreviewSwitchBean ttsLoadedListener) {
        viewListener = ttsLoadedListener;
    }

    public void setContainerState(byte containerState) {
        this.containerState = containerState;
    }

    public void updateLayoutHeight(boolean bFlush) {
        // Does nothing until the event hub reports a ready session.
        if (getView() == null || !ImeEventHub.isSessionReady()) {
            return;
        }
        // Without a flush, the height is always written; with a flush, it is written only when the
        // shadow is already attached. Both state branches set the same height: expandedHeight in
        // hint mode, else ArLayoutSizes.panelHeight read live rather than cached.
        if (!bFlush || ViewUtils3.isAttachedToWindow(shadowView)) {
            if (1 == containerState) {
                RelativeLayout.LayoutParams shadowParams = (RelativeLayout.LayoutParams) shadowView.getLayoutParams();
                shadowParams.height = panelMode != 0 ? expandedHeight : ArLayoutSizes.panelHeight;
                shadowView.setLayoutParams(shadowParams);
            } else if (2 == containerState || 3 == containerState) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) shadowView.getLayoutParams();
                lp.height = panelMode != 0 ? expandedHeight : ArLayoutSizes.panelHeight;
                shadowView.setLayoutParams(lp);
            }
        }
        // Re-adding the shadow makes it the last child, which a RelativeLayout draws above the
        // others, and replaces its params with match-parent ones.
        if (bFlush) {
            contentView.removeView(shadowView);
            RelativeLayout.LayoutParams newParams = new RelativeLayout.LayoutParams(-1, -1);
            newParams.alignWithParent = true;
            contentView.addView(shadowView, newParams);
        }
    }

    public void backToMakeView(String materialId) {
        Logger5.log("ARLOG", "AREmotionPanelContainer:backToMakeView");
        setContainerState((byte) 1);
        Bundle args = null;
        // When not null, materialId is handed on to setupViews as the material_config argument.
        if (materialId != null) {
            args = new Bundle();
            args.putString("material_config", materialId);
        }
        showPanel(AppConfig3.getApplication(), args);
        // The emoji module view and the view manager are resized to the current panel height
        // before the shadow is flushed.
        ComponentCache.getInstance().get(EmojiResourceModule.class).getView().getLayoutParams().height = ArLayoutSizes.panelHeight;
        ImeController.getViewManager().updatePanelSize(AppConfig3.displayWidth, ArLayoutSizes.panelHeight);
        notifyFabState(false, true);
        updateLayoutHeight(true);
    }

    public final void notifyFabState(boolean fabState, boolean positionState) {
        // The FAB state event is posted only in gradient style; otherwise this call does nothing.
        if (settings.isGradientStyle()) {
            EngineProvider.getInstance().post("fab_state_change", new FabStateEvent(fabState, positionState));
        }
    }

    @Override // com.baidu.ViewTypeListener
    public void onViewTypeChanged(ViewType session) {
        ArSdkHelper.ignoreLegacy("onViewChange");
        // Pauses any current make view when the view type changes. The new type itself is not
        // read.
        if (childController != null) {
            ARMakeView currentSession = childController.getMakeView();
            if (currentSession != null) {
                currentSession.prePause();
            }
        }
    }



    /** The height of the material board under the camera, or 0 before it is made. */
    public int getBottomBoardHeight() {
        ArMaterialPanel panel = getCurrentSession();
        return panel == null ? 0 : panel.getContainerHeight();
    }
}
