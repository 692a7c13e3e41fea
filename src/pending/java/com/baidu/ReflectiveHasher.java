/*
 * Produces one long value over a byte range by calling into a class found by reflection, whose
 * class and method names are decoded at run time. Reflector resolves the class and its two methods
 * once, when the hasher is built. Each decode then creates a fresh instance, feeds it the bytes,
 * reads a long back and wraps it in a one-element SampleBuffer. Any failure along the way yields
 * 0xFFFFFFFF instead of an exception.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.helios.common.cc.ReflectUtils;
import com.baidu.helios.common.cc.SampleBuffer;

import java.lang.reflect.Method;

public final class ReflectiveHasher extends BaseDecoder2 {

    public Reflector reflector;

    public ReflectiveHasher(int end, int length) {
        super();
        AppMethodBeat.i(117296);
        // start is fixed at 32, while end and length come from the caller; these fields are
        // inherited.
        this.start = 32;
        this.end = end;
        this.length = length;
        reflector = new Reflector();
        AppMethodBeat.o(117296);
    }

    @Override
    public SampleBuffer decode(byte[] data, int offset, int step) {
        AppMethodBeat.i(117299);
        // Fallback returned when any step throws, including a NullPointerException when init could
        // not resolve the class.
        long target = 0xFFFFFFFFL;

        try {
            // A new instance per call keeps state from one decode out of the next.
            Object instance = Reflector.createTarget(reflector);
            Reflector.feedData(reflector, instance, data, offset, step);
            target = Reflector.readValueOf(reflector, instance);
        } catch (Exception ignore) {
        }

        SampleBuffer result = SampleBuffer.of(new long[]{ target });
        AppMethodBeat.o(117299);
        return result;
    }

    public static class Reflector {

        public Method hashMethod;
        public Method valueMethod;
        public Class<?> targetClass;

        public Reflector() {
            AppMethodBeat.i(117212);
            init();
            AppMethodBeat.o(117212);
        }

        /**
         * Loading with Object's class loader, which is the bootstrap loader, limits the lookup to
         * platform classes. A failure is only printed, leaving the fields null for decode to
         * catch.
         */
        public final void init() {
            AppMethodBeat.i(117221);
            try {
                targetClass = Class.forName(ReflectUtils.decode(ReflectTargets.encodedClassName()),
                        true,
                        Object.class.getClassLoader());

                String name = ReflectUtils.decode(ReflectTargets.encodedFeedMethodName());
                // The feed method must take a byte array and two ints, matching what decode
                // passes.
                hashMethod = ReflectUtils.findMethod(targetClass, name,
                        new Class<?>[]{byte[].class, int.class, int.class});

                name = ReflectUtils.decode(ReflectTargets.encodedValueMethodName());
                valueMethod = ReflectUtils.findMethod(targetClass, name, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppMethodBeat.o(117221);
        }

        public final Object newTarget() throws IllegalAccessException, InstantiationException {
            AppMethodBeat.i(117223);
            // Needs an accessible no-argument constructor, as Class.newInstance requires.
            Object target = targetClass.newInstance();
            AppMethodBeat.o(117223);
            return target;
        }

        public final void feed(Object target, byte[] data, int offset, int step) {
            AppMethodBeat.i(117227);
            try {
                hashMethod.invoke(target, data, offset, step);
            } catch (Exception e) {
                // The trace exit is recorded before throwing, so each AppMethodBeat.i still has a
                // matching o.
                ReflectUtils.ReflectException exception = new ReflectUtils.ReflectException("");
                AppMethodBeat.o(117227);
                throw throwUnchecked(exception);
            }
            AppMethodBeat.o(117227);
        }

        public final long readValue(Object target) {
            AppMethodBeat.i(117231);
            long value;
            try {
                // The returned object is cast to long, so a method returning anything other than a
                // long fails here and is rethrown as a ReflectException.
                value = (long) valueMethod.invoke(target);
            } catch (Exception e) {
                ReflectUtils.ReflectException exception = new ReflectUtils.ReflectException("");
                AppMethodBeat.o(117231);
                throw throwUnchecked(exception);
            }
            AppMethodBeat.o(117231);
            return value;
        }

        public static Object createTarget(Reflector reflector)
                throws IllegalAccessException,
                InstantiationException {
            AppMethodBeat.i(117234);
            Object target = reflector.newTarget();
            AppMethodBeat.o(117234);
            return target;
        }

        public static void feedData(Reflector reflector, Object target, byte[] data, int offset, int step) {
            AppMethodBeat.i(117237);
            reflector.feed(target, data, offset, step);
            AppMethodBeat.o(117237);
        }

        public static long readValueOf(Reflector reflector, Object target) {
            AppMethodBeat.i(117239);
            long value = reflector.readValue(target);
            AppMethodBeat.o(117239);
            return value;
        }

        // Throws the given exception without declaring it in the method signature
        @SuppressWarnings("unchecked")
        private static <E extends Throwable> RuntimeException throwUnchecked(Throwable throwable) throws E {
            // Returning RuntimeException lets callers write throw throwUnchecked(...), so the
            // compiler treats the call as ending the method; it never actually returns.
            throw (E) throwable;
        }

    }

}
