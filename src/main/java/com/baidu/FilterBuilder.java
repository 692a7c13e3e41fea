/*
 * Collects a filter's indices, result listener and label; each setter stores the given reference
 * in its public field and returns this so calls chain, and unset fields stay null.
 */
package com.baidu;

public class FilterBuilder {
    public int[] indices;
    public FeatureCallback.ResultCallback listener;
    public String label;

    public FilterBuilder setListener(FeatureCallback.ResultCallback listener) {
        this.listener = listener;
        return this;
    }

    public FilterBuilder setIndices(int[] indices) {
        this.indices = indices;
        return this;
    }

    public FilterBuilder setLabel(String label) {
        this.label = label;
        return this;
    }
}
