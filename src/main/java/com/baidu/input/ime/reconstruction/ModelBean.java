package com.baidu.input.ime.reconstruction;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * The classic logo menu as the user arranged it, kept on disk by Java serialization: the codes
 * of the menu items in order, and per code the position it takes when placed.
 */
public class ModelBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<Short> classicMenuItems;
    public HashMap<Short, Integer> classicMap;
}
