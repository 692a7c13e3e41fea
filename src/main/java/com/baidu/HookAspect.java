package com.baidu;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * The around-advice that the weaver put on the configuration hook
 * (ConfigurationUtils.OnConfigurationHook.onConfigurationInitial): it lets each call through to
 * its body and hands back what the body returns.
 */
public final class HookAspect {
    private static final HookAspect INSTANCE = new HookAspect();

    private HookAspect() {
    }

    /**
     * The one instance, as the weaver's aspectOf gives it.
     */
    public static HookAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * Runs the intercepted call; its throwables pass through as they are.
     */
    public Object aroundHook(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }
}
