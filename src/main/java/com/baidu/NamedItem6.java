/*
 * Base type with a name and description exposed through final getters; subclasses define handle
 * for a SugAdRequestState.
 */
package com.baidu;

public abstract class NamedItem6 {
    public String name;
    public String description;

    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }

    public abstract void handle(SugAdRequestState requestState);
}
