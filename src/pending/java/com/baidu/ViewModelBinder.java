/*
 * Abstract handle for view-model work tied to a lifecycle holder. create builds a
 * ViewModelBinderImpl from an object that is both holder and view-model store holder.
 */
package com.baidu;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class ViewModelBinder {
    @Deprecated
    public abstract void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr);

    public abstract void release();

    public static <T extends LifecycleHolder & ViewModelStoreHolder> ViewModelBinder create(T t) {
        return new ViewModelBinderImpl(t, t.getViewModelStore());
    }
}
