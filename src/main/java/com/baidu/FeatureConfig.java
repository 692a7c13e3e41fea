package com.baidu;

import java.util.ArrayList;
import java.util.List;

/**
 * The features a config names, each with its values; FeatureUtils tells from them whether one is
 * on.
 */
public class FeatureConfig {
    public final List<Item> items = new ArrayList<>();

    /** One named feature and its values. */
    public static class Item {
        public String name;
        public float[] values;
    }
}
