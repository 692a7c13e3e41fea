package com.baidu.mint.dom;

import com.baidu.ExpressionParser;
import com.baidu.ModuleGroup;

import java.util.List;

/**
 * An event attribute of a template element (onclick, onlongpress, if): its value names the
 * module calls to run, "object.method(params);object.method(params)".
 */
public class EventAttribute extends Attribute {

    public EventAttribute(String name, String value) {
        super(name, value);
    }

    /** The module calls of the value, one group a call. */
    public List<ModuleGroup> getHandlers() {
        return new ExpressionParser().findItems(getValue());
    }
}
