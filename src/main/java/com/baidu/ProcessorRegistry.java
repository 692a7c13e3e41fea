/*
 * Keeps one greenDAO DaoConfig for each registered DAO class, each built against the shared
 * database, for callers that register classes through registerHandler.
 */
package com.baidu;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public abstract class ProcessorRegistry {
    public final Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> handlers;
    public final Database owner;

    public ProcessorRegistry(Database owner, int version) {
        this.owner = owner;
        this.handlers = new HashMap<>();
    }

    public void registerHandler(Class<? extends AbstractDao<?, ?>> daoClass) {
        DaoConfig daoConfig = new DaoConfig(owner, daoClass);
        // Registering a class again replaces its earlier config.
        handlers.put(daoClass, daoConfig);
    }
}
