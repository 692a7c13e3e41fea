package com.baidu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Page 4 of the AR tab (ArModuleFactory.createPage(4)): the AR camera page, shown once the
 * storage permission is granted, the page is ready and the AR module is usable. It shows the AR
 * maker's panel ({@link AREmotionPanelContainer}: the camera with its record buttons over the
 * material panel), made when the page starts and released when it stops. Other panels set its
 * view's height (ArMaterialPanel, AREmotionPanelContainer). Made once through ComponentCache.
 */
public class EmojiResourceModule extends BaseEmojiFragment implements ViewProvider {
    /**
     * Whether the page can be shown. Nothing in the code marks it unready, so it starts
     * ready; {@link #setReady(boolean)} is the switch for whoever prepares its resources.
     */
    public static volatile boolean ready = true;

    public final Context context;
    public final FrameLayout rootView;
    /** The state the panel switched to this page with (the material to open, from the AR download). */
    public Bundle savedState;
    public boolean panelShown;

    public EmojiResourceModule(Context context) {
        this.context = context;
        this.rootView = new FrameLayout(context);
    }

    public static boolean isReady() {
        return ready;
    }

    public static void setReady(boolean isReady) {
        ready = isReady;
    }

    @Override
    public void restoreState(Bundle bundle) {
        savedState = bundle;
    }

    /** The page is shown: the AR maker's panel is put in it and made. */
    @Override
    public void onStart() {
        AREmotionPanelContainer container = ComponentCache.getInstance().get(AREmotionPanelContainer.class);
        if (container == null || panelShown) {
            return;
        }
        View panel = container.getView();
        if (panel.getParent() != rootView) {
            if (panel.getParent() instanceof ViewGroup) {
                ((ViewGroup) panel.getParent()).removeView(panel);
            }
            rootView.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
        container.onCreate(savedState);
        panelShown = true;
    }

    /** The page goes: the maker's camera and views are released. */
    @Override
    public void onStop() {
        if (!panelShown) {
            return;
        }
        panelShown = false;
        AREmotionPanelContainer container = ComponentCache.getInstance().get(AREmotionPanelContainer.class);
        if (container != null) {
            container.releaseViews();
        }
    }

    @Override
    public View getView() {
        return rootView;
    }
}
