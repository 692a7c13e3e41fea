/*
 * Keeps a static registry from string keys to View classes and a cache holding one created view
 * per key. registerView records a class. getOrCreateView returns the cached view, or builds one
 * through createViewWithLifecycle and instantiateView and caches it. Views that implement
 * RouteAwareView get onCreate once, onRouteTo on every request, onAttach and onDetach as they
 * enter and leave a window, and onDestroy from destroyView. Cache access goes through cacheLock;
 * the class map does not.
 */
package com.baidu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class ViewRouter {
    /**
     * One view per key, kept until destroyView removes it.
     */
    public static Map<String, View> viewCache;
    /**
     * Guards viewCache and the create-and-cache step in getOrCreateView.
     */
    public static final Object cacheLock;
    public static Map<String, Class<? extends View>> viewClassMap;

    static {
        AppMethodBeat.i(56266);
        viewCache = new HashMap();
        viewClassMap = new HashMap();
        cacheLock = new Object();
        AppMethodBeat.o(56266);
    }

    public static <T extends View> void registerView(String str, Class<T> cls) {
        AppMethodBeat.i(55981);
        // Re-registering a key replaces the class but leaves any view already cached under that
        // key in place.
        viewClassMap.put(str, cls);
        AppMethodBeat.o(55981);
    }

    public static <M extends AppStateHolder> View getOrCreateView(Context context, M m, String str, Bundle bundle) {
        View view;
        View view2 = null;
        AppMethodBeat.i(55989);
        synchronized (cacheLock) {
            try {
                view2 = viewCache.get(str);
                if (view2 == null) {
                    // Creation runs under the lock, so two threads asking for the same new key get
                    // the same view.
                    view = createViewWithLifecycle(context, m, str, bundle);
                    // Cached before onRouteTo, so a new view sees onCreate, then onRouteTo, on its
                    // first request.
                    viewCache.put(str, view);
                    if (view instanceof RouteAwareView) {
                        ((RouteAwareView) view).onRouteTo(m, bundle);
                    }
                } else {
                    // A cached view only gets onRouteTo with the new model and bundle; onCreate is
                    // not repeated.
                    view = view2;
                    if (view2 instanceof RouteAwareView) {
                        ((RouteAwareView) view2).onRouteTo(m, bundle);
                    }
                }
                AppMethodBeat.o(55989);
                return view;
            } catch (Throwable th) {
                AppMethodBeat.o(55989);
                throw th;
            }
        }
    }

    public static void destroyView(String str) {
        AppMethodBeat.i(55993);
        synchronized (cacheLock) {
            try {
                // onDestroy runs before the view leaves the cache. An unknown key just removes
                // nothing.
                View view = viewCache.get(str);
                if (view instanceof RouteAwareView) {
                    ((RouteAwareView) view).onDestroy();
                }
                viewCache.remove(str);
            } catch (Throwable th) {
                AppMethodBeat.o(55993);
                throw th;
            }
        }
        AppMethodBeat.o(55993);
    }

    public static <M extends AppStateHolder> View createViewWithLifecycle(Context context, M m, String str, Bundle bundle) {
        AppMethodBeat.i(55998);
        final View instantiateView = instantiateView(context, str);
        // Views that do not implement RouteAwareView are returned as built, with no lifecycle
        // calls.
        if (instantiateView != null && (instantiateView instanceof RouteAwareView)) {
            ((RouteAwareView) instantiateView).onCreate(m, bundle);
            // The listener stays on the view, so every later attach and detach is forwarded,
            // including after it is re-added to a window.
            instantiateView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    AppMethodBeat.i(55928);
                    ((RouteAwareView) instantiateView).onAttach();
                    AppMethodBeat.o(55928);
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    AppMethodBeat.i(55931);
                    ((RouteAwareView) instantiateView).onDetach();
                    AppMethodBeat.o(55931);
                }
            });
        }
        AppMethodBeat.o(55998);
        return instantiateView;
    }

    /**
     * The registered class needs a public constructor taking a Context, because getConstructor
     * only finds public ones.
     */
    public static View instantiateView(Context context, String str) {
        AppMethodBeat.i(56259);
        try {
            Class<? extends View> cls = viewClassMap.get(str);
            if (cls != null) {
                View view = (View) cls.getConstructor(new Class[]{Context.class}).newInstance(new Object[]{context});
                AppMethodBeat.o(56259);
                return view;
            }
            // An unregistered key fails with a NullPointerException naming the key.
            NullPointerException nullPointerException = new NullPointerException("Failed to create view: " + str + " for reason: url not register");
            AppMethodBeat.o(56259);
            throw nullPointerException;
        } catch (NoSuchMethodException e) {
            // Reflection failures are rethrown as a RuntimeException carrying only the message
            // text.
            RuntimeException runtimeException = new RuntimeException("Failed to create view: " + str + " for reason: " + e.getMessage());
            AppMethodBeat.o(56259);
            throw runtimeException;
        } catch (IllegalAccessException e2) {
            RuntimeException runtimeException2 = new RuntimeException("Failed to create view: " + str + " for reason: " + e2.getMessage());
            AppMethodBeat.o(56259);
            throw runtimeException2;
        } catch (InstantiationException e3) {
            RuntimeException runtimeException3 = new RuntimeException("Failed to create view: " + str + " for reason: " + e3.getMessage());
            AppMethodBeat.o(56259);
            throw runtimeException3;
        } catch (InvocationTargetException e4) {
            RuntimeException runtimeException4 = new RuntimeException("Failed to create view: " + str + " for reason: " + e4.getMessage());
            AppMethodBeat.o(56259);
            throw runtimeException4;
        }
    }
}
