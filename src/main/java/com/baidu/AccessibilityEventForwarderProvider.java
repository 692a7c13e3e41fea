/*
 * Supplies a newly built AccessibilityEventForwarder on every get call, so no two callers receive
 * the same instance.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AccessibilityEventForwarderProvider implements InstanceSupplier {
    @Override
    public Object get() {
        AppMethodBeat.i(152166);
        AccessibilityEventForwarder accessibilityEventForwarder = new AccessibilityEventForwarder();
        AppMethodBeat.o(152166);
        return accessibilityEventForwarder;
    }
}
