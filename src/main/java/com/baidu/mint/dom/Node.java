package com.baidu.mint.dom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An element of a Mint template: its id and tag, the attributes and styles the markup and style
 * sheets give it, its event attributes (onclick, onlongpress, if) and its child elements. The
 * layout pass puts the element's box (left, top, width, height in pixels, its padding and font
 * size) in the node, which the view builders read.
 */
public class Node {
    private final String id;
    private final String tagName;
    private final List<Attribute> attributes = new ArrayList<>();
    private final List<EventAttribute> eventAttributes = new ArrayList<>();
    private final List<Node> children = new ArrayList<>();

    public int left;
    public int top;
    public int width;
    public int height;
    /** Left, top, right and bottom padding. */
    public final float[] padding = new float[4];
    public float fontSize;

    public Node(String id, String tagName) {
        this.id = id;
        this.tagName = tagName;
    }

    public String getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }

    public void addAttribute(Attribute attribute) {
        attributes.add(attribute);
    }

    public Iterator<Attribute> attributeIterator() {
        return attributes.iterator();
    }

    public void addEventAttribute(EventAttribute attribute) {
        eventAttributes.add(attribute);
    }

    public Iterator<EventAttribute> eventAttributeIterator() {
        return eventAttributes.iterator();
    }

    public void addChild(Node child) {
        children.add(child);
    }

    public List<Node> getChildren() {
        return children;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The padding on one side: 0 left, 1 top, 2 right, 3 bottom. */
    public float getPadding(int side) {
        return padding[side];
    }

    public float getFontSize() {
        return fontSize;
    }
}
