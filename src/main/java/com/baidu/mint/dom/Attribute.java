package com.baidu.mint.dom;

/**
 * An attribute of a template node: a name and its value as the template's markup or style
 * sheet gives it ("src", "background-image", "text" ...). The value may be resolved later, as
 * a relative image path is to a file url.
 */
public class Attribute {

    private final String name;
    private String value;

    public Attribute(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
