/*
 * Picks one process-wide platform at class load: the Android variant when java.vm.name is Dalvik,
 * otherwise a generic one that allows default methods. The allowsDefaultMethods flag decides which
 * call-adapter and converter factories are offered, the two index values, and whether interface
 * default methods are run through a MethodHandles.Lookup. On Android the default executor posts to
 * the main looper, and calling default methods needs API 26.
 */
package com.baidu;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class Platform {
    /**
     * Created once when the class loads and returned by getPlatform.
     */
    public static final Platform PLATFORM;
    public final boolean allowsDefaultMethods;
    /**
     * Holds the private Lookup constructor, or null when default methods are off or it cannot be
     * found; invokeDefaultMethod then uses MethodHandles.lookup().
     */
    public final Constructor<MethodHandles.Lookup> lookupConstructor;

    static {
        AppMethodBeat.i(47706);
        PLATFORM = createPlatform();
        AppMethodBeat.o(47706);
    }

    public static final class AndroidPlatform extends Platform {
        public AndroidPlatform() {
            // Default methods count as allowed from API 24, though invokeDefaultMethod works only
            // from API 26.
            super(Build.VERSION.SDK_INT >= 24);
            AppMethodBeat.i(49081);
            AppMethodBeat.o(49081);
        }

        @Override // com.baidu.Platform
        public Executor createDefaultExecutor() {
            AppMethodBeat.i(49085);
            MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();
            AppMethodBeat.o(49085);
            return mainThreadExecutor;
        }

        @Override // com.baidu.Platform
        public Object invokeDefaultMethod(Method method, Class<?> cls, Object obj, Object... objArr) throws Throwable {
            AppMethodBeat.i(49091);
            // API 24 and 25 pass the allowsDefaultMethods checks but cannot invoke default methods
            // here, so the call throws.
            if (Build.VERSION.SDK_INT < 26) {
                UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException("Calling default methods on API 24 and 25 is not supported");
                AppMethodBeat.o(49091);
                throw unsupportedOperationException;
            }
            Object invokeDefaultMethod = super.invokeDefaultMethod(method, cls, obj, objArr);
            AppMethodBeat.o(49091);
            return invokeDefaultMethod;
        }

        /**
         * Runs each task later on the main thread by posting it to a Handler bound to the main
         * Looper.
         */
        public static final class MainThreadExecutor implements Executor {
            public final Handler handler;

            public MainThreadExecutor() {
                AppMethodBeat.i(50258);
                this.handler = new Handler(Looper.getMainLooper());
                AppMethodBeat.o(50258);
            }

            @Override // java.util.concurrent.Executor
            public void execute(Runnable runnable) {
                AppMethodBeat.i(50263);
                this.handler.post(runnable);
                AppMethodBeat.o(50263);
            }
        }
    }

    public Platform(boolean allowsDefaultMethods) {
        Constructor<MethodHandles.Lookup> constructor;
        AppMethodBeat.i(47669);
        this.allowsDefaultMethods = allowsDefaultMethods;
        Constructor<MethodHandles.Lookup> constructor2 = null;
        if (allowsDefaultMethods) {
            try {
                // A failed lookup is swallowed, leaving lookupConstructor null.
                Constructor<MethodHandles.Lookup> declaredConstructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, Integer.TYPE);
                declaredConstructor.setAccessible(true);
                constructor2 = declaredConstructor;
            } catch (NoSuchMethodException | NoClassDefFoundError unused) {
            }
            constructor = constructor2;
        } else {
            constructor = null;
        }
        this.lookupConstructor = constructor;
        AppMethodBeat.o(47669);
    }

    public static Platform createPlatform() {
        AppMethodBeat.i(47658);
        Platform platform = "Dalvik".equals(System.getProperty("java.vm.name")) ? new AndroidPlatform() : new Platform(true);
        AppMethodBeat.o(47658);
        return platform;
    }

    public static Platform getPlatform() {
        return PLATFORM;
    }

    public Executor createDefaultExecutor() {
        // The generic platform has no default executor, so callers get null.
        return null;
    }

    public List<? extends CallAdapter.CallAdapterFactory> createCallAdapters(Executor executor) {
        AppMethodBeat.i(47676);
        ExecutorCallAdapterFactory callAdapterFactory = new ExecutorCallAdapterFactory(executor);
        // With default methods allowed, the CompletableFuture factory comes before the executor
        // factory, giving two entries; otherwise there is only the executor factory.
        List asList = this.allowsDefaultMethods ? Arrays.asList(new CallAdapter.CallAdapterFactory[]{CompletableFutureCallAdapterFactory.INSTANCE, callAdapterFactory}) : Collections.singletonList(callAdapterFactory);
        AppMethodBeat.o(47676);
        return asList;
    }

    public List<? extends ResponseConverter.ConverterFactory> createConverters() {
        AppMethodBeat.i(47685);
        List singletonList = this.allowsDefaultMethods ? Collections.singletonList(PlatformConverterFactory.INSTANCE) : Collections.emptyList();
        AppMethodBeat.o(47685);
        return singletonList;
    }

    /**
     * Equals the size of the createConverters list: 1 with default methods, 0 without.
     */
    public int getSdkIndex() {
        return this.allowsDefaultMethods ? 1 : 0;
    }

    /**
     * Equals the size of the createCallAdapters list: 2 with default methods, 1 without.
     */
    public int getApiLevelIndex() {
        return this.allowsDefaultMethods ? 2 : 1;
    }

    public boolean isDefaultMethod(Method method) {
        AppMethodBeat.i(47694);
        boolean result = this.allowsDefaultMethods && method.isDefault();
        AppMethodBeat.o(47694);
        return result;
    }

    public Object invokeDefaultMethod(Method method, Class<?> cls, Object obj, Object... objArr) throws Throwable {
        AppMethodBeat.i(47703);
        Constructor<MethodHandles.Lookup> constructor = this.lookupConstructor;
        // unreflectSpecial with cls as the caller yields a handle that runs the method's own
        // default body rather than any override. bindTo fixes obj as the receiver before the
        // arguments are passed.
        Object invokeWithArguments = (constructor != null ? constructor.newInstance(cls, -1) : MethodHandles.lookup()).unreflectSpecial(method, cls).bindTo(obj).invokeWithArguments(objArr);
        AppMethodBeat.o(47703);
        return invokeWithArguments;
    }
}
