package com.baidu;

/**
 * Told of each module call that has params: onStart before the call and onSuccess after it
 * returns, both with the same arguments.
 */
public interface TemplateLoadCallback {

    void onSuccess(ParamBundle params, ModuleGroup handler);

    void onStart(ParamBundle params, ModuleGroup handler);
}
