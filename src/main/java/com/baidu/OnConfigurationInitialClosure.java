package com.baidu;

import android.content.res.Configuration;

import org.aspectj.lang.JoinPoint;

/**
 * The woven closure of ConfigurationUtils.OnConfigurationHook.onConfigurationInitial: its state is
 * the hook, the configuration and the join point, and running it runs the hook's body.
 */
public class OnConfigurationInitialClosure extends JoinPointBase {
    public OnConfigurationInitialClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) throws Throwable {
        ConfigurationUtils.OnConfigurationHook.noopHook((ConfigurationUtils.OnConfigurationHook) state[0],
                (Configuration) state[1], (JoinPoint) state[2]);
        return null;
    }
}
