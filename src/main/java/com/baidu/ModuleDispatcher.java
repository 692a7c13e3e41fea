/*
 * Routes named calls to registered module objects by reflection. The constructor builds the
 * invoker, then registers the built-in modules and then the config-supplied ones. registerModules
 * fills modules by name and methodCache by class, mapping each public method by its name.
 * getSnapshot hands out the invoker, whose submit resolves a module and method from a ModuleGroup
 * and runs the call either on the caller's thread or on the executor. invokeMethod tells
 * registered TemplateLoadCallback listeners before and after each call when params is non-null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.mint.nativemodule.impl.ToastNativeModule;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ModuleDispatcher implements ImageSource {

    public ExecutorService executor;
    /**
     * Keyed by each module's getName(); a later module with the same name replaces the earlier
     * one.
     */
    public Map<String, NamedItem5> modules;
    /**
     * Keyed by module class, so all modules of one class share a single method table.
     */
    public Map<Class, Map<String, Method>> methodCache;
    /**
     * Listeners are notified in the order they were registered, and adding the same callback twice
     * keeps a single entry.
     */
    public LinkedHashSet<TemplateLoadCallback> listeners;
    public ModuleInvoker invoker;
    public TemplateCacheManager config;

    public ModuleDispatcher(TemplateCacheManager cacheManager) {
        AppMethodBeat.i(95133);
        this.executor = ThreadPools.createThreadPool(1, 5);
        this.modules = new HashMap<>();
        this.methodCache = new HashMap<>();
        this.listeners = new LinkedHashSet<>();
        this.invoker = new ModuleInvoker() {
            @Override
            public Future<Object> submit(final ParamBundle params, final ModuleGroup group, boolean synchronous) throws InternalError {
                AppMethodBeat.i(99191);
                // The group id names the module and getUrl() names the method.
                String moduleName = group.getId();
                // A leading "!" inverts Boolean results of the call.
                boolean negated = moduleName.startsWith("!");
                if (negated) {
                    moduleName = moduleName.substring(1);
                }

                final NamedItem5 module = ModuleDispatcher.this.modules.get(moduleName);
                if (module == null) {
                    InternalError error = new InternalError("no such module");
                    AppMethodBeat.o(99191);
                    throw error;
                } else {
                    // Lookup uses the module's runtime class and returns null both for an unknown
                    // class and for an unknown method name.
                    final Method method = findMethod(ModuleDispatcher.this, module.getClass(), group.getUrl());
                    if (method == null) {
                        InternalError error = new InternalError("no such method");
                        AppMethodBeat.o(99191);
                        throw error;
                    } else if (synchronous) {
                        Object result = callModule(ModuleDispatcher.this, method, module, params, group);
                        if (result instanceof Boolean) {
                            // Worked cases: with negated false, true stays true and false stays
                            // false; with negated true, true becomes false. Results that are not
                            // Boolean pass through unchanged.
                            result = ((Boolean) result).booleanValue() == negated ? Boolean.valueOf(false) : Boolean.valueOf(true);
                        }

                        ModuleDispatcher.ImmediateFuture immediate = new ModuleDispatcher.ImmediateFuture(result);
                        AppMethodBeat.o(99191);
                        return immediate;
                    } else {
                        final boolean invert = negated;
                        // The Callable captures the already-resolved module and method, so a later
                        // release() does not stop a call that is already queued. Exceptions thrown
                        // by callModule reach the caller as ExecutionException from Future.get.
                        Future future = ModuleDispatcher.this.executor.submit(new Callable<Object>() {
                            @Override
                            public Object call() {
                                AppMethodBeat.i(93021);
                                Object result = callModule(ModuleDispatcher.this, method, module, params, group);
                                if (result instanceof Boolean) {
                                    result = invert != ((Boolean) result).booleanValue();
                                }

                                AppMethodBeat.o(93021);
                                return result;
                            }
                        });
                        AppMethodBeat.o(99191);
                        return future;
                    }
                }
            }
        };
        this.config = cacheManager;
        this.registerBuiltinModules();
        // Config modules are registered after the built-ins, so a config module with the same name
        // replaces the built-in entry in modules.
        this.registerConfigModules();
        AppMethodBeat.o(95133);
    }

    public final void registerConfigModules() {
        AppMethodBeat.i(95193);
        // The listeners are copied into a new ArrayList because registerModules takes a List.
        if (this.config.listeners != null) {
            ArrayList list = new ArrayList();
            list.addAll(this.config.listeners);
            this.registerModules(list);
        }

        AppMethodBeat.o(95193);
    }

    @Override
    public void release() {
        AppMethodBeat.i(95162);
        // After both maps are cleared, every submit throws "no such module" until modules are
        // registered again.
        if (this.modules != null) {
            this.modules.clear();
        }

        if (this.methodCache != null) {
            this.methodCache.clear();
        }

        AppMethodBeat.o(95162);
    }

    @Override
    public void unregister(TemplateLoadCallback callback) {
        AppMethodBeat.i(95144);
        this.listeners.remove(callback);
        AppMethodBeat.o(95144);
    }

    @Override
    public void register(TemplateLoadCallback callback) {
        AppMethodBeat.i(95147);
        this.listeners.add(callback);
        AppMethodBeat.o(95147);
    }

    public static Object callModule(ModuleDispatcher dispatcher, Method method, NamedItem5 module, ParamBundle params, ModuleGroup group) {
        AppMethodBeat.i(95229);
        Object result = dispatcher.invokeMethod(method, module, params, group);
        AppMethodBeat.o(95229);
        return result;
    }

    public final Object invokeMethod(Method method, NamedItem5 module, ParamBundle params, ModuleGroup group) {
        AppMethodBeat.i(95122);
        try {
            // With null params, no listener is notified, but the method still runs.
            if (params != null) {

                for (TemplateLoadCallback callback : this.listeners) {
                    callback.onStart(params, group);
                }
            }

            // The value from group.getModules() is passed as the call's arguments. If the method
            // throws, onSuccess is skipped and no other listener callback runs.
            Object result = method.invoke(module, group.getModules());
            if (params != null) {
                for (TemplateLoadCallback callback : this.listeners) {
                    callback.onSuccess(params, group);
                }
            }

            AppMethodBeat.o(95122);
            return result;
        } catch (IllegalAccessException e) {
            InternalError error = new InternalError("argument type mismatch");
            AppMethodBeat.o(95122);
            throw error;
        } catch (InvocationTargetException e) {
            InternalError error = new InternalError("argument type mismatch");
            AppMethodBeat.o(95122);
            throw error;
        }
    }

    public final void registerBuiltinModules() {
        AppMethodBeat.i(95180);
        ArrayList list = new ArrayList();
        list.add(new ToastNativeModule());
        this.registerModules(list);
        AppMethodBeat.o(95180);
    }

    public final Method lookupMethod(Class type, String name) {
        AppMethodBeat.i(95172);
        // A null result here is reported by submit as "no such method".
        Map methods = (Map) this.methodCache.get(type);
        if (methods != null) {
            Method method = (Method) methods.get(name);
            AppMethodBeat.o(95172);
            return method;
        } else {
            AppMethodBeat.o(95172);
            return null;
        }
    }

    public static Method findMethod(ModuleDispatcher dispatcher, Class type, String name) {
        AppMethodBeat.i(95221);
        Method method = dispatcher.lookupMethod(type, name);
        AppMethodBeat.o(95221);
        return method;
    }

    public final void registerModules(List<NamedItem5> list) {
        AppMethodBeat.i(95212);
        if (list == null) {
            AppMethodBeat.o(95212);
        } else {
            // getName() supplies the key used by submit. HashMap accepts a null name as a key.
            for (NamedItem5 module : list) {
                this.modules.put(module.getName(), module);
                HashMap methods = new HashMap();
                // getMethods() also returns inherited public methods, such as those of Object, so
                // these can be called by name as well. Overloads share one key, so only the last
                // one put for a name is kept.
                Method[] declared = module.getClass().getMethods();

                for (Method method : declared) {
                    methods.put(method.getName(), method);
                }

                // This replaces the whole table for the class, even when it was built from another
                // instance of that class.
                this.methodCache.put(module.getClass(), methods);
            }

            AppMethodBeat.o(95212);
        }
    }

    @Override
    public ModuleInvoker getSnapshot() {
        return this.invoker;
    }

    // Future that already holds its result.
    public class ImmediateFuture implements RunnableFuture<Object> {
        /**
         * Both get methods return this value without blocking, and the timeout arguments are
         * ignored.
         */
        public Object value;

        public ImmediateFuture(Object value) {
            this.value = value;
        }

        @Override
        public void run() {
        }

        @Override
        public boolean cancel(boolean mayInterrupt) {
            // Reports success but changes nothing: the value stays readable and isCancelled stays
            // false.
            return true;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public Object get() throws InterruptedException, ExecutionException {
            return this.value;
        }

        @Override
        public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            return this.value;
        }
    }
}
