package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Page 3 of the AR tab (ArModuleFactory.createPage(3)): the AR emoticons to share, the list of
 * {@link EmoticonPanelView} that {@link ArEmoticonPresenter} loads, with its send and
 * make-the-same buttons.
 * Made once per class through ComponentCache (a public (Context) constructor); it gives its root
 * view through {@link #getView()}.
 */
public class ShareModule extends BaseEmojiFragment implements ViewProvider {
    public final Context context;
    public final FrameLayout rootView;
    public final EmoticonPanelView panelView;
    public final ArEmoticonPresenter presenter;

    public ShareModule(Context context) {
        this.context = context;
        this.rootView = new FrameLayout(context);
        this.panelView = new EmoticonPanelView(context);
        this.presenter = new ArEmoticonPresenter(context);
        this.presenter.onAttach(panelView);
        this.panelView.loadData(null);
        rootView.addView(panelView.getRootView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onPrepare() {
        ViewGroup.LayoutParams lp = rootView.getLayoutParams();
        if (lp != null) {
            lp.height = ImeGlobal.keyboardHeight;
        }
    }

    @Override
    public View getView() {
        return rootView;
    }
}
