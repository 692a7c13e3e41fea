package com.baidu;

import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;
import java.util.Set;

/**
 * Members keep insertion order in the LinkedTreeMap. Adding a name that already exists replaces
 * its value.
 */
public final class JsonObjectWrapper extends JsonTreeElement {
    public final LinkedTreeMap<String, JsonTreeElement> members = new LinkedTreeMap<>();

    /**
     * A null value is stored as JsonTreeNull, so has() returns true and get() returns JsonTreeNull
     * rather than null.
     */
    public void add(String property, JsonTreeElement value) {
        LinkedTreeMap<String, JsonTreeElement> linkedTreeMap = this.members;
        if (value == null) {
            value = JsonTreeNull.INSTANCE;
        }
        linkedTreeMap.put(property, value);
    }

    public void addStringProperty(String property, String value) {
        add(property, value == null ? JsonTreeNull.INSTANCE : new JsonTreePrimitive(value));
    }

    public void addNumberProperty(String property, Number value) {
        add(property, value == null ? JsonTreeNull.INSTANCE : new JsonTreePrimitive(value));
    }

    /**
     * Returns null only for a name that was never added.
     */
    public JsonTreeElement get(String memberName) {
        return this.members.get(memberName);
    }

    public boolean has(String memberName) {
        return this.members.containsKey(memberName);
    }

    public Set<Map.Entry<String, JsonTreeElement>> entrySet() {
        return this.members.entrySet();
    }

    @Override
    public boolean equals(Object o) {
        return o == this || ((o instanceof JsonObjectWrapper) && ((JsonObjectWrapper) o).members.equals(this.members));
    }

    @Override
    public int hashCode() {
        return this.members.hashCode();
    }
}
