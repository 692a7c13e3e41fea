package com.baidu;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Page 3 of the AR tab (ArModuleFactory.createPage(3)): the AR emoticons to share.
 * Made once per class through ComponentCache (a public (Context) constructor); it gives its root
 * view through {@link #getView()}. Its content is not in the code: the root starts empty.
 */
public class ShareModule extends BaseEmojiFragment implements ViewProvider {
    public final Context context;
    public final FrameLayout rootView;

    public ShareModule(Context context) {
        this.context = context;
        this.rootView = new FrameLayout(context);
    }

    @Override
    public View getView() {
        return rootView;
    }
}
