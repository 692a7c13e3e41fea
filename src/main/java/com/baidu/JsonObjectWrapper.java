/*
 * Gson-style JSON object element that keeps its members in a LinkedTreeMap, so iteration follows
 * insertion order. add and both typed helpers store a Java null as JsonNull. equals and hashCode
 * look only at the member maps.
 */
package com.baidu;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;
import java.util.Set;

public final class JsonObjectWrapper extends JsonElement {
    public final LinkedTreeMap<String, JsonElement> members = new LinkedTreeMap<>();

    /**
     * A null value is stored as JsonNull, so has() returns true and get() returns JsonNull
     * rather than null.
     */
    /**
     * Returns a copy whose member values are deep copies of this object's values.
     */
    @Override
    public JsonObjectWrapper deepCopy() {
        JsonObjectWrapper result = new JsonObjectWrapper();
        for (Map.Entry<String, JsonElement> entry : this.members.entrySet()) {
            result.add(entry.getKey(), entry.getValue().deepCopy());
        }
        return result;
    }

    /**
     * put replaces any earlier value for the same property, so each key holds one entry.
     */
    public void add(String property, JsonElement value) {
        LinkedTreeMap<String, JsonElement> linkedTreeMap = this.members;
        if (value == null) {
            value = JsonNull.INSTANCE;
        }
        linkedTreeMap.put(property, value);
    }

    public void addStringProperty(String property, String value) {
        add(property, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
    }

    public void addNumberProperty(String property, Number value) {
        add(property, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
    }

    /**
     * Returns Java null only for a name that was never added.
     */
    public JsonElement get(String memberName) {
        return this.members.get(memberName);
    }

    public boolean has(String memberName) {
        return this.members.containsKey(memberName);
    }

    public Set<Map.Entry<String, JsonElement>> entrySet() {
        return this.members.entrySet();
    }

    @Override
    public boolean equals(Object o) {
        // The other object must be this exact class; a plain Gson JsonObject with the same members
        // is not equal.
        return o == this || ((o instanceof JsonObjectWrapper) && ((JsonObjectWrapper) o).members.equals(this.members));
    }

    @Override
    public int hashCode() {
        return this.members.hashCode();
    }
}
