/*
 * Holds a set of loading options filled in through a fluent Builder. The builder needs only a
 * type; every other field keeps the Java default (false, 0 or null) unless a setter is called.
 * Each setter returns the same builder, so calls chain in any order, and a later call for the same
 * field overwrites the earlier one. build copies all ten fields into a fresh LoadOptions, so one
 * builder can produce several independent instances. The built object's fields stay public and can
 * still be changed afterwards.
 */
package com.baidu;

public class LoadOptions {
    public IntPair listener;
    public boolean silent;
    public int priority;
    public int type;
    public String tag;
    public boolean enabled;
    public boolean cacheable;
    public int duration;
    public boolean visible;
    public int limit;

    public static class Builder {
        public IntPair listener;
        public boolean silent;
        public int priority;
        public int type;
        public String tag;
        public boolean enabled;
        public boolean cacheable;
        public int duration;
        public boolean visible;
        public int limit;

        /**
         * type is the only value the builder cannot be created without.
         */
        public Builder(int type) {
            this.type = type;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder priority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder visible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder limit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder cacheable(boolean cacheable) {
            this.cacheable = cacheable;
            return this;
        }

        public Builder listener(IntPair listener) {
            this.listener = listener;
            return this;
        }

        public Builder silent(boolean silent) {
            this.silent = silent;
            return this;
        }

        /**
         * Each call returns a new object; later changes to the builder do not affect options
         * already built.
         */
        public LoadOptions build() {
            LoadOptions options = new LoadOptions();
            options.listener = listener;
            options.silent = silent;
            options.priority = priority;
            options.type = type;
            options.tag = tag;
            options.enabled = enabled;
            options.cacheable = cacheable;
            options.duration = duration;
            options.visible = visible;
            options.limit = limit;
            return options;
        }
    }
}
