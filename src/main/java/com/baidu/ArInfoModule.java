package com.baidu;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The AR tab's top module in landscape (ArModuleFactory.createModule), in place of the tab strip ArCandLinearView.
 * Made once per class through ComponentCache (a public (Context) constructor); it gives its root
 * view through {@link #getView()}. Its content is not in the code: the root starts empty.
 */
public class ArInfoModule extends BaseModule implements ViewProvider {
    public final Context context;
    public final FrameLayout rootView;

    public ArInfoModule(Context context) {
        this.context = context;
        this.rootView = new FrameLayout(context);
    }

    @Override
    public View getView() {
        return rootView;
    }
}
