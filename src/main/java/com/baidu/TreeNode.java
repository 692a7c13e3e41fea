/*
 * Plain mutable tree node with a type code, a label, optional text and description, and a 2D
 * transform (position, rotation, pivot, skew, scale). It also has a child list and an optional
 * array of key/value attributes, each of which can carry an extra object. Each constructor sets a
 * different subset of fields; the rest keep their declared defaults.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

public class TreeNode {
    public int type;
    public float positionX = 0;
    public float positionY = 0;
    public float rotation = 0;
    public float pivotX = 0;
    public float pivotY = 0;
    public float skew = 0;
    /**
     * Scale defaults to 1 and every other transform value to 0, so a node whose transform is never
     * set holds identity values.
     */
    public float scaleX = 1;
    public float scaleY = 1;
    public String label;
    public String text;
    public String description;
    /**
     * Each node starts with its own empty child list, never null.
     */
    public ArrayList<TreeNode> children = new ArrayList<TreeNode>();
    public Attribute2 attributes[];

    public TreeNode() {
        AppMethodBeat.i(88930);
        AppMethodBeat.o(88930);
    }

    public TreeNode(int type, String label) {
        AppMethodBeat.i(88931);
        this.type = type;
        this.label = label;
        AppMethodBeat.o(88931);
    }

    public TreeNode(int type, String label, float positionX, float positionY, String text, String description, Attribute2 attributes[]) {
        AppMethodBeat.i(88932);
        this.type = type;
        this.label = label;
        this.positionX = positionX;
        this.positionY = positionY;
        this.text = text;
        this.description = description;
        // The array reference is stored as given and may be null.
        this.attributes = attributes;
        AppMethodBeat.o(88932);
    }


    public static class Attribute2 {
        public String key;
        public String value;
        public Object data;

        public Attribute2(String key, String value , Object data) {
            this.key = key;
            this.value = value;
            this.data = data;
        }
    }
}
