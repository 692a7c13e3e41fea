package com.baidu.mint.dom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An element of a template: its id, its tag, the attributes and event attributes that its markup
 * and style sheet give it, and its child elements. A bound template also gives each node its
 * place (left, top, width and height in pixels), padding and font size.
 */
public class Node {

    private final String id;
    private final String tagName;
    private final List<Attribute> attributes = new ArrayList<>();
    private final List<EventAttribute> eventAttributes = new ArrayList<>();
    private final List<Node> children = new ArrayList<>();

    private int left;
    private int top;
    private int width;
    private int height;
    private final float[] padding = new float[4];
    private float fontSize;

    public Node(String id, String tagName) {
        this.id = id;
        this.tagName = tagName;
    }

    /**
     * A copy of {@code node} and its children, with attributes of their own, so that binding
     * data to the copy leaves {@code node} as it was.
     */
    public Node(Node node) {
        this(node.id, node.tagName);
        for (Attribute attribute : node.attributes) {
            attributes.add(new Attribute(attribute.getName(), attribute.getValue()));
        }
        for (EventAttribute attribute : node.eventAttributes) {
            eventAttributes.add(new EventAttribute(attribute.getName(), attribute.getValue()));
        }
        for (Node child : node.children) {
            children.add(new Node(child));
        }
        left = node.left;
        top = node.top;
        width = node.width;
        height = node.height;
        System.arraycopy(node.padding, 0, padding, 0, padding.length);
        fontSize = node.fontSize;
    }

    public String getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }

    /** A later attribute of the same name overrides an earlier one. */
    public void addAttribute(Attribute attribute) {
        for (int i = 0; i < attributes.size(); i++) {
            if (attributes.get(i).getName().equals(attribute.getName())) {
                attributes.set(i, attribute);
                return;
            }
        }
        attributes.add(attribute);
    }

    public String getAttribute(String name) {
        for (Attribute attribute : attributes) {
            if (attribute.getName().equals(name)) {
                return attribute.getValue();
            }
        }
        return null;
    }

    public void addEventAttribute(EventAttribute attribute) {
        eventAttributes.add(attribute);
    }

    public Iterator<Attribute> attributeIterator() {
        return attributes.iterator();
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

    public void setFrame(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    /** The padding of side {@code index}: 0 left, 1 top, 2 right, 3 bottom. */
    public float getPadding(int index) {
        return padding[index];
    }

    public void setPadding(int index, float value) {
        padding[index] = value;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }
}
