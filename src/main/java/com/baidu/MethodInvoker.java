/*
 * MethodInvokerInfo holds the fixed, per-site part of a join point, while MethodInvoker holds the
 * per-call part: this, target and arguments. The closure is attached after construction through
 * set$AroundClosure or setHandler, and the proceed methods run it. proceed() runs the closure with
 * its stored state, while proceed(Object[]) first writes the given arguments into that state
 * according to the closure's flag bits. The Invocable methods only forward to the matching
 * ProceedingJoinPoint methods.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.SourceLocation;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds a call's source info, arguments, target and receiver, and runs them through an attached
 * AroundClosure. Without a closure, both proceed forms return null. It is the AspectJ runtime's
 * join point, so the woven closures can link to it.
 */
public class MethodInvoker implements ProceedingJoinPoint, Invocable {
    /**
     * May be null. getArgs then replaces it with an empty array on first use.
     */
    public Object[] arguments;
    public AroundClosure handler;
    /**
     * Every signature, kind, location and string call delegates here, so a null value makes those
     * calls throw NullPointerException.
     */
    public JoinPoint.StaticPart invokerInfo;
    /**
     * The constructor's first object, returned by getThis.
     */
    public Object methodTarget;
    /**
     * The constructor's second object, returned by getTarget.
     */
    public Object receiver;

    /**
     * The static part of a join point: its id, its kind (such as "method-call"), the signature of
     * what is called and where.
     */
    public static class MethodInvokerInfo implements JoinPoint.StaticPart {
        public int id;
        /**
         * Holds the kind string passed to the constructor. getKind and getName both return it.
         */
        public String methodName;
        /**
         * Holds the Signature passed to the constructor and is returned by getSignature.
         */
        public Signature returnType;
        public SourceLocation sourceLocation;

        public MethodInvokerInfo(int id, String kind, Signature signature, SourceLocation sourceLocation) {
            this.id = id;
            this.methodName = kind;
            this.returnType = signature;
            this.sourceLocation = sourceLocation;
        }

        @Override
        public Signature getSignature() {
            return this.returnType;
        }

        @Override
        public SourceLocation getSourceLocation() {
            return this.sourceLocation;
        }

        @Override
        public String getKind() {
            return this.methodName;
        }

        @Override
        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.methodName;
        }

        /**
         * The three string forms differ only in the format options passed to describe: simple,
         * default and verbose.
         */
        @Override
        public final String toString() {
            AppMethodBeat.i(86095);
            String describe = describe(SignatureFormatOptions.simpleOptions);
            AppMethodBeat.o(86095);
            return describe;
        }

        @Override
        public final String toShortString() {
            return describe(SignatureFormatOptions.defaultOptions);
        }

        @Override
        public final String toLongString() {
            return describe(SignatureFormatOptions.verboseOptions);
        }

        public String describe(SignatureFormatOptions signatureFormatOptions) {
            AppMethodBeat.i(86092);
            // Formats as simpleName(resolvedName). getSignature must return a ClassRef, or a
            // ClassCastException is thrown.
            String stringBuffer = new StringBuffer().append(signatureFormatOptions.getSimpleNameAfterDash(getName())).append("(").append(((ClassRef) getSignature()).resolveName(signatureFormatOptions)).append(")").toString();
            AppMethodBeat.o(86092);
            return stringBuffer;
        }
    }

    @Override
    public Signature getSignature() {
        AppMethodBeat.i(82797);
        Signature sourceMethod = this.invokerInfo.getSignature();
        AppMethodBeat.o(82797);
        return sourceMethod;
    }

    @Override
    public Object proceed() throws Throwable {
        AppMethodBeat.i(82838);
        AroundClosure task = this.handler;
        if (task == null) {
            AppMethodBeat.o(82838);
            return null;
        }
        Object run = task.run(task.getState());
        AppMethodBeat.o(82838);
        return run;
    }

    @Override
    public Object getThis() {
        return this.methodTarget;
    }

    /**
     * Returns a copy, so a caller that changes the returned array does not change the stored
     * arguments.
     */
    @Override
    public Object[] getArgs() {
        AppMethodBeat.i(82782);
        if (this.arguments == null) {
            this.arguments = new Object[0];
        }
        Object[] obj = this.arguments;
        Object[] objArr = new Object[obj.length];
        System.arraycopy(obj, 0, objArr, 0, obj.length);
        AppMethodBeat.o(82782);
        return objArr;
    }

    @Override
    public Object getTarget() {
        return this.receiver;
    }

    @Override
    public final String toString() {
        AppMethodBeat.i(82812);
        String obj = this.invokerInfo.toString();
        AppMethodBeat.o(82812);
        return obj;
    }

    @Override
    public String toShortString() {
        return this.invokerInfo.toShortString();
    }

    @Override
    public String toLongString() {
        return this.invokerInfo.toLongString();
    }

    @Override
    public SourceLocation getSourceLocation() {
        return this.invokerInfo.getSourceLocation();
    }

    @Override
    public String getKind() {
        return this.invokerInfo.getKind();
    }

    @Override
    public JoinPoint.StaticPart getStaticPart() {
        return this.invokerInfo;
    }

    public MethodInvoker(JoinPoint.StaticPart invocationSource, Object obj, Object obj2, Object[] objArr) {
        this.invokerInfo = invocationSource;
        this.methodTarget = obj;
        this.receiver = obj2;
        this.arguments = objArr;
    }

    @Override
    public void set$AroundClosure(AroundClosure task) {
        this.handler = task;
    }

    /**
     * Bit 0x100000 is read into z but never used below. The other five bits decide how many
     * leading entries of objArr overwrite the first state slots and where the rest begin. objArr
     * needs at least as many entries as those indexes reach, or an ArrayIndexOutOfBoundsException
     * follows.
     */
    @Override
    public Object proceed(Object[] objArr) throws Throwable {
        AppMethodBeat.i(82875);
        AroundClosure task = this.handler;
        if (task == null) {
            AppMethodBeat.o(82875);
            return null;
        }
        int i = 0;
        int flags = task.getFlags();
        boolean z = (1048576 & flags) != 0;
        boolean z2 = (65536 & flags) != 0;
        boolean z3 = (flags & 4096) != 0;
        boolean z4 = (flags & 256) != 0;
        boolean z5 = (flags & 16) != 0;
        boolean z6 = (flags & 1) != 0;
        // Maps the passed arguments onto the handler state according to its flags
        Object[] state = this.handler.getState();
        int i2 = (z3 ? 1 : 0) + 0;
        // i3 is where the remaining arguments start in state. It is 1 for bit 0x1000, plus 1 more
        // when bit 0x10 is set and 0x10000 is clear.
        int i3 = i2 + ((z5 && !z2) ? 1 : 0);
        // i counts the leading objArr entries already placed. Example with flags 0x1111 and objArr
        // {a,b,c}: state[0]=a and i=1, then state[1]=b and i=2, then the loop puts c into
        // state[2].
        if (z3 && z4) {
            state[0] = objArr[0];
            i = 1;
        }
        if (z5 && z6) {
            // Example with flags 0x11111 and objArr {a,b,c}: i3 is 1, state[0] becomes a and then
            // b, i ends at 2, and c goes into state[1].
            if (z2) {
                i = (z4 ? 1 : 0) + 1;
                state[0] = objArr[z4 ? 1 : 0];
            } else {
                i = (z3 ? 1 : 0) + 1;
                state[z3 ? 1 : 0] = objArr[z3 ? 1 : 0];
            }
        }
        for (int i4 = i; i4 < objArr.length; i4++) {
            state[(i4 - i) + i3] = objArr[i4];
        }
        Object run = this.handler.run(state);
        AppMethodBeat.o(82875);
        return run;
    }

    // The woven call sites hand this join point on as an Invocable, their name for a proceeding
    // join point.

    @Override
    public Object invoke(Object[] args) throws Throwable {
        return proceed(args);
    }

    @Override
    public Object invokeWithoutArgs() throws Throwable {
        return proceed();
    }

    /**
     * Both setters store the same field, so the last closure set by either one is what both
     * proceed forms run.
     */
    @Override
    public void setHandler(JoinPointBase closure) {
        set$AroundClosure(closure);
    }

    /**
     * Returns null when there is no signature. Otherwise the returned Named2 calls getName on that
     * signature each time it is used.
     */
    @Override
    public Named2 getInvocationSource() {
        Signature signature = getSignature();
        return signature == null ? null : signature::getName;
    }

    @Override
    public Object[] getArgArray() {
        return getArgs();
    }
}
