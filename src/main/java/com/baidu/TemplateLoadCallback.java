package com.baidu;

/**
 * Both methods take the same arguments. Success and failure are told apart only by which method is
 * called.
 */
public interface TemplateLoadCallback {

    void onSuccess(ParamBundle params, ModuleGroup handler);

    void onError(ParamBundle params, ModuleGroup handler);
}
