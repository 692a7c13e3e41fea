package com.baidu;

import com.baidu.mint.dom.Attribute;
import com.baidu.mint.dom.Node;
import com.baidu.mint.dom.Template;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Binds a card's data to a template copy: each "{{path}}" in an attribute ("{{title}}",
 * "{{items.0.pic}}") takes the data's value at that path, and each node is placed in its parent
 * from its left, top, width, height, padding and font-size attributes (px, dp, pt or a percent of
 * the parent), the body filling the template's width and height. A node without a width or
 * height fills its parent's.
 */
public class TemplateDataBinder {
    private static final Pattern BINDING = Pattern.compile("\\{\\{\\s*([^}]*?)\\s*\\}\\}");
    private static final String[] PADDING = {"padding-left", "padding-top", "padding-right", "padding-bottom"};

    public final TemplateCacheManager config;

    public TemplateDataBinder(TemplateCacheManager config) {
        this.config = config;
    }

    public void bind(Template template, JSONObject data) {
        Node root = template.getRoot();
        if (root == null) {
            return;
        }
        bindNode(root, data, template.getWidth(), template.getHeight());
    }

    private void bindNode(Node node, JSONObject data, int parentWidth, int parentHeight) {
        Iterator<Attribute> attributes = node.attributeIterator();
        while (attributes.hasNext()) {
            Attribute attribute = attributes.next();
            attribute.setValue(resolve(attribute.getValue(), data));
        }
        int left = (int) size(node.getAttribute("left"), parentWidth, 0);
        int top = (int) size(node.getAttribute("top"), parentHeight, 0);
        int width = (int) size(node.getAttribute("width"), parentWidth, parentWidth - left);
        int height = (int) size(node.getAttribute("height"), parentHeight, parentHeight - top);
        node.setFrame(left, top, width, height);
        for (int i = 0; i < PADDING.length; i++) {
            node.setPadding(i, size(node.getAttribute(PADDING[i]), i % 2 == 0 ? width : height, 0));
        }
        node.setFontSize(size(node.getAttribute("font-size"), parentHeight, DimensionParser.dpToPx(14)));
        List<Node> children = node.getChildren();
        for (Node child : children) {
            bindNode(child, data, width, height);
        }
    }

    /** The text with each binding replaced by its value, or by nothing when the data lacks it. */
    public static String resolve(String text, JSONObject data) {
        if (text == null || text.indexOf("{{") < 0) {
            return text;
        }
        Matcher matcher = BINDING.matcher(text);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            Object value = lookup(data, matcher.group(1));
            matcher.appendReplacement(out, Matcher.quoteReplacement(value == null ? "" : String.valueOf(value)));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    private static Object lookup(JSONObject data, String path) {
        Object current = data;
        for (String key : path.split("\\.")) {
            if (current instanceof JSONObject) {
                current = ((JSONObject) current).opt(key);
            } else if (current instanceof JSONArray) {
                try {
                    current = ((JSONArray) current).opt(Integer.parseInt(key));
                } catch (NumberFormatException e) {
                    return null;
                }
            } else {
                return null;
            }
        }
        return current == JSONObject.NULL ? null : current;
    }

    private static float size(String text, float parent, float fallback) {
        if (text == null || text.isEmpty()) {
            return fallback;
        }
        DimensionParser.DimensionValue value = DimensionParser.parse(text.trim());
        if (Float.isNaN(value.getValue())) {
            return fallback;
        }
        return value.getUnit() == 2 ? parent * value.getValue() / 100f : value.getValue();
    }
}
