package com.baidu;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The AR tab's page in landscape, where the tab shows one page whatever index is asked (ArModuleFactory.createPage).
 * Made once per class through ComponentCache (a public (Context) constructor); it gives its root
 * view through {@link #getView()}. Its content is not in the code: the root starts empty.
 */
public class ArModule extends BaseEmojiFragment implements ViewProvider {
    public final Context context;
    public final FrameLayout rootView;

    public ArModule(Context context) {
        this.context = context;
        this.rootView = new FrameLayout(context);
    }

    @Override
    public View getView() {
        return rootView;
    }
}
