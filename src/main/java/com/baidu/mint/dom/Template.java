package com.baidu.mint.dom;

/**
 * A template of the Mint view engine, as loaded from a server or the assets and kept in a
 * template store; a template container binds it to the views that render it.
 */
public class Template {

    /** The template's id in its store. */
    public int id;

    /** The template's body element. */
    private Node root;
    /** The folder that the template's relative paths (images, style sheets) start from. */
    private String basePath;
    /** Where the template was loaded from. */
    private String source;
    private int width;
    private int height;

    public Template() {
    }

    public Template(Node root) {
        this.root = root;
    }

    /** A copy of {@code template} with a copy of its nodes, to bind data to. */
    public Template(Template template) {
        this.id = template.id;
        this.root = template.root == null ? null : new Node(template.root);
        this.basePath = template.basePath;
        this.source = template.source;
        this.width = template.width;
        this.height = template.height;
    }

    public int getId() {
        return id;
    }

    public Node getRoot() {
        return root;
    }

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
