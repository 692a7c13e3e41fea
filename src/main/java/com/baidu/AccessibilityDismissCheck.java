/*
 * Reports dismissal as allowed exactly when AccessibilityHelper3.isEnabled returns true, between
 * AppMethodBeat.i and AppMethodBeat.o calls that share one number.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AccessibilityDismissCheck extends AppStateHolder implements ImeHost.Dismissible {

    @Override
    public boolean canDismiss() {
        AppMethodBeat.i(150738);
        boolean b = AccessibilityHelper3.isEnabled();
        AppMethodBeat.o(150738);
        return b;
    }
}
