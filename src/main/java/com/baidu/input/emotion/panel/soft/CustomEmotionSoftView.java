package com.baidu.input.emotion.panel.soft;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.AppStateHolder;
import com.baidu.BottomDividerView;
import com.baidu.CandStatus;
import com.baidu.EmotionManager;
import com.baidu.ModuleManager2;
import com.baidu.RouteAwareView;
import com.baidu.TypeSwitchListener;
import com.baidu.input.emotion.cocomodule.IEmotion;

/**
 * The keyboard-area view of the emotion panel in the custom style (route "soft/emotion/custom"):
 * it shows the page of the emotion tab that is current ({@link CandStatus#createPage}) and follows
 * the emotion manager's tab switches while it is attached.
 */
public class CustomEmotionSoftView extends FrameLayout implements RouteAwareView<AppStateHolder>, TypeSwitchListener {
    /** The page shown now, or null. */
    public BottomDividerView currentPage;

    public CustomEmotionSoftView(Context context) {
        super(context);
    }

    public final EmotionManager getEmotionManager() {
        IEmotion emotion = ModuleManager2.get(IEmotion.class);
        return emotion == null ? null : emotion.getEmotionManager();
    }

    @Override
    public void onCreate(AppStateHolder state, Bundle args) {
    }

    @Override
    public void onRouteTo(AppStateHolder state, Bundle args) {
    }

    /**
     * Starts the page shown before the view left the window again, and listens to the tab
     * switches; the manager hands the current tab at once.
     */
    @Override
    public void onAttach() {
        if (currentPage != null) {
            currentPage.onStart();
        }
        EmotionManager manager = getEmotionManager();
        if (manager != null) {
            manager.addTypeListener(this);
        }
    }

    @Override
    public void onDetach() {
        EmotionManager manager = getEmotionManager();
        if (manager != null) {
            manager.listeners.remove(this);
        }
        if (currentPage != null) {
            currentPage.onStop();
        }
    }

    @Override
    public void onDestroy() {
        EmotionManager manager = getEmotionManager();
        if (manager != null) {
            manager.listeners.remove(this);
        }
        showPage(null, null);
    }

    /** Shows the page of the tab that became current, on the sub type the manager switched it to. */
    @Override
    public void onTypeSwitch(CandStatus candStatus, Bundle bundle) {
        BottomDividerView page = candStatus == null ? null : candStatus.createPage(candStatus.getSubType());
        showPage(page, bundle);
    }

    public final void showPage(BottomDividerView page, Bundle bundle) {
        if (page == currentPage) {
            return;
        }
        if (currentPage != null) {
            currentPage.onStop();
            currentPage.hide();
        }
        removeAllViews();
        currentPage = page;
        if (page == null) {
            return;
        }
        // A switch without arguments gives the page an empty set of them.
        page.restoreState(bundle != null ? bundle : new Bundle());
        View view = page.getView();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // The page takes its height now that its view has layout params (the panel's height).
            page.onPrepare();
        }
        page.show();
        page.onStart();
    }
}
