/*
 * Accessibility delegate that makes the view it is attached to report the Button class name to
 * accessibility services. Below API 19 the class name is left as the base delegate set it.
 */
package com.vivo.upgradelibrary.moduleui.dialog.common;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ButtonAccessibilityDelegate extends View.AccessibilityDelegate {
    public ButtonAccessibilityDelegate() {
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        AppMethodBeat.i(100177);
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            info.setClassName(Button.class.getName());
        }
        AppMethodBeat.o(100177);
    }
}
