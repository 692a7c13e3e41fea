package com.baidu;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Page 4 of the AR tab (ArModuleFactory.createPage(4)): the AR camera page, shown once the
 * storage permission is granted, the page is ready and the AR module is usable. Other panels set
 * its view's height (ArMaterialPanel, AREmotionPanelContainer). Made once through ComponentCache;
 * its content is not in the code: the root starts empty.
 */
public class EmojiResourceModule extends BaseEmojiFragment implements ViewProvider {
    /**
     * Whether the page can be shown. Nothing in the code marks it unready, so it starts
     * ready; {@link #setReady(boolean)} is the switch for whoever prepares its resources.
     */
    public static volatile boolean ready = true;

    public final Context context;
    public final FrameLayout rootView;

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
    public View getView() {
        return rootView;
    }
}
