/*
 * Hosts exactly one content view inside a toolbar item and swaps it according to viewGroupUiMode:
 * 1 shows a check box, 2 a progress bar, and any other value the subclass's own child view.
 * rebuildChildView creates each kind lazily, keeps it for reuse, and places it where the current
 * first child is. It then gives the new view the stored click listener and the container's enabled
 * state, and moves accessibility focus from the container to that view. Subclasses supply the
 * child view and its layout params. The container also tracks the night-mode bits of the
 * configuration so it can reapply system colors when they change.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.widget.VToolbarInternal;

import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.widget.components.progress.VProgressBar;
import com.torviria.widget.toolbar.VToolbar;

/**
 * Description:ToolBarItem内容布局容器.
 */
public abstract class ToolbarItemContainer<ChildView extends View> extends FrameLayout implements VThemeIconUtils.ISystemColorRom14 {
    /**
     * Typed as View and checked with instanceof before each use, so it stays null until mode 1 is
     * first shown.
     */
    public View checkBox;//多选框
    public View progressView;
    public ChildView childView;//子布局
    public final VToolbar toolbar;
    public OnClickListener clickListener;
    /**
     * Outside callback that receives check-box state changes, only while the mode is 1.
     */
    public VToolbarCheckBox.CheckTypeChangedListener checkTypeListener;

    /**
     * Holds only the night bits of uiMode, for example 0x21 & 0x30 = 0x20 for night on a normal
     * device, and is compared against new configurations.
     */
    public int uiNightMode;
    /**
     * Starts at 0, so the constructor's first rebuild shows the subclass child view.
     */
    public int viewGroupUiMode = 0;
    /**
     * Zero means no custom color is set; rebuildChildView applies these colors only when they are
     * non-zero.
     */
    public int customCheckBackgroundColor = 0;
    public int customCheckFrameColor = 0;
    public Context context;

    /**
     * Called at most while childView is null, so normally once; returning null makes it run again
     * on the next rebuild.
     */
    public abstract ChildView createChildView();

    public abstract LayoutParams createChildLayoutParams(View childView);

    /**
     * toolbar must be assigned before initView, because rebuildChildView uses it. createChildView
     * and createChildLayoutParams run inside this constructor, before any of the subclass's field
     * initializers have executed.
     */
    public ToolbarItemContainer(Context context, VToolbar toolbar, int viewGroupAttrsId, int viewGroupDefAttrsId) {
        super(context, null, viewGroupAttrsId, viewGroupDefAttrsId);
        this.context = context;
        this.toolbar = toolbar;
        uiNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        initView();
        ViewTraceUtil.attachBadge(this, "6.0.2.5");
    }

    public final void initView() {
        VersionUtil.setViewNightMode(this, 0);
        setFocusable(true);
        ViewGroup.LayoutParams layoutParams = new VToolbarInternal.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        setLayoutParams(layoutParams);
        ViewUtils.enableTouchFeedback(this);
        rebuildChildView();
    }

    // 模式 1: 多选框, 2: 进度条, 其他: 子布局
    public final void rebuildChildView() {
        // Captured before any new view is created so that the current first child can be handed to
        // moveViewBefore along with the target.
        View originalChildView = getChildAt(0);
        View targetView = null;
        if (viewGroupUiMode == 1) {
            //用于回调获取类型
            if (!(checkBox instanceof VToolbarCheckBox)) {
                VToolbarCheckBox.resolveDefaultColor(toolbar);
                checkBox = new VToolbarCheckBox(getContext(), toolbar);
                checkBox.setId(R.id.torviria_vtoolbar_viewgroup_vcheckbox_rom14_0);
                //外部回调
                ((VToolbarCheckBox) checkBox).setCheckTypeChangedListener(new VToolbarCheckBox.CheckTypeChangedListener() {
                    @Override
                    public void onStatusChanged(CompoundButton compoundButton, int selectType) {
                        if (checkTypeListener != null && checkBox != null) {
                            // The check box object stays alive after the mode changes, so its
                            // events are dropped unless mode 1 is active.
                            if (viewGroupUiMode != 1) {
                                return;
                            }
                            checkTypeListener.onStatusChanged(compoundButton, selectType);
                        }
                    }
                });
            }
            VToolbarCheckBox checkBoxView = (VToolbarCheckBox) checkBox;
            checkBoxView.setGravity(Gravity.CENTER);
            checkBoxView.superRequestLayout();
            targetView = checkBoxView;
            // Custom colors are reapplied on every rebuild, so a color stored earlier survives
            // switching the mode away and back.
            if (customCheckFrameColor != 0) {
                checkBoxView.setCustomCheckFrameColor(customCheckFrameColor);
            }
            if (customCheckBackgroundColor != 0) {
                checkBoxView.setCustomCheckBackgroundColor(customCheckBackgroundColor);
            }
        } else if (viewGroupUiMode == 2) {
            if (!(progressView instanceof VProgressBar)) {
                progressView = new VProgressBar(getContext());
                progressView.setId(R.id.torviria_vtoolbar_viewgroup_vprogressbar_rom14_0);
            }
            targetView = progressView;
        } else {
            // The subclass view is kept across mode switches, so any state it holds persists.
            if (childView == null) {
                childView = createChildView();
            }
            targetView = childView;
        }
        ToolbarViewUtils.moveViewBefore(this, originalChildView, targetView, createChildLayoutParams(targetView));
        ViewUtils.setClickListener(targetView, clickListener);
        ViewUtils.setEnabled(targetView, isEnabled());
        ViewUtils.enableTouchFeedback(targetView);
        ViewUtils.setFocusable(targetView, false);
        // The container opts out of accessibility so that only the shown view is announced.
        ViewUtils.setImportantForAccessibility(this, View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        ViewUtils.setImportantForAccessibility(targetView, View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    public ChildView getChildView() {
        return childView;
    }

    public CharSequence getChildViewContentDescription() {
        return childView.getContentDescription();
    }

    private VProgressBar getVProgressBar() {
        if (!(progressView instanceof VProgressBar)) {
            return null;
        }
        return (VProgressBar) progressView;
    }

    public VToolbarCheckBox getVCheckBox() {
        if (!(checkBox instanceof VToolbarCheckBox)) {
            return null;
        }
        return (VToolbarCheckBox) checkBox;
    }

    /**
     * Returns -1 when no check box has been created yet, meaning mode 1 has never been shown.
     */
    public int getVCheckBoxSelectType() {
        if (getVCheckBox() == null) {
            return -1;
        }
        return getVCheckBox().getVCheckBoxSelectType();
    }

    public void setVCheckTypeChangedListener(VToolbarCheckBox.CheckTypeChangedListener checkTypeChangedListener) {
        this.checkTypeListener = checkTypeChangedListener;
    }

    public void addCheckTypeListener(int selectType, VToolbarCheckBox.CheckTypeChangedListener checkTypeChangedListener) {
        if (getVCheckBox() == null) {
            return;
        }
        getVCheckBox().setSelectType(selectType, checkTypeChangedListener);
    }

    public int getViewGroupUIMode() {
        return viewGroupUiMode;
    }

    /**
     * Setting the current mode again does nothing and skips the rebuild.
     */
    public void setViewGroupUIMode(int viewGroupUiMode) {
        if (this.viewGroupUiMode == viewGroupUiMode) {
            return;
        }
        this.viewGroupUiMode = viewGroupUiMode;
        // Runs before the rebuild, so on the first switch to mode 1 there is no check box yet and
        // this call does nothing.
        addCheckTypeListener(30, new VToolbarCheckBox.CheckTypeChangedListener() {
            @Override
            public void onStatusChanged(CompoundButton compoundButton, int selectType) {

            }
        });
        rebuildChildView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the night bits are compared, so other configuration changes such as rotation return
        // early.
        int newUiMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (uiNightMode == newUiMode) {
            return;
        }
        uiNightMode = newUiMode;
        // Colors are reapplied only when the toolbar follows configuration changes.
        if (toolbar.isNightModeFollowwConfigurationChange()) {
            ToolbarViewUtils.applySystemColor(context, toolbar, this);
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Reapplies system colors on every visibility change of this view or an ancestor, whatever
        // the night mode.
        if (toolbar != null) {
            ToolbarViewUtils.applySystemColor(context, toolbar, this);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        ViewUtils.setEnabled(checkBox, enabled);
        ViewUtils.setEnabled(childView, enabled);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // Stored so that rebuildChildView can attach the same listener to a view swapped in later.
        clickListener = l;
        ViewUtils.setClickListener(checkBox, clickListener);
        ViewUtils.setClickListener(childView, clickListener);
    }

    public void setChildViewContentDes(CharSequence contentDescription) {
        ViewUtils.setContentDescription(childView, contentDescription);
    }

    @Override
    public void setContentDescription(CharSequence contentDescription) {
        ViewUtils.setContentDescription(childView, contentDescription);
    }

    /**
     * Does nothing, and stores nothing, while no check box exists, so a color set before mode 1 is
     * first shown is not kept.
     */
    public void setCustomCheckFrameColor(int customCheckFrameColor) {
        if (!(checkBox instanceof VToolbarCheckBox)) {
            return;
        }
        VToolbarCheckBox checkBoxView = (VToolbarCheckBox) checkBox;
        this.customCheckFrameColor = customCheckFrameColor;
        checkBoxView.setCustomCheckFrameColor(this.customCheckFrameColor);
    }

    public void setCustomCheckBackgroundColor(int customCheckBackgroundColor) {
        if (!(checkBox instanceof VToolbarCheckBox)) {
            return;
        }
        VToolbarCheckBox checkBoxView = (VToolbarCheckBox) checkBox;
        this.customCheckBackgroundColor = customCheckBackgroundColor;
        checkBoxView.setCustomCheckBackgroundColor(this.customCheckBackgroundColor);
    }

    /**
     * Dynamic-color callbacks from VThemeIconUtils.ISystemColorRom14 have no effect in this
     * container.
     */
    @Override
    public void setMyDynamicColor() {

    }

    @Override
    public void setMyDynamicColorNightMode() {

    }

    @Override
    public void setSystemColorRom13AndLess(float nightModeValue) {

    }

    @Override
    public void setViewDefaultColor() {

    }

    @Override
    public void setSystemColorByDayModeRom14(int[] systemColorRom14DayArray) {

    }

    @Override
    public void setSystemColorNightModeRom14(int[] systemColorRom14NightArray) {

    }
}
