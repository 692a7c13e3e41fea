/*
 * Closure that forwards a stored configuration change. run ignores its arguments, reads state as
 * listener, Configuration and join point in that order, passes them to
 * ConfigurationWatcher.Listener.handleConfigurationChanged and returns null.
 */
package com.baidu;

import android.content.res.Configuration;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ConfigChangeTask extends AdviceClosure {
    public ConfigChangeTask(Object[] state) {
        super(state);
    }

    @Override // com.baidu.AdviceClosure
    public Object run(Object[] args) {
        AppMethodBeat.i(25825);
        Object[] state = this.state;
        ConfigurationWatcher.Listener.handleConfigurationChanged((ConfigurationWatcher.Listener) state[0], (Configuration) state[1], (AdviceJoinPoint) state[2]);
        AppMethodBeat.o(25825);
        return null;
    }
}
