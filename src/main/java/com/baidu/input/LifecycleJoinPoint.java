package com.baidu.input;

import com.baidu.JoinPointBase;
import com.baidu.MethodInvocation;
import com.baidu.Named2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.SourceLocation;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * One woven call of the application's lifecycle (NewImeApplication.attachBaseContext,
 * ImeApplicationLike.onBaseContextAttached and onCreate): the MethodInvocation that the task
 * bodies receive and the ProceedingJoinPoint that their JoinPointBase closure is linked to. The
 * join point itself is aspectjrt's, made by its Factory; proceeding it runs the linked task.
 */
final class LifecycleJoinPoint implements MethodInvocation, ProceedingJoinPoint {
    /** Flags that the woven code gives an around-closure of a method execution. */
    static final int AROUND_FLAGS = 69648;

    private final ProceedingJoinPoint point;

    LifecycleJoinPoint(JoinPoint.StaticPart staticPart, Object target, Object... args) {
        this.point = (ProceedingJoinPoint) Factory.makeJP(staticPart, target, target, args);
    }

    /**
     * The static part of the execution of one method of {@code type}, described as the weaver
     * describes it (modifiers as a hex string, parameter types and names colon-separated).
     */
    static JoinPoint.StaticPart methodExecution(Class<?> type, String modifiers, String name,
                                                String paramTypes, String paramNames) {
        Factory factory = new Factory(type.getSimpleName() + ".java", type);
        return factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig(modifiers, name, type.getName(), paramTypes, paramNames, "", "void"), 0);
    }

    /**
     * Links the task to its join point (the last entry of its state) and proceeds it, as the
     * around-advice does when it lets the call through. Checked throwables come out wrapped.
     */
    static Object proceed(JoinPointBase task) {
        try {
            return task.linkClosureAndJoinPoint(AROUND_FLAGS).proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    @Override
    public Named2 getInvocationSource() {
        Signature signature = point.getSignature();
        return signature::getName;
    }

    @Override
    public Object[] getArgs() {
        return point.getArgs();
    }

    @Override
    public Object[] getArgArray() {
        return point.getArgs();
    }

    @Override
    public Object getTarget() {
        return point.getTarget();
    }

    @Override
    public Object getThis() {
        return point.getThis();
    }

    @Override
    public Signature getSignature() {
        return point.getSignature();
    }

    @Override
    public SourceLocation getSourceLocation() {
        return point.getSourceLocation();
    }

    @Override
    public String getKind() {
        return point.getKind();
    }

    @Override
    public JoinPoint.StaticPart getStaticPart() {
        return point.getStaticPart();
    }

    @Override
    public void set$AroundClosure(AroundClosure closure) {
        point.set$AroundClosure(closure);
    }

    @Override
    public void stack$AroundClosure(AroundClosure closure) {
        point.stack$AroundClosure(closure);
    }

    @Override
    public Object proceed() throws Throwable {
        return point.proceed();
    }

    @Override
    public Object proceed(Object[] args) throws Throwable {
        return point.proceed(args);
    }

    @Override
    public String toShortString() {
        return point.toShortString();
    }

    @Override
    public String toLongString() {
        return point.toLongString();
    }

    @Override
    public String toString() {
        return point.toString();
    }
}
