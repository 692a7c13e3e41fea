/*
 * Base for template work run as a Callable. deliverTemplate and deliverFailure pass an outcome to
 * the callback, and only when one is set. setOnCompleteListener is separate from the constructor,
 * so the listener must be set before call runs or it will not be told. The listener receives the
 * task's name rather than the computed value.
 */
package com.baidu;

import com.baidu.mint.dom.Template;

import java.util.concurrent.Callable;

/**
 * Callable wrapper: subclasses do the work in compute, and call reports completion by the
 * template's name.
 */
public abstract class AsyncTemplateTask<V> implements Callable<V>
{
    public TemplateCallback callback;
    public TemplateCacheManager loader;
    public OnCompleteListener onCompleteListener;
    public String name;
    
    public AsyncTemplateTask(final String name, final TemplateCacheManager loader, final TemplateCallback callback) {
        this.callback = callback;
        this.loader = loader;
        this.name = name;
    }
    
    public abstract V compute();
    
    public void deliverFailure(final String str) {
        if (this.callback != null) {
            this.callback.onFail(str);
        }
    }
    
    public void deliverTemplate(final Template result) {
        if (this.callback != null) {
            this.callback.onSuccess(result);
        }
    }
    
    @Override
    public V call() {
        // The listener is told only after compute returns normally. If compute throws, the
        // exception leaves call and the listener is not notified.
        final V compute = this.compute();
        if (this.onCompleteListener != null) {
            this.onCompleteListener.onComplete(this.name);
        }
        return compute;
    }
    
    public String getName() {
        return this.name;
    }
    
    public void setOnCompleteListener(final OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }
    
    public interface OnCompleteListener
    {
        void onComplete(final String p0);
    }
}
