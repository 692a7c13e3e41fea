/*
 * Accessibility delegate that describes the checkbox held by a DialogViewUtils owner.
 * onInitializeAccessibilityEvent records whether the latest event was a click.
 * onInitializeAccessibilityNodeInfo uses that flag and the checkbox state to pick a state
 * description and, on API 21 and above, a labelled click action. The two callbacks share the
 * checkedEvent field, so the node text depends on which event was initialized last.
 */
package com.vivo.upgradelibrary.moduleui.dialog.common;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.utils.ExtendUtils;

public final class CheckedStateAccessibilityDelegate extends View.AccessibilityDelegate {

    public final DialogViewUtils owner;
    /**
     * True when the last initialized event was TYPE_VIEW_CLICKED; starts as false.
     */
    public boolean checkedEvent;

    public CheckedStateAccessibilityDelegate(DialogViewUtils owner) {
        this.owner = owner;
        AppMethodBeat.i(101524);
        AppMethodBeat.o(101524);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        AppMethodBeat.i(101529);
        super.onInitializeAccessibilityEvent(host, event);
        checkedEvent = event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED;
        AppMethodBeat.o(101529);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        AppMethodBeat.i(101555);
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            info.setClassName(View.class.getName());
            // The click action's label switches between resource strings 81 and 80 with the
            // checked state.
            info.addAction(new AccessibilityNodeInfo.AccessibilityAction(
                    AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK.getId(),
                    owner.checkBox.isChecked() ? ExtendUtils.getResString(81) :
                            ExtendUtils.getResString(80)));
        }
        owner.getClass();
        String checkedOnString = ExtendUtils.getResString(68);
        // Checked always gives string 68. Unchecked gives 70 right after a click event and 79
        // otherwise.
        String contentDescription = checkedEvent ? owner.checkBox.isChecked() ?
                ExtendUtils.getResString(68) : ExtendUtils.getResString(70) :
                owner.checkBox.isChecked() ?
                        ExtendUtils.getResString(68) :
                        ExtendUtils.getResString(79);
        // On API 30 and above the description is set on the node itself; below KitKat it is not
        // set at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            info.setStateDescription(contentDescription);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Older platforms: store the state description under the key AccessibilityNodeInfoCompat reads
            Bundle extras = info.getExtras();
            extras.putCharSequence("androidx.view.accessibility.AccessibilityNodeInfoCompat.STATE_DESCRIPTION_KEY", contentDescription);
        }
        AppMethodBeat.o(101555);
    }
}
