package com.baidu;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity callbacks that the application registers for its lifecycle components, made anew
 * on every call.
 */
public class Application$ActivityLifecycleCallbacks_LifecycleComponent_ListProvider
        implements Supplier3<List<Application.ActivityLifecycleCallbacks>> {
    @Override
    public List<Application.ActivityLifecycleCallbacks> get() {
        List<Application.ActivityLifecycleCallbacks> list = new ArrayList<>();
        // The screens' edge-to-edge styling, their orientation and the ActivityStack they join.
        list.add(new ImmersiveLifecycleCallbacks());
        return list;
    }
}
