package com.baidu;

/**
 * The module whose observer runs the input method's background tasks (ImeModuleFactory makes it,
 * an ImeTaskService, for each service it is bound to).
 */
public interface ImeModuleService {
}
