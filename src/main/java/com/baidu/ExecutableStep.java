/*
 * Abstract step that maps a record and a module context to a record.
 */
package com.baidu;

public abstract class ExecutableStep<T extends MapRecord> {
    public abstract T execute(T t, ModuleContext moduleContext);
}
