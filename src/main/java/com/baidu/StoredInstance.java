package com.baidu;

/**
 * The object that {@link InstanceHolder} keeps for the process: set once by whoever creates it,
 * and read back by its callers. It carries nothing of its own beyond its identity.
 */
public final class StoredInstance {
    /** When the instance was made, in milliseconds of the wall clock. */
    public final long createdAt = System.currentTimeMillis();
}
