/*
 * Keeps one lazily created, process-wide cache of ViewProvider components, one instance per class
 * name. getInstance builds the shared cache on first use; createComponent returns the cached
 * component for a class or builds it reflectively on a miss; clear empties the map and drops the
 * shared reference so the next getInstance starts over.
 */
package com.baidu;

import androidx.collection.ArrayMap;
import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.InvocationTargetException;

public class ComponentCache {
    public static volatile ComponentCache instance;
    public ArrayMap<String, Object> components;

    public ComponentCache() {
        AppMethodBeat.i(139261);
        this.components = new ArrayMap<>();
        AppMethodBeat.o(139261);
    }

    /**
     * Double-checked locking on the volatile field: the unlocked check avoids synchronizing once
     * the cache exists, and the second check inside the lock stops two first callers from each
     * building an instance.
     */
    public static ComponentCache getInstance() {
        AppMethodBeat.i(139262);
        if (instance == null) {
            synchronized (ComponentCache.class) {
                try {
                    if (instance == null) {
                        instance = new ComponentCache();
                    }
                } catch (Throwable th) {
                    AppMethodBeat.o(139262);
                    throw th;
                }
            }
        }
        ComponentCache componentCache = instance;
        AppMethodBeat.o(139262);
        return componentCache;
    }

    public void clear() {
        AppMethodBeat.i(139264);
        // Anyone still holding the old reference keeps using this emptied map, since the next
        // getInstance returns a different object.
        this.components.clear();
        instance = null;
        AppMethodBeat.o(139264);
    }

    @Deprecated
    public <T extends ViewProvider> T get(Class<T> cls) {
        AppMethodBeat.i(139265);
        // Uses the application context, so a component first built here keeps that context for
        // every later caller.
        ViewProvider component = createComponent(cls, AppContext.getContext());
        AppMethodBeat.o(139265);
        return (T) component;
    }

    // Instances are created reflectively through a (Context) constructor and cached by class name.
    public final <T extends ViewProvider> T createComponent(Class<T> cls, Context context) {
        AppMethodBeat.i(139266);
        // The context is used only when the class is not yet cached; a hit returns the existing
        // instance whatever context is passed.
        if (cls == null || context == null) {
            AppMethodBeat.o(139266);
            return null;
        }
        ViewProvider viewProvider = (ViewProvider) this.components.get(cls.getName());
        if (viewProvider == null) {
            try {
                viewProvider = (ViewProvider) cls.getConstructor(Context.class).newInstance(context);
                this.components.put(cls.getName(), viewProvider);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InstantiationException e2) {
                e2.printStackTrace();
            } catch (IllegalAccessException e3) {
                e3.printStackTrace();
            } catch (InvocationTargetException e4) {
                e4.printStackTrace();
            }
        }
        AppMethodBeat.o(139266);
        return (T) viewProvider;
    }
}
