/*
 * Builds the four-tab bar shown above the AR candidates and keeps its highlight in step with the
 * emotion manager. The constructor inflates the layout and wires up the tabs, with every tab drawn
 * unselected. restoreState then reads the current emotion's sub type to highlight one tab. A click
 * goes through selectIndex, which switches the emotion, repaints the tabs and posts a fab state
 * event. Tab positions are 1-based in selectIndex and 0-based in updateTabs, and onDestroy
 * detaches the root view after passing the removal through ViewRemoveAspect.
 */
package com.baidu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input_vivo.R;

import org.aspectj.lang.JoinPoint;

/**
 * AR候选栏的tab布局模块
 *
 */
public class ArCandLinearView extends BaseModule implements View.OnClickListener, ViewProvider {
    /**
     * Built once in the static block and reused by every onDestroy call to describe the removeView
     * call site.
     */
    public static JoinPoint.StaticPart removeViewStaticPart = null;
    public Context context;
    public View rootView;
    public TextView firstTab;
    public TextView secondTab;
    public TextView thirdTab;
    public TextView fourthTab;
    /**
     * Zero-based index of the highlighted tab; only restoreState writes it.
     */
    public int selectedIndex;
    public RelativeLayout fourthIconLayout;
    public ImageView fourthIcon;

    static {
        AppMethodBeat.i(138312);
        initJoinPoints();
        AppMethodBeat.o(138312);
    }

    public ArCandLinearView(Context context) {
        AppMethodBeat.i(138299);
        this.context = context;
        // Inflated without a parent, so the root has no layout params until a container adds it;
        // onPrepare depends on this.
        rootView = LayoutInflater.from(context).inflate(LayoutIds5.ar_cand_layout, null);
        initViews();
        AppMethodBeat.o(138299);
    }

    // 切面织入的 removeView 调用点
    public static void initJoinPoints() {
        AppMethodBeat.i(138313);
        JoinPointFactory factory;
        removeViewStaticPart = (factory = new JoinPointFactory("ArCandLinearChangedView.java", ArCandLinearView.class))
                .makeStaticPart("method-call",
                factory.makeMethodSignature("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 136);
        AppMethodBeat.o(138313);
    }

    /**
     * Must run after rootView is inflated. The fourth tab and its icon container share one branch
     * in onClick.
     */
    public final void initViews() {
        AppMethodBeat.i(138300);
        firstTab = rootView.findViewById(ViewIds6.linear_first);
        secondTab = rootView.findViewById(ViewIds6.linear_second);
        thirdTab = rootView.findViewById(ViewIds6.linear_third);
        fourthTab = rootView.findViewById(ViewIds6.linear_fourth);
        fourthIconLayout = rootView.findViewById(ViewIds6.linear_fourth_icon_ll);
        fourthIcon = rootView.findViewById(ViewIds6.linear_fourth_icon_iv);
        unhighlightTab(firstTab);
        unhighlightTab(secondTab);
        unhighlightTab(thirdTab);
        unhighlightTab(fourthTab);
        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
        thirdTab.setOnClickListener(this);
        fourthTab.setOnClickListener(this);
        fourthIconLayout.setOnClickListener(this);
        AppMethodBeat.o(138300);
    }

    @Override
    public void onPrepare() {
        AppMethodBeat.i(138303);
        // Height is stretched only once a parent has given the root layout params; a freshly
        // inflated root is left untouched.
        if (rootView != null) {
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
        AppMethodBeat.o(138303);
    }

    /**
     * Selection is shown only by text color: ar_tab_selected here, ar_tab_unselected in
     * unhighlightTab.
     */
    public final void highlightTab(TextView view) {
        AppMethodBeat.i(138306);
        view.setTextColor(context.getResources().getColor(R.color.ar_tab_selected));
        AppMethodBeat.o(138306);
    }

    public final void unhighlightTab(TextView view) {
        AppMethodBeat.i(138307);
        view.setTextColor(context.getResources().getColor(R.color.ar_tab_unselected));
        AppMethodBeat.o(138307);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        AppMethodBeat.i(138301);
        // With no current emotion, the tabs keep whatever state they already had.
        CandStatus status = ServiceLocator2.get(IEmotion.class).getEmotionManager().getCurrentEmotion();
        if (status == null) {
            AppMethodBeat.o(138301);
            return;
        }
        // Sub types are 1-based, so a sub type of 3 gives index 2 and highlights the third tab.
        selectedIndex = status.getSubType() - 1;
        updateTabs(selectedIndex);
        AppMethodBeat.o(138301);
    }

    /**
     * Exactly one tab is highlighted for modes 0 to 3; any other value matches no case and leaves
     * colors and icon unchanged. The fourth icon shows its pressed image while tab one, two or
     * three is selected, and its normal image when the fourth is.
     */
    public final void updateTabs(int mode) {
        AppMethodBeat.i(138302);
        switch (mode) {
            case 0:
                highlightTab(firstTab);
                unhighlightTab(secondTab);
                unhighlightTab(thirdTab);
                unhighlightTab(fourthTab);
                showPressedIcon(fourthIcon);
                break;
            case 1:
                unhighlightTab(firstTab);
                highlightTab(secondTab);
                unhighlightTab(thirdTab);
                unhighlightTab(fourthTab);
                showPressedIcon(fourthIcon);
                break;
            case 2:
                unhighlightTab(firstTab);
                unhighlightTab(secondTab);
                highlightTab(thirdTab);
                unhighlightTab(fourthTab);
                showPressedIcon(fourthIcon);
                break;
            case 3:
                unhighlightTab(firstTab);
                unhighlightTab(secondTab);
                unhighlightTab(thirdTab);
                highlightTab(fourthTab);
                showNormalIcon(fourthIcon);
                break;
        }
        AppMethodBeat.o(138302);
    }

    public void selectIndex(int index) {
        AppMethodBeat.i(138305);
        // Turns the 1-based click position into the 0-based mode used by ActionCodes.fromIndex and
        // updateTabs; for example, the third tab gives 2.
        int selected = index - 1;
        // The emotion manager is asked to switch before the tab colors are repainted.
        ServiceLocator2.get(IEmotion.class).getEmotionManager().switchEmotionFull(4, ActionCodes.fromIndex(selected), false, null);
        updateTabs(selected);
        EngineProvider.getInstance().post("fab_state_change", new FabStateEvent(false, true));
        AppMethodBeat.o(138305);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(138311);
        // Rapid repeated clicks are dropped by the shared ClickThrottle before any tab logic runs.
        if (!ClickThrottle.INSTANCE.allowClick()) {
            AppMethodBeat.o(138311);
            return;
        }
        if (v.getId() == ViewIds6.linear_first) {
            selectIndex(1);
        } else if (v.getId() == ViewIds6.linear_second) {
            selectIndex(2);
        } else if (v.getId() == ViewIds6.linear_third) {
            selectIndex(3);
        } else if (v.getId() == ViewIds6.linear_fourth_icon_ll || v.getId() == ViewIds6.linear_fourth) {
            showNormalIcon(fourthIcon);
            selectIndex(4);
        }
        AppMethodBeat.o(138311);
    }

    @Override
    public void onDestroy() {
        try {
            AppMethodBeat.i(138304);
            View view = getView();
            if (view != null) {
                // Nothing happens when the view has no parent; otherwise the aspect's before
                // advice sees the parent and view before the actual removal.
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    JoinPoint joinPoint = JoinPointFactory.makeJP(removeViewStaticPart, this, parent, view);
                    ViewRemoveAspect.aspectOf().beforeRemoveView(joinPoint);
                    parent.removeView(view);
                }
            }
            AppMethodBeat.o(138304);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void showPressedIcon(ImageView imageView) {
        AppMethodBeat.i(138309);
        imageView.setImageResource(DrawableRes6.icon_camera_title_pressed);
        AppMethodBeat.o(138309);
    }

    public final void showNormalIcon(ImageView imageView) {
        AppMethodBeat.i(138308);
        imageView.setImageResource(DrawableRes6.icon_camera_title_normal);
        AppMethodBeat.o(138308);
    }

    // 原样抛出切面可能抛出的受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
