package com.baidu;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The AR tab's default page (ArModuleFactory.createPage for 5 and any index without a page of its own): the user's AR emoticons.
 * Made once per class through ComponentCache (a public (Context) constructor); it gives its root
 * view through {@link #getView()}. Its content is not in the code: the root starts empty.
 */
public class EmojiModule extends BaseEmojiFragment implements ViewProvider {
    public final Context context;
    public final FrameLayout rootView;

    public EmojiModule(Context context) {
        this.context = context;
        this.rootView = new FrameLayout(context);
    }

    @Override
    public View getView() {
        return rootView;
    }
}
