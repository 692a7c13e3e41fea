/*
 * BaseContainerHolder variant whose createLayoutParams returns FrameLayout.LayoutParams that wrap
 * content in both width and height. The constructor passes parent and windowVisibilityHandler
 * straight to the superclass.
 */
package com.baidu;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class WrapContentContainer extends BaseContainerHolder {

    public WrapContentContainer(ViewGroup parent, WindowVisibilityHandler windowVisibilityHandler) {
        super(parent, windowVisibilityHandler);
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        AppMethodBeat.i(50285);
        // A new LayoutParams object is made on every call, so a caller can change it without
        // affecting others.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        AppMethodBeat.o(50285);
        return layoutParams;
    }
}
