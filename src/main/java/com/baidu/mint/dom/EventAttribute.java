package com.baidu.mint.dom;

import com.baidu.ManagerFactory;
import com.baidu.ModuleGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * An event attribute of a template node ("onclick", "onlongpress", "if"): its value is a list of
 * module calls, "object.method(params);object.method(params)".
 */
public class EventAttribute extends Attribute {

    public EventAttribute(String name, String value) {
        super(name, value);
    }

    /** The module calls of the value, in order; none for an empty value. */
    public List<ModuleGroup> getHandlers() {
        String value = getValue();
        if (value == null || value.trim().isEmpty()) {
            return new ArrayList<>();
        }
        return ManagerFactory.create().findItems(value);
    }
}
