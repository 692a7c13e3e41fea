package com.baidu;

/**
 * Base of the Live2D ids (parts, parameters): an object known by its name. Subclasses keep one
 * instance per name, so ids compare by identity.
 */
public abstract class NamedObject {

    /**
     * The id's name; set once by the subclass constructor.
     */
    public String name;

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
