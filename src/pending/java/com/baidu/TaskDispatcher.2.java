package com.baidu;

import java.util.concurrent.Future;

public interface TaskDispatcher {
    /**
     * InternalError is an unchecked Error, so callers need not catch it.
     */
    Future<Object> submit(ParamBundle paramBundle, ModuleGroup moduleGroup, boolean flag) throws InternalError;
}
