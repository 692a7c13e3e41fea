package com.baidu;

import java.util.concurrent.Future;

/**
 * Runs the handler of a template's module group (a click or event binding) with the given
 * parameters, at once or in the background.
 */
public interface ModuleInvoker {
    /**
     * InternalError is an unchecked Error, so callers need not catch it.
     */
    Future<Object> submit(ParamBundle paramBundle, ModuleGroup moduleGroup, boolean flag) throws InternalError;
}
