/*
 * Declares no priority of its own; getPriority defers to Prioritized.Defaults.priorityOf for this
 * instance.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class DefaultSizeProvider implements Prioritized {

    @Override
    public int getPriority() {
        AppMethodBeat.i(2687);
        int priorityOf = Prioritized.Defaults.priorityOf(this);
        AppMethodBeat.o(2687);
        return priorityOf;
    }
}
