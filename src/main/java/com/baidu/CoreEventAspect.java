package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.cand.brandexposure.TriggerWordStatsHelper;

import org.aspectj.lang.NoAspectBoundException;

public class CoreEventAspect
{
    public static CoreEventAspect instance = null;
    public static Throwable initFailure;

    /**
     * Catching Throwable keeps a failed init() from failing class loading. The cause is kept in
     * initFailure for aspectOf to report.
     */
    static
    {
        // Each AppMethodBeat.i has a matching o with the same id on every exit path.
        AppMethodBeat.i(148415);
        try
        {
            init();
        }
        catch (Throwable e)
        {
            initFailure = e;
        }
        AppMethodBeat.o(148415);
    }

    public CoreEventAspect()
    {}

    public static void init()
    {
        AppMethodBeat.i(148414);
        instance = new CoreEventAspect();
        AppMethodBeat.o(148414);
    }

    public static CoreEventAspect aspectOf()
    {
        AppMethodBeat.i(148413);

        CoreEventAspect aspect = instance;
        // instance stays null only when init() threw during static initialization.
        if (aspect == null)
        {
            NoAspectBoundException exception = new NoAspectBoundException("com.baidu.input.CoreEventAspect", initFailure);
            // Closes the trace pair before throwing so the exit is still recorded.
            AppMethodBeat.o(148413);
            throw exception;
        }

        AppMethodBeat.o(148413);
        return aspect;
    }

    /**
     * Each handler forwards the invocation unchanged to TriggerWordStatsHelper.INSTANCE.
     */
    public void onClearInputText(MethodInvocation invocation)
    {
        AppMethodBeat.i(148411);
        TriggerWordStatsHelper.INSTANCE.clearInputText(invocation);
        AppMethodBeat.o(148411);
    }

    public void onInputRestoreForce(MethodInvocation invocation)
    {
        AppMethodBeat.i(148406);
        TriggerWordStatsHelper.INSTANCE.setInputRestoreForce(invocation);
        AppMethodBeat.o(148406);
    }

    public void onInputRestore(MethodInvocation invocation)
    {
        AppMethodBeat.i(148407);
        TriggerWordStatsHelper.INSTANCE.setInputRestore(invocation);
        AppMethodBeat.o(148407);
    }

    public void onInputToImeCenter(MethodInvocation invocation)
    {
        AppMethodBeat.i(148410);
        TriggerWordStatsHelper.INSTANCE.setInputToImeCenter(invocation);
        AppMethodBeat.o(148410);
    }

    public void onInputFromService(MethodInvocation invocation)
    {
        AppMethodBeat.i(148412);
        TriggerWordStatsHelper.INSTANCE.setInputFromService(invocation);
        AppMethodBeat.o(148412);
    }

    public void onInvalidInputSave(MethodInvocation invocation)
    {
        AppMethodBeat.i(148408);
        TriggerWordStatsHelper.INSTANCE.invalidInputSave(invocation);
        AppMethodBeat.o(148408);
    }

    public void onInvalidInputClear(MethodInvocation invocation)
    {
        AppMethodBeat.i(148409);
        TriggerWordStatsHelper.INSTANCE.invalidInputClear(invocation);
        AppMethodBeat.o(148409);
    }

    /** The core call that ended last (its name, such as "keyClickXY"), or null before the first. */
    public volatile String lastCoreEvent;
    /** When it ended, in ms since boot. */
    public volatile long lastCoreEventTime;

    /** Notes that a core call ended, normally or by an exception. */
    public void recordCoreEvent(String name, org.aspectj.lang.JoinPoint joinPoint)
    {
        lastCoreEvent = name;
        lastCoreEventTime = android.os.SystemClock.uptimeMillis();
    }

    /** After advice of the core's candAction call. */
    public void afterCandAction(org.aspectj.lang.JoinPoint joinPoint)
    {
        recordCoreEvent("candAction", joinPoint);
    }

    /** After advice of the core's candClick call. */
    public void afterCandClick(org.aspectj.lang.JoinPoint joinPoint)
    {
        recordCoreEvent("candClick", joinPoint);
    }

    /** After advice of the core's editCursorChange call. */
    public void afterEditCursorChange(org.aspectj.lang.JoinPoint joinPoint)
    {
        recordCoreEvent("editCursorChange", joinPoint);
    }

    /** After advice of the core's keyClickTouchInfo call. */
    public void afterKeyClickTouchInfo(org.aspectj.lang.JoinPoint joinPoint)
    {
        recordCoreEvent("keyClickTouchInfo", joinPoint);
    }

    /** After advice of the core's keyClickXY call. */
    public void afterKeyClickXY(org.aspectj.lang.JoinPoint joinPoint)
    {
        recordCoreEvent("keyClickXY", joinPoint);
    }

    /** After advice of the core's listClick call. */
    public void afterListClick(org.aspectj.lang.JoinPoint joinPoint)
    {
        recordCoreEvent("listClick", joinPoint);
    }

    /** After advice of the core's trackEnd call. */
    public void afterTrackEnd(org.aspectj.lang.JoinPoint joinPoint)
    {
        recordCoreEvent("trackEnd", joinPoint);
    }
}
