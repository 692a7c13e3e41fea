/*
 * A delegating listener that, after the base constructor has taken the context and controller,
 * installs an AccessibilityEventSender2 bound to itself as its secondary listener.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ConfigurableView extends BaseDelegatingListener {
    public ConfigurableView(Context context, AccessibilityTipManager controller) {
        super(context, controller);
        AppMethodBeat.i(146963);
        this.secondaryListener = new AccessibilityEventSender2(this);
        AppMethodBeat.o(146963);
    }
}
