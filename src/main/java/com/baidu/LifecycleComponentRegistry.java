/*
 * Holds one process-wide registry, created in the static initializer, that exposes two lists: app
 * lifecycle components and activity lifecycle callbacks. The constructor installs a
 * CachedListLoader for each list with its own supplier. The two getters return whatever items
 * those loaders give.
 */
package com.baidu;

import android.app.Application;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class LifecycleComponentRegistry implements LifecycleComponentSource {
    public static LifecycleComponentRegistry instance;
    public CachedListLoader<Application.ActivityLifecycleCallbacks> callbackProvider;
    public CachedListLoader<AppLifecycleCallbacks> componentProvider;

    static {
        AppMethodBeat.i(152692);
        instance = new LifecycleComponentRegistry();
        AppMethodBeat.o(152692);
    }

    /**
     * The getters dereference both providers, so they depend on both init methods having run here
     * first.
     */
    public LifecycleComponentRegistry() {
        AppMethodBeat.i(152689);
        initCallbacks();
        initComponents();
        AppMethodBeat.o(152689);
    }

    /**
     * Returns the instance made at class load, with no lazy creation or locking. The field is
     * public and non-final, so other code can replace it.
     */
    public static LifecycleComponentRegistry getInstance() {
        return instance;
    }

    @Override
    public List<AppLifecycleCallbacks> getLifecycleComponents() {
        AppMethodBeat.i(152690);
        List<AppLifecycleCallbacks> components = this.componentProvider.getItems();
        AppMethodBeat.o(152690);
        return components;
    }

    @Override
    public List<Application.ActivityLifecycleCallbacks> getActivityLifecycleCallbacks() {
        AppMethodBeat.i(152691);
        List<Application.ActivityLifecycleCallbacks> callbacks = this.callbackProvider.getItems();
        AppMethodBeat.o(152691);
        return callbacks;
    }

    public void initCallbacks() {
        AppMethodBeat.i(152694);
        this.callbackProvider = CachedListLoader.create();
        this.callbackProvider.setLoader(new Application$ActivityLifecycleCallbacks_LifecycleComponent_ListProvider());
        AppMethodBeat.o(152694);
    }

    public void initComponents() {
        AppMethodBeat.i(152693);
        this.componentProvider = CachedListLoader.create();
        this.componentProvider.setLoader(new DefaultItemsSupplier());
        AppMethodBeat.o(152693);
    }
}
