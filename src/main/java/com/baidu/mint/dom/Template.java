package com.baidu.mint.dom;

/**
 * A template of the Mint view engine, as loaded from a server or the assets and kept in a
 * template store; a template container binds it to the views that render it.
 */
public class Template {

    /** The template's id in its store. */
    public int id;

    public int getId() {
        return id;
    }
}
