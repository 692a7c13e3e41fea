package com.baidu;

import java.util.HashMap;
import java.util.Map;

public abstract class ProcessorRegistry {
    /**
     * One DaoConfig per DAO class, all bound to the same owner database.
     */
    public final Map<Class<? extends Dao<?, ?>>, DaoConfig> handlers;
    public final SqlDatabase owner;

    public ProcessorRegistry(SqlDatabase owner, int version) {
        this.owner = owner;
        this.handlers = new HashMap<>();
    }

    /**
     * Registering a class again replaces its earlier config with a new one.
     */
    public void registerHandler(Class<? extends Dao<?, ?>> daoClass) {
        DaoConfig daoConfig = new DaoConfig(owner, daoClass);
        handlers.put(daoClass, daoConfig);
    }
}
